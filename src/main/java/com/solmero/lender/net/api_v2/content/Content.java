/*
 * Fills model objects from JSON by reflection. deserialize walks from the concrete class up to
 * Content and hands each annotated instance field's value to convert. convert picks a conversion
 * by the field's declared type and recurses for list items, array items and nested models. Nested
 * models are created through a no-argument constructor, which may be private, so each model class
 * needs one.
 */
package com.solmero.lender.net.api_v2.content;

import com.solmero.lender.net.JSONDeserializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.JsonField;

/**
 * Base of the content models: every @JsonField field, declared here or in a superclass, is filled
 * from the JSON key of the same name. Absent keys and JSON null keep the field's default; a nested
 * model is read from the nested object, a list or array from the JSON array, an enum from its
 * ordinal or constant name.
 */
public class Content implements JSONDeserializable {
    private static final long serialVersionUID = 1L;

    @Override
    public void deserialize(JSONObject json) throws JSONException {
        // A null object leaves every field at its default.
        if (json == null) {
            return;
        }
        // Stops before Content, which declares no annotated fields; the subclass's fields come
        // first, then each superclass's.
        for (Class<?> type = getClass(); type != Content.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // isNull is true both for a missing key and for JSON null, so such fields keep
                // their current value.
                if (field.getAnnotation(JsonField.class) == null || Modifier.isStatic(field.getModifiers())
                        || json.isNull(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    field.set(this, convert(field.getType(), field.getGenericType(), json.get(field.getName())));
                } catch (IllegalAccessException | RuntimeException e) {
                    // Wraps cast, parse and reflection failures into one JSONException that names
                    // the field.
                    throw new JSONException(field.getName() + ": " + e);
                }
            }
        }
    }

    private static Object convert(Class<?> type, Type genericType, Object value) throws JSONException {
        if (value == null || value == JSONObject.NULL) {
            // Reached for null array items; a primitive item gets zero, e.g. a null in a boolean[]
            // becomes false.
            return type.isPrimitive() ? convert(type, type, 0) : null;
        }
        if (type == String.class) {
            return value.toString();
        }
        if (type == boolean.class || type == Boolean.class) {
            // Only a string equal to "true", ignoring case, gives true.
            return value instanceof Boolean ? value : Boolean.valueOf(value.toString());
        }
        if (type.isPrimitive() || Number.class.isAssignableFrom(type)) {
            // Text values are parsed, so "12.5" works, while non-numeric text throws
            // NumberFormatException.
            double number = value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
            if (type == int.class || type == Integer.class) {
                // Narrowing truncates toward zero, so 7.9 becomes 7.
                return (int) number;
            } else if (type == long.class || type == Long.class) {
                // JSON numbers are read directly as long, so large values keep all their digits.
                return value instanceof Number ? ((Number) value).longValue() : (long) number;
            } else if (type == float.class || type == Float.class) {
                return (float) number;
            }
            return number;
        }
        if (type.isEnum()) {
            Object[] constants = type.getEnumConstants();
            if (value instanceof Number) {
                // An ordinal outside the constants throws ArrayIndexOutOfBoundsException, which
                // deserialize turns into a JSONException.
                return constants[((Number) value).intValue()];
            }
            for (Object constant : constants) {
                if (((Enum<?>) constant).name().equals(value.toString())) {
                    return constant;
                }
            }
            throw new JSONException("no " + type.getSimpleName() + " named " + value);
        }
        if (type.isArray() || List.class.isAssignableFrom(type)) {
            JSONArray array = (JSONArray) value;
            Class<?> itemType = type.isArray() ? type.getComponentType()
                    : (Class<?>) ((ParameterizedType) genericType).getActualTypeArguments()[0];
            Object items = type.isArray() ? Array.newInstance(itemType, array.length()) : new ArrayList<Object>();
            for (int i = 0; i < array.length(); i++) {
                Object item = convert(itemType, itemType, array.isNull(i) ? null : array.get(i));
                if (type.isArray()) {
                    Array.set(items, i, item);
                } else {
                    ((List<Object>) items).add(item);
                }
            }
            return items;
        }
        // Builds the nested model and lets its own deserialize fill it, recursing for deeper
        // levels.
        if (JSONDeserializable.class.isAssignableFrom(type)) {
            try {
                Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                JSONDeserializable model = (JSONDeserializable) constructor.newInstance();
                model.deserialize((JSONObject) value);
                return model;
            } catch (ReflectiveOperationException e) {
                throw new JSONException(type.getName() + ": " + e);
            }
        }
        // Any other field type receives the raw JSON value, such as a JSONObject.
        return value;
    }
}
