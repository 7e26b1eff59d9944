package com.dravera.pas.motion.safetycard.stober.logic.util;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.NetworkModelWorker;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.logic.util.FileDirectoryUtilities;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.safetycard.stober.logic.ProgramArguments;
import com.dravera.pas.motion.safetycard.stober.logic.ini.WriteToPASmotion;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.eclipse.core.commands.ExecutionException;

public class StoberUtils {

    /**
     * Creates a project name for the eclipse project to which the stober
     * project will be added, simplified to a single word: the project name
     * from the ini file with invalid characters replaced by '_', plus the
     * path location of the ini file prefixed with '_'.
     *
     * @param writeToPASmotion
     *            the ini file to take the project name and path from
     * @return the created project name
     */
    public static String createEclipseStoberProjectName(
            WriteToPASmotion writeToPASmotion) {
        try {
            String projectNameFromIniFile = writeToPASmotion.getProjectName();
            // Characters invalid in file names (<>:?*"|\/ and whitespace) become '_', e.g. "My
            // Proj" gives "My_Proj".
            projectNameFromIniFile = projectNameFromIniFile.replaceAll(
                    "[\\<\\>\\:\\?\\*\\\"\\|\\\\\\/\\s]", "_");
            String uuidWrite2PasMotionINIPathString = getPathAsSingleWordString(
                    writeToPASmotion.getFile());
            String projectName = projectNameFromIniFile
                    + uuidWrite2PasMotionINIPathString;
            String tmpProjectName = projectName;
            Path wsPath = StoberUtils.getWorkspacePath();
            Path projPath;
            // look for a free name by appending an increasing number
            // to the projectName
            int suffix = 0;
            // Tries projectName, then projectName_1, projectName_2 and so on until no such folder
            // exists in the workspace.
            do {
                if (suffix > 0) {
                    tmpProjectName = projectName + "_" + suffix;
                }
                projPath = wsPath.resolve(tmpProjectName);
                if (++suffix == Integer.MAX_VALUE) {
                    throw new RuntimeException(
                            "Failed to create project name.");
                }
            } while (projPath.toFile().exists()); //create a new name if a project with that name already exists
            // The unsuffixed projectName is returned, not the free tmpProjectName found by the
            // loop.
            return projectName;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static Path getWorkspacePath() {
        // osgi.instance.area is a file URL; spaces are escaped as %20 so the URI parses, e.g.
        // "file:/C:/my ws/" becomes "file:/C:/my%20ws/".
        String dir = System.getProperty("osgi.instance.area");
        dir = dir.replaceAll(" ", "%20");
        URI uri = null;
        try {
            uri = new URI(dir);
        } catch (URISyntaxException e) {
            MotionLogger.logError(e);
            throw new RuntimeException(e);
        }
        final Path path = Paths.get(uri);
        return path;
    }

    public static String getProcessID(ProgramArguments progArgs) {
        return getProcessID(progArgs.getWriteToPASmotion());
    }

    public static String getProcessID(WriteToPASmotion writeToPASmotion) {
        String pid = writeToPASmotion.getStoberProcessID();
        return pid;
    }

    /**
     * Turns an absolute path into one word by replacing its separators and colons with '_', e.g.
     * C:\a\b.ini becomes "_C__a_b.ini" and /a/b.ini "__a_b.ini".
     */
    public static String getPathAsSingleWordString(
            File write2PasMotionPathFile) {
        String uuidWrite2PasMotionINIPathString = "_"
                + write2PasMotionPathFile.getAbsolutePath().replaceAll("[\\\\/]",
                        "_");
        uuidWrite2PasMotionINIPathString = uuidWrite2PasMotionINIPathString
                .replaceAll(":", "_");
        return uuidWrite2PasMotionINIPathString;
    }

    /**
     * Case-insensitive; any value other than online or offline throws IllegalArgumentException,
     * and null throws NullPointerException.
     */
    public static boolean convertDriveStatusToBoolean(String driveStatus) {
        boolean connected = false;
        if (driveStatus.equalsIgnoreCase("online")) {
            connected = true;
        } else if (driveStatus.equalsIgnoreCase("offline")) {
            connected = false;
        } else {
            throw new IllegalArgumentException(
                    driveStatus + " not a valid value");
        }
        return connected;
    }

    public static void deleteMotionDevice(MotionDevice motionDevice) {

        // A null device is ignored; otherwise it is removed from the model before its device file
        // is deleted.
        if (motionDevice != null) {
            NetworkModelWorker worker = new NetworkModelWorker();

            try {
                worker.deleteMotionDeviceFromModel(motionDevice);
                MotionProject project = MotionProjectManager
                        .getMotionProject(motionDevice);
                FileDirectoryUtilities.deleteDeviceFile(project, motionDevice);
            } catch (ExecutionException e) {
                MotionLogger.logError(e);
                throw new RuntimeException(e);
            }
        }
    }
}
