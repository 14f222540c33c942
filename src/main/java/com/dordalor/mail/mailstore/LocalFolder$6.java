/*
 * Writes one value into one column of this folder's row in the folders table, as a database
 * callback. The column name and value are captured at construction. doDbWork opens the LocalFolder
 * read-write, then runs an UPDATE keyed by the value of LocalFolder.access$100 as id. A non-null
 * static $change redirects the constructor and doDbWork through IncrementalChange, and
 * access$super reaches Object's methods through the super$ helpers.
 */
package com.dordalor.mail.mailstore;

import android.database.sqlite.SQLiteDatabase;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.Folder;
import com.fsck.k9.mail.MessagingException;

public class LocalFolder$6 implements LockableDatabase.DbCallback<Void> {
 public static transient volatile IncrementalChange $change;

 public final LocalFolder this$0;
 /**
  * The column name is placed directly into the SQL text, so it must be a column of folders.
  */
 public final String val$column;
 /**
  * This value is bound as a parameter and may be null or any type execSQL accepts.
  */
 public final Object val$value;

 /**
  * All three fields are set before the hook check. The hook path packs the arguments into a
  * four-slot array and reads them back after init$args, before init$body.
  */
 public LocalFolder$6(LocalFolder folder, String column, Object value) {
  this.this$0 = folder;
  this.val$column = column;
  this.val$value = value;
  IncrementalChange change = $change;
  if (change != null)
  {
    Object[] args = new Object[4];
    args[0] = args;
    args[1] = folder;
    args[2] = column;
    args[3] = value;
    change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/mailstore/LocalFolder;Ljava/lang/String;Ljava/lang/Object;)Ljava/lang/Object;", args);
    folder = (LocalFolder) args[1];
    column = (String) args[2];
    value = args[3];
    change._access$dispatch("init$body.(Lcom/dordalor/mail/mailstore/LocalFolder$6;Lcom/dordalor/mail/mailstore/LocalFolder;Ljava/lang/String;Ljava/lang/Object;)V", new Object[] {this, folder, column, value});
  }
 }

 @Override
 public Void doDbWork(SQLiteDatabase db) throws LockableDatabase.WrappedException {
  IncrementalChange change = $change;
  if (change != null)
  {
    // With a hook installed, no open or update happens here.
    return (Void) change._access$dispatch("doDbWork.(Landroid/database/sqlite/SQLiteDatabase;)Ljava/lang/Void;", new Object[] {this, db});
  }
  try {
   // Opening comes first, and if it throws MessagingException, the UPDATE is never run.
   this.this$0.open(Folder.OPEN_MODE_RW);
  }
  catch (MessagingException messagingException) {
   // The cause is wrapped in the exception type doDbWork declares.
   throw new LockableDatabase.WrappedException(messagingException);
  }
  // For column c and value v this runs UPDATE folders SET c = ? WHERE id = ?, binding v and the
  // folder id. If no row has that id, nothing changes.
  db.execSQL("UPDATE folders SET " + this.val$column + " = ? WHERE id = ?", new Object[] { this.val$value, Long.valueOf(LocalFolder.access$100(this.this$0)) });
  // Void has no instance, so null is the only possible result.
  return null;
 }

 /**
  * This dispatches by the hash of a method name to the matching Object method on target. An
  * unknown hash throws InstantReloadException naming this class.
  */
 public static Object access$super(LocalFolder$6 target, String name, Object... args) {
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
       name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/mailstore/LocalFolder$6"));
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
  // The erased cast rethrows the original throwable without declaring checked exceptions.
  throw (T) thrown;
 }

 /**
  * These helpers expose Object's implementations to access$super, their only caller.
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
