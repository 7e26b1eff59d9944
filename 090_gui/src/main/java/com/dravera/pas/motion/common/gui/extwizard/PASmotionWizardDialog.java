package com.dravera.pas.motion.common.gui.extwizard;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Shell;

/**
 * Wizard dialog that routes button enabling and button presses through an APASmotionWizard, and
 * can force a fixed initial size.
 */
public class PASmotionWizardDialog extends WizardDialog {

    /**
     * The forced initial size of this wizard dialog
     */
    private Point _forcedInitialSize = null;

    /**
     * Constructs a WizardDialog with a forced initial size.
     *
     * @param parentShell
     *            the parent shell, or <code>null</code> to create a top-level
     *            shell
     * @param newWizard
     *            the wizard this dialog is working on
     * @param forcedInitialSize
     *            the forced initial size of the dialog
     */
    public PASmotionWizardDialog(Shell parentShell,
            APASmotionWizard newWizard,
            Point forcedInitialSize) {
        // The other constructor calls setWizard, so the listener is registered before the size is
        // stored.
        this(parentShell, newWizard);
        _forcedInitialSize = forcedInitialSize;
    }

    /**
     * Constructs a WizardDialog with the default initial size.
     * 
     * @param parentShell
     *            the parent shell, or <code>null</code> to create a top-level
     *            shell
     * @param newWizard
     *            the wizard this dialog is working on
     */
    public PASmotionWizardDialog(Shell parentShell, IWizard newWizard) {
        super(parentShell, newWizard);
    }

    /**
     * Sets the wizard of this dialog and, for an <code>APASmotionWizard</code>,
     * registers it as page changed listener.
     */
    @Override
    protected void setWizard(IWizard newWizard) {
        // Page changes reach the wizard only through this registration, which is how pages get
        // pageActivated calls.
        super.setWizard(newWizard);
        if (getWizard() instanceof APASmotionWizard) {
            // only an APASmotionWizard needs the page change notifications
            this.addPageChangedListener((APASmotionWizard) getWizard());
        }
    }

    /**
     * Returns the forced initial size of this wizard dialog
     *
     * @return the forced initial size of this wizard dialog
     */
    protected Point getForcedInitialSize() {
        return _forcedInitialSize;
    }

    /**
     * Creates the dialog and applies the forced initial size, if any.
     */
    @Override
    public void create() {
        super.create();
        if (hasForcedInitialSize())
        {
            // Runs after super.create so the shell exists and the forced size replaces the
            // computed one.
            getShell().setSize(_forcedInitialSize);
        }
    }

    /**
     * Updates the enabled state of this dialog and its pages and buttons.
     * Forces the next and previous pages to be realized as a side effect.
     * <p>
     * For an <code>APASmotionWizard</code> the buttons are enabled and
     * disabled considering the wizard's own navigation methods.
     * </p>
     * 
     * @see #getButton(int)
     */
    @Override
    public void updateButtons() {
        // A button is enabled only when both the page and the wizard allow it, e.g. back needs a
        // previous page and wiz.canFlipToPreviousPage.
        IWizard wizard = getWizard();
        if (wizard instanceof APASmotionWizard) {
            APASmotionWizard wiz = (APASmotionWizard) wizard;
            // default behavior
            boolean canFlipToNextPage = false;
            boolean canFlipToPreviousPage = false;
            boolean canFinish = wiz.canFinish();
            // get the buttons
            Button backButton = getButton(IDialogConstants.BACK_ID);
            Button nextButton = getButton(IDialogConstants.NEXT_ID);
            Button finishButton = getButton(IDialogConstants.FINISH_ID);
            // get the current wizard page
            IWizardPage currentPage = getCurrentPage();
            // first, set the back button to correct enabled state
            if (backButton != null) {
                // Throws if there is no current page yet; this branch assumes the dialog already
                // shows one.
                canFlipToPreviousPage = currentPage.getPreviousPage() != null;
                canFlipToPreviousPage = canFlipToPreviousPage
                        && wiz.canFlipToPreviousPage();
                backButton.setEnabled(canFlipToPreviousPage);
            }
            // then, set the next button to correct enabled state
            if (nextButton != null) {
                canFlipToNextPage = currentPage.canFlipToNextPage(); // forces
                                                                     // the
                                                                     // next
                                                                     // page to
                                                                     // be
                                                                     // realized
                canFlipToNextPage = canFlipToNextPage
                        && wiz.canFlipToNextPage();
                nextButton.setEnabled(canFlipToNextPage);
            }
            // then, set the finish button to correct enabled state
            finishButton.setEnabled(canFinish);
            // then, set the default button to the most appropriate button
            if (canFlipToNextPage && !canFinish) {
                // Enter moves to the next page only while finishing is not yet possible; otherwise
                // it triggers finish.
                getShell().setDefaultButton(nextButton);
            } else {
                getShell().setDefaultButton(finishButton);
            }
        } else {
            super.updateButtons();
        }
        // last, update the cancel button state
        updateCancelButton();
    }

    /**
     * Returns true if the current wizard could be canceled.
     *
     * @return boolean if the current canceling is allowed or not.
     */
    protected boolean canWizardCancel() {
        boolean result = true;
        IWizard wiz = getWizard();
        if (wiz instanceof APASmotionWizard) {
            result = ((APASmotionWizard) wiz).canCancel();
        }
        return result;
    }

    /**
     * Updates the cancel button.
     * 
     * @see #getButton(int)
     * @see #canWizardCancel()
     */
    protected void updateCancelButton() {
        // Assumes the cancel button exists; calling before the button bar is created throws.
        getButton(IDialogConstants.CANCEL_ID).setEnabled(canWizardCancel());
    }

    /**
     * Handles the event that the next button has been pressed.
     * <p>
     * For an <code>APASmotionWizard</code> the default handling only runs if
     * the wizard accepts the button press.
     * </p>
     */
    @Override
    protected void nextPressed() {
        // If the wizard or its page returns false, the dialog stays on the current page.
        boolean callSuper = true;

        IWizard wiz = getWizard();
        if (wiz instanceof APASmotionWizard) {
            callSuper = ((APASmotionWizard) wiz).nextButtonPressed();
        }
        if (callSuper) {
            super.nextPressed();
        }
    }

    /**
     * Handles the event that the back button has been pressed.
     * <p>
     * For an <code>APASmotionWizard</code> the default handling only runs if
     * the wizard accepts the button press.
     * </p>
     */
    @Override
    protected void backPressed() {
        boolean callSuper = true;

        IWizard wiz = getWizard();
        if (wiz instanceof APASmotionWizard) {
            callSuper = ((APASmotionWizard) wiz).backButtonPressed();
        }
        if (callSuper) {
            super.backPressed();
        }
    }

    /**
     * Updates the pages and the button bar for a newly showing page.
     * <p>
     * If a forced initial size is set, the dialog size is updated for the
     * page before it is shown.
     * </p>
     * 
     * @param page
     *            the page that will be shown
     */
    @Override
    public void showPage(IWizardPage page) {
        if (this.hasForcedInitialSize()) {
            // Resizes for the new page before it is shown so it fits within the forced-size
            // dialog.
            updateSize(page);
        }
        super.showPage(page);
    }

    /**
     * Returns <code>true</code>, if this wizard dialog has a forced initial
     * size, otherwise <code>false</code>.
     * 
     * @return <code>true</code>, if this wizard dialog has a forced initial
     *         size, otherwise <code>false</code>.
     */
    public boolean hasForcedInitialSize() {
        if (this._forcedInitialSize != null) {
            return true;
        } else {
            return false;
        }
    }
    
    @Override
    public boolean close() {
    	// Closing goes through the same cancel permission as the cancel button, so a page that
    	// blocks cancel also blocks close, including after finish.
    	boolean canClose = true;
    	IWizard wizard = getWizard();
    	if (wizard instanceof APASmotionWizard) {
    		canClose = ((APASmotionWizard)wizard).canCancel();
    	}
    	if (canClose) {
    		return super.close();
    	} else {
    		return false;
    	}
    }
}
