/*
 * Builds the project-size report. It gets the project's AstController, runs an ITDataSetAssembler
 * and an ITLeafVariableCounter over the instance tree of the AST root, then over the tree of each
 * user-defined function. getData then combines both visitors' accumulated results into one ordered
 * map of labelled values.
 */
package com.dravera.pas.iec1131.logic.projectsize;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITLeafVariableCounter;
import com.dravera.pas.hal.internal.visitors.proxys.FuncCollectorProxy;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.treehierarchy.CertifiedAndHiddenFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.filter.ErrorFilter;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public class InformationRetrival {
	private ITDataSetAssembler _dataSetAssembler;
	private ITLeafVariableCounter _itLeafCounter;

	private Predicate<IITNode> _errorFilter = new ErrorFilter();

	private Predicate<IITNode> _hiddenFilter = new CertifiedAndHiddenFilter();

	public InformationRetrival(IPasProject pasProject) {
		AstController ast = AstControllerFactory.getInstance().getAstController(pasProject.getModel());
		// Nothing is gathered when no AstController exists for the model.
		if (ast != null) {
			// Unused library elements are removed and the instance-tree maps cleared before any
			// tree is requested or the assembler is built. Both therefore work from the pruned
			// AST.
			ast.getAstUpdater().deleteUnUsedLibElems();

			ast.getDegeneratedInstanceTreeProxy().clearMaps();

			IITNode itNodeRoot = ast.getDegeneratedInstanceTreeProxy().getITFor(ast.getAstRoot(), false);

			this._dataSetAssembler = new ITDataSetAssembler(ast, pasProject);
			this._itLeafCounter = new ITLeafVariableCounter();

			// Same settings as ITDataSetAssembler.getVarsNumber, so project totals and per-POU
			// counts follow the same counting rules.
			this._itLeafCounter.addFilter(_errorFilter);
			this._itLeafCounter.addFilter(_hiddenFilter);
			this._itLeafCounter.setCountEmptyComplexTypes(false);
			this._itLeafCounter.setVisitArrayElems(true);

			// Both visitors accumulate, so applying them again to function trees below adds to
			// these totals rather than replacing them.
			itNodeRoot.apply(this._dataSetAssembler);
			itNodeRoot.apply(this._itLeafCounter);

			FuncCollectorProxy funcCollector = ast.getFuncCollectorProxy();

			// Functions are walked separately, once for each var section the function collector
			// lists. Each section is mapped to its containing element, whose tree is fetched with
			// the flag set to true.
			for(Map.Entry<String, ArrayList<AFunctionVarSection>> funcRefs : funcCollector.getUserDefinedFunctions().entrySet()) {
				for(AFunctionVarSection funcVarSection : funcRefs.getValue()) {
					PElem func = Utilities.getContainingElem(funcVarSection);
					IITNode funcIT = ast.getDegeneratedInstanceTreeProxy().getITFor(func, true);
					
					funcIT.apply(this._dataSetAssembler);
					funcIT.apply(this._itLeafCounter);
				}
			}
		}
	}

	public Map<String, Object> getData() {
		// Insertion order is the report order. Project-wide values come first, then the call-depth
		// and largest-POU entries, which putAll adds in their own maps' order.
		LinkedHashMap<String, Object> data = new LinkedHashMap<>();
		//Projectwise Data
		data.put(ResourceMessages.ProjectSizes_TotalPous, this._dataSetAssembler.getTotalNumPous());
		data.put(ResourceMessages.ProjectSizes_TotalVariables, this._itLeafCounter.getTotalLeafNodes());
		data.put(ResourceMessages.ProjectSizes_TotalPOUInstances, this._dataSetAssembler.getTotalInstancePOUs());
		data.put(ResourceMessages.ProjectSizes_TotalUndeployed, this._dataSetAssembler.getTotalNumUndeployedPous());
		data.put(ResourceMessages.ProjectSizes_TotalGlobalVar, this._itLeafCounter.getTotalGlobalVariables());
		data.putAll(this._dataSetAssembler.getTotalMappings());

		//POUwise Data
		data.putAll(this._dataSetAssembler.getMaxCallTreeDepth());
		data.putAll(this._dataSetAssembler.getMaxPouData());

		return data;
	}
}
