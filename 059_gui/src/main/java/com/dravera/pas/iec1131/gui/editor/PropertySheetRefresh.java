package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.ISection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * This class implements the functionality to refresh the PropertySheet.
 */
public class PropertySheetRefresh {

	/**
	 * Invokes refreshPropsView(POU selectedPObject, true)
	 * 
	 * @param selectedPObject
	 */
	public static void refreshPropsView(POU selectedPObject) {
		refreshPropsView(selectedPObject, true);
	}

	/**
	 * Refreshes the PropertySheet that is active when the refresh is called.
	 * 
	 * @param selectedPObject
	 * @param setFocusOnProperties
	 */
	public static void refreshPropsView(POU selectedPObject, boolean setFocusOnProperties) {

		// Nothing happens unless a property sheet is active and shows a tab; without a current tab
		// there is no section to refresh.
		TabbedPropertySheetPage propertySheet = EditorLinkUtil.getActivePropertySheet();
		if (propertySheet != null && propertySheet.getCurrentTab() != null) {

			propertySheet.refresh();
			// A label provider changed event with a fresh provider makes the page re-read its
			// labels, so titles that depend on the POU are redrawn after the refresh.
			propertySheet.labelProviderChanged(new LabelProviderChangedEvent(new LabelProvider()));
			if (setFocusOnProperties == true) {
				// Select the POU from project and again selects the same POU, so 
				//the property sheet get focused on the selected tab
			    StructuredSelection nullSelection = new StructuredSelection();
		        StructuredSelection initialSelection = new StructuredSelection(selectedPObject);
		        // Setting an empty selection first forces the viewer to see a real change;
		        // selecting the same POU again on its own would not make the property sheet
		        // reload.
		        ProjectViewManager.getCommonViewer().setSelection(nullSelection, true);
		        ProjectViewManager.getCommonViewer().setSelection(initialSelection, true);
				ProjectViewManager.getCommonViewer().getTree().setFocus();
			}
			// The active tab is refreshed last, so its first section shows the state after the
			// reselection.
			refreshActiveTab(propertySheet);
		}

	}

	/**
	 * Refreshes the active tab which is visible in the property sheet
	 */
	public static void refreshActiveTab() {
		TabbedPropertySheetPage propertySheet = EditorLinkUtil.getActivePropertySheet();
		refreshActiveTab(propertySheet);
	}
	
	/**
	 * To Refresh the Active Tab
	 * @param propertySheet
	 */
	private static void refreshActiveTab(TabbedPropertySheetPage propertySheet) {
		//Get the active tab of the property sheet and refresh that tab
		if (propertySheet != null && propertySheet.getCurrentTab() != null) {
			if(propertySheet.getCurrentTab().getSections() != null && propertySheet.getCurrentTab().getSections().length > 0) {
				ISection[] section = propertySheet.getCurrentTab().getSections();
				// Only the first section of the tab is refreshed, and only when it is an
				// AbstractPropertySection.
				if(section[0] instanceof AbstractPropertySection) {
					((AbstractPropertySection)section[0]).refresh();
				}
			}		
		}
	}

}
