/*
 * Lists the "Dashboard" entries from Firebase Realtime Database in reverse of their stored order.
 * onCreateView starts a one-time read and logs the screen. When the data arrives, each element's
 * "quote" and "image" become a DashboardModel, and the list is shown through DashboardAdapter.
 * Nothing is shown if the node is absent or the read is cancelled.
 */
package com.ralbevio.nirankarivideos.image

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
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

class DailyFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_daily, container, false)
        // The read's callback is delivered asynchronously after this method returns, so
        // requireView later finds the view. If the view is gone by then, requireView throws and
        // the catch in setUpRecyclerview handles it.
        getAPidata()
        Utils.Util.sendEvent(activity, "DailyImageFragment")
        activity?.let {
            FirebaseAnalytics.getInstance(it).setCurrentScreen(it, "DailyImageFragment", null)
        }
        return view
    }

    private fun setUpRecyclerview(alistData: ArrayList<DashboardModel>?) {
        try {
            alistData?.let {
                // reverse() reorders the caller's list in place, so stored entries a, b, c are
                // shown as c, b, a.
                if (alistData.size > 0) {
                    alistData.reverse()
                }
            }
            // The adapter stays null when the fragment has no activity, and the list then shows
            // nothing.
            val adapter: DashboardAdapter? = activity?.let { DashboardAdapter(it, alistData) }

            val layoutManager =  LinearLayoutManager(activity)
            requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager = layoutManager
            requireView().findViewById<RecyclerView>(R.id.recycler).adapter=adapter
        }catch (ex :Exception){
            ex.printStackTrace()
        }
    }

    private fun getAPidata() {
         try {
        val FBDatabase = FirebaseDatabase.getInstance()
        val dbReference = FBDatabase.getReference("Dashboard")
        // The node is read once and the listener then detaches. Later database changes appear only
        // when the fragment is created again.
        dbReference.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (dataSnapshot.exists()) {
                    Log.e("data", dataSnapshot.value.toString())

                    val homeEntityList = ArrayList<DashboardModel>()
                    // Children are read by index from the value cast to a list, so "Dashboard"
                    // must be stored as an array. An entry that is not a map, or the null gap of a
                    // deleted one, throws, and only that entry is skipped.
                    for (i in 0 until ((dataSnapshot.value as? ArrayList<*>)?.size ?: 0)) {
                        try{
                        val homeEntity = DashboardModel()
                        // A missing key gives an empty text, which the row hides.
                        homeEntity.quote = ((dataSnapshot.value as ArrayList<*>)[i] as HashMap<*, *>)["quote"]?.toString() ?: ""
                        homeEntity.image = ((dataSnapshot.value as ArrayList<*>)[i] as HashMap<*, *>)["image"]?.toString() ?: ""
                        homeEntityList.add(homeEntity)}catch (ex :Exception){
                            ex.printStackTrace()
                        }
                    }
                    // This is reached even if every entry failed, in which case the list is empty.
                    setUpRecyclerview(homeEntityList)
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                // Failed to read value
            }
        })}catch (ex:Exception){

        }
    }
}
