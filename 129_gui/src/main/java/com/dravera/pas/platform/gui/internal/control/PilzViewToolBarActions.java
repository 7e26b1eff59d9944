/*
 * Fills the navigator view's tool bar and sets up its shortcut bar. fillActionBars adds collapse,
 * expand and link-with-editor actions, then reads the shortcut bar extension point and sorts its
 * items. The displayable root item becomes the initial selection, and each other displayable item
 * contributes its filter element names to one list that is finally handed to the root item. The
 * current selection is static and shared; changing it re-selects items and refreshes the project
 * viewer with only its first filter.
 */
package com.dravera.pas.platform.gui.internal.control;

import com.dravera.pas.platform.gui.IExtensionIDs;
import com.dravera.pas.platform.gui.actions.CollapseTree;
import com.dravera.pas.platform.gui.actions.ExpandAllAction;
import com.dravera.pas.platform.gui.actions.LinkTreeToEditorAction;
import com.dravera.pas.platform.gui.internal.shortcutBar.ShortcutBarElement;
import com.dravera.pas.platform.gui.shortcutBar.AbstractShortcutBarItem;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.net.URL;
import java.util.ArrayList;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.actions.ActionGroup;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.LinkHelperService;
import org.osgi.framework.Bundle;

/**
 * 
 * @see ActionGroup 
 * 
 */
public class PilzViewToolBarActions extends ActionGroup {
	
	private AdapterFactoryEditingDomain editingDomain;
	private static boolean initialized = false;

	private static ShortcutBarElement selectedElement = null;
	/**
	 * Filled by non-root items during addToolItems, then given as the same list object to the root
	 * item, which appends its own names to it.
	 */
	private ArrayList<String> validElements = new ArrayList<String>();
	private AbstractShortcutBarItem rootItem;
	private final CommonViewer commonViewer;
	private CommonNavigator commonNavigator;
	private final LinkHelperService linkHelperService;
	private IActionBars theActionBars;


	public PilzViewToolBarActions(CommonNavigator theNavigator,CommonViewer aCommonViewer, LinkHelperService aLinkHelperService) {
		commonNavigator = theNavigator;
		commonViewer = aCommonViewer;
		linkHelperService = aLinkHelperService;
		theActionBars = commonNavigator.getViewSite().getActionBars();
	}

    public void fillActionBars(IActionBars theActionBars) {
    
  	    theActionBars.getToolBarManager().add(new CollapseTree());
  	    theActionBars.getToolBarManager().add(new ExpandAllAction());
  	   
  	    LinkTreeToEditorAction toggleLinkingAction = new LinkTreeToEditorAction(commonNavigator, commonViewer, linkHelperService);
  	  
  	    // The icon is the synced image from the Eclipse navigator bundle, so that bundle must be
  	    // resolvable.
  	    ImageDescriptor syncIcon = getLinkWithEditorImageDescriptor();
  	    toggleLinkingAction.setImageDescriptor(syncIcon);
  	    toggleLinkingAction.setHoverImageDescriptor(syncIcon);
  	    	  
  	    theActionBars.getToolBarManager().add(toggleLinkingAction);
    	        
    	addShortcutBarElements(theActionBars, getIDs());
    }
    
	private ImageDescriptor getLinkWithEditorImageDescriptor() {
		String image = "/icons/full/elcl16/synced.png"; //$NON-NLS-1$
		Bundle bundle = Platform.getBundle("org.eclipse.ui.navigator"); //$NON-NLS-1$
		URL iconPath = bundle.getEntry(image);
		return ImageDescriptor.createFromURL(iconPath);
	}
	
	private IConfigurationElement[] getIDs() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null)
			return null;

		IExtensionPoint extensionPoint = registry
				.getExtensionPoint(IExtensionIDs.SHORTCUT_BAR_ITEMS_EXTENSION_POINT);
		// Returns null when there is no extension registry, and addShortcutBarElements then adds
		// nothing.
		return extensionPoint.getConfigurationElements();
	}

	private void addShortcutBarElements(IActionBars manager, IConfigurationElement[] configElements) {
		if (configElements != null) {

			ShortcutBarElement[] shortcutElements = new ShortcutBarElement[configElements.length];
			for (int i = 0; i < configElements.length; i++) 
				shortcutElements[i] = new ShortcutBarElement(configElements[i]);
			addToolItems(manager, shortcutElements);
		}
	}
  	
    public static void setCurrentSelection(ShortcutBarElement pSelected) {
    	
		// The previous element is deselected before the new one is selected, so at most one
		// element shows as selected; pSelected must not be null.
		if (selectedElement != null)
			selectedElement.itemDeselected();
		selectedElement = pSelected;
		pSelected.itemSelected();
		
		if(ProjectViewManager.getCommonViewer() != null){
			// Resetting the filters to the first one alone drops any others and makes the viewer
			// filter again, so the tree reflects the new selection; the viewer must have at least
			// one filter.
			ViewerFilter filter = ProjectViewManager.getCommonViewer().getFilters()[0];
			ProjectViewManager.getCommonViewer().setFilters( new  ViewerFilter[]{filter});
			ProjectViewManager.getCommonViewer().refresh();
		}
	}
    
    public static ShortcutBarElement getCurrentSelection() {
    	
    	return selectedElement;
    	
	}

	private void addToolItems(IActionBars manager, ShortcutBarElement[] elements) {
 
// Adding root Elements;
        
		for (int i = 0; i < elements.length; i++) {
			// The first pass only records rootItem, which the last line needs set. The next two
			// passes fix the order in which names reach validElements: items whose class string
			// contains ControlShortCutItem come first, then the rest.
			if (elements[i].getElementClass().isRootElement()) {
				addToolItem(manager, elements[i]);
			}
		}
		
// Adding Control Elements;

		for (int i = 0; i < elements.length; i++) {
			if (!elements[i].getElementClass().isRootElement()) {
				if (elements[i].getElementClass().toString().contains("ControlShortCutItem"))
					addToolItem(manager, elements[i]);
			}
		}
		
// Adding all other Elements;

		for (int i = 0; i < elements.length; i++) {
			if (!elements[i].getElementClass().isRootElement()) {
				if (!elements[i].getElementClass().toString().contains("ControlShortCutItem"))
					addToolItem(manager, elements[i]);
			}
		}
		// Hands the list to the root item, whose getValidFilterElements can append its own meta
		// model class names after those collected here.
		rootItem.setValidElements(validElements);
		
	}

	/**
	 * Always returns null; the work is done as a side effect. Items that cannot display are
	 * skipped. A non-root item's names are collected, and a root item becomes rootItem and the
	 * selection, with a later displayable root replacing an earlier one.
	 */
	private ToolItem addToolItem(IActionBars manager, final ShortcutBarElement element) {
		ToolItem item = null;
		if (element.canDisplay()) {
			AbstractShortcutBarItem elemClass = element.getElementClass();
			 if ((!elemClass.isRootElement())) {
				String[] elements = elemClass.getValidFilterElements();
				for (int i = 0; i < elements.length; i++)
					validElements.add(elements[i]);
				return item;
			}
			rootItem = elemClass;
			selectedElement = element;
		}
		return item;
	}
	
	/**
	 * A checkbox action that selects its shortcut element when run. It is disabled when a project
	 * is created and enabled when one is opened.
	 */
	class PlatformSelectionProviderAction extends Action implements IPasEventListener {

		private ShortcutBarElement element;

		protected PlatformSelectionProviderAction(ShortcutBarElement pElement, String text) {
			super(text, IAction.AS_CHECK_BOX);
			element = pElement;
			// Registers in the constructor, so every instance listens for the two project events
			// from then on.
			PasNotifier.getInstance().addListener(this, new String[] {"com.dravera.pas.platform.logic.project.new", "com.dravera.pas.platform.logic.project.open"});
		}

		public void newProjectInitialisation(IPasProject pasProject) {
			setEnabled(false);
		}

		public void openProjectInitialisation(IPasProject pasProject) {
			
			setEnabled(true);
		}

		@SuppressWarnings("deprecation")
		@Override
		public void handleEvent(IPasEvent event) {
			// Other event types are ignored.
			if (event.getType().equals("com.dravera.pas.platform.logic.project.new")) {
				newProjectInitialisation(event.getProject());
				return;
			} else if (event.getType().equals("com.dravera.pas.platform.logic.project.open")) {
				openProjectInitialisation(event.getProject());
				return;
			}
		}

		@Override
		public void run() {			
			PilzViewToolBarActions.setCurrentSelection(element);
		}
	}
}
