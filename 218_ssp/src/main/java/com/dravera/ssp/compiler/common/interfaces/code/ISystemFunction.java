/*
 * Serializable system function described by a name string and an ESystemFunctionList value.
 */
package com.dravera.ssp.compiler.common.interfaces.code;

import com.dravera.ssp.compiler.constants.ESystemFunctionList;

import java.io.Serializable;

public interface ISystemFunction extends Serializable {

	String getName();
	ESystemFunctionList getSystemFunctionList();
}
