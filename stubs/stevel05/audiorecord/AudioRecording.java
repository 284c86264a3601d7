// Stand-in for the AudioRecord library's AudioRecording, over android.media.AudioRecord.
package stevel05.audiorecord;

import android.media.AudioRecord;

import anywheresoftware.b4a.BA;

import java.util.Arrays;

public class AudioRecording {
	private AudioRecord record;

	public void Initialize(BA ba, int audioSource, int sampleRate, int channelConfig, int audioFormat, int bufferSize) {
		record = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, bufferSize);
	}

	public void StartRecording() {
		record.startRecording();
	}

	/** Reads up to len bytes and returns those read. */
	public byte[] ReadBytes(int offset, int len) {
		byte[] data = new byte[offset + len];
		int n = record.read(data, offset, len);
		return Arrays.copyOfRange(data, offset, offset + Math.max(0, n));
	}

	public void Stop() {
		record.stop();
	}
}
