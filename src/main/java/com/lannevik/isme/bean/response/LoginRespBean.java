/*
 * Holds the three strings that the login reply returns: the session token, the account and the
 * push alias.
 */
package com.lannevik.isme.bean.response;

/**
 * Reply to the SMS login (1002). An empty token means the login failed.
 */
public class LoginRespBean {
    /**
     * Treat both null and empty as a failed login, since the field is null until set.
     */
    private String token;// 会话令牌
    private String thirdAccount;// 账户(手机号)
    private String alias;// 推送别名

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getThirdAccount() {
        return thirdAccount;
    }

    public void setThirdAccount(String thirdAccount) {
        this.thirdAccount = thirdAccount;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
