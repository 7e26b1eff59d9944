/*
 * One function resolve entry: a function ID string, a long offset, a long addendum and an int
 * algorithm value, all settable.
 */
package com.dravera.ssp.compiler.common.interfaces.code;

import java.io.Serializable;

public interface IFunctionResolveRow extends Serializable {

	String getFunctionId();

	void setFunctionId(String functionId);

	long getOffset();

	void setOffset(long offset);

	long getAddendum();

	void setAddendum(long addendum);

	int getAlgorithm();

	void setAlgorithm(int algorithm);

}
