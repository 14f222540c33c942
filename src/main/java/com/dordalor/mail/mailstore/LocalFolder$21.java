/*
 * Deletes every message_parts row whose root column equals one given id, as a LockableDatabase
 * callback with no result. The id is fixed at construction and bound as a string in doDbWork. When
 * the static $change hook is set, the constructor and doDbWork defer to it, and access$super lets
 * that replacement call the Object methods of an instance.
 */
package com.dordalor.mail.mailstore;

import android.database.sqlite.SQLiteDatabase;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class LocalFolder$21
  implements LockableDatabase.DbCallback<Void>
{
  public static transient volatile IncrementalChange $change;
  public LocalFolder localFolder;
  /**
   * Compared with the root column, so every part sharing this root is removed by one statement.
   */
  public long rootMessagePartId;

  public LocalFolder$21(LocalFolder folder, long rootMessagePartId)
  {
    IncrementalChange incrementalChange = $change;
    localFolder = folder;
    this.rootMessagePartId = rootMessagePartId;
    if (incrementalChange != null)
    {
      // A patched class may replace the constructor arguments before its body runs
      Object[] args = new Object[3];
      args[0] = args;
      args[1] = folder;
      // The long is boxed so it can travel in the Object array, and is read back through Number
      // after the first dispatch.
      args[2] = new Long(rootMessagePartId);
      incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/mailstore/LocalFolder;J)Ljava/lang/Object;", args);
      folder = (LocalFolder) args[1];
      rootMessagePartId = ((Number) args[2]).longValue();
      // The hook gets the id boxed again, after any change made to args during the first dispatch.
      incrementalChange._access$dispatch("init$body.(Lcom/dordalor/mail/mailstore/LocalFolder$21;Lcom/dordalor/mail/mailstore/LocalFolder;J)V", new Object[]{this, folder, new Long(rootMessagePartId)});
    }
  }

  @Override
  public Void doDbWork(SQLiteDatabase db)
    throws LockableDatabase.WrappedException, UnavailableStorageException
  {
    IncrementalChange incrementalChange = $change;
    if (incrementalChange != null)
      return (Void)incrementalChange._access$dispatch("doDbWork.(Landroid/database/sqlite/SQLiteDatabase;)Ljava/lang/Void;", new Object[]{this, db});
    else
    {
      // For example a root of 42 is bound as "42"; the count of removed rows that delete returns
      // is dropped, and no match simply removes nothing.
      db.delete("message_parts", "root = ?", new String[]
        {
          Long.toString(rootMessagePartId)
      });
      // Null whether or not any row was deleted.
      return null;
    }
  }

  LocalFolder$21(Object[] args, InstantReloadException reloadException)
  {
    String signature = (String)args[0];
    // Only listed hashes of the signature in args[0] pass; anything else throws with the
    // signature, its hash and this class in the message.
    switch (signature.hashCode())
    {
    default:
      throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/mailstore/LocalFolder$21" }));
    case -1968665286: 
    case 914036211: 
    }
  }

  // Gives a hot-swapped implementation access to the superclass methods
  public static Object access$super(LocalFolder$21 instance, String methodName, Object... args)
  {
    try
    {
      Object result;
      // Each case is keyed by the hash of an Object method name and calls the matching super$
      // helper.
      switch (methodName.hashCode())
      {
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
      case 1403628309:
      {
        int hashCode = instance.super$hashCode();
        // The int is boxed because access$super returns Object.
        result = new Integer(hashCode);
        break;
      }
      case 1814730534:
      {
        boolean equals = instance.super$equals(args[0]);
        result = new Boolean(equals);
        break;
      }
      case 2025021518:
        result = instance.super$clone();
        break;
      default:
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { methodName, Integer.valueOf(methodName.hashCode()), "com/dordalor/mail/mailstore/LocalFolder$21" }));
      }
      return result;
    }
    catch (Throwable undeclared)
    {
      // Lets any throwable, checked or not, leave this method as thrown.
      throw rethrow$(undeclared);
    }
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    // The cast is erased, so nothing is checked at run time and the caught exception passes
    // through unchanged.
    throw (T) thrown;
  }

  private String super$toString()
  {
    // The super$ helpers call Object's versions through super, giving a replacement a way to reach
    // them.
    return super.toString();
  }

  private void super$wait(long timeout, int nanos) throws InterruptedException
  {
    super.wait(timeout, nanos);
  }

  private void super$finalize() throws Throwable
  {
    super.finalize();
  }

  private void super$notify()
  {
    super.notify();
  }

  private void super$wait(long timeout) throws InterruptedException
  {
    super.wait(timeout);
  }

  private void super$notifyAll()
  {
    super.notifyAll();
  }

  private Class super$getClass()
  {
    return super.getClass();
  }

  private void super$wait() throws InterruptedException
  {
    super.wait();
  }

  private int super$hashCode()
  {
    return super.hashCode();
  }

  private boolean super$equals(Object other)
  {
    return super.equals(other);
  }

  private Object super$clone() throws CloneNotSupportedException
  {
    return super.clone();
  }
}
