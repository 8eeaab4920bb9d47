package app.json.model;

import app.json.internal.OrderedMap;

import java.util.Map;
import java.util.Set;

/**
 * A class representing an object type in json
 */
public final class JsonObject extends JsonElement {


  /**
   * Public and mutable. Values put here directly skip the null-to-JsonNull step in add. entrySet,
   * keySet, equals and hashCode all read this same map.
   */
  public final OrderedMap<String, JsonElement> members =
      new OrderedMap<String, JsonElement>();

  /**
   * Returns a deep copy of this object.
   */
  @Override
  public JsonObject deepCopy() {
    // Built through add, so every value is itself deep-copied. Only the key strings are shared
    // with this object.
    JsonObject result = new JsonObject();
    for (Map.Entry<String, JsonElement> entry : members.entrySet()) {
      result.add(entry.getKey(), entry.getValue().deepCopy());
    }
    return result;
  }

  /**
   * Adds a member, which is a name-value pair, to self.
   *
   * @param property name of the member.
   * @param value the member object.
   */
  public void add(String property, JsonElement value) {
    // An explicit null is stored as JsonNull.INSTANCE. get then returns JsonNull for that name,
    // not null, and has reports true.
    if (value == null) {
      value = JsonNull.INSTANCE;
    }
    // Adding a name that is already present replaces its value.
    members.put(property, value);
  }

  /**
   * Convenience method to add a primitive member. The specified value is converted to a JsonPrimitive of String.
   *
   * @param property name of the member.
   * @param value the string value associated with the member.
   */
  public void addProperty(String property, String value) {
    add(property, toJsonElement(value));
  }

  /**
   * Convenience method to add a primitive member. The specified value is converted to a JsonPrimitive of Number.
   *
   * @param property name of the member.
   * @param value the number value associated with the member.
   */
  public void addProperty(String property, Number value) {
    add(property, toJsonElement(value));
  }

  /**
   * Convenience method to add a boolean member. The specified value is converted to a JsonPrimitive of Boolean.
   *
   * @param property name of the member.
   * @param value the boolean value associated with the member.
   */
  public void addProperty(String property, Boolean value) {
    add(property, toJsonElement(value));
  }

  /**
   * Convenience method to add a char member. The specified value is converted to a JsonPrimitive of Character.
   *
   * @param property name of the member.
   * @param value the char value associated with the member.
   */
  public void addProperty(String property, Character value) {
    add(property, toJsonElement(value));
  }

  /**
   * Shared by every addProperty overload. A null value becomes JsonNull rather than a
   * JsonPrimitive wrapping null.
   */
  private JsonElement toJsonElement(Object value) {
    return value == null ? JsonNull.INSTANCE : new JsonPrimitive(value);
  }

  /**
   * Returns the member with the specified name.
   *
   * @param memberName name of the member that is being requested.
   * @return the member matching the name. Null if no such member exists.
   */
  public JsonElement get(String memberName) {
    return members.get(memberName);
  }

  /**
   * Returns the JSON primitive member with the specified name.
   *
   * @param memberName name of the member that is being requested.
   * @return the member matching the name.
   */
  public JsonPrimitive getAsJsonPrimitive(String memberName) {
    // The cast is not checked against the member's kind. A member of another kind, including
    // JsonNull, throws ClassCastException.
    return (JsonPrimitive) members.get(memberName);
  }

  /**
   * Returns the JSON array member with the specified name.
   *
   * @param memberName name of the member that is being requested.
   * @return the member matching the name.
   */
  public JsonArray getAsJsonArray(String memberName) {
    // Same cast rule as getAsJsonPrimitive: a member that is not an array throws
    // ClassCastException.
    return (JsonArray) members.get(memberName);
  }

  /**
   * Returns the JSON object member with the specified name.
   *
   * @param memberName name of the member that is being requested.
   * @return the member matching the name.
   */
  public JsonObject getAsJsonObject(String memberName) {
    // Same cast rule: a member that is not an object throws ClassCastException.
    return (JsonObject) members.get(memberName);
  }

  /**
   * Returns true if the member with the specified name is present in this object.
   *
   * @param memberName name of the member that is being checked for presence.
   * @return true if the member exists, false otherwise.
   */
  public boolean has(String memberName) {
    return members.containsKey(memberName);
  }


  /**
   * Removes the {@code property} from this {@link JsonObject}.
   *
   * @param property name of the member that should be removed.
   * @return the {@link JsonElement} object that is being removed.
   */
  public JsonElement remove(String property) {
    return members.remove(property);
  }

  /**
   * Returns the number of key/value pairs in the object.
   *
   * @return the number of key/value pairs in the object.
   */
  public int size() {
    return members.size();
  }

  /**
   * Returns the members of this object as a set of entries.
   *
   * @return a set of members in this object.
   */
  public Set<Map.Entry<String, JsonElement>> entrySet() {
    return members.entrySet();
  }

  /**
   * Returns the member names of this object.
   *
   * @return a set of member names in this object.
   */
  public Set<String> keySet() {
    return members.keySet();
  }

  /**
   * Uses the same map as equals, so equal objects always have equal hash codes.
   */
  @Override
  public int hashCode() {
    return members.hashCode();
  }

  /**
   * Returns true if the specified object is equals to the current JSON object.
   *
   * @param obj the object to compare.
   * @return true if the specified object is equals to the current JSON object.
   */
  @Override
  public boolean equals(Object obj) {
    // Equality looks only at the members, compared by value, not at identity.
    return obj == this || obj instanceof JsonObject && ((JsonObject) obj).members.equals(members);
  }
}
