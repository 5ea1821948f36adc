package com.ralvadex.search.finals;

/**
 * The tabs of the fast search: their titles and the source name each reports.
 */
public enum SrhTypeEnum {
    ALL("综合", "quanbu"),
    NEW_CAR("新车", "xinche");

    private final String key;
    private final String value;

    SrhTypeEnum(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * The tab titles in tab order.
     */
    public static String[] getArrayEnumKey() {
        SrhTypeEnum[] types = values();
        String[] keys = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            keys[i] = types[i].key;
        }
        return keys;
    }

    /**
     * The source name of a tab title, or the title itself when no tab has it.
     */
    public static String getValueByKey(String key) {
        for (SrhTypeEnum type : values()) {
            if (type.key.equals(key)) {
                return type.value;
            }
        }
        return key;
    }
}
