// Part of the mail library's stand-in (stubs/): a parsed leaf body, kept in its transfer encoding.
package com.fsck.k9.mail.internet;

import com.fsck.k9.mail.Body;
import com.fsck.k9.mail.MessagingException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class BinaryMemoryBody implements Body {
    private byte[] mData;
    private String mEncoding;

    BinaryMemoryBody(byte[] data, String encoding) {
        mData = data;
        mEncoding = encoding;
    }

    @Override
    public InputStream getInputStream() {
        // Returns the content already decoded from its transfer encoding, unlike the library's
        // BinaryMemoryBody, which hands back the bytes still encoded.
        return MimeUtility.decode(new ByteArrayInputStream(mData), mEncoding);
    }

    /** Re-encodes the content in the given transfer encoding. */
    @Override
    public void setEncoding(String encoding) throws MessagingException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = getInputStream(); OutputStream encoder = MimeUtility.encode(out, encoding)) {
            in.transferTo(encoder);
        } catch (IOException e) {
            throw new MessagingException("Unable to re-encode body as " + encoding, e);
        }
        mData = out.toByteArray();
        mEncoding = encoding;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(mData);
    }
}
