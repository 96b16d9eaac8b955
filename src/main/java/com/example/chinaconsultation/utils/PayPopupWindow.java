package com.example.chinaconsultation.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.chinaconsultation.R;

/**
 * A pay panel with a confirm button whose clicks go to the given listener; a touch outside
 * closes it.
 */
public class PayPopupWindow extends PopupWindow {

    public PayPopupWindow(Activity context, View.OnClickListener listener) {
        // The last argument makes the window focusable, so it takes touches and the back key while
        // shown.
        super(View.inflate(context, R.layout.pay_popup_window, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        getContentView().findViewById(R.id.pay_popup_pay).setOnClickListener(listener);
        setOutsideTouchable(true);
        // A non-null background lets outside touches dismiss the window on older platform
        // versions. Transparent keeps the look unchanged.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
