package com.dravera.pas.hwconfig.diagram.internal.ui.edit.menu.action;

import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.model.BaseModuleCRailType;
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
 * Menu Item-Handler that activates a PSSu's c-rail/ no c-rail mode and sets all of its
 * additional modules accordingly.
 * 
 */

public class BaseModuleCRailTypeChangeAction
    extends Action{
    
    /**
     * Target c-rail type this menu entry selects; compared against the device's current hint in
     * run().
     */
    private BaseModuleCRailType _baseModuleCrailType;
    private HardwareDevice _hardwareDevice;
    
    
    /**
     * logger
     * 
     * @return the logger of this class
     */
    public static Logger getLogger() {

        return PlatformCorePlugin.getLogger(BaseModuleCRailTypeChangeAction.class);
    }
    
    /**
     * Creates new Action context. This constructor sets the display string
     * depending on the c-rail type.
     * 
     * @param hardwareDevice
     *        The PSSu module
     * @param baseModuleCrailType
     *        The c-rail type
     */
    public BaseModuleCRailTypeChangeAction(final HardwareDevice hardwareDevice,
        final BaseModuleCRailType baseModuleCrailType){
        // Check-box style so the entry can show which type is active; the empty label is replaced
        // below once the type is known.
        super("", Action.AS_CHECK_BOX); //$NON-NLS-1$
        _baseModuleCrailType = baseModuleCrailType;
        _hardwareDevice = hardwareDevice;
        //set name/ label depending on type
        if (_baseModuleCrailType == BaseModuleCRailType.WITH_CRAIL) {
            setText(PluginTexts.ChangeCRail_SUBMENU_WithCRail);
            setToolTipText(PluginTexts.ChangeCRail_SUBMENU_WithCRail);
        }
        else {
            setText(PluginTexts.ChangeCRail_SUBMENU_WithoutCRail);
            setToolTipText(PluginTexts.ChangeCRail_SUBMENU_WithoutCRail);
        }
    }

    /**
     * @see org.eclipse.jface.action.Action#run()
     */
    @Override
    public void run() {

        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), //$NON-NLS-1$
            "Changing PSSu system's C-rail to " + _baseModuleCrailType); //$NON-NLS-1$
        // Choosing the already active type does nothing, so no empty or redundant command lands on
        // the undo stack.
        if (_hardwareDevice.getCrailTypeHint() != _baseModuleCrailType) {
            //Create command to change all additional module's c-rail types accordingly
            final CompoundCommand command =
                HwconfigModelUtils.getSetAllModulesCommand(_hardwareDevice,
                    _baseModuleCrailType);
            //Append command to set the crail type hint
            command.append(SetCommand.create(HwconfigWEDUtils.getInstance()
                .getTransactionalEditingDomain(_hardwareDevice), _hardwareDevice, //
                HwconfigPackage.eINSTANCE.getHardwareDevice_CrailTypeHint(), //
                _baseModuleCrailType));
            //Execute command
            HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(_hardwareDevice)
                .getCommandStack().execute(command);
        }

    }
}
