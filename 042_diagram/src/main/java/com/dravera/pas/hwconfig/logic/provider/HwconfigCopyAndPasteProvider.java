/*
 * Handles pasting when the copied child is a HardwareDevice. provides accepts only such paste
 * operations. Inside one write operation on the target project's editing domain,
 * pasteChildIntoParent links the copy to the pasted device's parent side in both directions. It
 * then stores the copy in the device folder's resource through
 * HwconfigDeviceConfigProvider.saveInDeviceFolder.
 */
package com.dravera.pas.hwconfig.logic.provider;

import com.dravera.pas.device.logic.operation.copyandpaste.IDeviceCopyAndPasteProvider;
import com.dravera.pas.device.logic.operation.copyandpaste.PasteDeviceOperation;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * Pastes the copy of a copied device's hardware configuration into the pasted device: linked to
 * it and kept in the file .hwconfig_semantic of its folder (the diagram's file is made when the
 * editor first opens it).
 */
public class HwconfigCopyAndPasteProvider extends AbstractProvider implements IDeviceCopyAndPasteProvider {

	@Override
	public Boolean pasteChildIntoParent(final ParentSideOfReference pastedPsor, final ChildSideOfReference csor,
			ParentSideOfReference overwrittenPsor) {
		final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pastedPsor);
		try {
			new PASAbstractEMFOperation(pasProject.getTransactionalEditingDomain(), "") { //$NON-NLS-1$
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					// Both directions of the link are set, so the configuration is reachable from
					// the device and the device from the configuration.
					pastedPsor.getChildrenLink().add(csor);
					csor.setParentLink(pastedPsor);
					// Saving comes after linking because the target file is taken from the parent
					// side's folder.
					HwconfigDeviceConfigProvider.saveInDeviceFolder(pasProject, pastedPsor, (HardwareDevice) csor);
					return Status.OK_STATUS;
				}
			}.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			// A failed operation is only logged, and the method still returns true.
			ExceptionLogger.logException(e);
		}
		return true;
	}

	@Override
	public boolean provides(IOperation operation) {
		// isInstance is false for a null child side, so such an operation is not provided for.
		return operation instanceof PasteDeviceOperation
				&& HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(((PasteDeviceOperation) operation).getChildSide());
	}
}
