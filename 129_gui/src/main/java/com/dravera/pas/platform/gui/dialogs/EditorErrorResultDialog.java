/*
 * Shows a title-area dialog that lists the editors passed in as having errors, placed inside a
 * ConnectionsCompositeForSaveAll, with OK and Cancel buttons. configureShell gives the window the
 * default PAS title and an icon loaded from the com.dravera.pas.platform.gui plugin.
 * createDialogArea fills the title message with the active project's name. The caller supplies the
 * editor list at construction, and the dialog only passes it on to the composite.
 */
package com.dravera.pas.platform.gui.dialogs;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.interaspect.services.util.ConnectionsCompositeForSaveAll;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class EditorErrorResultDialog extends TitleAreaDialog 
{

	private Shell _parent;

	private static final int _editorColumnWidth = 300;
	private List<IEditorPart> _editorsWithErrors;
	private String PAS_TITLEBAR_ICON = "icons/full/obj16/pilz16.png"; //$NON-NLS-1$
	/**
	 * The icon image is created once per dialog instance during field initialisation, before the
	 * constructor body runs, from the plugin-relative path above.
	 */
	private Image titleBarImage = AbstractUIPlugin
			.imageDescriptorFromPlugin("com.dravera.pas.platform.gui", PAS_TITLEBAR_ICON)
			.createImage();

	public EditorErrorResultDialog(Shell parent,
			List<IEditorPart> editorsWithErrors, int dialogType) 
	{
		super(parent);
		this._parent = parent;
		this._editorsWithErrors = editorsWithErrors;
	}

	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse
	 * .swt.widgets.Composite)
	 */
	protected void createButtonsForButtonBar(Composite parent) {

		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,true);
		createButton(parent, IDialogConstants.CANCEL_ID,	IDialogConstants.CANCEL_LABEL, true);

	}

	/**
	 * Method sets Shell Text
	 */
	protected void configureShell(Shell newShell) 
	{
		super.configureShell(newShell);
		newShell.setText(PASMessages.DefaultDialogHeader_TITLE);
		newShell.setImage(titleBarImage);

	}

	protected Control createDialogArea(Composite parent) {

		Composite mainComposite = new ConnectionsCompositeForSaveAll(parent,
				SWT.NONE, _editorsWithErrors);
		GridLayout layout = new GridLayout();
		mainComposite.setLayout(layout);
		mainComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		// The active project is read each time the dialog area is built, so the message names
		// whichever project is active when the dialog opens.
		IPasProject project = PlatformLogicPlugin.getProjectManager()
				.getActivePasProject();
		String projectName = project.getName();
		String message = NLS.bind(PASMessages.Error_In_Editor_Dialog_MESSAGE,
				projectName);
		// NLS.bind puts the project name into the message's placeholder, and INFORMATION shows the
		// result as a plain notice rather than an error.
		setMessage(message, IMessageProvider.INFORMATION);
		mainComposite.pack();
		return mainComposite;
	}

	

}
