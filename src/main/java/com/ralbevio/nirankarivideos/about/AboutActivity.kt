/*
 * Acts as an about and more screen. Each card opens a web page in FunzoneActivity, opens another
 * screen, opens a share chooser, opens the store listing, or opens a dialog whose text is pushed
 * to Firebase Realtime Database under a Feedback node keyed by the device's Android ID. On
 * creation it also compares the installed version code with MainActivity.versioncode and shows a
 * pulsing update badge when the installed one is lower; onStop cancels that pulse. The feedback,
 * help and report cards all go through onMore and then setUpFirebase, and differ only in the
 * dialog's title and prompt.
 */
package com.ralbevio.nirankarivideos.about

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.example.snm.about.PrivacyPolicyActivity
import com.example.snm.ui.more.FeedbackModel
import com.example.snm.ui.more.GuidlineActivity
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.ralbevio.nirankarivideos.MainActivity
import com.ralbevio.nirankarivideos.R
import com.ralbevio.nirankarivideos.util.Utils

import kotlinx.android.synthetic.main.activity_about.*

import java.text.SimpleDateFormat
import java.util.Date

class AboutActivity : AppCompatActivity() {

    /**
     * Assigned only inside checkUpdate when an update is found, so reading it on any other path
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var animation1: Animation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)

        // FunzoneActivity loads whatever the "url" extra holds into its WebView; here the value is
        // read from Utils.modelClass at the moment of the click.
        cardcenter.setOnClickListener {
            startActivity(
                Intent(this, FunzoneActivity::class.java)
                    .putExtra(
                        "url",
                        Utils.modelClass.centers
                    )
            )
        }

        cardkids.setOnClickListener {
            startActivity(
                Intent(this, FunzoneActivity::class.java)
                    .putExtra(
                        "url",
                        Utils.modelClass.kidsnirankari
                    )
            )
        }

        // Opens the same web screen, but with a fixed address instead of one from
        // Utils.modelClass.
        cardnirankari.setOnClickListener {
            startActivity(
                Intent(this, FunzoneActivity::class.java)
                    .putExtra(
                        "url",
                        "https://www.mission.example"
                    )
            )
        }
        cardguidline.setOnClickListener {
            startActivity(Intent(this, GuidlineActivity::class.java))
        }
        cardshare.setOnClickListener {
            onShare()
        }
        // Feedback, help and report open the same input dialog; only the title and prompt change,
        // and the entry is stored the same way.
        cardfeedback.setOnClickListener {
            onMore(
                "Feedback",
                "Write your feedback and tell us how we can improve this product better."
            )
        }

        // Runs once per creation, so the badge reflects MainActivity.versioncode as it stands when
        // this screen is built.
        checkUpdate()
        cardhelp.setOnClickListener {
            onMore(
                "Need Help?",
                "Write your message and  tell us how we can help you. You can mention your number for further contact."
            )
        }
        card_report.setOnClickListener {
            onMore(
                "Report an issue",
                "Write an issue you've found."
            )
        }
        // The rate and update cards lead to the same store listing.
        card_rate.setOnClickListener {
            onRate()
        }
        card_update.setOnClickListener {
            onRate()
        }
        card_terms.setOnClickListener {
            startActivity(Intent(this, PrivacyPolicyActivity::class.java))
        }
    }

    /**
     * Tries the market: scheme first, which an installed store app handles; if nothing resolves
     * it, startActivity throws ActivityNotFoundException and the web listing for the same package
     * id opens instead.
     */
    private fun onRate() {
        val appPackageName = packageName
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }

    fun onBack(v: View) {
        // Closes the screen with no extra cleanup; onStop still cancels the badge animation.
        finish()
    }

    private fun checkUpdate() {
        try {

            // Flags of 0 request no extra package data, since only versionCode is used.
            val pInfo: PackageInfo? = packageManager?.getPackageInfo(packageName, 0)

            val version = if (pInfo != null) {
                pInfo.versionCode

            } else {
                throw NullPointerException()
            }
            // The badge appears only when the installed versionCode is lower than
            // MainActivity.versioncode. When they are equal, or the remote one is missing or not a
            // number, it stays hidden.
            if (version < (MainActivity.versioncode.toIntOrNull() ?: 0)) {
                // Example: installed versionCode 12 against a remote "15" shows the badge; against
                // "12" it stays hidden.
                badge_update.visibility = View.VISIBLE
                // Scales between 80% and 100% around the badge's own centre, one second each way,
                // reversing endlessly, so it pulses until onStop cancels it.
                animation1 = ScaleAnimation(
                    0.8f, 1.0f, 0.8f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )
                animation1.duration = 1000L
                animation1.repeatCount = Animation.INFINITE
                animation1.repeatMode = Animation.REVERSE
                badge_update.startAnimation(animation1)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun onShare() {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/*"
        // The shared text is the store address for this package, then a blank line, then two short
        // promotional lines.
        sendIntent.putExtra(
            Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" +
                    packageName.toString() +
                    "" + "\n\n" + ("Mission App" + "\n " + "अभी डाउनलोड करें ऐप")
        )
        // createChooser shows the picker every time instead of letting a default app take the
        // text.
        startActivity(Intent.createChooser(sendIntent, "Share App"))
    }

    override fun onStop() {
        super.onStop()
        // Stops the endless pulse while the screen is hidden; it does not restart on return,
        // because checkUpdate runs only in onCreate.
        badge_update.animation?.cancel()
        badge_update.clearAnimation()
    }

    /**
     * Send passes the field's text, which may be empty, straight to setUpFirebase; Cancel only
     * dismisses the dialog.
     */
    private fun onMore(title: String, message: String) {
        val builder = AlertDialog.Builder(this)
        val input = EditText(this)
        input.hint = "Write your message."
        builder.setMessage(message)
        builder.setTitle(title)
        builder.setView(input)
        builder.setPositiveButton(
            "Send"
        ) { _, _ ->
            setUpFirebase(input.text.toString())
        }
        builder.setNegativeButton(
            "Cancel"
        ) { _, _ -> }
        builder.show()
    }

    private fun setUpFirebase(feedback: String) {
        // Every message from this device is grouped under one child of Feedback named by this ID.
        val android_id = Settings.Secure.getString(
            contentResolver,
            Settings.Secure.ANDROID_ID
        )
        try {
            // Produces text shaped as year.month.day at hour:minute:second plus the zone name,
            // using the default locale and time zone.
            val date = SimpleDateFormat("yyyy.MM.dd 'at' HH:mm:ss z")
            val currentDateandTime = date.format(Date())
            val ref = FirebaseDatabase.getInstance().getReference("Feedback").child(android_id)
            val model = FeedbackModel()
            model.creationDate = currentDateandTime
            model.feedback = feedback
            // push() adds a child with a newly generated key, so repeated sends never overwrite
            // earlier ones; the listener shows a success or failure toast once the write
            // completes.
            ref.push().setValue(model,
                DatabaseReference.CompletionListener { databaseError, databaseReference ->
                    Toast.makeText(this, if (databaseError == null) "Your Feedback submitted successfully."
                        else "Something went wrong, Please try again later.", Toast.LENGTH_LONG)
                        .show()
                })
        } catch (ex: Exception) {
            // Exceptions thrown while building the write are only logged, and the user sees no
            // toast.
            ex.printStackTrace()
        }
    }

}
