/*
 * Counts the rows of the folders table as a database callback that LockableDatabase runs with an
 * SQLiteDatabase. The outer LocalStore is kept in this$0, and doDbWork runs one COUNT query and
 * returns the number boxed as an Integer. Each public entry point first checks the static $change
 * hook. When the hook is set, the entry point hands the call to it and returns that result instead
 * of running its own body. The remaining members let that hook build instances and reach the
 * Object methods of this class.
 */
package com.dordalor.mail.mailstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.mail.helper.Utility;

/**
 * Count over all folders.
 */
public class LocalStore$5 implements LockableDatabase.DbCallback<Integer> {
    /**
     * Replacement hook shared by all instances. It is volatile, so a value set on one thread is
     * seen by the next call on any thread. While it is null, the bodies below run as written.
     */
    public static transient volatile IncrementalChange $change;
    /**
     * Enclosing store. doDbWork does not read it, but every constructor must still assign it
     * because it is final.
     */
    public final LocalStore this$0;

    public LocalStore$5(LocalStore localStore) {
        this.this$0 = localStore;
        // The field is copied to a local once, so the null check and the dispatch use the same
        // value even if another thread changes the field in between.
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = localStore;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/mailstore/LocalStore;)Ljava/lang/Object;", args);
            change._access$dispatch("init$body.(Lcom/dordalor/mail/mailstore/LocalStore$5;Lcom/dordalor/mail/mailstore/LocalStore;)V", new Object[]{this, localStore});
        }
    }

    @Override
    public Integer doDbWork(SQLiteDatabase db) {
        IncrementalChange change = $change;
        if (change != null) {
            // When the hook is set, its result is cast to Integer and returned, and the query
            // below never runs.
            return (Integer) change._access$dispatch("doDbWork.(Landroid/database/sqlite/SQLiteDatabase;)Ljava/lang/Integer;", new Object[]{this, db});
        }
        Cursor cursor = null;
        try {
            // COUNT(*) with no WHERE or GROUP BY always yields exactly one row. An empty table
            // therefore gives a single row holding 0 rather than no rows.
            cursor = db.rawQuery("SELECT COUNT(*) FROM folders", null);
            // The return value is not checked because that single row always exists. Column 0 then
            // holds the count, so three folder rows give 3.
            cursor.moveToFirst();
            return Integer.valueOf(cursor.getInt(0));
        } finally {
            // This runs on both the normal return and any exception from rawQuery or getInt. The
            // cursor is still null if rawQuery itself threw.
            Utility.closeQuietly(cursor);
        }
    }

    // Constructor used by the Instant Run runtime after a hot swap.
    LocalStore$5(Object[] args, InstantReloadException reloadException) {
        String signature = (String) args[0];
        // The field setup is chosen by the hash of the signature string in args[0]. Only the two
        // listed hashes are handled, and any other signature throws InstantReloadException naming
        // the signature, its hash and this class.
        switch (signature.hashCode()) {
            case -1968665286:
                // this$0 is final, so every accepted branch must assign it, here to null.
                this.this$0 = null;
                break;
            case 1727962547:
                this.this$0 = (LocalStore) args[1];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/mailstore/LocalStore$5"));
        }
    }

    // Gives the Instant Run runtime access to the superclass methods.
    public static Object access$super(LocalStore$5 target, String name, Object... args) {
        try {
            Object result;
            // The hash of the requested method name selects the matching super$ helper. Helpers
            // with no result report null, and int or boolean results are boxed, so every case
            // yields an Object.
            switch (name.hashCode()) {
                case -2128160755:
                    result = target.super$toString();
                    break;
                case -1600833221:
                    // Arguments arrive as Objects, so they are unboxed through Number, which
                    // accepts any boxed numeric type.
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
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/mailstore/LocalStore$5"));
            }
            return result;
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves unchanged through rethrow$, so an
            // InterruptedException from wait reaches the caller without being wrapped.
            throw rethrow$(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls the Object implementation directly, skipping any override. This
     * lets the static access$super reach that implementation through a target instance.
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
