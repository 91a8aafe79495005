/*
 * Unchecked exception holding an integer code; its message is whatever ErrorMessages gives for
 * that code.
 */
package com.lannevik.isme.http.exception;

import com.lannevik.isme.http.ErrorMessages;

/**
 * 自定义异常，携带错误码，异常信息由错误码得到
 */

public class ResultException extends RuntimeException {
    private int code = 0;

    public ResultException(int code) {
        super(ErrorMessages.getMessage(code));
        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
