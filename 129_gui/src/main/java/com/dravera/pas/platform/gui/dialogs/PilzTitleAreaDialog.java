/*
 * Base for title-area dialogs that draws a separator under the title area and another above the
 * button bar, leaving the body to subclasses through createPilzDialogArea. Subclasses report
 * readiness with setPageComplete, which enables OK and shows a completion message. Dialog units
 * are measured with a font taken from the plug-in's font registry instead of the control's font.
 * The four conversion methods return 0 until initializeDialogUnits has run and again after close.
 * Static helpers read the name validation provider extension point and instantiate the providers
 * it declares.
 */
package com.dravera.pas.platform.gui.dialogs;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.IExtensionIDs;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.validation.INameValidation;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public abstract class PilzTitleAreaDialog extends TitleAreaDialog {

	/**
	 * Mirrors the OK button state and stays false until a subclass calls setPageComplete(true).
	 */
	private boolean pageComplete = false;
	private String shell_name;

	private static Logger logger = null;

	/**
	 * The logger is created on the first call and reused afterwards.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PilzTitleAreaDialog.class);
		}
		return logger;
	}

	public static final String MSG_NAME = PASMessages.NewDialog_MESSAGE_Name;
	public static final String MSG_COMMENT = PASMessages.NewDialog_MESSAGE_Comment;
	public static final String MSG_DIR = PASMessages.NewDialog_MESSAGE_Directory;

	public static final int PROJECT_NAME_MAX_FILE_LENGTH = 55;
	public static final int NAME_MAX_LENGTH = 256;
	public static final int MAX_FILE_COMMENT_NUM_CHARS = 1000;
	public static final String PAS4000_TITLE = "PAS4000"; //$NON-NLS-1$

	public PilzTitleAreaDialog(Shell shell, String shell_name) {
		super(shell);
		this.shell_name = shell_name;
	}

	public boolean isPageComplete() {
		return pageComplete;
	}

	/**
	 * @param pageComplete The pageComplete to set.
	 */
	public void setPageComplete(boolean pageComplete) {
		this.pageComplete = pageComplete;
		// The button bar must already exist, because getButton returns null before createButtonBar
		// has run. Passing false only disables OK and keeps any error message the subclass has
		// set.
		getButton(IDialogConstants.OK_ID).setEnabled(pageComplete);
		if (pageComplete) {
			// Clears a leftover error first, because the title area shows an error in preference
			// to the normal message.
			setErrorMessage(null);
			setMessage(getCompleteMessage(), IMessageProvider.INFORMATION);
		}
	}

	/**
	 * Returns the message to display after this dialog is complete.
	 * <p>
	 * Subclasses may reimplement to taylor the message as appropriate.
	 * </p>
	 *
	 * @return the message to display, or <code>null</code> if none
	 */
	protected String getCompleteMessage() {
		return PASMessages.Generic_MESSAGE_ClickOkToFinish;
	}

	/*
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.
	 * Shell)
	 */
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(shell_name);
	}

	/*
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets
	 * .Composite)
	 */
	@Override
	protected Control createDialogArea(Composite parent) {

		// separator
		Composite composite = new Composite(parent, SWT.NONE);
		// A zero-margin grid lets the separator span the full width directly under the title area,
		// with the subclass content added below it in the same composite.
		GridLayout layout = PilzGridLayoutFactory.getGridLayoutZero();
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		composite.setFont(parent.getFont());

		Label titleBarSeparator = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		titleBarSeparator.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// Returns whatever the subclass builds, not the wrapper composite.
		return createPilzDialogArea(composite);

	}

	protected abstract Control createPilzDialogArea(Composite composite);

	/*
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonBar(org.eclipse.swt.widgets.
	 * Composite)
	 */
	@Override
	protected Control createButtonBar(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.verticalSpacing = 0;
		layout.horizontalSpacing = 0;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		composite.setFont(parent.getFont());
		// separator
		Label titleBarSeparator = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		titleBarSeparator.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// The separator composite is added to parent first, so the standard button bar created by
		// super lands below it; the returned control is that button bar.
		return super.createButtonBar(parent);
	}

	/**
	 * Returns the configuration elements of the name validation provider
	 * extension point, or <code>null</code> if no extension registry is available.
	 */
	public IConfigurationElement[] getConfigurationElements() {

		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null) {
			return null;
		}

		// Each element is one provider declaration registered against this extension point.
		IExtensionPoint extensionPoint = registry.getExtensionPoint(IExtensionIDs.NAME_VALIDATION_PROVIDER);
		return extensionPoint.getConfigurationElements();
	}

	/**
	 * Creates the name validation provider declared by the given element.
	 *
	 * @param element
	 * @return the provider, or <code>null</code> if none is declared or it could
	 *         not be created
	 */
	public static INameValidation getExtensionImplementation(IConfigurationElement element) {
		INameValidation nameValidationProvider;

		// Elements without the class attribute yield null without trying to create anything.
		if (element.getAttribute("nameValidationProviderClass") != null) { //$NON-NLS-1$

			try {
				nameValidationProvider = (INameValidation) element.createExecutableExtension("nameValidationProviderClass"); //$NON-NLS-1$
				return nameValidationProvider;
			} catch (CoreException e) {
				// A CoreException while creating the class is logged and null is returned, so
				// callers must check for null.
				ExceptionLogger.logException(e);
				getLogger().error("Failed to get Name Validation Provider by using Extension Point.", e); //$NON-NLS-1$
			}
		}
		return null;
	}

	// for overriding convert methods
	private FontMetrics fontMetrics;

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.dialogs.Dialog#initializeDialogUnits(org.eclipse.swt.
	 * widgets.Control)
	 */
	@Override
	protected void initializeDialogUnits(Control control) {
		GC gc = new GC(control);
		// Metrics come from the registry font under this key, so every DLU and character
		// conversion is relative to it rather than to the control's own font.
		Font font = PlatformUIPlugin.getDefault().getFontRegistry().get("Segoe UI");
		gc.setFont(font);

		fontMetrics = gc.getFontMetrics();
		// The GC holds a native resource and is disposed as soon as the metrics are read.
		gc.dispose();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.dialogs.Dialog#convertHeightInCharsToPixels(int)
	 */
	@Override
	protected int convertHeightInCharsToPixels(int chars) {
		// With no metrics, either before initializeDialogUnits or after close, every conversion
		// yields 0.
		if (fontMetrics == null) {
			return 0;
		}
		return convertHeightInCharsToPixels(fontMetrics, chars);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.dialogs.Dialog#convertHorizontalDLUsToPixels(int)
	 */
	@Override
	protected int convertHorizontalDLUsToPixels(int dlus) {
		if (fontMetrics == null) {
			return 0;
		}
		// JFace rounds avgCharWidth * dlus / 4; with an average width of 7 pixels, 300 DLUs give
		// (2100 + 2) / 4 = 525 pixels.
		return convertHorizontalDLUsToPixels(fontMetrics, dlus);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.dialogs.Dialog#convertVerticalDLUsToPixels(int)
	 */
	@Override
	protected int convertVerticalDLUsToPixels(int dlus) {
		if (fontMetrics == null) {
			return 0;
		}
		// Uses the font height over 8 units per character; with a height of 16, 14 DLUs give (224
		// + 4) / 8 = 28 pixels.
		return convertVerticalDLUsToPixels(fontMetrics, dlus);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.dialogs.Dialog#convertWidthInCharsToPixels(int)
	 */
	@Override
	protected int convertWidthInCharsToPixels(int chars) {
		if (fontMetrics == null) {
			return 0;
		}
		return convertWidthInCharsToPixels(fontMetrics, chars);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.window.Window#close()
	 */
	@Override
	public boolean close() {
		// The metrics are dropped on close, and the next create() measures again through
		// initializeDialogUnits.
		fontMetrics = null;
		return super.close();
	}

}
