/*
 * Builds a zip archive from chosen top-level items of a source folder: only files named db.cfg or
 * varwatch.cfg and a directory named html, matched case-insensitively. zipFolder lists the folder,
 * filters each name through isToInclude and passes matches to addFileToZip, which recurses through
 * addFolderToZip into subdirectories. The path argument carries the entry prefix, so
 * src/html/img/a.png becomes entry html/img/a.png.
 */
package com.dravera.pas.visu.runtime.builder.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipUtils {

	private ZipUtils() {

	}

	private static final int BUFFERSIZE = 1024;
	private static final String[] filesToInclude = { "db.cfg", "varwatch.cfg" };
	private static final String[] foldersToInclude = { "html" };

	public static void zipFolder(String srcFolder, File destZipFile) throws IOException {
		ZipOutputStream zip = null;
		FileOutputStream fileWriter = null;

		fileWriter = new FileOutputStream(destZipFile);
		zip = new ZipOutputStream(fileWriter);

		try {

			File folder = new File(srcFolder);
			// Only top-level names are filtered; anything deeper is reached only through an
			// included html directory.
			for (final String fileName : folder.list()) {

				if (ZipUtils.isToInclude(srcFolder, fileName)) {

					addFileToZip(null, srcFolder + "/" + fileName, zip);

				}

			}

		} finally {

			// Closing the zip stream also closes the underlying file stream.
			zip.flush();
			zip.close();

		}

	}

	/**
	 * Returns true if the filename matches one of the predefined filenames or
	 * directories.
	 * 
	 * @param srcFolder
	 * @param fileName
	 * @return
	 */
	private static boolean isToInclude(String srcFolder, String fileName) {

		for (String includedName : filesToInclude) {

			if (fileName.equalsIgnoreCase(includedName)) {

				return true;

			}

		}

		for (String includedName : foldersToInclude) {

			if (fileName.equalsIgnoreCase(includedName)) {

				File file = new File(srcFolder + "/" + fileName);

				// A plain file named html is skipped; only a directory passes.
				if (file.isDirectory()) {

					return true;

				}

			}

		}

		return false;

	}

	private static void addFileToZip(String path, String srcFile, ZipOutputStream zip) throws IOException {

		File folder = new File(srcFile);
		if (folder.isDirectory()) {

			addFolderToZip(path, srcFile, zip);

		} else {

			byte[] buf = new byte[BUFFERSIZE];

			File f = new File(srcFile);
			FileInputStream in = new FileInputStream(srcFile);
			try {

				ZipEntry ze;
				// A null path marks a top-level item, so the entry name has no folder prefix.
				if (path == null) {

					ze = new ZipEntry(folder.getName());
					ze.setTime(f.lastModified());
					zip.putNextEntry(ze);

				} else {

					ze = new ZipEntry(path + "/" + folder.getName());
					ze.setTime(f.lastModified());
					zip.putNextEntry(ze);

				}

				int len;
				// Copies in 1024-byte chunks until the end of the file.
				while ((len = in.read(buf)) > 0) {
					zip.write(buf, 0, len);

				}

			} finally {

				in.close();

			}

		}

	}

	/**
	 * Only files create entries, so an empty directory leaves nothing in the archive.
	 */
	private static void addFolderToZip(String path, String srcFolder, ZipOutputStream zip) throws IOException {

		File folder = new File(srcFolder);

		for (String fileName : folder.list()) {

			if (path == null) {

				addFileToZip(folder.getName(), srcFolder + "/" + fileName, zip);

			} else {

				addFileToZip(path + "/" + folder.getName(), srcFolder + "/" + fileName, zip);

			}

		}

	}
}
