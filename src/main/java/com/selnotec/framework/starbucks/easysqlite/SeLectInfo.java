/*
 * A mutable query description whose setters return this, so calls chain, as in
 * create().orderBy("_id").limit(20). The fields are public and read directly by the query code.
 */
package com.selnotec.framework.starbucks.easysqlite;

/** The parts of a query besides the table: where (with its ? arguments), group by, having, order by, limit. */
public class SeLectInfo {

    /**
     * One shared instance with every part left null.
     */
    public static final SeLectInfo EMPTY = new SeLectInfo();

    public String where;
    public String[] whereArgs;
    public String groupBy;
    public String having;
    public String orderBy;
    public String limit;

    public static SeLectInfo create() {
        return new SeLectInfo();
    }

    public SeLectInfo where(String where, String... args) {
        this.where = where;
        // An empty argument list is kept as null rather than an empty array.
        this.whereArgs = args == null || args.length == 0 ? null : args;
        return this;
    }

    public SeLectInfo orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public SeLectInfo limit(int count) {
        // Kept as text, so 20 becomes "20".
        this.limit = String.valueOf(count);
        return this;
    }

    public SeLectInfo groupBy(String groupBy, String having) {
        this.groupBy = groupBy;
        this.having = having;
        return this;
    }
}
