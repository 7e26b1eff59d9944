/*
 * Fills a BIRT scripted data set with a single row that holds the active project's password
 * policy: minimum length, minimum digit count and minimum special-character count. beforeOpen
 * resets the row counter and loads the policy through CDUReportUtils.getProject and the
 * controllers; fetch then writes columns 1 to 3 once. fetch reads passPolicy, which only
 * beforeOpen assigns, so beforeOpen must run first.
 */
package com.dravera.pas.platform.usermanagement.report.eventhandler;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.usermanagement.PasswordPolicy;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.logic.controllers.PasswordPolicyController;
import com.dravera.pas.platform.usermanagement.logic.controllers.ProjectUserManagementController;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter;
import org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance;

/**
 * Data event handler class for Policy data
 *
 */
public class PolicyDataEventHandler extends ScriptedDataSetEventAdapter {
	/**
	 * Rows emitted since the last open, either 0 or 1.
	 */
	private int rowNumber;
	PasswordPolicy passPolicy;
	
	/**
	 * called before opening data set
	 */
	public void beforeOpen(IDataSetInstance dataSet, IReportContext reportContext) throws ScriptException{
		// Reset so that a reopened data set emits its row again.
		rowNumber = 0;
		IPasProject _pasProject = CDUReportUtils.getProject(reportContext);
		// With no active project, passPolicy keeps whatever value it had before.
		if(_pasProject!=null) {
			ProjectUserManagement dataBase = ProjectUserManagementController.getProjectDatabase(_pasProject);
			passPolicy = PasswordPolicyController.getPasswordPolicy(dataBase);
		}
		else 
			return;
	}
	
	/**
	 * fetches values one by one
	 */
	public boolean fetch(IDataSetInstance dataSet, IUpdatableDataSetRow row) throws ScriptException{
		// The second call finds the counter at 1 and ends the data set, so exactly one row is
		// produced per open.
		if(rowNumber==1){
			return false;
		}
		row.setColumnValue(1, passPolicy.getMinLength());
		row.setColumnValue(2, passPolicy.getMinNumberCount());
		row.setColumnValue(3, passPolicy.getMinSpecialCharCount());
		rowNumber++;
		return true;
	}
}
