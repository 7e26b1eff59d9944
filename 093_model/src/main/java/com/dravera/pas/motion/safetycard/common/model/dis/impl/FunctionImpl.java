package com.dravera.pas.motion.safetycard.common.model.dis.impl;

import com.dravera.pas.motion.safetycard.common.model.diagram.Block;
import com.dravera.pas.motion.safetycard.common.model.diagram.DiagramPackage;
import com.dravera.pas.motion.safetycard.common.model.diagram.Location;
import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIOContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.ICRC;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Function</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.FunctionImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.FunctionImpl#isEditable <em>Editable</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.FunctionImpl#getLocation <em>Location</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.FunctionImpl#getCrc <em>Crc</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.FunctionImpl#getFunctionIOContainer <em>Function IO Container</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.FunctionImpl#getInformation <em>Information</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.FunctionImpl#getMaxInstances <em>Max Instances</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.FunctionImpl#getMinInstances <em>Min Instances</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.FunctionImpl#getCreationIndex <em>Creation Index</em>}</li>
 * </ul>
 *
 * @generated
 */
public abstract class FunctionImpl extends MinimalEObjectImpl.Container implements Function {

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
	 * The cached value of the '{@link #getFunctionIOContainer() <em>Function IO Container</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFunctionIOContainer()
	 * @generated
	 * @ordered
	 */
	protected FunctionIOContainer functionIOContainer;

	/**
	 * The cached value of the '{@link #getInformation() <em>Information</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInformation()
	 * @generated
	 * @ordered
	 */
	protected FunctionInformation information;

	/**
	 * The default value of the '{@link #getMaxInstances() <em>Max Instances</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMaxInstances()
	 * @generated
	 * @ordered
	 */
	protected static final int MAX_INSTANCES_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getMaxInstances() <em>Max Instances</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMaxInstances()
	 * @generated
	 * @ordered
	 */
	protected int maxInstances = MAX_INSTANCES_EDEFAULT;

	/**
	 * The default value of the '{@link #getMinInstances() <em>Min Instances</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMinInstances()
	 * @generated
	 * @ordered
	 */
	protected static final int MIN_INSTANCES_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getMinInstances() <em>Min Instances</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMinInstances()
	 * @generated
	 * @ordered
	 */
	protected int minInstances = MIN_INSTANCES_EDEFAULT;

	/**
	 * The default value of the '{@link #getCreationIndex() <em>Creation Index</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCreationIndex()
	 * @generated
	 * @ordered
	 */
	protected static final int CREATION_INDEX_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getCreationIndex() <em>Creation Index</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCreationIndex()
	 * @generated
	 * @ordered
	 */
	protected int creationIndex = CREATION_INDEX_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected FunctionImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DisPackage.Literals.FUNCTION;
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
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.FUNCTION__ID, oldId, id));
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
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.FUNCTION__EDITABLE, oldEditable, editable));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DisPackage.FUNCTION__LOCATION, oldLocation, newLocation);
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
				msgs = ((InternalEObject)location).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DisPackage.FUNCTION__LOCATION, null, msgs);
			if (newLocation != null)
				msgs = ((InternalEObject)newLocation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DisPackage.FUNCTION__LOCATION, null, msgs);
			msgs = basicSetLocation(newLocation, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.FUNCTION__LOCATION, newLocation, newLocation));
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
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.FUNCTION__CRC, oldCrc, crc));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public FunctionIOContainer getFunctionIOContainer() {
		return functionIOContainer;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetFunctionIOContainer(FunctionIOContainer newFunctionIOContainer, NotificationChain msgs) {
		FunctionIOContainer oldFunctionIOContainer = functionIOContainer;
		functionIOContainer = newFunctionIOContainer;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DisPackage.FUNCTION__FUNCTION_IO_CONTAINER, oldFunctionIOContainer, newFunctionIOContainer);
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
	public void setFunctionIOContainer(FunctionIOContainer newFunctionIOContainer) {
		if (newFunctionIOContainer != functionIOContainer) {
			NotificationChain msgs = null;
			if (functionIOContainer != null)
				msgs = ((InternalEObject)functionIOContainer).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DisPackage.FUNCTION__FUNCTION_IO_CONTAINER, null, msgs);
			if (newFunctionIOContainer != null)
				msgs = ((InternalEObject)newFunctionIOContainer).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DisPackage.FUNCTION__FUNCTION_IO_CONTAINER, null, msgs);
			msgs = basicSetFunctionIOContainer(newFunctionIOContainer, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.FUNCTION__FUNCTION_IO_CONTAINER, newFunctionIOContainer, newFunctionIOContainer));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public FunctionInformation getInformation() {
		return information;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetInformation(FunctionInformation newInformation, NotificationChain msgs) {
		FunctionInformation oldInformation = information;
		information = newInformation;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DisPackage.FUNCTION__INFORMATION, oldInformation, newInformation);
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
	public void setInformation(FunctionInformation newInformation) {
		if (newInformation != information) {
			NotificationChain msgs = null;
			if (information != null)
				msgs = ((InternalEObject)information).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DisPackage.FUNCTION__INFORMATION, null, msgs);
			if (newInformation != null)
				msgs = ((InternalEObject)newInformation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DisPackage.FUNCTION__INFORMATION, null, msgs);
			msgs = basicSetInformation(newInformation, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.FUNCTION__INFORMATION, newInformation, newInformation));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getMaxInstances() {
		return maxInstances;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setMaxInstances(int newMaxInstances) {
		int oldMaxInstances = maxInstances;
		maxInstances = newMaxInstances;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.FUNCTION__MAX_INSTANCES, oldMaxInstances, maxInstances));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getMinInstances() {
		return minInstances;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setMinInstances(int newMinInstances) {
		int oldMinInstances = minInstances;
		minInstances = newMinInstances;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.FUNCTION__MIN_INSTANCES, oldMinInstances, minInstances));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getCreationIndex() {
		return creationIndex;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setCreationIndex(int newCreationIndex) {
		int oldCreationIndex = creationIndex;
		creationIndex = newCreationIndex;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.FUNCTION__CREATION_INDEX, oldCreationIndex, creationIndex));
	}

	/**
	 * <!-- begin-user-doc -->
	 * Supplied by the concrete subclasses.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public abstract Enumerator getFunctionType();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DisPackage.FUNCTION__LOCATION:
				return basicSetLocation(null, msgs);
			case DisPackage.FUNCTION__FUNCTION_IO_CONTAINER:
				return basicSetFunctionIOContainer(null, msgs);
			case DisPackage.FUNCTION__INFORMATION:
				return basicSetInformation(null, msgs);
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
			case DisPackage.FUNCTION__ID:
				return getId();
			case DisPackage.FUNCTION__EDITABLE:
				return isEditable();
			case DisPackage.FUNCTION__LOCATION:
				return getLocation();
			case DisPackage.FUNCTION__CRC:
				return getCrc();
			case DisPackage.FUNCTION__FUNCTION_IO_CONTAINER:
				return getFunctionIOContainer();
			case DisPackage.FUNCTION__INFORMATION:
				return getInformation();
			case DisPackage.FUNCTION__MAX_INSTANCES:
				return getMaxInstances();
			case DisPackage.FUNCTION__MIN_INSTANCES:
				return getMinInstances();
			case DisPackage.FUNCTION__CREATION_INDEX:
				return getCreationIndex();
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
			case DisPackage.FUNCTION__ID:
				setId((String)newValue);
				return;
			case DisPackage.FUNCTION__EDITABLE:
				setEditable((Boolean)newValue);
				return;
			case DisPackage.FUNCTION__LOCATION:
				setLocation((Location)newValue);
				return;
			case DisPackage.FUNCTION__CRC:
				setCrc((String)newValue);
				return;
			case DisPackage.FUNCTION__FUNCTION_IO_CONTAINER:
				setFunctionIOContainer((FunctionIOContainer)newValue);
				return;
			case DisPackage.FUNCTION__INFORMATION:
				setInformation((FunctionInformation)newValue);
				return;
			case DisPackage.FUNCTION__MAX_INSTANCES:
				setMaxInstances((Integer)newValue);
				return;
			case DisPackage.FUNCTION__MIN_INSTANCES:
				setMinInstances((Integer)newValue);
				return;
			case DisPackage.FUNCTION__CREATION_INDEX:
				setCreationIndex((Integer)newValue);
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
			case DisPackage.FUNCTION__ID:
				setId(ID_EDEFAULT);
				return;
			case DisPackage.FUNCTION__EDITABLE:
				setEditable(EDITABLE_EDEFAULT);
				return;
			case DisPackage.FUNCTION__LOCATION:
				setLocation((Location)null);
				return;
			case DisPackage.FUNCTION__CRC:
				setCrc(CRC_EDEFAULT);
				return;
			case DisPackage.FUNCTION__FUNCTION_IO_CONTAINER:
				setFunctionIOContainer((FunctionIOContainer)null);
				return;
			case DisPackage.FUNCTION__INFORMATION:
				setInformation((FunctionInformation)null);
				return;
			case DisPackage.FUNCTION__MAX_INSTANCES:
				setMaxInstances(MAX_INSTANCES_EDEFAULT);
				return;
			case DisPackage.FUNCTION__MIN_INSTANCES:
				setMinInstances(MIN_INSTANCES_EDEFAULT);
				return;
			case DisPackage.FUNCTION__CREATION_INDEX:
				setCreationIndex(CREATION_INDEX_EDEFAULT);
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
			case DisPackage.FUNCTION__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case DisPackage.FUNCTION__EDITABLE:
				return editable != EDITABLE_EDEFAULT;
			case DisPackage.FUNCTION__LOCATION:
				return location != null;
			case DisPackage.FUNCTION__CRC:
				return CRC_EDEFAULT == null ? crc != null : !CRC_EDEFAULT.equals(crc);
			case DisPackage.FUNCTION__FUNCTION_IO_CONTAINER:
				return functionIOContainer != null;
			case DisPackage.FUNCTION__INFORMATION:
				return information != null;
			case DisPackage.FUNCTION__MAX_INSTANCES:
				return maxInstances != MAX_INSTANCES_EDEFAULT;
			case DisPackage.FUNCTION__MIN_INSTANCES:
				return minInstances != MIN_INSTANCES_EDEFAULT;
			case DisPackage.FUNCTION__CREATION_INDEX:
				return creationIndex != CREATION_INDEX_EDEFAULT;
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
				case DisPackage.FUNCTION__ID: return DiagramPackage.BLOCK__ID;
				case DisPackage.FUNCTION__EDITABLE: return DiagramPackage.BLOCK__EDITABLE;
				case DisPackage.FUNCTION__LOCATION: return DiagramPackage.BLOCK__LOCATION;
				default: return -1;
			}
		}
		if (baseClass == ICRC.class) {
			switch (derivedFeatureID) {
				case DisPackage.FUNCTION__CRC: return DisPackage.ICRC__CRC;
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
				case DiagramPackage.BLOCK__ID: return DisPackage.FUNCTION__ID;
				case DiagramPackage.BLOCK__EDITABLE: return DisPackage.FUNCTION__EDITABLE;
				case DiagramPackage.BLOCK__LOCATION: return DisPackage.FUNCTION__LOCATION;
				default: return -1;
			}
		}
		if (baseClass == ICRC.class) {
			switch (baseFeatureID) {
				case DisPackage.ICRC__CRC: return DisPackage.FUNCTION__CRC;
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
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
			case DisPackage.FUNCTION___GET_FUNCTION_TYPE:
				return getFunctionType();
		}
		return super.eInvoke(operationID, arguments);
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
		result.append(", maxInstances: ");
		result.append(maxInstances);
		result.append(", minInstances: ");
		result.append(minInstances);
		result.append(", creationIndex: ");
		result.append(creationIndex);
		result.append(')');
		return result.toString();
	}

} //FunctionImpl
