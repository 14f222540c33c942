/*
 * Holds only Instant Run support. No default constructor is declared, so an instance comes only
 * from the reload constructor, which accepts a single signature. access$super lets a patch loaded
 * into the shared static $change field call the inherited Object methods, and rethrow$ carries any
 * failure out unchanged.
 */
package com.dordalor.mail.mailstore;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class LockableDatabase$1 {

    // Instant Run hook; non-null once a patched implementation has been loaded.
    public static transient volatile IncrementalChange $change;

    /**
     * Builds the object only for the one recognised signature; with no field to set, that case
     * returns at once.
     */
    LockableDatabase$1(Object[] constructorArgs, InstantReloadException reloadException) {
        String signature = (String) constructorArgs[0];
        // Matching uses String.hashCode alone, with no equals check on the signature. Any other
        // hash throws InstantReloadException naming this class.
        switch (signature.hashCode()) {
            case -1968665286:
                return;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/mailstore/LockableDatabase$1"));
        }
    }

    // Lets a patched implementation call this class's inherited Object methods.
    public static Object access$super(LockableDatabase$1 instance, String signature, Object... args) {
        // Any throwable from the chosen method, including the default case's
        // InstantReloadException, reaches the catch below.
        try {
            Object result;
            // Each case calls one super$ method. wait, notify, notifyAll and finalize yield null,
            // while the hashCode and equals results are boxed.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    // Both arguments are unboxed through Number, so a Long or an Integer works for
                    // either one.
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
                case 1403628309:
                    {
                        int hashCode = instance.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/mailstore/LockableDatabase$1"));
            }
            return result;
        } catch (Throwable thrown) {
            // rethrow$ throws before it could return, so the throw keyword here only closes the
            // path; checked exceptions pass out unwrapped.
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op, so the original throwable is thrown as is.
        throw (T) thrown;
    }

    /**
     * Each super$ method invokes Object's implementation directly, which gives the static
     * access$super a way to reach it.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    /**
     * finalize is declared to throw Throwable, which the catch in access$super handles.
     */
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
     * Object.clone throws CloneNotSupportedException unless the class implements Cloneable.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
