package com.ralvadex.news.database.green;

import org.greenrobot.greendao.database.Database;

/**
 * The NEWS table of the offline database: an article kept for reading offline (its id, type, the
 * article as JSON, when it was kept). The server's offline switch may empty it (dropTable then
 * createTable).
 */
public final class NewsDao {

    public static final String TABLENAME = "NEWS";

    private NewsDao() {
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"" + TABLENAME + "\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"NEWS_ID\" TEXT UNIQUE ,"
                + "\"TYPE\" INTEGER NOT NULL ,"
                + "\"CONTENT\" TEXT,"
                + "\"SAVE_TIME\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }
}
