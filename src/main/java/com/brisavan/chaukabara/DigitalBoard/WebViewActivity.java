/*
 * Shows a web page inside the app, with a loading overlay and pull-to-refresh. onCreate reads the
 * target URL from the "webUrl" extra and appends the stored rider id. The page is loaded by
 * webview(), which runs on every resume and on every refresh, so returning to the screen always
 * reloads it. The Client class keeps navigation inside the WebView, hands mailto links to another
 * app, and shows or hides the overlay as pages start and finish.
 */
package com.brisavan.chaukabara.DigitalBoard;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;

public class WebViewActivity extends AppCompatActivity {
    WebView wv1;
    TextView tv_name;
    String WebUrl;
    RelativeLayout progressDialog;
    SwipeRefreshLayout swipeRefreshLayout;
    String riderID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hysea_web_views);
        // The status bar colour API exists only from Lollipop on. Translucency is cleared and bar
        // drawing enabled so the colour is actually painted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }
        progressDialog = findViewById(R.id.rl_progress_center);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads at once and clears the spinner straight away, so the centre overlay is
                // the only loading indicator.
                webview();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        wv1 = findViewById(R.id.webview_list);
        Intent intent = getIntent();
        WebUrl = intent.getStringExtra("webUrl");
        riderID = PrefController.loadPreferences("riderID", "brisavan",this);
        // The rider id is appended after "&&", which assumes the URL already has a query string. A
        // missing extra makes the URL begin with the text "null". "brisavan" is the value used when
        // no riderID preference is stored.
        WebUrl = WebUrl+"&&riderID="+riderID;
        Log.e("WebUrl", "" + WebUrl);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes the screen before the default up handling runs.
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webview();
    }
    /**
     * Reapplies all settings and the client on each call, so a reload through either path behaves
     * the same. JavaScript is on, while file and content URI access are off.
     */
    private void webview() {
        WebSettings webSettings = wv1.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        wv1.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wv1.setWebViewClient(new Client());
        wv1.getSettings().setBuiltInZoomControls(true);//else WebView isn't zoomed at all
        wv1.getSettings().setDisplayZoomControls(false);

        wv1.getSettings().setAllowFileAccess(false);
        wv1.getSettings().setAllowContentAccess(false);
        wv1.getSettings().setLoadWithOverviewMode(true);
        wv1.loadUrl(WebUrl);
    }
    public class Client extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL containing "mailto:" is opened by whatever activity handles ACTION_VIEW.
            // Returning true stops the WebView from trying to load it.
            if (url.contains("mailto:")) {
                try {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    Log.e("WebViewActivity", "No activity to handle " + url, e);
                }
                return true;
            } else {
                // Every other link is loaded in this same WebView, so navigation never leaves the
                // app.
                view.loadUrl(url);
                return true;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Shows the centre overlay for each page load, including redirects.
            progressDialog.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                // Hides the overlay. Any exception is only printed, so finishing a page never
                // crashes the screen.
                progressDialog.setVisibility(View.GONE);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Loads every link in place and toggles the same overlay, calling the base class first. It has
     * no mailto case.
     */
    private class WebViewController extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressDialog.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressDialog.setVisibility(View.GONE);
        }
    }
}
