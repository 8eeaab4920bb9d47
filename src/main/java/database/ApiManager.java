/*
 * Lazily builds one holder of the three DAOs, all sharing the single DatabaseHelper, so every
 * caller reaches the same local tables through getInstance. The DAOs are created once in the
 * constructor and never replaced, and each public field holds the same object its accessor
 * returns.
 */
package database;

import app.common.AppContextHolder;
import app.localstore.BrowseRecordDao;
import app.localstore.HistoryDao;
import app.localstore.MessageDao;

/**
 * 本地存储的统一入口
 */
public final class ApiManager {
    private static volatile ApiManager instance;

    public final HistoryDao historyDao;
    public final MessageDao messageDao;
    public final BrowseRecordDao browseRecordDao;

    public static ApiManager getInstance() {
        if (instance == null) {
            synchronized (ApiManager.class) {
                // The volatile field plus this second null check keep two racing threads from each
                // building a holder; the helper comes from the application held by
                // AppContextHolder.
                if (instance == null) instance = new ApiManager(DatabaseHelper.getInstance(AppContextHolder.getApplication()));
            }
        }
        return instance;
    }

    private ApiManager(DatabaseHelper helper) {
        historyDao = new HistoryDao(helper);
        messageDao = new MessageDao(helper);
        browseRecordDao = new BrowseRecordDao(helper);
    }

    public HistoryDao historyDao() {
        return historyDao;
    }

    public MessageDao messageDao() {
        return messageDao;
    }

    public BrowseRecordDao browseRecordDao() {
        return browseRecordDao;
    }
}
