package com.dordalor.mail.mailstore;

/**
 * Where a message belongs in its folder's threads; each id is -1 where it is unknown.
 */
public class ThreadInfo {
    /** The threads row that stands for the message. */
    public final long threadId;
    /** The messages row that stands for the message: an empty placeholder that it fills. */
    public final long msgId;
    /** The threads row of the thread's first message. */
    public final long rootId;
    /** The threads row of the message it replies to. */
    public final long parentId;

    /**
     * No checks are made; callers pass -1 for any id they don't know.
     */
    public ThreadInfo(long threadId, long msgId, long rootId, long parentId) {
        this.threadId = threadId;
        this.msgId = msgId;
        this.rootId = rootId;
        this.parentId = parentId;
    }
}
