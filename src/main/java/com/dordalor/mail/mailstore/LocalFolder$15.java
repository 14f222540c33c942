/*
 * Saves a list of messages into a local folder inside one database callback. doDbWork walks the
 * list in order and hands each message, along with the copy flag and the uid map, to
 * LocalFolder.saveMessage on the SQLiteDatabase it receives. A MessagingException from any message
 * stops the loop and is wrapped in LockableDatabase.WrappedException, so messages before it have
 * been passed on and later ones have not. The constructor and doDbWork first read the static
 * $change hook. When the hook is set, the call goes to that IncrementalChange instead of the body
 * here, and access$super lets the hook reach the Object methods of an instance.
 */
package com.dordalor.mail.mailstore;

import android.database.sqlite.SQLiteDatabase;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.MessagingException;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The constructor sets the four final fields once and only doDbWork reads them, so one instance
 * carries exactly one save request.
 */
public class LocalFolder$15 implements LockableDatabase.DbCallback<Void> {
  /**
   * The fields are assigned before the hook check, so they keep the caller's arguments even if
   * init$args later rewrites the local copies.
   */
  public LocalFolder$15(LocalFolder folder, List messages, boolean copy, Map uidMap) {
    IncrementalChange change = $change;
    this.localFolder = folder;
    this.messages = messages;
    this.copy = copy;
    this.uidMap = uidMap;
    if (change != null) {
      // init$args may replace the arguments that are handed on to init$body
      Object[] args = new Object[5];
      // Slot 0 holds the array itself, leaving slots 1 to 4 for the constructor arguments in
      // declaration order.
      args[0] = args;
      args[1] = folder;
      args[2] = messages;
      // The boolean is boxed so it fits the Object array, and it is unboxed again when read back
      // below.
      args[3] = new Boolean(copy);
      args[4] = uidMap;
      change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/mailstore/LocalFolder;Ljava/util/List;ZLjava/util/Map;)Ljava/lang/Object;", args);
      folder = (LocalFolder) args[1];
      messages = (List) args[2];
      // Auto-unboxing here throws a NullPointerException if the hook leaves null in slot 3.
      copy = (Boolean) args[3];
      uidMap = (Map) args[4];
    }
    if (change != null) {
      change._access$dispatch("init$body.(Lcom/dordalor/mail/mailstore/LocalFolder$15;Lcom/dordalor/mail/mailstore/LocalFolder;Ljava/util/List;ZLjava/util/Map;)V", new Object[] { this, folder, messages, new Boolean(copy), uidMap });
    }
  }
  
  /**
   * Builds an instance from a packed argument array laid out like init$args: descriptor at 0, then
   * folder, messages, copy and uidMap.
   */
  LocalFolder$15(Object[] args, InstantReloadException reloadException) {
    // the descriptor in args[0] is checked before the arguments are used
    this((LocalFolder) checkReloadArgs(args)[1], (List) args[2], ((Boolean) args[3]).booleanValue(), (Map) args[4]);
  }
  
  /**
   * Because the hook is static, one hook serves every instance, and volatile makes a hook set on
   * one thread visible to others. Each method copies it into a local once, so the null check and
   * the dispatch use the same value.
   */
  public static transient volatile IncrementalChange $change;
  
  @Override
  public Void doDbWork(SQLiteDatabase db) throws LockableDatabase.WrappedException, UnavailableStorageException {
    IncrementalChange change = $change;
    // When the hook is present the whole body is skipped and the hook's result is cast to Void.
    if (change != null)  return (Void) change._access$dispatch("doDbWork.(Landroid/database/sqlite/SQLiteDatabase;)Ljava/lang/Void;", new Object[] { this, db });
    try
    {
      // An empty list writes nothing and returns null.
      Iterator<Message> iterator = this.messages.iterator();
      while (iterator.hasNext()) {
        // Every save shares the one database handle passed to doDbWork, rather than opening its
        // own.
        this.localFolder.saveMessage(db, iterator.next(), this.copy, this.uidMap);
      }
    } catch (MessagingException e)
    {
      // Wrapping carries the checked MessagingException through the DbCallback signature. Messages
      // saved before the failure are not undone here.
      throw new LockableDatabase.WrappedException(e);
    }
    return null;
  }
  
  public final LocalFolder localFolder;
  
  /**
   * This is a raw List, so element types are not checked until each element is handed to
   * saveMessage as a Message.
   */
  public final List messages;
  
  public final boolean copy;
  
  public final Map uidMap;
  
  /**
   * Returns args only when the hash of the descriptor string in slot 0 matches one of two values.
   * Any other descriptor raises InstantReloadException naming this class. Only the hash is
   * compared, not the string itself.
   */
  private static Object[] checkReloadArgs(Object[] args) {
    String signature = (String) args[0];
    switch (signature.hashCode()) {
      case -1968665286:
      case 119574328:
        return args;
      default:
        throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
            signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/mailstore/LocalFolder$15")));
    }
  }
  
  /**
   * Calls an Object implementation on an instance, chosen by the hash of signature. Numeric
   * arguments arrive as Number and are narrowed, primitive results are boxed, and methods with no
   * result yield null.
   */
  public static Object access$super(LocalFolder$15 instance, String signature, Object... args) {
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
              signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/mailstore/LocalFolder$15"));
      }
      return result;
    } catch (Throwable thrown) {
      // Every Throwable, checked or not, goes out unchanged through rethrow$, so callers see the
      // original exception type rather than a wrapper.
      throw rethrow$(thrown);
    }
  }
  
  /**
   * Casting to the type parameter lets a checked exception leave without a throws clause. The
   * RuntimeException return type is never produced; it only lets callers write throw
   * rethrow$(...).
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
  
  /**
   * The super$ methods reach Object's own implementations for access$super, which as a static
   * method has no super of its own.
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
