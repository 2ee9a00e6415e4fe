/*
 * Shows one text row per string in alistData. Tapping a row opens CategoryDetailActivity with that
 * row's index as the "position" extra, and the activity uses it to choose which videos to list.
 */
package com.ralbevio.nirankarivideos.category

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralbevio.nirankarivideos.R

class CategoryAdapter(private var mContext: Context, var alistData: Array<String>)
    : RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var mTitle: TextView = v.findViewById(R.id.txt)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val v = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.category_row, viewGroup, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        viewHolder.mTitle.setText(alistData[i])
        // The listener captures i at bind time, so the third row (i = 2) always sends position 2.
        // A new listener replaces the old one each time a recycled view is rebound.
        viewHolder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mContext.startActivity(Intent(mContext, CategoryDetailActivity::class.java)
                    .putExtra("position", i))
            }
        })

    }
    override fun getItemCount(): Int {
        return alistData.size
    }

}
