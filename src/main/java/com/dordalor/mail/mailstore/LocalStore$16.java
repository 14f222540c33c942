/*
 * Wraps an encoded stream in a Base64 decoder while holding a separate raw stream, so one close
 * call releases both the decoder and that raw stream.
 */
package com.dordalor.mail.mailstore;

import java.io.IOException;
import java.io.InputStream;

import org.apache.james.mime4j.codec.Base64InputStream;

public class LocalStore$16 extends Base64InputStream {
   public final InputStream val$rawInputStream;
   public final LocalStore this$0;

   public LocalStore$16(LocalStore store, InputStream encodedStream, InputStream rawInputStream) {
      super(encodedStream);
      this.this$0 = store;
      this.val$rawInputStream = rawInputStream;
   }

   // Closing the decoder also closes the underlying raw stream.
   @Override
   public void close() throws IOException {
      // The decoder closes first, so if super.close() throws, the exception propagates and the raw
      // stream is not closed.
      super.close();
      this.val$rawInputStream.close();
   }
}
