/*
 * FunctionInformation whose logical function type can be set, unlike on LogicalFunction.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

public interface LogicalFunctionInformation extends FunctionInformation {

	LogicalFunctionType getFunctionType();

	void setFunctionType(LogicalFunctionType value);

}
