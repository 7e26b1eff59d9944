package com.dravera.pas.platform.interaspect.services.util;

import java.util.Set;

import org.eclipse.ui.IEditorPart;

/**
 * The Interface IIAMServicesDialog.
 */
public interface IIAMServicesDialog {
	
	/**
	 * Open.
	 *
	 * @return the int
	 */
	public int open();

	/**
	 * Gets the editors.
	 *
	 * @return the editors
	 */
	public Set<IEditorPart> getEditors();

	/**
	 * Sets the editors.
	 *
	 * @param editors
	 *            the new editors
	 */
	public void setEditors(Set<IEditorPart> editors);

	/**
	 * Gets the result.
	 *
	 * @return the result
	 */
	public int getResult();
}
