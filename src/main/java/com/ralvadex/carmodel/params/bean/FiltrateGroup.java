package com.ralvadex.carmodel.params.bean;

import java.util.List;

public class FiltrateGroup {
    public Object enabled;
    private List<ParamGroup> groups;
    private List<FiltrateOption> options;
    private ParamGroup selected;

    public List<ParamGroup> getGroups() {
        return groups;
    }

    public List<FiltrateOption> getOptions() {
        return options;
    }

    public ParamGroup getSelected() {
        return selected;
    }

    public static class FiltrateOption {
        private List<FiltrateCondition> children;

        public List<FiltrateCondition> getChildren() {
            return children;
        }

        public static class FiltrateCondition {
        }
    }
}
