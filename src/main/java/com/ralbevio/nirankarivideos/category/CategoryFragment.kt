/*
 * Shows a vertical list of video category names and, the first time the screen is built in a
 * process, fills the shared YouTubeContent.ITEMS store with YouTube entries on a background
 * thread. onCreateView inflates the layout, reports the screen to analytics and starts
 * LongOperation once, guarded by a flag in the companion object. onViewCreated then binds a
 * RecyclerView to a CategoryAdapter over the categories array. LongOperation.doInBackground passes
 * every entry through addItem, each tagged with an integer from 0 to 27, the positions of
 * categories. Readers of ITEMS on the main thread may run before or during that fill, since
 * nothing here signals its end.
 */
package com.ralbevio.nirankarivideos.category

import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralbevio.nirankarivideos.R
import com.ralbevio.nirankarivideos.category.YouTubeContent.YouTubeVideo
import com.ralbevio.nirankarivideos.util.Utils

/**
 * Each instance holds only the categories array. The catalogue it fills is reached through the
 * YouTubeContent class and the start flag lives in the companion object, so neither belongs to a
 * single fragment instance, and both outlast view recreation.
 */
class CategoryFragment : Fragment() {

    /**
     * A name's position here is the integer that doInBackground passes as the third argument for
     * that name's videos. For example, position 2 is the Salvation Tour name, and the eleven calls
     * tagged 2 follow it in the same order. The 28 names fill positions 0 to 27, and every tag
     * used below falls in that range. The same array goes to CategoryAdapter in setUpRecyclerview.
     * Reordering or inserting a name here breaks its match with the tags below unless they are
     * renumbered to match.
     */
    var categories = arrayOf(
        "Discourse By Satguru Mata Savinder Hardev Ji",
        "Pravachan Satguru Baba Hardev Singh Ji Maharaj",
        "Salvation Tour by Satguru Mata Sudkisha Ji Maharaj",
        "Voice Divine All Episode",
        "Gurumat ke Nuskhe",
        "Kamal Khan Ji Geet",
        "Avatar Bani",
        "Glorious Life Of Ralbevio Rajmata Kulwant Kaur Ji",
        "Sant Ralbevio English Songs",
        "Sant Ralbevio Hindi Songs",
        "Sufi Kalam Live Shows",
        "69th Annual Ralbevio Sant Samagam",
        "68th Ralbevio Sant Samagam",
        "67th Ralbevio Sant Samagam",
        "Run for Oneness",
        "Social Activities done by SNCF",
        "Surinder Khan Ji",
        "Prayer",
        "Ralbevio International Samagam Animated Videos",
        "International Samagam",
        "Bhullan Baksh De",
        "Kan Kan De Vich Vasna",
        "Rang Pyar De",
        "Mere Hazur",
        "Tere Ishare",
        "NIS2016 Toronto",
        "Divya Vani",
        "Teri Yaad Album Geet"
    )

    /**
     * Runs on the main thread each time the fragment builds its view, including after a
     * configuration change or a return from the back stack. It returns the inflated layout at
     * once. The RecyclerView is wired up again in onViewCreated, and the catalogue fill is only
     * started here. The first screen can therefore show category rows while ITEMS is still empty
     * or partly filled.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the FragmentManager adds the returned view to container
        // itself. Passing true would attach it here as well, and inflate would then return the
        // container instead of the new layout.
        val view = inflater.inflate(R.layout.fragment_category, container, false)
        // Receives the activity, which may be null at this point, and the same screen name that
        // the Firebase call below reports.
        Utils.Util.sendEvent(this.activity, "CategoryFragment")
        // FirebaseAnalytics.getInstance needs a non-null Context and setCurrentScreen needs an
        // Activity, so the report is skipped while the fragment has no activity. A null third
        // argument leaves the screen class to the library, which takes it from the activity.
        if (this.activity != null)
            FirebaseAnalytics.getInstance(this.activity!!).setCurrentScreen(
                this.activity!!,
                "CategoryFragment",
                null /* class override */
            )
        setUpRecyclerview()
        // AsyncTask.execute returns at once and runs the task later on a background thread. By
        // default it is serialised with other AsyncTasks in the process. The view is returned
        // before ITEMS is filled, and nothing in this fragment waits for the fill to finish.
        // The catalogue is filled once per process, however often this view is created again.
        if (!catalogueStarted) {
            // The flag is set before execute, so a second onCreateView, even one that runs while
            // the first task is still adding entries, sees true and starts no second task. The
            // check and the write both run on the main thread, one after the other.
            catalogueStarted = true
            // AsyncTask.execute must be called from the main thread, and a task object can be
            // executed only once, so a fresh LongOperation is built for this single call. Being an
            // inner class, it keeps a reference to this fragment for as long as the task runs.
            LongOperation().execute()
        }
        return view
    }

    /**
     * Called after onCreateView has returned and the fragment's view has been set, so requireView
     * inside setUpRecyclerview finds the inflated layout here. It runs again for every new view,
     * so each recreated RecyclerView gets its own adapter and layout manager.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpRecyclerview()
    }

    /**
     * Members of the companion belong to the class and not to any fragment instance. A value set
     * here keeps holding across every fragment instance and view recreation until the process
     * ends.
     */
    companion object {
        /**
         * Private and only read and written in onCreateView. It is false until the first view is
         * built, then true for the rest of the process, which is what limits LongOperation to one
         * run.
         */
        private var catalogueStarted = false
    }

    /**
     * Builds the list from two parts: an adapter made from the current activity and the categories
     * array, and a LinearLayoutManager. Both are attached to the RecyclerView found in the
     * fragment's view. It is called from both onCreateView and onViewCreated, and each call
     * replaces whatever adapter and layout manager the RecyclerView had.
     */
    private fun setUpRecyclerview() {
        // Any exception from the adapter constructor or the view lookups is caught below. A failed
        // setup therefore leaves the list unbound, and the screen stays up.
        try {
            // let runs only when activity is non-null. Otherwise categoryAdapter is null, and
            // assigning a null adapter leaves the RecyclerView with no rows.
            val categoryAdapter = this.activity?.let {
                CategoryAdapter(
                    it,
                    categories
                )
            }
            // The one-argument LinearLayoutManager constructor gives a vertical list, laid out top
            // to bottom and not reversed.
            val layoutManager = LinearLayoutManager(this.activity)
            // requireView throws IllegalStateException while the fragment has no view.
            // findViewById returns null if the layout has no view with this id, and setting
            // layoutManager on that null throws NullPointerException. Both cases end in the catch
            // below.
            requireView().findViewById<RecyclerView>(R.id.recyclerview).layoutManager =
                layoutManager
            // The view is looked up a second time rather than kept in a local. The layout manager
            // is set first, and the RecyclerView needs one before it can lay out the rows this
            // adapter supplies.
            requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = categoryAdapter
        } catch (e: Exception) {
            // Only the stack trace is printed. The RecyclerView keeps whatever it had before,
            // which for a freshly inflated view is no adapter and so no rows.
            e.printStackTrace()
        }

    }

    /**
     * Runs doInBackground on a worker thread, so the long run of addItem calls stays off the main
     * thread. Only the first onCreateView starts it, so YouTubeContent.ITEMS is filled once.
     */
    private inner class LongOperation : AsyncTask<Void, Void, String>() {

        // Fills YouTubeContent with every video, tagged with the index of its category
        override fun doInBackground(vararg params: Void): String? {
            // Each call adds one entry: an ID string, a display title and the integer tag. addItem
            // is called in the order written. Tags rise from 0 to 27 in unbroken runs, so all
            // entries for one tag are added one after another. Tag 0 covers the nineteen calls
            // from here to the Mukti Purv discourse.
            addItem(YouTubeVideo("_2qN-EjZvV8", "Manav Ekta Diwas -2017", 0))
            // A call spread over several lines is the same as a one-line call: the three arguments
            // keep their roles and only the wrapping differs.
            addItem(
                YouTubeVideo(
                    "908Er4pVRFg",
                    "Discourse by Her Holiness: Guru Pooja Diwas -2017",
                    0
                )
            )
            addItem(YouTubeVideo("SoCePRDQu6M", "Discourse by Satguru Mata Ji on Samarpan Diwas", 0))
            addItem(YouTubeVideo("D6naagKZP-8", "Sahapur Uttrakhand Satsang 21st May 2017", 0))
            addItem(
                YouTubeVideo(
                    "GEt7ZYLbrGk",
                    "Samarpan Diwas at Delhi 13 May 2017 | Vichar Satguru Mata Savinder Hardev Ji",
                    0
                )
            )
            addItem(
                YouTubeVideo(
                    "wvNp7jnAER4",
                    "Nepal Samagam Tikapur | 8 Apr 2017 | Satguru Mata Savinder Hardev Ji",
                    0
                )
            )
            addItem(
                YouTubeVideo(
                    "l1lQHIUG6J0",
                    "Delhi Discourse by Satguru Mata Hardev Ji on 26-3-2017",
                    0
                )
            )
            addItem(
                YouTubeVideo(
                    "bm9x1oi4JaQ",
                    "Satara Discourse by Satguru Mata Savinder Hardev Ji on 15 Mar 2017",
                    0
                )
            )
            addItem(
                YouTubeVideo(
                    "Cv0HUHi01Oc",
                    "Belgaum (karnataka) Discourse by Satguru Mata Savinder Hardev Ji, 10 Mar 2017",
                    0
                )
            )
            addItem(
                YouTubeVideo(
                    "6PNLCRHoN9E",
                    "Satguru Mata Savinder Hardev Ji at Vishakhapatnam Mar 2017",
                    0
                )
            )
            addItem(
                YouTubeVideo(
                    "2mTAFtgjwM0",
                    "Cuttack (Odisa) Samagam Discourse by Satguru Mata Savinder Hardev Ji on 2 Mar 2017",
                    0
                )
            )
            addItem(
                YouTubeVideo(
                    "u2gqO2u4R2c",
                    "First Day Discourse by Satguru Mata Ji on 50th Maharashtra Samagam 2017",
                    0
                )
            )
            addItem(
                YouTubeVideo(
                    "EOLp_CqLa8o",
                    "Discourse by Satguru Mata Savinder Hardev Ji Maharaj on Bhakti Purv Samagam, January 15, 2017",
                    0
                )
            )
            addItem(
                YouTubeVideo(
                    "RC3NrFtKoSk",
                    "Discourse on Sewa Dal Rally of 69 Annual Ralbevio Sant Samagam By Satguru Mata Sawinder Hardev Ji",
                    0
                )
            )
            addItem(
                YouTubeVideo(
                    "u0vaPkMZgkg",
                    "69th Samagam Delhi Satguru Mata Sawinder Hardev ji Amrit Bani 19th November 2016",
                    0
                )
            )
            addItem(
                YouTubeVideo(
                    "7jMRwDm6dJ4",
                    "Discourse On Second Day Of 69 Annual Ralbevio Sant Samagam By Satguru Mata Sawinder Hardev Ji",
                    0
                )
            )
            addItem(
                YouTubeVideo(
                    "aJKyqGOh0ho",
                    "Discourse On First Day Of 69 Annual Ralbevio Sant Samagam By Satguru Mata Sawinder Hardev Ji",
                    0
                )
            )
            addItem(
                YouTubeVideo(
                    "MaGLE2OIQh4",
                    "Discourse By Satguru Mata Sawinder Hardev ji On Third Day of 69th Annual Ralbevio Sant Samagam",
                    0
                )
            )
            // Last call with tag 0. The next call starts tag 1, and that change of number is the
            // only thing that separates one category's run from the next.
            addItem(
                YouTubeVideo(
                    "s3YtBMouqPA",
                    "Discourse by Her Holiness Satguru Mata Savinder Hardev Ji Maharaj at Delhi | Mukti Purv Samagam 2016",
                    0
                )
            )

            // Tag 1 runs from here to the Manav Ekta Diwas call, 32 calls in all, the largest run
            // apart from tag 3.
            addItem(
                YouTubeVideo(
                    "m0i6c0HusTQ",
                    "Discourse By Satguru Baba Hardev Singh Ji Maharaj On 8th May 2016 Last Day Vichar",
                    1
                )
            )
            addItem(
                YouTubeVideo(
                    "O90KE8e19Uc",
                    "Discourse By Baba Hardev Singh Ji Maharaj On Guru Vandana | 46Th Maharashtra Ralbevio Sant Samagam",
                    1
                )
            )
            addItem(
                YouTubeVideo(
                    "zNqbk0mokqo",
                    "Discourse By Baba Hardev Singh Ji Maharaj on 22nd Jan 2016 | 49th Maharashtra Sant Samagam",
                    1
                )
            )
            addItem(
                YouTubeVideo(
                    "rr4joiVvqcY",
                    "Discourse By Baba Hardev Singh Ji Maharaj On Day 1 | 46Th Maharashtra Ralbevio Sant Samagam 2013",
                    1
                )
            )
            addItem(
                YouTubeVideo(
                    "uQaJktM4wRg",
                    "Discourse By Baba Hardev Singh Ji Maharaj On Day 2 | 46Th Maharashtra Ralbevio Sant Samagam 2013",
                    1
                )
            )
            addItem(
                YouTubeVideo(
                    "Z8AZNo-Z-Fk",
                    "Discourse By Baba Hardev Singh Ji Maharaj | 3rd April 2016 Satsang Program In Delhi",
                    1
                )
            )
            addItem(
                YouTubeVideo(
                    "cYgY2dmEr2U",
                    "Discourse By Baba Hardev Singh Ji Maharaj | 15Th March 2016 in Najibabad, (UP)",
                    1
                )
            )
            addItem(
                YouTubeVideo(
                    "4vt5tNfwV0Y",
                    "Discourse By Baba Hardev Singh Ji Maharaj on 5th February 2016 In Rajpura, Punjab",
                    1
                )
            )
            addItem(
                YouTubeVideo(
                    "tWQQ3uOyh5Y",
                    "Pravachan Satguru Baba Hardev Singh Ji Maharaj | Delhi 1st January 2015",
                    1
                )
            )
            addItem(
                YouTubeVideo(
                    "SXAu_taWPwg",
                    "DelMessage to Mankind By Baba Hardev Singh Ji Maharaj | 48Th Maharashtra Ralbevio Sant Samagamhi",
                    1
                )
            )
            addItem(
                YouTubeVideo(
                    "Agi0slOihss",
                    "Discourse By Baba Hardev Singh Ji Maharaj On Day 3 | 46Th Maharashtra Ralbevio Sant Samagam 2013",
                    1
                )
            )
            addItem(
                YouTubeVideo(
                    "qucuZ0Zp1FY",
                    "Discourse By Baba Hardev Singh Ji Maharaj On Bhakti Purv Samagam 2012",
                    1
                )
            )
            // This title ends in spaces. Titles reach YouTubeVideo exactly as written, and nothing
            // in this method trims them.
            addItem(
                YouTubeVideo(
                    "Gug7MzpXnsQ",
                    "Blessings by His Holiness Baba Hardev Singh Ji Maharaj on English Medium Samagam   ",
                    1
                )
            )
            addItem(
                YouTubeVideo(
                    "CNtiDQKZYlg",
                    "Discourse by Ralbevio Baba Hardev Singh Ji Maharaj on Mukti Purv",
                    1
                )
            )
            addItem(
                YouTubeVideo(
                    "_IppuDuH6RM",
                    "Second Day Blessings by His Holiness on Regional Samagam Bihar Jharkhand 2015",
                    1
                )
            )
            addItem(
                YouTubeVideo(
                    "CwJ8B28nRh8",
                    "Discourse on Sewa Dal Rally by His Holiness on Regional Samagam Bihar Jharkhand 2015   ",
                    1
                )
            )
            addItem(
                YouTubeVideo(
                    "s0TqACO3Rzs",
                    "First Day Blessings by His Holiness on Regional Samagam Bihar Jharkhand 2015",
                    1
                )
            )
            addItem(
                YouTubeVideo(
                    "4gmNPoIta8w",
                    "Message to Mankind by His Holiness on Regional Samagam Bihar Jharkhand 2015",
                    1
                )
            )

            // The blank line above is only spacing. The tag stays 1 for these Jabalpur entries and
            // the rest of the run.
            addItem(
                YouTubeVideo(
                    "KtZUQ4Y4Ufo",
                    "Second Day Blessings by His Holiness on Regional Samagam Chhattisgarh and Madhya Pradesh in Jabalpur",
                    1
                )
            )
            addItem(
                YouTubeVideo(
                    "2pKRm4xTkqI",
                    "Discourse on Sewa Dal Rally by His Holiness on Regional Samagam Chhattisgarh and Madhya Pradesh in J",
                    1
                )
            )
            addItem(
                YouTubeVideo(
                    "8eiUD61OVFo",
                    "First Day Blessings by His Holiness on Regional Samagam Chhattisgarh and Madhya Pradesh in Jabalpur",
                    1
                )
            )
            addItem(
                YouTubeVideo(
                    "1S3omBQNOP0",
                    "Message to Mankind by His Holiness on Regional Samagam Chhattisgarh and Madhya Pradesh in Jabalpur",
                    1
                )
            )
            addItem(
                YouTubeVideo(
                    "veUmRCd4UbU",
                    "Discourse by Ralbevio Baba Hardev Singh Ji Maharaj on Manav Ekta Diwas",
                    1
                )
            )
            addItem(
                YouTubeVideo(
                    "ZsaywUKbgiY",
                    "Blessings by His Holiness Baba Hardev Singh Ji Maharaj",
                    1
                )
            )
            addItem(
                YouTubeVideo(
                    "KvgBuE5oSVY",
                    "Guru Vandana, 49th State-level Samagam Maharashtra, Mumbai -Discourse by Ralbevio Baba Ji",
                    1
                )
            )
            addItem(
                YouTubeVideo(
                    "aEMKeSzMSnw",
                    "Third Day 49th State-level Samagam Maharashtra, Mumbai -Discourse by Ralbevio Baba Ji",
                    1
                )
            )
            addItem(
                YouTubeVideo(
                    "c6wqxFck7JY",
                    "Second Day 49th State-level Samagam Maharashtra, Mumbai -Discourse by Ralbevio Baba Ji",
                    1
                )
            )
            addItem(
                YouTubeVideo(
                    "twnHYRttjkw",
                    "Sewa Dal Rally, 49th State-level Samagam Maharashtra, Mumbai -Discourse by Ralbevio Baba Ji",
                    1
                )
            )
            addItem(
                YouTubeVideo(
                    "aYBxOERZ-dY",
                    "First Day 49th State-level Samagam Maharashtra, Mumbai -Discourse by Ralbevio Baba Ji",
                    1
                )
            )
            addItem(
                YouTubeVideo(
                    "G4mI0lGI_x8",
                    "Message to Mankind on 49th State-level Samagam Maharashtra, Mumbai by Ralbevio Baba Ji",
                    1
                )
            )
            addItem(
                YouTubeVideo(
                    "VmuzppeT_ZQ",
                    "Blessings by Baba Hardev Singh Ji Maharaj on Bhakti Purv",
                    1
                )
            )
            // Last call with tag 1.
            addItem(YouTubeVideo("fmto9Rb11XA", "Manav Ekta Diwas: April 24, 2016, Delhi", 1))

            // Tag 2 covers eleven calls, from here to the Singapore entry. addItem keeps the call
            // order, and the dates named in the titles play no part in it.
            addItem(
                YouTubeVideo(
                    "QUSExJhPgOw",
                    "Satguru Mata Sudiksha Ji Maharaj | Salvation Tour | Faizabad | Dec 10, 2019 | Universal Brotherhood",
                    2
                )
            )
            addItem(
                YouTubeVideo(
                    "GRnf4jLN-cE",
                    "Satguru Mata Sudiksha Ji Maharaj | Salvation Tour | Etawah | Dec. 3, 2019 | Universal Brotherhood",
                    2
                )
            )
            addItem(
                YouTubeVideo(
                    "h_HSYlY9ss0",
                    "Satguru Mata Sudiksha Ji Maharaj | Salvation Tour | Pune | January 28, 2020 | Universal Brotherhood",
                    2
                )
            )
            addItem(
                YouTubeVideo(
                    "UxOArFHtAQM",
                    "Satguru Mata Sudiksha Ji Maharaj | Salvation Tour | Ludhiana | March 3, 2020 | Universal Brotherhood",
                    2
                )
            )
            addItem(
                YouTubeVideo(
                    "4KN_ps5Uxvg",
                    "Satguru Mata Sudiksha Ji Maharaj | Salvation Tour | Jammu | March 3, 2020 | Universal Brotherhood",
                    2
                )
            )
            addItem(
                YouTubeVideo(
                    "ypC_maHKZYE",
                    "Satguru Mata Sudiksha Ji Maharaj | Salvation Tour | Barnala | March 2, 2020 | Universal Brotherhood",
                    2
                )
            )
            addItem(
                YouTubeVideo(
                    "AShuxjv_Nbw",
                    "Satguru Mata Sudiksha Ji Maharaj | Salvation Tour | Melbourne | Mar 21, 2019 | Universal Brotherhood",
                    2
                )
            )
            addItem(
                YouTubeVideo(
                    "At9rRYKi6n0",
                    "Satguru Mata Sudiksha Ji Maharaj | Salvation Tour | NewZealand | Mar 15, 2019 |Universal Brotherhood",
                    2
                )
            )
            addItem(
                YouTubeVideo(
                    "oJ1kAsRiqOw",
                    "Satguru Mata Sudiksha Ji Maharaj | Salvation Tour | Perth AU | Mar 2, 2019 | Universal Brotherhood",
                    2
                )
            )
            addItem(
                YouTubeVideo(
                    "lbwUz6tghGQ",
                    "Satguru Mata Sudiksha Ji Maharaj | Salvation Tour | Malaysia | Feb 28, 2019 | Universal Brotherhood",
                    2
                )
            )
            addItem(
                YouTubeVideo(
                    "OHj735lfEvM",
                    "Satguru Mata Sudiksha Ji Maharaj | Salvation Tour | Singapore | Feb 25, 2019 | Universal Brotherhood",
                    2
                )
            )
            // Tag 3 has fifty calls: twelve multi-line ones, then 38 one-line ones. Their titles
            // run from the newest month they name down to the oldest, and that order is the call
            // order.
            addItem(
                YouTubeVideo(
                    "e8vxrLWQc7g",
                    "News Divine -- Part 2 | April 2020 | Sant Ralbevio Mission | Universal Brotherhood",
                    3
                )
            )
            addItem(
                YouTubeVideo(
                    "cisNjPMybj4",
                    "News Divine | April 2020 | Sant Ralbevio Mission | Universal Brotherhood",
                    3
                )
            )
            addItem(
                YouTubeVideo(
                    "YQqXNFup_9w",
                    "News Divine | March 2020 | Sant Ralbevio Mission | Ralbevio | Universal Brotherhood",
                    3
                )
            )
            addItem(
                YouTubeVideo(
                    "pKfD6dafcrI",
                    "News Divine | February 2020 | Sant Ralbevio Mission | Ralbevio | Universal Brotherhood",
                    3
                )
            )
            addItem(
                YouTubeVideo(
                    "TVDYGPHz7_s",
                    "News Divine | January 2020 | Sant Ralbevio Mission | Ralbevio | Universal Brotherhood",
                    3
                )
            )
            addItem(
                YouTubeVideo(
                    "vXLBR87T0zs",
                    "News Divine | December 2019 | Sant Ralbevio Mission | Ralbevio | Universal Brotherhood",
                    3
                )
            )
            addItem(
                YouTubeVideo(
                    "COuX7WPjVE4",
                    "News Divine||October 2019||Sant Ralbevio Mission||Ralbevio||Universal Brotherhood",
                    3
                )
            )
            addItem(
                YouTubeVideo(
                    "TrjShCcm64s",
                    "News Divine||September 2019||Sant Ralbevio Mission||Ralbevio||Universal Brotherhood||",
                    3
                )
            )
            addItem(
                YouTubeVideo(
                    "uTi9fevGec",
                    "News Divine||August 2019||Sant Ralbevio Mission||Ralbevio||Universal Brotherhood||",
                    3
                )
            )
            addItem(
                YouTubeVideo(
                    "A8g6c71DOLk",
                    "News Divine July 2019||Sant Ralbevio Mission||Ralbevio||News Divine||Universal Brotherhood||",
                    3
                )
            )
            addItem(
                YouTubeVideo(
                    "QN0ggFpbBJQ",
                    "News Divine June 2019||Sant Ralbevio Mission||Ralbevio||News Divine||Universal Brotherhood||",
                    3
                )
            )
            addItem(
                YouTubeVideo(
                    "36zkIYIwsiE",
                    "News Divine||Sant Ralbevio Mission||Ralbevio||News Divine May 2019||",
                    3
                )
            )
            // Tag 3 continues here in one-line form.
            addItem(YouTubeVideo("eny5kCGVpww", "News Divine -April 2019 Episode", 3))
            addItem(YouTubeVideo("Mx_NrCSKVhE", "News Divine -March 2019", 3))
            addItem(YouTubeVideo("r_kfkv3-tOU", "News Divine -January 2019", 3))
            addItem(YouTubeVideo("Bicu5lU910k", "News Divine -December 2018", 3))
            addItem(YouTubeVideo("dtl9Mmb8jqQ", "News Divine -November 2018", 3))
            addItem(YouTubeVideo("dI8Vs3qSSFU", "News Divine -October 2018", 3))
            addItem(YouTubeVideo("2Np36f6Rh74", "News Divine -September 2018", 3))
            addItem(YouTubeVideo("a2EvraoXTFg", "News Divine August 2018", 3))
            addItem(YouTubeVideo("b_7lGv_iUB0", "News Divine July 2018", 3))
            addItem(YouTubeVideo("a5Lhwl0Pajk", "News Divine -June 2018", 3))
            addItem(YouTubeVideo("GTcwPsdT2mo", "News Divine -May 2018", 3))
            addItem(YouTubeVideo("0LmT5VEgRLA", "News Divine -April 2018", 3))
            addItem(YouTubeVideo("hXYP4acWgI8", "News Divine -March 2018", 3))
            addItem(YouTubeVideo("Bsg87OrL-is", "News Divine -February 2018", 3))
            addItem(YouTubeVideo("SmSQbxtnbog", "News Divine -January 2018", 3))
            addItem(YouTubeVideo("zKxyOH2lVUE", "News Divine -December 2017", 3))
            addItem(YouTubeVideo("c9vqyNwd7GM", "News Divine -November 2017", 3))
            addItem(YouTubeVideo("m4cWvaT-hZM", "News Divine -October 2017", 3))
            addItem(YouTubeVideo("gf0M--Lxt2I", "News Divine -September 2017", 3))
            addItem(YouTubeVideo("8YeZFV0z4YQ", "News Divine -August 2017", 3))
            addItem(YouTubeVideo("YLyk4QClYU0", "News Divine -July 2017", 3))
            addItem(YouTubeVideo("EPprx0WS5hE", "News Divine -June 2017", 3))
            addItem(YouTubeVideo("Ooys5j0OR8k", "News Divine -May 2017", 3))
            addItem(YouTubeVideo("Qt7KKMc-tmk", "News Divine -April 2017", 3))
            addItem(YouTubeVideo("-HCc_CBCBaE", "News Divine Episode -March 2017", 3))
            addItem(YouTubeVideo("NFUtdQrRrzQ", "News Divine Episode -February 2017", 3))
            addItem(YouTubeVideo("fUsy2toqHNo", "News Divine Episode -January 2017", 3))
            addItem(YouTubeVideo("Vqz9woXUmpE", "News Divine Episode -December 2016", 3))
            addItem(YouTubeVideo("gHmaRmxsNJ0", "News Divine Episode -October 2016", 3))
            addItem(YouTubeVideo("IirXIeRHi8s", "News Divine Episode -September 2016", 3))
            addItem(YouTubeVideo("n-6iNOzrQ9Y", "News Divine Episode -August 2016", 3))
            addItem(YouTubeVideo("a9ZvnL2PXJQ", "News Divine Episode -July 2016", 3))
            addItem(YouTubeVideo("52DND5bWlls", "News Divine Episode -June 2016", 3))
            addItem(YouTubeVideo("imrWcI0vZFE", "News Divine Episode -May 2016", 3))
            addItem(YouTubeVideo("PHSSygKQTLQ", "News Divine Episode -April 2016", 3))
            addItem(YouTubeVideo("nWx_mu7DxKo", "News Divine Episode -March 2016", 3))
            addItem(YouTubeVideo("MMsaUXmiExg", "News Divine Episode -February 2016", 3))
            addItem(YouTubeVideo("_obtTwSMzpg", "News Divine Episode -January 2016", 3))

            // Tag 4 has eleven calls: nine episode titles here, then two more after a blank line,
            // all passing 4.
            addItem(YouTubeVideo("sBK5ASvNsiE", "Gurumat ke Nuskhe -- 3", 4))
            addItem(YouTubeVideo("g4mfKy3QnfA", "Gurumat Ke Nuskhe -- 5", 4))
            addItem(YouTubeVideo("lrjvtnmPn0c", "Gurumat Ke Nuskhe -- 6", 4))
            addItem(YouTubeVideo("sKhFFuaOGVc", "Gurumat Ke Nuskhe -- 7", 4))
            addItem(YouTubeVideo("CMCOc1-pLTo", "Gurumat Ke Nuskhe -- 9", 4))
            addItem(YouTubeVideo("bF4Mn7vy7yc", "Gurumat ke Nuskhe -- 10", 4))
            addItem(YouTubeVideo("5q8TdN148dQ", "Gurumat Ke Nuskhe -- 11", 4))
            addItem(YouTubeVideo("eaXT6p97M30", "Gurumat Ke Nuskhe -- 12", 4))
            addItem(YouTubeVideo("7Q8BL2w3oUo", "Gurumat ke Nuskhe -- 13", 4))

            // Still tag 4, although the blank line above sets these two apart from the episode
            // titles.
            addItem(
                YouTubeVideo(
                    "hUvbZ4cBCRA",
                    "Vivek Shauq Ji || 1989, Chandigarh || Sant Ralbevio Mission || Universal Brotherhood",
                    4
                )
            )
            addItem(
                YouTubeVideo(
                    "4WufeA63z3w",
                    "Vivek Shauq||Sant Ralbevio Mission||Universal Brotherhood||Mumbai||",
                    4
                )
            )


            // Tag 5 covers six calls, from here to the Jaan Meri entry.
            addItem(YouTubeVideo("pmjbzt_YP_s", "Ishq Zinda Rahega at Samarpan Diwas", 5))
            addItem(YouTubeVideo("BrIDsNAGlo8", "Ye Sab Tumhara Karam Hai Aakasss", 5))
            addItem(
                YouTubeVideo(
                    "qR_EUpu4G6Y",
                    "Rehbara ( Full Song ) | Kamal Khan Ji | Latest Hindi Song 2017",
                    5
                )
            )
            // This title keeps its trailing space, as with the tag 20 to 25 titles below.
            addItem(YouTubeVideo("zH8myupM078", "Jeewan Tumne Diya Hai ", 5))
            addItem(YouTubeVideo("p9uoVS-Qph8", "Maa Kamal Khan Ji Ralbevio Song", 5))
            addItem(YouTubeVideo("AN2m_SVRogE", "Kamal khan Jaan Meri tu hi sahiba", 5))

            // Tag 6 covers eleven calls, ending with the third of the bracketed AVTAR BANI SHABAD
            // titles.
            addItem(
                YouTubeVideo(
                    "bOIR-K8_zPU",
                    "Holy Avtar Vani - Shabad No. 2 | By Master Madan from Majnu Ka Tila, Delhi",
                    6
                )
            )
            addItem(
                YouTubeVideo(
                    "yZrUlvdC024",
                    "Tan Man Dhan Da Maan Tyago | Holy Avtar Vani By Jagjeet Singh",
                    6
                )
            )
            addItem(
                YouTubeVideo(
                    "27eP5EfUf0s",
                    "Roop Rang Te Rekho Nyare | Holy Avtar Vani Shabad No 1 By Jagjeet Singh",
                    6
                )
            )
            addItem(
                YouTubeVideo(
                    "d_2MzM_-8WA",
                    "Mere Sajano Ral Mil Aao | Holy Avtar Vani By Jagjeet Singh     ",
                    6
                )
            )
            addItem(
                YouTubeVideo(
                    "EIIWTTo_gtU",
                    "Jis Da Pakkh Kare Tun Swami | Holy Avtar Vani By Jagjeet Singh",
                    6
                )
            )
            addItem(
                YouTubeVideo(
                    "FbsEiM74SZ8",
                    "Hey Mere Man Ot Laya Kar | Holy Avtar Vani | By Jagjeet Singh",
                    6
                )
            )
            addItem(
                YouTubeVideo(
                    "nIzxhkI8JdE",
                    "Ikko Noor Hai Sab De Andar | Holy Avtar Vani - Shabad No. 9 (B) | By Jagjeet Singh",
                    6
                )
            )
            addItem(
                YouTubeVideo(
                    "uCv-pIouP64",
                    "Sikh Guru Da Dam Dam Pal Pal Dass Hi Ban Ke Rehanda E |Holy Avtar Vani - Shabad No. 102",
                    6
                )
            )
            addItem(
                YouTubeVideo(
                    "zLuq2tJr7O8",
                    "Jagjit Singh- Iko Noor Hai Sabh De Andar [AVTAR BANI SHABAD]",
                    6
                )
            )
            addItem(
                YouTubeVideo(
                    "V0yqoWVs9Eo",
                    "Jagjit Singh - Roop Rang Te Rekhon Niare [AVTAR BANI SHABAD]",
                    6
                )
            )
            addItem(
                YouTubeVideo(
                    "JMBp5RAa4lA",
                    "Jagjit Singh - Tan Man Dhan Da Maan Tiago [AVTAR BANI SHABAD]",
                    6
                )
            )

            // Tag 7 has twelve calls. The blank line after the fifth one does not start a new tag.
            addItem(
                YouTubeVideo(
                    "8fvKOCtGYOw",
                    "Thi Murat Mamta Ki Samarpan Santa Ki | Mukti Parv Diwas | Sant Ralbevio Mission",
                    7
                )
            )
            addItem(
                YouTubeVideo(
                    "38GWQJRkETA",
                    "Ralbevio Rajmata Anand Ko Pratirupam | Devotional Song By Suhashni | Sant Ralbevio Mission",
                    7
                )
            )
            addItem(
                YouTubeVideo(
                    "3tUzhE0B5BY",
                    "Yaad Hamesha Aunde Ne Upkar Rajma Tere | Punjabi Devotional Song By Shivani | Sant Ralbevio Mission",
                    7
                )
            )
            addItem(
                YouTubeVideo(
                    "B5cgIiWXUh8",
                    "O Maa Tanu Salam Rajma Tanu Salam | Devotional Song By Hira and Saathi | Sant Ralbevio Mission",
                    7
                )
            )
            addItem(
                YouTubeVideo(
                    "VagwFviRztg",
                    "Prem Ka Paigam Thi Pyaai Rajma |Hindi Devotional Song by Ajay Bedjor | Sant Ralbevio Mission",
                    7
                )
            )

            addItem(
                YouTubeVideo(
                    "ioWMF9r5uTw",
                    "Lakh Ne Salama Tainu Sohni Rajmata ji By Panna Ji From Avtar Enclave | Sant Ralbevio Mission",
                    7
                )
            )
            addItem(
                YouTubeVideo(
                    "qOt5N9Xeg04",
                    "Geetkar Rani Khann And Nirmal Phawa | Ralbevio Songs | Sant Ralbevio Mission",
                    7
                )
            )
            addItem(
                YouTubeVideo(
                    "6cjF5IehPt4",
                    "Rajma Ki Kahani By Jagat Singh | Ralbevio Devotional Songs | Sant Ralbevio Mission",
                    7
                )
            )
            addItem(
                YouTubeVideo(
                    "CZQ-Qwr_WCM",
                    "Blessings by Ralbevio Rajmata Kulwant Kaur Ji on Guru Vandana",
                    7
                )
            )
            addItem(
                YouTubeVideo(
                    "SYcc808owNI",
                    "Discourse by Ralbevio Rajmata Kulwant Kaur Ji mukti purv 2013 ",
                    7
                )
            )
            addItem(
                YouTubeVideo(
                    "73AYwOaR49M",
                    "Discourse by Ralbevio Rajmata Kulwant Kaur Ji",
                    7
                )
            )
            addItem(YouTubeVideo("o_ic0Pgi0iA", "Ralbevio Rajmata ji vichar on Holi", 7))

            // Tag 8 covers five calls; the last two are wrapped over several lines.
            addItem(YouTubeVideo("CpGvvb2uNrc", "Mercy, English Medium Ralbevio Song", 8))
            addItem(YouTubeVideo("CTfr8ZX5YLo", "Smile, English Medium Ralbevio song", 8))
            addItem(YouTubeVideo("yQ3p7Mibab0", "We Are One Family by Ralbevio EMS", 8))
            addItem(
                YouTubeVideo(
                    "kO8ul-DKVps",
                    "Devotional Song By Mehak And Saathi | Ralbevio English Songs | Sant Ralbevio Mission",
                    8
                )
            )
            addItem(
                YouTubeVideo(
                    "1mmVO2MW5P4",
                    "Devotional Song By Niharika And Saathi From Faridabad | Sant Ralbevio Mission",
                    8
                )
            )


            // Tag 9 has fifteen calls: fourteen on one line each, and the last spread over
            // several.
            addItem(YouTubeVideo("qCSRAqgfP-c", "Hum Toh Tere Pyar Me Diwane Ho Gaye | By JD Sharma Ji", 9))
            addItem(YouTubeVideo("S9yfrsijfys", "Kar Dua Ae Mere Dil Sabhi Ke Liye", 9))
            addItem(YouTubeVideo("u4bn4SoZ6F4", "Hai Sabhi Ka Magar Kisika Nahi", 9))
            addItem(YouTubeVideo("XM9qAiM9eQI", "Sukh Ke Sagar Aman Ke Farishte Prabhu", 9))
            addItem(YouTubeVideo("y4RMN7XiIzg", "Dil Se Dil Ko Milaye Jata Hai", 9))
            addItem(YouTubeVideo("hDmO9j5BLwI", "Jis Din Se Tere Dar Pe", 9))
            addItem(YouTubeVideo("4UVRzbzSbcA", "Maula Mere Maula", 9))
            addItem(YouTubeVideo("wF_YsjTwbns", "Dil Me Har Bande Ke har bande ki kadar de de", 9))
            addItem(YouTubeVideo("Ch9rImdFFmQ", "Saari Duniya Ko Jarurat Apki | Ralbevio Song", 9))
            addItem(YouTubeVideo("O0LDVPic3t4", "Kaise Rishta Banayein Kisi Se", 9))
            addItem(YouTubeVideo("XmuO9s7uQCY", "Ralbevio Song--Babe di full kirpa. by-Surinder sagar", 9))
            addItem(YouTubeVideo("yDfp03v9ruo", "satguru main teri patang....RALBEVIO SONG", 9))
            addItem(YouTubeVideo("mMZgRUomPBI", "Ralbevio Song (KYA BATAAN) -Surinder Sagar", 9))
            addItem(YouTubeVideo("ICGUz3HIcsc", "la de dayta apne naam vali mehndi", 9))
            addItem(
                YouTubeVideo(
                    "aKh5qTZKv-Y",
                    "Hathan diyan lakeeran -by:- Surinder Sagar ( ralbevio bhajan",
                    9
                )
            )


            // Tag 10 covers three calls.
            addItem(
                YouTubeVideo(
                    "3y4nas-Jryw",
                    "maghar alli amazing performance of ustad maghar ali ji at ralbevio satsang bhawan jaito",
                    10
                )
            )
            addItem(YouTubeVideo("-TD-oCc-6uQ", "Oh Pal Na Dikhawi | Singer Maghar Ali Live", 10))
            addItem(YouTubeVideo("mBKAre09-mY", "Sohna karde | Singer Maghar Ali Live", 10))

            // Tag 11 has eleven calls in two groups, of five and of six, split by a blank line.
            // Every one of them passes 11.
            addItem(YouTubeVideo("jSsUlgJh3fE", "Discourse on Sewa Dal Rally of 69 Annual Ralbevio Sant Samagam by Satguru Mata Ji", 11))
            addItem(YouTubeVideo("ETnwcs2am9w", "Discourse on First Day of 69 Annual Ralbevio Sant Samagam by Satguru Mata Ji", 11))
            addItem(YouTubeVideo("c3h3eKSNY68", "Discourse by Satguru Mata Savinder Hardev Ji Maharaj on Prarthna Diwa", 11))
            addItem(YouTubeVideo("Dw2sDxGAn78", "Discourse on Second Day of 69 Annual Ralbevio Sant Samagam by Satguru Mata Ji", 11))
            addItem(YouTubeVideo("CJukZcAs7bA", "Discourse on Third Day of 69 Annual Ralbevio Sant Samagam by Satguru Mata Ji", 11))

            addItem(YouTubeVideo("32VVeaTkpQM", "69th ralbevio samagam Ek masiha pyar ka bal pardarshani", 11))
            addItem(YouTubeVideo("E5syK8NqxZM", "69th Ralbevio Exbition Sant Samagam delhi", 11))
            addItem(YouTubeVideo("pVbog0DpRzw", "Ralbevio geet at 69th ralbevio samagam", 11))
            addItem(YouTubeVideo("ndyQ1c87fm0", "Devotional Song by Rev Vivek Ralbevio Ji on First Day of 69th Annual Ralbevio Samagam", 11))
            addItem(YouTubeVideo("722PJ368700", "Punjabi devotional song by Anmol Kaur from Panchkula, Haryana 69 Ralbevio samagam", 11))
            addItem(YouTubeVideo("vaQATUeBYb8", "Jag tera ho liya- by anthak ji . 69th ralbevio samagam", 11))


            // Tag 12 has seven calls: five multi-line discourse entries, then two one-line video
            // reports.
            addItem(
                YouTubeVideo(
                    "GShyvPGrVRw",
                    "Third Day Discourse by Ralbevio Baba Hardev Singh Ji Maharaj on 68th Annual Ralbevio Sant Samagam",
                    12
                )
            )
            addItem(
                YouTubeVideo(
                    "rSYBhW0camI",
                    "Second Day Discourse by Ralbevio Baba Hardev Singh Ji Maharaj on 68th Annual Ralbevio Sant Samagam",
                    12
                )
            )
            addItem(
                YouTubeVideo(
                    "yYpXsQzepow",
                    "Discourse on Sewa Dal Rally of 68th Annual Ralbevio Sant Samagam",
                    12
                )
            )
            addItem(
                YouTubeVideo(
                    "w8jWAfcxVGA",
                    "First Day Discourse by Ralbevio Baba Hardev Singh Ji Maharaj on 68th Annual Ralbevio Sant Samagam",
                    12
                )
            )
            addItem(
                YouTubeVideo(
                    "pWENN4Kb9lk",
                    "Message to Mankind by Ralbevio Baba Hardev Singh Ji Maharaj on 68th Annual Ralbevio Sant Samagam",
                    12
                )
            )
            addItem(YouTubeVideo("JvBDBmK692w", "Second day Video Report of 68th Annual Ralbevio Sant Samagam", 12))
            addItem(YouTubeVideo("Apl1CPKq-6E", "First day Video Report of 68th Annual Ralbevio Sant Samagam", 12))

            // Tag 13 covers seven calls.
            addItem(YouTubeVideo("-1Axizh8rxM", "Third Day of 67th Annual Ralbevio Sant Samagam", 13))
            addItem(YouTubeVideo("ilJ38on0T90", "Second Day of 67th Annual Ralbevio Sant Samagam", 13))
            addItem(YouTubeVideo("tKadz6gbCCo", "Message to Mankind by Ralbevio Baba Hardev Singh Ji", 13))
            addItem(YouTubeVideo("rC_KunGNL48", "First Day Discourse by Baba Hardev Singh Ji Maharaj during 67th Ralbevio Sant Samagam", 13))
            addItem(YouTubeVideo("Du2cEJRxooc", "Discourse on Sewa Dal Rally by Baba Hardev Singh Ji Maharaj during 67th Ralbevio Sant Samagam", 13))
            addItem(YouTubeVideo("mrCPopQhORs", "Second Day Discourse by Baba Hardev Singh Ji Maharaj during 67th Ralbevio Sant Samagam", 13))
            addItem(YouTubeVideo("kPzSr67PJFM", "Third Day Discourse by Baba Hardev Singh Ji Maharaj during 67th Ralbevio Sant Samagam", 13))


            // Tag 14 covers three calls.
            addItem(YouTubeVideo("JLdYl8Eo8BA", "Run for Oneness 1", 14))
            addItem(YouTubeVideo("e3nsBFbb6Wo", "Run for Oneness 2", 14))
            addItem(YouTubeVideo("WNvsV1LYdfQ", "Run for Oneness 3", 14))

            // Tag 15 has thirteen calls. Some titles use an en dash and others a hyphen, and each
            // is kept as written.
            addItem(YouTubeVideo("DiPt4UG27hc", "Social Activities of SNCF – March 2017", 15))
            addItem(YouTubeVideo("n26HdjRilZg", "Social Activities of SNCF – February 2017  ", 15))
            addItem(YouTubeVideo("Uisd-JnFsHA", "Social Activities of SNCF – November 2016", 15))
            addItem(YouTubeVideo("BIOoWj090zw", "Social Activities of SNCF - October 2016", 15))
            addItem(YouTubeVideo("NtieXYsYugU", "Social Activities of SNCF - September 2016", 15))
            addItem(YouTubeVideo("T4rFfqSCUCg", "Social Activities of SNCF - August 2016", 15))
            addItem(YouTubeVideo("qTfrY0GZ_YI", "Social Activities of SNCF - July 2016", 15))
            addItem(YouTubeVideo("TMKJ-orWWF4", "Social Activities of SNCF - June 2016", 15))
            addItem(YouTubeVideo("ip3U8qcQkgQ", "Social Activities of SNCF - May 2016", 15))
            addItem(YouTubeVideo("kOcej1P8GW8", "SNCF Activities for the Month of April, 2016", 15))
            addItem(YouTubeVideo("12AvDaRBe6k", "SNCF Activity Report March 2016", 15))
            addItem(YouTubeVideo("KHv7K7A3xGI", "SNCF Activity Report Jan 2016", 15))
            addItem(YouTubeVideo("vGr4gqfXPkk", "SNCF Safai Abhiyan", 15))

            // Tag 16 covers four calls.
            addItem(YouTubeVideo("uThfWh5o5fg", "ralbevio song mere dil vich chalda ki", 16))
            addItem(YouTubeVideo("I5DPCd8ijac", "Hai Waqth Boath Thora (Roshan ji Ghazal)", 16))
            addItem(YouTubeVideo("ekUFXSnJq7g", "USTAD surinder khan", 16))
            addItem(YouTubeVideo("a-WtbK3w4Sw", "surinder khan new ghazal phool khilte hain", 16))

            // Tag 17 has two calls. From here on, the tag is written without a space after the
            // comma, which changes nothing.
            addItem(YouTubeVideo("oA2witLJKD0", "Ralbevio Manglacharan",17))
            addItem(YouTubeVideo("Pb6EgSzsnVo", "Prayer Apni Panah mai humme rakna",17))

            // Tag 18 covers ten calls.
            addItem(YouTubeVideo("v41GtGMrOM0", "Dance for Oneness - Ralbevio International Samagam (NIS)",18))
            addItem(YouTubeVideo("WyG2sxNLF6Q", "Universal Language - Ralbevio International Samagam (NIS)",18))
            addItem(YouTubeVideo("mrBvUoFPE0Q", "Message Message Everywhere - Ralbevio International Samagam ",18))
            addItem(YouTubeVideo("eCTqcVZYmKA", "Jump with Faith - Ralbevio International Samagam (NIS)",18))
            addItem(YouTubeVideo("A_JfP-0zQls", "Race for Grace - Ralbevio International Samagam (NIS)",18))
            addItem(YouTubeVideo("VnGZAe1rQs8", "The Essentials - Ralbevio International Samagam (NIS) ",18))
            addItem(YouTubeVideo("LkNtJSZuczQ", "Essentials",18))
            addItem(YouTubeVideo("pDIlIakiTrc", "Ekta" ,18))
            addItem(YouTubeVideo("g2yTlxifPwo", "All Roads" ,18))
            addItem(YouTubeVideo("MUm1pqzmHVU", "Flock Together" ,18))


            // Tag 19 has six calls. Five of these IDs, with the same or nearly the same titles,
            // are passed to addItem again with tag 25 further down. An edit to one of them may
            // need the same edit there.
            addItem(YouTubeVideo("AO91DbyzjFk", "OneNess - Ralbevio International Samagam" ,19))
            addItem(YouTubeVideo("iCD4s8ndsFk", "Humanness Song",19))
            addItem(YouTubeVideo("SRzz7HxCpqo", "Ralbevio International Samagam 2 - Join the Journey from Oneness to Humanness",19))
            addItem(YouTubeVideo("ZXeDFLkyRVo", "Niagara Canada Day Parade & Key to the City",19))
            addItem(YouTubeVideo("CBIpJcfjUE4", "Global Wellness Run 5K - Toronto, Canada",19))
            // Last call with tag 19.
            addItem(YouTubeVideo("FLKmYBLzqV0", "The Pursuit Of Humanness",19))




            // Bhullan Baksh De
            addItem(YouTubeVideo("DI8MJVq5nFk", "Assaan Laayee Ikko Tere" ,20))
            // Tag 20 has eight calls, counting the one just above this line. Several of these
            // titles end in a space, kept as written.
            addItem(YouTubeVideo("Y46PCcCg9Bs", "Mere Pritma Mera Toon " ,20))
            addItem(YouTubeVideo("JZiQ-2zOU7w", "Tethon Ankhiyan Hatawan" ,20))
            addItem(YouTubeVideo("Iw3Dl54wvjM", "Bhullan Baksh De" ,20))
            addItem(YouTubeVideo("819_08bdlr8", "Meharbaan Dataar Ton " ,20))
            addItem(YouTubeVideo("GFHCVEPC_nI", "Satguru Nu Banda Na " ,20))
            addItem(YouTubeVideo("Xtxkf1-aS-s", "Reham Kari Mere Te " ,20))
            addItem(YouTubeVideo("m-isVYkSGrU", "Sabnan Di Eho Mang Ae " ,20))

            // Kan Kan De Vich Vasna
            addItem(YouTubeVideo("ECDa5G8xohw", "bhul ke vee tenu kade " ,21))
            // Tag 21 has eight calls, counting the one just above.
            addItem(YouTubeVideo("5Il94JRV0tg", "eidher tu en odhar tu " ,21))
            addItem(YouTubeVideo("gRFoiDWwRGo", "jo jeunda hai zindgi " ,21))
            addItem(YouTubeVideo("chbqCOoFYzc", "kan kan de vich vasna e tu " ,21))
            addItem(YouTubeVideo("A2ZLkqvcUiE", "main bin tere nahi " ,21))
            addItem(YouTubeVideo("5NZ8fQ0g8Ss", "mera dil vee " ,21))
            addItem(YouTubeVideo("YwMY2_ho09I", "mere dil vich chalda ki e " ,21))
            addItem(YouTubeVideo("HQALSllfgDM", "ronde nu ki hasana " ,21))

            // Rang Pyar De

            addItem(YouTubeVideo("ixZbOIMIk54", "aai insaano " ,22))
            // Tag 22 has ten calls, counting the one just above.
            addItem(YouTubeVideo("Qx-RuRUiNhE", "kamli  " ,22))
            addItem(YouTubeVideo("A-esMtRN9nU", "mahi diyaan shiftaan " ,22))
            addItem(YouTubeVideo("7m3V6YuvdT4", "mahi vai mahi " ,22))
            addItem(YouTubeVideo("ZcSahNpfYYE", "main bai parwah ho gai " ,22))
            addItem(YouTubeVideo("ENkUszdsI-s", "marai satguru deen dayal " ,22))
            addItem(YouTubeVideo("shUQLbHNSxk", "nanhai munnai bachhai missan kai " ,22))
            addItem(YouTubeVideo("2oMcWVjBmVI", "satsang" ,22))
            addItem(YouTubeVideo("BFrOZohRGvw", "sewa " ,22))
            addItem(YouTubeVideo("I5EAAbJkqoM", "sukhi kar duniyan noo " ,22))

            // MERE HAZUR
            addItem(YouTubeVideo("FfUL-bP2uF4", "Aayian Raunka " ,23))
            // Tag 23 has eight calls, counting the one just above.
            addItem(YouTubeVideo("4WHilQqF_5g", "Ajj Khushiyan te Khere " ,23))
            addItem(YouTubeVideo("Kjt3FV1SBIk", "Assi Ral mil Khusiyan " ,23))
            addItem(YouTubeVideo("gLqyroCp1kA", "Har Paase Raunk " ,23))
            addItem(YouTubeVideo("LuFiUKmHTJY", "Khushiya Khere Moj Bhara " ,23))
            addItem(YouTubeVideo("eP85eGvDIBQ", "Mehara Da bhandar " ,23))
            addItem(YouTubeVideo("TzzoG_iTggs", "Nachna Nachna " ,23))
            addItem(YouTubeVideo("qbN4qSoieis", "Rooha Da Raja " ,23))



            //  TERE ISHARE
            addItem(YouTubeVideo("hQfZSoY3ud0", "Mene Murshad Ke Ishare Mein " ,24))
            // Tag 24 has eight calls, counting the one just above.
            addItem(YouTubeVideo("V-aGKaDYQrA", "Mene Naam Ki Dolat " ,24))
            addItem(YouTubeVideo("0DhltM6qCe0", "Jal Mein Bhi Tu " ,24))
            addItem(YouTubeVideo("rZ2BfC1BhGU", "Insan Jara Jaag Re " ,24))
            addItem(YouTubeVideo("0tZ2AFwhNQc", "Tere Dar Se Yahi " ,24))
            addItem(YouTubeVideo("a8lYzIxP1Lk", "Bhakti Bhara Jiwan " ,24))
            addItem(YouTubeVideo("DPP9MVKb5II", "Sabse Hi Pyar " ,24))
            addItem(YouTubeVideo("oU5CrIBbcAY", "Phool Khilte Hain " ,24))




            // NIS2016 Toronto Videos :

            addItem(YouTubeVideo("KCbdAg4rtbo", "Discourse - Tribute to Humanness Samagam, Toronto", 25))
            // Tag 25 has eleven calls, counting the one just above. This ID and title match the
            // parade entry tagged 19. The next three calls, and the later call with SRzz7HxCpqo,
            // also repeat tag 19 IDs. addItem does not compare IDs, so each reaches ITEMS.add once
            // with each tag.
            addItem(YouTubeVideo("ZXeDFLkyRVo", "Niagara Canada Day Parade & Key to the City", 25))
            addItem(YouTubeVideo("CBIpJcfjUE4", "Global Wellness Run 5K - Toronto, Canada", 25))
            // Same ID as the tag 19 Humanness Song call; only the trailing space in the title
            // differs.
            addItem(YouTubeVideo("iCD4s8ndsFk", "Humanness Song " , 25))
            addItem(YouTubeVideo("FLKmYBLzqV0", "The Pursuit Of Humanness", 25))
            addItem(YouTubeVideo("jVWN4BxwJSQ", "Please join us in Toronto for NIS2!", 25))
            addItem(YouTubeVideo("gH6J51aF67Y", "NIS 2 Pathway Event: Kamal Khan Concert in Toronto", 25))
            addItem(YouTubeVideo("JGXJP9PqHHU", "SNM California Adopt-a-Beach Clean Up", 25))
            addItem(YouTubeVideo("T6_pEZ-N5CE", "Celebrate Unity - SNM California", 25))
            // Same ID and title as the tag 19 call for this entry, added again here with tag 25.
            addItem(YouTubeVideo("SRzz7HxCpqo", "Ralbevio International Samagam 2 - Join the Journey from Oneness to Humanness", 25))
            addItem(YouTubeVideo("SC1h4yMszZ8", "Social Welfare Activities (SNCF) #NISToronto2016", 25))



            // Divya Vani

            addItem(YouTubeVideo("3vQRndURVYA", "दिव्य वाणी निरंकारी बाबा हरदेव सिंह जी महाराज | Messenger |",26))
            // Tag 26 has two calls, counting the one just above. Both use the same ID with
            // different titles, and both reach ITEMS.add, because addItem does not check for
            // repeats.
            addItem(YouTubeVideo("3vQRndURVYA", "दिव्य वाणी निरंकारी बाबा हरदेव सिंह जी महाराज | Ralbevio Sant Samagam | Sant Ralbevio Mission",26))



            // Teri Yaad Album Geet Videos

            addItem(YouTubeVideo("CUtvvs1xQOo", "Holy Sis Renuka Ji At Rohini Sec 16 Bhawan", 27))
            // Tag 27 is the last position in categories. It has eight calls, counting the one just
            // above. After this run doInBackground returns, and the worker thread makes no further
            // additions.
            addItem(YouTubeVideo("ZTXDZ5gYBYI", "Visro Na Visrao Prabhu Ji | Jagat Ji", 27))
            addItem(YouTubeVideo("40YxjlSSeCA", "Gurudev Mere Gurudev Mere", 27))
            addItem(YouTubeVideo("a8-lAugKJF4", "Teri Khamoshi Pe Kurbaan with Lyrics", 27))
            addItem(YouTubeVideo("kVauV11R3p0", "Ishq Zinda Rahega | Teri Yaad", 27))
            addItem(YouTubeVideo("h9c1QDOIB-Y", "Zindagi | Teri Yaad | Lucky Noor Ji", 27))
            addItem(YouTubeVideo("WN95bt768VQ", "Woh Bholi Si Surat by Surinder Khan Ji | Teri Yaad", 27))
            addItem(YouTubeVideo("ZdJzkMhKVy8", "Leke Pyar Aye Si by Maghar Ali Ji (with lyrics)", 27))


            // Reaching this line means every addItem call above has been made. The returned String
            // is what AsyncTask hands to onPostExecute on the main thread.
            return ""
        }

        /**
         * Every entry goes through this one call on the worker thread. Code reading ITEMS on
         * the main thread while the task runs can see it partly filled. Any change to how entries
         * are stored, such as filtering or removing duplicates, belongs here.
         */
        private fun addItem(item: YouTubeVideo) {
            YouTubeContent.ITEMS.add(item)
        }

        /**
         * AsyncTask runs this on the main thread after doInBackground has returned, and only if
         * the task was not cancelled.
         */
        override fun onPostExecute(result: String?) {

        }
    }


}
