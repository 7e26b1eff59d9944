package com.dravera.pas.iec1131.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.model.PVersionObject;

/**
 * A representation of the model object '<em><b>RuntimeProgram</b></em>'.
 */
public interface RuntimeProgram extends PVersionObject, IMAbstractExecution {
	/**
	 * Returns the value of the '<em><b>typeRef</b></em>' reference.
	 */
	IMExecutionType getTypeRef();

	/**
	 * Sets the value of the '<em><b>typeRef</b></em>' reference.
	 */
	void setTypeRef(IMExecutionType value);
} // RuntimeProgram
