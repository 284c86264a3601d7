// Stand-in for the event runtime's File object (Common.File): files on Android's external storage,
// and the app's assets under the folder name getDirAssets gives.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static class OutputStreamWrapper {
		private final OutputStream out;

		OutputStreamWrapper(OutputStream out) {
			this.out = out;
		}

		public void Close() throws IOException {
			out.close();
		}
	}

	public String getDirAssets() {
		return ASSETS;
	}

	public String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	public boolean getExternalReadable() {
		String state = Environment.getExternalStorageState();
		return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
	}

	public boolean getExternalWritable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * Files in the app's assets always count as missing in this stub, because the assets folder
	 * name is taken as a real folder path, unlike the event runtime's File.Exists, which also
	 * finds asset files.
	 */
	public boolean Exists(String dir, String name) {
		return new java.io.File(dir, name).exists();
	}

	public void MakeDir(String parent, String name) {
		new java.io.File(parent, name).mkdirs();
	}

	public boolean Delete(String dir, String name) {
		return new java.io.File(dir, name).delete();
	}

	public InputStream OpenInput(String dir, String name) throws IOException {
		if (ASSETS.equals(dir))
			return BA.applicationContext.getAssets().open(name);
		return new FileInputStream(new java.io.File(dir, name));
	}

	public OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
		return new OutputStreamWrapper(new FileOutputStream(new java.io.File(dir, name), append));
	}

	public void Copy(String dirSource, String nameSource, String dirTarget, String nameTarget) throws IOException {
		try (InputStream in = OpenInput(dirSource, nameSource);
				OutputStream out = new FileOutputStream(new java.io.File(dirTarget, nameTarget))) {
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
		}
	}

	public String ReadString(String dir, String name) throws IOException {
		try (InputStream in = OpenInput(dir, name)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	public void WriteString(String dir, String name, String text) throws IOException {
		try (OutputStream out = new FileOutputStream(new java.io.File(dir, name))) {
			out.write(text.getBytes(StandardCharsets.UTF_8));
		}
	}

	/** The file's lines. */
	public List ReadList(String dir, String name) throws IOException {
		List list = new List();
		list.Initialize();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(OpenInput(dir, name), StandardCharsets.UTF_8))) {
			for (String line; (line = reader.readLine()) != null;)
				list.Add(line);
		}
		return list;
	}

	/** One line for each item. */
	public void WriteList(String dir, String name, List list) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getSize(); i++)
			sb.append(list.Get(i)).append('\n');
		WriteString(dir, name, sb.toString());
	}
}
