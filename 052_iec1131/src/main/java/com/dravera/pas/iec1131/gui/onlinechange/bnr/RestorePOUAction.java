/*
 * Menu action that restores the program open in the active split editor. It hands that program to
 * a RestorePOUHandler and runs the handler's operation. getProgram feeds both run and isEnabled,
 * so the enabled state and the restore always refer to the same editor content.
 */
package com.dravera.pas.iec1131.gui.onlinechange.bnr;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.gui.editor.ld.contextMenus.ILadderMenuExtension;
import com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.gui.texteditor.action.IEditorAction;

import java.util.Map;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Action that restores the program POU of the active editor from a restore point.
 */
public class RestorePOUAction extends Action implements ILadderMenuExtension, IEditorAction
{
	/**
	 * Action id set in the constructor.
	 */
	private static final String ID = "com.dravera.pas.iec1131.gui.onlinechange.bnr.command.restorepou";
	
	public RestorePOUAction()
	{
		// The label is looked up in the debug UI plug-in's bundle resources, not hard-coded.
		super(Platform.getResourceString(DebugUIPlugin.getDefault().getBundle(),"%Menu.POURestorePoints"));
		setId(ID);		
	}

	public void run()
	{		
		RestorePOUHandler handler = new RestorePOUHandler();
		// setProgram must precede runOperation because the handler works on the program set here;
		// null is passed when no program editor is active.
		handler.setProgram(getProgram());
		handler.runOperation();
	}	

	public boolean isEnabled()
	{
		BNRManager bnrManager = DebugUIPlugin.getDefault().getBNRManager();
		// The BNR manager alone decides enablement; it receives null when getProgram finds no
		// program.
		return bnrManager.isRestorePOUEnabled(getProgram());
	}

	public IAction getActionMenu()
	{
		// Returns itself, so the ladder context menu and editor contribute this same action
		// object.
		return this;
	}
	
	private Program getProgram()
	{
		Program program = null;
		
		IWorkbenchWindow activeWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		
		if(activeWindow != null)
		{
			IEditorPart editorPart = activeWindow.getActivePage().getActiveEditor();
			
			if(editorPart != null && editorPart instanceof SplitEditorMain)
			{
				SplitEditorMain sourceEditor = (SplitEditorMain) editorPart;
					
				Object pou = sourceEditor.getPOU();

				// Only ProgramImpl instances qualify; any other POU type in the split editor
				// leaves the result null.
				if (pou instanceof ProgramImpl)
				{
					program = (Program) pou;
				}
			}

		}
		
		return program;
	}

	public Map getActionAttributes()
	{
		// Nothing to do.
		return null;
	}

	public void setActionAttributes(Map actionAttributes)
	{
		// Nothing to do.	
	}

}
