/*
 * Pastes a copied Profinet configuration under a device as a GMF provider. provides accepts only
 * PasteDeviceOperation instances whose child side is a ProfinetConfiguration. pasteChildIntoParent
 * does all model work inside one transactional EMF operation. If the paste replaces a configured
 * Profinet configuration, that configuration's CCA SLIDs are gathered into a map for
 * updateSLIDsFor. SLIDs are then copied back slot by slot wherever the slave names match. After
 * that the pasted configuration is linked to its parent, its semantic resource is created, the
 * device is validated and the resource is saved.
 */
package com.dravera.pas.profinet.ui.handlers;

import com.dravera.pas.device.logic.operation.copyandpaste.IDeviceCopyAndPasteProvider;
import com.dravera.pas.device.logic.operation.copyandpaste.PasteDeviceOperation;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.profinet.custom.model.util.ProfinetModelUtils;
import com.dravera.pas.profinet.model.model.IProfinetModule;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;
import com.dravera.pas.profinet.model.model.ProfinetPackage;
import com.dravera.pas.profinet.ui.provider.ProfinetDeviceVersionChangeValidator;
import com.dravera.pas.profinet.ui.utils.ProfinetResourceUtils;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * {@link AbstractProvider} providing the paste operation for {@link ProfinetConfiguration}.
 * 
 */

public class ProfinetConfigCopyAndPasteHandler extends AbstractProvider implements IDeviceCopyAndPasteProvider {

    @SuppressWarnings("restriction")
    @Override
    public Boolean pasteChildIntoParent(final ParentSideOfReference pastedPsor, final ChildSideOfReference csor, final ParentSideOfReference overwrittenPsor) {

        // The project comes from the target parent, and the operation runs on that project's
        // transactional editing domain, so every model change below happens inside its
        // transaction.
        final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pastedPsor);

        IUndoableOperation emfOperation = new PASAbstractEMFOperation(pasProject.getTransactionalEditingDomain(), "") {

            @SuppressWarnings("synthetic-access")
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
                // Set only when an overwritten parent is given and its device holds a
                // configuration for which isProfinetConfigured is true. A null overwrittenPsor
                // skips the whole check.
                boolean overWriteSlids = false;
                ProfinetConfiguration profinetConfigurationOverwritten = null;
                if (overwrittenPsor != null) {
                    // The overwritten parent's container is cast to Device, so it must be one.
                    profinetConfigurationOverwritten = (ProfinetConfiguration) DeviceServiceUtils.getConfigurationOnDevice((Device) overwrittenPsor.eContainer(),
                            ProfinetConfiguration.class);

                    if (profinetConfigurationOverwritten != null && ProfinetModelUtils.isProfinetConfigured(profinetConfigurationOverwritten)) {
                        overWriteSlids = true;
                        // The Slave name on the module should also match. otherwise the fsSlidName mapped on
                        // the logical addresses will be different.

                    }
                }

                // Keys are the existing CCA SLIDs and every value is null. When nothing is
                // overwritten the map stays empty.
                Map<String, Object> umap = new HashMap<>();
                if (overWriteSlids) {
                    populateExistingSLIDsMap(profinetConfigurationOverwritten, umap);
                }

                ProfinetConfiguration profinetConfigPasted = (ProfinetConfiguration) csor;
                // updateSLIDsFor is called in both cases. overwriteSlids runs after it, so a SLID
                // restored from a matching slot replaces whatever this call assigned to that
                // module.
                ProfinetModelUtils.updateSLIDsFor(profinetConfigPasted, umap);

                if (overWriteSlids) {
                    overwriteSlids(profinetConfigPasted, profinetConfigurationOverwritten);
                }

                // Both sides of the reference are set: the parent lists the child, and the child
                // points back to the parent.
                pastedPsor.getChildrenLink().add(csor);
                csor.setParentLink(pastedPsor);

                // The semantic resource is created and the device validated before the pasted
                // configuration's resource is saved.
                ProfinetResourceUtils.createAndSerialiseSemanticResource(pasProject, profinetConfigPasted);
                ProfinetDeviceVersionChangeValidator.staticValidate((Device) pastedPsor.eContainer());
                PlatformLogicPlugin.getProjectManager().saveResourceOf(profinetConfigPasted);
                return Status.OK_STATUS;
            }

        };

        try {
            // The operation is run directly with no adaptable info. An ExecutionException is
            // logged and not passed on.
            emfOperation.execute(new NullProgressMonitor(), null);
        } catch (ExecutionException e) {
            ExceptionLogger.logException(e);
        }

        // Returns true in every case, including when the operation threw.
        return true;
    }

    @Override
    public boolean provides(IOperation operation) {
        // Any operation other than PasteDeviceOperation, and any paste whose child side is not a
        // ProfinetConfiguration, gets false.
        if ((Object) operation instanceof PasteDeviceOperation) {
            PasteDeviceOperation pasteOperation = (PasteDeviceOperation) (Object) operation;
            return ProfinetPackage.eINSTANCE.getProfinetConfiguration().isInstance(pasteOperation.getChildSide());
        }
        return false;
    }

    /**
     * Puts the SLIDs of the CCA modules of the given configuration as keys into the map.
     */
    private void populateExistingSLIDsMap(ProfinetConfiguration profinetConfig, Map<String, Object> umap) {
        // Non-CCA modules are skipped, and a SLID that appears twice ends up as one key.
        for (IProfinetModule pm : profinetConfig.getModules()) {
            if (ProfinetPackage.eINSTANCE.getProfinetModuleCCA().isInstance(pm)) {
                umap.put(((ProfinetModuleCCA) pm).getSlid(), null);
            }
        }
    }

    /**
     * Only slots that hold a ProfinetModuleCCA in both configurations are considered; other modules
     * are skipped.
     */
    private void overwriteSlids(ProfinetConfiguration profinetConfigPasted, ProfinetConfiguration profinetConfigurationOverwritten) {
        EList<IProfinetModule> allModules = profinetConfigurationOverwritten.getModules();
        // The existing profinet config SLIDs have to be restored.
        // A SLID is taken over when the pasted module in the same slot has the same slave name.
        for (IProfinetModule module : allModules) {
            // Slot numbers count from 1, so slot n maps to index n-1 in the pasted list. For
            // example, with 2 pasted modules an overwritten module in slot 2 is compared with
            // index 1, while one in slot 3 fails the size check and is skipped.
            int slot = module.getSlotNumber();
            if (slot <= profinetConfigPasted.getModules().size() && module instanceof ProfinetModuleCCA
                    && profinetConfigPasted.getModules().get(slot - 1) instanceof ProfinetModuleCCA) {
                ProfinetModuleCCA newModule = ((ProfinetModuleCCA) profinetConfigPasted.getModules().get(slot - 1));

                // equals is called on the overwritten module's slave name.
                if (((ProfinetModuleCCA) module).getSlaveName().equals(newModule.getSlaveName())) {
                    newModule.setSlid(((ProfinetModuleCCA) module).getSlid());
                }
            }
        }
    }
}
