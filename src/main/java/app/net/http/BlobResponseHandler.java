/*
 * Handles responses that JS asked to receive as a blob. The whole body is read into memory and
 * stored in MyBlobModule, and a descriptor map with the new blob id, offset 0 and the byte count
 * is returned for the JS side.
 */
package app.net.http;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.network.NetworkingModule;
import com.lanvinex.flyapp.net.MyBlobModule;

import java.io.IOException;

import okhttp3.ResponseBody;

 public class BlobResponseHandler implements NetworkingModule.ResponseHandler {

    public final MyBlobModule blobModule;

    public BlobResponseHandler(MyBlobModule blobModule) {
      this.blobModule = blobModule;
    }

    @Override
    public boolean supports(String responseType) {
      return responseType.equals("blob");
    }

    @Override
    public WritableMap toResponseData(ResponseBody body) throws IOException {
      byte[] bytes = body.bytes();
      WritableMap ret = Arguments.createMap();
      ret.putString("blobId", blobModule.store(bytes));
      ret.putInt("offset", 0);
      ret.putInt("size", bytes.length);
      return ret;
    }
  }
