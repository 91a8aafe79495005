package com.lannevik.isme.http.exception;

/**
 * <p>Description	: 系统异常<br>
 */

public class SystemException extends RuntimeException {

}
