/*
 * Startup screen that chains asynchronous Firebase steps. It gets the instance-ID token, tags
 * analytics with ANDROID_ID, reads AppUrls once into Utils.modelClass, then reads
 * Users/<ANDROID_ID>. An existing user has Updationdate rewritten, then gets either the block
 * dialog or MainActivity depending on status. A new user gets a FirebaseModel record before
 * MainActivity opens. Each step runs only from the previous step's success callback, so a failure
 * at any point leaves the splash screen showing.
 */
package com.ralbevio.nirankarivideos

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.iid.FirebaseInstanceId
import com.ralbevio.nirankarivideos.util.Utils

import java.text.SimpleDateFormat
import java.util.Date

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // With no connection Firebase is not started, and the no-connection dialog is shown.
        if (Utils.isNetworkConnected(this))
            initFirebase()
        else
            Utils.showInternetErrorToast(this)


    }

    private fun initFirebase() {

        // instanceId is a Task and only a success listener is attached, so if it fails the chain
        // stops here.
        FirebaseInstanceId.getInstance().instanceId
            .addOnSuccessListener { instanceIdResult ->
                val token = instanceIdResult.token

                // ANDROID_ID serves both as the analytics user ID and as the child key under
                // Users.
                val id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

                val firebaseAnalytics = FirebaseAnalytics.getInstance(this@SplashActivity)
                firebaseAnalytics.setUserId("" + id)

                // Pattern gives year.month.day, the literal "at", a 24-hour time and a zone name,
                // using the default locale and time zone. The same string becomes creationDate for
                // new users or Updationdate for existing ones.
                val currentDateandTime = SimpleDateFormat("yyyy.MM.dd 'at' HH:mm:ss z").format(Date())

                fetchUrls(id, currentDateandTime, token)

            }

    }

    private fun fetchUrls(id: String, currentDateandTime: String, token: String) {
        try {
            val databaseReference = FirebaseDatabase.getInstance().getReference("AppUrls")
            // Read once, so a later change to AppUrls does not run the user lookup and open
            // MainActivity again.
            databaseReference.addListenerForSingleValueEvent(object : ValueEventListener{
                override fun onDataChange(snapshot: DataSnapshot) {
                    // If AppUrls does not exist, nothing further runs and the app stays on the
                    // splash screen.
                    if (snapshot.exists()){

                        // Utils.modelClass is set before either navigation path can start, because
                        // both paths run inside this callback.
                        Utils.modelClass = snapshot.getValue(ModelClass::class.java)!!
                        Log.e("data", ""+snapshot.value)

                        try {
                            val reference = FirebaseDatabase.getInstance().getReference("Users").child(id)

                            reference.addListenerForSingleValueEvent(object : ValueEventListener {
                                override fun onDataChange(snapshot: DataSnapshot) {
                                    if (snapshot.exists()){
                                        Log.e("data", ""+snapshot.value)
                                        // Updationdate is written before status is checked, so
                                        // blocked devices also get their timestamp refreshed.
                                        reference.child("Updationdate").setValue(currentDateandTime)

                                        try {
                                            // A missing or non-boolean status makes this cast
                                            // throw. The empty catch below then swallows it, so
                                            // neither the dialog nor MainActivity appears.
                                            val status = snapshot.child("status").value as Boolean
                                            // true marks the device as blocked.
                                            if (status) {
                                                showBlock()
                                                return
                                            } else {
                                                gotoMain()
                                            }
                                        } catch (e1: Exception) {

                                        }

                                    }else{
                                        // With no record for this ANDROID_ID, a new one is
                                        // created, and MainActivity opens after the write
                                        // completes.
                                        createNewUser(id, currentDateandTime, token)
                                    }
                                }
                                override fun onCancelled(error: DatabaseError) {

                                    Toast.makeText(
                                        this@SplashActivity,
                                        "Something went wrong, Please close the application and try again later.",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            })
                        } catch (e: java.lang.Exception) {

                        }
                    }

                }
                override fun onCancelled(error: DatabaseError) {

                }
            })

        } catch (e: java.lang.Exception) {

        }

    }

    /**
     * Only creationDate, device_id and token are filled in; every other field is written with its
     * FirebaseModel default.
     */
    fun createNewUser(id: String, dateandTime: String, token: String) {
        val reference = FirebaseDatabase.getInstance().getReference("Users").child(id)

        val model = FirebaseModel()
        model.creationDate = dateandTime
        model.device_id = id
        model.token = token

        // The completion callback calls gotoMain whether or not error is null.
        reference.setValue(model) { error: DatabaseError?, ref: DatabaseReference ->
            gotoMain()

        }

    }

    fun gotoMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing the splash means Back from MainActivity does not return to it.
        finish()
    }


    /**
     * Shows the block message. Its only button dismisses the dialog and finishes the activity, and
     * MainActivity is never opened on this path.
     */
    fun showBlock() {

        try {
            val dialog = AlertDialog.Builder(this)
            dialog.setIcon(android.R.drawable.ic_dialog_alert)
            dialog.setTitle("Alert")
            // Non-cancelable, so Back or an outside touch cannot dismiss the dialog and get past
            // the block.
            dialog.setCancelable(false)
            dialog.setMessage("This Application has been blocked due to some security reason.")
            dialog.setNegativeButton("Ok") { di, which -> di.dismiss()
                finish()
            }
            dialog.create().show()

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
