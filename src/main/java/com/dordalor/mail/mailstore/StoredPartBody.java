package com.dordalor.mail.mailstore;

import com.fsck.k9.mail.MessagingException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The stored data of a part, from the database row or from a file of the attachment directory.
 * It reads decoded and is written in its encoding again; an attached message is written through
 * {@link AttachmentMessageBodyUtil}.
 */
class StoredPartBody extends BinaryAttachmentBody {
    private final LocalStore mLocalStore;
    private final byte[] mData;
    private final File mFile;
    private final String mStoredEncoding;
    private final boolean mAttachedMessage;

    StoredPartBody(LocalStore localStore, byte[] data, File file, String encoding, boolean attachedMessage) {
        mLocalStore = localStore;
        mData = data;
        mFile = file;
        mStoredEncoding = encoding;
        mAttachedMessage = attachedMessage;
        // Both fields hold the same encoding: mStoredEncoding selects the decoder in
        // getInputStream, and mEncoding is the superclass field.
        mEncoding = encoding;
    }

    @Override
    public InputStream getInputStream() throws MessagingException {
        try {
            // A file is read in preference to the data. With neither, ByteArrayInputStream throws
            // NullPointerException. Each call opens a new stream, which the caller must close.
            InputStream raw = mFile != null ? new FileInputStream(mFile) : new ByteArrayInputStream(mData);
            return mLocalStore.getDecodingInputStream(raw, mStoredEncoding);
        } catch (FileNotFoundException e) {
            // The file existed when the part was loaded but is gone now.
            throw new MessagingException("Part data is missing", e);
        }
    }

    @Override
    public void writeTo(OutputStream out) throws IOException, MessagingException {
        if (mAttachedMessage) {
            AttachmentMessageBodyUtil.writeTo(this, out);
        } else {
            super.writeTo(out);
        }
    }
}
