/*
 * Shows one tile's web page in a WebView, titled from the launching intent. onCreate builds the
 * URL once through pageUrl(), which a subclass may override, and webview() applies the settings
 * and loads it. Swipe-to-refresh repeats webview() with the same URL. The inner Client keeps
 * navigation inside the view, except for mailto links, and shows a centred progress layout while a
 * page loads.
 */
package com.brisavan.chaukabara.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;

public class WebViewClickActivity extends AppCompatActivity {
    WebView wv1;
    TextView tv_name;
    String WebUrl;
    RelativeLayout progressDialog;
    SwipeRefreshLayout swipeRefreshLayout;
    String riderID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_click);
        NewHomeScreen.Newactivity = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tv_name = findViewById(R.id.tv_name);
        progressDialog = findViewById(R.id.rl_progress_center);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webview();
                // The refresh spinner is cleared at once; the centred progress layout set by
                // Client shows the reload instead.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        wv1 = findViewById(R.id.webview_list);
        Intent intent = getIntent();
        tv_name.setText(intent.getStringExtra("name"));
        // A missing rider ID defaults to brisavan here. It must be read before pageUrl runs below,
        // because both this class's URL and the subclass's URL include it.
        riderID = PrefController.loadPreferences("riderID", "brisavan", this);
        WebUrl = pageUrl(intent);
        Log.e("WebUrl", "" + WebUrl);
        webview();
    }

    /** The tile's page for this rider. */
    String pageUrl(Intent intent) {
        // An absent extra becomes the text null inside the query, and the pairs are joined with a
        // double ampersand.
        return intent.getStringExtra("webUrl") + "?eventID=" + intent.getStringExtra("eventID") + "&&departmentID=" + intent.getStringExtra("departmentID") + "&&riderID=" + riderID;
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * JavaScript is on, file and content access are off, and zoom works by pinch with the
     * on-screen controls hidden.
     */
    private void webview() {
        WebSettings webSettings = wv1.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        wv1.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wv1.setWebViewClient(new Client());
        wv1.getSettings().setBuiltInZoomControls(true);
        wv1.getSettings().setDisplayZoomControls(false);
        wv1.getSettings().setAllowFileAccess(false);
        wv1.getSettings().setAllowContentAccess(false);
        wv1.getSettings().setLoadWithOverviewMode(true);
        wv1.loadUrl(WebUrl);
    }

    public class Client extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Matches mailto: anywhere in the URL, not only at the start. Returning true for every
            // URL means the view never follows a link on its own, so other URLs are loaded here
            // explicitly.
            if (url.contains("mailto:")) {
                try {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    Log.e("WebViewClickActivity", "No activity to handle " + url, e);
                }
            } else {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressDialog.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressDialog.setVisibility(View.GONE);
        }
    }
}
