/*
 * Supplies the single-variable hooks of AbstractAddApplicationParametersHandler for the IEC61131
 * editors. The active workbench editor is first narrowed to the 1131 editor: either the editor
 * currently shown inside a SplitEditorMain or a GlobalVarEditor itself. The selected AST node and
 * its text name are then read from that editor, from the action attributes of a source editor or
 * from the ladder selection of a LadderEditor. The project comes from the POU behind the editor
 * input. Links are resolved as declarations checked against the application-parameter rules, or
 * else as variable references. At most one node is ever returned, so the other hooks read only the
 * first element.
 */
package com.dravera.pas.iec1131.aparameters.ui.handlers;

import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.aparameters.ApplicationParameterUtils;
import com.dravera.pas.iec1131.aparameters.Messages;
import com.dravera.pas.iec1131.aparameters.dialog.AParameterIEC1131InstanceTreeOrganiser;
import com.dravera.pas.iec1131.gui.editor.global.rcp.GlobalVarEditor;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderNodeSelectionInfo;
import com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.logic.utils.LinkFromASTNodesUtility;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Command handler which adds the single variable selected in the active
 * IEC61131 editor as application parameter.
 */
public class AddSingleVariableToApplicationParameterHandler extends
		AbstractAddApplicationParametersHandler {

	@Override
	protected Collection<TextNode> getSelectedNodes(ExecutionEvent event) {
		TextNode nodeOfInterest = null;

		IEditorPart active1131Editor = null;

		IEditorPart activeEditor = HandlerUtil.getActiveEditor(event);

		// Any other editor leaves active1131Editor null, which makes getNodeOfInterest return null
		// and the result an empty list.
		if (activeEditor instanceof SplitEditorMain) {
			SplitEditorMain splitEditorMain = (SplitEditorMain) activeEditor;
			active1131Editor = splitEditorMain.getActiveContainedEditor();
		} else if (activeEditor instanceof GlobalVarEditor) {
			active1131Editor = activeEditor;
		}

		nodeOfInterest = getNodeOfInterest(active1131Editor);

		return (nodeOfInterest != null ? Collections
				.singletonList(nodeOfInterest) : Collections.<TextNode> emptyList());
	}

	/**
	 * Returns the node of interest carried by the IEC61131 editor
	 * 
	 * @param active1131Editor
	 *            The current IEC61131 editor which is either a source editor or
	 *            a ladder editor
	 * @return The nodeOfInterest for the active IEC61131 editor
	 */
	private TextNode getNodeOfInterest(IEditorPart active1131Editor) {
		// Returns null for editors that are neither source nor ladder editors, including a null
		// editor, since instanceof is false for null.
		TextNode nodeOfInterest = null;
		if (active1131Editor instanceof ASourceEditor) {
			Map<String, Object> actionAttributes = null;
			actionAttributes = ((ASourceEditor) active1131Editor)
					.getActionAttributes();
			// The instanceof test also rejects a missing NODE entry, because instanceof is false
			// for null.
			if (actionAttributes.get("NODE") instanceof TextNode) { //$NON-NLS-1$
				nodeOfInterest = (TextNode) actionAttributes.get("NODE"); //$NON-NLS-1$
			}
		} else if (active1131Editor instanceof LadderEditor) {
			LadderEditor ladderEditor = (LadderEditor) active1131Editor;
			LadderNodeSelectionInfo.LadderNodeInfo ladderInfoNode = LadderNodeSelectionInfo
					.getSelectedLadderNodeInfo(ladderEditor,
							ladderEditor.getPou());
			// With no ladder selection info, the error message is recorded for the handler and
			// null is returned, so getSelectedNodes yields an empty list.
			if (ladderInfoNode == null) {
				// Communicate the error
				setCurrentErrorMessage(NLS
						.bind(
								Messages.ApplicationParameters_CantAddVariableMessage,
								Messages.ApplicationParameters_UNDECLARED));
			} else {
				nodeOfInterest = ladderInfoNode.getNode();
			}
		}
		return nodeOfInterest;
	}

	@Override
	protected IPasProject getPasProject(ExecutionEvent event) {
		POUEditorInput pouEditorInput = null;
		IEditorInput editorInput = HandlerUtil.getActiveEditorInput(event);
		// For a split editor the POU is taken from its first contained input, and only when that
		// input is a POUEditorInput; an empty input array leaves the project unresolved.
		if (editorInput instanceof SplitEditorInput) {
			if (((SplitEditorInput) editorInput).getEditorInputs().length > 0) {
				IEditorInput topInput = ((SplitEditorInput) editorInput)
						.getEditorInputs()[0];
				if (topInput instanceof POUEditorInput) {
					pouEditorInput = (POUEditorInput) topInput;
				}
			}
		} else if (editorInput instanceof POUEditorInput) {
			pouEditorInput = (POUEditorInput) editorInput;
		}
		if (pouEditorInput != null) {
			POU pouInstance = pouEditorInput.getPOU();
			return PlatformLogicPlugin.getProjectManager().getPasProject(
					pouInstance);
		} else {
			// Any other input, or a split input whose first entry is not a POUEditorInput, gives
			// null.
			return null;
		}
	}

	@Override
	protected List<Link> getVariableLinks(Collection<TextNode> selectedNodes,
			ExecutionEvent event) {

		String variableName = null;

		IEditorPart active1131Editor = null;

		// The editor is resolved here the same way as in getSelectedNodes, so the name and the
		// node come from the same contained editor.
		IEditorPart activeEditor = HandlerUtil.getActiveEditor(event);

		if (activeEditor instanceof SplitEditorMain) {
			SplitEditorMain splitEditorMain = (SplitEditorMain) activeEditor;
			active1131Editor = splitEditorMain.getActiveContainedEditor();
		} else if (activeEditor instanceof GlobalVarEditor) {
			active1131Editor = activeEditor;
		}

		variableName = getVariableName(active1131Editor);

		// Relies on selectedNodes holding at least one node; only the first is used.
		TextNode nodeOfInterest = selectedNodes.iterator().next();

		// A null name, for example from an unresolved ladder selection or an unsupported editor,
		// ends with null.
		if (variableName != null) {
			IPasProject pasProject = getPasProject(event);
			IPlatformInstanceTreeNode platformInstanceTreeNode = new AParameterIEC1131InstanceTreeOrganiser()
					.getInstanceTree(pasProject);
			// Declarations (PVariable, PExternalVariable) go through the VarContextGetter visitor
			// and the validity check. Any other node is treated as a reference and handed to
			// getVariableReferenceLinks with the same instance tree.
			if (nodeOfInterest instanceof PVariable
					|| nodeOfInterest instanceof PExternalVariable) {
				VarContextGetter vcGetter = new VarContextGetter();
				nodeOfInterest.apply(vcGetter);
				// A declaration that fails isValidAppParamVariable falls through and returns null.
				if (ApplicationParameterUtils
						.isValidAppParamVariable(nodeOfInterest)) {
					return LinkFromASTNodesUtility.getLinksForVariable(
							platformInstanceTreeNode, nodeOfInterest,
							variableName);
				}
			} else {
				return getVariableReferenceLinks(platformInstanceTreeNode,
						nodeOfInterest);
			}
		}
		return null;
	}

	/**
	 * Returns the variableName carried by the IEC61131 editor
	 * 
	 * @param activeEditor
	 *            The current IEC61131 editor which may be either a source
	 *            editor or a ladder editor
	 * @return The variable name for the IEC61131 editor's nodeOfInterest
	 */
	private String getVariableName(IEditorPart activeEditor) {
		String variableName = null;

		if (activeEditor instanceof ASourceEditor) {
			Map<String, Object> actionAttributes = ((ASourceEditor) activeEditor)
					.getActionAttributes();
			// For a source editor the name is the string form of the TEXT action attribute.
			variableName = actionAttributes.get("TEXT").toString(); //$NON-NLS-1$
		} else if (activeEditor instanceof LadderEditor) {
			LadderEditor ladderEditor = (LadderEditor) activeEditor;
			LadderNodeSelectionInfo.LadderNodeInfo ladderInfoNode = LadderNodeSelectionInfo
					.getSelectedLadderNodeInfo(ladderEditor,
							ladderEditor.getPou());
			variableName = (ladderInfoNode != null ? ladderInfoNode.getName()
					: null);
		}
		return variableName;
	}

	@Override
	protected boolean preValidate(Collection<TextNode> selectedNodes,
			ExecutionEvent event) {
		TextNode nodeOfInterest = selectedNodes.iterator().next();
		// checkVariableValidForAP returns null when the node is acceptable and an error text
		// otherwise; that text becomes the current error message and the result is false.
		String message = checkVariableValidForAP(nodeOfInterest);
		if (message != null) {
			setCurrentErrorMessage(message);
		}
		return message == null;
	}
}
