// Stand-in for the RandomAccessFile library's RandomAccessFile, over a byte array only.
package anywheresoftware.b4a.randomaccessfile;

public class RandomAccessFile {
	private byte[] data;

	/**
	 * littleEndian is ignored here; the library keeps it for its number reads.
	 */
	public void Initialize3(byte[] data, boolean littleEndian) {
		this.data = data;
	}

	public long getSize() {
		return data.length;
	}

	/** Copies len bytes from position into buffer at start; returns the count copied. */
	public int ReadBytes(byte[] buffer, int start, int len, long position) {
		int count = (int) Math.max(0, Math.min(len, data.length - position));
		System.arraycopy(data, (int) position, buffer, start, count);
		return count;
	}
}
