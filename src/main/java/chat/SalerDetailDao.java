/*
 * Keeps one row per chat user id in a SQLite table of rongyun.db, through a single process-wide
 * helper opened on the application context. save stamps the row with the current time and inserts
 * it, replacing any row with the same imUser_ID because that column is UNIQUE. find reads a row
 * back by that id. Column names come from the model's constants, and the model builds its own
 * ContentValues and rebuilds itself from a cursor.
 */
package chat;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.ralvadex.libcommon.AppContext;
import com.ralvadex.rongyun.db.model.CachedModel;
import com.ralvadex.rongyun.db.model.YiPaiSalerDetail;

/**
 * The sales advisers the user chatted with (name, photo, dealer), kept in the chat database and
 * found by their chat id (imUserID), so a conversation shows who it is with.
 */
public class SalerDetailDao extends SQLiteOpenHelper {
    /**
     * Raising this calls onUpgrade, which is empty, so an existing table keeps its old columns.
     */
    private static final String DB_NAME = "rongyun.db";
    private static final int DB_VERSION = 1;
    private static SalerDetailDao instance;

    private SalerDetailDao(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * synchronized stops two threads from each building a helper on the first call. The
     * application context is used, so the helper holds no activity.
     */
    public static synchronized SalerDetailDao getInstance() {
        if (instance == null) {
            instance = new SalerDetailDao(AppContext.getApplication());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The UNIQUE on imUser_ID is what lets CONFLICT_REPLACE in save swap out the earlier row
        // for the same chat user instead of adding a second one.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + YiPaiSalerDetail.TABLE_NAME + " ("
                + CachedModel.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + CachedModel.UPDATETIME + " TEXT, "
                + YiPaiSalerDetail.SC_Id + " INTEGER, "
                + YiPaiSalerDetail.SC_Name + " TEXT, "
                + YiPaiSalerDetail.SC_Gender + " INTEGER, "
                + YiPaiSalerDetail.SC_Mobile + " TEXT, "
                + YiPaiSalerDetail.SC_Pic + " TEXT, "
                + YiPaiSalerDetail.SC_JobLevel + " INTEGER, "
                + YiPaiSalerDetail.SC_H5Url + " TEXT, "
                + YiPaiSalerDetail.Vendor_Id + " INTEGER, "
                + YiPaiSalerDetail.Vendor_Name + " TEXT, "
                + YiPaiSalerDetail.Vendor_BizMode + " INTEGER, "
                + YiPaiSalerDetail.Vendor_Adr + " TEXT, "
                + YiPaiSalerDetail.master_Id + " INTEGER, "
                + YiPaiSalerDetail.imUser_ID + " INTEGER UNIQUE, "
                + YiPaiSalerDetail.is_im + " INTEGER, "
                + YiPaiSalerDetail.sc_Score + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Keeps the adviser, replacing what was kept under the same chat id. */
    public void save(YiPaiSalerDetail detail) {
        if (detail == null) {
            return;
        }
        ContentValues values = detail.getContentValues();
        // The time is stamped here, so it records when the row was saved.
        values.put(CachedModel.UPDATETIME, String.valueOf(System.currentTimeMillis()));
        // On a clash, REPLACE deletes the old row before inserting. Any column missing from the
        // values therefore starts empty rather than keeping its old value.
        getWritableDatabase().insertWithOnConflict(YiPaiSalerDetail.TABLE_NAME, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The adviser with chat id targetId, or null. */
    public YiPaiSalerDetail find(String targetId) {
        if (TextUtils.isEmpty(targetId)) {
            return null;
        }
        // targetId is bound as an argument, not joined into the SQL. Against the INTEGER column,
        // SQLite compares numeric-looking text as a number.
        Cursor cursor = getReadableDatabase().query(YiPaiSalerDetail.TABLE_NAME, null,
                YiPaiSalerDetail.imUser_ID + " = ?", new String[]{targetId}, null, null, null);
        try {
            // Only the first match is read, and the unique column allows at most one. finally
            // closes the cursor even if building the model throws.
            return cursor.moveToFirst() ? new YiPaiSalerDetail(cursor) : null;
        } finally {
            cursor.close();
        }
    }
}
