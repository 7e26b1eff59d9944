/*
 * Builds a Profibus configuration from a list of IO modules and maps their channels onto it.
 * execute first removes the configuration's existing Profibus modules and the device's
 * Profibus-side mappings. Inside one transactional command it then creates Profibus modules, one
 * IO module at a time, in list order, and collects (IO variable, Profibus variable) pairs in two
 * parallel lists. Once all modules exist, it applies those pairs as IO_PROFIBUS mappings. Every
 * mapping helper targets the most recently added Profibus module, so each module creation must
 * come right before the helpers that fill it; setIoModulesToMap must be called before execute.
 */
package com.dravera.pas.automap.io2profibus;

import com.dravera.pas.automap.io2profibus.utils.ProfibusAutomapUtils;
import com.dravera.pas.device.logic.utils.DeviceMapperUtil;
import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingTableUtils;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.profibus.editutil.ProfibusEditUtil;
import com.dravera.pas.profibus.logic.handlers.ProfibusDeleteModuleHandler;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.logic.utils.ProfibusModelUtils;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.RemoveDirtyMarkerEvent;
import com.dravera.pas.profisafe.ui.Activator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.EMFOperationCommand;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Command handler with per-run state held in fields. The configuration, the module list and the
 * two pair lists are shared by execute and all of its private helpers, so an instance is not meant
 * to run two automaps at once.
 */
public class ProfibusAutomapHandler extends AbstractHandler {

    /**
     * Target configuration, resolved from the event context by extractProfibusConfiguration; every
     * helper reads its module list.
     */
    private ProfibusConfiguration profibusConfiguration;
    /**
     * IO modules to map, in the order their Profibus modules are created; isPreviousModuleSTAnalog
     * also uses this order to find a module's predecessor.
     */
    private ArrayList<Module> ioModulesToMap;
    /**
     * IO-side column of the pending mappings; entry i pairs with entry i of
     * pbModuleMappingSubList. Only addIfValid appends, always together with the other list.
     */
    private EList<IMAbstractVariable> ioModuleMappingSubList = new BasicEList<IMAbstractVariable>();
    /**
     * Profibus-side column of the pending mappings; it also marks which Profibus leaves are taken
     * when getLastModuleAvailableInterfaces looks for free ones.
     */
    private EList<IMAbstractVariable> pbModuleMappingSubList = new BasicEList<IMAbstractVariable>();

    /**
     * Id given to the empty operation that execute runs through the operation history once the
     * automap is done.
     */
    private static final String PROFIBUS_AUTOMAP_OPERATION_ID = "PROFIBUS_AUTOMAP_OPERATION_ID";

    public ProfibusConfiguration getProfibusConfiguration() {
        return profibusConfiguration;
    }

    /**
     * Must be called before execute; mapIoToProfibus iterates this list without a null check.
     */
    public void setIoModulesToMap(ArrayList<Module> ioModulesToMap) {
        this.ioModulesToMap = ioModulesToMap;
    }

    /**
     * Direction filter for getFirstImInterfaceByEnding: INPUT accepts only variables with
     * isInput(), OUTPUT only those with isOutput().
     */
    private enum IoType {
        INPUT, OUTPUT,
    }

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        // Every exit path is meant to pair this start notice with notifyAutoMapFinished; the outer
        // catch sends it on failure.
        Activator.getDefault().notifyAutoMapStarted();
        try {
            // Boolean.parseBoolean gives false for a missing parameter, so compression and status
            // bits are off unless the command passes "true".
            final boolean withCompression = Boolean.parseBoolean((String) event.getParameter("withCompression"));
            final boolean withStatus = Boolean.parseBoolean((String) event.getParameter("withStatus"));
            // Sets profibusConfiguration. If the context yields none, the field is null and one of
            // the next calls fails, ending in the outer catch.
            extractProfibusConfiguration(event);

            TransactionalEditingDomain ted = PlatformLogicPlugin.getProjectManager()
                    .getPasProject(profibusConfiguration).getTransactionalEditingDomain();
            // Clears the old layout so the new modules start from an empty configuration;
            // getLastProfibusModule then sees only modules this run creates.
            if (!profibusConfiguration.getModules().isEmpty()) {
                deleteProfibusModules(profibusConfiguration.getModules());
            }
            Activator.getDefault().notifyAutoMapFinished();
            final IPasProject iPasProject = PlatformLogicPlugin.getProjectManager().getPasProject(profibusConfiguration);
            final Device device = ProfibusModelUtils.getDevice(profibusConfiguration);
            final String deviceName = device.getName();

            // Persists the emptied configuration and refreshes its container IDs before the old
            // mappings are looked up and deleted.
            saveProfibusConfiguration(deviceName);

            // Link path made of the device by name, then the Profibus domain class, used to find
            // every mapping stored under this device's Profibus configuration.
            LinkBuilder builder = new LinkBuilder(Link.Domain.DEVICE);
            builder.add(deviceName, Link.Domain.DEVICE.getLinkClass());
            builder.add(Link.Domain.PROFIBUS.getLinkClass(), Link.Domain.PROFIBUS.getLinkClass());

            Link shortLink = builder.toLink();
            // Collects the mappings contained under the short link and removes them, so stale
            // IO-to-Profibus pairs do not outlive the deleted modules.
            List<BaseMapping> mappings = DeviceMapperUtil.getSubContainedMappings(iPasProject, shortLink);
            MapperFactory.getMapper(iPasProject).deleteMappings(mappings);

            // All module creation and mapping runs inside this command on the editing domain's
            // command stack, so the model changes happen within one transaction.
            AbstractTransactionalCommand autoMapCommand = new AbstractTransactionalCommand(ted, "Profibus Automap",
                    Collections.emptyList()) {
                @Override
                protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
                        throws ExecutionException {
                    mapIoToProfibus(deviceName, withStatus, withCompression);
                    return CommandResult.newOKCommandResult();
                }
            };
            // Runs the command synchronously; by the time this returns, the new modules and
            // mappings exist in the model.
            ted.getCommandStack().execute(new EMFOperationCommand(ted, autoMapCommand));
            // The configuration was saved by this handler, so listeners are told to drop its dirty
            // marker before all resources are written.
            PasNotifier.getInstance().sendEvent(new RemoveDirtyMarkerEvent(profibusConfiguration));
            try {
                // A save failure is logged and rethrown; the outer catch wraps it again and sends
                // the finished notice.
                PlatformLogicPlugin.getProjectManager().getPasProject(profibusConfiguration).saveAllResources();
            } catch (IOException e) {
                ExceptionLogger.logException(e);
                throw new RuntimeException(e);
            }
            // Clearing the command stack removes the automap command from undo history, so the
            // saved state cannot be undone back to the deleted layout.
            ted.getCommandStack().flush();
            IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(profibusConfiguration);
            // Cache entries for this project and device are invalidated again, because module
            // indexes changed after the earlier invalidation in saveProfibusConfiguration.
            SLIDToIndexCache.getInstance().invalidateCache(pasProject.getName(), deviceName, 12);
            // The operation's doExecute does nothing and returns OK; running it through the
            // operation history under the automap id is its only effect.
            PASAbstractEMFOperation notifyOp = new PASAbstractEMFOperation(ted, PROFIBUS_AUTOMAP_OPERATION_ID) {
                @Override
                protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
                    return Status.OK_STATUS;
                }
            };
            try {
                PlatformLogicPlugin.getProjectManager().getOperationHistory().execute(notifyOp, new NullProgressMonitor(), null);
            } catch (ExecutionException e) {
                ExceptionLogger.logException(e);
                throw new RuntimeException(e);
            }
            return null;
        } catch (Exception e)  {
            Activator.getDefault().notifyAutoMapFinished();
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Extract the Profibus Configuration from the ExecutionEvent. This variable
     * is User Call context depended.
     */
    private void extractProfibusConfiguration(ExecutionEvent event) {
        // The default variable comes from the evaluation context the command was invoked with, so
        // the target depends on what the user selected.
        EvaluationContext evaluationContext = (EvaluationContext) event.getApplicationContext();
        Object object = evaluationContext.getDefaultVariable();
        // For a Device, the first ProfibusConfiguration among its config container's children is
        // taken; if there is none, the field keeps whatever value it held before.
        if (object instanceof Device) {
            Device device = (Device) object;
            EList<ChildSideOfReference> list = (EList<ChildSideOfReference>) device.getDeviceConfigContainer()
                    .getChildrenLink();
            for (ChildSideOfReference childSideOfReference : list) {
                if (childSideOfReference instanceof ProfibusConfiguration) {
                    this.profibusConfiguration = (ProfibusConfiguration) childSideOfReference;
                    break;
                }
            }
        } else {
            // A directly selected configuration is used as is; any other selection, including
            // none, leaves the field null.
            if (object instanceof ProfibusConfiguration) {
                this.profibusConfiguration = (ProfibusConfiguration) object;
            } else {
                this.profibusConfiguration = null;
            }
        }
    }

    /**
     * Runs inside the transactional command from execute. Modules are processed in list order,
     * which fixes both the order of the created Profibus modules and which earlier module
     * compression may reuse.
     */
    private void mapIoToProfibus(String deviceName, boolean withStatus, boolean withCompression) {
        // Each call appends one or more Profibus modules and queues its pairs; an IO module of an
        // unhandled type adds nothing.
        for (Module ioModule : ioModulesToMap) {
            createProfibusModulesForIoModule(ioModule, withStatus, withCompression);
        }

        // update and save Changes!
        saveProfibusConfiguration(deviceName);

        // The two columns are passed side by side to apply; equal length keeps entry i of one
        // aligned with entry i of the other.
        if (ioModuleMappingSubList.size() != pbModuleMappingSubList.size()) {
            throw new RuntimeException("Lists don't match");
        }
        // Creates all queued IO_PROFIBUS mappings in one call, after every Profibus module exists
        // and its container IDs are updated.
        MappingTableUtils.apply(PlatformLogicPlugin.getProjectManager().getPasProject(profibusConfiguration).getModel(),
                CompleteMappingEditorConstants.MappingType.IO_PROFIBUS, ioModuleMappingSubList, pbModuleMappingSubList);
    }

    /**
     * Update the Container IDs of the Profibus Configuration and save it!
     */
    private void saveProfibusConfiguration(String deviceName) {
        // Container IDs are recomputed before saving, so modules added or deleted since the last
        // call get consistent IDs.
        ProfibusEditUtil.updateContainerIDs(profibusConfiguration);
        try {
            // An IOException is only logged here; callers continue as if the save succeeded.
            profibusConfiguration.eResource().save(Collections.EMPTY_MAP);
        } catch (IOException e) {
            ExceptionLogger.logException(e);
        }
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(profibusConfiguration);
        // Invalidates the project's cache for this device with the same arguments execute uses, so
        // later lookups rebuild it from the changed modules.
        SLIDToIndexCache.getInstance().invalidateCache(pasProject.getName(), deviceName, 12);
    }

    /**
     * Main Function to determine how to create Profibus Modules of a given
     * IO-Device and create them using compression or without compression.
     * 
     * @param withStatus
     *            set true if status data should be added
     * @param withCompression
     *            set false if mappings should be made without compression
     * 
     */
    private void createProfibusModulesForIoModule(Module module, boolean withStatus, boolean withCompression) {

        // The hardware device id alone selects the branch; module names are consulted only for
        // analog modules.
        int deviceId = module.getMetaData().getDeviceId();

        // Sixteen-channel modules are split into two 8-channel halves, each handled like an
        // 8-channel module. For example, IO channel 8 becomes index 0 of the second sublist and
        // pairs with the first leaf of its target module.
        if (HwconfigDeviceIDUtils.is16DIModule(deviceId)) {
            // 16 Digital inputs (2 * 8DI)
            List<IMInterface> moduleInputs = ProfibusAutomapUtils.getModuleIOs(module);
            // Splitting at 8 and 16 relies on exactly 16 IOs; Assert.isTrue throws an
            // AssertionFailedException otherwise.
            Assert.isTrue(moduleInputs.size() == 16);
            // two 8 bit blocks
            addDigitalMappings(withCompression, moduleInputs.subList(0, 8), module, "8OX");
            // With compression on, this second half may reuse the module created for the first
            // half if that module still has at least 8 unmapped leaves; otherwise a second "8OX"
            // module is added.
            addDigitalMappings(withCompression, moduleInputs.subList(8, 16), module, "8OX");

        } else if (HwconfigDeviceIDUtils.is16DOModule(deviceId)) {
            // 16 Digital outputs (2 * 8DO)
            List<IMInterface> moduleOutputs = ProfibusAutomapUtils.getModuleIOs(module);
            // Same 16-channel split as the input case, but both halves target modules named "8IX".
            Assert.isTrue(moduleOutputs.size() == 16);
            // two 8 bit blocks
            addDigitalMappings(withCompression, moduleOutputs.subList(0, 8), module, "8IX");
            addDigitalMappings(withCompression, moduleOutputs.subList(8, 16), module, "8IX");

        } else if (HwconfigDeviceIDUtils.isSTDigitalIOModule(deviceId)) {
            // 8DI, 8DO, 8DIO

            if (HwconfigDeviceIDUtils.hasInputs(deviceId) && HwconfigDeviceIDUtils.hasOutputs(deviceId)) {
                // Special case: module with inputs and outputs
                addInputOutputDigitalMappings(withCompression, module, "8OX", "8IX");

            } else {

                // Single-direction modules: both flags cannot be true here, so at most one of the
                // two calls below runs, and a module with neither flag adds nothing.
                List<IMInterface> moduleOutputs = ProfibusAutomapUtils.getModuleIOs(module);

                // Input channels map to a module named "8OX", the same name the analog status bits
                // use.
                if (HwconfigDeviceIDUtils.hasInputs(deviceId)) {
                    addDigitalMappings(withCompression, moduleOutputs, module, "8OX");
                }

                // Output channels map to a module named "8IX".
                if (HwconfigDeviceIDUtils.hasOutputs(deviceId)) {
                    addDigitalMappings(withCompression, moduleOutputs, module, "8IX");
                }
            }
        } else if (HwconfigDeviceIDUtils.isSTAnalogueIOModule(deviceId)) {
            // Analog modules are told apart by name prefix. The first matching branch wins and a
            // name matching none adds no modules.
            String name = module.getMetaData().getModuleName();

            // The two longer prefixes tested first also start with the shorter prefix of the next
            // branch, so they must stay ahead of it or their modules would get the wider status
            // layout.
            if (name.startsWith("PSSu E S 2AI RTD") || name.startsWith("PSSu E S 2AI TC")) {
                // One data module of array size 2; addDataToMappingLists pairs its leaves, in
                // order, with the IO variables whose display name equals "Data".
                addProfibusModule("OWAn", 2);
                addDataToMappingLists(module, "Data");
                // Status bits go into a separate "8OX" module. The index passed to
                // addStatusInfoToMappingLists is the leaf position in that module and must be
                // below its leaf count.
                if (withStatus) {
                    addProfibusModule("8OX", 1);
                    // Fetched once after the status module is added, so every following call
                    // addresses the same module even though later helpers are not involved.
                    List<IMAbstractVariable> pbInterfaces = getLastProfibusModuleInterfaces();
                    // Layout here is two bits per channel: channel 0 uses leaves 0 and 1, channel
                    // 1 uses leaves 2 and 3.
                    addStatusInfoToMappingLists(module, pbInterfaces, "Underrange:X:0", 0, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "Overrange:X:0", 1, IoType.INPUT);

                    addStatusInfoToMappingLists(module, pbInterfaces, "Underrange:X:1", 2, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "Overrange:X:1", 3, IoType.INPUT);
                }

            } else if (name.startsWith("PSSu E S 2AI")) {
                // Same data layout as the previous branch, but four status bits per channel fill
                // all eight leaf indexes 0 to 7 for two channels.
                addProfibusModule("OWAn", 2);
                addDataToMappingLists(module, "Data");
                if (withStatus) {
                    addProfibusModule("8OX", 1);
                    List<IMAbstractVariable> pbInterfaces = getLastProfibusModuleInterfaces();
                    addStatusInfoToMappingLists(module, pbInterfaces, "Underrange:X:0", 0, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "Overrange:X:0", 1, IoType.INPUT);
                    // Leaf index = 4 * channel + bit. For example, the second limit bit of channel
                    // 1 is 4 * 1 + 3 = 7.
                    addStatusInfoToMappingLists(module, pbInterfaces, "LimitValue1:X:0", 2, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "LimitValue2:X:0", 3, IoType.INPUT);

                    addStatusInfoToMappingLists(module, pbInterfaces, "Underrange:X:1", 4, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "Overrange:X:1", 5, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "LimitValue1:X:1", 6, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "LimitValue2:X:1", 7, IoType.INPUT);
                }
            } else if (name.startsWith("PSSu E S 4AI U")) {
                // Four channels produce four data leaves, and with status two 8-leaf status
                // modules, because four bits per channel across four channels need 16 positions.
                addProfibusModule("OWAn", 4);
                addDataToMappingLists(module, "Data");
                if (withStatus) {
                    addProfibusModule("8OX", 1);
                    List<IMAbstractVariable> pbInterfaces = getLastProfibusModuleInterfaces();                    
                    addStatusInfoToMappingLists(module, pbInterfaces, "Underrange:X:0", 0, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "Overrange:X:0", 1, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "LimitValue1:X:0", 2, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "LimitValue2:X:0", 3, IoType.INPUT);

                    addStatusInfoToMappingLists(module, pbInterfaces, "Underrange:X:1", 4, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "Overrange:X:1", 5, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "LimitValue1:X:1", 6, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "LimitValue2:X:1", 7, IoType.INPUT);

                    // The second status module restarts at leaf 0 for channels 2 and 3, so channel
                    // 2's first bit goes to index 0 of the new module, not to index 8.
                    addProfibusModule("8OX", 1);
                    pbInterfaces = getLastProfibusModuleInterfaces();
                    addStatusInfoToMappingLists(module, pbInterfaces, "Underrange:X:2", 0, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "Overrange:X:2", 1, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "LimitValue1:X:2", 2, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "LimitValue2:X:2", 3, IoType.INPUT);

                    addStatusInfoToMappingLists(module, pbInterfaces, "Underrange:X:3", 4, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "Overrange:X:3", 5, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "LimitValue1:X:3", 6, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "LimitValue2:X:3", 7, IoType.INPUT);
                }
            } else if (name.startsWith("PSSu E S 2AO")) {
                // Output-only analog modules get one data module whose size equals the channel
                // count, and no status module.
                addProfibusModule("IWAn", 2);
                addDataToMappingLists(module, "Data");
            } else if (name.startsWith("PSSu E S 4AO")) {
                addProfibusModule("IWAn", 4);
                addDataToMappingLists(module, "Data");
            } else if (name.startsWith("PSSu E S ABS SSI")) {
                // One data module of size 1 holds the "Data" value; the optional status module
                // uses only leaves 0 to 2.
                addProfibusModule("OD", 1);
                addDataToMappingLists(module, "Data");
                if (withStatus) {
                    addProfibusModule("8OX", 1);
                    List<IMAbstractVariable> pbInterfaces = getLastProfibusModuleInterfaces();
                    addStatusInfoToMappingLists(module, pbInterfaces, "InputError:X:0", 0, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "DataFrameError:X:0", 1, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "ModuleError:X:0", 2, IoType.INPUT);
                }
            } else if (name.startsWith("PSSu E S INC")) {
                // Each value gets its own data module, created just before its mapping call,
                // because addDataToMappingLists always targets the last module.
                addProfibusModule("OD", 1);
                addDataToMappingLists(module, "CurrentData");

                // A second module of the same name and size is added for the latch or period value
                // rather than sharing the first.
                addProfibusModule("OD", 1);
                addDataToMappingLists(module, "LatchOrPeriod");

                if (withStatus) {
                    addProfibusModule("8OX", 1);
                    List<IMAbstractVariable> pbInterfaces = getLastProfibusModuleInterfaces();
                    addStatusInfoToMappingLists(module, pbInterfaces, "ZeroPulse:X:0", 0, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "LatchOrMeasureDone:X:0", 1, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "SetCounterDone:X:0", 2, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "Underflow:X:0", 3, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "Overflow:X:0", 4, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "State1:X:0", 5, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "State2:X:0", 6, IoType.INPUT);
                }

                // The value written to the IO module goes to a module named "ID", after the
                // input-side status bits.
                addProfibusModule("ID", 1);
                addDataToMappingLists(module, "NewCounterValue");

                if (withStatus) {
                    // Control bits are looked up with IoType.OUTPUT and placed in an "8IX" module
                    // at leaves 0 to 2.
                    addProfibusModule("8IX", 1);
                    List<IMAbstractVariable> pbInterfaces = getLastProfibusModuleInterfaces();
                    addStatusInfoToMappingLists(module, pbInterfaces, "ZeroPulseActive:X:0", 0, IoType.OUTPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "LatchOrMeasure:X:0", 1, IoType.OUTPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "SetData:X:0", 2, IoType.OUTPUT);
                }

            } else if (name.startsWith("PSSu E S RS232") || name.startsWith("PSSu E S RS485")) {
                // Receive data is an 8-byte array: leaf i pairs with the input variable named
                // "ReceiveData:B:" plus i, so i = 3 pairs with "ReceiveData:B:3".
                addProfibusModule("OBAn", 8);
                // Only variables marked as inputs match, so a same-named output variable is never
                // picked for the receive side.
                addDataArrayToMappingLists(module, "ReceiveData:B:", IoType.INPUT, 8);
                // The received length gets its own single-element module right after the receive
                // array.
                addProfibusModule("OB", 1);
                addDataToMappingLists(module, "ReceivedLength");
                if (withStatus) {
                    addProfibusModule("8OX", 1);
                    List<IMAbstractVariable> pbInterfaces = getLastProfibusModuleInterfaces();
                    addStatusInfoToMappingLists(module, pbInterfaces, "TransmitAccepted:X:0", 0, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "ReceiveRequest:X:0", 1, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "InitAccepted:X:0", 2, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "ContinuousSendAccepted:X:0", 3, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "ReceiveBufferFull:X:0", 4, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "ParityError:X:0", 5, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "FramingError:X:0", 6, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "OverrunError:X:0", 7, IoType.INPUT);
                }

                // The send side repeats the receive pattern with output variables: an 8-byte
                // array, then a one-element length module.
                addProfibusModule("IBAn", 8);
                addDataArrayToMappingLists(module, "SendData:B:", IoType.OUTPUT, 8);
                addProfibusModule("IB", 1);
                addDataToMappingLists(module, "TransmitLength");

                if (withStatus) {
                    // Four control bits use leaves 0 to 3 of the "8IX" module; the remaining
                    // leaves are left unmapped.
                    addProfibusModule("8IX", 1);
                    List<IMAbstractVariable> pbInterfaces = getLastProfibusModuleInterfaces();
                    addStatusInfoToMappingLists(module, pbInterfaces, "TransmitRequest:X:0", 0, IoType.OUTPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "ReceiveAccepted:X:0", 1, IoType.OUTPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "InitRequest:X:0", 2, IoType.OUTPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "ContinuousSendRequest:X:0", 3, IoType.OUTPUT);
                }

            } else if (name.startsWith("PSSu K S RS232")) {
                // Creates the same module and mapping sequence as the previous serial branch for
                // this other name prefix.
                addProfibusModule("OBAn", 8);
                addDataArrayToMappingLists(module, "ReceiveData:B:", IoType.INPUT, 8);
                addProfibusModule("OB", 1);
                addDataToMappingLists(module, "ReceivedLength");
                if (withStatus) {
                    addProfibusModule("8OX", 1);
                    List<IMAbstractVariable> pbInterfaces = getLastProfibusModuleInterfaces();
                    addStatusInfoToMappingLists(module, pbInterfaces, "TransmitAccepted:X:0", 0, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "ReceiveRequest:X:0", 1, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "InitAccepted:X:0", 2, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "ContinuousSendAccepted:X:0", 3, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "ReceiveBufferFull:X:0", 4, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "ParityError:X:0", 5, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "FramingError:X:0", 6, IoType.INPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "OverrunError:X:0", 7, IoType.INPUT);
                }

                addProfibusModule("IBAn", 8);
                addDataArrayToMappingLists(module, "SendData:B:", IoType.OUTPUT, 8);
                addProfibusModule("IB", 1);
                addDataToMappingLists(module, "TransmitLength");

                if (withStatus) {
                    addProfibusModule("8IX", 1);
                    List<IMAbstractVariable> pbInterfaces = getLastProfibusModuleInterfaces();
                    addStatusInfoToMappingLists(module, pbInterfaces, "TransmitRequest:X:0", 0, IoType.OUTPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "ReceiveAccepted:X:0", 1, IoType.OUTPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "InitRequest:X:0", 2, IoType.OUTPUT);
                    addStatusInfoToMappingLists(module, pbInterfaces, "ContinuousSendRequest:X:0", 3, IoType.OUTPUT);
                }
            }
        }

    }

    /**
     * Gets a list with all available leaf-interfaces of the last module of the
     * Profibus Configuration. (Available means unmapped)
     */
    private EList<IMAbstractVariable> getLastModuleAvailableInterfaces() {

        // Result preserves the last module's leaf order, so the first free leaf comes first.
        EList<IMAbstractVariable> availableInterfaces = new BasicEList<IMAbstractVariable>();
        List<IMAbstractVariable> lastModuleInterfaces = getLastProfibusModuleInterfaces();

        // The raw-list casts only change the static element type; no elements are converted.
        for (IMInterface pbInterface : (List<IMInterface>) (List) lastModuleInterfaces) {
            // A leaf counts as taken only if an earlier addIfValid accepted it. Leaves whose pair
            // failed validation stay free for later compression.
            if (!pbModuleMappingSubList.contains(pbInterface)) {
                availableInterfaces.add((IMAbstractVariable) (Object) pbInterface);
            }
        }
        return availableInterfaces;
    }

    /**
     * Add the Input <-> Output Mappings of a digital IO module to the
     * ProfibusConfiguration. If enabled this will create compressed Profibus
     * Modules with one 8-bit group when possible and make mappings to them.
     */
    private void addInputOutputDigitalMappings(boolean withCompression, Module module, String inputModule,
            String outputModule) {

        // Stays false when compression is off or cannot apply, which selects the uncompressed path
        // below.
        boolean mappingsAdded = false;
        if (withCompression) {
            // try to add compressed mappings
            mappingsAdded = addDigitalMappingsWithCompression(module, inputModule, outputModule);
        }
        // The uncompressed path adds the input-named module first and then the output-named one;
        // the helper below relies on these two being the last modules.
        if (!mappingsAdded) {
            // If compressing mappings fails or if compression is set to false
            // simply add mappings in a non-compressed way
            addProfibusModule(inputModule, 1);
            addProfibusModule(outputModule, 1);
            addInputOutputDigitalMappingsWithoutCompression(module);
        }
    }

    /**
     * Add the Input <-> Output Mappings to Profibus Modules. If enabled this
     * will create compressed Profibus Modules with one 8-bit group when
     * possible.
     */
    private void addDigitalMappings(boolean withCompression, List<IMInterface> ioInterfaces, Module module, String inputModule) {
        // Compression is skipped when the previous IO module is analog, since analog status
        // modules also use "8OX" and could otherwise be filled with digital channels.
        boolean mappingsAdded = false;
        if (withCompression && !isPreviousModuleSTAnalog(module)) {
            // Try to add compressed mappings
            mappingsAdded = addDigitalMappingsWithCompression(ioInterfaces, inputModule);
        }
        // Reached when compression is off, blocked, or found no fitting module; a fresh module is
        // then added and its leaves are used from the first one on.
        if (!mappingsAdded) {
            // if compression fails or if compression is set to false
            // Add new Profibus Module
            addProfibusModule(inputModule, 1);
            addDigitalMappingsWithoutCompression(ioInterfaces);
        }
    }

    /**
     * Add mappings to Profibus Modules using compression. Returns true if
     * mappings where added false otherwise.
     */
    private boolean addDigitalMappingsWithCompression(List<IMInterface> ioInterfaces, String pbModuleName) {
        // Compression means reusing the last Profibus module instead of adding one. It succeeds
        // only if that module has the requested name and at least as many free leaves as there are
        // IO interfaces.
        boolean mappingsAdded = false;
        ProfibusModule pbModule = getLastProfibusModule();

        // With no modules in the configuration there is nothing to reuse, so false is returned and
        // the caller adds a module.
        if (pbModule != null) {
            String lastModuleName = pbModule.getName();
            List<IMAbstractVariable> pbInterfaces = getLastModuleAvailableInterfaces();
            // Example: 8 free leaves accept an 8-channel list, while 4 free leaves reject it, so
            // no partial packing ever happens.
            if (pbInterfaces.size() >= ioInterfaces.size()) {
                // Name equality keeps input and output channels out of each other's modules.
                if (lastModuleName.equals(pbModuleName)) {
                    mappingsAdded = true;
                    // IO interface at position i pairs with free leaf i, so channels fill the
                    // remaining leaves in order, starting after the last taken one.
                    for (IMInterface ioInterface : ioInterfaces) {
                        addIfValid((IMAbstractVariable) (Object) ioInterface,
                                pbInterfaces.get(ioInterfaces.indexOf(ioInterface)));
                    }
                }
            }
        }
        return mappingsAdded;
    }

    /**
     * Add mappings to Profibus Modules using compression. Returns true if
     * mappings where added false otherwise.
     */
    private boolean addDigitalMappingsWithCompression(Module module, String inputModule, String outputModule) {
        // Same reuse rule as the list-based overload, but the IO list is the whole module and the
        // last module must carry the input-module name; outputModule is not used in this check.
        boolean mappingsAdded = false;
        ProfibusModule pbModule = getLastProfibusModule();

        if (pbModule != null) {
            String lastModuleName = pbModule.getName();
            List<IMAbstractVariable> pbInterfaces = getLastModuleAvailableInterfaces();
            // Every IO variable of the module is taken in getModuleIOs order and mapped into the
            // free leaves of that single reused module.
            List<IMInterface> ioInterfaces = ProfibusAutomapUtils.getModuleIOs(module);

            if (pbInterfaces.size() >= ioInterfaces.size()) {
                // Reuse requires the last module to carry inputModule's name; otherwise the caller
                // falls back to adding two modules.
                if (lastModuleName.equals(inputModule)) {
                    mappingsAdded = true;

                    for (IMInterface ioInterface : ioInterfaces) {
                        addIfValid((IMAbstractVariable) (Object) ioInterface,
                                pbInterfaces.get(ioInterfaces.indexOf(ioInterface)));
                    }
                }
            }
        }
        return mappingsAdded;
    }

    /**
     * Add mappings to the last Profibus Module without compression.
     */
    private void addDigitalMappingsWithoutCompression(List<IMInterface> ioInterfaces) {

        // Always targets the module the caller has just added, starting at its first leaf;
        // previous mappings are not consulted.
        ProfibusModule profibusModule = getLastProfibusModule();
        List<IMInterface> leafInterfaces = ProfibusDomainLogic.getLeafIMInterfaces(profibusModule);

        // Pairs IO position i with leaf i; the module must have at least as many leaves as the
        // list has entries, or get throws.
        for (IMInterface ioInterface : ioInterfaces) {
            addIfValid((IMAbstractVariable) (Object) ioInterface,
                    (IMAbstractVariable) leafInterfaces.get(ioInterfaces.indexOf(ioInterface)));
        }
    }

    /**
     * Test if a previous module was an ST-Analog module to avoid compressing
     * mappings of digital modules with analog ones.
     */
    private boolean isPreviousModuleSTAnalog(Module module) {
        // The predecessor is found by position in ioModulesToMap, not by the order of Profibus
        // modules created so far.
        int moduleIndex = ioModulesToMap.indexOf(module);
        // The first module, or one not in the list (index -1), has no predecessor and never blocks
        // compression.
        if (moduleIndex > 0) {
            // index not first module
            Module prevModule = ioModulesToMap.get(moduleIndex - 1);
            int deviceId = prevModule.getMetaData().getDeviceId();
            // Only the previous module's device id matters; whatever Profibus modules it produced
            // are not inspected.
            if (HwconfigDeviceIDUtils.isSTAnalogueIOModule(deviceId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Add mappings of an Input-Output module without compression.
     */
    private void addInputOutputDigitalMappingsWithoutCompression(Module module) {

        // Called right after two modules were added. The list holds the last module first, so the
        // combined leaf list starts with the output-named module and continues with the
        // input-named one.
        List<ProfibusModule> pbModules = getLast2ProfibusModule();
        List<IMInterface> ioInterfaces = ProfibusAutomapUtils.getModuleIOs(module);
        List<IMInterface> pbInterfaces = new ArrayList<IMInterface>();
        
        // Leaves of both modules are concatenated into one sequence that the IO variables are
        // paired against by position.
        for (ProfibusModule pbModule : pbModules) {
            pbInterfaces.addAll(ProfibusDomainLogic.getLeafIMInterfaces(pbModule));
        }

        // IO position i pairs with combined leaf i, in getModuleIOs order.
        for (IMInterface ioInterface : ioInterfaces) {
            addIfValid((IMAbstractVariable) (Object) ioInterface,
                    (IMAbstractVariable) pbInterfaces.get(ioInterfaces.indexOf(ioInterface)));
        }
    }

    /**
     * Add mapping interfaces by interface name.
     */
    private void addDataToMappingLists(Module module, String name) {
        // Leaves of the module the caller has just added; data values fill them starting at index
        // 0.
        List<IMAbstractVariable> profibusInterfaces = getLastProfibusModuleInterfaces();
        // Matches are collected in getModuleIOs order, and that order decides which leaf each one
        // gets. For example, with two matches, the second one pairs with leaf 1.
        List<IMInterface> ioInterfaces = getAllImInterfacesByEnding(module, name);

        // There must be no more matches than leaves in the last module, or get throws.
        for (IMInterface ioInterface : ioInterfaces) {
            addIfValid((IMAbstractVariable) (Object) ioInterface,
                    profibusInterfaces.get(ioInterfaces.indexOf(ioInterface)));
        }
    }

    /**
     * Add a mapping for an Interface-Array.
     */
    private void addDataArrayToMappingLists(Module module, String name, IoType ioType, int size) {
        // Leaves of the array module created just before this call, paired by position with the
        // numbered IO variables.
        List<IMAbstractVariable> profibusInterfaces = getLastProfibusModuleInterfaces();
        List<IMAbstractVariable> ioInterfaces = new ArrayList<IMAbstractVariable>();

        // Element names are built as the prefix plus the index. For example, the prefix
        // "SendData:B:" with size 8 gives "SendData:B:0" to "SendData:B:7".
        for (int i = 0; i < size; i++) {
            String ending = name + i;
            IMInterface ioInterface = getFirstImInterfaceByEnding(module, ending, ioType);
            ioInterfaces.add((IMAbstractVariable) (Object) ioInterface);
        }

        // Each collected variable pairs with the leaf at its position in the list built above.
        for (IMInterface ioInterface : (List<IMInterface>) (List) ioInterfaces) {
            addIfValid((IMAbstractVariable) (Object) ioInterface,
                    profibusInterfaces.get(ioInterfaces.indexOf(ioInterface)));
        }
    }

    /**
     * Add Status Info to mapping Table
     */
    private void addStatusInfoToMappingLists(Module module, List<IMAbstractVariable> pbInterfaces, String ending,
            int index, IoType ioType) {

        // Looks up the status variable by exact name and direction; null is returned if nothing
        // matches.
        IMInterface ioInterface = getFirstImInterfaceByEnding(module, ending, ioType);
        // The caller picks the leaf index explicitly, so status bits can be placed at any position
        // in the status module.
        addIfValid((IMAbstractVariable) (Object) ioInterface, pbInterfaces.get(index));
    }

    /**
     * Returns the first IM-Interface found by a given ending.
     */
    private IMInterface getFirstImInterfaceByEnding(Module module, String ending, IoType ioType) {
        // Scans the module's IO variables in getModuleIOs order, and the first one that satisfies
        // both checks is returned.
        List<IMInterface> imInterfaces = ProfibusAutomapUtils.getModuleIOs(module);
        for (IMInterface imInterface : imInterfaces) {
            // Compares the whole defined name for equality, not just its end, so "Overrange:X:0"
            // does not match "Overrange:X:10".
            if (ending.equals(((HwconfigIMVariable) imInterface).getDefinedNameNamespace())) {
                // && binds tighter than ||, so this accepts an input variable for INPUT or an
                // output variable for OUTPUT.
                if (((HwconfigIMVariable) imInterface).isInput() && ioType == IoType.INPUT
                        || ((HwconfigIMVariable) imInterface).isOutput() && ioType == IoType.OUTPUT) {
                    return imInterface;
                }
            }
        }
        // Returned when no variable has the name with the requested direction.
        return null;
    }

    /**
     * Returns all IM-Interfaces found by a given ending.
     */
    private List<IMInterface> getAllImInterfacesByEnding(Module module, String ending) {
        // Unlike getFirstImInterfaceByEnding, this compares the display name for equality and
        // applies no direction filter.
        List<IMInterface> foundInterfaces = new ArrayList<IMInterface>();
        List<IMInterface> imInterfaces = ProfibusAutomapUtils.getModuleIOs(module);
        for (IMInterface imInterface : imInterfaces) {
            // Every match is kept, so a module with several "Data" channels yields all of them in
            // order.
            if (ending.equals(((HwconfigIMVariable) imInterface).getDisplayName())) {
                foundInterfaces.add(imInterface);
            }
        }
        return foundInterfaces;
    }

    /**
     * Gets the leaf interfaces of the last module in a Profibus
     * Configuration.
     */
    private List<IMAbstractVariable> getLastProfibusModuleInterfaces() {
        // Builds a fresh list on every call, so later changes to the configuration do not alter a
        // list a caller already holds.
        EList<IMAbstractVariable> availableInterfaces = new BasicEList<IMAbstractVariable>();
        ProfibusModule profibusModule = getLastProfibusModule();
        // Leaves are taken from the current last module, which changes each time addProfibusModule
        // runs.
        List<IMInterface> profibusInterfaces = ProfibusDomainLogic.getLeafIMInterfaces(profibusModule);
        for (IMInterface pbInterface : profibusInterfaces) {
            availableInterfaces.add((IMAbstractVariable) (Object) pbInterface);
        }
        return availableInterfaces;
    }

    /**
     * Get The last Profibus Module of a Profibus Configuration.
     */
    private ProfibusModule getLastProfibusModule() {
        // The last element of getModules() is the module most recently placed there, which the
        // helpers treat as the one they must fill.
        if (profibusConfiguration.getModules().size() > 0) {
            ProfibusModule profibusModule = profibusConfiguration.getModules()
                    .get(profibusConfiguration.getModules().size() - 1);
            return profibusModule;
        } else {
            // Only the compression methods check for this null before using the result.
            return null;
        }
    }

    /**
     * Get the last two profibus modules. Used for the special case of mapping
     * input-output modules.
     */
    private List<ProfibusModule> getLast2ProfibusModule() {
        // Index size-1 is added before size-2, so the newer module comes first in the returned
        // list.
        List<ProfibusModule> list = new ArrayList<ProfibusModule>();
        if (profibusConfiguration.getModules().size() > 0) {
            // Callers invoke this only after adding two modules, so both indexes point at modules
            // from the current step.
            list.add(profibusConfiguration.getModules().get(profibusConfiguration.getModules().size() - 1));
            list.add(profibusConfiguration.getModules().get(profibusConfiguration.getModules().size() - 2));
            return list;
        } else {
            return null;
        }
    }

    /**
     * Create a new profibus module with a given name and array size and add it
     * to the profibus Configuration.
     */
    private void addProfibusModule(String moduleName, int arraySize) {
        // Null is passed for position and the trailing argument, and an element count of 1 for
        // each call; the helpers assume the new module ends up last in getModules().
        try {
            ProfibusEditUtil.addModule(profibusConfiguration, null, moduleName, arraySize, 1, null);
        } catch (Exception e) {
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Delete all modules of the Profibus Configuration
     */
    private void deleteProfibusModules(List<ProfibusModule> modules) {
        // The delete handler reads its targets from the context's default variable, so the module
        // list is passed there exactly as a user selection would be.
        EvaluationContext context = new EvaluationContext(null, modules);
        Map<String, String> parameters = new HashMap<String, String>();
        // No command or trigger is set; only the parameter map and the application context are
        // filled.
        ExecutionEvent event = new ExecutionEvent(null, parameters, null, context);

        // The handler is created and run directly rather than through the command framework; an
        // ExecutionException is logged and wrapped so execute aborts.
        ProfibusDeleteModuleHandler profibusDeleteModuleHandler = new ProfibusDeleteModuleHandler();
        try {
            profibusDeleteModuleHandler.execute(event);
        } catch (ExecutionException e) {
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Creates a new IMVariable array based on Object array.
     */
    protected IMAbstractVariable[] convertToVarArray(Object[] variables) {
        // An empty input gives an empty array; an element that is not an IMAbstractVariable makes
        // the cast throw ClassCastException.
        IMAbstractVariable[] returnedArray = new IMAbstractVariable[variables.length];
        for (int i = 0; i < variables.length; i++) {
            returnedArray[i] = (IMAbstractVariable) variables[i];
        }
        return returnedArray;
    }

    /**
     * Adds a pair of IM-Interfaces to the existing Lists if the Pair is valid.
     */
    private void addIfValid(IMAbstractVariable ioVariable, IMAbstractVariable pbVariable) {
        // The pair is checked on its own, as single-element columns, before it joins the pending
        // lists.
        EList<IMAbstractVariable> ioModuleList = new BasicEList<IMAbstractVariable>();
        EList<IMAbstractVariable> pbModuleList = new BasicEList<IMAbstractVariable>();
        ioModuleList.add(ioVariable);
        pbModuleList.add(pbVariable);

        // Validation uses the same IO_PROFIBUS mapping type that mapIoToProfibus later applies,
        // with no model passed.
        ValidationResult result = MappingTableUtils.validate(null,
                CompleteMappingEditorConstants.MappingType.IO_PROFIBUS, ioModuleList, pbModuleList);
        // Both columns get an entry or neither does, which keeps the two lists the same length and
        // index-aligned.
        if (result.isResult()) {
            ioModuleMappingSubList.add(ioVariable);
            pbModuleMappingSubList.add(pbVariable);
        }
    }
}
