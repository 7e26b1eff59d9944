package com.dravera.pas.pmulti.diagram.custom.page.protection.wizards;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.gui.util.ViewUtils;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.logic.instancetree.MultiInstanceTreeService;
import com.dravera.pas.pmulti.logic.protection.MultiCommonProtectionController;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.PlatformUI;

/**
 * This wizard is used to protect multi pages
 */
public class MultiCreateProtectionWizard extends Wizard {

	/**
	 * The protection interface to manage the page and function block protection.
	 */
	private MultiCommonProtectionController _protectionController;
	
	/**
	 * Created lazily by getLogger(); read this field only through that method, since it stays null
	 * until the first call.
	 */
	private static Logger logger = null;
	
	public static Logger getLogger() {
		if(logger == null) {
			logger = PlatformCorePlugin.getLogger(MultiCreateProtectionWizard.class);
		}
		
		return logger;
	}

	/**
	 * Constructor.
	 */
	public MultiCreateProtectionWizard(MultiCommonProtectionController controller) {

		// Only WRITE and READ set a title; any other status leaves the wizard without a window
		// title.
		switch (controller.getProtectionStatus()) {
		case WRITE:
			super.setWindowTitle(PASmultiMessages.ProtectMulti_Write_TITLE); 
			break;
		case READ:
			super.setWindowTitle(PASmultiMessages.ProtectMulti_Read_TITLE); 
			break;
		default:
			break;
		}

		
		// Create the multi tree page
		MultiTreePage multiTreePage = new MultiTreePage(controller);
		addPage(multiTreePage);
		
		// Stored after the page is added; the page receives the controller directly, so it does
		// not depend on this field.
		_protectionController = controller;
	}

	/**
	 * This method adds features for the finish. After confirmation the protection data is passed to
	 * the controller, the editors/views are closed if requested and the protection is finished.
	 * 
	 * @return Did we finish successfully?
	 */
	@Override
	public boolean performFinish() {

		// On cancel nothing is recorded or closed, and returning false keeps the wizard open.
		boolean status = _protectionController.promptUserConfirmation(
				ResourceMessages.POUProtection_ReadProtect_POU_DDT,
				ResourceMessages.COMMON_MESSAGE_BUTTON_OK,
				ResourceMessages.COMMON_MESSAGE_BUTTON_CANCEL);
		
		if(status) {
			PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Finish button is pressed on create protection wizard"); //$NON-NLS-1$
			
			// Set date and user name
			Date date = new Date();
			// The protecting user is read statically from MultiTreePage, so it must have been set
			// on that page before Finish is pressed.
			_protectionController.setProtectionBy(MultiTreePage.getProtectedBy());
			_protectionController.setProtectedOnDate(date);
			
			// Editors and views are closed before finish(), so open editors are dealt with before
			// the protection is applied.
			if(_protectionController.closeOpenEditors()) {
				closeEditorsAndViews();
			}
			
			_protectionController.finish();
		}
		return status;
	}
	
	/** 
	 * Close the editors and views whose objects are selected for protection.
	 */
	private void closeEditorsAndViews() {
		// Closes each dependent page's editor; the same set is then searched for instance tree
		// views showing those pages.
		_protectionController.getDependentPages().forEach(e -> EditorLinkUtil.closeEditor(e));		
		Page rootPage = _protectionController.getRootPage();

		closeAllReferencedViews(rootPage.getProject(), _protectionController.getDependentPages());
	}

	/**
	 * Find all relevant views and then close them.
	 * 
	 * @param project
	 *            the parent project of the selected objects
	 * @param allPages
	 *            all selected page plus referenced ones
	 */
	private void closeAllReferencedViews(Project project, Set<Page> allPages) {
		Set<IViewPart> allViews = findOpenViewsToClose(allPages);
		// Views are hidden only in the active page of the active workbench window; views in other
		// windows stay open.
		allViews.stream().forEach(v -> PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().hideView(v));
	}

	/**
	 * Is the selected object shown in a view or view part?
	 * 
	 * @param allPages
	 *            Search in objects referenced from these as well as in these.
	 * @return The references to the views or view parts to close.
	 */
	private Set<IViewPart> findOpenViewsToClose(Set<Page> allPages) {

		// A set, so a view matching several pages is hidden only once.
		Set<IViewPart> viewParts = new HashSet<IViewPart>();
		List<IViewReference> viewRefs = Arrays.asList(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.getViewReferences());
		// Checks every page against every view reference, so the work grows as pages times views.
		allPages.stream().forEach(p -> viewRefs.stream().forEach(v -> addViewToClose(p, v, viewParts)));
		return viewParts;
	}

	/**
	 * Add the view to close in a collection.
	 * 
	 * @param page
	 *            the page associated with the view or view part
	 * @param view
	 *            the current view or view part
	 * @param viewParts
	 *            The collection of view parts to close
	 */
	private void addViewToClose(Page page, IViewReference view, Set<IViewPart> viewParts) {
	
				
		// Passing false does not restore a view that is not yet instantiated, so the result can be
		// null for such a view.
		IViewPart viewPart = view.getView(false);		
		
        // Only the instance tree view is considered; views with any other id are never closed
        // here.
        if (view.getId().equalsIgnoreCase("com.dravera.pas.platform.gui.views.instanceTreeView")) { //$NON-NLS-1$
        	if(isMultiPageInInstanceTree(viewPart, page)) {
                viewParts.add(viewPart);
        	}        	
        }
	}

	
	/**
	 * Is the multi page directly associated with this instance tree view part?
	 * 
	 * @param viewPart
	 * 				the instance tree view
	 * @param page
	 * 			the multi page node possibly in the view part
	 * @return true if the page's definition is linked in the instance tree of the view
	 */
	private boolean isMultiPageInInstanceTree(IViewPart viewPart, Page page) {
		boolean nodeIsInInstTree = false;
	    PageDefinition pageDef = page.getPageDefinition();
		
	    // A page without a definition is never treated as shown in an instance tree.
	    if(pageDef != null) {
	        PlatformInstanceTreeNode viewNode = ViewUtils.getTreeNode(viewPart);
	        MultiInstanceTreeService mits = MultiInstanceTreeService.getInstance();
	        nodeIsInInstTree = mits.isNodeInInstanceTree(viewNode, pageDef.getLink());     	
	    }
			  	
		return nodeIsInInstTree;
	}

}
