package com.melrivel.personnel.uiElement;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.melrivel.personnel.R;
import com.melrivel.personnel.category.FontName;
import com.melrivel.personnel.util.TypeFaceUtil;

/**
 * A FontEditText widget for the exquisite font of the stylish.
 *
 */

public class FontEditText extends androidx.appcompat.widget.AppCompatEditText {


    public FontEditText(Context context) {
        super(context);
        init( context, null );
    }


    public FontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init( context, attrs );
    }


    public FontEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init( context, attrs );
    }


    private void init(Context context, AttributeSet attrs) {

        // Index 0 is the first attribute of the FontTextView styleable, which both FontTextView
        // and FontEditText read.
        TypedArray styledAttrs = context.obtainStyledAttributes( attrs, R.styleable.FontTextView, 0, 0 );

        // Without the attribute the widget keeps its default typeface, and FontName.fromId is
        // never called.
        if( styledAttrs.hasValue( R.styleable.FontTextView_fontType ) ) {
            // ID of font type in the res/values/attrs.xml
            int typeId = styledAttrs.getInt( R.styleable.FontTextView_fontType, 0 );
            // Get the corresponding font file name and pass it to utility class
            TypeFaceUtil.setTextTypeFace( this, FontName.fromId( typeId ).getFileName() );
        }
        styledAttrs.recycle();
    }

}
