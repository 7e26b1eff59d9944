package com.dravera.pas.hwconfig.diagram.internal.ui.edit.menu.action;

import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.model.BaseModuleExtendedType;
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
 * Menu Item-Handler that activates the PSSu's module's number of connections and
 * sets all of its additional modules accordingly.
 * 
 * 
 */

public class BaseModuleExtendedTypeChangeAction
    extends Action{

    /**
     * Connection variant this menu entry selects; compared against the device's current hint in
     * run().
     */
    private BaseModuleExtendedType _baseModuleExtendedType;
    private HardwareDevice _hardwareDevice;

    public static Logger getLogger() {

        return PlatformCorePlugin.getLogger(BaseModuleExtendedTypeChangeAction.class);
    }
    
    
    
    /**
     * Creates new Action context. This constructor sets the display string
     * depending on the extended type. There exist different variations of PSSu modules,
     * distinguished by their number of connections.
     * 
     * @param hardwareDevice - the PSSu module
     * @param baseModuleExtendedType - the extended type(number of connections)
     * 
     */
    public BaseModuleExtendedTypeChangeAction(final HardwareDevice hardwareDevice,
        final BaseModuleExtendedType baseModuleExtendedType){
        // Check-box style lets the menu mark the active variant; the empty label is replaced
        // below.
        super("", Action.AS_CHECK_BOX); //$NON-NLS-1$
        _baseModuleExtendedType = baseModuleExtendedType;
        _hardwareDevice = hardwareDevice;
        
        //set name/ label depending on type
        if (_baseModuleExtendedType == BaseModuleExtendedType.EXTENDED) {
            setText(PluginTexts.BaseModules6Connections_SUBMENU_Extended);
            setToolTipText(PluginTexts.BaseModules6Connections_SUBMENU_Extended);
        }
        else {
            setText(PluginTexts.BaseModules6Connections_SUBMENU_NotExtended);
            setToolTipText(PluginTexts.BaseModules6Connections_SUBMENU_NotExtended);
        }

    }




    /**
     * @see org.eclipse.jface.action.Action#run()
     */
    @Override
    public void run() {

        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), //$NON-NLS-1$
            "Changing PSSu system's connection level to " + //$NON-NLS-1$
                _baseModuleExtendedType);
        // Skipped when the variant is already active, which avoids a redundant undoable command.
        if (_hardwareDevice.getExtendedTypeHint() != _baseModuleExtendedType) {
            //Create command to change all additional module's extended type accordingly
            final CompoundCommand command =
                HwconfigModelUtils.getSetAllModulesCommand(_hardwareDevice,
                    _baseModuleExtendedType);
            //Append command to set the extended type hint
            command.append(SetCommand.create(HwconfigWEDUtils.getInstance()
                .getTransactionalEditingDomain(_hardwareDevice), _hardwareDevice, //
                HwconfigPackage.eINSTANCE.getHardwareDevice_ExtendedTypeHint(), //
                _baseModuleExtendedType));
            //Execute command
            HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(_hardwareDevice)
                .getCommandStack().execute(command);
        }

    }
}
