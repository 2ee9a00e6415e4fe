/*
 * Shows the videos for one category. The activity reads the "position" extra and passes it to
 * CategoryVideoFragment as an argument, then places that fragment in frameLayout. It also loads a
 * banner into adView and requests an interstitial ad that is shown once it has loaded. The
 * fragment turns the matching YouTubeContent items into YoutubeVideo entries and shows them in a
 * vertical list through YouTubePlayerAdapter.
 */
package com.ralbevio.nirankarivideos.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.ralbevio.nirankarivideos.R
import com.ralbevio.nirankarivideos.video.YouTubePlayerAdapter
import com.ralbevio.nirankarivideos.video.YoutubeVideo

class CategoryDetailActivity : AppCompatActivity() {
    var position :Int? =0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_detail)

        val bundle = intent.extras
        // A missing extra gives 0, and position is null only when the intent carries no extras. In
        // that case no argument is put, and the fragment's own default of 0 applies, so both cases
        // filter on 0.
        position = bundle?.getInt("position", 0)
        setupAdd()
        val arguments = Bundle()
        position?.let { arguments.putInt("position", it) }
        val fragment = CategoryVideoFragment()
        fragment.arguments = arguments
        loadFragment(fragment)
        initAd()
    }

    private fun initAd() {
        MobileAds.initialize(this, resources.getString(R.string.admob_app_id))
        val interstitialAd = InterstitialAd(this)
        interstitialAd.adUnitId = resources.getString(R.string.interstitial_full_screen)
        val adRequest = AdRequest.Builder().build()
        interstitialAd.loadAd(adRequest)
        // The ad is shown as soon as loading finishes, with no user action. The isLoaded check
        // makes sure show() is only called on a loaded ad.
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
        findViewById<AdView>(R.id.adView).loadAd(adRequest)
    }
    fun onBack(view: View) {
        finish()
    }

    private fun loadFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // replace removes any fragment already in frameLayout, so the container holds only this
        // one.
        transaction.replace(R.id.frameLayout, fragment)
        transaction.commit()
    }

    /**
     * Lists the videos in YouTubeContent.ITEMS whose position matches the "position" argument,
     * in the list's order.
     */
    class CategoryVideoFragment : Fragment() {
        /**
         * Filled by onViewCreated and then handed to the adapter as the same list object.
         */
        var itemList: ArrayList<YoutubeVideo> = ArrayList()
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            return inflater.inflate(R.layout.fragment_videos, container, false)

        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            var position =arguments?.getInt("position",0)
            for (item in YouTubeContent.ITEMS) {
                // Int equals matches only when item.position is an Int of the same value. The
                // default of 0 in getInt means a missing key selects the items at 0.
                if(position!=null && position.equals(item.position)){
                    val youtubeVideo =  YoutubeVideo()
                    youtubeVideo.title = item.title
                    youtubeVideo.videoId = item.id
                    itemList.add(youtubeVideo)
                }
            }
            setUpRecyclerview(itemList)
        }

        private fun setUpRecyclerview(alist: ArrayList<YoutubeVideo>) {
            val adapter = YouTubePlayerAdapter(alist,this, 2)
            try {
                requireView().findViewById<RecyclerView>(R.id.recycler)
                    .layoutManager =  LinearLayoutManager(activity)
                requireView().findViewById<RecyclerView>(R.id.recycler).adapter=adapter
            }catch (ex :Exception){

            }
        }


    }
}
