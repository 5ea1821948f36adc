package com.ralvadex.personalcenter.finals;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.R;

/**
 * The content tabs of a user's homepage: the id a link names ("tab" parameter) and the tab's title.
 */
public enum TabIndex {
    ALL("all", R.string.personcenter_personal_all),
    PRAISE("praise", R.string.personcenter_personal_parise),
    QUESTION("question", R.string.personcenter_personal_question),
    SHORT_VIDEO("shortvideo", R.string.personcenter_personal_shortvideo);

    private final String id;
    private final int nameRes;

    TabIndex(String id, int nameRes) {
        this.id = id;
        this.nameRes = nameRes;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return ResourceUtils.getString(nameRes);
    }
}
