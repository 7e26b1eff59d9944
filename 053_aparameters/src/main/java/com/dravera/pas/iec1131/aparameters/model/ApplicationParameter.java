package com.dravera.pas.iec1131.aparameters.model;

import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Application Parameter</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.iec1131.aparameters.model.ApplicationParameter#getInstanceLink <em>Instance Link</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.aparameters.model.ApplicationParameter#getValue <em>Value</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.aparameters.model.ApplicationParameter#getComment <em>Comment</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.aparameters.model.ApplicationParameter#getFormatType <em>Format Type</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.iec1131.aparameters.model.APModelPackage#getApplicationParameter()
 * @model
 * @generated
 */
public interface ApplicationParameter extends APObject {
	/**
	 * Returns the value of the '<em><b>Instance Link</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Instance Link</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Instance Link</em>' attribute.
	 * @see #setInstanceLink(Link)
	 * @see com.dravera.pas.iec1131.aparameters.model.APModelPackage#getApplicationParameter_InstanceLink()
	 * @model
	 * @generated
	 */
	Link getInstanceLink();

	/**
	 * Sets the value of the '{@link com.dravera.pas.iec1131.aparameters.model.ApplicationParameter#getInstanceLink <em>Instance Link</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Instance Link</em>' attribute.
	 * @see #getInstanceLink()
	 * @generated
	 */
	void setInstanceLink(Link value);

	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Value</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Value</em>' attribute.
	 * @see #setValue(String)
	 * @see com.dravera.pas.iec1131.aparameters.model.APModelPackage#getApplicationParameter_Value()
	 * @model
	 * @generated
	 */
	String getValue();

	/**
	 * Sets the value of the '{@link com.dravera.pas.iec1131.aparameters.model.ApplicationParameter#getValue <em>Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Value</em>' attribute.
	 * @see #getValue()
	 * @generated
	 */
	void setValue(String value);

	/**
	 * Returns the value of the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Comment</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Comment</em>' attribute.
	 * @see #setComment(String)
	 * @see com.dravera.pas.iec1131.aparameters.model.APModelPackage#getApplicationParameter_Comment()
	 * @model
	 * @generated
	 */
	String getComment();

	/**
	 * Sets the value of the '{@link com.dravera.pas.iec1131.aparameters.model.ApplicationParameter#getComment <em>Comment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Comment</em>' attribute.
	 * @see #getComment()
	 * @generated
	 */
	void setComment(String value);

	/**
	 * Returns the value of the '<em><b>Format Type</b></em>' attribute.
	 * The default value is <code>"NUMBER"</code>.
	 * The literals are from the enumeration {@link com.dravera.pas.iec1131.debug.model.FormatTypes}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Format Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Format Type</em>' attribute.
	 * @see com.dravera.pas.iec1131.debug.model.FormatTypes
	 * @see #setFormatType(FormatTypes)
	 * @see com.dravera.pas.iec1131.aparameters.model.APModelPackage#getApplicationParameter_FormatType()
	 * @model default="NUMBER"
	 * @generated
	 */
	FormatTypes getFormatType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.iec1131.aparameters.model.ApplicationParameter#getFormatType <em>Format Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Format Type</em>' attribute.
	 * @see com.dravera.pas.iec1131.debug.model.FormatTypes
	 * @see #getFormatType()
	 * @generated
	 */
	void setFormatType(FormatTypes value);

} // ApplicationParameter
