package com.dravera.pas.platform.interaspect.services.util;

import java.util.List;
import java.util.Set;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The dialog used by the aspect model services to ask from user
 *
 */
public class IAMServicesDialog {
	/** The _dialog. */
	private IIAMServicesDialog _dialog;

	/** The Constant SINGLE_DIALOG. */
	public static final int SINGLE_DIALOG = 0;
	
	/** The Constant MULTI_DIALOG. */
	public static final int MULTI_DIALOG = 1;

	/** The pas titlebar icon. */
	private String PAS_TITLEBAR_ICON = "icons/full/obj16/pilz16.png";

	/** The title bar image. */
	private Image titleBarImage = AbstractUIPlugin.imageDescriptorFromPlugin("com.dravera.pas.platform.gui", PAS_TITLEBAR_ICON).createImage();

	/**
	 * Instantiates a new IIAM services dialog.
	 *
	 * @param parentShell
	 *            the parent shell
	 * @param title
	 *            the title
	 * @param dialogImageType
	 *            the dialog image type
	 * @param dialogButtonLabels
	 *            the dialog button labels
	 * @param defaultIndex
	 *            the default index
	 * @param toggleState
	 *            the toggle state
	 * @param message
	 *            the message
	 * @param dialogType
	 *            SINGLE_DIALOG or MULTI_DIALOG
	 * @param dependents
	 *            the string list of dependents
	 */
	public IAMServicesDialog(Shell parentShell, String title, int dialogImageType, String[] dialogButtonLabels,
			int defaultIndex, boolean toggleState, String message, int dialogType,List<String> dependents) {
		// Only the single dialog receives the dependents list; the multi dialog ignores it.
		if(dialogType == SINGLE_DIALOG){
			_dialog = new ConnectionRemovalSingleDialog(parentShell, title, titleBarImage, dialogImageType,
					dialogButtonLabels, defaultIndex, toggleState, message, dependents);
		}
		else if(dialogType == MULTI_DIALOG){
			_dialog = new ConnectionRemovalSaveAllDialog(parentShell, title, titleBarImage, dialogImageType,
					dialogButtonLabels, defaultIndex, toggleState, message);
		}
	}

	/**
	 * Opens the dialog.
	 */
	public void open(){
		// All calls are forwarded to the dialog chosen in the constructor.
		_dialog.open();
	}


	/**
	 * Gets the editors.
	 *
	 * @return the editors
	 */
	public Set<IEditorPart> getEditors() {
		return _dialog.getEditors();
	}

	/**
	 * Sets the editors.
	 *
	 * @param _editors
	 *            the new editors
	 */
	public void setEditors(Set<IEditorPart> _editors) {
		_dialog.setEditors(_editors);
	}

	/**
	 * Gets the result.
	 *
	 * @return the result
	 */
	public int getResult() {
		return _dialog.getResult();
	}

}
