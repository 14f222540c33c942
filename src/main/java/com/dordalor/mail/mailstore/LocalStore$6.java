/*
 * Loads every folder row into LocalFolder objects as a database callback, appending them to a list
 * the caller supplies. doDbWork reads the folders table sorted by name and builds one LocalFolder
 * per row, bound to the outer LocalStore. Each folder fills itself from its cursor row, and the
 * method returns that same list. A MessagingException from a folder is wrapped in
 * LockableDatabase.WrappedException so it fits the callback's signature. A non-null $change hook
 * takes over each public entry point, and the other members let that hook construct instances and
 * call Object methods.
 */
package com.dordalor.mail.mailstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.Folder;
import com.fsck.k9.mail.MessagingException;
import com.dordalor.mail.helper.Utility;

import java.util.List;

public class LocalStore$6 implements LockableDatabase.DbCallback<List<? extends Folder>> {
    public static transient volatile IncrementalChange $change;
    /**
     * Passed to each LocalFolder as its store.
     */
    public final LocalStore this$0;
    /**
     * This is the caller's list itself, not a copy, and doDbWork appends to it. Anything already
     * in the list stays ahead of the loaded folders. The caller sees the additions even if an
     * exception stops the loop partway.
     */
    public final List val$folders;

    public LocalStore$6(LocalStore localStore, List list) {
        this.this$0 = localStore;
        this.val$folders = list;
        // Read once into a local, so the null check and the dispatch see the same hook.
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[3];
            args[0] = args;
            args[1] = localStore;
            args[2] = list;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/mailstore/LocalStore;Ljava/util/List;)Ljava/lang/Object;", args);
            change._access$dispatch("init$body.(Lcom/dordalor/mail/mailstore/LocalStore$6;Lcom/dordalor/mail/mailstore/LocalStore;Ljava/util/List;)V", new Object[]{this, localStore, list});
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<? extends Folder> doDbWork(SQLiteDatabase db) throws LockableDatabase.WrappedException {
        IncrementalChange change = $change;
        if (change != null) {
            // The hook's result replaces the whole body, so neither the query nor the list is
            // touched on this path.
            return (List) change._access$dispatch("doDbWork.(Landroid/database/sqlite/SQLiteDatabase;)Ljava/util/List;", new Object[]{this, db});
        }
        Cursor cursor = null;
        try {
            // Folders are appended in ascending name order. The selected columns, in this order,
            // are what localFolder.open receives on each row.
            cursor = db.rawQuery("SELECT folders.id, name, visible_limit, last_updated, status, push_state, last_pushed, integrate, top_group, poll_class, push_class, display_class, notify_class FROM folders ORDER BY name ASC", null);
            // The cursor starts before the first row, so an empty table skips the loop and the
            // list is returned unchanged.
            while (cursor.moveToNext()) {
                // Rows whose id column is NULL are skipped and produce no LocalFolder.
                if (!cursor.isNull(0)) {
                    String folderName = cursor.getString(1);
                    // The name comes from column 1, and open then fills the folder from the whole
                    // current row.
                    LocalFolder localFolder = new LocalFolder(this.this$0, folderName);
                    localFolder.open(cursor);
                    this.val$folders.add(localFolder);
                }
            }
            // Returns the list object that was passed in, so the result and val$folders are the
            // same instance.
            return this.val$folders;
        } catch (MessagingException e) {
            // MessagingException is checked and doDbWork declares only WrappedException, so the
            // original is wrapped to leave the method.
            throw new LockableDatabase.WrappedException(e);
        } finally {
            // This runs on success and on any exception. The cursor is still null if rawQuery
            // threw.
            Utility.closeQuietly(cursor);
        }
    }

    // Constructor used by the Instant Run runtime after a hot swap.
    LocalStore$6(Object[] args, InstantReloadException reloadException) {
        String signature = (String) args[0];
        // Only the two listed signature hashes are accepted, and any other throws
        // InstantReloadException with the signature and its hash. Each accepted branch sets both
        // final fields, either to null or to args[1] and args[2].
        switch (signature.hashCode()) {
            case -1968665286:
                this.this$0 = null;
                this.val$folders = null;
                break;
            case 2115490883:
                this.this$0 = (LocalStore) args[1];
                this.val$folders = (List) args[2];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/mailstore/LocalStore$6"));
        }
    }

    // Gives the Instant Run runtime access to the superclass methods.
    public static Object access$super(LocalStore$6 target, String name, Object... args) {
        try {
            Object result;
            // The method-name hash selects the super$ helper. Void helpers yield null and
            // primitive results are boxed.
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
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/mailstore/LocalStore$6"));
            }
            return result;
        } catch (Throwable thrown) {
            // Rethrows whatever the helper threw without wrapping, checked exceptions included.
            throw rethrow$(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Calls Object's own implementation, skipping any override in this class.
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

    /**
     * The hash is Object's identity hash and does not depend on the captured fields.
     */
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
