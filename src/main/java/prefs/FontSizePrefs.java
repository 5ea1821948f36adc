package prefs;

import common.ConfigManager;

/** The article body's font size (sp) the reader chose; 18 until one is chosen. */
public class FontSizePrefs {
    public static final String KEY = "news_detail_font_size";
    public static final int DEFAULT_SIZE = 18;

    private FontSizePrefs() {
    }

    public static void setFontSize(int fontSize) {
        ConfigManager.put(KEY, fontSize);
        ConfigManager.apply();
    }

    public static int getFontSize() {
        return ConfigManager.getInt(KEY, DEFAULT_SIZE);
    }
}
