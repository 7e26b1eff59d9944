/*
 * Shows the task of a program organisation unit (POU) or of a selected task in the properties
 * view, and writes the edited interval back to the model. The selection fills the inherited fields
 * _deployedUnit, _task and _deployed. A program counts as deployed when it has at least one
 * runtime program, and then its task is the one that runtime program runs in. checkIfDeployed
 * recomputes these fields on each refresh and each enable check. For safe programs the entered
 * interval is range-checked, and refresh stores the user-defined interval in the unit's TaskDef
 * through a transactional operation.
 */
package com.dravera.pas.iec1131.gui.properties;

import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.deployment.gui.properties.AbstractDeploymentTasksSection;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.model.ITask;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.TaskDef;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.usermanagement.logic.FeatureMapHandler;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Define the Tasks section on the POU properties view.
 */
public class PouTasksSection extends AbstractDeploymentTasksSection{
	
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.deployment.gui.properties.AbstractDeploymentTasksSection#setupDisplayObject(org.eclipse.ui.IWorkbenchPart, org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	public void setupDisplayObject(IWorkbenchPart part, ISelection selection) {

		
		// Only the first selected element is used, and the selection is cast to a structured
		// selection without a check.
		if(((IStructuredSelection) selection).getFirstElement() instanceof ProgramImpl){
			_deployedUnit = (ITaskBasedDeployableUnit) ((IStructuredSelection) selection).getFirstElement();
			// A non-empty runtime program list means deployed, so the task shown is the one the
			// first runtime program runs in, not the unit's own TaskDef.
			if(((ProgramImpl) _deployedUnit).getRuntimePrograms() != null 
					&& ((ProgramImpl) _deployedUnit).getRuntimePrograms().size() > 0){
				RuntimeProgram p = ((ProgramImpl) _deployedUnit).getRuntimePrograms().get(0);
				_task = DeploymentController.getTaskUnitIsRunningIn(p); 
				_deployed = true;
				_showDeviceNameField = true;
			}
			else if (_deployedUnit.getTaskDef() instanceof TaskDef){
					// If getTaskDef does not return a TaskDef, neither branch runs and _task and
					// _deployed keep their earlier values.
					_deployed = false;
					_task = _deployedUnit.getTaskDef();
					
			}			
			return;	
		}
		else if (((IStructuredSelection) selection).getFirstElement() instanceof ITask){
			// Clearing _deployedUnit makes checkIfDeployed return false and makes refresh skip the
			// interval write-back.
			_task = (ITask)((IStructuredSelection) selection).getFirstElement();
			_deployedUnit = null;
		}
	}

	/**
	 * Enables the panel only for undeployed units of the active project when the "editTask" feature is granted.
	 */ 
	@Override
	protected boolean shouldEnablePanel(){
		
		boolean shouldEnable = false;
		
		boolean isActiveproject = PermissionsUtils.isInActiveProject(_deployedUnit);		
		
		// The expression evaluating true means the "editTask" feature is granted, so despite its
		// name this flag enables editing.
		boolean isProtected = FeatureMapHandler.evaluateFeatureExpression("editTask");
		
		if(isActiveproject){
			// Besides answering the question, this call also refreshes _task and _deployed from
			// the current runtime programs.
			boolean deployed = checkIfDeployed();
			if(deployed )
				shouldEnable = false;
			else
				shouldEnable = isProtected;
		}
		return shouldEnable;
	}
	
	
	/**
	 * Repeats the deployment rule of setupDisplayObject for ProgramImpl units and updates the
	 * fields to match; for any other unit, including null, it returns false and leaves the fields
	 * as they are.
	 */
	protected boolean checkIfDeployed(){
	
		if(_deployedUnit instanceof ProgramImpl){
			List<RuntimeProgram> p = ((ProgramImpl)_deployedUnit).getRuntimePrograms();
			if(p != null && p.size() > 0){
				RuntimeProgram rtp = p.get(0);
				_task = DeploymentController.getTaskUnitIsRunningIn(rtp);
				_deployed = true;
				return true;
			}
			else{
				_deployed = false;
				_task = _deployedUnit.getTaskDef();
				return false;
			}
			
		}
		else{
			return false;
		}
	
	}
	@Override
	public void refresh() {
		// Runs before super.refresh so the superclass displays the task and deployed state after
		// any deployment change.
		checkIfDeployed();
		super.refresh();
		
		TaskDef taskDef = _deployedUnit != null ? _deployedUnit.getTaskDef() : null;
		
			
		// Writes the text held by the superclass into the TaskDef only when a unit is selected and
		// its TaskDef belongs to the active project.
		if(_deployedUnit != null && isTaskChildOfActiveProject(taskDef))
			updateUserDefinedtask(taskDef, super.getUserDefinedString());	
	
	}
	
	
	 private static TransactionalEditingDomain getDomain() {
	        
	        return PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
	    }
	 
	 /**
	  * The setter runs inside a NoUndoEMFOperation on the workspace editing domain, so the model
	  * change happens in a transaction without adding an undo entry.
	  */
	 public static void updateUserDefinedtask(final TaskDef taskDef, final String intervalvalue){
		  IUndoableOperation operation = new NoUndoEMFOperation(getDomain(), "Add POU") {

	            protected IStatus doExecute(IProgressMonitor pm, IAdaptable info) throws ExecutionException {
	            	
	            	taskDef.setUsersIntervalValue(intervalvalue);

	                return Status.OK_STATUS;
	            }
		 };
		 
		 try{
	        	operation.execute(null, null);
	        }
	        catch(ExecutionException e){
	        	// A failed execution is only logged, so refresh still completes.
	        	ExceptionLogger.logException(e);
	        	e.printStackTrace();
	        }  					
		
	 }
	
	 
	 	@Override
		protected boolean checkInterval(String taskTypeValueTextBox) {

			// Only SAFE and SAFEANDSTANDARD programs are checked; for any other safety type every
			// value is accepted.
			Safetytype type = ((ProgramImpl)_deployedUnit).getSafetytype();
			if(type.equals(Safetytype.SAFEANDSTANDARD) || type.equals(Safetytype.SAFE)){
				_deployedUnit.getTaskDef();
				int minSafeProgramCycleTime = 6;
				int maxSafeProgramCycleTime = 10000;

				// The bounds passed are 6 and 10000, so for a safe program an entry of "5" is
				// tested against the range 6 to 10000; a false result rejects the input.
				if(!validateNumericRange(_task.getName(),taskTypeValueTextBox, minSafeProgramCycleTime, maxSafeProgramCycleTime, ResourceMessages.Task_Value_LABEL)){
					return false;
				}
	    	}	
	    	return true;
		}
	
}
