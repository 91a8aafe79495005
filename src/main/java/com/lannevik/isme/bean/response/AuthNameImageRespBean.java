package com.lannevik.isme.bean.response;

/**
 * Reply type of SearchApi.fetchAuthNameImage, which nothing calls; carries no fields.
 */
public class AuthNameImageRespBean {
}
