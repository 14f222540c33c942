// Stand-in (stubs/) for the mail library's MIME part: headers, a body and the server's extra data.
package com.fsck.k9.mail;

import java.io.IOException;
import java.io.OutputStream;

public interface Part {
    void addHeader(String name, String value);

    void setHeader(String name, String value);

    String[] getHeader(String name);

    Body getBody();

    void setBody(Body body);

    String getMimeType();

    void setEncoding(String encoding) throws MessagingException;

    String getServerExtra();

    void setServerExtra(String serverExtra);

    void writeHeaderTo(OutputStream out) throws IOException;

    void writeTo(OutputStream out) throws IOException, MessagingException;
}
