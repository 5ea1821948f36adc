/*
 * Membership card data. The two int flags count as true only when they equal 1, so 0, a missing
 * value or any other number means false. Each text getter passes its field through
 * TextDefaults.nonNull.
 */
package com.ralvadex.personalcenter.model;

import com.ralvadex.personalcenter.tools.TextDefaults;

public class MoBean {
    public int flag;//0不是车主会e会员,1是
    public int showSendMoCardFlag;//0不显示我的车主权益说明,1显示
    public String expireTime;//会员到期时间
    public String copyWriter;//卡片中说明
    public String detailUrl;//点击跳转到详情页url
    public String btnCopyWriter;//卡片右侧文字

    public String getDetailUrl() {
        return TextDefaults.nonNull(detailUrl);
    }

    public String getRightTips() {
        return TextDefaults.nonNull(btnCopyWriter);
    }

    public String getMoCardTips() {
        return TextDefaults.nonNull(copyWriter);
    }

    public String getExpireTime() {
        return TextDefaults.nonNull(expireTime);
    }

    public boolean isMoVip() {
        // flag is compared only with 1; a value of 2 also reads as not a member.
        return flag == 1;
    }

    public boolean showMoCardFlag() {
        return showSendMoCardFlag == 1;
    }
}
