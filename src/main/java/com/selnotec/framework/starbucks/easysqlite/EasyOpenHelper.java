/*
 * Maps entity classes to SQLite tables on top of SQLiteOpenHelper. Each class's TableInfo supplies
 * the table name, the primary key and the column properties. The helper turns entities into
 * ContentValues for insertWithOnConflict and turns cursor rows back into new instances for
 * queries. Both constructors open a writable database at once, which runs onCreate or onUpgrade;
 * those store the callback's database in sDB and call each registered class's static hook, found
 * by reflection. Most data methods then work through sDB and report failure by logging and
 * returning -1, false, null or a partial list.
 */
package com.selnotec.framework.starbucks.easysqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.selnotec.framework.starbucks.easysqlite.annotation.DBOP;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EasyOpenHelper extends SQLiteOpenHelper implements DBOP {

    /**
     * Entity classes whose tables onCreate builds and onUpgrade migrates; being a set, a class
     * passed twice is handled once. The package-private constructor leaves it empty.
     */
    private final Set<Class> mTables = new HashSet<>();
    final Context sContext;
    /**
     * Database that all queries and writes use. It is replaced by the db handed to onCreate and
     * onUpgrade, because those run inside getWritableDatabase before the constructor's assignment
     * completes.
     */
    private SQLiteDatabase sDB;

    /**
     * Uses a name derived from the package and the fixed version 1988 with no table classes, so
     * onCreate only creates the ELog table and onUpgrade stops after its warning.
     */
    EasyOpenHelper(Context context) {
        super(context.getApplicationContext(), getSpecialDBName(context), null, 1988);
        sContext = context.getApplicationContext();
        sDB = getWritableDatabase();
    }

    public EasyOpenHelper(Context context, String name, int version, Class[] table) {
        super(context.getApplicationContext(), name, null, version);
        if (table != null) {
            mTables.addAll(Arrays.asList(table));
        }
        sContext = context.getApplicationContext();
        // Must stay after mTables is filled: getWritableDatabase runs onCreate or onUpgrade
        // synchronously, and both loop over mTables.
        sDB = getWritableDatabase();
    }

    /**
     * Example: package com.example.app gives the database name com_example_app_litesql.
     */
    private static String getSpecialDBName(Context context) {
        return context.getPackageName().replace('.', '_') + "_litesql";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        ELog.i("EasyDB  : onCreate: ");
        // Set first because the table hooks and excuteSQL below go through sDB, which is otherwise
        // still unassigned during the constructor's first open.
        this.sDB = db;
        if (mTables.isEmpty()) {
            ELog.w("EasyDB  : onCreate: 未定义任何表");
        } else {
            for (Class cls : mTables) {
                try {
                    try {
                        // Only a method declared on the class itself taking exactly one
                        // EasyOpenHelper is found; a static one fully replaces the generated SQL,
                        // so it must create the table itself.
                        Method onCreate = cls.getDeclaredMethod("onCreate", EasyOpenHelper.class);
                        if (Modifier.isStatic(onCreate.getModifiers())) { // onCreate方法是static的
                            onCreate.invoke(null, this);
                        } else {
                            ELog.t("EasyDB  : onCreate: 有onCreate方法，但是不是静态的，采用默认建表语句" + cls);
                            excuteSQL(getCreatTableSQL(cls));
                        }
                    } catch (NoSuchMethodException e) {
                        ELog.i("EasyDB  : onCreate: 没有onCreate方法，采用默认建表语句" + cls);
                        excuteSQL(getCreatTableSQL(cls));
                    }
                } catch (Exception e) { // 这张表有问题
                    TableInfo.sErrorTableInfo.add(cls);
                    ELog.w("EasyDB  : onCreate: 该表oncreate异常：" + cls + " err:" + e.getMessage());
                    ELog.loge(e);
                }
            }
        }
        // Runs after the loop whether or not mTables is empty.
        excuteSQL(getCreatTableSQL(ELog.class)); // 创建log表
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ELog.i("EasyDB  : onUpgrade: 调用了");
        // 开始升级 数据库
        this.sDB = db;
        // With no table classes it returns before touching anything, so the ELog table is not
        // migrated here either.
        if (mTables.isEmpty()) {
            ELog.w("EasyDB  : onUpgrade: 未定义任何表");
            return;
        }
        for (Class cls : mTables) {
            try {
                // Only a static onUpgrade(EasyOpenHelper, int, int) is invoked; a non-static one
                // is skipped silently, and there is no default action, so a class without a hook
                // keeps its old schema.
                Method amend = cls.getDeclaredMethod("onUpgrade", EasyOpenHelper.class, int.class, int.class);
                if (Modifier.isStatic(amend.getModifiers())) {
                    amend.invoke(null, this, oldVersion, newVersion);
                }
            } catch (NoSuchMethodException e) {
                ELog.i("EasyDB  : onUpgrade: 未定义升级方法：" + cls.getSimpleName());
            } catch (Exception e) {
                TableInfo.sErrorTableInfo.add(cls);
                ELog.w("EasyDB  : onUpgrade: 该表onUpgrade异常" + cls + " err:" + e.getMessage());
                ELog.loge(e);
            }
        }
    }

    @Override
    public SQLiteDatabase getDB() {
        return sDB;
    }

    @Override
    public boolean excuteSQL(String sql) {
        // A null statement counts as success, so onCreate and createTable report no error when
        // getCreatTableSQL returns null for a class without TableInfo.
        if (sql == null) return true;
        try {
            sDB.execSQL(sql);
            return true;
        } catch (Exception e) {
            ELog.w("EasyDB  : excuteSQL: 执行sql异常" + sql);
            ELog.loge(e);
            return false;
        }
    }

    @Override
    public boolean isTableExist(String tableName) {
        if (tableName == null) return false;
        Cursor cursor = null;
        try {
            // Binding the name as a parameter keeps it out of the SQL text; the count is 1 when
            // the table exists, 0 otherwise, and a query error also yields false.
            String sql = "select count(*) from sqlite_master where type='table' and name=?";
            cursor = sDB.rawQuery(sql, new String[]{tableName});
            if (cursor.moveToFirst()) {
                int count = cursor.getInt(0);
                return count == 1;
            }
        } catch (Exception e) {
            ELog.w("EasyDB  : isTableExist: 异常" + e.getMessage());
            ELog.loge(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    @Override
    public boolean dropTable(Class cls) {
        TableInfo tableinfo = TableInfo.getTableinfo(cls);
        if (tableinfo == null) return false;
        return dropTable(tableinfo.getTableName());
    }

    @Override
    public boolean dropTable(String tableName) {
        try {
            // IF EXISTS makes dropping a missing table succeed and return true.
            String dropStr = "DROP TABLE IF EXISTS " + tableName;
            sDB.execSQL(dropStr);
            return true;
        } catch (Exception e) {
            ELog.w("EasyDB  : dropTable: 异常" + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean createUniqueIndex(String indexName, String tableName, String[] columns) {
        if (indexName == null || tableName == null || columns == null || columns.length <= 0) {
            return false;
        }
        // Joins the names with commas: {"a","b"} builds "a,b," and the substring drops the last
        // comma to give "a,b". The length check above guarantees at least one comma to remove.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < columns.length; i++) {
            sb.append(columns[i]);
            sb.append(",");
        }
        String cs = sb.substring(0, sb.length() - 1);
        // There is no IF NOT EXISTS, so reusing an existing index name throws and the method
        // returns false.
        String sql = "CREATE UNIQUE INDEX " + indexName + " ON " + tableName + " (" + cs + ")";
        try {
            sDB.execSQL(sql);
            return true;
        } catch (Exception e) {
            ELog.w("EasyDB  : createUniqueIndex: 异常 " + e.getMessage());
            ELog.loge(e);
            return false;
        }
    }

    @Override
    public int getCount(Class cls, String limit) {
        // Returns -1 when cls has no TableInfo or the query throws.
        TableInfo tableInfo = TableInfo.getTableinfo(cls);
        if (tableInfo == null) return -1;
        SQLiteDatabase sDB = this.sDB;
        int num = -1;
        Cursor cursor = null;
        try {
            String quer = "select count(*) from " + tableInfo.getTableName();
            // limit is appended verbatim after the table name, so it must be a complete clause
            // such as "where age > 3".
            String s = (limit != null) ? quer + " " + limit : quer;
            cursor = sDB.rawQuery(s, null);
            // count(*) always yields exactly one row, so column 0 of the first row is the count.
            cursor.moveToFirst();
            num = cursor.getInt(0);
        } catch (Exception e) {
            ELog.w("EasyDB  : getCount 获取条数: 异常" + e.getMessage());
            ELog.loge(e);
        } finally {
            if (cursor != null) cursor.close();
        }
        return num;
    }

    /**
     * 如果存在不插入。注意：如果没有设置主键自增长，必须设置主键的值（id）,否则insert不进去。
     */
    @Override
    public long insertOrIgnore(Object entity) {
        // CONFLICT_NONE adds no conflict clause, so a duplicate key makes the insert throw; the
        // catch below leaves the existing row as it was and returns -1.
        return insertOnConflict(entity, SQLiteDatabase.CONFLICT_NONE);
    }

    /**
     * 如果entity的主键在数据库存在，会被替换。
     */
    @Override
    public long insertOrUpdate(Object entity) {
        return insertOnConflict(entity, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * 把entity插到数据库中。如果主键在数据中存在，根据冲突模式处理数据。
     *
     * @return 插入或替换到数据库的索引值。如果返回-1 说明插入失败
     */
    long insertOnConflict(Object entity, int conflictMode) {
        // Returns -1 for a null entity, a class without TableInfo, or an entity that cannot be
        // converted. A non-autoincrement key without a value is one such entity.
        if (entity == null) return -1;
        TableInfo tableInfo = TableInfo.getTableinfo(entity.getClass());
        if (tableInfo == null) return -1;
        ContentValues contentValues = getContentValuesByEntity(entity, tableInfo);
        if (contentValues == null) return -1;
        SQLiteDatabase sDB = this.sDB;
        long index = -1;
        try {
            // Yields the new row id; with CONFLICT_REPLACE, SQLite deletes the conflicting row
            // before inserting.
            index = sDB.insertWithOnConflict(tableInfo.getTableName(), null, contentValues, conflictMode);
        } catch (Exception e) {
            ELog.w("EasyDB  : insertSingle: 存入异常：冲突模式：" + conflictMode + " 表名：" + tableInfo.getTableName() + " 异常：" + e.getMessage());
            ELog.loge(e);
        }
        return index;
    }

    /**
     * 批量插入,如果存在不插入
     */
    @Override
    public long insertOrIgnore(List targets) {
        // The long result is the number of rows inserted by the List overload, not a row id.
        return insertOnConflict(targets, SQLiteDatabase.CONFLICT_NONE);
    }

    /**
     * 批量插入，如果存在替换
     */
    @Override
    public long insertOrUpdate(List targets) {
        return insertOnConflict(targets, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * 批量插入。有一个失败不会影响其他的。使用了事务。
     *
     * @param conflictMode 冲突模式
     * @return 返回插入成功的条数。如果参数不对，返回 -1
     */
    public int insertOnConflict(List entitys, int conflictMode) {
        if (entitys == null || entitys.isEmpty()) return -1;
        // The first element's class selects the TableInfo used to convert every element in the
        // list.
        TableInfo tableInfo = TableInfo.getTableinfo(entitys.get(0).getClass());
        if (tableInfo == null) return -1;
        List<ContentValues> content = new ArrayList<>();
        for (Object entity : entitys) {
            ContentValues contentValues = getContentValuesByEntity(entity, tableInfo);
            // Entities that cannot be converted are left out of the batch without counting as
            // failures.
            if (contentValues != null) content.add(contentValues);
        }
        if (content.isEmpty()) return -1;
        int count = 0;
        SQLiteDatabase db = this.sDB;
        // One transaction wraps all inserts. Each insert catches its own exception, so the
        // transaction is still marked successful and every row that went in is kept.
        db.beginTransaction();
        for (ContentValues contentValue : content) {
            try {
                db.insertWithOnConflict(tableInfo.getTableName(), null, contentValue, conflictMode);
                // Counts inserts that did not throw: five entities with one duplicate key under
                // CONFLICT_NONE return 4. Under CONFLICT_REPLACE, a replaced row also counts.
                count++;
            } catch (Exception e) {
                ELog.w("EasyDB  : insertAlot: 存入异常：冲突模式：" + conflictMode + " 表名：" + tableInfo.getTableName() + " 异常：" + e.getMessage());
                ELog.loge(e);
            }
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        return count;
    }


    /**
     * 查询某表的数据。默认查询全部的列。
     */
    @Override
    public <T> List<T> queryData(Class<T> cls, SeLectInfo limit) {
        return queryData(cls, limit, null);
    }

    /**
     * 查询某表的数据
     *
     * @param columns 要获取那些列
     */
    @Override
    public <T> List<T> queryData(final Class<T> cls, SeLectInfo limit, String[] columns) {
        // Returns null for a null class or a class without TableInfo, and a list otherwise.
        if (cls == null) {
            return null;
        }
        TableInfo tableInfo = TableInfo.getTableinfo(cls);
        if (tableInfo == null) return null;
        // A null SeLectInfo is replaced by SeLectInfo.EMPTY, whose fields are then passed straight
        // to query.
        if (limit == null) limit = SeLectInfo.EMPTY;
        List<T> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Null columns selects every column; each SeLectInfo field fills the matching argument
            // of SQLiteDatabase.query.
            cursor = sDB.query(tableInfo.getTableName(), columns, limit.where, limit.whereArgs, limit.groupBy, limit.having, limit.orderBy, limit.limit);
            while (cursor.moveToNext()) {
                T entity = getEntityByCursor(cls, cursor, tableInfo);
                // Rows whose entity could not be instantiated are skipped. If the query or
                // iteration throws, the rows read so far are returned.
                if (entity != null) {
                    list.add(entity);
                }
            }
        } catch (Exception e) {
            ELog.w("EasyDB  : queryData: 出异常了" + e.getMessage());
            ELog.loge(e);
        } finally {
            if (cursor != null) cursor.close();
        }
        return list;
    }

    /**
     * 更新某张表里面的数据
     *
     * @return 影响的条数 。返回-1 说明输入参数有问题。
     */
    @Override
    public int updateData(Class cls, ContentValues values, String whereClause, String[] whereArgs) {
        TableInfo tableInfo = TableInfo.getTableinfo(cls);
        if (tableInfo == null || values == null) {
            return -1;
        }
        // Unlike the other writes, exceptions from update are not caught here and reach the
        // caller.
        return sDB.update(tableInfo.getTableName(), values, whereClause, whereArgs);
    }


    /**
     * 删除某个对象。根据主键。
     *
     * @param servicePK 服务器主键 != null 表示使用服务器主键删除
     * @return 影响的条数 返回-1 出错了
     */
    @Override
    public long deleteData(Object entity, String servicePK) {
        TableInfo tableInfo = TableInfo.getTableinfo(entity);
        if (tableInfo == null) return -1;
        Property pk;
        // Without servicePK, rows are matched on the local primary key, which must have a value or
        // -1 is returned.
        if (servicePK == null) {
            pk = tableInfo.getPK();
            Object noDefaultValue = pk.getNoDefaultValue(entity);
            if (noDefaultValue == null) {
                ELog.t("LS  : delete2: 根据主键删除但是主键没有值" + entity.toString());
                return -1;
            }
            String where = tableInfo.getPK().getColumn() + " =?";
            // The key value is bound as its toString() text.
            return deleteNoThrow(tableInfo.getTableName(), where, new String[]{noDefaultValue.toString()});
        } else {
            // Otherwise servicePK names a column that must map to a Property of the table; an
            // unknown column or a null value falls through to the log and -1 below.
            pk = tableInfo.getPropertyByColumn(servicePK);
            if (pk != null) {
                Object value = pk.getNoDefaultValue(entity);
                if (value != null) {
                    String where = servicePK + " =?";
                    return deleteNoThrow(tableInfo.getTableName(), where, new String[]{value.toString()});
                }
            }
        }
        ELog.t("LS  : delete2: 根据主键删除但是主键没有值" + entity.toString());
        return -1;
    }

    /**
     * 删除多条数据,根据主键
     *
     * @return 影响的条数
     */
    @Override
    public long deleteData(List list) {
        return deleteData(list, null);
    }

    /**
     * 删除多条数据，根据主键删除。
     *
     * @param list      自己定义对象的集合
     * @param serverPK  服务器主键 null 表示使用本地主键
     * @return 影响的条数
     */
    @Override
    public long deleteData(List list, String serverPK) {
        TableInfo tableInfo = TableInfo.getTableinfo(list);
        if (tableInfo == null) return -1;
        StringBuilder sb = new StringBuilder();
        // A serverPK that names no property of the table gives a null pk and -1.
        Property pk = serverPK == null ? tableInfo.getPK() : tableInfo.getPropertyByColumn(serverPK);
        if (pk == null) return -1;
        sb.append(pk.getColumn());
        sb.append(" in (");
        // Marks the end of "col in (", so an unchanged length after the loop means no entity
        // supplied a key value.
        int lengthbefore = sb.length();
        for (Object entity : list) {
            Object value = pk.getNoDefaultValue(entity);
            if (value == null) {
                ELog.w("LS  : delete: 删除多条时，根据主键删除但是主键没有值" + entity.toString());
                continue;
            }
            // 作为SQL字面量转义，文本主键也能正确匹配
            sb.append(DatabaseUtils.sqlEscapeString(value.toString()));
            sb.append(",");
        }
        if (sb.length() == lengthbefore) {
            ELog.t("LS  : delete: 删除多条时，所有数据都没获取到值：" + tableInfo);
            return -1;
        }
        // Drops the trailing comma: keys 3 and a build "id in ('3','a',", which becomes "id in
        // ('3','a')" after the closing parenthesis.
        sb.deleteCharAt(sb.length() - 1);
        sb.append(")");
        // Whereargs is null because the values are already embedded as quoted literals.
        return deleteNoThrow(tableInfo.getTableName(), sb.toString(), null);
    }

    /**
     * 根据条件删除数据库选中的数据。
     * <pre>
     *     注意：如果传入serverPK，主键范围内的（cls的某列）必须属于同一个type，既都是同一个类型
     * </pre>
     *
     * @param serverPK server 主键 传null表示使用本地主键
     * @param idRange  要删除的id范围，格式 "1,2,3,4"
     * @return 影响的条数 -1出错了。
     */
    @Override
    public long deleteColumnInRange(Class cls, String serverPK, String idRange) {
        if (cls == null || TextUtils.isEmpty(idRange)) {
            return -1;
        }
        TableInfo tableinfo = TableInfo.getTableinfo(cls);
        if (tableinfo == null) {
            return -1;
        }
        // idRange is inserted verbatim inside the parentheses: key column id with "1,2,3" gives
        // "id in(1,2,3)".
        serverPK = serverPK == null ? tableinfo.getPK().getColumn() : serverPK;
        StringBuilder where = new StringBuilder(serverPK + " in(").append(idRange).append(")");
        return deleteNoThrow(tableinfo.getTableName(), where.toString(), null);
    }

    /**
     * 根据条件删除某表的数据
     *
     * @return 影响的条数
     */
    @Override
    public int deleteData(Class cls, String whereClause, String[] whereArgs) {
        TableInfo tableInfo = TableInfo.getTableinfo(cls);
        if (tableInfo == null) return -1;
        return deleteNoThrow(tableInfo.getTableName(), whereClause, whereArgs);
    }

    @Override
    public int deleteNoThrow(String tableName, String where, String[] whereArg) {
        try {
            // Returns the number of rows deleted, or -1 when delete throws.
            return sDB.delete(tableName, where, whereArg);
        } catch (Exception e) {
            ELog.t("EasyDB  : deleteNoThrow: s删除异常了" + tableName + where);
            ELog.loge(e);
        }
        return -1;
    }

    /**
     * 建立一张表
     */
    @Override
    public boolean createTable(Class entry) {
        String sql = getCreatTableSQL(entry);
        return excuteSQL(sql);
    }


    String getCreatTableSQL(Class<?> entry) {
        TableInfo tableInfo = TableInfo.getTableinfo(entry);
        if (tableInfo == null) return null;
        // The key is written first and apart from propertyMap. A read row whose column is absent
        // from propertyMap is matched against this key.
        Property primaryKey = tableInfo.getPK();
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ").append(tableInfo.getTableName()).append(" ( ");
        // An auto-increment key becomes INTEGER PRIMARY KEY AUTOINCREMENT; any other key is
        // declared TEXT whatever its Java type.
        if (tableInfo.isAutoIncrement()) {
            sb.append(primaryKey.getColumn()).append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
        } else {
            sb.append(primaryKey.getColumn()).append(" TEXT PRIMARY KEY,");
        }
        for (Property property : tableInfo.propertyMap.values()) {
            sb.append(property.getColumn());
            Class dataType = property.getDataType();
            // Int and long map to INTEGER and float and double to REAL, with an optional UNIQUE.
            // Every other type becomes TEXT, where UNIQUE also implies NOT NULL; only TEXT columns
            // honour notNull.
            if (dataType == Integer.TYPE || dataType == Integer.class || dataType == Long.TYPE || dataType == Long.class) {
                sb.append(" INTEGER");
                if (property.unique) {
                    sb.append(" UNIQUE");
                }
            } else if (dataType == Float.TYPE || dataType == Float.class || dataType == Double.TYPE || dataType == Double.class) {
                sb.append(" REAL");
                if (property.unique) {
                    sb.append(" UNIQUE");
                }
            } else {
                sb.append(" TEXT");
                if (property.unique) {
                    sb.append(" UNIQUE NOT NULL");
                } else if (property.notNull) {
                    sb.append(" NOT NULL");
                }
            }
            sb.append(",");
        }
        // Removes the comma after the last column: key _id with autoincrement and an int age give
        // "CREATE TABLE IF NOT EXISTS t ( _id INTEGER PRIMARY KEY AUTOINCREMENT,age INTEGER )".
        sb.deleteCharAt(sb.length() - 1);
        sb.append(" )");
        return sb.toString();
    }

    ContentValues getContentValuesByEntity(Object entity, TableInfo tableInfo) {
        if ((entity == null) || (tableInfo == null)) return null;
        ContentValues value = new ContentValues();
        Property primaryKey = tableInfo.getPK();
        Object pK = primaryKey.getNoDefaultValue(entity);
        // With auto-increment, a missing key is simply omitted so SQLite assigns one; a key that
        // is set is sent as text.
        if (tableInfo.isAutoIncrement()) { // 为主键自增长
            if (pK != null) {
                value.put(primaryKey.getColumn(), pK.toString());
            }
        } else {
            // A non-autoincrement key without a value cannot form a row, so the whole entity is
            // rejected with null.
            if (pK == null) {
                ELog.t("LS  : getContentValuesByEntity: 使用非自增长主键但是没有值，忽略掉改对象的转换。" + entity);
                return null;
            }
            value.put(primaryKey.getColumn(), pK.toString());
        }
        for (Property property : tableInfo.propertyMap.values()) {
            try {
                // A property that fails to convert is logged and omitted, and the row is still
                // returned without that column.
                property.addTarget2ContentValues(value, entity);
            } catch (Exception e) {
                ELog.w("Property  : addTarget2ContentValues: 异常了" + e.getMessage() + " target:" + entity.toString());
                ELog.loge(e);
            }
        }
        return value;
    }

    private <T> T getEntityByCursor(Class<T> cls, Cursor cursor, TableInfo tableInfo) {
        if ((cursor == null) || (tableInfo == null)) return null;
        int columnCount = cursor.getColumnCount();
        if (columnCount <= 0) {
            ELog.w("LiteSql  : getEntityByCursor: cursor的columnCount行数小于等于0 啥情况" + cls.getSimpleName());
            return null;
        }
        T entry = null;
        try {
            // Needs an accessible no-argument constructor; without one the row yields null and
            // queryData skips it.
            entry = cls.newInstance();
        } catch (Exception e) {
            ELog.t("Centre  : getEntityByCursor: 反射创建实例失败,请确认有无参构造方法" + cls.getSimpleName());
            return null;
        }
        for (int i = 0; i < columnCount; i++) {
            // 逐列解析
            try {
                String columnName = cursor.getColumnName(i);
                // Columns are matched by name, first to propertyMap and then to the primary key.
                // Unknown columns are logged and ignored, and a failing column does not stop the
                // remaining ones.
                Property property = tableInfo.propertyMap.get(columnName);
                if (property != null) {
                    property.setValue2Target(entry, cursor, i);
                } else if (tableInfo.getPK().getColumn().equals(columnName)) { // 本地主键
                    tableInfo.getPK().setValue2Target(entry, cursor, i);
                } else {
                    ELog.w("Centre  : getEntityByCursor: 数据库未知列： " + columnName);
                }
            } catch (Exception e) {
                ELog.t("EasyDB  : getEntityByCursor: 出异常了" + tableInfo.toString() + " err:" + e.getMessage());
                ELog.loge(e);
            }
        }
        return entry;
    }

    static Map cursor2Map(Cursor cursor) {
        // Returns null for a null cursor or one with no columns.
        if (cursor == null || cursor.getColumnCount() <= 0) return null;
        Map<String, String> map = new ArrayMap<>();
        int columnCount = cursor.getColumnCount();
        for (int i = 0; i < columnCount; i++) {
            // Reads only the row the cursor currently points at, every value as a string, so the
            // caller must have moved the cursor onto a row first.
            map.put(cursor.getColumnName(i), cursor.getString(i));
        }
        return map;
    }

    /**
     * 把map转化成实体。主要应用于 自定义实体不易操作，这个类仅仅用于接受返回参数
     */
    static <T> T map2Entity(Map<String, String> map, Class<T> c) {
        // Returns null for a null map or a class without TableInfo.
        TableInfo tableInfo = TableInfo.getTableinfo(c);
        if (map == null || tableInfo == null) {
            return null;
        }
        Property property;
        T targetEntity;
        // Unlike getEntityByCursor, any failure, including one in a single property, discards the
        // whole entity and returns null.
        try {
            targetEntity = c.newInstance();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String n = entry.getKey();
                property = tableInfo.propertyMap.get(n);
                if (property != null) {
                    property.setValue2Target(targetEntity, entry.getValue());
                } else { // 处理主键
                    if (tableInfo.getPK().getColumn().equals(n)) {
                        // The key value is set only when the primary key has a backing field;
                        // otherwise it is skipped.
                        if (tableInfo.getPK().getField() != null) {
                            tableInfo.getPK().setValue2Target(targetEntity, entry.getValue());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return targetEntity;
    }
}
