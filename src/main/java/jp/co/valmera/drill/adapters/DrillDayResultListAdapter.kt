/*
 * Lists answered phrases as cards. Each card shows the phrase's evaluation badge and background,
 * renders the English and Japanese text through a bundled HTML page, and offers a listen button.
 * The button hands the phrase back through onListen.
 */
package jp.co.valmera.drill.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.valmera.appkit.viewholder.ItemViewHolder
import jp.co.valmera.drill.R
import jp.co.valmera.drill.binding.QuestionItemBinding
import jp.co.valmera.drill.models.DrillLessonModel

class DrillDayResultListAdapter(private val items: List<DrillLessonModel.Phrase>, val onListen: (DrillLessonModel.Phrase) -> Unit) : RecyclerView.Adapter<ItemViewHolder>() {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        QuestionItemBinding.bind(holder.itemView).apply {
            evaluationImageView.setImageResource(item.evaluation.badgeImageId)
            itemConstraintLayout.setBackgroundResource(item.evaluation.bg)

            webView.apply {
                // The page is reloaded on every bind. setQuestion is called from the load callback
                // so the script runs only after the page has finished loading, with English then
                // Japanese as arguments.
                loadPage("file:///android_asset/data_html/question.html") {
                    callJavascript("setQuestion", arrayOf(item.en, item.jp)) {}
                }
            }
            // Image, title and color are resource ids, and the click handler is reassigned each
            // bind for the current phrase.
            listenControlButton.apply {
                image = R.drawable.ic_round_hearing_24
                title = R.string.appkit_listen_example
                color = R.color.appkit_primary
                onClick = { onListen(item) }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.drill_item_day_result_list, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int = items.size
}
