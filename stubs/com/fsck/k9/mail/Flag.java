// Stand-in (stubs/) for the mail library's message flags.
package com.fsck.k9.mail;

public enum Flag {
    ANSWERED,
    DELETED,
    FLAGGED,
    FORWARDED,
    SEEN,
    DRAFT,
    RECENT,
    X_DESTROYED,
    X_DOWNLOADED_FULL,
    X_DOWNLOADED_PARTIAL,
    X_GOT_ALL_HEADERS,
    X_REMOTE_COPY_STARTED,
    X_SEND_FAILED,
    X_SEND_IN_PROGRESS
}
