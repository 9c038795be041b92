package app.bridge;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

/**
 * Builds the map JS gets for a deep link: the link's type and the {@link PositionInfo} fields, under the
 * query names of the link.
 */
public class EventMapBuilder {

    public static WritableMap buildEventMap(String type, PositionInfo positionInfo) {
        WritableMap map = Arguments.createMap();
        map.putString("type", type);
        if (positionInfo != null) {
            map.putString("hr_id", positionInfo.hrId);
            map.putString("position_id", positionInfo.positionId);
            map.putString("url", positionInfo.dataString);
        }
        return map;
    }
}
