// Stand-in (stubs/) for the mail library's folder base class: its open modes and the folder types
// and classes that the local store keeps.
package com.fsck.k9.mail;

public abstract class Folder {
    public static final int OPEN_MODE_RW = 0;
    public static final int OPEN_MODE_RO = 1;

    public enum FolderType {
        HOLDS_MESSAGES
    }

    /**
     * Unlike the library's enum, this stub has no NONE or SECOND_CLASS.
     */
    public enum FolderClass {
        NO_CLASS, INHERITED, FIRST_CLASS
    }
}
