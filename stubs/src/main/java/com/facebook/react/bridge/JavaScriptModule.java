// Stand-in for React Native 0.59's JavaScriptModule: marker of interfaces whose calls go to JS (see ReactContext.getJSModule).
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
