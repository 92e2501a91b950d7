package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Field;

/** Stand-in for Firebase's DataSnapshot: a JSON node, whose keys fill fields of the same names. */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> type) {
        if (!(value instanceof JSONObject)) {
            return null;
        }
        JSONObject node = (JSONObject) value;
        try {
            T result = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getDeclaredFields()) {
                if (node.has(field.getName())) {
                    field.setAccessible(true);
                    // Sets private fields and assigns raw JSON values; Firebase fills only public
                    // fields or setters and converts types.
                    field.set(result, node.get(field.getName()));
                }
            }
            return result;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
