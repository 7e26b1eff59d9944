package com.dravera.ssp.compiler.common.tools.files;

import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.tools.Md5Calculator;

/**
 * This class handles hashing for filenames to get shortened filenames.
 * 
 * The shortened filename consists of the first 16 characters of the
 * MD5 hash of the lower-cased filename.
 * 
 */
public class FileNameHandler
{
	/**
	 * Returns the name unchanged when shortening is off or the ending is not one of the C build
	 * endings listed below.
	 */
	public static String getShortenedFileName(String fileName, String fileEnding, CompilerVariations variations)
	{
		if (variations.shortenCFilenames())
		{
			// Only C build related files (.o, .su, .S, .c, .h) are shortened
			if (fileEnding.equals(".o") || fileEnding.equals(".su") || fileEnding.equals(".S") || fileEnding.equals(".c") || fileEnding.equals(".h"))
			{
				// Lower-casing first makes names differing only in case map to the same short
				// name.
				String md5Hash = Md5Calculator.calcMD5String(fileName.toLowerCase());
				
				// Keeps the first 16 hex characters, so every shortened name has length 16
				// whatever the input length.
				fileName = md5Hash.substring(0, 16).toLowerCase();
			}
		}

		return fileName;
	}
}
