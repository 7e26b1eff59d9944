package com.dravera.pas.motion.common.gui.connections.synch.wizard.pages;

import com.dravera.pas.motion.common.gui.connections.synch.ISynchTask;
import com.dravera.pas.motion.common.gui.connections.synch.ImageComposite;
import com.dravera.pas.motion.common.gui.connections.synch.wizard.AConfigSyncWizard;
import com.dravera.pas.motion.common.gui.connections.synch.wizard.ConfigSyncWizardDialog;
import com.dravera.pas.motion.common.gui.extwizard.APASmotionWizardPage;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

/**
 * 
 * Base class to display progress / final status of current synchronization run
 * 
 */
public abstract class ASyncWizardPage<T extends EObject> extends APASmotionWizardPage {

	/**
	 * This is the composite created internally to display the progress images.
	 */
	private Composite imageComposite = null;

	/**
	 * Holds the create page composite
	 */
	protected Composite _pageComposite;

	/**
	 * Sync wizard to report issues to
	 */
	protected AConfigSyncWizard<T> _syncWizard;

	/**
	 * Flag to enable / disable next button
	 */
	protected boolean _enableNext = false;
	
	/**
	 * Flag to enable or disable the continuation of the process on error
	 */
	private volatile boolean _ableToContinueOnError = true;

	/**
	 * 
	 * Creates the page with the given name for the given wizard.
	 */
	public ASyncWizardPage(String pageName, AConfigSyncWizard<T> wizard) {
		super(pageName);
		setTitle(Messages.Sync_Wizard_Title);
		_syncWizard = wizard;
	}

	/**
	 * 
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		// Two columns; only one child is added here, which holds the images.
		Composite container = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout(2, false);
		container.setLayout(gridLayout);

		_pageComposite = getPageComposite(container);
		setControl(container);
	}

	private Composite getPageComposite(Composite container) {
		// the composite container that will hold the image / progress indicator
		Composite rightComposite = new Composite(container, SWT.NONE);
		GridLayout gridLayoutRight = new GridLayout();
		rightComposite.setLayout(gridLayoutRight);

		GridData rightCompositeGridData = LayoutUtils.getFillBothGrabBothGridData();
		// Size hints of 400 x 300 for the image area inside the fill-both layout.
		rightCompositeGridData.widthHint = 400;
		rightCompositeGridData.heightHint = 300;
		rightComposite.setLayoutData(rightCompositeGridData);
		return rightComposite;
	}

	/**
	 * Returns the page composite used by this page
	 */
	public Composite getPageComposite() {
		return _pageComposite;
	}

	/**
	 * Going back to a previous page is not supported.
	 */
	@Override
	public IWizardPage getPreviousPage() {
		// Null here disables back navigation on every sync page.
		return null;
	}

	/**
	 * Initializes the page
	 */
	public void initPage() {
		getPageComposite().layout();
	}

	/**
	 * Cancels this wizard page
	 */
	@Override
	public boolean performCancel() {
		// Closing the active editor is queued to run after the cancel completes, not done during
		// it.
		GUIUtils.getDisplay().asyncExec(() -> GUIUtils.closeEditorPart(GUIUtils.getActiveEditor(), false));
		return super.performCancel();
	}

	/**
	 * Displays an error on the GUI with possibility to disable the
	 * continuation.
	 */
	public void showError(final String errorMessage, final boolean canContinue) {
		final String message = errorMessage;

		// Run synchronously on the UI thread, since errors may come from worker threads; the
		// caller waits until the box is closed.
		Display.getDefault().syncExec(new Runnable() {

			@Override
			public void run() {
				// A non-continuable error blocks both next and finish until these flags are set
				// again.
				_ableToContinueOnError = canContinue;
				_enableNext = canContinue;
				ConfigSyncWizardDialog container = (ConfigSyncWizardDialog) getContainer();
				container.setMessage(Messages.Error_during_synchronisation);
				String imagePath = "images/SynchError.png"; //$NON-NLS-1$
				displaySyncDeviceResultImage(imagePath);
				updateContainerButtons();
				String displayMessage = message;
				// Null or empty input, as from the no-message overload, falls back to the generic
				// upload failure text.
				if (displayMessage == null || displayMessage.isEmpty()) {
					displayMessage = Messages.SynchProgress_UploadFail_Label;
				}
				MotionMessageBox.showMessage(displayMessage, SWT.ICON_ERROR);
			}
		});

	}

	/**
	 * Displays an error message with a disable continue mechanism
	 */
	public void showError(boolean canContinue) {
		showError("", canContinue);
	}

	/**
	 * Displays the synchronization result image based on the status of the
	 * synchronization.
	 *
	 * @param syncResultImage
	 */
	public void displaySyncDeviceResultImage(String syncResultImage) {
		// Draws into the current page's composite, which may be another page than this one.
		ConfigSyncWizardDialog container = (ConfigSyncWizardDialog) getContainer();
		Composite rightComposite = ((ASyncWizardPage<?>) container.getCurrentPage()).getPageComposite();
		// Only one result image at a time: the previous one is disposed first.
		if (imageComposite != null && !imageComposite.isDisposed()) {
			imageComposite.dispose();
		}
		Image image = GUIUtils.createImage("com.dravera.pas.motion.common.gui", syncResultImage); //$NON-NLS-1$
		imageComposite = new ImageComposite(rightComposite, image);
		GridData animatedCompositeGridData = LayoutUtils.getFillBothGrabBothGridData();

		imageComposite.setLayoutData(animatedCompositeGridData);
		rightComposite.update();
		rightComposite.layout();
	}

	/**
	 * Returns the able to continue flag depending on if there was an error
	 */
	public boolean isAbleToContinueOnError() {
		return _ableToContinueOnError;
	}

	/**
	 * Replaces the image composite in the current right page composite.
	 * @param task the task for which you want the sync page.
	 */
	public void updateSyncImage(ISynchTask<T> task) {
		// All children are removed, not just the last image, before the task's composite is added.
		for (Control control : _pageComposite.getChildren()) {
			control.dispose();
		}
		imageComposite = task.createComposite(_pageComposite);
		GridData animatedCompositeGridData = LayoutUtils.getFillBothGrabBothGridData();
		imageComposite.setLayoutData(animatedCompositeGridData);

		_pageComposite.update();
		_pageComposite.layout();
	}
}
