/*
 * Serves an OkHttp 2 response body from bytes already read into an Okio buffer, so a body the
 * instrumentation consumed can still be read. Only the media type comes from the wrapped body.
 */
package com.bugtags.library.agent.instrumentation.okhttp2;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;

/**
 * Response body that serves already read contents from a buffer.
 */
final class OkHttp2BufferedResponseBody extends ResponseBody {

    final ResponseBody responseBody;
    final Buffer contents;

    OkHttp2BufferedResponseBody(ResponseBody responseBody, Buffer contents){
        this.responseBody = responseBody;
        this.contents = contents;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override public long contentLength() throws IOException {
        return contents.size();
    }

    /**
     * Returns the buffer itself, so its contents can be read only once, and contentLength falls as
     * they are consumed.
     */
    @Override public BufferedSource source() throws IOException {
        return contents;
    }
}
