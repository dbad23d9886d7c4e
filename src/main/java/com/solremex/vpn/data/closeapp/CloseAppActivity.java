package com.solremex.vpn.data.closeapp;

import android.app.Activity;
import android.os.Bundle;

import com.solremex.vpn.R;

// Shown when there is no network: says so, and its button closes the app.
public class CloseAppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_app);
        findViewById(R.id.close_app).setOnClickListener(view -> finishAffinity());
    }
}
