/*
 * Describes a function reference in an instance through its offset, instance id, code index, init
 * offset and size, access string, and a channel A only flag.
 */
package com.dravera.ssp.compiler.common.interfaces.model.varConfig;

import java.io.Serializable;

public interface IVarConfigFunctionReference extends Serializable
{
	
	long getOffsetInInstance();

	long getInstanceID();

	long getCodeIndex();

	long getInitOffset();

	String getDataAccessString();

	long getInitSize();
	
	boolean containsChannelAOnlyData();

}
