/*
 * Modal alert built on the title-area base, with an information message in the title area, a
 * wrapping text label below it and a single OK button. A help button appears only for a non-empty
 * help key, and clicking it launches context-sensitive help for that key.
 */
package com.dravera.pas.platform.gui.dialogs;

import com.dravera.pas.platform.gui.help.HelpDialogUtil;
import com.dravera.pas.platform.gui.internal.custom.handlers.LaunchHelpHandler;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Modal Alert Dialog with Help Button
 */
public class TitleAreaMessageBox extends PilzTitleAreaDialog {
	private String _titleAreaMessage;
	private String _dialogAreaMessage;
	private String _helpKey;

	/**
	 * Constructor
	 * 
	 * @param parentShell
	 * @param title
	 * @param titleAreaMessage message shown in the title area
	 * @param dialogAreaMessage message shown in the dialog area
	 * @param helpKey key of the context help; help is offered only if not empty
	 */
	public TitleAreaMessageBox(Shell parentShell, String title, String titleAreaMessage, String dialogAreaMessage,
			String helpKey) {
		super(parentShell, title);

		_titleAreaMessage = titleAreaMessage;
		_dialogAreaMessage = dialogAreaMessage;
		_helpKey = helpKey;
	}

	public TitleAreaMessageBox(Shell parentShell, String title, String titleAreaMessage, String dialogAreaMessage) {
		// An empty key means no help button is shown.
		this(parentShell, title, titleAreaMessage, dialogAreaMessage, "");
	}

	@Override
	protected Control createPilzDialogArea(Composite parent) {
		// INFORMATION shows the info icon next to the title-area message.
		setMessage(_titleAreaMessage, IMessageProvider.INFORMATION);

		Composite mainPanel = new Composite(parent, SWT.NONE);
		mainPanel.setLayout(PilzGridLayoutFactory.getGridLayoutForPilzStandard());
		GridData mainPaneLayoutData = new GridData(GridData.FILL_BOTH);
		// 300 DLUs are converted with the base class's registry-font metrics, which gives 525
		// pixels for an average char width of 7.
		mainPaneLayoutData.widthHint = convertHorizontalDLUsToPixels(300);
		mainPanel.setLayoutData(mainPaneLayoutData);

		// WRAP together with horizontal fill and the width hint makes long text break into lines
		// instead of widening the dialog.
		Label dialogAreaLabel = new Label(mainPanel, SWT.WRAP);
		GridData labelData = new GridData(GridData.FILL_HORIZONTAL);
		dialogAreaLabel.setLayoutData(labelData);
		dialogAreaLabel.setText(_dialogAreaMessage);

		// This must run here because the dialog area is built before the button bar, which creates
		// the help control only when help is available; a null or empty key hides it.
		setHelpAvailable(_helpKey != null && !_helpKey.equals(""));

		return mainPanel;
	}

	/**
	 * Create OK button for OK box
	 * 
	 * @see org.eclipse.jface.dialogs.TitleAreaDialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Only OK is created, as the default button, so there is no cancel button.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
	}

	@Override
	protected Control createHelpControl(Composite parent) {
		// The lambda uses the help key stored by the constructor.
		return HelpDialogUtil.createHelpImageButton(parent,
				() -> LaunchHelpHandler.launchContextSensitiveHelp(_helpKey));
	}

}
