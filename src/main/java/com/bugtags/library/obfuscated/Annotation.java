/*
 * A map-click annotation on a screenshot, holding a description, pixel coordinates and their
 * screen-relative fractions, plus direction, type, priority and assignee values. Setters chain by
 * returning this. State moves three ways: through an Android Parcel (the constructor taking a
 * Parcel paired with writeToParcel), out as JSON via toStream, and back in via parse. Parcel reads
 * and writes, and the toStream and parse keys, must stay in matching order and spelling for round
 * trips to work.
 */
package com.bugtags.library.obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

public class Annotation implements Parcelable , JsonStreamWriter.JsonSerializable {

    private String description = "";
    private double x = 0.0;
    private long px = 0;
    private double y = 0.0;
    private long py = 0;
    private int dir;
    private int type = 2;
    private int priority;
    private String assignee;

    public Annotation() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side would
     * shift every later value.
     */
    Annotation(Parcel in) {
        description = in.readString();
        x = in.readDouble();
        px = in.readLong();

        y = in.readDouble();
        py = in.readLong();
        dir = in.readInt();
        type = in.readInt();
        priority = in.readInt();
        assignee = in.readString();
    }

    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }

    public int getPriority() {
        return priority;
    }

    public String getAssignee() {
        return assignee;
    }

    public Annotation setPx(long px){
        this.px = px;
        // Stores the position as a fraction of screen width, for example px 540 on a 1080-wide
        // screen gives x 0.5; the float cast limits the fraction's precision.
        this.x = (float)px / ScreenMetrics.getScreenWidth();
        return this;
    }

    public Annotation setPy(long py){
        this.py = py;
        // Same scaling as setPx, but against screen height.
        this.y = (float)py / ScreenMetrics.getScreenHeight();
        return this;
    }

    public Annotation setAssignee(String assignee){
        this.assignee = assignee;
        return this;
    }


    public Annotation setDescription(String description){
        this.description = description;
        return this;
    }

    public Annotation setDir(int dir){
        this.dir = dir;
        return this;
    }

    public Annotation setPriority(int priority){
        this.priority = priority;
        return this;
    }

    public Annotation setType(int type){
        this.type = type;
        return this;
    }

    @Override
    public void toStream(JsonStreamWriter s) throws IOException {
        // Numeric fields need the writer to be a JsonStreamWriterImpl, because the casts on the
        // following lines throw ClassCastException for any other JsonStreamWriter.
        s.beginObject();
        s.name("des").value(description);
        ((JsonStreamWriterImpl) s.name("x")).number(x);
        ((JsonStreamWriterImpl) s.name("px")).number(px);
        ((JsonStreamWriterImpl) s.name("y")).number(y);
        ((JsonStreamWriterImpl) s.name("py")).number(py);
        ((JsonStreamWriterImpl) s.name("dir")).number(dir);
        ((JsonStreamWriterImpl) s.name("type")).number(type);
        ((JsonStreamWriterImpl) s.name("priority")).number(priority);
        s.name("assignee").value(assignee);
        s.endObject();
    }

    /**
     * Uses the same keys that toStream writes, so an object serialized by toStream parses back
     * into the same field values.
     */
    public void parse(JsonObject json){
        description = json.optString("des");
        x = json.optDouble("x");
        px = json.optLong("px");
        y = json.optDouble("y");
        py = json.optLong("py");
        dir = json.optInt("dir");
        type = json.optInt("type");
        priority = json.optInt("priority");
        assignee = json.optString("assignee");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(description);
        parcel.writeDouble(x);
        parcel.writeLong(px);
        parcel.writeDouble(y);
        parcel.writeLong(py);
        parcel.writeInt(dir);
        parcel.writeInt(type);
        parcel.writeInt(priority);
        parcel.writeString(assignee);
    }

    /**
     * Used by Android to rebuild instances from a Parcel through the package-private constructor.
     */
    public static final Creator CREATOR = new AnnotationCreator();

    @Override
    public String toString() {
        return super.toString() + " des: " + description + " x: " + x + " y: " + y + " dir: " + dir + " type: " + type + " priority: " + priority +"assignee: "+ assignee;
    }
}
