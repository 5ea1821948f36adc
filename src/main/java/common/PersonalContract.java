package common;

import com.ralvadex.personalcenter.model.ChatInfo;
import com.ralvadex.personalcenter.model.MoBean;
import com.ralvadex.personalcenter.model.PersonalInfo;
import com.ralvadex.personalcenter.model.RecommendUser;

import java.util.List;

/**
 * A user's homepage and what its presenter tells it.
 */
public interface PersonalContract {

    interface View {
        boolean isActive();

        /** The header of the signed-in user's own page, to show at once next time. */
        void cacheHeaderInfo(PersonalInfo info, String id);

        /** The header; null when it could not be loaded. */
        void showPersonalInfo(PersonalInfo info);

        void reportUiTime(boolean success);

        void onLoadSuccess();

        void onRefreshComplete();

        void onLoadError();

        void showRecommendUsers(List<RecommendUser> recommendUsers);

        void onNotice(String notice);

        void onChatInfo(ChatInfo chatInfo);

        void showMoCard(MoBean moBean);

        void onUploadSuccess(String path);

        void onUploadError();
    }
}
