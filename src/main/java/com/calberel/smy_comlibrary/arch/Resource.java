package com.calberel.smy_comlibrary.arch;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The state of one request as the screens observe it: loading, success with its data, or an
 * error with the server's code and message. Code 1 is the server's "ok".
 */
public class Resource<T> {

    public enum Status {SUCCESS, ERROR, LOADING}

    public static final int CODE_OK = 1;

    public Status status;
    public T data;
    public String message;
    public int code;

    /**
     * Data already at hand (for instance from the cache) counts as a success.
     */
    public Resource(T data) {
        this(Status.SUCCESS, CODE_OK, null, data);
    }

    public Resource(Status status, String message) {
        // A success built from a message alone gets code 1; every other status gets 0.
        this(status, status == Status.SUCCESS ? CODE_OK : 0, message, null);
    }

    public Resource(Status status, int code, String message, T data) {
        this.status = status;
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public static <T> Resource<T> loading(T data) {
        // Loading has code 0 and may hold earlier data to show meanwhile.
        return new Resource<>(Status.LOADING, 0, null, data);
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(data);
    }

    public static <T> Resource<T> error(int code, String msg, T data) {
        return new Resource<>(Status.ERROR, code, msg, data);
    }

    public String getMessage() {
        return message;
    }

    /**
     * The data as a JSON object: itself when it already is one, else its Gson form.
     */
    public JSONObject toJSONObject() {
        if (data instanceof JSONObject) {
            return (JSONObject) data;
        }
        try {
            // Null data becomes an empty object rather than null.
            return new JSONObject(data == null ? "{}" : new Gson().toJson(data));
        } catch (JSONException e) {
            // Data whose Gson form is not an object, such as a list or a string, also gives an
            // empty object.
            return new JSONObject();
        }
    }
}
