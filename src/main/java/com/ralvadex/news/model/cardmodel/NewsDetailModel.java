/*
 * Holds a news detail response and lazily turns its raw content cards, together with the user,
 * into a tag list of detail items. processData and getTag share an AtomicBoolean so the content is
 * parsed at most once: whichever call wins the compare-and-set does the parse. getTag falls back
 * to a plain parse and shows a toast when processData was not called first.
 */
package com.ralvadex.news.model.cardmodel;

import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.news.model.Program;
import com.ralvadex.news.model.ShareData;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.newstruct.DetailContentParser;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

//新闻详情接口模型
public class NewsDetailModel {

    public String title;
    public String publishTime;
    public String source;
    public String summary;
    public String newsId;
    public String url;
    public int contentType;
    public ShareData shareData;
    public Program program;
    public List<Card> content;
    public UserInfo user;
    public VendorModel vendor;
    public String relateSerialId;
    private transient List<INewDetailData> tag;
    public List<String> cover;
    public String uniqueId;
    public boolean isUpdate;//内容是否发生变化
    public String schema;
    public String remind;

    private transient AtomicBoolean processed = new AtomicBoolean(false);//是否处理过内容

    //解析内容，只处理一次
    public void processData() {
        if (content != null && !content.isEmpty()) {
            if (processed.compareAndSet(false, true)) {
                tag = DetailContentParser.parseWithModel(this, content, user);
            }
        } else {
            // Marking empty content as processed stops getTag from parsing it later, so tag stays
            // null in that case.
            processed.set(true);//content为空
        }
    }

    public List<INewDetailData> getTag() {
        if (processed.compareAndSet(false, true)) {
            //param processed value before  false
            ToastUtils.show("本地化新闻内容未处理");
            tag = DetailContentParser.parse(content, user);
        }
        return tag;
    }
}
