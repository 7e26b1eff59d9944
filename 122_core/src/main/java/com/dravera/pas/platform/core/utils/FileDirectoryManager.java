package com.dravera.pas.platform.core.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.version.BuildVersionUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.mozilla.universalchardet.UniversalDetector;

public class FileDirectoryManager {

  private static final String WINDOWS_1252 = "WINDOWS-1252";
  private static Logger logger = null;
  /**
   * PAS_VERSION and PSS_VERSION are computed once when the class loads, so the data directory
   * paths below do not change for the rest of the run.
   */
  private static final String PAS_VERSION = getPASVersion();
  private static final String PSS_VERSION = getPSSVersion();
  private static final String SVN_DIRECTORY_NAME = ".svn";

  private static final String UTF_8 = "UTF-8";

  public static final String DEFAULT_PASCONNECT_EX_FOLDER_NAME = "PASconnectExchange";

  /**
   * Lazy and unsynchronized; concurrent first calls may each fetch a logger, which is harmless
   * because they return equivalent loggers.
   */
  public static Logger getLogger() {
    if (logger == null) {
      logger = PlatformCorePlugin.getLogger(FileDirectoryManager.class);
    }
    return logger;
  }

  /**
   * Create a directory with the specified name named dirName at location location
   * @param location
   * @param dirName
   * @return return a boolean indicating sucess/failure
   */
  public static boolean createDirectory(String location, String dirName) {
    try {
      // mkdirs returns false if the directory already exists, so an existing directory reports
      // failure here.
      boolean success = getFileHandle(location, dirName).mkdirs();
      if (success) {
        return true;
      }
      return false;
    } catch (Exception e) {
      ExceptionLogger.logException(e);
      getLogger().error("cannot create directory " + dirName + " at location  " + location, e);
      return false;
    }
  }

  public static void deepDirList(File dir, List<File> results) {
    Predicate<String> isIgnoredPredicate = new IsIgnoredFileForBuildCheckPredicate();
    FileFilter notIgnoredFilter = file -> !isIgnoredPredicate.test(file.getName());
    deepDirList(dir, results, notIgnoredFilter);
  }

  /** 
   * Returns the contents of dir in the 'results' list.  Only returns files matching the file filter.
   * 
   **/
  public static void deepDirList(File dir, List<File> results, FileFilter fileFilter)
      throws DeepDirListCancelledException {

    try {
      // listFiles returns null when dir is not a directory or cannot be read, which the null check
      // turns into an empty result.
      File[] files = dir.listFiles(fileFilter);
      if (files != null)
		for (File file : files) {
          // The filter is applied to directories too, so an ignored directory name prunes its
          // whole subtree.
          if (file.isDirectory())
            deepDirList(file, results, fileFilter);
          else
            results.add(file);
        }
    } catch (Exception ex) {
      // A DeepDirListCancelledException thrown by the filter stops the walk quietly; results keeps
      // whatever was collected before the cancel.
      if (!(ex instanceof DeepDirListCancelledException)) {
        ExceptionLogger.logException(ex);
        getLogger().error(ex);
      }
    }
  }

  public static class DeepDirListCancelledException extends RuntimeException {
    private static final long serialVersionUID = 1L;
  }

  public static boolean canReadWriteDirAndContents(File directory) {

    List<File> projectDirPlusContents = new ArrayList<File>();
    // The root itself must be readable and writable, not only its contents.
    projectDirPlusContents.add(directory); // add the directory too
    try {
      getContentsOfDirectory(directory, projectDirPlusContents);
      // check all the files and folders recursively under directory can read from and write to each
      // object
      for (File file : projectDirPlusContents) {
        if (!file.canRead()) {
          getLogger().debug("Cannot read " + file.getAbsolutePath());
          return false;
        }

        if (!file.canWrite()) {
          getLogger().debug("Cannot write " + file.getAbsolutePath());
          return false;
        }
      }
    } catch (SecurityException securityException) {
      ExceptionLogger.logException(securityException);
      // exception was raised while trying to access the files
      return false;
    }

    return true;
  }

  private static void getContentsOfDirectory(File dir, List<File> results)
      throws SecurityException {

    if (dir != null) {

      // An unreadable or non-directory input is reported as a SecurityException, which
      // canReadWriteDirAndContents turns into false.
      File[] files = dir.listFiles(new FilenameFilter() {
        @Override
        public boolean accept(File dir, String name) {
          // accept all files except .svn directory
          return !name.equals(SVN_DIRECTORY_NAME);
        }
      });

      if (files == null) {
        throw new SecurityException("cannot list contents of " + dir.getAbsolutePath());
      }

      // The PASconnectExchange folder and its contents are skipped, so a root
      // directory containing it can still be validated.

      for (File file : files) {
        if (file.isDirectory()) {
          // The match is case-insensitive, and the skipped folder itself is not added to results
          // either.
          if (!file.getName().equalsIgnoreCase(DEFAULT_PASCONNECT_EX_FOLDER_NAME)) {
            results.add(file);
            getContentsOfDirectory(file, results);
          }
        } else
          results.add(file);
      }
    }

  }

  /**
   * Checks whether a file with the specified name fileName exists at location location
   * @param location
   * @param fileName
   * @return a boolean to indicate whether the file exists
   */
  public static boolean createFile(String location, String fileName) {
    // Despite the name, this only tests existence and never creates anything.
    try {
      File file = getFileHandle(location, fileName);
      if ((file != null) && (file.exists())) {
        return true;
      }
      return false;
    } catch (Exception e) {
      ExceptionLogger.logException(e);
      getLogger().error("cannot create file " + fileName + " at location " + location, e);
      return false;
    }
  }

  /**
   * Renames a file or a directory specified by the oldName to the specified newName name at the
   * location location. <br>
   * Example If the location was "C:\Documents and Settings\New Folderer and it's name was "New
   * Folder", then you could use oldName "New Folder" and newName "Projects". The result will be
   * that from now on, any other method that wishes to refer to the file or directory originally
   * called "New Folder" will use the name Projetcs.
   * @param location
   * @param oldName
   * @param newName
   * @return a boolean to indicate sucess/failure
   */

  public static boolean renameFileOrDirectory(String location, String oldName, String newName) {
    try {
      File oldFile = new File(location, oldName);
      File newFile = new File(location, newName);

      // renameTo is platform-dependent and may fail silently, for example across file systems or
      // when the target exists; only the boolean reports it.
      boolean success = oldFile.renameTo(newFile);
      if (success) {
        return true;
      }
      return false;
    } catch (Exception e) {
      ExceptionLogger.logException(e);
      getLogger().error(
          "cannot rename file/directory " + oldName + "(new name is " + newName + ")"
              + " at location " + location, e);
      return false;
    }
  }

  /**
   * @return boolean to indicate weather file or directory exists
   */
  public static boolean fileOrDirectoryExists(String location, String fileOrDirectoryName) {
    try {
      File file = getFileHandle(location, fileOrDirectoryName);
      if (!file.exists()) {
        return false;
      }
      return true;
    } catch (Exception e) {
      ExceptionLogger.logException(e);
      getLogger().error(
          "cannot identify if  file/directory " + fileOrDirectoryName + " exists", e);
      return false;
    }
  }

  /**
   * @param location
   * @param directoryName
   * @return a list of files in the directory indicated by directoryName at location location
   */
  public static File[] getListOfFilesInDirectory(String location, String directoryName) {
    try {
      File directoryHandle = getFileHandle(location, directoryName);
      return directoryHandle.listFiles();
    } catch (Exception e) {
      ExceptionLogger.logException(e);
      getLogger().error(
          "cannot return contents of directory " + directoryName + " at location " + location, e);
      return null;
    }
  }

  /**
   * @param location
   * @param nameOfFileOrDirectory eg bob.txt
   * @return returns an handle to the file or directory at url
   * @throws Exception
   */
  public static File getFileHandle(String location, String nameOfFileOrDirectory) throws Exception {
    try {
      URI fileLocationURI = null;

      // An empty or null name yields a handle to location itself.
      if ((nameOfFileOrDirectory != null) && !(nameOfFileOrDirectory.equals(""))) {
        // location must already be a URL string such as a file: URL, because
        // getURIFormattedFileLocation parses it with new URL.
        fileLocationURI =
            getURIFormattedFileLocation(location + File.separator + nameOfFileOrDirectory);
      } else {
        fileLocationURI = getURIFormattedFileLocation(location);
      }

      // If the URI conversion failed it returns null, and new File(null URI) throws, which is
      // rethrown wrapped below.
      File fileOrDirHandle = new File(fileLocationURI);
      return fileOrDirHandle;
    } catch (Exception e) {
      ExceptionLogger.logException(e);
      getLogger().error(
          "cannot get file/directory handle for " + nameOfFileOrDirectory + " at " + location, e);
      throw new Exception(e);
    }
  }

  // TODO use Collections.sort() or a Comparator instead
  public static File[] getFilesSorted(File[] files) {
    File tempFile = null;
    int compare = 0;
    // Selection-style exchange sort, O(n^2), sorting the passed array in place by case-sensitive
    // name; the returned array is the same object.
    for (int i = 0; i < files.length - 1; i++) {
      for (int j = i + 1; j < files.length; j++) {
        compare = files[i].getName().compareTo(files[j].getName());
        if (compare > 0) {
          tempFile = files[i];
          files[i] = files[j];
          files[j] = tempFile;
        }
      }
    }
    return files;
  }

  /**
   * Make a deep copy of pathFrom to pathTo (Assuming pathTo doesn't exists)
   */
  public static boolean atomicDeepCopyDir(String pathFrom, String pathTo) {
    File srcDir = new File(pathFrom);

    // Requiring a missing destination is what lets the failure path delete pathTo wholesale
    // without touching older data.
    if (new File(pathTo).exists()) {
      getLogger().debug("cannot copy dir as destination :" + pathTo + " already exists");
      return false;
    }
    try {
      // Creates the destination root first so that files mirrored in the first pass of deepCopyDir
      // have a parent directory.
      copyFileOrDir(srcDir, getMirrorFile(srcDir, pathFrom, pathTo));
      deepCopyDir(srcDir, pathFrom, pathTo);
    } catch (IOException e) {
      ExceptionLogger.logException(e);
      getLogger().error(null, e); // failed to copy dir
      // Rolls back a partial copy so the operation is all-or-nothing from the caller's view.
      deepRemoveDir(pathTo);
      return false;
    }

    return true;
  }

  /**
   * Remove everything within and including directory path
   */
  public static void deepRemoveDir(String path) {
    if (path == null) {
      return;
    }
    File dir = new File(path);
    if (dir.exists()) {
      Deque<File> subDirs = new ArrayDeque<File>();
      // Subdirectories are pushed parent before child, so iterating the deque from the top removes
      // the deepest ones first; removeDir only deletes plain files and so needs each directory
      // empty of subdirectories before its own delete.
      getSubDirsToStack(dir, subDirs);
      for (File subDir : subDirs) {
        removeDir(subDir);
      }
      removeDir(dir);
    }
  }

  /**
   * Remove everything within but excluding directory path
   */
  public static void deepClearDir(String path) {
    File dir = new File(path);
    if (dir.exists()) {
      Deque<File> subDirs = new ArrayDeque<File>();
      getSubDirsToStack(dir, subDirs);
      for (File subDir : subDirs) {
        removeDir(subDir);
      }
    }
  }

  private static void removeDir(File dir) {
    // listFiles returns null if dir vanished or is unreadable, which makes this loop throw
    // NullPointerException.
    for (File file : dir.listFiles()) {
      if (file.isFile()) {
        final boolean success = file.delete();
        if (!success) {
          getLogger().debug("FileDirectoryManager.java  removeDir failed to delete " + file);
        }
      }
    }
    // The result is ignored; a directory that still holds an undeletable file stays in place.
    dir.delete();
  }

  private static void getSubDirsToStack(File dir, Deque<File> subDirs) {
    for (File file : dir.listFiles()) {
      if (file.isDirectory()) {
        subDirs.push(file);
        getSubDirsToStack(file, subDirs);
      }
    }
  }

  private static void deepCopyDir(File srcDir, String srcBase, String destBase) throws IOException {
    File[] contents = srcDir.listFiles();
    File destFile;
    // Files are copied before subdirectories are descended into; each subdirectory is created
    // before its own recursion.
    for (File file : contents) {
      if (file.isFile()) {
        destFile = getMirrorFile(file, srcBase, destBase);
        copyFileOrDir(file, destFile);
      }
    }

    for (File file : contents) {
      if (file.isDirectory()) {
        destFile = getMirrorFile(file, srcBase, destBase);
        copyFileOrDir(file, destFile);

        deepCopyDir(file, srcBase, destBase);
      }
    }
  }

  private static File getMirrorFile(File srcFile, String srcBase, String destBase) {
    String srcName = srcFile.getAbsolutePath();
    // Plain substring replace of every occurrence: with srcBase "C:\a" and destBase "C:\b",
    // "C:\a\x\C:\a" would also change its inner match. srcBase is compared in its absolute path
    // form.
    String destName = srcName.replace(new File(srcBase).getAbsolutePath(), destBase);
    return new File(destName);
  }

  public static void copyFileOrDir(File srcFile, File destFile) throws IOException {
    if (srcFile.isDirectory()) {
      if (!destFile.exists()) {
        getLogger().debug("Creating: " + destFile);
        destFile.mkdir();
      }
    } else {
      getLogger().debug("Copying from: " + srcFile);
      getLogger().debug("To:           " + destFile);
      // Creating first is redundant with FileOutputStream, which truncates or creates anyway.
      destFile.createNewFile();

      // If opening the output stream throws, the input channel opened here is never closed.
      FileChannel in = (new FileInputStream(srcFile)).getChannel();
      FileChannel out = (new FileOutputStream(destFile)).getChannel();

      try {
        // A single transferTo call may move fewer than size bytes; the return value is not
        // checked.
        in.transferTo(0, in.size(), out);
      } finally {
        in.close();
        out.close();
      }
    }
  }

  /**
   * Check if the hierarchy contains a specific file beginning from path and going up
   */
  public static boolean hierarchyContains(String path, final String filename) {
    final File dir = new File(path);
    if (!dir.exists()) {
      return false;
    }

    final String[] list = dir.list(new FilenameFilter() {
      @Override
      public boolean accept(File dir, String name) {
        if (name.equals(filename)) {
          return true;
        }
        return false;
      }
    });

    if (list != null && list.length > 0) {
      return true;
    }

    // Recursion ends at the filesystem root, where getParent returns null.
    final String parent = dir.getParent();
    if (parent != null) {
      return hierarchyContains(parent, filename);
    }

    return false;
  }

  /**
   * 
   * Creates a URI formatted string representing the fileLocation provided in the arguments.
   * 
   * @param fileLocation
   * @return a URI formatted string representing the fileLocation provided in the arguments.
   */
  public static String getURIFormattedStringFileLocation(String fileLocation) {
    try {

      // Only spaces are escaped; other characters that are illegal in a URI, such as '#' or '%',
      // make toURI throw and the method return null.
      fileLocation = fileLocation.replaceAll(" ", "%20");
      URL urlToFileOrDirectory = new URL(fileLocation);
      return urlToFileOrDirectory.toURI().toString();
    } catch (Exception e) {
      ExceptionLogger.logException(e);
      getLogger().error(
          "cannot create uir formatted string using file location: " + fileLocation, e);
      return null;
    }
  }

  /**
   * Construct a URI representation of the file location.
   * 
   * @param fileLocation
   * @return a URI representing the file location.
   */
  public static URI getURIFormattedFileLocation(String fileLocation) {
    try {

      fileLocation = fileLocation.replaceAll(" ", "%20");
      URL urlToFileOrDirectory = new URL(fileLocation);
      return urlToFileOrDirectory.toURI();
    } catch (Exception e) {
      ExceptionLogger.logException(e);
      getLogger().error("cannot create URI representing file location: " + fileLocation, e);
      return null;
    }
  }

  public static String readInputStreamAndConvertToString(InputStream inputStream, IFile file)
      throws IOException {
    ByteArrayOutputStream byteOut = null;
    try {
      byte[] buffer = new byte[2048];
      byteOut = new ByteArrayOutputStream();
      int bytesRead;
      // The whole stream is buffered in memory before decoding, since charset detection needs all
      // the bytes.
      bytesRead = inputStream.read(buffer);
      while (bytesRead >= 0) {
        byteOut.write(buffer, 0, bytesRead);
        bytesRead = inputStream.read(buffer);
      }

      String fileSet = null;
      try {
        // getCharset(false) gives only an explicitly set charset, with no inheritance from the
        // container; only when none is set is the content sniffed.
        fileSet = file.getCharset(false);

        // If the file's charset is null, use the encoding detection of Universal Charset Detector
        if (fileSet == null) {
          return decode(byteOut, file.getRawLocation().toOSString());
        }
      } catch (CoreException e) {
        ExceptionLogger.logException(e);
        getLogger().error("CoreException", e);
      } catch (Exception e) {
        ExceptionLogger.logException(e);
        getLogger().error("Exception", e);
      }

      // Reached when a charset is set, or when detection failed; the configured charset is used
      // when set, otherwise UTF-8 is applied.
      final String charSet = fileSet != null ? fileSet : UTF_8;
      return new String(byteOut.toByteArray(), charSet);
    } catch (IOException e) {
      ExceptionLogger.logException(e);
      getLogger().error("IOException", e);
      throw new IOException(e);

    } finally {
      // This method closes the caller's stream in every case.
      if (inputStream != null)
        inputStream.close();

      if (byteOut != null)
        byteOut.close();
    }
  }

  /**
   * Parses the input stream and returns the content as a UTF-8 encoded string.
   * 
   * @param inputStream
   * @return the content as a UTF-8 encoded string.
   */
  public static String parseUTF8InputStream(InputStream inputStream) throws IOException {
    ByteArrayOutputStream byteOut = null;
    try {
      byte[] buffer = new byte[2048];
      byteOut = new ByteArrayOutputStream();
      int bytesRead;
      bytesRead = inputStream.read(buffer);
      while (bytesRead >= 0) {
        byteOut.write(buffer, 0, bytesRead);
        bytesRead = inputStream.read(buffer);
      }

      final String charSet = UTF_8;
      return new String(byteOut.toByteArray(), charSet);
    } catch (IOException e) {
      ExceptionLogger.logException(e);
      throw new IOException(e);

    } finally {
      if (inputStream != null)
        inputStream.close();

      if (byteOut != null)
        byteOut.close();
    }
  }

  /**
   * Gets the text encoding for the data in a byte array. This uses the Universal Character Set
   * Detector library.
   * 
   * @param bytes
   *          - the bytes to detect
   * @return the text encoding if it can be determined. If there is no match, the Cp1252 charset is
   *         returned
   */
  public static String getEncoding(byte[] bytes) {

    String encoding = null;

    UniversalDetector dector = new UniversalDetector(null);
    dector.handleData(bytes, 0, bytes.length);
    dector.dataEnd();
    encoding = dector.getDetectedCharset();
    // reset lets the detector be reused; it is discarded here, so this has no effect on the
    // result.
    dector.reset();

    if (encoding == null) {
      encoding = WINDOWS_1252;
    }

    return encoding;
  }

  /**
   * 
   * Use the library to detect the byte encoding of the data and convert it to the detected charset.
   * 
   * @param bytes
   *          - the bytes to detect
   * @param filePath
   *          - the path to the file, for logging error messages
   * @return the converted string
   */
  private static String decode(ByteArrayOutputStream bytes, String filePath) {

    String encoding = null;

    try {
      encoding = getEncoding(bytes.toByteArray());
      // An unsupported detected name leads to null from decode, and
      // readInputStreamAndConvertToString then returns that null.
      return new String(bytes.toByteArray(), encoding);
    } catch (UnsupportedEncodingException e) {
      ExceptionLogger.logException(
          new Exception(String.format("Exception for charset '%s' for file %s", encoding, filePath),
              e));
      getLogger().error("IOException", e);
    } catch (Exception e) {
      ExceptionLogger.logException(
          new Exception(String.format("Exception for charset '%s' for file %s", encoding, filePath),
              e));
      getLogger().error("Exception", e);
    }

    return null;
  }

  public static String getUserDataDirectory() {
    // If ALLUSERSPROFILE is unset the path starts with the literal text "null".
    return System.getenv("ALLUSERSPROFILE") + File.separator + "Pilz" + File.separator
        + "PAS4000 " + PAS_VERSION + File.separator;
  }

  public static String getPSSDataDirectory() {
    return System.getenv("ALLUSERSPROFILE") + File.separator + "Pilz" + File.separator + "PSS4000 "
        + PSS_VERSION + File.separator;
  }

  public static String getPilzDataDirectory() {
    return System.getenv("ALLUSERSPROFILE") + File.separator + "Pilz" + File.separator;
  }

  private static String formatVerisonNumber(String versionNumber) {
    if (versionNumber != null) {
      // Removes every 'v', 'a' and 'b' anywhere in the string, not only as a prefix, for example
      // "v1.2b" becomes "1.2". A null version becomes "x.x".
      versionNumber = versionNumber.replaceAll("v", "");
      versionNumber = versionNumber.replaceAll("a", "");
      versionNumber = versionNumber.replaceAll("b", "");
    } else {
      versionNumber = "x.x";
    }
    return versionNumber;
  }

  private static String getPASVersion() {
    String pasVersion = BuildVersionUtil.getVersionNumber();
    return formatVerisonNumber(pasVersion);
  }

  private static String getPSSVersion() {
    String pasVersion = BuildVersionUtil.getPSSVersionNumber();
    return formatVerisonNumber(pasVersion);
  }

  /**
   * Creates the folder for the PAS version at "Documents and Settings\All
   * Users\Application Data\Pilz\PAS4000 V.V"
   */
  public static void createUserAppDataFolder() {
    final File appDataFolder = new File(getUserDataDirectory());
    if (!appDataFolder.exists()) {
      appDataFolder.mkdirs();
    }
  }

  /**
   * Creates the folder for the PSS version at "ProgramData\Pilz\PSS4000 V.V"
   */
  public static void createPSSAppDataFolder() {
    final File appDataFolder = new File(getPSSDataDirectory());
    if (!appDataFolder.exists()) {
      appDataFolder.mkdirs();
    }
  }
}
