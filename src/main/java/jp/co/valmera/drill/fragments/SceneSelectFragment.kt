/*
 * Shows one card per curriculum or per level in a vertical list, with a guide title above it.
 * Tapping a card slides that card in and slides every other card out. After the slide's duration,
 * the card's model goes to curriculumListener or levelListener. Cards lock themselves while
 * animating, and any tap that comes while a card is locked is ignored. refresh only updates each
 * card's completion check icon.
 */
package jp.co.valmera.drill.fragments

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import jp.co.valmera.appkit.util.DensityUtils
import jp.co.valmera.appkit.util.ResourceUtils
import jp.co.valmera.drill.R
import jp.co.valmera.drill.binding.CurriculumFragmentBinding
import jp.co.valmera.drill.models.DrillCurriculumModel

class SceneSelectFragment: BaseFragment() {

    /**
     * These fields are read only in onCreateView, so the host must set them before the view is
     * created. A null listener means taps still animate but report nothing.
     */
    var curriculumListener: ((DrillCurriculumModel) -> Unit)? = null
    var levelListener: ((DrillCurriculumModel.Level) -> Unit)? = null
    var curriculums:List<DrillCurriculumModel>? = null
    var levels:List<DrillCurriculumModel.Level>? = null

    private lateinit var binding:CurriculumFragmentBinding

    /**
     * Holds the cards of the current view so that one tap can coordinate every card's slide state.
     */
    private val cards = arrayListOf<SceneCardView>()

    private fun addCard(): SceneCardView {

        val card = SceneCardView(requireContext())
        card.setOnClickListener {

            // A card is locked from the start of its slide until the animation ends. While any
            // card is moving, every tap is dropped.
            if (cards.any { it.isLock }) {
                return@setOnClickListener
            }

            // If the tapped card is already slid in, the duration is 0. Other cards then snap out
            // at once and the listener is posted with no delay, so a second tap on the chosen card
            // reports it again almost immediately.
            val duration = if (card.isSlidIn()) 0L else 400L

            for( cardView in cards ) {
                if( cardView == card ) {
                    cardView.slideIn(duration = duration)
                    // The callback waits for the slide duration, so the host reacts only after the
                    // 400ms animation has had time to finish.
                    Handler(Looper.getMainLooper()).postDelayed({
                        card.curriculumModel?.let{ curriculumListener?.invoke(it) }
                        card.levelModel?.let{ levelListener?.invoke(it) }
                    }, duration)
                }
                else {
                    cardView.slideOut(duration = duration)
                }
            }
        }
        binding.scrollLinearLayout.addView(card)
        cards.add(card)
        return card
    }

    /**
     * The cards are not rebuilt, so only the completion icons follow model changes here.
     */
    override fun refresh() {
        for( card in cards ) {
            card.updateCheckVisibility()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = CurriculumFragmentBinding.inflate(inflater, container, false)
        // Cards from an earlier view belong to the old binding, so the list is emptied before the
        // new cards are added.
        cards.clear()
        binding.guideTextView.setTypeface(null, Typeface.BOLD)

        curriculums?.let { curriculums ->
            binding.guideTextView.text = ResourceUtils.getString(R.string.appkit_select_english_scene)
            curriculums.forEach{ curriculum -> addCard().set(curriculum) }
        }
        // If both lists are set, the curriculum cards come first, then the level cards, and the
        // guide text ends up as the level prompt.
        levels?.let{ levels ->
            binding.guideTextView.text = ResourceUtils.getString(R.string.appkit_select_english_level)
            levels.forEach{ level -> addCard().set(level) }
        }

        return binding.root
    }

    /**
     * A card that slides horizontally. Hidden is an x offset of 48dp and shown is 12dp, so sliding
     * in moves it 36dp toward the start. Its content is built only when set gives it a model.
     */
    class SceneCardView(context: Context): CardView(context, null) {

        var curriculumModel:DrillCurriculumModel? = null
        var levelModel:DrillCurriculumModel.Level? = null
        private val hiddenX = DensityUtils.dpToPx(48F).toFloat()
        private val shownX = DensityUtils.dpToPx(12F).toFloat()
        private val checkIcon = ImageView(context)
        /**
         * True from the start of a slide until its onAnimationEnd. The fragment reads it to block
         * taps.
         */
        var isLock = false

        init {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(120F)).apply {
                setMargins(0, 0, 0, DensityUtils.dpToPx(12F))
            }
            // New cards start in the hidden position. Only challenging models start slid in,
            // through buildLayout.
            x = hiddenX
            radius = DensityUtils.dpToPx(8F).toFloat()

            setCardBackgroundColor(Color.WHITE)
        }

        @SuppressLint("ResourceType")
        private fun buildLayout() {
            val dp10 = DensityUtils.dpToPx(10F)
            val dp36 = DensityUtils.dpToPx(36F)

            val contentLayout = RelativeLayout(context)
            contentLayout.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT).apply {
                setMargins(dp10, dp10, 0, dp10)
            }
            addView(contentLayout)

            // --- イメージのレイアウト ---
            val img = ImageView(context)
            // Ids 1 to 5 exist only for the RelativeLayout rules below and need only be unique
            // inside contentLayout.
            img.id = 1
            img.scaleType = ImageView.ScaleType.CENTER
            // Only one model is expected per card. If both were set, the level's icon, title and
            // summary would overwrite the curriculum's because they are applied second.
            curriculumModel?.let {
                img.setImageResource(it.iconRes)
            }
            levelModel?.let{
                img.setImageResource(it.iconRes)
            }
            contentLayout.addView(img, RelativeLayout.LayoutParams(dp36, dp36))

            // --- タイトル ---
            val titleView = TextView(context)
            titleView.id = 2
            titleView.textSize = 22F
            titleView.setTextColor(Color.BLACK)
            titleView.setTypeface(null, Typeface.BOLD)
            titleView.gravity = Gravity.CENTER_VERTICAL
            curriculumModel?.let {
                titleView.text = it.title
            }
            levelModel?.let {
                titleView.text = it.title
            }
            // The title fills the space between the icon on its start side and the check icon on
            // its end side.
            contentLayout.addView(titleView, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dp36).apply {
                addRule(RelativeLayout.END_OF, 1)
                addRule(RelativeLayout.START_OF, 3)
            })

            checkIcon.id = 3
            checkIcon.setImageResource(R.drawable.icon_complete)
            // The check icon sits just before the ring, which is pinned to the end of the card.
            contentLayout.addView(checkIcon, RelativeLayout.LayoutParams(dp36, dp36).apply {
                setMarginEnd(dp10)
                addRule(RelativeLayout.START_OF, 5)
            })

            // --- サブタイトル ---
            val subTitleView = TextView(context)
            subTitleView.id = 4
            subTitleView.textSize = 16F
            subTitleView.setTextColor(Color.BLACK)
            subTitleView.gravity = Gravity.CENTER_VERTICAL
            curriculumModel?.let {
                subTitleView.text = it.summary
            }
            levelModel?.let {
                subTitleView.text = it.summary

            }
            // The summary takes the rest of the card below the icon row and stops before the ring.
            contentLayout.addView(subTitleView, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT).apply {
                addRule(RelativeLayout.BELOW, 1)
                addRule(RelativeLayout.START_OF, 5)
            })

            // --- リング ---
            val ringLayout = RelativeLayout(context)
            ringLayout.id = 5
            ringLayout.setBackgroundResource(R.drawable.curriculum_background_challenge)
            contentLayout.addView(ringLayout, RelativeLayout.LayoutParams(DensityUtils.dpToPx(48F), RelativeLayout.LayoutParams.MATCH_PARENT).apply {
                marginStart = DensityUtils.dpToPx(2F)
                addRule(RelativeLayout.ALIGN_PARENT_END)
            })

            val ringImageView = ImageView(context)
            ringImageView.scaleType = ImageView.ScaleType.CENTER
            ringImageView.setImageResource(R.drawable.ic_round_check_36)
            ringLayout.addView(ringImageView, RelativeLayout.LayoutParams(dp36, dp36).apply {
                marginStart = DensityUtils.dpToPx(2F)
                addRule(RelativeLayout.CENTER_VERTICAL)
            })

            // A challenging curriculum or level is shown slid in at once with zero duration, so
            // the list opens with that card already selected.
            if (curriculumModel?.isChallenging == true) {
                slideIn(0)
            }
            else if (levelModel?.isChallenging == true) {
                slideIn(0)
            }

            // Sets the check icon's first visibility from the model's completion flag.
            updateCheckVisibility()
        }

        fun slideIn(duration: Long) {
            // Sliding an already shown card does nothing and leaves isLock unchanged, so it cannot
            // get stuck true.
            if( isSlidIn() ) {
                return
            }

            // The lock is set before the animator starts and cleared only by animationListener's
            // onAnimationEnd.
            isLock = true

            ObjectAnimator.ofFloat(this@SceneCardView, "translationX", shownX).apply {
                setDuration(duration)
                addListener(animationListener)
                start()
            }
        }

        fun slideOut(duration: Long) {
            if( isSlidIn() == false ) {
                return
            }

            isLock = true

            ObjectAnimator.ofFloat(this@SceneCardView, "translationX", hiddenX).apply {
                setDuration(duration)
                addListener(animationListener)
                start()
            }
        }

        /**
         * Compares the current x with the shown position exactly. Only a finished slide-in counts;
         * a card partway through a slide is not slid in.
         */
        fun isSlidIn(): Boolean = x == shownX

        fun updateCheckVisibility() {
            // A curriculum counts as done when isAllCompleted is true, a level when isCompleted is
            // true. If there is no model, the icon stays invisible but still takes up its space.
            val isCompleted = (curriculumModel?.isAllCompleted == true) || ( levelModel?.isCompleted == true)
            checkIcon.visibility = if (isCompleted) View.VISIBLE else View.INVISIBLE
        }

        private val animationListener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                isLock = false
            }
        }

        /**
         * Each set call stores its model and then builds the content views from it, so it must be
         * called before the card is shown.
         */
        fun set(model: DrillCurriculumModel) {
            this.curriculumModel = model
            buildLayout()
        }

        fun set(model: DrillCurriculumModel.Level) {
            this.levelModel = model
            buildLayout()
        }

    }
}
