/*
 * Wraps a process image variable for the logical address mapping trees and adds nothing to
 * IMAbstractVariableWrapper; its only constructor passes the variable on unchanged.
 */
package com.dravera.pas.hwconfig.logic.logicaladdress;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.logicaladdress.mapping.model.util.IMAbstractVariableWrapper;

/**
 * A {@link IMAbstractVariableWrapper} for the process image structures of hardware configuration
 * modules, as the mapping trees show them.
 */
public class HwconfigAbsVarWrapper extends IMAbstractVariableWrapper {

	public HwconfigAbsVarWrapper(IMAbstractVariable underlyingVar) {
		super(underlyingVar);
	}
}
