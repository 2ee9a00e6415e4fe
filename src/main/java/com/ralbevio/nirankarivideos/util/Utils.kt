/*
 * Keeps small string and integer values in one private SharedPreferences file and holds app-wide
 * helpers for connectivity checks, analytics events and alert dialogs. The preference methods are
 * instance members, so callers must create a Utils first. Each call opens the same named file, so
 * a value written by a save method can be read back by its getter under the same key. The
 * companion holds a single ModelClass shared by all callers, plus helpers that need only a
 * Context.
 */
package com.ralbevio.nirankarivideos.util

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralbevio.nirankarivideos.ModelClass

class Utils {

    fun savePreference(context: Context, key: String, value: String) {
        val sp = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        val editor = sp.edit()
        editor.putString(key, value)
        // commit writes synchronously on the calling thread, and its success result is dropped.
        editor.commit()
    }

    fun saveFeed(context: Context, key: String, value: Int) {
        val sp = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        val editor = sp.edit()
        editor.putInt(key, value)
        // apply writes to disk in the background, but a read made straight afterwards already sees
        // the new value in memory.
        editor.apply()
    }


    fun getsaveFeed(key: String, context: Context): Int? {
        val sp = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        // Returns 0 for a key that was never saved, so a stored 0 and a missing key look the same.
        return sp.getInt(key, 0)
    }

    fun getsavePref(key: String, context: Context): String? {
        val sp = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        // Falls back to an empty string for a missing key, so callers cannot tell it apart from a
        // saved empty value.
        return sp.getString(key, "")
    }

    companion object Util {
        /**
         * One instance lives in the companion, so every caller reads and changes the same object.
         */
        var modelClass = ModelClass()

        fun isNetworkConnected(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            return cm!!.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected
        }

        /**
         * Logs a SELECT_CONTENT event carrying the screen name; with a null context nothing is
         * logged.
         */
        fun sendEvent(activity: Context?, name: String) {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name)
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Current_screen")
            (activity?.let {
                FirebaseAnalytics.getInstance(it).logEvent(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    bundle
                )
            })
        }


        fun showInternetErrorToast(activity: Context) {
            // Showing a dialog from a context that cannot host a window throws, so each dialog
            // helper catches and prints the exception instead of crashing.
            try {
                val b = AlertDialog.Builder(activity)
                b.setIcon(android.R.drawable.ic_dialog_alert)
                b.setTitle("No internet Connection")
                b.setMessage("Internet is not available, Please Cross check your internet connectivity and try again.")
                b.setNegativeButton("close") { dialog, which ->
                    dialog.dismiss()
                }
                b.create().show()
            } catch (e : Exception) {
                e.printStackTrace()
            }
        }

        fun showComingSoon(activity: Context) {
            try {
                val b = AlertDialog.Builder(activity)
                b.setIcon(android.R.drawable.ic_dialog_alert)
                b.setTitle("Coming Soon")
                b.setMessage("This feature is not available right now.\n We are doing our best to serve you better, Please stay tuned")
                b.setNegativeButton("Ok") { dialog, which ->
                    dialog.dismiss()
                }
                b.create().show()
            } catch (e : Exception) {
                e.printStackTrace()
            }
        }

        fun showBlock(activity: Context) {
            try {
                val b = android.app.AlertDialog.Builder(activity)
                b.setIcon(android.R.drawable.ic_dialog_alert)
                b.setTitle("Alert")
                // Not cancelable, so the back key and taps outside do not close it; only the Ok
                // button does.
                b.setCancelable(false)
                b.setMessage("This Feature has been blocked due to some security reason.")
                b.setNegativeButton("Ok") { dialog, which ->
                    dialog.dismiss()
                }
                b.create().show()
            } catch (e : Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Every preference method reads this name, so changing it points all of them at a different
     * file.
     */
    private val PREF_NAME = "nirnakari_mypref"
    /**
     * The preferences file is readable only by this app.
     */
    private var PRIVATE_MODE: Int = Context.MODE_PRIVATE
}
