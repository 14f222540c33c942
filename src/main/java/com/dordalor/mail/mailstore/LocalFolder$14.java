/*
 * Destroys each message in a list inside one database callback and returns null. Messages are
 * destroyed in list order. The first MessagingException stops the loop, so later messages are not
 * touched, and it leaves wrapped in LockableDatabase.WrappedException. The constructor and
 * doDbWork defer to the static $change hook when one is set. access$super and the super$ helpers
 * let that hook call Object's own methods on an instance.
 */
package com.dordalor.mail.mailstore;

import android.database.sqlite.SQLiteDatabase;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.MessagingException;

import java.util.List;

/**
 * Declared as DbCallback<Void>, so a caller gets no value back, only normal completion or an
 * exception.
 */
public class LocalFolder$14 implements LockableDatabase.DbCallback<Void> {

    /**
     * While null the local code runs; otherwise the constructor and doDbWork forward to it.
     */
    public transient static volatile IncrementalChange $change;
    public final LocalFolder localFolder;
    /**
     * Raw list cast to List<Message> for the loop; an element of another type fails with
     * ClassCastException when it is reached.
     */
    public final List messages;

    /**
     * Fields are set from the arguments before any hook dispatch, so they keep the caller's
     * values.
     */
    public LocalFolder$14(LocalFolder folder, List messages) {
        IncrementalChange change = $change;
        this.localFolder = folder;
        this.messages = messages;
        if (change != null) {
            // Slot 0 holds the array itself and slots 1 and 2 the arguments, in the layout the
            // init$args dispatch receives.
            Object[] args = new Object[3];
            args[0] = args;
            args[1] = folder;
            args[2] = messages;
            change._access$dispatch(
                "init$args.([Ljava/lang/Object;Lcom/dordalor/mail/mailstore/LocalFolder;Ljava/util/List;)Ljava/lang/Object;"
                , args);
            // These reads after the dispatch change only the parameters passed on to init$body,
            // not the fields.
            folder = (LocalFolder) args[1];
            messages = (List) args[2];
        }
        if (change != null) {
            change._access$dispatch(
                "init$body.(Lcom/dordalor/mail/mailstore/LocalFolder$14;Lcom/dordalor/mail/mailstore/LocalFolder;Ljava/util/List;)V"
                , new Object[]{this, folder, messages});
        }
    }

    /**
     * An empty list runs no iterations and returns null straight away.
     */
    public Void doDbWork(final SQLiteDatabase db) throws LockableDatabase.WrappedException, UnavailableStorageException {
        IncrementalChange change = $change;
        if (change != null) {
            // With a hook set, its result is returned and no message is destroyed here.
            return (Void) change._access$dispatch(
                "doDbWork.(Landroid/database/sqlite/SQLiteDatabase;)Ljava/lang/Void;"
                , new Object[]{this, db});
        }
        
        for (Message message : (List<Message>) messages) {
            try {
                // Each message does its own removal; the loop itself adds no database calls.
                message.destroy();
            }
            catch (MessagingException e) {
                // Carries the checked MessagingException out through the callback's declared
                // exception type; messages destroyed earlier in the loop are not revisited.
                throw new LockableDatabase.WrappedException(e);
            }
        }
        return null;
    }

    /**
     * Builds an instance from an argument array whose slot 0 is a signature string; its hashCode
     * chooses the branch.
     */
    @SuppressWarnings("unused")
    LocalFolder$14(Object[] args, InstantReloadException unused) {
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -1968665286:
                // plain Object constructor
                this.localFolder = null;
                this.messages = null;
                break;
            // Takes folder and list from slots 1 and 2, in the same order as the public
            // constructor.
            case -803777850:
                this.localFolder = (LocalFolder) args[1];
                this.messages = (List) args[2];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find \'%s\' with hashcode %s in %s", signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/mailstore/LocalFolder$14"));
        }
    }

    /**
     * Matches methodName by hashCode and calls the matching super$ helper. int and boolean results
     * are boxed, void calls return null, and an unknown name throws InstantReloadException.
     */
    public static Object access$super(LocalFolder$14 instance, String methodName, Object... args) {
        try {
            Object result;
            switch (methodName.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    // Arguments arrive boxed, so Number converts them to the long and int this
                    // wait overload takes.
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
                    throw new InstantReloadException(String.format("String switch could not find \'%s\' with hashcode %s in %s", methodName, Integer.valueOf(methodName.hashCode()), "com/dordalor/mail/mailstore/LocalFolder$14"));
            }
            return result;
        } catch (Throwable thrown) {
            // Any throwable is passed on unchanged by rethrow$, which always throws, so this throw
            // statement is never reached.
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is not checked at run time, so the original throwable propagates as it is.
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls Object's own version of one method, so access$super can reach it on
     * an instance.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    private void super$finalize() throws Throwable {
        // finalize is protected on Object, so access$super reaches it through this private
        // wrapper.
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
        // Gives Object's identity hash for the instance.
        return super.hashCode();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        // Calls Object.clone directly; any CloneNotSupportedException passes through access$super
        // unchanged.
        return super.clone();
    }
}
