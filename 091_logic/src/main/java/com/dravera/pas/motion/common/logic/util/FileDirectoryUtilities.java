package com.dravera.pas.motion.common.logic.util;

import com.google.common.io.Files;
import com.dravera.pas.motion.common.logic.about.BuildVersion;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Platform;

/**
 * A utility for locating file paths on the local machine.
 * 
 */
public class FileDirectoryUtilities {

    /**
     * Return whether the specified folder exists
     * 
     * @param pathToFolder
     *            the path to folder
     * @return whether the specified folder exists
     */
    public static boolean doesFolderExist(String pathToFolder) {
        if (pathToFolder != null) {
            File folder = new File(pathToFolder);

            // A path ending with a space and a backslash is treated as not existing even if File
            // resolves it.
            if (folder.exists() && !pathToFolder.endsWith(" \\")) {
                return true;
            }
        }

        return false;
    }

    /**
     * A null path throws a NullPointerException; a path that does not exist counts as valid
     * because only an existing file is rejected.
     */
    public static boolean isFolderValidFolder(String pathToFolder) {
        File folder = new File(pathToFolder);

        if (folder.isFile()) {
            return false;
        }

        return true;

    }

    /**
     * Returns true if path to given folder exists and that folder is empty, false otherwise
     * 
     * @param pathToFolder
     *            the path to folder
     * @return whether specified folder exists and is empty
     */
    public static boolean isFolderEmpty(String pathToFolder) {
        if (pathToFolder != null) {
            File folder = new File(pathToFolder);

            if (folder.exists() && !pathToFolder.endsWith(" \\")) {

                // listFiles returns null for a path that is a file, so an existing file path
                // throws a NullPointerException here.
                if (folder.listFiles().length == 0) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The version label of the build.
     */
    private static final String versionLabel = getBuildVersionLabel();

    /** The Constant MOTIONDEVICE_FOLDERNAME holds the folder name used to store the Project files for a device. */
    public static final String MOTIONDEVICE_FOLDERNAME = "devices";

    /** The Constant MOTIONDEVICE_FILE_EXTENSION is the file extension used for a file holding data for a device. */
    public static final String MOTIONDEVICE_FILE_EXTENSION = ".device";

    /**
     * Gets the common app data directory.
     * 
     * @return the common app data directory
     */
    public static String getWindowsCommonAppDataDirectory() {
        // ALLUSERSPROFILE must be set; Paths.get throws on a null first element. The folder name
        // includes the build version label.
        String home = Paths.get(System.getenv("ALLUSERSPROFILE"), getProductFolderName(true)).toString();
        return home;
    }

    /**
     * Return the product folder name, optionally including the version of the product.
     * 
     * @param includeVersionNumber
     *            Should the version number be included?
     * 
     * @return the product folder name
     */
    private static String getProductFolderName(boolean includeVersionNumber) {
        String dir = File.separator + "Pilz" + File.separator + "PASmotionSafetyConfigurator";

        if (includeVersionNumber) {
            // For example, a label of "2.1" gives a folder named PASmotionSafetyConfigurator_2.1.
            dir = dir + "_" + versionLabel;
        }

        dir += File.separator;

        return dir;
    }

    /**
     * Gets the app data directory, optionally including the version number.
     * 
     * @param includeVersionNumber
     *            should it include the version numnber of the product
     * @return the app data directory
     */
    public static String getWindowsAppDataDirectory(boolean includeVersionNumber) {
        String userHome = Paths.get(System.getenv("APPDATA"), getProductFolderName(includeVersionNumber)).toString();
        return userHome;
    }

    /**
     * Gets the version number label of the build.
     * 
     * @return the version label
     */
    private static String getBuildVersionLabel() {
        String ret = "";
        ret = BuildVersion.getVersionDetail("version.label");

        return ret;
    }

    /**
     * Gets the {@code user.home} property for the Operating System this application is running on.
     * 
     * @return the user directory, with trailing {File.separator}
     */
    public static String getUserDirectory() {
        return withTrailingSeparator(System.getProperty("user.home"));
    }

    /**
     * Adds a trailing {File.separator} if required
     * 
     * @param input
     *            Some input
     * @return {@code input} which is guaranteed to end with {@code File.separator}
     */
    private static String withTrailingSeparator(String input) {
        String result = input;

        // Add trailing separator to allow us to copy this to path
        if (!result.endsWith(File.separator)) {
            result = result + File.separator;
        }

        return result;
    }

    /**
     * Deletes a file from the specified location on the filesystem.
     * 
     * @param fileToDelete
     *            the file to delete
     */
    public static void deleteFile(File fileToDelete) {
        if (fileToDelete.isDirectory()) {

            // An empty directory is removed directly; otherwise its children are deleted first,
            // because File.delete fails on a non-empty directory.
            if (fileToDelete.list().length == 0) {

                fileToDelete.delete();
            } else {

                // list all the directory contents
                String files[] = fileToDelete.list();

                for (String temp : files) {
                    // construct the file structure
                    File fileDelete = new File(fileToDelete, temp);

                    // recursive delete
                    deleteFile(fileDelete);
                }

                // check the directory again, if empty then delete it
                if (fileToDelete.list().length == 0) {
                    fileToDelete.delete();
                }

            }

        } else {
            // if file, then delete it
            fileToDelete.delete();
        }
    }

    /**
     * Deletes the resource file of the given device in the given project.
     * 
     * @param baseProject
     *            the base project
     * @param motionDevice
     *            the motion device
     * @throws ExecutionException
     *             the execution exception
     */
    public static void deleteDeviceFile(MotionProject baseProject, MotionDevice motionDevice) throws ExecutionException {

        final String deviceFileName = ProjectUtils.createDeviceProjectResourceFileName(baseProject, motionDevice, false);
        final File deviceFile = new File(deviceFileName);

        // The boolean result of delete is ignored, so a missing or locked file fails silently.
        deviceFile.delete();
    }

    /**
     * Gets the Install path of the app (Eclipse in our case) used to run this plugin code.
     * 
     * @return the install path
     */
    public static String getInstallPath() {

        // The URL file part is returned as is, so escaped characters such as %20 are not decoded.
        String result = Platform.getInstallLocation().getURL().getFile();

        return result;
    }

    /**
     * Opens a file in the system applicaiton
     * 
     * @param fileAbsoluteNme
     *            the path of the file to open
     * @throws IOException
     *             if the desktop or its open action is not supported, or the file cannot be opened
     */
    public static void openFileWithSystemViewer(String fileAbsoluteNme) throws IOException {

        MotionLogger.logInfo("Attempting to open file: " + fileAbsoluteNme, "com.dravera.pas.motion.common.logic");

        if (Desktop.isDesktopSupported()) {
            Desktop desktop = Desktop.getDesktop();

            if (desktop.isSupported(Desktop.Action.OPEN)) {
                desktop.open(new File(fileAbsoluteNme));
            } else {

                throw new IOException("Failed to open file " + fileAbsoluteNme +
                        ". Open Action is not supported. See " + FileDirectoryUtilities.class.getSimpleName());
            }
        } else {

            throw new IOException("Failed to open file " + fileAbsoluteNme + ". Desktop is not supported. See " +
                    FileDirectoryUtilities.class.getSimpleName());
        }

    }

    /**
     * Copies a file from one location to another
     * 
     * @param sourcefile
     *            the file to copy
     * @param destinationFile
     *            the file to copy to
     * @throws IOException
     *             if the copy fails
     */
    public static void copyFile(File sourcefile, File destinationFile) throws IOException {

        // An existing destination file is overwritten.
        Files.copy(sourcefile, destinationFile);

        MotionLogger.logInfo("Copied " + sourcefile.getName() + " to " + destinationFile.getAbsolutePath(), "com.dravera.pas.motion.common.logic");
    }
}
