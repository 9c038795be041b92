// Replaces the androidannotations-api 3.3.2 HasViews so that the generic findViewById of API 26+
// (Activity, View) implements it; the erased descriptor is the same as the jar's.
package org.androidannotations.api.view;

import android.view.View;

public interface HasViews {

    <T extends View> T findViewById(int id);
}
