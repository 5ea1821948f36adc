/*
 * Holds a schema, an album id and a list of entries whose info field is an untyped Object.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class VrDataBean {
    public String schema;
    public int albumId;
    public List<ListBean> list;

    public static class ListBean {
        public int Num;
        public Object info;
        public String Url;
    }
}
