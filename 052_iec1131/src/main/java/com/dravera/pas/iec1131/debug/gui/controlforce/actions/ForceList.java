/*
 * Action that shows which variables are currently being forced. run logs the user action, gets the
 * items from ForceControlUtils, and then either tells the user that nothing is forced or opens a
 * ForceListDialog with the items. The logger is created on the first getLogger call.
 */
package com.dravera.pas.iec1131.debug.gui.controlforce.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.controlforce.ForceControlUtils;
import com.dravera.pas.iec1131.debug.gui.controlforce.ForceListItem;
import com.dravera.pas.iec1131.debug.gui.controlforce.dialogs.ForceListDialog;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.OnlineAction;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class ForceList extends OnlineAction {
	/**
	 * The OK label is read once, when the class is initialized, and is reused for every message
	 * dialog.
	 */
	private static String OK_Button = ResourceMessages.COMMON_MESSAGE_BUTTON_OK;
	
	//Logger
    private static Logger logger = null;

    public static Logger getLogger()
    {
        // The logger is created on the first call and the same instance is returned after that.
        if (logger == null)
        {
            logger = PlatformCorePlugin.getLogger(ForceList.class);
        }
        return logger;
    }

    public ForceList()
	{
		super(com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages.ForceList_LABEL
				+ com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages.DOTs_LABEL);
		setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.forcelist"));
		setToolTipText(com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages.ForceList_TOOLTIP);
		setEnabled(true);
	}
	
	public void run() {
		
		String msgUA = "Showing list of forced variables";
		// USER_ACTION is a custom level name. log4j's Level.toLevel falls back to DEBUG when it
		// does not know the name.
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),msgUA);
		
		super.run();
		List<ForceListItem> forceItems = ForceControlUtils.getForceItems();
		
		// When the list is empty the user sees a message and the method returns without building
		// the dialog.
		if (forceItems.isEmpty())
		{
			//Show dialog that no items are being forced
			GUIUtilities.showMessageDialog(PlatformUI.getWorkbench().
					getActiveWorkbenchWindow().getShell(),
					com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages.
					MSG_NothingBeingForced,
					2,
					new String[] {OK_Button});
			return;
		}
		
		//Display list in a dialog
		ForceListDialog dialog = new ForceListDialog(
				Display.getCurrent().getActiveShell(), forceItems);
		// The dialog gets the same list that was checked above, so it always has at least one
		// item.
		dialog.open();
	}
}
