/*
 * Reports repeated declarations of a name within one POU element, function element or global
 * declarations element. Each case override runs a collector over its element and passes the
 * resulting map to check. The map's value lists group declarations that share a key.
 * setErrorsFromCollection walks all elements again, so removing a duplicate clears the report on
 * the one that remains.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.astvisitors.VariableDeclCollector;
import com.dravera.pas.hal.internal.visitors.GlobalVariableDeclCollector;
import java.util.Map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A name may be declared only once in a POU, function or global variable list.
 */
public class VarDuplicatedInScope extends ErrorSetter {

	public VarDuplicatedInScope(AstController astCtrler) {
		super(astCtrler);
	}

	/**
	 * Replaces the error of this check on the node: the old one is removed, a new one added when
	 * the condition holds.
	 */
	private static void setError(TextNode node, boolean holds, List<String> params) {
		removeError(node, ErrorCodes.VAR_DECL_DUPLICATED);
		if (holds) {
			node.addError(new TextError(ErrorCodes.VAR_DECL_DUPLICATED, params, Utilities.createTextPositionFromNode(node)));
		}
	}

	private static List<String> names(PVariable variable) {
		List<String> params = new ArrayList<String>();
		if (variable.getVarNames() != null && !variable.getVarNames().isEmpty()) {
			params.add(variable.getVarNames().getFirst().getText());
		}
		return params;
	}

	/**
	 * In each list, the first declaration is always cleared and each later one is flagged. For a
	 * list a1, a2, a3, a1 ends up clear while a2 and a3 are reported. A later entry that is the
	 * very same object as the first is not flagged.
	 */
	private void check(PElem elem, Map<String, ArrayList<PVariable>> declarations) {
		for (ArrayList<PVariable> list : declarations.values()) {
			for (int i = 0; i < list.size(); i++) {
				setError(list.get(i), i > 0 && list.get(i) != list.get(0), names(list.get(i)));
			}
		}
	}

	@Override
	public void caseAPouElem(APouElem node) {
		// A new collector is made for each element, so declarations of different elements never
		// share a list. The case override stops this setter from descending further itself.
		VariableDeclCollector collector = new VariableDeclCollector();
		node.apply(collector);
		check(node, collector.getVariableDeclarations());
	}

	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		VariableDeclCollector collector = new VariableDeclCollector();
		node.apply(collector);
		check(node, collector.getVariableDeclarations());
	}

	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
		// Global declaration elements use their own collector and map but go through the same
		// check.
		GlobalVariableDeclCollector collector = new GlobalVariableDeclCollector();
		node.apply(collector);
		check(node, collector.getGlobalVariableDeclarations());
	}

	/**
	 * Runs the check over all elements of the AST, as the collection-scoped checks do after an
	 * update (their findings depend on other elements, e.g. the declarations of globals).
	 */
	@Override
	public void setErrorsFromCollection() {
		// Each element is applied after clear(). Every declaration found by a collector has its
		// error removed and then set again as needed.
		clear();
		if (_astCtrler.getAstRoot() != null && _astCtrler.getAstRoot().getElem() != null) {
			for (com.dravera.pas.hal.iec1131parsers.node.PElem elem : _astCtrler.getAstRoot().getElem()) {
				elem.apply(this);
			}
		}
	}
}
