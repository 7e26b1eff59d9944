/*
 * Applies user edits to a PROFINET configuration model through the command stack of the object's
 * EMF transactional editing domain, so each change runs inside a write transaction and, except for
 * the IM rename, can be undone. Each public edit builds a readable label from the target and its
 * arguments, writes it to the user-action log when the workbench is running, then wraps the change
 * in a recording, remove, move, set or compound command whose label, and mostly its affected
 * objects, are overridden. The two private helpers supply the editing domain and the log call.
 */
package com.dravera.pas.profinet.edit.util;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.profinet.custom.model.util.ProfinetModelUtils;
import com.dravera.pas.profinet.model.model.IProfinetModule;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticElement;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticEnum;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;
import com.dravera.pas.profinet.model.model.ProfinetPackage;
import com.dravera.pas.profinet.model.useage.util.ProfinetEditLogicUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Level;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.MoveCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.ui.PlatformUI;

/**
 * Holds only static edit helpers; the private constructor keeps it from being instantiated.
 */
public class ProfinetEditUtil {

    private ProfinetEditUtil() {

    }

    /**
     * Adds a profinet Module
     * @param profinetConfig
     * @param moduleType
     * @param multiple
     */
    public static void addModule(final ProfinetConfiguration profinetConfig, final String moduleType, final int multiple) {
        // The owning device is looked up here only so its name can appear in the label.
        Device d = ProfinetModelUtils.getDevice(profinetConfig);
        final String userActionLabel = String.format("Adding Module '%s' x '%s' to the profinet configuration of Device '%s'.", moduleType, multiple,
                d.getName());

        // The label is logged only when the workbench UI is running; without it the edit still
        // executes, just unlogged.
        if (PlatformUI.isWorkbenchRunning()) {
            logAsUserAction(userActionLabel);
        }
        // Resolved from the object's resource set, so the configuration must already belong to a
        // transactional editing domain.
        TransactionalEditingDomain ted = getTransactionalEditingDomain(profinetConfig);
        // A RecordingCommand records every model change made in doExecute inside a write
        // transaction, which lets the stack undo the creation by reverting that recording.
        RecordingCommand command = new RecordingCommand(ted) {
            @Override
            protected void doExecute() {
                ProfinetEditLogicUtil.createAndAddProfinetModule(profinetConfig, moduleType, multiple);
            }

            @Override
            public String getLabel() {
                return userActionLabel;
            }

            @Override
            public Collection<?> getAffectedObjects() {
                // These objects are reported to listeners as affected after execute or undo.
                return Arrays.asList(new ProfinetConfiguration[] { profinetConfig });
            }

        };
        ted.getCommandStack().execute(command);
    }

    /**
     * Deletes the given modules.
     * @param profinetConfig
     * @param modules
     */
    public static void deleteModule(final ProfinetConfiguration profinetConfig, final List<IProfinetModule> modules) {

        Device d = ProfinetModelUtils.getDevice(profinetConfig);
        final String userActionLabel = String.format("Deleting '%s' virtual modules of the profinet configuration on Device '%s'.", modules.size(),
                d.getName());
        if (PlatformUI.isWorkbenchRunning()) {
            logAsUserAction(userActionLabel);
        }

        TransactionalEditingDomain ted = getTransactionalEditingDomain(profinetConfig);

        // Removes all given modules from the configuration's modules list as a single step; undo
        // puts them back.
        RemoveCommand command = new RemoveCommand(ted, profinetConfig, ProfinetPackage.eINSTANCE.getProfinetConfiguration_Modules(), modules) {
            @Override
            public String doGetLabel() {
                return userActionLabel;
            }

            @Override
            public Collection<?> doGetAffectedObjects() {
                // The removed modules themselves are reported as affected.
                return modules;
            }

        };
        ted.getCommandStack().execute(command);

    }

    /**
     * Moves the given modules to the new index of the profinet configuration
     * @param profinetConfig
     * @param newIndex
     * @param modulesToMove
     */
    public static void moveModules(final ProfinetConfiguration profinetConfig, final int newIndex, final ArrayList<IProfinetModule> modulesToMove) {

        Device d = ProfinetModelUtils.getDevice(profinetConfig);

        // Builds a label fragment such as "ModA;ModB;" with a trailing semicolon after each name.
        StringBuilder listOfModules = new StringBuilder();
        for (IProfinetModule module : modulesToMove) {
            listOfModules.append(module.getModuleName()).append(";");
        }

        final String userActionLabel = String.format("Moving virtual module(s) ('%s') to position '%s' of the profinet configuration on Device '%s'.",
                listOfModules.toString(), newIndex, d.getName());
        if (PlatformUI.isWorkbenchRunning()) {
            logAsUserAction(userActionLabel);
        }

        TransactionalEditingDomain ted = getTransactionalEditingDomain(profinetConfig);
        
        // Groups the per-module moves so the user sees one labelled action and undoes all moves
        // together.
        CompoundCommand moveAllModulesCommand = new CompoundCommand() {
            @Override
            public String getLabel() {
                return userActionLabel;
            }

            @Override
            public Collection<?> getAffectedObjects() {
                return modulesToMove;
            }
        };

        // Each move targets the same index in turn, so the final order depends on selection order:
        // moving [C, D] to 0 in [A, B, C, D] gives [C, A, B, D] then [D, C, A, B].
        for (IProfinetModule moduleToBeMoved : modulesToMove) {

            MoveCommand command = new MoveCommand(ted, profinetConfig, ProfinetPackage.eINSTANCE.getProfinetConfiguration_Modules(), moduleToBeMoved,
                    newIndex);

            moveAllModulesCommand.append(command);
        }
        
        ted.getCommandStack().execute(moveAllModulesCommand);

    }

    /**
     * Set the Cycle time for the profinetConfig
     * @param profinetConfig
     * @param cycleTime
     */
    public static void setCycleTime(final ProfinetConfiguration profinetConfig, String cycleTime) {


        Device d = ProfinetModelUtils.getDevice(profinetConfig);
        final String userActionLabel = String.format("Setting Profinet Cycle time of configuration on Device '%s' to '%s'.", d.getName(), cycleTime);
        if (PlatformUI.isWorkbenchRunning()) {
            logAsUserAction(userActionLabel);
        }
        // Matching ignores case, so "auto" or "AUTO" is stored as "Auto"; any other value passes
        // through unchanged.
        if(cycleTime.equalsIgnoreCase("Auto")){
        	cycleTime = "Auto";
        }
        // A separate final copy is needed because cycleTime is reassigned above and the anonymous
        // class can only capture an effectively final variable.
        final String cycleTimeFinal = cycleTime;
        TransactionalEditingDomain ted = getTransactionalEditingDomain(profinetConfig);
        Command command = new SetCommand(ted, profinetConfig, ProfinetPackage.eINSTANCE.getProfinetConfiguration_Cycletime(), cycleTime) {
            @Override
            public String doGetLabel() {
                return userActionLabel;
            }

            @Override
            public Collection<?> doGetAffectedObjects() {
                // The affected object reported is the new value string, not the configuration.
                return Arrays.asList(new String[] { cycleTimeFinal });
            }

        };
        ted.getCommandStack().execute(command);

    }

    /**
     * Set whether the Cycle time of the profinetConfig is calculated automatically
     * @param profinetConfig
     * @param isAutoCalculated
     */
    public static void setIsCycleTimeAutoCalculated(final ProfinetConfiguration profinetConfig, final boolean isAutoCalculated) {

        Device d = ProfinetModelUtils.getDevice(profinetConfig);
        final String userActionLabel = String.format("Setting Profinet's automatic calculation of Cycle time on Device '%s' to '%s'.", d.getName(),
                isAutoCalculated);
        if (PlatformUI.isWorkbenchRunning()) {
            logAsUserAction(userActionLabel);
        }

        TransactionalEditingDomain ted = getTransactionalEditingDomain(profinetConfig);
        // The boolean is autoboxed to a Boolean as the new attribute value.
        Command command = new SetCommand(ted, profinetConfig, ProfinetPackage.eINSTANCE.getProfinetConfiguration_CycleTimeAutoCalculated(), isAutoCalculated) {
            @Override
            public String doGetLabel() {
                return userActionLabel;
            }

            @Override
            public Collection<?> doGetAffectedObjects() {
                return Arrays.asList(new Boolean[] { isAutoCalculated });
            }

        };
        ted.getCommandStack().execute(command);

    }

    /**
     * Change the enable attribute of a diagnostic element
     * @param profinetConfig
     * @param key
     * @param value
     */
    public static void setProfinetDiagnostic(final ProfinetConfiguration profinetConfig, String key, final Boolean value) {

        // Unlike the other edits, no device is looked up, so this label has no device name.
        final String userActionLabel = String.format("Setting diagnostic '%s' of profinet configuration to '%s'.", key, value);
        if (PlatformUI.isWorkbenchRunning()) {
            logAsUserAction(userActionLabel);
        }

        TransactionalEditingDomain ted = getTransactionalEditingDomain(profinetConfig);

        // The diagnostic is found by position: the enum value for the key is used as the list
        // index, so the list order must line up with the enum values.
        final ProfinetDiagnosticElement element = (ProfinetDiagnosticElement) profinetConfig.getDiagnosticGroup().getProfinetDiagnostics()
                .get(ProfinetDiagnosticEnum.get(key).getValue());

        Command command = new SetCommand(ted, element, ProfinetPackage.eINSTANCE.getProfinetDiagnosticElement_Enabled(), value) {
            @Override
            public String doGetLabel() {
                return userActionLabel;
            }

            @Override
            public Collection<?> doGetAffectedObjects() {
                return Arrays.asList(new ProfinetDiagnosticElement[] { element });
            }

        };
        ted.getCommandStack().execute(command);
    }

    /**
     * set comment of a module
     * @param profinetModuleCCA
     * @param comment
     */
    public static void setComment(final ProfinetModuleCCA profinetModuleCCA, final String comment) {
        final String userActionLabel = String.format("Setting the comment of '%s' on a module called - '%s'.", comment, profinetModuleCCA.getModuleName());
        if (PlatformUI.isWorkbenchRunning()) {
            logAsUserAction(userActionLabel);
        }
        TransactionalEditingDomain ted = getTransactionalEditingDomain(profinetModuleCCA);
        // No affected objects are overridden here, so SetCommand's default applies.
        Command command = new SetCommand(ted, profinetModuleCCA, ProfinetPackage.eINSTANCE.getProfinetModuleCCA_Comment(), comment) {
            @Override
            public String doGetLabel() {
                return userActionLabel;
            }
        };
        ted.getCommandStack().execute(command);

    }

    /**
     * Set a IM names onto the profinet configuration all across as one command
     * @param profinetConfig
     * @param workToDo
     */
    public static void setIMNamesAccross(ProfinetConfiguration profinetConfig, final Map<IMInterface, String> workToDo) {
        TransactionalEditingDomain ted = getTransactionalEditingDomain(profinetConfig);
        // All renames are recorded in one command so they run in a single write transaction.
        RecordingCommand command = new RecordingCommand(ted) {
            // Both canUndo and canRedo return false, so this rename is never offered for undo or
            // redo on the stack.
            @Override
            public boolean canUndo() {
                return false;
            }

            @Override
            public boolean canRedo() {
                return false;
            }

            @Override
            protected void doExecute() {

                // Display name and interface name both get the same value; entries are
                // independent, so map iteration order does not matter.
                for (Map.Entry<IMInterface, String> entry : workToDo.entrySet()) {
                    IMInterface imInterface = entry.getKey();
                    imInterface.setDisplayName(entry.getValue());
                    imInterface.setInterfaceName(entry.getValue());
                }

            }
        };
        ted.getCommandStack().execute(command);
    }

    /**
     * @param e
     * @return transactional editing domain
     */
    private static TransactionalEditingDomain getTransactionalEditingDomain(EObject e) {
        // Returns the transactional domain managing the object's resource set; every public edit
        // executes its command on this domain's stack.
        return TransactionUtil.getEditingDomain(e);
    }

    /**
     * log user action
     * @param action
     */
    private static void logAsUserAction(String action) {
        // Writes the label to the platform's user-action logger under the level resolved from the
        // name "USER_ACTION".
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), action);
    }
}
