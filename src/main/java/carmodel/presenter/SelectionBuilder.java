/*
 * Builds a SQL WHERE fragment in a lazily created StringBuilder, quoting values by doubling single
 * quotes. The first condition gets no connector; later ones are joined with and, or with or where
 * appendCondition asks for it. reset drops the text so the builder can be reused.
 */
package carmodel.presenter;

public class SelectionBuilder {

    private StringBuilder builder;

    /**
     * add picks = or is null when true, != or is not null when false. Example: appendEqual("a",
     * "x'y") then appendCondition("b", null, false, false) gives a = 'x''y' or b is not null.
     */
    public void appendCondition(String key, String value, boolean add, boolean isAnd) {
        if (builder == null) {
            builder = new StringBuilder();
        } else {
            if (isAnd) {
                builder.append(" and ");
            } else {
                builder.append(" or ");
            }

        }
        builder.append(key);
        if (value == null) {
            if (add) {
                builder.append(" is null");
            } else {
                builder.append(" is not null");
            }

        } else {
            if (add) {
                builder.append(" = '");
            } else {
                builder.append(" != '");
            }
            builder.append(value.replace("'", "''")).append("'");
        }


    }

    /**
     * Prefix match: value abc gives key like 'abc%'; a null value appends nothing, not even a
     * connector.
     */
    public void appendLike(String key, String value) {
        if (value != null) {
            if (builder == null) {
                builder = new StringBuilder();
            } else {
                builder.append(" and ");
            }
            builder.append(key).append(" like ").append("'").append(value.replace("'", "''")).append("%")
                    .append("'");
        }
    }

    /**
     * A condition must be appended first, since only the append methods create builder; the same
     * holds for toString.
     */
    public void appendParenthesis(boolean open) {
        if (open) {
            builder.append(" ( ");
        } else {
            builder.append(" ) ");
        }
    }

    public void appendCondition(String key, String value, boolean add) {
        appendCondition(key, value, add, true);
    }

    public void appendEqual(String key, String value) {
        appendCondition(key, value, true);
    }

    public void reset() {
        builder = null;
    }

    @Override
    public String toString() {
        return builder.toString();
    }


}
