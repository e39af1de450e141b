/*
 * Shows drill days in a vertical grid and opens it scrolled to the first day whose state is Yet.
 * The adapter is created once from the constructor's models and onItem callback, and it outlives
 * view recreation. refresh lets the host redraw the cells after day states change.
 */
package jp.co.valmera.drill.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.valmera.appkit.services.AppInfo
import jp.co.valmera.drill.adapters.DrillDayGridAdapter
import jp.co.valmera.drill.binding.DayFragmentBinding
import jp.co.valmera.drill.enum_.DrillStateType
import jp.co.valmera.drill.models.DrillDayModel

class DayGridFragment(models: List<DrillDayModel>, onItem: (DrillDayModel) -> Unit) : BaseFragment() {
    private val adapter = DrillDayGridAdapter(models, onItem)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DayFragmentBinding.inflate(inflater, container, false)
        setupGrid(binding)
        return binding.root
    }

    private fun setupGrid(binding: DayFragmentBinding) {
        val isTablet = AppInfo.isTablet()
        // Tablets get 6 columns, phones 3.
        val spanCount = if (isTablet) 6 else 3
        val layoutManager = GridLayoutManager(requireContext(), spanCount, RecyclerView.VERTICAL, false)
        binding.root.adapter = adapter
        binding.root.layoutManager = layoutManager

        // The grid stays hidden until the posted block runs after layout. That block puts the
        // first Yet day at the top with zero offset and then shows the grid, so the jump from the
        // top is never seen. If no day is Yet, the list stays at the top.
        binding.root.visibility = View.INVISIBLE
        binding.root.post {
            val firstYetIndex = adapter.days.indexOfFirst { it.state == DrillStateType.Yet }
            if (firstYetIndex >= 0) {
                layoutManager.scrollToPositionWithOffset(firstYetIndex, 0)
            }
            binding.root.visibility = View.VISIBLE
        }
    }

    /**
     * Rebinds every cell from the adapter's current data without scrolling again.
     */
    override fun refresh() {
        super.refresh()
        adapter.notifyDataSetChanged()
    }
}
