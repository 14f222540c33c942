/*
 * Database callback that runs a SQLite VACUUM, which rebuilds the database file to reclaim free
 * pages, and returns null because it yields no value.
 */
package com.dordalor.mail.mailstore;

import android.database.sqlite.SQLiteDatabase;

import com.android.tools.fd.runtime.IncrementalChange;

public class LocalStore$2
  implements LockableDatabase.DbCallback<Void>
{
  public static transient volatile IncrementalChange $change;
  public final LocalStore this$0;
  
  public LocalStore$2(LocalStore store)
  {
    this.this$0 = store;
  }
  
  public Void doDbWork(SQLiteDatabase db)
    throws LockableDatabase.WrappedException
  {
    IncrementalChange change = $change;
    Void result;
    // A non-null $change takes over the call, forwarded by method signature, in place of the body
    // below.
    if (change != null) {
      result = (Void)change._access$dispatch("doDbWork.(Landroid/database/sqlite/SQLiteDatabase;)Ljava/lang/Void;", new Object[] { this, db });
    } else {
      db.execSQL("VACUUM");
      result = null;
    }
    return result;
  }
}
