/*
 * Serializable entry pairing an ISystemFunction with int offset, addendum and algorithm values,
 * each readable and settable. The ints match the long fields of IFunctionResolveRow in role but
 * not in width.
 */
package com.dravera.ssp.compiler.common.interfaces.code;

import java.io.Serializable;

public interface ISystemFunctionEntry extends Serializable {

	int getOffset();
	ISystemFunction getSystemFunction();
	void setOffset(int offset);
	void setSystemFunction(ISystemFunction systemFunction);
	int getAddendum();
	int getAlgorithm();
	void setAddendum(int addendum);
	void setAlgorithm(int algorithm);
}
