/*
 * Jumps from a cross-reference link to the matching module in the Profinet editor. isLinkSubDomain
 * claims links whose device link has the PROFINET sub-domain. performCrossReferenceGoTo then
 * fetches the selected device's Profinet configuration and opens its workspace file in the
 * Profinet editor on the active page. It switches the editor to its form page and focuses the
 * module slot that getVirtualModuleSlot finds for the link. A missing configuration, page or file
 * ends the go-to silently.
 */
package com.dravera.pas.profinet.ui.crossReference;

import com.dravera.pas.device.gui.crossReference.ISubDomainCrossReferenceGoTo;
import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.profinet.model.model.IProfinetModule;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;
import com.dravera.pas.profinet.model.model.logicaladdress.ProfinetLogicalAddressHelper;
import com.dravera.pas.profinet.ui.editor.ProfinetEditor;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;

public class ProfinetCrossReferenceGoTo implements ISubDomainCrossReferenceGoTo {

	@Override
	public boolean isLinkSubDomain(String errorCode, Link subDomainLink, IPasProject pasProject) {

		if (DeviceLinkResolverUtils.isDeviceLinkWithSubDomainOf(subDomainLink, Link.Domain.PROFINET)) {
			return true;
		}

		return false;
	}

	@Override
	public void performCrossReferenceGoTo(String errorCode, Link subDomainLink, Device deviceSelected,
			IPasProject project) {

		/* Get the configuration first */
		ProfinetConfiguration profinetConfig = (ProfinetConfiguration) DeviceServiceUtils.getConfigurationOnDevice(deviceSelected,
				ProfinetConfiguration.class);
		// A device without a Profinet configuration makes the whole go-to do nothing.
		if (profinetConfig != null) {

			/* We have a valid configuration, now launch the Profinet editor */
			IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			if (activePage != null) {
				// The configuration's EMF resource is mapped back to its workspace file; a null or
				// deleted file stops here without any message.
				IFile profinetfile = WorkspaceSynchronizer.getFile(profinetConfig.eResource());
				if (profinetfile != null && profinetfile.exists()) {

					try {

						/* Open the given file */
						FileEditorInput profinetEditorInput = new FileEditorInput(profinetfile);
						// With activate set to true, the editor is brought to the front of the
						// active page.
						IEditorPart profinetEditor = activePage.openEditor(profinetEditorInput,
								"com.dravera.pas.profinet.ui.editor.ProfinetEditorID", true);

						// The instanceof test also rejects a null result, so the page switch and
						// focus are only tried on a real ProfinetEditor.
						if (profinetEditor instanceof ProfinetEditor) {

							/* Set the form as the active page */
							((ProfinetEditor) profinetEditor).setActivePage("profinet.form");

							/*
							 * Set the focus to the module table and select the correct module
							 */
							((ProfinetEditor) profinetEditor)
									.setFocusToWidget(getVirtualModuleSlot(subDomainLink, profinetConfig));
						}

					} catch (PartInitException e) {
						// A failed editor open is only logged; the user gets no dialog.
						ExceptionLogger.logException(e);
					}
				}
			}
		}

	}

	/**
	 * Looks for a module whose slid equals the link's instance and whose module name equals its
	 * type, both ignoring case, and returns the first match's slot number. For example, instance
	 * "a1" with type "X" matches slid "A1" with name "x". If no module matches, the method returns
	 * 0.
	 */
	private Integer getVirtualModuleSlot(Link subDomainLink, ProfinetConfiguration profinetConfig) {

		/* Get the module link from the sub domain link */
		Link link = ProfinetLogicalAddressHelper.getModule(subDomainLink.getElements());

		String slid = link.getInstance();
		String name = link.getType();

		/* get the correct value from the list of modules */
		for (IProfinetModule module : profinetConfig.getModules()) {

			// Each module is cast to ProfinetModuleCCA, so a module of any other IProfinetModule
			// type throws ClassCastException here.
			if (((ProfinetModuleCCA) module).getSlid().equalsIgnoreCase(slid)
					&& module.getModuleName().equalsIgnoreCase(name)) {
				return module.getSlotNumber();
			}
		}

		/* The module couldn't be found */
		return 0;
	}

}
