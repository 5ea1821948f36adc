/*
 * Creates and rebuilds the local "carmodel" SQLite database, deriving each table's schema at
 * runtime from the @Table and @Column annotations on the model classes. onCreate builds one table
 * per model through createTable, which reads the table name with getTableName and appends a column
 * for each annotated declared field. Any version change, up or down, drops a fixed list of table
 * names and then reruns onCreate, so cached rows are discarded rather than migrated.
 */
package carmodel.presenter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.ralvadex.carmodel.database.model.CarParamValue;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.database.model.ComCarParamValueModel;
import com.ralvadex.clues.bean.car.Master;
import com.ralvadex.clues.bean.car.Serial;
import com.ralvadex.carmodel.database.model.SeriesCollectModel;
import com.ralvadex.clues.bean.car.SeriesHistoryModel;
import com.ralvadex.libcommon.dao.annotation.Column;
import com.ralvadex.libcommon.dao.annotation.Table;
import com.ralvadex.libcommon.dao.model.CachedModel;
import com.drarono.library.ylog.YLog;

import java.lang.reflect.Field;

public class CarModelDbHelper extends SQLiteOpenHelper {
    /**
     * Log tag passed to YLog when each table name is built.
     */
    private String tag = "DBOpenHelper";

    private static final String DATABASE_NAME = "carmodel";

    /**
     * Raising or lowering this number makes existing installs run onUpgrade or onDowngrade, which
     * wipes and recreates every table named in dropAllTables.
     */
    public static final int DATABASE_VERSION = 2;

    public CarModelDbHelper(Context ctx) {
        super(ctx, DATABASE_NAME, null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db, Master.class);
        createTable(db, Serial.class);
        createTable(db, CarSummary.class);
        createTable(db, CarParamValue.class);
        createTable(db, ComCarParamValueModel.class);
        createTable(db, SeriesHistoryModel.class);
        createTable(db, SeriesCollectModel.class);
    }

    private void dropAllTables(SQLiteDatabase db) {
        dropTable(db, "brand");
        dropTable(db, "Serial");
        dropTable(db, "brandType");
        dropTable(db, "car_detail");
        dropTable(db, "comp_carparam");
        dropTable(db, "series_history");
        dropTable(db, "series_collect");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping comes first because createTable uses "if not exists" and would otherwise leave
        // the old schema in place.
        dropAllTables(db);
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        dropAllTables(db);
        onCreate(db);
    }

    private void createTable(SQLiteDatabase db, Class<? extends CachedModel> clazz) {
        // Both flags are false for every table created in this class.
        createTable(db, clazz, false, false);
    }

    private void createTable(SQLiteDatabase db, Class<? extends CachedModel> clazz, boolean isRemote, boolean isNative) {
        String tableName = getTableName(clazz);
        YLog.verbose(tag, "" + tableName);
        // A class without @Table, or with an empty table name, gets no table and raises no error.
        if (!TextUtils.isEmpty(tableName)) {
            // Example: @Table name t with one field annotated name carId and type varchar yields
            // "create table if not exists t(_id integer primary key ,updateTime varchar,carId
            // varchar )".
            StringBuilder sb = new StringBuilder("create table if not exists ").append(tableName).append("(");
            sb.append("_id").append(" integer primary key ");
            sb.append(",").append("updateTime").append(" varchar");
            // 获取指定类声明的字段
            Field[] fields = clazz.getDeclaredFields();
            if (fields != null && fields.length > 0) {
                // 遍历所有字段
                for (Field field : fields) {
                    // 获取field对象上面的注解
                    Column column = field.getAnnotation(Column.class);
                    if (column != null) {
                        String columnName = column.name();
                        // Fields whose @Column name is empty are skipped; the type string is
                        // inserted into the SQL exactly as written.
                        if (!TextUtils.isEmpty(columnName)) {
                            sb.append(",");
                            sb.append(columnName).append(" ").append(column.type());
                        }
                    }
                }
                sb.append(" )");
            }
            db.execSQL(sb.toString());
        }
    }

    private void addColumn(SQLiteDatabase db, String tableName, String columnName) {
        try {
            // Every added column is typed varchar; an SQL error, for example when the column
            // already exists, is printed and swallowed.
            db.execSQL("alter table " + tableName + " add column " + columnName + " varchar");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dropTable(SQLiteDatabase db, String tableName) {
        if (!TextUtils.isEmpty(tableName)) {
            // Empty names are ignored so no malformed statement is executed.
            db.execSQL("drop table if exists " + tableName);
        }
    }

    private String getTableName(Class<? extends CachedModel> clazz) {
        String tableName = null;
        // 获取指定类型对象上面的注解
        Table table = clazz.getAnnotation(Table.class);
        if (table != null) {
            tableName = table.name();
        }
        // Null when the class carries no @Table annotation.
        return tableName;
    }
}
