/*
 * Clears the local message store inside a database callback. doDbWork removes every row of threads
 * and then every messages row whose deleted column is 0, so rows marked deleted survive. It
 * returns null, the only value of Void. With $change set, the hook performs the call instead, and
 * the constructor also hands its argument to the hook.
 */
package com.dordalor.mail.mailstore;

import android.database.sqlite.SQLiteDatabase;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * DbCallback<Void> marks a callback that produces no result.
 */
public class LocalStore$3 implements LockableDatabase.DbCallback<Void> {
    public static transient volatile IncrementalChange $change;
    /**
     * Enclosing store, set by both constructors.
     */
    public LocalStore this$0;

    // Constructor chosen by name hash when a patched class replaces this one
    LocalStore$3(final Object[] args, final InstantReloadException reloadException) throws InstantReloadException {
        // args[0] is the signature; args[1], when present, is the enclosing store.
        final String signature = (String) args[0];
        // The first accepted hash leaves this$0 unset; the second copies it from args[1].
        switch (signature.hashCode()) {
            case -1968665286:
                break;
            case -200310155:
                this.this$0 = (LocalStore) args[1];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/mailstore/LocalStore$3"));
        }
    }

    public LocalStore$3(final LocalStore localStore) {
        final IncrementalChange incrementalChange = $change;
        // Assigned before the hook check, so the field is set even when a replacement body runs.
        this.this$0 = localStore;
        if (incrementalChange != null) {
            // Slot 0 is made to refer to the array itself, so init$args receives everything
            // through one reference.
            final Object[] args = { null, localStore };
            args[0] = args;
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/mailstore/LocalStore;)Ljava/lang/Object;", args);
            // The store is read back from args, so a value changed by init$args is what init$body
            // sees.
            incrementalChange._access$dispatch("init$body.(Lcom/dordalor/mail/mailstore/LocalStore$3;Lcom/dordalor/mail/mailstore/LocalStore;)V", new Object[]{this, args[1]});
        }
    }
    
    /**
     * Runs both deletes on the database passed in.
     */
    @Override
    public Void doDbWork(final SQLiteDatabase sqLiteDatabase) {
        final IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            return (Void) incrementalChange._access$dispatch("doDbWork.(Landroid/database/sqlite/SQLiteDatabase;)Ljava/lang/Void;", new Object[]{this, sqLiteDatabase});
        }
        // A null where clause deletes all rows; emptying threads first leaves no thread row
        // pointing at a message the next statement removes.
        sqLiteDatabase.delete("threads", null, null);
        // Only rows with deleted = 0 are removed; rows with any other value, or NULL, remain,
        // since NULL = 0 is not true in SQL.
        sqLiteDatabase.delete("messages", "deleted = 0", null);
        // Void has no instances, so null is the only possible result.
        return null;
    }

    /**
     * Calls one of Object's own methods on target, picked by the hash of name; void methods yield
     * null, and int and boolean results are boxed.
     */
    public static Object access$super(final LocalStore$3 target, final String name, final Object... args) {
        try {
            Object result;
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
                    // A name matching none of the cases is reported with its hash and this class's
                    // path.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/mailstore/LocalStore$3"));
            }
            return result;
        } catch (Throwable undeclared) {
            // Any throwable passes through rethrow$ unwrapped, since this method declares none.
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(final Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the checked exception escapes as
        // is.
        throw (T) thrown;
    }

    /**
     * The super$ helpers let access$super reach Object's implementations directly.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$wait(final long timeout, final int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$notify() {
        super.notify();
    }

    private void super$wait(final long timeout) throws InterruptedException {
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

    private boolean super$equals(final Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
