// Part of the mail library's stand-in (stubs/): builds a message's part tree from mime4j's parse
// events. Leaf bodies keep their transfer-encoded bytes.
package com.fsck.k9.mail.internet;

import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.Multipart;
import com.fsck.k9.mail.Part;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Deque;

import org.apache.james.mime4j.MimeException;
import org.apache.james.mime4j.parser.AbstractContentHandler;
import org.apache.james.mime4j.parser.MimeStreamParser;
import org.apache.james.mime4j.stream.BodyDescriptor;
import org.apache.james.mime4j.stream.Field;
import org.apache.james.mime4j.stream.MimeConfig;
import org.apache.james.mime4j.util.MimeUtil;

class MimeParser extends AbstractContentHandler {
    private final MimeMessage mMessage;
    private final Deque<Object> mStack = new ArrayDeque<>();

    private MimeParser(MimeMessage message) {
        mMessage = message;
    }

    static void parse(MimeMessage message, InputStream in, boolean recurse) throws IOException, MessagingException {
        MimeStreamParser parser = new MimeStreamParser(MimeConfig.PERMISSIVE);
        parser.setContentHandler(new MimeParser(message));
        if (recurse) {
            parser.setRecurse();
        } else {
            parser.setNoRecurse();
        }
        try {
            parser.parse(in);
        } catch (MimeException e) {
            throw new MessagingException("Unable to parse message", e);
        }
    }

    @Override
    public void startMessage() {
        if (mStack.isEmpty()) {
            mStack.push(mMessage);
        } else {
            MimeMessage attached = new MimeMessage();
            ((Part) mStack.peek()).setBody(attached);
            mStack.push(attached);
        }
    }

    @Override
    public void endMessage() {
        mStack.pop();
    }

    @Override
    public void startBodyPart() {
        MimeBodyPart part = new MimeBodyPart();
        ((Multipart) mStack.peek()).addBodyPart(part);
        mStack.push(part);
    }

    @Override
    public void endBodyPart() {
        mStack.pop();
    }

    @Override
    public void field(Field field) {
        ((Part) mStack.peek()).addHeader(field.getName(), MimeUtil.unfold(field.getBody()).trim());
    }

    @Override
    public void startMultipart(BodyDescriptor descriptor) {
        // Preamble and epilogue events fall to AbstractContentHandler's empty defaults and are
        // dropped, unlike the library's parser, which keeps them on the multipart.
        MimeMultipart multipart = new MimeMultipart(descriptor.getBoundary());
        ((Part) mStack.peek()).setBody(multipart);
        mStack.push(multipart);
    }

    @Override
    public void endMultipart() {
        mStack.pop();
    }

    @Override
    public void body(BodyDescriptor descriptor, InputStream in) throws IOException {
        ((Part) mStack.peek()).setBody(new BinaryMemoryBody(in.readAllBytes(), descriptor.getTransferEncoding()));
    }
}
