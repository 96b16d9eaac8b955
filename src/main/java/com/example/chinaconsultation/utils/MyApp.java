package com.example.chinaconsultation.utils;

import android.app.Application;
import android.content.Context;

/**
 * The application; getContext() gives its context to code that has none at hand.
 */
public class MyApp extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext() returns null until this has run.
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
