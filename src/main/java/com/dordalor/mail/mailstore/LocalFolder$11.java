/*
 * Lists the messages of a folder newest first, leaving out rows marked empty and, unless
 * includeDeleted is set, rows marked deleted. doDbWork opens the folder read-write, builds the
 * SQL, and passes it with the folder id from access$100, the listener and the folder to
 * getMessages on the result of access$1200. While $change is set, the constructor and doDbWork
 * pass their work to it, and access$super reaches Object's methods. A MessagingException leaves as
 * LockableDatabase.WrappedException.
 */
package com.dordalor.mail.mailstore;

import android.database.sqlite.SQLiteDatabase;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.Folder;
import com.fsck.k9.mail.MessageRetrievalListener;
import com.fsck.k9.mail.MessagingException;

import java.util.List;

public class LocalFolder$11 implements LockableDatabase.DbCallback<List<LocalMessage>> {
    // Instant Run hook; when set, calls are redirected to the reloaded implementation.
    public static transient volatile IncrementalChange $change;
    /**
     * Folder whose messages are listed; it is also passed to getMessages.
     */
    public final LocalFolder this$0;
    /**
     * Listener passed unchanged to getMessages; this class never calls it itself.
     */
    public final MessageRetrievalListener val$listener;
    /**
     * When true, the deleted = 0 filter is left out of the WHERE clause.
     */
    public final boolean val$includeDeleted;

    /**
     * All three fields are set before any dispatch, so they keep the caller's values even if
     * $change replaces the arguments.
     */
    public LocalFolder$11(LocalFolder folder, MessageRetrievalListener messageRetrievalListener, boolean includeDeleted) {
        IncrementalChange incrementalChange = $change;
        this.this$0 = folder;
        this.val$listener = messageRetrievalListener;
        this.val$includeDeleted = includeDeleted;
        LocalFolder initFolder;
        MessageRetrievalListener initListener;
        if (incrementalChange != null) {
            // Slot 0 holds the array itself and slots 1 to 3 hold folder, listener and flag; all
            // three are read back after the call, so init$args can replace them.
            Object[] args = new Object[4];
            args[0] = args;
            args[1] = folder;
            args[2] = messageRetrievalListener;
            args[3] = new Boolean(includeDeleted);
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/mailstore/LocalFolder;Lcom/fsck/k9/mail/MessageRetrievalListener;Z)Ljava/lang/Object;", args);
            initFolder = (LocalFolder) args[1];
            initListener = (MessageRetrievalListener) args[2];
            includeDeleted = (Boolean) args[3];
        } else {
            initListener = messageRetrievalListener;
            initFolder = folder;
        }
        // The second dispatch runs the constructor body from $change with the possibly replaced
        // arguments, the flag boxed again.
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/dordalor/mail/mailstore/LocalFolder$11;Lcom/dordalor/mail/mailstore/LocalFolder;Lcom/fsck/k9/mail/MessageRetrievalListener;Z)V",
                    new Object[]{this, initFolder, initListener, new Boolean(includeDeleted)});
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<LocalMessage> doDbWork(SQLiteDatabase db) throws LockableDatabase.WrappedException, UnavailableStorageException {
        IncrementalChange incrementalChange = $change;
        // When $change is set, no query runs here and its list is returned.
        if (incrementalChange != null) {
            return (List<LocalMessage>) incrementalChange._access$dispatch("doDbWork.(Landroid/database/sqlite/SQLiteDatabase;)Ljava/util/List;", new Object[]{this, db});
        }
        try {
            // The folder is opened read-write before its id is read through access$100 as the
            // folder_id argument.
            this.this$0.open(Folder.OPEN_MODE_RW);
            // With includeDeleted false the condition reads "(empty IS NULL OR empty != 1) AND
            // deleted = 0 AND folder_id = ? ORDER BY date DESC", and with true the deleted test is
            // dropped; a NULL in empty counts as not empty, and GET_MESSAGES_COLS must end with
            // whitespace because "FROM" follows it directly.
            return LocalFolder.access$1200(this.this$0)
                    .getMessages(this.val$listener, this.this$0,
                            new StringBuilder().append("SELECT ").append(LocalStore.GET_MESSAGES_COLS)
                                    .append("FROM messages ").append("LEFT JOIN threads ON (threads.message_id = messages.id) ")
                                    .append("WHERE (empty IS NULL OR empty != 1) AND ")
                                    .append(this.val$includeDeleted ? "" : "deleted = 0 AND ").append("folder_id = ? ORDER BY date DESC")
                                    .toString(), new String[]{Long.toString(LocalFolder.access$100(this.this$0))});
        } catch (MessagingException e) {
            // Wrapping lets the checked exception pass through doDbWork's throws clause.
            throw new LockableDatabase.WrappedException(e);
        }
    }

    /**
     * Runs an Object method on this instance, chosen by the hash code of methodSignature; an
     * unknown hash throws InstantReloadException naming the signature, its hash and this class.
     */
    public static Object access$super(LocalFolder$11 instance, String methodSignature, Object... args) {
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
                            methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/dordalor/mail/mailstore/LocalFolder$11"));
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
