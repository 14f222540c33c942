/*
 * Reads the stored header blob of one message part and hands it, with the captured LocalMessage,
 * to LocalFolder.access$1100. The callback looks up the message_parts row whose id equals the
 * message's part id and reads only the header column. When no row matches, it does nothing. The
 * constructor and doDbWork defer to the static $change hook whenever it is set; the remaining
 * members exist only for that hook.
 */
package com.dordalor.mail.mailstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.MessagingException;
import com.dordalor.mail.helper.Utility;

public class LocalFolder$8 implements LockableDatabase.DbCallback<Void> {
    // Instant Run hook: when set, calls are routed to the reloaded implementation.
    public static transient volatile IncrementalChange $change;
    public final LocalFolder this$0;
    public final LocalMessage val$message;

    /**
     * The fields keep the caller's arguments. A set hook may rewrite args[1..2], and only the
     * locals it rewrites reach init$body.
     */
    public LocalFolder$8(LocalFolder localFolder, LocalMessage message) {
        IncrementalChange change = $change;
        this.this$0 = localFolder;
        this.val$message = message;
        if (change != null) {
            // Slot 0 is the array itself; slots 1 and 2 carry the folder and the message for the
            // hook to read or replace.
            Object[] args = new Object[3];
            args[0] = args;
            args[1] = localFolder;
            args[2] = message;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/mailstore/LocalFolder;Lcom/dordalor/mail/mailstore/LocalMessage;)Ljava/lang/Object;", args);
            localFolder = (LocalFolder) args[1];
            message = (LocalMessage) args[2];
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/dordalor/mail/mailstore/LocalFolder$8;Lcom/dordalor/mail/mailstore/LocalFolder;Lcom/dordalor/mail/mailstore/LocalMessage;)V", new Object[]{this, localFolder, message});
        }
    }

    /**
     * Unlike the callbacks that open the folder first, this one does not call open. It does not
     * wrap MessagingException either; that exception is declared and propagates to the caller. The
     * method returns null in every case.
     */
    @Override
    public Void doDbWork(SQLiteDatabase db) throws LockableDatabase.WrappedException, MessagingException {
        IncrementalChange change = $change;
        if (change != null) {
            return (Void) change._access$dispatch("doDbWork.(Landroid/database/sqlite/SQLiteDatabase;)Ljava/lang/Void;", new Object[]{this, db});
        }
        // The part id is bound as a decimal string for the single placeholder; for example, part
        // id 42 binds as "42". Only one column is selected, so the blob is read at index 0.
        Cursor cursor = db.query("message_parts", new String[]{"header"}, "id = ?", new String[]{Long.toString(this.val$message.getMessagePartId())}, null, null, null);
        try {
            // moveToFirst returns false on an empty result, which is how a missing part is skipped
            // without error. If several rows matched, only the first is used.
            if (cursor.moveToFirst()) {
                LocalFolder.access$1100(this.this$0, this.val$message, cursor.getBlob(0));
            }
        } finally {
            // Runs in finally, so the cursor is closed whether access$1100 returns or throws.
            Utility.closeQuietly(cursor);
        }
        return null;
    }

    /**
     * Constructor used by Instant Run; args[0] picks which signature's arguments to copy.
     */
    LocalFolder$8(Object[] args, InstantReloadException reloadException) {
        // The signature's hash code picks the case. One case leaves both fields null and the other
        // copies args[1] and args[2]. An unknown signature throws InstantReloadException, naming
        // this class.
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -1968665286:
                this.this$0 = null;
                this.val$message = null;
                break;
            case 859463958:
                this.this$0 = (LocalFolder) args[1];
                this.val$message = (LocalMessage) args[2];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/mailstore/LocalFolder$8"));
        }
    }

    /**
     * Maps a signature to the matching Object method on this instance. Results are boxed, void
     * calls return null, and every Throwable is rethrown unchanged.
     */
    public static Object access$super(LocalFolder$8 instance, String signature, Object... args) {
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
                            signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/mailstore/LocalFolder$8"));
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Erasure makes the cast to T a no-op, so checked exceptions pass through access$super
     * undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each helper calls the Object implementation through super, for access$super to reach.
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
