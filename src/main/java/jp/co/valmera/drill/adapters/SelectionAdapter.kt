/*
 * Shows a fixed list of titled items as plain black text rows and reports a tapped row's Item back
 * through onItem. Each Item carries a title plus optional day, curriculum or level data, but only
 * the title is drawn here.
 */
package jp.co.valmera.drill.adapters

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import jp.co.valmera.appkit.util.DensityUtils
import jp.co.valmera.drill.R
import jp.co.valmera.drill.models.DrillCurriculumModel
import jp.co.valmera.drill.models.DrillDayModel

class SelectionAdapter(private val items: List<Item>, val onItem: (Item) -> Unit) : BaseAdapter() {

    data class Item(val title: String, val day: DrillDayModel? = null, val curriculum: DrillCurriculumModel? = null, val level: DrillCurriculumModel.Level? = null)

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Builds a fresh TextView on every call without reusing convertView, so tapping passes that
     * position's Item to onItem. With dp10 as 10dp in pixels, the right padding is half, 5dp,
     * while the other sides get 10dp.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val dp10 = DensityUtils.dpToPx(10f)

        val item = items[position]
        return TextView(parent?.context).apply {
            textSize = 18f
            setTextColor(Color.BLACK)
            setPadding(dp10, dp10, dp10 /2, dp10)
            text = item.title
            setBackgroundResource(R.drawable.appkit_selectable_rectangle_black)
            setOnClickListener { onItem(item)  }
        }
    }
}
