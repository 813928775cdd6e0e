/*
 * Supplies one shared Gson configured for this app and thin toJson/fromJson wrappers around it.
 * Serialization skips fields marked @Expose(serialize = false), leaves HTML characters unescaped,
 * writes dates as yyyy-MM-dd HH:mm:ss and writes maps with complex keys as arrays of key-value
 * pairs. A nested TypeAdapter converts SparseArray values with a plain Gson and a given element
 * class.
 */
package com.velrizo.cxedu.student.util;

import android.util.SparseArray;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

/**
 * Description : 序列化
 */
public class GsonUtil {

    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private static ExclusionStrategy mStrategy = new ExclusionStrategy() {
        //根据字段特征过滤
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            Collection<Annotation> annotationList = f.getAnnotations();
            Boolean isFiltrationAnnotation = f != null & annotationList != null;
            if (isFiltrationAnnotation){
                for (Annotation annotation:annotationList){
                    if (annotation instanceof Expose) {
                        return !((Expose) annotation).serialize();
                    }
                }
            }
            return false;
        }
        //根据类名称过滤
        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    };

    public static final Gson FIELD_GSON = new GsonBuilder().
            setDateFormat(DATE_FORMAT).
            disableHtmlEscaping(). //可以使用 disableHtmlEscaping 方法，
            // 克制特殊字符转义
            enableComplexMapKeySerialization(). //可以进行Map 类型的序列化，需要通过enableComplexMapKeySerialization()
            addSerializationExclusionStrategy(mStrategy).
            create();


    public static String toJson(Object obj){
        return FIELD_GSON.toJson(obj);
    }


    /**
     * The Type keeps the element type that erasure drops from the raw List, e.g. new
     * TypeToken<List<Foo>>(){}.getType().
     */
    public static String toJson(List lst , Type type){
        return FIELD_GSON.toJson(lst,type);
    }

    public static <T> T getObjectFromJson(String json, Class<T> classOfT) {
            return FIELD_GSON.fromJson(json,classOfT);
    }

    public static <T> T getObjectFromJson(String json, Type typeOfT) {
        return FIELD_GSON.fromJson(json,typeOfT);
    }

    static class SparseArrayTypeAdapter<T> extends TypeAdapter<SparseArray<T>> {
        private final Gson gson = new Gson();
        private final Class<T> classOfT;
        private final Type typeOfSparseArrayOfT = new TypeToken<SparseArray<T>>() {}.getType();
        private final Type typeOfSparseArrayOfObject = new TypeToken<SparseArray<Object>>() {}.getType();

        public SparseArrayTypeAdapter(Class<T> classOfT) {
            this.classOfT = classOfT;
        }

        @Override
        public void write(JsonWriter out, SparseArray<T> value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            JsonElement tree = gson.toJsonTree(value, typeOfSparseArrayOfT);
            gson.toJson(tree, out);
        }

        @Override
        public SparseArray<T> read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // The element class T is erased, so the array is first read with Object values in
            // Gson's generic forms (maps, lists, Double, String); each value is then turned back
            // into a tree and converted to classOfT. Example: a value {"id":1} arrives as a map
            // and leaves as a classOfT instance.
            SparseArray<Object> rawSparseArray = gson.fromJson(in, typeOfSparseArrayOfObject);
            SparseArray<T> result = new SparseArray<>(rawSparseArray.size());
            for (int i = 0; i < rawSparseArray.size(); i++) {
                int key = rawSparseArray.keyAt(i);
                JsonElement rawValue = gson.toJsonTree(rawSparseArray.get(key));
                T value = gson.fromJson(rawValue, classOfT);
                result.put(key, value);
            }
            return result;
        }
    }

}
