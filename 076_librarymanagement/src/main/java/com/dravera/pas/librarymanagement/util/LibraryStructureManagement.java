/*
 * Creates, loads and saves library metadata files (library.xml) and the libmgmt.xml state files
 * that list them. There is one state file for the platform, under the Eclipse configuration
 * location, and one per project, at the project's location, which points to the project's
 * ProjectLibrary and to a referenced library id. Element folders are copied into or removed from a
 * library here, and the workspace is refreshed when the target is the project library. Every
 * failure goes through handleException: the error is logged and then shown in a dialog when the
 * workbench is running, or rethrown as a RuntimeException when it is not. So callers get an
 * exception only outside the UI.
 */
package com.dravera.pas.librarymanagement.util;

import com.dravera.pas.librarymanagement.EMFUtil;
import com.dravera.pas.librarymanagement.ILibraryManager;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.LibraryManagementFactory;
import com.dravera.pas.librarymanagement.ProjectRoot;
import com.dravera.pas.librarymanagement.Root;
import com.dravera.pas.platform.core.internal.PASMessages;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Date;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.AssertionFailedException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class LibraryStructureManagement {
    private static final String DEFAULT_LIBRARY_VERSION = "1.0.0";
    private static final String LIBRARIES_PROJECT_NAME = "com.dravera.pas.libraries";
    public static final String LIBRARY_METADATA_FILE = "library.xml";
    public static final String PROJECT_LIBRARY_NAME = "ProjectLibrary";
    public static final String MANAGEMENT_STATE_FILE = "libmgmt.xml";
    private static final String UNDERSCORE = "_";

    /**
     * Project.getLocation can return null, and that case becomes an explicit NullPointerException
     * that names the project.
     */
    public static IPath getProjectStateFileLocation(IProject project) {
        IPath projectStateLocation = getProjectStateLocation(project);

        if (projectStateLocation == null) {
            throw new NullPointerException("Project has a null location ??!! - " + project);
        }

        return projectStateLocation.append(MANAGEMENT_STATE_FILE);
    }

    private static IPath getStateFileLocation() {
        return getStateLocation().append(MANAGEMENT_STATE_FILE);
    }

    /**
     * The file is always loaded as encrypted. A missing path, a directory or a root of another
     * type gives null.
     */
    private static Library loadLibraryRoot(IPath libraryPath) {
        if (new File(libraryPath.toOSString()).isFile()) {
            EObject library = EMFUtil.loadRootObject(libraryPath, true);
            if (library instanceof Library) {
                return (Library) library;
            }
        }
        return null;
    }

    private static ProjectRoot loadProjectRoot(IProject project) {
        IPath stateFileLocation = getProjectStateFileLocation(project);
        // When no state file exists yet but ProjectLibrary/library.xml does, a state file is
        // written that refers to the library with id com.dravera.pas.library before the load
        // below.
        if (!stateFileLocation.toFile().exists()) {
            // no state file yet: build one around an existing project library
            IPath libraryPath = getProjectStateLocation(project).append(PROJECT_LIBRARY_NAME).append(LIBRARY_METADATA_FILE);
            if (libraryPath.toFile().exists()) {
                ILibraryManager manager = LibraryManagement.getDefault().getLibraryManager();
                Library pasLibrary = manager.getLibraryById("com.dravera.pas.library");
                createProjectLibraryStructure(project, loadLibrary(libraryPath), pasLibrary);
            }
        }
        EObject projectRoot = EMFUtil.loadRootObject(stateFileLocation, true);
        if (projectRoot instanceof ProjectRoot) {
            return (ProjectRoot) projectRoot;
        }
        return null;
    }

    /**
     * Example: element name "Pump" and checksum "AB12" give the folder name "pump_ab12".
     */
    public static String makeElementPathName(LibraryElement e) {
        return e.getElementName().toLowerCase() + UNDERSCORE + e.getFsChecksum().toLowerCase();
    }

    public static void copyLibraryElement(LibraryElement element, Library library) {
        // Both resource paths point at metadata files (element.xml and library.xml). Removing the
        // last segment turns each into its folder, and the element folder is copied into the
        // library folder under makeElementPathName.
        IPath elementPath = EMFUtil.resourcePath(element);
        IPath libraryPath = EMFUtil.resourcePath(library);

        if (elementPath != null && libraryPath != null) {
            elementPath = elementPath.removeLastSegments(1);
            libraryPath = libraryPath.removeLastSegments(1);

            IPath copiedPath = libraryPath.append(makeElementPathName(element));

            try {
                FileUtils.copyDirectory(elementPath.toFile(), copiedPath.toFile());
                // The copy is reloaded from disk, so the library holds a new element object backed
                // by the copied folder, not the source element.
                LibraryElement copiedElement = LibraryElementStructureManagement.loadElement(copiedPath, true);
                if (copiedElement != null) {
                    library.getElements().add(copiedElement);
                }

                ResourcesUtil.checkIntegrity(elementPath, copiedPath);

                // For the project library, the workspace folder is refreshed so Eclipse sees the
                // new files, and its local history is cleared.
                if (PROJECT_LIBRARY_NAME.equals(library.getName())) {
                    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(library);
                    IFolder projectLibraryFolder = pasProject.getEclipseProject().getFolder(PROJECT_LIBRARY_NAME);
                    projectLibraryFolder.refreshLocal(IResource.DEPTH_INFINITE, null);
                    projectLibraryFolder.clearHistory(null);
                }
            } catch (Exception e) {
                handleException(e);
            }
        }
    }

    /**
     * The element is removed from the in-memory library before any file work, so it stays removed
     * even when deleting the folder fails.
     */
    public static void removeLibraryElement(LibraryElement element, Library library) {
        library.getElements().remove(element);
        try {
            if (PROJECT_LIBRARY_NAME.equals(library.getName())) {
                IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(library);
                IFolder projectLibraryFolder = pasProject.getEclipseProject().getFolder(PROJECT_LIBRARY_NAME);

                StringBuilder elemFoldername = new StringBuilder();
                // The folder name here is built from the element id, not from makeElementPathName.
                // If no folder of that name exists, deletion falls back to the element's own
                // element.xml location.
                elemFoldername.append(element.getId().toLowerCase()).append("_").append(element.getFsChecksum().toLowerCase());
                IFolder elementFolder = projectLibraryFolder.getFolder(elemFoldername.toString());
                if (elementFolder.exists()) {
                    elementFolder.delete(true, new NullProgressMonitor());
                } else {
                    LibraryElementStructureManagement.deleteElement(element);
                }
                projectLibraryFolder.refreshLocal(IResource.DEPTH_INFINITE, null);
                projectLibraryFolder.clearHistory(null);
            } else {
                LibraryElementStructureManagement.deleteElement(element);
            }

        } catch (CoreException e) {
            handleException(e);
        }
    }

    /**
     * Same as the three-argument form with a null id, so a UUID is generated.
     */
    public static Library createLibrary(IPath path, String name) {
        return createLibrary(path, name, null);
    }

    public static Library createLibrary(IPath path, String name, String id) {
        // The library gets a fresh folder from ResourcesUtil.createUniqueFolder, and library.xml
        // is written inside it.
        path = ResourcesUtil.createUniqueFolder(path, name);
        path = path.append(LIBRARY_METADATA_FILE);

        Library library = LibraryManagementFactory.eINSTANCE.createLibrary();
        library.setName(name);
        library.setCreationDate(new Date());
        library.setLastModificationDate(new Date());

        if (id != null) {
            library.setId(id);
        } else {
            library.setId(EcoreUtil.generateUUID());
        }

        library.setVersionLabel(DEFAULT_LIBRARY_VERSION);

        // If saving fails while the workbench runs, the library is still returned, but it exists
        // only in memory.
        try {
            EMFUtil.saveObject(path, library);
        } catch (IOException e) {
            handleException(e);
        }
        return library;
    }

    /**
     * Writes a ProjectRoot holding the project library and the referenced library's id into the
     * project's libmgmt.xml. A null projectLibrary writes nothing and returns null.
     */
    private static Library createProjectLibraryStructure(IProject project, Library projectLibrary, Library referencedLibrary) {
        if (projectLibrary != null) {
            ProjectRoot root = LibraryManagementFactory.eINSTANCE.createProjectRoot();
            if (referencedLibrary != null) {
                root.setReferencedLibrary(referencedLibrary.getId());
            }
            root.setLibrary(projectLibrary);
            IPath stateLocation = getProjectStateFileLocation(project);
            try {
                EMFUtil.saveObject(stateLocation, root);
            } catch (IOException e) {
                handleException(e);
            }
        }
        return projectLibrary;
    }

    public static Library createProjectLibraryStructure(IProject project, Library referencedLibrary) {
        // The ProjectLibrary folder is created directly under the project location, next to
        // libmgmt.xml.
        Library projectLibrary = createLibrary(getProjectStateLocation(project), PROJECT_LIBRARY_NAME);
        return createProjectLibraryStructure(project, projectLibrary, referencedLibrary);
    }

    /**
     * Returns null, not an empty list, when the platform state file is missing or its root is not
     * a Root.
     */
    public static List<Library> getPlatformLibraries() {
        IPath stateLocation = getStateFileLocation();

        if (!new File(stateLocation.toOSString()).exists()) {
            return null;
        }

        EObject root = EMFUtil.loadRootObject(stateLocation, true);

        if (root instanceof Root) {

            return ((Root) root).getLibraries();
        }

        return null;
    }

    /**
     * Goes through loadProjectRoot, so it may first create the project state file from an existing
     * ProjectLibrary.
     */
    public static Library getProjectLibrary(IProject project) {
        ProjectRoot root = loadProjectRoot(project);
        if (root != null) {
            return root.getLibrary();
        }
        return null;
    }

    public static String getProjectReferencedLibrary(IProject project) {
        ProjectRoot root = loadProjectRoot(project);

        if (root != null) {
            return root.getReferencedLibrary();
        }

        return null;
    }

    public static IPath getProjectStateLocation(IProject project) {
        return project.getLocation();
    }

    /**
     * The platform state lives in a com.dravera.pas.librarymanagement folder under the Eclipse
     * configuration location. If that location cannot be read (AssertionFailedException), the
     * folder is taken under the user.dir working directory instead.
     */
    public static IPath getStateLocation() {
        try {
            URL configLocation = Platform.getConfigurationLocation().getURL();
            String locationPath = configLocation.getPath();
            IPath configPath = Path.fromOSString(locationPath);
       
            return configPath.append("com.dravera.pas.librarymanagement");
        } catch (AssertionFailedException e) {
            ExceptionLogger.handledException("AssertionFailedException: For OFI testing framework for CcodeGen, using default", e);
            return new Path(System.getProperty("user.dir")).append("com.dravera.pas.librarymanagement");
        }
    }

    /**
     * Accepts either a library folder or a direct path to its library.xml. Any other path gives
     * null.
     */
    public static Library loadLibrary(IPath libraryPath) {
        File libraryFolder = new File(libraryPath.toOSString());

        if (libraryFolder.isDirectory()) {
            IPath metadata = libraryPath.append(LIBRARY_METADATA_FILE);
            return loadLibraryRoot(metadata);
        } else if (libraryPath.lastSegment().equals(LIBRARY_METADATA_FILE)) {
            return loadLibraryRoot(libraryPath);
        }

        return null;
    }

    /**
     * A new Root is built from the given list and written over the platform state file, replacing
     * any libraries saved there before.
     */
    public static void savePlatformLibraries(List<Library> libraries) {
        IPath stateLocation = getStateFileLocation();
        Root root = LibraryManagementFactory.eINSTANCE.createRoot();
        root.getLibraries().addAll(libraries);
        try {
            EMFUtil.saveObject(stateLocation, root);
        } catch (IOException e) {
            handleException(e);
        }
    }

    private static void handleException(Exception e) {
        ExceptionLogger.logException(e);

        // With no current display thread, the default display is used, and its active shell
        // becomes the dialog parent.
        if (PlatformUI.isWorkbenchRunning()) {
            Display display = Display.getCurrent();

            if (display == null) {
                display = Display.getDefault();
            }

            Shell shell = display.getActiveShell();

            MessageDialog.openError(shell, PASMessages.ProjectLibraryError_Title, PASMessages.ProjectLibraryError_Message);
        } else {
            throw new RuntimeException(e);
        }
    }
}
