/*
 * Handles incompatible SHB time build markers and SHB cycle-time navigation by leading the user to
 * the project's safety network properties tab. For a matching marker, runOpenMarkerAction resolves
 * the marker's project and lets the problem view act as a property source while it pushes that
 * project into the property sheet. It then selects the tab and focuses the SHB cycle time field of
 * its ProjectSnpSection. goToCycleTime reaches the same field by selecting the project in the
 * project view first. Both paths share setFocusOnShbCycleTime, and both turn a PartInitException
 * into a logged RuntimeException.
 */
package com.dravera.pas.network.gui.handlers;

import com.dravera.pas.network.gui.snp.properties.ProjectSnpSection;
import com.dravera.pas.network.logic.providers.FsSafetyNetpHBTProvider;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.marker.actions.providers.IProblemViewActionProvider;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.cycletimes.CycleTimeInfo;
import com.dravera.pas.services.core.logic.cycletimes.IGoToCycleTimeHandler;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.PageBookView;
import org.eclipse.ui.views.markers.internal.ConcreteMarker;
import org.eclipse.ui.views.markers.internal.MarkerView;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.ISection;
import org.eclipse.ui.views.properties.tabbed.TabContents;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The action provider class which is used by the PlatformProblemView for incompatible SHB time markers
 */
public class FsSafetyNetpHBTViewActionProvider implements IProblemViewActionProvider, IGoToCycleTimeHandler {

	/**
	 * @see com.dravera.pas.platform.gui.internal.marker.actions.providers.IProblemViewActionProvider#isMarkerOurType(org.eclipse.core.resources.IMarker)
	 */
	@Override
	public boolean isMarkerOurType(IMarker marker) {
		// A deleted marker is rejected before any of its attributes are read.
		if( !marker.exists())
			return false;
		// Both attributes default to null, so a marker without a category or tag fails the checks
		// instead of throwing; equals is called on the constant, so a null tag gives false.
		String category = marker.getAttribute("platformCategory", null);
		if(category != null && category.equals("BuildResultMarker")) {
			String tag = marker.getAttribute("markerTags", null);
			if (PlatformMarkerUtil.INCOMPATIBLE_SHB_TIME_MARKER_TAG.equals(tag)) {
				return true;
			}
		}
		
		return false;		
	}
	
	/**
	 * @see com.dravera.pas.platform.gui.internal.marker.actions.providers.IProblemViewActionProvider#runDefaultOpenMarkerAction()
	 */
	@Override
	public boolean runDefaultOpenMarkerAction() {
		return false;
	}

	/**
	 * @throws RuntimeException If the Properties view couldn't be initialized
	 * @see com.dravera.pas.platform.gui.internal.marker.actions.providers.IProblemViewActionProvider#runOpenMarkerAction(org.eclipse.ui.IWorkbenchPart, org.eclipse.jface.viewers.ISelectionProvider)
	 */
	@Override
	public void runOpenMarkerAction(IWorkbenchPart workbenchPart, ISelectionProvider dialogSelectionProvider) {
		// The marker is null when the first selected element is not a ConcreteMarker, and the
		// project is null when the marker's resource is not a file; the tree selection is built
		// from whatever value results.
		IMarker marker = getSelectedMarker(dialogSelectionProvider);
		IWorkbenchPage activePage = workbenchPart.getSite().getPage();
		IPasProject project = getProject(marker);
		
		TreeSelection treeSelection = new TreeSelection(new TreePath(new Object[] {project}));

		// The problem view is a property source only while the try block runs, and finally
		// switches this off again even when showView throws.
		enableGoingToPropertiesSectionFromProblemsView(workbenchPart, true);
		try {
			PageBookView propertiesView = (PageBookView) activePage.showView("com.dravera.pas.PropertySheet");
			// The current page receives the project selection directly, so the property sheet
			// shows the project's tabs before a tab is chosen.
			IPropertySheetPage page = (IPropertySheetPage) propertiesView.getCurrentPage();
			page.selectionChanged(propertiesView, treeSelection);
			// When the adapter lookup returns null, setFocusOnShbCycleTime does nothing.
			TabbedPropertySheetPage tpPage = (TabbedPropertySheetPage) propertiesView.getAdapter(TabbedPropertySheetPage.class);
			setFocusOnShbCycleTime(tpPage);
		} catch (PartInitException e) {
			ExceptionLogger.logException((Exception) e);
			throw new RuntimeException(e);
		} finally {
			enableGoingToPropertiesSectionFromProblemsView(workbenchPart, false);
		}

	}
	
	private void setFocusOnShbCycleTime(TabbedPropertySheetPage tpPage) {
		if (tpPage != null) {
			// Selecting the tab makes it the current tab, whose sections are then scanned; each
			// ProjectSnpSection found gets focus on its SHB cycle time control.
			tpPage.setSelectedTab("property.tab.ProjectSnpTab");
			TabContents safetyNetTab = tpPage.getCurrentTab();
			if (safetyNetTab != null) {
				for (ISection section : safetyNetTab.getSections()) {
					if (section instanceof ProjectSnpSection){
						((ProjectSnpSection) section).setFocusOnShbCycleTime();
					}
				}
			}
		}
	}

	private void enableGoingToPropertiesSectionFromProblemsView(IWorkbenchPart workbenchPart, boolean value) {
		// Parts other than PlatformProblemView are left untouched.
		if (workbenchPart instanceof PlatformProblemView) {
			((PlatformProblemView) workbenchPart).includeAsPropertySource(value);
		}
	}

	@Override
	public boolean runDefaultOpenProblemPropertiesAction() {
		return false;
	}

	@Override
	public void runOpenProblemPropertiesAction(IWorkbenchPart part, ISelectionProvider selectionProvider) {
		// Empty implementation
	}

	@Override
	public boolean runDefaultRemoveMarkerAction() {
		return false;
	}

	@Override
	public void runRemoveMarkerAction(IWorkbenchPart part, ISelectionProvider selectionProvider, String markerTypeId) {
		// Implementation is not needed
	}

	@Override
	public boolean runDefaultResolveMarkerAction() {
		return false;
	}

	@Override
	public void runResolveMarkerAction(MarkerView markerView, ISelectionProvider provider) {
		// Empty implementation
	}

	@Override
	public void runExpandMarkerAction(IMarker marker) {
		// Empty implementation
	}
	
	private IPasProject getProject(IMarker marker) {
		// Only a marker on a file resolves to a project; a null marker, or a marker on a folder or
		// project resource, gives null.
		IResource resource = (marker != null) ? marker.getResource() : null;
		return (resource instanceof IFile) ? PlatformLogicPlugin.getProjectManager().getPasProjectForIResource(resource) : null;
	}

	private IMarker getSelectedMarker(ISelectionProvider dialogSelectionProvider) {
		IMarker marker = null;
		ISelection selection = dialogSelectionProvider.getSelection();
		
		if (selection instanceof IStructuredSelection) {
			// A ConcreteMarker as first element is unwrapped to its IMarker; any other selection
			// gives null.
			Object firstElement = ((IStructuredSelection) selection).getFirstElement();
			
			if (firstElement instanceof ConcreteMarker) {
				marker = ((ConcreteMarker) firstElement).getMarker();
			}
		}
		
		return marker;
	}
	
	/** Implementation for Go to Cycle Time for - CycleTimeInfo -  which have source as FsSafetyNetpHBTProvider */
	@Override
	public boolean canHandle(CycleTimeInfo cycleTime) {
		// The source object is compared by identity with the provider's class object, so only
		// cycle times whose source is exactly that class are handled.
		if (cycleTime.getSourceObject() == FsSafetyNetpHBTProvider.class) {
			return true;
		}
		
		return false;
	}

	@Override
	public void goToCycleTime(CycleTimeInfo cycleTime) {
		// Select the cycleInfo source which is the IPasProject
		try {
			// No selection is passed to the property page here; instead the project is selected
			// and focused in the project view, the property sheet is opened after that, and only
			// then are the tab and field chosen.
			TreeSelection treeSelection = new TreeSelection(new TreePath(new Object[] {cycleTime.getPasProject()}));
			ProjectViewManager.getCommonViewer().setSelection(treeSelection, true);	
			ProjectViewManager.getCommonViewer().getTree().setFocus();
			IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			PageBookView propertiesView = (PageBookView) activePage.showView("com.dravera.pas.PropertySheet");
			TabbedPropertySheetPage tpPage = (TabbedPropertySheetPage) propertiesView.getAdapter(TabbedPropertySheetPage.class);
			setFocusOnShbCycleTime(tpPage);
		} catch (PartInitException e) {
			ExceptionLogger.logException((Exception) e);
			throw new RuntimeException(e);
		}
	}
}
