// Stand-in for com.swtdesigner.SWTResourceManager (the SWT resource helper that WindowBuilder
// generates into projects), which Maven Central does not serve. It loads images from the class
// path once per class and path and keeps them for the life of the program, as the callers
// expect: they share the returned images and never dispose them.
package com.swtdesigner;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWTException;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;

public class SWTResourceManager {

	/** Images already loaded, by loading class and resource path. */
	private static final Map<String, Image> IMAGES = new HashMap<String, Image>();

	/**
	 * Returns the image stored at the given path beside (or, with a leading slash, at the root
	 * of the class path of) the given class. The same image is returned on every call with the
	 * same class and path. A missing or unreadable resource gives null, which SWT widgets
	 * accept as "no image".
	 */
	public static synchronized Image getImage(Class<?> clazz, String path) {
		String key = clazz.getName() + '|' + path;
		Image image = IMAGES.get(key);
		if (image != null && !image.isDisposed()) {
			return image;
		}
		InputStream in = clazz.getResourceAsStream(path);
		if (in == null) {
			return null;
		}
		try {
			ImageData data = new ImageData(in);
			image = new Image(getDisplay(), data);
		} catch (SWTException e) {
			return null;
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				// the image is read already
			}
		}
		IMAGES.put(key, image);
		return image;
	}

	private static Display getDisplay() {
		Display display = Display.getCurrent();
		return display != null ? display : Display.getDefault();
	}
}
