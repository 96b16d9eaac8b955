/*
 * Shows only the activity_change_login_password layout through a plain AppCompatActivity, with no
 * bound views, presenter or requests.
 */
package com.example.chinaconsultation.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.chinaconsultation.R;

public class ChangeLoginPasswordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_login_password);
    }
}
