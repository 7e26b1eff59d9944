/*
 * Each public method checks that the directory exists and collects its files through
 * FileDirectoryManager.deepDirList. It hands the files to computeCRC, which sorts them by relative
 * path and feeds one CRC32 with each file's bytes, optionally preceded by the file's path. The
 * variants differ only in the file filter and in whether paths count. The source CRC uses
 * deepDirList's own filter and includes paths, the old source CRC takes every file without paths,
 * and the bin CRC takes every file with paths. The result is the CRC in lower-case hex.
 */
package com.dravera.pas.platform.core.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.zip.CRC32;

/**
 * CRCs over whole directory trees, used to tell whether the sources or the build output of a
 * project changed since the last build. Files are taken in the order of their paths relative to
 * the directory, so the result does not depend on the order the file system lists them in.
 */
public class CrcCheckSumCalculator {

	private static final int BUFFER_SIZE = 8192;

	private CrcCheckSumCalculator() {
	}

	/**
	 * The CRC of the project sources below sourceDir. Files that do not take part in the build
	 * check (see IsIgnoredFileForBuildCheckPredicate) are left out, and each file's relative path
	 * counts as well as its contents, so renaming or moving a source changes the CRC.
	 */
	public static String computeCRCOfProjectSourceFiles(String sourceDir) throws IOException {
		// A missing directory throws FileNotFoundException instead of giving the CRC of an empty
		// file list.
		File dir = existingDirectory(new File(sourceDir));
		List<File> files = new ArrayList<File>();
		FileDirectoryManager.deepDirList(dir, files);
		return computeCRC(dir, files, true);
	}

	/**
	 * The CRC as projects stored it before files were left out of the build check: the contents
	 * of every file below sourceDir, without the paths.
	 */
	public static String computeCRCOfProjectSourceFilesOld(String sourceDir) throws IOException {
		File dir = existingDirectory(new File(sourceDir));
		List<File> files = new ArrayList<File>();
		FileDirectoryManager.deepDirList(dir, files, file -> true);
		return computeCRC(dir, files, false);
	}

	/**
	 * The CRC of everything the build wrote below binDir, paths included.
	 */
	public static String computeCRCOfBinDirectoryContents(File binDir) throws IOException {
		File dir = existingDirectory(binDir);
		List<File> files = new ArrayList<File>();
		FileDirectoryManager.deepDirList(dir, files, file -> true);
		return computeCRC(dir, files, true);
	}

	private static File existingDirectory(File dir) throws FileNotFoundException {
		if (!dir.isDirectory()) {
			throw new FileNotFoundException("Directory does not exist: " + dir.getAbsolutePath()); //$NON-NLS-1$
		}
		return dir;
	}

	private static String computeCRC(File baseDir, List<File> files, boolean includePaths) throws IOException {
		final String basePath = baseDir.getAbsolutePath();
		List<File> sorted = new ArrayList<File>(files);
		// Sorting by the "/" form of the relative path gives the same order on every system; for
		// example "/a/b.txt" sorts before "/b.txt".
		Collections.sort(sorted, Comparator.comparing((File file) -> relativePath(basePath, file)));

		CRC32 crc = new CRC32();
		byte[] buffer = new byte[BUFFER_SIZE];
		for (File file : sorted) {
			if (includePaths) {
				// The path bytes go in directly before the contents, with nothing between them.
				// The path starts with "/" whenever the base path was cut off.
				crc.update(relativePath(basePath, file).getBytes(StandardCharsets.UTF_8));
			}
			// Each file is opened and closed in turn. A file that cannot be read ends the whole
			// computation with its IOException.
			try (InputStream in = new FileInputStream(file)) {
				int read;
				while ((read = in.read(buffer)) != -1) {
					crc.update(buffer, 0, read);
				}
			}
		}
		// Leading zeros are dropped, so a CRC value of 0x0000ABCD gives "abcd".
		return Long.toHexString(crc.getValue());
	}

	/**
	 * The path below the base directory with "/" as separator, so the CRC is the same on every
	 * operating system.
	 */
	private static String relativePath(String basePath, File file) {
		String path = file.getAbsolutePath();
		// A plain string prefix test: a file whose path does not start with the base path keeps
		// its full absolute path.
		if (path.startsWith(basePath)) {
			path = path.substring(basePath.length());
		}
		return path.replace(File.separatorChar, '/');
	}
}
