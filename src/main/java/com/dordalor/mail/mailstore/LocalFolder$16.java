/*
 * Writes the stored contents of one body part of a message inside a database callback. doDbWork
 * first finds the message_parts row whose root is the message's part id and whose server_extra
 * equals the part's server extra. It then passes that row id, a fresh ContentValues and the part
 * to LocalFolder.writeBodyPartContents. The lookup and the write must run in that order, because
 * the write needs the id the lookup yields. As in the other callbacks here, $change can take over
 * the constructor and doDbWork, and access$super exposes the Object methods.
 */
package com.dordalor.mail.mailstore;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.Part;

/**
 * Each instance holds one folder, message and part, all fixed at construction.
 */
public class LocalFolder$16 implements LockableDatabase.DbCallback<Void> {
  /**
   * The fields are assigned before the hook check, so they keep the caller's arguments even if
   * init$args later rewrites the local copies.
   */
  public LocalFolder$16(LocalFolder folder, LocalMessage message, Part part) {
    IncrementalChange change = $change;
    this.localFolder = folder;
    this.message = message;
    this.part = part;
    if (change != null) {
      // init$args may replace the arguments that are handed on to init$body
      Object[] args = new Object[4];
      // Slot 0 holds the array itself, and slots 1 to 3 hold folder, message and part.
      args[0] = args;
      args[1] = folder;
      args[2] = message;
      args[3] = part;
      change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/mailstore/LocalFolder;Lcom/dordalor/mail/mailstore/LocalMessage;Lcom/fsck/k9/mail/Part;)Ljava/lang/Object;", args);
      folder = (LocalFolder) args[1];
      message = (LocalMessage) args[2];
      part = (Part) args[3];
    }
    if (change != null) {
      change._access$dispatch("init$body.(Lcom/dordalor/mail/mailstore/LocalFolder$16;Lcom/dordalor/mail/mailstore/LocalFolder;Lcom/dordalor/mail/mailstore/LocalMessage;Lcom/fsck/k9/mail/Part;)V", new Object[] { this, folder, message, part });
    }
  }
  
  /**
   * Builds an instance from a packed argument array laid out like init$args: descriptor at 0, then
   * folder, message and part.
   */
  LocalFolder$16(Object[] args, InstantReloadException reloadException) {
    // the descriptor in args[0] is checked before the arguments are used
    this((LocalFolder) checkReloadArgs(args)[1], (LocalMessage) args[2], (Part) args[3]);
  }
  
  /**
   * Because the hook is static, one hook serves every instance. Reading it once into a local keeps
   * the null check and the dispatch on the same value.
   */
  public static transient volatile IncrementalChange $change;
  
  @Override
  public Void doDbWork(SQLiteDatabase db) throws LockableDatabase.WrappedException, UnavailableStorageException {
    IncrementalChange change = $change;
    // When the hook is present the body, and so the query, is skipped entirely.
    if (change != null)  return (Void) change._access$dispatch("doDbWork.(Landroid/database/sqlite/SQLiteDatabase;)Ljava/lang/Void;", new Object[] { this, db });
    // The query fetches only the id column and matches both root and server_extra. For example, a
    // message part id of 42 binds "42" as the first argument and the part's server extra as the
    // second.
    Cursor cursor = db.query("message_parts", new String[] { "id" }, "root = ? AND server_extra = ?", new String[] { Long.toString(this.message.getMessagePartId()), this.part
          .getServerExtra() }, null, null, null);
    // This is declared outside the try so the value read inside it survives the finally that
    // closes the cursor.
    long messagePartId;
    try {
      // A missing row is an error the caller sees, as is a failure while writing the body
      // contents.
      if (!cursor.moveToFirst()) {
        throw new IllegalStateException("Message part not found");
      }
      // If several rows match, only the first row's id is used.
      messagePartId = cursor.getLong(0);
    } finally {
      // Closing in finally releases the cursor both when the row is found and when the
      // IllegalStateException is thrown.
      cursor.close();
    } 
    try {
      // A new empty ContentValues is passed on each call, so nothing from an earlier write carries
      // over.
      this.localFolder.writeBodyPartContents(db, new ContentValues(), this.part, messagePartId);
    } catch (Exception e) {
      Log.e("k9", "Error writing message part", e);
      throw new LockableDatabase.WrappedException(new MessagingException("Error writing message part", e));
    } 
    return null;
  }
  
  public final LocalFolder localFolder;
  
  public final LocalMessage message;
  
  public final Part part;
  
  /**
   * Returns args only when the hash of the descriptor in slot 0 matches one of two values. Any
   * other descriptor raises InstantReloadException naming this class.
   */
  private static Object[] checkReloadArgs(Object[] args) {
    String signature = (String) args[0];
    switch (signature.hashCode()) {
      case -1968665286:
      case 793967906:
        return args;
      default:
        throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
            signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/mailstore/LocalFolder$16")));
    }
  }
  
  /**
   * Calls an Object implementation on an instance, chosen by the hash of signature. Number
   * arguments are narrowed to long or int, and int and boolean results are boxed.
   */
  public static Object access$super(LocalFolder$16 instance, String signature, Object... args) {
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
              signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/mailstore/LocalFolder$16"));
      }
      return result;
    } catch (Throwable thrown) {
      // The caught Throwable is rethrown as is, without wrapping, whether it is checked or not.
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
   * Each super$ method forwards to Object's implementation, so access$super can reach it from a
   * static context.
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
