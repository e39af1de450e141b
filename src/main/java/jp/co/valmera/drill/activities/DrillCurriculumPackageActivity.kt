/*
 * Shows a curriculum course as a vertical board: the goal cell sits at the top, the quizzes run in
 * reverse order below it, alternating between the left and right columns, and dots in the center
 * column link them. Tapping an open cell shows its question list, which can launch the quiz
 * screen. When that screen returns, the companion fields DONE_ID and UNLOCK_ID are read and then
 * cleared. They pick the cells for an unlock chain: scroll, move the cursor, refresh the cell,
 * play a sound, animate it, then show a dialog. While a chain runs, a lock overlay blocks all
 * input, and menu, back and phrase actions check it and do nothing. On the first pre-draw, the
 * board runs either the first-time unlock or the next-quiz reveal.
 */
package jp.co.valmera.drill.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.activity.result.contract.ActivityResultContracts

import jp.co.valmera.appkit.ad.activities.AppkitAdBannerActivity
import jp.co.valmera.appkit.fragments.AppkitMenuDialogFragment
import jp.co.valmera.appkit.fragments.BaseMenuDialogFragment
import jp.co.valmera.appkit.util.DensityUtils
import jp.co.valmera.appkit.util.ResourceUtils
import jp.co.valmera.appkit.widget.ThrottledClickListener
import jp.co.valmera.drill.DrillApplication
import jp.co.valmera.drill.R
import jp.co.valmera.drill.binding.CurriculumPackageBinding
import jp.co.valmera.drill.effect.ConfettiAnimator
import jp.co.valmera.drill.enum_.DrillStateType
import jp.co.valmera.drill.fragments.dialog.MessageDialogFragment
import jp.co.valmera.drill.models.DrillPackageModel
import jp.co.valmera.drill.view.DrillGoalView

/**
 * カリキュラムコースの問題画面クラス
 */
class DrillCurriculumPackageActivity : AppkitAdBannerActivity() {

    /**
     * アプリケーションを取得します。
     */
    private val app by lazy { application as DrillApplication }

    /**
     * カリキュラムを取得します。
     */
    private val challengeCurriculum by lazy { app.repository.findActiveCurriculum()!! }

    /**
     * 選択中のコースを取得します。
     */
    private val challengePackage by lazy { app.repository.challengePackage }

    /**
     * ゴールのビューを取得します。
     */
    private val goalView by lazy { DrillGoalView(this) }

    /**
     * クイズ番表示ビュー一覧を取得します。
     */
    private val quizViews = mutableListOf<DrillGoalView>()

    /**
     * セルのサイズを取得します。
     */
    private val cellSize = DensityUtils.dpToPx(28f)

    /**
     * インターフェースを取得します。
     */
    private lateinit var binding: CurriculumPackageBinding

    /**
     * クイズ画面遷移コントローラーを取得します。
     */
    private val quizLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

            // Runs after every return from the quiz screen, whatever the result code. When every
            // quiz is Done, the goal view is the unlock target. goalView is not in quizViews, so
            // the cursor and scroll math treat it as index -1.
            if (isAllDone()) {
                // The cell that was just finished is found by matching its model id against
                // DONE_ID. If no view matches, no animation runs.
                val doneView = quizViews.firstOrNull { it.model?.id == DONE_ID }

                if (doneView != null) {
                    unlockQuiz(goalView, doneView)
                }
            } else if (hasPendingUnlock()) {
                // This branch runs only when both companion ids are non-blank and at least one
                // quiz is not yet Done.
                val doneView = quizViews.firstOrNull { it.model?.id == DONE_ID }
                val unlockView = quizViews.firstOrNull { it.model?.id == UNLOCK_ID }

                if (doneView != null && unlockView != null) {
                    unlockQuiz(unlockView, doneView)
                }
            }

            // Both ids are cleared after each return, so a later return without new values does
            // not replay the same unlock.
            DONE_ID = ""
            UNLOCK_ID = ""
        }

    /**
     * 全クイズがロックされりかを判定します。
     * @return ロックの場合はtrue、そうでない場合はfalseを返します。
     */
    private fun isAllLocked() = challengePackage.quizzes
        .count { it.state == DrillStateType.Lock } == challengePackage.quizzes.count()

    /**
     * 全クイズが完了しているかを判定します。
     * @return 完了の場合はtrue、そうでない場合はfalseを返します。
     */
    private fun isAllDone() = challengePackage.quizzes
        .count { it.state == DrillStateType.Done } == challengePackage.quizzes.count()

    /**
     * クイズ結果遷移時の状態値が存在するかを確認します。
     * @return 存在する場合はtrue、そうでない場合falseを返します。
     */
    private fun hasPendingUnlock() = UNLOCK_ID.isNotBlank() && DONE_ID.isNotBlank()

    /**
     * 新しく解放されたクイズに向かってカーソルをアニメーションさせます。
     * @param moveView 移動先のビューを指定します。
     */
    private fun animateCursorTo(moveView: DrillGoalView, onAnimationEnd: () -> Unit) {
        // For goalView this is -1, which both the rotation choice and computeQuizPosition treat as
        // the goal case.
        val index = quizViews.indexOf(moveView)
        val point = computeQuizPosition(moveView)
        val animatorArray = arrayListOf<Animator>()

        // Only the translationX animator gets the end listener. All three animators last 1600 ms,
        // so its end marks the end of the whole set.
        ObjectAnimator.ofFloat(binding.navigationImageView, "translationX", point.x).apply {
            duration = 1600
            addListener(AnimationEndListener(onAnimationEnd))
            animatorArray.add(this)
        }

        ObjectAnimator.ofFloat(binding.navigationImageView, "translationY", point.y).apply {
            duration = 1600
            animatorArray.add(this)
        }

        // The cursor wobbles between 0 and ±30 degrees and ends at 0, so it finishes upright.
        // Index parity sets the first swing: even rows swing to +30 first, while odd rows and the
        // goal swing to -30 first.
        val animator = when {
            index < 0 ->
                ObjectAnimator.ofFloat(
                    binding.navigationImageView,
                    "rotation",
                    0f,
                    -30f,
                    0f,
                    30f,
                    0f,
                    -30f,
                    0f,
                    30f,
                    0f
                )
            index % 2 == 0 -> ObjectAnimator.ofFloat(
                binding.navigationImageView,
                "rotation",
                0f,
                30f,
                0f,
                -30f,
                0f,
                30f,
                0f,
                -30f,
                0f
            )
            else -> ObjectAnimator.ofFloat(
                binding.navigationImageView,
                "rotation",
                0f,
                -30f,
                0f,
                30f,
                0f,
                -30f,
                0f,
                30f,
                0f
            )
        }
        animator.duration = 1600
        animatorArray.add(animator)

        // playTogether starts the move and the wobble at the same moment, so the cursor rocks as
        // it travels.
        AnimatorSet().apply {
            playTogether(animatorArray)
            start()
        }
    }

    /**
     * カーソルコントロールを表示させます。
     * @param isLock trueの場合表示、falseの場合非表示とします。
     */
    private fun setLockVisible(isLock: Boolean) {
        // The overlay eats every touch (see onCreate), so making it visible blocks input until the
        // animation chain hides it again.
        binding.lockView.visibility = if (isLock) View.VISIBLE else View.GONE
    }

    /**
     * 新しく表示されたクイズに対してスクロールさせます。
     * @param moveView スクロール先のビューを指定します。
     */
    private fun scrollToView(moveView: DrillGoalView, onAnimationEnd: () -> Unit) {
        val index = quizViews.indexOf(moveView)
        // The target offset is 224 dp plus 84 dp per row in quizViews order. For example, index 2
        // gives 224 + 168 = 392 dp. Subtracting the viewport height less 140 dp leaves the cell
        // about 140 dp above the bottom edge. For the goal (index -1) the position is 140 dp, so
        // scrollY can be negative.
        val position = DensityUtils.dpToPx(224f) + DensityUtils.dpToPx(84f * index)
        val scrollY = position - (binding.scrollView.height - DensityUtils.dpToPx(140f))

        ObjectAnimator.ofInt(binding.scrollView, "scrollY", scrollY).apply {
            // The duration grows with distance: 600 ms plus one ms per 10 px. For example, scrollY
            // 1000 px gives 700 ms.
            duration = 600 + (scrollY / 10).toLong()
            addListener(ScrollEndListener(onAnimationEnd))
            start()
        }
    }

    /**
     * クイズを開始します。
     * @param quiz クイズを指定します。
     */
    private fun startQuiz(quiz: DrillPackageModel.Quiz) {
        // The chosen quiz is stored on the shared package model before the quiz screen is
        // launched. The result comes back to the quizLauncher callback.
        challengePackage.currentQuiz = quiz
        quizLauncher.launch(
            Intent(
                this,
                DrillCurriculumQuizActivity::class.java
            )
        )
    }

    /**
     * カーソルを移動させます。
     * @param moveView 移動先のビューを指定します。
     */
    private fun moveCursorTo(moveView: DrillGoalView) {
        // Places the cursor at once, with no animation, at the same coordinates animateCursorTo
        // would reach.
        val point = computeQuizPosition(moveView)
        binding.navigationImageView.translationX = point.x
        binding.navigationImageView.translationY = point.y
    }

    /**
     * クイズの表示位置を計算します。
     * @param moveView ビューを指定します。
     */
    private fun computeQuizPosition(moveView: DrillGoalView): PointF {
        val point = PointF()
        val index = quizViews.indexOf(moveView)

        // The goal sits at (3, 1) cells. Quiz rows alternate x between 0 and 3 cells, and y is 4 +
        // 3 × index cells. For example, index 2 gives x = 0 and y = 10 cells, which is 280 dp at
        // 28 dp per cell.
        if (index < 0) {
            point.x = 3f * cellSize
            point.y = 1f * cellSize
        } else {
            point.x = if (index % 2 == 0) 0f else 3f * cellSize
            point.y = 4f * cellSize + 3f * cellSize * index
        }

        return point
    }

    /**
     * UI状態を設定します。
     * @param unlockView 移動先のビューを指定します。
     * @param doneView 解除後に表示させるビューを指定します。
     */
    private fun unlockQuiz(unlockView: DrillGoalView, doneView: DrillGoalView) {
        // The order matters because each step starts in the previous step's end callback. The
        // board scrolls to the finished cell, the cursor travels to the newly opened cell, and
        // that cell refreshes from the finished one. Then the sound and animation play, and only
        // then is the lock overlay hidden.
        setLockVisible(true)

        scrollToView(doneView) {
            animateCursorTo(unlockView) {
                unlockView.refresh(doneView)
                app.audioService.playEffect(R.raw.drill_unlock)
                unlockView.playAnimation {
                    // The target equals goalView only when the whole course is complete. The
                    // complete case bursts confetti and switches the course frame and button to
                    // the accent color instead of showing a dialog.
                    if (unlockView == goalView) {
                        playAllDoneEffect()
                        binding.courseFrameLayout.setBackgroundResource(R.drawable.curriculum_background_rectangle_accent)
                        val color = ResourceUtils.getColor(R.color.colorAccent)
                        for (drawable in binding.courseButton.compoundDrawables) {
                            drawable?.setTint(color)
                        }
                        binding.courseButton.setTextColor(color)
                    } else {
                        unlockView.model?.also { showPhraseDialog(it) }
                    }
                    setLockVisible(false)
                }
            }
        }
    }

    /**
     * ゴールポイントを画面へと追加します。
     * @param state 現在の状態を指定します。
     */
    private fun addGoalView(state: DrillStateType) {
        // The goal row is built as follows. The left column gets a 3-cell spacer, the center gets
        // a 1-cell spacer plus dots at offsets 3 and 2, and the goal itself goes in the right
        // column. Each dot adds one cell of height.
        addSpacer(binding.leftLinearLayout, cellSize * 3)
        addSpacer(binding.centerLinearLayout, cellSize * 1)
        addPointDot(3)
        addPointDot(2)
        goalView.setState(state)
        // Tapping the goal bursts confetti when all quizzes are Done. Otherwise it tells the user
        // how many quizzes are still not Done; for example, 5 quizzes with 3 Done shows 2.
        goalView.onAction = {
            if (isAllDone()) {
                playAllDoneEffect()
            } else {
                MessageDialogFragment().apply {
                    title = "あと${challengePackage.quizzes.count { it.state !== DrillStateType.Done }}マス進めばゴールだよ！"
                    negativeButton = BaseMenuDialogFragment.ButtonItem(R.string.appkit_close)
                    show(supportFragmentManager)
                }
            }
        }
        binding.rightLinearLayout.addView(goalView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
    }

    /**
     * 左寄せクイズを画面へと追加します。
     * @param quiz クイズを指定します。
     * @param isFirst クイズコースの最初のクイズか否かを指定します。
     */
    private fun addLeftQuizRow(quiz: DrillPackageModel.Quiz, isFirst: Boolean) {
        // A left row puts the quiz in the left column and adds center dots at offsets 1 and 0,
        // plus a third dot at 1 for every row except the first quiz. The first quiz instead gets a
        // 2-cell spacer under it in the left column. The right column always gets a 2-cell spacer.
        addQuizView(binding.leftLinearLayout, quiz)

        if (isFirst) {
            addSpacer(binding.leftLinearLayout, cellSize * 2)
        }
        addPointDot(1)
        addPointDot(0)
        if (!isFirst) {
            addPointDot(1)
        }
        addSpacer(binding.rightLinearLayout, cellSize * 2)
    }

    /**
     * 右寄せクイズを画面へと追加します。
     * @param quiz クイズを指定します。
     * @param isFirst クイズコースの最初のクイズか否かを指定します。
     */
    private fun addRightQuizRow(quiz: DrillPackageModel.Quiz, isFirst: Boolean) {
        // A right row mirrors the left row: it uses dots at offsets 2 and 3, plus 2 for rows other
        // than the first. The first quiz gets a 2-cell spacer in the right column under its cell.
        addSpacer(binding.leftLinearLayout, cellSize * 2)
        addPointDot(2)
        addPointDot(3)
        if (!isFirst) {
            addPointDot(2)
        }
        addQuizView(binding.rightLinearLayout, quiz)

        if (isFirst) {
            addSpacer(binding.rightLinearLayout, cellSize * 2)
        }
    }

    /**
     * クイズを画面へと追加します。
     * @param layout ビューを追加するレイアウトを指定します。
     * @param quiz クイズを指定します。
     */
    private fun addQuizView(layout: LinearLayout, quiz: DrillPackageModel.Quiz) {
        // Tapping a locked cell shows a hint dialog. Tapping any other cell shows the question
        // list, whose start button launches the quiz.
        val quizView = DrillGoalView(this)
        quizView.bind(quiz)
        quizView.onAction = {
            if (it.model?.state === DrillStateType.Lock) {
                MessageDialogFragment().apply {
                    title = "まえのマスをクリアしよう！"
                    negativeButton = BaseMenuDialogFragment.ButtonItem(R.string.appkit_close)
                    show(supportFragmentManager)
                }
            } else {
                showPhraseDialog(quiz)
            }
        }
        // quizViews keeps insertion order, which is top-to-bottom on screen. The position and
        // scroll math depend on that order.
        quizViews.add(quizView)
        layout.addView(quizView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
    }

    /**
     * 点を画面へと追加します。
     * @param index 点の座標番号を指定します。
     */
    private fun addPointDot(index: Int) {
        // Each dot is a 12 dp image centered in a one-cell box. The box's left margin shifts it by
        // index cells, so offsets 0 to 3 span the center column.
        val relativeLayout = RelativeLayout(this)
        val imageView = ImageView(this)
        imageView.setBackgroundResource(R.drawable.curriculum_background_point_passive)
        val pointSize = DensityUtils.dpToPx(12f)
        imageView.layoutParams = RelativeLayout.LayoutParams(pointSize, pointSize).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT)
        }
        relativeLayout.addView(imageView)
        binding.centerLinearLayout.addView(
            relativeLayout,
            LinearLayout.LayoutParams(cellSize, cellSize).apply { leftMargin = cellSize * index })
    }

    /**
     * スペーサーを画面へと追加します。
     * @param layout スペーサーを追加するレイアウトを指定します。
     * @param height スペーサーの高さを指定します。
     */
    private fun addSpacer(layout: LinearLayout, height: Int) {
        layout.addView(View(this), LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height))
    }

    /**
     * フレームを構築します。
     */
    private fun buildLayout() {
        // The goal is added first, so it sits at the top. It starts Done only when every quiz is
        // already Done; otherwise it starts locked.
        addGoalView(if (isAllDone()) DrillStateType.Done else DrillStateType.Lock)

        // The list is reversed, so the last quiz is at the top and the first quiz is at the
        // bottom. The reversed index sets the side: even indexes go left, odd indexes go right.
        challengePackage.quizzes.reversed().forEachIndexed { index, quiz ->
            val isFirst = challengePackage.quizzes.first() == quiz
            if (index % 2 == 0) {
                addLeftQuizRow(quiz, isFirst)
            } else {
                addRightQuizRow(quiz, isFirst)
            }
        }

        // The cursor starts on the bottom-most quiz in Yet state, which is the earliest open quiz.
        // When no quiz is Yet, it starts on the goal.
        moveCursorTo(quizViews.lastOrNull { it.model?.state === DrillStateType.Yet } ?: goalView)
    }

    /**
     * 初回解除時のUI状態を設定します。
     */
    private fun initUnlock() {
        // Runs when every quiz is still locked. The first quiz is set to Yet in memory before any
        // animation. The goal animates first; then the board scrolls to that quiz, refreshes it,
        // plays the sound, jumps the cursor there, animates it and shows its questions.
        setLockVisible(true)

        challengePackage.quizzes.first().state = DrillStateType.Yet

        goalView.playAnimation {
            quizViews.lastOrNull { it.model?.state === DrillStateType.Yet }?.also {
                scrollToView(it) {
                    it.refresh()
                    app.audioService.playEffect(R.raw.drill_unlock)
                    moveCursorTo(it)
                    it.playAnimation {
                        it.model?.also { model ->
                            showPhraseDialog(model)
                        }
                        setLockVisible(false)
                    }
                }
            }
        }
    }

    /**
     * 次のクイズを解除します。
     */
    private fun unlockNextQuiz() {
        // Runs on each creation unless all quizzes are locked. If a Yet quiz exists, the board
        // scrolls to the bottom-most one and replays its reveal without moving the cursor.
        setLockVisible(true)

        quizViews.lastOrNull { it.model?.state === DrillStateType.Yet }?.also {
            scrollToView(it) {
                app.audioService.playEffect(R.raw.drill_unlock)
                it.playAnimation {
                    it.model?.also { model ->
                        showPhraseDialog(model)
                    }
                    setLockVisible(false)
                }
            }
        } ?: run {
            // This path runs when no quiz is in Yet state. It applies the same accent styling as
            // the goal branch of unlockQuiz and releases the lock at once.
            binding.courseFrameLayout.setBackgroundResource(R.drawable.curriculum_background_rectangle_accent)
            val color = ResourceUtils.getColor(R.color.colorAccent)
            for (drawable in binding.courseButton.compoundDrawables) {
                drawable?.setTint(color)
            }
            binding.courseButton.setTextColor(color)
            setLockVisible(false)
        }
    }

    /**
     * 完了時の効果音とエフェクトを表示させます。
     */
    private fun playAllDoneEffect() {
        app.audioService.playEffect(R.raw.drill_all_done)
        ConfettiAnimator.burst(binding.effectFrameLayout)
    }

    /**
     * このアクティビティが生成された際に呼び出されます。
     * @param savedInstanceState その状態を保存した場合の状態値を指定します。
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CurriculumPackageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupSettingsToolbar(binding.toolbar)
        title = challengePackage.title
        // Returning true consumes every touch that reaches the overlay, so nothing underneath it
        // reacts while it is visible.
        binding.lockView.setOnTouchListener { _, _ -> true }
        binding.scrollView.setBackgroundResource(challengeCurriculum.backgroundRes)
        binding.courseButton.setOnClickListener(ThrottledClickListener { confirmCourseChange() })
        binding.phraseButton.setOnClickListener(ThrottledClickListener { startPhraseList() })
        // The board must exist before the pre-draw listener fires, because the unlock logic looks
        // up views in quizViews.
        buildLayout()
        addBannerTo(binding.bannerFrameLayout)

        // レイアウト生成後に処理を追加
        binding.scrollView.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            // onPreDraw runs after layout, so the scroll view height used by scrollToView is
            // already measured. The listener removes itself first, so the unlock runs only once
            // per creation.
            override fun onPreDraw(): Boolean {
                // ここで View の座標取得や表示演出を実行
                binding.scrollView.viewTreeObserver.removeOnPreDrawListener(this)
                if (isAllLocked()) {
                    initUnlock()
                } else {
                    unlockNextQuiz()
                }
                // Returning true lets this frame draw normally.
                return true
            }
        })
    }

    /**
     * メニューが生成された際に呼び出されます。
     * @param menu メニューリソースを指定します。
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_list, menu)
        // The toolbar list item opens the phrase list, which is also blocked while the overlay is
        // shown.
        menu.findItem(R.id.list_Item).setOnMenuItemClickListener { onMenuItemClick(it) }
        return true
    }

    /**
     * キーが離された際に呼び出されます。
     * @param keyCode キーコードを指定します。
     * @param event イベント状態を指定します。
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key goes through the course-change confirmation instead of the default
        // handling, and the event is reported as consumed.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmCourseChange()
            true
        } else {
            super.onKeyUp(keyCode, event)
        }
    }

    /**
     * 画面のメニューが押下された際に呼び出されます。
     */
    override fun onSettingsClicked() {
        super.onSettingsClicked()

        // No settings menu opens while an unlock animation holds the overlay.
        if (binding.lockView.visibility == View.VISIBLE) {
            return
        }

        AppkitMenuDialogFragment().apply {
            // コース変更
            menuItems.add(BaseMenuDialogFragment.ButtonItem(R.string.appkit_course_select) {
                confirmCourseChange()
            })
            // お問い合わせ
            menuItems.add(inquiryItem(this@DrillCurriculumPackageActivity))
            // レビュー
            menuItems.add(reviewItem(this@DrillCurriculumPackageActivity))
            // シェア生成
            menuItems.add(shareItem(this@DrillCurriculumPackageActivity))
            // 他のアプリ
            menuItems.add(moreAppsItem(this@DrillCurriculumPackageActivity))
            // 版権ボタン
            menuItems.add(copyrightItem(this@DrillCurriculumPackageActivity))
            // プライバシーポリシー
            menuItems.add(privacyPolicyItem(this@DrillCurriculumPackageActivity))
        }.show(supportFragmentManager)
    }

    /**
     * ツールバーのメニューが押下された際に呼び出されます。
     * @param item 押下されたメニュー状態を指定します。
     */
    private fun onMenuItemClick(item: MenuItem): Boolean {
        startPhraseList()
        return true
    }

    /**
     * コース変更を確認します。
     */
    private fun confirmCourseChange() {
        if (binding.lockView.visibility == View.VISIBLE) {
            return
        }
        // When every quiz is Done, the screen goes back without asking. Otherwise a dialog asks
        // first: the positive slot holds No and only closes, and the negative slot holds Yes and
        // goes back.
        if (isAllDone()) {
            onBackPressed()
        } else {
            MessageDialogFragment().apply {
                title = "コースを変更しますか？"
                positiveButton = BaseMenuDialogFragment.ButtonItem(R.string.appkit_no)
                negativeButton = BaseMenuDialogFragment.ButtonItem(R.string.appkit_yes) {
                    onBackPressed()
                }
                show(supportFragmentManager)
            }
        }
    }

    /**
     * 問題リスト画面に移動します。
     */
    private fun startPhraseList() {
        // The phrase list does not open while the overlay is visible, so the unlock chain is not
        // interrupted.
        if (binding.lockView.visibility == View.VISIBLE) {
            return
        }
        startActivity(Intent(this, DrillCurriculumPhraseListActivity::class.java))
    }

    /**
     * 問題文一覧を表示させます。
     * @param quiz クイズを指定します。
     */
    private fun showPhraseDialog(quiz: DrillPackageModel.Quiz) {
        MessageDialogFragment().apply {
            setTitleRes(R.string.appkit_learn_phrase)
            // The dialog lists the question text of each question in the quiz. Its start button
            // launches that quiz through startQuiz.
            messages = quiz.questions.map { it.question }
            positiveButton = BaseMenuDialogFragment.ButtonItem(R.string.appkit_cancel)
            negativeButton = BaseMenuDialogFragment.ButtonItem(R.string.appkit_start) {
                startQuiz(quiz)
            }
            show(supportFragmentManager)
        }
    }

    /**
     * カーソル移動アニメーションの終了時に処理を呼び出すリスナーです。
     */
    private class AnimationEndListener(private val callback: () -> Unit) : AnimatorListenerAdapter() {
        /**
         * Forwards the end of the cursor's horizontal move to the next step in the unlock chain.
         */
        override fun onAnimationEnd(animation: Animator) {
            callback()
        }
    }

    /**
     * スクロールアニメーションの終了時に処理を呼び出すリスナーです。
     */
    private class ScrollEndListener(private val callback: () -> Unit) : AnimatorListenerAdapter() {
        /**
         * Forwards the end of the scroll animation to the next step, which may start a cursor move
         * or a reveal.
         */
        override fun onAnimationEnd(animation: Animator) {
            callback()
        }
    }

    /**
     * コンパニオンオブジェクトを定義します。
     */
    companion object {
        /** 完了したクイズのID */
        var DONE_ID = ""

        /** 解放するクイズのID */
        var UNLOCK_ID = ""
    }
}
