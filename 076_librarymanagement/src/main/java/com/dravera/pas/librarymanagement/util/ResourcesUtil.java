package com.dravera.pas.librarymanagement.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Helper methods for creating, zipping and checking library resource files.
 */
public class ResourcesUtil {

    static final Logger _LOGGER = PlatformCorePlugin.getLogger(ResourcesUtil.class);

    /**
     * Create a unique folder in a given path. If the directory already exists, a
     * random name is given to it.
     * 
     * @param container
     *            the root path for the new directory.
     * @param preferredName
     *            the preferred name of the directory
     * @return the path
     */
    public static IPath createUniqueFolder(IPath container, String preferredName) {
        // The preferred name is tried first; only when it is already taken is a random UUID-based
        // name used instead.
        IPath path = container.append(preferredName);
        File file = new File(path.toOSString());
        if (file.exists()) {
            // Drops the taken preferred name so the random name lands in the same container.
            path = path.removeLastSegments(1);
            path = path.append(randomResourceName());
            file = new File(path.toOSString());
        }
        // The result of mkdirs is not checked, so the returned path may not exist if creation
        // fails.
        file.mkdirs();
        return path;
    }

    /**
     * Creates a random name, used for resources.
     * 
     * @return the string
     */
    public static String randomResourceName() {
        return EcoreUtil.generateUUID();
    }

    /**
     * Zip files using their paths relative to the root directory. The source
     * files are deleted afterwards, whether zipping succeeded or not.
     * 
     * @param filesToZip
     *            list of all files to zip.
     * @param rootDir
     *            the root directory the zip entry paths are relative to
     * @param zipFileName
     *            the name of zip file
     * @return true, if successful
     */
    public static boolean zipFiles(Collection<String> filesToZip, String rootDir, String zipFileName) {
        try {
            byte[] buffer = new byte[1024];

            // Closing the stream in try-with-resources writes the zip's central directory; an
            // exception from that close is also caught and turns the result into false.
            try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFileName))) {
                out.setLevel(Deflater.DEFAULT_COMPRESSION);
                zipFileList(filesToZip, rootDir, out, buffer);
            } catch (Exception e) {
                ExceptionLogger.logException(e);
                return false;
            }
            return true;
        } finally {
            // Runs on every exit path, including the early false return, so source files are
            // removed even when the zip is incomplete.
            filesToZip.forEach((f) -> FileUtils.deleteQuietly(new File(f)));
        }
    }

    /**
     * Zip the file content into zip output stream.
     *
     * @param filesToZip
     *            list of all files to zip.
     * @param rootDir
     *            the root directory the zip entry paths are relative to
     * @param out
     *            out ZipOutputStream
     * @param buffer
     *            buffer for reading file content
     * @throws IOException
     *             if a file cannot be read or written
     */
    private static void zipFileList(Collection<String> filesToZip, String rootDir, ZipOutputStream out, byte[] buffer)
            throws IOException {
        int len;
        Path rootPath = new Path(rootDir);
        for (String file : filesToZip) {
            FileInputStream in = new FileInputStream(file);
            // Entry names are relative to rootDir, so the zip keeps the folder layout below it; a
            // file outside rootDir gets a path with leading ".." segments.
            String zipPath = new Path(file).makeRelativeTo(rootPath).toString();
            out.putNextEntry(new ZipEntry(zipPath));

            // A read returns -1 at end of file; zero never occurs with a non-empty buffer, so the
            // loop copies the whole file.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }

            out.closeEntry();
            // The input stream is closed only after a successful copy; if writing throws, it stays
            // open.
            in.close();
        }

    }

    /**
     * Check integrity, between the directory copy and directory target. Throws
     * exception, if not match
     * 
     * @param elementPath
     *            the element path
     * @param copiedPath
     *            the copied path
     * @throws Exception
     *             if a file is missing or its content differs
     */
    public static void checkIntegrity(IPath elementPath, IPath copiedPath) throws Exception {
        String elementOsString = elementPath.toOSString();
        String copiedOsString = copiedPath.toOSString();

        _LOGGER.debug("Checking the integrity of " + copiedOsString);

        List<String> elementFiles = listAllFiles(elementPath.toFile());
        List<String> copiedFiles = listAllFiles(copiedPath.toFile());
        String copiedFile = "";

        // Only files present in the source are checked, so extra files in the copy do not fail the
        // check.
        for (String elementFile : elementFiles) {
            // Maps each source path onto the copied tree by textual substitution of the root
            // prefix; every occurrence of the prefix in the path is replaced, not only the leading
            // one.
            copiedFile = elementFile.replace(elementOsString, copiedOsString);

            _LOGGER.trace("Checking file " + copiedFile);

            // List lookup is linear, so the check is quadratic in the number of files.
            if (!copiedFiles.contains(copiedFile)) {
                throw new Exception("Missing file " + copiedFile);
            }
            File myFile = new File(copiedFile);
            File copyFile = new File(elementFile);
            boolean boContentEquals = FileUtils.contentEquals(myFile, copyFile);

            if (!boContentEquals) {
                throw new Exception("Discrepancy in content of library element file: " + copiedFile);
            }
        }
        _LOGGER.debug("Integrity check finished successfully");
    }

    /**
     * List all files from top directory.
     * 
     * @param file
     *            File.
     * @return the list
     */
    public static List<String> listAllFiles(File file) {
        // A missing path or a plain file yields an empty list, so checking a nonexistent source
        // passes trivially.
        if (file.isDirectory()) {
            // A null extension filter plus recursion lists every file in all subdirectories,
            // without the directories themselves.
            return FileUtils.listFiles(file, null, true).stream().map((f) -> f.getPath()).collect(Collectors.toList());
        }
        return new ArrayList<>();
    }
}
