/*
 * Builds a table from Flag ordinals to the case numbers 1 to 14, and routes Object method calls on
 * a target by the hash of a signature string. Each slot is filled in its own try block, so a Flag
 * constant that cannot be resolved at run time leaves only its own slot at zero. access$super maps
 * a signature's hashCode to a private helper that calls Object's own method, boxing primitive
 * results and returning null for void ones. Unknown hashes throw InstantReloadException, and
 * rethrow$ lets checked exceptions leave access$super without wrapping.
 */
package com.dordalor.mail.mailstore;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.Flag;

public class StoreSchemaDefinition$1 {


    /**
     * Static and volatile, so a value written by one thread is seen by other threads that read it.
     */
    public static transient volatile IncrementalChange $change;
    // Maps each Flag ordinal to its case index in StoreSchemaDefinition's switch
    public static final int[] $SwitchMap$com$fsck$k9$mail$Flag = new int[Flag.values().length];

    static {
        // A NoSuchFieldError skips only this one assignment; for example, if DRAFT could not be
        // resolved, slots for the other 13 flags would still get their numbers and DRAFT's slot
        // would stay 0.
        try {
            $SwitchMap$com$fsck$k9$mail$Flag[Flag.ANSWERED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$fsck$k9$mail$Flag[Flag.DELETED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$fsck$k9$mail$Flag[Flag.FLAGGED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$fsck$k9$mail$Flag[Flag.FORWARDED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$fsck$k9$mail$Flag[Flag.SEEN.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$fsck$k9$mail$Flag[Flag.DRAFT.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$fsck$k9$mail$Flag[Flag.RECENT.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$fsck$k9$mail$Flag[Flag.X_DESTROYED.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$fsck$k9$mail$Flag[Flag.X_DOWNLOADED_FULL.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$fsck$k9$mail$Flag[Flag.X_DOWNLOADED_PARTIAL.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$fsck$k9$mail$Flag[Flag.X_GOT_ALL_HEADERS.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$fsck$k9$mail$Flag[Flag.X_REMOTE_COPY_STARTED.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$fsck$k9$mail$Flag[Flag.X_SEND_FAILED.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$fsck$k9$mail$Flag[Flag.X_SEND_IN_PROGRESS.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {}
    }

    /**
     * Only the name whose hashCode is -1968665286 is accepted. Any other name throws
     * InstantReloadException. args[0] must be a String, or the cast fails.
     */
    StoreSchemaDefinition$1(Object[] args, InstantReloadException reloadException) {
        String signature = (String) args[0];
        // Only the hash is compared, so any other string with the same hashCode is accepted too.
        switch (signature.hashCode()) {
            case -1968665286:
                return;
            default:
                // The message carries the signature, its hash and the class path, so a failed
                // lookup can be traced.
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/mailstore/StoreSchemaDefinition$1"}));
        }
    }

    // Dispatches a call to one of Object's methods by the hash of its signature
    public static Object access$super(StoreSchemaDefinition$1 target, String signature, Object... args) {
        try {
            Object result;
            // Argument slots are read only by the cases that need them; a missing slot throws
            // ArrayIndexOutOfBoundsException, and the catch below rethrows it.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = target.super$toString();
                    break;
                case -1600833221:
                    // Arguments are read as Number, so either an Integer or a Long works for both
                    // the timeout and the nanos.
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
                    {
                        int hashCode = target.super$hashCode();
                        // Boxed because result is Object; hashCode 42 is returned as Integer 42.
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = target.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = target.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/mailstore/StoreSchemaDefinition$1"}));
            }
            return result;
        } catch (Throwable undeclared) {
            // Covers the default case's InstantReloadException and checked errors such as
            // InterruptedException; rethrow$ never returns, so the throw keyword here only
            // satisfies the compiler.
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased, so the cast is not checked at run time and the original throwable leaves
        // with its own type.
        throw (T) thrown;
    }

    /**
     * A super call is only legal inside an instance method of this class, so the static
     * access$super reaches Object's versions through these private helpers.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    private void super$finalize() throws Throwable {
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
        return super.hashCode();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    /**
     * The class does not implement Cloneable, so Object.clone throws CloneNotSupportedException
     * here, and access$super passes it to the caller unchanged.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
