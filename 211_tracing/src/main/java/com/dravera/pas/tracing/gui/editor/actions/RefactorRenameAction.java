/*
 * Provides an action that renames one trace rule through a dialog. run calls openRenameWizard,
 * which first saves every dirty editor and stops if that fails. It then opens a rename dialog for
 * the rule given at construction, on the current display's active shell.
 */
package com.dravera.pas.tracing.gui.editor.actions;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.tracing.gui.dialogs.RenameTraceRuleDialog;
import com.dravera.pas.tracing.model.TraceRule;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;

public class RefactorRenameAction extends Action
{

	/**
	 * private members
	 */
	private TraceRule _traceRule=null;
	
	/**
	 * Created lazily by getLogger on first use, not when the class loads.
	 */
	private static Logger logger = null;

	/**
	 * Creates the action.
	 */
	public RefactorRenameAction(final TraceRule traceRule)
	{
		super(ResourceMessages.RENAME_TITLE);
		this._traceRule = traceRule;
	}

	public boolean isEnabled()
	{
		// Always reports enabled, whatever the rule or workbench state.
		return true;
	}
	 /**
     * This method returns the log4j logger
     * 
     * @return the logger
     */
    public static Logger getLogger()
    {
        if (logger == null)
        {
            logger = PlatformCorePlugin.getLogger(RefactorRenameAction.class);
        }

        return logger;
    }
	
	protected boolean openRenameWizard()
	{
		// Returns false without opening the dialog when saving does not succeed, so the rename
		// never works on unsaved editor content.
		if (!EditorLinkUtil.saveAllDirtyEditors())//First save all the dirty editors
		{
			return false;
		}
		int code = 1;

		RenameTraceRuleDialog renameDialog = new RenameTraceRuleDialog(
				Display.getCurrent().getActiveShell(), _traceRule);

		// open blocks until the dialog closes; a return code of 0 is treated as confirmation and
		// any other code as cancel.
		code = renameDialog.open();
		if (code == 0)
		{
			return true;
		}
		return false;
	}

	/**
	 * Executes the action.
	 */
	@Override
    public void run()
	{
		// The boolean result of the dialog is discarded here.
		openRenameWizard();
	}
}
