/*
 * Empty response type with no fields, getters or setters of its own.
 */
package com.lannevik.isme.bean.response;

public class LogoutRespBean {
}
