/*
 * Reads the "Quotes" node from Firebase Realtime Database once when the view is created, turns
 * each list entry into a QuoteModel, and shows the results newest-first through QuoteAdapter.
 * onCreateView inflates the layout, starts getAPidata and logs screen analytics. The single-value
 * listener then calls setUpRecyclerview, which relies on the view still existing because it uses
 * requireView. onPostFacebook writes a timestamped FeedbackModel under QuotesPostUploads, keyed by
 * the device id, and confirms with a toast and a dialog.
 */
package com.ralbevio.nirankarivideos.quote

import android.app.AlertDialog
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.snm.quote.QuoteModel
import com.example.snm.ui.more.FeedbackModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.ralbevio.nirankarivideos.R
import com.ralbevio.nirankarivideos.util.Utils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class QuoteFragment : Fragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_daily, container, false)

        // The read is asynchronous, so its callback arrives after root has been returned and
        // installed as the fragment's view.
        getAPidata()

        Utils.Util.sendEvent(activity, "QuoteFragment")
//      firebase
        activity?.let {
            FirebaseAnalytics.getInstance(it)
                    .setCurrentScreen(it, "QuoteFragment", null /* class override */)
        }
        return root
    }

    private fun onPostFacebook(video_url: String?) {
        // The ANDROID_ID string is used as the child key, which groups every upload from one
        // device together.
        var android_id = Settings.Secure.getString(activity?.contentResolver, Settings.Secure.ANDROID_ID)
        try {
            // The pattern gives year.month.day, the literal "at", hours:minutes:seconds and a zone
            // name, using the default locale and time zone.
            var creationDate = SimpleDateFormat("yyyy.MM.dd 'at' HH:mm:ss z").format(Date())

            //Firebase
            val ref = FirebaseDatabase.getInstance().getReference("QuotesPostUploads").child(android_id)
            val details = FeedbackModel()

            details.creationDate = creationDate
            details.feedback = video_url
            // push() creates a unique key under the device node, so repeated posts from the same
            // device are added beside each other rather than overwriting one another.
            ref.push().setValue(details, DatabaseReference.CompletionListener { error, ref ->
                Toast.makeText(activity, "Your Post has submitted successfully.", Toast.LENGTH_LONG).show()

                try {
                    // Building the dialog from activity is wrapped in its own try, so a failure
                    // here is printed and the toast above has already been shown.
                    val alertDialog = AlertDialog.Builder(activity)
                    // Setting Dialog Title
                    alertDialog.setIcon(android.R.drawable.ic_dialog_alert)
                    alertDialog.setTitle("Alert - Success")
                    alertDialog.setMessage("Your post has been successfully submitted . It will be live after Admin approvals.  ")
                    alertDialog.setNegativeButton("Ok") { dialog, which -> dialog.dismiss(); }
                    alertDialog.create().show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            })


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setUpRecyclerview(alistData: ArrayList<QuoteModel>?) {
        try {
            // The list is reversed in place, so the last database indexes appear first. The
            // caller's list is mutated.
            if (alistData != null && alistData.isNotEmpty())
                alistData.reverse()
            // If the fragment is detached, activity is null, and the RecyclerView then receives a
            // null adapter and shows nothing.
            val quoteAdapter = activity?.let { it -> QuoteAdapter(it, alistData) }
            // If the view has already been destroyed, requireView throws IllegalStateException,
            // which the surrounding catch prints.
            requireView().findViewById<RecyclerView>(R.id.recycler)?.apply {
                layoutManager = LinearLayoutManager(this@QuoteFragment.activity)
            }
            requireView().findViewById<RecyclerView>(R.id.recycler)?.apply {
                adapter = quoteAdapter
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The data is read once with no live updates. onCancelled is empty, so on a database error the
     * list simply stays unset.
     */
    private fun getAPidata() {
        try {
            var ref = FirebaseDatabase.getInstance().getReference("Quotes")

            ref.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    // When the node is missing, no adapter is attached at all.
                    if (dataSnapshot.exists()) {
                        Log.e("data", dataSnapshot.value.toString())
                        val quoteList: ArrayList<QuoteModel> = ArrayList<QuoteModel>()
                        // The list's size: a deleted entry is a null gap that childrenCount leaves
                        // out.
                        val count = (dataSnapshot.value as? ArrayList<*>)?.size ?: 0
                        var i: Long = 0
                        // Walks child indexes 0 to count - 1. Firebase gives a list only for
                        // index-like keys, so other key shapes show nothing. A null gap or a bad
                        // entry is skipped by the inner catch without dropping the rest.
                        while (i < count) {

                            try {
                                var quoteModel = QuoteModel()
                                // The quotes node is stored as a list of maps indexed by position
                                val list = dataSnapshot.value as ArrayList<*>
                                val map = list[i.toInt()] as HashMap<*, *>
                                // toString() on a missing key yields the text "null", so title,
                                // story and image can carry "null", and the adapter filters only
                                // the language.
                                quoteModel.title = map["title"].toString()
                                quoteModel.quote = map["Quote"].toString()
                                // Type is cast rather than converted, so a missing type (a null
                                // cast to String) or a non-string value throws. The whole entry is
                                // then skipped, which means type must be stored as a string.
                                quoteModel.type = map["type"] as String
                                quoteModel.story = map["story"].toString()
                                quoteModel.image = map["image"].toString()
                                quoteModel.language = map["language"].toString()
                                quoteList.add(quoteModel)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            i++
                        }

                        // The list is passed even when every entry failed, and an empty list gives
                        // the adapter zero rows.
                        setUpRecyclerview(quoteList)
                        //Set the data to the Adapter
                    }
                }

                override fun onCancelled(firebaseError: DatabaseError) {
                }
            })


        } catch (e: Exception) {
        }
    }

}
