package app.bridge;

/**
 * What a deep link into MainActivity carries: the whole link and its hr_id and position_id query values.
 */
public class PositionInfo {
    public String dataString;
    public String hrId;
    public String positionId;
}
