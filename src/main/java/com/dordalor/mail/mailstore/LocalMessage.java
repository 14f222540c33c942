/*
 * Keeps one stored message's row id, part id, thread ids, message id and flags in memory, and
 * writes flag changes straight back to the database. populateFromGetMessageCursor loads these
 * values from one query row. setFlag stores the message's whole flag set through
 * LocalStore.putFlags and then tells listeners of the change. destroy deletes the message's
 * threads and messages rows and calls the folder helpers, all within one transaction.
 */
package com.dordalor.mail.mailstore;

import android.content.ContentValues;
import android.database.Cursor;

import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.internet.MimeMessage;

/**
 * A message stored in a local folder. Its flags are written to its row as they are set.
 */
public class LocalMessage extends MimeMessage {
    private final LocalStore localStore;
    private final LocalFolder mFolder;
    private long mId;
    private long mMessagePartId;
    /**
     * -1 means the message has no threads row; a null threads column is also kept as -1.
     */
    private long mThreadId = -1;
    private long mRootId = -1;
    private String mMessageId;

    /**
     * getMessages passes a null uid here, and populateFromGetMessageCursor then sets the uid from
     * the row.
     */
    LocalMessage(LocalStore localStore, String uid, LocalFolder folder) {
        this.localStore = localStore;
        mFolder = folder;
        setUid(uid);
    }

    /** Takes the message's values from a row of a query for {@link LocalStore#GET_MESSAGES_COLS}. */
    void populateFromGetMessageCursor(Cursor cursor) throws MessagingException {
        // The column indexes follow the order of LocalStore.GET_MESSAGES_COLS. super.setFlag is
        // used throughout so that loading neither writes the row back nor notifies listeners, as
        // the overriding setFlag would.
        mId = cursor.getLong(0);
        setUid(cursor.getString(1));
        String flags = cursor.getString(2);
        if (flags != null && !flags.isEmpty()) {
            // The flags column holds the names of flags that have no column of their own; for
            // example "DRAFT,X_SEND_FAILED" sets both flags. An unknown name makes Flag.valueOf
            // throw.
            for (String flag : flags.split(",")) {
                super.setFlag(Flag.valueOf(flag), true);
            }
        }
        super.setFlag(Flag.SEEN, cursor.getInt(3) == 1);
        super.setFlag(Flag.FLAGGED, cursor.getInt(4) == 1);
        super.setFlag(Flag.ANSWERED, cursor.getInt(5) == 1);
        super.setFlag(Flag.FORWARDED, cursor.getInt(6) == 1);
        super.setFlag(Flag.DELETED, cursor.getInt(7) == 1);
        mMessageId = cursor.getString(8);
        mMessagePartId = cursor.getLong(9);
        mThreadId = cursor.isNull(10) ? -1 : cursor.getLong(10);
        mRootId = cursor.isNull(11) ? -1 : cursor.getLong(11);
    }

    public long getId() {
        return mId;
    }

    public long getMessagePartId() {
        return mMessagePartId;
    }

    public long getThreadId() {
        return mThreadId;
    }

    /** The threads row of the message's thread root, as setFlagForThreads takes it. */
    public long getRootId() {
        return mRootId;
    }


    @Override
    public String getMessageId() {
        return mMessageId;
    }

    @Override
    public void setFlag(Flag flag, boolean set) throws MessagingException {
        super.setFlag(flag, set);
        ContentValues cv = new ContentValues();
        // The full flag set is stored, not just this one flag, so every flag column and the flags
        // column are rewritten.
        LocalStore.putFlags(cv, getFlags());
        localStore.database.execute(true, new LocalFolder$17(mFolder, cv, this));
        localStore.notifyChange();
    }

    /** Removes the message's part files, its parts, its threads row and its row. */
    @Override
    public void destroy() throws MessagingException {
        LockableDatabase database = localStore.database;
        // execute holds a reentrant lock and begins a transaction only when none is open. The
        // nested non-transactional execute therefore runs inside this transaction, and all the
        // deletes commit or fail together.
        database.execute(true, db -> {
            LocalFolder.access$1500(mFolder, mMessagePartId);
            database.execute(false, new LocalFolder$21(mFolder, mMessagePartId));
            String[] idArg = {Long.toString(mId)};
            db.delete("threads", "message_id = ?", idArg);
            db.delete("messages", "id = ?", idArg);
            return null;
        });
        localStore.notifyChange();
    }
}
