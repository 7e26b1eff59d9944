/*
 * Fills a BIRT scripted data set with one row per user defined in the active project. beforeOpen
 * resets the cursor and loads the user list; fetch walks that list by index and returns false once
 * the index reaches its size. fetch reads users, which only beforeOpen assigns, so beforeOpen must
 * run first.
 */
package com.dravera.pas.platform.usermanagement.report.eventhandler;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.logic.controllers.ProjectUserManagementController;

import java.util.List;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter;
import org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance;

/**
 * Data event handler class for Users data
 * 
 *
 */
public class UsersDataSetEventHandler extends ScriptedDataSetEventAdapter{
	private static final int NAME_COL = 1;
	private static final int GROUP_COL= 2;
	/**
	 * Piece length passed to wrapText: words longer than 40 characters are cut into 40-character
	 * pieces, so a 90-character word becomes pieces of 40, 40 and 10 separated by spaces.
	 */
	private int MAX_CHAR_NAME = 40;
	private int rowNumber;
	/**
	 * Assigned only when an active project is found; otherwise the list from an earlier open is
	 * kept.
	 */
	List<DefinedUser> users;
	
	/**
	 * called before opening the dataset, loads the users of the project
	 */
	public void beforeOpen(IDataSetInstance dataSet, IReportContext reportContext) throws ScriptException{
		rowNumber = 0;
		IPasProject _pasProject = CDUReportUtils.getProject(reportContext);
		if(_pasProject!=null) {
			ProjectUserManagement dataBase = ProjectUserManagementController.getProjectDatabase(_pasProject);
			users = dataBase.getProjectInternalDatabase().getUsers();
		}
		else 
			return;
	}
	
	/**
	 * Fetch the data set One by one
	 */
	public boolean fetch(IDataSetInstance dataSet, IUpdatableDataSetRow row) throws ScriptException{
		// With 3 users, calls at index 0, 1 and 2 emit rows and the fourth call ends the set; an
		// empty list ends at once.
		if(rowNumber==users.size()){
			return false;
		}
		DefinedUser userg = users.get(rowNumber);
		row.setColumnValue(NAME_COL, CDUReportUtils.wrapText(userg.getName(), MAX_CHAR_NAME));
		// The second column shows the name of the user's group, wrapped with the same limit as the
		// user name.
		row.setColumnValue(GROUP_COL, CDUReportUtils.wrapText(userg.getUserGroup().getName(),MAX_CHAR_NAME));
		rowNumber++;
		return true;
	}
}
