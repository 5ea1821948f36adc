package common;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * A picture of a kept question or answer; a list of them is one JSON text column.
 */
public class PicBean {
    public int id;
    public String path;
    public int width;
    public int height;

    public static class PicListConverter implements PropertyConverter<List<PicBean>, String> {
        @Override
        public List<PicBean> convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, new TypeToken<List<PicBean>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(List<PicBean> entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }
}
