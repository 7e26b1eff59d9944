/*
 * Unpacks a zip stream entry by entry into a directory, creating folders as needed and rejecting
 * any entry whose resolved path falls outside that directory.
 */
package com.dravera.pas.platform.library.model.data;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Extracts a zip archive, read from a stream, into a directory on disk.
 */
public class Unzip
{
	/************************************* [private] constants ********************************************************/

	private final static int BUFFER_SIZE = 8192;

	/************************************* [end] private constants ****************************************************/

	/************************************* [public] methods ***********************************************************/
	/**
	 * Writes every entry of the zip archive to the given directory, keeping the folders of the
	 * archive. Existing files are overwritten. The stream is read to its end but not closed.
	 *
	 * @param is
	 *            Stream of the zip archive.
	 * @param dir
	 *            Name of the target directory; it is created when missing.
	 *
	 * @throws IOException
	 *             When the archive cannot be read, a file cannot be written, or an entry points
	 *             outside the target directory.
	 */
	public static void unzipToDir(final InputStream is, final String dir) throws IOException
	{
		final File targetDir = new File(dir);
		// A path that already exists as a plain file is not a directory and cannot be created as
		// one, so it ends here with an IOException.
		if (!targetDir.isDirectory() && !targetDir.mkdirs())
		{
			throw new IOException("Cannot create directory " + targetDir.getAbsolutePath());
		}
		// The trailing separator stops a sibling from passing the prefix test. With target
		// /data/out, a file resolving to /data/out2/a starts with /data/out but not with
		// /data/out/.
		final String targetPath = targetDir.getCanonicalPath() + File.separator;

		final ZipInputStream zis = new ZipInputStream(is);
		final byte[] buffer = new byte[BUFFER_SIZE];
		ZipEntry entry;
		while ((entry = zis.getNextEntry()) != null)
		{
			final File target = new File(targetDir, entry.getName());
			/* Entries such as "../x" must not leave the target directory */
			if (!target.getCanonicalPath().startsWith(targetPath))
			{
				throw new IOException("Zip entry outside the target directory: " + entry.getName());
			}
			if (entry.isDirectory())
			{
				target.mkdirs();
			}
			else
			{
				// Parent folders are created here too, because a file entry can come before its
				// folder entry or have none.
				target.getParentFile().mkdirs();
				final OutputStream os = new FileOutputStream(target);
				try
				{
					int read;
					// Reads only the current entry: read returns -1 at the end of the entry, which
					// ends the loop.
					while ((read = zis.read(buffer)) > 0)
					{
						os.write(buffer, 0, read);
					}
				}
				finally
				{
					// Closing in finally keeps the file handle from leaking when a read or a write
					// fails.
					os.close();
				}
			}
			zis.closeEntry();
		}
	}

	/************************************* [end] public methods *******************************************************/

}
