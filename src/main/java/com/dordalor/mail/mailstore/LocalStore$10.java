/*
 * Queues a pending command by inserting the ContentValues given at construction as one new row of
 * the pending_commands table, running as a LockableDatabase.DbCallback<Void> against the
 * SQLiteDatabase the caller supplies. The constructor and doDbWork first read the static $change,
 * and when Instant Run has installed a replacement they hand the call to it by signature string.
 * access$super gives that replacement this object's Object methods.
 */
package com.dordalor.mail.mailstore;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class LocalStore$10 implements LockableDatabase.DbCallback<Void> {
    /**
     * While this static volatile field is null, both the constructor and doDbWork run the code
     * written here.
     */
    public static transient volatile IncrementalChange $change;
    public final LocalStore this$0;
    /**
     * The column values for the new row; the same instance is passed to insert, so its contents
     * when doDbWork runs are what gets written.
     */
    public final ContentValues val$cv;

    public LocalStore$10(final LocalStore store, final ContentValues cv) {
        final IncrementalChange incrementalChange = LocalStore$10.$change;
        this.this$0 = store;
        this.val$cv = cv;
        if (incrementalChange != null) {
            // Instant Run hook: a hot-swapped class may take over construction
            final Object[] args = new Object[3];
            args[0] = args;
            args[1] = store;
            args[2] = cv;
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/mailstore/LocalStore;Landroid/content/ContentValues;)Ljava/lang/Object;", args);
            // init$body gets this object plus the store and values back out of the array that
            // init$args was given.
            incrementalChange._access$dispatch("init$body.(Lcom/dordalor/mail/mailstore/LocalStore$10;Lcom/dordalor/mail/mailstore/LocalStore;Landroid/content/ContentValues;)V", new Object[] { this, args[1], args[2] });
        }
    }
    
    LocalStore$10(final Object[] args, final InstantReloadException reloadException) {
        // args[1] and args[2] must be a LocalStore and a ContentValues; any other type fails the
        // cast with ClassCastException before the signature is examined.
        this((LocalStore)args[1], (ContentValues)args[2]);
        final String signature = (String)args[0];
        // The signature in args[0] must hash to one of the two listed cases; otherwise
        // InstantReloadException is thrown after the fields are already set.
        switch (signature.hashCode()) {
            default: {
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, signature.hashCode(), "com/dordalor/mail/mailstore/LocalStore$10"));
            }
            case 716576517:
            case -1968665286: {
                break;
            }
        }
    }
    
    /**
     * The Void result is always null, so a caller learns only that no exception was thrown.
     */
    @Override
    public Void doDbWork(final SQLiteDatabase sqLiteDatabase) throws LockableDatabase.WrappedException {
        final IncrementalChange incrementalChange = LocalStore$10.$change;
        if (incrementalChange != null) {
            return (Void)incrementalChange._access$dispatch("doDbWork.(Landroid/database/sqlite/SQLiteDatabase;)Ljava/lang/Void;", new Object[] { this, sqLiteDatabase });
        }
        // The second argument is the nullColumnHack: if cv is empty, the row is inserted with
        // command set to NULL, since SQL cannot insert a row with no columns.
        sqLiteDatabase.insert("pending_commands", "command", this.val$cv);
        return null;
    }

    /**
     * Dispatches a replacement's calls to Object methods: the hashCode of the signature picks one
     * super$ wrapper, and an unknown hash throws InstantReloadException.
     */
    public static Object access$super(final LocalStore$10 instance, final String signature, final Object... args) {
        try {
            switch (signature.hashCode()) {
                case -2128160755: {
                    return instance.super$toString();
                }
                case -1600833221: {
                    instance.super$wait(((Number)args[0]).longValue(), ((Number)args[1]).intValue());
                    return null;
                }
                case -1554832987: {
                    instance.super$finalize();
                    return null;
                }
                case -1166127280: {
                    instance.super$notify();
                    return null;
                }
                case -1021472056: {
                    instance.super$wait(((Number)args[0]).longValue());
                    return null;
                }
                case -712101345: {
                    instance.super$notifyAll();
                    return null;
                }
                case 201261558: {
                    return instance.super$getClass();
                }
                case 244142972: {
                    instance.super$wait();
                    return null;
                }
                case 1403628309: {
                    return new Integer(instance.super$hashCode());
                }
                case 1814730534: {
                    return new Boolean(instance.super$equals(args[0]));
                }
                case 2025021518: {
                    return instance.super$clone();
                }
                default: {
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, signature.hashCode(), "com/dordalor/mail/mailstore/LocalStore$10"));
                }
            }
        } catch (final Throwable thrown) {
            // Whatever the chosen wrapper throws, including InterruptedException from wait or the
            // InstantReloadException from the default case, propagates as the same object.
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(final Throwable thrown) throws T {
        // Because T is erased, this cast checks nothing and the original throwable is thrown; no
        // RuntimeException is ever returned.
        throw (T)thrown;
    }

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
