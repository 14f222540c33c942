/*
 * Applies a prepared set of column values to one row of the messages table inside a database
 * callback. The target row is the one whose id equals the message's id. The caller builds the
 * ContentValues and they are passed through unchanged, so which columns change is decided outside
 * this class. The count returned by update is not checked, so when no row matches nothing changes
 * and no error is raised. As in the other callbacks, $change can take over the constructor and
 * doDbWork, and access$super exposes the Object methods.
 */
package com.dordalor.mail.mailstore;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * One instance carries one update: the values to write and the message whose row receives them.
 */
public class LocalFolder$17 implements LockableDatabase.DbCallback<Void> {
  /**
   * The fields are assigned before the hook check, so they keep the caller's arguments even if
   * init$args later rewrites the local copies.
   */
  public LocalFolder$17(LocalFolder folder, ContentValues contentValues, LocalMessage message) {
    IncrementalChange change = $change;
    this.localFolder = folder;
    this.contentValues = contentValues;
    this.message = message;
    if (change != null) {
      // init$args may replace the arguments that are handed on to init$body
      Object[] args = new Object[4];
      // Slot 0 holds the array itself, and slots 1 to 3 hold folder, contentValues and message.
      args[0] = args;
      args[1] = folder;
      args[2] = contentValues;
      args[3] = message;
      change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/mailstore/LocalFolder;Landroid/content/ContentValues;Lcom/dordalor/mail/mailstore/LocalMessage;)Ljava/lang/Object;", args);
      folder = (LocalFolder) args[1];
      contentValues = (ContentValues) args[2];
      message = (LocalMessage) args[3];
    }
    if (change != null) {
      change._access$dispatch("init$body.(Lcom/dordalor/mail/mailstore/LocalFolder$17;Lcom/dordalor/mail/mailstore/LocalFolder;Landroid/content/ContentValues;Lcom/dordalor/mail/mailstore/LocalMessage;)V", new Object[] { this, folder, contentValues, message });
    }
  }
  
  /**
   * Builds an instance from a packed argument array laid out like init$args: descriptor at 0, then
   * folder, contentValues and message.
   */
  LocalFolder$17(Object[] args, InstantReloadException reloadException) {
    // the descriptor in args[0] is checked before the arguments are used
    this((LocalFolder) checkReloadArgs(args)[1], (ContentValues) args[2], (LocalMessage) args[3]);
  }
  
  /**
   * The hook is shared by every instance. Reading it once into a local keeps the null check and
   * the dispatch on the same value.
   */
  public static transient volatile IncrementalChange $change;
  
  @Override
  public Void doDbWork(SQLiteDatabase db) throws LockableDatabase.WrappedException, UnavailableStorageException {
    IncrementalChange change = $change;
    // When the hook is present the update is not run here, and the hook's result is cast to Void.
    if (change != null)  return (Void) change._access$dispatch("doDbWork.(Landroid/database/sqlite/SQLiteDatabase;)Ljava/lang/Void;", new Object[] { this, db });
    // The id is bound as a string argument rather than written into the where clause. For example,
    // a message id of 7 yields "id = ?" with the argument "7", which updates at most the row with
    // that id.
    db.update("messages", this.contentValues, "id = ?", new String[] { Long.toString(this.message.getId()) });
    return null;
  }
  
  public final LocalFolder localFolder;
  
  /**
   * These values are stored as given, so changes the caller makes to them before doDbWork runs are
   * written too.
   */
  public final ContentValues contentValues;
  
  public final LocalMessage message;
  
  /**
   * Returns args only when the hash of the descriptor in slot 0 matches one of two values. Any
   * other descriptor raises InstantReloadException naming this class.
   */
  private static Object[] checkReloadArgs(Object[] args) {
    String signature = (String) args[0];
    switch (signature.hashCode()) {
      case -1968665286:
      case -39214724:
        return args;
      default:
        throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
            signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/mailstore/LocalFolder$17")));
    }
  }
  
  /**
   * Calls an Object implementation on an instance, chosen by the hash of signature. Methods with
   * no result yield null, and primitive results are boxed.
   */
  public static Object access$super(LocalFolder$17 instance, String signature, Object... args) {
    try {
      Object result;
      switch (signature.hashCode()) {
        case -2128160755:
          result = instance.super$toString();
          break;
        case -1600833221:
          instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
          result = null;
          break;
        case -1554832987:
          instance.super$finalize();
          result = null;
          break;
        case -1166127280:
          instance.super$notify();
          result = null;
          break;
        case -1021472056:
          instance.super$wait(((Number) args[0]).longValue());
          result = null;
          break;
        case -712101345:
          instance.super$notifyAll();
          result = null;
          break;
        case 201261558:
          result = instance.super$getClass();
          break;
        case 244142972:
          instance.super$wait();
          result = null;
          break;
        case 1403628309: {
          int hashCode = instance.super$hashCode();
          result = new Integer(hashCode);
          break;
        }
        case 1814730534: {
          boolean equals = instance.super$equals(args[0]);
          result = new Boolean(equals);
          break;
        }
        case 2025021518:
          result = instance.super$clone();
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
              signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/mailstore/LocalFolder$17"));
      }
      return result;
    } catch (Throwable thrown) {
      // The caught Throwable is rethrown unchanged through rethrow$, so its checked or unchecked
      // type is kept.
      throw rethrow$(thrown);
    }
  }
  
  /**
   * Casting to the type parameter throws a checked exception without declaring it. The
   * RuntimeException return type only lets callers write throw rethrow$(...).
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
  
  /**
   * The super$ methods forward to Object's implementations so access$super can call them from a
   * static method.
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
