package com.dravera.pas.hwconfig.diagram.internal.ui.edit.menu.action;

import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.model.BaseModuleConnectorType;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.jface.action.Action;

/**
 * 
 * 
 * Menu Item-Handler that activates the PSSu module's terminal type and sets all of its
 * additional modules accordingly.
 * 
 * 
 */

public class BaseModuleConnectorTypeChangeAction
    extends Action{

    /**
     * Terminal type this menu entry selects; compared against the device's current hint in run().
     */
    private BaseModuleConnectorType _baseModuleConnectorType;
    private HardwareDevice _hardwareDevice;

    public static Logger getLogger() {

        return PlatformCorePlugin.getLogger(BaseModuleConnectorTypeChangeAction.class);
    }
    
    /**
     * Creates new Action context. This constructor sets the display string
     * depending on the terminal type. There exist different variations of PSSu modules,
     * distinguished by their terminal type.
     * 
     * @param hardwareDevice - the PSSu module
     * @param baseModuleConnectorType - the terminal type
     * 
     */
    public BaseModuleConnectorTypeChangeAction(final HardwareDevice hardwareDevice,
        final BaseModuleConnectorType baseModuleConnectorType){
        // Check-box style lets the menu mark the active terminal type; the empty label is replaced
        // below.
        super("", Action.AS_CHECK_BOX); //$NON-NLS-1$
        _baseModuleConnectorType = baseModuleConnectorType;
        _hardwareDevice = hardwareDevice;
        
        //set name/ label depending on type
        if (_baseModuleConnectorType == BaseModuleConnectorType.CAGE_CLAMP) {
            setText(PluginTexts.BaseModuleTerminalType_SUBMENU_CageClamp);
            setToolTipText(PluginTexts.BaseModuleTerminalType_SUBMENU_CageClamp);
        }
        else {
            setText(PluginTexts.BaseModuleTerminalType_SUBMENU_ScrewTerminal);
            setToolTipText(PluginTexts.BaseModuleTerminalType_SUBMENU_ScrewTerminal);
        }

    }

    /**
     * @see org.eclipse.jface.action.Action#run()
     */
    @Override
    public void run() {

        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), //$NON-NLS-1$
            "Changing PSSu system's terminal type to " + //$NON-NLS-1$
                _baseModuleConnectorType);
        // Nothing is executed when the chosen type equals the current hint, so repeated clicks add
        // no undo entries.
        if (_hardwareDevice.getConnectorTypeHint() != _baseModuleConnectorType) {
            //Create command to change all additional module's terminal type accordingly
            final CompoundCommand command =
                HwconfigModelUtils.getSetAllModulesCommand(_hardwareDevice,
                    _baseModuleConnectorType);
            //Append command to set the terminal type hint
            command.append(SetCommand.create(HwconfigWEDUtils.getInstance()
                .getTransactionalEditingDomain(_hardwareDevice), _hardwareDevice, //
                HwconfigPackage.eINSTANCE.getHardwareDevice_ConnectorTypeHint(), //
                _baseModuleConnectorType));
            //Execute command
            HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(_hardwareDevice)
                .getCommandStack().execute(command);
        }
    }
}
