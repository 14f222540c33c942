/*
 * Serves as the base for attachment bodies whose raw bytes come from a subclass's getInputStream;
 * writeTo reads that stream and encodes it on the way out according to the name stored by
 * setEncoding. Base64 and quoted-printable are produced by wrapping the output stream in an
 * encoder, and any other encoding name is copied unchanged. The encoding field is plain mutable
 * state shared by setEncoding, getEncoding and writeTo, so an encoding only takes effect if it is
 * set before writeTo runs. As in the other classes, each method forwards its call to the static
 * $change patch whenever one is set.
 */
package com.dordalor.mail.mailstore;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.Body;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.filter.Base64OutputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;
import org.apache.james.mime4j.codec.QuotedPrintableOutputStream;
import org.apache.james.mime4j.util.MimeUtil;

/**
 * Common methods for implementing the {@link Body} interface for bodies whose
 * raw data comes from {@link #getInputStream()}.
 */
abstract public class BinaryAttachmentBody implements Body {
    /**
     * When non-null, every method below passes its call and arguments to this patch instead of
     * running its own code.
     */
    public static transient volatile IncrementalChange $change;

    /**
     * Transfer encoding name as last stored; it is null unless set, and being public it can also
     * be changed without setEncoding.
     */
    public String mEncoding;

    public BinaryAttachmentBody() {
        initDefault();
    }

    /**
     * writeTo takes one stream from this per call and closes it itself.
     */
    @Override
    abstract public InputStream getInputStream() throws MessagingException;

    /**
     * The closeOutput flag records whether an encoder wrapper was made, so a plain out is never
     * closed by this method.
     */
    @Override
    public void writeTo(OutputStream out) throws IOException, MessagingException {
        IncrementalChange change = $change;
        if (change != null) {
            String signature = "writeTo.(Ljava/io/OutputStream;)V";
            Object[] bodyArgs = {BinaryAttachmentBody.this, out};
            change._access$dispatch(signature, bodyArgs);
        } else {
            InputStream in = getInputStream();
            try {
                OutputStream output = out;
                boolean closeOutput = false;
                // The checks run in order, so the first matching encoding decides and base64 is
                // tested before quoted-printable.
                if (MimeUtil.isBase64Encoding(mEncoding)) {
                    // Encode output to Base64
                    output = new Base64OutputStream(out);
                    // Set so that the finally block closes the encoder, letting it emit any
                    // trailing data such as base64 padding once the input ends.
                    closeOutput = true;
                } else if (MimeUtil.isQuotedPrintableEncoded(mEncoding)) {
                    // Encode output to Quoted-Printable
                    output = new QuotedPrintableOutputStream(out, false);
                    closeOutput = true;
                }

                try {
                    // Copies until the end of the input; when output is a wrapper, the encoding
                    // happens inside it.
                    IOUtils.copy(in, output);
                } finally {
                    if (closeOutput) {
                        // This close sits inside the outer try, so the input stream is still
                        // closed afterwards even if closing the encoder throws.
                        output.close();
                    }
                }
            } finally {
                // Runs on every path, including a failed copy or a failed encoder close.
                in.close();
            }
        }
    }

    @Override
    public void setEncoding(String encoding) throws MessagingException {
        IncrementalChange change = $change;
        if (change != null) {
            String signature = "setEncoding.(Ljava/lang/String;)V";
            Object[] bodyArgs = {BinaryAttachmentBody.this, encoding};
            change._access$dispatch(signature, bodyArgs);
        } else {
            // Stored as given with no check; the value is only interpreted later by the MimeUtil
            // tests in writeTo.
            mEncoding = encoding;
        }
    }

    public String getEncoding() {
        IncrementalChange change = $change;
        if (change != null) {
            String signature = "getEncoding.()Ljava/lang/String;";
            Object[] bodyArgs = {BinaryAttachmentBody.this};
            // The patch's result is cast to String, so a patch returning another type fails here
            // with ClassCastException.
            return (String) change._access$dispatch(signature, bodyArgs);
        } else {
            return mEncoding;
        }
    }


    /**
     * Called from the no-argument constructor. Without a patch it does nothing; with one, it
     * replays the constructor arguments the patch supplies and then lets the patch run the
     * constructor body on this instance.
     */
    private void initDefault() {
        IncrementalChange change = $change;
        if (change != null) {
            // Ask the patch for the constructor arguments; the array holds itself.
            String signature = "init$args.([Ljava/lang/Object;)Ljava/lang/Object;";
            Object[] initArgs = new Object[1];
            initArgs[0] = initArgs;
            Object[] constructorArgs = (Object[]) change._access$dispatch(signature, initArgs);
            // null is passed since no reload error exists when the arguments come from the patch.
            initFromArgs(constructorArgs, null);
        }
        if (change != null) {
            String signature = "init$body.(Lcom/dordalor/mail/mailstore/BinaryAttachmentBody;)V";
            Object[] bodyArgs = {BinaryAttachmentBody.this};
            change._access$dispatch(signature, bodyArgs);
        }
    }

    BinaryAttachmentBody(Object[] args, InstantReloadException reloadException) {
        initFromArgs(args, reloadException);
    }

    private void initFromArgs(Object[] args, InstantReloadException reloadException) {
        // The signature must sit in args[0] as a String; any other type or an empty array throws
        // before the switch is reached.
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -1968665286: {
            }
            break;
            case -307038606: {
                // This case re-enters initDefault, so the patch is consulted again.
                initDefault();
            }
            break;
            default:
                // An unknown hash fails at once, naming the signature, its hash and this class's
                // path.
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, signature.hashCode(), "com/dordalor/mail/mailstore/BinaryAttachmentBody"));

        }
    }

    /**
     * Lets a reloaded patch call the {@link Object} implementations of this class's methods.
     */
    public static Object access$super(BinaryAttachmentBody self, String signature, Object... args) {
        try {
            Object result;
            // A signature's hash selects one Object method; boxed numeric arguments are unboxed
            // through Number, and int or boolean results are boxed before they are returned.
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
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, signature.hashCode(), "com/dordalor/mail/mailstore/BinaryAttachmentBody"));
            }
            return result;
        } catch (Throwable thrown) {
            // Passes on any throwable, checked ones included, without wrapping it, even though
            // this method declares none.
            throw rethrow(thrown);
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so it cannot fail and the original throwable keeps its type.
        throw (T) thrown;
    }

    private String superToString() {
        // Reaches Object.toString past any override, as access$super requires.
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
        // getClass returns the runtime class, so for a subclass instance it gives that subclass
        // rather than BinaryAttachmentBody.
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
        return super.clone();
    }
}
