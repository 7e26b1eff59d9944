package com.dravera.pas.hwconfig.diagram.internal.handlers;

import com.dravera.pas.hwconfig.IHwconfigConstants;
import com.dravera.pas.hwconfig.config.StaticHardwareConfigProvider;
import com.dravera.pas.hwconfig.config.VariantType;
import com.dravera.pas.hwconfig.config.bean.ModuleConfig;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.IOModuleEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditor;
import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;
import com.dravera.pas.hwconfig.logic.util.HwconfigModelLogicUtils;
import com.dravera.pas.hwconfig.logic.util.ModuleSetupHelper;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.ProcessImage;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.model.util.switches.HwconfigStructureHookupSwitch;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.PASSaveAllAction;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

import java.util.UUID;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.part.FileEditorInput;

/**
 * The Class <code>ConvertKFEItoKFEICVHandler</code> implements the logic to convert existing KFEIs to KFEI CVs.
 */
public class ConvertKFEItoKFEICVHandler extends AbstractHandler {

    /**
     * @return The logger for logging purposes.
     */
    public static Logger getLogger() {
        // A new logger lookup on each call; the handler keeps no logger field.
        return PlatformCorePlugin.getLogger(ConvertKFEItoKFEICVHandler.class);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        // Test which element is in the selection
        if (HandlerUtil.getCurrentSelection(event) instanceof IStructuredSelection) {
            // Logged as soon as a structured selection exists, before it is known whether the
            // first element is an IO module.
            PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Converting KFEI to KFEI CV");
            IStructuredSelection selection = (IStructuredSelection) HandlerUtil.getCurrentSelection(event);
            IOModule kfeIModule = null;
            // Only the first element is used
            Object obj = selection.getFirstElement();
            if (obj instanceof IOModule) {
                kfeIModule = (IOModule) obj;
            } else if (obj instanceof IOModuleEditPart) {
                // This is the edit part, to get the semantic element we have to resolve it
                IOModuleEditPart kfeIModuleEditPart = (IOModuleEditPart) obj;
                // The edit part only wraps the view; the cast assumes its semantic element is an
                // IOModule.
                kfeIModule = (IOModule) kfeIModuleEditPart.resolveSemanticElement();
            }

            // Any other first element leaves the module null, so nothing happens.
            if (kfeIModule != null) {
                // Check if all files were saved. If so, we ask for convert.
                PASSaveAllAction action = PASSaveAllAction.getInstance(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
                // A dirty workbench blocks the conversion, because the save that follows it would
                // also write unrelated pending changes.
                if (action.isEnabled()) {
                    PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
                            "Save required - Converting KFEI to KFEI CV");
                    MessageDialog.openInformation(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                            PluginTexts.HwconfigDiagramEditor_DIALOG_ConvertKFEI_Confirmation_Title,
                            PluginTexts.HwconfigDiagramEditor_DIALOG_ConvertKFEI_SaveAll_Message);
                    return null;
                }

                // Show question to convert
                boolean proceed = MessageDialog.openQuestion(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                        PluginTexts.HwconfigDiagramEditor_DIALOG_ConvertKFEI_Confirmation_Title,
                        PluginTexts.HwconfigDiagramEditor_DIALOG_ConvertKFEI_Confirmation_Message);
                // Declining happens before any model change, so nothing needs to be undone.
                if (!proceed) {
                    PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
                            "User did not proceed! - Converting KFEI to KFEI CV");
                    return null;
                }

                // Do convert as Command
                Command convertKFEICommand = convert(kfeIModule);
                // Run the conversion on the command stack of the editing domain
                HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(kfeIModule).getCommandStack().execute(convertKFEICommand);

                // Get the semantic file and save it
                HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDevice(kfeIModule);
                // An open editor must save the model itself to keep its dirty state in sync;
                // otherwise the semantic resource is saved directly.
                if (HwconfigGMFEditorUtils.isEditorOpen(hardwareDevice)) {
                    IFile iFile = ((FileEditorInput) HwconfigGMFEditorUtils.getHwconfigGMFEditorInput(hardwareDevice)).getFile();
                    // Assumes a FileEditorInput and a HwconfigMultiPageEditor; other types fail
                    // with a ClassCastException.
                    HwconfigDiagramEditor editor = ((HwconfigMultiPageEditor) HwconfigGMFEditorUtils.getEditorReferenceIfOpen(iFile)
                            .getEditor(false)).getHardwareDeviceEditor();
                    editor.doSave(new NullProgressMonitor());
                    getLogger().debug("Converting KFEI to KFEI CV - editor is open");
                } else {
                    HwconfigGMFEditorUtils.saveSemanticResourceIfNeccessary(kfeIModule, true);
                    getLogger().debug("Converting KFEI to KFEI CV - editor is closed");
                }
            }
        }
        // Handlers return null to report no result.
        return null;
    }

    /**
     * Converts a KFEI into KFEI CV.
     * 
     * @param kfeiModule
     *            The existing KFEI which has to be converted
     * @return The command.
     */
    private Command convert(IOModule kfeiModule) {
        // Every model change inside doExecute is recorded, so the whole conversion undoes as one
        // command.
        Command recComm = new RecordingCommand(HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(kfeiModule)) {

            @Override
            protected void doExecute() {
                // The target module is looked up from static config by product class "312434" in
                // its default variant, instead of by a hard-coded config item name.
                StaticHardwareConfigProvider shcp = new StaticHardwareConfigProvider();
                // Load configuration for cloning module for CV
                ModuleConfig kfeiCVmoduleConfig = shcp.getModuleConfig("312434",
                        VariantType.DEFAULT_VARIANT.getLiteral());
                // Get module name
                String moduleName = kfeiCVmoduleConfig.getName();
                // Create KFEI CV module for cloning
                IOModule kfeiCVModule = (IOModule) ModuleSetupHelper.getInstance().createModule(moduleName);

                // Adapt original module
                String kfeiModuleOriginalProductClass = kfeiModule.getProductClass();
                // The product class is taken from the created template, so it always matches the
                // config that produced it.
                String kfeiCVModuleProductClass = kfeiCVModule.getProductClass();
                // The original value was saved just above, because the old link must carry the
                // pre-conversion product class.
                kfeiModule.setProductClass(kfeiCVModuleProductClass);

                // Reset the base module
                kfeiModule.setBaseModule(null);
                // The base module is cleared and the supported list reset so setupModule can
                // derive them again for the new product class.
                kfeiModule.resetSupportedBaseModules();

                // Remove leftovers of the KFEI
                removeLEDBitss(HwconfigModelUtils.getHardwareDevice(kfeiModule), kfeiModule);
                // Both removals run before the counter value structure is added, so its extensions
                // are not removed.
                removeValidBits(HwconfigModelUtils.getHardwareDevice(kfeiModule), kfeiModule);

                // Get Clone structure for Counter Value
                Structure kfeiCVCounterValueStruct = kfeiCVModule.getInputs()
                        .get(IHwconfigConstants.KFEI_INPUT_INDEX.INTERNAL.getIndex()).getStructures()
                        .get(19);

                // Clone KFEI CV Counter Value structure so its UUIDs can be changed
                Structure kfeiCVCounterValueClonedStruct = (Structure) EcoreUtil.copy(kfeiCVCounterValueStruct);

                // Update all UUIDs of IOs
                updateIoUUIDs(kfeiCVCounterValueClonedStruct);

                // Add the cloned counter value structure to the input structure list
                kfeiModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.INTERNAL.getIndex()).getStructures()
                        .add(kfeiCVCounterValueClonedStruct);

                // Hook cloned CV structure
                new HwconfigStructureHookupSwitch().doSwitch(kfeiCVCounterValueClonedStruct);

                // Setup module
                HwconfigModelLogicUtils.getInstance().setupModule(kfeiModule, HwconfigModelUtils.getModuleContainer(kfeiModule));

                // Create old source link
                LinkBuilder linkBuilder = new LinkBuilder();
                // Old and new links differ only in product class; the notifier uses the pair to
                // retarget references to this device.
                linkBuilder.add(kfeiModule.getSlid(), kfeiModuleOriginalProductClass);
                Link oldLink = linkBuilder.toLink();

                // Create new target link
                linkBuilder = new LinkBuilder();
                linkBuilder.add(kfeiModule.getSlid(), kfeiCVModuleProductClass);
                Link newLink = linkBuilder.toLink();

                // Link notifier call
                IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(kfeiModule);
                // Called inside the recording transaction, as part of the same command execution.
                PlatformLinkNotifier.getInstance().notifyObjectRefactored(pasProject, Link.Domain.DEVICE, oldLink, newLink);
            }
        };

        // Returned unexecuted; the caller runs it on the domain's command stack.
        return recComm;
    }

    /**
     * Update all given UUIDs of the counter value structure.
     * 
     * @param struct
     *            The structure where the UUIDs should be updated
     */
    private void updateIoUUIDs(Structure struct) {
        // Update UUID of cloned structure
        struct.setId(UUID.randomUUID().toString());

        // Update UUIDs of all sub variables
        updateHwconfigIMVariable(struct.getSubHwconfigIMVariables());

        // Sub-variables are always renumbered; the process image lists only when a process image
        // exists.
        ProcessImage processImage = struct.getProcessImageAny();
        // Update UUIDs of all processimages
        if (processImage != null) {
            updateHwconfigIMVariable(processImage.getStatus());
            updateHwconfigIMVariable(processImage.getPii());
            updateHwconfigIMVariable(processImage.getControl());
            updateHwconfigIMVariable(processImage.getPio());
        }
    }

    /**
     * Update the UUIDs of a given list of {@link HwconfigIMVariable}s
     * 
     * @param vars
     *            The list of {@link HwconfigIMVariable}s
     */
    private void updateHwconfigIMVariable(EList<HwconfigIMVariable> vars) {
        // Update all UUIDs of varibles
        for (HwconfigIMVariable var : vars) {
            // Random UUIDs keep the clone's ids from clashing with the template's.
            var.setId(UUID.randomUUID().toString());
        }
    }

    /**
     * Remove leftovers of the KFEI module from {@link HardwareDevice}.
     * 
     * @param hardwareDevice
     *            The hardwareDevice to remove from.
     * @param module
     *            The KFEI module to remove LED bits from
     */
    private void removeLEDBitss(HardwareDevice hardwareDevice, Module module) {
        // Only IOModules are processed; any other module is left unchanged.
        if (HwconfigPackage.eINSTANCE.getIOModule().isInstance(module)) {
            IOModule ioModule = (IOModule) module;

            EList<HwconfigIMVariable> toDelete = new BasicEList<>();

            for (Output output : ioModule.getOutputs()) {
                for (Structure structure : output.getStructures()) {
                    // Assumes every output structure has a process image; a null one throws here.
                    for (HwconfigIMVariable hwconfigIMVariable : structure.getProcessImageAny().getPio()) {
                        EList<HwconfigIMVariable> list = (EList<HwconfigIMVariable>) (EList<?>) hwconfigIMVariable.getExtensions();
                        toDelete.addAll(list);
                        // Extensions are detached from the variable but kept in toDelete for
                        // removal from the device list.
                        hwconfigIMVariable.getExtensions().removeAll(list);
                    }
                }
            }

            // Remove from HardwareDevice
            hardwareDevice.getLedBits().removeAll(toDelete);
        }
    }

    /**
     * Remove leftovers of the KFEI module from {@link HardwareDevice}.
     * 
     * @param hardwareDevice
     *            The hardwareDevice to remove from.
     * @param module
     *            The KFEI module to remove validity bits from
     */
    private void removeValidBits(HardwareDevice hardwareDevice, Module module) {
        // Same IOModule guard as for the LED bits.
        if (HwconfigPackage.eINSTANCE.getIOModule().isInstance(module)) {
            IOModule ioModule = (IOModule) module;

            EList<HwconfigIMVariable> toDelete = new BasicEList<>();
            for (Input input : ioModule.getInputs()) {
                for (Structure structure : input.getStructures()) {
                    // Validity-bit extensions can hang off both pii and status variables, so both
                    // lists are searched.
                    for (HwconfigIMVariable hwconfigIMVariable : structure.getProcessImageAny().getPii()) {
                        EList<HwconfigIMVariable> list = (EList<HwconfigIMVariable>) (EList<?>) hwconfigIMVariable.getExtensions();
                        toDelete.addAll(list);
                        hwconfigIMVariable.getExtensions().removeAll(list);
                    }
                    for (HwconfigIMVariable hwconfigIMVariable : structure.getProcessImageAny().getStatus()) {
                        EList<HwconfigIMVariable> list = (EList<HwconfigIMVariable>) (EList<?>) hwconfigIMVariable.getExtensions();
                        toDelete.addAll(list);
                        hwconfigIMVariable.getExtensions().removeAll(list);
                    }
                }
            }

            // Remove from HardwareDevice
            hardwareDevice.getValidityBits().removeAll(toDelete);
        }
    }
}
