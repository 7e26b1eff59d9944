package com.dravera.pas.iec1131.aparameters.common.dialogs;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.PilzProgressMonitorDialog;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Progress dialog that stays open when the run finishes and can expand a details viewer.
 * Subclasses supply the runnable, the finish message, whether details are offered, and the viewer.
 */
public abstract class ProgressMonitorDialogWithDetails extends PilzProgressMonitorDialog
{

	/**
	 * Button which expands the dialog to show additional details
	 */
	private Button detailsButton;

	/**
	 * Details composite in which content viewer is contained
	 */
	private Composite viewerComposite;

	/**
	 * Content viewer which contains expanded content information
	 */
	private Viewer viewer;

	/**
	 * -1 until the viewer is first created. After that it is the pixel amount added to or removed
	 * from the shell on every toggle.
	 */
	private int viewerHeight = -1;

	public ProgressMonitorDialogWithDetails(final Shell parent)
	{
		super(parent);
	}

	public void run()
	{
		try {
			// Runs the runnable forked and cancelable.
			run(true, true, getRunnable());
		} catch (InvocationTargetException e) {
			ExceptionLogger.logException(e);
			// Runnable failures are logged and rethrown unchecked. Cancellation ends silently.
			throw new RuntimeException(e);
		} catch (InterruptedException e) {
			// We don't care
		}
	}

	/**
	 * Creates the upper part of this dialog and adds the extended area
	 * which later holds the details viewer.
	 *
	 * @param parent
	 *            The parent composite to contain the dialog area
	 * @return The dialog area control
	 */
	@Override
	protected Control createDialogArea(final Composite parent)
	{
		Control dialogArea = super.createDialogArea(parent);
		// Added after the standard area so it sits below it, created with zero height.
		createExtendedDialogArea(parent);
		return dialogArea;
	}

	/**
	 * Shows the finished message, turns the cancel button into an OK button
	 * and calls <code>createDetailsButton()</code> to install a details button
	 * if one should be created.
	 */
	@Override
	protected void finishedRun()
	{
		// Does not close the dialog. It stays up with the finished message until the relabelled
		// button is pressed. Cursors are cleared only when the outermost run ends.
		decrementNestingDepth();
		if (getNestingDepth() <= 0) {
			clearCursors();
		}
		getProgressMonitor().setTaskName(getFinishedRunMessage());
		cancel.setText(IDialogConstants.OK_LABEL);
		// Dialog reads the button ID from its data, so a press now counts as OK instead of cancel.
		cancel.setData(new Integer(IDialogConstants.OK_ID));
		if (shouldCreateDetailsButton()) {
			createDetailsButton((Composite) buttonBar);
		}
		// Recomputes the shell size to fit the newly added details button.
		initializeBounds();
	}

	/**
	 * Clears the cursor in the details button
	 */
	@Override
	protected void clearCursors()
	{
		// The details button exists only after a finished run that offered details.
		if ((detailsButton != null) && (!detailsButton.isDisposed())) {
			detailsButton.setCursor(null);
		}
		super.clearCursors();
	}

	/**
	 * Returns the runnable to be used for this operation.
	 */
	protected abstract IRunnableWithProgress getRunnable();

	protected abstract String getFinishedRunMessage();

	protected abstract boolean shouldCreateDetailsButton();

	protected abstract Viewer createViewer(final Composite viewerComposite);

	/**
	 * Creates the extended area of the dialog which contains the content viewer.
	 *
	 * @param parent
	 *            of the extended area
	 */
	private void createExtendedDialogArea(final Composite parent)
	{
		viewerComposite = new Composite(parent, SWT.NONE);

		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		viewerComposite.setLayout(layout);

		GridData viewerData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);
		viewerData.horizontalSpan = 2;
		// Zero height keeps the area collapsed until Details is first pressed.
		viewerData.heightHint = 0;
		viewerComposite.setLayoutData(viewerData);
	}

	/**
	 * Creates a details button in the given composite.
	 *
	 * @param parent
	 *            the parent composite
	 */
	private void createDetailsButton(final Composite parent)
	{
		detailsButton = createButton(parent, IDialogConstants.DETAILS_ID, IDialogConstants.SHOW_DETAILS_LABEL, false);

		detailsButton.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(final SelectionEvent e)
			{
				handleDetailsButtonSelect();
			}
		});

		detailsButton.setCursor(arrowCursor);
	}

	/**
	 * Handles stuff after the details button is selected and dialog is expanded.
	 */
	private void handleDetailsButtonSelect()
	{
		Shell shell = getShell();
		Point shellSize = shell.getSize();
		Composite composite = (Composite) getDialogArea();

		// First time creating the content viewer - store initial viewer height
		if (viewer == null) {
			viewer = createViewer(viewerComposite);

			// Layout data for viewer control
			GridData viewerData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);
			viewer.getControl().setLayoutData(viewerData);

			// Give the details area a height of ten lines
			GridData viewerCompositeData = (GridData) viewerComposite.getLayoutData();
			viewerCompositeData.heightHint = convertHeightInCharsToPixels(10);

			viewerComposite.layout(true);
			// Measured once, including trim. Every later toggle reuses it, so hiding and showing
			// move the shell by the same amount.
			viewerHeight = viewerComposite.computeTrim(0, 0, 0, viewerCompositeData.heightHint).height;
			detailsButton.setText(IDialogConstants.HIDE_DETAILS_LABEL);

			shell.setSize(shellSize.x, shellSize.y + viewerHeight);
		} else {
			boolean visible = viewer.getControl().isVisible();
			viewer.getControl().setVisible(!visible);
			composite.layout();
			detailsButton.setText(visible ? IDialogConstants.SHOW_DETAILS_LABEL : IDialogConstants.HIDE_DETAILS_LABEL);

			// With viewerHeight 150, hiding shrinks the shell by 150 and showing grows it by 150.
			// The width never changes.
			shell.setSize(shellSize.x, shellSize.y + (viewerHeight * (visible ? -1 : 1)));
		}
	}
}
