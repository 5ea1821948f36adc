package com.ralvadex.interaction.dao.db;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the interaction database (kept questions, answers and reviews): its schema version,
 * the tables' creation and the sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        QuestionInfoDao.createTable(db, ifNotExists);
        AnswerInfoDao.createTable(db, ifNotExists);
        EvaluationInfoDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        QuestionInfoDao.dropTable(db, ifExists);
        AnswerInfoDao.dropTable(db, ifExists);
        EvaluationInfoDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(QuestionInfoDao.class);
        registerDaoClass(AnswerInfoDao.class);
        registerDaoClass(EvaluationInfoDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Opens the database file; a file without the tables gets them, one of an older schema has
     * them dropped and made again (the tables only keep copies of server data).
     */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, true);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
