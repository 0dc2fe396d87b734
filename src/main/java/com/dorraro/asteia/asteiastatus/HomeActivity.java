/*
 * Shows one of a fixed set of web pages inside a full-screen WebView, picked by the int "key"
 * extra of the launching intent, and lets back navigation walk the WebView's history before
 * closing the screen. onCreate first checks connectivity with isConnected. When offline, it only
 * shows a dialog whose OK button finishes the activity, and view stays null, so both back handlers
 * check for null. When online, it records a launch with RateApp, sets up the WebView with
 * MyBrowser as its client and loads the address mapped to the key. MyBrowser then decides, for
 * each link the page follows, whether it stays in the WebView or goes to another app.
 */
package com.dorraro.asteia.asteiastatus;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class HomeActivity extends Activity {
    /**
     * Set only in the connected branch of onCreate; it stays null when the offline dialog is shown
     * instead.
     */
    private WebView view;
    @Override
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_main);

        if(!isConnected(HomeActivity.this)) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setTitle("No Internet Connection");
            builder1.setMessage("You need to have Mobile Data or wifi to access this.\nPress OK to Exit");
            builder1.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                        }
                    });

            AlertDialog alert = builder1.create();
            // show does not block, so onCreate returns at once and the layout stays behind the
            // dialog until OK finishes the activity.
            alert.show();
        }else{
            // Counts this launch toward the rating prompt, which may open its own dialog over this
            // screen once the launch threshold in RateApp is reached.
            RateApp.app_launched(this);
            view = (WebView) findViewById(R.id.webView);
            view.getSettings().setJavaScriptEnabled(true);
            view.setWebViewClient(new MyBrowser());
            // A 1 percent initial scale, together with the wide viewport set below, makes pages
            // open zoomed out as far as the WebView allows.
            view.setInitialScale(1);
            // Passing true also drops cached files on disk, so each launch fetches pages again;
            // history is cleared as well, so back navigation starts empty.
            view.clearCache(true);
            view.clearHistory();
            view.getSettings().setUseWideViewPort(true);
            view.getSettings().setBuiltInZoomControls(true);


            Bundle b = getIntent().getExtras();
            // Each branch reads the same int again. A missing key reads as 0, and any value
            // without a branch, such as 0 or 3, leaves the WebView with no page loaded. Keys 11 to
            // 112 are the ones Katigorie sends.
            if(b.getInt("key") == 1) {
                view.loadUrl("https://blog-site.example/");
            }else if(b.getInt("key") == 2) {
                view.loadUrl("https://blog-site.example/search/label/%CE%B1%CF%83%CF%84%CE%B5%CE%AF%CE%B5%CF%82%20%CE%B5%CE%B9%CE%BA%CF%8C%CE%BD%CE%B5%CF%82");
            }else if(b.getInt("key") == 4) {
                view.loadUrl("https://blog-site.example/p/blog-page_28.html");
            }else if(b.getInt("key") == 5) {
                view.loadUrl("https://www.facebook.com/ExampleBlogPage/");
            }else if(b.getInt("key") == 6) {
                view.loadUrl("https://www.instagram.com/example_blog/");
            }

            // Opened from Katigorie

            else if(b.getInt("key") == 11) {
                view.loadUrl("https://blog-site.example/search/label/%CE%91%CE%B3%CE%AC%CF%80%CE%B7");
            }else if(b.getInt("key") == 22) {
                view.loadUrl("https://blog-site.example/search/label/%CE%91%CE%BD%CE%AD%CE%BA%CE%B4%CE%BF%CF%84%CE%B1");
            }else if(b.getInt("key") == 33) {
                // Same address as key 2, so two different keys open one page.
                view.loadUrl("https://blog-site.example/search/label/%CE%B1%CF%83%CF%84%CE%B5%CE%AF%CE%B5%CF%82%20%CE%B5%CE%B9%CE%BA%CF%8C%CE%BD%CE%B5%CF%82");
            }else if(b.getInt("key") == 44) {
                view.loadUrl("https://blog-site.example/search/label/%CE%95%CE%BB%CE%BB%CE%AC%CE%B4%CE%B1");
            }else if(b.getInt("key") == 55) {
                view.loadUrl("https://blog-site.example/search/label/%CE%98%CF%81%CE%B7%CF%83%CE%BA%CE%B5%CE%AF%CE%B1");
            }else if(b.getInt("key") == 66) {
                view.loadUrl("https://blog-site.example/search/label/%CE%9C%CE%B5%CE%B3%CE%AC%CE%BB%CE%B5%CF%82%20%CE%B1%CE%BB%CE%AE%CE%B8%CE%B5%CE%B9%CE%B5%CF%82");
            }else if(b.getInt("key") == 77) {
                view.loadUrl("https://blog-site.example/search/label/%CE%9F%CE%B9%CE%BA%CE%BF%CE%B3%CE%AD%CE%BD%CE%B5%CE%B9%CE%B1");
            }else if(b.getInt("key") == 88) {
                view.loadUrl("https://blog-site.example/search/label/%CE%A0%CE%AC%CF%83%CF%87%CE%B1");
            }else if(b.getInt("key") == 99) {
                view.loadUrl("https://blog-site.example/search/label/%CE%A0%CE%B5%CF%81%CE%AF%CE%B5%CF%81%CE%B3%CE%B1");
            }else if(b.getInt("key") == 110) {
                view.loadUrl("https://blog-site.example/search/label/%CE%A3%CF%87%CE%AD%CF%83%CE%B5%CE%B9%CF%82");
            }else if(b.getInt("key") == 111) {
                view.loadUrl("https://blog-site.example/search/label/%CE%A7%CF%81%CE%B9%CF%83%CF%84%CE%BF%CF%8D%CE%B3%CE%B5%CE%BD%CE%BD%CE%B1");
            }else if(b.getInt("key") == 112) {
                view.loadUrl("https://blog-site.example/search/label/facebook");
            }



        }



    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the down event is handled and true is returned, so the key is consumed and super's
        // handling is skipped for it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (view != null && view.canGoBack()) {
                view.goBack();
            } else {
                finish();
            }
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load the URL itself; returning true means this
            // method has already dealt with the navigation.
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if ("blog-site.example".equals(host)) {
                // Own site, let the WebView load it
                return false;
            } else if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
                // The WebView can't load mail, phone or app links; hand them to an app that can
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    // No app opens it, so the page stays as it is
                }
                return true;
            } else {
                // Other web hosts are also loaded in this same WebView rather than in an outside
                // browser, so the back key can return from them through its history.
                view.loadUrl(url);
                return true;
            }
        }
    }

    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Needs both an active network and a Wi-Fi or mobile network that is connected or
        // connecting. An active network of another type, with Wi-Fi and mobile both down, gives
        // false.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting())) return true;
            else return false;
        } else
            return false;
    }



    @Override
    public void onBackPressed()
    {
        // Same result as the back key in onKeyDown: step back through WebView history, otherwise
        // close. With view null, as after the offline dialog, it closes at once.
        if (view != null && view.canGoBack())
        {
            view.goBack();
        }
        else if (view == null || !view.canGoBack())
        {
            finish();
        }
    }


}
