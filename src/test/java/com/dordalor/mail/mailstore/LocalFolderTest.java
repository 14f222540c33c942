/*
 * Runs LocalFolder against a real store under Robolectric, using the store, folderWith, message
 * and count helpers of StoreTestSupport. Each test builds folders with a few messages and checks
 * what the folder reports against the stored rows: counts, saved folder state, ordering, lookups,
 * clearing, deleting, the last uid, the oldest date and filtering out already known uids.
 */
package com.dordalor.mail.mailstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.Folder;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.internet.MimeMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalFolderTest extends StoreTestSupport {

    /**
     * Opening a folder that is not stored adds its row. Opening it again by id finds that same
     * row, so the folder count stays at 1.
     */
    @Test
    public void openCreatesAMissingFolderAndExistsTellsStoredFolders() throws Exception {
        LocalFolder work = store.getFolder("Work");
        assertFalse(work.exists());

        work.open(Folder.OPEN_MODE_RW);

        assertTrue(work.exists());
        assertTrue(work.getId() > 0);
        assertEquals(1, store.getFolderCount());
        LocalFolder byId = new LocalFolder(store, work.getId());
        byId.open(Folder.OPEN_MODE_RO);
        assertEquals("Work", byId.getName());
        assertEquals(1, store.getFolderCount());
    }

    /**
     * Message 3 replies to "<missing@x>", which leaves one empty placeholder row. Message 1 is
     * flagged, message 2 is seen, and message 3 is flagged and then deleted.
     */
    @Test
    public void countsSkipDeletedAndEmptyRows() throws Exception {
        LocalFolder inbox = folderWith("INBOX",
                message("1", "<a@x>"),
                message("2", "<b@x>"),
                message("3", "<c@x>", "Tue, 2 Jan 2024 10:00:00 +0000", "<missing@x>", "reply"));
        inbox.setFlags(Collections.singletonList(inbox.getMessage("1")), Collections.singleton(Flag.FLAGGED), true);
        inbox.setFlags(Collections.singletonList(inbox.getMessage("2")), Collections.singleton(Flag.SEEN), true);
        LocalMessage deleted = inbox.getMessage("3");
        // LocalMessage.setFlag stores each change right away, so no separate save is needed before
        // the counts are read.
        deleted.setFlag(Flag.FLAGGED, true);
        deleted.setFlag(Flag.DELETED, true);

        assertEquals(1, count("SELECT COUNT(*) FROM messages WHERE empty = 1"));
        // Only messages 1 and 2 count; the deleted message and the placeholder are excluded.
        // Message 1 is the only unread one, and it is also the only flagged one, since message 3's
        // flag is ignored once it is deleted.
        assertEquals(2, inbox.getMessageCount());
        assertEquals(1, inbox.getUnreadMessageCount());
        assertEquals(1, inbox.getFlaggedMessageCount());
    }

    @Test
    public void folderStateIsStoredAndReadBack() throws Exception {
        // The setters are called before the folder is opened. A fresh folder object opened
        // afterwards reads the same values back, which shows they were stored.
        LocalFolder folder = store.getFolder("INBOX");
        folder.setLastChecked(1234L);
        folder.setStatus("error");
        folder.setPushState("uidNext=5");
        folder.setLastPush(5678L);
        folder.setVisibleLimit(99);

        LocalFolder again = store.getFolder("INBOX");
        again.open(Folder.OPEN_MODE_RO);
        assertEquals(1234L, again.getLastChecked());
        assertEquals("error", again.getStatus());
        assertEquals("uidNext=5", again.getPushState());
        assertEquals(5678L, again.getLastPush());
        assertEquals(99, again.getVisibleLimit());
    }

    @Test
    public void getMessagesListsNewestFirstAndDeletedOnlyOnRequest() throws Exception {
        LocalFolder inbox = folderWith("INBOX",
                message("old", "<a@x>", "Mon, 1 Jan 2024 10:00:00 +0000", null, "old"),
                message("new", "<b@x>", "Wed, 3 Jan 2024 10:00:00 +0000", null, "new"),
                message("gone", "<c@x>", "Tue, 2 Jan 2024 10:00:00 +0000", null, "gone"));
        inbox.getMessage("gone").setFlag(Flag.DELETED, true);
        List<String> told = new ArrayList<>();

        // The listener is told of each message in the same order as the list it returns.
        List<LocalMessage> visible = inbox.getMessages((message, number, ofTotal) -> told.add(message.getUid()), false);

        // The messages come newest first ("new", then "old"). Passing true also includes the
        // deleted "gone" message, whose date lies between the other two.
        assertEquals(Arrays.asList("new", "old"), uids(visible));
        assertEquals(Arrays.asList("new", "old"), told);
        assertEquals(Arrays.asList("new", "gone", "old"), uids(inbox.getMessages(null, true)));
    }

    /**
     * Collects the uids in list order so that ordering can be compared directly.
     */
    static List<String> uids(List<? extends Message> messages) {
        List<String> uids = new ArrayList<>();
        for (Message message : messages) {
            uids.add(message.getUid());
        }
        return uids;
    }

    @Test
    public void messagesAreFoundByUidAndByIdOnlyInTheirFolder() throws Exception {
        LocalFolder inbox = folderWith("INBOX", message("1", "<a@x>"));
        LocalFolder work = folderWith("Work", message("9", "<b@x>"));
        long id = inbox.getMessage("1").getId();

        assertNull(inbox.getMessage("2"));
        assertEquals("1", inbox.getMessageUidById(id));
        // getMessageUidById looks only within the folder it is called on, so the INBOX message id
        // is not found from Work.
        assertNull(work.getMessageUidById(id));
    }

    @Test
    public void clearAllMessagesEmptiesTheFolderButKeepsIt() throws Exception {
        LocalFolder inbox = folderWith("INBOX", LocalStoreTest.largeMessage("1", 100_000), message("2", "<b@x>"));
        LocalFolder work = folderWith("Work", message("3", "<c@x>"));
        // The 100_000-byte message stores its body as one file in the attachment directory; the
        // small message does not.
        assertEquals(1, store.getAttachmentDirectory().listFiles().length);

        inbox.clearAllMessages();

        assertEquals(0, inbox.getMessageCount());
        assertTrue(inbox.exists());
        // The INBOX file is removed along with its rows. The one threads row that is left belongs
        // to Work's message, which is untouched.
        assertEquals(0, store.getAttachmentDirectory().listFiles().length);
        assertEquals(1, count("SELECT COUNT(*) FROM threads"));
        assertEquals(1, work.getMessageCount());
    }

    @Test
    public void deleteRemovesTheFolderAndItsPartFiles() throws Exception {
        LocalFolder inbox = folderWith("INBOX", LocalStoreTest.largeMessage("1", 100_000));
        // The file list is taken before delete, so it can be checked afterwards that the file
        // itself is gone.
        File[] files = store.getAttachmentDirectory().listFiles();

        inbox.delete();

        assertFalse(inbox.exists());
        assertFalse(files[0].exists());
    }

    @Test
    public void lastUidAndOldestDate() throws Exception {
        LocalFolder inbox = folderWith("INBOX",
                message("17", "<a@x>", "Tue, 2 Jan 2024 10:00:00 +0000", null, "a"),
                message("40", "<b@x>", "Mon, 1 Jan 2024 10:00:00 +0000", null, "b"));

        // The last uid is the highest number, 40, even though message 40 carries the earlier date.
        // The oldest date is message 40's date in milliseconds.
        assertEquals(Integer.valueOf(40), inbox.getLastUid());
        assertEquals(1704103200000L, inbox.getOldestMessageDate().getTime());
    }

    @Test
    public void extractNewMessagesLooksAtEveryWindowOfUids() throws Exception {
        // Three uids are stored; 700 and 1150 lie beyond the 500th offered message, so this checks
        // that later parts of the offered list are compared as well.
        LocalFolder inbox = folderWith("INBOX", message("5", "<a@x>"), message("700", "<b@x>"), message("1150", "<c@x>"));
        List<Message> offered = new ArrayList<>();
        for (int uid = 0; uid < 1200; uid++) {
            MimeMessage message = new MimeMessage();
            message.setUid(Integer.toString(uid));
            offered.add(message);
        }

        List<Message> fresh = inbox.extractNewMessages(offered);

        // 1200 offered minus 3 known gives 1197. Index 4 is still "4", but index 5 is "6" because
        // "5" is dropped. The last entry, index 1196, is "1199".
        assertEquals(1197, fresh.size());
        assertEquals("4", fresh.get(4).getUid());
        assertEquals("6", fresh.get(5).getUid());
        assertFalse(uids(fresh).contains("700"));
        assertFalse(uids(fresh).contains("1150"));
        assertEquals("1199", fresh.get(1196).getUid());
    }
}
