/*
 * Drives the car description detail screen. It requests the description and comments through
 * CarDescriptionListModel and CarCommentModel and flattens the loaded data into the single Items
 * list exposed by getItems. It keeps that list in step after likes, new comments and extra comment
 * pages. showAllInfo must run first, because it builds the rows and stores the description, the
 * comment data and the combined box that incrementCommentCount, updateVote and prependComment
 * later read. Network actions build a RequestParams2 form and register the model's returned
 * disposable through addDisposable, and results come back through the view to the callback methods
 * here.
 */
package carmodel.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.ralvadex.carmodel.bean.CarDescriptionDetailResponseBean;
import com.ralvadex.carmodel.bean.CarModelCommentDataResponseBean;
import com.ralvadex.carmodel.bean.CarModelDescriptionAllInfoBean;
import com.ralvadex.carmodel.bean.common.CarModelCommentSubmitResponseBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonCommentBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonStyleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarAppraiseCommentDetailBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarAppraiseCommentTitleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarDescriptionDetailStyleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarListDetailCarFeatureItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarListDetailItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarModelCommentEmptyBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCommonTitleTextBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarCommentModel;
import com.ralvadex.carmodel.model.CarDescriptionListModel;
import com.ralvadex.carmodel.model.SummarizeModel;
import com.ralvadex.carmodel.utils.DateUtils;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.UserInfoUtils;
import com.ralvadex.carmodel.view.fragment.CarDescriptionListDetailFragment;
import com.ralvadex.carmodel.widget.multitype.Items;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:车型详情Presenter
 */

public class DescriptionDetailPresenter extends BasePresenter<CarDescriptionListDetailFragment> {
    /**
     * Constant that reportCommentBean passes in the commentId slot of reportComment.
     */
    public final String S_TAG_REPORT_COMMENT = "S_TAG_REPORT_COMMENT";
    /**
     * Starts empty and is returned as-is by getCommentList. Case 6 of onCommentActionResult
     * searches it by id for a locally created comment.
     */
    private List<CarModelCommonCommentBean> commentList;
    private Items items;
    /**
     * Next comment page expected. It starts at 1 and becomes 2 once the first fill shows any
     * latest comments. It then advances by one each time onCommentsLoaded accepts a page.
     */
    public int pageIndex = 1;
    /**
     * All three are set by showAllInfo. allInfo holds the same description and comment objects, so
     * changes made through descriptionDetail or commentData appear when the rows are rebuilt from
     * allInfo.
     */
    private CarDescriptionDetailResponseBean descriptionDetail;
    private CarModelCommentDataResponseBean commentData;
    private CarModelDescriptionAllInfoBean allInfo;

    private final CarDescriptionListModel listModel;
    private final CarCommentModel commentModel;
    private final SummarizeModel summarizeModel;

    public DescriptionDetailPresenter(CarDescriptionListDetailFragment view) {
        super(view);
        commentList = new ArrayList<>();
        items = new Items();
        listModel = CarDescriptionListModel.getsInstance();
        commentModel = CarCommentModel.getsInstance();
        summarizeModel = new SummarizeModel();
    }


    /**
     * 获取描述列表详情
     */
    public void loadAllData(String descriptionId, String eids) {
        // Unlike the comment calls, getAllData's result is not registered through addDisposable;
        // the model delivers the data to the view.
        listModel.getAllData(descriptionId,eids, view);
    }

    /**
     * 获取评论列表
     * @param commentTypeId
     * @param objectId
     * @param productId
     * @param pageIndex
     */
    public void loadComments(String commentTypeId, int objectId, int productId, int pageIndex) {
        // The pageIndex parameter shadows the field, so the request uses the caller's value, not
        // the presenter's cursor. The page size is fixed at 20.
        RequestParams2 params2 = new RequestParams2();
        params2.put("objectId", objectId);
        params2.put(ApiParams.productIdCamelParam, productId);
        params2.put("pageIndex", pageIndex);
        params2.put("pageSize", 20);
        addDisposable(commentModel.getCommentData(commentTypeId, params2.getParams(), this.view));
    }

    public void showAllInfo(CarModelDescriptionAllInfoBean box){
        // Rows are built from box itself, so building before the setters works. The setters matter
        // for later calls such as incrementCommentCount and prependComment, which read the stored
        // values.
        fillDescriptionItems(box);
        setAllInfo(box);
        setDescriptionDetail(box.descriptionDetailResponseBean);
        setCommentData(box.commentDataResponseBean);
    }

    /**
     * This clears every list item, comments included, and refills the description rows and the
     * comment rows from the given box.
     */
    private void fillDescriptionItems(CarModelDescriptionAllInfoBean box) {
        getItems().clear();
        addDescriptionItems(box.descriptionDetailResponseBean);
        addCommentItems(box.commentDataResponseBean);
    }

    private void addDescriptionItems(CarDescriptionDetailResponseBean descriptionDetail) {
        MultiTypeCarListDetailItemBean headerBean = new MultiTypeCarListDetailItemBean();
        headerBean.descriptionDetailResponseBean = descriptionDetail;
        getItems().add(headerBean);

        // descriptionDetail and its content must be non-null; only the list may be null or empty,
        // which leaves just the header row. Each entry yields a remark row and then a car-info
        // row, so 3 entries give 1 + 3×2 = 7 rows.
        List<CarDescriptionDetailResponseBean.ContentBean.ListBean> list = descriptionDetail.getContent().getList();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                CarDescriptionDetailResponseBean.ContentBean.ListBean bean = list.get(i);
                MultiTypeCarListDetailCarFeatureItemBean featureItemBean = new MultiTypeCarListDetailCarFeatureItemBean();
                MultiTypeCarDescriptionDetailStyleBean styleBean = new MultiTypeCarDescriptionDetailStyleBean();
                String remark = bean.getRemark();
                CarModelCommonStyleBean carInfo = bean.getCarInfo();

                featureItemBean.remark = remark;
                styleBean.carInfo = carInfo;

                getItems().add(featureItemBean);
                getItems().add(styleBean);
            }
        }
    }

    private void addCommentItems(CarModelCommentDataResponseBean commentData) {
        // A missing comment response yields a single empty-placeholder row and nothing else.
        if (commentData == null) {
            MultiTypeCarModelCommentEmptyBean emptyBean = new MultiTypeCarModelCommentEmptyBean();
            getItems().add(emptyBean);
        } else {
            // Hot comments, when present, get a title row followed by one row per comment, in list
            // order.
            if (commentData.getHotList() != null && commentData.getHotList().size() > 0) {
                List<CarModelCommonCommentBean> hotCommentlist = commentData.getHotList();
                MultiTypeCommonTitleTextBean hotCommentTitleTextBean = new MultiTypeCommonTitleTextBean();
                hotCommentTitleTextBean.title = "热门评论";
                getItems().add(hotCommentTitleTextBean);
                for (int i = 0; i < hotCommentlist.size(); i++) {
                    MultiTypeCarAppraiseCommentDetailBean commentDetailBean = new MultiTypeCarAppraiseCommentDetailBean();
                    commentDetailBean.carModelCommonCommentBean = hotCommentlist.get(i);
                    getItems().add(commentDetailBean);
                }
            }
            if (commentData.getList() != null && commentData.getList().size() > 0) {
                List<CarModelCommonCommentBean> newCommentlist = commentData.getList();
                // Only the first fill moves the cursor from 1 to 2, matching the first page
                // already shown. Later rebuilds, such as the one from prependComment, leave a
                // larger pageIndex unchanged.
                if (pageIndex <= 1) {
                    pageIndex = pageIndex + 1;
                }
                MultiTypeCommonTitleTextBean newCommentTitleTextBean = new MultiTypeCommonTitleTextBean();
                newCommentTitleTextBean.title = "最新评论";
                getItems().add(newCommentTitleTextBean);
                for (int i = 0; i < newCommentlist.size(); i++) {
                    MultiTypeCarAppraiseCommentDetailBean commentDetailBean = new MultiTypeCarAppraiseCommentDetailBean();
                    commentDetailBean.carModelCommonCommentBean = newCommentlist.get(i);
                    getItems().add(commentDetailBean);
                }
            } else {
                // With no latest comments, a placeholder follows any hot rows. For example, 2 hot
                // and 0 latest give a title, 2 comment rows and the placeholder.
                MultiTypeCarModelCommentEmptyBean emptyBean = new MultiTypeCarModelCommentEmptyBean();
                getItems().add(emptyBean);
            }
        }
    }

    /**
     * 关注用户
     *
     * @param memberId
     * @param context
     * @param isConcern
     */
    public void followUser(String memberId, Activity context, int isConcern) {
        addDisposable(summarizeModel.concernUser(memberId, isConcern, context, this.view));
    }

    /**
     * 获取查询字符串后的值
     *
     * @param path
     * @param query
     * @return
     */
    public String substringAfter(String path, String query) {
        String value;
        // The test is contains, but the cut is by length from the start. The result is the tail
        // after query only when path begins with query: path "tag12" with query "tag" gives "12".
        if (path.contains(query)) {
            value = path.substring(query.length(), path.length());
        } else {
            value = "";
        }

        return value;
    }

    /**
     * 举报评论
     *
     * @param commentId
     * @param reportType
     * @param content
     * @param uuid
     * @param userId
     * @param reportZixun
     */
    public void reportComment(String commentId, int reportType, String content, String uuid, String userId, String reportZixun) {
        RequestParams2 params = new RequestParams2();
        params.put("userId", userId);
        params.put(ApiParams.reportTypeParam, reportType);
        // Content longer than 50 characters is cut to its first 50; shorter content is sent
        // unchanged.
        if (content.length() > 50) {
            params.put("content", content.substring(0, 50));
        } else {
            params.put("content", content);
        }
        params.put("platform", 3);
        params.put(ApiParams.reportSourceParam, 10);
        params.put("guid", uuid);
        // The reporter id is filled from UserInfoUtils.getAccountType(), the same value
        // submitComment sends as userId.
        params.put(ApiParams.reporterIdParam, UserInfoUtils.getAccountType());
        params.put("category", reportZixun);

        addDisposable(commentModel.reportCommentData(commentId, params.getParams(), this.view));
    }

    /**
     * 添加评论
     *
     * @param commentId
     * @param uuId
     * @param title
     * @param parentId
     * @param content
     */
    public void submitComment(String commentId, String uuId, String title, String parentId, String content) {
        RequestParams2 params = new RequestParams2();
        // Product id, client and source are fixed values (1, 3 and 16). createTime is stamped from
        // DateUtils.currentDateTime() at call time.
        params.put(ApiParams.productIdCamelParam, 1);
        params.put("objectId", uuId);
        params.put("title", title);
        params.put(ApiParams.createTimeParam, DateUtils.currentDateTime());
        params.put(ApiParams.parentIdCamelParam, parentId);
        params.put("userId", UserInfoUtils.getAccountType());
        params.put("UserName", UserInfoUtils.getUserPhone());
        params.put("content", content);
        params.put(ApiParams.clientParam, 3);
        params.put("source", 16);
        addDisposable(commentModel.submitCommentData(commentId, params.getParams(), this.view));
    }

    /**
     * 点赞
     *
     * @param commentId
     * @param uuId
     */
    public void praiseComment(String commentId, String uuId) {
        RequestParams2 params2 = new RequestParams2();
        params2.put("uuid", uuId);
        addDisposable(commentModel.praiseCommentData(commentId, params2.getParams(), this.view));
    }

    /**
     * 报告点赞、取消点赞
     */
    public void submitVote(String reviewId, int bizId, int bizType, int estimate, String authorId) {
        // Reuses DescriptionListPresenter.voteParams, so both screens send the same vote form to
        // ApiUrls.estimateSetCopyUrl.
        addDisposable(listModel.setPraiseAndTread(reviewId, ApiUrls.estimateSetCopyUrl, DescriptionListPresenter.voteParams(bizId, bizType, estimate, authorId), this.view));
    }

    /**
     * 评论点赞、评论后操作回调
     *
     * @param requestCode
     * @param tag
     * @param tagQuestion
     * @param adapter
     * @param result
     */
    public void onCommentActionResult(int requestCode, String tag, String tagQuestion, MultiTypeAdapter adapter, Object result) {
        // The part of the tag after tagQuestion carries the context: a list position for likes, or
        // a temporary comment id for submissions. An empty remainder or a null adapter makes the
        // call do nothing.
        String str = substringAfter(tag, tagQuestion);
        if (!TextUtils.isEmpty(str) && adapter != null) {
            switch (requestCode) {
                // 点赞结果：str 为列表位置
                case 3:
                    // Integer.valueOf throws NumberFormatException if the remainder is not
                    // numeric.
                    Integer pos = Integer.valueOf(str);
                    // Out-of-range positions and rows that are not comment rows are ignored. A
                    // matching row is marked agreed and its like count is raised by one (7 becomes
                    // 8), and then only that row is redrawn.
                    if (adapter.getItems().size() > pos) {
                        Object item = adapter.getItems().get(pos);
                        if (item instanceof MultiTypeCarAppraiseCommentDetailBean) {
                            ((MultiTypeCarAppraiseCommentDetailBean) item).carModelCommonCommentBean.setIsAgreed(true);
                            int likeCount = ((MultiTypeCarAppraiseCommentDetailBean) item).carModelCommonCommentBean.getLikeCount() + 1;
                            ((MultiTypeCarAppraiseCommentDetailBean) item).carModelCommonCommentBean.setLikeCount(likeCount);
                            adapter.notifyItemChanged(pos);
                        }
                    }
                    break;
                // 发表评论结果：str 为评论id
                case 6:
                    List<CarModelCommonCommentBean> mCommentList = getCommentList();
                    // Only a comment already in commentList whose id matches the remainder,
                    // ignoring case, is updated. The loop stops at the first match.
                    for (int i = 0; i < mCommentList.size(); i++) {
                        CarModelCommonCommentBean commentBean = mCommentList.get(i);
                        if (str.equalsIgnoreCase(commentBean.getId())) {
                            // result must be a CarModelCommentSubmitResponseBean here. Its
                            // server-assigned id and uuid replace the local ones before the
                            // comment is shown.
                            CarModelCommentSubmitResponseBean responseBean = (CarModelCommentSubmitResponseBean) result;
                            commentBean.setId(responseBean.getId());
                            commentBean.setUuid(responseBean.getUuid());
                            prependComment(commentBean);
                            // A full refresh is needed because prependComment rebuilds every row,
                            // which shifts positions.
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 将新增评论添加到评论列表第一个
     *
     * @param commentBean
     */
    private void prependComment(CarModelCommonCommentBean commentBean) {
        // The count and the comment list change before the rebuild, so the new rows reflect both.
        // If commentData is null, the comment is not stored and the rebuilt rows still show the
        // placeholder.
        incrementCommentCount();
        if (getCommentData() != null) {
            if (getCommentData().list != null) {
                getCommentData().list.add(0, commentBean);
            } else {
                List<CarModelCommonCommentBean> list = new ArrayList<>();
                list.add(0, commentBean);
                getCommentData().list = list;
            }
        }
        // The rebuild reads getAllInfo(), whose comment response is the object just modified, so
        // the new comment appears first under the latest comments. allInfo must already be set.
        fillDescriptionItems(getAllInfo());
    }

    /**
     * 评论数+1
     */
    private void incrementCommentCount() {
        // Reads the detail stored by showAllInfo. A missing dynamic-data block leaves the count
        // unchanged.
        CarDescriptionDetailResponseBean.DynamicData dynamicData = getDescriptionDetail().getDynamicData();
        if (dynamicData != null) {
            dynamicData.setComments(dynamicData.getComments() + 1);
        }
    }

    /**
     * 显示举报询问对话框
     */
    public void showReportDialog(Context context, MultiTypeCarAppraiseCommentDetailBean detailCommentBean) {
        CarModelCommonCommentBean carModelCommonCommentBean = detailCommentBean.carModelCommonCommentBean;
        // The five buttons map, in order, to report types 1 to 5. Each reports the comment
        // captured here and then dismisses the dialog. context is cast to Activity, so a
        // non-Activity context throws ClassCastException.
        DialogFactory.newBottomDialogBuilder()
                .addButtons(new DialogButton() {
                    @Override
                    public String text() {
                        return "非法广告";
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                reportCommentBean(carModelCommonCommentBean, 1);
                                dialog.dismiss();
                            }
                        };
                    }
                }, new DialogButton() {
                    @Override
                    public String text() {
                        return "内容低俗";
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                reportCommentBean(carModelCommonCommentBean, 2);
                                dialog.dismiss();
                            }
                        };
                    }
                }, new DialogButton() {
                    @Override
                    public String text() {
                        return "血腥暴力";
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                reportCommentBean(carModelCommonCommentBean, 3);
                                dialog.dismiss();
                            }
                        };
                    }
                }, new DialogButton() {
                    @Override
                    public String text() {
                        return "其他问题";
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                reportCommentBean(carModelCommonCommentBean, 4);
                                dialog.dismiss();
                            }
                        };
                    }
                }, new DialogButton() {
                    @Override
                    public String text() {
                        return "反动言论";
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                reportCommentBean(carModelCommonCommentBean, 5);
                                dialog.dismiss();
                            }
                        };
                    }
                })
                .create((Activity) context).show();
    }

    /**
     * 举报评论
     */
    private void reportCommentBean(CarModelCommonCommentBean detailCommentBean, int reportTpye) {
        // The comment's idCode is sent as guid, and its userId becomes a string by concatenation.
        // The category text is fixed.
        reportComment(S_TAG_REPORT_COMMENT, reportTpye, detailCommentBean.getContent(), detailCommentBean.getIdCode(), detailCommentBean.getUserId() + "", "新闻-评论");
    }

    /**
     * 更新本地点赞数量
     */
    public void updateVote(boolean agree) {
        // Agreeing sets voteUp and adds one to ups; otherwise voteUp is cleared and one is
        // subtracted, so 10 becomes 11 or 9. Nothing is sent here; submitVote does that.
        CarDescriptionDetailResponseBean.DynamicData dynamicData = getDescriptionDetail().getDynamicData();
        if (dynamicData != null) {
            int ups = dynamicData.getUps();
            if (agree) {
                dynamicData.setVoteUp(true);
                ups = ups + 1;
            } else {
                dynamicData.setVoteUp(false);
                ups = ups - 1;
            }
            dynamicData.setUps(ups);
        }
    }

    /**
     * 举报成功
     */
    public void onReportSuccess(Object result) {
        // The result object is not inspected; only a fixed toast is shown.
        ToastUtils.show("举报成功");
    }

    /**
     * 获取评论标题下标 -1表示没有
     */
    public int getCommentTitlePosition() {
        // Scans from the top and returns the index of the first
        // MultiTypeCarAppraiseCommentTitleBean row. It returns -1 when there is none or the list
        // is empty.
        if (getItems().size() > 0) {
            for (int i = 0; i < getItems().size(); i++) {
                if (getItems().get(i) instanceof MultiTypeCarAppraiseCommentTitleBean) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 加载更多评论回调
     *
     * @param result
     * @param commentsAdapter
     */
    public void onCommentsLoaded(Object result, MultiTypeAdapter commentsAdapter) {
        CarModelCommentDataResponseBean cmntResponseBean = (CarModelCommentDataResponseBean) result;
        // A page is accepted only if its number equals pageIndex. With pageIndex 2, a page-2
        // response is appended and pageIndex becomes 3, so a repeated page-2 response is then
        // ignored.
        if (cmntResponseBean.page == pageIndex) {
            if (cmntResponseBean != null && cmntResponseBean.list != null && cmntResponseBean.list.size() > 0) {
                List<Object> newList = new ArrayList<>();
                for (int i = 0; i < cmntResponseBean.list.size(); i++) {
                    MultiTypeCarAppraiseCommentDetailBean detailCommentBean = new MultiTypeCarAppraiseCommentDetailBean();
                    detailCommentBean.setCarModelCommonCommentBean(cmntResponseBean.list.get(i));
                    newList.add(detailCommentBean);
                }
                pageIndex = pageIndex + 1;
                // New comment rows go at the end of Items, after everything the first fill added,
                // with no title row of their own.
                getItems().addAll(newList);
                commentsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns the live list, not a copy, so entries callers add are what case 6 of
     * onCommentActionResult searches.
     */
    public List<CarModelCommonCommentBean> getCommentList() {
        return commentList;
    }

    public Items getItems() {
        return items;
    }

    public CarDescriptionDetailResponseBean getDescriptionDetail() {
        return descriptionDetail;
    }

    public void setDescriptionDetail(CarDescriptionDetailResponseBean descriptionDetail) {
        this.descriptionDetail = descriptionDetail;
    }

    public CarModelCommentDataResponseBean getCommentData() {
        return commentData;
    }

    public void setCommentData(CarModelCommentDataResponseBean commentData) {
        this.commentData = commentData;
    }

    public CarModelDescriptionAllInfoBean getAllInfo() {
        return allInfo;
    }

    public void setAllInfo(CarModelDescriptionAllInfoBean allInfo) {
        this.allInfo = allInfo;
    }
}
