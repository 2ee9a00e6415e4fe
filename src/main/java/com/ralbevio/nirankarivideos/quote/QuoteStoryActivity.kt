/*
 * Shows one quote or story passed in the launching intent, either as a remote image or as
 * scrollable text whose size the user sets with a seek bar. onCreate starts the ads first, then
 * reads the "type" extra to choose which views are visible. Only the text mode wires up the seek
 * bar. The helpers for saving a bitmap to a JPEG file and for sending text through the system
 * share sheet sit beside this flow, and the only state they keep is imageStory.
 */
package com.ralbevio.nirankarivideos.quote

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.ralbevio.nirankarivideos.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class QuoteStoryActivity : AppCompatActivity() {
    /**
     * Holds the image address taken from the "image" extra in image mode; the text mode never sets
     * it.
     */
    var imageStory = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quote_story)
        initAd()
        val title = intent.extras?.getString("title", "")
        val text = intent.extras?.getString("text", "")
        // Only the exact string "1" selects image mode; missing extras, a missing type or any
        // other value falls through to the text branch.
        if(intent.extras?.getString("type","0")=="1"){
            imageStory = "${intent.extras?.getString("image","")}"
            Glide.with(this).load(imageStory).into(findViewById<ImageView>(R.id.imagegeet))
            findViewById<NestedScrollView>(R.id.nested).visibility = View.GONE
            findViewById<ImageView>(R.id.imagegeet).visibility = View.VISIBLE
            findViewById<CardView>(R.id.seekbar_card).visibility = View.GONE

        }else{
            findViewById<ImageView>(R.id.imagegeet).visibility = View.GONE
            findViewById<NestedScrollView>(R.id.nested).visibility = View.VISIBLE
            findViewById<TextView>(R.id.titlestory).text = title
            // Appends a fixed emoji sign-off below the story text.
            findViewById<TextView>(R.id.textstory).text = "$text\n🌹🙏🏻🌹🙏🏻"
            setupSeek()
            findViewById<CardView>(R.id.seekbar_card).visibility = View.VISIBLE
        }

    }

    private fun setupSeek() {
        // The listener captures this variable, so it keeps the last size between callbacks, and
        // progress 0 reapplies that last size instead of resetting it.
        var tvSize = 10.0f
        findViewById<SeekBar>(R.id.seekBar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (progress == 0) {
                    findViewById<TextView>(R.id.textstory).textSize = tvSize
                } else {
                    tvSize = 10.0f
                    // The size is 10 plus 5 per step, in sp, so progress 3 gives 10 + 15 = 25.
                    tvSize += (progress * 5).toFloat()
                    findViewById<TextView>(R.id.textstory).textSize = tvSize
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
        // This is set after the listener is attached, so a change to step 2 goes through the
        // callback and the text starts at 10 + 2 * 5 = 20 sp.
        findViewById<SeekBar>(R.id.seekBar).progress = 2
    }


    private fun initAd() {
        MobileAds.initialize(this, resources.getString(R.string.admob_app_id))
        val mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = resources.getString(R.string.interstitial_full_screen)
        val adRequest = AdRequest.Builder().build()
        mInterstitialAd.loadAd(adRequest)
        // The interstitial is shown the moment it finishes loading, so it appears over this screen
        // without any user action.
        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdLoaded() {
                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show()
                }
            }
        }

        // The banner uses its own request and loads independently of the interstitial.
        findViewById<AdView>(R.id.adView).loadAd(AdRequest.Builder().build())

    }

    fun onBack(v: View) {
        finish()
    }

    /**
     * Writes the bitmap as a JPEG at quality 60 into the app's external pictures folder, named by
     * the current time in milliseconds, and returns a file URI. An IOException is printed and null
     * is returned instead.
     */
    fun getLocalBitmapUri(bmp: Bitmap): Uri? {
        var bmpUri: Uri? = null
        try {
            val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis().toString() + ".jpg")
            val out = FileOutputStream(file)
            bmp.compress(Bitmap.CompressFormat.JPEG, 60, out)
            out.close()
            bmpUri = Uri.fromFile(file)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return bmpUri
    }

    /**
     * Sends the text as text/html through a chooser, wrapped between a fixed greeting header and a
     * fixed download footer. Any exception is printed and then ignored.
     */
    private fun shareContent(data: String) {
        try {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/html"
            sendIntent.putExtra(Intent.EXTRA_TEXT, "\uD83C\uDF39\uD83D\uDE4F\uD83C\uDFFB" + "*Dhan Nirankar ji*" + "\uD83C\uDF39\uD83D\uDE4F\uD83C\uDFFB" + data + "\n\nShared via Ralbevio App" + "\n " + "अभी डाउनलोड करें ऐप " + "\n https://play.google.com/store/apps/details?id=com.nirankarivideos.nirankarivideos&hl=en")
            startActivity(Intent.createChooser(sendIntent, "Share"))

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
