package com.dordalor.mail;

/**
 * A mail account as the local store sees it: its uuid and the names of its special folders.
 */
public class Account {
    private final String mUuid;
    private final String mInboxFolderName = "INBOX";
    private final String mDraftsFolderName = "Drafts";
    private final String mSentFolderName = "Sent";
    private final String mTrashFolderName = "Trash";

    public Account(String uuid) {
        mUuid = uuid;
    }

    public String getUuid() {
        return mUuid;
    }

    public String getInboxFolderName() {
        return mInboxFolderName;
    }

    public String getDraftsFolderName() {
        return mDraftsFolderName;
    }

    /** True for the inbox (in any case) and the drafts, sent and trash folders. */
    public boolean isSpecialFolder(String folderName) {
        // Only the inbox name ignores case. Drafts, Sent and Trash must match exactly, so "inbox"
        // is special but "sent" is not. Null is never special.
        return folderName != null && (folderName.equalsIgnoreCase(mInboxFolderName)
                || folderName.equals(mDraftsFolderName)
                || folderName.equals(mSentFolderName)
                || folderName.equals(mTrashFolderName));
    }
}
