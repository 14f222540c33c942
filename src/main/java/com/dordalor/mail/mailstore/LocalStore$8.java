/*
 * Applies one set of column values to every row of the folders table as a database callback with
 * no result. The constructor stores the outer LocalStore and the caller's ContentValues. doDbWork
 * later passes those values to a single update with no WHERE clause. The values are read only when
 * doDbWork runs, so what gets written is the object's content at that moment. A non-null static
 * $change hook takes over the constructor and doDbWork, and the other members let that hook build
 * instances and call Object methods.
 */
package com.dordalor.mail.mailstore;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class LocalStore$8 implements LockableDatabase.DbCallback<Void> {
    public static transient volatile IncrementalChange $change;
    public final LocalStore this$0;
    /**
     * The caller's ContentValues itself, not a copy. Only the columns it holds are written, and
     * any change made to it before doDbWork runs is what gets applied.
     */
    public final ContentValues val$cv;

    public LocalStore$8(LocalStore localStore, ContentValues contentValues) {
        this.this$0 = localStore;
        this.val$cv = contentValues;
        // Read once, so the check and both dispatch calls use the same hook.
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[3];
            args[0] = args;
            args[1] = localStore;
            args[2] = contentValues;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/mailstore/LocalStore;Landroid/content/ContentValues;)Ljava/lang/Object;", args);
            change._access$dispatch("init$body.(Lcom/dordalor/mail/mailstore/LocalStore$8;Lcom/dordalor/mail/mailstore/LocalStore;Landroid/content/ContentValues;)V", new Object[]{this, localStore, contentValues});
        }
    }

    @Override
    public Void doDbWork(SQLiteDatabase db) throws LockableDatabase.WrappedException {
        IncrementalChange change = $change;
        if (change != null) {
            // The hook's result replaces the body, and no update happens on this path.
            return (Void) change._access$dispatch("doDbWork.(Landroid/database/sqlite/SQLiteDatabase;)Ljava/lang/Void;", new Object[]{this, db});
        }
        // A null where clause and null arguments update every folder row, so each folder ends up
        // with the same values for these columns. The affected row count is discarded.
        db.update("folders", this.val$cv, null, null);
        return null;
    }

    // Constructor used by the Instant Run runtime after a hot swap.
    LocalStore$8(Object[] args, InstantReloadException reloadException) {
        String signature = (String) args[0];
        // Two signature hashes are accepted, and each one sets both final fields. Any other
        // signature throws with its text and hash.
        switch (signature.hashCode()) {
            case -1968665286:
                this.this$0 = null;
                this.val$cv = null;
                break;
            case -1886548180:
                this.this$0 = (LocalStore) args[1];
                this.val$cv = (ContentValues) args[2];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/mailstore/LocalStore$8"));
        }
    }

    // Gives the Instant Run runtime access to the superclass methods.
    public static Object access$super(LocalStore$8 target, String name, Object... args) {
        try {
            Object result;
            // The method-name hash picks the super$ helper. Void calls yield null, and int or
            // boolean results are boxed.
            switch (name.hashCode()) {
                case -2128160755:
                    result = target.super$toString();
                    break;
                case -1600833221:
                    // Numeric arguments are unboxed through Number, so any boxed numeric type is
                    // accepted.
                    target.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    target.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    target.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    target.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    target.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = target.super$getClass();
                    break;
                case 244142972:
                    target.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    result = new Integer(target.super$hashCode());
                    break;
                case 1814730534:
                    result = new Boolean(target.super$equals(args[0]));
                    break;
                case 2025021518:
                    result = target.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/mailstore/LocalStore$8"));
            }
            return result;
        } catch (Throwable thrown) {
            // Passes any Throwable on unchanged, checked exceptions included.
            throw rethrow$(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    /**
     * Runs Object.finalize, whose own body does nothing.
     */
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

    /**
     * Object.clone is protected, and this helper gives access$super a way to call it on the
     * target.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
