/*
 * Looks up the converters configured for a document type, and finds or deletes the files in a
 * directory that pass a FileFilter built from an extension. The lookup returns null when the map
 * list is null or empty, or when no entry matches. deleteFiles uses getFiles to pick its targets.
 * It prints its progress and throws a RuntimeException at the first file it cannot delete.
 */
package com.dravera.pas.sspbuildsystem.logic.converter;

import com.dravera.pas.sspbuildsystem.document.converter.map.model.Converter;
import com.dravera.pas.sspbuildsystem.document.converter.map.model.DocumentConverterMap;
import com.dravera.pas.sspbuildsystem.document.converter.map.model.DocumentConverterMaps;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class XMLBinConverterHelper {
	public static List<Converter> getConverterNames(String docType,
			DocumentConverterMaps xDocumentConverterMap) {
		DocumentConverterMap myXDocumentConverterMap = null;
		List<DocumentConverterMap> xlist = xDocumentConverterMap.getDocumentConverterMap();

		if (xlist == null || xlist.size() == 0)
			return null;
		Iterator<DocumentConverterMap> iter = xlist.iterator();
		while (iter.hasNext()) {
			myXDocumentConverterMap = (DocumentConverterMap) iter.next();
			// The match ignores case, so "Abc" matches an entry named "ABC", and the first match
			// in list order wins.
			if ((myXDocumentConverterMap.getDocumentName()).equalsIgnoreCase(docType)) {
				return myXDocumentConverterMap.getConverter();

			}
		}
		return null;

	}

	public static void deleteFiles(String dirName, String ext) {
		File[] target_files;

		target_files = getFiles(dirName, ext);

		// listFiles returns null when dirName is not a readable directory; there is nothing
		// to delete then.
		if (target_files == null)
			return;
		int n = target_files.length;

		System.out.println(n + " file(s):");
		for (int i = 0; i < n; i++) {
			System.out.println(" Deleting - " + target_files[i]);
			// Files deleted before a failure stay deleted, and the files after it are left in
			// place.
			if (!target_files[i].delete()) {
				throw new RuntimeException(
						"Failed to delete file:"
								+ target_files[i].getName());
			}
		}

	}

	public static File[] getFiles(String dirName, String ext) {
		File dir;

		/*
		 * create new file object
		 */
		dir = new File(dirName);

		/*
		 * create new filename filter
		 */
		FileFilter fileFilter = new FileFilter(ext);

		// listFiles returns null when dirName is not a directory or an I/O error occurs, which is
		// why deleteFiles checks for null.
		return dir.listFiles(fileFilter);
	}
}
