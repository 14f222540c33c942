/*
 * Reads every row of the pending_commands table into a list of PendingCommand objects, as a
 * database callback that receives a SQLiteDatabase from LockableDatabase. doDbWork runs the query
 * and parses the rows. Each entry point first checks the shared static $change field and, when a
 * patch is loaded, hands the call to that patch instead. The reload constructor, initFromArgs,
 * access$super and the super$ methods let such a patch build this object and reach its inherited
 * Object methods.
 */
package com.dordalor.mail.mailstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.mail.helper.Utility;

import java.util.ArrayList;
import java.util.List;

public class LocalStore$9 implements LockableDatabase.DbCallback<List<LocalStore.PendingCommand>> {

    // Instant Run hook; non-null once a patched implementation has been loaded.
    public static transient volatile IncrementalChange $change;
    /**
     * Owning store. When the object is built through the reload constructor, it holds whatever
     * initFromArgs returns, which may be null.
     */
    public final LocalStore this$0;

    public LocalStore$9(LocalStore localStore) {
        this.this$0 = localStore;
        initDefault(localStore);
    }

    private void initDefault(LocalStore localStore) {
        // $change is read once into a local, so both dispatches below see the same patch even if
        // the volatile field changes meanwhile.
        IncrementalChange change = $change;
        LocalStore dispatchedStore;
        if (change != null) {
            Object[] initArgs = new Object[2];
            initArgs[0] = initArgs;
            initArgs[1] = localStore;
            Object[] constructorArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/mailstore/LocalStore;)Ljava/lang/Object;",
                    initArgs);
            // The store is read back from the array after init$args, so a patch can replace it
            // before init$body receives it.
            dispatchedStore = (LocalStore) initArgs[1];
            // The value that initFromArgs returns is dropped here, so this$0 keeps the store set
            // by the constructor.
            initFromArgs(constructorArgs, null);
        } else {
            dispatchedStore = localStore;
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/dordalor/mail/mailstore/LocalStore$9;Lcom/dordalor/mail/mailstore/LocalStore;)V",
                    new Object[]{this, dispatchedStore});
        }
    }

    @Override
    public List<LocalStore.PendingCommand> doDbWork(SQLiteDatabase db) throws LockableDatabase.WrappedException {
        IncrementalChange change = $change;
        if (change != null) {
            // With a patch loaded, the query is skipped entirely and the patch's list is returned
            // as is.
            return (List) change._access$dispatch("doDbWork.(Landroid/database/sqlite/SQLiteDatabase;)Ljava/util/List;", new Object[]{this, db});
        }
        Cursor cursor = null;
        try {
            // The projection fixes the column indexes read below: 0 is id, 1 is command and 2 is
            // arguments. Rows come back smallest id first, and the list keeps that order.
            cursor = db.query("pending_commands", new String[]{"id", "command", "arguments"}, null, null, null, null, "id ASC");
            // An empty table yields an empty list, not null.
            List<LocalStore.PendingCommand> commands = new ArrayList();
            while (cursor.moveToNext()) {
                LocalStore.PendingCommand command = new LocalStore.PendingCommand();
                LocalStore.PendingCommand.access$002(command, cursor.getLong(0));
                command.command = cursor.getString(1);
                // The arguments column holds a comma-separated list. String.split drops trailing
                // empty pieces, so "a,b," gives two arguments, while an empty string gives one
                // empty argument.
                command.arguments = cursor.getString(2).split(",");
                for (int i = 0; i < command.arguments.length; i++) {
                    // Decoding happens after the split and writes back into the same array, so
                    // each element is decoded exactly once.
                    command.arguments[i] = Utility.fastUrlDecode(command.arguments[i]);
                }
                commands.add(command);
            }
            return commands;
        } finally {
            // Runs whether the loop ends or throws, including when query itself threw and cursor
            // is still null.
            Utility.closeQuietly(cursor);
        }
    }

    LocalStore$9(Object[] constructorArgs, InstantReloadException reloadException) {
        // initDefault is not called here directly; it runs only if the signature leads
        // initFromArgs to it.
        this.this$0 = initFromArgs(constructorArgs, reloadException);
    }

    // Picks the constructor named by the signature in constructorArgs[0].
    private LocalStore initFromArgs(Object[] constructorArgs, InstantReloadException reloadException) {
        String signature = (String) constructorArgs[0];
        // Cases match on the signature's hash code. One signature leaves this$0 null, the other
        // runs initDefault and keeps the given store, and any other throws InstantReloadException.
        switch (signature.hashCode()) {
            case -1968665286:
                return null;
            case 1289540655:
                LocalStore localStore = (LocalStore) constructorArgs[1];
                initDefault(localStore);
                return localStore;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/mailstore/LocalStore$9"));
        }
    }

    // Lets a patched implementation call this class's inherited Object methods.
    public static Object access$super(LocalStore$9 instance, String signature, Object... args) {
        try {
            Object result;
            // Each case routes to one super$ method. The void methods yield null, and int and
            // boolean results are boxed.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    // The arguments arrive boxed as any Number, so longValue and intValue accept
                    // an Integer or a Long alike.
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
                case 1403628309:
                    {
                        int hashCode = instance.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                // An unknown signature throws InstantReloadException, which the catch below passes
                // through unchanged.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/mailstore/LocalStore$9"));
            }
            return result;
        } catch (Throwable thrown) {
            // rethrow$ never returns; the throw keyword only gives this path no way to reach the
            // end. Checked exceptions such as InterruptedException leave this method without being
            // wrapped.
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it cannot fail and the original throwable is
        // thrown as is.
        throw (T) thrown;
    }

    /**
     * Each super$ method calls Object's own implementation, so the static access$super can reach
     * it through an instance.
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

    /**
     * Object.clone throws CloneNotSupportedException unless the class implements Cloneable.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
