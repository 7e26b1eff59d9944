/*
 * Read and write contract for an error report: its error code, reaction, reporting system function
 * and a long code point. It extends Serializable, so implementations must keep their fields
 * serializable.
 */
package com.dravera.ssp.compiler.common.model.icode.systemfunctions;

import com.dravera.ssp.compiler.constants.ESystemFunctionList;

import java.io.Serializable;

public interface IErrorSystemFunctionModel extends Serializable{

	ESystemErrorCodeList getErrorCode();
	
	void setErrorCode(ESystemErrorCodeList errorCode);
	
	EErrorReaction getErrorReaction();
	
	void setErrorReaction(EErrorReaction reaction);
	
	ESystemFunctionList getErrorSystemFunction();
	
	void setErrorSystemFunction(ESystemFunctionList function);
	
	long getCodePoint();
	
	void setCodePoint(long codePoint);
}
