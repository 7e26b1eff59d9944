/*
 * Shows a dialog with a read-only text area holding the resource pack log read from rpl/rpl.bin
 * under the install location. The file is read once, while the dialog area is built, and the text
 * is not refreshed afterwards. A missing file shows a fixed message in place of the log. Any other
 * read error is logged and whatever text was read before it is shown.
 */
package com.dravera.pas.platform.gui.internal.dialogs.rpmlog;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog showing the resource pack log.
 */
public class ResourcePackLogDialog extends Dialog {

	private Text rmpLogInfo;
	private Shell _shell;

	/**
	 * Path appended to the install location, built with the platform file separator.
	 */
	private final String RPM_LOG_LOCATION = File.separator + "rpl" + File.separator + "rpl.bin";

	public ResourcePackLogDialog(Shell parent) {
		super(parent);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(PASMessages.PASResourcePackLog_TITLE);
		_shell = newShell;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		return createDialogField(parent);
	}

	protected Control createDialogField(Composite parent) {
		return createContent(parent);
	}

	private Control createContent(Composite parent) {
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		GridData gridData = new GridData();
		Composite mainPanel = new Composite(parent, SWT.NONE);
		mainPanel.setLayout(gridLayout);
		mainPanel.setLayoutData(gridData);
		rmpLogInfo = new Text(mainPanel, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		GridData agreementGD = new GridData(SWT.BORDER | SWT.V_SCROLL | SWT.WRAP);
		agreementGD.widthHint = 480;
		agreementGD.heightHint = 250;
		agreementGD.horizontalSpan = 2;
		rmpLogInfo.setLayoutData(agreementGD);
		rmpLogInfo.setEditable(false);
		rmpLogInfo.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
		// configureShell has already set _shell by this point, because JFace configures the shell
		// before it creates the contents.
		setRPMLogInfo(getRPMLogInfo());
		_shell.update();
		return mainPanel;
	}

	/*
	 * local method to get the resource pack log content.
	 */
	private String getRPMLogInfo() {
		return readSPMLog();
	}

	/*
	 * Populates the log Textbox.
	 */
	public void setRPMLogInfo(String rpmLog) {
		// A null value leaves the text area unchanged.
		if (rpmLog != null) {
			rmpLogInfo.setText(rpmLog);
		}
	}

	/*
	 * Reads the resource pack log file from the install location.
	 */
	public String readSPMLog() {
		StringBuffer buff = new StringBuffer();
		BufferedReader br = null;
		try {
			// The file part of the install location URL becomes an absolute path for the current
			// platform.
			String eclipseInstallPath =
					new File(Platform.getInstallLocation().getURL().getFile()).getAbsolutePath();
			String rmpLogPath = eclipseInstallPath + RPM_LOG_LOCATION;
			br = new BufferedReader(
					new InputStreamReader(new FileInputStream(rmpLogPath), "ISO-8859-1"));
			String currentLine = null;
			while ((currentLine = br.readLine()) != null) {
				// Lines are joined with the platform line separator, and a separator also follows
				// the last line.
				buff.append(currentLine + System.getProperty("line.separator"));
			}
		} catch (FileNotFoundException e) {
			return PASMessages.NoRPMLogFilePresent;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					ExceptionLogger.logException(e);
				}
			}
		}
		return buff.toString();
	}

	protected String getOkButtonLabel() {
		return IDialogConstants.OK_LABEL;
	}

	/**
	 * JFace closes the dialog for both buttons, so OK and Cancel behave the same here.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, OK, getOkButtonLabel(), true);
		createButton(parent, CANCEL, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected void buttonPressed(int buttonId) {
		super.buttonPressed(buttonId);
	}
}
