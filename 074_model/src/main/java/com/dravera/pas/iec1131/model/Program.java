package com.dravera.pas.iec1131.model;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Program</b></em>'.
 */
public interface Program extends POU, HalPouSource, IMExecutionType {
	/**
	 * Returns the value of the '<em><b>type</b></em>' attribute.
	 */
	ProgramType getType();

	/**
	 * Sets the value of the '<em><b>type</b></em>' attribute.
	 */
	void setType(ProgramType value);

	/**
	 * Returns the value of the '<em><b>certifyProperty</b></em>' reference.
	 */
	CertifyProperty getCertifyProperty();

	/**
	 * Sets the value of the '<em><b>certifyProperty</b></em>' reference.
	 */
	void setCertifyProperty(CertifyProperty value);

	/**
	 * Returns the value of the '<em><b>hidden</b></em>' attribute.
	 */
	boolean isHidden();

	/**
	 * Sets the value of the '<em><b>hidden</b></em>' attribute.
	 */
	void setHidden(boolean value);

	/**
	 * Returns the value of the '<em><b>reviewerName</b></em>' attribute.
	 */
	String getReviewerName();

	/**
	 * Sets the value of the '<em><b>reviewerName</b></em>' attribute.
	 */
	void setReviewerName(String value);

	/**
	 * Returns the value of the '<em><b>reviewDate</b></em>' attribute.
	 */
	java.util.Date getReviewDate();

	/**
	 * Sets the value of the '<em><b>reviewDate</b></em>' attribute.
	 */
	void setReviewDate(java.util.Date value);

	/**
	 * Returns the value of the '<em><b>runtimePrograms</b></em>' reference list.
	 */
	EList<RuntimeProgram> getRuntimePrograms();
} // Program
