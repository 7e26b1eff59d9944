/*
 * GMF edit-helper advice that appends follow-up commands after module elements are destroyed in or
 * created in containers. For a destroy, head modules get no follow-up (null). Other modules get
 * these steps in order: validity and LED bits removed from the hardware device (IO modules only),
 * a device refresh, selection of a neighbouring module, and a user-action log entry. For a create,
 * the element type picks one extra step: a remote extension, wireless or router-link container for
 * the matching module type, or added validity and LED bits for an IO module. A device refresh
 * follows. Each result wraps a GEF CompoundCommand in a CommandProxy, so the steps run in the
 * order added.
 */
package com.dravera.pas.hwconfig.diagram.internal.edit.helpers;

import com.dravera.pas.hwconfig.diagram.gmfgen.providers.HwconfigElementTypes;
import com.dravera.pas.hwconfig.diagram.internal.edit.commands.AddLedBitsToHardwareDevice;
import com.dravera.pas.hwconfig.diagram.internal.edit.commands.AddValidityBitsToHardwareDevice;
import com.dravera.pas.hwconfig.diagram.internal.edit.commands.CreateRemoteExtensionModuleContainer;
import com.dravera.pas.hwconfig.diagram.internal.edit.commands.CreateRemoteWirelessModuleContainer;
import com.dravera.pas.hwconfig.diagram.internal.edit.commands.CreateRouterLinkModuleContainer;
import com.dravera.pas.hwconfig.diagram.internal.edit.commands.RemoveLedBitsFromHardwareDevice;
import com.dravera.pas.hwconfig.diagram.internal.edit.commands.RemoveValidityBitsFromHardwareDevice;
import com.dravera.pas.hwconfig.diagram.internal.edit.commands.SelectEditPartCommand;
import com.dravera.pas.hwconfig.model.BaseExtensionModule;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.RemoteExtensionModule;
import com.dravera.pas.hwconfig.model.commands.RefreshHardwareDeviceCommand;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.Collections;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.AbstractEditHelperAdvice;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.IEditHelperAdvice;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;

public class ModuleContainerEditHelperAdvice extends AbstractEditHelperAdvice
		implements IEditHelperAdvice {
	/**
	 * Helper method to return the Logger for this class.
	 * 
	 * @return The logger instance which relates to this class.
	 */
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ModuleContainerEditHelperAdvice.class);
	}

	/**
	 * {@inheritDoc}
	 */
	protected ICommand getAfterDestroyElementCommand(
			DestroyElementRequest request) {


		CompoundCommand compoundCommand = new CompoundCommand();
		
		SelectEditPartCommand selectEditPartCommand = null;
		if (HwconfigPackage.eINSTANCE.getHeadModule().isInstance(
				request.getElementToDestroy())) {
			// Head modules get no after-destroy work at all, not even the log entry.
			return null;
		}
		
		if (HwconfigPackage.eINSTANCE.getRemoteExtensionModule().isInstance(
				request.getElementToDestroy())) {
			// A remote extension module is selected around its root base extension module, looked
			// up in the container that holds that root.
			RemoteExtensionModule extensionModule = (RemoteExtensionModule) request.getElementToDestroy();
			BaseExtensionModule baseExtensionModule = extensionModule.getRootModule();
			ModuleContainer baseModuleContainer = HwconfigModelUtils.getModuleContainer(baseExtensionModule);
			// The pre-decrement below targets the module just before the root; a root at index 3
			// selects index 2.
			int semanticPosition = baseModuleContainer.getModules().indexOf(baseExtensionModule);
			// select the module before the base extension module on delete...
			selectEditPartCommand = new SelectEditPartCommand(baseModuleContainer , --semanticPosition);
		} else {
			// This index is read when the command is built, while the element is still in the
			// list. With 5 modules, destroying index 2 keeps 2, which after removal holds the next
			// module; destroying index 4 (the last) drops to 3, the new last.
			int semanticPosition = ((ModuleContainer) request.getContainer())
					.getModules().indexOf(request.getElementToDestroy());
			// is it the last element?
			if (semanticPosition == ((ModuleContainer) request.getContainer())
					.getModules().size() - 1) {
				semanticPosition--;
			}
			// select the neighbouring module on delete...
			selectEditPartCommand = new SelectEditPartCommand(
					(ModuleContainer) request.getContainer(), semanticPosition);
		}

		if (HwconfigPackage.eINSTANCE.getIOModule().isInstance(
				request.getElementToDestroy())) {
			// The device is resolved from the IO module now, while it is still attached to the
			// model.
			HardwareDevice device = HwconfigModelUtils.getHardwareDevice(((IOModule)request.getElementToDestroy()));	
			compoundCommand.add(new ICommandProxy(new RemoveValidityBitsFromHardwareDevice(
					request.getEditingDomain(), "", null, (IOModule)request.getElementToDestroy(), device)));
			compoundCommand.add(new ICommandProxy(new RemoveLedBitsFromHardwareDevice(
					request.getEditingDomain(), "", null, (IOModule)request.getElementToDestroy(), device)));
		}

		// The refresh is added only when the container is a ModuleContainer; its hardware device
		// is looked up at build time.
		if (request.getContainer() != null
				&& HwconfigPackage.eINSTANCE.getModuleContainer().isInstance(
						request.getContainer())) {
			ModuleContainer moduleContainer = (ModuleContainer) request
					.getContainer();
			RefreshHardwareDeviceCommand refreshHardwareDeviceCommand = new RefreshHardwareDeviceCommand(
					HwconfigModelUtils.getHardwareDevice(moduleContainer));
			compoundCommand.add(new ICommandProxy(refreshHardwareDeviceCommand));
		}

		// Selection is queued after the bit removal and refresh, so it runs on the updated device.
		compoundCommand.add(new ICommandProxy(selectEditPartCommand));
		// Last step writes a USER_ACTION entry naming the destroyed element through the platform's
		// user-actions logger; no files are declared as affected.
		compoundCommand.add(new ICommandProxy(new AbstractTransactionalCommand(
				request.getEditingDomain(), "Delete Logger",
				Collections.EMPTY_LIST) {
			@Override
			protected CommandResult doExecuteWithResult(
					IProgressMonitor progressMonitor, IAdaptable info)
					throws ExecutionException {
				PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
						"Deleting module "+ request.getElementToDestroy());
				return CommandResult.newOKCommandResult();
			}
		}));
		return new CommandProxy(compoundCommand);
	}

	/**
	 * {@inheritDoc}
	 */
	protected ICommand getAfterCreateCommand(CreateElementRequest request) {
		CompoundCommand compoundCommand = new CompoundCommand();

		// Element types are matched against the generated type constants; at most one branch
		// applies, and any other type gets only the refresh below.
		if (HwconfigElementTypes.BaseExtensionModule_2008.equals(request
				.getElementType())) {
			compoundCommand
					.add(new ICommandProxy(
							new CreateRemoteExtensionModuleContainer(request
									.getEditingDomain(), "", null, request)));
		} else if (HwconfigElementTypes.BaseWirelessModule_2004
				.equals(request.getElementType())) {
			compoundCommand.add(new ICommandProxy(
					new CreateRemoteWirelessModuleContainer(request
							.getEditingDomain(), "", null, request)));
		} else if (HwconfigElementTypes.RouterModule_2006.equals(request
				.getElementType())) {
			compoundCommand.add(new ICommandProxy(
					new CreateRouterLinkModuleContainer(request
							.getEditingDomain(), "", null, request)));
		} else if(HwconfigElementTypes.IOModule_2003.equals(request
				.getElementType())) {	
			// The IO module branch adds validity and LED bits, the counterpart of the removal
			// commands in the destroy advice.
			compoundCommand.add(new ICommandProxy(new AddValidityBitsToHardwareDevice(
					request.getEditingDomain(), "", null,request)));
			compoundCommand.add(new ICommandProxy(new AddLedBitsToHardwareDevice(
					request.getEditingDomain(), "", null,request)));		
		}

		// As on destroy, the owning hardware device is refreshed after the type-specific step
		// whenever the container is a ModuleContainer.
		if (request.getContainer() != null
				&& HwconfigPackage.eINSTANCE.getModuleContainer().isInstance(
						request.getContainer())) {
			ModuleContainer moduleContainer = (ModuleContainer) request
					.getContainer();

			RefreshHardwareDeviceCommand refreshHardwareDeviceCommand = new RefreshHardwareDeviceCommand(
					HwconfigModelUtils.getHardwareDevice(moduleContainer));
			compoundCommand.add(new ICommandProxy(refreshHardwareDeviceCommand));
		}

		return new CommandProxy(compoundCommand);
	}
}
