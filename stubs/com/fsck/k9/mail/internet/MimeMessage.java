// Part of the mail library's stand-in (stubs/): a MIME message, parsed from RFC 822 text by mime4j.
package com.fsck.k9.mail.internet;

import com.fsck.k9.mail.Body;
import com.fsck.k9.mail.BodyPart;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.Multipart;
import com.fsck.k9.mail.Part;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Date;

import org.apache.james.mime4j.util.MimeUtil;

public class MimeMessage extends Message {
    private final MimeHeader mHeader = new MimeHeader();
    private Body mBody;
    private String mServerExtra;

    public MimeMessage() {
    }

    /** Parses a message; with recurse, attached messages are parsed into messages of their own. */
    public MimeMessage(InputStream in, boolean recurse) throws IOException, MessagingException {
        MimeParser.parse(this, in, recurse);
    }

    @Override
    public String getMessageId() {
        return mHeader.getFirstHeader("Message-ID");
    }

    /** The Date header's time, or null when it is missing or not an RFC 822 date. */
    public Date getSentDate() {
        String date = mHeader.getFirstHeader("Date");
        if (date == null) {
            return null;
        }
        try {
            String withoutComment = date.replaceAll("\\(.*\\)", "").trim();
            return Date.from(ZonedDateTime.parse(withoutComment, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant());
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** Turns every 8bit part into quoted-printable, so that the message is written as 7bit. */
    public void setUsing7bitTransport() throws MessagingException {
        setUsing7bitTransport(this);
    }

    private static void setUsing7bitTransport(Part part) throws MessagingException {
        Body body = part.getBody();
        String[] encoding = part.getHeader("Content-Transfer-Encoding");
        boolean is8bit = encoding.length > 0 && MimeUtil.ENC_8BIT.equalsIgnoreCase(encoding[0].trim());
        if (body instanceof Multipart) {
            for (BodyPart bodyPart : ((Multipart) body).getBodyParts()) {
                setUsing7bitTransport(bodyPart);
            }
        } else if (body instanceof MimeMessage) {
            ((MimeMessage) body).setUsing7bitTransport();
            if (is8bit) {
                part.setHeader("Content-Transfer-Encoding", MimeUtil.ENC_7BIT);
            }
        } else if (body != null && is8bit) {
            part.setEncoding(MimeUtil.ENC_QUOTED_PRINTABLE);
        }
    }

    @Override
    public void addHeader(String name, String value) {
        mHeader.addHeader(name, value);
    }

    @Override
    public void setHeader(String name, String value) {
        mHeader.setHeader(name, value);
    }

    @Override
    public String[] getHeader(String name) {
        return mHeader.getHeader(name);
    }

    @Override
    public Body getBody() {
        return mBody;
    }

    @Override
    public void setBody(Body body) {
        mBody = body;
    }

    @Override
    public String getMimeType() {
        return mHeader.getMimeType();
    }

    @Override
    public void setEncoding(String encoding) throws MessagingException {
        if (mBody != null) {
            mBody.setEncoding(encoding);
        }
        mHeader.setHeader("Content-Transfer-Encoding", encoding);
    }

    @Override
    public String getServerExtra() {
        return mServerExtra;
    }

    @Override
    public void setServerExtra(String serverExtra) {
        mServerExtra = serverExtra;
    }

    @Override
    public InputStream getInputStream() throws MessagingException {
        return MimeUtility.toInputStream(this);
    }

    @Override
    public void writeHeaderTo(OutputStream out) throws IOException {
        mHeader.writeTo(out);
    }

    @Override
    public void writeTo(OutputStream out) throws IOException, MessagingException {
        mHeader.writeTo(out);
        out.write('\r');
        out.write('\n');
        if (mBody != null) {
            mBody.writeTo(out);
        }
    }
}
