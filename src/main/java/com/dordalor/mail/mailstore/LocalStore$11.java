/*
 * Removes one queued command from the pending_commands table. doDbWork, run as a
 * LockableDatabase.DbCallback<Void>, deletes the rows whose id equals the value
 * LocalStore.PendingCommand.access$000 returns for the command given at construction. The
 * constructor and doDbWork divert to an Instant Run replacement by signature string when the
 * static $change is set. access$super serves that replacement's calls to this object's Object
 * methods.
 */
package com.dordalor.mail.mailstore;

import android.database.sqlite.SQLiteDatabase;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class LocalStore$11 implements LockableDatabase.DbCallback<Void> {
    /**
     * Null unless a replacement is installed; because it is static and volatile, one write
     * redirects every instance.
     */
    public static transient volatile IncrementalChange $change;
    public final LocalStore this$0;
    /**
     * The command whose id selects the row to delete; the id is read only when doDbWork runs, not
     * at construction.
     */
    public final LocalStore.PendingCommand val$command;

    public LocalStore$11(final LocalStore store, final LocalStore.PendingCommand command) {
        final IncrementalChange incrementalChange = LocalStore$11.$change;
        this.this$0 = store;
        this.val$command = command;
        // Both fields are set before this check, so the store and command are already in place
        // when init$body receives this object.
        if (incrementalChange != null) {
            // Instant Run hook: a hot-swapped class may take over construction
            final Object[] args = new Object[3];
            args[0] = args;
            args[1] = store;
            args[2] = command;
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/mailstore/LocalStore;Lcom/dordalor/mail/mailstore/LocalStore$PendingCommand;)Ljava/lang/Object;", args);
            incrementalChange._access$dispatch("init$body.(Lcom/dordalor/mail/mailstore/LocalStore$11;Lcom/dordalor/mail/mailstore/LocalStore;Lcom/dordalor/mail/mailstore/LocalStore$PendingCommand;)V", new Object[] { this, args[1], args[2] });
        }
    }
    
    /**
     * Reload entry: args[0] holds the signature, and args[1] and args[2] hold the store and
     * command; the signature is checked only after the public constructor has run.
     */
    LocalStore$11(final Object[] args, final InstantReloadException reloadException) {
        this((LocalStore)args[1], (LocalStore.PendingCommand)args[2]);
        final String signature = (String)args[0];
        // Two hashes are accepted; any other falls to default and throws InstantReloadException
        // carrying the signature, its hash and this class's path.
        switch (signature.hashCode()) {
            default: {
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, signature.hashCode(), "com/dordalor/mail/mailstore/LocalStore$11"));
            }
            case -724425080:
            case -1968665286: {
                break;
            }
        }
    }
    
    /**
     * Deletes through a parameterized where clause. For example, a command whose id is 42 binds
     * the string "42" to id = ?, which removes that row; if no row matches, nothing is removed and
     * no error is raised.
     */
    @Override
    public Void doDbWork(final SQLiteDatabase sqLiteDatabase) throws LockableDatabase.WrappedException {
        final IncrementalChange incrementalChange = LocalStore$11.$change;
        if (incrementalChange != null) {
            return (Void)incrementalChange._access$dispatch("doDbWork.(Landroid/database/sqlite/SQLiteDatabase;)Ljava/lang/Void;", new Object[] { this, sqLiteDatabase });
        }
        // whereArgs takes only strings, so the long id is written in decimal first.
        sqLiteDatabase.delete("pending_commands", "id = ?", new String[] { Long.toString(LocalStore.PendingCommand.access$000(this.val$command)) });
        return null;
    }

    /**
     * Invokes one of this object's inherited Object methods for a replacement, chosen by the
     * signature's hashCode; wait arguments arrive as Number and are unboxed, and hashCode and
     * equals results are boxed.
     */
    public static Object access$super(final LocalStore$11 instance, final String signature, final Object... args) {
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
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, signature.hashCode(), "com/dordalor/mail/mailstore/LocalStore$11"));
                }
            }
        } catch (final Throwable thrown) {
            // All throwables pass through rethrow$, so checked ones escape without being declared
            // or wrapped.
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(final Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op, so this throws the argument itself and never
        // completes normally.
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
