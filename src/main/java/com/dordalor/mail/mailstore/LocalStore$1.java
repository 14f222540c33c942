/*
 * Works out how many bytes a LocalStore takes on disk, as a LockableDatabase.DbCallback<Long>.
 * doDbWork adds the length of each existing file in the attachment directory to the length of the
 * database file that the StorageManager resolves from the store's uUid and storage provider id.
 * The constructor and doDbWork first read the static $change, and when an Instant Run replacement
 * is installed they hand the call to it by signature string. access$super lets that replacement
 * call this object's Object methods.
 */
package com.dordalor.mail.mailstore;

import android.database.sqlite.SQLiteDatabase;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.io.File;

public class LocalStore$1 implements LockableDatabase.DbCallback<Long> {
    /**
     * Static and volatile, so one write redirects every instance at once and other threads see it;
     * while it is null each method runs its own body.
     */
    public static transient volatile IncrementalChange $change;
    /**
     * The store whose uUid, together with its database's storage provider id, names the database
     * file that doDbWork measures.
     */
    public final LocalStore this$0;
    /**
     * listFiles reads only the direct entries of this directory, so files inside subdirectories
     * are not summed.
     */
    public final File val$attachmentDirectory;
    public final StorageManager val$storageManager;

    public LocalStore$1(final LocalStore store, final File attachmentDirectory, final StorageManager storageManager) {
        final IncrementalChange incrementalChange = LocalStore$1.$change;
        this.this$0 = store;
        this.val$attachmentDirectory = attachmentDirectory;
        this.val$storageManager = storageManager;
        if (incrementalChange != null) {
            // Instant Run hook: a hot-swapped class may take over construction
            final Object[] args = new Object[4];
            args[0] = args;
            args[1] = store;
            args[2] = attachmentDirectory;
            args[3] = storageManager;
            // init$args receives the packed array, then init$body receives this object with the
            // same store, directory and manager taken back out of it.
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/mailstore/LocalStore;Ljava/io/File;Lcom/dordalor/mail/mailstore/StorageManager;)Ljava/lang/Object;", args);
            incrementalChange._access$dispatch("init$body.(Lcom/dordalor/mail/mailstore/LocalStore$1;Lcom/dordalor/mail/mailstore/LocalStore;Ljava/io/File;Lcom/dordalor/mail/mailstore/StorageManager;)V", new Object[] { this, args[1], args[2], args[3] });
        }
    }
    
    /**
     * Reload entry: args[0] is a signature string, and args[1] to args[3] are the store, directory
     * and manager.
     */
    LocalStore$1(final Object[] args, final InstantReloadException reloadException) {
        // Delegation runs first, so the fields are already set when an unrecognized signature
        // makes the switch below throw.
        this((LocalStore)args[1], (File)args[2], (StorageManager)args[3]);
        final String signature = (String)args[0];
        // Only the two listed hashes pass; any other signature reaches default and throws
        // InstantReloadException naming this class.
        switch (signature.hashCode()) {
            default: {
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, signature.hashCode(), "com/dordalor/mail/mailstore/LocalStore$1"));
            }
            case 715989276:
            case -1968665286: {
                break;
            }
        }
    }
    
    /**
     * Sums bytes on disk: a 1,048,576-byte database file plus attachments of 2,000 and 500 bytes
     * gives 1,051,076.
     */
    @Override
    public Long doDbWork(final SQLiteDatabase sqLiteDatabase) {
        final IncrementalChange incrementalChange = LocalStore$1.$change;
        if (incrementalChange != null) {
            return (Long)incrementalChange._access$dispatch("doDbWork.(Landroid/database/sqlite/SQLiteDatabase;)Ljava/lang/Long;", new Object[] { this, sqLiteDatabase });
        }
        final File[] files = this.val$attachmentDirectory.listFiles();
        long attachmentsSize = 0L;
        // listFiles returns null when the path is not a directory or cannot be read; the
        // attachment total then stays 0.
        if (files != null) {
            for (final File file : files) {
                if (file.exists()) {
                    attachmentsSize += file.length();
                }
            }
        }
        // File.length() reports 0 for a database file that does not exist, so the result can equal
        // the attachment total alone.
        return this.val$storageManager.getDatabase(this.this$0.uUid, this.this$0.database.getStorageProviderId()).length() + attachmentsSize;
    }

    /**
     * Lets a replacement reach this object's inherited Object methods: the signature's hashCode
     * selects one super$ wrapper, Number arguments are unboxed for wait, and int or boolean
     * results are boxed.
     */
    public static Object access$super(final LocalStore$1 instance, final String signature, final Object... args) {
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
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, signature.hashCode(), "com/dordalor/mail/mailstore/LocalStore$1"));
                }
            }
        } catch (final Throwable thrown) {
            // Checked throwables such as InterruptedException leave through rethrow$ as the same
            // object, not wrapped.
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the same throwable is thrown; the
        // RuntimeException return is never produced and only allows the throw rethrow$(...) form.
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
