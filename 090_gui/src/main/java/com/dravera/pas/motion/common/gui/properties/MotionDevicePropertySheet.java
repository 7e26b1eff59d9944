/*
 * Property sheet view that removes its own menu and toolbar contributions. When the adapter
 * manager supplies no property sheet page for this view, it falls back to a
 * ProjectTreePropertySheetPage as the default page.
 */
package com.dravera.pas.motion.common.gui.properties;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.IPage;
import org.eclipse.ui.part.IPageBookViewPage;
import org.eclipse.ui.part.PageBook;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.PropertySheet;

public class MotionDevicePropertySheet extends PropertySheet {

    protected IPage createDefaultPage(PageBook book) {
        IPageBookViewPage page = (IPageBookViewPage) Platform.getAdapterManager().getAdapter(this, IPropertySheetPage.class);
        if (page == null) {
            page = new ProjectTreePropertySheetPage();
        }
        
        // initPage must run before createControl so that the page has its site before it builds
        // its controls into the page book.
        initPage(page);
        page.createControl(book);
        
        return page;
    }
    
    
    public void createPartControl(Composite parent) {
    	super.createPartControl(parent);
    	// Removal runs after super.createPartControl so that it sees items added while the part
    	// was being built.
    	removedMenuManagerItems();
    	removeToolBarItems();
    }
    
    
    
    private void removedMenuManagerItems() {
    	IMenuManager menuManager = getViewSite().getActionBars().getMenuManager();
    	final IContributionItem[] menuItems = menuManager.getItems();
        // Takes every item currently in the view's pull-down menu and removes each one, leaving
        // the menu empty.
        for (IContributionItem iContributionItem : menuItems) {
			menuManager.remove(iContributionItem);
		} 	
    }
    
    
    private void removeToolBarItems() {
    	IToolBarManager toolBarManager = getViewSite().getActionBars().getToolBarManager();
    	final IContributionItem[] toolItems = toolBarManager.getItems();
        // Same as the menu loop, applied to the view's toolbar.
        for (IContributionItem iContributionItem : toolItems) {
			toolBarManager.remove(iContributionItem);
		} 	
    }
}
