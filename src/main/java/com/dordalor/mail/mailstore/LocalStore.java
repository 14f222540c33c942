package com.dordalor.mail.mailstore;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.dordalor.mail.Account;
import com.dordalor.mail.helper.Utility;
import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.MessageRetrievalListener;
import com.fsck.k9.mail.MessagingException;

import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.james.mime4j.util.MimeUtil;

/**
 * The local store of one account: its folders, messages and pending commands, kept in the
 * account's database.
 */
public class LocalStore {
    static final String[] EMPTY_STRING_ARRAY = new String[0];
    static final String[] UID_CHECK_PROJECTION = {"uid"};
    /**
     * The columns that {@link LocalMessage#populateFromGetMessageCursor} reads, in its order. Ends in
     * a space so that "FROM" can follow.
     */
    static final String GET_MESSAGES_COLS = "messages.id, uid, flags, read, flagged, "
            + "answered, forwarded, deleted, messages.message_id, message_part_id, threads.id, threads.root ";
    /** Listeners of this URI and its descendants hear of every change to a store. */
    static final Uri CONTENT_URI = Uri.parse("content://com.dordalor.mail.provider/account");
    /**
     * Each batch binds one "?" per id, so this keeps a batch within SQLite's limit on bound
     * parameters.
     */
    static final int BATCH_SIZE = 500;

    final String uUid;
    final LockableDatabase database;
    private final Account mAccount;
    private final Context mContext;
    private final StorageManager mStorageManager;

    /**
     * Selects the rows of a list of ids in batches: doDbWork runs once a batch with a selection such
     * as " IN (?,?)" and its arguments, postDbWork once after the last.
     */
    public interface BatchSetSelection {
        int getListSize();

        String getListItem(int index);

        void doDbWork(SQLiteDatabase db, String selectionSet, String[] selectionArgs) throws UnavailableStorageException;

        void postDbWork();
    }

    /**
     * A command that waits to be sent to the server.
     */
    public static class PendingCommand {
        private long mId;
        public String command;
        public String[] arguments;

        static long access$000(PendingCommand command) {
            return command.mId;
        }

        static long access$002(PendingCommand command, long id) {
            command.mId = id;
            return id;
        }
    }

    public LocalStore(Account account, Context context) throws MessagingException {
        mAccount = account;
        mContext = context;
        uUid = account.getUuid();
        mStorageManager = new StorageManager(context);
        database = new LockableDatabase(mStorageManager, uUid);
        // The database opens in the constructor, so a LocalStore that was built always has an open
        // database.
        database.open();
    }

    static Account access$200(LocalStore store) {
        return store.mAccount;
    }

    public LocalFolder getFolder(String name) {
        return new LocalFolder(this, name);
    }

    /** Every stored folder, opened, sorted by name. */
    public List<LocalFolder> getFolders() throws MessagingException {
        List<LocalFolder> folders = new ArrayList<>();
        database.execute(false, new LocalStore$6(this, folders));
        return folders;
    }

    public void createFolders(List<LocalFolder> foldersToCreate, int visibleLimit) throws MessagingException {
        database.execute(true, new LocalStore$18(this, foldersToCreate, visibleLimit));
    }

    public int getFolderCount() throws MessagingException {
        return database.execute(false, new LocalStore$5(this));
    }

    public int getMessageCount() throws MessagingException {
        return database.execute(false, new LocalStore$4(this));
    }

    /** The bytes that the database file and the attachment files take. */
    public long getSize() throws MessagingException {
        return database.execute(false, new LocalStore$1(this, getAttachmentDirectory(), mStorageManager));
    }

    public void compact() throws MessagingException {
        database.execute(false, new LocalStore$2(this));
    }

    /**
     * Removes the messages and their data. Messages marked deleted stay, so that the server is still
     * told of their deletion.
     */
    public void clear() throws MessagingException {
        database.execute(false, new LocalStore$7(this));
        // listFiles gives null when the directory is missing or unreadable; nothing is removed
        // then.
        File[] files = getAttachmentDirectory().listFiles();
        if (files != null) {
            for (File file : files) {
                // The result of delete is not checked, so a file that can't be removed stays.
                file.delete();
            }
        }
        database.execute(true, new LocalStore$3(this));
        compact();
    }

    public void resetVisibleLimits(int visibleLimit) throws MessagingException {
        ContentValues cv = new ContentValues();
        // Stored as a decimal string; the INTEGER affinity of visible_limit turns it into a
        // number.
        cv.put("visible_limit", Integer.toString(visibleLimit));
        database.execute(false, new LocalStore$8(this, cv));
    }

    public void addPendingCommand(PendingCommand command) throws MessagingException {
        // Encoding escapes ',' as %2C, so joining with ',' keeps the arguments splittable.
        // Example: ["a,b", "c d"] is stored as "a%2Cb,c+d". A null argument makes
        // URLEncoder.encode throw NullPointerException. No arguments store "".
        String[] encoded = new String[command.arguments.length];
        try {
            for (int i = 0; i < encoded.length; i++) {
                encoded[i] = URLEncoder.encode(command.arguments[i], "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            throw new MessagingException("Unable to encode pending command", e);
        }
        ContentValues cv = new ContentValues();
        cv.put("command", command.command);
        cv.put("arguments", TextUtils.join(",", encoded));
        database.execute(false, new LocalStore$10(this, cv));
    }

    /** The pending commands in the order they were added, with their ids. */
    public List<PendingCommand> getPendingCommands() throws MessagingException {
        return database.execute(false, new LocalStore$9(this));
    }

    public void removePendingCommand(PendingCommand command) throws MessagingException {
        database.execute(false, new LocalStore$11(this, command));
    }

    public void removePendingCommands() throws MessagingException {
        database.execute(false, new LocalStore$12(this));
    }

    /**
     * Sets a flag that has a column of its own (SEEN, FLAGGED, ANSWERED, FORWARDED, DELETED) on the
     * messages with these ids.
     */
    public void setFlag(List<Long> messageIds, Flag flag, boolean newState) throws MessagingException {
        ContentValues cv = new ContentValues();
        // A flag without a column of its own throws IllegalArgumentException here, before anything
        // is written. The boolean is stored as 1 or 0, which is what the == 1 reads expect.
        cv.put(getColumnNameForFlag(flag), newState);
        doBatchSetSelection(new LocalStore$20(this, messageIds, cv), BATCH_SIZE);
    }

    /** Sets a flag that has a column of its own on every message of the threads with these roots. */
    public void setFlagForThreads(List<Long> threadRootIds, Flag flag, boolean newState) throws MessagingException {
        // The column name is resolved before batching, so an unsupported flag fails before any
        // batch runs.
        doBatchSetSelection(new LocalStore$21(this, threadRootIds, getColumnNameForFlag(flag), newState), BATCH_SIZE);
    }

    /**
     * The uids of the messages with these ids, or of the threads with these roots, by folder name.
     */
    public Map<String, List<String>> getFoldersAndUids(List<Long> ids, boolean threadedList) throws MessagingException {
        Map<String, List<String>> folderMap = new HashMap<>();
        doBatchSetSelection(new LocalStore$22(this, ids, threadedList, folderMap), BATCH_SIZE);
        return folderMap;
    }

    /** Decodes base64 and quoted-printable data; any other is returned as given. */
    public InputStream getDecodingInputStream(InputStream rawInputStream, String encoding) {
        // The encoding is compared ignoring case, and a null encoding matches neither check, so
        // the raw stream comes back.
        if (MimeUtil.isBase64Encoding(encoding)) {
            return new LocalStore$16(this, rawInputStream, rawInputStream);
        } else if (MimeUtil.isQuotedPrintableEncoded(encoding)) {
            return new LocalStore$17(this, rawInputStream, rawInputStream);
        }
        return rawInputStream;
    }

    /** Tells the listeners of this account's messages that they changed. */
    public void notifyChange() {
        // Only observers of this account's messages URI, or of CONTENT_URI with descendants, are
        // told.
        mContext.getContentResolver().notifyChange(Uri.withAppendedPath(CONTENT_URI, uUid + "/messages"), null);
    }

    /**
     * Example: 1200 items with batchSize 500 give batches of 500, 500 and 200. Each batch runs in
     * its own transaction, so a failing batch leaves the earlier ones written. An empty list runs
     * no batch but still calls postDbWork. batchSize must be positive, or the loop never ends.
     */
    void doBatchSetSelection(BatchSetSelection selectionCallback, int batchSize) throws MessagingException {
        int size = selectionCallback.getListSize();
        for (int start = 0; start < size; start += batchSize) {
            int end = Math.min(start + batchSize, size);
            StringBuilder selection = new StringBuilder(" IN (");
            List<String> selectionArgs = new ArrayList<>();
            for (int i = start; i < end; i++) {
                // The first placeholder has no comma: three items give " IN (?,?,?)".
                selection.append(i == start ? "?" : ",?");
                selectionArgs.add(selectionCallback.getListItem(i));
            }
            selection.append(")");
            database.execute(true, new LocalStore$19(this, selectionCallback, selection, selectionArgs));
        }
        selectionCallback.postDbWork();
    }

    /**
     * Runs the query for messages of the folder and hands each to the listener.
     */
    List<LocalMessage> getMessages(MessageRetrievalListener listener, LocalFolder folder, String queryString,
            String[] placeHolders) throws MessagingException {
        return database.execute(false, db -> {
            List<LocalMessage> messages = new ArrayList<>();
            Cursor cursor = null;
            try {
                cursor = db.rawQuery(queryString, placeHolders);
                while (cursor.moveToNext()) {
                    // The uid starts as null; populateFromGetMessageCursor sets it from column 1.
                    LocalMessage message = new LocalMessage(this, null, folder);
                    message.populateFromGetMessageCursor(cursor);
                    messages.add(message);
                    if (listener != null) {
                        // The position is 0-based and the total is the cursor's row count: the
                        // first of three rows reports 0 and 3.
                        listener.messageFinished(message, messages.size() - 1, cursor.getCount());
                    }
                }
            } finally {
                Utility.closeQuietly(cursor);
            }
            return messages;
        });
    }

    File getAttachmentDirectory() {
        return mStorageManager.getAttachmentDirectory(uUid, database.getStorageProviderId());
    }

    /** The file that holds the data of the part with this id. */
    File getAttachmentFile(long messagePartId) {
        // The file name is the decimal part id: part 42 lies in the attachment directory as "42".
        return new File(getAttachmentDirectory(), Long.toString(messagePartId));
    }

    /**
     * Only these five flags have a column. Any other flag throws, so callers that hold arbitrary
     * flags must sort them first, as putFlags does.
     */
    static String getColumnNameForFlag(Flag flag) {
        switch (LocalStore$23.$SwitchMap$com$fsck$k9$mail$Flag[flag.ordinal()]) {
            case 1:
                return "read";
            case 2:
                return "flagged";
            case 3:
                return "answered";
            case 4:
                return "forwarded";
            case 5:
                return "deleted";
            default:
                throw new IllegalArgumentException("Flag " + flag + " has no column of its own");
        }
    }

    /**
     * Puts the flags into their columns: each flag that has one into it, the others by name into
     * the flags column.
     */
    static void putFlags(ContentValues cv, Set<Flag> flags) {
        List<String> otherFlags = new ArrayList<>();
        for (Flag flag : Flag.values()) {
            // Column flags are written as 0 when unset, so writing the full set also clears them.
            // Other flags appear only when set.
            if (LocalStore$23.$SwitchMap$com$fsck$k9$mail$Flag[flag.ordinal()] != 0) {
                cv.put(getColumnNameForFlag(flag), flags.contains(flag) ? 1 : 0);
            } else if (flags.contains(flag)) {
                otherFlags.add(flag.name());
            }
        }
        // With no other flags this stores "". Example: DRAFT and X_SEND_FAILED give
        // "DRAFT,X_SEND_FAILED".
        cv.put("flags", TextUtils.join(",", otherFlags));
    }
}
