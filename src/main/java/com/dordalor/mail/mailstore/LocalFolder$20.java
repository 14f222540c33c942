/*
 * Deletes a folder's database row after handing the message part id of each of its messages to
 * LocalFolder.access$1500, as a LockableDatabase callback. doDbWork opens the folder read-only,
 * gets its messages as a list, walks that list, and then deletes the folders row whose id comes
 * from LocalFolder.access$100. When the static $change hook is set, the constructor and doDbWork
 * defer to it, and access$super lets that replacement call the Object methods of an instance.
 */
package com.dordalor.mail.mailstore;

import android.database.sqlite.SQLiteDatabase;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.Folder;
import com.fsck.k9.mail.MessagingException;

import java.util.List;

public class LocalFolder$20
  implements LockableDatabase.DbCallback<Void>
{
  public static transient volatile IncrementalChange $change;
  /**
   * The folder being removed; doDbWork both reads its messages and takes its row id from it.
   */
  public LocalFolder localFolder;

  public LocalFolder$20(LocalFolder folder)
  {
    IncrementalChange incrementalChange = $change;
    // The field is set before the hook check, so it holds the argument even when a hook then runs
    // the constructor body.
    localFolder = folder;
    if (incrementalChange != null)
    {
      // A patched class may replace the constructor arguments before its body runs
      Object[] args = new Object[2];
      args[0] = args;
      args[1] = folder;
      incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/mailstore/LocalFolder;)Ljava/lang/Object;", args);
      folder = (LocalFolder) args[1];
      incrementalChange._access$dispatch("init$body.(Lcom/dordalor/mail/mailstore/LocalFolder$20;Lcom/dordalor/mail/mailstore/LocalFolder;)V", new Object[]{this, folder});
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
      // A MessagingException from opening, listing or any access$1500 call stops the work here and
      // is wrapped, so the folder row is not deleted.
      try
      {
        // The folder is opened read-only before its messages are listed.
        localFolder.open(Folder.OPEN_MODE_RO);
        // Passed null; each returned message then yields its part id in list order.
        List<LocalMessage> messages = localFolder.getMessages(null);
        for (LocalMessage message : messages)
        {
          LocalFolder.access$1500(localFolder, message.getMessagePartId());
        }
      }
      catch (MessagingException e)
      {
        throw new LockableDatabase.WrappedException(e);
      }
      // Reached only when every message went through without an exception; the long id is bound as
      // its decimal string, for example 7 as "7".
      db.execSQL("DELETE FROM folders WHERE id = ?", new Object[]
        {
          Long.toString(LocalFolder.access$100(localFolder))
      });
      // Void callback, so null is the only value to return.
      return null;
    }
  }

  LocalFolder$20(Object[] args, InstantReloadException reloadException)
  {
    String signature = (String)args[0];
    // Matches the hash of the signature in args[0] against the listed values; any other hash
    // throws InstantReloadException.
    switch (signature.hashCode())
    {
    default:
      throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/mailstore/LocalFolder$20" }));
    case 968038576: 
    case -1968665286: 
    }
  }

  // Gives a hot-swapped implementation access to the superclass methods
  public static Object access$super(LocalFolder$20 instance, String methodName, Object... args)
  {
    try
    {
      Object result;
      // Dispatches on methodName.hashCode(), not the name itself; an unlisted hash reaches the
      // default case and throws.
      switch (methodName.hashCode())
      {
      case -2128160755:
        result = instance.super$toString();
        break;
      case -1600833221:
        // Both arguments arrive boxed and are read through Number, so any numeric box works.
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
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { methodName, Integer.valueOf(methodName.hashCode()), "com/dordalor/mail/mailstore/LocalFolder$20" }));
      }
      return result;
    }
    catch (Throwable undeclared)
    {
      // Checked and unchecked throwables alike leave this method unwrapped.
      throw rethrow$(undeclared);
    }
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    throw (T) thrown;
  }

  private String super$toString()
  {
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
