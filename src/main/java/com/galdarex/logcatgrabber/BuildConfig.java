package com.galdarex.logcatgrabber;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class BuildConfig {

    public static transient volatile IncrementalChange $change;

    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.galdarex.logcatgrabber";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "";

    public static final int VERSION_CODE = -1;

    public static final String VERSION_NAME = "";

    public BuildConfig() {
        initDefault();
    }

    private void initDefault() {
        IncrementalChange change = $change;
        if (change != null) {
            // Ask the patch for the constructor arguments; the array holds itself.
            String signature = "init$args.([Ljava/lang/Object;)Ljava/lang/Object;";
            Object[] initArgs = new Object[1];
            initArgs[0] = initArgs;
            Object[] constructorArgs = (Object[]) change._access$dispatch(signature, initArgs);
            initFromArgs(constructorArgs, null);
        }
        if (change != null) {
            String signature = "init$body.(Lcom/galdarex/logcatgrabber/BuildConfig;)V";
            Object[] bodyArgs = {BuildConfig.this};
            change._access$dispatch(signature, bodyArgs);
        }
    }

    BuildConfig(Object[] args, InstantReloadException reloadException) {
        initFromArgs(args, reloadException);
    }

    private void initFromArgs(Object[] args, InstantReloadException reloadException) {
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -1968665286: {
            }
            break;
            case 2008571090: {
                initDefault();
            }
            break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, signature.hashCode(), "com/galdarex/logcatgrabber/BuildConfig"));

        }
    }

    /**
     * Lets a reloaded patch call the {@link Object} implementations of this class's methods.
     */
    public static Object access$super(BuildConfig self, String signature, Object... args) {
        try {
            Object result;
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
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, signature.hashCode(), "com/galdarex/logcatgrabber/BuildConfig"));
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private String superToString() {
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
        return super.clone();
    }
}
