// Stand-in for the Umeng social SDK 4.x's SocializeException: the error handed to an
// authorisation listener.
package com.umeng.socialize.exception;

public class SocializeException extends RuntimeException {

    public SocializeException(String message) {
        super(message);
    }
}
