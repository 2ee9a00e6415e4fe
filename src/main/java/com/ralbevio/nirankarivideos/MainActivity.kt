/*
 * The main screen hosts a swipeable pager of pages, a bottom navigation bar kept in step with it,
 * a banner ad, and three header actions for sharing, opening the about screen and rating. onCreate
 * sets these up in order and then subscribes to two Realtime Database nodes. The first node drives
 * an information dialog, an update prompt and a saved privacy value. The second sets badge counts
 * on the tabs. A locally saved feedback value decides whether a rate-or-share dialog opens at
 * start, back presses go through an interstitial ad request that ends the screen, and onDestroy
 * detaches both database listeners and the banner.
 */
package com.ralbevio.nirankarivideos

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.etebarian.meowbottomnavigation.MeowBottomNavigation
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.ralbevio.nirankarivideos.about.AboutActivity
import com.ralbevio.nirankarivideos.util.Utils
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : AppCompatActivity() {

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    // Assigned in setupAdd; onResume, onPause and onDestroy all dereference it, so setupAdd has to
    // run in onCreate before any of them can be called.
    private lateinit var mAdView: AdView
    // Kept so that onDestroy can remove them from their nodes.
    private var alertListener: ValueEventListener? = null
    private var tabListener: ValueEventListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // The banner is set up first because the lifecycle callbacks depend on mAdView; the pager
        // and the navigation bar come before getFirebase because its listeners write into both.
        setupAdd()
        setupViewPager()
        setupNavigation()
        sendEvent()
        getFirebase()
        checkPref()

        share.setOnClickListener {
            onShare()
        }

        about.setOnClickListener {
            onAbout()
        }

        rating.setOnClickListener {
            onRating()
        }

    }

    override fun onBackPressed() {
        // Each back press initializes ads and requests a new interstitial, which is shown as soon
        // as it finishes loading; the screen closes only then, or when the ad fails to load, so
        // the ad never appears after the user has left.
        initAd()
    }


    // Tries the store app's market scheme first; if no installed app handles it, startActivity
    // throws ActivityNotFoundException and the same package id goes into the web store page
    // instead.
    private fun onRating() {
        val appPackageName = packageName
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: android.content.ActivityNotFoundException) {
            // Reached only when the market intent found no handler.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }


    private fun onAbout() {
        startActivity(
            Intent(
                this,
                AboutActivity::class.java
            )
        )
    }

    private fun onShare() {
        var shareintent = Intent(Intent.ACTION_SEND)
        shareintent.type = "text/*"
        shareintent.putExtra(
            Intent.EXTRA_TEXT,
            "https://play.google.com/store/apps/details?id=" + packageName.toString() + "\n\n" + "Ralbevio App\n" + " अभी डाउनलोड करें ऐप"
        )
        // A chooser is built so the user picks the target app on every share.
        startActivity(Intent.createChooser(shareintent, "Share App"))
    }

    // Only a stored value of exactly 0 opens the rate dialog; a null result skips it. Rate Now in
    // onFeedback saves 1 under the same key, while Share saves nothing, so after Share the dialog
    // can appear again on the next launch.
    private fun checkPref() {
        val utils = Utils()
        val pref_feedback = utils.getsaveFeed("feedback", this)
        if (pref_feedback != null) {
            if (pref_feedback == 0) {
                onFeedback()
            }
        }
    }

    private fun getFirebase() {
        // Remote alert, update and privacy settings
        try {


            val db = FirebaseDatabase.getInstance()
            val myRef = db.getReference("showAlert")
            // addValueEventListener returns the listener it registered, which is stored for
            // onDestroy; it fires with the node's current data and again on every change, so
            // dialogs can reappear while the screen is open.
            alertListener = myRef.addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    if (snapshot.exists()) {
                        Log.e("data", snapshot.value.toString() + "")




                        try {
                            // Concatenating with an empty string turns a missing child into the
                            // text "null", not an empty string; for example, an absent show child
                            // becomes "null", which is not "1", so no dialog opens.
                            val message: String = "" + snapshot.child("message").value
                            val closestatus: String = "" + snapshot.child("closestatus").value
                            val show: String = "" + snapshot.child("show").value
                            val screen: String = "" + snapshot.child("screen").value
                            val privacy: String = "" + snapshot.child("privacy").value

                            // Writes the companion value shared by all instances, so it holds
                            // whatever the latest snapshot sent.
                            versioncode = "" + snapshot.child("versioncode").value


                            // A numeric 1 stored in the database also passes, because the
                            // concatenation above renders it as "1".
                            if (show.equals("1")) {
                                showBlock(message, closestatus, screen)
                            }
                            // A missing or non-numeric versioncode counts as 0: no update alert,
                            // and privacy is still saved.
                            checkVersion(versioncode)
                            val utils = Utils()
                           // Runs after the version check on every snapshot; if anything earlier
                           // in this block throws, the empty catch skips this save.
                           utils.savePreference(this@MainActivity, "privacy", privacy)
                        } catch (e: Exception) {
                        }
                    }
                }

                override fun onCancelled(error: DatabaseError) {}
            })
        } catch (e: Exception) {
        }
        // Badge counts for the bottom navigation tabs
        try {


            val db = FirebaseDatabase.getInstance()
            val myRef = db.getReference("tabCount")
            // Registered the same way as the alert listener, and likewise removed in onDestroy.
            tabListener = myRef.addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    if (snapshot.exists()) {
                        Log.e("data", snapshot.value.toString() + "")




                        try {
                            // A missing child becomes "null", and toInt below then throws. The
                            // empty catch stops processing at that tab, so later tabs keep their
                            // earlier badges; with tab_home "3" and tab_video missing, only the
                            // home badge is set.
                            val tab_home: String = "" + snapshot.child("tab_home").value
                            val tab_video: String = "" + snapshot.child("tab_video").value
                            val tab_kids: String = "" + snapshot.child("tab_kids").value
                            val tab_feed: String = "" + snapshot.child("tab_feed").value
                            val tab_more: String = "" + snapshot.child("tab_more").value


                            // Counts of zero or below leave any existing badge untouched rather
                            // than clearing it.
                            if (tab_home.toInt()>0){
                                bottomNavigation?.setCount(0, tab_home)
                            }
                            if (tab_video.toInt()>0){
                            bottomNavigation?.setCount(1, tab_video)
                        }
                            if (tab_kids.toInt()>0) {
                                bottomNavigation?.setCount(2, tab_kids)
                            }
                            if (tab_feed.toInt()>0) {
                                bottomNavigation?.setCount(3, tab_feed)
                            }
                            if (tab_more.toInt()>0) {
                                bottomNavigation?.setCount(4, tab_more)
                            }

                        } catch (e: Exception) {
                        }
                    }
                }

                override fun onCancelled(error: DatabaseError) {}
            })
        } catch (e: Exception) {
        }
    }

    // The installed version code is read through PackageManager and compared against the remote
    // value passed in from the alert listener.
    private fun checkVersion(versioncode: String) {
        try {
            var manager = this.getPackageManager();
            var info = manager.getPackageInfo(
                this.getPackageName(), 0
            );
            // With installed code 12, a remote "13" gives 12 < 13 and shows the prompt; a remote
            // "12" or "abc" (which becomes 0) shows nothing.
            if (info.versionCode < (versioncode.toIntOrNull() ?: 0))
                showUpdateAlert()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace();
        }
    }

    // Cancel only dismisses, so the prompt returns with the next snapshot that still carries a
    // higher version code.
    private fun showUpdateAlert() {
        try {

            val builder = AlertDialog.Builder(this@MainActivity)
            builder.setIcon(android.R.drawable.ic_dialog_alert)
            builder.setTitle("Alert/ सुचना ")
            builder.setMessage("नया ऐप प्ले स्टोर पर अपडेट कर दिया गया है, कृपया प्ले स्टोर से निरंकारी ऐप को अपडेट कर लें |" + " " + "\n" + " Newer version has been updated on play store, Please update your app from Play Store.\n" + " ")
            builder.setNegativeButton(
                "Cancel"
            ) { di, i ->
                di.dismiss()
            }
            builder.setPositiveButton(
                "Update"
            ) { di, i ->
                di.dismiss()
                // Opens the store listing through the same market-then-web path as the rating
                // button.
                gotoPlaystore()
            }

            builder.create().show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    // Each call initializes MobileAds and builds a new interstitial with its own listener, so
    // repeated back presses each start a separate request.
    private fun initAd() {
        MobileAds.initialize(
            this@MainActivity,
            this.resources.getString(R.string.admob_app_id)
        )

        val interstitialAd = InterstitialAd(this);
        interstitialAd.adUnitId = resources.getString(R.string.interstitial_full_screen)
        val adRequest = AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // Extra check that the ad is ready before show is called; once an earlier back
                // press has closed the screen, no later ad is shown.
                if (interstitialAd.isLoaded() && !isFinishing) {
                    interstitialAd.show();
                }
                // Runs whether or not show was called, so a loaded ad always ends this screen as
                // well.
                finish()
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                finish()
            }
        }
    }

    // The banner gets a single request here; onResume, onPause and onDestroy only forward
    // lifecycle events to it.
    private fun setupAdd() {
        mAdView = findViewById(R.id.adView)
        val adRequest: AdRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
    }

    private fun setupNavigation() {
        // These ids equal the pager positions 0 to 3, which lets onPageSelected pass a position
        // straight to show and lets the click listener below map each id to a page.
        val ID_VIDEOS = 0
        val ID_IMAGE = 1
        val ID_QUOTE = 2
        val ID_CATEGORY = 3
        bottomNavigation?.add(

            MeowBottomNavigation.Model(
                ID_VIDEOS,
                R.drawable.ic_youtube
            )
        )

        bottomNavigation?.add(

            MeowBottomNavigation.Model(
                ID_IMAGE,
                R.drawable.ic_photo
            )
        )
        bottomNavigation?.add(

            MeowBottomNavigation.Model(
                ID_QUOTE,
                R.drawable.ic_business
            )
        )
        bottomNavigation?.add(

            MeowBottomNavigation.Model(
                ID_CATEGORY,
                R.drawable.ic_filter
            )
        )

        bottomNavigation
            ?.setOnShowListener { item ->
                when (item.id) {
                    ID_VIDEOS -> {
                    }
                    ID_IMAGE -> {
                    }
                    ID_QUOTE -> {
                    }
                    ID_CATEGORY -> {
                    }
                }
            }

        // Taps move the pager; swipes come back to the bar through onPageSelected in
        // setupViewPager, so tab and page stay in step in both directions.
        bottomNavigation?.setOnClickMenuListener {

            when (it.id) {
                ID_VIDEOS -> {
                    viewpager.currentItem = 0
                }
                ID_IMAGE -> {
                    viewpager.currentItem = 1
                }
                ID_QUOTE -> {
                    viewpager.currentItem = 2
                }
                ID_CATEGORY -> {
                    viewpager.currentItem = 3
                }
            }

        }

        // Highlights the first tab without animation, matching the pager's starting page 0.
        bottomNavigation?.show(ID_VIDEOS, false)


    }

    override fun onResume() {
        super.onResume()
        // Paired with pause in onPause so the banner follows the screen's foreground state.
        mAdView.resume()
    }

    override fun onPause() {
        mAdView.pause()
        super.onPause()
    }

    override fun onDestroy() {
        // The listeners and the banner live as long as this screen.
        alertListener?.let { FirebaseDatabase.getInstance().getReference("showAlert").removeEventListener(it) }
        tabListener?.let { FirebaseDatabase.getInstance().getReference("tabCount").removeEventListener(it) }
        mAdView.destroy()
        super.onDestroy()
    }

    private fun setupViewPager() {
        // The pager's pages come from ViewAdapter on the support fragment manager; only the page
        // index is used elsewhere in this class.
        val viewAdapter = ViewAdapter(supportFragmentManager)
        viewpager.adapter = viewAdapter

        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Positions map one-to-one onto the tab ids set in setupNavigation.
                bottomNavigation?.show(position, false)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }


        })
    }


    // showAction "1" closes the app; otherwise the pager moves to the given screen
    fun showBlock(message: String, showAction: String, screen: String) {
        try {
            val builder: AlertDialog.Builder = AlertDialog.Builder(this@MainActivity)
            builder.setIcon(android.R.drawable.ic_dialog_alert)
            builder.setTitle("Information")
            builder.setMessage(message)
            builder.setNegativeButton(
                "Ok"
            ) { di, i ->
                di.dismiss()
                // Only the exact text "1" closes the screen; any other value, including "null"
                // from a missing child, falls through to the pager move. For example, closestatus
                // "0" with screen "2" shows page 2.
                if (showAction.equals("1")) {
                    finish()
                } else {
                    // screen is a pager index, 0 to 3 here; a missing or non-numeric one leaves
                    // the pager where it is.
                    screen.toIntOrNull()?.let { viewpager.currentItem = it }
                }
            }


            builder.create().show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Uses the appcompat dialog builder, unlike the platform builder in showBlock and
    // showUpdateAlert; neither button has a cancel action, so dismissing another way saves
    // nothing.
    private fun onFeedback() {
        val builder =
            androidx.appcompat.app.AlertDialog.Builder(this@MainActivity)
        builder.setMessage("इस ऐप्लिकेशन को रेट करे, और इसे बेहतर बनाने में हमारी मदद करें!")
        builder.setTitle("Did you like the app? Rate this now.")
        builder.setPositiveButton(
            "Rate Now"
        ) { di, arg1 ->
            di.dismiss()
            val utils = Utils()
            // Saving 1 is what keeps checkPref from opening this dialog on later launches.
            utils.saveFeed(this@MainActivity, "feedback", 1)
            gotoPlaystore()
        }
        builder.setNegativeButton(
            "Share"
        ) { di, arg1 ->
            di.dismiss()
            onshare()
        }


        builder.show()
    }

    // Same two-step launch as onRating: market scheme first, then the web page when no app handles
    // it.
    private fun gotoPlaystore() {
        val appID = packageName.toString()
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appID")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appID")
                )
            )
        }
    }

    private fun onshare() {

        val appID = packageName.toString()

        // Lists the app's sections and ends with the store link, where the package id is followed
        // by an hl=en query parameter.
        val message =
            "निरंकारी ऐप डाउनलोड करें\n\nVideos" + "\n" + "News Feed" + "\n" + "Events" + "\n" + "Daily Quote" + "\n" + "Music/Geet" + "\n" + "Photo Gallery & Wallpaper" + "\n" + "Live Samagam streaming" + "\n\n" + "https://play.google.com/store/apps/details?id=" + appID + "&hl=en"
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"

        shareIntent.putExtra(Intent.EXTRA_TEXT, message)

        startActivity(
            Intent.createChooser(
                shareIntent,
                "Share on ..."
            )
        )


    }

    private fun sendEvent() {


    }
    companion object {
        /**
         * Starts as "0" and is overwritten by each alert snapshot; being in the companion, it is
         * shared across instances rather than tied to one screen.
         */
        var versioncode:String="0"
    }
}
