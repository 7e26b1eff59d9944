/*
 * Creates, persists, deletes and gates UAI device configurations attached to a device's
 * parent-side reference. Creation links a new configuration and saves it into a ".uai" file inside
 * the parent's folder, unless that file already exists. Deletion finds the first UAI child,
 * removes its file and its loaded resource, then unlinks it inside an EMF transaction on the
 * project's editing domain. provides refuses delete-config operations, accepts creation only when
 * the device has no UAI configuration yet and accepts other device-config operations only when it
 * has one. The sync, protocol and validation hooks return fixed answers.
 */
package com.dravera.pas.platform.uai.logic.provider;

import com.dravera.pas.device.logic.operation.AbstractDeviceConfigOperation;
import com.dravera.pas.device.logic.operation.CreateDeviceConfigOperation;
import com.dravera.pas.device.logic.operation.DeleteConfigOperation;
import com.dravera.pas.device.logic.operation.IDeviceConfigProvider;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceConfigContainer;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.platform.uai.logic.Activator;
import com.dravera.pas.platform.uai.model.ModelFactory;
import com.dravera.pas.platform.uai.model.ModelPackage;
import com.dravera.pas.platform.uai.model.UAIDeviceConfiguration;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.Optional;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

public class UAIDeviceConfigurationProvider extends AbstractProvider implements IDeviceConfigProvider {

    @Override
    public Boolean createAndAddChild(IPasProject pasProject, ParentSideOfReference psor) {
        UAIDeviceConfiguration uaiDeviceConfiguration =
            ModelFactory.eINSTANCE.createUAIDeviceConfiguration();
        psor.getChildrenLink().add(uaiDeviceConfiguration);
        uaiDeviceConfiguration.setParentLink(psor);
        // Runs after setParentLink, because getResourceUri reads the folder from the parent link.
        initializeResource(pasProject, uaiDeviceConfiguration);
        return true;
    }

    /**
     * When the ".uai" file already exists, nothing happens: the configuration is not attached to
     * any resource and no project name is set. Otherwise a new resource is created in the
     * project's resource set, the configuration gets the project model's name and becomes the
     * resource content, and a save failure is logged and rethrown as a RuntimeException.
     */
    public static void initializeResource(final IPasProject pasProject, final UAIDeviceConfiguration uaiDeviceConfiguration) {
        URI semanticResourceURI =
            getResourceUri(uaiDeviceConfiguration);
        boolean semanticExists =
            ResourcesPlugin.getWorkspace().getRoot().exists(new Path(semanticResourceURI
                .toPlatformString(true)));
        if (!semanticExists) {
            TransactionalEditingDomain editingDomain =
                pasProject.getTransactionalEditingDomain();
            Resource modelResource =
                editingDomain.getResourceSet().createResource(semanticResourceURI);
            uaiDeviceConfiguration.setDeviceProjectName(pasProject.getModel().getName());
            modelResource.getContents().add(uaiDeviceConfiguration);
            try {
                modelResource.save(Collections.emptyMap());
            } catch (IOException e) {
                ExceptionLogger.logException(e);
                throw new RuntimeException(e.getMessage(), e);
            }
        }
    }

    /**
     * The file name is fixed at ".uai", so each parent folder holds at most one such resource; a
     * folder whose full path is /P/D maps to platform:/resource/P/D/.uai. Requires the parent link
     * to be set, since its folder is read here.
     */
    private static URI getResourceUri(UAIDeviceConfiguration uaiDeviceConfiguration) {
        IFolder folder =
            uaiDeviceConfiguration.getParentLink().getFolder();
        IFile file =
            folder.getFile(".uai");
        URI semanticResourceURI =
            URI.createPlatformResourceURI(file.getFullPath().toOSString(), false);
        return semanticResourceURI;
    }

    @Override
    public Boolean deleteAndRemovePermanently(IPasProject pasProject, ChildSideOfReference csor) {
        // This overload always throws, so deletion has to go through the parent-side overload.
        throw new RuntimeException(
            "Should be unreachable, as user cannot currently delete this in isolation of the device");
    }

    @Override
    public Boolean deleteAndRemovePermanently(IPasProject pasProject, final ParentSideOfReference psor) {
        final ChildSideOfReference childSideOfReference =
            getMe(psor);
        // With no UAI child under this parent there is nothing to delete, and the call still
        // reports success.
        if (childSideOfReference == null){
            return true;
        }
        // Files are removed before unlinking, because getResourceUri needs the child's parent
        // link, which the transaction below clears.
        deleteUAIResources(pasProject, childSideOfReference);
        IUndoableOperation op =
            new PASAbstractEMFOperation(pasProject.getTransactionalEditingDomain(), "") {

                @Override
                protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
                    psor.getChildrenLink().remove(childSideOfReference);
                    childSideOfReference.setParentLink(null);
                    return Status.OK_STATUS;
                }

            };
        try {
            // Runs with no monitor or info; an execution failure is logged, and true is returned
            // regardless.
            op.execute(null, null);
        } catch (ExecutionException e) {
            ExceptionLogger.logException(e);
            Activator.getLogger().error(e.getMessage(), e);
        }
        return true;
    }

    /**
     * Acts only when the ".uai" file exists in the workspace. getResource is called with
     * loadOnDemand false, so only an already loaded resource is found. The file is deleted before
     * the resource leaves the set, so a CoreException from delete, which is only logged, leaves
     * the resource in place. The parent folder is then refreshed to any depth and its local
     * history cleared.
     */
    public void deleteUAIResources(final IPasProject pasProject, final ChildSideOfReference uaiModel) {
        URI semanticResourceURI =
            getResourceUri((UAIDeviceConfiguration) uaiModel);
        boolean semanticExists =
            ResourcesPlugin.getWorkspace().getRoot().exists(new Path(semanticResourceURI
                .toPlatformString(true)));
        if (semanticExists) {
            ResourceSet resourceSet =
                pasProject.getTransactionalEditingDomain().getResourceSet();
            Resource semanticResource =
                resourceSet.getResource(semanticResourceURI, false);
            IFile semanticResourceFile =
                WorkspaceSynchronizer.getFile(semanticResource);
            try {
                IContainer parentFolder =
                    semanticResourceFile.getParent();
                semanticResourceFile.delete(true, null);
                resourceSet.getResources().remove(semanticResource);
                parentFolder.refreshLocal(IResource.DEPTH_INFINITE, null);
                parentFolder.clearHistory(null);
            } catch (CoreException e) {
                ExceptionLogger.logException(e);
            }
        }
    }

    @Override
    public boolean provides(IOperation operation) {
        // Tested first, so delete-config operations are refused whichever other operation types
        // they also are.
        if(operation instanceof DeleteConfigOperation){
            return false;
        }else  if (operation instanceof CreateDeviceConfigOperation) {
            CreateDeviceConfigOperation configOperation =
                (CreateDeviceConfigOperation) operation;
            ParentSideOfReference psor =
                configOperation.getParentSide();
            Assert.isNotNull(psor);
            Assert.isTrue(DevicePackage.eINSTANCE.getDevice().isInstance(psor.eContainer()));
            Device device =
                (Device) psor.eContainer();
            // Creation is offered only while the device has no UAI configuration, which keeps this
            // path from adding a second one.
            return !containsUAIDeviceConfiguration(device.getDeviceConfigContainer());
        }else if (operation instanceof AbstractDeviceConfigOperation) {
            AbstractDeviceConfigOperation abstractDeviceConfigOperation =
                (AbstractDeviceConfigOperation) operation;
            ParentSideOfReference psor =
                abstractDeviceConfigOperation.getParentSide();
            Assert.isNotNull(psor);
            Assert.isTrue(DevicePackage.eINSTANCE.getDevice().isInstance(psor.eContainer()));
            Device device =
                (Device) psor.eContainer();
            // Any other device-config operation is offered only when a UAI configuration is
            // already present.
            return containsUAIDeviceConfiguration(device.getDeviceConfigContainer());
        }
        return false;
    }

    /**
     * Stops at the first child that is a UAIDeviceConfiguration; an empty children list gives
     * false.
     */
    private boolean containsUAIDeviceConfiguration(DeviceConfigContainer deviceConfigContainer) {
        for (ChildSideOfReference config : deviceConfigContainer.getChildrenLink()) {
            if (config instanceof UAIDeviceConfiguration) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first UAI child by EMF type check, or null when there is none, which the delete
     * path treats as nothing to do.
     */
    private ChildSideOfReference getMe(final ParentSideOfReference psor) {
        for (ChildSideOfReference config : psor.getChildrenLink()) {
            if (ModelPackage.eINSTANCE.getUAIDeviceConfiguration().isInstance(config)) {
                return config;
            }
        }
        return null;
    }

    /**
     * Always reports success without doing any work.
     */
    @Override
    public boolean synchPasDevice(IPasProject pasProject, ParentSideOfReference psor) {
        return true;
    }

    @Override
    public Boolean isProtocolUsedViaConfiguration(ParentSideOfReference psor, IDDFService.SupportedExternalProtocols protocol) {
        // Always answers that no protocol is in use through this configuration.
        return false;
    }

    @Override
    public Boolean validatePasDevice(IPasProject pasProject, ParentSideOfReference psor, Optional<Map<String, Boolean>> requestMetadata) {
        // Always reports the device as valid, ignoring the request metadata.
        return true;
    }
}
