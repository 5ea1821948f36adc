/*
 * Source-retained annotation used only as a holder of string constants, one code per search
 * category, with no members to set.
 */
package com.ralvadex.search.finals;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SearchType {
    String ALL = "quanbu";
    String NEWS = "news";
    String CAR = "car";
    String PICTURE = "pic";
    String FORUM = "luntan";
    String VIDEO = "video";
    String ANSWER = "answer";
    String USED_CAR = "second";
    String YICHEHAO = "yichehao";
}
