/*
 * Lists received push messages using the same layout and row format as SystemNoticeFragment,
 * rebuilding the list each time the fragment resumes.
 */
package com.example.chinaconsultation.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.chinaconsultation.R;
import com.example.chinaconsultation.service.PushMessageReceiver;

/**
 * 通知：收到的推送，新的在前
 */
public class AppraiseFragment extends Fragment {
    private ListView mList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout root is the ListView itself, so the inflated view is cast and returned as it
        // is.
        mList = (ListView) inflater.inflate(R.layout.system_notice_fragment, container, false);
        return mList;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume, so messages that arrived while the screen was hidden appear on
        // return. Each entry must be a {title, content} array, as show expects.
        SystemNoticeFragment.show(mList, PushMessageReceiver.messages);
    }
}
