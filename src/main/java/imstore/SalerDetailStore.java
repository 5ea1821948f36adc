package imstore;

import chat.SalerDetailDao;

import com.ralvadex.rongyun.db.model.YiPaiSalerDetail;

/** The kept sales advisers, for the chat's push notifications. */
public class SalerDetailStore {
    private static final SalerDetailStore INSTANCE = new SalerDetailStore();

    public static SalerDetailStore getInstance() {
        return INSTANCE;
    }

    public YiPaiSalerDetail getSalerDetail(String targetId) {
        return SalerDetailDao.getInstance().find(targetId);
    }
}
