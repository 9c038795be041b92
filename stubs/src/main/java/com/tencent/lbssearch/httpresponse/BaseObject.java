// Stand-in for the Tencent LBS search SDK's BaseObject: the base of every answer, with the service's status
// (0 = success) and message.
package com.tencent.lbssearch.httpresponse;

public class BaseObject {

    public int status;
    public String message;
}
