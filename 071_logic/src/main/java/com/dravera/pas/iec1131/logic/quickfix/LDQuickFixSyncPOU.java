/*
 * Refreshes the interface of a function-block call placed in a ladder-diagram POU, starting from a
 * variable reference found inside that call. run climbs from the reference to its enclosing ladder
 * node and uses that node's id to find the matching CallSymbol in the POU's ladder model, then
 * passes it to sync. sync regenerates interfaces for the called type, builds two
 * parameter-to-value lists from the call symbol and hands both to SyncPouInterface to update the
 * project resource. sync is static, so it can also be called directly with a call symbol.
 */
package com.dravera.pas.iec1131.logic.quickfix;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.ld.logicUtil.InterfaceGenerator;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderModelUtils;
import com.dravera.pas.iec1131.logic.ld.syncpou.SyncPouInterface;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.HashMap;

public class LDQuickFixSyncPOU {

	PVariableReference _varRef;
	Program _pou;

	public LDQuickFixSyncPOU(PVariableReference varRef, Program pou) {
		_varRef = varRef;
		_pou = pou;
	}

	public void run() {
		PLDNode pLDNode = Utilities.ReverseUpToPLDNode(_varRef); //solve the varref <- variable <- atomicvarExpression <- expression <- funCallExpression <- pldNode
		String id = pLDNode.getNodeId().getText();
		// The cast assumes the node with this id in the ladder model is a CallSymbol; any other
		// node type throws ClassCastException here.
		CallSymbol callSymbolNode = (CallSymbol) LadderModelUtils.findNodeById(
				SourceFileUtils.getLadderDiagramModel(_pou), id);
		sync(callSymbolNode);
	}

	public static void sync(CallSymbol callSymbolNode) {
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(callSymbolNode);
		InterfaceGenerator ig = new InterfaceGenerator(callSymbolNode.getType().getName(), project,false);
		// The project resource is updated only when interface generation reports success;
		// otherwise sync returns without changes.
		if (ig.generatePOUInterfaces()) {
			// The boolean picks which parameter list is built: the true list is passed first and
			// the false list second to updateResource.
			ArrayList<HashMap<String, String>> interfaceList = LadderModelUtils.createCallSymbolParameterToValueList(callSymbolNode,true);
			ArrayList<HashMap<String, String>> outInterfaceList = LadderModelUtils.createCallSymbolParameterToValueList(callSymbolNode,false);
			SyncPouInterface synclogic = new SyncPouInterface();
			synclogic.updateResource(project, ig, callSymbolNode, interfaceList,	outInterfaceList);
		}
	}
}
