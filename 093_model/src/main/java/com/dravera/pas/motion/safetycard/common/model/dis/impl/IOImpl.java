package com.dravera.pas.motion.safetycard.common.model.dis.impl;

import com.dravera.pas.motion.safetycard.common.model.diagram.Block;
import com.dravera.pas.motion.safetycard.common.model.diagram.DiagramPackage;
import com.dravera.pas.motion.safetycard.common.model.diagram.Location;
import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.ICRC;
import com.dravera.pas.motion.safetycard.common.model.dis.IO;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>IO</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.IOImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.IOImpl#isEditable <em>Editable</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.IOImpl#getLocation <em>Location</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.IOImpl#getCrc <em>Crc</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.IOImpl#getIoType <em>Io Type</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.IOImpl#getIoPortName <em>Io Port Name</em>}</li>
 * </ul>
 *
 * @generated
 */
public abstract class IOImpl extends MinimalEObjectImpl.Container implements IO {

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The default value of the '{@link #isEditable() <em>Editable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isEditable()
	 * @generated
	 * @ordered
	 */
	protected static final boolean EDITABLE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isEditable() <em>Editable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isEditable()
	 * @generated
	 * @ordered
	 */
	protected boolean editable = EDITABLE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getLocation() <em>Location</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLocation()
	 * @generated
	 * @ordered
	 */
	protected Location location;

	/**
	 * The default value of the '{@link #getCrc() <em>Crc</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCrc()
	 * @generated
	 * @ordered
	 */
	protected static final String CRC_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCrc() <em>Crc</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCrc()
	 * @generated
	 * @ordered
	 */
	protected String crc = CRC_EDEFAULT;

	/**
	 * The default value of the '{@link #getIoType() <em>Io Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIoType()
	 * @generated
	 * @ordered
	 */
	protected static final IOType IO_TYPE_EDEFAULT = IOType.INPUT;

	/**
	 * The cached value of the '{@link #getIoType() <em>Io Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIoType()
	 * @generated
	 * @ordered
	 */
	protected IOType ioType = IO_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getIoPortName() <em>Io Port Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIoPortName()
	 * @generated
	 * @ordered
	 */
	protected static final String IO_PORT_NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getIoPortName() <em>Io Port Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIoPortName()
	 * @generated
	 * @ordered
	 */
	protected String ioPortName = IO_PORT_NAME_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected IOImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DisPackage.Literals.IO;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getId() {
		return id;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.IO__ID, oldId, id));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isEditable() {
		return editable;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setEditable(boolean newEditable) {
		boolean oldEditable = editable;
		editable = newEditable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.IO__EDITABLE, oldEditable, editable));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Location getLocation() {
		return location;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetLocation(Location newLocation, NotificationChain msgs) {
		Location oldLocation = location;
		location = newLocation;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DisPackage.IO__LOCATION, oldLocation, newLocation);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setLocation(Location newLocation) {
		if (newLocation != location) {
			NotificationChain msgs = null;
			if (location != null)
				msgs = ((InternalEObject)location).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DisPackage.IO__LOCATION, null, msgs);
			if (newLocation != null)
				msgs = ((InternalEObject)newLocation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DisPackage.IO__LOCATION, null, msgs);
			msgs = basicSetLocation(newLocation, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.IO__LOCATION, newLocation, newLocation));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getCrc() {
		return crc;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setCrc(String newCrc) {
		String oldCrc = crc;
		crc = newCrc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.IO__CRC, oldCrc, crc));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IOType getIoType() {
		return ioType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setIoType(IOType newIoType) {
		IOType oldIoType = ioType;
		ioType = newIoType == null ? IO_TYPE_EDEFAULT : newIoType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.IO__IO_TYPE, oldIoType, ioType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getIoPortName() {
		return ioPortName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setIoPortName(String newIoPortName) {
		String oldIoPortName = ioPortName;
		ioPortName = newIoPortName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.IO__IO_PORT_NAME, oldIoPortName, ioPortName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DisPackage.IO__LOCATION:
				return basicSetLocation(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DisPackage.IO__ID:
				return getId();
			case DisPackage.IO__EDITABLE:
				return isEditable();
			case DisPackage.IO__LOCATION:
				return getLocation();
			case DisPackage.IO__CRC:
				return getCrc();
			case DisPackage.IO__IO_TYPE:
				return getIoType();
			case DisPackage.IO__IO_PORT_NAME:
				return getIoPortName();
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
			case DisPackage.IO__ID:
				setId((String)newValue);
				return;
			case DisPackage.IO__EDITABLE:
				setEditable((Boolean)newValue);
				return;
			case DisPackage.IO__LOCATION:
				setLocation((Location)newValue);
				return;
			case DisPackage.IO__CRC:
				setCrc((String)newValue);
				return;
			case DisPackage.IO__IO_TYPE:
				setIoType((IOType)newValue);
				return;
			case DisPackage.IO__IO_PORT_NAME:
				setIoPortName((String)newValue);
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
			case DisPackage.IO__ID:
				setId(ID_EDEFAULT);
				return;
			case DisPackage.IO__EDITABLE:
				setEditable(EDITABLE_EDEFAULT);
				return;
			case DisPackage.IO__LOCATION:
				setLocation((Location)null);
				return;
			case DisPackage.IO__CRC:
				setCrc(CRC_EDEFAULT);
				return;
			case DisPackage.IO__IO_TYPE:
				setIoType(IO_TYPE_EDEFAULT);
				return;
			case DisPackage.IO__IO_PORT_NAME:
				setIoPortName(IO_PORT_NAME_EDEFAULT);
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
			case DisPackage.IO__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case DisPackage.IO__EDITABLE:
				return editable != EDITABLE_EDEFAULT;
			case DisPackage.IO__LOCATION:
				return location != null;
			case DisPackage.IO__CRC:
				return CRC_EDEFAULT == null ? crc != null : !CRC_EDEFAULT.equals(crc);
			case DisPackage.IO__IO_TYPE:
				return ioType != IO_TYPE_EDEFAULT;
			case DisPackage.IO__IO_PORT_NAME:
				return IO_PORT_NAME_EDEFAULT == null ? ioPortName != null : !IO_PORT_NAME_EDEFAULT.equals(ioPortName);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == Block.class) {
			switch (derivedFeatureID) {
				case DisPackage.IO__ID: return DiagramPackage.BLOCK__ID;
				case DisPackage.IO__EDITABLE: return DiagramPackage.BLOCK__EDITABLE;
				case DisPackage.IO__LOCATION: return DiagramPackage.BLOCK__LOCATION;
				default: return -1;
			}
		}
		if (baseClass == ICRC.class) {
			switch (derivedFeatureID) {
				case DisPackage.IO__CRC: return DisPackage.ICRC__CRC;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == Block.class) {
			switch (baseFeatureID) {
				case DiagramPackage.BLOCK__ID: return DisPackage.IO__ID;
				case DiagramPackage.BLOCK__EDITABLE: return DisPackage.IO__EDITABLE;
				case DiagramPackage.BLOCK__LOCATION: return DisPackage.IO__LOCATION;
				default: return -1;
			}
		}
		if (baseClass == ICRC.class) {
			switch (baseFeatureID) {
				case DisPackage.ICRC__CRC: return DisPackage.IO__CRC;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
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
		result.append(" (id: ");
		result.append(id);
		result.append(", editable: ");
		result.append(editable);
		result.append(", crc: ");
		result.append(crc);
		result.append(", ioType: ");
		result.append(ioType);
		result.append(", ioPortName: ");
		result.append(ioPortName);
		result.append(')');
		return result.toString();
	}

} //IOImpl
