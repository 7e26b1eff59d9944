/*
 * Describes one error report to emit: which system function reports it, which error code it
 * carries, how execution reacts and a code point. The constructors chain so that omitted values
 * default to the X_RPL_SYSTEMFUNCTIONS_U32ERROR function, the STOP reaction and code point 0, and
 * every field can later be replaced through the setters.
 */
package com.dravera.ssp.compiler.common.model.icode.systemfunctions;

import com.dravera.ssp.compiler.constants.ESystemFunctionList;

public class ErrorSystemFunctionModel implements IErrorSystemFunctionModel {
	
	
	private static final long serialVersionUID = 3169780379382731787L;

	private ESystemErrorCodeList errorCode;
	
	/**
	 * Every constructor overwrites this initializer; the three- and four-argument forms store
	 * whatever reaction they receive, null included.
	 */
	private EErrorReaction errorReaction = EErrorReaction.STOP;

	private ESystemFunctionList errorSystemFunction;
	
	private long codePoint = 0l;
	
	/**
	 * Shortest form: new ErrorSystemFunctionModel(DIVISION_THROUGH_ZERO) yields function
	 * X_RPL_SYSTEMFUNCTIONS_U32ERROR, reaction STOP and code point 0.
	 */
	public ErrorSystemFunctionModel(ESystemErrorCodeList errorCode){
		this(ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32ERROR, errorCode, EErrorReaction.STOP);
	}
	
	public ErrorSystemFunctionModel(ESystemFunctionList errorSystemFunction, ESystemErrorCodeList errorCode) {
		this(errorSystemFunction, errorCode, EErrorReaction.STOP);
	}
	
	public ErrorSystemFunctionModel(ESystemFunctionList errorSystemFunction, ESystemErrorCodeList errorCode, EErrorReaction errorReaction){
		this.errorSystemFunction = errorSystemFunction;
		this.errorCode = errorCode;
		this.errorReaction = errorReaction;
	}
	
	/**
	 * Only this constructor sets codePoint; the others leave it at 0.
	 */
	public ErrorSystemFunctionModel(ESystemFunctionList errorSystemFunction, ESystemErrorCodeList errorCode, EErrorReaction errorReaction, long codePoint){
		this.errorSystemFunction = errorSystemFunction;
		this.errorCode = errorCode;
		this.errorReaction = errorReaction;
		this.codePoint = codePoint;
	}
	
	@Override
	public ESystemErrorCodeList getErrorCode() {
		return errorCode;
	}

	@Override
	public EErrorReaction getErrorReaction() {
		return errorReaction;
	}

	@Override
	public ESystemFunctionList getErrorSystemFunction() {
		return errorSystemFunction;
	}

	@Override
	public long getCodePoint(){
		return codePoint;
	}

	@Override
	public void setErrorCode(ESystemErrorCodeList errorCode){
		this.errorCode =errorCode;
	}
	
	@Override
	public void setErrorReaction(EErrorReaction reaction){
		this.errorReaction = reaction;
	}
	
	@Override
	public void setErrorSystemFunction(ESystemFunctionList function){
		this.errorSystemFunction = function;
	}
	
	@Override
	public void setCodePoint(long codePoint){
		this.codePoint = codePoint;
	}
}
