package com.dravera.pas.iec1131.gui.editor.ld.contextMenus;

import org.eclipse.jface.action.IAction;

/**
 * Extension for creating a menue in the ladder diagram context menu
 */
public interface ILadderMenuExtension {

    /**
     * extension point for the ladder menu.
     */
    String LADDER_MENU_EXT_ID = "com.dravera.pas.iec1131.gui.editor.ld.LadderMenuExtension";

    /**
     * Returns the Menue for this extension point
     * 
     * @return the Menue
     */
    IAction getActionMenu();

}
