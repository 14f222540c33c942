/*
 * Keeps one mail folder in the store's SQLite database: its settings row, its messages, each
 * message's MIME part tree and the threads that link replies. Public operations call open first
 * where they need the folder's id, then hand one callback to the store's database; the
 * package-level helpers run inside such callbacks with the SQLiteDatabase they are given. Saving
 * walks a message's parts into message_parts rows numbered by seq and tied together by a root id,
 * and places large leaf bodies in files. Loading reads those rows back in seq order to rebuild the
 * same tree. Message rows with empty set to 1 stand in for parents not yet stored, and a later
 * arrival fills in its placeholder.
 */
package com.dordalor.mail.mailstore;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dordalor.mail.helper.Utility;
import com.fsck.k9.mail.Body;
import com.fsck.k9.mail.BodyPart;
import com.fsck.k9.mail.FetchProfile;
import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.Folder;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.MessageRetrievalListener;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.Multipart;
import com.fsck.k9.mail.Part;
import com.fsck.k9.mail.internet.MimeBodyPart;
import com.fsck.k9.mail.internet.MimeMessage;
import com.fsck.k9.mail.internet.MimeMultipart;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.james.mime4j.MimeException;
import org.apache.james.mime4j.stream.EntityState;
import org.apache.james.mime4j.stream.Field;
import org.apache.james.mime4j.stream.MimeConfig;
import org.apache.james.mime4j.stream.MimeTokenStream;
import org.apache.james.mime4j.util.MimeUtil;

/**
 * A folder of the local store. Its row is loaded by {@link #open}; each operation runs one
 * callback through the store's database.
 */
public class LocalFolder extends Folder {
    /**
     * Visible limit given to a folder that create makes.
     */
    private static final int DEFAULT_VISIBLE_LIMIT = 25;
    /** A part's data larger than this is kept in a file of the attachment directory. */
    static final int MAX_BODY_SIZE_FOR_DATABASE = 16 * 1024;
    /**
     * Values of the data_location column: the part has no stored body, keeps it in its own row, or
     * keeps it in a file named by the part id.
     */
    static final int DATA_LOCATION_MISSING = 0;
    static final int DATA_LOCATION_IN_DATABASE = 1;
    static final int DATA_LOCATION_ON_DISK = 2;
    /**
     * Matches one bracketed Message-ID token; getParentMessageId keeps the last match in a header.
     */
    private static final Pattern MESSAGE_ID = Pattern.compile("<[^>]+>");

    private final LocalStore localStore;
    private String mName;
    /**
     * Stays -1 until open loads the row of a folder that was made by name.
     */
    private long mFolderId = -1;
    /**
     * -1 means not open; any other value is the mode of the last open that finished.
     */
    private int mMode = -1;
    private int mVisibleLimit = -1;
    private long mLastChecked;
    private String mStatus;
    private String mPushState;
    private long mLastPush;
    private boolean mIntegrate;
    private boolean mInTopGroup;
    private FolderClass mDisplayClass = FolderClass.NO_CLASS;
    private FolderClass mSyncClass = FolderClass.INHERITED;
    private FolderClass mPushClass = FolderClass.INHERITED;
    private FolderClass mNotifyClass = FolderClass.INHERITED;

    /**
     * The settings a new folder is created with; they start as the folder's own.
     */
    public class PreferencesHolder {
        /**
         * Each field starts with the enclosing folder's value when the holder is built, so a
         * caller only overwrites the settings that should differ.
         */
        public FolderClass displayClass = mDisplayClass;
        public FolderClass syncClass = mSyncClass;
        public FolderClass pushClass = mPushClass;
        public FolderClass notifyClass = mNotifyClass;
        public boolean inTopGroup = mInTopGroup;
        public boolean integrate = mIntegrate;
    }

    /**
     * The id stays -1, and the settings stay at their defaults, until open loads the row by this
     * name.
     */
    public LocalFolder(LocalStore localStore, String name) {
        this.localStore = localStore;
        mName = name;
    }

    /**
     * The name stays null until open loads the row for this id.
     */
    public LocalFolder(LocalStore localStore, long id) {
        this.localStore = localStore;
        mFolderId = id;
    }

    /**
     * Package-level static readers of the private name, id and store, for code in this package
     * that holds a folder.
     */
    static String access$000(LocalFolder folder) {
        return folder.mName;
    }

    static long access$100(LocalFolder folder) {
        return folder.mFolderId;
    }

    static LocalStore access$1200(LocalFolder folder) {
        return folder.localStore;
    }

    public String getName() {
        return mName;
    }

    public long getId() {
        return mFolderId;
    }

    private boolean isOpen() {
        return mMode != -1;
    }

    /**
     * Loads the folder's row, by name or, for a folder known by id, by id. A folder that is not
     * stored yet is created first.
     */
    public void open(int mode) throws MessagingException {
        // A folder already open in the same mode is left as is, and a folder open in any mode
        // already serves a read-only request. So open(RW) after open(RO) reloads the row, but
        // open(RO) after open(RW) returns at once.
        if (isOpen() && (mMode == mode || mode == OPEN_MODE_RO)) {
            return;
        }
        localStore.database.execute(false, new LocalFolder$1(this, mode));
        // Set only after the load returns, so a load that throws leaves the folder closed and the
        // next open tries again.
        mMode = mode;
    }

    /** Takes the folder's values from a row of the folders query that LocalFolder$1 runs. */
    void open(Cursor cursor) throws MessagingException {
        // Columns are read by position, so their order must match the query that produces this
        // row: id, name, visible limit, last checked, status, push state, last push, two flags and
        // the four class names.
        mFolderId = cursor.getLong(0);
        mName = cursor.getString(1);
        mVisibleLimit = cursor.getInt(2);
        mLastChecked = cursor.getLong(3);
        mStatus = cursor.getString(4);
        mPushState = cursor.getString(5);
        mLastPush = cursor.getLong(6);
        // Only a stored 1 counts as true; 0 or any other number is false.
        mIntegrate = cursor.getInt(7) == 1;
        mInTopGroup = cursor.getInt(8) == 1;
        // Each class column must hold the name of a FolderClass constant.
        mSyncClass = FolderClass.valueOf(cursor.getString(9));
        mPushClass = FolderClass.valueOf(cursor.getString(10));
        mDisplayClass = FolderClass.valueOf(cursor.getString(11));
        mNotifyClass = FolderClass.valueOf(cursor.getString(12));
    }

    public boolean exists() throws MessagingException {
        return localStore.database.execute(false, new LocalFolder$2(this));
    }

    /**
     * The type is not used. The folder is made through the store with the default visible limit,
     * and true is returned whenever no exception is thrown.
     */
    public boolean create(FolderType type) throws MessagingException {
        localStore.createFolders(Collections.singletonList(this), DEFAULT_VISIBLE_LIMIT);
        return true;
    }

    /** Takes the name and settings the folder is created with. */
    void refresh(String name, PreferencesHolder prefHolder) {
        // Only the name and the preference values change; id, mode and visible limit keep what
        // they were.
        mName = name;
        mDisplayClass = prefHolder.displayClass;
        mSyncClass = prefHolder.syncClass;
        mPushClass = prefHolder.pushClass;
        mNotifyClass = prefHolder.notifyClass;
        mInTopGroup = prefHolder.inTopGroup;
        mIntegrate = prefHolder.integrate;
    }

    public int getMessageCount() throws MessagingException {
        // Runs without opening the folder first, unlike the unread and flagged counts below.
        return localStore.database.execute(false, new LocalFolder$3(this));
    }

    public int getUnreadMessageCount() throws MessagingException {
        // Opening first loads the folder's row, so the count runs with the stored id rather than
        // -1.
        open(OPEN_MODE_RW);
        return localStore.database.execute(false, new LocalFolder$4(this));
    }

    public int getFlaggedMessageCount() throws MessagingException {
        open(OPEN_MODE_RW);
        return localStore.database.execute(false, new LocalFolder$5(this));
    }

    public int getVisibleLimit() {
        return mVisibleLimit;
    }

    public void setVisibleLimit(int visibleLimit) throws MessagingException {
        // The field changes before the write, so it keeps the new value even when the database
        // call throws; the setters below follow the same order.
        mVisibleLimit = visibleLimit;
        updateFolderColumn("visible_limit", visibleLimit);
    }

    public long getLastChecked() {
        return mLastChecked;
    }

    public void setLastChecked(long lastChecked) throws MessagingException {
        mLastChecked = lastChecked;
        updateFolderColumn("last_updated", lastChecked);
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) throws MessagingException {
        mStatus = status;
        updateFolderColumn("status", status);
    }

    public String getPushState() {
        return mPushState;
    }

    public void setPushState(String pushState) throws MessagingException {
        mPushState = pushState;
        updateFolderColumn("push_state", pushState);
    }

    public long getLastPush() {
        return mLastPush;
    }

    public void setLastPush(long lastPush) throws MessagingException {
        mLastPush = lastPush;
        updateFolderColumn("last_pushed", lastPush);
    }

    public boolean isIntegrate() {
        return mIntegrate;
    }

    public boolean isInTopGroup() {
        return mInTopGroup;
    }

    public FolderClass getDisplayClass() {
        return mDisplayClass;
    }

    public FolderClass getSyncClass() {
        return mSyncClass;
    }

    public FolderClass getPushClass() {
        return mPushClass;
    }

    public FolderClass getNotifyClass() {
        return mNotifyClass;
    }

    private void updateFolderColumn(String column, Object value) throws MessagingException {
        // The setters map to these columns: visible_limit, last_updated for the last check time,
        // status, push_state and last_pushed.
        localStore.database.execute(false, new LocalFolder$6(this, column, value));
    }

    public Map<String, String> appendMessages(List<? extends Message> messages) throws MessagingException {
        // Without copy, each message keeps its own uid.
        return appendMessages(messages, false);
    }

    /**
     * Stores the messages. With copy, each is stored under a new uid; the map gives the new uid of
     * each old one.
     */
    public Map<String, String> appendMessages(List<? extends Message> messages, boolean copy) throws MessagingException {
        // Opening first gives mFolderId its stored value, which every saved row carries.
        open(OPEN_MODE_RW);
        Map<String, String> uidMap = new HashMap<>();
        localStore.database.execute(true, new LocalFolder$15(this, messages, copy, uidMap));
        // Reached only when the database callback returns without throwing.
        localStore.notifyChange();
        return uidMap;
    }

    public LocalMessage getMessage(String uid) throws MessagingException {
        return localStore.database.execute(false, new LocalFolder$10(this, uid));
    }

    public String getMessageUidById(long id) throws MessagingException {
        return localStore.database.execute(false, new LocalFolder$9(this, id));
    }

    public List<LocalMessage> getMessages(MessageRetrievalListener listener) throws MessagingException {
        // The one-argument form includes deleted messages; pass false to leave them out.
        return getMessages(listener, true);
    }

    /** The folder's messages, newest first. */
    public List<LocalMessage> getMessages(MessageRetrievalListener listener, boolean includeDeleted) throws MessagingException {
        return localStore.database.execute(false, new LocalFolder$11(this, listener, includeDeleted));
    }

    /** Loads what the profile names into the messages and then tells the listener of each. */
    public void fetch(List<? extends Message> messages, FetchProfile fp, MessageRetrievalListener listener)
            throws MessagingException {
        localStore.database.execute(false, new LocalFolder$7(this, fp, messages));
        // The listener hears about the messages only after all of them are loaded, once each in
        // list order with its index and the list size. With a null listener the loop never runs.
        for (int i = 0; listener != null && i < messages.size(); i++) {
            listener.messageFinished(messages.get(i), i, messages.size());
        }
    }

    public void populateHeaders(LocalMessage message) throws MessagingException {
        localStore.database.execute(false, new LocalFolder$8(this, message));
    }

    /**
     * Moves the messages to the destination under new uids and leaves a deleted placeholder under
     * each old uid. The map gives the new uid of each old one.
     */
    public Map<String, String> moveMessages(List<? extends Message> msgs, LocalFolder destFolder) throws MessagingException {
        open(OPEN_MODE_RW);
        Map<String, String> uidMap = new HashMap<>();
        localStore.database.execute(true, new LocalFolder$12(this, destFolder, msgs, uidMap));
        localStore.notifyChange();
        return uidMap;
    }

    /** Stores the message, runs the runnable and marks the stored copy fully downloaded. */
    public LocalMessage storeSmallMessage(Message message, Runnable runnable) throws MessagingException {
        return localStore.database.execute(true, new LocalFolder$13(this, message, runnable));
    }

    public void destroyMessages(List<? extends Message> messages) throws MessagingException {
        localStore.database.execute(true, new LocalFolder$14(this, messages));
    }

    /** Stores the content of the message's part that has the same server extra. */
    public void addPartToMessage(LocalMessage message, Part part) throws MessagingException {
        open(OPEN_MODE_RW);
        localStore.database.execute(true, new LocalFolder$16(this, message, part));
        localStore.notifyChange();
    }

    public void setFlags(List<? extends Message> messages, Set<Flag> flags, boolean value) throws MessagingException {
        open(OPEN_MODE_RW);
        localStore.database.execute(true, new LocalFolder$18(this, messages, flags, value));
    }

    /** Removes the folder's messages, their threads and their part files; the folder stays. */
    public void clearAllMessages() throws MessagingException {
        open(OPEN_MODE_RW);
        // The selection argument is built after open, so it holds the loaded id and not -1.
        localStore.database.execute(true, new LocalFolder$19(this, new String[]{Long.toString(mFolderId)}));
        localStore.notifyChange();
    }

    /** Removes the folder, after its messages' part files. */
    public void delete() throws MessagingException {
        localStore.database.execute(true, new LocalFolder$20(this));
    }

    public Integer getLastUid() throws MessagingException {
        return localStore.database.execute(false, new LocalFolder$23(this));
    }

    public Date getOldestMessageDate() throws MessagingException {
        Long oldest = localStore.database.execute(false, new LocalFolder$24(this));
        // When the query finds no oldest time, the result is a null date rather than the epoch.
        return oldest == null ? null : new Date(oldest);
    }

    /** The messages whose uid the folder does not hold yet, in the order given. */
    public List<Message> extractNewMessages(List<Message> messages) throws MessagingException {
        return localStore.database.execute(false, new LocalFolder$25(this, messages));
    }

    /**
     * Stores one message as a messages row and its parts. A message with a uid that the folder
     * already holds takes the place of the stored one.
     */
    void saveMessage(SQLiteDatabase db, Message message, boolean copy, Map<String, String> uidMap)
            throws MessagingException {
        String uid = message.getUid();
        // A copy gets a fresh uid made of K9LOCAL: plus a random UUID, and the map records old uid
        // to new; without copy the map is left untouched.
        if (copy) {
            String newUid = "K9LOCAL:" + UUID.randomUUID().toString();
            uidMap.put(uid, newUid);
            uid = newUid;
        }
        long oldMessageId = -1;
        long oldMessagePartId = -1;
        // Looks for a row that already has this uid in this folder. Only the first match is used,
        // and -1 means none was found.
        Cursor cursor = db.query("messages", new String[]{"id", "message_part_id"}, "folder_id = ? AND uid = ?",
                new String[]{Long.toString(mFolderId), uid}, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                oldMessageId = cursor.getLong(0);
                oldMessagePartId = cursor.getLong(1);
            }
        } finally {
            Utility.closeQuietly(cursor);
        }
        // The part files are deleted before the part rows, because access$1600 finds the files
        // through those rows and would find none afterwards.
        if (oldMessageId != -1) {
            access$1600(this, db, oldMessagePartId);
            db.delete("message_parts", "root = ?", new String[]{Long.toString(oldMessagePartId)});
        }

        ContentValues cv = new ContentValues();
        cv.put("uid", uid);
        cv.put("folder_id", mFolderId);
        Date sentDate = message instanceof MimeMessage ? ((MimeMessage) message).getSentDate() : null;
        // A message with no sent date, or one that is not a MimeMessage, is dated with the current
        // time.
        cv.put("date", sentDate != null ? sentDate.getTime() : System.currentTimeMillis());
        LocalStore.putFlags(cv, message.getFlags());
        // 0 marks a real message; getThreadInfo writes 1 for placeholders of parents not yet
        // stored.
        cv.put("empty", 0);
        cv.put("message_id", message.getMessageId());
        try {
            cv.put("message_part_id", saveMessageParts(db, message));
        } catch (IOException e) {
            throw new MessagingException("Unable to store message", e);
        }

        // A replaced message keeps its row id and its existing thread row; only the column values
        // are updated.
        if (oldMessageId != -1) {
            db.update("messages", cv, "id = ?", new String[]{Long.toString(oldMessageId)});
            return;
        }
        ThreadInfo threadInfo = getThreadInfo(db, message);
        // A placeholder stood for this Message-ID. It becomes this message, and its thread row,
        // already linked to others, is kept.
        if (threadInfo.msgId != -1) {
            db.update("messages", cv, "id = ?", new String[]{Long.toString(threadInfo.msgId)});
            return;
        }
        long msgId = db.insert("messages", null, cv);
        ContentValues threadValues = new ContentValues();
        threadValues.put("message_id", msgId);
        // The root and parent columns are left unset when getThreadInfo found none.
        if (threadInfo.rootId != -1) {
            threadValues.put("root", threadInfo.rootId);
        }
        if (threadInfo.parentId != -1) {
            threadValues.put("parent", threadInfo.parentId);
        }
        long threadId = db.insert("threads", null, threadValues);
        // A message with no known root starts its own thread. Example: an original with no reply
        // headers gets thread row 5, whose root becomes 5. A reply to it then finds row 5 as both
        // parent and root, and gets a thread row with both set to 5.
        if (threadInfo.rootId == -1) {
            setThreadRoot(db, threadId);
        }
    }

    private static void setThreadRoot(SQLiteDatabase db, long threadId) {
        ContentValues cv = new ContentValues();
        cv.put("root", threadId);
        db.update("threads", cv, "id = ?", new String[]{Long.toString(threadId)});
    }

    /**
     * Stores the message's parts, root first and each part before its children, and returns the
     * root part's id.
     */
    private long saveMessageParts(SQLiteDatabase db, Message message) throws IOException, MessagingException {
        long rootId = -1;
        int seq = 0;
        // An explicit stack gives a depth-first walk, root first, with each part inserted before
        // its children.
        Deque<Part> parts = new ArrayDeque<>();
        Map<Part, Long> parentIds = new HashMap<>();
        parts.push(message);
        while (!parts.isEmpty()) {
            Part part = parts.pop();
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            part.writeHeaderTo(header);
            ContentValues cv = new ContentValues();
            // The first part is inserted with root -1 and fixed just below; every later part gets
            // the real root id.
            cv.put("root", rootId);
            cv.put("parent", parentIds.containsKey(part) ? parentIds.get(part) : -1);
            // seq counts in visit order, which access$1000 relies on to meet each parent before
            // its children.
            cv.put("seq", seq++);
            cv.put("mime_type", part.getMimeType());
            cv.put("header", header.toByteArray());
            cv.put("server_extra", part.getServerExtra());
            Body body = part.getBody();
            if (body instanceof MimeMultipart) {
                // The boundary is kept so the loaded multipart is rebuilt with the same one.
                cv.put("boundary", ((MimeMultipart) body).getBoundary());
            }
            long partId = db.insert("message_parts", null, cv);
            // Example: in a multipart message whose root row gets id 10, that row is updated to
            // root 10. Its text part, then its attachment, follow with seq 1 and 2, parent 10 and
            // root 10.
            if (rootId == -1) {
                rootId = partId;
                cv.clear();
                cv.put("root", rootId);
                db.update("message_parts", cv, "id = ?", new String[]{Long.toString(partId)});
            }
            if (body instanceof Multipart) {
                List<BodyPart> children = ((Multipart) body).getBodyParts();
                // Children are pushed last to first, so they are popped, and numbered, in their
                // original order.
                for (int i = children.size() - 1; i >= 0; i--) {
                    parentIds.put(children.get(i), partId);
                    parts.push(children.get(i));
                }
            } else {
                // Only leaf parts have data; a multipart's content is its children.
                writeBodyPartContents(db, new ContentValues(), part, partId);
            }
        }
        return rootId;
    }

    /**
     * Stores a leaf part's body in its transfer encoding: small data in the row, larger data in a
     * file named after the part id, a missing body as missing.
     */
    void writeBodyPartContents(SQLiteDatabase db, ContentValues cv, Part part, long messagePartId)
            throws IOException, MessagingException {
        Body body = part.getBody();
        if (body == null) {
            // Only data_location is written, as missing, and access$1000 then gives the part no
            // body.
            cv.put("data_location", DATA_LOCATION_MISSING);
        } else {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The body is written as it stands, so the stored bytes stay in the part's transfer
            // encoding, and the encoding column says which one.
            body.writeTo(out);
            byte[] data = out.toByteArray();
            String[] encoding = part.getHeader("Content-Transfer-Encoding");
            // Uses the first Content-Transfer-Encoding value, trimmed and lower-cased, or 7bit
            // when the part has none; a value of " Base64" is stored as base64.
            cv.put("encoding", encoding.length > 0 ? encoding[0].trim().toLowerCase(Locale.US) : "7bit");
            // Only data larger than 16384 bytes goes to a file: 16384 bytes stay in the row, and
            // 16385 go to disk.
            if (data.length > MAX_BODY_SIZE_FOR_DATABASE) {
                File file = localStore.getAttachmentFile(messagePartId);
                file.getParentFile().mkdirs();
                try (OutputStream fileOut = new FileOutputStream(file)) {
                    fileOut.write(data);
                }
                cv.put("data_location", DATA_LOCATION_ON_DISK);
                // The row's data column is set to null; the bytes are kept only in the file.
                cv.putNull("data");
            } else {
                cv.put("data_location", DATA_LOCATION_IN_DATABASE);
                cv.put("data", data);
            }
        }
        // Any values the caller already put in cv are written in this same update.
        db.update("message_parts", cv, "id = ?", new String[]{Long.toString(messagePartId)});
    }

    /**
     * Finds the message's place among the folder's threads: an empty placeholder that stands for
     * its Message-ID, or else the thread of the message it replies to. A parent that is not stored
     * gets an empty placeholder of its own.
     */
    ThreadInfo getThreadInfo(SQLiteDatabase db, Message message) {
        String folderId = Long.toString(mFolderId);
        String messageId = message.getMessageId();
        // Without a Message-ID no placeholder can match, so only the parent lookup runs.
        if (messageId != null) {
            // Only placeholder rows, with empty set to 1, match. The LEFT JOIN still returns a
            // placeholder that has no thread row, and a null parent becomes -1.
            Cursor cursor = db.rawQuery("SELECT t.id, m.id, t.root, t.parent FROM messages m "
                    + "LEFT JOIN threads t ON (t.message_id = m.id) "
                    + "WHERE m.folder_id = ? AND m.message_id = ? AND m.empty = 1", new String[]{folderId, messageId});
            try {
                if (cursor.moveToFirst()) {
                    return new ThreadInfo(cursor.getLong(0), cursor.getLong(1), cursor.getLong(2),
                            cursor.isNull(3) ? -1 : cursor.getLong(3));
                }
            } finally {
                Utility.closeQuietly(cursor);
            }
        }

        String parentMessageId = getParentMessageId(message);
        // A message that names no parent starts a new thread, with every id -1.
        if (parentMessageId == null) {
            return new ThreadInfo(-1, -1, -1, -1);
        }
        // The parent may be a real message or a placeholder, but it must have a thread row; a null
        // root falls back to the parent's own thread id.
        Cursor cursor = db.rawQuery("SELECT t.id, t.root FROM messages m "
                + "JOIN threads t ON (t.message_id = m.id) "
                + "WHERE m.folder_id = ? AND m.message_id = ?", new String[]{folderId, parentMessageId});
        try {
            if (cursor.moveToFirst()) {
                long parentId = cursor.getLong(0);
                return new ThreadInfo(-1, -1, cursor.isNull(1) ? parentId : cursor.getLong(1), parentId);
            }
        } finally {
            Utility.closeQuietly(cursor);
        }
        // An unknown parent gets a placeholder row holding only its Message-ID and folder, plus a
        // thread row that is its own root, and the new message hangs under it. When that parent
        // arrives later, the first query finds the placeholder and saveMessage turns it into the
        // parent.
        ContentValues cv = new ContentValues();
        cv.put("message_id", parentMessageId);
        cv.put("folder_id", mFolderId);
        cv.put("empty", 1);
        long placeholderId = db.insert("messages", null, cv);
        cv.clear();
        cv.put("message_id", placeholderId);
        long parentId = db.insert("threads", null, cv);
        setThreadRoot(db, parentId);
        return new ThreadInfo(-1, -1, parentId, parentId);
    }

    /** The In-Reply-To id, or else the last References id. */
    private static String getParentMessageId(Message message) {
        // In-Reply-To wins over References. Only the first value of each header is searched, and a
        // missing header searches an empty string, which finds no match.
        for (String header : new String[]{"In-Reply-To", "References"}) {
            String[] values = message.getHeader(header);
            String last = null;
            Matcher matcher = MESSAGE_ID.matcher(values.length > 0 ? values[0] : "");
            // The last token wins: a References value of "<a> <b> <c>" gives "<c>".
            while (matcher.find()) {
                last = matcher.group();
            }
            if (last != null) {
                return last;
            }
        }
        return null;
    }

    /**
     * Rebuilds the message's part tree from its stored parts.
     */
    static void access$1000(LocalFolder folder, SQLiteDatabase db, LocalMessage message) throws MessagingException {
        long rootId = message.getMessagePartId();
        // Rows come back ordered by seq, the order saveMessageParts wrote them in, so every parent
        // is already in the map when its children are read.
        Cursor cursor = db.query("message_parts", new String[]{"id", "parent", "mime_type", "header", "encoding",
                        "data_location", "data", "server_extra", "boundary"}, "root = ?",
                new String[]{Long.toString(rootId)}, null, null, "seq");
        try {
            Map<Long, Part> parts = new HashMap<>();
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                // The root row fills the message itself; each other row becomes a new body part.
                Part part = id == rootId ? message : new MimeBodyPart(null);
                access$1100(folder, part, cursor.getBlob(3));
                part.setServerExtra(cursor.getString(7));
                String mimeType = cursor.getString(2);
                if (mimeType.startsWith("multipart/")) {
                    // A multipart starts empty with its stored boundary, and its children are
                    // added as their rows come.
                    part.setBody(new MimeMultipart(cursor.getString(8)));
                } else if (cursor.getInt(5) != DATA_LOCATION_MISSING) {
                    // The file is used only for on-disk data; for inline data the row's blob is
                    // used and the file is null. Whether the part is message/rfc822 is passed
                    // along too.
                    File file = cursor.getInt(5) == DATA_LOCATION_ON_DISK ? folder.localStore.getAttachmentFile(id) : null;
                    part.setBody(new StoredPartBody(folder.localStore, cursor.getBlob(6), file, cursor.getString(4),
                            "message/rfc822".equals(mimeType)));
                }
                // Each non-root part is attached to its parent's body, which must be the multipart
                // built for it earlier.
                if (id != rootId) {
                    ((Multipart) parts.get(cursor.getLong(1)).getBody()).addBodyPart((BodyPart) part);
                }
                parts.put(id, part);
            }
        } finally {
            Utility.closeQuietly(cursor);
        }
    }

    /**
     * Sets the part's headers from a stored header block; each stored header replaces the values
     * the part has under its name.
     */
    static void access$1100(LocalFolder folder, Part part, byte[] header) throws MessagingException {
        MimeTokenStream stream = new MimeTokenStream(MimeConfig.PERMISSIVE);
        stream.parse(new ByteArrayInputStream(header));
        Set<String> names = new HashSet<>();
        try {
            // The loop stops at the end of the header block or of the stream, so no body is read.
            for (EntityState state = stream.getState(); state != EntityState.T_END_HEADER
                    && state != EntityState.T_END_OF_STREAM; state = stream.next()) {
                if (state == EntityState.T_FIELD) {
                    Field field = stream.getField();
                    // Folded values are joined back into one line and trimmed.
                    String value = MimeUtil.unfold(field.getBody()).trim();
                    // The first field of a name, in any letter case, replaces what the part had
                    // under that name. Later fields of the same name are added, so two Received
                    // lines both survive, in order.
                    if (names.add(field.getName().toLowerCase(Locale.US))) {
                        part.setHeader(field.getName(), value);
                    } else {
                        part.addHeader(field.getName(), value);
                    }
                }
            }
        } catch (IOException | MimeException e) {
            // Parser failures reach callers as a MessagingException.
            throw new MessagingException("Unable to read stored header", e);
        }
    }

    /** Deletes the files of the parts of a message. */
    static void access$1500(LocalFolder folder, long rootMessagePartId) throws MessagingException {
        folder.localStore.database.execute(false, new LocalFolder$22(folder, rootMessagePartId));
    }

    static void access$1600(LocalFolder folder, SQLiteDatabase db, long rootMessagePartId) {
        // Looks only at this message's parts whose data is on disk.
        Cursor cursor = db.query("message_parts", new String[]{"id"}, "root = ? AND data_location = ?",
                new String[]{Long.toString(rootMessagePartId), Integer.toString(DATA_LOCATION_ON_DISK)},
                null, null, null);
        try {
            while (cursor.moveToNext()) {
                File file = folder.localStore.getAttachmentFile(cursor.getLong(0));
                // A missing file is skipped, and a failed delete only logs a warning, so file
                // cleanup does not stop the caller's database work.
                if (file.exists() && !file.delete()) {
                    Log.w("k9", "Unable to delete " + file);
                }
            }
        } finally {
            Utility.closeQuietly(cursor);
        }
    }
}
