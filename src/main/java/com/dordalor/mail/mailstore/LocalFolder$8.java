package com.dordalor.mail.mailstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.MessagingException;
import com.dordalor.mail.helper.Utility;

/**
 * Database callback that reads the stored header blob for one message's part and hands it to the
 * enclosing folder.
 */
public class LocalFolder$8 implements LockableDatabase.DbCallback<Void> {
    // Instant Run hook: when set, calls are routed to the reloaded implementation.
    public static transient volatile IncrementalChange $change;
    public final LocalFolder this$0;
    public final LocalMessage val$message;

    /**
     * Fields are assigned before the Instant Run hook, so they hold values even when the reloaded
     * constructor runs.
     */
    public LocalFolder$8(LocalFolder localFolder, LocalMessage message) {
        IncrementalChange change = $change;
        this.this$0 = localFolder;
        this.val$message = message;
        if (change != null) {
            Object[] objArr = new Object[3];
            // Slot 0 refers to the array so the reloaded init can write new arguments into the
            // other slots.
            objArr[0] = objArr;
            objArr[1] = localFolder;
            objArr[2] = message;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/mailstore/LocalFolder;Lcom/dordalor/mail/mailstore/LocalMessage;)Ljava/lang/Object;", objArr);
            localFolder = (LocalFolder) objArr[1];
            message = (LocalMessage) objArr[2];
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/dordalor/mail/mailstore/LocalFolder$8;Lcom/dordalor/mail/mailstore/LocalFolder;Lcom/dordalor/mail/mailstore/LocalMessage;)V", new Object[]{this, localFolder, message});
        }
    }

    @Override
    public Void doDbWork(SQLiteDatabase db) throws LockableDatabase.WrappedException, MessagingException {
        IncrementalChange change = $change;
        if (change != null) {
            return (Void) change._access$dispatch("doDbWork.(Landroid/database/sqlite/SQLiteDatabase;)Ljava/lang/Void;", new Object[]{this, db});
        }
        // The lookup key is the message part id, not the message id; only the header column is
        // read.
        Cursor cursor = db.query("message_parts", new String[]{"header"}, "id = ?", new String[]{Long.toString(this.val$message.getMessagePartId())}, null, null, null);
        try {
            // When no row matches, nothing is applied and the callback still returns null.
            if (cursor.moveToFirst()) {
                // Only the first row is used; the id condition is expected to match at most one
                // row.
                LocalFolder.access$1100(this.this$0, this.val$message, cursor.getBlob(0));
            }
        } finally {
            // The cursor is closed on every path, including when applying the header throws.
            Utility.closeQuietly(cursor);
        }
        return null;
    }

    /**
     * Constructor used by Instant Run; os[0] picks which signature's arguments to copy.
     */
    LocalFolder$8(Object[] os, InstantReloadException e) {
        String s = (String) os[0];
        switch (s.hashCode()) {
            case -1968665286:
                // This branch leaves both captured fields null.
                this.this$0 = null;
                this.val$message = null;
                break;
            case 859463958:
                this.this$0 = (LocalFolder) os[1];
                this.val$message = (LocalMessage) os[2];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/mailstore/LocalFolder$8"));
        }
    }

    /**
     * Forwards Object method calls from reloaded code onto this instance, selected by the hash of
     * the signature string.
     */
    public static Object access$super(LocalFolder$8 o, String s, Object... os) {
        try {
            Object result;
            switch (s.hashCode()) {
                case -2128160755:
                    result = o.super$toString();
                    break;
                case -1600833221:
                    o.super$wait(((Number) os[0]).longValue(), ((Number) os[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    o.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    o.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    o.super$wait(((Number) os[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    o.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = o.super$getClass();
                    break;
                case 244142972:
                    o.super$wait();
                    result = null;
                    break;
                case 1403628309: {
                    int hashCode = o.super$hashCode();
                    // Primitive results are boxed for the Object return type.
                    result = new Integer(hashCode);
                    break;
                }
                case 1814730534: {
                    boolean equals = o.super$equals(os[0]);
                    result = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    result = o.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/mailstore/LocalFolder$8"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Rethrows any throwable as is, without wrapping.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked generic cast lets a checked exception escape undeclared; this never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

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
