package com.dravera.ssp.compiler.common.tools.files;

import com.dravera.ssp.compiler.common.CompilerVariations;

import java.util.HashMap;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class handles manipulation of built C-files.
 * 
 */
public class CFileManipulator
{
	/**
	 * Shorten include file names in C-file. The essential function for
	 * filenames shortening is implemented in FileNameHandler.
	 * 
	 * @param cFileContent
	 *            the C-file content
	 * @param variations
	 *            the output variations
	 * @return Manipulated C-file content
	 */
	public static String updateIncludes(final String cFileContent, final CompilerVariations variations)
	{
		// Stays the input unchanged when shortening is off, so callers always get back the same
		// content.
		String updatedCFileContent = cFileContent;
		
		if (variations.shortenCFilenames())
		{
			// Matches only the exact spelling #include "name.h" with one space; angle-bracket
			// includes and other spacing are left alone.
			final Pattern p = Pattern.compile("#include \"(.*)\\.h\"");
			final Matcher m = p.matcher(cFileContent);
			// Keyed by the whole directive, so an include that appears several times is hashed
			// once and all copies are rewritten by one replace.
			final HashMap<String, String> replaceHash = new HashMap<String, String>();
			
			while (m.find())
			{
				final String filename = m.group(1);
				final String filenameNew = FileNameHandler.getShortenedFileName(filename, ".h", variations);
				replaceHash.put(m.group(0), filenameNew);
			}
			
			// Replacement runs on the growing result, not on the matched text; a shortened name
			// never itself ends in the original form, so order does not matter.
			for (final String key : (Set<String>) replaceHash.keySet())
				updatedCFileContent = updatedCFileContent.replace(key, "#include \"" + replaceHash.get(key) + ".h\"");
		}
		
		return updatedCFileContent;
	}
}
