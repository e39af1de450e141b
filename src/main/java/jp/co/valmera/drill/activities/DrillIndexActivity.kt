/*
 * Shows the app's home screen: depending on the repository's progress type it builds either a grid
 * of days or a curriculum list that leads into a level list, and entries open child activities.
 * The screens form a stack kept by hand in fragments, with the root first: addFragment pushes,
 * onBackPressed pops and toTopFragment cuts back to the root. Every child activity starts through
 * activityLauncher, so returning from any of them resets to a refreshed root.
 */
package jp.co.valmera.drill.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import jp.co.valmera.appkit.ad.activities.AppkitAdBannerActivity
import jp.co.valmera.appkit.ad.services.AppkitAdAdService
import jp.co.valmera.appkit.activities.AppkitDebugActivity
import jp.co.valmera.appkit.fragments.AppkitMenuDialogFragment
import jp.co.valmera.appkit.services.AppInfo
import jp.co.valmera.appkit.util.ResourceUtils
import jp.co.valmera.drill.DrillApplication
import jp.co.valmera.drill.R
import jp.co.valmera.drill.binding.IndexBinding
import jp.co.valmera.drill.enum_.DrillType
import jp.co.valmera.drill.fragments.BaseFragment
import jp.co.valmera.drill.fragments.DayGridFragment
import jp.co.valmera.drill.fragments.SceneSelectFragment
import jp.co.valmera.drill.models.DrillCurriculumModel

class DrillIndexActivity : AppkitAdBannerActivity() {

	/**
	 * Lazy so the cast waits until first use, because field initializers run before the activity
	 * is attached and application is set.
	 */
	private val appLazy = lazy { application as DrillApplication }
	private val app get() = appLazy.value

	private lateinit var binding: IndexBinding

	/**
	 * Holds the fragments added to mainFrameLayout in push order; index 0 is the root, and its
	 * size drives updateToolbar and onBackPressed.
	 */
	private val fragments: MutableList<BaseFragment> = mutableListOf()

	/**
	 * Registered as a field so it exists before the activity starts, as the result API requires.
	 * The result is ignored: whichever child closes, the stack returns to the root so progress
	 * changed there shows up.
	 */
	private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
		// any closed
		toTopFragment()
	}

	private fun showDebugMenu() {

		// The items are stored on the application's debugData before the debug screen starts; each
		// action rewrites repository progress, then returns to the root so the refreshed root
		// shows it.
		app.debugData.items = (
			listOf(
				AppkitDebugActivity.Item(AppkitAdAdService.describeAdConfig()),
				AppkitDebugActivity.Item("done half", onAction = {
					app.repository.prepareFirstHalf()
					toTopFragment()
				}),
				AppkitDebugActivity.Item("yet at the last", onAction = {
					app.repository.completeAllButLast()
					toTopFragment()
				}),
				AppkitDebugActivity.Item("lock all", onAction = {
					app.repository.resetAll()
					toTopFragment()
				}),
				AppkitDebugActivity.Item("done all", onAction = {
					app.repository.completeAll()
					toTopFragment()
				}),
			)
		)
		val intent = Intent(this, AppkitDebugActivity::class.java)
		startActivity(intent)
	}

	private fun setupCurriculumFragments(recreated: Boolean) {

		val packageListFragment = SceneSelectFragment().apply {
			curriculums = app.repository.progress.sections
			// Picking a curriculum stores its id in DrillCurriculumModel.challengingId, pushes a
			// level list with the slide animation and switches the toolbar to back; picking a
			// level stores its id likewise and opens it.
			curriculumListener = {
				DrillCurriculumModel.challengingId = it.id

				// setup
				val levelSelectFragment = SceneSelectFragment().apply {
					levels = it.levels
					levelListener = {
						DrillCurriculumModel.Level.challengingId = it.id
						openLevel(it)
					}
				}
				addFragment(levelSelectFragment, true)
				updateToolbar()

			}
		}
		addFragment(packageListFragment, false)

		// If a level was selected earlier, its activity opens right away, once per start and not on a
		// recreation. Only the root list is on the stack, so closing that activity returns to the
		// curriculum list.
		val levelModel = app.repository.findActiveLevel()
		if (levelModel != null && !recreated) {
			openLevel(levelModel)
		}
	}

	private fun setupDayFragments() {
		val dayFragment = DayGridFragment(app.repository.progress.days) {
			app.repository.selectLesson(it.lessonId)
			openDayChallenge()
		}
		addFragment(dayFragment, false)
	}

	private fun openLevel(level: DrillCurriculumModel.Level) {
		// The level's package is selected in the repository before the package activity is
		// launched.
		app.repository.selectPackage(level.packageId)

		// to level activity
		val intent = Intent(this, DrillCurriculumPackageActivity::class.java)
		activityLauncher.launch(intent)
	}

	private fun openDayChallenge() {
		val intent = Intent(this, DrillDayChallengeActivity::class.java)
		activityLauncher.launch(intent)
	}

	private fun openRecordReset() {
		val intent = Intent(this, DrillRecordResetActivity::class.java)
		activityLauncher.launch(intent)
	}

	/**
	 * Needs at least one fragment, since first() throws on an empty list. Example: with
	 * [curriculum list, level list] the level list is removed from both the fragment manager and
	 * the list, leaving [curriculum list], which is then refreshed.
	 */
	private fun toTopFragment() {
		// remove not first fragment
		fragments.forEach {
			if (fragments.first() != it) {
				supportFragmentManager.beginTransaction().remove(it).commit()
			}
		}
		fragments.removeAll { it != fragments.first() }

		// change first fragment
		fragments.first().refresh()

		updateToolbar()
	}

	private fun updateToolbar() {
		// Zero counts as top level too: onCreate calls this before any fragment exists, so the
		// settings toolbar shows first.
		if (fragments.size <= 1) {
			setupSettingsToolbar(binding.toolbar)
		} else {
			setupBackToolbar(binding.toolbar)
		}
	}

	private fun addFragment(fragment: BaseFragment, animation: Boolean) {
		fragments.add(fragment)
		val transaction = supportFragmentManager.beginTransaction()
		if (animation) {
			transaction.setCustomAnimations(R.anim.in_right, R.anim.out_right)
		}
		transaction.add(R.id.mainFrameLayout, fragment)
		transaction.commit()
	}

	override fun onSettingsClicked() {
		val menuDialogFragment = AppkitMenuDialogFragment()
		menuDialogFragment.apply {
			menuItems.add(recordResetItem {
				openRecordReset()
			})
			menuItems.add(inquiryItem(this@DrillIndexActivity))
			menuItems.add(reviewItem(this@DrillIndexActivity))
			menuItems.add(shareItem(this@DrillIndexActivity))
			menuItems.add(moreAppsItem(this@DrillIndexActivity))
			menuItems.add(copyrightItem(this@DrillIndexActivity))
			menuItems.add(privacyPolicyItem(this@DrillIndexActivity))
			// The debug menu is offered only when AppInfo.isDebug() is true.
			if (AppInfo.isDebug()) {
				menuItems.add(debugItem {
					showDebugMenu()
				})
			}
		}
		menuDialogFragment.show(supportFragmentManager)
	}

	override fun onBackPressed() {
		// At the root the default back handling runs; deeper, the top fragment is removed with the
		// same animation pair used for pushing, and the toolbar follows the new depth.
		if (fragments.size == 1) {
			super.onBackPressed()
		} else {
			// back fragment
			val transaction = supportFragmentManager.beginTransaction()
			transaction.setCustomAnimations(R.anim.in_right, R.anim.out_right)
			transaction.remove(fragments.last())
			transaction.commit()

			fragments.removeLast()

			updateToolbar()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// The fragments hold their data and listeners in fields that a restore does not bring back,
		// so none are restored; they are built anew below.
		super.onCreate(null)
		binding = IndexBinding.inflate(layoutInflater)
		setContentView(binding.root)

		// setup toolbar
		updateToolbar()
		this.title = ResourceUtils.getString(R.string.appkit_app_title)

		// setup content
		when (app.repository.progress.type) {
			DrillType.Day -> {
				setupDayFragments()
			}
			DrillType.Curriculum -> {
				// The real savedInstanceState still tells whether this is a recreation, even
				// though super received null.
				setupCurriculumFragments(savedInstanceState != null)
			}
			else -> {}
		}

		// setup ad
		addBannerTo(binding.bottomFrameLayout)
	}
}
