/*
 * Plays a video preview of the focused item inside a TV hover view. attach builds one ExoPlayer,
 * binds it to the given PlayerView and registers the previewer as a lifecycle observer.
 * setCurrentItem then stops the previous item's PreviewTask and launches a PreviewRestartAction
 * for the new one on the IO scope. Lifecycle events restart or pause playback and show or hide the
 * age badge. Each per-item PreviewTask shares the previewer's single player, views and scopes. The
 * player and views stay null until attach runs and are nulled again by detach, so player calls
 * made outside that window are skipped.
 */
package ru.fenvinor.ui.tv.hover.previewer

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import hover.bind.base.HoverSwitcher
import app.hover.previewer.task.PlayerListener
import app.hover.previewer.task.PreviewRestartAction
import app.hover.previewer.task.ShowAccessAgeDelayAction
import app.content.item.Background
import app.content.item.ItemContainer
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.fenvinor.ui.tv.widget.accessAge.AccessAgeView

class HoverPreviewer : LifecycleEventObserver {
	
	@JvmField var player: SimpleExoPlayer? = null
	@JvmField var playerView: PlayerView? = null
	@JvmField var accessAgeView: AccessAgeView? = null
	@JvmField var currentItem: ItemContainer<*>? = null
	@JvmField var backgroundBinder: HoverSwitcher<*>? = null
	var lifecycleRef: WeakReference<Lifecycle>? = null
	/**
	 * Tasks are cached by item id. Only detach removes them, so one task stays for every distinct
	 * item seen while attached.
	 */
	val previewTasks = mutableMapOf<String, PreviewTask>()
	/**
	 * SupervisorJob keeps a failing preview or badge job from cancelling its siblings in this
	 * scope.
	 */
	val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
	/**
	 * Main.immediate runs stopPlaying's body at once when the caller is already on the main
	 * thread, and posts it otherwise.
	 */
	val stopScope = CoroutineScope(Dispatchers.Main.immediate)
	
	fun attach(
		lifecycle: Lifecycle,
		playerView: PlayerView,
		accessAgeView: AccessAgeView?,
		backgroundBinder: HoverSwitcher<*>
	) {
		// The weak reference lets detach remove the observer without this object keeping the
		// lifecycle alive.
		lifecycleRef = WeakReference(lifecycle)
		lifecycle.addObserver(this)
		this.backgroundBinder = backgroundBinder
		this.playerView = playerView
		this.accessAgeView = accessAgeView
		val player = SimpleExoPlayer.Builder(playerView.context)
			.build()
			.apply {
				addListener(PlayerListener(this@HoverPreviewer, playerView))
			}
		playerView.player = player
		// With playWhenReady set before prepare, playback starts as soon as media items are added
		// later.
		player.playWhenReady = true
		player.prepare()
		this.player = player
	}
	
	/**
	 * Undoes attach: stops following the lifecycle, cancels the preview jobs and releases the player
	 * and the views.
	 */
	fun detach() {
		lifecycleRef?.get()?.removeObserver(this)
		lifecycleRef = null
		// Jobs are cancelled before the player is released, so that no running task keeps touching
		// it.
		previewTasks.values.forEach { task ->
			task.previewJob?.cancel()
			task.accessAgeJob?.cancel()
		}
		previewTasks.clear()
		// The view is unbound before release so that it does not keep a released player.
		playerView?.player = null
		player?.release()
		player = null
		playerView = null
		accessAgeView = null
		backgroundBinder = null
		currentItem = null
	}
	
	/**
	 * Any event that arrives while the state is RESUMED or above restarts the current window from
	 * position 0 and shows the badge. After ON_PAUSE the state is STARTED, so the second branch
	 * handles it. Other events below RESUMED are ignored.
	 */
	override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
		with(source.lifecycle) {
			if (currentState >= Lifecycle.State.RESUMED) {
				player?.seekTo(player?.currentWindowIndex ?: 0, 0)
				player?.playWhenReady = true
				// This may create and cache a task for currentItem. A null item makes it a no-op.
				getOrCreateTask(currentItem)?.showAccessAge()
			} else if (event == Lifecycle.Event.ON_PAUSE) {
				player?.playWhenReady = false
				getOrCreateTask(currentItem)?.hideAccessAge()
			}
		}
	}
	
	/**
	 * Returns the cached task for item.id, or creates and stores one. For example, two items with
	 * id "a" share one task, and a null item gives null.
	 */
	fun getOrCreateTask(currentItem: ItemContainer<*>?) = currentItem?.let { item ->
		val id = item.id
		previewTasks[id] ?: PreviewTask(item).also {
			previewTasks[id] = it
		}
	}
	
	/**
	 * When isPreview is true, a PreviewRestartAction runs on the IO scope and the Job from launch
	 * is not stored here. When it is false, previewJob is cancelled and the player is stopped on
	 * the main thread.
	 */
	fun updatePreview(isPreview: Boolean, item: ItemContainer<*>?, withoutDelay: Boolean) {
		val task = getOrCreateTask(item)
		if (isPreview) {
			task?.also {
				scope.launch(
					block = { PreviewRestartAction(it, withoutDelay)() }
				)
			}
		} else {
			task?.apply {
				previewJob?.cancel()
				stopPlaying()
			}
		}
	}
	
	fun setCurrentItem(item: ItemContainer<*>) {
		// Re-selecting an equal item keeps its preview running instead of restarting it.
		if (item == currentItem) {
			return
		}
		currentItem?.let { updatePreview(false, it, false) }
		// withoutDelay is computed before currentItem is reassigned on the next line. It is true
		// when there was no previous item or the previous one had a NullBackground.
		updatePreview(true, item, withoutDelay = currentItem == null || currentItem?.background is Background.NullBackground)
		currentItem = item
	}
	
	/**
	 * Контейнер для задачи предпросмотра трансляции
	 * обеспечивает возможность при необходимости отменить выполнение задачи и синхронное обращение к плееру
	 */
	inner class PreviewTask(@JvmField val item: ItemContainer<*>) {
		/** The previewer this task belongs to. */
		@JvmField val previewer: HoverPreviewer = this@HoverPreviewer
		var previewJob: Job? = null
		var accessAgeJob: Job? = null
		
		/**
		 * Setting alpha to 0 hides the badge at once, without going through setVisible.
		 */
		fun hideAccessAge() {
			accessAgeJob?.cancel()
			accessAgeView?.alpha = 0f
		}
		
		fun showAccessAge() {
			//cancel previously registered callbacks
			accessAgeJob?.cancel()
			
			/**
			 * Ensures that [AccessAgeView.setVisible] is always invoked from main thread
			 */
			accessAgeJob = scope.launch(Dispatchers.Main) {
				// Shows the badge, waits out ShowAccessAgeDelayAction on IO, then hides it again.
				accessAgeView?.setVisible(true)
				withContext(Dispatchers.IO) { ShowAccessAgeDelayAction()() }
				// Skips the hide if the job was cancelled during the wait, for example by
				// hideAccessAge or a newer showAccessAge.
				if (isActive) {
					accessAgeView?.setVisible(false)
				}
			}
		}
		
		/**
		 * Returns the launched Job. It passes true to backgroundBinder.setHoverVisible, hides the
		 * player view, clears its media, pauses it and hides the badge.
		 */
		fun stopPlaying() = stopScope.launch {
			backgroundBinder?.setHoverVisible(true)
			playerView?.let { it.isVisible = false }
			player?.apply {
				clearMediaItems()
			}
			player?.playWhenReady = false
			hideAccessAge()
		}
	}
	
	companion object
}
