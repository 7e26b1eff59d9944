package com.dravera.pas.platform.gui.internal.providers;

import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.ui.IEditorInput;

/**
 * Provides editor linkage for domain model objects.
 * 
 * @see IProblemsViewLinkProvider
 */
public interface IEditorLinkProvider {
	
	/**
	 * Tests if an editor related to an objects is believe to have modified
	 * related data that has not been saved yet.
	 * This is used to set the asterisk for files that are in edit mode.
	 * 
	 * @param object A domain model object containing data to test against.  
	 * @return <b>true</b> when editor contains unsaved changes, <b>false</b> when no modifications have been made.
	 */
	public boolean isOpenInEditorModified(PBaseObject object);

	/**
	 * Closes the editor for a given object.
	 * 
	 * @param object the object that needs its editor to be closed 
	 */
	public void closeEditor(PBaseObject object);

	/**
	 * Finds the element in the project tree that belongs to the given editor input.
	 * 
	 * @param input the editor input to link.
	 * @return the linked tree element.
	 */
	public Object linkToTree(IEditorInput input);

	
	/**
	 * Test if the editor belongs to an object in one of the opened project.
	 * It will return true also if the Project and it's children are greyed out
	 * in the project tree.
	 * 
	 * @param input
	 * @return true if the editor belongs to one of the opened projects; false by default.
	 */
	default public boolean isEditorFromActiveProject(IEditorInput input) {
		// The default says no, so implementations must override this to claim editors.
		return false;
	}
}
