/*
 * Opens the hardware configuration multi-page editor for a model object and selects the matching
 * module in it. open handles each type in turn. A module, module container, IO point or structure
 * resolves to a module and its hardware device. A hardware device selects its head module. A
 * device maps to its hardware device, and open is then called again on that. launchAndSelect opens
 * the editor only when the device's order number and release cycle pass both DDF checks; it then
 * matches the module by id inside the editor that is active. The IActionDelegate methods and
 * setInitializationData have empty bodies.
 */
package com.dravera.pas.hwconfig.diagram.internal.action;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.hwconfig.diagram.internal.utils.HwconfigMultiPageEditorUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.utils.HwconfigDDFUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

public class OpenDiagramAction implements IDoubleClickOpenEditor, IActionDelegate {

	/**
	 * @return the logger
	 */
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(OpenDiagramAction.class);
	}

	@Override
	public boolean open(Object classObject) {
		boolean result = false;
		// Covers the four module-related types; hardware devices and devices are matched by EMF
		// package checks in the branches below.
		if (classObject != null
				&& (classObject instanceof ModuleContainer || classObject instanceof Module || classObject instanceof Structure || classObject instanceof IOPoint)) {
			PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
					new StringBuilder("opening ").append(classObject).toString());
			Module moduleToBeSelected = null;
			if (classObject instanceof Module) {
				moduleToBeSelected = (Module) classObject;
			} else if (classObject instanceof ModuleContainer) {
				ModuleContainer moduleContainer = (ModuleContainer) classObject;
				// The container's first module stands for the whole container.
				moduleToBeSelected = moduleContainer.getModules().get(0);
			} else if (classObject instanceof IOPoint) {
				moduleToBeSelected = HwconfigModelUtils.getModule((IOPoint) classObject);
			} else if (classObject instanceof Structure) {
				IOPoint ioPoint = HwconfigModelUtils.getIOPoint((Structure) classObject);
				moduleToBeSelected = HwconfigModelUtils.getModule(ioPoint);
			}
			HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDevice(moduleToBeSelected);
			// Without a hardware device that has a parent, result stays false and no editor opens.
			if (hardwareDevice != null && hardwareDevice.getParent() != null) {
				result = launchAndSelect(moduleToBeSelected, hardwareDevice);
			}

		} else if (classObject != null && HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(classObject)) {
			PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
					new StringBuilder("Opening ").append(classObject).toString());
			Module moduleToBeSelected = null;
			HardwareDevice hardwareDevice = (HardwareDevice) classObject;
			if (hardwareDevice.getParent() != null) {
				moduleToBeSelected = HwconfigModelUtils.getHeadModule(hardwareDevice);
				result = launchAndSelect(moduleToBeSelected, hardwareDevice);
			}
		} else if (classObject != null && DevicePackage.eINSTANCE.getDevice().isInstance(classObject)) {
			PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
					new StringBuilder("Opening ").append(classObject).toString());
			// Recurses through the device's config container. A null hardware device fails every
			// branch and yields false.
			return open(HwconfigModelUtils.getHardwareDevice(((Device) classObject).getDeviceConfigContainer()));
		}
		return result;
	}

	private boolean launchAndSelect(Module moduleToBeSelected, HardwareDevice hardwareDevice) {
		boolean result = false;
		Device device = HwconfigModelUtils.getDevice(hardwareDevice);
		String orderNumber = device.getOrderNo();
		int releaseCycleNumber = device.getReleaseCycleNumber();
		// check for specialized library
		if (HwconfigDDFUtils.isHardwareDevice(orderNumber, releaseCycleNumber)
				&& DeviceModelUtils.isDDFSupportedFor(orderNumber, releaseCycleNumber)) {
			result = HwconfigMultiPageEditorUtils.openMultiPageEditor(
					PlatformLogicPlugin.getProjectManager().getPasProject(hardwareDevice), hardwareDevice, true);
			// Selection is attempted only if the editor reported a successful open; the open's
			// result is returned either way.
			if (result && moduleToBeSelected != null) {
				selectModule(moduleToBeSelected);
			}
		}
		return result;
	}

	private void selectModule(Module moduleToBeSelected) {
		// Works on whatever editor is now active. If that is not a HwconfigMultiPageEditor,
		// nothing is selected and no error is raised.
		IEditorPart editorPart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		if (editorPart != null && editorPart instanceof HwconfigMultiPageEditor) {
			HwconfigMultiPageEditor hwEditor = (HwconfigMultiPageEditor) editorPart;
			// The search runs over the editor's own diagram model, so the module that is selected
			// belongs to that editor's instance.
			HardwareDevice hardwareDevice = (HardwareDevice) hwEditor.getDiagram().getElement();
			List<ModuleContainer> moduleContainers = hardwareDevice.getDeviceParts();
			Module toSelect = null;
			for (ModuleContainer container : moduleContainers) {
				toSelect = getModule(container.getModules(), moduleToBeSelected);
				if (toSelect != null) {
					break;
				}
			}
			if (toSelect != null) {
				hwEditor.selectModule(toSelect);
			}
		}
	}

	/**
	 * Linear search that returns the first module with an equal id, or null. The caller only gets
	 * here with a non-null moduleToBeSelected.
	 */
	private Module getModule(EList<Module> modules, Module moduleToBeSelected) {
		Module result = null;
		for (Module eachModule : modules) {
			if (eachModule.getId().equals(moduleToBeSelected.getId())) {
				result = eachModule;
				break;
			}
		}
		return result;
	}

	@Override
	public void setInitializationData(IConfigurationElement config, String propertyName, Object data)
			throws CoreException {
		// to satisfy interface
	}

	@Override
	public boolean isHandled(Object classObject) {
		// True for these five types and false for anything else, including null, since instanceof
		// is false for null.
		if (classObject instanceof ModuleContainer || classObject instanceof Module || classObject instanceof Structure
				|| classObject instanceof IOPoint || classObject instanceof Device) {
			return true;
		}
		return false;
	}

	@Override
	public void run(IAction action) {
		// to satisfy interface
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// to satisfy interface
	}

}
