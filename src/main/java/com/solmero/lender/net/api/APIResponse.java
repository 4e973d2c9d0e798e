/*
 * Holds the outcome of one API call, filled either from a JSON reply body through parseResponse or
 * from a transport failure through setError. parseResponse turns the envelope's "result" string
 * into a ResultCode and copies its "code", "errors" and "messages" entries. It then hands the
 * "content" object to the subclass's parseContent, whose return value getData later casts to T.
 * setError instead maps Volley error types onto ResultCode values. Callers branch on isSuccess or
 * getResultCode and can show getErrorMessage, while the ApiRequest given to the constructor is
 * only stored and returned by getParser.
 */
package com.solmero.lender.net.api;

import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.solmero.lender.net.JSONDeserializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpURLConnection;

import unnamed.ApiRequest;

public abstract class APIResponse<T extends JSONDeserializable> {
    /**
     * Success through LenderNotAMember, and Unknown, come from the reply's result string. Timeout,
     * NoConnection and Exception, plus Login for an HTTP 401, come from setError.
     */
    public enum ResultCode {
        Success, Login, Error, ServiceDisabled, SessionTimeout, LenderNotAMember, Timeout, NoConnection, Exception, MelformedResponse,
        Unknown, TokenIsExpired
    }

    private int statusCode;
    /**
     * Starts as Unknown, so a response that was never parsed and never got an error reports
     * isFailure() as true.
     */
    private ResultCode resultCode = ResultCode.Unknown;
    private String  code;
    /**
     * Stays null until parseResponse runs on a non-null body; after that it is an array, empty
     * when the reply has no "errors" array.
     */
    private String[] errors;
    /**
     * Follows the same rule as errors, filled from the reply's "messages" array.
     */
    private String[] messages;
    private Throwable error;
    private JSONObject content;
    /**
     * Holds whatever parseContent returned for the "content" object, and stays null when the reply
     * has no such object.
     */
    private Object data;
    private boolean fromCache;
    private ApiRequest<T> parser;
    /**
     * Assigned before the JSON is parsed, so it holds the body text even when that parse then
     * throws.
     */
    private String rawJson;
    private String messageKey;

    public APIResponse(ApiRequest<T> parser) {
        this.parser = parser;
    }

    /**
     * Subclasses convert the reply's "content" object into their payload. It is called only when
     * that object is present, and getData returns its result cast to T.
     */
    public abstract Object parseContent(JSONObject content) throws JSONException;

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * A null body is ignored and leaves every field as it was. Otherwise the text must be a JSON
     * object, or the JSONObject constructor throws JSONException before any field except rawJson
     * changes.
     */
    public void parseResponse(String response) throws JSONException {
        if(response != null) {
            rawJson = response;
            JSONObject json = new JSONObject(rawJson);
            messageKey = json.optString(messageKey);
            // optString yields an empty string for a missing key, which, like any unrecognised
            // value, ends in Unknown; {"result":"session_timeout"} gives SessionTimeout.
            String resultStr = json.optString("result");
            if (resultStr == null) {
                resultCode = ResultCode.Unknown;
            } else if (resultStr.equals("success")) {
                resultCode = ResultCode.Success;
            } else if (resultStr.equals("error")) {
                resultCode = ResultCode.Error;
            } else if (resultStr.equals("login")) {
                resultCode = ResultCode.Login;
            } else if (resultStr.equals("service_disabled")) {
                resultCode = ResultCode.ServiceDisabled;
            } else if (resultStr.equals("session_timeout")) {
                resultCode = ResultCode.SessionTimeout;
            } else if (resultStr.equals("lender_not_a_member")) {
                resultCode = ResultCode.LenderNotAMember;
            } else {
                resultCode = ResultCode.Unknown;
            }

            // Once a reply is parsed, an absent code becomes an empty string rather than null.
            code = json.optString("code");

            JSONArray errorContent = json.optJSONArray("errors");
            if (errorContent != null) {
                errors = new String[errorContent.length()];
                for (int i = 0; i < errors.length; i++) {
                    errors[i] = errorContent.getString(i);
                }
            } else {
                errors = new String[0];
            }

            JSONArray messageContent = json.optJSONArray("messages");
            if (messageContent != null) {
                messages = new String[messageContent.length()];
                for (int i = 0; i < messages.length; i++) {
                    messages[i] = messageContent.getString(i);
                }
            } else {
                messages = new String[0];
            }

            content = json.optJSONObject("content");
            if (content != null) {
                // Runs after every other field is set, so parseContent can already read
                // getResultCode, getCode and getErrorMessage for this reply.
                data = parseContent(content);
            }
        }
    }

    /**
     * A null argument is ignored. TimeoutError and the network errors are tested first because
     * they are VolleyError subtypes and would otherwise reach the generic branch. Among other
     * VolleyErrors only an HTTP 401 response becomes Login, and everything else becomes Exception.
     */
    public void setError(Throwable error) {
        if (error != null) {
            this.error = error;
            if (error instanceof TimeoutError) {
                resultCode = ResultCode.Timeout;
            } else if (error instanceof NetworkError || error instanceof NoConnectionError) {
                resultCode = ResultCode.NoConnection;
            } else {
                if (error instanceof VolleyError) {
                    NetworkResponse response = ((VolleyError) error).networkResponse;
                    if(response != null && response.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        resultCode = ResultCode.Login;
                        return;
                    }
                }
                resultCode = ResultCode.Exception;
            }
        }
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public boolean isSuccess() {
        return (resultCode == ResultCode.Success);
    }

    public ResultCode getResultCode() {
        return resultCode;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public ApiRequest<T> getParser() {
        return parser;
    }

    /**
     * True for every code other than Success, including Unknown.
     */
    public boolean isFailure() {
        return !isSuccess();
    }

    /**
     * Joins the errors with newlines, so ["Bad PIN","Locked"] gives "Bad PIN\nLocked". Before
     * parseResponse, or with an empty errors array, the result is an empty string.
     */
    public String getErrorMessage() {
        String msg = "";
        if(null == errors) {
            msg = "";
        }else {
            if(errors.length == 1) {
                msg = errors[0];
            }else {
                StringBuilder sb = new StringBuilder();
                boolean isFirst = true;
                for(String error : errors) {
                    if(!isFirst) {
                        sb.append("\n");
                    }
                    sb.append(error);
                    isFirst = false;
                }
                msg = sb.toString();
            }
        }
        return msg;
    }

    public JSONObject getContent() {
        return content;
    }

    /**
     * Performs an unchecked cast of the parseContent result. It returns null when no content was
     * parsed, and a value of another type only fails where the caller uses it as T.
     */
    public T getData() {
        return (T) data;
    }

    public Throwable getError() {
        return error;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getCode() {
        return code;
    }
}
