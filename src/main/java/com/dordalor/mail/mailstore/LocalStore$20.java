/*
 * Exposes a list of message ids as strings through getListSize and getListItem, copies the given
 * column values onto the matching message rows in doDbWork, and notifies the owning store in
 * postDbWork.
 */
package com.dordalor.mail.mailstore;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.android.tools.fd.runtime.IncrementalChange;

import java.util.List;

public class LocalStore$20
  implements LocalStore.BatchSetSelection
{
  public static transient volatile IncrementalChange $change;
  public final LocalStore this$0;
  public final List val$messageIds;
  public final ContentValues val$cv;
  
  public LocalStore$20(LocalStore store, List messageIds, ContentValues cv)
  {
    this.this$0 = store;
    this.val$messageIds = messageIds;
    this.val$cv = cv;
  }
  
  public int getListSize()
  {
    IncrementalChange change = $change;
    int size;
    if (change != null) {
      size = ((Number)change._access$dispatch("getListSize.()I", new Object[] { this })).intValue();
    } else {
      size = this.val$messageIds.size();
    }
    return size;
  }
  
  public String getListItem(int index)
  {
    IncrementalChange change = $change;
    String item;
    if (change != null) {
      item = (String)change._access$dispatch("getListItem.(I)Ljava/lang/String;", new Object[] { this, new Integer(index) });
    } else {
      // Elements must be Long or the cast throws; for example 42L yields "42".
      Long messageId = (Long)this.val$messageIds.get(index);
      item = Long.toString(messageId.longValue());
    }
    return item;
  }
  
  public void doDbWork(SQLiteDatabase db, String messageInString, String[] idSet)
    throws UnavailableStorageException
  {
    IncrementalChange change = $change;
    if (change != null) {
      change._access$dispatch("doDbWork.(Landroid/database/sqlite/SQLiteDatabase;Ljava/lang/String;[Ljava/lang/String;)V", new Object[] { this, db, messageInString, idSet });
    } else {
      // messageInString is appended right after the id column, so it must start with an operator
      // such as " IN (?,?)" whose placeholders match idSet in count; rows whose empty column is 1
      // are left unchanged, while NULL or any other value lets the row update.
      db.update("messages", this.val$cv, "(empty IS NULL OR empty != 1) AND id" + messageInString, idSet);
    }
  }
  
  public void postDbWork()
  {
    IncrementalChange change = $change;
    if (change != null) {
      change._access$dispatch("postDbWork.()V", new Object[] { this });
    } else {
      // Runs after the update so that listeners see the new column values.
      this.this$0.notifyChange();
    }
  }
}
