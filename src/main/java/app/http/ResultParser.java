/*
 * Maps a body to a Result through JsonUtil.parseResult; in HttpCallback it runs on the io
 * scheduler, and its exceptions reach ResultSubscriber.onError.
 */
package app.http;

import com.lanvinex.flyapp.httprequest.Result;

import rx.functions.Func1;

public class ResultParser implements Func1<String, Result> {
    public final HttpCallback owner;

    public ResultParser(HttpCallback owner) {
        this.owner = owner;
    }

    @Override
    public Result call(String data) {
        return JsonUtil.parseResult(data);
    }
}
