/*
 * Batch callback that sets one flag column to 1 or 0 on every non-empty, non-deleted message under
 * the given thread roots. It exposes the root ids as strings through getListSize and getListItem.
 * doDbWork runs a single UPDATE whose subquery finds the message ids through the threads table,
 * and postDbWork notifies the store.
 */
package com.dordalor.mail.mailstore;

import android.database.sqlite.SQLiteDatabase;

import com.android.tools.fd.runtime.IncrementalChange;

import java.util.List;

public class LocalStore$21
  implements LocalStore.BatchSetSelection
{
  public static transient volatile IncrementalChange $change;
  public final LocalStore this$0;
  public final List val$threadRootIds;
  public final String val$flagColumn;
  public final boolean val$newState;
  
  public LocalStore$21(LocalStore store, List threadRootIds, String flagColumn, boolean newState)
  {
    this.this$0 = store;
    this.val$threadRootIds = threadRootIds;
    this.val$flagColumn = flagColumn;
    this.val$newState = newState;
  }
  
  public int getListSize()
  {
    IncrementalChange change = $change;
    int size;
    if (change != null) {
      size = ((Number)change._access$dispatch("getListSize.()I", new Object[] { this })).intValue();
    } else {
      size = this.val$threadRootIds.size();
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
      Long threadRootId = (Long)this.val$threadRootIds.get(index);
      item = Long.toString(threadRootId.longValue());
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
      Object[] formatArgs = new Object[3];
      formatArgs[0] = this.val$flagColumn;
      // The boolean goes into the SQL text as a literal rather than a bound argument, so idSet
      // binds only the root ids.
      formatArgs[1] = this.val$newState ? "1" : "0";
      formatArgs[2] = messageInString;
      // For example, flagColumn "flag", newState true and fragment " IN (?,?)" give SET flag = 1
      // ... AND t.root IN (?,?), with idSet binding the two roots; thread rows with no matching
      // message have m.deleted NULL, which fails the = 0 test, so they drop out.
      db.execSQL(String.format("UPDATE messages SET %s = %s WHERE id IN (SELECT m.id FROM threads t LEFT JOIN messages m ON (t.message_id = m.id) WHERE (m.empty IS NULL OR m.empty != 1) AND m.deleted = 0 AND t.root%s)", formatArgs), idSet);
    }
  }
  
  public void postDbWork()
  {
    IncrementalChange change = $change;
    if (change != null) {
      change._access$dispatch("postDbWork.()V", new Object[] { this });
    } else {
      // Notifies the store only after the UPDATE has run.
      this.this$0.notifyChange();
    }
  }
}
