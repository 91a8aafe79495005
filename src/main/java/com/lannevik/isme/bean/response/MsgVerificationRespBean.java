/*
 * Holds one string result; compare it with "01" as text, since the leading zero is part of the
 * value.
 */
package com.lannevik.isme.bean.response;

/**
 * Reply to the report form's SMS code check (1013). A wrong code comes back as a refusal, not as
 * this bean.
 */
public class MsgVerificationRespBean {
    private String result;// 01:验证通过

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
