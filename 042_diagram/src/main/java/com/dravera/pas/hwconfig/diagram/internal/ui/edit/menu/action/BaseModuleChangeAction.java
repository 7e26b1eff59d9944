/*
 * Builds a check-box menu entry for one candidate base module of a module, and applies that choice
 * when the entry is run. The constructor derives the label once by searching the base module's
 * name for known substrings and reading its c-rail type and recommendation status. run() logs the
 * label, then replaces the module's base module through an EMF SetCommand on the module's
 * transactional editing domain. It saves the semantic resource only when the base module name
 * actually changes.
 */
package com.dravera.pas.hwconfig.diagram.internal.ui.edit.menu.action;

import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;
import com.dravera.pas.hwconfig.model.BaseModule;
import com.dravera.pas.hwconfig.model.BaseModuleCRailType;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.jface.action.Action;
import org.eclipse.osgi.util.NLS;

/**
 * 
 * Models the 'Set Base Module' content menu entry.
 * 
 *
 */

public class BaseModuleChangeAction
    extends Action{

    private Module _module;

    private BaseModule _baseModule;

    /**
     * Substrings searched for in the base module name; a match formats the label text with the
     * matched entry itself.
     */
    String[] baseTypes = { "1/8", "2/8", "1/12", "2/16" };

    /**
     * Checked after baseTypes, so a match here replaces any label produced by the first loop.
     */
    String[] compactConnectorTypes = { "1/10", "3/30" };
    
    /**
     * Kept as a field because run() logs the final label text.
     */
    private StringBuffer _displayText;

    /**
     * logger
     * 
     * @return the logger of this class
     */
    public static Logger getLogger() {

        return PlatformCorePlugin.getLogger(BaseModuleChangeAction.class);
    }

    /**
     * Creates the action and builds its label from the base module's name.
     * 
     */
    public BaseModuleChangeAction(final Module module, final BaseModule baseModule){
        super("", Action.AS_CHECK_BOX); //$NON-NLS-1$
        _baseModule = baseModule;
        _module = module;
        
        _displayText = new StringBuffer(""); //$NON-NLS-1$
        
        // Each match clears the buffer before appending, so if several entries match, the last one
        // in array order wins. With no match the label stays empty. Example: a name containing
        // "2/16" with WITH_CRAIL and no "C1" gives BaseModule_SUBMENU_WithCrail bound with "2/16".
        for (int i = 0; i < baseTypes.length; i++) {
            if (_baseModule.getBaseModuleName().indexOf(baseTypes[i]) > -1) {
                _displayText.delete(0, _displayText.length());
                
                //create submenu labels to show c rail / no c rail options seperately
                if (_baseModule.getCrail() == BaseModuleCRailType.WITH_CRAIL) {
                    if(_baseModule.getBaseModuleName().contains("C1")){
                        _displayText.append(NLS.bind(PluginTexts.BaseModule_SUBMENU_C1WithCrail,baseTypes[i]));
                    }else{
                        _displayText.append(NLS.bind(PluginTexts.BaseModule_SUBMENU_WithCrail,baseTypes[i]));    
                    }
                }
                else {
                    _displayText.append(NLS.bind(PluginTexts.BaseModule_SUBMENU_WithoutCrail,baseTypes[i]));
                }
             }
        }
        for (int i = 0; i < compactConnectorTypes.length; i++) {
            if (_baseModule.getBaseModuleName().indexOf(compactConnectorTypes[i]) > -1) {
                // Tests the whole base module name for "30", not only the matched entry.
                if(_baseModule.getBaseModuleName().contains("30")){
                    _displayText.delete(0, _displayText.length());
                    _displayText.append(PluginTexts.CompactModuleConnector_Wide);
                } else {
                    _displayText.delete(0, _displayText.length());
                    _displayText.append(PluginTexts.CompactModuleConnector_Narrow);
                }
             }
        }
        
        // The suffix is added after both loops with a leading space, even when no pattern matched
        // and the label is empty.
        if(!_module.isRecommended(baseModule)){
            _displayText.append(" " + PluginTexts.BaseModule_SUBMENULABEL_NotRecommended);
        }
         
        setText(_displayText.toString());
        setToolTipText(_displayText.toString());
    }

    /**
     * @see org.eclipse.jface.action.Action#run()
     */
    @Override
    public void run() {

        // Logged before the change check, so choosing the current base module is still logged.
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), //$NON-NLS-1$
            "Changing base module type to " + _displayText); //$NON-NLS-1$

        // Only set this property if the new base module is different from the current one
        if (_module != null && _module.getBaseModule() != null //
            && !(_module.getBaseModule().getBaseModuleName().equalsIgnoreCase(_baseModule
                .getBaseModuleName()))) {

            
            // The single set command is wrapped in a compound command and runs as one entry on the
            // domain's command stack.
            final CompoundCommand compoundCmd = new CompoundCommand(""); //$NON-NLS-1$

                Command cmd =
                    SetCommand.create(HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(_module),
                        _module, HwconfigPackage.eINSTANCE.getModule_BaseModule(), _baseModule);

                compoundCmd.append(cmd);
                
            // The change is applied only through this command stack; the save below runs after it.
            HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(_module).getCommandStack()
                .execute(compoundCmd);

            //save system if the target resource is a new resource and still in memory.
            HwconfigGMFEditorUtils.saveSemanticResourceIfNeccessary(_module, true);
        }

    }

}
