package com.lanvinex.flyapp.httprequest;

import java.io.Serializable;

/**
 * Reply envelope of the app.http client: nFlag (1 ok, 0/-1 error) for the signed calls, code
 * (0 ok) for the bundle query, strMessage for the server's text and data for the payload.
 */
public class Result<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private int nFlag;

    private int code;

    private String strMessage;

    private T data;

    public int getnFlag() {
        return nFlag;
    }

    public void setnFlag(int nFlag) {
        this.nFlag = nFlag;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getStrMessage() {
        return strMessage;
    }

    public void setStrMessage(String strMessage) {
        this.strMessage = strMessage;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
