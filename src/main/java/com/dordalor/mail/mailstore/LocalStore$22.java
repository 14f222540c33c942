/*
 * Groups message UIDs by folder name for a batch of message ids, acting as a
 * LocalStore.BatchSetSelection. getListSize and getListItem expose the captured id list as decimal
 * strings. doDbWork runs one query whose last condition is completed by the caller's selectionSet
 * and selectionArgs. getDataFromCursor then files each returned UID under its folder in the shared
 * val$folderMap, and postDbWork calls notifyChange on the enclosing LocalStore. When the static
 * $change hook is set, each method hands its call to the hook instead of running its own body.
 */
package com.dordalor.mail.mailstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Captured arguments live in public fields; val$folderMap is filled in place, never replaced, so
 * the results reach whoever holds the same map.
 */
public class LocalStore$22 implements LocalStore.BatchSetSelection {
    /**
     * When non-null, each method below passes its arguments to this object and returns its answer;
     * volatile, so a hook set on another thread is seen on the next call.
     */
    public static transient volatile IncrementalChange $change;
    public LocalStore this$0;
    /**
     * Elements are read as Long in getListItem, so any other element type fails there with
     * ClassCastException.
     */
    public List val$messageIds;
    /**
     * Picks which of the two queries doDbWork runs.
     */
    public boolean val$threadedList;
    /**
     * Output of the batch: folder name to list of UIDs, written by getDataFromCursor.
     */
    public Map val$folderMap;

    // Constructor chosen by name hash when a patched class replaces this one
    LocalStore$22(final Object[] args, final InstantReloadException reloadException) throws InstantReloadException {
        // args[0] holds the signature string; the constructor arguments follow in declaration
        // order.
        final String signature = (String) args[0];
        // The first matching hash leaves all four fields unset; the second fills them from args[1]
        // to args[4], unboxing the boolean.
        switch (signature.hashCode()) {
            case -1968665286:
                break;
            case -555863944:
                this.this$0 = (LocalStore) args[1];
                this.val$messageIds = (List) args[2];
                this.val$threadedList = ((Boolean) args[3]).booleanValue();
                this.val$folderMap = (Map) args[4];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/mailstore/LocalStore$22"));
        }
    }

    public LocalStore$22(final LocalStore localStore, final List messageIds, final boolean threadedList, final Map folderMap) {
        final IncrementalChange incrementalChange = $change;
        // Fields are assigned before the hook is checked, so they hold the arguments whether or
        // not a replacement body runs.
        this.this$0 = localStore;
        this.val$messageIds = messageIds;
        this.val$threadedList = threadedList;
        this.val$folderMap = folderMap;
        if (incrementalChange != null) {
            // The boolean is boxed to fit the Object array, and slot 0 is then pointed at the
            // array itself, so init$args receives every argument through one reference.
            final Object[] args = { null, localStore, messageIds, new Boolean(threadedList), folderMap };
            args[0] = args;
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/mailstore/LocalStore;Ljava/util/List;ZLjava/util/Map;)Ljava/lang/Object;", args);
            // Arguments are read back from args, so any change init$args made to the array reaches
            // init$body.
            incrementalChange._access$dispatch("init$body.(Lcom/dordalor/mail/mailstore/LocalStore$22;Lcom/dordalor/mail/mailstore/LocalStore;Ljava/util/List;ZLjava/util/Map;)V", new Object[]{this, args[1], args[2], args[3], args[4]});
        }
    }
    
    /**
     * Size of the id list, which is also the valid index range for getListItem.
     */
    @Override
    public int getListSize() {
        final IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            return ((Number) incrementalChange._access$dispatch("getListSize.()I", new Object[]{this})).intValue();
        }
        return this.val$messageIds.size();
    }
    
    /**
     * Index must lie in 0 to getListSize() - 1; out of range fails in List.get.
     */
    @Override
    public String getListItem(final int index) {
        final IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            return (String) incrementalChange._access$dispatch("getListItem.(I)Ljava/lang/String;", new Object[]{this, new Integer(index)});
        }
        // Example: an element 42L becomes the string "42".
        return Long.toString(((Long) this.val$messageIds.get(index)).longValue());
    }
    
    /**
     * Reads UID and folder name for the selected rows and hands the cursor to getDataFromCursor.
     */
    @Override
    public void doDbWork(final SQLiteDatabase sqLiteDatabase, final String selectionSet, final String[] selectionArgs) throws UnavailableStorageException {
        final IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("doDbWork.(Landroid/database/sqlite/SQLiteDatabase;Ljava/lang/String;[Ljava/lang/String;)V", new Object[]{this, sqLiteDatabase, selectionSet, selectionArgs});
            return;
        }
        // Threaded mode reads thread rows and applies the selection to t.root; messages marked
        // empty or with deleted not 0 are dropped.
        if (this.val$threadedList) {
            // selectionSet is appended straight after t.root with no space, so it must bring its
            // own leading space, operator and placeholders, which selectionArgs binds.
            this.getDataFromCursor(sqLiteDatabase.rawQuery("SELECT m.uid, f.name FROM threads t LEFT JOIN messages m ON (t.message_id = m.id) LEFT JOIN folders f ON (m.folder_id = f.id) WHERE (m.empty IS NULL OR m.empty != 1) AND m.deleted = 0 AND t.root" + selectionSet, selectionArgs));
        }
        else {
            // Flat mode reads messages directly and applies the same kind of fragment to m.id.
            this.getDataFromCursor(sqLiteDatabase.rawQuery("SELECT m.uid, f.name FROM messages m LEFT JOIN folders f ON (m.folder_id = f.id) WHERE (m.empty IS NULL OR m.empty != 1) AND m.id" + selectionSet, selectionArgs));
        }
    }
    
    /**
     * Consumes and closes the cursor, appending each row's UID to its folder's list.
     */
    private void getDataFromCursor(final Cursor cursor) {
        final IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("getDataFromCursor.(Landroid/database/Cursor;)V", new Object[]{this, cursor});
            return;
        }
        try {
            // Column 0 is the UID and column 1 the folder name, as selected in doDbWork.
            while (cursor.moveToNext()) {
                final String uid = cursor.getString(0);
                final String folderName = cursor.getString(1);
                // Lists already in the map are reused, so UIDs add to what earlier calls stored.
                List<String> uidList = (List<String>) this.val$folderMap.get(folderName);
                // The first UID seen for a folder creates and stores its list. Example: rows (a,
                // INBOX), (b, INBOX), (c, Sent) leave {INBOX=[a, b], Sent=[c]}; a UID returned
                // twice is added twice.
                if (uidList == null) {
                    uidList = new ArrayList<>();
                    this.val$folderMap.put(folderName, uidList);
                }
                uidList.add(uid);
            }
        }
        finally {
            // Closing in finally releases the cursor even when reading a row or updating the map
            // throws.
            cursor.close();
        }
    }
    
    /**
     * Calls notifyChange on the enclosing store.
     */
    @Override
    public void postDbWork() {
        final IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("postDbWork.()V", new Object[]{this});
            return;
        }
        this.this$0.notifyChange();
    }

    /**
     * Calls one of Object's own methods on target, picked by the hash of name; void methods yield
     * null, and int and boolean results are boxed.
     */
    public static Object access$super(final LocalStore$22 target, final String name, final Object... args) {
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
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/mailstore/LocalStore$22"));
            }
            return result;
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves unchanged through rethrow$, since this method
            // declares none.
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(final Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the cast is unchecked and the
        // original throwable propagates; the RuntimeException return type only lets callers write
        // throw.
        throw (T) thrown;
    }

    /**
     * The super$ helpers reach Object's implementations, so access$super gets them even where this
     * class overrides the method.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$wait(final long timeout, final int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    /**
     * finalize and clone keep their checked exceptions, which access$super passes on through
     * rethrow$.
     */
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
