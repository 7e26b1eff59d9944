/*
 * Wraps an Eclipse project handle together with its PMC model, optional ProjectData and a
 * transactional editing domain, and derives display text from the model. The constructor stamps
 * the model with the current model version, so every wrapped model reads as "1.2" in memory
 * whatever it held before. Creation and last-modified texts use the default locale's short date
 * style and fall back to "?" when no date is available. The last-modified text picks the later of
 * the model creation date and the newest device file timestamp on disk. Saving writes the model
 * through EMFResource and then reports the save through ComponentsProjectManagerInvoker.
 */
package com.dravera.pas.motion.common.logic.model.wrapper;

import com.dravera.pas.motion.common.logic.extensionpoints.ComponentsProjectManagerInvoker;
import com.dravera.pas.motion.common.logic.model.EMFResource;
import com.dravera.pas.motion.common.logic.util.ProjectInspectorUtils;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.PMC;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Contains data / functionality that each project needs -
 * for example, a physical eclipse project, the model for
 * motion configurations, ...
 * <p/>
 * Normally only a {@link MotionProjectManager} creates this Object.
 */
public class MotionProject {

    private IProject eclipseProject;
    private PMC model;
    /**
     * Stays null until createTransactionEditingDomain runs, so the getter returns null before
     * that.
     */
    private TransactionalEditingDomain transactionalEditingDomain = null;

    public final static String MOTIONPROJECT_FILE_EXTENSION = ".motion";
    private ProjectData projectData;

    /**
     * Written into every model by the constructor, and the first of the three strings accepted by
     * isModelVersionSupported.
     */
    protected final static String CURRENT_MODEL_VERSION = "1.2";
    protected final static String PASMOTION_V_1_0_0_MODEL_VERSION = "1.0";
    protected final static String PASMOTION_V_1_0_1_MODEL_VERSION = "1.1";


    protected String getCurrentEMFModelVersion() {
        return CURRENT_MODEL_VERSION;
    }

    public MotionProject(IProject prj, PMC m) {
        this(prj, m, null);
    }

    public MotionProject(IProject prj, PMC m, ProjectData data) {
        eclipseProject = prj;
        model = m;
        // Overwrites the model's stored version. MotionProjectManager.loadProject checks the
        // stored version before it constructs the wrapper, so that check still sees the original
        // value.
        model.setModelVersion(CURRENT_MODEL_VERSION);
        projectData = data;
    }

    public IProject getEclipseProject() {
        return eclipseProject;
    }

    public void setEclipseProject(IProject prj) {
        eclipseProject = prj;
    }

    /**
     * Needs a non-null Eclipse project. The manager's name lookups compare this value
     * case-insensitively.
     */
    public String getName() {
        return eclipseProject.getName();
    }

    public String getDisplayName() {
        return getName();
    }

    public ProjectData getProjectData() {
        return projectData;
    }

    public void setProjectData(ProjectData projectData) {
        this.projectData = projectData;
    }

    public void close() {
    }

    public TransactionalEditingDomain getTransactionalEditingDomain() {
        return transactionalEditingDomain;
    }

    public PMC getModel() {
        return model;
    }

    public String getAuthor() {
        return model.getAuthor();
    }

    public String getVersion() {
        return model.getVersion();
    }

    /**
     * Gives "?" when the model has no creation date.
     */
    public String getCreationDate() {
        String dateText = "?";
        Date modelCreationDate = model.getCreationdate();
        if (modelCreationDate != null) {
            DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
            dateText = dateFormat.format(modelCreationDate);
        }

        return dateText;
    }

    /**
     * If the newest device file was modified after the model creation date, that file date is
     * shown. If no device file is found, the creation date alone is shown. If the model has no
     * creation date, the result is "?" even when device files exist.
     */
    public String calculateLastModifiedDateOfProjectFiles() {
        String dateText = "?";
        Date dateToUse;
        Date osProjectDate = new Date();
        Date pmcCreationDate = model.getCreationdate();
        Date motionDeviceLastFileModificationDate = getLastModifiedDeviceFileDate();

        // Either date missing falls back to the creation date, which may itself be null and then
        // yields "?".
        if (motionDeviceLastFileModificationDate == null || pmcCreationDate == null) {
            dateToUse = pmcCreationDate;
        } else {
            // Both dates are set here. Without a creation date the text falls back to "?".
            dateToUse = motionDeviceLastFileModificationDate.after(pmcCreationDate) ? motionDeviceLastFileModificationDate : pmcCreationDate;
        }

        if (dateToUse != null) {
            DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
            dateText = dateFormat.format(dateToUse);
        }

        return dateText;
    }

    /**
     * Scans every device returned by ProjectInspectorUtils and turns each device's resource URI
     * into a file path. Devices without a resource, or whose file does not exist, are skipped.
     * Returns null when no file qualifies.
     */
    private Date getLastModifiedDeviceFileDate() {
        List<MotionDevice> devices = ProjectInspectorUtils.getAllMotionDevicesFromProject(this);
        Iterator<MotionDevice> iterator = devices.iterator();
        Date latestLastModifiedDate = null;

        while (iterator.hasNext()) {
            MotionDevice device = iterator.next();
            Resource resource = device.eResource();

            if (resource != null) {
                String fileLocation = resource.getURI().toFileString();
                File motionDeviceFile = new File(fileLocation);

                if (motionDeviceFile.exists()) {
                    long date = motionDeviceFile.lastModified();
                    Date lastModified = new Date(date);

                    // The first existing file seeds the maximum; later files replace it only when
                    // strictly newer.
                    if (latestLastModifiedDate == null) {
                        latestLastModifiedDate = lastModified;
                    } else {
                        Date date1 = lastModified;
                        Date date2 = latestLastModifiedDate;
                        if (date1.after(date2)) {
                            latestLastModifiedDate = date1;
                        }
                    }
                }
            }
        }

        return latestLastModifiedDate;
    }

    public boolean isEclipseProjectOpen() {
        return true;
    }

    public boolean hasModel() {
        return true;
    }

    /**
     * Builds a new domain over the given resource set and keeps it, replacing any domain stored by
     * an earlier call.
     */
    public TransactionalEditingDomain createTransactionEditingDomain(ResourceSet resourceSet) {
        transactionalEditingDomain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain(resourceSet);
        return transactionalEditingDomain;
    }

    /**
     * The notification runs only after the write returns; an exception from saving propagates and
     * skips it.
     */
    public void saveModelToDisk() throws Exception {
        EMFResource.saveEMFObject(this, getModel());
        ComponentsProjectManagerInvoker.getInstance().onMotionProjectSaved(this);
    }

    //Static methods

    private static String[] getSupportedModelVersions() {
        return new String[]{CURRENT_MODEL_VERSION, PASMOTION_V_1_0_0_MODEL_VERSION, PASMOTION_V_1_0_1_MODEL_VERSION};
    }

    /**
     * Exact, case-sensitive match against the three accepted versions, so "1.1" is accepted and
     * "1.3" is not. A null version gives false because equals(null) is false.
     */
    public static boolean isModelVersionSupported(String version) {
        boolean isSupported = false;
        String[] supportedVersions = getSupportedModelVersions();
        for (String modelVersion : supportedVersions) {
            if (modelVersion.equals(version)) {
                isSupported = true;
                break;
            }
        }

        return isSupported;
    }

}
