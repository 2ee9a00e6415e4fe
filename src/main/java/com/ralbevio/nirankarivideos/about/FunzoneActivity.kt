/*
 * Shows one web page, passed in the "url" extra, inside a WebView, with a banner ad and an
 * interstitial that appears as soon as it loads. onCreate sets up the banner, configures and loads
 * the WebView, reports the screen to Firebase Analytics and starts the interstitial. Links tapped
 * inside the page open in the same WebView, and after every page finishes, a script hides the
 * site's header, footer and banner elements. Back walks the WebView's history before leaving the
 * screen.
 */
package com.ralbevio.nirankarivideos.about

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.util.Log
import android.os.Handler

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralbevio.nirankarivideos.R
import com.ralbevio.nirankarivideos.util.Utils

import kotlinx.android.synthetic.main.activity_webviww.*

class FunzoneActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window hardware acceleration is set before setContentView so the WebView's hardware
        // layer can use it.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        setContentView(R.layout.activity_webviww)
        setupAdd()
        loadData()
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, "FunzoneActivity", null)
        initAd()
        Utils.sendEvent(this,"FunzoneActivity")
    }

    // The interstitial is shown from onAdLoaded, so it appears whenever loading finishes, even
    // mid-page; the isLoaded check skips showing one that is not ready.
    private fun initAd() {
        MobileAds.initialize(this, resources.getString(R.string.admob_app_id))
        val interstitialAd = InterstitialAd(this)
        interstitialAd.adUnitId = resources.getString(R.string.interstitial_full_screen)
        val adRequest = AdRequest.Builder().build()
        interstitialAd.loadAd(adRequest)
        interstitialAd.adListener = object : AdListener() {
            override fun onAdLoaded() {
                if (interstitialAd.isLoaded) {
                    interstitialAd.show()
                }
            }
        }
    }

    private fun setupAdd() {
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    // Routes a view click through onBackPressed, so it follows the WebView history too.
    fun onBack(v: View) {
        onBackPressed()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadData() {
        // One dialog serves the first load and every in-page navigation; both onPageFinished and a
        // three-second timer dismiss it, and any exception from dismiss is ignored.
        val progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Please wait...")
        progressDialog.show()

        // API 19 and above use a hardware layer; older versions fall back to a software layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webview.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else {
            webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        webview.settings.javaScriptEnabled = true
        webview.settings.allowContentAccess = true
        webview.settings.domStorageEnabled = true

        webview.webChromeClient = WebChromeClient()

        webview.webViewClient = object : WebViewClient() {

            // Returning true marks the URL as handled here, and loading it with loadUrl keeps
            // navigation inside this WebView rather than in an external browser.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Log.e("Url", url)
                view.loadUrl(url)
                progressDialog.show()
                // Handler() binds to the current thread's looper, which is the UI thread in this
                // callback, so the dismiss runs 3000 ms later even if onPageFinished never fires.
                Handler().postDelayed({
                    try {
                        progressDialog.dismiss()
                    } catch (ex: Exception) {
                    }
                }, 3000)

                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                // Hides the site's navbar, footer parts and banners
                val script = "javascript:" +
                        "(function() { document.getElementsByClassName('navbar navbar-expand-lg navbar-dark')[0].style.display='none'; void(0);" +
                        "document.getElementsByClassName('col-md-6 col-lg-3 flink fotternav')[0].style.display='none'; void(0);" +
                        "document.getElementsByClassName('fotterrecentpost')[0].style.display='none'; void(0);" +
                        "document.getElementsByClassName('tahoma20_2a5301')[0].style.display='none'; void(0);" +
                        "document.getElementsByClassName('fzbanner banner_image')[0].style.display='none'; void(0);" +
                        "document.getElementsByClassName('banner_text')[0].style.display='none'; void(0);" +
                        "})()"
                // A javascript: URL runs the script in the current page. Each statement hides only
                // the first element with that class; if that class is absent, the statement throws
                // and the statements after it do not run.
                view.loadUrl(script)
                try {
                    progressDialog.dismiss()

                } catch (ex: Exception) {

                }

            }

        }
        val bundle: Bundle? = intent.extras
        // A missing "url" extra yields an empty string; with no extras at all, value is null.
        val value = bundle?.getString("url", "")
        webview.loadUrl(value)
    }

    override fun onBackPressed() {
        // Back steps through the pages visited in the WebView first, and closes the activity only
        // when there is no earlier page.
        if (webview.canGoBack()) {
            webview.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
