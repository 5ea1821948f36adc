package com.ralvadex.news.model;

/** The server's switch of the offline database: on (activateDB) and whether to empty it (deleteTable 1). */
public class OfflineDatabaseRes {
    public SwitchManagerData switchManagerData;


    public static class SwitchManagerData {
    public String activateDB;
    public int deleteTable;

    }
}
