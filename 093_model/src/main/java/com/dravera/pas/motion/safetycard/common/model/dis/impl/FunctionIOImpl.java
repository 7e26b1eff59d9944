package com.dravera.pas.motion.safetycard.common.model.dis.impl;

import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIODependencyContainer;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>Function IO</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.FunctionIOImpl#getConnectedIOIDs <em>Connected IOI Ds</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.FunctionIOImpl#getNameID <em>Name ID</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.FunctionIOImpl#isIsConnectionRequired <em>Is Connection Required</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.FunctionIOImpl#isActive <em>Active</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.FunctionIOImpl#getMinNoConnections <em>Min No Connections</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.FunctionIOImpl#getMaxNoConnections <em>Max No Connections</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.FunctionIOImpl#getPowerFlow <em>Power Flow</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.FunctionIOImpl#getFunctionIODependencyContainer <em>Function IO Dependency Container</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.FunctionIOImpl#getInternalMapping <em>Internal Mapping</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.FunctionIOImpl#getIOMappingType <em>IO Mapping Type</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.FunctionIOImpl#isInternalConnected <em>Internal Connected</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.FunctionIOImpl#isDownloadWhenInactive <em>Download When Inactive</em>}</li>
 * </ul>
 */
public class FunctionIOImpl extends IOImpl implements FunctionIO {
	/**
	 * The cached value of the '{@link #getConnectedIOIDs() <em>Connected IOI Ds</em>}' attribute list.
	 * @see #getConnectedIOIDs()
	 */
	protected EList<String> connectedIOIDs;

	/**
	 * The default value of the '{@link #getNameID() <em>Name ID</em>}' attribute.
	 * @see #getNameID()
	 */
	protected static final String NAME_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNameID() <em>Name ID</em>}' attribute.
	 * @see #getNameID()
	 */
	protected String nameID = NAME_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #isIsConnectionRequired() <em>Is Connection Required</em>}' attribute.
	 * @see #isIsConnectionRequired()
	 */
	protected static final boolean IS_CONNECTION_REQUIRED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isIsConnectionRequired() <em>Is Connection Required</em>}' attribute.
	 * @see #isIsConnectionRequired()
	 */
	protected boolean isConnectionRequired = IS_CONNECTION_REQUIRED_EDEFAULT;

	/**
	 * The default value of the '{@link #isActive() <em>Active</em>}' attribute.
	 * @see #isActive()
	 */
	protected static final boolean ACTIVE_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isActive() <em>Active</em>}' attribute.
	 * @see #isActive()
	 */
	protected boolean active = ACTIVE_EDEFAULT;

	/**
	 * The default value of the '{@link #getMinNoConnections() <em>Min No Connections</em>}' attribute.
	 * @see #getMinNoConnections()
	 */
	protected static final int MIN_NO_CONNECTIONS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getMinNoConnections() <em>Min No Connections</em>}' attribute.
	 * @see #getMinNoConnections()
	 */
	protected int minNoConnections = MIN_NO_CONNECTIONS_EDEFAULT;

	/**
	 * The default value of the '{@link #getMaxNoConnections() <em>Max No Connections</em>}' attribute.
	 * @see #getMaxNoConnections()
	 */
	protected static final int MAX_NO_CONNECTIONS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getMaxNoConnections() <em>Max No Connections</em>}' attribute.
	 * @see #getMaxNoConnections()
	 */
	protected int maxNoConnections = MAX_NO_CONNECTIONS_EDEFAULT;

	/**
	 * The default value of the '{@link #getPowerFlow() <em>Power Flow</em>}' attribute.
	 * @see #getPowerFlow()
	 */
	protected static final int POWER_FLOW_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getPowerFlow() <em>Power Flow</em>}' attribute.
	 * @see #getPowerFlow()
	 */
	protected int powerFlow = POWER_FLOW_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFunctionIODependencyContainer() <em>Function IO Dependency Container</em>}' containment reference.
	 * @see #getFunctionIODependencyContainer()
	 */
	protected FunctionIODependencyContainer functionIODependencyContainer;

	/**
	 * The default value of the '{@link #getInternalMapping() <em>Internal Mapping</em>}' attribute.
	 * @see #getInternalMapping()
	 */
	protected static final String INTERNAL_MAPPING_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInternalMapping() <em>Internal Mapping</em>}' attribute.
	 * @see #getInternalMapping()
	 */
	protected String internalMapping = INTERNAL_MAPPING_EDEFAULT;

	/**
	 * The default value of the '{@link #getIOMappingType() <em>IO Mapping Type</em>}' attribute.
	 * @see #getIOMappingType()
	 */
	protected static final int IO_MAPPING_TYPE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getIOMappingType() <em>IO Mapping Type</em>}' attribute.
	 * @see #getIOMappingType()
	 */
	protected int ioMappingType = IO_MAPPING_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #isInternalConnected() <em>Internal Connected</em>}' attribute.
	 * @see #isInternalConnected()
	 */
	protected static final boolean INTERNAL_CONNECTED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isInternalConnected() <em>Internal Connected</em>}' attribute.
	 * @see #isInternalConnected()
	 */
	protected boolean internalConnected = INTERNAL_CONNECTED_EDEFAULT;

	/**
	 * The default value of the '{@link #isDownloadWhenInactive() <em>Download When Inactive</em>}' attribute.
	 * @see #isDownloadWhenInactive()
	 */
	protected static final boolean DOWNLOAD_WHEN_INACTIVE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDownloadWhenInactive() <em>Download When Inactive</em>}' attribute.
	 * @see #isDownloadWhenInactive()
	 */
	protected boolean downloadWhenInactive = DOWNLOAD_WHEN_INACTIVE_EDEFAULT;

	protected FunctionIOImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Ties this class to the FUNCTION_IO metaclass, which the reflective accessors below use
		// for their feature IDs.
		return DisPackage.Literals.FUNCTION_IO;
	}

	@Override
	public EList<String> getConnectedIOIDs() {
		// The list is created lazily on first access, so reading through this getter always gives
		// a non-null list. It is bound to feature 6 of this object, and being a unique list, a
		// duplicate ID is not added twice.
		if (connectedIOIDs == null) {
			connectedIOIDs = new EDataTypeUniqueEList<String>(String.class, this, 6);
		}
		return connectedIOIDs;
	}

	@Override
	public String getNameID() {
		return nameID;
	}

	@Override
	public void setNameID(String newNameID) {
		String oldNameID = nameID;
		nameID = newNameID;
		// Every setter here notifies with the old and new value only when listeners are attached,
		// and it notifies even when the value did not change.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldNameID, nameID));
	}

	@Override
	public boolean isIsConnectionRequired() {
		return isConnectionRequired;
	}

	@Override
	public void setIsConnectionRequired(boolean newIsConnectionRequired) {
		boolean oldIsConnectionRequired = isConnectionRequired;
		isConnectionRequired = newIsConnectionRequired;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldIsConnectionRequired, isConnectionRequired));
	}

	@Override
	public boolean isActive() {
		return active;
	}

	@Override
	public void setActive(boolean newActive) {
		boolean oldActive = active;
		active = newActive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldActive, active));
	}

	@Override
	public int getMinNoConnections() {
		return minNoConnections;
	}

	@Override
	public void setMinNoConnections(int newMinNoConnections) {
		int oldMinNoConnections = minNoConnections;
		minNoConnections = newMinNoConnections;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldMinNoConnections, minNoConnections));
	}

	@Override
	public int getMaxNoConnections() {
		return maxNoConnections;
	}

	@Override
	public void setMaxNoConnections(int newMaxNoConnections) {
		int oldMaxNoConnections = maxNoConnections;
		maxNoConnections = newMaxNoConnections;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldMaxNoConnections, maxNoConnections));
	}

	@Override
	public int getPowerFlow() {
		return powerFlow;
	}

	@Override
	public void setPowerFlow(int newPowerFlow) {
		int oldPowerFlow = powerFlow;
		powerFlow = newPowerFlow;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldPowerFlow, powerFlow));
	}

	@Override
	public FunctionIODependencyContainer getFunctionIODependencyContainer() {
		return functionIODependencyContainer;
	}

	/**
	 * Writes the containment field without touching the child's inverse link; callers must have
	 * updated the other end themselves. The SET event for feature 13 is added to msgs, or becomes
	 * the chain when msgs is null, and the caller must dispatch the returned chain.
	 */
	public NotificationChain basicSetFunctionIODependencyContainer(FunctionIODependencyContainer newFunctionIODependencyContainer, NotificationChain msgs) {
		FunctionIODependencyContainer oldFunctionIODependencyContainer = functionIODependencyContainer;
		functionIODependencyContainer = newFunctionIODependencyContainer;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 13, oldFunctionIODependencyContainer, newFunctionIODependencyContainer);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setFunctionIODependencyContainer(FunctionIODependencyContainer newFunctionIODependencyContainer) {
		if (newFunctionIODependencyContainer != functionIODependencyContainer) {
			NotificationChain msgs = null;
			// containment: the child sees this object through the opposite of feature 13
			if (functionIODependencyContainer != null)
				msgs = ((InternalEObject)functionIODependencyContainer).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 13, null, msgs);
			if (newFunctionIODependencyContainer != null)
				msgs = ((InternalEObject)newFunctionIODependencyContainer).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 13, null, msgs);
			// The field is written only after both inverse calls, so all queued notifications go
			// out together in the single dispatch below, with this object's SET event after the
			// child's events.
			msgs = basicSetFunctionIODependencyContainer(newFunctionIODependencyContainer, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, newFunctionIODependencyContainer, newFunctionIODependencyContainer));
	}

	@Override
	public String getInternalMapping() {
		return internalMapping;
	}

	@Override
	public void setInternalMapping(String newInternalMapping) {
		String oldInternalMapping = internalMapping;
		internalMapping = newInternalMapping;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldInternalMapping, internalMapping));
	}

	@Override
	public int getIOMappingType() {
		return ioMappingType;
	}

	@Override
	public void setIOMappingType(int newIOMappingType) {
		int oldIOMappingType = ioMappingType;
		ioMappingType = newIOMappingType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldIOMappingType, ioMappingType));
	}

	@Override
	public boolean isInternalConnected() {
		return internalConnected;
	}

	@Override
	public void setInternalConnected(boolean newInternalConnected) {
		boolean oldInternalConnected = internalConnected;
		internalConnected = newInternalConnected;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldInternalConnected, internalConnected));
	}

	@Override
	public boolean isDownloadWhenInactive() {
		return downloadWhenInactive;
	}

	@Override
	public void setDownloadWhenInactive(boolean newDownloadWhenInactive) {
		boolean oldDownloadWhenInactive = downloadWhenInactive;
		downloadWhenInactive = newDownloadWhenInactive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldDownloadWhenInactive, downloadWhenInactive));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Only feature 13 is handled here: when the child is moved elsewhere, it asks this object
		// to drop the reference. That goes through basicSet, so no second inverse call is made
		// back to the child.
		switch (featureID) {
			case 13:
				return basicSetFunctionIODependencyContainer(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Feature IDs 6 to 17 belong to this class and line up with the notification IDs used in
		// the setters. Any other ID is passed to IOImpl, which therefore holds IDs 0 to 5.
		// Changing a number in one place means changing it in every switch and setter.
		switch (featureID) {
			case 6:
				return getConnectedIOIDs();
			case 7:
				return getNameID();
			case 8:
				return isIsConnectionRequired();
			case 9:
				return isActive();
			case 10:
				return getMinNoConnections();
			case 11:
				return getMaxNoConnections();
			case 12:
				return getPowerFlow();
			case 13:
				return getFunctionIODependencyContainer();
			case 14:
				return getInternalMapping();
			case 15:
				return getIOMappingType();
			case 16:
				return isInternalConnected();
			case 17:
				return isDownloadWhenInactive();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				// Replacing the list clears it and then adds every element of the new collection.
				// A null value or a non-String element throws only after the old IDs are already
				// gone.
				getConnectedIOIDs().clear();
				getConnectedIOIDs().addAll((Collection<? extends String>)newValue);
				return;
			case 7:
				setNameID((String)newValue);
				return;
			case 8:
				// The casts to Boolean and Integer are unboxed, so passing null for these
				// primitive features throws a NullPointerException.
				setIsConnectionRequired((Boolean)newValue);
				return;
			case 9:
				setActive((Boolean)newValue);
				return;
			case 10:
				setMinNoConnections((Integer)newValue);
				return;
			case 11:
				setMaxNoConnections((Integer)newValue);
				return;
			case 12:
				setPowerFlow((Integer)newValue);
				return;
			case 13:
				setFunctionIODependencyContainer((FunctionIODependencyContainer)newValue);
				return;
			case 14:
				setInternalMapping((String)newValue);
				return;
			case 15:
				setIOMappingType((Integer)newValue);
				return;
			case 16:
				setInternalConnected((Boolean)newValue);
				return;
			case 17:
				setDownloadWhenInactive((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				getConnectedIOIDs().clear();
				return;
			case 7:
				setNameID(NAME_ID_EDEFAULT);
				return;
			case 8:
				setIsConnectionRequired(IS_CONNECTION_REQUIRED_EDEFAULT);
				return;
			case 9:
				setActive(ACTIVE_EDEFAULT);
				return;
			case 10:
				setMinNoConnections(MIN_NO_CONNECTIONS_EDEFAULT);
				return;
			case 11:
				setMaxNoConnections(MAX_NO_CONNECTIONS_EDEFAULT);
				return;
			case 12:
				setPowerFlow(POWER_FLOW_EDEFAULT);
				return;
			case 13:
				// Unsetting the container goes through the full setter, so the child is detached
				// and its inverse link is cleared, not just the field.
				setFunctionIODependencyContainer((FunctionIODependencyContainer)null);
				return;
			case 14:
				setInternalMapping(INTERNAL_MAPPING_EDEFAULT);
				return;
			case 15:
				setIOMappingType(IO_MAPPING_TYPE_EDEFAULT);
				return;
			case 16:
				setInternalConnected(INTERNAL_CONNECTED_EDEFAULT);
				return;
			case 17:
				setDownloadWhenInactive(DOWNLOAD_WHEN_INACTIVE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				// A list that was never created and a list that is empty both count as unset, so
				// reading it through the getter alone does not mark it as set.
				return connectedIOIDs != null && !connectedIOIDs.isEmpty();
			case 7:
				// With a null default, any non-null name counts as set, including the empty
				// string.
				return NAME_ID_EDEFAULT == null ? nameID != null : !NAME_ID_EDEFAULT.equals(nameID);
			case 8:
				return isConnectionRequired != IS_CONNECTION_REQUIRED_EDEFAULT;
			case 9:
				// Active defaults to true, so only a false value counts as set, and eUnset
				// switches it back to true.
				return active != ACTIVE_EDEFAULT;
			case 10:
				// Zero is the default for the connection counts, the power flow and the mapping
				// type, so an explicit 0 cannot be told apart from unset. No code here checks that
				// the minimum does not exceed the maximum.
				return minNoConnections != MIN_NO_CONNECTIONS_EDEFAULT;
			case 11:
				return maxNoConnections != MAX_NO_CONNECTIONS_EDEFAULT;
			case 12:
				return powerFlow != POWER_FLOW_EDEFAULT;
			case 13:
				return functionIODependencyContainer != null;
			case 14:
				return INTERNAL_MAPPING_EDEFAULT == null ? internalMapping != null : !INTERNAL_MAPPING_EDEFAULT.equals(internalMapping);
			case 15:
				return ioMappingType != IO_MAPPING_TYPE_EDEFAULT;
			case 16:
				return internalConnected != INTERNAL_CONNECTED_EDEFAULT;
			case 17:
				return downloadWhenInactive != DOWNLOAD_WHEN_INACTIVE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy only prints the base form, because its attribute fields have not been loaded.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (connectedIOIDs: ");
		// Prints null when the ID list was never created. The dependency container is left out of
		// this output.
		result.append(connectedIOIDs);
		result.append(", nameID: ");
		result.append(nameID);
		result.append(", isConnectionRequired: ");
		result.append(isConnectionRequired);
		result.append(", Active: ");
		result.append(active);
		result.append(", minNoConnections: ");
		result.append(minNoConnections);
		result.append(", maxNoConnections: ");
		result.append(maxNoConnections);
		result.append(", PowerFlow: ");
		result.append(powerFlow);
		result.append(", InternalMapping: ");
		result.append(internalMapping);
		result.append(", IOMappingType: ");
		result.append(ioMappingType);
		result.append(", InternalConnected: ");
		result.append(internalConnected);
		result.append(", downloadWhenInactive: ");
		result.append(downloadWhenInactive);
		result.append(')');
		return result.toString();
	}

} //FunctionIOImpl
