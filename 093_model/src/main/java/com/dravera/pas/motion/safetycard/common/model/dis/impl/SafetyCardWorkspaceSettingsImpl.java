package com.dravera.pas.motion.safetycard.common.model.dis.impl;

import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardWorkspaceSettings;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Safety Card Workspace Settings</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardWorkspaceSettingsImpl#getPages <em>Pages</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardWorkspaceSettingsImpl#getColumns <em>Columns</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardWorkspaceSettingsImpl#getRows <em>Rows</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardWorkspaceSettingsImpl#getColumnSpacing <em>Column Spacing</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardWorkspaceSettingsImpl#getRowSpacing <em>Row Spacing</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SafetyCardWorkspaceSettingsImpl extends MinimalEObjectImpl.Container implements SafetyCardWorkspaceSettings {

	/**
	 * The default value of the '{@link #getPages() <em>Pages</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPages()
	 * @generated
	 * @ordered
	 */
	protected static final int PAGES_EDEFAULT = 1;

	/**
	 * The cached value of the '{@link #getPages() <em>Pages</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPages()
	 * @generated
	 * @ordered
	 */
	protected int pages = PAGES_EDEFAULT;

	/**
	 * The default value of the '{@link #getColumns() <em>Columns</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getColumns()
	 * @generated
	 * @ordered
	 */
	protected static final int COLUMNS_EDEFAULT = 1;

	/**
	 * The cached value of the '{@link #getColumns() <em>Columns</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getColumns()
	 * @generated
	 * @ordered
	 */
	protected int columns = COLUMNS_EDEFAULT;

	/**
	 * The default value of the '{@link #getRows() <em>Rows</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRows()
	 * @generated
	 * @ordered
	 */
	protected static final int ROWS_EDEFAULT = 8;

	/**
	 * The cached value of the '{@link #getRows() <em>Rows</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRows()
	 * @generated
	 * @ordered
	 */
	protected int rows = ROWS_EDEFAULT;

	/**
	 * The default value of the '{@link #getColumnSpacing() <em>Column Spacing</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getColumnSpacing()
	 * @generated
	 * @ordered
	 */
	protected static final int COLUMN_SPACING_EDEFAULT = 25;

	/**
	 * The cached value of the '{@link #getColumnSpacing() <em>Column Spacing</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getColumnSpacing()
	 * @generated
	 * @ordered
	 */
	protected int columnSpacing = COLUMN_SPACING_EDEFAULT;

	/**
	 * The default value of the '{@link #getRowSpacing() <em>Row Spacing</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRowSpacing()
	 * @generated
	 * @ordered
	 */
	protected static final int ROW_SPACING_EDEFAULT = 8;

	/**
	 * The cached value of the '{@link #getRowSpacing() <em>Row Spacing</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRowSpacing()
	 * @generated
	 * @ordered
	 */
	protected int rowSpacing = ROW_SPACING_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected SafetyCardWorkspaceSettingsImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DisPackage.Literals.SAFETY_CARD_WORKSPACE_SETTINGS;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getPages() {
		return pages;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setPages(int newPages) {
		int oldPages = pages;
		pages = newPages;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.SAFETY_CARD_WORKSPACE_SETTINGS__PAGES, oldPages, pages));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getColumns() {
		return columns;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setColumns(int newColumns) {
		int oldColumns = columns;
		columns = newColumns;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.SAFETY_CARD_WORKSPACE_SETTINGS__COLUMNS, oldColumns, columns));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getRows() {
		return rows;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setRows(int newRows) {
		int oldRows = rows;
		rows = newRows;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.SAFETY_CARD_WORKSPACE_SETTINGS__ROWS, oldRows, rows));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getColumnSpacing() {
		return columnSpacing;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setColumnSpacing(int newColumnSpacing) {
		int oldColumnSpacing = columnSpacing;
		columnSpacing = newColumnSpacing;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.SAFETY_CARD_WORKSPACE_SETTINGS__COLUMN_SPACING, oldColumnSpacing, columnSpacing));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getRowSpacing() {
		return rowSpacing;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setRowSpacing(int newRowSpacing) {
		int oldRowSpacing = rowSpacing;
		rowSpacing = newRowSpacing;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.SAFETY_CARD_WORKSPACE_SETTINGS__ROW_SPACING, oldRowSpacing, rowSpacing));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DisPackage.SAFETY_CARD_WORKSPACE_SETTINGS__PAGES:
				return getPages();
			case DisPackage.SAFETY_CARD_WORKSPACE_SETTINGS__COLUMNS:
				return getColumns();
			case DisPackage.SAFETY_CARD_WORKSPACE_SETTINGS__ROWS:
				return getRows();
			case DisPackage.SAFETY_CARD_WORKSPACE_SETTINGS__COLUMN_SPACING:
				return getColumnSpacing();
			case DisPackage.SAFETY_CARD_WORKSPACE_SETTINGS__ROW_SPACING:
				return getRowSpacing();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DisPackage.SAFETY_CARD_WORKSPACE_SETTINGS__PAGES:
				setPages((Integer)newValue);
				return;
			case DisPackage.SAFETY_CARD_WORKSPACE_SETTINGS__COLUMNS:
				setColumns((Integer)newValue);
				return;
			case DisPackage.SAFETY_CARD_WORKSPACE_SETTINGS__ROWS:
				setRows((Integer)newValue);
				return;
			case DisPackage.SAFETY_CARD_WORKSPACE_SETTINGS__COLUMN_SPACING:
				setColumnSpacing((Integer)newValue);
				return;
			case DisPackage.SAFETY_CARD_WORKSPACE_SETTINGS__ROW_SPACING:
				setRowSpacing((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DisPackage.SAFETY_CARD_WORKSPACE_SETTINGS__PAGES:
				setPages(PAGES_EDEFAULT);
				return;
			case DisPackage.SAFETY_CARD_WORKSPACE_SETTINGS__COLUMNS:
				setColumns(COLUMNS_EDEFAULT);
				return;
			case DisPackage.SAFETY_CARD_WORKSPACE_SETTINGS__ROWS:
				setRows(ROWS_EDEFAULT);
				return;
			case DisPackage.SAFETY_CARD_WORKSPACE_SETTINGS__COLUMN_SPACING:
				setColumnSpacing(COLUMN_SPACING_EDEFAULT);
				return;
			case DisPackage.SAFETY_CARD_WORKSPACE_SETTINGS__ROW_SPACING:
				setRowSpacing(ROW_SPACING_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DisPackage.SAFETY_CARD_WORKSPACE_SETTINGS__PAGES:
				return pages != PAGES_EDEFAULT;
			case DisPackage.SAFETY_CARD_WORKSPACE_SETTINGS__COLUMNS:
				return columns != COLUMNS_EDEFAULT;
			case DisPackage.SAFETY_CARD_WORKSPACE_SETTINGS__ROWS:
				return rows != ROWS_EDEFAULT;
			case DisPackage.SAFETY_CARD_WORKSPACE_SETTINGS__COLUMN_SPACING:
				return columnSpacing != COLUMN_SPACING_EDEFAULT;
			case DisPackage.SAFETY_CARD_WORKSPACE_SETTINGS__ROW_SPACING:
				return rowSpacing != ROW_SPACING_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (pages: ");
		result.append(pages);
		result.append(", columns: ");
		result.append(columns);
		result.append(", rows: ");
		result.append(rows);
		result.append(", columnSpacing: ");
		result.append(columnSpacing);
		result.append(", rowSpacing: ");
		result.append(rowSpacing);
		result.append(')');
		return result.toString();
	}

} //SafetyCardWorkspaceSettingsImpl
