/*
 * Models a vote card: its options, the total count, whether the vote has ended and what the
 * current user may see or do. refresh derives the private flag and result visibility from status,
 * isVote and the author id, while refreshData and refreshDataByNews derive tpState from status,
 * the author id and checkOptionOrder. doToupiao and revrseTouPiao change counts locally right
 * away. Every path that changes votes or state ends in calculatorRateAndMost, which recomputes
 * each option's rate and which options hold the most votes.
 */
package com.ralvadex.news.model.cardmodel;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.newstruct.ListItem;
import com.ralvadex.news.untils.UserManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TouPiaoDetail implements ListItem, Serializable {

    public int id;
    public List<TouPiaoItem> voteOptions;
    public int selectMax = 1; // >1多选，1单选
    public boolean isVote;//是否已经投过票

    /**
     * Read from resources when the object is built; updateColor reads the same two colors again.
     */
    public int deepColor = ResourceUtils.getColor(R.color.news_color_85B3FF);
    public int lightColor = ResourceUtils.getColor(R.color.news_color_EBF3FF);

    @Deprecated
    public int checkOptionOrder = 0; //所投选项的排序
    public int status; //投票状态，1未结束，0结束
    public int allCount = 0;//所有人投票总数
    public boolean setToYI_TOU = false; //乐观投票
    private int  flag;//0初始值，-1投票已结束，-3投过票了，-4未投票
    private boolean isMy;//当前用户是否是作者
    public int extraTopicID;
    public int extraUserID;


    /**
     * Neither flag nor tpState is set here; call refresh or refreshData before reading them.
     */
    public TouPiaoDetail(int id, List<TouPiaoItem> voteOptions, int allCount, int status, int selectMax, boolean isVote) {
        this.id = id;
        this.voteOptions = voteOptions;
        this.allCount = allCount;
        this.status = status;
        this.selectMax = selectMax;
        this.isVote = isVote;
    }

    public TouPiaoDetail(List<TouPiaoItem> voteOptions, int allCount, int checkOptionOrder, int status) {
        this.voteOptions = voteOptions;
        this.allCount = allCount;
        this.checkOptionOrder = checkOptionOrder;
        this.status = status;
    }

    public TouPiaoDetail() {
    }

    /**
     * 刷新投票选项
     */
    public void refresh(int authorUserId) {
        isMy = UserManager.getInstance().getUserId() == authorUserId;
        // An ended vote wins over the voted check: status 0 gives -1 even when isVote is true.
        if (status == 0){
            flag = -1;
        }else {
            flag = isVote? -3:-4;
        }
        // Options keep their earlier values when results are hidden, which happens only for a
        // non-author who has not voted.
        if (!isShowResult()){
            return;
        }
        int voteCountSize = voteOptions.size();
        for (int i = 0; i < voteCountSize; i++) {
            TouPiaoItem option = voteOptions.get(i);
            option.refresh(allCount);
        }
    }

    /**
     * 是否显示为单选
     */
    public boolean isSingleChoose(){
        return selectMax == 1;
    }



    /**
     * Before refresh runs the flag is 0, so results count as shown.
     */
    public boolean isShowResult() {
        return flag != -4 || (isMy);//未投票时只有作者显示结果
    }

    /**
     * 投票状态标记
     */
    public int getFlag() {
        return flag;
    }

    public boolean isEnd() {
        return status == 0;
    }

    public TPState tpState;

    /**
     * 更新投票选项颜色
     */
    public void updateColor() {
        deepColor = ResourceUtils.getColor(R.color.news_color_85B3FF);
        lightColor = ResourceUtils.getColor(R.color.news_color_EBF3FF);
    }

    /**
     * 刷新投票，先判断是否投票结束，再通过authorId判断是否是自己发的投票，最后判断是否投票
     */
    public void refreshData(int toupiaoConditionId, int authorUserId) {
        // checkOptionOrder is 1-based: 2 marks voteOptions[1], and 0 means no vote.
        if (checkOptionOrder > 0) {
            voteOptions.get(checkOptionOrder - 1).setIsMy(true);
        }
        calculatorRateAndMost();
        // The order decides the state: ended beats author, and author beats having voted.
        if (status == 0) {
            tpState = TPState.JIE_SU;
        } else {
            if (UserManager.getInstance().getUserId() == authorUserId) {
                tpState = TPState.MY_SELF;
            } else {
                if (checkOptionOrder > 0) {
                    tpState = TPState.YI_TOU;
                } else {
                    tpState = TPState.WEI_TOU;
                }
            }
        }
    }


    public void refreshDataByNews() {
        calculatorRateAndMost();

        if (status == 0) {
            tpState = TPState.JIE_SU;
        } else {
            if (checkOptionOrder > 0) {
                tpState = TPState.YI_TOU;
            } else {
                tpState = TPState.WEI_TOU;
            }
        }
    }

    /**
     * Builds sample data of four options summing to the 600 total; refreshData marks the 200-vote
     * option as the only most and yields WEI_TOU, unless the current user id is 88, which gives
     * MY_SELF.
     */
    public static TouPiaoDetail getTemp() {
        TouPiaoDetail touPiaoDetail = new TouPiaoDetail();
        touPiaoDetail.status = 1;
        touPiaoDetail.checkOptionOrder = 0;
        touPiaoDetail.allCount = 600;

        List<TouPiaoItem> items = new ArrayList<TouPiaoItem>();
        items.add(new TouPiaoItem("投票1", 145));
        items.add(new TouPiaoItem("投票2", 85));
        items.add(new TouPiaoItem("投票3", 170));
        items.add(new TouPiaoItem("投票5", 200));
        touPiaoDetail.voteOptions = items;
        touPiaoDetail.refreshData(33, 88);
        return touPiaoDetail;
    }

    public void doToupiao(TouPiaoItem option) {
        option.voteCount++;
        allCount++;
        option.setIsMy(true);
        // indexOf is -1 for an option not in the list, which leaves checkOptionOrder at 0.
        checkOptionOrder = voteOptions.indexOf(option) + 1;
        tpState = TPState.YI_TOU;
        setToYI_TOU = true;
        calculatorRateAndMost();
    }

    /**
     * Undoes doToupiao for the given option and resets the chosen order to 0.
     */
    public void revrseTouPiao(TouPiaoItem optiongetCheckOption) {
        optiongetCheckOption.voteCount--;
        optiongetCheckOption.setIsMy(false);
        allCount--;
        checkOptionOrder = 0;
        tpState = TPState.WEI_TOU;
        setToYI_TOU = false;
        calculatorRateAndMost();
    }

    /**
     * Rates are computed against allCount, not against the sum of the option counts.
     */
    public void calculatorRateAndMost() {
        if (voteOptions == null ||voteOptions.isEmpty()) {
            return;
        }

        //总票数为0时，不标记票数最多的选项
        if (allCount == 0 ) {
            for (int i = 0, count = voteOptions.size(); i < count; i++) {
                voteOptions.get(i).setIsMost(false);
                voteOptions.get(i).calculatorRate(allCount);
            }
            return;
        }
        List<Integer> mostSelect = new ArrayList<Integer>();
        // max starts at 0 and ties are kept: counts 3, 5, 5 give [0], then [1], then [1, 2], so
        // both 5-vote options are marked; if every count is 0 while allCount is not, every option
        // ties at 0 and all are marked.
        int max = 0;
        for (int i = 0, count = voteOptions.size(); i < count; i++) {
            int voteCount = voteOptions.get(i).voteCount;
            if (voteCount > max) {
                mostSelect.clear();
                mostSelect.add(i);
                max = voteCount;
            } else if (voteCount == max) {
                mostSelect.add(i);
            }
            // Every option is cleared before the winners are set, so an earlier most flag never
            // lingers.
            voteOptions.get(i).setIsMost(false);
            voteOptions.get(i).calculatorRate(allCount);
        }
        for (int index: mostSelect){
            voteOptions.get(index).setIsMost(true);
        }
    }

    @Override
    public int getListType() {
        return 0;
    }

    /**
     * Assigned as: WEI_TOU not voted, YI_TOU voted, JIE_SU ended, MY_SELF the current user is the
     * author.
     */
    public enum TPState {
        WEI_TOU, YI_TOU, JIE_SU, MY_SELF
    }

    @Override
    public String toString() {
        return "TouPiaoDetail{" +
                "tpState=" + tpState +
                ", voteOptions=" + voteOptions +
                ", deepColor=" + deepColor +
                ", lightColor=" + lightColor +
                ", allCount=" + allCount +
                ", setToYI_TOU=" + setToYI_TOU +
                '}';
    }
}
