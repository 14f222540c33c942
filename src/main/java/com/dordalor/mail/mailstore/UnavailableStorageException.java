package com.dordalor.mail.mailstore;

import com.fsck.k9.mail.MessagingException;

/**
 * The storage that holds an account's database can't be used.
 */
public class UnavailableStorageException extends MessagingException {
    /**
     * Thrown by LockableDatabase.open when the database file's directory can't be created.
     */
    public UnavailableStorageException(String message) {
        super(message);
    }
}
