/*
 * Shows the current challenge package as a sectioned list and plays audio for units whose state is
 * Done. onCreate builds the rows and, for each Done question, a question track then an answer
 * track, and starts an AppkitMusicService only when a track exists. Through PlaybackListener,
 * onConnected starts at the first Done question and onTrackSelected highlights and centres the
 * matching row. Row taps, the menu items and onDestroy all use one nullable service field, which
 * stays null for packages with no Done unit.
 */
package jp.co.valmera.drill.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import jp.co.valmera.appkit.ad.activities.AppkitAdBannerActivity
import jp.co.valmera.appkit.music.model.MusicTrack
import jp.co.valmera.appkit.music.services.AppkitMusicService
import jp.co.valmera.appkit.services.AppInfo
import jp.co.valmera.drill.DrillApplication
import jp.co.valmera.drill.R
import jp.co.valmera.drill.adapters.DrillLessonAdapter
import jp.co.valmera.drill.binding.ListBinding
import jp.co.valmera.drill.enum_.DrillStateType

class DrillCurriculumPhraseListActivity : AppkitAdBannerActivity(), AppkitMusicService.PlaybackListener {

    private lateinit var binding: ListBinding
    private var musicService: AppkitMusicService? = null
    private val app by lazy { application as DrillApplication }
    /**
     * Lazy, so the package is read from the repository once, on first use in onCreate.
     */
    private val challengePackage by lazy { app.repository.challengePackage }
    private var playMenuItem: MenuItem? = null
    private var pauseMenuItem: MenuItem? = null
    private val adapter = DrillLessonAdapter()  // ← フィールドとして保持
    /**
     * Tracks exist only after this key is set, and the service only when tracks exist, so whenever
     * a service exists the key is non-empty.
     */
    private var firstQuestionKey: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupBackToolbar(binding.toolbar)
        title = challengePackage.title

        val listItems = mutableListOf<DrillLessonAdapter.LessonListItem>()
        val musicTracks = mutableListOf<MusicTrack>()

        challengePackage.quizzes.forEach { unit ->
            listItems.add(DrillLessonAdapter.LessonListItem.Section(unit))
            unit.questions.forEach { lesson ->
                val rowId = AppInfo.getLastPackageSegment() + "_question_" + lesson.id
                listItems.add(DrillLessonAdapter.LessonListItem.Row(rowId, lesson, unit.state))
                // Every unit gets rows, but only Done units add tracks.
                if (unit.state == DrillStateType.Done) {
                    // Keeps the first playable question. onConnected starts from it.
                    if (firstQuestionKey.isBlank()) firstQuestionKey = rowId
                    val question = MusicTrack()
                    question.mediaId = rowId
                    question.artist = lesson.question
                    question.assetsUri = "assets:///data_sounds/" + rowId + ".m4a"
                    musicTracks.add(question)
                    // Answer tracks follow their question in the playlist but have no row, so
                    // onTrackSelected finds none and the question stays selected.
                    val answerRowId = AppInfo.getLastPackageSegment() + "_answer_" + lesson.id
                    val answer = MusicTrack()
                    answer.mediaId = answerRowId
                    answer.artist = lesson.answer
                    answer.assetsUri = "assets:///data_sounds/" + answerRowId + ".m4a"
                    musicTracks.add(answer)
                }
            }
        }
        // Adapterにアイテムとクリック動作をセット
        adapter.items = listItems
        // Section headers are ignored; with no service only the menu items switch.
        adapter.onItemClick = { item ->
            if (item is DrillLessonAdapter.LessonListItem.Row) {
                musicService?.let { service ->
                    service.playFromMediaId(item.id)
                    service.playDelayed(200L)
                }
                playMenuItem?.isVisible = false
                pauseMenuItem?.isVisible = true
            }
        }
        binding.listView.adapter = adapter
        // Without Done units no service is made and every later musicService call is skipped.
        if(musicTracks.isNotEmpty())
        {
            val service = AppkitMusicService(this, musicTracks, this, true)
            service.setPlaying(true)
            service.connect()
            musicService = service
        }
        addBannerTo(binding.bannerFrameLayout)
    }


    /** onCreateOptionsMenu()
     * options menu with play and pause items
     * **/
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.

        menuInflater.inflate(R.menu.menu_player, menu)
        // Cached so row taps and the click handlers can toggle them; null until the menu exists.
        playMenuItem = menu.findItem(R.id.play_Item)
        pauseMenuItem = menu.findItem(R.id.pause_Item)
        // Play starts hidden to match the auto-play that onConnected begins.
        playMenuItem?.isVisible = false
        playMenuItem?.setOnMenuItemClickListener{ item ->onPlayClicked(item) }
        pauseMenuItem?.setOnMenuItemClickListener { item -> onPauseClicked(item) }
        return true
    }

    /** onPlayClicked(MenuItem item)
     * Play button was clicked:
     * **/
    private fun onPlayClicked(item: MenuItem?): Boolean {
        // Called without an argument, unlike the 200L used by row taps and onConnected.
        musicService?.playDelayed()
        playMenuItem?.isVisible = false
        pauseMenuItem?.isVisible = true
        return true
    }

    /** onPauseClicked(MenuItem item)
     * Pause button was clicked:
     * **/
    private fun onPauseClicked(item: MenuItem?): Boolean {
        musicService?.pause()
        playMenuItem?.isVisible = true
        pauseMenuItem?.isVisible = false
        return true
    }

    override fun onDestroy()
    {
        // The field is cleared so later callbacks find no service.
        musicService?.release()
        musicService = null
        super.onDestroy()
    }

    // --- PlaybackListener実装 ---
    override fun onTrackSelected(model: MusicTrack) {
        // Only Row items can match, so section items and answer tracks give -1 and change nothing.
        val position = adapter.items.indexOfFirst { item ->
            (item as? DrillLessonAdapter.LessonListItem.Row)?.id == model.mediaId
        }
        if (position >= 0) {
            adapter.selectedPosition = position
            val listViewHeight = binding.listView.height
            val itemView = adapter.rowViews[position] // 直接Viewを取得
            val itemHeight = itemView?.height ?: 0
            // Centres the row: a 1000 px list and 100 px row give 450; a row missing from rowViews
            // counts as 0 high, giving 500.
            val offset = (listViewHeight - itemHeight) / 2
            binding.listView.smoothScrollToPositionFromTop(position, offset)
        }
    }
    /**
     * Starts from the first Done question with the same 200L as a row tap.
     */
    override fun onConnected() {
        musicService?.apply {
            playFromMediaId(firstQuestionKey)
            playDelayed(200L)
        }
    }

    override fun onPlaybackStateChanged(state: Int, position: Long) {
    }

}
