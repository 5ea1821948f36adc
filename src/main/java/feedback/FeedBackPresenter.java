/*
 * Serves four feedback pages from one class: each constructor stores one page's callback, and
 * since only the constructors assign them, the other three stay null and every answer checks for
 * null before telling a page. Requests go through a service created by RetrofitProvider with
 * SchedulerUtils' schedulers, and an answer is passed on only while its page says it is alive or
 * active. The picked pictures are kept twice, as paths in photoPaths, which is what submitFeedBack
 * uploads, and as LocalMedia entries in media; removePhoto and clearPhotos keep the two in step.
 */
package feedback;

import com.luck.picture.lib.entity.LocalMedia;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.personalcenter.model.FeedBackDetail;
import com.ralvadex.personalcenter.model.FeedBackFAQ;
import com.ralvadex.personalcenter.model.FeedBackHistory;
import com.ralvadex.personalcenter.model.PersonalCenterApi;
import com.ralvadex.personalcenter.tools.LoginHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import carmodel.presenter.RetrofitProvider;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The feedback pages' requests: the questions and answers a page at a time, the user's threads and
 * one thread, and sending feedback or a follow-up with the pictures picked for it.
 */
public class FeedBackPresenter {

    private FeedBackView.FaqView faqView;
    private FeedBackView.Callback submitView;
    private FeedBackView.HistoryCallback historyView;
    private FeedBackView.DetailCallback detailView;

    /**
     * getPhotoPaths hands out this list itself, so a caller that changes the returned list changes
     * what submitFeedBack sends.
     */
    private final ArrayList<String> photoPaths = new ArrayList<>();
    private List<LocalMedia> media = new ArrayList<>();

    public FeedBackPresenter(FeedBackView.FaqView view) {
        this.faqView = view;
    }

    public FeedBackPresenter(FeedBackView.Callback view) {
        this.submitView = view;
    }

    public FeedBackPresenter(FeedBackView.HistoryCallback view) {
        this.historyView = view;
    }

    public FeedBackPresenter(FeedBackView.DetailCallback view) {
        this.detailView = view;
    }

    private static PersonalCenterApi api() {
        return RetrofitProvider.createService(PersonalCenterApi.class);
    }

    /** The pictures handed to the page (a screenshot to report, say). */
    public void init(List<String> paths) {
        // Replaces any earlier paths, and null leaves the list empty; media is not touched.
        photoPaths.clear();
        if (paths != null) {
            photoPaths.addAll(paths);
        }
    }

    public ArrayList<String> getPhotoPaths() {
        return photoPaths;
    }

    public List<LocalMedia> getMedia() {
        return media;
    }

    public void setMedia(List<LocalMedia> media) {
        // Stores a copy, so later changes to the caller's list do not reach the presenter; null
        // becomes an empty list.
        this.media = media == null ? new ArrayList<LocalMedia>() : new ArrayList<>(media);
    }

    public void removePhoto(int position) {
        // An index outside the list is ignored, and no page is refreshed.
        if (position < 0 || position >= photoPaths.size()) {
            return;
        }
        String path = photoPaths.remove(position);
        // Every LocalMedia whose path equals the removed one is dropped, so a path picked twice
        // loses all its entries.
        for (Iterator<LocalMedia> it = media.iterator(); it.hasNext(); ) {
            if (path.equals(it.next().getPath())) {
                it.remove();
            }
        }
        if (submitView != null) {
            submitView.refreshPhotos();
        }
        if (detailView != null) {
            detailView.onPhotosChanged();
        }
    }

    public void clearPhotos() {
        photoPaths.clear();
        media.clear();
    }

    /** lastId 0 is the first page; otherwise the page after that question. */
    public void loadFaqs(int lastId) {
        api().getFaqs(lastId)
                .compose(SchedulerUtils.<HttpResult<List<FeedBackFAQ>>>applySchedulers())
                .subscribe(result -> {
                    // Answers for a page that is gone are dropped, and an error reaches the page
                    // only as showError, without its cause.
                    if (faqView != null && faqView.isAlive()) {
                        faqView.showFaqs(result.data);
                    }
                }, error -> {
                    if (faqView != null && faqView.isAlive()) {
                        faqView.showError();
                    }
                });
    }

    public void loadHistory(int offset, int pageSize) {
        api().getFeedBackHistory(LoginHelper.getUserId(), offset, pageSize)
                .compose(SchedulerUtils.<HttpResult<List<FeedBackHistory>>>applySchedulers())
                .subscribe(result -> {
                    if (historyView != null && historyView.isActive()) {
                        historyView.onHistoryLoaded(result.data);
                    }
                }, error -> {
                    if (historyView != null && historyView.isActive()) {
                        historyView.onHistoryFailed();
                    }
                });
    }

    public void loadDetail(String feedBackId) {
        api().getFeedBackDetail(LoginHelper.getUserId(), feedBackId)
                .compose(SchedulerUtils.<HttpResult<FeedBackDetail>>applySchedulers())
                .subscribe(result -> {
                    // The thread page is preferred; the submit page gets the detail only when no
                    // active thread page is set. A failure reaches neither page and is shown as a
                    // toast with the error's message.
                    if (detailView != null && detailView.isActive()) {
                        detailView.onDetailLoaded(result.data);
                    } else if (submitView != null && submitView.isAlive()) {
                        submitView.onDetailLoaded(result.data);
                    }
                }, error -> ToastUtils.show(error.getMessage()));
    }

    /** New feedback when feedBackId is null, else a follow-up to that thread; the picked pictures go with it. */
    public void submitFeedBack(String content, String contact, String feedBackId) {
        // Blank content is allowed only with at least one picture: no text and no paths shows a
        // toast and sends nothing. Text of only spaces counts as blank here, but with pictures it
        // is sent untrimmed.
        if ((content == null || content.trim().isEmpty()) && photoPaths.isEmpty()) {
            ToastUtils.show("请输入反馈内容");
            return;
        }
        if (submitView != null) {
            submitView.showLoading();
        }
        if (detailView != null) {
            detailView.onSubmitStart();
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        // userId and content are always sent, with null content as an empty string; contact and id
        // are sent only when not null, so an empty contact is still sent.
        parts.add(MultipartBody.Part.createFormData("userId", String.valueOf(LoginHelper.getUserId())));
        parts.add(MultipartBody.Part.createFormData("content", content == null ? "" : content));
        if (contact != null) {
            parts.add(MultipartBody.Part.createFormData("contact", contact));
        }
        if (feedBackId != null) {
            parts.add(MultipartBody.Part.createFormData("id", feedBackId));
        }
        // Paths that do not name an existing file are skipped without notice; every file goes
        // under the repeated part name images and is labelled image/jpeg whatever its real type.
        for (String path : photoPaths) {
            File file = new File(path);
            if (file.isFile()) {
                parts.add(MultipartBody.Part.createFormData("images", file.getName(),
                        RequestBody.create(MediaType.parse("image/jpeg"), file)));
            }
        }
        api().submitFeedBack(parts)
                .compose(SchedulerUtils.<HttpResult<FeedBackHistory>>applySchedulers())
                .subscribe(result -> {
                    // Both the submit page and the thread page are checked, but only the one
                    // passed to the constructor can be non-null.
                    if (submitView != null && submitView.isAlive()) {
                        submitView.onSubmitSuccess(result);
                    }
                    if (detailView != null && detailView.isActive()) {
                        detailView.onSubmitSuccess(result);
                    }
                }, error -> {
                    if (submitView != null && submitView.isAlive()) {
                        submitView.onSubmitFailed();
                    }
                    if (detailView != null && detailView.isActive()) {
                        detailView.onSubmitFailed();
                    }
                });
    }
}
