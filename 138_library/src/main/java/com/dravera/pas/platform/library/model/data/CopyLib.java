package com.dravera.pas.platform.library.model.data;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Copies the bundled library zip, shipped as a class resource, into a directory on disk.
 */
public class CopyLib
{
	/************************************* [private] constants ********************************************************/

	private final static String LIB_ZIP_FILE_NAME = "com-pilz-pas-platform-library.zip";

	/************************************* [end] private constants ****************************************************/

	/************************************* [public] methods ***********************************************************/
	/**
	 * Transfer the content of the com-pilz-pas-platform-library zip file to the specified directory.
	 *
	 * @param dir
	 *            Name of directory.
	 *
	 * @throws IOException
	 *             Exception.
	 */
	public static void unzipLibProjectToDir(final String dir) throws IOException
	{
		/* Find the directory package for this class */
		final Class<?> clazz = CopyLib.class;
		// packPath is computed but never used; the resource lookup below is already relative to
		// this class's package.
		String packPath = clazz.getPackage().toString();
		packPath = packPath.replace('.', '/');

		/* The zip file is loaded as a resource next to this class */
		final URL url = clazz.getResource(LIB_ZIP_FILE_NAME);
		// getResource returns null when the zip is absent, so this line then throws a
		// NullPointerException.
		final InputStream is = url.openStream();
		Unzip.unzipToDir(is, dir);
		// The stream is closed only after a successful unzip; if unzipToDir throws, the stream
		// stays open.
		is.close();
	}

    /************************************* [end] public methods *******************************************************/

}
