package app.net.http;

import j.I;
import j.w;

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
      return stream.available();
    } catch (IOException e) {
      return 0;
    }
  }

  @Override
  public MediaType contentType() {
    return mediaType;
  }

  @Override
  public void writeTo(j.h_2 sink) throws IOException {
    I source = null;
    try {
      source = w.a(stream);
      sink.a(source);
    } finally {
      Util.closeQuietly(source);
    }
  }
}
