/*
 * Supplies the single project-level root element for the deployment diff viewer. When the input's
 * object is an open project, getChildren gathers the tasks of all non-deleted deployment targets,
 * joins their settings and deployed node names into one string, and hashes that string with MD5.
 * It then wraps a DeploymentEditorDiffNode with that checksum in a ChecksummedObjectProvider; any
 * other input yields no elements. hasChildren and getParent work apart from getChildren: only
 * ProjectPropertiesNode objects report children, and no element has a parent.
 */
package com.dravera.pas.platform.deployment2.ui.diffViewer;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeployedNode;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.ui.Messages;
import com.dravera.pas.platform.gui.compare.internal.project.ProjectPropertiesNode;
import com.dravera.pas.platform.gui.providers.ChecksummedObjectProvider;
import com.dravera.pas.platform.gui.providers.IPasObjectProvider;
import com.dravera.pas.platform.logic.internal.resources.ProjectManager;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class DeploymentEditorDiffViewerContentProvider implements ITreeContentProvider {

  /*
   * (non-Javadoc)
   *
   * @see org.eclipse.jface.viewers.ITreeContentProvider#getElements (java.lang.Object)
   */
  @Override
  public Object[] getElements(final Object inputElement) {
    return getChildren(inputElement);
  }

  /*
   * (non-Javadoc)
   *
   * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren (java.lang.Object)
   */
  @Override
  public Object[] getChildren(final Object parentElement) {
    // The input must be an IPasObjectProvider; any other object fails this cast.
    Object parent = ((IPasObjectProvider)parentElement).getPasObject();
    if(ProjectManager.isOpenIPasProject(parent)) {
      //calculate checksum over the tasks of all deployment targets
      IPasProject project = ((IPasProject)parent);
      List<AbstractDeploymentTarget> elements = new ArrayList<AbstractDeploymentTarget>();
      elements.addAll(DeploymentController.getInstance(project).getDeploymentTargets(true));
      
      StringBuilder stringbuilderCRCString = new StringBuilder();
      for(AbstractDeploymentTarget abstractDeploymentTarget:elements){
    	  // Deleted targets are skipped, so their tasks have no effect on the checksum.
    	  if(abstractDeploymentTarget.isDeleted()){
    		  continue;
    	  }
    	  List<Task> tasks = abstractDeploymentTarget.getAllTasks();
    	  for (Task task : tasks) {
    		// For each task, the cycle time, priority, type and every deployed node name are
    		// appended with no separator. The checksum therefore depends on these values and on
    		// the order of targets, tasks and nodes.
    		stringbuilderCRCString.append(task.getCycleTime());
    		stringbuilderCRCString.append(task.getTaskPriority());
    		stringbuilderCRCString.append(task.getTaskType());
    		for (DeployedNode deployedNode : task.getDeployedNodes()) {
    			stringbuilderCRCString.append(deployedNode.getName());
    		}
		}
      }
      try{
    	  // The MD5 hex string is passed through stripCRC before it is stored as the element's
    	  // checksum.
    	  String calculatedFSCRC = MD5Calculator.stripCRC(MD5Calculator.toMD5HexStr(stringbuilderCRCString.toString()));
    	  // The one root element is labelled as the project name, a dot and the tree label, and it
    	  // keeps a reference to the project.
    	  return new IPasObjectProvider[] { new ChecksummedObjectProvider(new DeploymentEditorDiffNode(
                  project.getName() + "." + Messages.Deployment_Editor_PROJECT_TREE_LABEL, project), 70, calculatedFSCRC) }; //NON-NLS-1
      }catch (UnsupportedEncodingException e) {
    	ExceptionLogger.logException(e);
    	// An encoding failure is logged and then rethrown unchecked, so the whole getChildren call
    	// fails instead of returning a root without a checksum.
    	throw new RuntimeException(e);  			
      }
    } else {
      List<IPasObjectProvider> children = new ArrayList<IPasObjectProvider>();
      // An input that is not an open project gives an empty array, so the viewer shows no rows.
      return children.toArray(IPasObjectProvider.EMPTY_LIST);
    }
  }

  /*
   * (non-Javadoc)
   *
   * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers .Viewer,
   * java.lang.Object, java.lang.Object)
   */
  @Override
  public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    // nothing to do
  }

  /*
   * (non-Javadoc)
   *
   * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren (java.lang.Object)
   */
  @Override
  public boolean hasChildren(final Object element) {

    // Only ProjectPropertiesNode elements report children; the answer does not come from
    // getChildren.
    return element instanceof ProjectPropertiesNode;
  }

  /*
   * (non-Javadoc)
   *
   * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent (java.lang.Object)
   */
  @Override
  public Object getParent(final Object element) {
    return null;
  }

  /*
   * (non-Javadoc)
   *
   * @see org.eclipse.jface.viewers.IContentProvider#dispose()
   */
  @Override
  public void dispose() {
    // Nothing to do
  }

}
