package com.dordalor.mail.mailstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.android.tools.fd.runtime.IncrementalChange;
import com.fsck.k9.mail.Folder;
import com.dordalor.mail.helper.Utility;

public class LocalFolder$24 implements LockableDatabase.DbCallback<Long> {
    public static transient volatile IncrementalChange $change;
    public final LocalFolder this$0;

    public LocalFolder$24(LocalFolder localFolder) {
        IncrementalChange change = $change;
        this.this$0 = localFolder;
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/dordalor/mail/mailstore/LocalFolder$24;Lcom/dordalor/mail/mailstore/LocalFolder;)V", new Object[]{this, localFolder});
        }
    }

    @Override
    public Long doDbWork(SQLiteDatabase db) {
        IncrementalChange change = $change;
        if (change != null) {
            return (Long) change._access$dispatch("doDbWork.(Landroid/database/sqlite/SQLiteDatabase;)Ljava/lang/Long;", new Object[]{this, db});
        }
        Cursor cursor = null;
        try {
            this.this$0.open(Folder.OPEN_MODE_RO);
            // The folder id is bound as a string argument rather than placed in the SQL text.
            cursor = db.rawQuery("SELECT MIN(date) FROM messages WHERE folder_id=?", new String[]{Long.toString(LocalFolder.access$100(this.this$0))});
            // MIN() always produces one row, even with no matching messages, where its value is
            // NULL, so this check does not by itself detect an empty folder.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                return cursor.getLong(0);
            }
        } catch (Exception e) {
            Log.e("k9", "Unable to fetch oldest message date: ", e);
        } finally {
            // Runs after the return or the logged exception alike, so the cursor never outlives
            // the call.
            Utility.closeQuietly(cursor);
        }
        return null;
    }
}
