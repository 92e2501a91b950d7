/*
 * Shows one of seven web pages full-screen in a WebView above a native ad, choosing the page from
 * the "result" int extra, which defaults to 1. An interstitial starts loading as soon as the
 * activity is created. On back press, even page numbers go through showAdAndFinish, which shows
 * the interstitial if it has loaded and finishes once the ad is closed. Otherwise, and for odd
 * pages, the activity finishes at once.
 */
package com.player.player.done;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.player.player.R;

public class WebActivity extends AppCompatActivity {
    private WebView mWebView;
    /**
     * Kept after loading so onBackPressed can check its parity.
     */
    int page = 0;
    InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_web);



        mWebView = findViewById(R.id.webview);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);


        // Wide viewport together with overview mode zooms the page out to fit the screen width.
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);

        NativeExpressAdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder()
                .addTestDevice("YOUR_DEVICE_ID")
                .build());

        page = getIntent().getIntExtra("result", 1);


        loadWeb(page);
        loadInterstitial();

    }


    public void loadWeb(int result){

        // Values outside 1 to 7 match no case and leave the WebView blank; for example, result 8
        // loads nothing, yet being even it still takes the ad path on back press.
        switch (result){

            case 1:
                mWebView .loadUrl("https://media-host.example/acm/acm_1.html");
                break;
            case 2:
                mWebView .loadUrl("https://media-host.example/acm/acm_2.html");
                break;
            case 3:
                mWebView .loadUrl("https://media-host.example/acm/acm_3.html");
                break;
            case 4:
                mWebView .loadUrl("https://media-host.example/acm/acm_4.html");
                break;
            case 5:
                mWebView .loadUrl("https://media-host.example/acm/acm_5.html");
                break;
            case 6:
                mWebView .loadUrl("https://media-host.example/acm/acm_6.html");
                break;
            case 7:
                mWebView .loadUrl("https://media-host.example/acm/acm_7.html");
                break;
        }

    }


    public void loadInterstitial(){

        // loadAd works asynchronously, so if back is pressed soon after creation, isLoaded can
        // still be false and the activity finishes without an ad.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ads_interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());


    }



    public void showAdAndFinish(){

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // finish is deferred until the user closes the ad, so the activity stays open behind
            // it.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    finish();


                }
            });
        }
        else{
            // The not-loaded case finishes immediately rather than waiting for the ad.
            finish();
        }
    }

    // Even pages show an interstitial before closing
    @Override
    public void onBackPressed() {

        // For example, page 2, 4 or 6 goes through showAdAndFinish(), while 1, 3, 5 or 7 finishes directly.
        if(page%2==0) {


            showAdAndFinish();


        }
        else
            finish();

    }




}
