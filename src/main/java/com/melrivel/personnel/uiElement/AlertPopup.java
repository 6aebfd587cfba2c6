/*
 * A RelativeLayout that inflates the alert_popup layout into itself and keeps its message text
 * view, so owners can change the text through setMessage.
 */
package com.melrivel.personnel.uiElement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrivel.personnel.R;
import com.melrivel.personnel.util.TypeFaceUtil;

/**
 * A small alert bubble placed in a layout; its owner sets the message and shows or hides it.
 */
public class AlertPopup extends RelativeLayout {

    private TextView mMessageTextView;

    /**
     * All four constructors call init, so the popup has its content whether it is built in code or
     * inflated from XML.
     */
    public AlertPopup(Context context) {
        super(context);
        init(context);
    }

    public AlertPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AlertPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AlertPopup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Attaching to this view makes the inflated layout's views its children, so the message
        // view can be found on the next line.
        LayoutInflater.from(context).inflate(R.layout.alert_popup, this, true);
        mMessageTextView = findViewById(R.id.alert_message);
        // The font is chosen by asset file name through TypeFaceUtil.
        TypeFaceUtil.setTextTypeFace(mMessageTextView, "HelveticaNeue.ttf");
    }

    public void setMessage(String message) {
        mMessageTextView.setText(message);
    }
}
