/*
 * Builds the File for a folder, base name and ending by passing the base name through
 * FileNameHandler.getShortenedFileName, so paths match shortened C build names; deleteFile removes
 * it only if it exists.
 */
package com.dravera.ssp.compiler.common.tools.files;

import com.dravera.ssp.compiler.common.CompilerVariations;

import java.io.File;

public class FileHandler
{
	public static File getFile(final String folderName, final String fileName, final String fileEnding, final CompilerVariations variation)
	{
		// folderName is joined without a separator, so it must already end with one.
		return new File(folderName + FileNameHandler.getShortenedFileName(fileName, fileEnding, variation) + fileEnding);
	}
	
	public static void deleteFile(final String folderName, final String fileName, final String fileEnding, final CompilerVariations variation)
	{
		final File file = getFile(folderName, fileName, fileEnding, variation);
		if (file.exists())
			file.delete();
	}
}
