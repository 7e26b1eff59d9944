package com.dravera.pas.motion.safetycard.common.model.dis;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Error Stack Container</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.ErrorStackContainer#getErrorStackEntries <em>Error Stack Entries</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.ErrorStackContainer#isRequiresRefresh <em>Requires Refresh</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getErrorStackContainer()
 * @model
 * @generated
 */
public interface ErrorStackContainer extends EObject {
	/**
	 * Returns the value of the '<em><b>Error Stack Entries</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Error Stack Entries</em>' containment reference list.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getErrorStackContainer_ErrorStackEntries()
	 * @generated
	 */
	EList<ErrorStackEntry> getErrorStackEntries();

	/**
	 * Returns the value of the '<em><b>Requires Refresh</b></em>' attribute.
	 * The default value is <code>"true"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Requires Refresh</em>' attribute.
	 * @see #setRequiresRefresh(boolean)
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getErrorStackContainer_RequiresRefresh()
	 * @generated
	 */
	boolean isRequiresRefresh();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.ErrorStackContainer#isRequiresRefresh <em>Requires Refresh</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Requires Refresh</em>' attribute.
	 * @see #isRequiresRefresh()
	 * @generated
	 */
	void setRequiresRefresh(boolean value);

} // ErrorStackContainer
