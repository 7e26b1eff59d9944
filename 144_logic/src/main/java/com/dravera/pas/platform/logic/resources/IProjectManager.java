/*
 * Defines the central contract for projects: lifecycle operations, lookup by name, unique ID, EMF
 * object or workspace resource, and the active project. It also covers saving EMF resources
 * through transactional editing domains, the title and status bar, property listeners, a shared
 * clipboard and a shadow mode flag. The two default methods rest on abstract ones: updateTitleBar
 * on getActivePasProject, and getPasProjectForIFile on getPasProjectForIResource. Some methods
 * declare RuntimeException, which Java does not require, so callers are never forced to catch it.
 */
package com.dravera.pas.platform.logic.resources;

import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.logic.internal.resources.ProjectUserLoggedInManager;
import com.dravera.pas.platform.logic.onlinemonitor.IStatusBarUpdater;
import com.dravera.pas.platform.logic.projectProvider.IProjectProviderModel;
import com.dravera.pas.platform.model.Project;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Manages the projects of the workspace: creates, links, opens, activates, closes, renames,
 * copies and deletes them, and finds the project an object, resource or name belongs to.
 */
public interface IProjectManager {

	/**
	 * The answer of canLinkToProjectAt for a folder on disk.
	 */
	public static enum LinkToProjectResult {
		/**
		 * OK is the only value that names no reason against linking the folder.
		 */
		OK,
		NO_VALID_ECLIPSE_PROJECT_FILE,
		NO_VALID_PAS_PROPS_FILE,
		PROJECT_LOCKED,
		PROJECT_NAME_AND_DIRECTORY_NAME_DO_NOT_MATCH,
		WORKSPACE_ALREADY_CONTAINS_THE_SAME_PROJECT,
		WORKSPACE_ERROR,
		VERSION_NEEDS_MIGRATION,
		VERSION_INCOMPATIBLE,
		CANNOT_ACCESS_PROJECT
	}

	/**
	 * Whether online changes are switched off for a new project.
	 */
	public static enum DisableOnlineChange {
		/**
		 * Taken by the fullest createProject overload in place of a boolean flag.
		 */
		NO,
		YES
	}

	public ProjectUserLoggedInManager getProjectUserLoggedInManager();

	public void updateTitleBarPlusUserStatusBar(IPasProject pasProject);

	/**
	 * Updates the title and the user of the status bar for the active project.
	 */
	public default void updateTitleBar() {
		// Passes whatever getActivePasProject returns, which DiagLanguageUtils treats as possibly
		// null when no project is active.
		updateTitleBarPlusUserStatusBar(getActivePasProject());
	}

	public IStatusBarUpdater getStatusBarUpdater();

	public void initialiseStatusBarUpdater(IStatusBarUpdater updater);

	public void propertyChanged(Object object);

	/**
	 * Listeners receive changes through IPropertyChangeListner.update(Object).
	 */
	public void addPropertyListner(IPropertyChangeListner listener);

	public void removePropertyListner(IPropertyChangeListner listener);

	public String getWorkspaceId();

	public void notifyPluginsOfProjectClose(IPasProject pasProject);

	public void notifyPluginsOfProjectOpen(IPasProject pasProject);

	@Deprecated
	public IOperationHistory getOperationHistory();

	@Deprecated
	public TransactionalEditingDomain getWorkspaceEditingDomain();

	public boolean isProjectLoaded();

	/**
	 * The active-project methods are deprecated but still called by SaveEvent, DiagLanguageUtils
	 * and updateTitleBar.
	 */
	@Deprecated
	public void setProjectActive(IPasProject project) throws RuntimeException;

	@Deprecated
	public Project getActiveProject();

	@Deprecated
	public IPasProject getActivePasProject();

	public List<String> getPasProjectNames();

	public List<String> getModelProjectNames();

	public List<IPasProject> getProjects();

	public List<IPasProject> getProjects(boolean excludeNonModelProjects);

	public List<IPasProject> getOpenProjectsOnly();

	public IPasProject getProjectByName(String pasProjectName);

	public IPasProject getProjectByUniqueID(String projectId);

	/**
	 * canLinkToProjectAt lets a caller learn the reason a folder cannot be linked before
	 * attempting it.
	 */
	public IPasProject linkToProject(String path) throws RuntimeException;

	public IPasProject linkToProject(IProjectDescription desc);

	public LinkToProjectResult canLinkToProjectAt(String path);

	public IPasProject createProject(String rootDir, String projName, boolean isUser, String comment,
			String author);

	public IPasProject createProject(String rootDir, String projName, boolean isUser, String comment,
			String author, String version);

	public IPasProject createTemporaryProject(String rootDir, String name, boolean isUser, String comment,
			String author) throws RuntimeException;

	/**
	 * The fullest overload: the others take a subset of its arguments, and only this one takes the
	 * providers, whose initModel fills the new project, and the temporary flag.
	 */
	public IPasProject createProject(String rootDir, String projName, boolean isUser, String comment,
			String author, String version, DisableOnlineChange disableOnlineChange,
			List<IProjectProviderModel> providers, boolean temporaryProject);

	public void removeProject(IPasProject project);

	public IPasProject getCurrentPasProject();

	public IPasProject getPasProject(EObject obj);

	public IPasProject getPasProjectForIResource(IResource resource);

	/**
	 * @return the project that holds the file
	 */
	public default IPasProject getPasProjectForIFile(IFile file) {
		// An IFile is an IResource, so the general lookup serves unchanged.
		return getPasProjectForIResource(file);
	}

	public boolean isObjectInActiveProject(EObject eObject);

	@Deprecated
	public void save();

	@Deprecated
	public void save(Object dummy);

	public void closeOpenedEclipseProject(IPasProject pasProject);

	public void renamePasProject(IPasProject pasProject, String oldName, String newName) throws RuntimeException;

	public IPasProject projectSaveAs(IPasProject pasProject, String saveAsName, String saveAsLocation)
			throws RuntimeException;

	public void informUserOfErrorAndShutDown(String title, String errorMessage);

	public Collection<?> getClipboard();

	public void setClipboard(Collection<?> clipboard);

	public boolean isShadowMode();

	public void setShadowMode(boolean shadow);

	public void activateLastRemainingOpenProject() throws PASException, RuntimeException;

	public void activateProjectUnlessOtherProjectIsActive(IPasProject project) throws PASException, RuntimeException;

	public void activateFirstRemainingProject() throws PASException, RuntimeException;

	public List<IPasProject> getAllProjectsSortedByName();

	public void closeProject(IPasProject pasProject) throws RuntimeException;

	/**
	 * deleteProjectThrow below takes the same arguments but declares CoreException, so a failed
	 * delete reaches the caller.
	 */
	public void deleteProject(IPasProject pasProject, boolean removeContents);

	public void deleteProjectThrow(IPasProject pasProject, boolean removeContents) throws CoreException;

	public void activateProject(IPasProject project) throws PASException;

	public void saveResourcesOf(TransactionalEditingDomain transactionalEditingDomain,
			Collection<? extends EObject> collection);

	/**
	 * FrameworkElementManager calls this after adding a folder below a non-root parent.
	 */
	public void saveResourceOf(EObject obj);

	public void saveResource(TransactionalEditingDomain ted, Resource r);

	public boolean isProjectLocked(String path);

	public boolean isProjectInSameLocation(java.nio.file.Path path1, java.nio.file.Path path2) throws IOException;

	public IPasProject createAndAddNewProject(IProject eclipseProject);
}
