package helper;

import prefs.FontSizePrefs;

/** The position of the chosen font size on the font-size picker (16, 18, 20, 22 sp). */
public class FontSizeSettings {

    private FontSizeSettings() {
    }

    public static int getFontSizeIndex() {
        switch (FontSizePrefs.getFontSize()) {
            case 16:
                return 0;
            case 20:
                return 2;
            case 22:
                return 3;
            default:
                return 1;
        }
    }
}
