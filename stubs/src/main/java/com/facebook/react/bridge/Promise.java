// Stand-in for React Native 0.59's Promise: a module settles it once, with a value or with an error code and message.
package com.facebook.react.bridge;

import javax.annotation.Nullable;

public interface Promise {

    void resolve(@Nullable Object value);

    void reject(String code, String message);
}
