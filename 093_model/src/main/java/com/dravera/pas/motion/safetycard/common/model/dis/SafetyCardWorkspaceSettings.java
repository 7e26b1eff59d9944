package com.dravera.pas.motion.safetycard.common.model.dis;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Workspace Settings</b></em>'. <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link SafetyCardWorkspaceSettings#getPages <em>Pages</em>}</li>
 * <li>{@link SafetyCardWorkspaceSettings#getColumns <em>Columns</em>}</li>
 * <li>{@link SafetyCardWorkspaceSettings#getRows <em>Rows</em>}</li>
 * <li>{@link SafetyCardWorkspaceSettings#getColumnSpacing <em>Column Spacing</em>}</li>
 * <li>{@link SafetyCardWorkspaceSettings#getRowSpacing <em>Row Spacing</em>}</li>
 * </ul>
 *
 * @model
 */
public interface SafetyCardWorkspaceSettings extends EObject {
	/**
	 * Returns the value of the '<em><b>Pages</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Pages</em>' attribute.
	 * @see #setPages(int)
	 * @model
	 * @generated
	 */
	int getPages();

	/**
	 * Sets the value of the
	 * '{@link SafetyCardWorkspaceSettings#getPages <em>Pages</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @param value
	 *            the new value of the '<em>Pages</em>' attribute.
	 * @see #getPages()
	 * @generated
	 */
	void setPages(int value);

	/**
	 * Returns the value of the '<em><b>Columns</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Columns</em>' attribute.
	 * @see #setColumns(int)
	 * @model
	 * @generated
	 */
	int getColumns();

	/**
	 * Sets the value of the '
	 * {@link SafetyCardWorkspaceSettings#getColumns <em>Columns</em>}
	 * ' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @param value
	 *            the new value of the '<em>Columns</em>' attribute.
	 * @see #getColumns()
	 * @generated
	 */
	void setColumns(int value);

	/**
	 * Returns the value of the '<em><b>Rows</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Rows</em>' attribute.
	 * @see #setRows(int)
	 * @model
	 * @generated
	 */
	int getRows();

	/**
	 * Sets the value of the
	 * '{@link SafetyCardWorkspaceSettings#getRows <em>Rows</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @param value
	 *            the new value of the '<em>Rows</em>' attribute.
	 * @see #getRows()
	 * @generated
	 */
	void setRows(int value);

	/**
	 * Returns the value of the '<em><b>Column Spacing</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Column Spacing</em>' attribute.
	 * @see #setColumnSpacing(int)
	 * @model
	 * @generated
	 */
	int getColumnSpacing();

	/**
	 * Sets the value of the '
	 * {@link SafetyCardWorkspaceSettings#getColumnSpacing <em>Column Spacing</em>}
	 * ' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @param value
	 *            the new value of the '<em>Column Spacing</em>' attribute.
	 * @see #getColumnSpacing()
	 * @generated
	 */
	void setColumnSpacing(int value);

	/**
	 * Returns the value of the '<em><b>Row Spacing</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Row Spacing</em>' attribute.
	 * @see #setRowSpacing(int)
	 * @model
	 * @generated
	 */
	int getRowSpacing();

	/**
	 * Sets the value of the '
	 * {@link SafetyCardWorkspaceSettings#getRowSpacing <em>Row Spacing</em>}
	 * ' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @param value
	 *            the new value of the '<em>Row Spacing</em>' attribute.
	 * @see #getRowSpacing()
	 * @generated
	 */
	void setRowSpacing(int value);

} // SafetyCardWorkspaceSettings
