package com.dordalor.mail;

/**
 * Settings of the mail program that the store reads.
 */
public class K9 {
    /** When set, the store logs what it does in more detail. */
    public static boolean DEBUG = false;
}
