package com.selnotec.framework.starbucks.model;

import com.selnotec.framework.starbucks.easysqlite.annotation.Table;

/**
 * A stored report waiting for upload: its JSON (msg), its type (3 a crash or error, 6 a call
 * record, ... as CoffeeBean's ltype) and when it was stored.
 */
@Table("starbucks_log_item")
public class LogItem {

    public long _id;
    public String msg;
    public int type;
    public long time;

    public static LogItem create(String msg, int type) {
        LogItem item = new LogItem();
        item.msg = msg;
        item.type = type;
        item.time = System.currentTimeMillis();
        return item;
    }

    @Override
    public String toString() {
        return "LogItem{" + _id + ", type=" + type + ", " + msg + "}";
    }
}
