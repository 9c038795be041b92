/*
 * Uploads an issue's screenshot file as a multipart request and records the returned key as the
 * job's URL. execute builds the request, and the success listener reads ret and data.key from the
 * JSON reply. The job reports done only when a non-empty key has been stored. Every other outcome,
 * including a transport error, reports failure to the JobCallback.
 */
package com.bugtags.library.obfuscated;

import android.text.TextUtils;

import java.io.File;

public class ImageUploadJob extends Job2 {

    String url;
    int errorCode;
    private Image image;

    /**
     * The issue is passed to Job2 as this job's assigner, which IssueSender later marks done or
     * failed.
     */
    public ImageUploadJob(final Issue issue,final Image image) {
        super(issue);
        this.image = image;
    }

    @Override
    public void execute(final JobCallback callback) {
        // A cancelled job returns without invoking either callback.
        if (isCancelled()) {
            return;
        }

        RequestConfig config = new RequestConfig.Builder().
                setPath("/files/upload").
                setMethod(1).
                build();
        MultipartRequest request = new MultipartRequest(config,
                new RequestCallbacks.SuccessListener() {
                    @Override
                    public void onResponse(Object response) {
                        handleResponse((JsonObject) response);
                    }

                    public void handleResponse(final JsonObject response) {
                        DebugLogger.info("MultipartRequest Succeed: ", response);

                        // A ret of 0 stores data.key, and any other ret keeps its value in
                        // errorCode. A reply without ret leaves url unchanged, so it fails unless
                        // a key was stored earlier.
                        if (response.has("ret")) {
                            int ret = response.optInt("ret");
                            if (ret == 0) {
                                JsonObject data = response.getJsonObject("data");
                                url = data.optString("key");
                            } else {
                                errorCode = response.optInt("ret");
                            }
                        }

                        if (!TextUtils.isEmpty(url)) {
                            callback.onJobDone(ImageUploadJob.this);
                        } else {
                            DebugLogger.error("IssueImageUpload Error! Empty Data!");
                            callback.onJobFailed(ImageUploadJob.this);
                        }
                    }
                },
                new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(RequestError error) {
                        DebugLogger.error("IssueImageUpload Error: ", error);
                        callback.onJobFailed(ImageUploadJob.this);
                    }
                });

        request.setRetryPolicy(new RetryPolicy(60000, 0, 1));
        request.addTextPart("type", "snapshot");
        // The image path is read here, when the job executes, not when it is constructed.
        request.addFile("file", new File(image.getPath()));
        CachedHttpManager.addRequest(request);
    }

    public String getUrl() {
        return url;
    }

    public Image getImage() {
        return image;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
