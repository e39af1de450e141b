/*
 * A plain RecyclerView holder that adds nothing to the item view it wraps.
 */
package jp.co.valmera.appkit.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
