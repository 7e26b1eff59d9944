/*
 * Describes a variable by its offset in an instance, its size and its data string.
 */
package com.dravera.ssp.compiler.common.interfaces.model.varConfig;

import java.io.Serializable;

public interface IRamVariable extends Serializable {

	long getOffsetInInstance();
	long getSize();
	String getData();
}
