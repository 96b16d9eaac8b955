// Stand-in for yiyatech's ToastUtils: shows a short Toast.
package com.yiyatech.utils.ext;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
