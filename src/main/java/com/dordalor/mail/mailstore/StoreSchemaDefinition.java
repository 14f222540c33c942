package com.dordalor.mail.mailstore;

import android.database.sqlite.SQLiteDatabase;

/**
 * The tables of an account's database.
 */
class StoreSchemaDefinition {
    /**
     * Written by createSchema. A database with any version other than 0 is taken as already
     * created.
     */
    static final int DB_VERSION = 1;

    /**
     * Creates the tables in a new database; a database that has them is left as it is.
     * message_parts.data_location is 0 when the part's data is missing, 1 when it is in the data
     * column and 2 when it is a file in the attachment directory.
     */
    static void createSchema(SQLiteDatabase db) {
        // A new SQLite database reports user_version 0.
        if (db.getVersion() != 0) {
            return;
        }
        // All tables and the version are written in one transaction. A failure leaves the version
        // at 0, so the next open creates everything again from the start.
        db.beginTransaction();
        try {
            db.execSQL("CREATE TABLE folders (id INTEGER PRIMARY KEY, name TEXT, visible_limit INTEGER, "
                    + "last_updated INTEGER, status TEXT, push_state TEXT, last_pushed INTEGER, "
                    + "integrate INTEGER, top_group INTEGER, poll_class TEXT, push_class TEXT, "
                    + "display_class TEXT, notify_class TEXT)");
            db.execSQL("CREATE TABLE messages (id INTEGER PRIMARY KEY, uid TEXT, folder_id INTEGER, "
                    + "date INTEGER, flags TEXT, read INTEGER DEFAULT 0, flagged INTEGER DEFAULT 0, "
                    + "answered INTEGER DEFAULT 0, forwarded INTEGER DEFAULT 0, deleted INTEGER DEFAULT 0, "
                    + "empty INTEGER DEFAULT 0, message_id TEXT, message_part_id INTEGER)");
            db.execSQL("CREATE TABLE threads (id INTEGER PRIMARY KEY, message_id INTEGER, root INTEGER, "
                    + "parent INTEGER)");
            db.execSQL("CREATE TABLE message_parts (id INTEGER PRIMARY KEY, root INTEGER, parent INTEGER, "
                    + "seq INTEGER, mime_type TEXT, header BLOB, encoding TEXT, "
                    + "data_location INTEGER NOT NULL DEFAULT 0, data BLOB, boundary TEXT, server_extra TEXT)");
            db.execSQL("CREATE TABLE pending_commands (id INTEGER PRIMARY KEY, command TEXT, arguments TEXT)");
            // Set after the last table inside the transaction, so version 1 means every table
            // exists.
            db.setVersion(DB_VERSION);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
