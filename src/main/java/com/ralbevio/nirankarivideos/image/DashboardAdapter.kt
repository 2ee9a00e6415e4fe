/*
 * Shows a list of quote and image items in a RecyclerView and lets each row be shared.
 * onCreateViewHolder inflates a row and ViewHolder looks up its views once. onBindViewHolder then
 * shows or hides the quote and the Glide-loaded image, depending on whether each string is empty,
 * and wires the share button. shareItem shares the quote as text when there is one. Otherwise it
 * downloads the image with Picasso, saves it through getLocalBitmapUri and sends the resulting
 * content Uri through a chooser. mContext starts those activities, and on the image path it is
 * cast to Activity to request permission.
 */
package com.ralbevio.nirankarivideos.image

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.os.StrictMode
import android.os.StrictMode.VmPolicy
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.ralbevio.nirankarivideos.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class DashboardAdapter(
    private var mContext: Context,
    var alistData: List<DashboardModel>?
) : RecyclerView.Adapter<DashboardAdapter.ViewHolder>() {
    private val target: Target = object : Target {
        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
            val share = Intent(Intent.ACTION_SEND)
            share.type = "image/*"
            share.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap))
            mContext.startActivity(Intent.createChooser(share, "Share Image"))
        }

        override fun onBitmapFailed(e: java.lang.Exception, errorDrawable: Drawable) {
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable) {}
    }

    /**
     * Keeps the target of the latest image share alive while its load is pending; each new image
     * share replaces it.
     */
    private var shareTarget: Target? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.dashboard_row, viewGroup, false)
        return ViewHolder(view)
    }

    /**
     * Each string field gets its own visibility rule, so a row can show the quote, the image, both
     * or neither.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val quote = alistData?.get(position)?.quote
        if (quote?.isNotEmpty()!!) {
            viewHolder.mQuote.text = quote
            viewHolder.mQuote.visibility = View.VISIBLE
        } else {
            viewHolder.mQuote.visibility = View.GONE
        }
        val image = alistData?.get(position)?.image
        if (image?.isNotEmpty()!!) {
            // Glide loads the image string into the row's ImageView.
            Glide.with(mContext).load(image).into(viewHolder.mImg)
            viewHolder.mImg.visibility = View.VISIBLE
        } else {
            viewHolder.mImg.visibility = View.GONE
        }
        // The listener captures this bind's quote and image. A non-empty quote shares text only;
        // for example, quote "" shares the image instead.
        viewHolder.shareBtn.setOnClickListener { view ->
            if (quote != null && quote.isNotEmpty()) {
                shareItem(true, image, quote)
            } else {
                shareItem(false, image, quote)
            }
        }

    }


    fun shareItem(text: Boolean, url: String?, textData: String) {

        // The text branch attaches no image. The quote is wrapped in asterisks and followed by a
        // blank line and a fixed promotion line, so "Hi" becomes "*Hi*" and then that line.
        if (text) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/*"
            shareIntent.putExtra(Intent.EXTRA_TEXT,"*"+textData+"*\n\n"+"Shared via Ralbevio App\n अभी डाउनलोड करें ऐप \n https://play.google.com/store/apps/details?id=com.nirankarivideos.nirankarivideos&hl=en")
            mContext.startActivity(Intent.createChooser(shareIntent, "Share Image"))
        } else {
            // The permission check applies only to the image path, because that path writes a file
            // before sharing.
            if (ContextCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_DENIED
            ) {
                // mContext must be an Activity here. This click ends after the request, so the
                // image is shared only on a later click once permission is granted.
                ActivityCompat.requestPermissions(mContext as Activity, arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE), 100)
            } else {
                // Installs a VM policy with no checks enabled, replacing whatever VM policy was
                // set before.
                val builder = VmPolicy.Builder()
                StrictMode.setVmPolicy(builder.build())
                val pd =
                    ProgressDialog(mContext)
                pd.setMessage("Please wait...")
                // Cancelling the dialog does not stop the Picasso load, so the chooser can still
                // open when the bitmap arrives.
                pd.setCancelable(true)
                pd.show()
                // The progress dialog is closed when Picasso delivers the bitmap or fails to.
                val target: Target = object : Target {
                    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                        pd.dismiss()
                        val share = Intent(Intent.ACTION_SEND)
                        share.type = "image/*"
                        share.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap!!))
                        // Lets the receiving app read the FileProvider Uri returned by
                        // getLocalBitmapUri.
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        share.putExtra(Intent.EXTRA_TEXT,"Shared via Ralbevio App\n अभी डाउनलोड करें ऐप \n https://play.google.com/store/apps/details?id=com.nirankarivideos.nirankarivideos&hl=en")
                        mContext.startActivity(Intent.createChooser(share, "Share Image"))
                    }

                    // A failed load only closes the dialog, so nothing is shared.
                    override fun onBitmapFailed(e: java.lang.Exception?, errorDrawable: Drawable?) {
                        pd.dismiss()
                    }
                    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
                }
                // Picasso holds its target weakly: the adapter keeps it until the bitmap arrives.
                shareTarget = target
                Picasso.get()
                    .load(url)
                    .into(target)
            }
        }
    }

    /**
     * Saves bmp as a JPEG at quality 60 in the app's external Pictures directory. The file is
     * named by the current time in milliseconds. Returns its content Uri from the app's
     * FileProvider, which other apps can read when granted, or null if writing throws IOException.
     */
    fun getLocalBitmapUri(bmp: Bitmap): Uri? {
        var bmpUri: Uri? = null
        try {
            val file = File(
                mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                System.currentTimeMillis().toString() + ".jpg"
            )
            val out = FileOutputStream(file)
            bmp.compress(Bitmap.CompressFormat.JPEG, 60, out)
            out.close()
            bmpUri = FileProvider.getUriForFile(mContext, mContext.packageName + ".fileprovider", file)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bmpUri
    }

    override fun getItemCount(): Int {
        // alistData must be non-null by the time the RecyclerView asks for the count.
        return alistData!!.size
    }

    /**
     * Looks up the row's views once per inflated row, so rebinding a recycled row only sets their
     * contents.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var mQuote: TextView
        var mImg: ImageView
        var mVIew: View = v
        var shareBtn: MaterialButton

        init {
            mQuote = v.findViewById(R.id.quote)
            shareBtn = v.findViewById(com.nirankarivideos.nirankarivideos.R.id.share)
            mImg = v.findViewById(R.id.img)

        }


    }

}
