/*
 * Wraps a public result list of TagBean entries.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class TagListBean {
    public List<TagBean> result;
}
