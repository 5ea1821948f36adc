package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.common.CarModelCommonCommentBean;
import java.util.ArrayList;
import java.util.List;

public class IntroduceNewsTabOptionBean {
    public List<ListBean> list;

    public static class ListBean {
    }
}
