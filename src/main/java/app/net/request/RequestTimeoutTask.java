/*
 * Timer task that, when fired, reports a request failure through the sender to the stored
 * callback, using a fixed message and code.
 */
package app.net.request;

import java.util.TimerTask;

public class RequestTimeoutTask extends TimerTask {

    public final RequestSender sender ;
    public final RequestSender.Response callback ;

    public RequestTimeoutTask(RequestSender sender, RequestSender.Response callback){
        this.sender = sender ;
        this.callback = callback ;
    }

    @Override
    public void run() {
        sender.notifyFailure("网络请求超时",12345,callback);
    }
}
