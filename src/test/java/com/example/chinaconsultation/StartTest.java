package com.example.chinaconsultation;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.example.chinaconsultation.activity.SplashActivity;
import com.example.chinaconsultation.activity.WelcomActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartTest extends JobTestBase {

    @Test
    public void launcherShowsTheGuideThenTheLoggedInUserGetsFiveTabs() {
        WelcomActivity welcom = open(WelcomActivity.class, null);
        assertEquals(3, ((ViewPager) welcom.findViewById(R.id.welcom_viewpager)).getAdapter().getCount());
        welcom.findViewById(R.id.welcom_start).performClick();
        assertEquals(SplashActivity.class.getName(), nextScreen(welcom));

        login();
        MainActivity main = open(MainActivity.class, null);
        XTabLayout tabs = main.findViewById(R.id.tab);
        tabs.getTabAt(4).select();
        settle();
        String shown = "";
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f.getId() == R.id.fram_container && !f.isHidden()) shown += f.getClass().getSimpleName();
        assertEquals("TreeFragment", shown);
    }
}
