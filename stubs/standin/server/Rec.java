package standin.server;

import java.util.LinkedHashMap;

/**
 * One row of the stand-in's in-memory state. Its keys are the field names of the app's beans, so a
 * Rec (or a copy with embedded objects) is serialised by Gson as the bean the app reads.
 */
public class Rec extends LinkedHashMap<String, Object> {

    public static Rec of(Object... keyValues) {
        Rec r = new Rec();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            r.put((String) keyValues[i], keyValues[i + 1]);
        }
        return r;
    }

    public Rec with(String key, Object value) {
        put(key, value);
        return this;
    }

    public String s(String key) {
        Object v = get(key);
        return v == null ? null : String.valueOf(v);
    }

    public int i(String key) {
        return (int) d(key);
    }

    public double d(String key) {
        Object v = get(key);
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        try {
            return v == null ? 0 : Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean is(String key, Object value) {
        Object v = get(key);
        return v != null && String.valueOf(v).equals(String.valueOf(value));
    }

    /** A shallow copy, used to embed related objects into a response without touching the state. */
    public Rec copy() {
        Rec r = new Rec();
        r.putAll(this);
        return r;
    }
}
