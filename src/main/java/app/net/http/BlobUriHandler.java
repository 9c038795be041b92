/*
 * Serves blob-typed requests to non-HTTP URIs locally. supports picks them out by scheme, and
 * fetch reads the URI's bytes through MyBlobModule, stores them as a new blob and returns a
 * descriptor with id, offset 0, size, MIME type, name and last-modified time.
 */
package app.net.http;

import android.net.Uri;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.network.NetworkingModule;
import com.lanvinex.flyapp.net.MyBlobModule;

import java.io.IOException;

 public class BlobUriHandler implements NetworkingModule.UriHandler {

    public final MyBlobModule blobModule;

    public BlobUriHandler(MyBlobModule blobModule) {
      this.blobModule = blobModule;
    }

    @Override
    public WritableMap fetch(Uri uri) throws IOException {
      byte[] bytes = blobModule.getBytesFromUri(uri);
      WritableMap blob = Arguments.createMap();
      blob.putString("blobId", blobModule.store(bytes));
      blob.putInt("offset", 0);
      blob.putInt("size", bytes.length);
      blob.putString("type", blobModule.getMimeTypeFromUri(uri));
      blob.putString("name", blobModule.getNameFromUri(uri));
      blob.putDouble("lastModified", blobModule.getLastModifiedFromUri(uri));
      return blob;
    }

    @Override
    public boolean supports(Uri uri, String responseType) {
      String scheme = uri.getScheme();
      boolean isHttpUri = "http".equals(scheme) || "https".equals(scheme);
      // Only the scheme decides: a content URI with responseType blob is handled here, while an
      // http or https blob request returns false and goes over the network instead.
      if (!isHttpUri && responseType.equals("blob")) {
        return true;
      }
      return false;
    }
  }
