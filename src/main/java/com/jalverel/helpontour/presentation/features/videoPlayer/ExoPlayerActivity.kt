// Plain video screen: plays the URL of the "link" extra with Media3's player and its standard controls. The app's own
// player screen and decoder setup are not rebuilt.
package com.jalverel.helpontour.presentation.features.videoPlayer

import android.app.Activity
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

class ExoPlayerActivity : Activity() {

    private var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val playerView = PlayerView(this)
        setContentView(playerView)
        player = ExoPlayer.Builder(this).build().apply {
            playerView.player = this
            setMediaItem(MediaItem.fromUri(intent.getStringExtra("link").orEmpty()))
            prepare()
            playWhenReady = true
        }
    }

    override fun onDestroy() {
        player?.release()
        super.onDestroy()
    }
}
