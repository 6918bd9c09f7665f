/*
 * Turns the server's JSON reply into status, code, message and body. parse never throws a
 * JSONException: text that is not a JSON object gives FAIL, code -1 and a message containing the
 * raw content.
 */
package io.openinstall.http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求的结果。服务器返回 JSON：{"code":0,"msg":"...","body":...}，code 为 0 表示成功。
 */
public class HttpResponse {
    private ResultStatus status;
    private int resultCode;
    private String message;
    private String body;

    public HttpResponse() {
    }

    public static HttpResponse parse(String content) {
        HttpResponse response = new HttpResponse();
        try {
            JSONObject json = new JSONObject(content);
            // A missing code, or one not readable as a number, becomes -1, so only an explicit 0
            // gives SUCCESS.
            int code = json.optInt("code", -1);
            response.setStatus(code == 0 ? ResultStatus.SUCCESS : ResultStatus.FAIL);
            response.setResultCode(code);
            response.setMessage(json.optString("msg"));
            // A missing body becomes "", and an object or array body arrives as its JSON text.
            response.body = json.optString("body");
        } catch (JSONException e) {
            response.setStatus(ResultStatus.FAIL);
            response.setResultCode(-1);
            response.setMessage("返回数据格式错误 : " + content);
        }
        return response;
    }

    public ResultStatus getStatus() {
        return status;
    }

    public void setStatus(ResultStatus status) {
        this.status = status;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getBody() {
        return body;
    }

    public enum ResultStatus {
        SUCCESS, FAIL
    }
}
