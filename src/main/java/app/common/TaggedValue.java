/*
 * Pairs a string tag with an optional payload of any type; the factories build one, and hasTag or
 * hasAnyTag test its tag.
 */
package app.common;

import android.text.TextUtils;

import java.util.Arrays;

public class TaggedValue {
    public String tag;
    public Object payload;

    public boolean hasTag(String tag) {
        // TextUtils.equals treats two nulls as equal, so a null tag matches hasTag(null).
        return TextUtils.equals(this.tag, tag);
    }

    public boolean hasAnyTag(String... tags) {
        if (tags == null) {
            return false;
        }

        // Compares with equals, so a null entry in tags matches a null tag, and an empty array
        // returns false.
        return Arrays.asList(tags).contains(tag);
    }

    public static TaggedValue of(String tag, Object payload) {
        TaggedValue obj = new TaggedValue();
        obj.tag = tag;
        obj.payload = payload;
        return obj;
    }

    public static TaggedValue ofTag(String tag) {
        TaggedValue obj = new TaggedValue();
        obj.tag = tag;
        return obj;
    }
}
