/*
 * provides accepts only a PasteDeviceOperation whose child side is a ProfibusConfiguration.
 * pasteChildIntoParent then runs one EMF operation in the project's transactional editing domain.
 * That operation links the configuration both ways to the pasted parent, creates its semantic
 * resource, updates its interface names and saves it. An ExecutionException is logged and not
 * rethrown, and the method returns true in every case.
 */
package com.dravera.pas.profibus.model.editor.provider;

import com.dravera.pas.device.logic.operation.copyandpaste.IDeviceCopyAndPasteProvider;
import com.dravera.pas.device.logic.operation.copyandpaste.PasteDeviceOperation;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusPackage;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * Pastes the copy of a copied device's PROFIBUS configuration into the pasted device: linked to
 * it, its interface names given by the pasted device and kept in the file .profibus of its folder.
 */
public class ProfibusConfigCopyAndPasteProvider extends AbstractProvider implements IDeviceCopyAndPasteProvider {

	@Override
	public Boolean pasteChildIntoParent(final ParentSideOfReference pastedPsor, final ChildSideOfReference csor,
			ParentSideOfReference overwrittenPsor) {
		// The project is found from the pasted parent, so the operation runs in the editing domain
		// that owns that parent.
		final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pastedPsor);
		try {
			new PASAbstractEMFOperation(pasProject.getTransactionalEditingDomain(), "") { //$NON-NLS-1$
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					// The cast relies on provides, which only accepts operations whose child side
					// is a ProfibusConfiguration.
					ProfibusConfiguration profibusConfig = (ProfibusConfiguration) csor;
					// Both sides of the reference are set: the parent lists the configuration, and
					// the configuration points back to the parent.
					pastedPsor.getChildrenLink().add(csor);
					csor.setParentLink(pastedPsor);
					// Runs before the names are updated and the resource saved, so the save writes
					// the configuration with its new names into the resource created here.
					ProfibusDomainLogic.createAndSerialiseSemanticResource(pasProject, profibusConfig);
					ProfibusDomainLogic.updateProfibusIMInterfaceNames(profibusConfig);
					PlatformLogicPlugin.getProjectManager().saveResourceOf(profibusConfig);
					return Status.OK_STATUS;
				}
			}.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			// Only logged. The caller is not told that the paste failed.
			ExceptionLogger.logException(e);
		}
		// True even when the operation threw and was logged above.
		return true;
	}

	@Override
	public boolean provides(IOperation operation) {
		// Checks the child side against the PROFIBUS package's class rather than with instanceof
		// on the interface.
		return operation instanceof PasteDeviceOperation
				&& ProfibusPackage.eINSTANCE.getProfibusConfiguration().isInstance(((PasteDeviceOperation) operation).getChildSide());
	}
}
