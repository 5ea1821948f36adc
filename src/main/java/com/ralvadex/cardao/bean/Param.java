/*
 * Holds a key and value string pair and converts one pair, or a list of pairs, to and from a JSON
 * string so greenDAO can keep it in a single text column. The setters chain, and both nested
 * converters pass null through unchanged and use Gson for everything else.
 */
package com.ralvadex.cardao.bean;

import org.greenrobot.greendao.converter.PropertyConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Param {
    private String key;
    private String value;

    public Param() {
    }

    public String getKey() {
        return this.key;
    }

    /**
     * Returns this so the key and the value can be set in one chained expression.
     */
    public Param setKey(String key) {
        this.key = key;
        return this;
    }

    public String getValue() {
        return this.value;
    }

    public Param setValue(String value) {
        this.value = value;
        return this;
    }


    /**
     * A null column yields a null Param, and a null Param is stored as null. For example, a Param
     * with key "k" and value "v" is written as {"key":"k","value":"v"}.
     */
    public static class ParamConverter implements PropertyConverter<Param, String> {
        @Override
        public Param convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            } else {
                return new Gson().fromJson(databaseValue, Param.class);
            }
        }

        @Override
        public String convertToDatabaseValue(Param entityProperty) {
            if (entityProperty == null) {
                return null;
            } else {
                return new Gson().toJson(entityProperty);
            }
        }
    }

    public static class ParamListConverter implements PropertyConverter<List<Param>, String> {
        @Override
        public List<Param> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            } else {
                // The TypeToken captures ArrayList<Param> at runtime so each JSON object becomes a
                // Param; without it Gson would not know the element type and would build maps.
                Type type = new TypeToken<ArrayList<Param>>() {
                }.getType();
                return new Gson().fromJson(databaseValue, type);
            }
        }

        @Override
        public String convertToDatabaseValue(List<Param> entityProperty) {
            if (entityProperty == null) {
                return null;
            } else {
                return new Gson().toJson(entityProperty);
            }
        }
        
    }
}
