/*
 * Removes one folder's messages and their thread rows inside a LockableDatabase callback. doDbWork
 * first lists the message_part_id of each message in the folder that is not marked empty and hands
 * each id to LocalFolder.access$1500. It then deletes the matching threads rows and finally the
 * messages rows, binding the same folderIdArg each time. When the static $change hook is set, the
 * constructor and doDbWork defer to it, and access$super lets that replacement call the Object
 * methods of an instance.
 */
package com.dordalor.mail.mailstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.MessagingException;

public class LocalFolder$19
  implements LockableDatabase.DbCallback<Void>
{
  /**
   * Static, so one hook covers every instance; volatile, so a hook set on one thread is seen by
   * calls on another.
   */
  public static transient volatile IncrementalChange $change;
  public LocalFolder localFolder;
  /**
   * Bound to the single ? in each of the three statements in doDbWork, so it carries the folder id
   * as a string.
   */
  public String[] folderIdArg;

  public LocalFolder$19(LocalFolder folder, String[] folderIdArg)
  {
    IncrementalChange incrementalChange = $change;
    localFolder = folder;
    this.folderIdArg = folderIdArg;
    if (incrementalChange != null)
    {
      // A patched class may replace the constructor arguments before its body runs
      Object[] args = new Object[3];
      args[0] = args;
      args[1] = folder;
      args[2] = folderIdArg;
      incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/mailstore/LocalFolder;[Ljava/lang/String;)Ljava/lang/Object;", args);
      folder = (LocalFolder) args[1];
      folderIdArg = (String[]) args[2];
      incrementalChange._access$dispatch("init$body.(Lcom/dordalor/mail/mailstore/LocalFolder$19;Lcom/dordalor/mail/mailstore/LocalFolder;[Ljava/lang/String;)V", new Object[]{this, folder, folderIdArg});
    }
  }

  @Override
  public Void doDbWork(SQLiteDatabase db)
    throws LockableDatabase.WrappedException
  {
    IncrementalChange incrementalChange = $change;
    // When a hook is set it runs in place of the body below, receiving this instance and db.
    if (incrementalChange != null)
      return (Void) incrementalChange._access$dispatch("doDbWork.(Landroid/database/sqlite/SQLiteDatabase;)Ljava/lang/Void;", new Object[]{this, db});
    try
    {
      // A row counts as not empty when empty is NULL or any value but 1; the IS NULL test is
      // needed because NULL != 1 is unknown in SQL and would drop such rows.
      Cursor cursor = db.query("messages", new String[]
        {
          "message_part_id"
      }, "folder_id = ? AND (empty IS NULL OR empty != 1)", folderIdArg, null, null, null);
      try
      {
        while (cursor.moveToNext())
        {
          long messagePartId = cursor.getLong(0);
          // Runs while the cursor is open; a MessagingException here stops the loop, the finally
          // block closes the cursor, and no delete runs.
          LocalFolder.access$1500(localFolder, messagePartId);
        }
      }
      finally
      {
        cursor.close();
      }
      // Threads go first because the subquery finds them through this folder's messages; after the
      // next line deletes those messages it would match nothing and the thread rows would stay.
      db.execSQL("DELETE FROM threads WHERE message_id IN (SELECT id FROM messages WHERE folder_id = ?)", folderIdArg);
      db.execSQL("DELETE FROM messages WHERE folder_id = ?", folderIdArg);
      return null;
    }
    catch (MessagingException e)
    {
      // doDbWork declares only WrappedException, so the checked MessagingException travels inside
      // it.
      throw new LockableDatabase.WrappedException(e);
    }
  }

  /**
   * Selects on the hash of the signature string in args[0]; a signature whose hash is not listed
   * throws InstantReloadException naming it, its hash and this class.
   */
  LocalFolder$19(Object[] args, InstantReloadException reloadException)
  {
    String signature = (String)args[0];
    switch (signature.hashCode())
    {
    default:
      throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/mailstore/LocalFolder$19" }));
    case -1356670011: 
    case -1968665286: 
    }
  }

  // Gives a hot-swapped implementation access to the superclass methods
  public static Object access$super(LocalFolder$19 instance, String methodName, Object... args)
  {
    try
    {
      Object result;
      // Picks the Object method by the hash of its name; parameters arrive boxed in args and
      // primitive results are boxed into result.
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
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { methodName, Integer.valueOf(methodName.hashCode()), "com/dordalor/mail/mailstore/LocalFolder$19" }));
      }
      return result;
    }
    catch (Throwable undeclared)
    {
      throw rethrow$(undeclared);
    }
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    // The cast to T is erased and never checked, so a checked exception passes through without
    // being declared.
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
