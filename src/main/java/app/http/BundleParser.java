/*
 * Maps a body to Result<BundleInfo> through JsonUtil.parseResultGeneric with the owner's
 * forceRefresh flag; any exception here reaches BundleSubscriber.onError.
 */
package app.http;

import com.lanvinex.flyapp.httprequest.Result;
import com.lanvinex.flyapp.httprequest.model.BundleInfo;

import rx.functions.Func1;

public class BundleParser implements Func1<String, Result<BundleInfo>> {
    public final BundleCallback owner;

    public BundleParser(BundleCallback owner) {
        this.owner = owner;
    }

    @Override
    public Result<BundleInfo> call(String data) {
        return JsonUtil.parseResultGeneric(data, owner.forceRefresh);
    }
}
