/*
 * Finds variables whose type is SFC_STEP in ordinary variable sections that have no qualifier, and
 * remembers the program or function block POU node being visited. Code bodies (statements, IL, LD
 * and SFC diagrams), type elements and global declaration elements are overridden with empty
 * bodies, so only declarations are walked. Read the results with getStepVars and getPouNode after
 * applying the visitor.
 */
package com.dravera.pas.iec1131.logic.compiler.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ASfcDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.iec1131.logic.navigate.HALNavigation;

import java.util.ArrayList;
import java.util.LinkedList;

public class SFCStepVariableLocationVisitor extends DepthFirstAdapter {

	private ArrayList<PVariable> _stepVars = new ArrayList<PVariable>();
	private TextNode _pou = null;
	
	public ArrayList<PVariable> getStepVars() {
		return _stepVars;
	}

	@Override
	public void caseAOrdinaryVariables(AOrdinaryVariables ordinaryVariable) {

		// Children are visited first, then this section's own variables are checked.
		super.caseAOrdinaryVariables(ordinaryVariable);
		PVarQualifier varQualifier = ordinaryVariable.getVarQualifier();
		// Sections that carry any qualifier are ignored entirely.
		if (varQualifier == null) {
			AUserDefinedVariable userDefinedVariable = null;
			if (ordinaryVariable.getVariable() != null) {
				LinkedList<PVariable> pVariables = ordinaryVariable.getVariable();
				for (PVariable pVariable : pVariables) {
					// Only user-defined variable declarations can be step variables.
					if (pVariable.getNode() instanceof AUserDefinedVariable) {
						userDefinedVariable = (AUserDefinedVariable) pVariable.getNode();
						// The type is resolved with the AST controller that belongs to the
						// variable, and the aggregate type's name is used when resolution
						// succeeds.
						ITNodeTypeGetter typeGetter = new ITNodeTypeGetter(userDefinedVariable.getAstControllerFor());
						userDefinedVariable.apply(typeGetter);
						IType type = typeGetter.getAggregateType();
						// SFC_STEP is in no library of the project, so an unresolved declaration is
						// read by the type name it gives.
						String typeName = type != null ? HALNavigation.getTypeName(type)
								: userDefinedVariable.getUserType() == null || userDefinedVariable.getUserType().getName() == null ? null
										: userDefinedVariable.getUserType().getName().getText();
						// The comparison ignores case. A null type name never matches.
						if ("SFC_STEP".equalsIgnoreCase(typeName)) {
							_stepVars.add(pVariable);
						}
					}
				}
			}
		}
	}

	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node) {

		// The field is set before descending and overwritten by each POU entered, so after a
		// multi-POU traversal it holds the last one.
		_pou = node;
		super.caseAFunctionblockPou(node);
	}

	@Override
	public void caseAProgramPou(AProgramPou node) {

		_pou = node;
		super.caseAProgramPou(node);
	}
	
	/**
	 * Returns null if no program or function block POU was visited.
	 */
	public TextNode getPouNode() {
		
		return _pou;
	}

	/**
	 * Bodies hold no declarations, so skipping them limits the walk to variable sections.
	 */
	public void caseAStatementsBody(AStatementsBody node) {
		// disable
	}

	public void caseAIlInstructionsBody(AIlInstructionsBody node) {
		// disable
	}

	public void caseALDDiagramBody(ALDDiagramBody node) {
		// disable
	}
	
	@Override
	public void caseATypesElem(ATypesElem node) {
		// disable
	}
	
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
		// disable
	}
	
	public void caseASfcDiagramBody(ASfcDiagramBody node) {
		// disable
	}

}
