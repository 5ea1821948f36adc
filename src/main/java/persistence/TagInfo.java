package persistence;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * A tag of a kept review (its text for that tag, rating, order, sub-tag); one tag or a list of them
 * is one JSON text column.
 */
public class TagInfo {
    public int tagId;
    public String name;
    public String content;
    public int sort;
    public float rating;
    public int cTagId;
    public String cTagString;

    public static class TagInfoListConverter implements PropertyConverter<List<TagInfo>, String> {
        @Override
        public List<TagInfo> convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, new TypeToken<List<TagInfo>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(List<TagInfo> entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }

    public static class TagInfoConverter implements PropertyConverter<TagInfo, String> {
        @Override
        public TagInfo convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, TagInfo.class);
        }

        @Override
        public String convertToDatabaseValue(TagInfo entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }
}
