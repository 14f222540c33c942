/*
 * Drives the local store the way a caller would, printing after each step. It creates and fills an
 * inbox, prints its messages, sets a flag and prints them again, loads one message's body, and
 * ends with the folder's counts. Every step works on the single INBOX folder of one account, and
 * that folder is created before any message is appended to it.
 */
package com.dordalor.mail.example;

import com.dordalor.mail.Account;
import com.dordalor.mail.mailstore.LocalFolder;
import com.dordalor.mail.mailstore.LocalMessage;
import com.dordalor.mail.mailstore.LocalStore;
import com.fsck.k9.mail.FetchProfile;
import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.internet.MimeMessage;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The store as a caller uses it: an inbox, two messages, a flag and a body. It runs under
 * Robolectric, the host of this Android code: mvn -B -q -Pexample test
 */
@RunWith(RobolectricTestRunner.class)
public class MailStoreExample {
    /**
     * Raw messages are written with bare line feeds; parse turns them into CRLF before the MIME
     * parser sees them.
     */
    private static final String LUNCH = "Message-ID: <lunch@example.com>\n"
            + "Date: Mon, 1 Jan 2024 10:00:00 +0000\n"
            + "From: Alice <alice@example.com>\n"
            + "Subject: Lunch\n"
            + "Content-Type: text/plain; charset=utf-8\n"
            + "\n"
            + "Shall we have lunch at noon?\n";
    /**
     * Its body is declared quoted-printable, so that is the encoding the store records for the
     * part.
     */
    private static final String REPORT = "Message-ID: <report@example.com>\n"
            + "Date: Tue, 2 Jan 2024 09:30:00 +0000\n"
            + "From: Bob <bob@example.com>\n"
            + "Subject: Report\n"
            + "Content-Type: text/plain; charset=utf-8\n"
            + "Content-Transfer-Encoding: quoted-printable\n"
            + "\n"
            + "The caf=C3=A9 report is ready.\n";

    @Test
    public void run() throws Exception {
        LocalStore store = new LocalStore(new Account("example-account"), RuntimeEnvironment.getApplication());
        // Creates the INBOX row with a visible limit of 25 before anything is stored in it.
        store.createFolders(Collections.singletonList(store.getFolder("INBOX")), 25);
        LocalFolder inbox = store.getFolder("INBOX");
        // Appended without copy, so the messages keep uids 1 and 2, which the later getMessage
        // calls rely on.
        inbox.appendMessages(Arrays.asList(parse("1", LUNCH), parse("2", REPORT)));

        System.out.println("Messages in INBOX:");
        printMessages(inbox);

        inbox.setFlags(Collections.singletonList(inbox.getMessage("1")), EnumSet.of(Flag.SEEN), true);
        System.out.println("After marking message 1 read:");
        printMessages(inbox);

        LocalMessage report = inbox.getMessage("2");
        FetchProfile profile = new FetchProfile();
        profile.add(FetchProfile.Item.BODY);
        // Fetching the BODY item fills in the message's body; with a null listener, fetch reports
        // nothing per message.
        inbox.fetch(Collections.singletonList(report), profile, null);
        String text = new String(report.getBody().getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        System.out.println("Text of message 2: " + text.trim());

        System.out.println("INBOX holds " + inbox.getMessageCount() + " messages, "
                + inbox.getUnreadMessageCount() + " unread");
    }

    private static MimeMessage parse(String uid, String text) throws Exception {
        MimeMessage message = new MimeMessage(new ByteArrayInputStream(
                text.replace("\n", "\r\n").getBytes(StandardCharsets.UTF_8)), false);
        // This uid is the one saveMessage stores, because appendMessages is called without copy.
        message.setUid(uid);
        return message;
    }

    private static void printMessages(LocalFolder inbox) throws Exception {
        for (LocalMessage message : inbox.getMessages(null, false)) {
            // Reads the stored headers into the message; the [0] needs a Subject header, which
            // both samples have.
            inbox.populateHeaders(message);
            System.out.println("  " + message.getUid() + "  " + message.getHeader("Subject")[0]
                    + "  flags " + message.getFlags());
        }
    }
}
