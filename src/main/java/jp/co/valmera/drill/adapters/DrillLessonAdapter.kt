/*
 * Backs a list that mixes section headers and question rows, all built as plain TextViews in code.
 * Headers take their background color from the quiz state. Rows show the question, plus the answer
 * on a second line once done; locked rows are grayed out, and only done rows respond to clicks.
 * Each built row view is kept by position in rowViews, so changing selectedPosition recolors the
 * highlighted row in place without reloading data. Assigning items clears both the selection and
 * that map.
 */
package jp.co.valmera.drill.adapters

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import jp.co.valmera.appkit.util.DensityUtils
import jp.co.valmera.appkit.util.ResourceUtils
import jp.co.valmera.drill.R
import jp.co.valmera.drill.enum_.DrillStateType
import jp.co.valmera.drill.models.DrillPackageModel

class DrillLessonAdapter : BaseAdapter() {
    // region Sealed Class
    sealed class LessonListItem {
        /**
         * A header row carrying the quiz whose title and state color it shows.
         */
        data class Section(val data: DrillPackageModel.Quiz) : LessonListItem()
        /**
         * A question row with its own state, which decides its text, color and clickability.
         */
        data class Row(val id: String, val data: DrillPackageModel.Quiz.Question, val state: DrillStateType) : LessonListItem()
    }
    // endregion

    // region Variables

    var items: List<LessonListItem> = listOf()
        set(value) {
            field = value
            // Old positions mean nothing for the new list, so the selection and remembered views
            // are dropped together.
            selectedPosition = -1
            rowViews = mutableMapOf()
        }
    var selectedPosition = -1
        set(value) {
            field = value

            // Only rows that already have a built view are recolored. For example, setting 3 grays
            // row 3 and whitens the rest, while -1 matches no row and whitens all.
            rowViews.forEach { (index, view) ->
                view.setBackgroundColor(if (index == value) ResourceUtils.getColor(R.color.appkit_gray_transparent) else Color.WHITE)
            }
        }
    /**
     * Keyed by position; each getView for a row overwrites that position's entry with the newest
     * view.
     */
    var rowViews = mutableMapOf<Int, View>()
    var onItemClick: ((LessonListItem) -> Unit)? = null

    // endregion

    override fun getCount(): Int = items.size
    override fun getItem(position: Int): Any = items[position]
    /**
     * The id is simply the position, so it changes whenever items is reassigned.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // convertView is ignored, so every call creates a new TextView.
        return TextView(parent?.context).apply {
            val item = items[position]
            when (item) {
                is LessonListItem.Section -> {
                    val padding = DensityUtils.dpToPx(6F)
                    text = item.data.title
                    textSize = 16F
                    setTextColor(Color.WHITE)
                    setPadding(padding, padding, 0, padding)
                    setBackgroundResource(item.data.state.colorResourceId)
                }
                is LessonListItem.Row -> {
                    val padding = DensityUtils.dpToPx(10F)
                    textSize = 18F
                    setBackgroundColor(Color.WHITE)
                    // The right padding is half the other sides.
                    setPadding(padding, padding, padding / 2, padding)

                    when (item.state) {
                        DrillStateType.Yet -> {
                            text = item.data.question
                            setTextColor(Color.BLACK)
                        }
                        DrillStateType.Done -> {
                            text = "${item.data.question}\n${item.data.answer}"
                            setTextColor(Color.BLACK)
                            // Only Done rows get a listener; tapping one calls onItemClick but
                            // does not change selectedPosition here.
                            setOnClickListener { onItemClick?.invoke(item) }
                        }
                        DrillStateType.Lock -> {
                            text = item.data.question
                            setTextColor(ResourceUtils.getColor(R.color.appkit_gray))
                        }
                    }

                    // This overrides the white set above, so a rebuilt row keeps the current
                    // highlight.
                    setBackgroundColor(if (position == selectedPosition) ResourceUtils.getColor(R.color.appkit_gray_transparent) else Color.WHITE)

                    // Recording the view lets later selectedPosition changes reach it.
                    rowViews[position] = this
                }
            }
        }
    }
}
