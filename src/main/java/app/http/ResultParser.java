package app.http;

import com.lanvinex.flyapp.httprequest.Result;

import m.d.z;

public class ResultParser implements z<String, Result> {
    public final HttpCallback owner;

    public ResultParser(HttpCallback owner) {
        this.owner = owner;
    }

    @Override
    public Result call(String data) {
        // A null return is ignored by ResultSubscriber, with no listener call.
        return JsonUtil.parseResult(data);
    }
}
