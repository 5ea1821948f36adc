package com.ralvadex.search.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * What a search found, by kind, with the words the keyword was matched by (for highlighting).
 */
public class SearchResultBean {
    public String[] words;
    public List<SearchInformationBean> informationData;
    public List<SearchCarBean> carData;
    public List<SearchCarBean> relateSerials;
    public SearchMasterBean masterData;
    public List<UsedCarBean> masterUsedCarList;
    public SearchSerialBean serialData;
    public ForumInfoCardVo forumData;
    public List<SearchResultImage> photoData;
    public SearchResultCarImage photoCard;
    public SearchYchUserBean ychUserData;
    public ArrayList<SearchResultUserBean> userData;
    public SearchVideoInstruction videoInstructions;
    public SearchCarFilter carFilter;
}
