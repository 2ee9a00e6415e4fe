/*
 * Shows fixed guideline text from the string resource htmltext, parsed as HTML into the TextView
 * with id text. The back handler goes through onBackPressed, so the activity's normal back
 * handling runs.
 */
package com.example.snm.ui.more

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.ralbevio.nirankarivideos.R

class GuidlineActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guidline)
        val tvMsg = findViewById<TextView>(R.id.text)
        // The one-argument Html.fromHtml is called on every API level, with no version check.
        tvMsg.text = Html.fromHtml(getString(R.string.htmltext))
    }

    fun onBack(v: View) {
        onBackPressed()
    }
}
