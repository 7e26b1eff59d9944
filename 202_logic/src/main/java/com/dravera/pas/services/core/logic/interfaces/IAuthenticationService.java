package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

/**
 * Decides what the user logged in to a project may do.
 */
public interface IAuthenticationService {

	/**
	 * @param project the project
	 * @param feature the name of the feature, e.g. "EDIT_FS_ST_PROJECT"
	 * @param showDialog true to let the user log in when the feature is not allowed
	 * @return true if the logged-in user may use the feature in the project
	 */
	public boolean evaluateFeatureExpression(IPasProject project, String feature, boolean showDialog);

	/**
	 * @param object an object of a project
	 * @param feature the name of the feature, e.g. "EDIT_FS_ST_PROJECT"
	 * @param showDialog true to let the user log in when the feature is not allowed
	 * @return true if the logged-in user may use the feature in the project of the object
	 */
	public boolean evaluateFeatureExpression(PBaseObject object, String feature, boolean showDialog);

	/**
	 * @param project the project
	 * @param privilege the number of a privilege of the tool
	 * @param showDialog true to let the user log in when it is not granted
	 * @return true if the logged-in user has the privilege in the project
	 */
	public boolean evaluateToolPrivilege(IPasProject project, int privilege, boolean showDialog);
}
