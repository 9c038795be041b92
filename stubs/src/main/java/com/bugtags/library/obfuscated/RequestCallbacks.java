// Stand-in for the Bugtags SDK's RequestCallbacks: the listeners of a request, called on the main
// thread with the parsed JSON answer (a JsonObject) or the error.
package com.bugtags.library.obfuscated;

public class RequestCallbacks {

    public interface SuccessListener {
        void onResponse(Object response);
    }

    public interface ErrorListener {
        void onError(RequestError error);
    }
}
