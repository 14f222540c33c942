package com.dordalor.mail.mailstore;

import android.content.Context;

import java.io.File;

/**
 * Where an account's database file and attachment directory lie. There is one storage provider,
 * internal storage under the Context's files directory.
 */
public class StorageManager {
    public static final String INTERNAL_PROVIDER_ID = "InternalStorage";

    private final Context mContext;

    public StorageManager(Context context) {
        mContext = context;
    }

    public String getDefaultProviderId() {
        return INTERNAL_PROVIDER_ID;
    }

    public File getDatabase(String uuid, String providerId) {
        // Example: uuid "abc" gives the files "InternalStorage/abc.db" under the Context's files
        // directory.
        return new File(getRoot(providerId), uuid + ".db");
    }

    public File getAttachmentDirectory(String uuid, String providerId) {
        // Lies next to the database file, named after the same uuid with "_att" added.
        return new File(getRoot(providerId), uuid + ".db_att");
    }

    private File getRoot(String providerId) {
        return new File(mContext.getFilesDir(), providerId);
    }
}
