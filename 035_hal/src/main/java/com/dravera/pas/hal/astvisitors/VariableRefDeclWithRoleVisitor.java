/*
 * Resolves a variable reference to the declaration stored on it, then applies an internal
 * VarContextGetter to that declaration's parent block to learn the context and qualifiers.
 * Sub-field and array references recurse into the reference they extend, so a.b[i] resolves to the
 * declaration of a. Each resolution clears all results first, so one visitor can be reused across
 * references; nodes of other kinds leave the previous results.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableContext;
import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableQualifier;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;

import java.util.List;

/**
 * Finds the declaration of the variable a (decorated) variable reference starts with, and the
 * role it is declared in: the declaration block's context and qualifiers. A reference to a
 * VAR_EXTERNAL gives its external declaration and no variable declaration.
 */
public class VariableRefDeclWithRoleVisitor extends AnalysisAdapter {
	private PVariable _variableDecl;
	private PExternalVariable _externalVariableDecl;
	/**
	 * Owned by this visitor and reset on each resolution; getQualifiers hands out its list, so
	 * that list changes when the next reference is resolved.
	 */
	private final VarContextGetter _contextGetter = new VarContextGetter();
	private boolean _locatedOutput;

	/**
	 * The declaration of the referenced variable, null when it is an external or unresolved.
	 */
	public PVariable getVariableDecl() {
		return _variableDecl;
	}

	/**
	 * The VAR_EXTERNAL declaration of the referenced variable, null when it is none.
	 */
	public PExternalVariable getExternalVariableDecl() {
		return _externalVariableDecl;
	}

	/**
	 * The context of the declaring block, null when the reference is not resolved.
	 */
	public VariableContext getVarContext() {
		return _contextGetter.getVariableContext();
	}

	public List<VariableQualifier> getQualifiers() {
		return _contextGetter.getQualifiers();
	}

	/**
	 * True for a variable declared at an output location (AT %Q...).
	 */
	public boolean isLocatedOutPut() {
		return _locatedOutput;
	}

	private void setDeclaration(PVariableReference node) {
		_variableDecl = null;
		_externalVariableDecl = null;
		_locatedOutput = false;
		_contextGetter.reset();
		// An external wins over a variable: when both are set, only the external is kept and
		// located-output stays false.
		if (node.getExternalVariable() != null) {
			_externalVariableDecl = node.getExternalVariable();
			if (_externalVariableDecl.parent() != null) {
				_externalVariableDecl.parent().apply(_contextGetter);
			}
		} else if (node.getVariable() != null) {
			_variableDecl = node.getVariable();
			if (_variableDecl.parent() != null) {
				_variableDecl.parent().apply(_contextGetter);
			}
			// Read from the declaration itself, not from its block, so it holds for any variable
			// with an output location prefix.
			_locatedOutput = _contextGetter.isLocatedOutputVariable(_variableDecl);
		}
	}

	@Override
	public void caseAVariableReference(AVariableReference node) {
		setDeclaration(node);
	}

	@Override
	public void caseAParamVariableReference(AParamVariableReference node) {
		setDeclaration(node);
	}

	@Override
	public void caseASubVariableReference(ASubVariableReference node) {
		if (node.getVariableReference() != null) {
			// Example: for x.y the recursion reaches the plain reference x and takes its
			// declaration and role; the field y plays no part.
			node.getVariableReference().apply(this);
		}
	}

	@Override
	public void caseAArrayVariableReference(AArrayVariableReference node) {
		if (node.getVariableReference() != null) {
			node.getVariableReference().apply(this);
		}
	}
}
