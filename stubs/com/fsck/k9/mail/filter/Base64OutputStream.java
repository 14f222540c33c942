// Stand-in (stubs/) for the mail library's base64 encoder: mime4j's encoder under this name.
package com.fsck.k9.mail.filter;

import java.io.OutputStream;

public class Base64OutputStream extends org.apache.james.mime4j.codec.Base64OutputStream {
    public Base64OutputStream(OutputStream out) {
        super(out);
    }
}
