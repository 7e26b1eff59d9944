package com.dravera.pas.hwconfig.diagram.internal.handlers;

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
 * The Class <code>ConvertEFAItoEFAIV2Handler</code> implements the logic to
 * convert existing EFAIs to EFAI V2.
 */
public class ConvertEFAItoEFAIV2Handler extends AbstractHandler {

    /**
     * Config item name passed to ModuleSetupHelper.createModule when the source product class is
     * "312260"; the V2 module it yields is only used as a template for cloning.
     */
    private static String EFAII_V2_CONFIG_ITEM_NAME = "PSSu E F AI I (V2)";
    /**
     * Config item name used for every other source product class, so any module that is not
     * "312260" is converted as the U variant.
     */
    private static String EFAIU_V2_CONFIG_ITEM_NAME = "PSSu E F AI U (V2)";

    /**
     * @return The logger for logging purposes.
     */
    public static Logger getLogger() {
        // A new logger lookup on each call; the handler keeps no logger field.
        return PlatformCorePlugin.getLogger(ConvertEFAItoEFAIV2Handler.class);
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
            PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Converting EFAI to EFAI V2");
            IStructuredSelection selection = (IStructuredSelection) HandlerUtil.getCurrentSelection(event);
            IOModule efaiModule = null;
            // Only the first element is used
            Object obj = selection.getFirstElement();
            if (obj instanceof IOModule) {
                efaiModule = (IOModule) obj;
            } else if (obj instanceof IOModuleEditPart) {
                // This is the edit part, to get the semantic element we have to resolve it
                IOModuleEditPart efaiModuleEditPart = (IOModuleEditPart) obj;
                // A GMF edit part only wraps the view; the cast assumes its semantic element is an
                // IOModule and will throw if it is not.
                efaiModule = (IOModule) efaiModuleEditPart.resolveSemanticElement();
            }

            // Any other first element leaves the module null, so the handler does nothing and
            // returns null.
            if (efaiModule != null) {
                // Check if all files were saved. If so, we ask for convert.
                PASSaveAllAction action = PASSaveAllAction.getInstance(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
                // An enabled save-all action means some editor is dirty; converting and then
                // saving would also write those unrelated changes, so the user must save first.
                if (action.isEnabled()) {
                    PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
                            "Save required - Converting EFAI to EFAI V2");
                    MessageDialog.openInformation(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                            PluginTexts.HwconfigDiagramEditor_DIALOG_TestValueEFAI_Confirmation_Title,
                            PluginTexts.HwconfigDiagramEditor_DIALOG_TestValueEFAI_SaveAll_Message);
                    return null;
                }

                // Show question to convert
                boolean proceed = MessageDialog.openQuestion(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                        PluginTexts.HwconfigDiagramEditor_DIALOG_TestValueEFAI_Confirmation_Title,
                        PluginTexts.HwconfigDiagramEditor_DIALOG_TestValueEFAI_Confirmation_Message);
                // Cancelling leaves the model untouched because the command has not been built or
                // executed yet.
                if (!proceed) {
                    PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
                            "User did not proceed! - Converting EFAI to EFAI V2");
                    return null;
                }

                // Do convert as Command
                Command convertEFAICommand = convert(efaiModule);
                // Run the conversion on the command stack of the editing domain
                HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(efaiModule).getCommandStack().execute(convertEFAICommand);

                // Get the semantic file and save it
                HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDevice(efaiModule);
                // With the editor open, saving goes through the diagram editor so its dirty state
                // and command stack stay consistent; otherwise the semantic resource is saved
                // directly.
                if (HwconfigGMFEditorUtils.isEditorOpen(hardwareDevice)) {
                    // Assumes the editor input is a FileEditorInput and that the open editor is a
                    // HwconfigMultiPageEditor; other types fail with a ClassCastException.
                    IFile iFile = ((FileEditorInput) HwconfigGMFEditorUtils.getHwconfigGMFEditorInput(hardwareDevice)).getFile();
                    HwconfigDiagramEditor editor = ((HwconfigMultiPageEditor) HwconfigGMFEditorUtils.getEditorReferenceIfOpen(iFile)
                            .getEditor(false)).getHardwareDeviceEditor();
                    editor.doSave(new NullProgressMonitor());
                    getLogger().debug("Converting EFAI to EFAI V2 - editor is open");
                } else {
                    HwconfigGMFEditorUtils.saveSemanticResourceIfNeccessary(efaiModule, true);
                    getLogger().debug("Converting EFAI to EFAI V2 - editor is closed");
                }
            }
        }
        // Handlers return null to report no result to the command framework.
        return null;
    }

    /**
     * Converts an EFAI (V1) into EFAI V2.
     * 
     * @param efaiModule
     *            The existing EFAI V1 which has to be converted
     * @return The command.
     */
    public Command convert(IOModule efaiModule) {
        // A RecordingCommand records every model change made in doExecute, so the whole conversion
        // undoes as one step on the editing domain's command stack.
        Command recComm = new RecordingCommand(HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(efaiModule)) {

            @Override
            protected void doExecute() {
                String efaiV2ProductClass;
                IOModule efaiV2Module;

                if (efaiModule.getProductClass().contentEquals("312260")) {
                    efaiV2ProductClass = "312260_V2";
                    // Create EFAI V2 module
                    efaiV2Module = (IOModule) ModuleSetupHelper.getInstance().createModule(EFAII_V2_CONFIG_ITEM_NAME);
                } else {
                    efaiV2ProductClass = "312265_V2";
                    efaiV2Module = (IOModule) ModuleSetupHelper.getInstance().createModule(EFAIU_V2_CONFIG_ITEM_NAME);
                }

                // Adapt original module
                String efaiModuleOriginalProductClass = efaiModule.getProductClass();
                // The original product class is read first because the old link built below must
                // carry the pre-conversion value.
                efaiModule.setProductClass(efaiV2ProductClass);

                // Reset the base module
                efaiModule.setBaseModule(null);
                // The base module is cleared and the supported list reset so setupModule can
                // derive them again for the new product class.
                efaiModule.resetSupportedBaseModules();

                // Enable the test value
                efaiModule.setEfaiTestValueEnabled(true);

                // Remove leftovers of the EFAI V1 with test value
                removeLEDBitss(HwconfigModelUtils.getHardwareDevice(efaiModule), efaiModule);
                // Both removals run before the test value structure is added, so extensions on the
                // cloned structure are not swept away.
                removeValidBits(HwconfigModelUtils.getHardwareDevice(efaiModule), efaiModule);

                // Takes input 0, structure 1 of the template module as the test value structure;
                // this fails if the template has fewer inputs or structures.
                Structure efaiTestValueStruct = efaiV2Module.getInputs().get(0).getStructures().get(1);

                // Clone the structure so its UUIDs can be changed
                Structure efaiClonedStruct = (Structure) EcoreUtil.copy(efaiTestValueStruct);

                // Update all UUIDs of IOs
                updateIoUUIDs(efaiClonedStruct);

                // Add the cloned test value structure to the input structure list
                efaiModule.getInputs().get(0).getStructures().add(efaiClonedStruct);

                // Hook cloned structure
                new HwconfigStructureHookupSwitch().doSwitch(efaiClonedStruct);

                // Setup module
                HwconfigModelLogicUtils.getInstance().setupModule(efaiModule, HwconfigModelUtils.getModuleContainer(efaiModule));

                // Create old source link
                LinkBuilder linkBuilder = new LinkBuilder();
                // Old and new links share the same slid and differ only in product class; the
                // platform notifier uses the pair to rewrite references to this device.
                linkBuilder.add(efaiModule.getSlid(), efaiModuleOriginalProductClass);
                Link oldLink = linkBuilder.toLink();

                // Create new target link
                linkBuilder = new LinkBuilder();
                linkBuilder.add(efaiModule.getSlid(), efaiV2ProductClass);
                Link newLink = linkBuilder.toLink();

                // Link notifier call
                IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(efaiModule);
                // Runs inside the recording transaction, so the notification happens as part of
                // the same command execution.
                PlatformLinkNotifier.getInstance().notifyObjectRefactored(pasProject, Link.Domain.DEVICE, oldLink, newLink);
            }
        };

        // The command is returned unexecuted; the caller decides which command stack runs it.
        return recComm;
    }

    /**
     * Update all given UUIDs of the test value structure.
     * 
     * @param struct
     *            The structure where the UUIDs should be updated
     */
    private void updateIoUUIDs(Structure struct) {
        // Update UUID of cloned structure
        struct.setId(UUID.randomUUID().toString());

        // Update UUIDs of all sub variables
        updateHwconfigIMVariable(struct.getSubHwconfigIMVariables());

        // Sub-variables are always renumbered, but the process image lists are only touched when a
        // process image is present.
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
            // Fresh random UUIDs keep the clone's ids from clashing with the template module's
            // ids.
            var.setId(UUID.randomUUID().toString());
        }
    }

    /**
     * Remove leftovers of the EFAI V1 module with test value from {@link HardwareDevice}.
     * 
     * @param hardwareDevice
     *            The hardwareDevice to remove from.
     * @param module
     *            The EFAI module to remove LED bits from
     */
    private void removeLEDBitss(HardwareDevice hardwareDevice, Module module) {
        // A type guard; a module that is not an IOModule is left unchanged.
        if (HwconfigPackage.eINSTANCE.getIOModule().isInstance(module)) {
            IOModule ioModule = (IOModule) module;

            EList<HwconfigIMVariable> toDelete = new BasicEList<>();

            for (Output output : ioModule.getOutputs()) {
                for (Structure structure : output.getStructures()) {
                    // Assumes every output structure has a process image; a null process image
                    // throws here.
                    for (HwconfigIMVariable hwconfigIMVariable : structure.getProcessImageAny().getPio()) {
                        EList<HwconfigIMVariable> list = (EList<HwconfigIMVariable>) (EList<?>) hwconfigIMVariable.getExtensions();
                        toDelete.addAll(list);
                        // Extensions are collected before being detached, so toDelete still holds
                        // them for the removal from the device.
                        hwconfigIMVariable.getExtensions().removeAll(list);
                    }
                }
            }

            // Remove from HardwareDevice
            hardwareDevice.getLedBits().removeAll(toDelete);
        }
    }

    /**
     * Remove leftovers of the EFAI V1 module with test value from {@link HardwareDevice}.
     * 
     * @param hardwareDevice
     *            The hardwareDevice to remove from.
     * @param module
     *            The EFAI module to remove validity bits from
     */
    private void removeValidBits(HardwareDevice hardwareDevice, Module module) {
        // Same guard as for the LED bits: only IOModules are processed.
        if (HwconfigPackage.eINSTANCE.getIOModule().isInstance(module)) {
            IOModule ioModule = (IOModule) module;

            EList<HwconfigIMVariable> toDelete = new BasicEList<>();
            for (Input input : ioModule.getInputs()) {
                for (Structure structure : input.getStructures()) {
                    // Assumes every input structure has a process image; the pii and status lists
                    // are both searched for validity-bit extensions.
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
