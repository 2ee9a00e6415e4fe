/*
 * Renders quote items in a RecyclerView as cards, with a layout chosen by each item's type field.
 * Type "1" items show a title, a two-line preview and a tag button that opens QuoteStoryActivity;
 * all others show up to fifteen lines and a share button. onCreateViewHolder inflates quote_row,
 * ViewHolder caches its views once, and onBindViewHolder fills them and attaches click listeners
 * that read alistData at the bound position. Sharing wraps the text in a fixed header and footer
 * and hands it to the system chooser.
 */
package com.ralbevio.nirankarivideos.quote

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.example.snm.quote.QuoteModel
import com.google.android.material.button.MaterialButton
import com.ralbevio.nirankarivideos.R
import com.ralbevio.nirankarivideos.util.Utils

/**
 * alistData is nullable in the type, but getItemCount dereferences it with !!, so a non-null list
 * must be supplied before RecyclerView asks for a count.
 */
class QuoteAdapter(private var mContext: Context, var alistData: List<QuoteModel>?) : RecyclerView.Adapter<QuoteAdapter.ViewHolder>() {


    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        var mTitle: TextView = v.findViewById(R.id.title)
        /**
         * Each id is looked up once per holder, so quote_row must contain all six views.
         */
        var mText: TextView = v.findViewById(R.id.text)
        var share_btn: MaterialButton = v.findViewById(R.id.share)
        var tag_btn: MaterialButton = v.findViewById(R.id.tag)
        var mlanguage: TextView = v.findViewById(R.id.language)
        var card_quote: CardView = v.findViewById(R.id.cardview)

        var mVIew: View = v

    }


    // Usually involves inflating a layout from XML and returning the holder
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // Inflate the custom layout
        val rowView = LayoutInflater.from(viewGroup.context).inflate(R.layout.quote_row, viewGroup, false)

        // Return a new holder instance
        return ViewHolder(rowView)
    }


    override fun getItemCount(): Int {
        return alistData!!.size
    }

    // Involves populating data into the item through holder
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Get the data model based on position
        val data = alistData?.get(position)?.quote
        // The quote text is set for every type; only its line limit differs below.
        viewHolder.mText.text = alistData?.get(position)?.quote
        // The type is compared as the string "1"; any other value, null included, takes the
        // plain-quote branch.
        if (alistData?.get(position)?.type == "1") {
            viewHolder.mTitle.visibility = View.VISIBLE
            viewHolder.mTitle.text = alistData?.get(position)?.title
            viewHolder.mText.maxLines = 2
            viewHolder.tag_btn.visibility = View.VISIBLE
            viewHolder.share_btn.visibility = View.GONE
        } else {
            // Both branches set all four properties because holders are recycled, and a holder
            // last bound to a story row would otherwise keep its title and tag button.
            viewHolder.mText.maxLines = 15
            viewHolder.mTitle.visibility = View.GONE
            viewHolder.tag_btn.visibility = View.GONE
            viewHolder.share_btn.visibility = View.VISIBLE
        }

        // The listener is replaced on every bind. The story branch shares the story field, but
        // share_btn is hidden for type "1", so a visible button shares the quote text captured in
        // data.
        viewHolder.share_btn.setOnClickListener {
            if (alistData?.get(position)?.type == "1") {
                shareContent(alistData?.get(position)?.story)
            } else {
                shareContent(data)
            }

        }

        // For a non-story item a card tap does nothing. For a story it logs an event and passes
        // title, story as "text", image and screenType "quote".
        viewHolder.card_quote.setOnClickListener {
            if (alistData?.get(position)?.type == "1") {
                Utils.Util.sendEvent(mContext, "StoryFullActivity")
                mContext.startActivity(Intent(mContext, QuoteStoryActivity::class.java).putExtra("title", alistData?.get(position)?.title).putExtra("text", alistData?.get(position)?.story).putExtra("image", alistData?.get(position)?.image).putExtra("screenType", "quote"))


            }
        }


        // This builds the same intent as the card tap, so the tag button and the card open the
        // same screen.
        viewHolder.tag_btn.setOnClickListener {
            if (alistData?.get(position)?.type == "1") {
                Utils.Util.sendEvent(mContext, "StoryFullActivity")
                mContext.startActivity(Intent(mContext, QuoteStoryActivity::class.java).putExtra("title", alistData?.get(position)?.title).putExtra("text", alistData?.get(position)?.story).putExtra("image", alistData?.get(position)?.image).putExtra("screenType", "quote"))
            }
        }
        // The language counts as absent when it is null, empty or the literal "null", which is
        // what the fragment's toString() gives for a missing key. Clearing the text stops a
        // recycled holder from showing the previous row's language.
        if (alistData?.get(position)?.language != null && alistData?.get(position)?.language != "" && alistData?.get(position)?.language != "null") {
            viewHolder.mlanguage.text = alistData?.get(position)?.language
        } else {
            viewHolder.mlanguage.text = ""
        }
    }

    /**
     * The chooser text is the fixed header, then data, then a footer with the store link. A null
     * data is concatenated as the text "null". Any exception from starting the chooser is printed
     * and swallowed.
     */
    private fun shareContent(data: String?) {
        try {
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/html"
            share.putExtra(Intent.EXTRA_TEXT, "\uD83C\uDF39\uD83D\uDE4F\uD83C\uDFFB*Dhan Nirankar ji*\uD83C\uDF39\uD83D\uDE4F\uD83C\uDFFB" + data + "\n\n" +
                    "Shared via Ralbevio App" + "\n" + " अभी डाउनलोड करें ऐप \n " + "https://play.google.com/store/apps/details?id=com.nirankarivideos.nirankarivideos&hl=en")
            mContext.startActivity(Intent.createChooser(share, "Share"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
