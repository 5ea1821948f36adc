/*
 * Requests one special topic from NewsUrls.SPECIAL_TOPIC on the IO scheduler and, back on the main
 * thread, flattens its groups into a single news list for the view. Each news item gets a matching
 * entry in a second list that points at its group's bean, and each group with news gets one tag
 * whose position is the index of its first item. Answers that arrive after the view is inactive
 * are ignored, and detachView drops any request still pending.
 */
package common;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.TopicDetailModel;
import com.ralvadex.news.model.TopicGroupBean;
import com.ralvadex.news.model.TopicGroupModel;
import com.ralvadex.news.net.NewsService;
import com.ralvadex.news.net.NewsUrls;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * A special topic (NewsUrls.SPECIAL_TOPIC): its groups' news laid out one after the other, each
 * item knowing its group.
 */
public class TopicDetailPresenter implements TopicDetailContract.IPresenter {

    private final TopicDetailContract.IView view;
    private final CompositeDisposable requests = new CompositeDisposable();

    public TopicDetailPresenter(TopicDetailContract.IView view) {
        this.view = view;
    }

    @Override
    public void loadTopicDetail(String topicId) {
        requests.add(NewsService.api().getTopicDetail(NewsUrls.SPECIAL_TOPIC, NewsService.params("topicId", topicId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<TopicDetailModel>>() {
                    @Override
                    public void accept(HttpResult<TopicDetailModel> result) {
                        // Stops here so that no view call reaches a page that has gone away.
                        if (!view.isActive()) {
                            return;
                        }
                        // A null result, a failed envelope and missing data all lead to the empty
                        // state.
                        if (result == null || !result.isSuccess() || result.data == null) {
                            view.showEmpty();
                            return;
                        }
                        show(result.data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        if (view.isActive()) {
                            view.showEmpty();
                        }
                    }
                }));
    }

    private void show(TopicDetailModel model) {
        ArrayList<INewsData> list = new ArrayList<>();
        ArrayList<TopicGroupBean> itemGroups = new ArrayList<>();
        TopicGroupModel tags = new TopicGroupModel();
        tags.groupList = new ArrayList<>();
        if (model.groups != null) {
            for (TopicDetailModel.Group group : model.groups) {
                // Groups with a null or empty list are skipped, so every tag points at an item of
                // its own group.
                if (group == null || group.list == null || group.list.isEmpty()) {
                    continue;
                }
                TopicGroupBean bean = new TopicGroupBean();
                bean.groupId = group.groupId;
                bean.groupName = group.groupName;
                // Example: for groups A with 3 items, B with none and C with 2, A gets position 0,
                // B is skipped and C gets position 3; the list has 5 items and itemGroups is [A,
                // A, A, C, C].
                bean.position = list.size();
                tags.groupList.add(bean);
                for (News news : group.list) {
                    list.add(news);
                    itemGroups.add(bean);
                }
            }
        }
        // The empty state also applies when the topic exists but every group is empty, so its
        // header is not shown.
        if (list.isEmpty()) {
            view.showEmpty();
            return;
        }
        view.showData(model, list, itemGroups, tags);
    }

    @Override
    public void detachView() {
        // clear() disposes the pending requests but leaves the container usable, so
        // loadTopicDetail can run again afterwards.
        requests.clear();
    }
}
