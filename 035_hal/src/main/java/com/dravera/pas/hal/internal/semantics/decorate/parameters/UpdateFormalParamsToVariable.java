/*
 * Links each named parameter of a call to the declaration of that parameter in the called POU, for
 * ST assignments, IL parameters and LD call inputs and outputs. Each out-hook hands the
 * assignment, its parameter reference, the call node and a direction to link, which finds the
 * callee, looks up the name and records the result on both the reference and the assignment.
 * postIterate records every element walked in this pass. postIterateFullAst then re-applies the
 * visitor to the elements whose type or function references changed in this update but were not
 * walked, because their calls could only be linked once the callee was known.
 */
package com.dravera.pas.hal.internal.semantics.decorate.parameters;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.astvisitors.PouFromCallGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VariableDeclCollector;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.ACallInput;
import com.dravera.pas.hal.iec1131parsers.node.ACallOutput;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ANoutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PIlParam;
import com.dravera.pas.hal.iec1131parsers.node.PLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * AST Visitor that links each formal parameter of a call (<code>IN := x</code>,
 * <code>Q => y</code>, in ST, IL and LD) to the declaration of that parameter in the called POU,
 * and notes the declaration at the parameter assignment.
 *
 * @see DecorationUpdater
 */
public class UpdateFormalParamsToVariable extends DecorationUpdater {

	/**
	 * The elements of the update walked so far.
	 */
	private final Set<PElem> _walked = new HashSet<PElem>();

	public UpdateFormalParamsToVariable(AstController astController, DecorationManager decorationManager) {
		super(astController, decorationManager);
	}

	/**
	 * Unrecognised elements are skipped with their subtrees, so their parameters are neither
	 * linked nor reported as changed.
	 */
	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {
	}

	@Override
	public void outAInputParamAssignment(AInputParamAssignment node) {
		link(node, node.getInp(), node.parent(), ParamDirection.INPUT);
	}

	@Override
	public void outAOutputParamAssignment(AOutputParamAssignment node) {
		link(node, node.getOutp(), node.parent(), ParamDirection.OUTPUT);
	}

	@Override
	public void outAInvertedOutputParamAssignment(AInvertedOutputParamAssignment node) {
		link(node, node.getOutp(), node.parent(), ParamDirection.OUTPUT);
	}

	@Override
	public void outAInputIlParam(AInputIlParam node) {
		link(node, node.getInp(), node.parent(), ParamDirection.INPUT);
	}

	@Override
	public void outAOutputIlParam(AOutputIlParam node) {
		link(node, node.getOutp(), node.parent(), ParamDirection.OUTPUT);
	}

	@Override
	public void outANoutputIlParam(ANoutputIlParam node) {
		link(node, node.getOutp(), node.parent(), ParamDirection.OUTPUT);
	}

	/**
	 * An LD call input may have no parameter assignment; ref yields null for an identifier that is
	 * not a variable reference, and link then returns without touching anything.
	 */
	@Override
	public void outACallInput(ACallInput node) {
		if (node.getLDParamAssignment() != null) {
			link(node.getLDParamAssignment(), ref(node.getLDParamAssignment().getIdable()), node.parent(), ParamDirection.INPUT);
		}
	}

	@Override
	public void outACallOutput(ACallOutput node) {
		if (node.getLDParamAssignment() != null) {
			link(node.getLDParamAssignment(), ref(node.getLDParamAssignment().getIdable()), node.parent(), ParamDirection.OUTPUT);
		}
	}

	/**
	 * Every element walked is remembered, so postIterateFullAst does not walk it a second time in
	 * the same update.
	 */
	@Override
	public void postIterate(PElem element) {
		_walked.add(element);
	}

	/**
	 * Links again the calls in the other elements whose type references or function calls this
	 * update resolved anew (an instance of a POU, or a call of a function, that came or changed in
	 * this update), as their POU's parameters are known only now.
	 */
	@Override
	public void postIterateFullAst() {
		// The linked set drops an element named by several changed references, so it is walked
		// once, and keeps the order in which the changes were recorded.
		Set<PElem> elems = new LinkedHashSet<PElem>();
		for (ITypeReference ref : _decorationManager.getChangedTypeRefs()) {
			addUnwalkedElem(elems, ref.getNode());
		}
		for (PFunctionRef call : _decorationManager.getChangedFunctionRefs()) {
			addUnwalkedElem(elems, call);
		}
		// The set of walked elements is emptied before the re-walk, so the next update starts with
		// no element counted as walked.
		_walked.clear();
		for (PElem elem : elems) {
			elem.apply(this);
		}
	}

	private void addUnwalkedElem(Set<PElem> elems, Node node) {
		// Elements with no parent are detached from the tree, and walked elements already saw the
		// current type and function links; both are left out.
		PElem elem = node == null ? null : Utilities.getContainingElem(node);
		if (elem != null && elem.parent() != null && !_walked.contains(elem)) {
			elems.add(elem);
		}
	}

	private static PVariableReference ref(PIdable idable) {
		return idable instanceof AVarRefIdable ? ((AVarRefIdable) idable).getVariableReference() : null;
	}

	/**
	 * Links the parameter to its declaration in the POU the call calls; EN and ENO, which every
	 * called POU has without declaring them, to a BOOL stand-in variable.
	 */
	private void link(Node assignment, PVariableReference param, Node call, ParamDirection direction) {
		// Positional parameters, nameless ones and assignments with no call node return here,
		// leaving any earlier link and note in place.
		if (!(param instanceof AParamVariableReference) || ((AParamVariableReference) param).getName() == null || call == null) {
			return;
		}
		PouFromCallGetter getter = new PouFromCallGetter();
		call.apply(getter);
		PElem callee = getter.getPou();
		PVariable declaration = null;
		if (callee != null) {
			VariableDeclCollector collector = new VariableDeclCollector();
			callee.apply(collector);
			// Names are looked up in upper case, so IN, In and in all find the declaration keyed
			// IN; with duplicates the first declaration wins.
			ArrayList<PVariable> declarations = collector.getVariableDeclarations()
					.get(((AParamVariableReference) param).getName().getText().toUpperCase());
			if (declarations != null && !declarations.isEmpty()) {
				declaration = declarations.get(0);
			} else if (Utilities.isENENO(((AParamVariableReference) param).getName())) {
				declaration = AstVariableFactory.getABoolVariable(((AParamVariableReference) param).getName().getText(), direction);
			}
		}
		// When no callee is found, declaration stays null, which clears an earlier link. The
		// comparison is by identity, so only a real change is reported to the changed references
		// and triggers their checks again.
		if (declaration != param.getVariable()) {
			param.setVariable(declaration);
			_decorationManager.addToChangedVarRef(param);
		}
		// The note on the assignment is written even when the link did not change; the assignment
		// kinds share no common setter, hence the three casts.
		if (assignment instanceof PParamAssignment) {
			((PParamAssignment) assignment).setPouParameterVarDecl(declaration);
		} else if (assignment instanceof PIlParam) {
			((PIlParam) assignment).setPouParameterVarDecl(declaration);
		} else if (assignment instanceof PLDParamAssignment) {
			((PLDParamAssignment) assignment).setPouParameterVarDecl(declaration);
		}
	}
}
