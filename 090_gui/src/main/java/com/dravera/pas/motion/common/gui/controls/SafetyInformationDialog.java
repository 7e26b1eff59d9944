/*
 * Shows a modal warning dialog that a subclass fills with a title and a message, and reports how
 * the user agreed. The constructor opens the dialog, so JFace builds the shell (configureShell,
 * getTitle), the dialog area (createDialogArea, then createIconArea and createMessageArea,
 * getMessage) and the button bar before construction returns. The two check boxes share state
 * through their fields: the agree box enables the suppress box and the confirm button, and
 * okPressed reads the suppress box to pick the return code. A caller reads getReturnCode() on the
 * new object to get AGREED_AND_SUPPRESS, AGREED_AND_NOT_SUPPRESS or the Cancel code.
 */
package com.dravera.pas.motion.common.gui.controls;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;

import java.io.IOException;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;

/**
 * base class for some extra safety dialog information
 */
public abstract class SafetyInformationDialog extends Dialog
{
	/**
	 * Created in createMessageArea, enabled only while _agreeSafetyChange is ticked, and read by
	 * okPressed to choose the return code.
	 */
	private Button _suppressMessage;
	/**
	 * Must be ticked before the confirm button is enabled; its listener keeps the suppress box and
	 * the OK button in step with it.
	 */
	private Button _agreeSafetyChange;

	/**
	 * return codes of the dialog: agreed with or without suppressing further messages
	 */
	public static final int AGREED_AND_SUPPRESS = 5921;
	/**
	 * Both agreed codes differ from Dialog.OK (0) and Dialog.CANCEL (1), so a caller can tell
	 * agreement from cancelling by the value alone.
	 */
	public static final int AGREED_AND_NOT_SUPPRESS = 32;
	public static final int SAFETY_DIALOG_SUPPRESSED = -1;

	/**
	 * Constructor
	 *
	 * @param parentShell
	 */
	public SafetyInformationDialog(Shell parentShell)
	{
		super(parentShell);
		// A JFace Dialog blocks on open, so the constructor returns only after the dialog closes,
		// and the overridden getTitle and getMessage are called before any subclass constructor
		// body runs.
		open();
	}

	@Override
	protected Control createButtonBar(Composite parent)
	{
		Control control = super.createButtonBar(parent);
		Button confirmButton = getButton(Dialog.OK);
		confirmButton.setText(Messages.SafetyDialog_ConfirmButton);
		// Starts disabled; only the agree check box listener enables it, so OK cannot be pressed
		// without agreement.
		confirmButton.setEnabled(false);
		Button cancelButton = getButton(Dialog.CANCEL);
		// Initial keyboard focus goes to Cancel rather than to the confirm button.
		cancelButton.setFocus();
		return control;
	}

	@Override
	protected void configureShell(Shell newShell)
	{
		super.configureShell(newShell);
		newShell.setText(getTitle());
	}

	@Override
	protected Control createDialogArea(Composite parent)
	{
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout shellLayoutManager = (GridLayout) container.getLayout();
		// Outer margins are removed so that the 10-pixel margins of inputPane alone set the
		// spacing.
		shellLayoutManager.marginHeight = 0;
		shellLayoutManager.marginWidth = 0;

		Composite inputPane = new Composite(container, SWT.NONE);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		inputPane.setLayoutData(data);
		GridLayout panelLayout = new GridLayout();
		inputPane.setLayout(panelLayout);
		panelLayout.marginHeight = 10;
		panelLayout.marginWidth = 10;
		// Two columns hold the warning icon from createIconArea on the left and the message panel
		// from createMessageArea on the right, filled in that call order.
		panelLayout.numColumns = 2;
		createIconArea(inputPane);
		createMessageArea(inputPane);
		return container;
	}

	/**
	 * protected method for creating icon area
	 *
	 * @param parent
	 */
	protected void createIconArea(Composite parent)
	{
		Label icon = new Label(parent, SWT.NONE);
		icon.setImage(getShell().getDisplay().getSystemImage(SWT.ICON_WARNING));
		icon.setLayoutData(new GridData(SWT.BEGINNING, SWT.BEGINNING, false, false));
	}

	/**
	 * protected method for creating message area
	 *
	 * @param parent
	 */
	protected void createMessageArea(Composite parent)
	{
		Composite messagePanel = new Composite(parent, SWT.NONE);
		GridLayout panelLayout = new GridLayout();
		messagePanel.setLayout(panelLayout);
		panelLayout.marginHeight = 0;
		panelLayout.marginWidth = 0;
		panelLayout.numColumns = 1;
		panelLayout.verticalSpacing = 5;

		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		messagePanel.setLayoutData(data);

		// title
		Label title = new Label(messagePanel, SWT.NONE);
		title.setFont(new Font(getShell().getDisplay(), "Tahoma", 12, SWT.BOLD));//$NON-NLS-1$
		title.setText(Messages.SafetyDialog_Header);

		Label messageLine1 = new Label(messagePanel, SWT.WRAP);
		messageLine1.setBackground(messagePanel.getBackground());
		messageLine1.setText("\n" + getMessage() + "\n\n");
		GridData messageData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		messageData.grabExcessHorizontalSpace = true;
		// The width hint makes the wrapping label break its lines at about 400 pixels instead of
		// growing to the full text width.
		messageData.widthHint = 400;
		messageLine1.setLayoutData(messageData);

		Link messageLine2 = new Link(messagePanel, SWT.NONE);
		messageLine2.setBackground(messagePanel.getBackground());
		final String pilzAddress = Messages.SafetyDialog_PilzWebsite;
		messageLine2.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				String[] cmd = new String[3];
				cmd[0] = "rundll32";
				cmd[1] = "url.dll,FileProtocolHandler";
				cmd[2] = pilzAddress;
				try
				{
					// Passes the address from the messages to the Windows URL protocol handler
					// through rundll32, which opens it with the system's registered program; a
					// failure to start the process is only printed.
					Runtime.getRuntime().exec(cmd);
				}
				catch (IOException ex)
				{
					ex.printStackTrace();
				}
			}
		});
		// The <a> tags make only the address clickable in the Link, and any click on it runs the
		// listener above.
		String message = Messages.SafetyDialog_VisitHomepageMessage + " <a>" + pilzAddress + "</a>." + "\n"; //$NON-NLS-1$//$NON-NLS-2$
		messageLine2.setText(message);

		// check boxes
		Composite buttonPanel = new Composite(messagePanel, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		buttonPanel.setLayoutData(data);

		panelLayout = new GridLayout();
		buttonPanel.setLayout(panelLayout);

		panelLayout.marginHeight = 10;
		panelLayout.marginWidth = 10;
		panelLayout.verticalSpacing = 0;
		panelLayout.numColumns = 1;

		_agreeSafetyChange = new Button(buttonPanel, SWT.CHECK);
		_agreeSafetyChange.setText(Messages.SafetyDialog_AgreeChangeButton);
		_agreeSafetyChange.setSelection(false);
		_agreeSafetyChange.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent arg0)
			{
				boolean agreeSafetyChange = _agreeSafetyChange.getSelection();
				_suppressMessage.setEnabled(agreeSafetyChange);
				if (!agreeSafetyChange)
				{
					// Unticking agreement also clears suppress, so suppress can never stay
					// selected without agreement.
					_suppressMessage.setSelection(false);
				}
				Button confirmButton = getButton(Dialog.OK);
				confirmButton.setEnabled(agreeSafetyChange);
			}
		});

		_suppressMessage = new Button(buttonPanel, SWT.CHECK);
		_suppressMessage.setText(Messages.SafetyDialog_SuppressMessage);
		_suppressMessage.setSelection(false);
		// Stays disabled until the agree box is ticked.
		_suppressMessage.setEnabled(false);
		data = new GridData();
		data.verticalIndent = 10;
		_suppressMessage.setLayoutData(data);
	}

	/**
	 * get string dependent on safety information required
	 *
	 * @return
	 */
	protected abstract String getMessage();

	/**
	 * get title for dialog
	 *
	 * @return
	 */
	protected abstract String getTitle();

	@Override
	protected void okPressed()
	{
		int returnCode = -1;
		// Read before super.okPressed, because that call closes the dialog and disposes this check
		// box.
		if (_suppressMessage.getSelection())
		{
			returnCode = AGREED_AND_SUPPRESS;
		}
		else
		{
			returnCode = AGREED_AND_NOT_SUPPRESS;
		}
		super.okPressed();
		// Set after super.okPressed, which stores Dialog.OK (0); with suppress ticked this
		// replaces it with 5921, otherwise with 32.
		setReturnCode(returnCode);
	}
}
