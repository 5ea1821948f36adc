package livecore;

import com.ralvadex.libcommon.commentsystem.util.UserUtil;

/** The signed-in user as the live pages show them. */
public final class UserInfoManager {
    private static final UserInfoManager INSTANCE = new UserInfoManager();

    public static UserInfoManager getInstance() {
        return INSTANCE;
    }

    /** The avatar URL ("" when none), the size slot "{0}" filled. */
    public String getAvatar() {
        String avatar = UserUtil.getUserAvatar();
        return avatar == null ? "" : avatar.replace("{0}", "120");
    }
}
