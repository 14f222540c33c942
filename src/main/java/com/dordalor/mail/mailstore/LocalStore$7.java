/*
 * Marks every stored message part as having no data location, as a database callback with no
 * result. doDbWork builds one ContentValues with data_location set to
 * LocalFolder.DATA_LOCATION_MISSING. It applies that to the message_parts table with no WHERE
 * clause, so every row changes in a single update. The outer LocalStore is held in this$0 but not
 * read by doDbWork. When the static $change hook is set, the constructor and doDbWork hand their
 * work to it, and the remaining members let that hook build instances and reach Object methods.
 */
package com.dordalor.mail.mailstore;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class LocalStore$7 implements LockableDatabase.DbCallback<Void> {
    /**
     * One hook for all instances, being static. Being volatile, it is visible to other threads as
     * soon as it is set.
     */
    public static transient volatile IncrementalChange $change;
    public final LocalStore this$0;

    public LocalStore$7(LocalStore localStore) {
        this.this$0 = localStore;
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = localStore;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/mailstore/LocalStore;)Ljava/lang/Object;", args);
            change._access$dispatch("init$body.(Lcom/dordalor/mail/mailstore/LocalStore$7;Lcom/dordalor/mail/mailstore/LocalStore;)V", new Object[]{this, localStore});
        }
    }

    @Override
    public Void doDbWork(SQLiteDatabase db) throws LockableDatabase.WrappedException {
        // The local copy keeps the check and the dispatch on the same hook value.
        IncrementalChange change = $change;
        if (change != null) {
            // Returns the hook's result, so the update below does not run.
            return (Void) change._access$dispatch("doDbWork.(Landroid/database/sqlite/SQLiteDatabase;)Ljava/lang/Void;", new Object[]{this, db});
        }
        ContentValues contentValues = new ContentValues();
        // Only this one column is written, and the other columns of each row keep their values.
        contentValues.put("data_location", LocalFolder.DATA_LOCATION_MISSING);
        // A null where clause and null arguments select every row of message_parts, including rows
        // already set to the missing value. An empty table changes nothing, and the row count
        // returned by update is discarded.
        db.update("message_parts", contentValues, null, null);
        // Void can only be null, so the callback signals completion by returning normally. Any
        // exception from update leaves the method as is.
        return null;
    }

    // Constructor used by the Instant Run runtime after a hot swap.
    LocalStore$7(Object[] args, InstantReloadException reloadException) {
        String signature = (String) args[0];
        // Only the two listed hashes are accepted, and any other signature throws with its text
        // and hash. Each accepted case must set the final this$0.
        switch (signature.hashCode()) {
            case -1968665286:
                this.this$0 = null;
                break;
            case -638732047:
                this.this$0 = (LocalStore) args[1];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/mailstore/LocalStore$7"));
        }
    }

    // Gives the Instant Run runtime access to the superclass methods.
    public static Object access$super(LocalStore$7 target, String name, Object... args) {
        try {
            Object result;
            // The hash of the requested name picks one super$ helper. Results are boxed or null,
            // so every case returns an Object.
            switch (name.hashCode()) {
                case -2128160755:
                    result = target.super$toString();
                    break;
                case -1600833221:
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
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/mailstore/LocalStore$7"));
            }
            return result;
        } catch (Throwable thrown) {
            // Any Throwable is passed on as is through rethrow$.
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

    /**
     * Like the other wait helpers, this needs the caller to hold this instance's monitor, or
     * Object.wait throws IllegalMonitorStateException.
     */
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
