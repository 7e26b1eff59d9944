package com.dravera.pas.motion.common.logic.util;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.model.CommMode;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.MotionDeviceModule;
import com.dravera.pas.motion.common.model.PMC;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;

/**
 * Static lookups over MotionProject models and checks of project names against the workspace and
 * the file system.
 */
public class ProjectInspectorUtils {

    public static final String NON_CRC_PATH = "\\NonCRC\\";

    public final static int MAXIMUM_CHARACTERS_ALLOWED = 55;
    public final static String MOTION_PROJECT_EXTENSION = ".motion";
    public final static String ECLIPSE_DOT_PROJECT = ".project";

    public static final String MOTION_DEVICES = "devices";

    /**
     * Verifies that the models of 2 {@link MotionProject}s have the same ID.
     *
     * @param motionProject1
     * @param motionProject2
     * @return <code>true</code> if 2 {@link MotionProject} have the same ID.
     */
    public static boolean projectsHaveSameID(MotionProject motionProject1,
            MotionProject motionProject2) {
        boolean isSameProject = false;

        // make a check on motion projects are not NULL
        if ((motionProject1 != null)
                && (motionProject2 != null)) {
            // make a check on models are not NULL
            if ((motionProject1.getModel() != null)
                    && (motionProject2.getModel() != null)) {
                // make a check on project ids are the same
                if (motionProject1.getModel().getId() == motionProject2.getModel().getId()) {
                    isSameProject = true;
                }
            }
        }
        return isSameProject;
    }

    /**
     * Gets a list of all {@link MotionDevice}s from a {@link MotionProject}'s model.
     *
     * @param mproject
     * @return
     */
    public static List<MotionDevice> getAllMotionDevicesFromProject(MotionProject mproject) {
        List<MotionDevice> allDevices = new ArrayList<MotionDevice>();
        if (mproject != null) {
            // The model's own device list is returned, not a copy, so changes made through it
            // affect the model.
            allDevices = mproject.getModel().getMotionDevices();
        }
        return allDevices;
    }

    /**
     * Gets the {@link MotionDevice} associated to a given serial number.
     *
     * @param mproject
     * @param serial
     * @return
     */
    public static MotionDevice getMotionDevice(MotionProject mproject, String serial) {
        MotionDevice aMotionDevice = null;
        List<MotionDevice> motionDevices = getAllMotionDevicesFromProject(mproject);
        for (MotionDevice device : motionDevices) {
            // The call is made on the device's serial number, so a null serial argument never
            // matches, and the first match in list order wins.
            if (MotionDeviceTypeHelper.getSerialNumber(device).equals(serial)) {
                aMotionDevice = device;
                break;
            }
        }
        return aMotionDevice;
    }

    /**
     * Checks if the given device exists in the project model through the Equals operation.
     *
     * @param device The MotionDevice being checked.
     * @param mproject The MotionProject being searched.
     * @return
     */
    public static boolean doesDeviceExistInProject(MotionDevice device, MotionProject mproject) {
        boolean result = false;

        List<MotionDevice> allDevicesInProject = getAllMotionDevicesFromProject(mproject);
        for (MotionDevice aMotionDevice : allDevicesInProject) {
            boolean sameMotion = aMotionDevice.equals(device);
            if (sameMotion) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Checks if a device exists in the model of the given project by ID.
     *
     * @param device
     * @param mproject
     * @return true if a device with matching ID is found.
     */
    public static boolean doesDeviceExistInProjectById(MotionDevice device,
            MotionProject mproject) {
        boolean found = false;

        List<MotionDevice> allDevicesInProject = getAllMotionDevicesFromProject(mproject);
        for (MotionDevice aMotionDevice : allDevicesInProject) {

            // Each device's ID is dereferenced, so every device in the project and the argument
            // must have a non-null ID.
            if (aMotionDevice.getDeviceId().equals(device.getDeviceId())) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Checks if a device exists in the model of the given project by SerialNumber.
     *
     * @param mproject The project model in which the device will be searched for.
     * @param serial The serial number.
     * @return true if a device with the given serial is found.
     */
    public static boolean deviceWithSerialNumberAlreadyExists(MotionProject mproject, String serial) {
        return (getMotionDevice(mproject, serial) != null);
    }

    /**
     * Look for MotionProject that matches the pmc
     *
     * @param pmc look for the project which contains it.
     * @return a {@link MotionProject} into which pmc is contained or null
     */
    public static MotionProject getProjectOfPMC(PMC pmc) {
        MotionProject projectContainingThePmc = null;

        for (MotionProject project : MotionProjectManager.getAllProjects()) {
            // Identity comparison: only the very same model object matches, not an equal one.
            if (project.getModel() == pmc) {
                projectContainingThePmc = project;
                break;
            }
        }

        return projectContainingThePmc;
    }

    /**
     * This method checks if a project with the given name exists in the given location.
     *
     * @param projectLocation - Location of the <code>IProject</code>.
     * @param projectPath - name of the expected <code>IProject</code>.
     * @return a boolean value indicating if the <code>IProject</code> exists.
     */
    public static boolean doesProjectExistAtLocation(IPath projectLocation, String projectPath) {
        boolean existingProject = false;
        if (projectLocation != null) {
            // The expected layout is <location>/<name>/<name>.motion.
            IPath pathWithProjectName = projectLocation.append(projectPath);
            IPath pathWithProjectNameAndExtension = pathWithProjectName
                    .append(projectPath + MOTION_PROJECT_EXTENSION);
            String osPath = pathWithProjectNameAndExtension.toOSString();

            File anOSPath = new File(osPath);
            existingProject = anOSPath.exists();
        }
        return existingProject;
    }

    /**
     * This method checks for name of the given <code>IProject</code> in the IWorkspace.
     *
     * @param projectNamePath - name of the expected <code>IProject</code>.
     * @return a boolean value indicating if the <code>IProject</code> exists.
     */
    public static boolean doesProjectNameExisitInWorkspace(String projectNamePath) {
        IWorkspace workspace = ResourcesPlugin.getWorkspace();
        IWorkspaceRoot root = workspace.getRoot();
        IProject[] eclipseProjects = root.getProjects();
        boolean existingProjectName = false;
        // The match ignores case and keeps scanning after a hit; the result is the same either
        // way.
        for (IProject iProject : eclipseProjects) {
            String projectName = iProject.getName();
            if (projectName.equalsIgnoreCase(projectNamePath)) {
                existingProjectName = true;
            }
        }
        return existingProjectName;
    }

    /**
     * This method checks for name of the given <code>Project</code> in the workspace root directory.
     *
     * @param projectNamePath - name of the expected <code>Project Name</code>.
     * @return a boolean value indicating if the <code>Project Name</code> exists in the workspace root
     *         directory.
     */
    public static boolean doesProjectNameExistInAnyDirectory(String projectNamePath) {
        boolean isProjectNameInAnyDirecotires = false;
        IWorkspace workspace = ResourcesPlugin.getWorkspace();
        IWorkspaceRoot root = workspace.getRoot();
        File parentDirectory = root.getLocation().toFile();
        // listFiles returns null when the root is not a readable directory, and the loop below
        // would then throw. This match is case-sensitive, unlike the workspace check.
        File[] allFiles = parentDirectory.listFiles();
        for (File file : allFiles) {
            isProjectNameInAnyDirecotires = file.getName().equals(projectNamePath) ? true : false;
            if (isProjectNameInAnyDirecotires) {
                break;
            }
        }
        return isProjectNameInAnyDirecotires;
    }

    /**
     * Get the directory the the given project is contained in.
     *
     * @param project the project.
     * @return the directory that contains the project. Empty if project is null
     * @throws IOException
     */
    public static String getParentDirectory(MotionProject project) throws IOException {
        String defaultPath = "";
        if (project != null) {
            defaultPath = project.getEclipseProject().getLocation().toFile().getParentFile()
                    .getCanonicalPath();
        }
        return defaultPath;
    }

    /**
     * This method will create a unique project name based a default name with auto generated number
     * appended and will match with the
     * workspace projects and file system directories.
     *
     * @param aLocation - Canonical path of the location where the project will be saved.
     * @return a Unique <code>IProject</code> name.
     */
    public static String getUniqueProjectName(String aLocation) {

        String defaultProjectName = Messages.NewProject_InitialName;
        return getUniqueProjectName(defaultProjectName, aLocation);

    }

    /**
     * This method will create a unique project name based on the supplied name, with auto generated
     * number appended and will match with the
     * workspace projects and file system directories.
     *
     * @param aProjectName - The base project name.
     * @param aLocation - Canonical path of the location where the project will be saved.
     * @return a Unique <code>IProject</code> name based on the supplied base project name.
     */
    public static String getUniqueProjectName(String aProjectName, String aLocation) {

        // The numbers are padded to two digits below 10: base01 … base09, then base10, base11 and
        // so on. The first candidate is always base01, never the bare base name.
        String suffix = "0";
        int numberSuffix = 1;

        String defaultProjectName = aProjectName;
        String projectName = defaultProjectName + suffix + numberSuffix;

        // find a unique project name
        while (doesProjectNameExisitInWorkspace(projectName)
                || doesProjectNameExistInAnyDirectory(projectName)
                || MotionProjectManager.projectWithNameExists(projectName)) {
            numberSuffix++;
            suffix = numberSuffix < 10 ? "0" : "";
            projectName = defaultProjectName + suffix + numberSuffix;
        }

        // projectName is built by concatenation, so it is never null and this branch always runs.
        if (projectName != null) {
            defaultProjectName = projectName;
        }
        return defaultProjectName;
    }

    /**
     * Returns the first character which is not a letter, digit or underscore. A leading underscore is
     * also reported as invalid.
     *
     * @param name
     * @return the invalid character, or <code>null</code> if the name is valid or null
     */
    public static Character isCharactersInvalid(String name) {

        Character isCharacterInvalid = null;

        if (name != null) {

            // check if the first element is _underscore
            boolean startsWithUnderscore = name.startsWith("_");

            // A leading underscore is reported as the invalid character itself, before any other
            // character is examined. Character.isLetterOrDigit also accepts non-ASCII letters and
            // digits.
            if (!startsWithUnderscore) {
                // search for non allowed characters; letters, digits and '_' are allowed
                for (char c : name.toCharArray()) {
                    if (!Character.isLetterOrDigit(c) && !"_".equals(String.valueOf(c))) {
                        isCharacterInvalid = c;
                        break;
                    }
                }
            } else {
                isCharacterInvalid = "_".toCharArray()[0];
            }
        }

        return isCharacterInvalid;
    }

    public static boolean isNameTooLong(String name) {

        // A null name counts as too long, so callers reject it. The limit is 55 characters, with
        // exactly 55 allowed.
        return name == null || name.length() > MAXIMUM_CHARACTERS_ALLOWED;

    }

    /**
     * Determine if any devices are in the PMC which is supplied.<br>
     * If any of them are Online it will return <code>true</code>, else <code>false</code>
     *
     * @param aPmc
     * @return
     */
    public static boolean isDeviceInPMCOnline(PMC aPmc) {

        boolean result = false;

        for (Iterator iterator1 = aPmc.getMotionDevices().iterator(); iterator1.hasNext();) {
            MotionDevice deviceCheckingConnectivity = (MotionDevice) iterator1.next();

            // Any one device in CONNECTED mode is enough. A PMC with no devices gives false.
            result = deviceCheckingConnectivity.getCommunicationMode() == CommMode.CONNECTED;

            if (result) {
                break;
            }
        }

        return result;
    }

    /**
     * Method to obtain the {@link MotionDeviceModule} which matches the supplied module name.
     *
     * @param motionProject The MotionProject being investigated.
     * @param systemDefaultName The module name being looked for.
     *
     * @return The Matching MotionDeviceModule, if one exists, if not Null is returned.
     */
    public static MotionDeviceModule getMotionDeviceModule(MotionProject motionProject,
            String systemDefaultName) {
        // This is a linear search with Objects.equals, so a null name matches a module whose name
        // is null. The first match is returned, and null when none is found.
        Iterator iter1 = motionProject.getModel().getModules().iterator();
        MotionDeviceModule motionDeviceModule;
        do {
            if (!iter1.hasNext()) {
                break;
            }
            motionDeviceModule = (MotionDeviceModule) iter1.next();
            if (Objects.equals(motionDeviceModule.getModuleName(), systemDefaultName)) {
                return motionDeviceModule;
            }
        } while (true);
        return null;
    }

}
