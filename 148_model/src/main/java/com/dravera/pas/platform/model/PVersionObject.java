package com.dravera.pas.platform.model;

import java.util.Date;

import org.eclipse.emf.edit.provider.IItemLabelProvider;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Version Object</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.platform.model.PVersionObject#getVersion <em>Version</em>}</li>
 *   <li>{@link com.dravera.pas.platform.model.PVersionObject#getUser <em>User</em>}</li>
 *   <li>{@link com.dravera.pas.platform.model.PVersionObject#getAuthor <em>Author</em>}</li>
 *   <li>{@link com.dravera.pas.platform.model.PVersionObject#getVersionLabel <em>Version Label</em>}</li>
 *   <li>{@link com.dravera.pas.platform.model.PVersionObject#getComment <em>Comment</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.platform.model.FrameworkPackage#getPVersionObject()
 */
public interface PVersionObject extends PObject, IVersionable {
	/**
	 * Returns the value of the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Version</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Version</em>' attribute.
	 * @see #setVersion(int)
	 * @see com.dravera.pas.platform.model.FrameworkPackage#getPVersionObject_Version()
	 * @model
	 * @generated
	 */
	int getVersion();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.model.PVersionObject#getVersion <em>Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Version</em>' attribute.
	 * @see #getVersion()
	 * @generated
	 */
	void setVersion(int value);

	/**
	 * Returns the value of the '<em><b>User</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>User</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>User</em>' reference.
	 * @see #setUser(User)
	 * @see com.dravera.pas.platform.model.FrameworkPackage#getPVersionObject_User()
	 * @model
	 * @generated
	 */
	User getUser();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.model.PVersionObject#getUser <em>User</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>User</em>' reference.
	 * @see #getUser()
	 * @generated
	 */
	void setUser(User value);

	/**
	 * Returns the value of the '<em><b>Author</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Author</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Author</em>' attribute.
	 * @see #setAuthor(String)
	 * @see com.dravera.pas.platform.model.FrameworkPackage#getPVersionObject_Author()
	 * @model
	 * @generated
	 */
	String getAuthor();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.model.PVersionObject#getAuthor <em>Author</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Author</em>' attribute.
	 * @see #getAuthor()
	 * @generated
	 */
	void setAuthor(String value);

	/**
	 * Returns the value of the '<em><b>Version Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Version Label</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Version Label</em>' attribute.
	 * @see #setVersionLabel(String)
	 * @see com.dravera.pas.platform.model.FrameworkPackage#getPVersionObject_VersionLabel()
	 * @model
	 * @generated
	 */
	String getVersionLabel();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.model.PVersionObject#getVersionLabel <em>Version Label</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Version Label</em>' attribute.
	 * @see #getVersionLabel()
	 * @generated
	 */
	void setVersionLabel(String value);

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
	 * @see com.dravera.pas.platform.model.FrameworkPackage#getPVersionObject_Comment()
	 * @model
	 * @generated
	 */
	String getComment();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.model.PVersionObject#getComment <em>Comment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Comment</em>' attribute.
	 * @see #getComment()
	 * @generated
	 */
	void setComment(String value);

	default public IItemLabelProvider getItemLabelProvider(){
		return null;
	}

	void setLastModificationDateForLibraryElement(Date _date);

} // PVersionObject
