/*
 * Resolves the type of each variable of a user-defined type once and derives four separate
 * verdicts from it: a program used as a type, or a function block instance in a function, in a
 * VAR_TEMP block or in a VAR_GLOBAL block. Each verdict has its own error code and goes through
 * setError, so one node can carry several of these errors, and each is removed on its own once its
 * condition no longer holds. setErrorsFromCollection calls clear and then walks all top-level
 * elements.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * A function block instance cannot be declared in a function, in VAR_TEMP or in VAR_GLOBAL, and a program cannot be instantiated.
 */
public class WrongPouTypeInVarSection extends ErrorSetter {

	public WrongPouTypeInVarSection(AstController astCtrler) {
		super(astCtrler);
	}

	/**
	 * Takes the error code as a parameter, because one node is checked against four codes.
	 */
	private static void setError(TextNode node, ErrorCodes code, boolean holds, List<String> params) {
		removeError(node, code);
		if (holds) {
			node.addError(new TextError(code, params, Utilities.createTextPositionFromNode(node)));
		}
	}

	/**
	 * Builds a fresh list for each setError call.
	 */
	private static List<String> names(String... texts) {
		List<String> params = new ArrayList<String>();
		for (String text : texts) {
			params.add(text);
		}
		return params;
	}

	@Override
	public void outAUserDefinedVariable(AUserDefinedVariable node) {
		// type stays null without a type node; null fails every instanceof below, so all four
		// errors are only removed.
		IType type = null;
		if (node.getType() != null) {
			UserDefinedResolver resolver = new UserDefinedResolver(_astCtrler);
			node.getType().recogniseType(resolver);
			type = resolver.getElementaryIType();
		}
		// The first declared name is the message parameter.
		String name = node.getVarNames() == null || node.getVarNames().isEmpty() ? "" : node.getVarNames().getFirst().getText();
		boolean fb = type instanceof AFunctionblockPou;
		setError(node, ErrorCodes.VAR_PROG_INSTANTIATED, type instanceof AProgramPou, names(name));
		// The element that contains the node decides the function case, so how deeply the
		// declaration sits inside the function does not matter.
		setError(node, ErrorCodes.VAR_FB_IN_FUNCTION, fb && Utilities.getContainingElem(node) instanceof AFunctionElem, names(name));
		// Example: t : fbT in a VAR_TEMP block of a function block, with fbT resolving to a
		// function block, sets only VAR_POU_IN_WRONG_VAR; the same line in a function also sets
		// VAR_FB_IN_FUNCTION.
		setError(node, ErrorCodes.VAR_POU_IN_WRONG_VAR, fb && node.parent() instanceof ATempVariables, names(name));
		setError(node, ErrorCodes.VAR_FB_IN_WRONG_GLOBAL_VAR, fb && node.parent() instanceof AGlobalVariables, names(name));
	}

	/**
	 * Runs the check over all elements of the AST, as the collection-scoped checks do after an
	 * update (their findings depend on other elements, e.g. the declarations of globals).
	 */
	@Override
	public void setErrorsFromCollection() {
		clear();
		if (_astCtrler.getAstRoot() != null && _astCtrler.getAstRoot().getElem() != null) {
			for (com.dravera.pas.hal.iec1131parsers.node.PElem elem : _astCtrler.getAstRoot().getElem()) {
				elem.apply(this);
			}
		}
	}
}
