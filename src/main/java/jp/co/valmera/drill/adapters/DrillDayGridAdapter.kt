/*
 * Binds a grid of lesson-day cards, each showing its day number and title and reporting taps
 * through onDayClick. A card's look depends on its state. Done days get a gray header, and when
 * any practice or training count is positive, two badge images replace the state circle. The first
 * not-yet day in the list is drawn in accent colors, and every other day uses primary colors.
 * Because views are recycled, each bind first resets the visibility of the three image views, and
 * the branches then change only what differs.
 */
package jp.co.valmera.drill.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.valmera.appkit.util.ResourceUtils
import jp.co.valmera.appkit.viewholder.ItemViewHolder
import jp.co.valmera.drill.R
import jp.co.valmera.drill.binding.DayCardBinding
import jp.co.valmera.drill.enum_.DrillEvaluationType
import jp.co.valmera.drill.enum_.DrillStateType
import jp.co.valmera.drill.models.DrillDayModel

class DrillDayGridAdapter(val days: List<DrillDayModel>, val onDayClick: (DrillDayModel) -> Unit) : RecyclerView.Adapter<ItemViewHolder>() {

    /**
     * Returns the best grade that has a nonzero count, checked in the order excellent, good, nice
     * try. For example, counts (0, 2, 5) give Good and (0, 0, 0) give null.
     */
    private fun evaluate(excellentCount: Int, goodCount: Int, niceTryCount: Int): DrillEvaluationType? {
        return if (excellentCount > 0) DrillEvaluationType.Excellent
        else if (goodCount > 0) DrillEvaluationType.Good
        else if (niceTryCount > 0) DrillEvaluationType.NiceTry
        else null
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The first day not yet done is highlighted with the accent color
        val firstYetIndex = days.indexOfFirst { it.state == DrillStateType.Yet }
        val isFirstYet = (firstYetIndex == position)

        val item = days[position]
        DayCardBinding.bind(holder.itemView).apply {
            dayTextView.text = "Lesson ${item.day}"
            titleTextView.text = item.title
            stateImageView.visibility = View.VISIBLE
            practiceImageView.visibility = View.INVISIBLE
            trainingImageView.visibility = View.INVISIBLE

            if (item.state == DrillStateType.Done) {
                dayTextView.setBackgroundColor(ResourceUtils.getColor(R.color.appkit_gray))

                val practiceEvaluation = evaluate(item.practiceExcellent, item.practiceGood, item.practiceNiceTry)
                val trainingEvaluation = evaluate(item.trainingExcellent, item.trainingGood, item.trainingNiceTry)
                // The gray circle stays only when neither side has any result; otherwise both
                // badges are shown even if one side is empty.
                if (practiceEvaluation == null && trainingEvaluation == null) {
                    stateImageView.setBackgroundResource(R.drawable.appkit_background_oval_gray)
                } else {
                    practiceImageView.visibility = View.VISIBLE
                    // A side with no evaluation falls back to resource id 0 while its view stays
                    // visible.
                    practiceImageView.setImageResource(practiceEvaluation?.badgeImageId ?: 0)

                    trainingImageView.visibility = View.VISIBLE
                    trainingImageView.setImageResource(trainingEvaluation?.badgeImageId ?: 0)

                    stateImageView.visibility = View.INVISIBLE
                }
            } else if (isFirstYet) {
                dayTextView.setBackgroundColor(ResourceUtils.getColor(R.color.appkit_accent))
                stateImageView.setBackgroundResource(R.drawable.appkit_background_oval_accent)
            } else {
                dayTextView.setBackgroundColor(ResourceUtils.getColor(R.color.appkit_primary))
                stateImageView.setBackgroundResource(R.drawable.appkit_background_oval_primary)
            }

            // The listener is set again on each bind, so a recycled view reports its current item.
            root.setOnClickListener { onDayClick(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.drill_item_day_grid, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int = days.size
}
