/*
 * Builds a table from each Flag constant's ordinal to a small case number, so a switch on Flag can
 * branch on these numbers: SEEN 1, FLAGGED 2, ANSWERED 3, FORWARDED 4, DELETED 5. The table is
 * filled once, during class initialization. The remaining members are the hook field, a reload
 * constructor and the same access$super forwarding as the other helper classes here.
 */
package com.dordalor.mail.mailstore;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.Flag;

public class LocalStore$23 {
    public static transient volatile IncrementalChange $change;
    /**
     * Sized to the Flag enum, so every ordinal has a slot; constants not listed below keep 0,
     * which matches none of the case numbers.
     */
    public static final int[] $SwitchMap$com$fsck$k9$mail$Flag = new int[Flag.values().length];

    static {
        // Each assignment has its own try, so if the Flag class loaded at run time lacks a
        // constant, NoSuchFieldError is swallowed, that slot stays 0, and the later entries are
        // still filled.
        try {
            $SwitchMap$com$fsck$k9$mail$Flag[Flag.SEEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$fsck$k9$mail$Flag[Flag.FLAGGED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$fsck$k9$mail$Flag[Flag.ANSWERED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$fsck$k9$mail$Flag[Flag.FORWARDED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$fsck$k9$mail$Flag[Flag.DELETED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }

    /**
     * Reload constructor: the one accepted hash builds an instance with no state to copy, since
     * this class has no instance fields; any other signature throws InstantReloadException naming
     * this class.
     */
    LocalStore$23(final Object[] args, final InstantReloadException reloadException) throws InstantReloadException {
        final String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -1968665286:
                return;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/mailstore/LocalStore$23"));
        }
    }

    /**
     * Calls one of Object's own methods on target, picked by the hash of name; void methods return
     * null, and int and boolean results are boxed.
     */
    public static Object access$super(final LocalStore$23 target, final String name, final Object... args) {
        try {
            Object result;
            switch (name.hashCode()) {
                case -2128160755:
                    result = target.super$toString();
                    break;
                case -1600833221:
                    target.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    target.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    target.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    target.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    target.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = target.super$getClass();
                    break;
                case 244142972:
                    target.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    result = new Integer(target.super$hashCode());
                    break;
                case 1814730534:
                    result = new Boolean(target.super$equals(args[0]));
                    break;
                case 2025021518:
                    result = target.super$clone();
                    break;
                default:
                    // Names that match no case are reported with their hash and this class's path.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/mailstore/LocalStore$23"));
            }
            return result;
        } catch (Throwable undeclared) {
            // Checked exceptions from wait, finalize or clone leave unchanged through rethrow$.
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(final Throwable thrown) throws T {
        // The cast is unchecked because T is inferred as an unchecked type where this is called,
        // so the original throwable propagates as is.
        throw (T) thrown;
    }

    /**
     * These helpers call the superclass versions directly, which access$super needs to get at
     * Object's behaviour.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$wait(final long timeout, final int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$notify() {
        super.notify();
    }

    private void super$wait(final long timeout) throws InterruptedException {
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
        return super.hashCode();
    }

    private boolean super$equals(final Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
