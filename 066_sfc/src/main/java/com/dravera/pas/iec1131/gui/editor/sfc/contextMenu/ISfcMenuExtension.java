/*
 * Declares a contract for supplying one menu action, with an ID constant for locating
 * contributions.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.contextMenu;

import org.eclipse.jface.action.IAction;

public interface ISfcMenuExtension {

    public static final String SFC_MENU_EXT_ID = "com.dravera.pas.iec1131.gui.editor.sfc.SfcMenuExtension";
    
    public IAction getActionMenu();
}
