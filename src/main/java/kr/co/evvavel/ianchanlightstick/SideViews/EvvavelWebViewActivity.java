/*
 * Shows a web page in a WebView whose address comes from the launch intent's web_uri_identifier
 * extra, with JavaScript and DOM storage enabled, zoom and extra windows disabled, and a progress
 * bar that is visible only between the start and finish of each page load.
 */
package kr.co.evvavel.ianchanlightstick.SideViews;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toolbar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import kr.co.evvavel.ianchanlightstick.R;
import kr.co.evvavel.ianchanlightstick.Utils.PreferenceManager;

public class EvvavelWebViewActivity extends AppCompatActivity {
    private WebView mWebView;
    private WebSettings mWebSettings;
    private ProgressBar progressBar;
    private DrawerLayout mDrawerLayout;
    Toolbar tb;
    ActionBar actionBar;
    String currentLanguage = "ja";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evvavel_web_view);

        mWebView = findViewById(R.id.webView);
        mWebView.setWebViewClient(new WebViewClient());
        mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSupportMultipleWindows(false);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        // Wide viewport together with overview mode lays the page out at its declared or a wide
        // width and then zooms out so it fits the screen width.
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setSupportZoom(false);
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setDomStorageEnabled(true);    // HTML5 LocalStorage 사용
        // This client replaces the one set a few lines above, so only these page callbacks are
        // active.
        mWebView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                progressBar.setVisibility(View.VISIBLE);
            }
            @Override
            public void onPageFinished(WebView view, String url)
            {
                progressBar.setVisibility(View.GONE);
            }

        });

        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // opening the notice page clears the pending-message flag
        if (getIntent().getExtras().getParcelable("web_uri_identifier").toString().contains("http://appnotice.vendor.example/ssk-notice-")){
            PreferenceManager.setInt(getApplicationContext(), "onMessageReceived", 0);
        }
        Uri webUri = getIntent().getExtras().getParcelable("web_uri_identifier");

        // Loading starts before progressBar is looked up; the page callbacks arrive later on the
        // main thread after onCreate returns, so progressBar is assigned by the time they run.
        mWebView.loadUrl(String.valueOf(webUri));
        progressBar = findViewById(R.id.progressBar2);
        progressBar.setVisibility(View.GONE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWebView.stopLoading();
        // destroy runs only while the WebView still has a parent view; loading is stopped first in
        // either case.
        ViewGroup vp = (ViewGroup)(mWebView.getParent());
        if(vp != null ){
            mWebView.destroy();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    void navigationSetup(){
    }
}
