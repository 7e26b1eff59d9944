/*
 * A push button for a powerflow view that opens the editor of the POU held by the powerflow
 * instance given to its constructor. The POU is read from that instance on each run, not when the
 * button is built. The button starts enabled, and disable() lets its owner grey it out.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;

public class OpenPOUButton extends Action  {
	
	private APowerflowVWInstance _pfInstance;

    private static Logger logger = null;

    public static Logger getLogger() {
        if (logger == null)
            logger = PlatformCorePlugin.getLogger(OpenPOUButton.class);

        return logger;
    }
	
	public OpenPOUButton(APowerflowVWInstance pfInstance){
		// Shown by icon and tooltip only, so the label text is empty.
		super("", AS_PUSH_BUTTON);  //$NON-NLS-1$
		_pfInstance = pfInstance;
		setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().
				getDescriptor("icon.openpou")); //$NON-NLS-1$
		setToolTipText(ResourceMessages.OpenPOUButton_OpenPOU);
		setEnabled(true);
	}
	@Override
	public void run(){
        PlatformCorePlugin.getUserActionsLogger().
                log(Level.toLevel("USER_ACTION"),"Opening the POU from the powerflow view");

		super.run();
		// The user action is logged before the editor opens; EditorHelper receives the POU as
		// currently held by the instance.
		EditorHelper.openEditor(_pfInstance.getPou());
	}
	
	/**
	 * sets the action to be disabled
	 */
	public void disable(){
		setEnabled(false);
	}
}
