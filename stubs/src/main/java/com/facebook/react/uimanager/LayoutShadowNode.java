// Stand-in for React Native 0.59's LayoutShadowNode: the layout-side twin of a native view. Layout is done by the native
// Yoga engine in the real one, which a JVM can't load; this stand-in holds no state.
package com.facebook.react.uimanager;

public class LayoutShadowNode {

    public LayoutShadowNode() {
    }
}
