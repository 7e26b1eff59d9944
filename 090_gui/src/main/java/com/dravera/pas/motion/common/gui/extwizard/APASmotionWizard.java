/*
 * Base wizard that passes navigation, finish and cancel decisions to the current page when that
 * page is an APASmotionWizardPage, and otherwise answers true. Each query fetches the current page
 * from the container at call time, so the wizard must already be placed in a container. A next or
 * back press first asks the current page, then hands the target page to handlePageFlipRequest,
 * which subclasses can override to veto the flip. As a page changed listener, it calls
 * pageActivated on each newly selected page of that type.
 */
package com.dravera.pas.motion.common.gui.extwizard;

import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;

public abstract class APASmotionWizard extends Wizard implements
        IPageChangedListener {

    public boolean canFlipToPreviousPage() {
        return canCurrentPageFlipToPreviousPage();
    }

    public boolean canFlipToNextPage() {
        return canCurrentPageFlipToNextPage();
    }

    /**
     * Accepts every flip by default. The target comes from getNextPage or getPreviousPage, so it
     * can be null at either end of the page list.
     */
    protected boolean handlePageFlipRequest(IWizardPage page) {
        return true;
    }

    @Override
    public boolean performFinish() {
        return performFinishOnCurrentPage();
    }

    @Override
    public boolean performCancel() {
        return performCancelOnCurrentPage();
    }

    protected boolean performCancelOnCurrentPage() {
        boolean result = true;
        IWizardPage page = getContainer().getCurrentPage();
        if (page instanceof APASmotionWizardPage) {
            result = ((APASmotionWizardPage) page).performCancel();
        }
        return result;
    }

    protected boolean performFinishOnCurrentPage() {
        boolean result = true;
        IWizardPage page = getContainer().getCurrentPage();
        if (page instanceof APASmotionWizardPage) {
            result = ((APASmotionWizardPage) page).performFinish();
        }
        return result;
    }

    @Override
    public boolean canFinish() {
        return canFinishCurrentPage();
    }

    public boolean canCancel() {
        return canCancelCurrentPage();
    }

    /**
     * A false result means either the page or handlePageFlipRequest refused, and the caller should
     * not advance.
     */
    public boolean nextButtonPressed() {
        boolean result = nextButtonPressedOnCurrentPage();
        if (result) {
            result = handlePageFlipRequest(getNextPage(getContainer()
                    .getCurrentPage()));
        }
        return result;
    }

    protected boolean nextButtonPressedOnCurrentPage() {
        boolean result = true;
        IWizardPage page = getContainer().getCurrentPage();
        if (page instanceof APASmotionWizardPage) {
            result = ((APASmotionWizardPage) page).nextButtonPressed();
        }
        return result;
    }

    public boolean backButtonPressed() {
        boolean result = backButtonPressedOnCurrentPage();
        if (result) {
            result = handlePageFlipRequest(getPreviousPage(getContainer()
                    .getCurrentPage()));
        }
        return result;
    }

    protected boolean backButtonPressedOnCurrentPage() {
        boolean result = true;
        IWizardPage page = getContainer().getCurrentPage();
        if (page instanceof APASmotionWizardPage) {
            result = ((APASmotionWizardPage) page).backButtonPressed();
        }
        return result;
    }

    protected boolean canCancelCurrentPage() {
        boolean result = true;
        IWizardPage page = getContainer().getCurrentPage();
        if (page instanceof APASmotionWizardPage) {
            result = ((APASmotionWizardPage) page).canCancel();
        }
        return result;
    }

    protected boolean canFinishCurrentPage() {
        boolean result = true;
        IWizardPage page = getContainer().getCurrentPage();
        if (page instanceof APASmotionWizardPage) {
            result = ((APASmotionWizardPage) page).canFinish();
        }
        return result;
    }

    /**
     * Unlike the other queries, this one asks any page type and has no true fallback.
     */
    protected boolean canCurrentPageFlipToNextPage() {
        return getContainer().getCurrentPage().canFlipToNextPage();
    }

    protected boolean canCurrentPageFlipToPreviousPage() {
        boolean result = true;
        IWizardPage page = getContainer().getCurrentPage();
        if (page instanceof APASmotionWizardPage) {
            result = ((APASmotionWizardPage) page).canFlipToPreviousPage();
        }
        return result;
    }

    /**
     * The cast is guarded because pages of other types have no activation hook.
     */
    public void pageChanged(PageChangedEvent event) {
        // activate the newly selected page
        if (event.getSelectedPage() instanceof APASmotionWizardPage)
            ((APASmotionWizardPage) event.getSelectedPage()).pageActivated();
    }

    /**
     * With three pages, lastPageIndex is 2, and the result is true only when getPages()[2] equals
     * the current page. With one page, or none, any non-null current page counts as last. A null
     * current page always gives false.
     */
    public boolean isCurrentPageLastPage() {
    	boolean isLastPage = false;
        final int lastPageIndex = getPageCount() - 1;
        final IWizardPage currentPage = getContainer().getCurrentPage();
        if (currentPage != null) {
        	if (lastPageIndex > 0) {
	            if (getPages()[lastPageIndex].equals(currentPage)) {
	            	isLastPage = true;
	            }
        	} else {
        		isLastPage = true;
        	}
        }
        return isLastPage;
    }
}
