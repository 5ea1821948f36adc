/*
 * Presenter for the car description list fragment. It requests list pages and praise actions
 * through CarDescriptionListModel, and follow and unfollow through SummarizeModel, registering
 * each disposable. It turns results back into in-place adapter updates. A row index is recovered
 * from a tag-prefixed string, and the matching item is changed and refreshed with a partial-update
 * payload instead of a full rebind.
 */
package carmodel.presenter;

import android.app.Activity;

import com.ralvadex.carmodel.adapter.multi_type_adapter.CarDescriptionListAdapter;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarDescriptionListItemBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarDescriptionListModel;
import com.ralvadex.carmodel.model.SummarizeModel;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.UserInfoUtils;
import com.ralvadex.carmodel.view.fragment.CarDescriptionListFragment;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;

public class CarDescriptionListPresenter extends BasePresenter<CarDescriptionListFragment> {
    private final CarDescriptionListModel listModel = CarDescriptionListModel.getsInstance();
    private final SummarizeModel summarizeModel = new SummarizeModel();

    public CarDescriptionListPresenter(CarDescriptionListFragment view) {
        super(view);
    }

    /**
     * Page and size go into the request params, which are sent with the caller's tag to the news
     * car list URL; the fragment receives the result.
     */
    public void loadCarList(String tag, int page, int size){
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("page", page);
        requestParams.put("size", size);
        addDisposable(
                listModel.getCarListData(
                        tag,
                        FiltrateParams.newsCarListUrl,
                        requestParams.getParams(),
                        view)
        );
    }


    /**
     * Packs the praise id as biz id, praiseStatus as biz type, a fixed client value of 3, source
     * as estimate, the current time in milliseconds and the author id. The "userId" key takes
     * UserInfoUtils.getAccountType() and "UserName" takes getUserPhone(). Both the caller's url
     * and the estimate copy URL go to the model.
     */
    public void submitPraise(String url,int praise, int praiseStatus,int source, String authorId) {
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put(ApiParams.bizIdParam, praise);
        requestParams.put(ApiParams.bizTypeParam, praiseStatus);
        requestParams.put("userId", UserInfoUtils.getAccountType());
        requestParams.put("UserName", UserInfoUtils.getUserPhone());
        requestParams.put(ApiParams.clientParam, 3);
        requestParams.put(ApiParams.estimateParam, source);
        requestParams.put(ApiParams.occurTimeCamelParam, System.currentTimeMillis());
        requestParams.put(ApiParams.authorIdParam,authorId);
        addDisposable(
                listModel.setPraiseAndTread(url,FiltrateParams.estimateSetCopyUrl,requestParams.getParams(), view )
        );
    }

    /**
     * The arguments reach the model in a different order (userId, position, activity) than this
     * method takes them.
     */
    public void concernUser(String userId, Activity activity,int position) {
        addDisposable(summarizeModel.concernUser(userId, position, activity,view));
    }

    public void unConcernUser(String userId, int position, Activity activity) {
        addDisposable(summarizeModel.unConcernUser(userId,position,activity,view));
    }

    /**
     * When tag occurs anywhere in from, the first tag.length() characters are dropped and the rest
     * is parsed as an int. Example: tag "item_" and from "item_7" give 7. With no match the result
     * is -1. A non-numeric remainder throws NumberFormatException.
     */
    public int parsePosition(String from, String tag) {
        int position = -1;
        if (from.contains(tag))
            position = Integer.valueOf(from.substring(tag.length(), from.length()));
        return position;
    }

    /**
     * Acts only on a parsed position inside the adapter's item range, and casts that item to
     * MultiTypeCarDescriptionListItemBean without checking. State 1 adds one support and marks it
     * supported. State 2 removes one and resets the status. State 3 marks every row by the same
     * author as followed. Any other state changes nothing.
     */
    public void updateItemState(int concernState, String from, String tag, MultiTypeAdapter adapter) {
        int position = parsePosition(from, tag);
        if (position != -1 && adapter != null && adapter.getItems() != null && adapter.getItems().size() > position) {
            MultiTypeCarDescriptionListItemBean itemBean = (MultiTypeCarDescriptionListItemBean) adapter.getItems().get(position);
            switch (concernState) {
                case 1:
                    //点赞成功
                    itemBean.setSupportCount(itemBean.getSupportCount()+1);
                    itemBean.setSupportStatus(1);
                    adapter.notifyItemChanged(position, CarDescriptionListAdapter.PRAISE_UPDATE);
                    break;
                case 2:
                    //取消点赞
                    itemBean.setSupportCount(itemBean.getSupportCount()-1);
                    itemBean.setSupportStatus(0);
                    adapter.notifyItemChanged(position, CarDescriptionListAdapter.PRAISE_RESET);
                    break;
                case 3:
                    //attention
                    CarCommonUserBean user = itemBean.getUser();
                    if (user != null) {
                        int uid = user.getUid();
                        // One author can own several rows, so every list item with the same user
                        // id is marked. A uid of 0 on either side never matches, so rows without a
                        // known user are not all updated together.
                        for (int i = 0; i < adapter.getItems().size(); i++) {
                            Object temp = adapter.getItems().get(i);
                            if (temp!=null&&temp instanceof MultiTypeCarDescriptionListItemBean){
                                CarCommonUserBean tempUser = ((MultiTypeCarDescriptionListItemBean) temp).getUser();
                                if (tempUser != null && tempUser.getUid() != 0 && uid != 0 && tempUser.getUid() == uid) {
                                    adapter.notifyItemChanged(i, CarDescriptionListAdapter.ATTENTION_SUCCESS);
                                    ((MultiTypeCarDescriptionListItemBean) temp).setFollowed(true);
                                }
                            }
                        }
                    }
                    adapter.getItems();
                    break;
            }
        }
    }

    /**
     * Only state 3 acts, sending an ATTENTION_CANCEL payload to the parsed row without changing
     * its bean. Unlike updateItemState, getItems() is not checked for null.
     */
    public void notifyCommentAdded(String from, int concernCreateSuccess, String tag, MultiTypeAdapter adapter) {
        int position = parsePosition(from, tag);
        if (position != -1 && adapter != null && adapter.getItems().size() > position) {
            switch (concernCreateSuccess) {
                case 3:
                    adapter.notifyItemChanged(position, CarDescriptionListAdapter.ATTENTION_CANCEL);
                    break;

            }
        }
    }
}
