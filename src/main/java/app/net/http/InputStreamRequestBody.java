/*
 * Request body that streams an InputStream into OkHttp's sink and reports a length only when the
 * stream is a file stream.
 */
package app.net.http;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

public final class InputStreamRequestBody extends  RequestBody{

  public  final MediaType mediaType;
  public  final  InputStream stream;

  public InputStreamRequestBody(MediaType mediaType, InputStream stream) {
    this.mediaType = mediaType;
    this.stream = stream;
  }


  @Override
  public long contentLength() {
    try {
      // available() is the remaining size only for a seekable file; a pipe or socket throws here.
      if (stream instanceof FileInputStream) {
        ((FileInputStream) stream).getChannel().position();
        return stream.available();
      }
    } catch (IOException e) {
      // unknown length
    }
    // -1 tells OkHttp the length is unknown, so the body is sent without a fixed Content-Length.
    return -1;
  }

  @Override
  public MediaType contentType() {
    return mediaType;
  }

  @Override
  public void writeTo(BufferedSink sink) throws IOException {
    Source source = null;
    try {
      // writeAll copies until the stream ends and the finally block closes it, so the body can be
      // written only once.
      source = Okio.source(stream);
      sink.writeAll(source);
    } finally {
      Util.closeQuietly(source);
    }
  }
}
