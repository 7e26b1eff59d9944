/*
 * Compare-view action for hardware configuration objects, such as modules, module containers,
 * hardware devices and devices. For one node, it checks that the node resolves to such an object
 * and then jumps to it. That means resolving the device, its hardware device and the target
 * module, storing PSS67 and head-module flags in SelectionDataCache, opening the multi-page
 * editor, selecting the module's edit part and queuing the property sheet to open. For two nodes,
 * both must qualify and be of matching kinds. Wrapped module elements are unwrapped to their
 * modules before being handed to the base class.
 */
package com.dravera.pas.hwconfig.ui.compare.action;

import com.dravera.pas.device.gui.compare.action.ADeviceCompareAction;
import com.dravera.pas.device.gui.compare.editor.SelectionDataCache;
import com.dravera.pas.device.gui.compare.editor.tree.listeners.GoToLocation;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.HardwareDeviceEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditor;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorUtil;
import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.hwconfig.diagram.internal.utils.HwconfigMultiPageEditorUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.util.HwconfigIP67Util;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.ui.compare.model.HardwareModuleCompareElement;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.compare.actions.CompareActionRegistry;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.Arrays;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class HwconfigCompareAction extends ADeviceCompareAction {
	
	@Override
	public boolean isEnabledSingleSideAction(Object node) {
		boolean isEnabled = false;
		if (node != null){
			if(node instanceof GoToLocation){
				GoToLocation gtl = (GoToLocation)node;
				EObject model= gtl.getModel();
				isEnabled=isHwconfigObject(model);
			}else if(node instanceof HardwareModuleCompareElement){
				HardwareModuleCompareElement hwElem = (HardwareModuleCompareElement)node;
				isEnabled=isHwconfigObject(hwElem.getModule());
			}else if (node instanceof Module){
				isEnabled = isHwconfigObject(node);
			}else if(node instanceof ModuleContainer){
				// A container is judged by its first module. An empty container yields null, which
				// makes the action disabled.
				Module rootModule = extractRootModule((ModuleContainer)node);
				isEnabled = isHwconfigObject(rootModule);
			}
		}
		return isEnabled;
	}
	
	/**
	 * Devices whose order number the DDF service reports as a PC or PMI device are rejected before
	 * the type test. Any other Module, HardwareDevice, Device or ModuleContainer qualifies.
	 */
	private boolean isHwconfigObject(Object obj) {
		boolean ishw=false;
		if(obj!=null){
			if (obj instanceof Device){
				Device device = (Device)obj;
				IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
				if( ddfService.isPC(device.getOrderNo()) || ddfService.isPMIDevice(device.getOrderNo())) 
					return false;
			}
			ishw = obj instanceof Module || obj instanceof HardwareDevice 
					|| obj instanceof Device || obj instanceof ModuleContainer;	
			// A wrapped module element falls back to the inherited isEnabled check on its module.
			if(!ishw && obj instanceof HardwareModuleCompareElement){
				HardwareModuleCompareElement hwElem = (HardwareModuleCompareElement)obj;
				ishw=isEnabled( hwElem.getModule());
			}
		}
		return ishw;
	}
	
	/**
	 * Modules and containers are interchangeable with each other, but a Device never pairs with a
	 * HardwareDevice.
	 */
	private boolean areComparableObjects(Object left, Object right) {
		if(left instanceof Device && right instanceof Device)
			return true;
		if(left instanceof HardwareDevice && right instanceof HardwareDevice)
			return true;
		if( ( left instanceof Module   || left instanceof ModuleContainer  ) 
			&& ( right instanceof Module || right instanceof ModuleContainer ) )
			return true;
		return false;
	}

	@Override
	@SuppressWarnings("all")
	public void runSingleSideAction(Object node) {
		if (node != null ){
			Device device=extractDevice(node);
			if (device != null){
				HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDeviceFromParent(device);
				if(hardwareDevice!=null){
					EObject module=null;
					if(node instanceof Module ){
						module = (Module)node;
					}else if (node instanceof GoToLocation){
						GoToLocation gtl = (GoToLocation)node;
						if(gtl.getModel()!=null && gtl.getModel() instanceof Module){
							module = (Module) gtl.getModel();
						}else if(gtl.getLocation()!=null && gtl.getLocation() instanceof Integer){
							Integer logicalPos = (Integer)gtl.getLocation();
							module=HwconfigModelUtils.getModuleAtLogicalPosition(hardwareDevice, logicalPos);
						}
					}	
					if(module!=null){
						// Both selection flags are written before the editor is opened, and the
						// head-module flag is reset on every run.
						SelectionDataCache.getInstance().getSelectionData().setIsPSS67Device(HwconfigIP67Util.isPSS67(device));
						if(module instanceof HeadModule){
							SelectionDataCache.getInstance().getSelectionData().setIsItHeadModule(true);
						}else{
							SelectionDataCache.getInstance().getSelectionData().setIsItHeadModule(false);
						}
						
						HwconfigMultiPageEditorUtils.openMultiPageEditor(PlatformLogicPlugin.getProjectManager().getPasProject(device.getProject()), hardwareDevice, true);
						
						// This reads whichever editor is active after the open call. If it is not
						// the hardware multi-page editor, no selection is made and no property
						// view is shown.
						IEditorPart editorPart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
						if(editorPart instanceof HwconfigMultiPageEditor){
							HwconfigDiagramEditor diagramEditor = ((HwconfigMultiPageEditor) editorPart).getHardwareDeviceEditor();
							// The diagram's root edit part is cast to HardwareDeviceEditPart
							// before the module's edit part is searched for under it.
							EditPart targetEditPart=  HwconfigDiagramEditorUtil.findAssociatedEditPart((HardwareDeviceEditPart) diagramEditor.getDiagramEditPart(), (EObject)module);
							if(targetEditPart!=null){
								HwconfigDiagramEditorUtil.selectElementsInDiagram(diagramEditor, Arrays.asList(targetEditPart));
							}
							// The property view is requested even when no edit part matched the
							// module.
							showView();
						}
					}
				}
			}
		}
	}
	
	/**
	 * Shows and activates the property sheet view on the active page. A PartInitException is
	 * logged instead of propagated.
	 */
	private class ShowPropertyPage implements Runnable
	{

		@Override
		public void run() {
			// build the view
			IWorkbenchPage page =PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			IViewPart view ;
			try {
				view = page.findView("com.dravera.pas.PropertySheet"); //$NON-NLS-1$
				view = page.showView("com.dravera.pas.PropertySheet"); //$NON-NLS-1$
				page.activate(view);
			} catch (PartInitException e) {
				ExceptionLogger.logException(e);
			}

		}
	}
	
	private void showView(){
		//do it in UI thread
		ShowPropertyPage showPropertyPage = new ShowPropertyPage();
		// asyncExec queues the runnable on the display thread, so the view opens after the current
		// event handling, including the diagram selection, has finished.
		PlatformUI.getWorkbench().getDisplay().asyncExec(showPropertyPage);
	}
	
	/**
	 * Resolves the owning Device recursively. Module goes to its hardware device and then the
	 * device, wrappers are unwrapped to their model or module, and a container uses its first
	 * module. Unknown types give null.
	 */
	protected Device extractDevice(Object node){
		Device device=null;
		if(node!=null){
			if (node instanceof Module){
				HardwareDevice hwDevice = HwconfigModelUtils.getHardwareDevice(((Module)node));
				device = HwconfigModelUtils.getDevice(hwDevice);
			}else if(node instanceof HardwareDevice ){
				device= HwconfigModelUtils.getDevice(((HardwareDevice)node));
			}else if(node instanceof Device  ){
				device=(Device)node;
			}else if(node instanceof GoToLocation){
				GoToLocation gtl = (GoToLocation)node;
				device = extractDevice(gtl.getModel());
			}else if(node instanceof HardwareModuleCompareElement){
				HardwareModuleCompareElement  elem =(HardwareModuleCompareElement)node;
				device = extractDevice(elem.getModule());
			}else if(node instanceof ModuleContainer){
				Module rootModule = extractRootModule((ModuleContainer)node);
				if(rootModule !=null){
					device = extractDevice(rootModule);
				}
			}
		}
		return device;
	}
	
	private Module extractRootModule(ModuleContainer container){
		Module rootModule=null;
		// A null or empty module list yields null.
		if(container.getModules() !=null && !container.getModules().isEmpty()){
			rootModule=container.getModules().get(0);
		}
		return rootModule;
	}

	@Override
	protected boolean isEnabledDoubleSideAction(Object left, Object right) {
		boolean isEnabled = false;
		// Both sides must pass the single-object check and be of comparable kinds.
		isEnabled = isHwconfigObject(left) && isHwconfigObject(right) && areComparableObjects(left, right);
		return isEnabled;
	}
	
	/**
	 * Returns null in every path. A null side, or headless mode, skips the compare entirely.
	 * Paired HardwareModuleCompareElements are compared by their underlying modules.
	 */
	public CompareEditorInput run(CompareConfiguration config, Object left, Object right) {
		//Called if the double side compare action is executed
		if(CompareActionRegistry.isHeadless(config)){//headless execution needs no ui parts.
			return null;
		}
		if (left != null && right != null){
			if(left instanceof HardwareModuleCompareElement && right instanceof HardwareModuleCompareElement){
				HardwareModuleCompareElement leftElem = (HardwareModuleCompareElement)left;
				HardwareModuleCompareElement rightElem = (HardwareModuleCompareElement)right;
				super.run(config, leftElem.getModule(), rightElem.getModule());
			}else{
				super.run(config, left, right);	
			}
		}
		return null;
	}
}
