/*
 * Shows the privacy text returned by Utils().getsavePref for the key "privacy", rendered as HTML
 * in the TextView with id language. The back handler simply finishes the activity.
 */
package com.example.snm.about

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Html.FROM_HTML_MODE_LEGACY
import android.text.Spanned
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.ralbevio.nirankarivideos.R
import com.ralbevio.nirankarivideos.util.Utils

class PrivacyPolicyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)

        val text = Utils().getsavePref("privacy",this@PrivacyPolicyActivity)
        val tvMsg = findViewById<TextView>(R.id.language)
        tvMsg.text = fromHtml(text);
    }

    /**
     * The single View parameter matches the signature Android needs for a click handler named in a
     * layout.
     */
    fun onBack(v: View){
        finish()
    }
    @SuppressLint("ObsoleteSdkInt")
    @Suppress("DEPRECATION")
    fun fromHtml(source: String?): Spanned? {
        // API 24 and later take a flags argument, and legacy mode is passed there; older releases
        // only offer the one-argument form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(source, FROM_HTML_MODE_LEGACY)
        } else Html.fromHtml(source)
    }

}
