package com.dordalor.mail.mailstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.android.tools.fd.runtime.IncrementalChange;
import com.fsck.k9.mail.Folder;
import com.dordalor.mail.helper.Utility;

public class LocalFolder$23 implements LockableDatabase.DbCallback<Integer> {
    public static transient volatile IncrementalChange $change;
    public final LocalFolder this$0;

    public LocalFolder$23(LocalFolder localFolder) {
        IncrementalChange change = $change;
        this.this$0 = localFolder;
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/dordalor/mail/mailstore/LocalFolder$23;Lcom/dordalor/mail/mailstore/LocalFolder;)V", new Object[]{this, localFolder});
        }
    }

    @Override
    public Integer doDbWork(SQLiteDatabase db) {
        IncrementalChange change = $change;
        if (change != null) {
            return (Integer) change._access$dispatch("doDbWork.(Landroid/database/sqlite/SQLiteDatabase;)Ljava/lang/Integer;", new Object[]{this, db});
        }
        Cursor cursor = null;
        try {
            this.this$0.open(Folder.OPEN_MODE_RO);
            // The folder id is passed as a bound string argument that fills the single
            // placeholder.
            cursor = db.rawQuery("SELECT MAX(uid) FROM messages WHERE folder_id=?", new String[]{Long.toString(LocalFolder.access$100(this.this$0))});
            // MAX() with no matching rows still returns one row holding NULL, so this check does
            // not by itself detect an empty folder.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        } catch (Exception e) {
            Log.e("k9", "Unable to updateLastUid: ", e);
        } finally {
            // Runs on every exit path, so the cursor is released after the return, after a logged
            // exception, or when the query was never reached.
            Utility.closeQuietly(cursor);
        }
        return null;
    }
}
