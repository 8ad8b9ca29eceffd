/*
 * Loads music and sound effects from the app's assets. Each music file gets its own MediaPlayer,
 * while every sound goes into one shared SoundPool and is then played by the id the pool returned.
 * A missing or unreadable asset becomes a RuntimeException that names the file.
 */
package com.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.framework.Audio;
import com.framework.Music;
import com.framework.Sound;

import java.io.IOException;

public class AndroidAudio implements Audio {
	AssetManager assets;
	SoundPool soundPool;

	public AndroidAudio(Activity activity) {
		// Lets the device's volume keys change the music stream while this activity is in front.
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.assets = activity.getAssets();
		// At most 20 sounds from the pool can play at the same time.
		this.soundPool = new SoundPool.Builder().setMaxStreams(20).build();
	}

	public Music newMusic(String filename) {
		// The descriptor is closed when the try ends, after AndroidMusic has given it to its
		// player and prepared it.
		try (AssetFileDescriptor assetDescriptor = assets.openFd(filename)) {
			return new AndroidMusic(assetDescriptor);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music '" + filename + "'", e);
		}
	}

	public Sound newSound(String filename) {
		try (AssetFileDescriptor assetDescriptor = assets.openFd(filename)) {
			return new AndroidSound(soundPool, soundPool.load(assetDescriptor, 0));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + filename + "'", e);
		}
	}
}
