/*
 * Database callback that carries a LocalFolder and a root message part id. When run, it passes
 * both, together with the database it is given, to LocalFolder.access$1600 and returns null.
 */
package com.dordalor.mail.mailstore;

import android.database.sqlite.SQLiteDatabase;

import com.android.tools.fd.runtime.IncrementalChange;

public class LocalFolder$22 implements LockableDatabase.DbCallback<Void> {
    public static transient volatile IncrementalChange $change;
    public final LocalFolder this$0;
    public final long val$rootMessagePartId;

    public LocalFolder$22(LocalFolder localFolder, long rootMessagePartId) {
        IncrementalChange change = $change;
        this.this$0 = localFolder;
        this.val$rootMessagePartId = rootMessagePartId;
        // If the static $change hook is set, the constructor also routes through its
        // _access$dispatch, after both fields have been assigned.
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/dordalor/mail/mailstore/LocalFolder$22;Lcom/dordalor/mail/mailstore/LocalFolder;J)V", new Object[]{this, localFolder, new Long(rootMessagePartId)});
        }
    }

    @Override
    public Void doDbWork(SQLiteDatabase db) throws LockableDatabase.WrappedException, UnavailableStorageException {
        IncrementalChange change = $change;
        // When $change is set, the whole call is handed to it and the local body below is skipped.
        if (change != null) {
            return (Void) change._access$dispatch("doDbWork.(Landroid/database/sqlite/SQLiteDatabase;)Ljava/lang/Void;", new Object[]{this, db});
        }
        LocalFolder.access$1600(this.this$0, db, this.val$rootMessagePartId);
        return null;
    }
}
