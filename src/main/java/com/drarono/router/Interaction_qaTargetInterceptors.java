/*
 * Maps SaveAnswerActivity and SaveQuestionActivity each to a one-element array naming the login
 * interceptor; the class only adds entries and defines no remove of its own.
 */
package com.drarono.router;

import java.util.Map;

public class Interaction_qaTargetInterceptors implements TargetInterceptors {
    @Override
    public void handle(Map<Class<?>, String[]> map) {
        String[] str1;
        str1 = new String[]{"uri_login_interceptor"};
        map.put(com.ralvadex.libinteraction_qa.activity.SaveAnswerActivity.class, str1);
        str1 = new String[]{"uri_login_interceptor"};
        map.put(com.ralvadex.libinteraction_qa.activity.SaveQuestionActivity.class, str1);
    }
}
