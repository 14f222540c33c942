package com.dordalor.mail.helper;

import android.database.Cursor;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class Utility {
    /** Closes the cursor; null is allowed. */
    public static void closeQuietly(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Decodes a string that URLEncoder wrote in UTF-8: "+" becomes a space and each "%XX" the byte
     * it names.
     */
    public static String fastUrlDecode(String s) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '+') {
                bytes.write(' ');
            } else if (c == '%' && i + 2 < s.length()) {
                bytes.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                bytes.write(c);
            }
        }
        // The bytes are decoded together, so escapes that form one multi-byte UTF-8 sequence
        // become one character.
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
