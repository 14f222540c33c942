// Part of the mail library's stand-in (stubs/): transfer-encoding helpers over mime4j's codecs.
package com.fsck.k9.mail.internet;

import com.fsck.k9.mail.Body;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.filter.Base64OutputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.james.mime4j.codec.Base64InputStream;
import org.apache.james.mime4j.codec.QuotedPrintableInputStream;
import org.apache.james.mime4j.codec.QuotedPrintableOutputStream;
import org.apache.james.mime4j.util.MimeUtil;

class MimeUtility {
    static InputStream decode(InputStream in, String encoding) {
        if (MimeUtil.isBase64Encoding(encoding)) {
            return new Base64InputStream(in);
        } else if (MimeUtil.isQuotedPrintableEncoded(encoding)) {
            return new QuotedPrintableInputStream(in);
        }
        return in;
    }

    /** An encoder onto out; closing it writes its tail but leaves out usable. */
    static OutputStream encode(OutputStream out, String encoding) {
        if (MimeUtil.isBase64Encoding(encoding)) {
            return new Base64OutputStream(out);
        } else if (MimeUtil.isQuotedPrintableEncoded(encoding)) {
            return new QuotedPrintableOutputStream(out, false);
        }
        return out;
    }

    static InputStream toInputStream(Body body) throws MessagingException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            body.writeTo(out);
        } catch (IOException e) {
            throw new MessagingException("Unable to write body", e);
        }
        return new ByteArrayInputStream(out.toByteArray());
    }
}
