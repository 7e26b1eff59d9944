/*
 * One constant resolve entry: a long code offset, a long constant pool offset and an int algorithm
 * value, all settable.
 */
package com.dravera.ssp.compiler.common.interfaces.code;

import java.io.Serializable;

public interface IConstantResolveRow extends Serializable {

	long getCodeOffset();

	void setCodeOffset(long algOffset);

	long getConstantPoolOffset();

	void setConstantPoolOffset(long constantPoolOffset);

	int getAlgorithm();

	void setAlgorithm(int algorithm);

}
