package com.dravera.pas.platform.gui.internal;

import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.internal.WorkbenchMessages;
import org.eclipse.ui.internal.actions.CommandAction;

/**
 * One instance shared across windows, created for the first window asked.
 */
public class PASSaveAsAction extends CommandAction implements ActionFactory.IWorkbenchAction {

	private static PASSaveAsAction action = null;

	public static PASSaveAsAction getInstance(IWorkbenchWindow window){
		if(action == null){
			action = new PASSaveAsAction(window);
		}
		return action;
	}

	/**
	 * Creates a <code>PASSaveAsAction</code> for saving the current
	 * selected and opened model objects. 
	 * <p>
	 * The command id passed is <code>org.eclipse.ui.file.saveAs</code>. 
	 * </p>
	 * @param window the window to act on
	 */
	public PASSaveAsAction(IWorkbenchWindow window) {
		super(window, "org.eclipse.ui.file.saveAs");
		setText(WorkbenchMessages.SaveAs_text);
		setToolTipText(WorkbenchMessages.SaveAs_toolTip);
		setId("saveAs");
	}
	
	public void runWithEvent(Event event) {
		// Behaves like the plain workbench save-as command, with no validation or events.
		super.runWithEvent(event);
	}
	
	/**
	 * Left empty so the shared instance is never torn down.
	 */
	public void dispose() {
	}

}
