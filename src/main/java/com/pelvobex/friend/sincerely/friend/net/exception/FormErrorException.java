/*
 * Unchecked exception holding a status, a description that getMessage returns, and a string form
 * of an arbitrary payload.
 */
package com.pelvobex.friend.sincerely.friend.net.exception;

/**
 * <p> 表单校验不通过异常描述
 */

public class FormErrorException extends RuntimeException {
    private int status;
    private String desc;
    private String data;

    public String getData() {
        return data;
    }

    @Override
    public String getMessage() {
        return desc;
    }

    public int getStatus() {
        return status;
    }

    /**
     * t must be non-null, since its toString result is stored before t is printed to standard
     * error.
     */
    public <T> FormErrorException(int status, String desc, T t) {
        this.status = status;
        this.desc = desc;
        this.data = t.toString();
        System.err.println(t);
        System.err.println(t.toString());
    }
}
