/*
 * Keeps one static registry of loaded MotionProject objects plus a list of Eclipse projects that
 * failed to load or were rejected, and offers lookup, creation, loading and deletion around them.
 * Creating a project creates and opens the Eclipse project, builds a fresh PMC, saves it, builds
 * an editing domain over the model's resource set, registers the project and announces it through
 * ComponentsProjectManagerInvoker. Loading reads the PMC from the Eclipse project, fills missing
 * communication capabilities, reloads drive capabilities, then checks the model version and device
 * names before registering and announcing. Failed or rejected loads put the Eclipse project on the
 * corrupt list. Lookups match by case-insensitive name, by shared resource set, or by model
 * identity.
 */
package com.dravera.pas.motion.common.logic.model.wrapper;

import com.dravera.pas.motion.common.logic.exception.InvalidProjectModelException;
import com.dravera.pas.motion.common.logic.extensionpoints.ComponentsProjectManagerInvoker;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.DriveMotionCapabilityHelper;
import com.dravera.pas.motion.common.logic.model.EMFResource;
import com.dravera.pas.motion.common.logic.model.EMFUtils;
import com.dravera.pas.motion.common.logic.model.NetworkModelWorker;
import com.dravera.pas.motion.common.logic.model.SaveUtil;
import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.common.logic.util.CommunicationCapabilityHelper;
import com.dravera.pas.motion.common.logic.util.MotionDeviceTypeHelper;
import com.dravera.pas.motion.common.model.ConfigurationModelFactory;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.PMC;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.PlatformObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IPersistableElement;

/**
 * Singleton which manages all currently open motion projects -
 * creating new projects (from UI), loading projects (after adding UI starts up)
 * ...
 */
public class MotionProjectManager extends PlatformObject implements IPersistableElement {

    /**
     * Created lazily on the first getInstance call, with no locking.
     */
    private static MotionProjectManager instance;

    /**
     * Static, so the singleton and the static helpers share it. getAllProjects hands out this live
     * list rather than a copy.
     */
    private static final List<MotionProject> projects = new ArrayList<>();
    /**
     * Eclipse projects whose load failed or was rejected. addCorruptProject keeps the entries free
     * of duplicates.
     */
    private static final ArrayList<IProject> corruptProjects = new ArrayList<>();

    private MotionProjectManager() {
    }

    public static MotionProjectManager getInstance() {
        if (instance == null) {
            instance = new MotionProjectManager();
        }
        return instance;
    }

    /**
     * Case-insensitive name match where the first hit wins. Gives null when nothing matches,
     * including for a null name, since equalsIgnoreCase(null) is false.
     */
    public MotionProject getMotionProject(final String projectName) {
        MotionProject result = null;
        for (final MotionProject pro : projects) {
            if (pro.getName().equalsIgnoreCase(projectName)) {
                result = pro;
                break;
            }
        }
        return result;
    }

    /**
     * The owning project is resolved before the device is removed from the model, while the device
     * still links to its resource. Afterwards the project's whole model is saved through
     * saveResourceOf, which logs save failures instead of throwing.
     */
    public void deleteDevice(MotionDevice device) throws ExecutionException {
        MotionProject project = getMotionProject(device);
        NetworkModelWorker worker = new NetworkModelWorker();
        worker.deleteMotionDeviceFromModel(device);
        saveResourceOf(project.getModel());
    }

    /**
     * Callers get the live registry, so they see later additions, and their own changes alter the
     * registry.
     */
    public static List<MotionProject> getAllProjects() {
        return projects;
    }

    /**
     * PMC models without a registered project are skipped, so the result can be shorter than the
     * set.
     */
    public static List<MotionProject> getMotionProjects(final Set<PMC> pmcModels) {
        final List<MotionProject> result = new ArrayList<MotionProject>();

        for (final PMC pmcModel : pmcModels) {
            final MotionProject motionProject = MotionProjectManager.getMotionProject(pmcModel);
            if (motionProject != null) {
                result.add(motionProject);
            }
        }
        return result;
    }

    /**
     * Finds the MotionProject that the {@link EObject} belongs to.
     *
     * @param eObject the object to get the project for.
     * @return the MotionProject for the EObject, or null if not found
     */
    public static MotionProject getMotionProject(EObject eObject) {
        MotionProject result = null;

        // A project matches when its model's resource lives in the same ResourceSet as the
        // object's resource. Any object loaded into that set resolves to the project, not just the
        // PMC itself.
        if ((eObject != null) && (eObject.eResource() != null)) {
            final Iterator<MotionProject> projectIterator = projects.iterator();

            while (projectIterator.hasNext()) {
                final MotionProject project = projectIterator.next();
                if (project.getModel().eResource().getResourceSet() == eObject.eResource().getResourceSet()) {
                    result = project;
                    break;
                }
            }
        } else if (eObject != null) {
            MotionLogger.logInfo("Looking for MotionProject of " + eObject.getClass().getSimpleName() + ", but objects Resource is null. Will get MotionProject by travelling project tree..", "com.dravera.pas.motion.common.logic");
            result = findProjectForObjectTree(eObject);
        }

        return result;
    }

    /**
     * There is no break, so if the same object appears in several projects, the last registered
     * one is returned.
     */
    private static MotionProject findProjectForObjectTree(EObject eObject) {
        MotionProject result = null;

        for (final MotionProject pro : projects) {
            for (final EObject obj : pro.getModel().getMotionComponentsData()) {
                if (obj == eObject) {
                    result = pro;
                }
            }
        }

        return result;
    }

    /**
     * Objects without a resource are written through EMFResource together with their project.
     * Otherwise their own resource is saved with the shared EMF save options. Every exception is
     * logged and swallowed, so callers cannot tell that a save failed.
     */
    public void saveResourceOf(final EObject eo) {
        try {
            final MotionProject mp = getMotionProject(eo);
            if (eo.eResource() == null) {
                EMFResource.saveEMFObject(mp, eo);
            } else {
                eo.eResource().save(EMFUtils.getSaveOptions());
            }
        } catch (final Exception e) {
            MotionLogger.logError(e);
        }
    }

    /**
     * A null handle returns null and does nothing. Otherwise the Eclipse project is created and
     * opened before the model is built, wrapped and handed to updateProject.
     */
    public MotionProject createProject(IProject eclipseProjectHandle, IProjectDescription eclipseProjectDescription, String author, String comment, String projectVersion) throws CoreException, Exception {
        MotionProject mp = null;

        if (eclipseProjectHandle != null) {
            eclipseProjectHandle.create(eclipseProjectDescription, new NullProgressMonitor());
            eclipseProjectHandle.open(new NullProgressMonitor());

            PMC pmc = createMotionModelProject(author, comment, projectVersion);
            mp = new MotionProject(eclipseProjectHandle, pmc);

            updateProject(mp);
        }

        return mp;
    }

    /**
     * The editing domain is built from the model's resource set, so the model must have a resource
     * by then. For a fresh PMC, the preceding save is what supplies it. Only CoreException is
     * logged here before rethrowing; other exceptions propagate unlogged. Nothing prevents the
     * same project from being added twice.
     */
    public void updateProject(MotionProject project) throws CoreException, Exception {
        try {
            project.saveModelToDisk();
            project.createTransactionEditingDomain(project.getModel().eResource().getResourceSet());

            addProject(project);
            ComponentsProjectManagerInvoker.getInstance().onMotionProjectCreated(project);
        } catch (CoreException ex) {
            MotionLogger.logError(ex);
            throw ex;
        }
    }

    public static boolean projectWithNameExists(String name) {
        return projectWithNameExists(name, null);
    }

    /**
     * When the excluded project carries the queried name, the result is false even if other
     * projects share that name. For example, with "A" registered, name "A" and an excluded project
     * named "a", the result is false.
     */
    public static boolean projectWithNameExists(String name, MotionProject excludeProject) {
        boolean result = false;

        for (MotionProject project : projects) {
            if (project.getName().equalsIgnoreCase(name)) {
                if (excludeProject == null || !excludeProject.getName().equalsIgnoreCase(name)) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * No duplicate check; callers decide whether to add.
     */
    private void addProject(MotionProject newProject) {
        projects.add(newProject);
    }

    /**
     * Returns true only when the project was registered. deleteProject relies on this to announce
     * closing only for registered projects.
     */
    private boolean removeProject(MotionProject project) {
        boolean existed = false;

        if (projects != null && projects.contains(project)) {
            existed = projects.remove(project);
        }

        return existed;
    }

    /**
     * The new PMC is not attached to any resource here; the later save handles that. The creation
     * date set to now feeds MotionProject's date texts.
     */
    public PMC createMotionModelProject(String author, String comment, String projectVersion) {
        PMC pmc = ConfigurationModelFactory.eINSTANCE.createPMC();
        // Return value is intentionally unused
        pmc.eResource();

        pmc.setAuthor(author);
        pmc.setComment(comment);
        pmc.setVersion(projectVersion);
        pmc.setCreationdate(new Date());

        return pmc;
    }

    /**
     * The project is deregistered first, with a close announcement only if it was registered. It
     * is then dropped from the corrupt list, and finally the Eclipse project is deleted with force
     * if it still exists. A CoreException from the delete is logged and rethrown.
     */
    public void deleteProject(MotionProject mp, boolean removeContents, boolean notifyClose) throws Exception {
        if (removeProject(mp)) {
            ComponentsProjectManagerInvoker.getInstance().onMotionProjectClosed(mp);
        }

        removeCorruptProject(mp.getEclipseProject());

        if (mp.getEclipseProject().exists()) {
            try {
                mp.getEclipseProject().delete(removeContents, true, new NullProgressMonitor());
            } catch (CoreException ce) {
                MotionLogger.logError(ce);
                throw ce;
            }
        }
    }

    @Override
    public void saveState(IMemento memento) {
        //Not needed at the moment.
    }

    @Override
    public String getFactoryId() {
        // No factory id is supplied, and saveState stores nothing.
        return null;
    }

    /**
     * Loads all workspace projects which are found as Motion Project
     *
     * @return a list of MotionProjects found in the workspace and successfully created
     */
    public List<MotionProject> loadExistingProjects() throws IOException {
        IProject[] projectList;
        projectList = ResourcesPlugin.getWorkspace().getRoot().getProjects();

        // Each workspace project is tried on its own. Any exception from loadProject is logged and
        // marks that project corrupt, so one failure does not stop the others. Projects for which
        // loadProject returns null are neither registered nor marked by this loop.
        for (IProject project : projectList) {
            try {
                loadProject(project, false);
            } catch (SafetyLoopException sle) {
                MotionLogger.logError(sle);
                addCorruptProject(project);
            } catch (FileNotFoundException e) {
                MotionLogger.logError(e);
                addCorruptProject(project);
            } catch (CoreException e) {
                MotionLogger.logError(e);
                addCorruptProject(project);
            } catch (InvalidProjectModelException e) {
                MotionLogger.logError(e);
                addCorruptProject(project);
            } catch (Exception e) {
                MotionLogger.logError(e);
                addCorruptProject(project);
            }
        }

        // The workspace state is saved once after the loop, since each load passes false. The
        // returned list is a copy of the registry.
        SaveUtil.saveEclipseWorkspaceState();
        return new ArrayList<>(projects);
    }

    /**
     * Duplicates are ignored, so repeated failures of one project leave a single entry.
     */
    protected void addCorruptProject(IProject eclipseProject) {
        if (!corruptProjects.contains(eclipseProject)) {
            corruptProjects.add(eclipseProject);
        }
    }

    public void removeCorruptProject(IProject eclipseProject) {
        if (corruptProjects != null && corruptProjects.contains(eclipseProject)) {
            corruptProjects.remove(eclipseProject);
        }
    }

    /**
     * Returns the live list, so removals through removeCorruptProject show up to holders of this
     * reference.
     */
    public ArrayList<IProject> getCorruptProjectListDetectedOnStartUp() {
        return corruptProjects;
    }

    /**
     * Loads a project from disk (the Eclipse project and the models)
     * into memory and the MotionProjectManager
     *
     * @param eclipseProject - The selected eclipse project
     * @return The created MotionProject
     * @throws FileNotFoundException
     * @throws InvalidProjectModelException
     * @throws SafetyLoopException
     * @throws CoreException
     * @throws Exception
     */
    public MotionProject loadProjectAndSaveWorkspace(IProject eclipseProject) throws java.io.FileNotFoundException, com.dravera.pas.motion.common.logic.exception.InvalidProjectModelException, SafetyLoopException, CoreException, Exception {
        // Same as loadProject, but also saves the workspace state after a load that reaches the
        // end.
        return loadProject(eclipseProject, true);
    }

    public MotionProject loadProject(IProject eclipseProject) throws java.io.FileNotFoundException, com.dravera.pas.motion.common.logic.exception.InvalidProjectModelException, SafetyLoopException, CoreException, Exception {
        return loadProject(eclipseProject, false);
    }

    /**
     * Returns null when no PMC is loaded from the project, and also when a device has no name; in
     * both cases no exception is thrown.
     */
    public MotionProject loadProject(IProject eclipseProject, boolean saveWorkspaceState) throws java.io.FileNotFoundException, com.dravera.pas.motion.common.logic.exception.InvalidProjectModelException, SafetyLoopException, CoreException, Exception {
        PMC pmc = EMFResource.loadEObject(eclipseProject);
        MotionProject motionProject = null;

        if (pmc != null) {
            String modelVersion = pmc.getModelVersion();

            // Runs before the version check. Each device lacking a communication capability gets
            // one derived from its device type, and its resource is saved at once. This repair
            // therefore reaches disk even for models that then fail the version check.
            for (MotionDevice motionDevice : pmc.getMotionDevices()) {
                if (motionDevice.getCommunicationCapability() == null) {
                    motionDevice.setCommunicationCapability(CommunicationCapabilityHelper.getCommunicationCapability(motionDevice.getDeviceType()));
                    EMFUtils.saveResource(motionDevice.eResource());
                }

                initDriveCapabilities(motionDevice);
            }

            // Only a supported stored version is wrapped, and the wrapper then restamps it to the
            // current version.
            if (MotionProject.isModelVersionSupported(modelVersion)) {
                motionProject = new MotionProject(eclipseProject, pmc);
                // A device with a null or empty name keeps the project out of the registry and
                // marks it corrupt. The .project check and the optional workspace save below still
                // run.
                if (hasUnnamedDevices(pmc) == false) {
                    motionProject.createTransactionEditingDomain(pmc.eResource().getResourceSet());

                    addProject(motionProject);
                    // If a load listener throws, the project is deregistered and marked corrupt
                    // before the exception is rethrown, so no half-announced project stays in the
                    // registry.
                    try {
                        ComponentsProjectManagerInvoker.getInstance().onMotionProjectLoaded(motionProject);
                    } catch (SafetyLoopException sle) {
                        removeProjectAndMarkCorrupt(motionProject);
                        throw sle;
                    } catch (Exception ex) {
                        removeProjectAndMarkCorrupt(motionProject);
                        throw ex;
                    }
                } else {
                    addCorruptProject(eclipseProject);
                    motionProject = null;
                }
            } else {
                // Unsupported versions are marked corrupt and thrown. loadExistingProjects marks
                // the project again, which addCorruptProject ignores as a duplicate.
                addCorruptProject(eclipseProject);
                throw new InvalidProjectModelException("Cannot open projects with model version: . We only support " + MotionProject.CURRENT_MODEL_VERSION + " in this version of PASmotion.", eclipseProject.getName());
            }

            // This check runs after registration and announcement, so when it throws, the project
            // stays registered.
            String generatedDotProjectPath = eclipseProject.getLocation() + File.separator + ".project";
            File filePath = new File(generatedDotProjectPath);
            if (!filePath.exists()) {
                throw new FileNotFoundException("Cannot find .project file for " + eclipseProject.getName());
            }

            if (saveWorkspaceState) {
                SaveUtil.saveEclipseWorkspaceState();
            }
        }
        return motionProject;
    }

    /**
     * The project is deregistered before its Eclipse project is added to the corrupt list.
     */
    private void removeProjectAndMarkCorrupt(MotionProject project) throws Exception {
        removeProject(project);
        addCorruptProject(project.getEclipseProject());
    }

    /**
     * Only devices recognised as drives are touched. Their stored capability list is cleared
     * first, so the helper's entries replace what was loaded instead of being added to it.
     */
    protected void initDriveCapabilities(MotionDevice motionDevice) {
        if(MotionDeviceTypeHelper.isDeviceDrive(motionDevice, false)) {
            motionDevice.getDriveMotionCapability().getDriveCapabilities().clear();

            DriveMotionCapabilityHelper.loadDriveCapabilities(motionDevice);
        }
    }

    /**
     * A null or empty device list counts as having no unnamed devices.
     */
    private boolean hasUnnamedDevices(PMC pmc) {
        boolean hasUnnamedDevices = false;

        List<MotionDevice> motionDeviceList = pmc.getMotionDevices();
        if (motionDeviceList != null && !motionDeviceList.isEmpty()) {
            for (MotionDevice device : motionDeviceList) {
                if (device.getName() == null || device.getName().isEmpty()) {
                    hasUnnamedDevices = true;
                    break;
                }
            }
        } else {
            hasUnnamedDevices = false;
        }

        return hasUnnamedDevices;
    }

    /**
     * Compares by model identity with no break, so the last match wins. Gives "?" when no
     * registered project holds this model.
     */
    public String getProjectName(final PMC model) {
        String result = "?";

        for (MotionProject mp : projects) {
            if (mp.getModel() == model) {
                result = mp.getDisplayName();
            }
        }

        return result;
    }

    /**
     * Same identity match as getProjectName, with the last match winning. Gives null when none
     * matches.
     */
    public MotionProject getProject(final PMC model) {
        MotionProject result = null;

        for (MotionProject mp : projects) {
            if (mp.getModel() == model) {
                result = mp;
            }
        }

        return result;
    }
}
