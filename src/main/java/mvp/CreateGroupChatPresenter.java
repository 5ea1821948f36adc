/*
 * Creates a car group chat and uploads a group logo through MsgApi, with each request held by
 * AiPresenterBase's addDisposable. createGroup checks the name, joins the member ids into one
 * comma-separated string, shows a loading state and sends the request. uploadAvatar posts the
 * picked file as a multipart part. Both report back only to an active view, and an error reports
 * null data with the throwable's message.
 */
package mvp;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.msgcenter.R;
import com.ralvadex.msgcenter.model.CreateGroupChatModel;
import com.ralvadex.msgcenter.model.MsgApi;

import java.io.File;

import carmodel.presenter.RetrofitProvider;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Creates a car group chat from a name, a notice, a logo and its first members, and uploads the
 * logo picked for it.
 */
public class CreateGroupChatPresenter extends AiPresenterBase<CreateGroupChatContract.View> {

    public CreateGroupChatPresenter(CreateGroupChatContract.View view) {
        super(view);
    }

    public void createGroup(int[] userIds, String title, String groupLogo, String notice) {
        // A null or blank name stops here with a toast, and no request is sent.
        if (title == null || title.trim().isEmpty()) {
            view.showToast(R.string.msg_group_name_empty);
            return;
        }
        // For example, ids {12, 7, 30} become "12,7,30"; an empty array gives "".
        StringBuilder ids = new StringBuilder();
        for (int id : userIds) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(id);
        }
        view.showLoading(R.string.msg_group_creating);
        addDisposable(RetrofitProvider.createService(MsgApi.class)
                .createGroup(ids.toString(), title.trim(), groupLogo == null ? "" : groupLogo, notice == null ? "" : notice)
                .compose(SchedulerUtils.<HttpResult<CreateGroupChatModel>>applySchedulers())
                .subscribe(result -> {
                    if (view != null && view.isViewActive()) {
                        // result.data and result.message are passed as received, so a server
                        // refusal reaches the view as null data with the server's message.
                        view.onGroupCreated(result.data, result.message);
                    }
                }, error -> {
                    if (view != null && view.isViewActive()) {
                        view.onGroupCreated(null, error.getMessage());
                    }
                }));
    }

    public void uploadAvatar(String path) {
        File file = new File(path);
        // The file is sent in the form field "file" under its own file name, with type image/jpeg
        // whatever the picture's actual format.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), file));
        view.showLoading(R.string.msg_group_logo_uploading);
        addDisposable(RetrofitProvider.createService(MsgApi.class)
                .uploadLogo(part)
                .compose(SchedulerUtils.<HttpResult<String>>applySchedulers())
                .subscribe(result -> {
                    if (view != null && view.isViewActive()) {
                        view.onAvatarUploaded(result.data, result.message);
                    }
                }, error -> {
                    if (view != null && view.isViewActive()) {
                        // A failed upload reports a null URL with the throwable's message.
                        view.onAvatarUploaded(null, error.getMessage());
                    }
                }));
    }
}
