/*
 * Loads a folder's row from the folders table, then either opens the folder from that row or
 * creates and opens it, as a callback that runs against an SQLiteDatabase. The row is looked up by
 * name when LocalFolder.access$000 returns non-null, and otherwise by the id from access$100.
 * While the static $change is set, the constructor and doDbWork pass their work to it, and
 * access$super lets it reach Object's own methods on an instance. A MessagingException leaves as
 * LockableDatabase.WrappedException, and the cursor is closed in a finally block.
 */
package com.dordalor.mail.mailstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.Folder;
import com.fsck.k9.mail.MessagingException;
import com.dordalor.mail.helper.Utility;

/**
 * Captures the outer folder and the open mode so the database work can use them later, when the
 * callback runs.
 */
public class LocalFolder$1 implements LockableDatabase.DbCallback<Void> {
    // Instant Run hook; when set, calls are redirected to the reloaded implementation.
    public static transient volatile IncrementalChange $change;
    /**
     * Folder whose row is read and which is then created or opened; all of doDbWork's effects go
     * through it.
     */
    public final LocalFolder this$0;
    /**
     * Open mode, used only on the create path; when a usable row is found, open(cursor) is called
     * instead and this value is ignored.
     */
    public final int val$mode;

    /**
     * Both fields are assigned before any dispatch, so they keep the caller's arguments even if
     * $change changes the values in the args array.
     */
    public LocalFolder$1(LocalFolder folder, int mode) {
        IncrementalChange incrementalChange = $change;
        this.this$0 = folder;
        this.val$mode = mode;
        LocalFolder initFolder;
        if (incrementalChange != null) {
            // Slot 0 holds the array itself and slots 1 and 2 hold the arguments; both arguments
            // are read back after the call, so init$args can replace them.
            Object[] args = new Object[3];
            args[0] = args;
            args[1] = folder;
            args[2] = new Integer(mode);
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/mailstore/LocalFolder;I)Ljava/lang/Object;", args);
            initFolder = (LocalFolder) args[1];
            mode = ((Number) args[2]).intValue();
        } else {
            initFolder = folder;
        }
        // A second dispatch runs the constructor body from $change, using the possibly replaced
        // folder and mode.
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/dordalor/mail/mailstore/LocalFolder$1;Lcom/dordalor/mail/mailstore/LocalFolder;I)V",
                    new Object[]{this, initFolder, new Integer(mode)});
        }
    }

    @Override
    public Void doDbWork(SQLiteDatabase db) throws LockableDatabase.WrappedException {
        IncrementalChange incrementalChange = $change;
        // When $change is set, the query and open sequence is skipped and its result is returned
        // instead.
        if (incrementalChange != null) {
            return (Void) incrementalChange._access$dispatch("doDbWork.(Landroid/database/sqlite/SQLiteDatabase;)Ljava/lang/Void;", new Object[]{this, db});
        }
        Cursor cursor = null;
        try {
            // Column 0 is folders.id; it is tested for NULL and for a positive value below.
            String baseQuery = "SELECT folders.id, name, visible_limit, last_updated, status, push_state, last_pushed, integrate, top_group, poll_class, push_class, display_class, notify_class FROM folders ";
            // A non-null name takes priority over the id: with a name set and an id of 5, only the
            // name is queried.
            if (LocalFolder.access$000(this.this$0) != null) {
                cursor = db.rawQuery(baseQuery + "where folders.name = ?", new String[]{LocalFolder.access$000(this.this$0)});
            } else {
                cursor = db.rawQuery(baseQuery + "where folders.id = ?", new String[]{Long.toString(LocalFolder.access$100(this.this$0))});
            }
            // No row, or a row whose id is NULL, means the folder does not exist yet, so it is
            // created to hold messages and then opened with the captured mode.
            if (!cursor.moveToFirst() || cursor.isNull(0)) {
                Log.w("k9", "Creating folder " + this.this$0.getName() + " with existing id " + this.this$0.getId());
                this.this$0.create(Folder.FolderType.HOLDS_MESSAGES);
                this.this$0.open(this.val$mode);
            } else if (cursor.getInt(0) > 0) {
                this.this$0.open(cursor);
            }
            return null;
        } catch (MessagingException e) {
            // Wrapping lets the checked exception pass through doDbWork, whose throws clause lists
            // WrappedException.
            throw new LockableDatabase.WrappedException(e);
        } finally {
            // The finally block runs only after create and open return, so the cursor stays open
            // while they run.
            Utility.closeQuietly(cursor);
        }
    }

    /**
     * Picks an Object method to run on this instance by the hash code of methodSignature; a hash
     * with no matching case throws InstantReloadException naming the signature, its hash and this
     * class.
     */
    public static Object access$super(LocalFolder$1 instance, String methodSignature, Object... args) {
        try {
            Object result;
            switch (methodSignature.hashCode()) {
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
                            methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/dordalor/mail/mailstore/LocalFolder$1"));
            }
            return result;
        } catch (Throwable throwable) {
            // Any throwable, including checked ones from wait or finalize, propagates unwrapped
            // through rethrow$.
            throw rethrow$(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ helper runs Object's own implementation so that the dispatcher above can reach
     * it.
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
