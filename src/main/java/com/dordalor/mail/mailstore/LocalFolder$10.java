/*
 * Looks up one message by uid within a folder and returns it, filled from the messages table
 * joined with threads, or returns null when no row matches. doDbWork opens the folder read-write,
 * builds a LocalMessage from access$1200, the uid and the folder, and then queries with that
 * message's uid and the folder id from access$100. While $change is set, the constructor and
 * doDbWork pass their work to it, and access$super reaches Object's methods. A MessagingException
 * leaves as LockableDatabase.WrappedException.
 */
package com.dordalor.mail.mailstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.Folder;
import com.fsck.k9.mail.MessagingException;
import com.dordalor.mail.helper.Utility;

public class LocalFolder$10 implements LockableDatabase.DbCallback<LocalMessage> {
    // Instant Run hook; when set, calls are redirected to the reloaded implementation.
    public static transient volatile IncrementalChange $change;
    /**
     * Folder that is opened and that gives the id used to filter messages.
     */
    public final LocalFolder this$0;
    /**
     * Uid of the wanted message, given to the LocalMessage constructor and read back through
     * getUid for the query.
     */
    public final String val$uid;

    /**
     * Both fields are set before any dispatch, so they keep the caller's values even if $change
     * replaces the arguments in the array.
     */
    public LocalFolder$10(LocalFolder folder, String uid) {
        IncrementalChange incrementalChange = $change;
        this.this$0 = folder;
        this.val$uid = uid;
        LocalFolder initFolder;
        String initUid;
        if (incrementalChange != null) {
            // Slot 0 holds the array itself and slots 1 and 2 hold folder and uid; both are read
            // back after the call, so init$args can replace them.
            Object[] args = new Object[3];
            args[0] = args;
            args[1] = folder;
            args[2] = uid;
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/mailstore/LocalFolder;Ljava/lang/String;)Ljava/lang/Object;", args);
            initFolder = (LocalFolder) args[1];
            initUid = (String) args[2];
        } else {
            initUid = uid;
            initFolder = folder;
        }
        // The second dispatch runs the constructor body from $change with the possibly replaced
        // folder and uid.
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/dordalor/mail/mailstore/LocalFolder$10;Lcom/dordalor/mail/mailstore/LocalFolder;Ljava/lang/String;)V",
                    new Object[]{this, initFolder, initUid});
        }
    }

    @Override
    public LocalMessage doDbWork(SQLiteDatabase db) throws LockableDatabase.WrappedException, UnavailableStorageException {
        IncrementalChange incrementalChange = $change;
        // When $change is set, no database work happens here and its result is returned.
        if (incrementalChange != null) {
            return (LocalMessage) incrementalChange._access$dispatch("doDbWork.(Landroid/database/sqlite/SQLiteDatabase;)Lcom/dordalor/mail/mailstore/LocalMessage;", new Object[]{this, db});
        }
        try {
            // The folder is opened read-write before its id is read through access$100 for the
            // query. A MessagingException from open is wrapped below.
            this.this$0.open(Folder.OPEN_MODE_RW);
            // The message object is built before the query runs, so a miss still creates it but
            // returns null instead of it.
            LocalMessage message = new LocalMessage(LocalFolder.access$1200(this.this$0), this.val$uid, this.this$0);
            Cursor cursor = null;
            try {
                // GET_MESSAGES_COLS is joined directly to "FROM", so it must end with whitespace
                // for the SQL to parse; the LEFT JOIN keeps messages that have no thread row.
                cursor = db.rawQuery("SELECT " + LocalStore.GET_MESSAGES_COLS
                                + "FROM messages LEFT JOIN threads ON (threads.message_id = messages.id) WHERE uid = ? AND folder_id = ?",
                        new String[]{message.getUid(), Long.toString(LocalFolder.access$100(this.this$0))});
                // Only the first row is used; if more than one message in this folder has the same
                // uid, the rest are ignored.
                if (!cursor.moveToNext()) {
                    return null;
                }
                // The cursor is positioned on the matched row before the message fills its fields
                // from it.
                message.populateFromGetMessageCursor(cursor);
            } finally {
                // The inner finally closes the cursor on both the null return and the normal
                // return, and before the outer catch handles any MessagingException.
                Utility.closeQuietly(cursor);
            }
            return message;
        } catch (MessagingException e) {
            // Wrapping lets the checked exception pass through doDbWork's throws clause.
            throw new LockableDatabase.WrappedException(e);
        }
    }

    /**
     * Runs an Object method on this instance, chosen by the hash code of methodSignature; an
     * unknown hash throws InstantReloadException naming the signature, its hash and this class.
     */
    public static Object access$super(LocalFolder$10 instance, String methodSignature, Object... args) {
        try {
            Object result;
            switch (methodSignature.hashCode()) {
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
                            methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/dordalor/mail/mailstore/LocalFolder$10"));
            }
            return result;
        } catch (Throwable throwable) {
            // Any throwable, including checked ones from wait, finalize or clone, propagates
            // unwrapped.
            throw rethrow$(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ helper runs Object's own implementation so the dispatcher above can reach it.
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
