/*
 * Gson fills these fields from the JSON by name, so renaming one breaks parsing; K is fixed by
 * each ApiClient method's return type, and getData returns null when the reply lacks data.
 */
package com.lannevik.isme.http.beans;

/**
 * The envelope of every reply to search.do: {"rspCod": …, "rspMsg": …, "data": {…}}. "000000" is
 * success, "000021" a missing or expired session, "000108" a refusal whose rspMsg is shown to the
 * user (data is then absent).
 */
public class ResponseBean<K> {
    private String rspCod;// 返回码
    private String rspMsg;// 返回信息
    private K data;// 业务数据

    public String getRspCod() {
        return rspCod;
    }

    public void setRspCod(String rspCod) {
        this.rspCod = rspCod;
    }

    public String getRspMsg() {
        return rspMsg;
    }

    public void setRspMsg(String rspMsg) {
        this.rspMsg = rspMsg;
    }

    public K getData() {
        return data;
    }

    public void setData(K data) {
        this.data = data;
    }
}
