/*
 * Context-menu action, also offered to the ladder editor menu, that lets the user add the links of
 * a right-clicked variable or operand to a tracing rule. isEnabled inspects the active workbench
 * part, finds the project and the links for the selection, and stores both in fields. run then
 * opens AddVariableToTraceRuleDialog with them, so it depends on isEnabled having been called just
 * before it.
 */
package com.dravera.pas.tracing.gui.editor.actions;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.gui.editor.global.rcp.GlobalVarEditor;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.contextMenus.ILadderMenuExtension;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderNodeSelectionInfo;
import com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.action.AEditorAction;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.tracing.gui.Messages;
import com.dravera.pas.tracing.gui.dialogs.AddVariableToTraceRuleDialog;
import com.dravera.pas.tracing.gui.ui.handlers.TracingRuleInstanceTreeVariableFinder;

import java.util.List;
import java.util.Map;

import org.eclipse.jface.action.IAction;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/**
 Context menu action for GlobalVarEditor and Split Editor.
 It opens a dialog to add the links of the selected variable/operand to a tracing rule.
 */

public class AddVariableToTracingRuleAction extends AEditorAction implements ILadderMenuExtension{

	/**
	 * Filled by isEnabled and consumed by run; null means there is nothing to add.
	 */
	private List<Link> _currentLinks = null;
	private IPasProject _project;

	public AddVariableToTracingRuleAction() {
		super(Messages.TRAddVariableToTraceRule);
		setId(getClass().getName());
	}

	@Override
	public void run() {

		// Both fields must have been set by a preceding isEnabled call; otherwise the action does
		// nothing.
		if( (_currentLinks != null ) && (_project != null) ){

			AddVariableToTraceRuleDialog dialog = new AddVariableToTraceRuleDialog(Display.getCurrent().getActiveShell(), _project, _currentLinks);
			dialog.open();
			//once the dialog is added/cancelled, need to reset this to null
			_currentLinks = null;
		}
	}

	@Override
	/**
	 * The context menu is enabled if links were found for the right clicked
	 * variable/operand.
	 */
	public boolean isEnabled() {

		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		IWorkbenchPart activePart = page.getActivePart();
		List<Link> links = null;

		// The global variable editor path also needs the part to be an ASourceEditor. It uses the
		// text node stored under "NODE" in the editor's action attributes to find the project.
		if (activePart instanceof GlobalVarEditor) {

			if (activePart instanceof ASourceEditor) {
				Map<String, Object> actionAttributes = null;
				actionAttributes = ((ASourceEditor) activePart).getActionAttributes();
				if ((actionAttributes.get("NODE") instanceof TextNode)) { //$NON-NLS-1$
					TextNode nodeOfInterest = (TextNode) actionAttributes.get("NODE"); //$NON-NLS-1$

					_project = (IPasProject) Utilities.getIPasProjectForTextNode(nodeOfInterest).get();
					if(_project!=null) {
						TracingRuleInstanceTreeVariableFinder linkGetter = new TracingRuleInstanceTreeVariableFinder(_project);					
						// The link lookup uses this action's own action attributes, not the
						// editor's.
						links = linkGetter.getLinks(getActionAttributes());
					}
				}
			}

		} else {
			// Every other active part is handled as a split editor, and its POU gives the project.
			SplitEditorMain sourceEditor = (SplitEditorMain) activePart;
			_project = PlatformLogicPlugin.getProjectManager().getPasProject(sourceEditor.getPOU());
			TracingRuleInstanceTreeVariableFinder linkGetter = new TracingRuleInstanceTreeVariableFinder(_project);
			// The ladder path runs only when the bottom editor is a LadderEditor and this action
			// has no action attributes. The selected ladder node and its name then drive the
			// lookup, and with no selection the links stay null.
			if ((sourceEditor.getBottomEditor() instanceof LadderEditor) && !(getActionAttributes() != null)) {
				POU pou = sourceEditor.getPOU();
				LadderEditor ladEd = (LadderEditor) sourceEditor.getBottomEditor();
				LadderNodeSelectionInfo.LadderNodeInfo info = LadderNodeSelectionInfo.getSelectedLadderNodeInfo(ladEd, pou);

				if (info != null) {
					links = linkGetter.getLinks(info.getNode(), info.getName());
				}
			} else {
				links = linkGetter.getLinks(getActionAttributes());
			}
		}
		_currentLinks = links;
		// Any non-null list enables the action, even an empty one.
		if(links != null ){
			return true;
		}else {
			return false;
		}
	}

	@Override
	public IAction getActionMenu() {
		// Supplies this action itself as the ladder context-menu entry.
		return this;
	}
}
