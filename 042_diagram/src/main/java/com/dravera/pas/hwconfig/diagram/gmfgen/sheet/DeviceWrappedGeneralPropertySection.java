/*
 * Redirects the general property section from hardware configuration selections to the Device they
 * belong to. On each setInput it first removes the unit wizard and filter entries from the
 * property sheet toolbar, then checks the first selected element. Head module and hardware device
 * edit parts, module containers and hardware devices are each resolved to a HardwareDevice and
 * then to its Device, which becomes a new one-element selection for the superclass. Any other
 * selection goes to the superclass unchanged. The two public lookups search the active window's
 * page for the view with a fixed property sheet id and return null when any step is missing.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.sheet;

import com.dravera.pas.device.gui.propertyview.DeviceGeneralPropertySection;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.HardwareDeviceEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.HeadModuleEditPart;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.IPage;
import org.eclipse.ui.views.properties.PropertySheet;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * General property section that maps hardware configuration selections to their device.
 */
public class DeviceWrappedGeneralPropertySection extends DeviceGeneralPropertySection
{
	
	@Override
	public void setInput(IWorkbenchPart part, ISelection selection)
	{
		// Remove the separate "Unit Wizard" button from the property sheet toolbar.
		removeUnitWizardButton();
		
		HwconfigPropertyPageSelectionUtils.selectProperty(page);
		
		if (selection instanceof StructuredSelection)
		{
			StructuredSelection structuredSelection = (StructuredSelection) selection;
			Object firstElement = structuredSelection.getFirstElement();
			// An empty structured selection has a null first element and is passed on unchanged.
			if (firstElement == null)
			{
				super.setInput(part, selection);
				return;
			}
			// Only the first element is checked, so other selected elements are dropped once the
			// input is replaced by the device.
			if (firstElement instanceof HeadModuleEditPart)
			{
				// A head module needs one more step than the hardware device edit part below: its
				// HardwareDevice is looked up through the model utility. Assert throws if the edit
				// part resolves no semantic element.
				Module module = (Module) ((HeadModuleEditPart) firstElement).resolveSemanticElement();
				Assert.isNotNull(module);
				HardwareDevice hd = HwconfigModelUtils.getHardwareDevice(module);
				Device d = HwconfigModelUtils.getDevice(hd);
				super.setInput(part, new StructuredSelection(d));
				return;
			}
			else if (firstElement instanceof HardwareDeviceEditPart)
			{
				HardwareDevice hd = (HardwareDevice) ((HardwareDeviceEditPart) firstElement).resolveSemanticElement();
				Device d = HwconfigModelUtils.getDevice(hd);
				super.setInput(part, new StructuredSelection(d));
				return;
			}
			else if (HwconfigPackage.eINSTANCE.getModuleContainer().isInstance(firstElement))
			{
				ModuleContainer moduleContainer = (ModuleContainer) firstElement;
				// The container's direct parent must be a HardwareDevice, or this cast fails.
				HardwareDevice hd = (HardwareDevice) moduleContainer.eContainer();
				Device d = HwconfigModelUtils.getDevice(hd);
				super.setInput(part, new StructuredSelection(d));
				return;
			}
			else if (HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(firstElement))
			{
				HardwareDevice hd = (HardwareDevice) firstElement;
				Device d = HwconfigModelUtils.getDevice(hd);
				super.setInput(part, new StructuredSelection(d));
				return;
			}
		}
		// Non-structured selections and first elements that match none of the four cases end up
		// here.
		super.setInput(part, selection);
	}
	
	/**
	 * Removes the Unit Wizard and filter buttons from the property sheet toolbar
	 * while a tabbed property page is shown.
	 */
	private void removeUnitWizardButton()
	{
		IPage page = getCurrentPropertySheet();
		PropertySheet ps = getPropertySheet();
		// Toolbars of pages that are not tabbed are left as they are.
		if (page == null || !(page instanceof TabbedPropertySheetPage))
		{
			return;
		}
		// ps is not null here, because the page came from the same view lookup.
		IActionBars actionBars = ps.getViewSite().getActionBars();
		IToolBarManager manager = actionBars.getToolBarManager();
		IContributionItem existingUnitWizardAction = manager.find("OpenUnitWizard");
		// The filter item is removed only together with the wizard item. Once both are gone, later
		// calls find nothing and skip the update.
		if (null != existingUnitWizardAction)
		{
			manager.remove("OpenUnitWizard");
			manager.remove("filter");
			// Forcing the update makes the removed items vanish from the toolbar at once.
			manager.update(true);
		}
	}
	
	/**
	 * Return the page currently shown in the Property Sheet
	 */
	public IPage getCurrentPropertySheet()
	{
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (window != null)
		{
			IWorkbenchPage page = window.getActivePage();
			if (page != null)
			{
				// Null is returned if there is no active window, no active page or no matching
				// view.
				IViewPart view = page.findView("com.dravera.pas.PropertySheet");
				if (view != null && view instanceof PropertySheet)
				{
					return ((PropertySheet) view).getCurrentPage();
				}
			}
		}
		return null;
	}
	
	/**
	 * Return the active PropertySheet.
	 */
	public PropertySheet getPropertySheet()
	{
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (window != null)
		{
			IWorkbenchPage page = window.getActivePage();
			if (page != null)
			{
				IViewPart view = page.findView("com.dravera.pas.PropertySheet");
				if (view != null && view instanceof PropertySheet)
				{
					return ((PropertySheet) view);
				}
			}
		}
		return null;
	}
	
}
