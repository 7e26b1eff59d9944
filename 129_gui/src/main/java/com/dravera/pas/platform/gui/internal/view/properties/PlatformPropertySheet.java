/*
 * Adapts the standard Properties view to the platform's project model. The constructor subscribes
 * the view to the project events in PRJ_EVENTS and dispose unsubscribes it. handleEvent sends each
 * event either to an unpin step or to a page refresh, and both post their work to the UI thread.
 * The pin action's listener, hooked up when the part control is created, keeps _pinnedPasProject
 * in step with the pin state. isImportant, selectionChanged and getBootstrapPart decide which
 * parts and selections can feed the sheet.
 */
package com.dravera.pas.platform.gui.internal.view.properties;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IContributionManager;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.SubContributionManager;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.PageBookView;
import org.eclipse.ui.views.properties.PropertySheet;
import org.eclipse.ui.views.properties.PropertySheetPage;

/**
 * Properties view that hides the categories and filter actions, ignores text selections, drops
 * its pin when the pinned project is closed, deleted or another project is activated, and shows
 * the project's changed properties after a build.
 */
@SuppressWarnings("restriction")
public class PlatformPropertySheet extends PropertySheet implements IPasEventListener {
	
    /**
	 * The part property key of a flag; while it is set to true,
	 * selection changes are ignored.
	 */
	public static final String DELINPROGRESS = "DELINPROGRESS"; //$NON-NLS-1$

	private static final String CATEGORIES_ID = "categories"; //$NON-NLS-1$

	private static final String FILTER_ID = "filter"; //$NON-NLS-1$

	/**
	 * This command id is removed from the parent of the page's sub menu manager, not from the sub
	 * manager itself.
	 */
	private static final String NEW_PROPERTY_SHEET_ID = "org.eclipse.ui.views.properties.NewPropertySheetCommand"; //$NON-NLS-1$

	/**
	 * Holds the project that was current when the pin action's checked state last changed.
	 * unPin(IPasEvent) compares it by identity, and the UI-thread runnable in unPin(PropertySheet)
	 * clears it.
	 */
	private IPasProject _pinnedPasProject = null;
	
	/**
	 * Constructor.
	 */
	public PlatformPropertySheet() {
		super();
		// Registering here means events can arrive before createPartControl has run; dispose
		// removes the same registration using the same event array.
		PasNotifier notifier = PasNotifier.getInstance();
		notifier.addListener(this, PRJ_EVENTS);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.part.WorkbenchPart#dispose()
	 */
	public void dispose() {
		super.dispose();
		PasNotifier notifier = PasNotifier.getInstance();
		notifier.removeListener(this, PRJ_EVENTS);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.views.properties.PropertySheet#showPageRec(org.eclipse.ui.part.PageBookView.PageRec)
	 */
	protected void showPageRec(PageBookView.PageRec pageRec) {
		super.showPageRec(pageRec);
		IMenuManager menuManager = pageRec.subActionBars.getMenuManager();
		menuManager.remove(CATEGORIES_ID);
		menuManager.remove(FILTER_ID);
		if ((menuManager instanceof SubContributionManager)) {
            IContributionManager parent = ((SubContributionManager) menuManager)
                    .getParent();
            parent.remove(NEW_PROPERTY_SHEET_ID);
        }
		IToolBarManager toolBarManager = pageRec.subActionBars.getToolBarManager();
		toolBarManager.remove(CATEGORIES_ID);
		toolBarManager.remove(FILTER_ID);
		
		
		
        // Without this update the removed contributions would stay visible until the action bars
        // are next refreshed.
        getViewSite().getActionBars().updateActionBars();

	}

	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		
		// Only menu items that exist at this point are scanned, so the pin hook has to run after
		// the superclass has created the part control.
		catchPinAction();

	}

	@Override
	public void selectionChanged(IWorkbenchPart part, ISelection sel) {
		// getPartProperty returns null when the flag was never set, and parseBoolean(null) is
		// false, so selections pass through unless DELINPROGRESS is exactly "true".
		if ((!(sel instanceof TextSelection))
				&& (!Boolean.parseBoolean(getPartProperty(PlatformPropertySheet.DELINPROGRESS)))) {
			super.selectionChanged(part, sel);
			}
		}

	
	private void catchPinAction(){
		IMenuManager menuManager = getViewSite().getActionBars().getMenuManager();
		
		for(IContributionItem item : menuManager.getItems()){
			if(item instanceof ActionContributionItem){
				ActionContributionItem action = (ActionContributionItem) item;
				// A prefix match also catches pin actions whose ids carry a suffix after this
				// prefix.
				if(action.getId() != null && action.getId().startsWith("org.eclipse.ui.views.properties.PinPropertySheetAction")){
					action.getAction().addPropertyChangeListener(new IPropertyChangeListener() {
						
						@Override
						public void propertyChange(PropertyChangeEvent event) {
							// This fires on both checking and unchecking. unPin(PropertySheet)
							// clears the field on the line after its setPinned(false) call.
							if("checked".equals(event.getProperty())){
								_pinnedPasProject = PlatformLogicPlugin.getProjectManager().getCurrentPasProject();
								
							}
							
						}
					});
				}
			}
		}
	}
	
	@Override
	public void handleEvent(IPasEvent event) {
		// Any event type not listed here is ignored; each case string must match an entry in
		// PRJ_EVENTS.
		switch(event.getType()){
		case "com.dravera.pas.platform.logic.project.predelete" :
		case "com.dravera.pas.platform.logic.project.close" :
			unPin(event);
			break;
		case "com.dravera.pas.platform.logic.project.activate" :
			// Activating any project removes the pin, whichever project it was.
			unPin(this);
			break;
		case "com.dravera.pas.platform.logic.project.property_change" :
			refreshPage();
			break;
		}
	}
	
	private void unPin(IPasEvent event){
		
		if(isPinned()){
			IPasProject pasProject = event.getProject();
			// Identity comparison, so a different object for the same project does not unpin.
			if(pasProject == _pinnedPasProject){
				unPin(this);
				
			}
		}
		
	}
	
	private void unPin(final PropertySheet propertySheet){
		// When the workbench is not running nothing happens and the pin and field stay as they
		// are. asyncExec runs the change on the UI thread, whatever thread the event came from.
		if(PlatformUI.isWorkbenchRunning()){			
			Display.getDefault().asyncExec(new Runnable() {				
				@Override
				public void run() {
					propertySheet.setPinned(false);
					_pinnedPasProject = null;
				}
			});
		}
	}

	/**
	 * Shows the values that a build stored in the project (its build time, checksums); the build
	 * sends its event from its job, so the page is refreshed later on the UI thread.
	 */
	private void refreshPage() {
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				// By the time the runnable runs the view may have been closed, so a disposed
				// control is skipped rather than refreshed.
				if (getCurrentPage() instanceof PropertySheetPage && !getCurrentPage().getControl().isDisposed()) {
					((PropertySheetPage) getCurrentPage()).refresh();
				}
			}
		});
	}

	/**
	 * Read by both the constructor and dispose, so listener registration and removal use the same
	 * types.
	 */
	private static final String[] PRJ_EVENTS = new String[] {
			"com.dravera.pas.platform.logic.project.close",
			"com.dravera.pas.platform.logic.project.predelete",
			"com.dravera.pas.platform.logic.project.activate",
			"com.dravera.pas.platform.logic.project.property_change"
	};
	
	@Override
	protected boolean isImportant(IWorkbenchPart part) {
		// While the sheet is pinned, no part counts as important, so selections from other parts
		// are not followed.
		if(!isPinned()){
			
			if(part instanceof PlatformProblemView){
				return ((PlatformProblemView) part).isIncludedAsPropertySource();
			}
			
			return super.isImportant(part);
		}
		return false;
	}
	
	@Override
	protected IWorkbenchPart getBootstrapPart() {
		IWorkbenchPartSite site = getSite();
		IWorkbenchPage page = site.getPage();
		// If there is no page, the superclass chooses the bootstrap part.
		if (page != null) {
			ISelection selection = page.getSelection();
			// A text selection makes the active part the bootstrap part instead of the one the
			// superclass would choose.
			if (selection instanceof TextSelection) {
				return page.getActivePart();
			}
		}

		return super.getBootstrapPart();
	}
	/**
	 * Opens the PropertiesView as Part of the Active Workbench Window
	 */
	
	public static void openPropertiesView(){
		PlatformPropertySheet platformPropertyView = null;
		// If there is no active workbench window, nothing is opened.
		if( PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null){
			IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			IViewReference[] viewReferences = activePage.getViewReferences();	
			for(int i=0;i<viewReferences.length;i++){
				if("com.dravera.pas.PropertySheet".equals(viewReferences[i].getId())){
					// getView(true) restores the view if it is not yet created. When several
					// references match, the last one wins.
					platformPropertyView = (PlatformPropertySheet)viewReferences[i].getView(true);
				}
			}
			// showView is only called when the page holds no reference with this id.
			if(platformPropertyView == null){
				try {
					platformPropertyView = (PlatformPropertySheet)activePage.showView("com.dravera.pas.PropertySheet");
				} catch (PartInitException e) {
					ExceptionLogger.logException(e);
				}
			}	
		}
	}
	
	
}
