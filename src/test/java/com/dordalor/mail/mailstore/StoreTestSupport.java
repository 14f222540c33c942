/*
 * Shared set-up for the store tests: before each test, a new Account and a LocalStore on the
 * Robolectric application. Helpers build messages from RFC 822 text, fill a folder, write a
 * message out, count rows with raw SQL, and box ids. Tests append the messages built here through
 * folderWith and check the results through the store or count.
 */
package com.dordalor.mail.mailstore;

import com.dordalor.mail.Account;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.internet.MimeMessage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * A store on the Robolectric application and messages parsed from RFC 822 text.
 */
abstract class StoreTestSupport {
    Account account;
    LocalStore store;

    @Before
    public void createStore() throws MessagingException {
        account = new Account("test-account");
        store = new LocalStore(account, RuntimeEnvironment.getApplication());
    }

    static MimeMessage parse(String text) throws IOException, MessagingException {
        // Newlines become CRLF, the line ending RFC 822 text uses, so tests can write headers and
        // bodies with plain \n.
        return new MimeMessage(new ByteArrayInputStream(text.replace("\n", "\r\n").getBytes(StandardCharsets.UTF_8)), false);
    }

    /** A plain text message; inReplyTo may be null. */
    static MimeMessage message(String uid, String messageId, String date, String inReplyTo, String text)
            throws IOException, MessagingException {
        // The blank line after Content-Type ends the headers. In-Reply-To is written only when a
        // parent id is given, which is how tests link a reply into a thread.
        MimeMessage message = parse("Message-ID: " + messageId + "\n"
                + "Date: " + date + "\n"
                + "Subject: Message " + uid + "\n"
                + (inReplyTo != null ? "In-Reply-To: " + inReplyTo + "\n" : "")
                + "Content-Type: text/plain; charset=utf-8\n\n" + text + "\n");
        // The uid is set on the message object; it is not part of the text.
        message.setUid(uid);
        return message;
    }

    static MimeMessage message(String uid, String messageId) throws IOException, MessagingException {
        // Defaults: one fixed date for every message, no parent, and a body that names the uid.
        return message(uid, messageId, "Mon, 1 Jan 2024 10:00:00 +0000", null, "Text of " + uid);
    }

    LocalFolder folderWith(String name, Message... messages) throws MessagingException {
        LocalFolder folder = store.getFolder(name);
        folder.appendMessages(Arrays.asList(messages));
        return folder;
    }

    static String written(Message message) throws IOException, MessagingException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        message.writeTo(out);
        return out.toString("UTF-8");
    }

    long count(String sql, String... args) throws MessagingException {
        // Runs the query through store.database.execute and returns the first column of the first
        // row, so the SQL must select a single number, such as COUNT(*).
        return store.database.execute(false, db -> {
            try (android.database.Cursor cursor = db.rawQuery(sql, args)) {
                cursor.moveToFirst();
                return cursor.getLong(0);
            }
        });
    }

    static List<Long> ids(long... ids) {
        // Boxes each value into a Long, because Arrays.asList on a long[] would give a one-element
        // List<long[]>.
        Long[] boxed = new Long[ids.length];
        for (int i = 0; i < ids.length; i++) {
            boxed[i] = ids[i];
        }
        return Arrays.asList(boxed);
    }
}
