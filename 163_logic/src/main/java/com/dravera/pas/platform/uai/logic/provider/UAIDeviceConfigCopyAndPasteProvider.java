/*
 * Supplies the paste step when a UAI device configuration is copied under a device. provides
 * accepts only paste operations whose child side is a UAIDeviceConfiguration. pasteChildIntoParent
 * asserts the parent side sits inside an IPasDevice, then builds an EMF operation on the workspace
 * editing domain that links the pasted child to its parent and persists it through
 * UAIDeviceConfigurationProvider.initializeResource. The operation runs at once, and an execution
 * failure is logged rather than passed on.
 */
package com.dravera.pas.platform.uai.logic.provider;

import com.dravera.pas.device.logic.operation.copyandpaste.IDeviceCopyAndPasteProvider;
import com.dravera.pas.device.logic.operation.copyandpaste.PasteDeviceOperation;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.platform.uai.model.ModelPackage;
import com.dravera.pas.platform.uai.model.UAIDeviceConfiguration;
import com.dravera.pas.services.core.model.services.IPasDevice;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

public class UAIDeviceConfigCopyAndPasteProvider extends AbstractProvider implements IDeviceCopyAndPasteProvider {

    /**
     * Looks the logger up from the platform on every call; nothing is cached.
     */
    public static Logger getLogger() {

        return PlatformCorePlugin.getLogger(UAIDeviceConfigCopyAndPasteProvider.class);
    }

    public Boolean pasteChildIntoParent(final ParentSideOfReference pastedPsor, final ChildSideOfReference csor,
        final ParentSideOfReference overwrittenPsor) {
        Assert.isTrue(pastedPsor.eContainer() instanceof IPasDevice);
        Assert.isTrue(ModelPackage.eINSTANCE.getUAIDeviceConfiguration().isInstance(csor));
        try {
            // Runs with a NullProgressMonitor and no adaptable info, so no progress is reported.
            linkCreateResourcesAndPersist(pastedPsor, csor).execute(new NullProgressMonitor(), null);
        } catch (ExecutionException e) {
            ExceptionLogger.logException(e);
            getLogger().error(e.getMessage(), e);
        }
        // Returns true even when the operation failed, since the exception is only logged.
        return true;
    }

    /**
     * Returns the operation without running it; the caller decides when to execute it.
     */
    private PASAbstractEMFOperation linkCreateResourcesAndPersist(final ParentSideOfReference psor, final ChildSideOfReference csor) {
        Assert.isNotNull(psor);
        Assert.isNotNull(csor);
        PASAbstractEMFOperation op =
            new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "") {

                @Override
                protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
                    UAIDeviceConfiguration uaiConfig = (UAIDeviceConfiguration) csor;
                    // Both directions of the link are set so either side can navigate to the
                    // other.
                    psor.getChildrenLink().add(csor);
                    csor.setParentLink(psor);
                    // Must follow setParentLink, because the resource location is taken from the
                    // parent link's folder.
                    UAIDeviceConfigurationProvider.initializeResource(PlatformLogicPlugin.getProjectManager().getPasProject(
                        psor), uaiConfig);
                    return Status.OK_STATUS;
                }

            };
        return op;
    }

    @Override
    public boolean provides(IOperation operation) {
        if (operation instanceof PasteDeviceOperation) {
            PasteDeviceOperation pasteOperation =
                (PasteDeviceOperation) operation;
            return ModelPackage.eINSTANCE.getUAIDeviceConfiguration().isInstance(pasteOperation.getChildSide());
        }
        return false;
    }

}
