package com.ralvadex.carmodel.params.bean;

import java.util.List;

/**
 * The full parameter page's data: the parameter groups, the selected (first) version's group, and
 * the condition groups shown on top. enabled tells that the selected group was already added to
 * the groups.
 */
public class FiltrateGroup {
    public boolean enabled;
    private List<ParamGroup> groups;
    private List<FiltrateOption> options;
    private ParamGroup selected;

    public List<ParamGroup> getGroups() {
        return groups;
    }

    public void setGroups(List<ParamGroup> groups) {
        this.groups = groups;
    }

    public List<FiltrateOption> getOptions() {
        return options;
    }

    public void setOptions(List<FiltrateOption> options) {
        this.options = options;
    }

    public ParamGroup getSelected() {
        return selected;
    }

    public void setSelected(ParamGroup selected) {
        this.selected = selected;
    }

    /** A group of conditions shown together (for example the body forms). */
    public static class FiltrateOption {
        private String name;
        private List<ParamRow.FiltrateCondition> children;

        public String getName() {
            return name;
        }

        public List<ParamRow.FiltrateCondition> getChildren() {
            return children;
        }

        public void setChildren(List<ParamRow.FiltrateCondition> children) {
            this.children = children;
        }
    }
}
