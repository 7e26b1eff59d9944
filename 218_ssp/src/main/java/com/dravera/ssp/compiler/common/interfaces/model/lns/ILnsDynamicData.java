/*
 * Exposes a range as two long bounds and a calculation directive for zero or more CPU
 * architectures passed as varargs; clone returns this same interface type.
 */
package com.dravera.ssp.compiler.common.interfaces.model.lns;

import com.dravera.ssp.compiler.constants.ECpuArchitecture;

import java.io.Serializable;

public interface ILnsDynamicData extends Serializable, Cloneable {
	long getRangeMin();

	long getRangeMax();

	int getCalculationDirective(ECpuArchitecture... cpuArchs);

	ILnsDynamicData clone();

}
