/*
 * Base page that holds two flags, cancel allowed and back allowed, both set true by either
 * constructor. It also supplies the hooks that APASmotionWizard calls on its current page. The
 * hooks accept by default, and finishing is allowed once the page is complete. Changing a flag
 * through its setter also asks the container to refresh its buttons, so the dialog reflects the
 * new state at once.
 */
package com.dravera.pas.motion.common.gui.extwizard;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.WizardPage;

public abstract class APASmotionWizardPage extends WizardPage {
	
	private boolean _canCancel;
    private boolean _canFlip2PreviousPage;
    
    public APASmotionWizardPage(String pageName) {
        super(pageName);
        _canCancel = true;
        _canFlip2PreviousPage = true;
    }

	public APASmotionWizardPage(String pageName,
			String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
		 _canCancel = true;
		 _canFlip2PreviousPage = true;
	}
	
	 public boolean performCancel() {
		 return true;
	 }
    
	 public boolean canFlipToPreviousPage() {
	        return _canFlip2PreviousPage;
	    }

	    public boolean canCancel() {
	        return _canCancel;
	    }

	    public boolean canFinish() {
	        return isPageComplete();
	    }

	    public boolean performFinish() {
	        return true;
	    }

	    public boolean nextButtonPressed() {
	        return true;
	    }

	    public boolean backButtonPressed() {
	        return true;
	    }

	    /**
	     * Called by the wizard each time this page becomes the selected page; it does nothing
	     * unless overridden.
	     */
	    public void pageActivated() {

	    }
	    
	    protected void setCanCancel(boolean canCancel) {
	        _canCancel = canCancel;
	        updateContainerButtons();
	    }
   
	    protected void setCanFlip2PreviousPage(boolean canFlip2PreviousPage) {
	        _canFlip2PreviousPage = canFlip2PreviousPage;
	        updateContainerButtons();
	    }
   
	    /**
	     * Skips the refresh while the page has no container yet, for example when a setter runs
	     * before the page is added to a wizard dialog.
	     */
	    public void updateContainerButtons() {
	        IWizardContainer container = getContainer();
	        if (container != null) {
	            container.updateButtons();
	        }
	    }
}
