package com.dravera.pas.librarymanagement.internal;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Validates and extracts zipped library elements, with progress reporting on an IProgressMonitor.
 */
public class ZippedLibraryElementUtil
{
	/**
	 * The number of work steps for validating a zipped library element, in addition to one step per zip entry
	 */
	private static final int VALIDATION_WORK = 1;

	/**
	 * Extracts one entry in a zip file.
	 * 
	 * @param location
	 *            the location to extract
	 * @param zipFile
	 *            the zip file to extract
	 * @param entry
	 *            the entry to extract
	 * @throws IOException
	 *             in the case of an exception
	 */
	private static void extractEntry(IPath location, ZipFile zipFile, ZipEntry entry)
			throws IOException
	{
		// extract the content of the current entry
		IPath entryPath = location.append(entry.getName());

		// reject entries that would end up outside of the target location
		File locationDir = new File(location.toOSString()).getCanonicalFile();
		File targetFile = new File(entryPath.toOSString()).getCanonicalFile();
		if (!targetFile.toPath().startsWith(locationDir.toPath()))
		{
			throw new IOException("Zip entry is outside of the target directory: " + entry.getName());
		}

		if (entry.isDirectory())
		{
			// just create the directory
			new File(entryPath.toOSString()).mkdirs();
		}
		else
		{
			// ensure existence of the parent directory
			new File(entryPath.removeLastSegments(1).toOSString()).mkdirs();

			InputStream inStream = zipFile.getInputStream(entry);
			File outFile = new File(entryPath.toOSString());
			// FileOutputStream truncates an existing file, so existing files are overwritten.
			if (!outFile.exists())
			{
				outFile.createNewFile();
			}
			OutputStream outStream = new FileOutputStream(outFile);
			try
			{
				final byte[] bytes = new byte[512];
				// Copies in 512-byte chunks until read returns -1. The loop also stops on a 0
				// return.
				int readBytes = inStream.read(bytes);
				while (readBytes > 0)
				{
					outStream.write(bytes, 0, readBytes);
					readBytes = inStream.read(bytes);
				}
			}
			finally
			{
				// If inStream.close() throws, outStream is not closed.
				inStream.close();
				outStream.close();
			}
		}
	}

	/**
	 * Checks whether the contents of the zip file feature all required files.
	 * 
	 * @param zip
	 *            the zip to validate
	 * @return <code>true</code> if the zip file is valid, <code>false</code> else
	 */
	private static boolean isValid(ZipFile zip)
	{
		// Valid only if "element.xml" exists as a file entry and not as a directory entry named
		// "element.xml/".
		ZipEntry metadata = zip.getEntry("element.xml");
		ZipEntry directoryEntry = zip.getEntry("element.xml/");
		if (metadata == null || directoryEntry != null)
		{
			return false;
		}

		return true;
	}

	/**
	 * Returns the work total for extract: one validation step plus one per entry. A zip with 4
	 * entries gives 5. Returns -1 when the file is missing, is not a regular file, or cannot be
	 * opened.
	 */
	public static int calculateWork(IPath element)
	{
		// validate input
		String osPath = element.toOSString();
		File file = new File(osPath);
		if (!file.exists() || !file.isFile())
		{
			// element not found or wrong type
			return -1;
		}

		// count number of entries in the zip file for progress communication
		ZipFile zipFile = null;
		try
		{
			zipFile = new ZipFile(file);
			// The finally block closes the zip even on this return path.
			return VALIDATION_WORK + zipFile.size();
		}
		catch (IOException e)
		{
			ExceptionLogger.logException(e);
		}
		finally
		{
			if (zipFile != null)
			{
				try
				{
					zipFile.close();
				}
				catch (IOException e)
				{
					ExceptionLogger.logException(e);
				}
			}
		}
		return -1;
	}

	/**
	 * Extracts a zipped library element.
	 * 
	 * @param element
	 *            the zip file of the element
	 * @param location
	 *            the target directory
	 * @param monitor
	 *            a progress monitor
	 * @return <code>true</code> if the element has been extracted, <code>false</code> else
	 * @throws IOException
	 *             in the case of an exception
	 */
	public static boolean extract(IPath element, IPath location, IProgressMonitor monitor)
			throws IOException
	{
		// init monitor to no progress monitor if it does not exist
		if (monitor == null)
		{
			monitor = new NullProgressMonitor();
		}

		// validate input
		String osPath = element.toOSString();
		File file = new File(osPath);
		if (!file.exists() || !file.isFile())
		{
			// element not found or wrong type
			return false;
		}

		// extract the zip file
		ZipFile zipFile = new ZipFile(file);
		try
		{
			// check if the file is valid
			if (!isValid(zipFile))
			{
				return false;
			}
			monitor.worked(VALIDATION_WORK);

			// extract all zip file entries
			Enumeration<? extends ZipEntry> entries = zipFile.entries();
			// Cancellation stops after the current entry. Already extracted files stay, and the
			// method still returns true.
			while (!monitor.isCanceled() && entries.hasMoreElements())
			{
				final ZipEntry entry = entries.nextElement();
				monitor.subTask("Extracting \"" + entry.getName() + "\"");
				// An entry that escapes the target throws and aborts the remaining entries.
				extractEntry(location, zipFile, entry);
				monitor.worked(1);
			}
		}
		finally
		{
			zipFile.close();
		}

		// return success
		return true;
	}

}
