// Part of the mail library's stand-in (stubs/): the ordered header fields of a MIME part.
package com.fsck.k9.mail.internet;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

class MimeHeader {
    private final List<String[]> mFields = new ArrayList<>();

    void addHeader(String name, String value) {
        mFields.add(new String[]{name, value});
    }

    void setHeader(String name, String value) {
        for (Iterator<String[]> i = mFields.iterator(); i.hasNext(); ) {
            if (i.next()[0].equalsIgnoreCase(name)) {
                i.remove();
            }
        }
        addHeader(name, value);
    }

    String[] getHeader(String name) {
        List<String> values = new ArrayList<>();
        for (String[] field : mFields) {
            if (field[0].equalsIgnoreCase(name)) {
                values.add(field[1]);
            }
        }
        return values.toArray(new String[0]);
    }

    String getFirstHeader(String name) {
        String[] values = getHeader(name);
        return values.length == 0 ? null : values[0];
    }

    /** The media type without parameters, lower case; text/plain when none is given. */
    String getMimeType() {
        String contentType = getFirstHeader("Content-Type");
        return contentType == null ? "text/plain" : contentType.split(";")[0].trim().toLowerCase(Locale.US);
    }

    void writeTo(OutputStream out) throws IOException {
        for (String[] field : mFields) {
            // Values go out as UTF-8 on a single line, with no folding or encoded words, unlike
            // the library, which encodes non-ASCII values.
            out.write((field[0] + ": " + field[1] + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
    }
}
