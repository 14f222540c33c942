/*
 * Counts a folder's unread messages as a database callback, with the value of
 * LocalFolder.access$100 bound as folder_id. Unlike a callback that opens the folder first,
 * doDbWork only queries and returns the count, or 0 when no row comes back. A non-null static
 * $change takes over the constructor and doDbWork through IncrementalChange dispatch. access$super
 * exposes Object's methods to that hook via the super$ helpers.
 */
package com.dordalor.mail.mailstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class LocalFolder$4 implements LockableDatabase.DbCallback<Integer> {
 public static transient volatile IncrementalChange $change;

 public final LocalFolder this$0;

 /**
  * The folder is stored first. The hook path then passes it through init$args, where it may be
  * replaced, and on to init$body.
  */
 public LocalFolder$4(LocalFolder folder) {
  this.this$0 = folder;
  IncrementalChange change = $change;
  if (change != null)
  {
    Object[] args = new Object[2];
    args[0] = args;
    args[1] = folder;
    change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/mailstore/LocalFolder;)Ljava/lang/Object;", args);
    folder = (LocalFolder) args[1];
    change._access$dispatch("init$body.(Lcom/dordalor/mail/mailstore/LocalFolder$4;Lcom/dordalor/mail/mailstore/LocalFolder;)V", new Object[] {this, folder});
  }
 }

 @Override
 public Integer doDbWork(SQLiteDatabase db) throws LockableDatabase.WrappedException {
  IncrementalChange change = $change;
  if (change != null)
  {
    // With a hook installed, the query never runs, and the dispatched result is cast to Integer.
    return (Integer) change._access$dispatch("doDbWork.(Landroid/database/sqlite/SQLiteDatabase;)Ljava/lang/Integer;", new Object[] {this, db});
  }
  // Counts the folder's unread, undeleted, non-empty messages
  Cursor cursor = db.query("messages", new String[] { "COUNT(id)" }, "folder_id = ? AND (empty IS NULL OR empty != 1) AND deleted = 0 AND read=0", new String[] { Long.toString(LocalFolder.access$100(this.this$0)) }, null, null, null);
  try {
   // The default of 0 stands when the cursor has no first row.
   Integer num = Integer.valueOf(0);
   // moveToFirst returns false on an empty cursor, which leaves num at 0. With rows present,
   // column 0 is the count, for example 5 unread gives 5.
   if (cursor.moveToFirst()) {
    num = Integer.valueOf(cursor.getInt(0));
   }
   return num;
  }
  finally {
   // Closing in finally runs on both return and exception, so the cursor is never left open by
   // this method.
   cursor.close();
  }
 }

 /**
  * This routes a method name by its hash code to the matching super$ call, boxing primitive
  * results into Object. An unknown hash raises InstantReloadException.
  */
 public static Object access$super(LocalFolder$4 target, String name, Object... args) {
  try {
   Object result;
   switch (name.hashCode()) {
    case -2128160755:
     result = target.super$toString();
     break;
    case -1600833221:
     target.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
     result = null;
     break;
    case -1554832987:
     target.super$finalize();
     result = null;
     break;
    case -1166127280:
     target.super$notify();
     result = null;
     break;
    case -1021472056:
     target.super$wait(((Number) args[0]).longValue());
     result = null;
     break;
    case -712101345:
     target.super$notifyAll();
     result = null;
     break;
    case 201261558:
     result = target.super$getClass();
     break;
    case 244142972:
     target.super$wait();
     result = null;
     break;
    case 1403628309:
     result = new Integer(target.super$hashCode());
     break;
    case 1814730534:
     result = new Boolean(target.super$equals(args[0]));
     break;
    case 2025021518:
     result = target.super$clone();
     break;
    default:
     throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
       name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/mailstore/LocalFolder$4"));
   }
   return result;
  }
  catch (Throwable undeclared) {
   // Checked and unchecked throwables alike leave through rethrow$ as the same object.
   throw rethrow$(undeclared);
  }
 }

 // Rethrows any throwable without declaring it
 @SuppressWarnings("unchecked")
 private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
  // Erasure makes this cast a no-op, so the throw passes the original throwable without a
  // checked-exception declaration.
  throw (T) thrown;
 }

 /**
  * These helpers give access$super a direct route to Object's implementations.
  */
 private String super$toString() {
  return super.toString();
 }

 private void super$wait(long timeout, int nanos) throws InterruptedException {
  super.wait(timeout, nanos);
 }

 private void super$finalize() throws Throwable {
  super.finalize();
 }

 private void super$notify() {
  super.notify();
 }

 private void super$wait(long timeout) throws InterruptedException {
  super.wait(timeout);
 }

 private void super$notifyAll() {
  super.notifyAll();
 }

 private Class super$getClass() {
  return super.getClass();
 }

 private void super$wait() throws InterruptedException {
  super.wait();
 }

 private int super$hashCode() {
  return super.hashCode();
 }

 private boolean super$equals(Object other) {
  return super.equals(other);
 }

 private Object super$clone() throws CloneNotSupportedException {
  return super.clone();
 }
}
