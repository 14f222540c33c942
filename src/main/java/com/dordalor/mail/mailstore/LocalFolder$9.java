/*
 * Looks up the uid string of one message by its row id, but only if the message belongs to the
 * captured LocalFolder. The folder is opened read-write first. A raw query on the messages table
 * then filters by both the captured id and the value from LocalFolder.access$100, and returns the
 * first uid found, or null if there is none. The constructor and doDbWork defer to the static
 * $change hook when it is set; the other members support only that hook.
 */
package com.dordalor.mail.mailstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.Folder;
import com.fsck.k9.mail.MessagingException;
import com.dordalor.mail.helper.Utility;

public class LocalFolder$9 implements LockableDatabase.DbCallback<String> {
    // Instant Run hook: when set, calls are routed to the reloaded implementation.
    public static transient volatile IncrementalChange $change;
    public final LocalFolder this$0;
    /**
     * A primitive, so the hook path has to box it into a Long and unbox it back.
     */
    public final long val$id;

    /**
     * The fields keep the caller's values. A set hook may replace args[1..2], which only changes
     * the locals passed to init$body.
     */
    public LocalFolder$9(LocalFolder localFolder, long id) {
        IncrementalChange change = $change;
        this.this$0 = localFolder;
        this.val$id = id;
        if (change != null) {
            Object[] args = new Object[3];
            args[0] = args;
            args[1] = localFolder;
            // The id is boxed because the hook only carries Object arrays. Below it is read back
            // through Number, so any numeric wrapper the hook puts in slot 2 is accepted.
            args[2] = new Long(id);
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/mailstore/LocalFolder;J)Ljava/lang/Object;", args);
            localFolder = (LocalFolder) args[1];
            id = ((Number) args[2]).longValue();
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/dordalor/mail/mailstore/LocalFolder$9;Lcom/dordalor/mail/mailstore/LocalFolder;J)V", new Object[]{this, localFolder, new Long(id)});
        }
    }

    /**
     * A MessagingException from open or from the query block is wrapped in
     * LockableDatabase.WrappedException. UnavailableStorageException is also declared.
     */
    @Override
    public String doDbWork(SQLiteDatabase db) throws LockableDatabase.WrappedException, UnavailableStorageException {
        IncrementalChange change = $change;
        if (change != null) {
            return (String) change._access$dispatch("doDbWork.(Landroid/database/sqlite/SQLiteDatabase;)Ljava/lang/String;", new Object[]{this, db});
        }
        try {
            this.this$0.open(Folder.OPEN_MODE_RW);
            Cursor cursor = null;
            try {
                // Both conditions must hold. For example, id 7 with a folder value of 3 binds as
                // "7" and "3", so a message 7 stored under another folder_id gives no row.
                cursor = db.rawQuery("SELECT uid FROM messages WHERE id = ? AND folder_id = ?", new String[]{Long.toString(this.val$id), Long.toString(LocalFolder.access$100(this.this$0))});
                // A fresh cursor sits before its first row, so moveToNext reads the first match;
                // any further rows are ignored.
                if (cursor.moveToNext()) {
                    return cursor.getString(0);
                }
                // A null result means no message with this id in this folder.
                return null;
            } finally {
                // Runs on both return paths and when reading the row throws.
                Utility.closeQuietly(cursor);
            }
        } catch (MessagingException e) {
            throw new LockableDatabase.WrappedException(e);
        }
    }

    /**
     * Constructor used by Instant Run; args[0] picks the signature to rebuild.
     */
    LocalFolder$9(Object[] args, InstantReloadException reloadException) {
        // The empty case sets the long field to 0L, since a primitive cannot be null. The other
        // case unboxes args[2] through Number.
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -1968665286:
                this.this$0 = null;
                this.val$id = 0L;
                break;
            case 1491274521:
                this.this$0 = (LocalFolder) args[1];
                this.val$id = ((Number) args[2]).longValue();
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/mailstore/LocalFolder$9"));
        }
    }

    /**
     * Invokes the Object implementation named by the signature's hash. Results are boxed, void
     * calls give null, and anything thrown is passed on unchanged through rethrow$.
     */
    public static Object access$super(LocalFolder$9 instance, String signature, Object... args) {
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
                            signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/mailstore/LocalFolder$9"));
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Through erasure the cast to T does nothing at runtime, so a checked Throwable is thrown
     * as-is without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each helper exposes one inherited Object method via super for access$super.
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
