// Stand-in for the AudioTrack library's AudioTracker, over android.media.AudioTrack.
package com.stevel05.audiotrack;

import android.media.AudioTrack;

import anywheresoftware.b4a.BA;

public class AudioTracker {
	public boolean IsInitialized;
	private AudioTrack track;

	public int GetMinBuffersize(int sampleRate, int channelConfig, int audioFormat) {
		return AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
	}

	@SuppressWarnings("deprecation")
	public void Initialize(BA ba, int streamType, int sampleRate, int channelConfig, int audioFormat, int bufferSize,
			int mode) {
		track = new AudioTrack(streamType, sampleRate, channelConfig, audioFormat, bufferSize, mode);
		IsInitialized = true;
	}

	public int GetState() {
		return track.getState();
	}

	public void Play() {
		track.play();
	}

	public int WriteByte(byte[] data, int offset, int length) {
		return track.write(data, offset, length);
	}

	public void Stop() {
		track.stop();
	}

	@SuppressWarnings("deprecation")
	public int SetStereoVolume(float left, float right) {
		return track.setStereoVolume(left, right);
	}

	public float GetMaxVolume() {
		return AudioTrack.getMaxVolume();
	}
}
