// Stand-in for the Instant Run runtime's hook interface. Nothing installs a hook here: every
// $change field of the project stays null, so each class runs its own code.
package com.android.tools.fd.runtime;

public interface IncrementalChange {
    Object _access$dispatch(String methodSignature, Object... args);
}
