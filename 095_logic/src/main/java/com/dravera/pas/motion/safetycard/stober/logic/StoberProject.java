package com.dravera.pas.motion.safetycard.stober.logic;

import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.ProjectData;
import com.dravera.pas.motion.common.model.PMC;

import org.eclipse.core.resources.IProject;

/**
 * Subclass of {@link MotionProject} that supports additional behavior related
 * to StoberProjects.
 * 
 */
public class StoberProject extends MotionProject {
    /**
     * ID of the DCS project.
     * 
     */
    private final String _dcsProjectID;

    /**
     * This name is not final because it can be changed after construction, and it is what
     * getDisplayName shows.
     */
    private String _iniProjectName;

    /**
     * Construct Stober Project. Encapsulation of MotionProject
     * 
     * @param project
     * @param pmc
     * @param projectData
     * @param dcsProjectID
     * @param iniProjectName
     */
    public StoberProject(IProject project, PMC pmc, ProjectData projectData, String dcsProjectID, String iniProjectName) {
        super(project, pmc, projectData);
        _dcsProjectID = dcsProjectID;
        _iniProjectName = iniProjectName;
    }

    public String getDCSProjectID() {
        return _dcsProjectID;
    }

    public String getIniProjectName() {
        return _iniProjectName;
    }

    public void setIniProjectName(String iniProjectName) {
        _iniProjectName = iniProjectName;
    }

    /**
     * The display name comes from the INI project name, so it is null if none was given.
     */
    @Override
    public String getDisplayName() {
        return _iniProjectName;
    }
}
