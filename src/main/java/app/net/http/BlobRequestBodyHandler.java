/*
 * Turns a JS request body that refers to a stored blob into an OkHttp request body. supports
 * claims any body map with a blob key, and toRequestBody fetches that blob's bytes from
 * MyBlobModule by id, offset and size.
 */
package app.net.http;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.network.NetworkingModule;
import com.lanvinex.flyapp.net.MyBlobModule;

import okhttp3.MediaType;
import okhttp3.RequestBody;

 public class BlobRequestBodyHandler implements NetworkingModule.RequestBodyHandler {

    public final MyBlobModule blobModule;

    public BlobRequestBodyHandler(MyBlobModule blobModule) {
      this.blobModule = blobModule;
    }

    @Override
    public boolean supports(ReadableMap data) {
      return data.hasKey("blob");
    }

    @Override
    
    public RequestBody toRequestBody(ReadableMap data, String contentType) {
      // Content type precedence is a non-empty type in the map, then the caller's contentType,
      // then application/octet-stream; e.g. type "" with contentType null gives
      // application/octet-stream.
      if (data.hasKey("type") && !data.getString("type").isEmpty()) {
        contentType = data.getString("type");
      }
      if (contentType == null) {
	  contentType = "application/octet-stream";
      }
      ReadableMap blob = data.getMap("blob");
      String blobId = blob.getString("blobId");
      int offset = blob.getInt("offset");
      int size = blob.getInt("size");
      byte[] bytes = blobModule.resolve(blobId, offset, size);
      return RequestBody.create(
        MediaType.parse(contentType), bytes);
    }
  }
