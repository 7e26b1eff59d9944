/*
 * Wraps one ESystemFunctionList constant and exposes its function name. The wrapped constant is
 * final, so an instance never changes after construction, and the no-argument constructor wraps
 * UNDEFINED; getName delegates to the constant's getFunctionname.
 */
package com.dravera.ssp.compiler.common.model.icode.systemfunctions;

import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunction;
import com.dravera.ssp.compiler.constants.ESystemFunctionList;

public class SystemFunction implements ISystemFunction {

	private static final long serialVersionUID = -5433354629995145236L;
	
	private final ESystemFunctionList systemFunctionList;

	public SystemFunction() {
		this(ESystemFunctionList.UNDEFINED);
	}
	
	public SystemFunction(ESystemFunctionList systemFunctionList) {
		this.systemFunctionList = systemFunctionList;
	}

	@Override
	public String getName() {
		return systemFunctionList.getFunctionname();
	}
	
	public ESystemFunctionList getSystemFunctionList(){
		return systemFunctionList;
	}
}
