// Stand-in for the Bugtags SDK's Issue: one report (type, text, device info, logs, screenshot),
// kept as a JSON file under the issue folder until the server has it. As a JobAssigner it hands
// out its upload steps: the screenshot upload (when there is a screenshot not yet uploaded), then
// the issue create. Status: 0 pending, 1 sent, 2 failed (resent on a network change).
package com.bugtags.library.obfuscated;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

public class Issue implements JobAssigner, JsonStreamWriter.JsonSerializable {
    private String id;
    private int type;
    private String sdkVersion;
    private String content = "";
    private long createdAt = System.currentTimeMillis();
    private int status;
    private String path;
    private DeviceInfo deviceInfo;
    private ReportPayload payload;
    private Image image;

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** The SDK version the issue is built by. */
    public void setType(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** Keeps a copy, so later collects for other issues don't change this one. */
    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo == null ? null : deviceInfo.snapshot();
    }

    public void setPayload(ReportPayload payload) {
        this.payload = payload;
    }

    public ReportPayload getPayload() {
        return payload;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public Image getImage() {
        return image;
    }

    public synchronized void save() {
        try {
            IssueStorage.writeFile(JsonStreamWriter.toJsonString(this), path);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Deletes the stored file and the screenshot. */
    public synchronized void remove() {
        if (path != null) {
            new File(path).delete();
        }
        if (image != null && image.getPath() != null) {
            new File(image.getPath()).delete();
        }
    }

    public synchronized void load(File file) throws IOException {
        path = file.getAbsolutePath();
        JsonObject json = JsonObject.parse(IoUtils.readFile(file));
        if (json == null || json.isArray()) {
            throw new IOException("not an issue file: " + file);
        }
        id = json.optString("id");
        type = json.optInt("type");
        sdkVersion = json.optString("sdk_version");
        content = json.optString("content");
        createdAt = json.optLong("created_at");
        status = json.optInt("status");
        deviceInfo = new DeviceInfo();
        deviceInfo.parse(json.optJsonObject("device"));
        payload = new ReportPayload();
        payload.parse(json.optJsonObject("payload"));
        JsonObject img = json.optJsonObject("image");
        if (img.length() > 0) {
            image = new Image();
            image.parse(img);
        } else {
            image = null;
        }
    }

    public JsonObject toJson() {
        try {
            return JsonObject.parse(JsonStreamWriter.toJsonString(this));
        } catch (IOException e) {
            e.printStackTrace();
            return new JsonObject();
        }
    }

    @Override
    public void toStream(JsonStreamWriter s) throws IOException {
        s.beginObject();
        s.name("id").value(id);
        s.name("type").longValue(type);
        s.name("sdk_version").value(sdkVersion);
        s.name("content").value(content);
        s.name("created_at").longValue(createdAt);
        s.name("status").longValue(status);
        s.name("device").object(deviceInfo);
        s.name("payload").object(payload);
        s.name("image").object(image);
        s.endObject();
    }

    @Override
    public Job2 nextJob() {
        if (status == 1) {
            return null;
        }
        if (image != null && !TextUtils.isEmpty(image.getPath()) && TextUtils.isEmpty(image.getKey())) {
            return new ImageUploadJob(this, image);
        }
        return new IssueCreateJob(this);
    }

    @Override
    public void markRunning(Job2 job) {
        DebugLogger.debug("issue ", id, " running ", job.getClass().getSimpleName());
    }

    @Override
    public void markDone(Job2 job) {
        if (job instanceof ImageUploadJob) {
            image.setKey(((ImageUploadJob) job).getUrl());
            save();
        } else if (job instanceof IssueCreateJob) {
            status = 1;
            remove();
        }
    }

    @Override
    public void markFailed(Job2 job) {
        status = 2;
        save();
    }

    @Override
    public String toString() {
        return "Issue{" + id + " type=" + type + " status=" + status + " path=" + path + "}";
    }
}
