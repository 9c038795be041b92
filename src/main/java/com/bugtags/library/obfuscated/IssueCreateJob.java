/*
 * Posts an issue's JSON as a form request and reports the result to the job callback. The assigner
 * is cast back to Issue and serialized into the issue parameter. The server's ret field then
 * decides between done, plain failure, and failure with the issue removed.
 */
package com.bugtags.library.obfuscated;

public class IssueCreateJob extends Job2 {

    public IssueCreateJob(final JobAssigner assigner) {
        super(assigner);
    }

    @Override
    public void execute(final JobCallback callback) {
        // Throws ClassCastException if the job was constructed with an assigner that is not an
        // Issue.
        final Issue issue = (Issue) getAssigner();

        RequestConfig config = new RequestConfig.Builder().
                setPath("/issues/").
                setMethod(1).
                build();
        FormRequest request = new FormRequest(config,
                new RequestCallbacks.SuccessListener() {
                    @Override
                    public void onResponse(Object response) {
                        handleResponse((JsonObject) response);
                    }

                    public void handleResponse(final JsonObject response) {
                        DebugLogger.info("In onResponse: ", response);

                        if (response.has("ret")) {
                            int ret = response.optInt("ret");
                            if (ret == 0) {
                                callback.onJobDone(IssueCreateJob.this);
                            } else if (ret == 100401 ||
                                ret == 100505 ||
                                ret == 100301 ||
                                ret == 100303) {
                                callback.onJobFailed(IssueCreateJob.this);
                                // 不需要重发，直接删除issue
                                DebugLogger.error("ERROR_CREATE_REPEAT Remove: call ", callback);
                                issue.remove();
                            } else {
                                callback.onJobFailed(IssueCreateJob.this);
                            }
                        }else {
                            DebugLogger.error("IssueCreate Error! ");
                            callback.onJobFailed(IssueCreateJob.this);
                        }
                    }
                },
                new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(RequestError error) {
                        DebugLogger.error("IssueCreate Error: ", error);
                        callback.onJobFailed(IssueCreateJob.this);
                    }
                });

        // The issue parameter is added before the request is queued, so the issue is serialized at
        // this point.
        JsonObject jsonObject = issue.toJson();
        request.addParam("issue", jsonObject);
        request.setRetryPolicy(new RetryPolicy(30000, 0, 1));
        CachedHttpManager.addRequest(request);
    }
}
