// Stand-in for the RandomAccessFile library's AsyncStreams: a reader thread raises
// `<name>_newdata(bytes)`, `<name>_terminated` at the end of the stream and `<name>_error` on a
// failure, on the main thread; a writer thread sends what Write queues.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class AsyncStreams {
	private volatile Session session;

	private class Session {
		final BA ba;
		final String eventName;
		final InputStream in;
		final OutputStream out;
		final BlockingQueue<byte[]> queue = new LinkedBlockingQueue<byte[]>();
		final Thread reader = new Thread(this::read);
		final Thread writer = new Thread(this::write);

		Session(BA ba, InputStream in, OutputStream out, String eventName) {
			this.ba = ba;
			this.in = in;
			this.out = out;
			this.eventName = eventName.toLowerCase(BA.cul);
		}

		void read() {
			byte[] buffer = new byte[8192];
			try {
				for (int n; (n = in.read(buffer)) > 0;)
					raise("_newdata", (Object) Arrays.copyOf(buffer, n));
				raise("_terminated");
			} catch (IOException e) {
				failed(e);
			}
		}

		void write() {
			try {
				while (true) {
					out.write(queue.take());
					out.flush();
				}
			} catch (InterruptedException e) {
				// closed
			} catch (IOException e) {
				failed(e);
			}
		}

		void failed(Exception e) {
			if (session == this) {
				ba.setLastException(e);
				raise("_error");
			}
		}

		/** Raised on the main thread, unless the streams were closed in the meantime. */
		void raise(final String event, final Object... params) {
			BA.handler.post(() -> {
				if (session == this)
					ba.raiseEvent(AsyncStreams.this, eventName + event, params);
			});
		}
	}

	/**
	 * A null input or output stream fails on its thread here, though the library accepts either as
	 * null.
	 */
	public void Initialize(BA ba, InputStream in, OutputStream out, String eventName) {
		Session s = new Session(ba, in, out, eventName);
		session = s;
		s.reader.start();
		s.writer.start();
	}

	public boolean IsInitialized() {
		return session != null;
	}

	/**
	 * Data is only queued here. In the library, Write returns False when its queue is full.
	 */
	public boolean Write(byte[] data) {
		Session s = session;
		return s != null && s.queue.offer(data);
	}

	public void Close() throws IOException {
		Session s = session;
		session = null;
		if (s == null)
			return;
		s.reader.interrupt();
		s.writer.interrupt();
		s.in.close();
		s.out.close();
	}
}
