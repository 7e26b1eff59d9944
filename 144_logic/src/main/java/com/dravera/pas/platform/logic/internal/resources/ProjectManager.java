package com.dravera.pas.platform.logic.internal.resources;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.gui.thread.provider.AccessGUIThreadUtil;
import com.dravera.pas.platform.core.transactions.ITedProvider;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PASOperationHistory;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.CrcCheckSumCalculator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.core.utils.FileDirectoryManager;
import com.dravera.pas.platform.core.utils.FileRetryUtils;
import com.dravera.pas.platform.core.version.BuildVersionUtil;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.logic.ISSPConstants;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.compatibility.ProjectCompatibilityManager;
import com.dravera.pas.platform.logic.internal.PASMessages;
import com.dravera.pas.platform.logic.internal.projectNotifier.ProjectNotifierSource;
import com.dravera.pas.platform.logic.migration.MigrationFileUtils;
import com.dravera.pas.platform.logic.migration.ModelVersion;
import com.dravera.pas.platform.logic.onlinemonitor.IStatusBarUpdater;
import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.projectProvider.IProjectProviderModel;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logic.resources.IPropertyChangeListner;
import com.dravera.pas.platform.logic.saveas.IProjectSaveAs;
import com.dravera.pas.platform.logic.util.PlatformModelLogicUtil;
import com.dravera.pas.platform.logic.util.ProjectSameNameUtils;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.util.ModelUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.internal.resources.ResourceException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.PlatformObject;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.change.ChangeDescription;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ProjectManager extends PlatformObject implements IProjectManager {

	private static final String UTF_8 = "UTF-8";

	private Set<IPropertyChangeListner> projectModifiedListners = Collections.synchronizedSet(new HashSet<IPropertyChangeListner>());
	/**
	 * User status bar updater which is set by the GUI
	 */
	private IStatusBarUpdater _statusBarUpdater;

	private List<IPasProject> _projects = null;

	private volatile boolean _projectsLoaded = false;

	// Default the active project to null;
	private IPasProject _activeProject = null;
	
	private ProjectNotifierSource _notifier = new ProjectNotifierSource();

	private ProjectUserLoggedInManager _projectUserLoggedInManager = new ProjectUserLoggedInManager();
	//The clipboard is accessed by various providers via the PlatformLogicPlugin used MDDGen, FB Editor etc
	private Collection<?> _clipBoard;
	
	/**
	 * @return the get ProjectUserLoggedInManager Object
	 */
	@Override
	public ProjectUserLoggedInManager getProjectUserLoggedInManager() {
		return _projectUserLoggedInManager;
	}

	public static final String BUILD_OUTPUT_DIR = "BuildOutput";
	public static final String USER_DIR = "file:" + File.separator + System.getProperty ("user.dir");
	
	private static final QualifiedName WORKSPACE_ID_KEY = new QualifiedName ("com.dravera.pas.platform.logic", "workspaceId");
	
	private String _workspaceId = null;

	private static Logger logger = null;
	
	private boolean _shadowProject = false;

    /**
     *  Set while canLinkToProjectAt is checking a project.
     */
    public boolean _linkingToProject = false;

	public static final String SAVE_AS_ID = "com.dravera.pas.platform.logic.projectSaveAs";

	public boolean isLinkingToProject() {
		return _linkingToProject;
	}


	private static Logger getLogger () {
		if (null == logger) {
			logger = PlatformCorePlugin.getLogger(ProjectManager.class);
		}

		return logger;
	}
	
	/**
	 * @return the shadow Project Disabled setting
	 */
	public boolean isShadowProject() {
		return _shadowProject;
	}

	/**
	 * get active editor part
	 * @return the editor part that currently active
	 */
	public static IEditorPart getActiveEditor(){
		IEditorPart editor = null;
		if(PlatformUI.isWorkbenchRunning() == true){
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			if(window != null){
				IWorkbenchPage page = window.getActivePage();
				if(page != null){
					editor = page.getActiveEditor();
				}
			}
		}
		return editor;
	}

	@Override
	public void updateTitleBarPlusUserStatusBar(IPasProject pasProject) {
		
		String title = ISSPConstants.PAS_APP_TITLE;
		//append the current Pas project name to title
		if (getActivePasProject() != null) {
			title += " - " + getActivePasProject().getName();
		}
		if (_statusBarUpdater != null && PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null) {
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().setText(title);
			//Get the user name from the map based on the project.
			final String userName = _projectUserLoggedInManager.get(pasProject) ;
			final String tooltip = pasProject == null ? "" : NLS.bind(PASMessages.UserStatusBarTooltip,
					userName, pasProject.getName());

			_statusBarUpdater.updateStatusBarToShowUser((null == userName ? "" : userName), tooltip);
		}
	}
	
	@Override
	public IStatusBarUpdater getStatusBarUpdater() {
		return _statusBarUpdater;
	}

	/**
	 * Intialise _statusBarUpdater with the updater value passed
	 * 
	 * @param pUpdater
	 */
	@Override
	public void initialiseStatusBarUpdater(IStatusBarUpdater pUpdater) {
		_statusBarUpdater = pUpdater;
	}
	
	@Override
	public void propertyChanged(Object object) {
		if(projectModifiedListners==null) return;
		
		synchronized (projectModifiedListners) {
			for (IPropertyChangeListner listener : projectModifiedListners) {
				listener.update(object);
			}
		}	 
	}
	
	@Override
	public void addPropertyListner(IPropertyChangeListner listener) {
		if(!projectModifiedListners.contains(listener)){
			projectModifiedListners.add(listener);
		}
	}
	
	@Override 
	public void removePropertyListner(IPropertyChangeListner listener) {
		if(projectModifiedListners.contains(listener)){
			projectModifiedListners.remove(listener);
		}
	}
	
	private void obtainWorkspaceID () throws CoreException {
		_workspaceId = ResourcesPlugin.getWorkspace().getRoot ().getPersistentProperty (WORKSPACE_ID_KEY);
		// The ID is created once and stored as a persistent property of the workspace root, so it
		// stays the same across sessions.
		if ((null == _workspaceId) || (_workspaceId.isEmpty ())) {
			_workspaceId = UUID.randomUUID ().toString ();
			ResourcesPlugin.getWorkspace ().getRoot ().setPersistentProperty (WORKSPACE_ID_KEY, _workspaceId);
		}  
	}
	
	@Override
	public String getWorkspaceId () {
		if (null == _workspaceId) {
			try {
				obtainWorkspaceID ();
			}
			catch (org.eclipse.core.internal.resources.ResourceException e) {
				getLogger ().debug ("Failed to get workspaceId, waiting two seconds and trying again");
				// The count is never decremented, so await always runs the full one-second timeout
				// before the single retry.
				CountDownLatch waitLatch = new CountDownLatch (2);
				try {
					waitLatch.await (1L, TimeUnit.SECONDS);
					obtainWorkspaceID ();
				}
				catch (CoreException e1) {
					ExceptionLogger.logException(e);
					throw new RuntimeException (e);
				}
				catch (InterruptedException e1) {
					throw new RuntimeException (e);
				}
			}
			catch (CoreException e) {
				ExceptionLogger.logException(e);
				throw new RuntimeException (e);
			}
		}		
		return _workspaceId;
	}

	@Override
	public void notifyPluginsOfProjectClose(IPasProject pasProject) {
        _notifier.closeProjectFinalisation(pasProject);
	}

	@Override
	public void notifyPluginsOfProjectOpen(IPasProject pasProject) {
        _notifier.openProjectInitialisation(pasProject);
		
	}
	public void inactiveProjectFinalisation(IPasProject projectBeingMadeInactive) {

		_notifier.inactiveProjectFinalisation(projectBeingMadeInactive);
	}
	public static Map<String, String> getSaveOptions() {
		Map<String, String> saveOptions = new HashMap<String, String>();
		saveOptions.put("ENCODING", UTF_8);
		return saveOptions;
	}

	@Override
	@Deprecated
	public IOperationHistory getOperationHistory() {
		return PlatformTransactionUtils.getWorkspaceOperationHistory();
	}

	@Override
	@Deprecated
	public TransactionalEditingDomain getWorkspaceEditingDomain() {
		return PlatformTransactionUtils.getWorkspaceEditingDomain();
	}

	@Override
	public boolean isProjectLoaded() {
		if(getProjects().size()>0){
			return true;
		}
		return false;
	}
	
	@Override
	@Deprecated
	public synchronized void setProjectActive(IPasProject theProject) throws RuntimeException
	{
		// An active project is set to null only through this method. The previous project is
		// finalised only when switching to another project, not when clearing. Activation also
		// clears the global undo stack.
		IPasProject lastActiveProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if(lastActiveProject == theProject) return;
		
		if(theProject != null && lastActiveProject != null)
			inactiveProjectFinalisation(lastActiveProject);
		
		_activeProject = theProject;

		String persistName = new String ();

		if(_activeProject != null){
			List<IPasProject> pasProjects = getProjects();
			if(pasProjects != null){
				for(IPasProject pasProject : pasProjects){
					((PasProject) pasProject).setActive(false);
				}
			}
			persistName = _activeProject.getName ();
			((PasProject)_activeProject).setActive(true);
			PlatformTransactionUtils.setTedProvider((ITedProvider)theProject);
			PASOperationHistory oh = (PASOperationHistory)PlatformTransactionUtils.getWorkspaceOperationHistory();
			oh.clearStack(IOperationHistory.GLOBAL_UNDO_CONTEXT);
		}

		getLogger ().debug (new StringBuilder ("Activating project: ").append(persistName).toString ());
	}


	@Override
	@Deprecated
	public Project getActiveProject() {
		IPasProject pasproj = getActivePasProject();
		if(pasproj != null){
			Project project = pasproj.getXModel();
			return project;
		}
		return null;
	}

	@Override
	@Deprecated
	public IPasProject getActivePasProject() {
		return _activeProject;
	}

	@Override
	public List<String> getPasProjectNames() {
		List<String> names = new ArrayList<String>();
		for(IPasProject proj : getProjects()){
			names.add(proj.getName());
		}
		return names;
	}

	@Override
	public List<String> getModelProjectNames() {
		List<String> names = new ArrayList<String>();
		List<IPasProject> openProjects = getOpenProjectsOnly();
		for(IPasProject proj : getProjects()){
			String name = "";
			if(!openProjects.contains(proj)){
				name = ProjectSameNameUtils.getProjectNameWOutBrackets(proj);
			}else{
				name = proj.getModel().getName();
			}
			
			names.add(name);
		}
		return names;
	}

	@Override
	public List<IPasProject> getProjects() {
		return getProjects(true);
	}
	
	@Override
	public List<IPasProject> getProjects(boolean excludeNonModelProjects) {
		ArrayList<IPasProject> arrayList = new ArrayList<IPasProject>();
		for(IPasProject proj : getProjectsInternal())
		{
			if(excludeNonModelProjects)
			{
				// Corrupt projects are kept even without a model, so they stay listed and can be
				// deleted.
				if(!proj.isProjectCorruptOnDisk() && !proj.hasModel())
				{
					continue;
				}			
				else
					arrayList.add(proj);
			}
			else
				arrayList.add(proj );
		}
		
		return arrayList;
	}
	

	@Override
	public List<IPasProject> getOpenProjectsOnly() {
		ArrayList<IPasProject> arrayList = new ArrayList<IPasProject>();
		for(IPasProject proj : getProjectsInternal())
		{
			if(proj.isEclipseProjectOpen())
			{
				if(!proj.isProjectCorruptOnDisk() && proj.hasModel())
				{
					arrayList.add(proj);					

				}			

			}

		}

		return arrayList;
	}
	
	/**
	 * The first check runs without a lock so repeated calls stay cheap. The list is filled once
	 * under the monitor. It is copy-on-write, so callers can iterate it while projects are added
	 * or removed.
	 */
	private List<IPasProject> getProjectsInternal() {
		if (_projectsLoaded) {
			List<IPasProject> loaded = _projects;
			if (loaded != null) {
				return loaded;
			}
		}
		
		synchronized (this) {			
			// Get the project, if it is not populated
			if (_projects == null) {
				IWorkspace wsp = ResourcesPlugin.getWorkspace();				
				IWorkspaceRoot root = wsp.getRoot();				
				IProject projs[] = root.getProjects();				
				_projects = new CopyOnWriteArrayList<IPasProject>();
				//======================================================
				// step through all the eclipse projects
				for (IProject eclipseProject : projs) {
					
					// let's open that eclipse project, to make sure that it is open in Eclipse, so that we can handle
					// eclipse operations on that project on Eclipse level
					
					// try to open it the eclipse project, if we cannot do it, the project is corrupt
					boolean eclipseCannotOpenProject = false;
					// Every project is opened so its properties can be read. A project that fails
					// to open is still added to the list, marked corrupt, so the user can delete
					// it later.
					try {												
						eclipseProject.open (null);
						getLogger ().debug (new StringBuilder ("Opened project ").append (eclipseProject.getName ()).toString ());

						getLogger ().debug (eclipseProject.getDescription ().getLocationURI ());
					}
					catch (CoreException e) {
						ExceptionLogger.logException(e);
						getLogger ().error ("Failed to open eclipse project", e);
						eclipseCannotOpenProject = true;
					}					

					// now create the Pas project
					PasProject pasProject = new PasProject(eclipseProject);
					
					// load the project property files to already get the model version and is locked status
					// if there is an error generate an error message and set the "is corrupt on disk" attribute to true
					// take care to still return a project, so that the user can delete that project later on
					try
					{
						pasProject.loadProjectPropertFiles();
					}
					catch(RuntimeException e)
					{
						ExceptionLogger.logException(e);
						getLogger ().error ("project property file is corrupt or cannot be read", e);
						pasProject.setProjectCorruptOnDisk(true);
					}					
					
					if(eclipseCannotOpenProject)
						pasProject.setProjectCorruptOnDisk(true);
					
					// if the Pas project is locked in the file system, another user/application has opened
					// this particular project, so the Eclipse project is closed again to avoid that Eclipse
					// performs operations on it (e.g. refresh local).
					if(pasProject.isProjectCorruptOnDisk() == false && pasProject.isProjectLocked())
					{
						closeOpenedEclipseProject(pasProject);
					}

					// if the we could open the Eclipse project in the workspace, then we should refresh all its resources
					// now (as we did open all projects in the workspace in the procedure above
					// only if this project is not corrupt!
					if(eclipseProject.isOpen() && pasProject.isProjectCorruptOnDisk() == false)
					{
						// this will be checked in activate and must be saved to instance properties xml file, so initialise now
						// to true in any case
						pasProject.setProperty(IPasProject.Prop.ERROR_RECALCULATION_NEEDED, "Y");
						
						try {
							IResource[] resources = pasProject.getEclipseProject().members ();
												
							for (int i = 0; i < resources.length; i++) {
								resources[i].refreshLocal (IResource.DEPTH_INFINITE, null);									
								resources[i].clearHistory (null);
							}
						}
						catch (CoreException e) {
							ExceptionLogger.logException(e);
							pasProject.close();						
						}						
					}
					
					// close every opened project except the library project
					if(pasProject.isEclipseProjectOpen() && !"com-pilz-pas-platform-library".equals(pasProject.getName()))
					{
						pasProject.close();
					}
					
					// add the new pas project to the list ...
					_projects.add(pasProject);
				}
				_projectsLoaded = true;
	}
			return _projects;
		}
	}

	@Override
	public IPasProject getProjectByName(String pasProjectName) {
		for (IPasProject project : getProjectsInternal())
			if (project.getName().equals(pasProjectName))
				return project;

		return null;
	}

	@Override
	public IPasProject getProjectByUniqueID(String projectId) {
		for (IPasProject project : getProjectsInternal()) {
			if(project.hasModel() && project.isEclipseProjectOpen()){
				Project projectModel = project.getModel();
				if (projectModel != null && projectModel.getIdUniquePerInstance().equals(projectId))
					return project;
			}
			
		}

		return null;
	}

	@Override
	public IPasProject linkToProject(String path) throws RuntimeException{
		IWorkspace wsp = ResourcesPlugin.getWorkspace();
		
		try {
			IProjectDescription desc = wsp.loadProjectDescription(new org.eclipse.core.runtime.Path(path + File.separator + ".project"));
			return linkToProject(desc);
		}
		catch (CoreException ex) {
			ExceptionLogger.logException(ex);
			String msg = "Failed to link to project at " + path;
			ProjectManager.getLogger ().error (msg, ex);
			throw new RuntimeException(msg, ex);
		}
		
	}
	
	@Override
	public IPasProject linkToProject(IProjectDescription desc) {
		
		List<IPasProject> projects = getProjectsInternal();
		IWorkspace wsp = ResourcesPlugin.getWorkspace();
		IWorkspaceRoot root = wsp.getRoot();
		
		try {
			IProject eclipseProject = root.getProject(desc.getName());
			if (eclipseProject.exists()) {
				String msg = "Eclipse project with name " + desc.getName () + " already exists in the workspace";
				ProjectManager.getLogger ().error (msg);
				throw new RuntimeException (msg);
			}
			
			eclipseProject.create(desc, null);
			eclipseProject.open(null);
			PasProject pasProject = new PasProject(eclipseProject);
			
			pasProject.getProperty(IPasProject.Prop.HASMODEL);
			
            // set the project the be open for now ...
			// as we are opening an existing eclipse project from outside
			// of the regular project manager, we do not have so far an
			// instance specific property file for this.
			// the instance specific transient properties files are created by default when accessing 
			// instance specific properties.
			pasProject.setProperty(IPasProject.Prop.PROJ_OPEN, "Y");			

            // set errors to be recalculated
			pasProject.setProperty(IPasProject.Prop.ERROR_RECALCULATION_NEEDED, "Y");

			projects.add(pasProject);
			pasProject.populateRestoreDefaultValueProperties(pasProject);
			return pasProject;
		}
		catch (CoreException ex) {
			ExceptionLogger.logException(ex);
			String msg = "Failed to link to project at " + desc.getLocationURI().getPath();
			ProjectManager.getLogger ().error(msg, ex);
			throw new RuntimeException(msg, ex);
		}		
	}

	

    @Override
    public IProjectManager.LinkToProjectResult canLinkToProjectAt(String path) {
    	// The flag is reset only on a normal return. If linkToProjectAt throws a runtime
    	// exception, it stays true.
    	_linkingToProject = true;
        IProjectManager.LinkToProjectResult result = linkToProjectAt(path);
        _linkingToProject = false;
        return result;
  
    }
    
    /**
     * The project is created in the workspace only to read its properties. The finally block
     * deletes a project it created again without touching the contents, so on every return path
     * only the files on disk remain; a project already in the workspace is left there.
     */
    private IProjectManager.LinkToProjectResult
    linkToProjectAt(String path) {
        IWorkspace wsp = ResourcesPlugin.getWorkspace();
        IWorkspaceRoot root = wsp.getRoot ();
        IPath pathDescFile = new org.eclipse.core.runtime.Path(path + File.separator + ".project");

        IProjectDescription desc;

        // If this succeeds we know the project file is valid
        try {
            desc = wsp.loadProjectDescription(pathDescFile);
        }
        catch (CoreException e) {
        	ExceptionLogger.logException(e);
            return LinkToProjectResult.NO_VALID_ECLIPSE_PROJECT_FILE;
        }
        
        // a project locked from outside must not be opened here
        if (isProjectLocked(path)) {
            return LinkToProjectResult.PROJECT_LOCKED;
        }

        // Check that the project name matches the directory name
        if (!desc.getName().equals(new File(path).getName()))
            return LinkToProjectResult.PROJECT_NAME_AND_DIRECTORY_NAME_DO_NOT_MATCH;

        List<String> sameProjectNames = new ArrayList<String>();
        try {
        	//If you try to open a project of the same name then we append '(n)' to the name if the projectName 
        	// doesn't equal the same project.
            List<IPasProject> projectsInWorkSpace = PlatformLogicPlugin.getProjectManager().getProjects();
            for (IPasProject pasProject : projectsInWorkSpace) {
            	if(desc.getName().equalsIgnoreCase(ProjectSameNameUtils.getProjectModelName(pasProject))){
            		
            		//Check if it is the same project
            		//Now check the the location is different
            		java.net.URI foundPrjURI = desc.getLocationURI();
            		java.nio.file.Path pathFoundPrj = Paths.get(foundPrjURI);
            		
            		java.net.URI eclipsPrjURI = pasProject.getEclipseProject().getLocationURI();
            		java.nio.file.Path pathEclipsPrj = Paths.get(eclipsPrjURI);
            		if(isProjectInSameLocation(pathFoundPrj,pathEclipsPrj)){
            			return LinkToProjectResult.WORKSPACE_ALREADY_CONTAINS_THE_SAME_PROJECT;
            		}
            		
            		//Not the same so store the name.
            		sameProjectNames.add(pasProject.getName());
            	}
            }
        }
        catch (IOException e) {
        	ExceptionLogger.logException(e);
        	getLogger ().error (
        			"Exception during testing for existing eclipse project while executing canLinkToProjectAt", e);
        	
        	return LinkToProjectResult.WORKSPACE_ERROR;
		}
        
        // Finds the first free suffix. If "Foo" and "Foo(1)" are taken, pass 0 and pass 1 match
        // and pass 2 renames the description to "Foo(2)". If only other names clash, the name is
        // left unchanged.
        if(!sameProjectNames.isEmpty()){
        	int maxIndex = Integer.MAX_VALUE;
        	
        	for(int i = 0; i < maxIndex; i++){
        		
        		
        		boolean match = false;
        		for (String samePrjName : sameProjectNames) {
        			// If this pass no has a number come back with the name project.
        			if(i == 0 && samePrjName.equalsIgnoreCase(desc.getName())){
        				match = true;
        				break;
        			}
        			// else if we are not on pass numer 0 then send back a number appended to the name.
        			else if(i > 0 && samePrjName.equalsIgnoreCase(desc.getName() + "(" + i + ")")){
        				match = true;
        				break;
        			}
        		}
        		
        		// If we did not have a match the break the forloop and use this name.
        		if(!match){
        			if(i > 0){
        				desc.setName(desc.getName() + "(" + i + ")");
        			}
        			break;
        		}
        	}
        }
        
        IProject eclipseProject = root.getProject(desc.getName());
        boolean createdHere = false;
        
        // Check if the project is already in the workspace
        if (!eclipseProject.exists()) {

                try {
                    eclipseProject.create(desc, null);
                    createdHere = true;
                    eclipseProject.open(null);
                }
                catch (CoreException e) {
                	ExceptionLogger.logException(e);
                    return LinkToProjectResult.NO_VALID_ECLIPSE_PROJECT_FILE;
                }
        }

        try {
            PasProject pasProject = new PasProject(eclipseProject);

            // Check for the presence of the property HASMODEL.
            // If it is not there assume the files are invalid for this operation.
            final String val = pasProject.getProperty(IPasProject.Prop.HASMODEL);
            if ((null == val) || val.isEmpty()) {
                return LinkToProjectResult.NO_VALID_PAS_PROPS_FILE;
            }            
            

            // check now for upgrade we need
            final String projectVersionStr = MigrationFileUtils.getProjectProperty(pasProject.getProjectDirectory(), IPasProject.Prop.MODEL_VERSION);
            boolean requiresMigrationTool = ModelVersion.requiresMigrationTool(projectVersionStr);
            
            // Check the model versions are compatible
            if (!"com-pilz-pas-platform-library".equals(pasProject.getName())) {
            	ModelVersion projectVersion = MigrationFileUtils.getModelVersionFromProject(pasProject.getProjectDirectory());
            	ModelVersion currentVersion = ModelVersion.getModelVersionEnum(BuildVersionUtil.getModelVersion());
            	Assert.isNotNull(currentVersion);
            	
            	if (requiresMigrationTool) {
            		return LinkToProjectResult.VERSION_NEEDS_MIGRATION;
            	}
            	// if we are not dealing with a migratable project and the projects model version is null, assume version incompatible
            	else if(((!requiresMigrationTool && projectVersion == null)
            			|| projectVersion.ordinal() > currentVersion.ordinal())){
            		return LinkToProjectResult.VERSION_INCOMPATIBLE;
            	}
            	else if(projectVersion.ordinal() < currentVersion.ordinal()) {
            	    return LinkToProjectResult.VERSION_NEEDS_MIGRATION;
            	}
            }
            
           
            // Check we can open the project (have write access)
            final File projectDir = new File(path); 
            // A locked project passes even without write access, since the lock holder may be the
            // only one able to write it.
            if (!FileDirectoryManager.canReadWriteDirAndContents(projectDir) && !pasProject.isProjectLocked()) {
                return LinkToProjectResult.CANNOT_ACCESS_PROJECT;
            }
            
            // Check the PAS version of the project against the current PAS version.
			String currentPasVersion = BuildVersionUtil.getPASVersion();
			String projectPasVersion = MigrationFileUtils.getProjectProperty(pasProject.getProjectDirectory(),
					IPasProject.Prop.PAS_VERSION);
			try {
				// Compare the strings to ensure the old project version is the same or less than our current version.
				int compareVersion = compareVersion(currentPasVersion, projectPasVersion);
				if (compareVersion < 0) {
					return LinkToProjectResult.VERSION_INCOMPATIBLE;
				}
			} catch (Exception e) {
				// If we get an error here then error out.
				ExceptionLogger.logException(e);
				return LinkToProjectResult.VERSION_INCOMPATIBLE;
			}
        }            
        catch (RuntimeException ex) {
        	ExceptionLogger.logException(ex);
            return LinkToProjectResult.NO_VALID_PAS_PROPS_FILE;
        }
        finally {
            try {
                if (createdHere) {
                    eclipseProject.delete(false, true, null);
                }
            }
            catch (CoreException e) {
            	ExceptionLogger.logException(e);
            	getLogger ().error (
                        "Execption during delete of temporary eclipse project while executing canLinkToProjectAt", e);
            }
        }

        return LinkToProjectResult.OK;
    }
    
	/**
	 * This method compares two version strings. It compares the numeric parts of the
	 * strings in turn, ignoring the first and the last part.<br/>
	 * <br/>
	 * The method uses regular expression to split the string<br/>
	 * 
	 * @param version1
	 *            the first version string.
	 * @param version2
	 *            the second version string.
	 * @return 0 if the versions are equal.<br/>
	 *         a positive value if version1 > version2<br/>
	 *         a negative value if version1 < version2<br/>
	 * @throws Exception
	 *             if string cannot be split and or convert to integer values.
	 */
	public static int compareVersion(String version1, String version2) throws Exception {
		// Both arguments must be non-null and have the same number of dot-separated parts, or an
		// exception is thrown. With three parts, only the middle part is compared.
		final String[] v1 = version1.split("\\.");
		final String[] v2 = version2.split("\\.");
		int result = 0;

		// Make sure the version string splitter like for like
		if (v1.length == v2.length) {
			for (int i = 1; i < (v1.length - 1) && (result == 0); i++) {
				try {
					final int i1 = Integer.parseInt(v1[i]);
					final int i2 = Integer.parseInt(v2[i]);
					result = i1 - i2;
				} catch (NumberFormatException e) {
					// If we could not parse to an integer the throw exception
					throw new Exception(
							"Formatting exception occured comparing versions: " + version1 + " and " + version2, e);
				}
			}
		} else {
			throw new Exception("Problem occured comparing versions: " + version1 + " and " + version2
					+ ". The versions are not the same lenght");
		}
		return result;
	}
	    
    @Override
	public IPasProject createProject(String rootDir, String projName,
			boolean isUser, String comment, String author) {
		return createProject(rootDir, projName, isUser, comment, author, null, false);
	}

    @Override
    public IPasProject createProject(String rootDir, String projName,
            boolean isUser, String comment, String author, String version) {
    	return createProject(rootDir, projName, isUser, comment, 
    			author, version, null, false);
    }

    @Override
    public IPasProject createTemporaryProject(String rootDir, String name, boolean isUser, String comment,
            String author) throws RuntimeException {
        return createProject(rootDir, name, isUser, comment, author, null, true);
    }

	public IPasProject createProject(String rootDir, String projName,
			boolean isUser, String comment, String author,List<IProjectProviderModel> providers, boolean temporaryProject) {
		return createProject(rootDir, projName, isUser, comment, author, null, providers, temporaryProject);
	}

	public IPasProject createProject(String rootDir, String projName,
			boolean isUser, String comment, String author,String version,List<IProjectProviderModel> providers, boolean temporaryProject) {
		return createProject(rootDir, projName, isUser, comment, author, version, DisableOnlineChange.NO, providers, temporaryProject);
	}

	@Override
	public IPasProject createProject(String rootDir, String projName,
			boolean isUser, String comment, String author,String version,
			DisableOnlineChange disableOnlineChange,
			List<IProjectProviderModel> providers, boolean temporaryProject) {
		
		getLogger().debug ("createProject called");

		// Check that there is not an existing project with the same name
		if (null != getProjectByName(projName)) {
			String msg = NLS.bind (PASMessages.PASAPI_ProjectAlreadyInWorkspace_MESSAGE,projName);
			ProjectManager.getLogger ().error (msg);
			throw new RuntimeException (msg);
		}
		
		// And eclipse project with the same name - it will be created with a mismatching name
		IWorkspace wsp = ResourcesPlugin.getWorkspace();
		IWorkspaceRoot root = wsp.getRoot();
		IProject eclipseProject = root.getProject(projName);
		if (eclipseProject.exists()) {
			
			String msg = "Eclipse project with name " + projName + " already exists in the workspace";
			ProjectManager.getLogger ().error (msg);
			throw new RuntimeException (msg);
		}
		
		// And check that the project file doesn't exist either
		String projPath = rootDir + File.separator + projName;
		File descFile = new File(projPath + File.separator + ".project");

        try {
            getLogger().debug("Attempt to create project description file at: " + descFile.getCanonicalPath());
        } catch (IOException e1) {
        	ExceptionLogger.logException(e1);
            getLogger().error("Failed to log path of eclipse project description file because of:", e1);
        }
		// Check if there is an existing project with the same name
		if (descFile.exists ()) {
			String msg = NLS.bind(PASMessages.PASAPI_ProjectAlreadyExist_Message, projPath);
			ProjectManager.getLogger ().error (msg);
			throw new RuntimeException (msg);
		}
		
		// create the project description
		IProjectDescription desc = wsp.newProjectDescription(projName);
		desc.setLocation(new org.eclipse.core.runtime.Path (projPath));
		
		// create (and open) the eclipse project
		try {
			eclipseProject.create(desc, null);
			eclipseProject.open(null);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			getLogger ().error ("Failed to create project", e);
			throw new RuntimeException (e);
		}
		
		// create the Pas project
		PasProject project = new PasProject(eclipseProject);
		
		// The project is registered before init. If init fails it is deleted again, and the cause
		// is rethrown.
		getProjectsInternal().add(project);
		
		// create the emf project
		try {
			project.init(isUser, comment, author,version, disableOnlineChange, providers);
		}
		catch (Throwable t) {
			ExceptionLogger.logException(t);
			getLogger ().error ("Failed to create emf project", t);
			
			try {
			    project.delete(true);
			    removeProject(project);
            }
            catch (Exception ex) {
            	ExceptionLogger.logException(ex);
            	getLogger ().
            	  error ("Failed to delete project when rolling back a failed create of a project", ex);
            }
            
			throw new RuntimeException (t);
		}

		// Plugins are not told about temporary projects or projects without a model.
		if (!temporaryProject && project.hasModel()) {
            _notifier.newProjectInitialisation(project);
            propertyChanged(project);
        }
		
		return project;
		
	}

	@Override
	public void removeProject(IPasProject project) {
		if (project == _activeProject)
			setProjectActive(null);

		if (!getProjectsInternal().remove(project)) {
			final RuntimeException ex =
					new RuntimeException ("Attempt to remove a project that no longer exists in the workspace");
			ProjectManager.getLogger ().error ("", ex);

			throw ex;
		}
	}

	private static void localAssert(boolean condition, String message)
			throws RuntimeException {
		if (!condition) {
			String msg = "localAssert failed: ";
			if (message != null)
				msg += message;
			RuntimeException ex = new RuntimeException(msg);
			getLogger ().error (msg, ex);
			throw new RuntimeException(ex);
		}
	}
	
	@Override
	public IPasProject getCurrentPasProject()
	{
		if (!PlatformUI.isWorkbenchRunning()) {
			return getActivePasProject();
		}
		
	    for (IWorkbenchWindow workbenchWindow : PlatformUI.getWorkbench().getWorkbenchWindows()) {
		    if (workbenchWindow.getActivePage() == null) return getActivePasProject();
	        IViewReference[] referencesViews = workbenchWindow.getActivePage().getViewReferences();
	        for (IViewReference views : referencesViews) {
                if (views.getId ().equals ("com.dravera.pas.platform.cnf.view")) {                       
                    ITreeSelection selection = (ITreeSelection)views.getPart (true).getSite ().getSelectionProvider ().getSelection ();
                    Object selectedObj = selection.getFirstElement();
                    
                    if (selectedObj instanceof EObject) 
                    	return getPasProject((EObject) selectedObj);
                    else if ((selection.getPaths().length > 0) && (selection.getPaths()[0].getFirstSegment() instanceof IPasProject)) 
                    	return (IPasProject) selection.getPaths()[0].getFirstSegment();
                    
                    break;
                }
            }
		}
		return getActivePasProject();
	}
	
	@Override
	public IPasProject getPasProject(EObject obj)
	{
		//first lets try to find the root parent
		EObject root = getRootEObject(obj);
		// Resolution order: direct IPasProject, ArrayIndexVarProxy via its variable parent, the
		// resource of the object, then the resource of the root, then PBaseObject parents. Falls
		// back to the active project, and throws if there is none.
		if(!(root instanceof Project)){
			if(obj instanceof IPasProject) {
			    return (IPasProject) obj;
			} 
			else if (obj instanceof ArrayIndexVarProxy) {
			    // The ArrayIndexVarProxy holds the variable inside the FB instance, so we can get to "root" via its variable parent
			    ArrayIndexVarProxy arrayIndexVarProxy = (ArrayIndexVarProxy) obj;
			    root = getRootEObject(arrayIndexVarProxy.getVariableParent());
			    if(root instanceof ChildSideOfReference){
			        //Test object is part of a instance
			        EObject parentSide = ((ChildSideOfReference)root).getParentLink();
                    root = getParentProjectUsingPBaseObjectContainment(parentSide);
                }
                //TODO: Check if the ArrayIndexProxy did find a project at all
            }
			//Test again IF we found root
			if (!(root instanceof Project)) {
				//if we are not already at a project then try and find the project it lives in.
				IPasProject pasProject = getParentProjectUsingResource(obj);
				if(pasProject != null){
					return pasProject;
				}
				
				if(root != null){
					pasProject = getParentProjectUsingResource(root);
					if(pasProject != null){
						return pasProject;
					}
				}
				
				root = getParentProjectUsingPBaseObjectContainment(obj);
			}
			
			if(root == null) {
				// no project found, fall back to the active project
				IPasProject pasProj = getActivePasProject();
				if(pasProj == null){
					throw  new RuntimeException("No active project!");
				}
				return pasProj;
			}
		}

		Project proj = (Project)root;
		for(IPasProject pasproj : getProjectsInternal()) {
			// Projects are matched by unique model ID, not by identity. Projects whose model is
			// not loaded are skipped, so no model loading is triggered here.
			if (((PasProject) pasproj).getModelButDoNotAutoLoad () != null) {
			    if(((PasProject) pasproj).getModelButDoNotAutoLoad().getIdUniquePerInstance().equals(proj.getIdUniquePerInstance())){
			        //Please note that we do not compare the pointer up here.
			        return pasproj;
			    }
		    }
		}
		
		return null;
	}

	private EObject getRootEObject(EObject eobj){
		
		if (eobj == null) {
			return null;
		}
		
		EObject container = eobj.eContainer();
		if(eobj instanceof Project){
			return eobj;
		}
		if (container == null) {
			return eobj;
		}
		return getRootEObject(container);
	}
	
	public IPasProject getParentProjectUsingResource(EObject eobj) {
		assert _projects != null;
	
		if(eobj == null) {
			return null;
		}
	
		Resource res = eobj.eResource();
		if (res == null) {
			return null;

		}
		return getPasProjectForResource(res);

	}

	public Project getParentProjectUsingPBaseObjectContainment(EObject obj)	{
		// This is to get around child types which are in a separate resource
										
		if (obj != null && PBaseObject.class.isAssignableFrom(obj.getClass())) {
			PBaseObject pobj = (PBaseObject) obj;
			return getParentProjectUsingPBaseObjectContainmentHelper(pobj);
		}
		return null;
	}

	private Project getParentProjectUsingPBaseObjectContainmentHelper(PBaseObject pobj) {
		Object eContainer = pobj.eContainer();
		// Do not follow objects held in a change description
		if (eContainer instanceof ChangeDescription) {
			return null;
		}

		PBaseObject parent = (PBaseObject) pobj.getParent();
		if (parent == null) {
			return null;
		} else if (parent instanceof Project) {
			return (Project) parent;
		} else {
			return getParentProjectUsingPBaseObjectContainmentHelper(parent);
		}
	}

	public IPasProject getPasProjectForResource(Resource res) {
		IFile file = (IFile) WorkspaceSynchronizer.getFile(res);
		return getPasProjectForIResource(file);
	}
	@Override
	public IPasProject getPasProjectForIResource(IResource resource){
		
		// A null resource returns null without the assertion.
		if (resource != null){
			IProject projToMatch = resource.getProject();
			for(IPasProject pasProj: getProjectsInternal()){
				PasProject testProject = (PasProject) pasProj;
				//TODO some heavy calculations for linked folders etc.. not yet perfect ..
				if(testProject.getEclipseProject().equals(projToMatch)){
					return pasProj;
				}
			}
		} else {
			return null;
		}
		// Reached only when a non-null resource belongs to no known project. This always throws.
		localAssert(false, "Failed to get pas project for IResource: "+resource);
		return null;
	}
	
	/**
	 * This will check if an object is part of the active project
	 */
	@Override
	public boolean isObjectInActiveProject(EObject eObject) {
		IPasProject activeProject = getActivePasProject();
		if (activeProject != null) {
			IPasProject proj = getPasProject(eObject);
			if (proj != null) {
				if (proj == activeProject) {
					return true;
				}
			}
		}
		return false;
	}

	@Deprecated
	private void saveActiveProject(){
		IPasProject pasProject = getActivePasProject();
		if (pasProject != null) {
			pasProject.save(null);
		}
	}

	@Override
	@Deprecated
	public void save() {
		saveActiveProject();
	}


	@Override
	@Deprecated
	public void save(Object dummy) {
		save();
	}

	@Override
	public void closeOpenedEclipseProject(IPasProject pasProject)
	{
		pasProject.close();
	}

	@Override
	public void renamePasProject(IPasProject pasProject, String oldName, String newName)
			throws RuntimeException {

		IPath parentLocation;
		try {
			parentLocation = pasProject.getProjectParentFolderLocation();
			if (parentLocation == null) {
				throw new RuntimeException("cannot get parent location to allow rename project to proceed");
			}

			IPath projectMoveLocation = parentLocation.append(File.separator + newName);

			IWorkspace wsp = ResourcesPlugin.getWorkspace();

			// the editing domain of this project is removed before the move,
			// as moving the project replaces all paths in the loaded resources.
			// so save the TED and set it back again after move performed ..				

			IProjectDescription projectDescription= wsp.newProjectDescription(newName);
			String  projectMovedLocStr = projectMoveLocation.toOSString();
			projectDescription.setLocation(new org.eclipse.core.runtime.Path(projectMovedLocStr));
			projectDescription.setName(newName);

			IResource[] resources = pasProject.getEclipseProject().members ();

			for (int i = 0; i < resources.length; i++) {
				resources[i].refreshLocal (IResource.DEPTH_INFINITE, null);									
				resources[i].clearHistory (null);
			}	   

			// The editing domain is taken out of the registry before the move, because the move
			// rewrites the paths of the loaded resources. It is put back under the same ID once
			// the resource URIs are renamed. The domain of the TED provider is registered under the
			// workspace domain's ID instead, so the domain is taken from the project.
			TransactionalEditingDomain _ted = pasProject.getTransactionalEditingDomain();
			TransactionalEditingDomain.Registry.INSTANCE.remove(((PasProject) pasProject).getDomainID());

			// rename the project in the file system and eclipse
			pasProject.getEclipseProject().move(projectDescription, true, null);

			// look up the renamed eclipse project
			IWorkspaceRoot root = wsp.getRoot ();				
			IProject projs[] = root.getProjects();	

			IProject renamedProject = null;

			for (int i = 0; i < projs.length; i++) {
				if(projs[i].getName().equals(newName))
					renamedProject = projs[i];
			}

			if (renamedProject == null) {
				throw new RuntimeException("renamed project does not exist in workspace");
			}


			// assign the new project name in the Eclipse project handle of PasProject
			pasProject.setEclipseProject(renamedProject);


			for (Iterator<Resource> resourcesIter = pasProject.getResourceSet().getResources().iterator();resourcesIter.hasNext();) {
				Resource next = resourcesIter.next();
				String oldResourceURI = next.getURI().toPlatformString(true);
				String replacedString = null;

				// Only URIs that start with "/oldName" are rewritten, and only the first
				// occurrence. Example: "/Old/src/a.xmi" becomes "/New/src/a.xmi".
				if (oldResourceURI.startsWith("/" + oldName)){
					replacedString = "/" + newName + oldResourceURI.substring(1 + oldName.length());
					URI renamedURI = URI.createPlatformResourceURI(replacedString, false);
					next.setURI(renamedURI);
				}
			}

			TransactionalEditingDomain.Registry.INSTANCE.add(((PasProject) pasProject).getDomainID(), _ted);

			// restore the artificially torn down pas project transactional editing domain 
			PlatformTransactionUtils.setTedProvider((PasProject)pasProject);
			PlatformModelLogicUtil.setNewID(_ted, pasProject.getModel());
			// the metadata under src name the project by its id, as after a save as
			ModelUtil.updatePIDInDependentMetaData(renamedProject.getFolder("src"), pasProject.getModel().getId());

			PlatformModelLogicUtil.renameObject(_ted, pasProject.getModel(), newName);
			// the project file is saved with its new id and name, as after a save as, so the
			// project on disk is whole even when it is not the active one at exit
			pasProject.save(null);
		}
		catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			getLogger().error("cannot rename project", e);
			throw new RuntimeException(e);
		}
		catch (CoreException e) {
			ExceptionLogger.logException(e);
			getLogger().error("cannot rename project", e);
			throw new RuntimeException(e);
		}

	}

	@Override
	public IPasProject projectSaveAs(IPasProject pasProject, String saveAsName, String saveAsLocation) throws RuntimeException {
		// the copy below works on the files on disk and is invisible to the emf resources,
		// so all resources are saved before the copy is performed.
		try {
			// The copy below works on the files on disk, so every resource must be saved first or
			// unsaved edits are lost.
			pasProject.saveAllResources();
		} catch (IOException e1) {
			ExceptionLogger.logException(e1);
			throw new RuntimeException(e1);
		}
				
		// desciption for save as
		IWorkspace wsp = ResourcesPlugin.getWorkspace();				
		IWorkspaceRoot root = wsp.getRoot ();
		final IProjectDescription projectSaveAsDescription = wsp.newProjectDescription(saveAsName);
		projectSaveAsDescription.setLocation(new org.eclipse.core.runtime.Path(saveAsLocation + File.separator + saveAsName));
		projectSaveAsDescription.setName(saveAsName);
		
		// copy the resoruces
		PasProject newPasProject = null;
		
		try {				
			// we don't have an API for clearing resources before a new project copy. so we need to use the eclipse API here.
			for (IResource resource : pasProject.getEclipseProject().members()) {
				resource.refreshLocal (IResource.DEPTH_INFINITE, null);									
				resource.clearHistory (null);
			}	   
			
			// now perform the copy operation on media
			// unlock and lock this source project before and after this media operation.
			
			pasProject.unLock();
			pasProject.getEclipseProject().copy(projectSaveAsDescription, true, null);
			
			pasProject.lock();
			
			// read the new eclipse pas project object
			IProject saveAsProject = root.getProject(saveAsName);
			saveAsProject.open(null);
			
			// create the new pas project object
			newPasProject = new PasProject(saveAsProject);
			newPasProject.getProperty(IPasProject.Prop.HASMODEL);
			newPasProject.setProperty(IPasProject.Prop.PROJ_OPEN, "Y");
			
			getProjectsInternal().add(newPasProject);
			
			// now rename the project in project & model. 
			// take care on proper TED setup, set the TED of the new project first
			PlatformTransactionUtils.setTedProvider(newPasProject);
			PlatformModelLogicUtil.setNewID(PlatformTransactionUtils.
					getWorkspaceEditingDomain(), newPasProject.getModel());
			PlatformModelLogicUtil.renameObject(PlatformTransactionUtils.
					getWorkspaceEditingDomain(), newPasProject.getModel(), saveAsName);
			
			// let the registered save as extensions process the new project
			List<IProjectSaveAs> savers = new ExtensionHelper("com.dravera.pas.platform.logic.projectSaveAs").getList();
			for (IProjectSaveAs s : savers) {
				s.saveAs(pasProject, newPasProject);
			}
			
			// now (after post processing) we perform a new save of the project
			newPasProject.save(null); 
			
			// update the project id stored in the dependent metadata under src to match the new project id
			IFolder destFolder = newPasProject.getEclipseProject().getFolder("src");
			ModelUtil.updatePIDInDependentMetaData(destFolder, newPasProject.getModel().getId());
			
			// set the project to be recalculated as well
			newPasProject.setProperty(IPasProject.Prop.ERROR_RECALCULATION_NEEDED, "Y");

			// restore the TED in the opened project
			PlatformTransactionUtils.setTedProvider((PasProject) pasProject);

			return newPasProject;
		}				
		catch (CoreException e) {
			ExceptionLogger.logException(e);
			getLogger ().error ("Error during save as", e);				
			throw new RuntimeException("Error during save as", e);
		}
	}
	
	@Override
	public void informUserOfErrorAndShutDown(String title, String errorMessage) {
		AccessGUIThreadUtil.informUserOfErrorAndShutDown(title, errorMessage);
	}
	
	@Override
	public Collection<?> getClipboard() {
		return _clipBoard;
	}

	@Override
	public void setClipboard(Collection<?> clipboard) {
		_clipBoard = clipboard;
	}
	
	@Override
	public boolean isShadowMode() {
		return _shadowProject;
	}

	@Override
	public void setShadowMode(boolean shadow) {
		  _shadowProject = shadow;
	}
	
	@Override
	public void activateLastRemainingOpenProject()throws PASException, RuntimeException {
		List<IPasProject> openProjects = PlatformLogicPlugin.getProjectManager().getOpenProjectsOnly();
		if (openProjects != null && 1 == openProjects.size()) {
			IPasProject pasProject = openProjects.get(0);
			if (pasProject != null) {
				activateProject(pasProject);
			}
		}
	}

	@Override
	public void activateProjectUnlessOtherProjectIsActive(IPasProject project) throws PASException, RuntimeException {
		if (getActivePasProject() == null) {
			activateProject(project);
		}	
	}

	@Override
	public void activateFirstRemainingProject()  throws PASException, RuntimeException {
		List<IPasProject> projects = getAllProjectsSortedByName();
		if (!projects.isEmpty()) {
			activateProject(projects.get(0));
		}
	}

	@Override
	public List<IPasProject> getAllProjectsSortedByName() {
		List<IPasProject> projects = PlatformLogicPlugin.getProjectManager().getProjects();
		Comparator<IPasProject> comparator = new Comparator<IPasProject> (){
			@Override
			public int compare(IPasProject p1, IPasProject p2) {
				return p1.getName().compareToIgnoreCase(p2.getName());
			}
		};
		// This sorts a new list from getProjects, so the internal list keeps its order.
		Collections.sort(projects,comparator);
		return projects;
	}

	@Override
	public void closeProject(IPasProject pasProject) throws RuntimeException {

		if (pasProject.isEclipseProjectOpen() && pasProject.isProjectCorruptOnDisk() == false) {
			

			// The active flag is cleared before plugins are notified and the project is closed.
			// The lock is released last.
			if(pasProject.isActive()){
				setProjectActive(null);
				((PasProject) pasProject).setActive(false);
				updateTitleBarPlusUserStatusBar(pasProject);
		
			}

			try {

                notifyPluginsOfProjectClose(pasProject);

				closeOpenedEclipseProject(pasProject);

				pasProject.unLock();
			}
			catch (RuntimeException e) {
				ExceptionLogger.logException(e);
				getLogger().error("Cannot close project " + pasProject.getName(), e);
				throw e;
			}
		}
	}
	
	@Override
    public void deleteProject(IPasProject pasProject, boolean removeContents) {		
		try {
			deleteProjectThrow(pasProject, removeContents);			
		} catch (final CoreException e) {
			ExceptionLogger.handledException("Rethrowing", e);
			getLogger().error(e.getStatus().toString(), e);
			if (pasProject.getEclipseProject() != null
					&& pasProject.getEclipseProject().getLocation() != null) {

				getLogger().warn(
						String.format("The project lock is set to %s",
								pasProject.isProjectLocked()));
			}
			
			// Only projects hidden in the GUI get the fallback delete. For a visible project the
			// error is rethrown.
			if (!pasProject.isHiddenInGui()) {
				throw new RuntimeException(e);
			}
						
			ExceptionLogger.logException (e);
			try {				
				FileRetryUtils.repeatDelete (pasProject.getEclipseProject (), true, null);
			}
			catch (CoreException exemptyEmf) {				
				// This last resort removes only the top-level entries. A non-empty subdirectory
				// fails and is just logged.
				final File file = pasProject.getEclipseProject ().getLocation ().toFile ();
				final File[] srcFileList = file.listFiles();
				for (File srcfile : srcFileList) {
					boolean canDeleteFile = srcfile.delete();
					if (!canDeleteFile) {
						getLogger().warn(
								String.format(
										"Unable to delete file %s from directory %s",
										srcfile.getName(),
										file.getAbsolutePath()));
					}
					
					ExceptionLogger.logException(e);
				}
				
				return;
			}
		}
	}
	
	@Override
	public void deleteProjectThrow(IPasProject pasProject, boolean removeContents)
			throws CoreException {
		
		//no check needed for sharedProject and corrupted ones
		if (!(isShadowProject() || !pasProject.isEclipseProjectOpen() || pasProject.isProjectCorruptOnDisk() 
				|| pasProject.isHiddenInGui())) {

			PasEvent event = new PasEvent("com.dravera.pas.platform.logic.project.predelete", pasProject);
			PasNotifier.getInstance().sendEvent(event);

			closeProject(pasProject);
		}

		String pDirectory = pasProject.getProjectDirectory();

		pasProject.delete(removeContents);

		removeProject(pasProject);

		// this is to be raised after the project was deleted.
		PasEvent event = new PasEvent("com.dravera.pas.platform.logic.project.postdelete", pasProject, pDirectory);
		PasNotifier.getInstance().sendEvent(event);
		
	}

	@Override
	public void activateProject(IPasProject project) throws PASException {
		if (project != null) {
			if (!project.isEclipseProjectOpen ()) {
				project.open (); // make sure that the project is open before activation...
			}
			if (!project.isEclipseProjectOpen ()) {
				return;
			}

			// Activation order: record the version, set the project active, consume the one-shot
			// recalculation and migration flags, notify, then migrate properties. The lock is
			// taken last.
			writeVersionToOpenHistory (project);
			setProjectActive(project);

			// get flag now if synchronize must be requested in activate procedures and fix open state.
			String propRecalculateErrors = project.getProperty(IPasProject.Prop.ERROR_RECALCULATION_NEEDED);
			boolean recalculateErrors = false;
			// The flag is reset to "N" so errors are recalculated only on the first activation
			// after it was set.
			if (propRecalculateErrors != null && propRecalculateErrors.equals("Y")){
				recalculateErrors = true;
				project.setProperty(IPasProject.Prop.ERROR_RECALCULATION_NEEDED, "N");
			}


			// a just migrated project is reported to the activation once; the marker file is removed afterwards
			boolean isJustMigrated = false;
			if (MigrationFileUtils.isProjectMigratedMarkerFilePresent(project.getProjectDirectory())){
				isJustMigrated = true;
				MigrationFileUtils.removeMigrationMarkerFile(project.getProjectDirectory());
			}

			_notifier.activateProjectInitialisation(project,recalculateErrors,isJustMigrated);			
			updateCrcsPostActivate(project);
			migrateFSChecksumProperty(project);
			updateCompatibilityVersion(project);

			if(!project.isProjectLocked()){
				project.lock();
			}
		}
	}

	private void updateCompatibilityVersion(IPasProject project) {
		if (project.getProperty(IPasProject.Prop.PAS_COMPATIBILITY_VERSION) != null)
			return;

		ProjectCompatibilityManager.setCurrentVersionWithoutRebuild(project, 1);

		PasEvent propertyChangeEvent = new PasEvent("com.dravera.pas.platform.logic.project.compatibility_change",
				project);
		PasNotifier.getInstance().sendEvent(propertyChangeEvent);
	}

	private void migrateFSChecksumProperty(IPasProject project) {
		if (project.getProperty(IPasProject.Prop.LAST_BUILD_STATUS) != null)
			return;

		final String checksumProperty = project.getProperty(IPasProject.Prop.FS_PROJECT_CHECKSUM);

		final int lastBuildStatus;
		final String projectChecksum;
		// Maps a legacy checksum property to a build status. A hex value means success and is kept
		// as the checksum; the known failure, cancel and success messages map to 2, 3 and 1;
		// anything else, including null and " - ", maps to 0. This runs only once, while
		// LAST_BUILD_STATUS is unset.
		if (" - ".equals(checksumProperty)) {
			lastBuildStatus = 0;
			projectChecksum = null;
		} else if (checksumProperty == null) {
			lastBuildStatus = 0;
			projectChecksum = null;
		} else if (checksumProperty.matches("^[a-fA-F0-9]+$")) {
			lastBuildStatus = 1;
			projectChecksum = checksumProperty;

			if (!project.isBuildRequired()) {
				project.setProperty(IPasProject.Prop.LAST_BUILD_TIME,
						Long.toString(project.getLastModifiedTime()));
			}
		} else if (PASMessages.Build_Report_Build_Failed.equals(checksumProperty)) {
			lastBuildStatus = 2;
			projectChecksum = null;
		} else if (PASMessages.Build_Report_Cancelled.equals(checksumProperty)) {
			lastBuildStatus = 3;
			projectChecksum = null;
		} else if (PASMessages.Build_Report_Success_ST.equals(checksumProperty)) {
			lastBuildStatus = 1;
			projectChecksum = null;
		} else {
			lastBuildStatus = 0;
			projectChecksum = null;
		}

		project.setProperty(IPasProject.Prop.FS_PROJECT_CHECKSUM, projectChecksum);
		project.setLastBuildStatus(lastBuildStatus);
	}



	private void writeVersionToOpenHistory (IPasProject project) {
		final String currentBuildVersion = BuildVersionUtil.getPasBuildVersion ();
		String history = project.getProperty (IPasProject.Prop.OPEN_WITH_HISTORY);

		if (null == history) {
			history = currentBuildVersion;
		}
		else if (!history.endsWith (currentBuildVersion)) {
			history += ',' + currentBuildVersion;
		}

		project.setProperty (IPasProject.Prop.OPEN_WITH_HISTORY, history);
	}
	
	private void updateCrcsPostActivate(IPasProject pasProject) {

		String lastMigrationState = IPasProject.Prop.MIGRATED_AND_SYNCED.toString();
		String storedMigrationState = pasProject.getInternalProperty(lastMigrationState);

		// Any value other than "true", ignoring case, or null, gives false, and then nothing is
		// recomputed.
		Boolean wasSyncedBeforeMigrate = new Boolean(storedMigrationState);
		if (wasSyncedBeforeMigrate){
			try{
				pasProject.setProperty(IPasProject.Prop.PROJ_CRC,CrcCheckSumCalculator.computeCRCOfProjectSourceFiles(pasProject.getFolder("src").getLocation().toOSString()));
				pasProject.setInternalProperty(IPasProject.Prop.LAST_MIGRATED_TIME_IN_SYNC.toString(), 
						Long.toString(pasProject.getLastModifiedTime()));
				pasProject.setInternalProperty(IPasProject.Prop.MIGRATED_AND_SYNCED.toString(),Boolean.FALSE.toString());
			} catch (RuntimeException re){
				ExceptionLogger.logException(re);
				// the project is just not valid, we will not know unless built again in a valid state ...
			} catch (Exception e){
				ExceptionLogger.logException(e);
				// the project is just not valid, we will not know unless built again in a valid state ...
			}
		}
	}
	
    /**
     * Save the modified resources that contain the supplied collection of EObjects.
     * 
     * @param transactionalEditingDomain
     * @param collection
     */
	@Override
	public void saveResourcesOf(TransactionalEditingDomain transactionalEditingDomain,
			final Collection<? extends EObject> collection) {
		
		IUndoableOperation operation = new NoUndoEMFOperation(transactionalEditingDomain, "Save stuff in an operation.") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
			
				Set<Resource> resourceSet = new LinkedHashSet<Resource>();						
				for (EObject eObject : collection) {
					// The resources of the objects are collected into a linked set, so each
					// resource is saved once, in first-seen order. Null objects and objects
					// without a resource are skipped.
					if(eObject == null || eObject.eResource() == null) {
						continue;
					}	
					else {
						resourceSet.add(eObject.eResource());
					}						
				}

				for (Resource r : resourceSet) { 
					try {
						if (r.isModified()) {
							r.save(Collections.emptyMap());
						} else {
							ProjectManager.getLogger().
							warn(String.format("Did not save resource '%s', as it was not modified", r.getURI().toString()));
						}
					} catch (IOException e) {
						ExceptionLogger.logException(e);
						// The first failed save stops the loop, so later resources stay unsaved.
						return Status.CANCEL_STATUS;
					}
				}
				
				return Status.OK_STATUS;

			}					
		};
		
		// In shadow mode the operation is built but never run, so nothing is saved.
		if (!isShadowMode()) {
			try {
				operation.execute(new NullProgressMonitor(), null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
			}
		}
	}

	@Override
	public void saveResourceOf(EObject obj) {
		Assert.isNotNull(obj);
		
		if (obj.eResource() != null) {
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(obj);
			if (!isShadowProject()) {
				saveResource(pasProject.getTransactionalEditingDomain(), obj.eResource());
			}
		} else {
			getLogger().warn("Object not contained in a resource?, why are you trying to save it?");
		}
	}

	@Override
	public void saveResource(TransactionalEditingDomain ted, final Resource r) {
		Assert.isNotNull(r);
		IUndoableOperation operation = new NoUndoEMFOperation(ted, "Save stuff in an operation.") {
			
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
	           
	           	// In shadow mode this operation never saves, even when it is run directly.
	           	try {
	           		if (!ProjectManager.this.isShadowProject()) {
		           		if (r.isModified()) {
		           			r.save(Collections.emptyMap());
		           		} else {
		           			ProjectManager.getLogger().warn(String.format("Did not save as resource '%s', as it was not modified", r.getURI().toString()));
		           		}
	           		} else {
	           			if (ProjectManager.getLogger().isTraceEnabled()) {
	           				ProjectManager.getLogger().trace("Did not save as in Shadow Project?");
	           			}
	           		}
				} catch (IOException e) {
					ExceptionLogger.logException(e);
				}
	           	
				return Status.OK_STATUS;
			}
		};
		
		try {
			operation.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Checks whether the lock file of the project at the given path is held by someone else.
	 * 
	 * @param path the project directory
	 * @return true if the lock file exists and its lock cannot be obtained
	 */
	@Override
	public boolean isProjectLocked(String path) {
		File lockFile = new File(path, PasProject.PAS_PROJECT_LOCK_FILE_NAME);
		
		if (!lockFile.exists()) {
			// no lock file present - no lock set
			return false;
		}
		
		FileOutputStream fstream = null;
		FileChannel channel = null;
		FileLock lock = null;
		
		// Opening the stream creates or truncates the lock file. tryLock returns null when another
		// process holds the lock, which leads to the final true. Getting the lock means nobody
		// else holds it, and it is released straight away.
		try {
			fstream = new FileOutputStream(lockFile);
			channel = fstream.getChannel();
			lock = channel.tryLock ();
			if (lock != null) {
				return false;
			}
		} catch (OverlappingFileLockException e) {
			
			return false;
		}catch (Exception e) {
			ExceptionLogger.logException(e);
			return true;
		} finally {
			if (lock != null) {
				try {
					lock.release();
					lock = null;
				} catch (IOException e) {
					ExceptionLogger.logException(e);
					return true;
				}
			}
			
			if (channel != null && channel.isOpen()) {
				try {
					channel.close();
				} catch (IOException e) {
					ExceptionLogger.logException(e);
				}
			}

		}
		
		return true;
	}
			
	public static boolean isOpenIPasProject(Object parent) {
		if(parent instanceof IPasProject 
				&& ((IPasProject)parent).isEclipseProjectOpen() 
				&& ((PasProject)parent).isProjectCorruptOnDisk() == false)
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * Resets the project manager.
	 * The next time _projects is accessed, it will be loaded from the workspace.
	 */
	public void resetProjectManager() {
		
		_projectsLoaded = false;
		_projects = null;
	}

	@Override
	public boolean isProjectInSameLocation(java.nio.file.Path path1, java.nio.file.Path path2) throws IOException {
		Assert.isNotNull(path1);
		Assert.isNotNull(path2);
		
		boolean result = false;
		
		if(path1.equals(path2)){
			result = true;
		}
		else if (path1.toFile().exists() && path2.toFile().exists() && Files.isSameFile(path1, path2)) {

			// Both paths have the same filesystem entry at the end. So now we dig deeper to resolve the real path:
			Path p1 = new Path(path1.toFile().getCanonicalPath());
			Path p2 = new Path(path2.toFile().getCanonicalPath());

			// Paths of equal depth are compared directory by directory, from the parent of the
			// last segment down to the first segment where they differ. Every level must resolve
			// to the same file.
			if (p1.segmentCount() == p2.segmentCount()) {
				// we now know that both projects are in the same depth on the filesystem. Search for the segment where the two
				// projects differ. That's path1.uptoSegment(numOfMatching1stSegments + 1) and
				// path2.uptoSegment(numOfMatching1stSegments + 1). Now check, that both directories on this level resolve to
				// the same path. If this is the case, we know that both paths have the same filesystem path up to their last
				// segment. But this means that (path1 == path2) resolves to the same path.
				int numOfMatching1stSegments = p1.matchingFirstSegments(p2);

				for (int i = p1.segmentCount() - 1; i > numOfMatching1stSegments; i--) {
					path1 = Paths.get(p1.uptoSegment(i).toOSString());
					path2 = Paths.get(p2.uptoSegment(i).toOSString());
					if (!Files.isSameFile(path1, path2)) {
						return false;
					}
				}

				result = true;
			}
		}
		return result;
	}
	
	@Override
	public IPasProject createAndAddNewProject(IProject eclipseProject){
		IPasProject pasProject = new PasProject(eclipseProject);

		getProjectsInternal().add(pasProject);

		return pasProject;
	}
	
}
