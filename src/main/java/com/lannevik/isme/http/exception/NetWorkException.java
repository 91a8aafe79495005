/*
 * Unchecked exception without message or cause, raised when the network is unreachable.
 */
package com.lannevik.isme.http.exception;

/**
 * 网络不可达时抛出的异常
 */

public class NetWorkException extends RuntimeException {
    public NetWorkException() {
    }

}
