/*
 * Builds the undoable operation that the device-rename service runs for Profibus. The helper
 * resolves the device through the SSP device service and reads its Profibus configuration. Without
 * a configuration it returns the identity command. Otherwise it returns a composite command
 * wrapping an EMF operation on the project's editing domain, and that operation revalidates the
 * configuration, updates the IM interface names and saves the resource. None of that work runs
 * while the command is built; it runs only when the returned command is executed.
 */
package com.dravera.pas.profibus.model.editor.provider;

import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.gui.internal.control.IPasDeviceRenameServiceAdapter;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.logic.validation.ProfibusBatchValidation;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.services.core.model.services.IPasDevice;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.common.core.command.IdentityCommand;

@SuppressWarnings("restriction")
public class PASProfibusDeviceRenameHelper extends IPasDeviceRenameServiceAdapter
{
    @Override
    public IUndoableOperation getRenameOperation(IPasProject iPasProject, IPasDevice iPasDevice, String newName, boolean isRename){
        ISSPDeviceService service = (ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class);
        ISSPDevice isspDevice = service.adaptWithAssertion(iPasDevice);
        // profibusConfig is final so the anonymous operation below can capture it and use it
        // later, when the command is executed.
        final ProfibusConfiguration profibusConfig = (ProfibusConfiguration) isspDevice.getConfigurationOnDevice(ProfibusConfiguration.class);
        // A null configuration means the device has no Profibus setup, so a no-op command is
        // returned.
        if (profibusConfig == null){
            //no profibus configured, hence hands off.
            return IdentityCommand.INSTANCE;
        }

        CompositeCommand ccommand = new CompositeCommand("Profibus Rename");
        // The operation is bound to the project's transactional editing domain and labelled with
        // this class's name.
        PASAbstractEMFOperation operation = new PASAbstractEMFOperation(iPasProject.getTransactionalEditingDomain(), this.getClass().getName()) {

            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException{
                // Validation runs first and the interface names are updated next, so the save that
                // follows writes the updated names.
                ProfibusBatchValidation.performBatchValidationViaSemantic(profibusConfig);
                ProfibusDomainLogic.updateProfibusIMInterfaceNames(profibusConfig);
                PlatformLogicPlugin.getProjectManager().saveResourceOf(profibusConfig);
                return Status.OK_STATUS;
            }
        };

        ccommand.add(operation);
        return ccommand;
    }
}
