/*
 * Runs one database callback that opens the captured LocalFolder for read-write and, when the
 * captured FetchProfile includes message bodies, passes each captured message with the open
 * SQLiteDatabase to LocalFolder.access$1000. The outer folder, the profile and the list are fixed
 * at construction. The constructor and doDbWork first check the static $change hook, and when it
 * is set they forward the whole call to it instead of running the local body. The rebuilding
 * constructor, access$super and rethrow$ serve only that hook.
 */
package com.dordalor.mail.mailstore;

import android.database.sqlite.SQLiteDatabase;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.FetchProfile;
import com.fsck.k9.mail.Folder;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.MessagingException;

import java.util.List;

public class LocalFolder$7 implements LockableDatabase.DbCallback<Void> {
    // Instant Run hook: when set, calls are routed to the reloaded implementation.
    public static transient volatile IncrementalChange $change;
    public final LocalFolder this$0;
    public final FetchProfile val$fp;
    public final List val$messages;

    /**
     * The fields are set from the caller's arguments before any hook runs. When init$args rewrites
     * args[1..3], only the locals passed on to init$body change; this constructor does not
     * reassign the fields.
     */
    public LocalFolder$7(LocalFolder localFolder, FetchProfile fetchProfile, List messages) {
        // $change is read once into a local so that both dispatches below use the same hook, even
        // if the volatile field is swapped in between.
        IncrementalChange change = $change;
        this.this$0 = localFolder;
        this.val$fp = fetchProfile;
        this.val$messages = messages;
        if (change != null) {
            Object[] args = new Object[4];
            // Slot 0 holds the array itself. Slots 1 to 3 carry the arguments in declaration
            // order, for the hook to read and possibly replace.
            args[0] = args;
            args[1] = localFolder;
            args[2] = fetchProfile;
            args[3] = messages;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/mailstore/LocalFolder;Lcom/fsck/k9/mail/FetchProfile;Ljava/util/List;)Ljava/lang/Object;", args);
            localFolder = (LocalFolder) args[1];
            fetchProfile = (FetchProfile) args[2];
            messages = (List) args[3];
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/dordalor/mail/mailstore/LocalFolder$7;Lcom/dordalor/mail/mailstore/LocalFolder;Lcom/fsck/k9/mail/FetchProfile;Ljava/util/List;)V", new Object[]{this, localFolder, fetchProfile, messages});
        }
    }

    /**
     * The folder is opened even when no body is requested. A MessagingException from the try block
     * is wrapped in LockableDatabase.WrappedException. The method always returns null, as the Void
     * type requires.
     */
    @Override
    public Void doDbWork(SQLiteDatabase db) throws LockableDatabase.WrappedException {
        IncrementalChange change = $change;
        if (change != null) {
            return (Void) change._access$dispatch("doDbWork.(Landroid/database/sqlite/SQLiteDatabase;)Ljava/lang/Void;", new Object[]{this, db});
        }
        try {
            this.this$0.open(Folder.OPEN_MODE_RW);
            // Without the BODY item the loop is skipped, so the call only opens the folder. An
            // empty list likewise does nothing after open.
            if (this.val$fp.contains(FetchProfile.Item.BODY)) {
                // Each element is cast to LocalMessage. A list holding any other Message type
                // stops with ClassCastException at that element, after the earlier ones were
                // already passed on.
                for (Message message : (List<Message>) this.val$messages) {
                    LocalFolder.access$1000(this.this$0, db, (LocalMessage) message);
                }
            }
            return null;
        } catch (MessagingException e) {
            throw new LockableDatabase.WrappedException(e);
        }
    }

    /**
     * Constructor used by Instant Run; args[0] names which constructor signature is being rebuilt.
     */
    LocalFolder$7(Object[] args, InstantReloadException reloadException) {
        // The signature's hash code selects the case. One known case leaves all three final fields
        // null; the other copies them from args[1..3]. Any other signature throws
        // InstantReloadException.
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -1968665286:
                this.this$0 = null;
                this.val$fp = null;
                this.val$messages = null;
                break;
            case 1698294487:
                this.this$0 = (LocalFolder) args[1];
                this.val$fp = (FetchProfile) args[2];
                this.val$messages = (List) args[3];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/mailstore/LocalFolder$7"));
        }
    }

    /**
     * Lets the hook call the Object implementations on this instance by signature. Results are
     * boxed and void calls yield null. The wait arguments are unboxed through Number, so any
     * numeric wrapper works. Any Throwable leaves unchanged through rethrow$.
     */
    public static Object access$super(LocalFolder$7 instance, String signature, Object... args) {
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
                            signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/mailstore/LocalFolder$7"));
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable is rethrown without wrapping,
     * checked or not. The RuntimeException return type lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ helper reaches one Object method through super, so access$super can invoke the
     * inherited behaviour.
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
