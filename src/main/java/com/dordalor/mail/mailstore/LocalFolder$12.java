/*
 * Moves each listed message to another local folder within one database callback, and records each
 * old UID against its new one in the caller's map. For each message it rewrites the message row,
 * then inserts or updates its thread row from the destination's thread lookup. It then writes a
 * placeholder row under the old UID in the source folder and points the message's thread entry at
 * that row. The constructor and doDbWork first check the static $change hook and, when one is set,
 * hand the call to it. access$super and the super$ helpers let that hook reach Object's own
 * methods on an instance.
 */
package com.dordalor.mail.mailstore;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.Folder;
import com.fsck.k9.mail.MessagingException;
import com.dordalor.mail.K9;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Moves the messages into the destination folder under new UIDs, updates their thread entries
 * and leaves a read, deleted placeholder with the old UID in the source folder.
 */
public class LocalFolder$12 implements LockableDatabase.DbCallback<Void> {

    /**
     * Read at the start of the constructor and doDbWork; while it is null the local code runs,
     * otherwise calls go to it through _access$dispatch.
     */
    public transient static volatile IncrementalChange $change;
    /**
     * Source folder: named in the debug log and given the placeholder rows.
     */
    public final LocalFolder localFolder;
    /**
     * Destination folder: supplies the new folder_id and the thread lookup for each moved message.
     */
    public final LocalFolder destFolder;
    /**
     * Raw list; doDbWork casts each element to LocalMessage, so an element of another type fails
     * with ClassCastException when it is reached.
     */
    public final List msgs;
    /**
     * Caller-supplied map filled with old UID to new UID; if two messages share an old UID, the
     * later put replaces the earlier entry.
     */
    public final Map uidMap;

    /**
     * Assigns all four fields before consulting the hook, so the fields hold the caller's
     * arguments whether or not a hook is set.
     */
    public LocalFolder$12(LocalFolder folder, LocalFolder destFolder, List msgs, Map uidMap) {
        IncrementalChange change = $change;
        this.localFolder = folder;
        this.destFolder = destFolder;
        this.msgs = msgs;
        this.uidMap = uidMap;
        if (change != null) {
            // Slot 0 holds the array itself and slots 1 to 4 the arguments, in the layout passed
            // to the init$args dispatch.
            Object[] args = new Object[5];
            args[0] = args;
            args[1] = folder;
            args[2] = destFolder;
            args[3] = msgs;
            args[4] = uidMap;
            change._access$dispatch(
                "init$args.([Ljava/lang/Object;Lcom/dordalor/mail/mailstore/LocalFolder;Lcom/dordalor/mail/mailstore/LocalFolder;Ljava/util/List;Ljava/util/Map;)Ljava/lang/Object;"
                , args);
            // Reads the arguments back after that dispatch; this reassigns only the parameters,
            // which are then handed to the init$body dispatch.
            folder = (LocalFolder) args[1];
            destFolder = (LocalFolder) args[2];
            msgs = (List) args[3];
            uidMap = (Map) args[4];
        }
        if (change != null) {
            change._access$dispatch(
                "init$body.(Lcom/dordalor/mail/mailstore/LocalFolder$12;Lcom/dordalor/mail/mailstore/LocalFolder;Lcom/dordalor/mail/mailstore/LocalFolder;Ljava/util/List;Ljava/util/Map;)V"
                , new Object[]{this, folder, destFolder, msgs, uidMap});
        }
    }

    /**
     * Returns null whenever it completes; a MessagingException from opening a folder or from the
     * thread lookup leaves as LockableDatabase.WrappedException.
     */
    public Void doDbWork(final SQLiteDatabase db) throws LockableDatabase.WrappedException, UnavailableStorageException {
        IncrementalChange change = $change;
        if (change != null) {
            // With a hook set, its result is returned and none of the database work below runs.
            return (Void) change._access$dispatch(
                "doDbWork.(Landroid/database/sqlite/SQLiteDatabase;)Ljava/lang/Void;"
                , new Object[]{this, db});
        }

        try {
            // Opens the destination read-write before the loop, ahead of its getId and
            // getThreadInfo calls.
            destFolder.open(Folder.OPEN_MODE_RW);
            for (Iterator i = msgs.iterator(); i.hasNext();) {
                LocalMessage message = (LocalMessage)i.next();
                // Saved before setUid replaces it, because it becomes the uidMap key and the
                // placeholder's uid.
                String oldUID = message.getUid();
                if (K9.DEBUG)
                    Log.d("k9", "Updating folder_id to " + destFolder.getId() + " for message with UID "
                            + message.getUid() + ", id " + message.getId() + " currently in folder " + localFolder.getName());
                // A fresh value per message, "K9LOCAL:" followed by a random UUID string, so the
                // moved row does not keep the source UID.
                String newUid = "K9LOCAL:" + UUID.randomUUID().toString();
                message.setUid(newUid);
                uidMap.put(oldUID, newUid);
                // The lookup runs after setUid, so it sees the message under its new UID; its
                // threadId, rootId, parentId and msgId decide the thread and placeholder writes
                // below.
                final ThreadInfo threadInfo= destFolder.getThreadInfo(db, message);

                long msgId= message.getId();
                String[] idArg = { Long.toString(msgId) };
                ContentValues cv= new ContentValues();
                cv.put("folder_id", destFolder.getId());
                cv.put("uid", newUid);
                // Moves the row in place: the same messages id now belongs to the destination
                // folder and carries the new UID.
                db.update("messages", cv, "id = ?", idArg);
                // The ContentValues is reused; clearing it keeps folder_id and uid out of the
                // threads write.
                cv.clear();
                cv.put("message_id", msgId);
                // A threadId of -1 means the lookup found no thread row, so one is inserted, with
                // root and parent set only when they are not -1; otherwise the found row is
                // pointed at this message.
                if (threadInfo.threadId == -1) {
                    if (threadInfo.rootId != -1)
                        cv.put("root", threadInfo.rootId);
                    if (threadInfo.parentId != -1) 
                        cv.put("parent", threadInfo.parentId);
                    db.insert("threads", null, cv);
                }
                else db.update("threads", cv, "id = ?", new String[] { Long.toString(threadInfo.threadId) });

                // Opened inside the loop, before its getId is read for the placeholder row.
                localFolder.open(Folder.OPEN_MODE_RW);
                // Leave a read, deleted placeholder with the old UID in the source folder
                cv.clear();
                cv.put("uid", oldUID);
                // Flags are set to SQL NULL rather than copied from the moved message.
                cv.putNull("flags");
                cv.put("read", 1);
                cv.put("deleted", 1);
                cv.put("folder_id", localFolder.getId());
                cv.put("empty", 0); // clear empty flag
                String messageId= message.getMessageId();
                // message_id is written only when the message has one; otherwise the column is
                // left out of the values.
                if (messageId != null) cv.put("message_id", messageId);
                // If the lookup reported an existing message row (msgId not -1), that row becomes
                // the placeholder. Otherwise a new row is inserted, and its id comes from insert,
                // which returns -1 when SQLite fails to insert.
                if (threadInfo.msgId != -1) {

                      msgId= threadInfo.msgId;
                      db.update("messages", cv, "id = ?", new String[] { Long.toString(msgId) });
                } else
                      msgId= db.insert("messages", null, cv);
                cv.clear();
                cv.put("message_id", msgId);
                // Points the thread row named by message.getThreadId() at the placeholder's id
                // held in msgId.
                db.update("threads", cv, "id = ?", new String[] { Long.toString(message.getThreadId()) });
            }
        } catch (MessagingException e) {
            // Carries the checked MessagingException out through the callback's declared exception
            // type.
            throw new LockableDatabase.WrappedException(e);
        }
        return null;
    }

    /**
     * Builds an instance from an argument array whose slot 0 is a signature string; that string's
     * hashCode picks how the fields are filled.
     */
    @SuppressWarnings("unused")
    LocalFolder$12(Object[] args, InstantReloadException unused) {
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -1968665286:
                // plain Object constructor
                this.localFolder = null;
                this.destFolder = null;
                this.msgs = null;
                this.uidMap = null;
                break;
            // Takes the four field values from slots 1 to 4, in the same order as the public
            // constructor.
            case 542150182:
                this.localFolder = (LocalFolder) args[1];
                this.destFolder = (LocalFolder) args[2];
                this.msgs = (List) args[3];
                this.uidMap = (Map) args[4];
                break;
            // An unknown signature stops construction; the message gives the string, its hash and
            // this class.
            default:
                throw new InstantReloadException(String.format("String switch could not find \'%s\' with hashcode %s in %s", signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/mailstore/LocalFolder$12"));
        }
    }

    /**
     * Matches methodName by hashCode and calls the matching super$ helper. int and boolean results
     * are boxed, void calls yield null, and an unknown name throws InstantReloadException.
     */
    public static Object access$super(LocalFolder$12 instance, String methodName, Object... args) {
        try {
            Object result;
            switch (methodName.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    // Arguments arrive boxed, so they go through Number to get the long and int
                    // this wait overload takes.
                    instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    instance.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    instance.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    instance.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = instance.super$getClass();
                    break;
                case 244142972:
                    instance.super$wait();
                    result = null;
                    break;
                case 1403628309: {
                    int hashCode = instance.super$hashCode();
                    result = new Integer(hashCode);
                    break;
                }
                case 1814730534: {
                    boolean equals = instance.super$equals(args[0]);
                    result = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find \'%s\' with hashcode %s in %s", methodName, Integer.valueOf(methodName.hashCode()), "com/dordalor/mail/mailstore/LocalFolder$12"));
            }
            return result;
        } catch (Throwable thrown) {
            // Anything thrown, checked or not, is passed on unchanged by rethrow$; the throw
            // statement is never reached because rethrow$ always throws.
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is not checked at run time, so the original throwable object is the one
        // that propagates.
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls Object's own version of one method through super, so access$super
     * can reach it on an instance.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    private void super$finalize() throws Throwable {
        // finalize is protected on Object, so access$super reaches it through this private
        // wrapper.
        super.finalize();
    }

    private void super$notify() {
        super.notify();
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private void super$notifyAll() {
        super.notifyAll();
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private int super$hashCode() {
        // Gives Object's identity hash for the instance.
        return super.hashCode();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        // Calls Object.clone directly; any CloneNotSupportedException passes through access$super
        // unchanged.
        return super.clone();
    }
}
