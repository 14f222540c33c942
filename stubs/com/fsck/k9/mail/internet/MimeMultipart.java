// Part of the mail library's stand-in (stubs/): a multipart body written with its boundary.
package com.fsck.k9.mail.internet;

import com.fsck.k9.mail.BodyPart;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.Multipart;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.apache.james.mime4j.util.MimeUtil;

public class MimeMultipart extends Multipart {
    private final String mBoundary;

    public MimeMultipart(String boundary) {
        mBoundary = boundary;
    }

    public String getBoundary() {
        return mBoundary;
    }

    @Override
    public InputStream getInputStream() throws MessagingException {
        return MimeUtility.toInputStream(this);
    }

    /** A multipart body is never transfer-encoded itself: its parts carry their own encodings. */
    @Override
    public void setEncoding(String encoding) throws MessagingException {
        if (MimeUtil.isBase64Encoding(encoding) || MimeUtil.isQuotedPrintableEncoded(encoding)) {
            throw new MessagingException("A multipart body can't be encoded as " + encoding);
        }
    }

    @Override
    public void writeTo(OutputStream out) throws IOException, MessagingException {
        // No preamble or epilogue is written, unlike the library's MimeMultipart, which writes
        // them around the parts when they are set.
        for (BodyPart part : getBodyParts()) {
            out.write(("--" + mBoundary + "\r\n").getBytes(StandardCharsets.US_ASCII));
            part.writeTo(out);
            out.write("\r\n".getBytes(StandardCharsets.US_ASCII));
        }
        out.write(("--" + mBoundary + "--\r\n").getBytes(StandardCharsets.US_ASCII));
    }
}
