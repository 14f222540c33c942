package com.dordalor.mail.mailstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.tools.fd.runtime.IncrementalChange;
import com.fsck.k9.mail.Folder;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.MessagingException;
import com.dordalor.mail.helper.Utility;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LocalFolder$25 implements LockableDatabase.DbCallback<List<Message>> {
    public static transient volatile IncrementalChange $change;
    public final LocalFolder this$0;
    public final List val$messages;

    public LocalFolder$25(LocalFolder localFolder, List messages) {
        IncrementalChange change = $change;
        this.this$0 = localFolder;
        this.val$messages = messages;
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/dordalor/mail/mailstore/LocalFolder$25;Lcom/dordalor/mail/mailstore/LocalFolder;Ljava/util/List;)V", new Object[]{this, localFolder, messages});
        }
    }

    @Override
    public List<Message> doDbWork(SQLiteDatabase db) throws LockableDatabase.WrappedException {
        IncrementalChange change = $change;
        if (change != null) {
            return (List) change._access$dispatch("doDbWork.(Landroid/database/sqlite/SQLiteDatabase;)Ljava/util/List;", new Object[]{this, db});
        }
        // The open failure is wrapped because doDbWork may only throw
        // LockableDatabase.WrappedException.
        try {
            this.this$0.open(Folder.OPEN_MODE_RW);
        } catch (MessagingException e) {
            throw new LockableDatabase.WrappedException(e);
        }
        List<Message> result = new ArrayList();
        List<String> selectionArgs = new ArrayList();
        // Holds only the UIDs found for the current window and is cleared before the next one.
        Set<String> existingUids = new HashSet();
        // Look up the UIDs in batches of at most 500
        for (int windowStart = 0; windowStart < this.val$messages.size(); windowStart += LocalStore.BATCH_SIZE) {
            StringBuilder questions = new StringBuilder();
            questions.append("folder_id = ? AND UID IN (");
            // The folder id is always the first bound argument, matching the first ? in the
            // clause.
            selectionArgs.add(Long.toString(LocalFolder.access$100(this.this$0)));
            // Takes a full batch or whatever remains past windowStart; e.g. with 1200 messages and
            // a batch size of 500, the windows run 0–500, 500–1000 and 1000–1200.
            int windowEnd = Math.min(this.val$messages.size() - windowStart, LocalStore.BATCH_SIZE) + windowStart;
            for (int i = windowStart; i < windowEnd; i++) {
                // Emits one placeholder per message, without a leading comma, so the number of ?
                // matches the UIDs added alongside.
                if (i > windowStart) {
                    questions.append(",?");
                } else {
                    questions.append("?");
                }
                selectionArgs.add(((Message) this.val$messages.get(i)).getUid());
            }
            questions.append(")");
            Cursor cursor = db.query("messages", LocalStore.UID_CHECK_PROJECTION, questions.toString(), selectionArgs.toArray(LocalStore.EMPTY_STRING_ARRAY), null, null, null);
            try {
                while (cursor.moveToNext()) {
                    // Column 0 of each returned row is taken as a stored UID and compared with
                    // getUid below.
                    existingUids.add(cursor.getString(0));
                }
            } finally {
                Utility.closeQuietly(cursor);
            }
            // This second pass covers the same window; input messages sharing a new UID are all
            // kept.
            for (int i = windowStart; i < windowEnd; i++) {
                Message message = (Message) this.val$messages.get(i);
                if (!existingUids.contains(message.getUid())) {
                    result.add(message);
                }
            }
            // Both must be cleared, or the next window would carry stale arguments that no longer
            // match its placeholders.
            existingUids.clear();
            selectionArgs.clear();
        }
        return result;
    }
}
