package com.ralvadex.msgcenter.view;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.msgcenter.model.CarModelGroupModel;

import java.util.List;

/** The car-model group chats tab, as CarModelGroupPresenter answers it (tag names the request). */
public interface GroupListView {

    boolean isViewActive();

    void onGroupsLoaded(String tag, HttpResult<List<CarModelGroupModel>> result);

    void onGroupsError(String tag);
}
