/*
 * Holds two offsets for one reference: one in the local instance and one in the global instance.
 */
package com.dravera.ssp.compiler.common.interfaces.model.varConfig;

import java.io.Serializable;

public interface IGlobalReference extends Serializable {
	
	long getOffsetInLocalInstance();

	long getOffsetInGlobalInstance();

}
