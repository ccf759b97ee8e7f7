/*
 * Shows the bundled permission.html asset in a WebView and keeps every link tapped there inside
 * the same WebView.
 */
package com.wellaria.beauty4emp.activity.prefrence;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.TntNavigatorActivity;

public class PermissionActivity extends TntNavigatorActivity {
    WebView mPermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        ButterKnife.bind(this);
        mPermission.loadUrl("file:///android_asset/permission.html");
        mPermission.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation in this WebView rather
                // than handing the URL to another app.
                view.loadUrl(url);
                return true;
            }
        });
        setTitle(R.string.prefrences_text_permission);
    }
}
