/*
 * Saves an existing project under a new name and folder, then prepares the copy for work. run asks
 * the project manager for the copy and locks it unless it is already locked. It then refreshes the
 * problems view and project explorer on the UI thread, waits for that, and finally cuts the copy's
 * version-control link through disconnectProject. getSavedProject returns the copy once run has
 * finished and is null before that.
 */
package com.dravera.pas.platform.gui.internal.jobs;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.interfaces.IDisconnectProjectService;

import java.io.File;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;

public class ProjectSaveAsJob implements IRunnableWithProgress
{

    /**
     * Created lazily by getLogger and shared by all instances.
     */
    private static Logger logger = null;
    /**
     * Holds the project returned by save-as; disconnectProject and refreshGUI act on it, so run
     * must set it first.
     */
    private IPasProject _newlySaveAsProject;
    private IPasProject pasProject;
    private String projectName;
    private String projectDirectory;

    public static Logger getLogger()
    {
        if (logger == null)
        {
            logger = PlatformCorePlugin.getLogger(ProjectSaveAsJob.class);
        }
        return logger;
    }

    public ProjectSaveAsJob(IPasProject thePasProject, String theProjectName, String theProjectDirectory)
    {
        pasProject = thePasProject;
        projectName = theProjectName;
        projectDirectory = theProjectDirectory;
    }

    /**
     * Captured from the active workbench window when the job is constructed; run uses it to
     * execute the refresh on the UI thread.
     */
    private Display display = PlatformUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getWorkbench().getDisplay();

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.operation.IRunnableWithProgress#run(org.eclipse.core.runtime.IProgressMonitor)
     */
    public void run(IProgressMonitor monitor) throws RuntimeException
    {

        // Progress is indeterminate because the save-as step reports no work units here.
        monitor.beginTask(PASMessages.ProjectSaveAsDialog_TITLE_TaskName,
                          IProgressMonitor.UNKNOWN);
        // Source project, new name and target directory are passed exactly as given to the
        // constructor, and every later step acts on the returned copy.
        _newlySaveAsProject = PlatformLogicPlugin.getProjectManager().projectSaveAs(pasProject,
                                                                                    projectName,
                                                                                    projectDirectory);
        // Do not lock the project if its already locked
        if (!_newlySaveAsProject.isProjectLocked())
        {
            // Only an unlocked copy is locked, so an existing lock is left as it is.
            _newlySaveAsProject.lock();
        }
        // syncExec waits for the refresh to finish, so the views already show the copy before its
        // version-control connection is removed.
        display.syncExec(refreshGUI(_newlySaveAsProject));

	/*
	 * while saving project,shall disconnect svn connection 
	 */
	disconnectProject();
    }

    /**
     * Disconnect the SVN Project connection.
     */
    private void disconnectProject()
    {
        IExtensionRegistry registry = Platform.getExtensionRegistry();
        // With no extension registry or no such extension point, nothing is disconnected and the
        // .svn folder stays in place.
        if (registry != null)
        {
            IExtensionPoint extensionPoint = registry.getExtensionPoint("com.dravera.pas.services.core.logic.interfaces.IDisconnectProjectService"); //$NON-NLS-1$
            if (extensionPoint != null)
            {
                // Takes the first contribution only; with no contributions the .svn folder is removed.
                IConfigurationElement[] configurationElements = extensionPoint.getConfigurationElements();
                IConfigurationElement iConfigurationElement = configurationElements.length > 0 ? configurationElements[0] : null;

                if (iConfigurationElement != null)
                {
                    try
                    {
                        // The contributed class is instantiated from the element's class attribute
                        // and cast to the service interface, which then disconnects the copy's
                        // Eclipse project.
                        IDisconnectProjectService disconnectService = ((IDisconnectProjectService) iConfigurationElement.createExecutableExtension("class")); //$NON-NLS-1$
                        disconnectService.disconnectProject(_newlySaveAsProject.getEclipseProject());
                    }
                    catch (CoreException e)
                    {
                        // If disconnect service is not available, delete the
                        // .svn folder
                        String svnFolderPath = _newlySaveAsProject.getProjectDirectory() + File.separator + ".svn"; //$NON-NLS-1$
                        // The fallback deletes the .svn folder inside the copy's project
                        // directory, e.g. <directory>/.svn, using the removal helper meant for
                        // non-GUI threads.
                        Utils.removeDirectoryNonGUIThread(svnFolderPath);
                    }
                }
                else
                {
                    String svnFolderPath = _newlySaveAsProject.getProjectDirectory() + File.separator + ".svn"; //$NON-NLS-1$
                    Utils.removeDirectoryNonGUIThread(svnFolderPath);
                }
            }
        }
    }

    /**
     * Null until run has completed the save-as step.
     */
    public IPasProject getSavedProject()
    {
        return _newlySaveAsProject;
    }

    /**
     * Method to refresh the project explorer tree
     * 
     * @param newlySaveAsProject projects whose state to be changed
     */
    private Runnable refreshGUI(final IPasProject newlySaveAsProject)
    {
        Runnable refreshGUIRunnable = new Runnable()
        {
            public void run()
            {
                /*
                 * Refresh the problems view and the project explorer tree and select the saved
                 * project.
                 */
                PlatformProblemView.getReferenceToProblemsView().refreshViewer();
                ProjectViewManager.getCommonViewer().refresh();
                // The selection is first cleared and then set to the saved project alone; the true
                // argument makes the viewer reveal the selected item in the tree.
                StructuredSelection nullSelection = new StructuredSelection();
                StructuredSelection initialSelection = new StructuredSelection(newlySaveAsProject);
                ProjectViewManager.getCommonViewer().setSelection(nullSelection, true);
                ProjectViewManager.getCommonViewer().setSelection(initialSelection, true);
                // Focus moves to the explorer tree before the viewer is refreshed a final time.
                ProjectViewManager.getCommonViewer().getTree().setFocus();

                ProjectViewManager.getCommonViewer().refresh();

            }
        };
        return refreshGUIRunnable;
    }

}
