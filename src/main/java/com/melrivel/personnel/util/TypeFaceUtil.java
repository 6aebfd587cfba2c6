package com.melrivel.personnel.util;

import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;

/**
 * Applies the app's fonts, kept under "fonts/" in the assets, to text views.
 */
public class TypeFaceUtil {
    /**
     * Each font file is loaded once and reused. Only touched from the main thread.
     */
    private static final HashMap<String, Typeface> sTypefaces = new HashMap<>();

    /**
     * fileName is the asset's name inside "fonts/", for example "HelveticaNeue.ttf". A missing file
     * throws.
     */
    public static void setTextTypeFace(TextView textView, String fileName) {
        Typeface typeface = sTypefaces.get(fileName);
        if (typeface == null) {
            // If the asset is missing, this throws before the put, so a failing name is never
            // cached.
            typeface = Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/" + fileName);
            sTypefaces.put(fileName, typeface);
        }
        textView.setTypeface(typeface);
    }
}
