/*
 * Serializes and parses JSON through one shared Gson instance, and reformats JSON text with
 * Chuck's JsonConvertor. Every fromJson and toJson overload delegates to the Gson held by the
 * nested holder class. formatJson parses its input into a JsonElement before handing it to the
 * convertor.
 */
package com.quatenor.consulting.network;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.readystatesoftware.chuck.internal.support.JsonConvertor;

import java.io.Reader;
import java.lang.reflect.Type;

public class Convert {
    /**
     * Returns the holder's single Gson, so all calls share one instance rather than building a new
     * one each time.
     */
    private static Gson create() {
        return GsonHolder.gson;
    }

    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, classOfT);
    }

    /**
     * The Type overload lets callers pass generic types, such as a TypeToken's type, which a Class
     * cannot carry.
     */
    public static <T> T fromJson(String json, Type typeOfT) {
        return create().fromJson(json, typeOfT);
    }

    public static <T> T fromJson(JsonReader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

    public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(json, classOfT);
    }

    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

    public static String toJson(Object src) {
        return create().toJson(src);
    }

    public static String toJson(Object src, Type typeOfSrc) {
        return create().toJson(src, typeOfSrc);
    }

    public static String formatJson(String jsonString) {
        try {
            JsonElement el = new JsonParser().parse(jsonString);
            jsonString = JsonConvertor.getInstance().toJson(el);
        } catch (Exception e) {
            // not valid json: return the input unchanged
        }

        return jsonString;
    }

    /**
     * Serializes the object with the shared Gson, reparses it and formats it; on failure it
     * returns the exception message, not the input as the String overload does.
     */
    public static String formatJson(Object data) {
        try {
            JsonElement el = new JsonParser().parse(toJson(data));
            return JsonConvertor.getInstance().toJson(el);
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    /**
     * The holder class is initialized on first create() call, so the Gson is built then, once,
     * under the JVM's class-initialization locking.
     */
    private static class GsonHolder {
        private static Gson gson = new Gson();
    }
}
