/*
 * Loads simplified parameter data for a car through CarSimpleParamModel and turns it into the flat
 * row list of a multi-type list. buildParamItems empties the caller's list, walks data.parameter
 * in order and, for each group, picks by its groupType string which rows to add. It appends title
 * rows, grouped info rows, item rows and video rows, each tagged with a type_id that marks its row
 * kind. Item beans from the response are tagged in place and added directly, so the input data is
 * changed. Assessment data is added inside groups of type 2, 3 and 5, not as a separate section.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.bean.carsimpleparam.AssessmentBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.BaseInfoBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.BaseInfoListBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.CarSimpleParamBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.GoodBadListBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.ItemGroupBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.ItemVideoBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.ItemVideoListBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.ItemsBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.ItemsOutBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.ParameterBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.EvaluateInfo;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.TitleInfo;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarSimpleParamModel;
import com.ralvadex.carmodel.view.fragment.CarModelSimpleParamFragment;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 精简参数
 */
public class SimpleParamPresenter extends BasePresenter<CarModelSimpleParamFragment> {
    private CarSimpleParamModel simpleParamModel;

    public SimpleParamPresenter(CarModelSimpleParamFragment fragment) {
        super(fragment);
        simpleParamModel = new CarSimpleParamModel();
    }

    /**
     * Both loaders hand the model's subscription to addDisposable; loadCarList also sends a fixed
     * 1 along with the serial and city ids.
     */
    public void loadSimpleParams(String key, int oelCarId, CarModelView callback) {
        addDisposable(simpleParamModel.getSimpleParamList(key, oelCarId, callback));
    }

    public void loadCarList(String key, CarModelView callback, String serialId, String cityId) {
        addDisposable(simpleParamModel.getCarList(key, callback, 1, serialId, cityId));
    }

    public ArrayList<IBaseBean> buildParamItems(CarSimpleParamBeen data, ArrayList<IBaseBean> items) {
        // The passed list is cleared and refilled, and the same instance is returned. A groupType
        // outside 1 to 11 adds nothing.
        items.clear();
        AssessmentBeen assessment = data.assessment;
        List<ParameterBeen> parameter = data.parameter;

        if (!CollectionUtils.isEmpty(parameter)) {
            for (int i = 0; i < parameter.size(); i++) {
                final ParameterBeen parameterBeen = parameter.get(i);
                String groupType = parameterBeen.groupType;
                String groupName = null;
                List<ItemGroupBeen> itemGroup = null;
                List<BaseInfoBeen> baseInfo = null;
                switch (groupType) {
                    // Type 1 adds a single info block row (type 1) with no title, and nothing when
                    // baseInfo is empty.
                    case "1":
                        baseInfo = parameterBeen.baseInfo;
                        BaseInfoListBeen baseInfoListBeen_01 = new BaseInfoListBeen();
                        if (!CollectionUtils.isEmpty(baseInfo)) {
                            baseInfoListBeen_01.baseInfo = baseInfo;
                            baseInfoListBeen_01.type_id = 1;
                            items.add(baseInfoListBeen_01);
                        }
                        break;
                    case "2":
                        // Type 2 adds the title (type 5) once, just before the first item group,
                        // with the fixed dimension subheading. Item groups of type 1 give rows of
                        // type 2 that copy the group title, groups of type 2 give rows of type 11,
                        // and any other group type is skipped. Example: groups [type 1 with 2
                        // items, type 2 with 1 item] give title, 2, 2, 11.
                        groupName = parameterBeen.groupName;
                        itemGroup = parameterBeen.itemGroup;
                        TitleInfo titleInfo_02 = new TitleInfo();
                        if (!CollectionUtils.isEmpty(itemGroup)) {
                            for (int j = 0; j < itemGroup.size(); j++) {
                                ItemGroupBeen itemGroupBeen = itemGroup.get(j);
                                if (j == 0) {
                                    titleInfo_02.title = groupName;
                                    titleInfo_02.subheading = "长/宽/高/轴距(mm)";
                                    titleInfo_02.type_id = 5;
                                    items.add(titleInfo_02);
                                }
                                int type = itemGroupBeen.type;
                                if (1 == type) {
                                    List<ItemsBeen> itemsBeens = itemGroupBeen.items;
                                    if (!CollectionUtils.isEmpty(itemsBeens)) {
                                        for (int k = 0; k < itemsBeens.size(); k++) {
                                            ItemsBeen itemsBeen = itemsBeens.get(k);
                                            // type_id is written onto the response's own ItemsBeen
                                            // objects, so a second call on the same data sets the
                                            // same values again.
                                            itemsBeen.type_id = 2;
                                            itemsBeen.title = itemGroupBeen.title;
                                            items.add(itemsBeen);
                                        }
                                    }
                                }
                                if (2 == type) {
                                    List<ItemsBeen> itemsBeens = itemGroupBeen.items;
                                    if (!CollectionUtils.isEmpty(itemsBeens)) {
                                        for (int k = 0; k < itemsBeens.size(); k++) {
                                            ItemsBeen itemsBeen = itemsBeens.get(k);
                                            itemsBeen.type_id = 11;
                                            items.add(itemsBeen);
                                        }
                                    }
                                }


                            }
                        } else {
                            // With no item groups the title is still shown, but without the
                            // subheading.
                            titleInfo_02.title = groupName;
                            titleInfo_02.type_id = 5;
                            items.add(titleInfo_02);
                        }

                        // The video row (type 3) and the goodBad row (type 4) follow whether or
                        // not there were item groups. The goodBad row is added once for each type
                        // 2 group in the response.
                        List<ItemVideoBeen> itemVideo = parameterBeen.itemVideo;
                        if (!CollectionUtils.isEmpty(itemVideo)) {
                            ItemVideoListBeen itemVideoListBeen_02 = new ItemVideoListBeen();
                            itemVideoListBeen_02.itemVideo = itemVideo;
                            itemVideoListBeen_02.type_id = 3;
                            items.add(itemVideoListBeen_02);
                        }

                        if (assessment != null) {
                            GoodBadListBeen goodBadListBeen_02 = new GoodBadListBeen();
                            goodBadListBeen_02.goodBad = assessment.goodBad;
                            goodBadListBeen_02.goodBadTitle = assessment.goodBadTitle;
                            goodBadListBeen_02.type_id = 4;
                            items.add(goodBadListBeen_02);
                        }
                        break;
                    case "3":
                        // Example: one type 3 group with two item groups, the first holding 2
                        // items and the second titled X holding 3, gives title 5, item 6, item 6,
                        // title 7 "X", item 8, item 8, item 8, plus an evaluation row 10 when
                        // jiaSu0To100 is present.
                        itemGroup = parameterBeen.itemGroup;
                        if (!CollectionUtils.isEmpty(itemGroup)) {

                            TitleInfo titleInfo_03 = new TitleInfo();
                            titleInfo_03.title = parameterBeen.groupName;
                            titleInfo_03.type_id = 5;
                            items.add(titleInfo_03);

                            // The first item group's items become type 6 rows right under the
                            // group title, with no subtitle of their own.
                            ItemGroupBeen itemGroupBeen = itemGroup.get(0);
                            List<ItemsBeen> itemsBeens = itemGroupBeen.items;

                            if (!CollectionUtils.isEmpty(itemsBeens)) {
                                for (int j = 0; j < itemsBeens.size(); j++) {
                                    final ItemsBeen itemsBeen = itemsBeens.get(j);
                                    itemsBeen.type_id = 6;
                                    items.add(itemsBeen);
                                }
                            }
                            // Later item groups show only when they hold items: each gets a
                            // subtitle row (type 7), then its items as type 8.
                            if (itemGroup.size() > 1) {
                                for (int j = 1; j < itemGroup.size(); j++) {
                                    ItemGroupBeen itemGroupBeen_1 = itemGroup.get(j);
                                    List<ItemsBeen> itemsBeens_2 = itemGroupBeen_1.items;
                                    if (!CollectionUtils.isEmpty(itemsBeens_2)) {
                                        String title = itemGroupBeen_1.title;
                                        TitleInfo titleInfo_04 = new TitleInfo();
                                        titleInfo_04.title = title;
                                        titleInfo_04.type_id = 7;
                                        items.add(titleInfo_04);
                                        for (int k = 0; k < itemsBeens_2.size(); k++) {
                                            final ItemsBeen itemsBeen_1 = itemsBeens_2.get(k);
                                            itemsBeen_1.type_id = 8;
                                            items.add(itemsBeen_1);
                                        }
                                    }
                                }
                            }
                        }
                        // This evaluation row (type 10, itemNum 1) is added even when the group
                        // has no item groups, as long as jiaSu0To100 is non-null.
                        if (assessment != null && assessment.evaluationInfo != null && assessment.evaluationInfo.jiaSu0To100 != null) {
                            EvaluateInfo evaluateInfo = new EvaluateInfo();
                            evaluateInfo.jiaSu0To100 = assessment.evaluationInfo.jiaSu0To100;
                            evaluateInfo.type_id = 10;
                            evaluateInfo.itemNum = 1;
                            items.add(evaluateInfo);
                        }
                        break;
                    case "4":
                        // Type 4 uses only the first item group and ignores later ones. The title
                        // is skipped when groupName is null, and nothing at all is added when that
                        // first group is null or has no items.
                        itemGroup = parameterBeen.itemGroup;

                        if (!CollectionUtils.isEmpty(itemGroup)) {
                            ItemGroupBeen itemGroupBeen_05 = itemGroup.get(0);
                            if (itemGroupBeen_05 != null) {
                                List<ItemsBeen> itemsBeens = itemGroupBeen_05.items;
                                if (!CollectionUtils.isEmpty(itemsBeens)) {

                                    if (parameterBeen.groupName != null) {
                                        TitleInfo titleInfo_05 = new TitleInfo();
                                        titleInfo_05.title = parameterBeen.groupName;
                                        titleInfo_05.type_id = 5;
                                        items.add(titleInfo_05);
                                    }
                                    for (int j = 0; j < itemsBeens.size(); j++) {
                                        final ItemsBeen itemsBeen = itemsBeens.get(j);
                                        itemsBeen.type_id = 12;
                                        items.add(itemsBeen);
                                    }


                                }
                            }

                        }

                        break;
                    case "5":
                        // Type 5 has an optional title, then an info block (type 9), outer item
                        // rows (type 8) and video (type 3). It ends with a three-value evaluation
                        // row (itemNum 3) whenever evaluationInfo exists, even if espOff, espOn
                        // and stopZero are null.
                        if (parameterBeen.groupName != null) {
                            TitleInfo titleInfo_06 = new TitleInfo();
                            titleInfo_06.title = parameterBeen.groupName;
                            titleInfo_06.type_id = 5;
                            items.add(titleInfo_06);
                        }
                        List<BaseInfoBeen> baseInfo_5 = parameterBeen.baseInfo;
                        if (!CollectionUtils.isEmpty(baseInfo_5)) {
                            BaseInfoListBeen baseInfoListBeen = new BaseInfoListBeen();
                            baseInfoListBeen.baseInfo = baseInfo_5;
                            baseInfoListBeen.type_id = 9;
                            items.add(baseInfoListBeen);
                        }
                        List<ItemsOutBeen> itemsOutBeens_7 = parameterBeen.items;
                        if (!CollectionUtils.isEmpty(itemsOutBeens_7)) {
                            for (int j = 0; j < itemsOutBeens_7.size(); j++) {
                                final ItemsOutBeen itemsBeen = itemsOutBeens_7.get(j);
                                itemsBeen.type_id = 8;
                                items.add(itemsBeen);
                            }
                        }
                        List<ItemVideoBeen> itemVideo_5 = parameterBeen.itemVideo;
                        if (!CollectionUtils.isEmpty(itemVideo_5)) {
                            ItemVideoListBeen itemVideoListBeen_06 = new ItemVideoListBeen();
                            itemVideoListBeen_06.itemVideo = itemVideo_5;
                            itemVideoListBeen_06.type_id = 3;
                            items.add(itemVideoListBeen_06);
                        }
                        if (assessment != null && assessment.evaluationInfo != null) {
                            EvaluateInfo evaluateInfo_3 = new EvaluateInfo();
                            evaluateInfo_3.espOff = assessment.evaluationInfo.espOff;
                            evaluateInfo_3.espOn = assessment.evaluationInfo.espOn;
                            evaluateInfo_3.stopZero = assessment.evaluationInfo.stopZero;
                            evaluateInfo_3.type_id = 10;
                            evaluateInfo_3.itemNum = 3;
                            items.add(evaluateInfo_3);
                        }

                        break;
                    // Types 6 to 11 share one layout: a title row is always added, even with a
                    // null groupName, followed by info block, item rows and video as in type 5,
                    // but no evaluation row.
                    case "6":
                    case "7":
                    case "8":
                    case "9":
                    case "10":
                    case "11":
                        groupName = parameterBeen.groupName;
                        TitleInfo titleInfo_07 = new TitleInfo();
                        titleInfo_07.title = groupName;
                        titleInfo_07.type_id = 5;
                        items.add(titleInfo_07);
                        baseInfo = parameterBeen.baseInfo;
                        if (!CollectionUtils.isEmpty(baseInfo)) {
                            BaseInfoListBeen baseInfoListBeen = new BaseInfoListBeen();
                            baseInfoListBeen.baseInfo = baseInfo;
                            baseInfoListBeen.type_id = 9;
                            items.add(baseInfoListBeen);
                        }
                        List<ItemsOutBeen> itemsOutBeens = parameterBeen.items;
                        if (!CollectionUtils.isEmpty(itemsOutBeens)) {
                            for (int j = 0; j < itemsOutBeens.size(); j++) {
                                final ItemsOutBeen itemsBeen = itemsOutBeens.get(j);
                                itemsBeen.type_id = 8;
                                items.add(itemsBeen);
                            }
                        }
                        List<ItemVideoBeen> itemVideo_6 = parameterBeen.itemVideo;
                        if (!CollectionUtils.isEmpty(itemVideo_6)) {
                            ItemVideoListBeen itemVideoListBeen_08 = new ItemVideoListBeen();
                            itemVideoListBeen_08.itemVideo = itemVideo_6;
                            itemVideoListBeen_08.type_id = 3;
                            items.add(itemVideoListBeen_08);
                        }

                        break;

                }


            }
        }
        return items;
    }
}
