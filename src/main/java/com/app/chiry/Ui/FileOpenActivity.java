/*
 * Shows a remote document inside a WebView by opening it through the Google Docs viewer. The
 * caller passes the file URL and a display name as intent extras. The name becomes the title, and
 * the URL is encoded and appended to the viewer address. JavaScript is enabled for the viewer
 * page, and links it follows load in the same WebView.
 */
package com.app.chiry.Ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.R;
import com.app.chiry.Utils.Utils;

public class FileOpenActivity extends AppCompatActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.txtTitle)
    TextView lblTitle;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    public static final String EXTRA_FILE_URL = "extra_file_url";
    public static final String EXTRA_FILE_NAME = "extra_file_name";
    private String url = "";
    private String name = "";
    private String fullurl = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_open);
        ButterKnife.bind(this);

        Utils.statusBarColor(this, getResources().getColor(R.color.white));

        // Callers must put both extras under the key constants above.
        url = getIntent().getStringExtra(EXTRA_FILE_URL);
        name = getIntent().getStringExtra(EXTRA_FILE_NAME);


        lblTitle.setText(name);
        webView.setWebViewClient(new AppWebViewClients());
        webView.getSettings().setJavaScriptEnabled(true);
        // Encoding keeps the file URL as one query value, so a "?a=1&b=2" inside it does not split
        // the viewer's parameters.
        fullurl = "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url);
        webView.loadUrl(fullurl);

    }

    @OnClick(R.id.cardArrowBack)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cardArrowBack:
                onBackPressed();
                break;
        }
    }

    /**
     * Finishes at once, so back leaves the screen rather than stepping back through pages opened
     * inside the WebView.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    public class AppWebViewClients extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps every navigation inside this WebView
            // instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }
}
