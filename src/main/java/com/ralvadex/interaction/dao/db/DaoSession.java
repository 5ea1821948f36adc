/*
 * Gives one session over the interaction database. The constructor clones each of the three table
 * configs from the master's map, gives each clone an identity scope of the requested type, builds
 * the DAOs on those clones and registers each DAO against its entity class. Sessions share the
 * database but each keeps its own cached entities.
 */
package com.ralvadex.interaction.dao.db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

import common.QuestionInfo2;
import persistence.EvaluationInfo;
import shared.AnswerInfo2;

/**
 * Session of the interaction database with its three DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session clones of the master's configs; their identity scopes hold this session's cached
     * entities.
     */
    private final DaoConfig questionInfoDaoConfig;
    private final DaoConfig answerInfoDaoConfig;
    private final DaoConfig evaluationInfoDaoConfig;

    private final QuestionInfoDao questionInfoDao;
    private final AnswerInfoDao answerInfoDao;
    private final EvaluationInfoDao evaluationInfoDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning before initIdentityScope puts the scope on this session's copy rather than on
        // the config in the master's shared map.
        questionInfoDaoConfig = daoConfigMap.get(QuestionInfoDao.class).clone();
        questionInfoDaoConfig.initIdentityScope(type);
        answerInfoDaoConfig = daoConfigMap.get(AnswerInfoDao.class).clone();
        answerInfoDaoConfig.initIdentityScope(type);
        evaluationInfoDaoConfig = daoConfigMap.get(EvaluationInfoDao.class).clone();
        evaluationInfoDaoConfig.initIdentityScope(type);

        // The DAOs are built only after their configs are scoped, since each DAO is handed its
        // config here.
        questionInfoDao = new QuestionInfoDao(questionInfoDaoConfig, this);
        answerInfoDao = new AnswerInfoDao(answerInfoDaoConfig, this);
        evaluationInfoDao = new EvaluationInfoDao(evaluationInfoDaoConfig, this);

        // Lets the session's generic entity calls find the DAO for QuestionInfo2, AnswerInfo2 and
        // EvaluationInfo objects.
        registerDao(QuestionInfo2.class, questionInfoDao);
        registerDao(AnswerInfo2.class, answerInfoDao);
        registerDao(EvaluationInfo.class, evaluationInfoDao);
    }

    /**
     * Empties all three identity caches, so later loads read rows again instead of returning
     * cached objects.
     */
    public void clear() {
        questionInfoDaoConfig.clearIdentityScope();
        answerInfoDaoConfig.clearIdentityScope();
        evaluationInfoDaoConfig.clearIdentityScope();
    }

    public QuestionInfoDao getQuestionInfoDao() {
        return questionInfoDao;
    }

    public AnswerInfoDao getAnswerInfoDao() {
        return answerInfoDao;
    }

    public EvaluationInfoDao getEvaluationInfoDao() {
        return evaluationInfoDao;
    }
}
