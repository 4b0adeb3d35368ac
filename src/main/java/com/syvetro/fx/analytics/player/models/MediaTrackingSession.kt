/*
 * Queues tracking actions for one media session and runs them one after another on the observer
 * scheduler. Each action receives this session, so it can read the media info and update the QoS
 * object for the active player. Call subscribe before postAction, because a publish subject passes
 * items only to its current subscribers and drops anything posted earlier. Call unsubscribe to
 * stop delivery.
 */
package com.syvetro.fx.analytics.player.models

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

import com.syvetro.fx.analytics.models.IdentifiedUser
import com.syvetro.fx.analytics.models.media.MediaInfo
import com.syvetro.fx.analytics.models.media.MediaMeta
import com.syvetro.fx.analytics.models.media.MediaQos
import com.syvetro.fx.analytics.models.media.PlaybackContext
import com.syvetro.fx.analytics.models.media.isLive
import com.syvetro.fx.analytics.models.media.isLiveAudio
import com.syvetro.fx.analytics.models.player.Player

import io.reactivex.rxjava3.core.Scheduler


/**
 * This class holds data related to a media session such as
 * the media info, the playback context, the values to report to QoS and manages subscription of tracking actions.
 */
internal class MediaTrackingSession(
    val mediaInfo: MediaInfo,
    val playbackContext: PlaybackContext,
    val identifiedUser: IdentifiedUser? = null
) {
    private val actionQueue: Subject<AnalyticsAction> = PublishSubject.create<AnalyticsAction>()
    /**
     * Content and ads keep separate counters, and currentQos picks between them based on player.
     */
    private var contentQos = MediaQos()
    private var adQos = MediaQos()
    /**
     * Changing this sends later currentQos reads and updates to the ad counters or the content
     * counters.
     */
    var player: Player = Player.CONTENT
    var customData: MutableMap<String, String>? = null
    var isEnabled = true

    private var subscription: Disposable? = null

    fun subscribe(subscriberScheduler: Scheduler, observerScheduler: Scheduler) {
        subscription = actionQueue
            .subscribeOn(subscriberScheduler)
            .observeOn(observerScheduler)
            .doFinally {
                // Runs when the stream ends or is disposed, and the check avoids disposing a
                // subscription that unsubscribe has already disposed.
                if (!subscription!!.isDisposed) {
                    subscription!!.dispose()
                }
            }
            .subscribeBy(
                onError = { },
                onNext = { action -> action.actionUnit.invoke(this) }
            )
    }

    fun postAction(actionUnit: (MediaTrackingSession) -> Unit) {
        // Returns at once, and the action runs later on the observer scheduler.
        actionQueue.onNext(AnalyticsAction(actionUnit))
    }

    fun unsubscribe() {
        subscription?.dispose()
    }

    val currentQos get() = when (player) {
        Player.CONTENT -> contentQos
        Player.ADVERTISEMENT -> adQos
    }

    fun resetAdQos() {
        // Assigns a new MediaQos instead of clearing the old one, so the next ad starts fresh and
        // the content counters stay as they are.
        adQos = MediaQos()
    }

    private val isAudioMedia get() = mediaInfo.type.isLiveAudio()
    fun isVideoMedia() = mediaInfo.type.isLive()

    fun selectMetadataValue(metadata: MediaMeta): String {
        // Live audio reports fileId, and every other media type reports fileIdMediaNet.
        return if (isAudioMedia) metadata.fileId else metadata.fileIdMediaNet
    }
}
