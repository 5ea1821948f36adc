/*
 * CarInfoConverter is the greenDAO PropertyConverter that turns the object into Gson JSON on write
 * and back on read, matching each public field by its name.
 */
package common;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * The car of a kept question; stored as one JSON text column.
 */
public class CarInfo {
    public String masterId;
    public String masterName;
    public String serialId;
    public String serialName;
    public String carId;
    public String carName;
    public String carYear;

    /**
     * A new Gson is made for each call, and the converter keeps no state.
     */
    public static class CarInfoConverter implements PropertyConverter<CarInfo, String> {
        @Override
        public CarInfo convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, CarInfo.class);
        }

        @Override
        public String convertToDatabaseValue(CarInfo entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }
}
