/*
 * Visits the nodes of a POU usage tree and checks each distinct non-library function once. The
 * name of the function's return variable is turned into an IEC1131 link and passed to LogicUtils,
 * which decides whether nested types are used. The first function with nested-type usage sets the
 * inherited stop flag, which ends the visit, and its result stays readable through
 * getNestedTypeUsageResult. If no function is checked, the result stays the NO_NESTED_TYPES
 * default; otherwise it is the result of the last function checked.
 */
package com.dravera.pas.pmulti.logic.deployment2;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.instancetree.degenerated.visitors.NestedTypesResult;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUsageTreeVisitor;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * Detects non-library functions in the POU usage tree whose return variable
 * uses nested types. Visiting stops at the first such function.
 */
public class FunctionUsingNestedTypeDetector extends POUUsageTreeVisitor {
	
	private NestedTypesResult _nestedTypesUsageResult;
	/**
	 * Keyed by AST node, so a function reached through several usage paths is checked only once.
	 */
	private Set<AFunctionElem> _previouslyVisitedFuncs = new HashSet<AFunctionElem>();
	private AstController _astController;
	private IPasProject _pasProject;
	
	public FunctionUsingNestedTypeDetector(IPasProject pasProject, AstController astController) {
		super();
		this._astController = astController;
		this._pasProject = pasProject;
		_nestedTypesUsageResult = new NestedTypesResult(NestedTypesResult.ResultType.NO_NESTED_TYPES, null);
	}
	
	public void inPOUUsageNode(IPOUUsageNode usageNode) {
		Node astNode = usageNode.getASTNode();
		if (astNode instanceof AFunctionElem && !_previouslyVisitedFuncs.contains(astNode)) {
			AFunctionElem funcElem = (AFunctionElem)astNode;			
			_previouslyVisitedFuncs.add(funcElem);
			
			// by default we won't collect library functions.
			boolean isLibraryFunction = Utilities.isLibraryElement(funcElem, _astController);

			if (!isLibraryFunction) {
				PSection funcVarSection = funcElem.getVarSection();
				// Only a function var section carries a return variable; other section kinds are
				// skipped.
				if ((Object)funcVarSection instanceof AFunctionVarSection) {
					PVariable retVariable = ((AFunctionVarSection)(Object)funcVarSection).getReturnVariable();
					if (retVariable != null) {
						@SuppressWarnings("unchecked")
						LinkedList<TTkIdentifier> funcRetVarNames = retVariable.getVarNames();
						if (funcRetVarNames != null && !funcRetVarNames.isEmpty()) {
					    	// Only the first declared return name is used, and it serves as both
					    	// parts of the link.
					    	String funcElemTypeName = funcRetVarNames.get(0).getText();
					    	Link funcLink = new LinkBuilder(Link.Domain.IEC1131).add(funcElemTypeName, funcElemTypeName).toLink();
							this._nestedTypesUsageResult = LogicUtils.getNestedTypesUsageResult(_pasProject, funcLink, true);
							if (this._nestedTypesUsageResult.hasNestedTypesUsage()) {
								// The stop flag comes from POUUsageTreeVisitor; the nested result
								// stays in place for the caller.
								this._stopVisiting = true;
							}
						}
					}					
				}			    	
			}
		}
	}

	public NestedTypesResult getNestedTypeUsageResult() {
		return this._nestedTypesUsageResult;
	}

}
