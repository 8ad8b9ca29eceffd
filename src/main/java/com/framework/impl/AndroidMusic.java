/*
 * Plays one asset through a MediaPlayer that the constructor prepares at once. isPrepared records
 * whether the player can start: stop clears it, and play prepares the player again when it is
 * clear. Every method is synchronized, so callers on different threads see one state.
 */
package com.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.framework.Music;

import java.io.IOException;

/**
 * A stopped MediaPlayer must be prepared again before it plays, so play prepares it first.
 */
public class AndroidMusic implements Music {
	MediaPlayer mediaPlayer;
	boolean isPrepared = false;

	public AndroidMusic(AssetFileDescriptor assetDescriptor) throws IOException {
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(), assetDescriptor.getStartOffset(),
				assetDescriptor.getLength());
		mediaPlayer.prepare();
		isPrepared = true;
	}

	public synchronized boolean isPlaying() {
		return mediaPlayer.isPlaying();
	}

	public synchronized boolean isStopped() {
		// A player that stop has reset, and that play has not prepared since, counts as stopped. A
		// paused player does not.
		return !isPrepared;
	}

	public synchronized boolean isLooping() {
		return mediaPlayer.isLooping();
	}

	public synchronized void play() {
		// Calling play while the music is already playing does nothing.
		if (mediaPlayer.isPlaying())
			return;
		try {
			if (!isPrepared)
				mediaPlayer.prepare();
			isPrepared = true;
			mediaPlayer.start();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't prepare music", e);
		}
	}

	public synchronized void stop() {
		mediaPlayer.stop();
		isPrepared = false;
	}

	public synchronized void pause() {
		if (mediaPlayer.isPlaying())
			mediaPlayer.pause();
	}

	public synchronized void setVolume(float volume) {
		mediaPlayer.setVolume(volume, volume);
	}

	public synchronized void setLooping(boolean looping) {
		mediaPlayer.setLooping(looping);
	}

	public synchronized void dispose() {
		if (mediaPlayer.isPlaying())
			mediaPlayer.stop();
		// After release the player can no longer be used, so this object must not be used again
		// either.
		mediaPlayer.release();
	}
}
