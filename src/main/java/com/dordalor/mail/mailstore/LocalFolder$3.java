/*
 * Counts one folder's messages as a database callback. doDbWork opens the LocalFolder in
 * read-write mode, runs a COUNT query with the value of LocalFolder.access$100 bound as folder_id,
 * and returns the count. When the static $change is non-null, the constructor and doDbWork hand
 * their work to that IncrementalChange by signature string. access$super lets the hook reach the
 * Object methods, routing by the hash code of a method name to the private super$ helpers.
 */
package com.dordalor.mail.mailstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.Folder;
import com.fsck.k9.mail.MessagingException;
import com.dordalor.mail.helper.Utility;

public class LocalFolder$3 implements LockableDatabase.DbCallback<Integer> {
 public static transient volatile IncrementalChange $change;

 public final LocalFolder this$0;

 /**
  * The field is assigned before the hook check, so the original folder is stored even when $change
  * is set. The hook then gets the arguments through init$args and init$body.
  */
 public LocalFolder$3(LocalFolder folder) {
  this.this$0 = folder;
  IncrementalChange change = $change;
  if (change != null)
  {
    Object[] args = new Object[2];
    args[0] = args;
    args[1] = folder;
    change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/mailstore/LocalFolder;)Ljava/lang/Object;", args);
    // The folder is read back from the array, so the init$args step can replace what init$body
    // receives.
    folder = (LocalFolder) args[1];
    change._access$dispatch("init$body.(Lcom/dordalor/mail/mailstore/LocalFolder$3;Lcom/dordalor/mail/mailstore/LocalFolder;)V", new Object[] {this, folder});
  }
 }

 @Override
 public Integer doDbWork(SQLiteDatabase db) throws LockableDatabase.WrappedException {
  IncrementalChange change = $change;
  if (change != null)
  {
    return (Integer) change._access$dispatch("doDbWork.(Landroid/database/sqlite/SQLiteDatabase;)Ljava/lang/Integer;", new Object[] {this, db});
  }
  try {
   // A MessagingException from opening is caught below, and no query runs.
   this.this$0.open(Folder.OPEN_MODE_RW);
   // Counts the folder's undeleted, non-empty messages
   Cursor cursor = db.rawQuery("SELECT COUNT(id) FROM messages " + "WHERE (empty IS NULL OR empty != 1) AND deleted = 0 " + "and folder_id = ?", new String[] { Long.toString(LocalFolder.access$100(this.this$0)) });
   try {
    cursor.moveToFirst();
    // COUNT without GROUP BY returns exactly one row, so column 0 of the first row is the count.
    // For example, three matching rows give 3.
    return Integer.valueOf(cursor.getInt(0));
   }
   finally {
    // Closing sits in finally, so it is attempted after both a return and an exception from
    // reading.
    Utility.closeQuietly(cursor);
   }
  }
  catch (MessagingException messagingException) {
   // The checked MessagingException is wrapped in the only exception this method declares, and the
   // cause is kept.
   throw new LockableDatabase.WrappedException(messagingException);
  }
 }

 /**
  * This calls an Object method on target whose name hashes to a case label, unboxing arguments
  * from args. Any other hash throws InstantReloadException naming the name, its hash and this
  * class.
  */
 public static Object access$super(LocalFolder$3 target, String name, Object... args) {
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
       name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/mailstore/LocalFolder$3"));
   }
   return result;
  }
  catch (Throwable undeclared) {
   throw rethrow$(undeclared);
  }
 }

 // Rethrows any throwable without declaring it
 @SuppressWarnings("unchecked")
 private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
  // The cast to T is erased at run time, so the same throwable is thrown unchanged. The
  // RuntimeException return type only lets callers write throw rethrow$(...).
  throw (T) thrown;
 }

 /**
  * Each super$ helper calls Object's own version, and access$super is their only caller.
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
