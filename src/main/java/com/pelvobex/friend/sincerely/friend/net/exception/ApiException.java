/*
 * Checked exception that carries a numeric error code, a display message and an optional
 * BaseErrorModel alongside the wrapped cause. Each constructor fills in more of these fields. The
 * message given to the constructors is also passed to Exception, so getMessage and
 * getDisplayMessage return the same text.
 */
package com.pelvobex.friend.sincerely.friend.net.exception;

import com.pelvobex.friend.sincerely.friend.net.BaseErrorModel;

/**
 * 错误的自定义
 */

public class ApiException extends Exception {

    private int code;
    private String displayMessage;
    private BaseErrorModel data;


    /**
     * Leaves code at 0, equal to CodeException.HTTP_OK, and leaves displayMessage and data null.
     */
    public ApiException(Throwable throwable) { super(throwable);
    }

    public ApiException(Throwable throwable,String message) {
        super(message, throwable);
        setDisplayMessage(message);
    }

    public ApiException(Throwable throwable,int code, String message) {
        super(message, throwable);
        setCode(code);
        setDisplayMessage(message);

    }

    public ApiException(Throwable throwable,int code, String message,BaseErrorModel data) {
        super(message, throwable);
        setCode(code);
        setDisplayMessage(message);
        setData(data);
    }


    public BaseErrorModel getData() {
        return data;
    }

    public void setData(BaseErrorModel data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }



}
