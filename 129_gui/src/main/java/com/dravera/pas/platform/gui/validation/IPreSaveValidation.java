package com.dravera.pas.platform.gui.validation;

import java.util.List;
import java.util.Map;

import org.eclipse.ui.IEditorPart;

/**
 * This interface allows to perform validations on objects that are to be
 * saved
 * 
 *
 */
public interface IPreSaveValidation {

	/**
	 * This method can be implemented by editors that have dependent editors, which need to be saved together with the main editor
	 * 
	 */
	public void validateSave(List<IEditorPart> validateEditors);

	/**
	 * Returns a map of dependent editors for a given editor <br>
	 * The value list shall provide the information of each dependent editor <br>
	 * which of the errors shall be shown in the error dialog
	 * 
	 * @param editors
	 * @return
	 */
	public Map<IEditorPart, List<String>> getDependentEditorList(List<IEditorPart> editors);

	/**
	 * This method can be implemented after an error dialog has been shown
	 * 
	 * @param needSave
	 * @param editors
	 */
	public void noftifyOfSave(boolean needSave, List<IEditorPart> editors);

	/**
	 * Returns the list of editors to be saved
	 * 
	 * @param editors
	 * @return
	 */
	public List<IEditorPart> getEditorsWithErrors(IEditorPart[] editors);

	/**
	 * This method can be implemented for further actions after dialog has been canceled
	 *  
	 * @param editors
	 */
	public void continueWithoutSave(List<IEditorPart> editors);
	
	/**
	 * This method can be implemented for further actions after dialog has been canceled
	 *  
	 * @param editors
	 */
	public void notifyOfCancel(List<IEditorPart> editors);
	
	/**
	 * Called on Save All. <br>To be used to catch if there have been error in postValidate methods and
	 * to reset error markers
	 *
	 * @param editors
	 * @return
	 */
	public boolean okToContinueSave(List<IEditorPart> editors);


}
