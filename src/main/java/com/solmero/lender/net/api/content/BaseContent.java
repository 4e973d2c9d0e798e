/*
 * Fills a subclass's own fields from a JSON object by reflection, choosing each field's JSON key
 * from the Aliases annotation and converting the value by the field's declared type. deserialize
 * picks the fields and keys, and setValue converts one value. setValue hands arrays to
 * decodeArray, List fields to decodeList and Map fields to decodeMap, and the last two pass each
 * element to decodeObject. Nested JSONDeserializable values are created with their no-argument
 * constructor and asked to deserialize themselves, so nested BaseContent subclasses recurse
 * through the same code. Any exception while setting one field is logged and that field is
 * skipped, so a bad value does not stop the rest of the object from being read.
 */
package com.solmero.lender.net.api.content;

import com.solmero.lender.net.JSONDeserializable;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppLog;
import unnamed.Aliases;

/**
 * <ul>
 * 该类不支持的情况
 * <li>不支持集合中的嵌套集合</li>
 * <li>不支持对Map的集合的解析</li>
 * <ul/>
 * 
 */
public class BaseContent implements JSONDeserializable {
    private static final String TAG = "J-auto";

    /**
     * Only fields declared by the runtime class itself are visited, not those inherited from
     * superclasses. A null object leaves everything unchanged.
     */
    @Override
    public void deserialize(JSONObject json) throws JSONException {
        if(json != null) {
            // With Aliases on the class, every eligible field without its own aliases is read
            // under its Java name. Without it, only fields carrying an Aliases annotation are
            // read, and the rest keep their values.
            final boolean isAnnotationClass = getClass().getAnnotation(Aliases.class) != null;

            for (final Field field : this.getClass().getDeclaredFields()) {
                // Final, static, transient and native fields are never written, so constants and
                // transient state keep their values.
                if (!Modifier.isFinal(field.getModifiers()) && !Modifier.isNative(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())
                        && !Modifier.isTransient(field.getModifiers())) {
                    // Private fields need setAccessible before Field.set works; the previous flag
                    // is put back once the field's key has been found.
                    boolean isAccess = field.isAccessible();
                    if (!isAccess) {
                        field.setAccessible(true);
                    }
                    
                    Aliases ant = field.getAnnotation(Aliases.class);
                    // Aliases are tried in order and the first name present in the object wins,
                    // even when its value is JSON null, which then leaves the field unchanged.
                    // With names {"amt","amount"} and both keys present, "amt" is read.
                    if (ant != null && (ant.names() != null) && (ant.names().length > 0)) {
                        boolean notFound = true;
                        for (String name : ant.names()) {
                            if (json.has(name)) {
                                try {
                                    setValue(name, field, json);
                                } catch (Exception e) {
                                    log("decode json field failed:" + getClass().getName() + "::" + field.getName()+" msg:"+(e.getMessage()==null? "":e.getMessage()));
                                }
                                notFound = false;
                                if (!isAccess) {
                                    field.setAccessible(false);
                                }
                                break;
                            }
                        }
                        if (notFound) {
                            log("not found field:" + getClass().getName() + "::" + field.getName());
                        }                
                    } else if (isAnnotationClass || (ant != null && (ant.names() == null || ant.names().length == 0))) {
                        String name = field.getName();
                        if (json.has(name)) {
                            try {
                                setValue(name, field, json);
                            } catch (Exception e) {
                                log("decode json field failed:" + getClass().getName() + "::" + field.getName()+" msg:"+(e.getMessage()==null? "":e.getMessage()));
                            }
                            
                            if (!isAccess) {
                                field.setAccessible(false);
                            }
                        } else {
                           log("not found field:" + getClass().getName() + "::" + name);
                        }
                    }
                }
            }
        }
    }
    
    private void log(String msg) {
        AppLog.logDebug(TAG, msg);
    }
    
    /**
     * Converts json[key] to the field's declared type and stores it, while a JSON null is skipped
     * so the field keeps its previous value. The checks run from enum through scalars, String,
     * arrays, List, Map and JSONDeserializable, and any other type throws, which deserialize logs.
     * The getX readers throw JSONException on a mismatched JSON type, which deserialize likewise
     * logs.
     */
    @SuppressWarnings("unchecked")
    private void setValue(String key, Field field, JSONObject json) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException,
            JSONException {
        if(!json.isNull(key)) {
            Class<?> dataType = field.getType();
            if(dataType.isEnum()) {
                Object[] econs = dataType.getEnumConstants();
                Enum<?> result = null;
                if(econs != null && econs.length > 0) {
                    // A number in range selects the constant by ordinal, and anything else is
                    // looked up by name via valueOf. For an enum {LOW, HIGH}, 1 gives HIGH and
                    // "LOW" gives LOW, while 5 or "MID" makes valueOf throw, wrapped in
                    // InvocationTargetException.
                    int index = json.optInt(key, -1);
                    if(index >= 0 && index < econs.length) {
                        result = (Enum<?>) econs[index];
                    }else {
                        String valueStr = json.optString(key);
                        Method method = dataType.getMethod("valueOf", new Class[]{String.class});
                        result = (Enum<?>) method.invoke(null, new Object[]{valueStr});
                    }
                    field.set(this, result);
                }
                // Reached with a null result only for an enum with no constants, since a failed
                // valueOf throws before this point.
                if(result == null) {
                    log("decode json field failed(enum type decode error!):" + field.getName());
                }
                return;
            }
            if (dataType == boolean.class || dataType == Boolean.class) {
                field.set(this, json.getBoolean(key));
                return;
            }
            if (dataType == byte.class || dataType == Byte.class) {
                // Whole numbers are read as int and then narrowed, so out-of-range values wrap:
                // 300 stored in a byte becomes 44.
                field.set(this, (byte) json.getInt(key));
                return;
            }
            if (dataType == char.class || dataType == Character.class) {
                // A char is taken from its numeric code, so 65 gives 'A'; it is not read from a
                // string.
                field.set(this, (char) json.getInt(key));
                return;
            }

            if (dataType == short.class || dataType == Short.class) {
                field.set(this, (short) json.getInt(key));
                return;
            }

            if (dataType == int.class || dataType == Integer.class) {
                field.set(this, json.getInt(key));
                return;
            }

            if (dataType == long.class || dataType == Long.class) {
                field.set(this, json.getLong(key));
                return;
            }

            if (dataType == float.class || dataType == Float.class) {
                // Read as double and narrowed to float, so any precision beyond float is lost.
                field.set(this, (float) json.getDouble(key));
                return;
            }

            if (dataType == double.class || dataType == Double.class) {
                field.set(this, json.getDouble(key));
                return;
            }

            if (dataType == String.class) {
                field.set(this, json.getString(key));
                return;
            }
            
            if (dataType.isArray()) {
                // getJSONArray throws when the value is not an array, which leaves the field as it
                // was. The new Java array has exactly the JSON length.
                JSONArray array = json.getJSONArray(key);
                Object arrayData = Array.newInstance(dataType.getComponentType(), array.length());
                decodeArray(dataType.getComponentType(), arrayData, array);
                field.set(this, arrayData);
                return;
            }

            // 不允许解析 集後合中重複嵌套集合
            if (List.class.isAssignableFrom(dataType)) {
                // 完成集合的坐标迭代
                List<Object> list = (List<Object>) field.get(this);
                // An already initialised list is reused, and decoded items are appended to what it
                // holds. Only a null field gets a new list: an ArrayList for interface types, or a
                // no-argument instance of the concrete type.
                if (list == null) {
                    if (dataType.isInterface()) {
                        list = new ArrayList<Object>();
                    } else {
                        list = (List<Object>) dataType.newInstance();
                    }
                    field.set(this, list);
                }
                // The element class is the field's first type argument, so the field must name a
                // concrete class there, as in List<String>; a raw List fails the ParameterizedType
                // cast and the failure is logged. A value that is not an array leaves the list as
                // it was.
                decodeList(list, json.optJSONArray(key), (Class<Object>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0]);
                return;
            }

            // 不支持对Map的集合的解析
            if (Map.class.isAssignableFrom(dataType)) {
                // Follows the same reuse rule as lists: existing entries stay, and keys from the
                // JSON replace entries of the same name.
                Map<String, Object> map = (Map<String, Object>) field.get(this);
                if (map == null) {
                    if (dataType.isInterface()) {
                        map = new HashMap<String, Object>();
                    } else {
                        map = (Map<String, Object>) dataType.newInstance();
                    }
                    field.set(this, map);
                }
                // Type argument 1 gives the value class, while the keys are stored as the JSON key
                // strings. A value that is not an object leaves the map as it was.
                decodeMap(map, json.optJSONObject(key), (Class<Object>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[1]);
                return;
            }

            if (JSONDeserializable.class.isAssignableFrom(dataType)) {
                // A nested JSONDeserializable field is filled from the object under key.
                JSONDeserializable data = (JSONDeserializable) dataType.newInstance();
                // getJSONObject throws for a non-object value, so the field is never set and keeps
                // its old value.
                data.deserialize(json.getJSONObject(key));
                field.set(this, data);
                return;
            }

            // Reached for any declared type not handled above; deserialize catches and logs it.
            throw new RuntimeException("can not decode data to type " + dataType.getName());
        }
    }

    /**
     * Reads one collection element either from a JSONArray at index i or from a JSONObject under
     * key, depending on which kind dataNode is. Unlike setValue, it uses the opt readers for
     * scalars, so a missing or mismatched element becomes a default such as false, 0, NaN or an
     * empty string instead of throwing.
     */
    private <T> T decodeObject(Class<T> dataType, Object dataNode, String key, int i) throws IllegalAccessException, InstantiationException, NoSuchMethodException,
            InvocationTargetException, JSONException {
        T value = null;
        JSONArray array = null;
        JSONObject json = null;
        if (dataNode instanceof JSONArray) {
            array = (JSONArray) dataNode;
        } else if (dataNode instanceof JSONObject) {
            json = (JSONObject) dataNode;
        } else {
            throw new RuntimeException("decode failed:" + key);
        }
        
        if(dataType.isEnum()) {
            Object[] econs = dataType.getEnumConstants();
            if(econs != null && econs.length > 0) {
                int index = -1;
                // For array items a non-number reads as -1 and so falls through to the name lookup
                // through valueOf.
                if(array != null) {
                    index = array.optInt(i, -1);
                }else {
                    index = json.optInt(key);
                }
                if(index >= 0 && index < econs.length) {
                    value = (T) econs[index];
                }else {
                    String valueStr = null;
                    if(array != null) {
                        valueStr = array.optString(i);
                    } else {
                        valueStr = json.optString(key);
                    }
                    Method method = dataType.getMethod("valueOf", new Class[] { String.class });
                    value = (T) method.invoke(null, new Object[] { valueStr });
                }
            }
            if(value == null) {
                log("decode json field failed(enum type decode error!):" + dataType.getName());
            }
            return value;
        }
        if (dataType == boolean.class || dataType == Boolean.class) {
            value = (T) Boolean.valueOf(array != null ? array.optBoolean(i) : json.optBoolean(key));
            return value;
        }
        if (dataType == byte.class || dataType == Byte.class) {
            value = (T) Byte.valueOf((byte) (array != null ? array.optInt(i) : json.optInt(key)));
            return value;
        }
        if (dataType == char.class || dataType == Character.class) {
            value = (T) Character.valueOf((char) (array != null ? array.optInt(i) : json.optInt(key)));
            return value;
        }
        if (dataType == short.class || dataType == Short.class) {
            value = (T) Short.valueOf((short) (array != null ? array.optInt(i) : json.optInt(key)));
            return value;
        }
        if (dataType == int.class || dataType == Integer.class) {
            value = (T) Integer.valueOf(array != null ? array.optInt(i) : json.optInt(key));
            return value;
        }
        if (dataType == long.class || dataType == Long.class) {
            value = (T) Long.valueOf(array != null ? array.optLong(i) : json.optLong(key));
            return value;
        }
        if (dataType == float.class || dataType == Float.class) {
            value = (T) Float.valueOf((float) (array != null ? array.optDouble(i) : json.optDouble(key)));
            return value;
        }
        if (dataType == double.class || dataType == Double.class) {
            value = (T) Double.valueOf(array != null ? array.optDouble(i) : json.optDouble(key));
            return value;
        }
        if (dataType == String.class) {
            value = (T) (array != null ? array.optString(i) : json.optString(key));
            return value;
        }

        // Nested Java arrays are built with the JSON length and filled by decodeArray.
        if (dataType.isArray()) {
            JSONArray tarray = array != null ? array.optJSONArray(i) : json.optJSONArray(key);
            int len = tarray.length();
            Object arrayData = Array.newInstance(dataType.getComponentType(), len);
            decodeArray(dataType.getComponentType(), arrayData, tarray);
            value = (T) arrayData;
            return value;
        }

        // 不允許解析 集合中重複嵌套集合
        if (List.class.isAssignableFrom(dataType)) {
            // Collections inside collections are rejected, since the element Class carries no type
            // argument to decode them with.
            throw new RuntimeException("Unsupport nested colletion!");
        }

        // 不支持对Map的集合的解析
        if (Map.class.isAssignableFrom(dataType)) {
            throw new RuntimeException("Unsupport nested colletion!");
        }

        if (JSONDeserializable.class.isAssignableFrom(dataType)) {
            // The element type needs a no-argument constructor, and each element gets a fresh
            // instance filled from its own object.
            value = dataType.newInstance();
            JSONObject tjson = array != null ? array.optJSONObject(i) : json.optJSONObject(key);
            ((JSONDeserializable) value).deserialize(tjson);
            return value;
        }

        throw new RuntimeException("can not decode data to type " + dataType.getName());
    }

    /**
     * Fills a pre-sized Java array element by element from the JSON array. The loop bound is the
     * Java array's length, which both callers set to the JSON length. Scalar elements use opt
     * readers with defaults, while nested arrays use getJSONArray and throw for a non-array
     * element.
     */
    private <T> void decodeArray(Class<T> dataT, Object array, JSONArray dataNode) throws IllegalAccessException, InstantiationException, NoSuchMethodException,
            InvocationTargetException, JSONException {
        for (int i = 0; i < Array.getLength(array); i++) {
            if(dataT.isEnum()) {
                T value = null;
                Object[] econs = dataT.getEnumConstants();
                if(econs != null && econs.length > 0) {
                    // Uses the same ordinal-then-name rule as setValue. An unknown name makes
                    // valueOf throw, which ends the whole array, so the field it was meant for is
                    // left unset.
                    int index = dataNode.optInt(i, -1);
                    if(index >= 0 && index < econs.length) {
                        value = (T) econs[index];
                    }else {
                        String valueStr = dataNode.optString(i);
                        Method method = dataT.getMethod("valueOf", new Class[] {String.class});
                        value = (T) method.invoke(null, new Object[] {valueStr});
                    }
                    Array.set(array, i, value);
                }
                if(value == null) {
                    log("decode json field failed(enum type decode error!):" + dataT.getName());
                }
                continue;
            }
            if (dataT == boolean.class || dataT == Boolean.class) {
                Array.set(array, i, dataNode.optBoolean(i));
                continue;
            }
            if (dataT == byte.class || dataT == Byte.class) {
                Array.set(array, i, (byte) dataNode.optInt(i));
                continue;
            }
            if (dataT == char.class || dataT == Character.class) {
                Array.set(array, i, (char) dataNode.optInt(i));
                continue;
            }
            if (dataT == short.class || dataT == Short.class) {
                Array.set(array, i, (short) dataNode.optInt(i));
                continue;
            }
            if (dataT == int.class || dataT == Integer.class) {
                Array.set(array, i, dataNode.optInt(i));
                continue;
            }
            if (dataT == long.class || dataT == Long.class) {
                Array.set(array, i, dataNode.optLong(i));
                continue;
            }
            if (dataT == float.class || dataT == Float.class) {
                Array.set(array, i, (float) dataNode.optDouble(i));
                continue;
            }
            if (dataT == double.class || dataT == Double.class) {
                Array.set(array, i, dataNode.optDouble(i));
                continue;
            }
            if (dataT == String.class) {
                Array.set(array, i, dataNode.optString(i));
                continue;
            }

            if (dataT.isArray()) {
                // Recursion handles any depth of nested arrays: an int[][] field from [[1,2],[3]]
                // gets rows of lengths 2 and 1.
                JSONArray tarray = dataNode.getJSONArray(i);
                Object ta = Array.newInstance(dataT.getComponentType(), tarray.length());
                decodeArray(dataT.getComponentType(), ta, tarray);
                Array.set(array, i, ta);
                continue;
            }

            // 不允许解析 集合中重複嵌套集合
            if (List.class.isAssignableFrom(dataT)) {
                // Lists or maps as array elements are rejected, as in decodeObject.
                throw new RuntimeException("Unsupport nested colletion!");
            }

            // 不支持对Map的集合的解析
            if (Map.class.isAssignableFrom(dataT)) {
                throw new RuntimeException("Unsupport nested colletion!");
            }

            if (JSONDeserializable.class.isAssignableFrom(dataT)) {
                // Each element gets a new instance from the no-argument constructor, filled from
                // the object at that index.
                Object data = dataT.newInstance();
                ((JSONDeserializable) data).deserialize(dataNode.optJSONObject(i));
                Array.set(array, i, data);
                continue;
            }
            throw new RuntimeException("can not decode data to type " + dataT.getName());
        }

    }

    /**
     * Decodes every key of data into the map through decodeObject in key mode, where the index
     * argument plays no part. A null data object adds nothing.
     */
    @SuppressWarnings("unchecked")
    private <T> void decodeMap(Map<String, Object> json, JSONObject data, Class<T> valueClass) throws IllegalAccessException, InstantiationException, NoSuchMethodException,
            InvocationTargetException, JSONException {
        if (data != null) {
            for (Iterator<String> keys = data.keys(); keys.hasNext();) {
                String key = keys.next();
                json.put(key, decodeObject(valueClass, data, key, 0));
            }
        }
    }

    /**
     * Appends one decoded element per JSON index, in order; null data adds nothing.
     */
    private <T> void decodeList(List<Object> list, JSONArray data, Class<T> valueT) throws IllegalAccessException, InstantiationException, NoSuchMethodException,
            InvocationTargetException, JSONException {
        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                list.add(decodeObject(valueT, data, null, i));
            }
        }
    }
}
