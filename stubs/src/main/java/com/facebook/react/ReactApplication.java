// Stand-in for React Native 0.59's ReactApplication: an Application that holds the React Native host.
package com.facebook.react;

public interface ReactApplication {

    ReactNativeHost getReactNativeHost();
}
