// Stand-in for the event runtime's Serial library on Android's Bluetooth API: an RFCOMM connection
// on the serial-port UUID, made out (Connect) or taken in (Listen), raising
// `<name>_connected(success)` on the main thread; BluetoothAdmin turns the adapter's broadcasts into
// events.
package anywheresoftware.b4a.objects;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Only Connect and Listen here; the library's Serial also has GetPairedDevices, ConnectInsecure
 * and Listen2.
 */
public class Serial {
	private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	private String eventName;
	private volatile BluetoothSocket socket;
	private Thread listener;
	private BluetoothServerSocket server;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public void Connect(final BA ba, final String mac) {
		new Thread(() -> {
			try {
				BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
				BluetoothSocket s = device.createRfcommSocketToServiceRecord(SERIAL_PORT);
				s.connect();
				connected(ba, s);
			} catch (IOException | RuntimeException e) {
				ba.setLastException(e);
				ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_connected", false, new Object[] { false });
			}
		}).start();
	}

	/** Waits for one peer to connect in; a new Listen replaces the one before. */
	public void Listen(final BA ba) throws IOException {
		stopListening();
		final BluetoothServerSocket s = BluetoothAdapter.getDefaultAdapter()
				.listenUsingRfcommWithServiceRecord("B4A", SERIAL_PORT);
		server = s;
		listener = new Thread(() -> {
			try {
				connected(ba, s.accept());
			} catch (IOException e) {
				// stopped, or the adapter failed: nobody connected
			}
		});
		listener.start();
	}

	/**
	 * Private in this stub and run only at the start of Listen, where the library exposes it as a
	 * public StopListening method.
	 */
	private void stopListening() throws IOException {
		if (listener != null)
			listener.interrupt();
		if (server != null)
			server.close();
		listener = null;
		server = null;
	}

	private void connected(BA ba, BluetoothSocket s) {
		socket = s;
		ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_connected", false, new Object[] { true });
	}

	public void Disconnect() throws IOException {
		if (socket != null)
			socket.close();
		socket = null;
	}

	public InputStream getInputStream() throws IOException {
		return socket.getInputStream();
	}

	public OutputStream getOutputStream() throws IOException {
		return socket.getOutputStream();
	}

	/**
	 * No Disable method here, unlike the library's BluetoothAdmin.
	 */
	public static class BluetoothAdmin {
		public static final int STATE_ON = BluetoothAdapter.STATE_ON;
		private BluetoothAdapter adapter;

		public void Initialize(final BA ba, String eventName) {
			final String name = eventName.toLowerCase(BA.cul);
			adapter = BluetoothAdapter.getDefaultAdapter();
			// No discovery-started action is filtered, so the library's DiscoveryStarted event is
			// never raised here.
			IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
			filter.addAction(BluetoothDevice.ACTION_FOUND);
			filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
			ba.context.registerReceiver(new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					String action = intent.getAction();
					if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
						ba.raiseEvent(this, name + "_statechanged", intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0),
								intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, 0));
					} else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
						BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
						String deviceName = device.getName();
						ba.raiseEvent(this, name + "_devicefound", deviceName == null ? "" : deviceName, device.getAddress());
					} else {
						ba.raiseEvent(this, name + "_discoveryfinished");
					}
				}
			}, filter);
		}

		public boolean IsEnabled() {
			return adapter.isEnabled();
		}

		public boolean Enable() {
			return adapter.enable();
		}

		public boolean StartDiscovery() {
			return adapter.startDiscovery();
		}

		public boolean CancelDiscovery() {
			return adapter.cancelDiscovery();
		}
	}
}
