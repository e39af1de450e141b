/*
 * Lists the records that can be reset and resets the tapped one after a yes/no confirmation.
 * setupAdapter builds the rows from the repository's progress, and the tap handler picks the reset
 * call by whether the row carries a day, a curriculum or a level. Each reset is passed to
 * showConfirmDialog, so it runs only once yes is tapped.
 */
package jp.co.valmera.drill.activities

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import jp.co.valmera.appkit.ad.activities.AppkitAdBannerActivity
import jp.co.valmera.appkit.util.ResourceUtils
import jp.co.valmera.drill.DrillApplication
import jp.co.valmera.drill.R
import jp.co.valmera.drill.adapters.SelectionAdapter
import jp.co.valmera.drill.binding.ListBinding

class DrillRecordResetActivity : AppkitAdBannerActivity() {

	private fun setupAdapter(binding: ListBinding) {
		val app = application as DrillApplication

		val items = mutableListOf<SelectionAdapter.Item>()
		// This title-only first row carries no day, curriculum or level, so a tap on it reaches
		// the last branch and calls resetAll.
		items.add(SelectionAdapter.Item(ResourceUtils.getString(R.string.appkit_all)))

		val days = app.repository.progress.days
		days.forEach { day ->
			val title = "Lesson ${day.day} - ${day.title.replace("\n", "")}"
			items.add(SelectionAdapter.Item(title, day = day))
		}

		val sections = app.repository.progress.sections
		sections.forEach { section ->
			val sectionTitle = "${section.title}シーン"
			items.add(SelectionAdapter.Item(sectionTitle, curriculum = section))

			// Each section row is followed directly by rows for its levels, whose titles repeat
			// the section title joined with ・.
			section.levels.forEach { level ->
				val levelTitle = "$sectionTitle・${level.title}コース"
				items.add(SelectionAdapter.Item(levelTitle, level = level))
			}
		}

		val adapter = SelectionAdapter(items, onItem = {

			if (it.day != null) {
				showConfirmDialog(onYes = {
					app.repository.resetDay(it.day)
				})
			} else if (it.curriculum != null) {
				showConfirmDialog(onYes = {
					app.repository.resetCurriculum(it.curriculum)
				})
			} else if (it.level != null) {
				showConfirmDialog(onYes = {
					app.repository.resetLevel(it.level)
				})
			} else {
				showConfirmDialog(onYes = {
					app.repository.resetAll()
				})
			}
		})
		binding.listView.adapter = adapter
	}

	private fun showConfirmDialog(onYes: () -> Unit) {
		AlertDialog.Builder(this)
			.setMessage(R.string.appkit_record_reset_ask)
			.setPositiveButton(R.string.appkit_yes, DialogInterface.OnClickListener { _, _ ->
				AlertDialog.Builder(this)
					.setMessage(R.string.appkit_reset_done)
					.setPositiveButton(jp.co.valmera.appkit.R.string.appkit_close, null)
					.show()
				// The reset runs after the done dialog has been shown, both inside the yes
				// handler.
				onYes()
			})
			.setNegativeButton(jp.co.valmera.appkit.R.string.appkit_no, null)
			.show()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val binding = ListBinding.inflate(layoutInflater)
		setContentView(binding.root)

		setupBackToolbar(binding.toolbar)
		title = ResourceUtils.getString(R.string.appkit_record_reset)

		setupAdapter(binding)

		addBannerTo(binding.bannerFrameLayout)
	}
}
