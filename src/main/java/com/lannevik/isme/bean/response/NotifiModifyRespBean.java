/*
 * Holds the mark-read reply: a text op code and the count of unread messages left.
 */
package com.lannevik.isme.bean.response;

/**
 * Reply to marking a message read (1025). opCode "001" is success; messageNum is the count of
 * unread messages left.
 */
public class NotifiModifyRespBean {
    private String opCode;// 001:成功
    /**
     * An int, so it is 0 rather than null until set, which cannot be told apart from a real count
     * of no unread messages.
     */
    private int messageNum;// 未读消息数

    public String getOpCode() {
        return opCode;
    }

    public void setOpCode(String opCode) {
        this.opCode = opCode;
    }

    public int getMessageNum() {
        return messageNum;
    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
    }
}
