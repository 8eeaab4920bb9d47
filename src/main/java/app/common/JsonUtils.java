/*
 * Holds one shared lenient Gson and wraps it in three groups of methods. The parse overloads
 * convert a String, Reader, JsonReader or JsonElement into a given class or Type, and toJson
 * serializes. The parseList overloads read a JSON array and convert it one element at a time.
 * parse lets Gson's exceptions reach the caller, while every parseList swallows them and returns
 * an empty list. NUMBER_EVALUATOR is a separate animator helper that interpolates any two Numbers
 * as doubles.
 */
package app.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import android.animation.TypeEvaluator;

import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonUtils {
    /**
     * Linear interpolation in double: start + fraction × (end − start). For example, fraction 0.25
     * from 0 to 100 gives 25.0, which is a Double even when the inputs are Integers.
     */
    public static final TypeEvaluator<Number> NUMBER_EVALUATOR = (fraction, startValue, endValue) -> startValue.doubleValue() + fraction * (endValue.doubleValue() - startValue.doubleValue());
    /**
     * Lenient mode lets reading accept JSON that is not strictly well-formed. A Gson instance can
     * be shared across threads, so this one static copy serves every call.
     */
    public static final Gson GSON = new GsonBuilder()
            .setLenient()
            .create();

    /**
     * Returns whatever Gson produces. Syntax or type errors propagate as Gson exceptions instead
     * of being caught as they are in parseList.
     */
    public static <T> T parse(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T parse(String json, Type typeOfT) {
        return GSON.fromJson(json, typeOfT);
    }

    /**
     * Reader forms read from the stream's current position, and the code here never closes the
     * reader.
     */
    public static <T> T parse(Reader json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T parse(Reader json, Type typeOfT) {
        return GSON.fromJson(json, typeOfT);
    }

    public static <T> T parse(JsonReader json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T parse(JsonReader json, Type typeOfT) {
        return GSON.fromJson(json, typeOfT);
    }

    public static <T> T parse(JsonElement json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T parse(JsonElement json, Type typeOfT) {
        return GSON.fromJson(json, typeOfT);
    }

    /**
     * Reads the whole input once as JsonArray, then converts each JsonElement to clazz on its own. Any
     * exception, whether from the first read or from any element, drops the elements already
     * converted and returns a new empty list. An empty result can therefore mean either an empty
     * array or a failure.
     */
    public static <T> List<T> parseList(String json, Class<T> clazz) {
        try {
            JsonArray jsonArray = GSON.fromJson(json, JsonArray.class);
            List<T> gs = new ArrayList<>();
            for (JsonElement each : jsonArray) {
                gs.add(GSON.fromJson(each, clazz));
            }
            return gs;
        }catch (Exception ignored) {
        }
        return new ArrayList<>();
    }

    /**
     * Same steps as the String form: one read into a JsonArray, then conversion element by
     * element, and an empty list on any failure.
     */
    public static <T> List<T> parseList(Reader json, Class<T> clazz) {
        try {
            JsonArray jsonArray = GSON.fromJson(json, JsonArray.class);
            List<T> gs = new ArrayList<>();
            for (JsonElement each : jsonArray) {
                gs.add(GSON.fromJson(each, clazz));
            }
            return gs;
        }catch (Exception ignored) {
        }
        return new ArrayList<>();
    }

    /**
     * typeOfT is the type of each element, not of the list, so a Type for Map<String, String>
     * yields a List of maps. The cast to T is unchecked, so a mismatch with the caller's T only
     * shows up later, as a ClassCastException where an element is used.
     */
    public static <T> List<T> parseList(Reader json, Type typeOfT) {
        try {
            JsonArray jsonArray = GSON.fromJson(json, JsonArray.class);
            List<T> gs = new ArrayList<>();
            for (JsonElement each : jsonArray) {
                gs.add((T) GSON.fromJson(each, typeOfT));
            }
            return gs;
        }catch (Exception ignored) {
        }
        return new ArrayList<>();
    }

    public static <T> List<T> parseList(JsonReader json, Class<T> clazz) {
        try {
            JsonArray jsonArray = GSON.fromJson(json, JsonArray.class);
            List<T> gs = new ArrayList<>();
            for (JsonElement each : jsonArray) {
                gs.add(GSON.fromJson(each, clazz));
            }
            return gs;
        }catch (Exception ignored) {
        }
        return new ArrayList<>();
    }

    public static <T> List<T> parseList(JsonReader json, Type typeOfT) {
        try {
            JsonArray jsonArray = GSON.fromJson(json, JsonArray.class);
            List<T> gs = new ArrayList<>();
            for (JsonElement each : jsonArray) {
                gs.add((T) GSON.fromJson(each, typeOfT));
            }
            return gs;
        }catch (Exception ignored) {
        }
        return new ArrayList<>();
    }

    /**
     * The first step only turns the element into a JsonArray. If the element is not an array, that
     * step throws, and the result is an empty list.
     */
    public static <T> List<T> parseList(JsonElement json, Class<T> clazz) {
        try {
            JsonArray jsonArray = GSON.fromJson(json, JsonArray.class);
            List<T> gs = new ArrayList<>();
            for (JsonElement each : jsonArray) {
                gs.add(GSON.fromJson(each, clazz));
            }
            return gs;
        }catch (Exception ignored) {
        }
        return new ArrayList<>();
    }

    public static <T> List<T> parseList(JsonElement json, Type typeOfT) {
        try {
            JsonArray jsonArray = GSON.fromJson(json, JsonArray.class);
            List<T> gs = new ArrayList<>();
            for (JsonElement each : jsonArray) {
                gs.add((T) GSON.fromJson(each, typeOfT));
            }
            return gs;
        }catch (Exception ignored) {
        }
        return new ArrayList<>();
    }

    /**
     * Uses the same shared instance, so output follows Gson's defaults: null fields are left out
     * and there is no pretty printing.
     */
    public static String toJson(Object src) {
        return GSON.toJson(src);
    }

    public static String toJson(JsonElement src) {
        return GSON.toJson(src);
    }
}
