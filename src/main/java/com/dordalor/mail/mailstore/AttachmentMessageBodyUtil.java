/*
 * Writes an attachment body's data to a stream, choosing the path by the body's transfer encoding:
 * 7bit data is parsed as a MIME message and written back out with 7bit transport, and anything
 * else is copied byte for byte. Every method first reads the static $change field, and when a
 * patch object is set there the call is handed to it by signature string and the local code is
 * skipped. The access$super method and the super* helpers let such a patch reach the Object
 * implementations this class inherits.
 */
package com.dordalor.mail.mailstore;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.internet.MimeMessage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;

/**
 * Helper for writing the contents of a {@link BinaryAttachmentBody}.
 */
public class AttachmentMessageBodyUtil {

    /**
     * Shared by all instances and read at the start of each call; null means the code in this
     * class runs as written, and volatile makes a newly set patch visible to other threads.
     */
    public static transient volatile IncrementalChange $change;

    public AttachmentMessageBodyUtil() {
        initDefault();
    }

    /**
     * Writes the body to {@code out}; 7bit content is written as a MIME message
     * using 7bit transport, anything else is copied unchanged.
     */
    static public void writeTo(BinaryAttachmentBody body, OutputStream out)
            throws IOException, MessagingException {

        // Read once into a local so that the null check and the dispatch use the same patch even
        // if the field changes in between.
        IncrementalChange change = $change;
        if (change != null) {
            String signature = "writeTo.(Lcom/dordalor/mail/mailstore/BinaryAttachmentBody;Ljava/io/OutputStream;)V";
            Object[] bodyArgs = {body, out};
            // Arguments are passed positionally to match the signature string; the method is void,
            // so the patch's return value is dropped.
            change._access$dispatch(signature, bodyArgs);
        } else {
            InputStream in = body.getInputStream();
            try {
                // Calling equalsIgnoreCase on the literal means a null encoding takes the copy
                // branch instead of throwing, and "7BIT" matches the same as "7bit".
                if ("7bit".equalsIgnoreCase(body.getEncoding())) {
                    MimeMessage message = new MimeMessage(in, true);
                    // Set before writeTo so the transport setting applies to the output written
                    // next.
                    message.setUsing7bitTransport();

                    message.writeTo(out);
                } else {
                    // Non-7bit data is copied raw with no encoding step, unlike
                    // BinaryAttachmentBody.writeTo, which encodes base64 and quoted-printable
                    // itself.
                    IOUtils.copy(in, out);
                }
            } finally {
                // Closed in finally so the body's stream is released even when parsing or writing
                // throws; out is left open for the caller.
                in.close();
            }
        }
    }

    /**
     * With no patch this does nothing; with one, it first asks the patch for constructor arguments
     * and replays them, then lets the patch run the constructor body on this instance.
     */
    private void initDefault() {
        IncrementalChange change = $change;
        if (change != null) {
            // Ask the patch for the constructor arguments; the array holds itself.
            String signature = "init$args.([Ljava/lang/Object;)Ljava/lang/Object;";
            Object[] initArgs = new Object[1];
            initArgs[0] = initArgs;
            Object[] constructorArgs = (Object[]) change._access$dispatch(signature, initArgs);
            // null is passed because no reload error exists on this path.
            initFromArgs(constructorArgs, null);
        }
        if (change != null) {
            String signature = "init$body.(Lcom/dordalor/mail/mailstore/AttachmentMessageBodyUtil;)V";
            Object[] bodyArgs = {AttachmentMessageBodyUtil.this};
            change._access$dispatch(signature, bodyArgs);
        }
    }

    AttachmentMessageBodyUtil(Object[] args, InstantReloadException reloadException) {
        initFromArgs(args, reloadException);
    }
    private void initFromArgs(Object[] args, InstantReloadException reloadException) {
        // args[0] must be a String signature: a non-String throws ClassCastException, and an empty
        // array throws ArrayIndexOutOfBoundsException.
        String signature = (String) args[0];
        // Only the hash is compared, so any string with the same hash as a listed case takes that
        // case.
        switch (signature.hashCode()) {
            case -1968665286: {
            }
            break;
            case 1513670858: {
                // This case re-enters initDefault, which consults the patch again.
                initDefault();
            }
            break;
            default:
                // A signature with an unlisted hash fails at once, and the message carries the
                // signature, its hash and the class path.
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, signature.hashCode(), "com/dordalor/mail/mailstore/AttachmentMessageBodyUtil"));

        }
    }

    /**
     * Lets a reloaded patch call the {@link Object} implementations of this class's methods.
     */
    public static Object access$super(AttachmentMessageBodyUtil self, String signature, Object... args) {
        try {
            Object result;
            // Each case maps a signature hash to one Object method; primitive arguments arrive
            // boxed and are unboxed through Number, and int or boolean results are boxed before
            // return.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = self.superToString();
                    break;
                case -1600833221:
                    self.superWait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    self.superFinalize();
                    result = null;
                    break;
                case -1166127280:
                    self.superNotify();
                    result = null;
                    break;
                case -1021472056:
                    self.superWait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    self.superNotifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = self.superGetClass();
                    break;
                case 244142972:
                    self.superWait();
                    result = null;
                    break;
                case 1403628309:
                    result = new Integer(self.superHashCode());
                    break;
                case 1814730534:
                    result = new Boolean(self.superEquals(args[0]));
                    break;
                case 2025021518:
                    result = self.superClone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, signature.hashCode(), "com/dordalor/mail/mailstore/AttachmentMessageBodyUtil"));
            }
            return result;
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves this method unchanged even though none
            // is declared; the throw keyword only ends the branch for Java's return rules.
            throw rethrow(thrown);
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails and the original throwable
        // propagates as is.
        throw (T) thrown;
    }

    private String superToString() {
        // Calls Object.toString directly, bypassing any override, which access$super relies on.
        return super.toString();
    }

    private void superWait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    private void superFinalize() throws Throwable {
        super.finalize();
    }

    private void superNotify() {
        super.notify();
    }

    private void superWait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private void superNotifyAll() {
        super.notifyAll();
    }

    private Class superGetClass() {
        return super.getClass();
    }

    private void superWait() throws InterruptedException {
        super.wait();
    }

    private int superHashCode() {
        return super.hashCode();
    }

    private boolean superEquals(Object other) {
        return super.equals(other);
    }

    private Object superClone() throws CloneNotSupportedException {
        // This class does not implement Cloneable, so Object.clone throws
        // CloneNotSupportedException here.
        return super.clone();
    }
}
