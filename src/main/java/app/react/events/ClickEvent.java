/*
 * React Native view event named topClick that delivers a view tag and a text string to JavaScript.
 * It is sent as a map holding the target tag and the text.
 */
package app.react.events;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class ClickEvent extends Event<ClickEvent> {
    public static final String EVENT_NAME = "topClick";

    public String text ;

    public ClickEvent(int viewTag, String text) {
        super(viewTag);
        this.text = text ;
    }

    /**
     * The target key carries the view tag, so the JS side can tell which view sent it.
     */
    private WritableMap serializeEventData() {
        WritableMap eventData = Arguments.createMap();
        eventData.putInt("target", getViewTag());
        eventData.putString("text", text);
        return eventData;
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), serializeEventData());
    }

    @Override
    public boolean canCoalesce() {
        // Returning false keeps every click as its own event instead of letting queued ones merge.
        return false;
    }

    @Override
    public String getEventName() {
        return EVENT_NAME;
    }
}
