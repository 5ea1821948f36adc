/*
 * Creates and migrates the local SQLite database, building each table's schema by reflection over
 * a model class. onCreate builds a table from CommonCityBean's @Table name and @Column fields.
 * onUpgrade branches on the stored version: it creates that table, adds one varchar column, or
 * drops the city table and rebuilds it. Any downgrade also drops and rebuilds. All table and
 * column statements are plain SQL strings run through execSQL.
 */
package carmodel.presenter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.ralvadex.libcommon.dao.annotation.Column;
import com.ralvadex.libcommon.dao.annotation.Table;
import com.ralvadex.libcommon.dao.model.CachedModel;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.tools.ErrorLogger;

import java.lang.reflect.Field;

public class CommonDbHelper extends SQLiteOpenHelper {

    /**
     * SQLiteOpenHelper compares this with the version stored in the database file: a lower stored
     * version runs onUpgrade, a higher one runs onDowngrade.
     */
    public static final int DATABASE_VERSION = 108;
    private static final String DATABASE_NAME = "ralvadex_common";
    private String logTag = "DBOpenHelper";

    public CommonDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db, CommonCityBean.class);
    }


    private void dropCityTable(SQLiteDatabase db) {
        dropTable(db, "CityItemNew");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d(logTag, "onUpgrade: oldVersion[" + oldVersion + "]");
        // Only the exact old versions 99 and 107 get an in-place step; any other old version, for
        // example 100, falls to default, so the rows in CityItemNew are dropped before the table
        // is recreated.
        switch (oldVersion) {
            case 99:
                createTable(db, CommonCityBean.class);
                break;
            case 107:
                addColumn(db, "CityItemNew", "regionName");
                break;
            default:
                dropCityTable(db);
                onCreate(db);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        dropCityTable(db);
        onCreate(db);
    }

    private void createTable(SQLiteDatabase db, Class<? extends CachedModel> clazz) {
        createTable(db, clazz, false, false);
    }

    private void createTable(SQLiteDatabase db, Class<? extends CachedModel> clazz, boolean isCreateIndex, boolean isDeleteExist) {
        String tableName = getTableName(clazz);
        ErrorLogger.log(logTag, "" + tableName);
        if (!TextUtils.isEmpty(tableName)) {
            StringBuilder builder = new StringBuilder("create table if not exists ");
            builder.append(tableName).append("(");
            builder.append("_id").append(" integer primary key ");
            builder.append(",").append("updateTime").append(" varchar");
            Field[] fields = clazz.getDeclaredFields();
            if (fields != null && fields.length > 0) {
                for (Field field : fields) {
                    Column column = field.getAnnotation(Column.class);
                    if (column != null) {
                        String columnName = column.name();
                        if (TextUtils.isEmpty(columnName)) {
                            continue;
                        }
                        builder.append(",");
                        builder.append(columnName)
                                .append(" ")
                                .append(column.type());
                    }
                }
            }
            builder.append(" )");
            db.execSQL(builder.toString());
        }
    }

    private void addColumn(SQLiteDatabase db, String tableName, String columnName) {
        try {
            // Any failure here, such as the column already existing, is printed and swallowed so
            // the upgrade goes on.
            db.execSQL("alter table " + tableName + " add column " + columnName + " varchar");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    private void dropTable(SQLiteDatabase db, String tableName) {
        if (TextUtils.isEmpty(tableName)) return;
        db.execSQL("drop table if exists " + tableName);
    }

    private String getTableName(Class<? extends CachedModel> modelClass) {
        String tableName = null;
        Table table = modelClass.getAnnotation(Table.class);
        if (table != null) {
            tableName = table.name();
        }
        return tableName;
    }
}
