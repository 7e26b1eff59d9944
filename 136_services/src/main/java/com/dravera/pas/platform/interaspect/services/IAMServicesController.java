package com.dravera.pas.platform.interaspect.services;

import java.util.List;
import java.util.Set;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;

/**
 * The int results of the confirm methods follow the constants YES_CONTINUE, NO and CANCEL in
 * IAMServicesControllerImpl.
 */
public interface IAMServicesController {
	
	
	/**
	 * This method can be used by other aspects to display a dialog indicating that the user has to confirm
	 * the action, which will delete a link between two objects in an editor.<br> 
	 * 
	 * @param  part               The editor from which the link is being deleted.
	 * @param  message            The message to be displayed in the dialog.
	 * @param  dialogForDisplay   Defined in DialogConfiguration.java for various scenarios of linking/unlinking.
	 * @param  display            If this method is being called from a non-UI thread
	 *                            then a display needs to be passed in but for UI threads a display is 
	 *                            not necessary.    
	 * @return integer            0  - User has responded with "OK" on the IAM Services Dialog. 
	 *                            1  - User has responded with "NO" on the IAM Services Dialog.
	 *                            2  - User has responded with "Cancel" on the IAM Services Dialog.
	 *                           -1  - This would indicate an error in the code. (System error during display of IAM services dialog.) 
	 */
	int confirmConnectionSingle(IEditorPart part, String message, int dialogForDisplay, Display display);
	
	/**
	 * This method can be used by other aspects to display a dialog indicating that the user has to confirm
	 * the action, which will delete multiple links between multiple objects in an editor.<br> 
	 * 
	 * @param  links   The set of editors from which the multiple links are being deleted.
	 * @param  dialogForDisplay  Defined in DialogConfiguration.java for various scenarios of linking/unlinking.
	 * @return integer            0  - User has responded with "OK" on the IAM Services Dialog. 
	 *                            1  - User has responded with "NO" on the IAM Services Dialog.
	 *                            2  - User has responded with "Cancel" on the IAM Services Dialog.
	 *                           -1  - This would indicate an error in the code. (System error during display of IAM services dialog.)
	 */
	int confirmConnectionsMulti(Set<IEditorPart> links, int dialogForDisplay);

	/**
	 * This method returns a list of Editors that were saved to the user's response of the dialog being
	 * popped up by "confirmConnectionSingle" or "confirmConnectionsMulti".<br>
	 * 
	 * @return The list of editors that were saved after the display of the IAM Services Dialog
	 * @see #confirmConnectionSingle
	 * @see #confirmConnectionsMulti
	 */
	List<IEditorPart> getSavedParts();
	
	/**
	 * This method is used to clear the saved 'editor' objects corresponding to the links whose deletion was
	 * confirmed on the IAM Services dialog.
	 */
	void resetSavedParts();
	
	/**
	 * IAM Services dialog to
	 * show depedents editors getting affected.
	 * @param  dependEditorListIn  The list of dependents editor that is to be printed on the dialog.
	 * @param  part                The editor that is to be closed.
	 * @param  dialogConfiguration Defined in DialogConfiguration.java for various scenarios of editor close.
	 * @return integer            0  - User has responded with "OK" on the IAM Services Dialog. 
	 *                            1  - User has responded with "NO" on the IAM Services Dialog.
	 *                            2  - User has responded with "Cancel" on the IAM Services Dialog.
	 *                           -1  - This would indicate an error in the code. (System error during display of IAM services dialog.)
	 */
	int confirmClose(List<String> dependEditorListIn, IEditorPart part, final int dialogConfiguration);

}
