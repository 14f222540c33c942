/*
 * Offers two static helpers for mail parts. One walks a part tree to tell whether every part
 * reached has a body, and the other builds a MimeBodyPart by passing null to its constructor. Both
 * first check the shared static $change field and defer to a loaded patch. The constructors,
 * initDefault and initFromArgs build an instance either normally or through the reload path, and
 * access$super lets a patch reach the inherited Object methods.
 */
package com.dordalor.mail.mailstore;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.Body;
import com.fsck.k9.mail.BodyPart;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.Multipart;
import com.fsck.k9.mail.Part;
import com.fsck.k9.mail.internet.MimeBodyPart;

import java.util.Stack;

public class MessageHelper {

    // Instant Run hook; non-null once a patched implementation has been loaded.
    public static transient volatile IncrementalChange $change;

    /**
     * initDefault does nothing unless a patch is loaded.
     */
    public MessageHelper() {
        initDefault();
    }

    /**
     * Returns false as soon as any part reached has a null body, and true once every part has been
     * visited. A Multipart body contributes its children, and any other non-null body ends that
     * branch. An explicit stack replaces recursion, so deep nesting does not grow the call stack.
     * Example: a multipart holding a text part and an attachment whose body is null gives false,
     * while a multipart with no body parts gives true.
     */
    public static boolean isCompletePartAvailable(Part part) {
        IncrementalChange change = $change;
        if (change != null) {
            return ((Boolean) change._access$dispatch("isCompletePartAvailable.(Lcom/fsck/k9/mail/Part;)Z", new Object[]{part})).booleanValue();
        }
        Stack<Part> partsToCheck = new Stack();
        partsToCheck.push(part);
        while (!partsToCheck.isEmpty()) {
            Part currentPart = partsToCheck.pop();
            Body body = currentPart.getBody();
            if (body == null) {
                return false;
            }
            if (body instanceof Multipart) {
                // Children are pushed in order, so the last one is checked first; the result does
                // not depend on that order.
                for (BodyPart subPart : ((Multipart) body).getBodyParts()) {
                    partsToCheck.push(subPart);
                }
            }
        }
        return true;
    }

    /**
     * The MimeBodyPart constructor declares MessagingException, which is wrapped in a
     * RuntimeException so callers need no checked handling.
     */
    public static MimeBodyPart createEmptyPart() {
        IncrementalChange change = $change;
        if (change != null) {
            return (MimeBodyPart) change._access$dispatch("createEmptyPart.()Lcom/fsck/k9/mail/internet/MimeBodyPart;", new Object[0]);
        }
        try {
            return new MimeBodyPart(null);
        } catch (MessagingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The reload constructor skips initDefault unless the signature routes initFromArgs to it.
     */
    MessageHelper(Object[] constructorArgs, InstantReloadException reloadException) {
        initFromArgs(constructorArgs, reloadException);
    }

    // Lets a patched implementation call this class's inherited Object methods.
    public static Object access$super(MessageHelper helper, String signature, Object... args) {
        try {
            Object result;
            // Each case routes to one super$ method. The void methods yield null, and int or
            // boolean results are boxed.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = helper.super$toString();
                    break;
                case -1600833221:
                    helper.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    helper.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    helper.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    helper.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    helper.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = helper.super$getClass();
                    break;
                case 244142972:
                    helper.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = helper.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = helper.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = helper.super$clone();
                    break;
                // An unknown signature throws InstantReloadException, which the catch below passes
                // through unchanged.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/mailstore/MessageHelper"));
            }
            return result;
        } catch (Throwable thrown) {
            // rethrow$ never returns; the throw keyword only closes the path, so checked
            // exceptions leave unwrapped.
            throw rethrow$(thrown);
        }
    }

    private void initDefault() {
        // $change is read once, so both checks below use the same patch.
        IncrementalChange change = $change;
        // With a patch loaded, initArgs[0] holds the array itself. The patch returns the
        // constructor arguments, which initFromArgs then routes by signature.
        if (change != null) {
            Object[] initArgs = new Object[1];
            initArgs[0] = initArgs;
            initFromArgs((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", initArgs), null);
        }
        // init$body runs after init$args and receives this, so the patch can finish setting up the
        // new object.
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/dordalor/mail/mailstore/MessageHelper;)V", new Object[]{this});
        }
    }

    // Picks the constructor named by the signature in constructorArgs[0].
    private void initFromArgs(Object[] constructorArgs, InstantReloadException reloadException) {
        String signature = (String) constructorArgs[0];
        // One signature does nothing, the other runs initDefault, and any other throws
        // InstantReloadException naming this class.
        switch (signature.hashCode()) {
            case -1968665286:
                break;
            case -260614377:
                initDefault();
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/mailstore/MessageHelper"));
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }

    /**
     * Each super$ method calls Object's implementation, which the static access$super reaches
     * through an instance.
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
     * Object.clone throws CloneNotSupportedException unless the class implements Cloneable.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
