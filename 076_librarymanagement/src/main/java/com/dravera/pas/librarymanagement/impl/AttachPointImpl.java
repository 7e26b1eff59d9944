package com.dravera.pas.librarymanagement.impl;

import com.dravera.pas.librarymanagement.AttachPoint;
import com.dravera.pas.librarymanagement.LibraryManagementPackage;
import com.dravera.pas.librarymanagement.PointType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Attach Point</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.librarymanagement.impl.AttachPointImpl#getVarName <em>Var Name</em>}</li>
 *   <li>{@link com.dravera.pas.librarymanagement.impl.AttachPointImpl#getVarType <em>Var Type</em>}</li>
 *   <li>{@link com.dravera.pas.librarymanagement.impl.AttachPointImpl#getPointType <em>Point Type</em>}</li>
 *   <li>{@link com.dravera.pas.librarymanagement.impl.AttachPointImpl#isVisible <em>Visible</em>}</li>
 *   <li>{@link com.dravera.pas.librarymanagement.impl.AttachPointImpl#getDefaultValue <em>Default Value</em>}</li>
 *   <li>{@link com.dravera.pas.librarymanagement.impl.AttachPointImpl#getExtensionOf <em>Extension Of</em>}</li>
 *   <li>{@link com.dravera.pas.librarymanagement.impl.AttachPointImpl#getExtendedBy <em>Extended By</em>}</li>
 *   <li>{@link com.dravera.pas.librarymanagement.impl.AttachPointImpl#getSafetyType <em>Safety Type</em>}</li>
 *   <li>{@link com.dravera.pas.librarymanagement.impl.AttachPointImpl#getArrayBounds <em>Array Bounds</em>}</li>
 * </ul>
 *
 * @generated
 */
public class AttachPointImpl extends EObjectImpl implements AttachPoint
{
	/**
	 * The default value of the '{@link #getVarName() <em>Var Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVarName()
	 * @generated
	 * @ordered
	 */
	protected static final String VAR_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVarName() <em>Var Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVarName()
	 * @generated
	 * @ordered
	 */
	protected String varName = VAR_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getVarType() <em>Var Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVarType()
	 * @generated
	 * @ordered
	 */
	protected static final String VAR_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVarType() <em>Var Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVarType()
	 * @generated
	 * @ordered
	 */
	protected String varType = VAR_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getPointType() <em>Point Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPointType()
	 * @generated
	 * @ordered
	 */
	protected static final PointType POINT_TYPE_EDEFAULT = PointType.IN_PARAMETER_POINT;

	/**
	 * The cached value of the '{@link #getPointType() <em>Point Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPointType()
	 * @generated
	 * @ordered
	 */
	protected PointType pointType = POINT_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #isVisible() <em>Visible</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isVisible()
	 * @generated
	 * @ordered
	 */
	protected static final boolean VISIBLE_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isVisible() <em>Visible</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isVisible()
	 * @generated
	 * @ordered
	 */
	protected boolean visible = VISIBLE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDefaultValue() <em>Default Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefaultValue()
	 * @generated
	 * @ordered
	 */
	protected static final String DEFAULT_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDefaultValue() <em>Default Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefaultValue()
	 * @generated
	 * @ordered
	 */
	protected String defaultValue = DEFAULT_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getExtensionOf() <em>Extension Of</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExtensionOf()
	 * @generated
	 * @ordered
	 */
	protected static final String EXTENSION_OF_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getExtensionOf() <em>Extension Of</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExtensionOf()
	 * @generated
	 * @ordered
	 */
	protected String extensionOf = EXTENSION_OF_EDEFAULT;

	/**
	 * The default value of the '{@link #getExtendedBy() <em>Extended By</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExtendedBy()
	 * @generated
	 * @ordered
	 */
	protected static final String EXTENDED_BY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getExtendedBy() <em>Extended By</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExtendedBy()
	 * @generated
	 * @ordered
	 */
	protected String extendedBy = EXTENDED_BY_EDEFAULT;

	/**
	 * The default value of the '{@link #getSafetyType() <em>Safety Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSafetyType()
	 * @generated
	 * @ordered
	 */
	protected static final String SAFETY_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSafetyType() <em>Safety Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSafetyType()
	 * @generated
	 * @ordered
	 */
	protected String safetyType = SAFETY_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getArrayBounds() <em>Array Bounds</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getArrayBounds()
	 * @generated
	 * @ordered
	 */
	protected static final String ARRAY_BOUNDS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getArrayBounds() <em>Array Bounds</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getArrayBounds()
	 * @generated
	 * @ordered
	 */
	protected String arrayBounds = ARRAY_BOUNDS_EDEFAULT;

	protected AttachPointImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return LibraryManagementPackage.Literals.ATTACH_POINT;
	}

	public String getVarName()
	{
		return varName;
	}

	public void setVarName(String newVarName)
	{
		String oldVarName = varName;
		varName = newVarName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldVarName, varName));
	}

	public String getVarType()
	{
		return varType;
	}

	public void setVarType(String newVarType)
	{
		String oldVarType = varType;
		varType = newVarType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldVarType, varType));
	}

	public PointType getPointType()
	{
		return pointType;
	}

	public void setPointType(PointType newPointType)
	{
		PointType oldPointType = pointType;
		pointType = newPointType == null ? POINT_TYPE_EDEFAULT : newPointType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldPointType, pointType));
	}

	public boolean isVisible()
	{
		return visible;
	}

	public void setVisible(boolean newVisible)
	{
		boolean oldVisible = visible;
		visible = newVisible;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldVisible, visible));
	}

	public String getDefaultValue()
	{
		return defaultValue;
	}

	public void setDefaultValue(String newDefaultValue)
	{
		String oldDefaultValue = defaultValue;
		defaultValue = newDefaultValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldDefaultValue, defaultValue));
	}

	public String getExtensionOf()
	{
		return extensionOf;
	}

	public void setExtensionOf(String newExtensionOf)
	{
		String oldExtensionOf = extensionOf;
		extensionOf = newExtensionOf;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldExtensionOf, extensionOf));
	}

	public String getExtendedBy()
	{
		return extendedBy;
	}

	public void setExtendedBy(String newExtendedBy)
	{
		String oldExtendedBy = extendedBy;
		extendedBy = newExtendedBy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldExtendedBy, extendedBy));
	}

	public String getSafetyType()
	{
		return safetyType;
	}

	public void setSafetyType(String newSafetyType)
	{
		String oldSafetyType = safetyType;
		safetyType = newSafetyType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldSafetyType, safetyType));
	}

	public String getArrayBounds()
	{
		return arrayBounds;
	}

	public void setArrayBounds(String newArrayBounds)
	{
		String oldArrayBounds = arrayBounds;
		arrayBounds = newArrayBounds;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldArrayBounds, arrayBounds));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 0:
				return getVarName();
			case 1:
				return getVarType();
			case 2:
				return getPointType();
			case 3:
				return isVisible();
			case 4:
				return getDefaultValue();
			case 5:
				return getExtensionOf();
			case 6:
				return getExtendedBy();
			case 7:
				return getSafetyType();
			case 8:
				return getArrayBounds();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 0:
				setVarName((String)newValue);
				return;
			case 1:
				setVarType((String)newValue);
				return;
			case 2:
				setPointType((PointType)newValue);
				return;
			case 3:
				setVisible((Boolean)newValue);
				return;
			case 4:
				setDefaultValue((String)newValue);
				return;
			case 5:
				setExtensionOf((String)newValue);
				return;
			case 6:
				setExtendedBy((String)newValue);
				return;
			case 7:
				setSafetyType((String)newValue);
				return;
			case 8:
				setArrayBounds((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 0:
				setVarName(VAR_NAME_EDEFAULT);
				return;
			case 1:
				setVarType(VAR_TYPE_EDEFAULT);
				return;
			case 2:
				setPointType(POINT_TYPE_EDEFAULT);
				return;
			case 3:
				setVisible(VISIBLE_EDEFAULT);
				return;
			case 4:
				setDefaultValue(DEFAULT_VALUE_EDEFAULT);
				return;
			case 5:
				setExtensionOf(EXTENSION_OF_EDEFAULT);
				return;
			case 6:
				setExtendedBy(EXTENDED_BY_EDEFAULT);
				return;
			case 7:
				setSafetyType(SAFETY_TYPE_EDEFAULT);
				return;
			case 8:
				setArrayBounds(ARRAY_BOUNDS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 0:
				return VAR_NAME_EDEFAULT == null ? varName != null : !VAR_NAME_EDEFAULT.equals(varName);
			case 1:
				return VAR_TYPE_EDEFAULT == null ? varType != null : !VAR_TYPE_EDEFAULT.equals(varType);
			case 2:
				return pointType != POINT_TYPE_EDEFAULT;
			case 3:
				return visible != VISIBLE_EDEFAULT;
			case 4:
				return DEFAULT_VALUE_EDEFAULT == null ? defaultValue != null : !DEFAULT_VALUE_EDEFAULT.equals(defaultValue);
			case 5:
				return EXTENSION_OF_EDEFAULT == null ? extensionOf != null : !EXTENSION_OF_EDEFAULT.equals(extensionOf);
			case 6:
				return EXTENDED_BY_EDEFAULT == null ? extendedBy != null : !EXTENDED_BY_EDEFAULT.equals(extendedBy);
			case 7:
				return SAFETY_TYPE_EDEFAULT == null ? safetyType != null : !SAFETY_TYPE_EDEFAULT.equals(safetyType);
			case 8:
				return ARRAY_BOUNDS_EDEFAULT == null ? arrayBounds != null : !ARRAY_BOUNDS_EDEFAULT.equals(arrayBounds);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (varName: ");
		result.append(varName);
		result.append(", varType: ");
		result.append(varType);
		result.append(", pointType: ");
		result.append(pointType);
		result.append(", visible: ");
		result.append(visible);
		result.append(", defaultValue: ");
		result.append(defaultValue);
		result.append(", extensionOf: ");
		result.append(extensionOf);
		result.append(", extendedBy: ");
		result.append(extendedBy);
		result.append(", safetyType: ");
		result.append(safetyType);
		result.append(", arrayBounds: ");
		result.append(arrayBounds);
		result.append(')');
		return result.toString();
	}

} //AttachPointImpl
