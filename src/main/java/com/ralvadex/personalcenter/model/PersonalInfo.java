/*
 * User profile data whose fields are filled from outside, with helpers that read the nested roles
 * object. Each community getter returns "" or false when roles or roles.community is null.
 * authStatus values 1, 2 and 3 each mark one kind of author, and isAuthor is true for any of them.
 * getIdentyExpert parses an author role's extendinfo JSON to get a brand name.
 */
package com.ralvadex.personalcenter.model;

import android.text.TextUtils;

import carmodel.presenter.StringUtils;

import com.ralvadex.personalcenter.tools.TextDefaults;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.drarono.viewmodel.user.model.ExtendInfo;
import com.drarono.viewmodel.user.model.Roles;

public class PersonalInfo {

    public int mediaUid;
    public String meidaName;
    public int gender;
    public int type;
    public String summary;
    public String avator;
    public String backgroundPath;
    public int fanCount;
    public int followCount;
    public int followStatus;
    public String authenUrl;
    public int orgUserId;
    public boolean isfollow;
    public int memberCount;
    public int approveCount;
    public int serialId;
    public String serialName;
    public int showLocation;
    public String link;
    public int authenCarMasterId;

    public int blackStatus;
    public boolean hasVideo;
    public int hasAnswer;
    public int hasForumTopic;
    public int hasProject;
    public int hasComment;

    /**
     * This method shares its name with the int field; any nonzero value, such as 2, counts as
     * true.
     */
    public boolean showLocation() {
        return showLocation != 0;
    }

    public Roles roles;


    public int authStatus;

    public String cityName;//用户所属城市
    public String showCityName;
    public String communityLevel;//论坛等级
    public String communityLevelUrl;//论坛等级图片链接

    /**
     * This flag is only held here; nothing in this class reads it.
     */
    public boolean isCahe;

    public String getCommunityDescription() {
        if (roles != null && roles.community != null)
            return roles.community.description;
        return "";
    }

    public boolean isCommunityClickable() {
        if (roles != null && roles.community != null) {
            return roles.community.viewFlag;
        }
        return false;
    }

    public String getCommunityContent() {
        if (roles != null && roles.community != null)
            return roles.community.showForumName;
        return "";
    }

    public String getForumName() {
        if (roles != null && roles.community != null)
            return roles.community.forumName;
        return "";
    }

    public boolean isModerator() {
        if (roles != null && roles.community != null) {
           return roles.community.isModerator;
        }
        return false;
    }

    public boolean isPersonalOrganizationAuthor() {
        return authStatus == 1;
    }

    public boolean isEnterpriseOrganizationAuthor() {
        return authStatus == 2;
    }

    public boolean isDraronoAuthor() {
        return authStatus == 3;
    }

    /**
     * Values outside 1 to 3, such as 0 or 4, make isAuthor false.
     */
    public boolean isAuthor() {
        return isPersonalOrganizationAuthor() || isEnterpriseOrganizationAuthor() || isDraronoAuthor();
    }

    /**
     * A brand name is returned only when the role is present, extendinfo is non-empty, it parses,
     * and the parsed brand has a non-empty name; otherwise the result is "".
     */
    public String getIdentyExpert() {
        if(roles != null && roles.yicheauthor != null && !TextUtils.isEmpty(roles.yicheauthor.extendinfo))
        {
            Gson gson = new Gson();
            try {
                // Malformed JSON throws JsonSyntaxException, which is printed and falls through to
                // the empty result.
                ExtendInfo extendInfo = gson.fromJson(roles.yicheauthor.extendinfo, ExtendInfo.class);
                if(extendInfo != null && extendInfo.brand != null && !TextUtils.isEmpty(extendInfo.brand.name))
                    return extendInfo.brand.name ;
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    public String getShowCityName() {
        // A null city is passed through TextDefaults.nonNull.
        return TextDefaults.nonNull(showCityName);
    }

    public String getBackgroundPath() {
        // backgroundPath goes through StringUtils.format rather than TextDefaults, like the
        // getters in CarItemBean.
        return StringUtils.format(backgroundPath);
    }
}
