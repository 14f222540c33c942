/*
 * Wraps a batch selection callback as a database callback: when run, it turns the shared selection
 * builder and argument list into a SQL fragment and a String array, passes them with the database
 * to that callback, and returns null.
 */
package com.dordalor.mail.mailstore;

import android.database.sqlite.SQLiteDatabase;

import com.android.tools.fd.runtime.IncrementalChange;

import java.util.List;

public class LocalStore$19
  implements LockableDatabase.DbCallback<Void>
{
  public static transient volatile IncrementalChange $change;
  public final LocalStore this$0;
  public final LocalStore.BatchSetSelection val$selectionCallback;
  public final StringBuilder val$selection;
  public final List val$selectionArgs;
  
  public LocalStore$19(LocalStore store, LocalStore.BatchSetSelection selectionCallback, StringBuilder selection, List selectionArgs)
  {
    this.this$0 = store;
    this.val$selectionCallback = selectionCallback;
    this.val$selection = selection;
    this.val$selectionArgs = selectionArgs;
  }
  
  public Void doDbWork(SQLiteDatabase db)
    throws LockableDatabase.WrappedException, UnavailableStorageException
  {
    IncrementalChange change = $change;
    Void result;
    if (change != null) {
      result = (Void)change._access$dispatch("doDbWork.(Landroid/database/sqlite/SQLiteDatabase;)Ljava/lang/Void;", new Object[] { this, db });
    } else {
      // The builder and list are read only at this point, so edits made before this call take
      // effect; every list element must be a String or toArray throws.
      this.val$selectionCallback.doDbWork(db, this.val$selection.toString(), (String[])this.val$selectionArgs.toArray(LocalStore.EMPTY_STRING_ARRAY));
      result = null;
    }
    return result;
  }
}
