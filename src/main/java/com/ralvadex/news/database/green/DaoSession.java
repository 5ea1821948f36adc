/*
 * Opened by DaoMaster's newSession methods, which pass the master's database, a scope type and the
 * master's DAO config map. Only the database goes on to AbstractDaoSession's constructor.
 */
package com.ralvadex.news.database.green;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** A session of the news offline database. */
public class DaoSession extends AbstractDaoSession {

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
    }
}
