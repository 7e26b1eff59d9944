/*
 * Connects the Profibus configuration to the generic device-configuration framework. provides
 * chooses which create, delete and other device-configuration operations this provider answers.
 * createAndAddChild builds a configuration with a full diagnostics group. The two
 * deleteAndRemovePermanently variants delete its resources, unlink it from its parent through
 * DisconnectFromDeviceEMFCommand, and close any open editor on the UI thread. synchPasDevice,
 * isProtocolUsedViaConfiguration and validatePasDevice find the configuration among the parent's
 * children, then update, query or validate it. Each attach or detach here changes both the
 * parent's children list and the child's parent link.
 */
package com.dravera.pas.profibus.model.editor.provider;

import com.dravera.pas.device.logic.operation.AbstractDeviceConfigOperation;
import com.dravera.pas.device.logic.operation.CreateDeviceConfigOperation;
import com.dravera.pas.device.logic.operation.DeleteConfigOperation;
import com.dravera.pas.device.logic.operation.IDeviceConfigProvider;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceConfigContainer;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.profibus.editutil.ProfibusEditUtil;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.logic.utils.ProfibusModelUtils;
import com.dravera.pas.profibus.logic.validation.ProfibusBatchValidation;
import com.dravera.pas.profibus.logic.validation.ProfibusSupportedDeviceValidator;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusDiagnosticElement;
import com.dravera.pas.profibus.model.ProfibusDiagnosticGroup;
import com.dravera.pas.profibus.model.ProfibusDiagnoticsEnum;
import com.dravera.pas.profibus.model.ProfibusFactory;
import com.dravera.pas.profibus.model.ProfibusPackage;
import com.dravera.pas.profibus.model.presentation.ProfibusEditor;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.Map;
import java.util.Optional;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

public class ProfibusDeviceConfigProvider extends AbstractProvider implements IDeviceConfigProvider
{
    public static Logger getLogger() {
        return PlatformCorePlugin.getLogger(ProfibusDeviceConfigProvider.class);
    }

    /**
     * @see com.dravera.pas.device.logic.operation.IDeviceConfigProvider#createAndAddChild
     */
    @Override
    public Boolean createAndAddChild(IPasProject pasProject, ParentSideOfReference psor){
        // Both sides of the parent/child link are set before the semantic resource is created, so
        // the configuration is already attached when it is serialised. The method returns true
        // unconditionally.
        ProfibusConfiguration profibusConfiguration = ProfibusFactory.eINSTANCE.createProfibusConfiguration();
        psor.getChildrenLink().add(profibusConfiguration);
        profibusConfiguration.setParentLink(psor);

        profibusConfiguration.setDiagnosticsConfig(getNewGroup());

        ProfibusDomainLogic.createAndSerialiseSemanticResource(pasProject, profibusConfiguration);

        return true;
    }

    /**
     * Creates a new group to hold all the diagnostic elements
     *
     * @return The new profibus diagnostic group
     */
    private ProfibusDiagnosticGroup getNewGroup(){
        ProfibusDiagnosticGroup group = ProfibusFactory.eINSTANCE.createProfibusDiagnosticGroup();
        EList<ProfibusDiagnosticElement> diagList = group.getProfibusDiagnostics();

        for (ProfibusDiagnoticsEnum key : ProfibusDiagnoticsEnum.values()){
            ProfibusDiagnosticElement diagElement = ProfibusFactory.eINSTANCE.createProfibusDiagnosticElement();
            diagElement.setEnabled(true);
            diagElement.setKey(key);
            diagList.add(diagElement);
        }
        return group;
    }

    @Override
    public Boolean deleteAndRemovePermanently(final IPasProject pasProject, ChildSideOfReference csor){
        final ChildSideOfReference childSideOfReference = csor;

        // A child that is not a Profibus configuration is not this provider's contribution, so the
        // else branch returns true without changing anything.
        if ((childSideOfReference != null) && (childSideOfReference instanceof ProfibusConfiguration)){

            final ProfibusConfiguration profibusConfig = (ProfibusConfiguration) childSideOfReference;
            // The device is captured before the disconnect so that the project tree can be
            // refreshed on it at the end.
            Device device = ProfibusModelUtils.getDevice(profibusConfig);
            // In this variant the editor is closed first. syncExec blocks until the close has run
            // on the UI thread, and only then are the resources deleted and the link removed.
            if (PlatformUI.isWorkbenchRunning()){
                // dispose profibus editor if any open for this profibus configuration
                Display.getDefault().syncExec(new Runnable() {
                    @Override
                    public void run(){
                        closeEditor(pasProject, profibusConfig);

                    }
                });
            }
            ProfibusDomainLogic.deleteProfibusConfigResources(pasProject, profibusConfig);

            // The parent is taken from the child's own parent link, and the operation gets an
            // empty label.
            IUndoableOperation disconnect = new DisconnectFromDeviceEMFCommand(pasProject.getTransactionalEditingDomain(), "",
                    profibusConfig, csor.getParentLink());

            try{
                // The command is executed directly with a null monitor and info. An
                // ExecutionException is only logged, and the method still returns true.
                disconnect.execute(null, null);
            } catch (ExecutionException e){
                ExceptionLogger.logException(e);
            }

            if (PlatformUI.isWorkbenchRunning()){
                // The tree is refreshed only when a workbench is running, and the refresh is done
                // on the device captured earlier.
                ProjectViewManager.getCommonViewer().refresh(device);
            }

            return true;
        } else{
            // no need to do anything we are not contribution

            getLogger().trace("We did not contribute... return true.");
            return true;
        }
    }

    @Override
    public Boolean deleteAndRemovePermanently(final IPasProject pasProject, ParentSideOfReference psor){

        // When the parent has no Profibus child, the method returns true and nothing is deleted.
        ChildSideOfReference childSideOfReference = getProfibusDomainEntry(psor);

        if (childSideOfReference == null){

            // no need to do anything we are not contribution
            getLogger().trace("We did not contribute... return true.");

            return true;

        } else{
            final ProfibusConfiguration profibusConfig = (ProfibusConfiguration) childSideOfReference;
            // In this variant the resources are deleted and the link removed before any open
            // editor is closed.
            ProfibusDomainLogic.deleteProfibusConfigResources(pasProject, profibusConfig);

            IUndoableOperation disconnect = new DisconnectFromDeviceEMFCommand(pasProject.getTransactionalEditingDomain(), "",
                    profibusConfig, psor);

            try{
                disconnect.execute(null, null);
            } catch (ExecutionException e){
                ExceptionLogger.logException(e);
            }

            // Closing the editor uses workbench UI, so this step is skipped when no workbench is
            // running.
            if (PlatformUI.isWorkbenchRunning()){
                // dispose profibus editor if any open for this profibus configuration
                Display.getDefault().syncExec(new Runnable() {
                    @Override
                    public void run(){
                        closeEditor(pasProject, profibusConfig);

                    }
                });
            }
            return true;
        }
    }

    /**
     * Matches open editors by a key made of the configuration id followed by the project name. For
     * example, id "7" in project "Plant" gives "7Plant". The project name is included because ids
     * repeat across projects. This needs an active workbench window and page, and it runs inside
     * syncExec on the UI thread.
     */
    private void closeEditor(final IPasProject pasProject, final ProfibusConfiguration profibusConfig){
        // get a "fingerprint" from the profibusConfig that was deleted
        String keyID = profibusConfig.getId() + pasProject.getModel().getName();

        // then search among open editors that may match the ID. IDs are not unique across projects.
        // dispose editors with ids which match to that ID
        IEditorReference[] irea = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getEditorReferences();
        for (int j = 0; j < irea.length; j++){
            IEditorReference editorReference = irea[j];
            editorReference.getEditor(false);
            // Editors are filtered first by editor ID and then by type before their configuration
            // is read.
            if (editorReference.getId().equals("com.dravera.pas.profibus.model.presentation.ProfibusEditorID")){

                IEditorPart editorPart = editorReference.getEditor(false);
                if (editorPart instanceof ProfibusEditor){
                    ProfibusEditor profibusEditor = (ProfibusEditor) editorPart;
                    ProfibusConfiguration editorConfig = profibusEditor.getProfisafeDomainObservables().getProfibusConfiguration();
                    // The key for an editor is built from the project that owns the editor's
                    // configuration, so an editor with the same id in another project does not
                    // match.
                    IPasProject editorConfigProject = PlatformLogicPlugin.getProjectManager().getPasProject(editorConfig);
                    String editorId = editorConfig.getId() + editorConfigProject.getModel().getName();
                    // only if ids have matched dispose the editor corresponding to that.

                    if (keyID.equals(editorId)){
                        profibusEditor.close(false);
                    }
                }

            }
        }
    }

    /**
     * Undoable EMF operation that detaches a child configuration from its parent. It removes the
     * child from the parent's children list and clears the child's parent link, so both sides of
     * the reference stay consistent.
     */
    private final class DisconnectFromDeviceEMFCommand extends PASAbstractEMFOperation
    {
        private final ChildSideOfReference childSideOfReference;
        private final ParentSideOfReference psor;

        private DisconnectFromDeviceEMFCommand(TransactionalEditingDomain domain, String label,
                final ChildSideOfReference childSideOfReference, final ParentSideOfReference psor){
            super(domain, label);
            this.childSideOfReference = childSideOfReference;
            this.psor = psor;
        }

        @Override
        protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException{
            psor.getChildrenLink().remove(childSideOfReference);
            childSideOfReference.setParentLink(null);
            return Status.OK_STATUS;
        }
    }

    @Override
    public boolean synchPasDevice(IPasProject pasProject, ParentSideOfReference psor){
        // Only the first Profibus child is processed: its container IDs are updated and its
        // resource is saved, then the method returns true. It returns false when the parent has no
        // Profibus child.
        EList<ChildSideOfReference> list = psor.getChildrenLink();
        for (ChildSideOfReference childSideOfReference : list){
            if (childSideOfReference instanceof ProfibusConfiguration){
                ProfibusConfiguration configuration = (ProfibusConfiguration) childSideOfReference;
                ProfibusEditUtil.updateContainerIDs(configuration);
                PlatformLogicPlugin.getProjectManager().saveResourceOf(configuration);
                return true;
            }
        }
        return false;

    }

    /**
     * Returns the first profibus configuration among the children, or null if there is none.
     *
     * @param psor
     * @return the profibus configuration or null
     */
    private ChildSideOfReference getProfibusDomainEntry(ParentSideOfReference psor){
        for (ChildSideOfReference childSideOfReference : psor.getChildrenLink()){
            if (ProfibusPackage.eINSTANCE.getProfibusConfiguration().isInstance(childSideOfReference)){
                return childSideOfReference;
            }

        }
        return null;
    }

    @Override
    public boolean provides(IOperation operation){
        // Delete operations are accepted when the child is a Profibus configuration. Create
        // operations are accepted only when the device supports Profibus and has no configuration
        // yet, which keeps a device to one configuration. Any other AbstractDeviceConfigOperation
        // is accepted when the device already has one. The specific checks come before the general
        // one.
        if (operation instanceof DeleteConfigOperation){
            DeleteConfigOperation deviceOperation = (DeleteConfigOperation) operation;
            return ProfibusPackage.eINSTANCE.getProfibusConfiguration().isInstance(deviceOperation.getChildSide());

        } else if (operation instanceof CreateDeviceConfigOperation){
            CreateDeviceConfigOperation configOperation = (CreateDeviceConfigOperation) operation;
            ParentSideOfReference psor = configOperation.getParentSide();
            // The cast presumes that the parent side is contained directly in a Device.
            Device device = (Device) psor.eContainer();
            if (ProfibusDomainLogic.deviceSupportsProfibus(device) && (!containsProfibusConfiguration(device.getDeviceConfigContainer()))){
                return true;
            }
            else{
                return false;
            }
        } else if (operation instanceof AbstractDeviceConfigOperation){
            AbstractDeviceConfigOperation abstractDeviceConfigOperation = (AbstractDeviceConfigOperation) operation;
            ParentSideOfReference psor = abstractDeviceConfigOperation.getParentSide();
            Device device = (Device) psor.eContainer();
            return containsProfibusConfiguration(device.getDeviceConfigContainer());
        }
        return false;
    }

    private boolean containsProfibusConfiguration(DeviceConfigContainer deviceConfigContainer){
        for (ChildSideOfReference config : deviceConfigContainer.getChildrenLink()){
            if (config instanceof ProfibusConfiguration){
                return true;
            }
        }
        return false;
    }

    @Override
    public Boolean isProtocolUsedViaConfiguration(ParentSideOfReference psor, IDDFService.SupportedExternalProtocols protocol){
        // Any protocol other than PROFINET_PROTOCOL gives false.
        if (protocol == IDDFService.SupportedExternalProtocols.PROFINET_PROTOCOL){
            ProfibusConfiguration configuration = (ProfibusConfiguration) getProfibusDomainEntry(psor);
            // Counts as in use once the configuration has any module; a parent without a Profibus
            // configuration gives false.
            return (configuration != null) && !configuration.getModules().isEmpty();
        }

        return Boolean.FALSE;
    }

    @Override
    public Boolean validatePasDevice(IPasProject pasProject, final ParentSideOfReference psor,
            Optional<Map<String, Boolean>> requestMetadata){

        // Validation runs only when a Profibus configuration exists and staticValidate accepts the
        // device. The method returns TRUE in every case, whatever the validation finds.
        final ProfibusConfiguration pconfig = (ProfibusConfiguration) getProfibusDomainEntry(psor);
        if (pconfig != null){
            final boolean isSupported = ProfibusSupportedDeviceValidator.staticValidate((Device) psor.eContainer());
            if (isSupported){
                ProfibusBatchValidation.performBatchValidationViaSemantic(pconfig);
            }
        }

        return Boolean.TRUE;
    }
}
