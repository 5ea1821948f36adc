/*
 * VR header row data: a URL plus two boolean flags. The boolean accessors are named getIsFliter
 * and getIsInner, so JavaBeans introspection sees properties named isFliter and isInner.
 */
package com.ralvadex.carmodel.bean.multi_type;

public class MultiTypeImageHeaderVrBean {
    /**
     * Both flags default to false until they are set.
     */
    private boolean isFliter;
    private boolean isInner;
    private String url;

    public boolean getIsFliter() {
        return isFliter;
    }

    public boolean getIsInner() {
        return isInner;
    }

    public String getUrl() {
        return url;
    }

    public void setIsFliter(boolean isFliter) {
        this.isFliter = isFliter;
    }

    public void setIsInner(boolean isInner) {
        this.isInner = isInner;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
