/*
 * Checks, under Robolectric, how LocalFolder and LocalMessage store, rebuild and change messages.
 * This covers the part tree and part files, thread links and placeholders, flags, copies and
 * moves, adding parts later, and the encoding that stored bodies are written in. REPORT supplies a
 * two-part message, and the helpers here fetch bodies, pick out parts and turn bodies into text
 * using StoreTestSupport's parse.
 */
package com.dordalor.mail.mailstore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fsck.k9.mail.Body;
import com.fsck.k9.mail.BodyPart;
import com.fsck.k9.mail.FetchProfile;
import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.Multipart;
import com.fsck.k9.mail.Part;
import com.fsck.k9.mail.internet.MimeMessage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalMessageTest extends StoreTestSupport {
    static final String REPORT = "Message-ID: <report@x>\n"
            + "Date: Mon, 1 Jan 2024 10:00:00 +0000\n"
            + "From: Alice <alice@example.com>\n"
            + "Subject: Report\n"
            + "MIME-Version: 1.0\n"
            + "Content-Type: multipart/mixed; boundary=\"outer\"\n"
            + "\n"
            + "--outer\n"
            + "Content-Type: text/plain; charset=utf-8\n"
            + "Content-Transfer-Encoding: quoted-printable\n"
            + "\n"
            + "Caf=C3=A9 report\n"
            + "--outer\n"
            + "Content-Type: application/octet-stream; name=\"data.bin\"\n"
            + "Content-Transfer-Encoding: base64\n"
            + "\n"
            + "AAECAwQF\n"
            + "--outer--\n";

    private static MimeMessage report(String uid) throws Exception {
        // The uid is not part of the message text, so it is set after parsing.
        MimeMessage message = parse(REPORT);
        message.setUid(uid);
        return message;
    }

    private LocalMessage fetched(LocalFolder folder, String uid) throws Exception {
        // getMessage loads only the row values, with no headers or body, so the body is fetched
        // separately with a BODY fetch profile.
        LocalMessage message = folder.getMessage(uid);
        FetchProfile profile = new FetchProfile();
        profile.add(FetchProfile.Item.BODY);
        folder.fetch(Collections.singletonList(message), profile, null);
        return message;
    }

    private static List<BodyPart> parts(Part part) {
        // This cast throws ClassCastException when the part's body is not a Multipart.
        return ((Multipart) part.getBody()).getBodyParts();
    }

    private static String text(Part part) throws Exception {
        // getInputStream on a stored body returns decoded data, so this yields the readable text
        // rather than its transfer form.
        return new String(part.getBody().getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static String written(Body body) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // writeTo produces the transfer form, which lets tests compare a body's encoding and not
        // just its content.
        body.writeTo(out);
        return out.toString("UTF-8");
    }

    @Test
    public void appendStoresAMessageWithItsPartsAndThread() throws Exception {
        LocalFolder inbox = folderWith("INBOX", report("1"));

        LocalMessage stored = inbox.getMessage("1");
        assertEquals("<report@x>", stored.getMessageId());
        assertEquals(1, count("SELECT COUNT(*) FROM messages"));
        // Three part rows share the message's root part: the multipart and its two leaves. A
        // message with no parent is the root of its own thread, so its thread id equals its root
        // id.
        assertEquals(3, count("SELECT COUNT(*) FROM message_parts WHERE root = ?", Long.toString(stored.getMessagePartId())));
        assertEquals(stored.getThreadId(), stored.getRootId());
    }

    @Test
    public void aCopyGetsANewUidAndAStoredUidIsReplaced() throws Exception {
        LocalFolder inbox = folderWith("INBOX", message("1", "<a@x>"));

        // Appending with true stores a copy under a new "K9LOCAL:" uid, which the returned map
        // gives for the old uid, and leaves the stored "1" as it was.
        Map<String, String> uidMap = inbox.appendMessages(Collections.singletonList(report("1")), true);
        String copyUid = uidMap.get("1");
        assertTrue(copyUid.startsWith("K9LOCAL:"));
        assertEquals("<report@x>", inbox.getMessage(copyUid).getMessageId());
        assertEquals("<a@x>", inbox.getMessage("1").getMessageId());

        // Appending without copying, under an existing uid, replaces that message's row and body.
        // The count is 2: the copy plus the new "1".
        inbox.appendMessages(Collections.singletonList(message("1", "<new@x>")));
        assertEquals(2, inbox.getMessageCount());
        assertEquals("<new@x>", inbox.getMessage("1").getMessageId());
        assertEquals("Text of 1\r\n", text(fetched(inbox, "1")));
    }

    @Test
    public void fetchRebuildsThePartTree() throws Exception {
        LocalFolder inbox = folderWith("INBOX", report("1"));

        // The written message uses CRLF line endings, which are turned back into LF before
        // parsing, matching how REPORT itself is written.
        MimeMessage again = parse(written(fetched(inbox, "1")).replace("\r\n", "\n"));

        assertEquals("Report", again.getHeader("Subject")[0]);
        assertEquals("multipart/mixed", again.getMimeType());
        List<BodyPart> parts = parts(again);
        assertEquals(2, parts.size());
        assertEquals("text/plain", parts.get(0).getMimeType());
        assertEquals("Caf\u00e9 report", text(parts.get(0)));
        assertArrayEquals(new byte[]{0, 1, 2, 3, 4, 5}, parts.get(1).getBody().getInputStream().readAllBytes());
    }

    @Test
    public void aLargeBodyIsKeptInAFileAndReadsBackTheSame() throws Exception {
        MimeMessage large = LocalStoreTest.largeMessage("1", 100_000);
        LocalFolder inbox = folderWith("INBOX", large);

        // A 100_000-byte body is kept in a file: data_location 2 with a null data column, as the
        // schema comment describes. Reading it back gives the same text as the original.
        assertEquals(1, count("SELECT COUNT(*) FROM message_parts WHERE data_location = 2 AND data IS NULL"));
        assertEquals(text(large), text(fetched(inbox, "1")));
    }

    @Test
    public void populateHeadersSetsTheStoredHeaders() throws Exception {
        LocalFolder inbox = folderWith("INBOX", report("1"));
        LocalMessage message = inbox.getMessage("1");
        // The stored message starts with no headers, because getMessage does not load them.
        assertEquals(0, message.getHeader("Subject").length);

        // It is called twice to show that populating again leaves one Subject value rather than
        // two.
        inbox.populateHeaders(message);
        inbox.populateHeaders(message);

        assertArrayEquals(new String[]{"Report"}, message.getHeader("Subject"));
        assertEquals("Alice <alice@example.com>", message.getHeader("From")[0]);
        // Only the headers are loaded; the body stays null.
        assertNull(message.getBody());
    }

    @Test
    public void aReplyJoinsTheThreadOfItsParent() throws Exception {
        LocalFolder inbox = folderWith("INBOX", message("1", "<p@x>"),
                message("2", "<r@x>", "Tue, 2 Jan 2024 10:00:00 +0000", "<p@x>", "reply"));

        LocalMessage parent = inbox.getMessage("1");
        LocalMessage reply = inbox.getMessage("2");
        assertEquals(parent.getRootId(), reply.getRootId());
        // count reads the single value of the query, here the reply's parent column, which must be
        // the parent's threads row.
        assertEquals(parent.getThreadId(), count("SELECT parent FROM threads WHERE id = ?", Long.toString(reply.getThreadId())));
    }

    @Test
    public void aReplyBeforeItsParentLeavesAPlaceholderThatTheParentFills() throws Exception {
        LocalFolder inbox = folderWith("INBOX",
                message("2", "<r@x>", "Tue, 2 Jan 2024 10:00:00 +0000", "<p@x>", "reply"));
        assertEquals(1, count("SELECT COUNT(*) FROM messages WHERE empty = 1 AND message_id = '<p@x>'"));

        // Appending the parent fills the placeholder rather than adding a row. No empty rows
        // remain, and the store counts 2 messages.
        inbox.appendMessages(Collections.singletonList(message("1", "<p@x>")));

        assertEquals(0, count("SELECT COUNT(*) FROM messages WHERE empty = 1"));
        assertEquals(2, store.getMessageCount());
        long root = inbox.getMessage("2").getRootId();
        assertEquals(root, inbox.getMessage("1").getThreadId());
        // Marking the thread seen by its root reaches both messages, so none is unread, and the
        // threaded lookup returns both uids under INBOX.
        store.setFlagForThreads(ids(root), Flag.SEEN, true);
        assertEquals(0, inbox.getUnreadMessageCount());
        assertEquals(2, store.getFoldersAndUids(ids(root), true).get("INBOX").size());
    }

    @Test
    public void addPartToMessageStoresAMissingPart() throws Exception {
        MimeMessage message = report("1");
        BodyPart attachment = parts(message).get(1);
        Body content = attachment.getBody();
        // The attachment is stored without its body, with server extra "2", so the stored message
        // is incomplete.
        attachment.setBody(null);
        attachment.setServerExtra("2");
        LocalFolder inbox = folderWith("INBOX", message);
        assertFalse(MessageHelper.isCompletePartAvailable(fetched(inbox, "1")));

        attachment.setBody(content);
        // With the body restored, addPartToMessage stores the missing part's data, after which the
        // fetched message is complete and the attachment reads back as bytes 0 to 5.
        inbox.addPartToMessage(inbox.getMessage("1"), attachment);

        LocalMessage complete = fetched(inbox, "1");
        assertTrue(MessageHelper.isCompletePartAvailable(complete));
        assertArrayEquals(new byte[]{0, 1, 2, 3, 4, 5}, parts(complete).get(1).getBody().getInputStream().readAllBytes());
        // A newly created empty part has no body.
        assertNull(MessageHelper.createEmptyPart().getBody());
    }

    @Test
    public void addPartToMessageRefusesAnUnknownPartAndReportsAFailedWrite() throws Exception {
        LocalFolder inbox = folderWith("INBOX", report("1"));
        BodyPart unknown = MessageHelper.createEmptyPart();
        // Server extra "9" matches no stored part of the message, so addPartToMessage throws
        // IllegalStateException.
        unknown.setServerExtra("9");

        try {
            inbox.addPartToMessage(inbox.getMessage("1"), unknown);
            fail();
        } catch (IllegalStateException expected) {
        }

        MimeMessage large = LocalStoreTest.largeMessage("2", 100_000);
        Body content = large.getBody();
        large.setBody(null);
        // The large message is stored without its body, as part "1", so its data would have to be
        // written as a file when added.
        large.setServerExtra("1");
        inbox.appendMessages(Collections.singletonList(large));
        large.setBody(content);
        File directory = store.getAttachmentDirectory();
        directory.getParentFile().mkdirs();
        // A plain file is created where the attachment directory should be, so the part file
        // cannot be written.
        assertTrue(directory.createNewFile());

        try {
            // The failed write is reported as a MessagingException, and the message stays
            // incomplete.
            inbox.addPartToMessage(inbox.getMessage("2"), large);
            fail();
        } catch (MessagingException expected) {
        }
        assertFalse(MessageHelper.isCompletePartAvailable(fetched(inbox, "2")));
    }

    @Test
    public void setFlagsKeepsColumnsAndOtherFlags() throws Exception {
        LocalFolder inbox = folderWith("INBOX", message("1", "<a@x>"), message("2", "<b@x>"));

        // SEEN, FLAGGED, ANSWERED and FORWARDED go into their own columns. DRAFT and X_SEND_FAILED
        // have none, so they are stored by name in the flags column as "DRAFT,X_SEND_FAILED".
        inbox.setFlags(Collections.singletonList(inbox.getMessage("1")),
                EnumSet.of(Flag.SEEN, Flag.FLAGGED, Flag.ANSWERED, Flag.FORWARDED, Flag.DRAFT, Flag.X_SEND_FAILED), true);

        // Message 2 is still unread, so the unread count is 1.
        assertEquals(1, inbox.getUnreadMessageCount());
        assertEquals(1, inbox.getFlaggedMessageCount());
        assertEquals(1, count("SELECT COUNT(*) FROM messages WHERE read = 1 AND flagged = 1 AND answered = 1 "
                + "AND forwarded = 1 AND deleted = 0 AND flags = 'DRAFT,X_SEND_FAILED'"));
        assertEquals(EnumSet.of(Flag.SEEN, Flag.FLAGGED, Flag.ANSWERED, Flag.FORWARDED, Flag.DRAFT, Flag.X_SEND_FAILED),
                inbox.getMessage("1").getFlags());

        // Clearing SEEN and DRAFT makes both messages unread and leaves the other four flags set.
        inbox.setFlags(Collections.singletonList(inbox.getMessage("1")), EnumSet.of(Flag.SEEN, Flag.DRAFT), false);
        assertEquals(2, inbox.getUnreadMessageCount());
        assertEquals(EnumSet.of(Flag.FLAGGED, Flag.ANSWERED, Flag.FORWARDED, Flag.X_SEND_FAILED),
                inbox.getMessage("1").getFlags());
    }

    @Test
    public void storeSmallMessageRunsTheRunnableAndMarksTheCopyDownloaded() throws Exception {
        LocalFolder inbox = store.getFolder("INBOX");
        boolean[] ran = new boolean[1];

        // The runnable is run during storing, and both the returned message and the reloaded one
        // have X_DOWNLOADED_FULL set.
        LocalMessage stored = inbox.storeSmallMessage(message("1", "<a@x>"), () -> ran[0] = true);

        assertTrue(ran[0]);
        assertTrue(stored.isSet(Flag.X_DOWNLOADED_FULL));
        assertTrue(inbox.getMessage("1").isSet(Flag.X_DOWNLOADED_FULL));
    }

    @Test
    public void destroyMessagesRemovesRowsPartsAndFiles() throws Exception {
        LocalFolder inbox = folderWith("INBOX", LocalStoreTest.largeMessage("1", 100_000), message("2", "<b@x>"));
        // The attachment directory holds only the large message's part file.
        File file = store.getAttachmentDirectory().listFiles()[0];

        inbox.destroyMessages(Collections.singletonList(inbox.getMessage("1")));

        assertFalse(file.exists());
        assertNull(inbox.getMessage("1"));
        // Message 2 keeps its one messages row, one threads row and one part row. Everything
        // belonging to message 1, including its file, is gone.
        assertEquals(1, count("SELECT COUNT(*) FROM messages"));
        assertEquals(1, count("SELECT COUNT(*) FROM threads"));
        assertEquals(1, count("SELECT COUNT(*) FROM message_parts"));
    }

    @Test
    public void moveLeavesADeletedPlaceholderBehind() throws Exception {
        LocalFolder inbox = folderWith("INBOX", report("1"));
        LocalFolder work = store.getFolder("Work");

        // Moving returns the new "K9LOCAL:" uid in Work under the old uid.
        Map<String, String> uidMap = inbox.moveMessages(Collections.singletonList(inbox.getMessage("1")), work);

        String newUid = uidMap.get("1");
        assertTrue(newUid.startsWith("K9LOCAL:"));
        assertEquals("Caf\u00e9 report", text(parts(fetched(work, newUid)).get(0)));
        // INBOX keeps a placeholder under the old uid, marked SEEN and DELETED and carrying the
        // same message id. getMessages without deleted messages therefore finds nothing.
        LocalMessage placeholder = inbox.getMessage("1");
        assertTrue(placeholder.isSet(Flag.SEEN));
        assertTrue(placeholder.isSet(Flag.DELETED));
        assertEquals("<report@x>", placeholder.getMessageId());
        assertTrue(inbox.getMessages(null, false).isEmpty());
    }

    @Test
    public void moveIntoAFolderWithAPlaceholderForTheMessageFillsIt() throws Exception {
        // Work's reply to "<p@x>" leaves a placeholder there for the parent, which the move then
        // fills.
        LocalFolder work = folderWith("Work", message("r", "<r@x>", "Tue, 2 Jan 2024 10:00:00 +0000", "<p@x>", "reply"));
        LocalFolder inbox = folderWith("INBOX", message("p", "<p@x>"));

        String newUid = inbox.moveMessages(Collections.singletonList(inbox.getMessage("p")), work).get("p");

        LocalMessage moved = work.getMessage(newUid);
        // The moved message takes the placeholder's place as the root of the reply's thread, and
        // no empty row is left.
        assertEquals(work.getMessage("r").getRootId(), moved.getThreadId());
        assertEquals(0, count("SELECT COUNT(*) FROM messages WHERE empty = 1"));
        // INBOX still holds the deleted placeholder "p", but it no longer counts as a message.
        assertNotNull(inbox.getMessage("p"));
        assertEquals(2, work.getMessageCount());
        assertEquals(0, inbox.getMessageCount());
    }

    @Test
    public void storedBodiesAreWrittenInTheirEncodingAgain() throws Exception {
        LocalFolder inbox = folderWith("INBOX", report("1"));
        List<BodyPart> parts = parts(fetched(inbox, "1"));

        // Each body is written in its stored encoding: the quoted-printable text exactly as in
        // REPORT, and the base64 data once its line ending is trimmed.
        assertEquals("Caf=C3=A9 report", written(parts.get(0).getBody()));
        assertEquals("AAECAwQF", written(parts.get(1).getBody()).trim());
    }

    @Test
    public void anAttached7bitMessageIsWrittenWith7bitTransport() throws Exception {
        // The attached message's own part is 8bit and contains a non-ASCII character.
        String attached = "Subject: Inner\n"
                + "Content-Type: text/plain; charset=utf-8\n"
                + "Content-Transfer-Encoding: 8bit\n"
                + "\n"
                + "Caf\u00e9\n";
        LocalFolder inbox = folderWith("INBOX", withAttachedMessage("1", "7bit", attached),
                withAttachedMessage("2", "8bit", attached));

        // The attachment is declared 7bit, so its 8bit inner part is written as quoted-printable,
        // with the character encoded as "Caf=C3=A9".
        String sevenBit = written(parts(fetched(inbox, "1")).get(0).getBody());
        assertTrue(sevenBit.contains("Content-Transfer-Encoding: quoted-printable"));
        assertTrue(sevenBit.contains("Caf=C3=A9"));

        // Declared 8bit, the attached message is written as it came, apart from CRLF line endings.
        String copied = written(parts(fetched(inbox, "2")).get(0).getBody());
        assertEquals(attached.replace("\n", "\r\n").trim(), copied);
    }

    /**
     * Builds a message whose only part is the attached message, declared with the given transfer
     * encoding.
     */
    private static MimeMessage withAttachedMessage(String uid, String encoding, String attached) throws Exception {
        MimeMessage message = parse("Message-ID: <" + uid + "@attached>\n"
                + "Content-Type: multipart/mixed; boundary=\"b\"\n"
                + "\n"
                + "--b\n"
                + "Content-Type: message/rfc822\n"
                + "Content-Transfer-Encoding: " + encoding + "\n"
                + "\n"
                + attached
                + "--b--\n");
        message.setUid(uid);
        return message;
    }
}
