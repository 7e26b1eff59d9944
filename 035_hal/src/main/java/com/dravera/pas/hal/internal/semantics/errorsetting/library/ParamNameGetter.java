/*
 * Depth-first walk, applied to one parameter assignment, that remembers the first
 * AParamVariableReference it enters; getName and getType read that reference afterwards. Nodes are
 * entered in tree order and nothing clears _param, so the first formal parameter seen wins and an
 * instance serves one assignment.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.library;

import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;

/**
 * Gives the name of the formal parameter of the parameter assignment (ST, IL or LD) it is applied
 * to, and the type of its declaration; the first parameter reference met counts.
 */
public class ParamNameGetter extends DepthFirstAdapter {
	private final ErrorSetter _owner;
	private AParamVariableReference _param;

	public ParamNameGetter() {
		this(null);
	}

	public ParamNameGetter(ErrorSetter owner) {
		_owner = owner;
	}

	/**
	 * The name of the parameter, the empty text when none was met.
	 */
	public String getName() {
		return _param == null || _param.getName() == null ? "" : _param.getName().getText();
	}

	/**
	 * The type of the parameter's declaration, null when it is not known.
	 */
	public IType getType() {
		// Also null when the reference is not linked to a declaration.
		return _param == null || _param.getVariable() == null ? null : _param.getVariable().getType();
	}

	@Override
	public void inAParamVariableReference(AParamVariableReference node) {
		// Keeps the first match; references met later are ignored.
		if (_param == null) {
			_param = node;
		}
	}
}
