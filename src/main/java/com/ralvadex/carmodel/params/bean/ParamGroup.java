/*
 * A named group of parameter rows with getters only; nothing here fills or checks either field.
 */
package com.ralvadex.carmodel.params.bean;

import java.util.List;

public class ParamGroup {
    private String name;
    private List<ParamRow> rows;

    public String getName() {
        return name;
    }

    public List<ParamRow> getRows() {
        return rows;
    }
}
