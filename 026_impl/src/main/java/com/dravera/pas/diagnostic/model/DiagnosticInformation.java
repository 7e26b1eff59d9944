package com.dravera.pas.diagnostic.model;

import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.RemedyList;
import com.dravera.pas.platform.model.PBaseObject;

/**
 * <!-- begin-user-doc --> What a diagnostic reports: its texts, priority and scope, its remedies and where it comes from. <!-- end-user-doc -->
 * @generated
 */
public interface DiagnosticInformation extends PBaseObject {

	/**
	 * Returns the value of the '<em><b>shortText</b></em>' attribute.
	 * @generated
	 */
	String getShortText();

	/**
	 * Sets the value of the '{@link #getShortText() <em>shortText</em>}'.
	 * @generated
	 */
	void setShortText(String value);

	/**
	 * Returns the value of the '<em><b>longText</b></em>' attribute.
	 * @generated
	 */
	String getLongText();

	/**
	 * Sets the value of the '{@link #getLongText() <em>longText</em>}'.
	 * @generated
	 */
	void setLongText(String value);

	/**
	 * Returns the value of the '<em><b>comment</b></em>' attribute.
	 * @generated
	 */
	String getComment();

	/**
	 * Sets the value of the '{@link #getComment() <em>comment</em>}'.
	 * @generated
	 */
	void setComment(String value);

	/**
	 * Returns the value of the '<em><b>messageID</b></em>' attribute.
	 * @generated
	 */
	String getMessageID();

	/**
	 * Sets the value of the '{@link #getMessageID() <em>messageID</em>}'.
	 * @generated
	 */
	void setMessageID(String value);

	/**
	 * Returns the value of the '<em><b>messageSSPID</b></em>' attribute.
	 * @generated
	 */
	String getMessageSSPID();

	/**
	 * Sets the value of the '{@link #getMessageSSPID() <em>messageSSPID</em>}'.
	 * @generated
	 */
	void setMessageSSPID(String value);

	/**
	 * Returns the value of the '<em><b>sspid</b></em>' attribute.
	 * @generated
	 */
	String getSspid();

	/**
	 * Sets the value of the '{@link #getSspid() <em>sspid</em>}'.
	 * @generated
	 */
	void setSspid(String value);

	/**
	 * Returns the value of the '<em><b>suppressionTime</b></em>' attribute.
	 * @generated
	 */
	double getSuppressionTime();

	/**
	 * Sets the value of the '{@link #getSuppressionTime() <em>suppressionTime</em>}'.
	 * @generated
	 */
	void setSuppressionTime(double value);

	/**
	 * Returns the value of the '<em><b>priority</b></em>' containment reference.
	 * @generated
	 */
	PSRListItem getPriority();

	/**
	 * Sets the value of the '{@link #getPriority() <em>priority</em>}'.
	 * @generated
	 */
	void setPriority(PSRListItem value);

	/**
	 * Returns the value of the '<em><b>scope</b></em>' containment reference.
	 * @generated
	 */
	PSRListItem getScope();

	/**
	 * Sets the value of the '{@link #getScope() <em>scope</em>}'.
	 * @generated
	 */
	void setScope(PSRListItem value);

	/**
	 * Returns the value of the '<em><b>remedyList</b></em>' containment reference.
	 * @generated
	 */
	RemedyList getRemedyList();

	/**
	 * Sets the value of the '{@link #getRemedyList() <em>remedyList</em>}'.
	 * @generated
	 */
	void setRemedyList(RemedyList value);

	/**
	 * Returns the value of the '<em><b>locationInformation</b></em>' containment reference.
	 * @generated
	 */
	LocationInformation getLocationInformation();

	/**
	 * Sets the value of the '{@link #getLocationInformation() <em>locationInformation</em>}'.
	 * @generated
	 */
	void setLocationInformation(LocationInformation value);
} // DiagnosticInformation
