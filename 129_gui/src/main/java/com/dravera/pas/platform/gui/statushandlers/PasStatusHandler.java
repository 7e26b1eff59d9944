/*
 * Workbench status handler that logs statuses through log4j and the exception logger, forces fatal
 * statuses to be shown blocking, and can ask the user whether to shut down. Three preference keys,
 * seeded in the constructor, decide whether a fatal-error dialog appears, whether a fatal error
 * shuts down regardless of the answer, and which StatusManager flags getErrorStatusStyle returns.
 * A status is fatal when its exception is a VirtualMachineError or an SWTError. For fatal
 * statuses, handle schedules a system UI job that calls handleException, which may open a Yes/No
 * dialog with optional stack-trace details and then close the workbench through emergencyClose.
 */
package com.dravera.pas.platform.gui.statushandlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.Priority;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.IWorkbenchConfigurer;
import org.eclipse.ui.progress.IProgressConstants;
import org.eclipse.ui.progress.UIJob;
import org.eclipse.ui.statushandlers.StatusAdapter;
import org.eclipse.ui.statushandlers.StatusManager;
import org.eclipse.ui.statushandlers.WorkbenchErrorHandler;

@SuppressWarnings("restriction")
public class PasStatusHandler extends WorkbenchErrorHandler {

	/**
	 * Preference key; the value "show", trimmed and compared ignoring case, enables the
	 * fatal-error question dialog, and any other value hides it.
	 */
	public static final String FATALERRORDIALOG = "FatalErrorDialog";
	public static final String SHOWDIALOG = "show";
	public static final String HIDEDIALOG = "hide";

	/**
	 * Preference key; the value "shutdown" makes a fatal error close the workbench even when the
	 * user answers No in the dialog.
	 */
	public static final String FATALERRORRESULT = "FatalErrorResult";
	public static final String SHUTDOWN = "shutdown";
	public static final String CONTINUE = "continue";
	public static final String NOTSET = "notset";
	/**
	 * Preference key holding a "|"-separated list of LOG, BLOCK and SHOW, for example "LOG|SHOW".
	 */
	public static final String ERRORSTATUSSTYLE = "ErrorStatusStyle";
	public static final String LOGSTATUS = "LOG";
	public static final String BLOCKSTATUS = "BLOCK";
	public static final String SHOWSTATUS = "SHOW";
	public static final String STYLE_DELIMITER = "|";

	public static final String DEFAULTERRORRESULT = CONTINUE;
	public static final boolean SHOW_PAS_EXCEPTIONS_TO_USER = false;
	public static final String DEFAULTERRORDIALOG = HIDEDIALOG;
	public static final String DEFAULTSTYLE = LOGSTATUS;

	static {
		// These two fields are declared further down without initializers, so the values assigned
		// here are kept.
		MSG_FATAL_ERROR = PASMessages.FatalError;
		MSG_FATAL_ERROR_Title = PASMessages.FatalError_TITLE;
	}

	private static boolean getFatalErrorDialog() {
		IPreferenceStore store = PlatformUIPlugin.getDefault()
				.getPreferenceStore();
		String value = store.getString(FATALERRORDIALOG);
		if (value.trim().compareToIgnoreCase(SHOWDIALOG) == 0) {
			return true;
		}
		return false;
	}

	private static boolean getFatalErrorResult() {
		IPreferenceStore store = PlatformUIPlugin.getDefault()
				.getPreferenceStore();
		String value = store.getString(FATALERRORRESULT);
		if (value.trim().compareToIgnoreCase(SHUTDOWN) == 0) {
			return true;
		}
		return false;
	}

	public static int getErrorStatusStyle() {
		IPreferenceStore store = PlatformUIPlugin.getDefault()
				.getPreferenceStore();
		String value = store.getString(ERRORSTATUSSTYLE);
		// The backslash makes split treat "|" literally, so "LOG|block" yields LOG | BLOCK; tokens
		// are not trimmed, so " SHOW" is reported as unknown.
		String[] tokens = value.split("\\" + STYLE_DELIMITER);
		int style = 0;
		for (String tok : tokens) {
			if (tok.compareToIgnoreCase(BLOCKSTATUS) == 0) {
				style |= StatusManager.BLOCK;
			}
			else if (tok.compareToIgnoreCase(SHOWSTATUS) == 0) {
				style |= StatusManager.SHOW;
			}
			else if (tok.compareToIgnoreCase(LOGSTATUS) == 0) {
				style |= StatusManager.LOG;
			}
			else
				getLogger().warn(
						"Unknown token in error status style preference: "
								+ tok);
		}
		// An empty or fully unrecognised value yields 0 and only a warning, so the caller receives
		// no flags.
		if (style == 0)
			getLogger()
					.warn("Error status style preference is empty, it should at least contain LOG.");
		return style;

	}

	private void initializeDefaultPreferences(IPreferenceStore store) {
		// Setting the default to the sentinel "notset" makes isDefault true only while nothing
		// else is stored, so the real default is written on first use and later user choices are
		// kept.
		store.setDefault(FATALERRORDIALOG, NOTSET);
		if (store.isDefault(FATALERRORDIALOG)) {
			store.setValue(FATALERRORDIALOG, DEFAULTERRORDIALOG);
		}
		store.setDefault(FATALERRORRESULT, NOTSET);
		if (store.isDefault(FATALERRORRESULT)) {
			store.setValue(FATALERRORRESULT, DEFAULTERRORRESULT);
		}
		store.setDefault(ERRORSTATUSSTYLE, NOTSET);
		if (store.isDefault(ERRORSTATUSSTYLE)) {
			store.setValue(ERRORSTATUSSTYLE, DEFAULTSTYLE);
		}

	}

	/**
	 * Preferences are seeded before any handle call reads them.
	 */
	public PasStatusHandler(IWorkbenchConfigurer configurer) {
		initializeDefaultPreferences(PlatformUIPlugin.getDefault()
				.getPreferenceStore());
		this.workbenchConfigurer = configurer;
	}

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(PasStatusHandler.class);
	}

	public void handle(final StatusAdapter statusAdapter, int style) {
		// Error-severity statuses are logged even when the caller did not ask for LOG.
		if ((style & StatusManager.LOG) == StatusManager.LOG
				|| statusAdapter.getStatus().getSeverity() == Status.ERROR) {
			logStatus(statusAdapter);
		}
		if (isFatal(statusAdapter)) {
			// The no-immediate-prompt property is cleared and BLOCK is added, so the base handler
			// is told to present a fatal status at once.
			if (statusAdapter
					.getProperty(IProgressConstants.NO_IMMEDIATE_ERROR_PROMPT_PROPERTY) == Boolean.TRUE)
				statusAdapter.setProperty(
						IProgressConstants.NO_IMMEDIATE_ERROR_PROMPT_PROPERTY,
						Boolean.FALSE);
			super.handle(statusAdapter, style | StatusManager.BLOCK);
		}
		else {
			super.handle(statusAdapter, style);
		}
		if (isFatal(statusAdapter)) {
			if (getFatalErrorDialog() || getFatalErrorResult()) {
				// The question dialog must run on the UI thread, so it is scheduled as a UIJob;
				// setSystem keeps the job out of the progress views.
				UIJob handlingExceptionJob = new UIJob(
						"IDE Exception Handler") { //$NON-NLS-1$
					public IStatus runInUIThread(IProgressMonitor monitor) {
						handleException(statusAdapter.getStatus()
								.getException());
						return new Status(Status.OK, "com.dravera.pas.platform.gui",
								"Exception Handler Notified");
					}

				};
				handlingExceptionJob.setSystem(true);
				handlingExceptionJob.schedule();
			}
		}

	}

	private void logStatus(StatusAdapter statusAdapter) {
		// Only error statuses that carry an exception go to the exception logger. Every status is
		// then logged through log4j at WARN or ERROR, or at INFO for any other severity.
		if (statusAdapter.getStatus().getException() != null &&
				statusAdapter.getStatus().getSeverity() == Status.ERROR)
			ExceptionLogger.unhandledException(statusAdapter.getStatus()
					.getException());
		Priority priority = null;
		switch (statusAdapter.getStatus().getSeverity()) {
		case IStatus.WARNING:
			priority = Level.WARN;
			break;
		case IStatus.ERROR:
			priority = Level.ERROR;
			break;
		default:
			priority = Level.INFO;
		}
		getLogger().log(statusAdapter.getStatus().getPlugin(), priority,
				statusAdapter.getStatus().getMessage(),
				statusAdapter.getStatus().getException());
	}

	/**
	 * Counts the handleException calls in progress; it is incremented on entry and decremented in
	 * finally.
	 */
	private int exceptionCount = 0;

	private static FatalErrorDialog dialog;

	private void handleException(Throwable t) {
		try {
			// A second fatal error that arrives while the first call is still inside the dialog's
			// event loop sees a count above 1, and the open dialog is refreshed instead.
			this.exceptionCount++;

			// a dialog is already open: update it instead of opening another one
			if (this.exceptionCount > 1) {
				dialog.updateMessage(MSG_FATAL_ERROR);
				dialog.getShell().forceActive();
			}
			else {
				// The workbench closes when the user picks Yes, when no dialog was shown, or when
				// the shutdown preference is set, whatever the answer.
				if (openQuestionDialog(t) || getFatalErrorResult())
					closeWorkbench();
			}
		} finally {
			this.exceptionCount--;
		}
	}

	private boolean openQuestionDialog(Throwable t) {

		// Returning true means "go on and close": with no running workbench, the dialog disabled
		// or a non-fatal throwable, the caller shuts down without asking.
		if (!PlatformUI.isWorkbenchRunning() || !getFatalErrorDialog()
				|| !isFatal(t)) {
			// nothing to open for you
			return true;
		}
		try {

			Throwable detail = t;

			// Default index 1 focuses the No button, so pressing Enter keeps the workbench open.
			dialog = openInternalQuestionDialog(PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow().getShell(),
					MSG_FATAL_ERROR_Title, MSG_FATAL_ERROR, detail,
					1);
			
			// Window.OK is 0, the index of the Yes button, so only Yes returns true.
			if (dialog.open() == Window.OK)
				return true;

			return false;
		} catch (Throwable t1) {
			System.err
					.println("Error while informing user about event loop exception:");
			t.printStackTrace();
			System.err.println("Dialog open exception:");
			t1.printStackTrace();
			return true;
		}
	}

	private FatalErrorDialog openInternalQuestionDialog(Shell parent,
			String title, String message, Throwable detail, int defaultIndex) {

		String[] labels;
		if (detail == null) {
			labels = new String[] { IDialogConstants.YES_LABEL,
					IDialogConstants.NO_LABEL };

		}
		else {
			labels = new String[] { IDialogConstants.YES_LABEL,
					IDialogConstants.NO_LABEL,
					IDialogConstants.SHOW_DETAILS_LABEL };
		}

		// The details button exists only when there is a throwable, and index 2 is its label.
		FatalErrorDialog dialog = new FatalErrorDialog(parent, title, null,
				message, detail, MessageDialog.QUESTION, labels, defaultIndex);
		if (detail != null) {
			dialog.setDetailButton(2);
		}
		return dialog;
	}

	/**
	 * Guards closeWorkbench against re-entry; it is set once and never reset.
	 */
	private boolean closing = false;
	private static String MSG_FATAL_ERROR;
	private static String MSG_FATAL_ERROR_Title;

	private IWorkbenchConfigurer workbenchConfigurer;

	public void closeWorkbench() {
		if (closing)
			return;

		try {
			closing = true;
			// The shell checks avoid closing a dialog that was never created or is already
			// disposed.
			if (dialog != null && dialog.getShell() != null
					&& !dialog.getShell().isDisposed()) {
				dialog.close();
			}

			if (workbenchConfigurer != null) {
				workbenchConfigurer.emergencyClose();
			}
		} catch (RuntimeException re) {
			System.err
					.println("Fatal runtime error happened during workbench emergency close.");
			re.printStackTrace();
			throw re;
		} catch (Error e) {
			System.err
					.println("Fatal error happened during workbench emergency close.");
			e.printStackTrace();
			throw e;
		}
	}

	private boolean isFatal(StatusAdapter statusAdapter) {
		Throwable exception = statusAdapter.getStatus().getException();
		return isFatal(exception);
	}

	private boolean isFatal(Throwable exception) {
		if (exception != null) {
			// VirtualMachineError already covers the first two types, so the fatal cases are VM
			// errors and SWT errors; a null exception is never fatal.
			if (exception instanceof OutOfMemoryError
					|| exception instanceof StackOverflowError
					|| exception instanceof VirtualMachineError
					|| exception instanceof SWTError) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Application-modal message dialog that focuses its default button on open and can expand a
	 * text area showing the throwable's stack trace.
	 */
	private class FatalErrorDialog extends MessageDialog {

		private Throwable detail;

		/**
		 * Replaces the displayed text in place when another fatal error arrives while the dialog
		 * is open.
		 */
		public void updateMessage(String message) {
			this.message = message;
			messageLabel.setText(message);
			messageLabel.update();
		}

		/**
		 * -1 means there is no details button, so every press goes to the base handling.
		 */
		private int detailButtonID = -1;

		private Text text;

		private int defaultButtonIndex = 0;

		public FatalErrorDialog(Shell parentShell, String dialogTitle,
				Image dialogTitleImage, String dialogMessage, Throwable detail,
				int dialogImageType, String[] dialogButtonLabels,
				int defaultIndex) {
			super(parentShell, dialogTitle, dialogTitleImage, dialogMessage,
					dialogImageType, dialogButtonLabels, defaultIndex);
			defaultButtonIndex = defaultIndex;
			this.detail = detail;
			this.setShellStyle(this.getShellStyle() | SWT.APPLICATION_MODAL);
		}

		public int open() {
			// create() builds the buttons before opening, so the default one can be focused and
			// made the shell's default button.
			create();

			Button b = this.getButton(defaultButtonIndex);
			b.setFocus();
			b.getShell().setDefaultButton(b);

			return super.open();
		}

		private static final int TEXT_LINE_COUNT = 15;

		public void setDetailButton(int index) {
			detailButtonID = index;
		}

		protected void buttonPressed(int buttonId) {
			if (buttonId == detailButtonID) {
				toggleDetailsArea();
			}
			else {
				super.buttonPressed(buttonId);
			}
		}

		private void toggleDetailsArea() {
			// The shell height changes by the change in the content's preferred height: a
			// 300-pixel window whose contents go from 120 to 330 becomes 510; the width is kept.
			Point windowSize = getShell().getSize();
			Point oldSize = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
			if (text != null) {
				text.dispose();
				text = null;
				getButton(detailButtonID)
						.setText(IDialogConstants.SHOW_DETAILS_LABEL);
			}
			else {
				createDropDownText((Composite) getContents());
				getButton(detailButtonID)
						.setText(IDialogConstants.HIDE_DETAILS_LABEL);
			}
			Point newSize = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
			getShell()
					.setSize(
							new Point(windowSize.x, windowSize.y
									+ (newSize.y - oldSize.y)));
		}

		protected void createDropDownText(Composite parent) {
			text = new Text(parent, SWT.H_SCROLL | SWT.V_SCROLL
					| SWT.BORDER);
			text.setFont(parent.getFont());
			// The stack trace is printed into memory through a PrintStream and then shown as the
			// text.
			try {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				PrintStream ps = new PrintStream(baos);
				detail.printStackTrace(ps);
				ps.flush();
				baos.flush();
				text.setText(baos.toString());
			} catch (IOException e) {

			}
			GridData data = new GridData(GridData.GRAB_HORIZONTAL
					| GridData.GRAB_VERTICAL | GridData.HORIZONTAL_ALIGN_FILL
					| GridData.VERTICAL_ALIGN_FILL);
			// The area is sized to 15 text lines and spans two columns of the content grid.
			data.heightHint = text.getLineHeight() * TEXT_LINE_COUNT;
			data.horizontalSpan = 2;
			text.setLayoutData(data);
		}

	}
}
