/*
 * Reads the "Videos" node of the Firebase Realtime Database once and shows its entries as a
 * vertical list of YouTube videos. After the view is created, a one-shot listener turns each child
 * into a YoutubeVideo. The finished list goes to setUpRecyclerview, which reverses it and attaches
 * a YouTubePlayerAdapter to the recycler. Both creation steps also record the screen with Firebase
 * Analytics.
 */
package com.ralbevio.nirankarivideos.video

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.ralbevio.nirankarivideos.R
import com.ralbevio.nirankarivideos.util.Utils
import java.util.Collections

class VideoFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val rootView: View = inflater.inflate(R.layout.fragment_videos, container, false)

        val activity = getActivity()
        if (activity != null) {
            FirebaseAnalytics.getInstance(activity).setCurrentScreen(activity, "VideoFragment", null )
        }

        return rootView
    }

    /**
     * The list is reversed in place, so the caller's list is changed too. A null or empty list
     * skips the reversal and goes to the adapter as it is.
     */
    private fun setUpRecyclerview(alist: ArrayList<YoutubeVideo>?) {
        // Newest videos are stored last, so show them first
        if (alist != null && alist.size > 0)
            Collections.reverse(alist)

        val adapter = YouTubePlayerAdapter(alist, this@VideoFragment, 2)


        // requireView throws when the fragment has no view, for example when the database reply
        // arrives after the view is destroyed. The empty catch then leaves the list unset.
        try {
            requireView().findViewById<RecyclerView>(R.id.recycler)?.layoutManager =
                LinearLayoutManager(requireActivity())


            requireView().findViewById<RecyclerView>(R.id.recycler)?.adapter = adapter
        } catch (e: Exception) {
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The read is asynchronous, so the recycler is only filled later from the listener
        // callback.
        getAPidata()
        val activity = getActivity()
        if (activity != null) {
            FirebaseAnalytics.getInstance(activity).setCurrentScreen(activity, "VideoFragment", null )
        }
        Utils.Util.sendEvent(getActivity(),"VideoFragment" )

    }

    private fun getAPidata() {
        try {
            val database =
                FirebaseDatabase.getInstance().getReference("Videos")

            // A single-value listener fires once with the current data and does not follow later
            // changes.
            database.addListenerForSingleValueEvent(object :
                ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {

                    // A missing node sets no adapter, so the recycler stays empty.
                    if (dataSnapshot.exists()) {

                        Log.e("data", dataSnapshot.value.toString())
                        val videoList: ArrayList<YoutubeVideo> = ArrayList<YoutubeVideo>()
                        var i = 0
                        // Firebase returns a list for children keyed 0, 1, 2…, with null where one
                        // was deleted, so each index is read as a map holding "videoid" and
                        // "title"; a missing key becomes the string "null". A null gap or an entry
                        // that is not a map is skipped; other key shapes give no list.
                        while (i < ((dataSnapshot.value as? ArrayList<*>)?.size ?: 0)) {
                            // A failed cast is caught here and i still advances. For example,
                            // three children with index 1 deleted give two videos.
                            try {
                                val youtubeVideo = YoutubeVideo()
                                youtubeVideo.videoId =
                                (    (dataSnapshot.value as ArrayList<*>)[i] as java.util.HashMap<*, *>)["videoid"].toString()
                                youtubeVideo.title = ((dataSnapshot.value as ArrayList<*>)[i] as java.util.HashMap<*, *>)["title"].toString()
                                videoList.add(youtubeVideo)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            i++
                        }
                        setUpRecyclerview(videoList)


                    }


                }

                // A cancelled or denied read does nothing, so no list appears.
                override fun onCancelled(databaseError: DatabaseError) {

                }
            })
        } catch (e: java.lang.Exception) {

        }
    }


}
