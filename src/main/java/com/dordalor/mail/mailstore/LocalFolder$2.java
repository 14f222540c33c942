/*
 * Tells whether a row in the folders table carries this LocalFolder's name and a positive id, as a
 * Boolean LockableDatabase callback. doDbWork runs one query, reads the first row if there is one
 * and closes the cursor on every path. When the static $change hook is set, the constructor and
 * doDbWork defer to it, and access$super lets that replacement call the Object methods of an
 * instance.
 */
package com.dordalor.mail.mailstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.mail.helper.Utility;

public class LocalFolder$2 implements LockableDatabase.DbCallback<Boolean>
{
  public static transient volatile IncrementalChange $change;
  /**
   * The folder whose getName() supplies the query's only bind value.
   */
  public LocalFolder localFolder;

  public LocalFolder$2(LocalFolder folder)
  {
    IncrementalChange incrementalChange = $change;
    localFolder = folder;
    if (incrementalChange != null)
    {
      // A patched class may replace the constructor arguments before its body runs
      Object[] args = new Object[2];
      args[0] = args;
      args[1] = folder;
      incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/mailstore/LocalFolder;)Ljava/lang/Object;", args);
      folder = (LocalFolder) args[1];
      incrementalChange._access$dispatch("init$body.(Lcom/dordalor/mail/mailstore/LocalFolder$2;Lcom/dordalor/mail/mailstore/LocalFolder;)V", new Object[]{this, folder});
    }
  }

  @Override
  public Boolean doDbWork(SQLiteDatabase db)
    throws LockableDatabase.WrappedException
  {
    IncrementalChange incrementalChange = $change;
    if (incrementalChange != null)
      return (Boolean)incrementalChange._access$dispatch("doDbWork.(Landroid/database/sqlite/SQLiteDatabase;)Ljava/lang/Boolean;", new Object[]{this, db});
    else
    {
      // Starts as null so the finally block has a value to pass even when rawQuery throws before
      // assigning it.
      Cursor cursor = null;
      try
      {
        // The name match is exact; if several rows share the name, only the first one returned is
        // looked at.
        cursor = db.rawQuery("SELECT id FROM folders where folders.name = ?", new String[] { localFolder.getName() });
        // An empty result gives false without reading a column.
        if (!cursor.moveToFirst())
          return Boolean.valueOf(false);
        int folderId = cursor.getInt(0);
        // For example an id of 12 gives true, while 0 or a negative id gives false although a row
        // was found.
        return Boolean.valueOf(folderId > 0);
      }
      finally
      {
        // Runs on every path, including the early false return and an exception from the query.
        Utility.closeQuietly(cursor);
      }
    }
  }

  LocalFolder$2(Object[] args, InstantReloadException reloadException)
  {
    String signature = (String)args[0];
    // Only the hash of args[0] is checked; an unlisted hash throws with the signature, its hash
    // and this class named in the message.
    switch (signature.hashCode())
    {
    default:
      throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/mailstore/LocalFolder$2" }));
    case 1353187652: 
    case -1968665286: 
    }
  }

  // Gives a hot-swapped implementation access to the superclass methods
  public static Object access$super(LocalFolder$2 instance, String methodName, Object... args)
  {
    try
    {
      Object result;
      // Cases that return nothing set result to null; hashCode and equals box their primitive
      // results.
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
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { methodName, Integer.valueOf(methodName.hashCode()), "com/dordalor/mail/mailstore/LocalFolder$2" }));
      }
      return result;
    }
    catch (Throwable undeclared)
    {
      // rethrow$ never returns, since it always throws; the throw here only lets the method end
      // without a return statement.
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
