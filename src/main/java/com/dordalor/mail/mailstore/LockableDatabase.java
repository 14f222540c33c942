package com.dordalor.mail.mailstore;

import android.database.sqlite.SQLiteDatabase;

import com.fsck.k9.mail.MessagingException;

import java.io.File;
import java.util.concurrent.locks.ReentrantLock;

/**
 * An account's database. Work runs through {@link #execute}, one caller at a time.
 */
public class LockableDatabase {
    /**
     * Work done on the database while it is locked.
     */
    public interface DbCallback<T> {
        T doDbWork(SQLiteDatabase db) throws WrappedException, MessagingException;
    }

    /**
     * Carries a MessagingException out of a callback that may not throw it; execute throws the
     * MessagingException again.
     */
    public static class WrappedException extends RuntimeException {
        public WrappedException(MessagingException cause) {
            super(cause);
        }
    }

    private final StorageManager mStorageManager;
    private final String mUuid;
    private final String mStorageProviderId;
    /**
     * Reentrant, so a callback may call execute again on the same thread without deadlocking.
     */
    private final ReentrantLock mLock = new ReentrantLock();
    private SQLiteDatabase mDb;

    public LockableDatabase(StorageManager storageManager, String uuid) {
        mStorageManager = storageManager;
        mUuid = uuid;
        // Fixed at construction; the database file and the attachment directory always use this
        // provider.
        mStorageProviderId = storageManager.getDefaultProviderId();
    }

    public String getStorageProviderId() {
        return mStorageProviderId;
    }

    /**
     * Opens the database file, creating it and its schema when it is new.
     */
    public void open() throws UnavailableStorageException {
        File databaseFile = mStorageManager.getDatabase(mUuid, mStorageProviderId);
        File directory = databaseFile.getParentFile();
        // An existing directory is not a failure; only a missing directory that mkdirs can't
        // create throws.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new UnavailableStorageException("Unable to create " + directory);
        }
        mDb = SQLiteDatabase.openOrCreateDatabase(databaseFile, null);
        // Runs on every open; createSchema leaves a database with a nonzero version untouched.
        StoreSchemaDefinition.createSchema(mDb);
    }

    /**
     * Runs the callback while holding the lock. The same thread may call execute again from inside
     * a callback; a transaction is begun only when none is open yet.
     */
    public <T> T execute(boolean transactional, DbCallback<T> callback) throws MessagingException {
        mLock.lock();
        try {
            // A nested transactional call joins the outer transaction, so only the outermost call
            // commits. A failure anywhere inside rolls the whole transaction back.
            boolean doTransaction = transactional && !mDb.inTransaction();
            if (doTransaction) {
                mDb.beginTransaction();
            }
            try {
                T result = callback.doDbWork(mDb);
                if (doTransaction) {
                    // Reached only when the callback returns normally. An exception skips it, so
                    // endTransaction rolls back.
                    mDb.setTransactionSuccessful();
                }
                return result;
            } finally {
                if (doTransaction) {
                    mDb.endTransaction();
                }
            }
        } catch (WrappedException e) {
            // The WrappedException constructor takes only a MessagingException, so this cast
            // always holds.
            throw (MessagingException) e.getCause();
        } finally {
            mLock.unlock();
        }
    }
}
