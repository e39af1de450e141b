/*
 * Lists debug actions supplied by the application as tappable text rows. onCreate hands the list
 * from app.debugData to an ItemAdapter once, and the adapter keeps that list reference. Assigning
 * a new list to debugData.items afterwards does not change a screen that is already open.
 */
package jp.co.valmera.appkit.activities

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import jp.co.valmera.appkit.AppkitApplication
import jp.co.valmera.appkit.R
import jp.co.valmera.appkit.databinding.DebugBinding
import jp.co.valmera.appkit.util.DensityUtils
import jp.co.valmera.appkit.util.ResourceUtils

class AppkitDebugActivity : AppCompatActivity() {

    data class Data (
        var items: List<Item> = listOf()
    )

    /**
     * Each row has a label and an optional callback; a null callback makes the row do nothing when
     * tapped.
     */
    data class Item (
        val title: String,
        val onAction: (() -> Unit)? = null
    )

    class ItemAdapter: BaseAdapter() {

        var items: List<Item> = listOf()

        override fun getView(position: Int, view: View?, group: ViewGroup?): View {
            val item = items[position]
            // The recycled view is reused when it is a TextView; otherwise a new one is built.
            val textView = view as? TextView ?: TextView(group?.context)

            textView.setPadding(
                DensityUtils.dpToPx(8f),
                DensityUtils.dpToPx(8f),
                DensityUtils.dpToPx(8f),
                DensityUtils.dpToPx(8f)
            )
            textView.text = item.title
            textView.textSize = 18f
            // This is set on every call, so a recycled row runs the action of its current item
            // rather than the one it showed before.
            textView.setOnClickListener { item.onAction?.invoke() }

            return textView
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun getItem(position: Int): Any {
            return items[position]
        }

        override fun getItemId(position: Int): Long {
            // The position serves as the row id.
            return position.toLong()
        }

    }

    private lateinit var binding: DebugBinding

    private val app by lazy { application as AppkitApplication }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DebugBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.apply {
            title = ResourceUtils.getString(R.string.appkit_debug)
            setSupportActionBar(binding.toolbar)
            setNavigationIcon(R.drawable.ic_round_arrow_back_24)
            setNavigationOnClickListener { onBackPressed() }
        }

        binding.listView.apply {
            adapter = ItemAdapter().apply {
                items = app.debugData.items
            }
        }

    }
}
