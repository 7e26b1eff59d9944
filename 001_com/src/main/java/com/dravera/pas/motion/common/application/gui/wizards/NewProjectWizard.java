package com.dravera.pas.motion.common.application.gui.wizards;

import com.dravera.pas.motion.common.application.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.project.RecentProjectsHandler;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.logic.util.ConnectionUtility;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.Wizard;

/**
 * This wizard creates a new Motion project.
 *
 */
public class NewProjectWizard extends Wizard
{
    // =============================================================================================
    // Members
    // =============================================================================================

    /** The first project creation page */
    private CreateProjectPage _projectPage;

    /** The name of the options page */
    protected static final String OPTIONS_PAGE_NAME = Messages.ConnectionSettingsOptionsPage_PAGE_TITLE;

    // =============================================================================================
    // Methods
    // =============================================================================================

    public NewProjectWizard()
    {
        super();

        setWindowTitle(Messages.ProjectWizard_Window_Title);
        // Reserves the progress monitor area in the wizard dialog.
        setNeedsProgressMonitor(true);
    }

    @Override
    public void addPages()
    {
        // Add the pages to the wizard

        // Add project page
        _projectPage = new CreateProjectPage();
        addPage(_projectPage);
    }

    @Override
    public boolean canFinish()
    {
        // The project page is the only page, so Finish follows its completion state alone.
        boolean canFinish = _projectPage.isPageComplete();

        return canFinish;
    }

    /**
     * Executes when the 'Finish' button was pressed for this wizard.
     */
    @Override
    public boolean performFinish()
    {
        boolean finished = false;

        try
        {
            MotionProject motionProject = createMotionProject();
            // A null project counts as failure, and returning false keeps the wizard open.
            finished = (motionProject != null);
            if (finished)
            {
                // Collapse first so that only the new project's node ends up expanded and
                // selected.
                GUIUtils.collapseAllCommonNavigatorNodes();
                GUIUtils.expandCommonNavigatorNode(motionProject.getModel());
                GUIUtils.selectCommonNavigatorNode(motionProject.getModel());
            }
        }

        // In case anything goes wrong.
        catch (Exception e)
        {
            // Every failure is shown with the connection-error title and logged. finished keeps
            // its last value, so an exception from the navigator calls after creation still lets
            // the wizard close.
            MessageDialog.openError(GUIUtils.getActiveShell(), ConnectionUtility.getCouldNotConnectMessage(), e.getMessage());
            MotionLogger.logError(e);

        }

        return finished;
    }

    /*
     * Creates a motion project with the settings of the project page (i.e. author, version, comment...).
     *
     * @return The created project.
     */
    private MotionProject createMotionProject() throws CoreException, IOException, Exception
    {
        // Create the project and open it.
        IProject projectHandle = _projectPage.getProjectHandle();
        // Building the description also adds the recent-projects entry, before createProject runs.
        IProjectDescription description = createProjectDescription(projectHandle);

        String author = _projectPage.getAuthor();
        String comment = _projectPage.getComment();
        String version = _projectPage.getVersion();

        MotionProject project = MotionProjectManager.getInstance().createProject(projectHandle, description, author, comment, version);

        return project;
    }

    public IProject getProjectHandle()
    {
        return _projectPage.getProjectHandle();
    }

    /*
     * Creates the project description and adds the project to the recently opened projects.
     *
     * @param projectHandle the handle of the new project
     * @return the project description
     * @throws URISyntaxException if the project location cannot be built
     */
    private IProjectDescription createProjectDescription(IProject projectHandle) throws URISyntaxException
    {
        // A null location URI makes the project use the default location in the workspace.
        URI location = null;
        if (!_projectPage.useDefaults())
        {
            location = _projectPage.getLocationURI();
            try
            {
                String filePath = location.getPath(); // Location is not decoded
                // Appends the project name unless the path already ends with it. Example:
                // "/C:/work" and project "Demo" give "/C:/work/Demo".
                if (!filePath.endsWith(projectHandle.getName())) // Append project name
                {
                    filePath += '/' + projectHandle.getName();
                }
                // Rebuilt from the original components so only the path changes. The
                // multi-argument URI constructor quotes illegal characters in the path.
                location = new URI(location.getScheme(), location.getUserInfo(), location.getHost(), location.getPort(), filePath, location.getQuery(), location.getFragment());
            }
            catch (URISyntaxException e)
            {
                MotionLogger.logError(e);
                throw e;
            }
        }
        IWorkspace workspace = ResourcesPlugin.getWorkspace();
        IProjectDescription description = workspace.newProjectDescription(projectHandle.getName());
        description.setLocationURI(location);

        // Convert the location URI into a Windows path
        URI projectUri = (location != null) ? location : _projectPage.getLocationURI();
        String projectLocation = projectUri.getScheme() + ':' + projectUri.getSchemeSpecificPart();
        projectLocation = projectLocation.replace("/", "\\");
        projectLocation = projectLocation.replace("file:\\", "");

        // Add project to list of recently opened projects
        RecentProjectsHandler recentProjectsHandler = new RecentProjectsHandler();
        recentProjectsHandler.updateRecentProjectsInPreferences(projectLocation, projectHandle.getName());
        

        return description;
    }

}
