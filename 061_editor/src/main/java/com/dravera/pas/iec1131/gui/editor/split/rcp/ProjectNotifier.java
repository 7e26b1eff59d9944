/*
 * Reacts to project creation and activation by refreshing every editor open in the active
 * workbench page, updating both title icons and syntax fancification. A new project passes true as
 * the title-icon flag and an activated project passes false. The work is queued on the SWT display
 * thread with asyncExec, so it runs later, on the UI thread, against whichever editors are open at
 * that time. Events are ignored while the workbench is not running.
 */
package com.dravera.pas.iec1131.gui.editor.split.rcp;

import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.gui.editor.MarkVariableOccurrences;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.sfc.SFCEditor;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.internal.CompareEditor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ProjectNotifier implements IPasEventListener
{

	/**
	 * Updates title icons and fancification of the open editors when a project
	 * is created or activated.
	 */
	@Override
	public void handleEvent(IPasEvent event)
	{
		if(PlatformUI.isWorkbenchRunning())
		{
			String eventType = event.getType();
			switch (eventType)
			{
			case "com.dravera.pas.platform.logic.project.new":
				updateEditors(true, event.getProject());
				break;
			case "com.dravera.pas.platform.logic.project.activate":
				updateEditors(false, event.getProject());
				break;
				
			}
			
		}
	}

	/**
	 * asyncExec returns immediately; the runnable reads the open editors only when it runs on the
	 * UI thread.
	 */
	private void updateEditors(boolean newProjectCreated, IPasProject pasProject)
	{
		Runnable editorUpdater;
		editorUpdater = () -> {
			IEditorReference editorReferences[] = getOpenEditors();
			if(editorReferences != null && editorReferences.length > 0)
			{
				for(IEditorReference editorReference : editorReferences)
				{
					// Unrestored editors give null here; both helpers then skip them, because
					// instanceof is false for null.
					IEditorPart editor = editorReference.getEditor(false);
					updateTitleIcon(editor, newProjectCreated);
					updateFancification(editor, pasProject);
				}
			}
		};
		Display.getDefault().asyncExec(editorUpdater);
	}

	/**
	 * Returns null when there is no workbench, active window or active page, and the caller checks
	 * for that.
	 */
	private IEditorReference[] getOpenEditors()
	{
		IWorkbench workbench = PlatformUI.getWorkbench();
		IEditorReference editorRefs[] = null; 
		if(workbench != null)
		{
			IWorkbenchWindow activeWorkbenchWindow = workbench.getActiveWorkbenchWindow();
			if(activeWorkbenchWindow != null)
			{
				IWorkbenchPage activePage = activeWorkbenchWindow.getActivePage();
				if(activePage != null)
				{
					editorRefs = activePage.getEditorReferences();
				}
			}
		}
		return editorRefs;
	}

	/**
	 * For a split editor, it looks up the project owning the editor's POU and passes that
	 * project's active state, the creation flag and the top editor's input to setTitleIcon. For a
	 * compare editor, it calls setFocus2 on its CompareEditorInput.
	 */
	private void updateTitleIcon(IEditorPart editor, boolean newProjectCreate)   
	{
		if(editor instanceof SplitEditorMain)
		{
			SplitEditorMain splitEditor = (SplitEditorMain) editor;
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(splitEditor.getPOU());
			boolean isActiveProject = pasProject.isActive();
			IEditorInput topPouEditorInput = ((IEditorPart)splitEditor.getTopEditor()).getEditorInput();
			splitEditor.setTitleIcon(topPouEditorInput, newProjectCreate, isActiveProject);
		}
		else if(editor instanceof CompareEditor)
		{
			CompareEditor ed = (CompareEditor) editor;
			CompareEditorInput input = (CompareEditorInput) ed.getEditorInput();
			input.setFocus2();
		}
	}

	/**
	 * Recurses into the top and bottom parts of a split editor. Text editors also refresh their
	 * variable-occurrence marks, while ladder and SFC editors only refresh fancification; other
	 * editor types are untouched.
	 */
	private void updateFancification(IEditorPart editor, IPasProject pasProject)
	{
		if(editor instanceof SplitEditorMain)
		{
			SplitEditorMain splitEditor = (SplitEditorMain) editor;
			updateFancification((IEditorPart)splitEditor.getTopEditor(), pasProject);
			updateFancification((IEditorPart)splitEditor.getBottomEditor(), pasProject);
		}
		else if(editor instanceof A1131TextEditor)
		{
			A1131TextEditor a1131TextEditor = (A1131TextEditor) editor;
			if(pasProject != null)
			{
				// The reset comes before the refresh calls below, so they run after the editor is
				// configured for the given project; a null project leaves the configuration as it
				// is.
				a1131TextEditor.resetConfiguration(pasProject);
			}
			a1131TextEditor.updateFancification();
			MarkVariableOccurrences.updateOccurrences(a1131TextEditor);
		}
		else if(editor instanceof LadderEditor)
		{
			((LadderEditor)editor).updateFancification();
		}
		else if(editor instanceof SFCEditor)
		{
			((SFCEditor)editor).updateFancification();
		}
	}


}
