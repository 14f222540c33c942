/*
 * Checks LocalStore under Robolectric, each test working on the fresh account and store that
 * StoreTestSupport builds before it. Folders are filled through folderWith and the message
 * helpers. Results are read back through the store's own getters, or through count's SQL where the
 * test needs a row-level check. Change notifications are captured by a ContentObserver on
 * LocalStore.CONTENT_URI that records every URI it is told of.
 */
package com.dordalor.mail.mailstore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.ContentObserver;
import android.net.Uri;

import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.Folder;
import com.fsck.k9.mail.Folder.FolderClass;
import com.fsck.k9.mail.internet.MimeMessage;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest extends StoreTestSupport {

    @Test
    public void aSecondStoreOnTheSameAccountSeesTheSameData() throws Exception {
        // The folder is filled through the store StoreTestSupport made; the second store below is
        // built on the same account and must find that folder and its one message, so both
        // instances read the same storage.
        folderWith("INBOX", message("1", "<a@x>"));

        LocalStore second = new LocalStore(account, RuntimeEnvironment.getApplication());

        assertEquals(1, second.getFolderCount());
        assertEquals(1, second.getMessageCount());
    }

    @Test
    public void createFoldersGivesSpecialFoldersTheirClasses() throws Exception {
        List<LocalFolder> folders = new ArrayList<>();
        for (String name : new String[]{"INBOX", "Drafts", "Sent", "Work"}) {
            folders.add(store.getFolder(name));
        }
        // 40 becomes the visible limit of each new folder; the names cover INBOX, Drafts, Sent and
        // one ordinary folder.
        store.createFolders(folders, 40);

        LocalFolder inbox = opened("INBOX");
        assertEquals(40, inbox.getVisibleLimit());
        assertTrue(inbox.isIntegrate());
        assertTrue(inbox.isInTopGroup());
        // INBOX is expected to be first class for all four of display, sync, push and notify, and
        // to be integrated and in the top group.
        assertEquals(Arrays.asList(FolderClass.FIRST_CLASS, FolderClass.FIRST_CLASS, FolderClass.FIRST_CLASS,
                FolderClass.FIRST_CLASS), classes(inbox));

        LocalFolder drafts = opened("Drafts");
        assertFalse(drafts.isIntegrate());
        // Drafts keeps first class for display and sync but inherits push and notify, and is not
        // integrated.
        assertEquals(Arrays.asList(FolderClass.FIRST_CLASS, FolderClass.FIRST_CLASS, FolderClass.INHERITED,
                FolderClass.INHERITED), classes(drafts));

        LocalFolder sent = opened("Sent");
        assertTrue(sent.isInTopGroup());
        // Sent differs from Drafts in sync, which is NO_CLASS, and it is expected in the top
        // group.
        assertEquals(Arrays.asList(FolderClass.FIRST_CLASS, FolderClass.NO_CLASS, FolderClass.INHERITED,
                FolderClass.INHERITED), classes(sent));

        LocalFolder work = opened("Work");
        assertFalse(work.isInTopGroup());
        assertFalse(work.isIntegrate());
        // An ordinary folder gets NO_CLASS for display, inherits the other three, and is neither
        // in the top group nor integrated.
        assertEquals(Arrays.asList(FolderClass.NO_CLASS, FolderClass.INHERITED, FolderClass.INHERITED,
                FolderClass.INHERITED), classes(work));
    }

    /**
     * Looks the folder up by name again and opens it read-write; the tests call the settings
     * getters only on a folder opened this way.
     */
    private LocalFolder opened(String name) throws Exception {
        LocalFolder folder = store.getFolder(name);
        folder.open(Folder.OPEN_MODE_RW);
        return folder;
    }

    /**
     * Puts the classes in a fixed order (display, sync, push, notify) so that one list comparison
     * checks all four.
     */
    private static List<FolderClass> classes(LocalFolder folder) {
        return Arrays.asList(folder.getDisplayClass(), folder.getSyncClass(), folder.getPushClass(),
                folder.getNotifyClass());
    }

    @Test
    public void getFoldersListsEveryFolderOpenedAndByName() throws Exception {
        // Folders are created out of order with limit 10; the list must come back sorted by name,
        // each with an id above zero and the stored limit.
        store.createFolders(Arrays.asList(store.getFolder("Work"), store.getFolder("Archive"),
                store.getFolder("INBOX")), 10);

        List<LocalFolder> folders = store.getFolders();

        List<String> names = new ArrayList<>();
        for (LocalFolder folder : folders) {
            names.add(folder.getName());
            assertTrue(folder.getId() > 0);
            assertEquals(10, folder.getVisibleLimit());
        }
        assertEquals(Arrays.asList("Archive", "INBOX", "Work"), names);
    }

    @Test
    public void countsCoverEveryFolderAndEveryMessageRow() throws Exception {
        LocalFolder inbox = folderWith("INBOX", message("1", "<a@x>"), message("2", "<b@x>"));
        folderWith("Work", message("3", "<c@x>"));
        // Flagging message 1 as deleted leaves its row in place, so the message count over the two
        // folders stays 3.
        inbox.setFlags(Collections.singletonList(inbox.getMessage("1")), Collections.singleton(Flag.DELETED), true);

        assertEquals(2, store.getFolderCount());
        assertEquals(3, store.getMessageCount());
    }

    @Test
    public void getSizeAddsTheAttachmentFilesToTheDatabaseFile() throws Exception {
        // Size before any message, used as the baseline for the last check.
        long empty = store.getSize();
        // A size of 100_000 gives 100 lines of 1000 x's; parse turns each newline into CRLF,
        // making 100,200 body bytes, which the store is expected to keep as exactly one file in
        // the attachment directory.
        folderWith("INBOX", largeMessage("1", 100_000));

        File[] files = store.getAttachmentDirectory().listFiles();
        assertEquals(1, files.length);
        File databaseFile = new StorageManager(RuntimeEnvironment.getApplication())
                .getDatabase(account.getUuid(), StorageManager.INTERNAL_PROVIDER_ID);
        // getSize must equal the database file, found through StorageManager by account uuid and
        // the internal provider, plus that one attachment file.
        assertEquals(databaseFile.length() + files[0].length(), store.getSize());
        assertTrue(store.getSize() > empty + 100_000);
    }

    /**
     * The body is 100 lines of size / 100 x's, so integer division drops any remainder (250 gives
     * lines of 2) and a size below 100 gives empty lines. The message id is built from the uid.
     */
    static MimeMessage largeMessage(String uid, int size) throws Exception {
        char[] line = new char[size / 100];
        Arrays.fill(line, 'x');
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 100; i++) {
            text.append(line).append('\n');
        }
        return message(uid, "<" + uid + "@large>", "Mon, 1 Jan 2024 10:00:00 +0000", null, text.toString());
    }

    @Test
    public void compactRunsOutsideATransactionAndKeepsTheData() throws Exception {
        LocalFolder inbox = folderWith("INBOX", message("1", "<a@x>"), message("2", "<b@x>"));
        // Message 1 is destroyed before compacting; afterwards only one message row may be left,
        // and message 2 must still be readable through the folder object obtained before compact.
        inbox.destroyMessages(Collections.singletonList(inbox.getMessage("1")));

        store.compact();

        assertEquals(1, store.getMessageCount());
        assertEquals("2", inbox.getMessages(null).get(0).getUid());
    }

    @Test
    public void clearRemovesMessagesAndTheirDataButKeepsDeletedPlaceholders() throws Exception {
        // Moving message 2 to Trash is expected to leave a row for uid 2 marked deleted; the large
        // message supplies part data stored outside its row and a file in the attachment
        // directory.
        LocalFolder inbox = folderWith("INBOX", largeMessage("1", 100_000), message("2", "<b@x>"));
        LocalFolder trash = store.getFolder("Trash");
        inbox.moveMessages(Collections.singletonList(inbox.getMessage("2")), trash);

        store.clear();

        // Only that deleted row survives clear; no other message row, no thread, no part row with
        // a non-zero data_location, and no attachment file may remain.
        assertEquals(1, store.getMessageCount());
        assertEquals(1, count("SELECT COUNT(*) FROM messages WHERE uid = '2' AND deleted = 1"));
        assertEquals(0, count("SELECT COUNT(*) FROM threads"));
        assertEquals(0, count("SELECT COUNT(*) FROM message_parts WHERE data_location != 0"));
        assertEquals(0, store.getAttachmentDirectory().listFiles().length);
    }

    @Test
    public void resetVisibleLimitsSetsEveryFolder() throws Exception {
        store.createFolders(Arrays.asList(store.getFolder("INBOX"), store.getFolder("Work")), 10);

        // The folders were created with 10; after the reset every folder the store lists must
        // report 75.
        store.resetVisibleLimits(75);

        for (LocalFolder folder : store.getFolders()) {
            assertEquals(75, folder.getVisibleLimit());
        }
    }

    @Test
    public void pendingCommandsComeBackInOrderWithTheirArguments() throws Exception {
        // The comma, space and percent sign check that the arguments come back as the same three
        // strings, whatever form the store keeps them in.
        store.addPendingCommand(command("append", "INBOX", "a,b c", "100%"));
        store.addPendingCommand(command("expunge", "Trash"));

        List<LocalStore.PendingCommand> commands = store.getPendingCommands();
        assertEquals(2, commands.size());
        assertEquals("append", commands.get(0).command);
        assertArrayEquals(new String[]{"INBOX", "a,b c", "100%"}, commands.get(0).arguments);
        assertEquals("expunge", commands.get(1).command);
        // The access$000 values must rise in insertion order, matching the order in which
        // getPendingCommands returns the commands.
        assertTrue(LocalStore.PendingCommand.access$000(commands.get(0))
                < LocalStore.PendingCommand.access$000(commands.get(1)));

        // Removing the first command leaves only expunge; removePendingCommands then empties the
        // queue.
        store.removePendingCommand(commands.get(0));
        assertEquals("expunge", store.getPendingCommands().get(0).command);
        assertEquals(1, store.getPendingCommands().size());

        store.removePendingCommands();
        assertTrue(store.getPendingCommands().isEmpty());
    }

    /**
     * Sets only the name and the arguments; the access$000 value compared above is not set here.
     */
    private static LocalStore.PendingCommand command(String name, String... arguments) {
        LocalStore.PendingCommand command = new LocalStore.PendingCommand();
        command.command = name;
        command.arguments = arguments;
        return command;
    }

    @Test
    public void setFlagSetsTheColumnInEveryBatchAndTellsListeners() throws Exception {
        LocalFolder inbox = folderWith("INBOX", message("1", "<a@x>"), message("2", "<b@x>"));
        long first = inbox.getMessage("1").getId();
        long second = inbox.getMessage("2").getId();
        // The two real ids sit at both ends of a list of 1,102, with the 1,100 ids from 1000 to
        // 2099 between them; both real messages must end up seen, so the id at the far end is
        // reached too.
        List<Long> messageIds = new ArrayList<>(Collections.singletonList(first));
        for (long id = 1000; id < 2100; id++) {
            messageIds.add(id);
        }
        messageIds.add(second);
        // Registered before setFlag so that the notification it raises is recorded.
        List<Uri> changes = observeChanges();

        store.setFlag(messageIds, Flag.SEEN, true);

        assertEquals(0, inbox.getUnreadMessageCount());
        // The whole list, however it is split, must raise exactly one change notification.
        assertEquals(1, changes.size());
        // FLAGGED set on message 2 alone must not reach message 1.
        store.setFlag(ids(second), Flag.FLAGGED, true);
        assertTrue(inbox.getMessage("2").isSet(Flag.FLAGGED));
        assertFalse(inbox.getMessage("1").isSet(Flag.FLAGGED));
    }

    @Test
    public void aFlagWithoutAColumnIsRefused() throws Exception {
        // fail() throws AssertionError, which the catch does not take, so a missing
        // IllegalArgumentException fails the test; id 1 need not belong to any message.
        try {
            store.setFlag(ids(1), Flag.DRAFT, true);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            store.setFlagForThreads(ids(1), Flag.X_DOWNLOADED_FULL, true);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void setFlagForThreadsReachesEveryMessageOfTheThread() throws Exception {
        // Message 2 replies to <a@x>, which joins it to message 1's thread; message 3 stands
        // alone.
        LocalFolder inbox = folderWith("INBOX",
                message("1", "<a@x>"),
                message("2", "<b@x>", "Tue, 2 Jan 2024 10:00:00 +0000", "<a@x>", "reply"),
                message("3", "<c@x>"));

        // Message 2's root id names the thread; flagging by thread must mark messages 1 and 2 as
        // answered and leave 3 untouched.
        store.setFlagForThreads(ids(inbox.getMessage("2").getRootId()), Flag.ANSWERED, true);

        assertTrue(inbox.getMessage("1").isSet(Flag.ANSWERED));
        assertTrue(inbox.getMessage("2").isSet(Flag.ANSWERED));
        assertFalse(inbox.getMessage("3").isSet(Flag.ANSWERED));
    }

    @Test
    public void getFoldersAndUidsByMessageIdsAndByThreadRoots() throws Exception {
        LocalFolder inbox = folderWith("INBOX",
                message("1", "<a@x>"),
                message("2", "<b@x>", "Tue, 2 Jan 2024 10:00:00 +0000", "<a@x>", "reply"));
        LocalFolder work = folderWith("Work", message("7", "<c@x>"));

        // With false the ids are message ids, and the result maps each folder name to the uids
        // found in it.
        Map<String, List<String>> byId = store.getFoldersAndUids(
                ids(inbox.getMessage("1").getId(), work.getMessage("7").getId()), false);
        assertEquals(Collections.singletonList("1"), byId.get("INBOX"));
        assertEquals(Collections.singletonList("7"), byId.get("Work"));

        // With true the id is a thread root and expands to every message of that thread. The uids
        // are sorted first because their order is not checked, and Work must not appear.
        Map<String, List<String>> byThread = store.getFoldersAndUids(ids(inbox.getMessage("1").getRootId()), true);
        List<String> uids = new ArrayList<>(byThread.get("INBOX"));
        Collections.sort(uids);
        assertEquals(Arrays.asList("1", "2"), uids);
        assertEquals(1, byThread.size());
    }

    @Test
    public void getDecodingInputStreamDecodesAndClosesTheRawStream() throws Exception {
        // Each case decodes short ASCII input with the named transfer encoding; 7bit passes the
        // base64 text through unchanged.
        assertEquals("hello world", decode("aGVsbG8gd29ybGQ=", "base64"));
        assertEquals("caf\u00e9 =", decode("caf=C3=A9 =3D", "quoted-printable"));
        assertEquals("aGVsbG8=", decode("aGVsbG8=", "7bit"));

        // A one-element array lets the anonymous stream record the close, because a local variable
        // captured there must stay effectively final.
        boolean[] closed = new boolean[1];
        InputStream raw = new ByteArrayInputStream(new byte[0]) {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        // Closing the decoding stream must also close the raw stream beneath it.
        store.getDecodingInputStream(raw, "base64").close();
        assertTrue(closed[0]);
    }

    /**
     * The decoded bytes are read as UTF-8, which the expected café text needs.
     */
    private String decode(String data, String encoding) throws IOException {
        InputStream in = store.getDecodingInputStream(new ByteArrayInputStream(data.getBytes(StandardCharsets.US_ASCII)), encoding);
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void notifyChangeReachesAnObserverOfTheAccount() {
        List<Uri> changes = observeChanges();

        store.notifyChange();

        assertEquals(1, changes.size());
        // The single URI must carry the account uuid.
        assertTrue(changes.get(0).toString().contains(account.getUuid()));
    }

    /**
     * Registers an observer for LocalStore.CONTENT_URI and its descendants, and returns the list
     * it fills. With a null handler Android calls onChange on the notifying thread, so the list is
     * complete when the store call returns; the observer stays registered for the rest of the
     * test.
     */
    private List<Uri> observeChanges() {
        List<Uri> changes = new ArrayList<>();
        RuntimeEnvironment.getApplication().getContentResolver().registerContentObserver(LocalStore.CONTENT_URI, true,
                new ContentObserver(null) {
                    @Override
                    public void onChange(boolean selfChange, Uri uri) {
                        changes.add(uri);
                    }
                });
        return changes;
    }
}
