package com.dravera.pas.motion.common.logic.project;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;

/**
 * Copies or moves a motion project to parentFolderLocation/newProjectName and renames its .motion
 * model file to match the new name.
 */
public class MotionProjectReplicator {
	
	private MotionProject project = null;

	private String newProjectName = "";
	private String parentFolderLocation = "";
	private String newProjectLocation = "";
	
	private static final String PROJECT_EXISTS_MESSAGE = "Project with specified name already exists in project tree";
	
	public MotionProjectReplicator(MotionProject project, String newProjectName, String parentFolderLocation) {
		this.project = project;
		this.newProjectName = newProjectName;
		this.parentFolderLocation = parentFolderLocation;
		// The new location is built once here, so both the workspace description and the file
		// renaming use the same path.
		this.newProjectLocation = parentFolderLocation + File.separator + newProjectName;
	}
	
	/**
	 * Executes the process of 'SaveAs' for the current project: i.e. saving this project
	 * under a new name to a new location. So this new project is completely independent from the old project.
	 * 
	 * @return true, if the 'SaveAs'-Process was successful
	 * @throws CoreException
	 * @throws IOException
	 */
	public boolean saveProjectAs() throws CoreException, IOException {
		boolean saveProjectAsSuccessful = false;
		if (project != null && project.getEclipseProject() != null) {
			if (parentFolderLocation != null && !parentFolderLocation.isEmpty()) {
				if (newProjectName != null && !newProjectName.isEmpty()) {
					// Checked before copying so an existing project is never overwritten.
					if (MotionProjectManager.projectWithNameExists(newProjectName)){
						throw new IOException(PROJECT_EXISTS_MESSAGE);
					}
					
					IProject projectToCopy = project.getEclipseProject();
					IWorkspace ws = ResourcesPlugin.getWorkspace();
					IProjectDescription copyProjectDescription = createProjectDescription(ws);
					
					// The copy still carries the old .motion file name, so it must be renamed
					// before the new project is loaded.
					projectToCopy.copy(copyProjectDescription, true, null);
					
					//rename the .motion file that is copied automatically to the new project 
					boolean renameSuccessful = renameMotionFile(new File(newProjectLocation));
					
					if (renameSuccessful) {
						IProject newProject = ws.getRoot().getProject(newProjectName);
						if (newProject != null) {
							try {
								// Load the new project and save the workspace
								MotionProjectManager.getInstance().loadProjectAndSaveWorkspace(newProject);
								saveProjectAsSuccessful = true;
							}catch (Exception e){
								// Any load failure is reported as a cancel status, and the copied
								// folder is left in place.
								throw new CoreException(Status.CANCEL_STATUS);
							}
						}
					}else {
						saveProjectAsSuccessful = false;
					}
				}else {
					saveProjectAsSuccessful = false;
				}
			}else {
				saveProjectAsSuccessful = false;
			}
		}else {
			saveProjectAsSuccessful = false;
		}
		return saveProjectAsSuccessful;
	}
	
	/**
	 * Renames the project - and in consequence also a further .motion(-modelfile) which is created into the project folder itself.  
	 * This .motion file is given a new name within the project folder as well, then.
	 * 
	 * @return true, if the renaming process was successful
	 * @throws CoreException
	 * @throws IOException
	 */
	public boolean renameProject() throws CoreException, IOException {
		boolean renameProjectSuccessful = false; 
		if (project != null && project.getEclipseProject() != null) {
			if (parentFolderLocation != null && !parentFolderLocation.isEmpty()) {
				if (newProjectName != null && !newProjectName.isEmpty()) {
					// Passing the project itself excludes it, so renaming to its own name does not
					// count as a clash.
					if (MotionProjectManager.projectWithNameExists(newProjectName, project)){
						throw new IOException(PROJECT_EXISTS_MESSAGE);
					}
					IProject projectToRename = project.getEclipseProject();
					IWorkspace ws = ResourcesPlugin.getWorkspace();
					IProjectDescription projectDescription = project.getEclipseProject().getDescription();
					IProjectDescription originalDescription = projectToRename.getDescription();
					configureProjectDescription(projectDescription, ws);
					
					// The move runs before the .motion rename because the renamed file is looked
					// up in the new folder.
					projectToRename.move(projectDescription, true, null);
					boolean renameSuccessful = renameMotionFile(new File(newProjectLocation));
					if (!renameSuccessful) {
						// Restore the previous name and location so the existing handle and model stay valid.
						ws.getRoot().getProject(newProjectName).move(originalDescription, true, null);
					}
					
					if (renameSuccessful) {
						IProject renamedProject = ws.getRoot().getProject(newProjectName);
						if (renamedProject != null) {
							project.setEclipseProject(renamedProject);
							
							URI motionModelFileUri = URI.createFileURI(newProjectLocation + "/" + newProjectName + ".motion");
							project.getModel().eResource().setURI(motionModelFileUri);
							
							List<MotionDevice> motionDeviceList = project.getModel().getMotionDevices();
							for (MotionDevice device : motionDeviceList) {
								// Device files are expected at devices/<name>.device under the
								// project folder.
								URI newDeviceURI = URI.createFileURI(newProjectLocation + "/" + "devices" + "/" + device.getName() + ".device");
								device.eResource().setURI(newDeviceURI);
							}
							MotionProjectManager.getInstance().saveResourceOf(project.getModel());
							
							renameProjectSuccessful = true;
						
						}
					}else {
						renameProjectSuccessful =  false;
					}
				}else {
					renameProjectSuccessful =  false;
				}
			}else {
				renameProjectSuccessful =  false;
			}
		}else {
			renameProjectSuccessful =  false;
		}
		return renameProjectSuccessful;
	}
	
	private IProjectDescription createProjectDescription(IWorkspace ws) {
		IProjectDescription projectDescription = ws.newProjectDescription(newProjectName);
		configureProjectDescription(projectDescription, ws);
		return projectDescription;
	}
	
	/**
	 * A null location tells the workspace to use its default location, required when the target
	 * folder is the workspace root itself.
	 */
	private void configureProjectDescription(IProjectDescription projectDescription, IWorkspace ws) {
		projectDescription.setName(newProjectName);

		if (!isParentFolderWorkspaceRoot(ws)) {
			projectDescription.setLocation(new Path(newProjectLocation));
		}else {
			projectDescription.setLocation(null);
		}
	}
	
	/**
	 * Checks if the location, where this project might be copied/ moved,  is equal to the Eclipse workspace, (i.e. Eclipse's project repository)
	 * @return true, if the project is copied to the workspace repository. Else, returns false.
	 */
	private boolean isParentFolderWorkspaceRoot(IWorkspace ws) {
		boolean isParentFolderWorkspaceRoot = false;
		if (ws != null && ws.getRoot() != null && ws.getRoot().getLocation() != null && parentFolderLocation != null) {
			File wsRootFile = ws.getRoot().getLocation().toFile();
			// Plain string comparison: a trailing separator or different case in
			// parentFolderLocation makes this false.
			isParentFolderWorkspaceRoot = parentFolderLocation.equals(wsRootFile.getAbsolutePath());
		}
		return isParentFolderWorkspaceRoot;
	}
	
	/**
	 * Needs to be exectued after 'rename' or 'saveAs' of a project! Because this (copied/ moved) project 
	 * also contains the .motion-file in the root folder, which - if the project is completely separated - must also
	 * get a new name, which corresponds to the project's name.
	 * 
	 * @param projectFolderFile
	 * @return true, if the .motion file was renamed
	 */
	private boolean renameMotionFile(File projectFolderFile) {
		boolean renameWasSuccessful = false;
		File sourceMotionFile = findMotionFile(projectFolderFile);
		if (sourceMotionFile != null) {
			boolean renameToWasSuccessful = sourceMotionFile.renameTo(new File(projectFolderFile, newProjectName + ".motion"));
			if (!renameToWasSuccessful) {
				MotionLogger.logWarning("SaveProjectAs: Unable to rename source .motion file, renameTo was not successful " + projectFolderFile.toString());
				renameWasSuccessful = false;
			}else {
				MotionLogger.logInfo("SaveProjectAs: .motion file sucessfully renamed in " + projectFolderFile.toString(), "com.dravera.pas.motion.common.logic");
				renameWasSuccessful = true;
			}
		}
		else {
			MotionLogger.logWarning("SaveProjectAs: Unable to rename source .motion file, none found in " + projectFolderFile.toString());
			renameWasSuccessful =  false;
		}
		return renameWasSuccessful;
	}
	
	private File findMotionFile(File projectFolderFile) {
		File sourceMotionFile 	 = null;
		// Matches files starting with the old project name and ending in .motion; zero or several
		// matches give null, so the rename fails.
		File [] motionFileArray = projectFolderFile.listFiles(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				if (name.startsWith(project.getName()) && name.endsWith(".motion")) {
					return true;
				}else {
					return false;
				}
			}
		});
		if (motionFileArray != null) {
			if (motionFileArray.length == 1) {
				sourceMotionFile = motionFileArray[0];
			}
		}
		return sourceMotionFile;
	}
}
