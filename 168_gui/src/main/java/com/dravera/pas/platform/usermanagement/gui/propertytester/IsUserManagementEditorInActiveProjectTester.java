package com.dravera.pas.platform.usermanagement.gui.propertytester;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.usermanagement.gui.usermanager.UserManagementEditor;
import com.dravera.pas.platform.usermanagement.gui.usermanager.UserManagementEditorInput;

import org.eclipse.core.expressions.PropertyTester;

/**
 * A property tester for UserManagementEditor to check if the editor is
 * currently in the active project or not
 */
public class IsUserManagementEditorInActiveProjectTester extends PropertyTester {


	/**
	 * Standard constructor. Creates a new IsUserManagementEditorInActiveProjectTester
	 * instance.
     */
    public IsUserManagementEditorInActiveProjectTester() {
		super();
	}


    @Override
    public boolean test(Object receiver, String property, Object[] args,
    		Object expectedValue) {
    	

    	// A receiver that is not a UserManagementEditor always tests false, whatever the property
    	// or expected value.
    	if(receiver instanceof UserManagementEditor) {
    		UserManagementEditor editor = (UserManagementEditor) receiver;
    		// The cast assumes this editor is always opened with a UserManagementEditorInput, and
    		// that input is assumed to hold a non-null project.
    		UserManagementEditorInput editorInput = (UserManagementEditorInput) editor.getEditorInput();
    		IPasProject pasProject = editorInput.getPasProject();
    		
			return pasProject.isActive();
    	}

		return false;
	}
}
