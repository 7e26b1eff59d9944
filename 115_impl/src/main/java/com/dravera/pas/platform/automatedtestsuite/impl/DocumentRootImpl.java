/*
 * Holds the document root of the automated test suite model as an EMF object. It keeps its values
 * in two kinds of storage. Eleven attributes (ten strings and the BigInteger module count) have no
 * field of their own and live as entries in the lazily built mixed feature map. Six further string
 * attributes live in plain fields and raise their own SET notifications. The typed getters and
 * setters are the direct API, and eGet, eSet, eUnset and eIsSet send EMF's feature-ID based
 * reflective access to those same methods, so both paths see one value. The mixed map and the two
 * string-to-string maps are owned by this object, which is why eInverseRemove handles them.
 */
package com.dravera.pas.platform.automatedtestsuite.impl;

import com.dravera.pas.platform.automatedtestsuite.AutomatedtestsuitePackage;
import com.dravera.pas.platform.automatedtestsuite.DocumentRoot;

import java.math.BigInteger;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Document Root</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link #getMixed <em>Mixed</em>}</li>
 *   <li>{@link #getXMLNSPrefixMap <em>XMLNS Prefix Map</em>}</li>
 *   <li>{@link #getXSISchemaLocation <em>XSI Schema Location</em>}</li>
 *   <li>{@link #getCodeSection <em>Code Section</em>}</li>
 *   <li>{@link #getComment <em>Comment</em>}</li>
 *   <li>{@link #getContent <em>Content</em>}</li>
 *   <li>{@link #getIpaddress <em>Ipaddress</em>}</li>
 *   <li>{@link #getMapSource <em>Map Source</em>}</li>
 *   <li>{@link #getMapTarget <em>Map Target</em>}</li>
 *   <li>{@link #getName <em>Name</em>}</li>
 *   <li>{@link #getNumberModules <em>Number Modules</em>}</li>
 *   <li>{@link #getSourceDevice <em>Source Device</em>}</li>
 *   <li>{@link #getTargetDevice <em>Target Device</em>}</li>
 *   <li>{@link #getVarSection <em>Var Section</em>}</li>
 *   <li>{@link #getActive <em>Active</em>}</li>
 *   <li>{@link #getDeviceID <em>Device ID</em>}</li>
 *   <li>{@link #getModuleType <em>Module Type</em>}</li>
 *   <li>{@link #getNameID <em>Name ID</em>}</li>
 *   <li>{@link #getPersistence <em>Persistence</em>}</li>
 *   <li>{@link #getType <em>Type</em>}</li>
 * </ul>
 */
public class DocumentRootImpl extends EObjectImpl implements DocumentRoot {
	/**
	 * The cached value of the '{@link #getMixed() <em>Mixed</em>}' attribute list.
	 * @see #getMixed()
	 */
	protected FeatureMap mixed;

	/**
	 * The cached value of the '{@link #getXMLNSPrefixMap() <em>XMLNS Prefix Map</em>}' map.
	 * @see #getXMLNSPrefixMap()
	 */
	protected EMap<String, String> xMLNSPrefixMap;

	/**
	 * The cached value of the '{@link #getXSISchemaLocation() <em>XSI Schema Location</em>}' map.
	 * @see #getXSISchemaLocation()
	 */
	protected EMap<String, String> xSISchemaLocation;

	/**
	 * The default value of the '{@link #getCodeSection() <em>Code Section</em>}' attribute.
	 * @see #getCodeSection()
	 */
	protected static final String CODE_SECTION_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * @see #getComment()
	 */
	protected static final String COMMENT_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getContent() <em>Content</em>}' attribute.
	 * @see #getContent()
	 */
	protected static final String CONTENT_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getIpaddress() <em>Ipaddress</em>}' attribute.
	 * @see #getIpaddress()
	 */
	protected static final String IPADDRESS_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getMapSource() <em>Map Source</em>}' attribute.
	 * @see #getMapSource()
	 */
	protected static final String MAP_SOURCE_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getMapTarget() <em>Map Target</em>}' attribute.
	 * @see #getMapTarget()
	 */
	protected static final String MAP_TARGET_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getNumberModules() <em>Number Modules</em>}' attribute.
	 * @see #getNumberModules()
	 */
	protected static final BigInteger NUMBER_MODULES_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getSourceDevice() <em>Source Device</em>}' attribute.
	 * @see #getSourceDevice()
	 */
	protected static final String SOURCE_DEVICE_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getTargetDevice() <em>Target Device</em>}' attribute.
	 * @see #getTargetDevice()
	 */
	protected static final String TARGET_DEVICE_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getVarSection() <em>Var Section</em>}' attribute.
	 * @see #getVarSection()
	 */
	protected static final String VAR_SECTION_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getActive() <em>Active</em>}' attribute.
	 * @see #getActive()
	 */
	protected static final String ACTIVE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getActive() <em>Active</em>}' attribute.
	 * @see #getActive()
	 */
	protected String active = ACTIVE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeviceID() <em>Device ID</em>}' attribute.
	 * @see #getDeviceID()
	 */
	protected static final String DEVICE_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDeviceID() <em>Device ID</em>}' attribute.
	 * @see #getDeviceID()
	 */
	protected String deviceID = DEVICE_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getModuleType() <em>Module Type</em>}' attribute.
	 * @see #getModuleType()
	 */
	protected static final String MODULE_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getModuleType() <em>Module Type</em>}' attribute.
	 * @see #getModuleType()
	 */
	protected String moduleType = MODULE_TYPE_EDEFAULT;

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
	 * The default value of the '{@link #getPersistence() <em>Persistence</em>}' attribute.
	 * @see #getPersistence()
	 */
	protected static final String PERSISTENCE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPersistence() <em>Persistence</em>}' attribute.
	 * @see #getPersistence()
	 */
	protected String persistence = PERSISTENCE_EDEFAULT;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected static final String TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected String type = TYPE_EDEFAULT;

	/**
	 * The constructor is protected, so instances come from subclasses or from code in this
	 * package. Nothing is allocated here, because every map is built on first access through its
	 * getter.
	 */
	protected DocumentRootImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// EMF's reflective layer uses this metaclass to interpret the feature IDs that eGet, eSet,
		// eUnset and eIsSet below switch on.
		return AutomatedtestsuitePackage.Literals.DOCUMENT_ROOT;
	}

	/**
	 * Every map-backed attribute getter and setter goes through this method, so reading or writing
	 * any of them creates the mixed map if it does not exist yet.
	 */
	public FeatureMap getMixed() {
		if (mixed == null) {
			// The map is built with this object as owner, so changes made inside it are reported
			// against this document root rather than against a separate object.
			mixed = new BasicFeatureMap(this, 0);
		}
		return mixed;
	}

	/**
	 * The map is created on first call and then reused, so callers always receive the same live
	 * instance and their edits go straight into this object.
	 */
	public EMap<String, String> getXMLNSPrefixMap() {
		if (xMLNSPrefixMap == null) {
			// Entries are stored as EStringToStringMapEntryImpl objects typed by Ecore's
			// string-to-string entry class, so the map is also an owned EMF list. That is why
			// eInverseRemove can cast it to InternalEList and eSet can cast it to a Setting.
			xMLNSPrefixMap = new EcoreEMap<String,String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, 1);
		}
		return xMLNSPrefixMap;
	}

	/**
	 * The construction is the same as for the prefix map but uses its own instance and feature
	 * argument, so the two maps never share entries.
	 */
	public EMap<String, String> getXSISchemaLocation() {
		if (xSISchemaLocation == null) {
			xSISchemaLocation = new EcoreEMap<String,String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, 2);
		}
		return xSISchemaLocation;
	}

	public String getCodeSection() {
		// No field backs this value; it is read from the mixed map by its feature. Until a value
		// is set, the result is the feature's default, which eIsSet treats as unset when it is
		// null.
		return (String)getMixed().get(AutomatedtestsuitePackage.Literals.DOCUMENT_ROOT__CODE_SECTION, true);
	}

	/**
	 * This replaces the single entry for this feature inside the mixed map. Any notification comes
	 * from the feature map itself, not from an eNotify call as in the field-backed setters further
	 * down.
	 */
	public void setCodeSection(String newCodeSection) {
		((FeatureMap.Internal)getMixed()).set(AutomatedtestsuitePackage.Literals.DOCUMENT_ROOT__CODE_SECTION, newCodeSection);
	}

	/**
	 * This follows the same map-backed read path as getCodeSection, so it also creates the mixed
	 * map on first use.
	 */
	public String getComment() {
		return (String)getMixed().get(AutomatedtestsuitePackage.Literals.DOCUMENT_ROOT__COMMENT, true);
	}

	/**
	 * Passing null is accepted here. Afterwards the getter returns null and eIsSet reports the
	 * attribute as unset.
	 */
	public void setComment(String newComment) {
		((FeatureMap.Internal)getMixed()).set(AutomatedtestsuitePackage.Literals.DOCUMENT_ROOT__COMMENT, newComment);
	}

	public String getContent() {
		return (String)getMixed().get(AutomatedtestsuitePackage.Literals.DOCUMENT_ROOT__CONTENT, true);
	}

	public void setContent(String newContent) {
		((FeatureMap.Internal)getMixed()).set(AutomatedtestsuitePackage.Literals.DOCUMENT_ROOT__CONTENT, newContent);
	}

	/**
	 * The value is stored as an ordinary string in the mixed map; nothing here checks its format.
	 */
	public String getIpaddress() {
		return (String)getMixed().get(AutomatedtestsuitePackage.Literals.DOCUMENT_ROOT__IPADDRESS, true);
	}

	public void setIpaddress(String newIpaddress) {
		((FeatureMap.Internal)getMixed()).set(AutomatedtestsuitePackage.Literals.DOCUMENT_ROOT__IPADDRESS, newIpaddress);
	}

	public String getMapSource() {
		return (String)getMixed().get(AutomatedtestsuitePackage.Literals.DOCUMENT_ROOT__MAP_SOURCE, true);
	}

	public void setMapSource(String newMapSource) {
		((FeatureMap.Internal)getMixed()).set(AutomatedtestsuitePackage.Literals.DOCUMENT_ROOT__MAP_SOURCE, newMapSource);
	}

	public String getMapTarget() {
		return (String)getMixed().get(AutomatedtestsuitePackage.Literals.DOCUMENT_ROOT__MAP_TARGET, true);
	}

	public void setMapTarget(String newMapTarget) {
		((FeatureMap.Internal)getMixed()).set(AutomatedtestsuitePackage.Literals.DOCUMENT_ROOT__MAP_TARGET, newMapTarget);
	}

	/**
	 * This reads from the mixed map like the other map-backed getters, so it is independent of
	 * getNameID, which reads a plain field.
	 */
	public String getName() {
		return (String)getMixed().get(AutomatedtestsuitePackage.Literals.DOCUMENT_ROOT__NAME, true);
	}

	public void setName(String newName) {
		((FeatureMap.Internal)getMixed()).set(AutomatedtestsuitePackage.Literals.DOCUMENT_ROOT__NAME, newName);
	}

	/**
	 * This is the only numeric map-backed attribute. The stored entry is cast to BigInteger, so
	 * the count has no fixed upper bound and cannot overflow the way an int would.
	 */
	public BigInteger getNumberModules() {
		return (BigInteger)getMixed().get(AutomatedtestsuitePackage.Literals.DOCUMENT_ROOT__NUMBER_MODULES, true);
	}

	/**
	 * As in eUnset, setting null returns the attribute to the unset state that eIsSet reports as
	 * false.
	 */
	public void setNumberModules(BigInteger newNumberModules) {
		((FeatureMap.Internal)getMixed()).set(AutomatedtestsuitePackage.Literals.DOCUMENT_ROOT__NUMBER_MODULES, newNumberModules);
	}

	public String getSourceDevice() {
		return (String)getMixed().get(AutomatedtestsuitePackage.Literals.DOCUMENT_ROOT__SOURCE_DEVICE, true);
	}

	public void setSourceDevice(String newSourceDevice) {
		((FeatureMap.Internal)getMixed()).set(AutomatedtestsuitePackage.Literals.DOCUMENT_ROOT__SOURCE_DEVICE, newSourceDevice);
	}

	public String getTargetDevice() {
		return (String)getMixed().get(AutomatedtestsuitePackage.Literals.DOCUMENT_ROOT__TARGET_DEVICE, true);
	}

	public void setTargetDevice(String newTargetDevice) {
		((FeatureMap.Internal)getMixed()).set(AutomatedtestsuitePackage.Literals.DOCUMENT_ROOT__TARGET_DEVICE, newTargetDevice);
	}

	/**
	 * This is the last of the map-backed getters. Every attribute read before this one through
	 * getMixed shares the single mixed map.
	 */
	public String getVarSection() {
		return (String)getMixed().get(AutomatedtestsuitePackage.Literals.DOCUMENT_ROOT__VAR_SECTION, true);
	}

	public void setVarSection(String newVarSection) {
		((FeatureMap.Internal)getMixed()).set(AutomatedtestsuitePackage.Literals.DOCUMENT_ROOT__VAR_SECTION, newVarSection);
	}

	/**
	 * This is the first field-backed attribute. It is returned straight from its field, with no
	 * map lookup or lazy creation.
	 */
	public String getActive() {
		return active;
	}

	/**
	 * The new value is stored before anyone is notified. The notification fires even when the
	 * value did not change, and it is skipped entirely when eNotificationRequired finds no
	 * listening adapter.
	 */
	public void setActive(String newActive) {
		// The old value is captured first so the SET notification can carry both the old and the
		// new value.
		String oldActive = active;
		active = newActive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AutomatedtestsuitePackage.DOCUMENT_ROOT__ACTIVE, oldActive, active));
	}

	public String getDeviceID() {
		return deviceID;
	}

	/**
	 * This has the same store-then-notify sequence as setActive, keyed by the DEVICE_ID feature ID
	 * so listeners can tell which attribute changed.
	 */
	public void setDeviceID(String newDeviceID) {
		String oldDeviceID = deviceID;
		deviceID = newDeviceID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AutomatedtestsuitePackage.DOCUMENT_ROOT__DEVICE_ID, oldDeviceID, deviceID));
	}

	public String getModuleType() {
		return moduleType;
	}

	/**
	 * The notification carries the old and new module type and is sent only when adapters are
	 * attached.
	 */
	public void setModuleType(String newModuleType) {
		String oldModuleType = moduleType;
		moduleType = newModuleType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AutomatedtestsuitePackage.DOCUMENT_ROOT__MODULE_TYPE, oldModuleType, moduleType));
	}

	public String getNameID() {
		return nameID;
	}

	/**
	 * The field is assigned before the optional notification, so a listener reading getNameID
	 * during eNotify already sees the new value.
	 */
	public void setNameID(String newNameID) {
		String oldNameID = nameID;
		nameID = newNameID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AutomatedtestsuitePackage.DOCUMENT_ROOT__NAME_ID, oldNameID, nameID));
	}

	public String getPersistence() {
		return persistence;
	}

	/**
	 * The value is stored in the persistence field; null is allowed and makes eIsSet return false.
	 */
	public void setPersistence(String newPersistence) {
		String oldPersistence = persistence;
		persistence = newPersistence;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AutomatedtestsuitePackage.DOCUMENT_ROOT__PERSISTENCE, oldPersistence, persistence));
	}

	public String getType() {
		return type;
	}

	/**
	 * This is the last field-backed setter and follows the same pattern: capture the old value,
	 * assign, then notify only if required.
	 */
	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AutomatedtestsuitePackage.DOCUMENT_ROOT__TYPE, oldType, type));
	}

	/**
	 * EMF calls this when an object owned through one of the three map-valued features leaves this
	 * owner. basicRemove drops it from the list without starting another inverse removal, and IDs
	 * not handled here go to EObjectImpl.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__MIXED:
				return ((InternalEList<?>)getMixed()).basicRemove(otherEnd, msgs);
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
				return ((InternalEList<?>)getXMLNSPrefixMap()).basicRemove(otherEnd, msgs);
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
				return ((InternalEList<?>)getXSISchemaLocation()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * When coreType is true, this returns the raw EMF structures. When it is false, it returns the
	 * views that generic callers expect: the feature map's wrapper and plain java.util.Map views
	 * of the two EMaps. No case here uses resolve; it only passes through to the superclass.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__MIXED:
				if (coreType) return getMixed();
				return ((FeatureMap.Internal)getMixed()).getWrapper();
			// The same EMap backs both results, so writes through the java.util.Map view land in
			// this object's prefix map.
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
				if (coreType) return getXMLNSPrefixMap();
				else return getXMLNSPrefixMap().map();
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
				if (coreType) return getXSISchemaLocation();
				else return getXSISchemaLocation().map();
			// Every attribute case calls its typed getter, so map-backed values come from the
			// mixed map and field-backed ones from their fields, exactly as with direct calls.
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__CODE_SECTION:
				return getCodeSection();
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__COMMENT:
				return getComment();
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__CONTENT:
				return getContent();
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__IPADDRESS:
				return getIpaddress();
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__MAP_SOURCE:
				return getMapSource();
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__MAP_TARGET:
				return getMapTarget();
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__NAME:
				return getName();
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__NUMBER_MODULES:
				return getNumberModules();
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__SOURCE_DEVICE:
				return getSourceDevice();
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__TARGET_DEVICE:
				return getTargetDevice();
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__VAR_SECTION:
				return getVarSection();
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__ACTIVE:
				return getActive();
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__DEVICE_ID:
				return getDeviceID();
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__MODULE_TYPE:
				return getModuleType();
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__NAME_ID:
				return getNameID();
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__PERSISTENCE:
				return getPersistence();
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__TYPE:
				return getType();
		}
		// Feature IDs not listed in this switch fall through to EObjectImpl.
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			// For the mixed feature, the whole content of the feature map is replaced by newValue,
			// including every map-backed attribute it holds.
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__MIXED:
				((FeatureMap.Internal)getMixed()).set(newValue);
				return;
			// Both maps are set through the EStructuralFeature.Setting view, which replaces their
			// entries with the given value.
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
				((EStructuralFeature.Setting)getXMLNSPrefixMap()).set(newValue);
				return;
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
				((EStructuralFeature.Setting)getXSISchemaLocation()).set(newValue);
				return;
			// From here on, each attribute case calls its typed setter, so reflective writes get
			// the same storage and notifications as direct calls.
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__CODE_SECTION:
				setCodeSection((String)newValue);
				return;
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__COMMENT:
				setComment((String)newValue);
				return;
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__CONTENT:
				setContent((String)newValue);
				return;
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__IPADDRESS:
				setIpaddress((String)newValue);
				return;
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__MAP_SOURCE:
				setMapSource((String)newValue);
				return;
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__MAP_TARGET:
				setMapTarget((String)newValue);
				return;
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__NAME:
				setName((String)newValue);
				return;
			// This cast is to BigInteger, not String; a String passed for the module count fails
			// here.
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__NUMBER_MODULES:
				setNumberModules((BigInteger)newValue);
				return;
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__SOURCE_DEVICE:
				setSourceDevice((String)newValue);
				return;
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__TARGET_DEVICE:
				setTargetDevice((String)newValue);
				return;
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__VAR_SECTION:
				setVarSection((String)newValue);
				return;
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__ACTIVE:
				setActive((String)newValue);
				return;
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__DEVICE_ID:
				setDeviceID((String)newValue);
				return;
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__MODULE_TYPE:
				setModuleType((String)newValue);
				return;
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__NAME_ID:
				setNameID((String)newValue);
				return;
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__PERSISTENCE:
				setPersistence((String)newValue);
				return;
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__TYPE:
				setType((String)newValue);
				return;
		}
		// Feature IDs not handled here go to EObjectImpl.
		super.eSet(featureID, newValue);
	}

	/**
	 * This clears the three map features and sets each attribute back to its EDEFAULT. Every
	 * EDEFAULT is null, so every unset attribute reads as null afterwards.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__MIXED:
				// Clearing the mixed map also removes every map-backed attribute at once, since
				// they are all entries of it.
				getMixed().clear();
				return;
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
				getXMLNSPrefixMap().clear();
				return;
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
				getXSISchemaLocation().clear();
				return;
			// This is the setter call eSet uses, so unsetting notifies the same way as setting
			// null directly.
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__CODE_SECTION:
				setCodeSection(CODE_SECTION_EDEFAULT);
				return;
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__COMMENT:
				setComment(COMMENT_EDEFAULT);
				return;
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__CONTENT:
				setContent(CONTENT_EDEFAULT);
				return;
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__IPADDRESS:
				setIpaddress(IPADDRESS_EDEFAULT);
				return;
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__MAP_SOURCE:
				setMapSource(MAP_SOURCE_EDEFAULT);
				return;
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__MAP_TARGET:
				setMapTarget(MAP_TARGET_EDEFAULT);
				return;
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__NAME:
				setName(NAME_EDEFAULT);
				return;
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__NUMBER_MODULES:
				setNumberModules(NUMBER_MODULES_EDEFAULT);
				return;
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__SOURCE_DEVICE:
				setSourceDevice(SOURCE_DEVICE_EDEFAULT);
				return;
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__TARGET_DEVICE:
				setTargetDevice(TARGET_DEVICE_EDEFAULT);
				return;
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__VAR_SECTION:
				setVarSection(VAR_SECTION_EDEFAULT);
				return;
			// Field-backed attributes go through their setters too, so unsetting one fires a SET
			// notification from the old value to null when adapters are attached.
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__ACTIVE:
				setActive(ACTIVE_EDEFAULT);
				return;
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__DEVICE_ID:
				setDeviceID(DEVICE_ID_EDEFAULT);
				return;
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__MODULE_TYPE:
				setModuleType(MODULE_TYPE_EDEFAULT);
				return;
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__NAME_ID:
				setNameID(NAME_ID_EDEFAULT);
				return;
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__PERSISTENCE:
				setPersistence(PERSISTENCE_EDEFAULT);
				return;
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__TYPE:
				setType(TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Map features count as set only when they have been allocated and are non-empty; reading the
	 * fields directly avoids creating them. Since every EDEFAULT is null, each attribute case
	 * comes down to a non-null test, and the equals branch would apply only if a default were
	 * non-null.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__MIXED:
				return mixed != null && !mixed.isEmpty();
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
				return xMLNSPrefixMap != null && !xMLNSPrefixMap.isEmpty();
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
				return xSISchemaLocation != null && !xSISchemaLocation.isEmpty();
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__CODE_SECTION:
				// Unlike the map cases, this calls the getter, which creates the mixed map if it
				// is still null, so a call to eIsSet can allocate it.
				return CODE_SECTION_EDEFAULT == null ? getCodeSection() != null : !CODE_SECTION_EDEFAULT.equals(getCodeSection());
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__COMMENT:
				return COMMENT_EDEFAULT == null ? getComment() != null : !COMMENT_EDEFAULT.equals(getComment());
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__CONTENT:
				return CONTENT_EDEFAULT == null ? getContent() != null : !CONTENT_EDEFAULT.equals(getContent());
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__IPADDRESS:
				return IPADDRESS_EDEFAULT == null ? getIpaddress() != null : !IPADDRESS_EDEFAULT.equals(getIpaddress());
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__MAP_SOURCE:
				return MAP_SOURCE_EDEFAULT == null ? getMapSource() != null : !MAP_SOURCE_EDEFAULT.equals(getMapSource());
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__MAP_TARGET:
				return MAP_TARGET_EDEFAULT == null ? getMapTarget() != null : !MAP_TARGET_EDEFAULT.equals(getMapTarget());
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__NAME:
				return NAME_EDEFAULT == null ? getName() != null : !NAME_EDEFAULT.equals(getName());
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__NUMBER_MODULES:
				// The same null test applies to the numeric count; any non-null BigInteger counts
				// as set, whatever its value.
				return NUMBER_MODULES_EDEFAULT == null ? getNumberModules() != null : !NUMBER_MODULES_EDEFAULT.equals(getNumberModules());
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__SOURCE_DEVICE:
				return SOURCE_DEVICE_EDEFAULT == null ? getSourceDevice() != null : !SOURCE_DEVICE_EDEFAULT.equals(getSourceDevice());
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__TARGET_DEVICE:
				return TARGET_DEVICE_EDEFAULT == null ? getTargetDevice() != null : !TARGET_DEVICE_EDEFAULT.equals(getTargetDevice());
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__VAR_SECTION:
				return VAR_SECTION_EDEFAULT == null ? getVarSection() != null : !VAR_SECTION_EDEFAULT.equals(getVarSection());
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__ACTIVE:
				// Field-backed attributes are tested on the field itself, with no getter call and
				// no allocation.
				return ACTIVE_EDEFAULT == null ? active != null : !ACTIVE_EDEFAULT.equals(active);
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__DEVICE_ID:
				return DEVICE_ID_EDEFAULT == null ? deviceID != null : !DEVICE_ID_EDEFAULT.equals(deviceID);
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__MODULE_TYPE:
				return MODULE_TYPE_EDEFAULT == null ? moduleType != null : !MODULE_TYPE_EDEFAULT.equals(moduleType);
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__NAME_ID:
				return NAME_ID_EDEFAULT == null ? nameID != null : !NAME_ID_EDEFAULT.equals(nameID);
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__PERSISTENCE:
				return PERSISTENCE_EDEFAULT == null ? persistence != null : !PERSISTENCE_EDEFAULT.equals(persistence);
			case AutomatedtestsuitePackage.DOCUMENT_ROOT__TYPE:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// An unresolved proxy prints only the superclass form, without attribute values.
		if (eIsProxy()) return super.toString();

		// The map-backed attributes are not printed one by one. They appear inside the mixed map's
		// own string form, and the output shows null for the map if it was never created.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (mixed: ");
		result.append(mixed);
		result.append(", active: ");
		result.append(active);
		result.append(", deviceID: ");
		result.append(deviceID);
		result.append(", moduleType: ");
		result.append(moduleType);
		result.append(", nameID: ");
		result.append(nameID);
		result.append(", persistence: ");
		result.append(persistence);
		result.append(", type: ");
		result.append(type);
		// The closing parenthesis ends the attribute list that begins after the superclass text.
		result.append(')');
		return result.toString();
	}

} //DocumentRootImpl
