/*
 * Lists the bundled font files, each with a numeric id, so a font can be picked by constant or by
 * id and resolved to its asset file name.
 */
package com.melrivel.personnel.category;

public enum FontName {
    HelveticaNeue(0, "HelveticaNeue.ttf"),
    HelveticaNeue_Bold(1, "HelveticaNeue-Bold.ttf"),
    HelveticaNeue_CondensedBlack(2, "HelveticaNeue-CondensedBlack.otf"),
    HelveticaNeue_Medium(3, "HelveticaNeue-Medium.ttf");

    int mId;
    String mFileName;

    private FontName(int id, String fileName) {
        mId = id;
        mFileName = fileName;
    }

    /**
     * An id with no constant, e.g. 7, throws IllegalArgumentException instead of returning null.
     */
    public static FontName fromId(int id) {
        for (FontName c : values()) {
            if (c.mId == id) {
                return c;
            }
        }
        throw new IllegalArgumentException();
    }

    public String getFileName() {
        return mFileName;
    }
}
