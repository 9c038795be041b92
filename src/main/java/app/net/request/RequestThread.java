/*
 * Runs one network request off the calling thread by handing the stored URL, parameters and
 * callback to the sender's performRequest once the thread is started.
 */
package app.net.request;

public class RequestThread extends Thread {

    public final RequestSender sender ;
    public final String url ;
    public final String params ;
    public final RequestSender.Response callback ;

    public RequestThread(RequestSender sender, String url, String params, RequestSender.Response callback){
        this.sender = sender ;
        this.url = url ;
        this.params = params ;
        this.callback = callback ;
    }

    @Override
    public void run() {
        sender.performRequest(url,params,callback);
    }
}
