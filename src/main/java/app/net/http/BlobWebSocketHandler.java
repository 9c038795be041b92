/*
 * Shapes incoming WebSocket messages for JS. Text frames are passed through as the data string,
 * while binary frames are stored in MyBlobModule and reported as a blob descriptor (id, offset 0,
 * size) with type set to blob.
 */
package app.net.http;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.websocket.WebSocketModule;
import com.lanvinex.flyapp.net.MyBlobModule;

import okio.ByteString;

public class BlobWebSocketHandler implements WebSocketModule.ContentHandler {

  public final MyBlobModule blobModule;

  public BlobWebSocketHandler(MyBlobModule blobModule) {
    this.blobModule = blobModule;
  }

  @Override
  public void onMessage(String text, WritableMap params) {
    params.putString("data", text);
  }

  @Override
  public void onMessage(ByteString byteString, WritableMap map) {
    byte[] bytes = byteString.toByteArray();
    WritableMap data = Arguments.createMap();
    String blobId = blobModule.store(bytes);
    data.putString("blobId", blobId);
    data.putInt("offset", 0);
    data.putInt("size", bytes.length);
    map.putMap("data", data);
    map.putString("type", "blob");
  }
}
