/*
 * Holds the configuration state of one drive as an EMF model object: string attributes, an axis
 * count that defaults to 1, four single-valued child objects, two containment lists and two
 * string-to-string maps. Typed getters and setters keep the fields and raise change notifications
 * tagged with feature IDs 0 to 13. The reflective eGet, eSet, eUnset and eIsSet switches route
 * those same IDs to the typed accessors, so the numbering must stay in step with the package's
 * metaclass. Setters for single objects detach the old value, attach the new one, set the field
 * and then dispatch all resulting notifications at once. Getters for those objects resolve proxies
 * lazily, and lists and maps are only created on first access.
 */
package com.dravera.pas.motion.common.model.impl;

import com.dravera.pas.motion.common.model.ConfigurationModelPackage;
import com.dravera.pas.motion.common.model.DISOnlineData;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.common.model.DriveParameter;
import com.dravera.pas.motion.common.model.ErrorLog;
import com.dravera.pas.motion.common.model.FirmwareVersion;
import com.dravera.pas.motion.common.model.MotionTask;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Drive Motion Capability</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.common.model.impl.DriveMotionCapabilityImpl#getSerialNumber <em>Serial Number</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.impl.DriveMotionCapabilityImpl#getFirmwareVersion <em>Firmware Version</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.impl.DriveMotionCapabilityImpl#getCpuSpeed <em>Cpu Speed</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.impl.DriveMotionCapabilityImpl#getBootLoaderVersion <em>Boot Loader Version</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.impl.DriveMotionCapabilityImpl#getDriveParameters <em>Drive Parameters</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.impl.DriveMotionCapabilityImpl#getErrorLog <em>Error Log</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.impl.DriveMotionCapabilityImpl#getMotionTasks <em>Motion Tasks</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.impl.DriveMotionCapabilityImpl#getSafetyCardOnlineData <em>Safety Card Online Data</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.impl.DriveMotionCapabilityImpl#getWizardData <em>Wizard Data</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.impl.DriveMotionCapabilityImpl#getMonitoredAsciiParameters <em>Monitored Ascii Parameters</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.impl.DriveMotionCapabilityImpl#getMotorParamsSnapShot <em>Motor Params Snap Shot</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.impl.DriveMotionCapabilityImpl#getMotorTypeKey <em>Motor Type Key</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.impl.DriveMotionCapabilityImpl#getDriveCapabilities <em>Drive Capabilities</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.impl.DriveMotionCapabilityImpl#getNumberOfAxis <em>Number Of Axis</em>}</li>
 * </ul>
 */
public class DriveMotionCapabilityImpl extends EObjectImpl implements DriveMotionCapability {
	/**
	 * The default value of the '{@link #getSerialNumber() <em>Serial Number</em>}' attribute.
	 * @see #getSerialNumber()
	 */
	protected static final String SERIAL_NUMBER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSerialNumber() <em>Serial Number</em>}' attribute.
	 * @see #getSerialNumber()
	 */
	protected String serialNumber = SERIAL_NUMBER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFirmwareVersion() <em>Firmware Version</em>}' reference.
	 * @see #getFirmwareVersion()
	 */
	protected FirmwareVersion firmwareVersion;

	/**
	 * The default value of the '{@link #getCpuSpeed() <em>Cpu Speed</em>}' attribute.
	 * @see #getCpuSpeed()
	 */
	protected static final String CPU_SPEED_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCpuSpeed() <em>Cpu Speed</em>}' attribute.
	 * @see #getCpuSpeed()
	 */
	protected String cpuSpeed = CPU_SPEED_EDEFAULT;

	/**
	 * The default value of the '{@link #getBootLoaderVersion() <em>Boot Loader Version</em>}' attribute.
	 * @see #getBootLoaderVersion()
	 */
	protected static final String BOOT_LOADER_VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getBootLoaderVersion() <em>Boot Loader Version</em>}' attribute.
	 * @see #getBootLoaderVersion()
	 */
	protected String bootLoaderVersion = BOOT_LOADER_VERSION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDriveParameters() <em>Drive Parameters</em>}' containment reference list.
	 * @see #getDriveParameters()
	 */
	protected EList<DriveParameter> driveParameters;

	/**
	 * The cached value of the '{@link #getErrorLog() <em>Error Log</em>}' reference.
	 * @see #getErrorLog()
	 */
	protected ErrorLog errorLog;

	/**
	 * The cached value of the '{@link #getMotionTasks() <em>Motion Tasks</em>}' containment reference list.
	 * @see #getMotionTasks()
	 */
	protected EList<MotionTask> motionTasks;

	/**
	 * The cached value of the '{@link #getSafetyCardOnlineData() <em>Safety Card Online Data</em>}' reference.
	 * @see #getSafetyCardOnlineData()
	 */
	protected DISOnlineData safetyCardOnlineData;

	/**
	 * The cached value of the '{@link #getWizardData() <em>Wizard Data</em>}' reference.
	 * @see #getWizardData()
	 */
	protected EObject wizardData;

	/**
	 * The cached value of the '{@link #getMonitoredAsciiParameters() <em>Monitored Ascii Parameters</em>}' map.
	 * @see #getMonitoredAsciiParameters()
	 */
	protected EMap<String, String> monitoredAsciiParameters;

	/**
	 * The default value of the '{@link #getMotorParamsSnapShot() <em>Motor Params Snap Shot</em>}' attribute.
	 * @see #getMotorParamsSnapShot()
	 */
	protected static final String MOTOR_PARAMS_SNAP_SHOT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMotorParamsSnapShot() <em>Motor Params Snap Shot</em>}' attribute.
	 * @see #getMotorParamsSnapShot()
	 */
	protected String motorParamsSnapShot = MOTOR_PARAMS_SNAP_SHOT_EDEFAULT;

	/**
	 * The default value of the '{@link #getMotorTypeKey() <em>Motor Type Key</em>}' attribute.
	 * @see #getMotorTypeKey()
	 */
	protected static final String MOTOR_TYPE_KEY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMotorTypeKey() <em>Motor Type Key</em>}' attribute.
	 * @see #getMotorTypeKey()
	 */
	protected String motorTypeKey = MOTOR_TYPE_KEY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDriveCapabilities() <em>Drive Capabilities</em>}' map.
	 * @see #getDriveCapabilities()
	 */
	protected EMap<String, String> driveCapabilities;
	/**
	 * The default value of the '{@link #getNumberOfAxis() <em>Number Of Axis</em>}' attribute.
	 * @see #getNumberOfAxis()
	 */
	protected static final int NUMBER_OF_AXIS_EDEFAULT = 1;

	/**
	 * The cached value of the '{@link #getNumberOfAxis() <em>Number Of Axis</em>}' attribute.
	 * @see #getNumberOfAxis()
	 */
	protected int numberOfAxis = NUMBER_OF_AXIS_EDEFAULT;

	/**
	 * Protected, so only this package or a subclass can create instances; every field starts at
	 * its declared default, and the lists and maps stay null until first read.
	 */
	protected DriveMotionCapabilityImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The metaclass returned here fixes the feature order behind the numeric IDs used in every
		// notification and reflective switch below, so renumbering features there without changing
		// this class would send reflective calls to the wrong field.
		return ConfigurationModelPackage.Literals.DRIVE_MOTION_CAPABILITY;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	/**
	 * The field is assigned first, and a SET notification with feature ID 0 carrying old and new
	 * values is built only when some adapter is listening. There is no equality check, so setting
	 * the same string again still notifies.
	 */
	public void setSerialNumber(String newSerialNumber) {
		String oldSerialNumber = serialNumber;
		serialNumber = newSerialNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldSerialNumber, serialNumber));
	}

	/**
	 * If the stored value is an unresolved proxy, it is resolved through the resource set; when
	 * that yields a different object, the containment link moves from the proxy to the resolved
	 * object and a RESOLVE notification follows. When resolution fails, the proxy comes back
	 * unchanged, nothing else happens and the proxy itself is returned.
	 */
	public FirmwareVersion getFirmwareVersion() {
		if (firmwareVersion != null && firmwareVersion.eIsProxy()) {
			InternalEObject oldFirmwareVersion = (InternalEObject)firmwareVersion;
			firmwareVersion = (FirmwareVersion)eResolveProxy(oldFirmwareVersion);
			if (firmwareVersion != oldFirmwareVersion) {
				InternalEObject newFirmwareVersion = (InternalEObject)firmwareVersion;
				// The feature ID EOPPOSITE_FEATURE_BASE minus 1 marks a containment link with no
				// opposite feature, so this call clears this object as the proxy's container; a
				// null chain starts a new one.
				NotificationChain msgs = oldFirmwareVersion.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, null);
				// A resolved object that already has a container is not pulled away from it, so
				// the field then points at an object owned elsewhere.
				if (newFirmwareVersion.eInternalContainer() == null) {
					msgs = newFirmwareVersion.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
				}
				// Notifications from both ends go out together, only after the field already holds
				// the resolved object.
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldFirmwareVersion, firmwareVersion));
			}
		}
		return firmwareVersion;
	}

	/**
	 * Returns the raw field without resolving, so the result may be a proxy; eGet uses it when the
	 * caller passes resolve as false.
	 */
	public FirmwareVersion basicGetFirmwareVersion() {
		return firmwareVersion;
	}

	/**
	 * Only swaps the field and appends a SET notification to msgs, or starts the chain with it
	 * when msgs is null. Container links of the old and new objects are not touched, so callers
	 * must handle them first, as setFirmwareVersion does.
	 */
	public NotificationChain basicSetFirmwareVersion(FirmwareVersion newFirmwareVersion, NotificationChain msgs) {
		FirmwareVersion oldFirmwareVersion = firmwareVersion;
		firmwareVersion = newFirmwareVersion;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldFirmwareVersion, newFirmwareVersion);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Order matters: the old value is released as a child of this object, then the new value is
	 * attached, and only then does the field change, with all notifications gathered into one
	 * chain. Example: moving a version object from drive A to drive B removes it from A's
	 * container link, which nulls A's field through A's eInverseRemove, and B then reports one SET
	 * from its previous value to that object.
	 */
	public void setFirmwareVersion(FirmwareVersion newFirmwareVersion) {
		if (newFirmwareVersion != firmwareVersion) {
			NotificationChain msgs = null;
			if (firmwareVersion != null)
				msgs = ((InternalEObject)firmwareVersion).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			if (newFirmwareVersion != null)
				msgs = ((InternalEObject)newFirmwareVersion).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			msgs = basicSetFirmwareVersion(newFirmwareVersion, msgs);
			// A single dispatch after every step means listeners see both ends already in their
			// final state.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newFirmwareVersion, newFirmwareVersion));
	}

	public String getCpuSpeed() {
		return cpuSpeed;
	}

	/**
	 * Same pattern as the serial number, reported under feature ID 2 with no equality check.
	 */
	public void setCpuSpeed(String newCpuSpeed) {
		String oldCpuSpeed = cpuSpeed;
		cpuSpeed = newCpuSpeed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldCpuSpeed, cpuSpeed));
	}

	public String getBootLoaderVersion() {
		return bootLoaderVersion;
	}

	/**
	 * Same pattern again, under feature ID 3.
	 */
	public void setBootLoaderVersion(String newBootLoaderVersion) {
		String oldBootLoaderVersion = bootLoaderVersion;
		bootLoaderVersion = newBootLoaderVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldBootLoaderVersion, bootLoaderVersion));
	}

	/**
	 * Created on the first call as a containment list that resolves proxies when elements are
	 * read. ID 4 records which feature holds each element, and adding an element here takes it out
	 * of any earlier container.
	 */
	public EList<DriveParameter> getDriveParameters() {
		if (driveParameters == null) {
			driveParameters = new EObjectContainmentEList.Resolving<DriveParameter>(DriveParameter.class, this, 4);
		}
		return driveParameters;
	}

	/**
	 * Resolves proxies exactly as getFirmwareVersion does, but with ID 5 both for the container
	 * link and for the RESOLVE notification.
	 */
	public ErrorLog getErrorLog() {
		if (errorLog != null && errorLog.eIsProxy()) {
			InternalEObject oldErrorLog = (InternalEObject)errorLog;
			errorLog = (ErrorLog)eResolveProxy(oldErrorLog);
			if (errorLog != oldErrorLog) {
				InternalEObject newErrorLog = (InternalEObject)errorLog;
				NotificationChain msgs = oldErrorLog.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, null);
				if (newErrorLog.eInternalContainer() == null) {
					msgs = newErrorLog.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 5, oldErrorLog, errorLog));
			}
		}
		return errorLog;
	}

	public ErrorLog basicGetErrorLog() {
		return errorLog;
	}

	/**
	 * Swaps the field and queues a SET under ID 5 without touching container links; it is also the
	 * path eInverseRemove takes when the error log is detached from the other side.
	 */
	public NotificationChain basicSetErrorLog(ErrorLog newErrorLog, NotificationChain msgs) {
		ErrorLog oldErrorLog = errorLog;
		errorLog = newErrorLog;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldErrorLog, newErrorLog);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Detaches the old log, attaches the new one, sets the field and dispatches once; setting the
	 * same object again only sends a SET whose old and new values are identical.
	 */
	public void setErrorLog(ErrorLog newErrorLog) {
		if (newErrorLog != errorLog) {
			NotificationChain msgs = null;
			if (errorLog != null)
				msgs = ((InternalEObject)errorLog).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newErrorLog != null)
				msgs = ((InternalEObject)newErrorLog).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetErrorLog(newErrorLog, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newErrorLog, newErrorLog));
	}

	/**
	 * Built lazily like the drive parameter list, under ID 6, so a drive that never touches its
	 * tasks keeps the field null.
	 */
	public EList<MotionTask> getMotionTasks() {
		if (motionTasks == null) {
			motionTasks = new EObjectContainmentEList.Resolving<MotionTask>(MotionTask.class, this, 6);
		}
		return motionTasks;
	}

	/**
	 * Same proxy resolution and containment handling as the other single objects, using ID 7.
	 */
	public DISOnlineData getSafetyCardOnlineData() {
		if (safetyCardOnlineData != null && safetyCardOnlineData.eIsProxy()) {
			InternalEObject oldSafetyCardOnlineData = (InternalEObject)safetyCardOnlineData;
			safetyCardOnlineData = (DISOnlineData)eResolveProxy(oldSafetyCardOnlineData);
			if (safetyCardOnlineData != oldSafetyCardOnlineData) {
				InternalEObject newSafetyCardOnlineData = (InternalEObject)safetyCardOnlineData;
				NotificationChain msgs = oldSafetyCardOnlineData.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, null);
				if (newSafetyCardOnlineData.eInternalContainer() == null) {
					msgs = newSafetyCardOnlineData.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 7, oldSafetyCardOnlineData, safetyCardOnlineData));
			}
		}
		return safetyCardOnlineData;
	}

	public DISOnlineData basicGetSafetyCardOnlineData() {
		return safetyCardOnlineData;
	}

	/**
	 * Field swap plus queued SET under ID 7; the caller owns the container bookkeeping.
	 */
	public NotificationChain basicSetSafetyCardOnlineData(DISOnlineData newSafetyCardOnlineData, NotificationChain msgs) {
		DISOnlineData oldSafetyCardOnlineData = safetyCardOnlineData;
		safetyCardOnlineData = newSafetyCardOnlineData;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldSafetyCardOnlineData, newSafetyCardOnlineData);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Same detach, attach, set and dispatch order as setFirmwareVersion, under ID 7.
	 */
	public void setSafetyCardOnlineData(DISOnlineData newSafetyCardOnlineData) {
		if (newSafetyCardOnlineData != safetyCardOnlineData) {
			NotificationChain msgs = null;
			if (safetyCardOnlineData != null)
				msgs = ((InternalEObject)safetyCardOnlineData).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			if (newSafetyCardOnlineData != null)
				msgs = ((InternalEObject)newSafetyCardOnlineData).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			msgs = basicSetSafetyCardOnlineData(newSafetyCardOnlineData, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newSafetyCardOnlineData, newSafetyCardOnlineData));
	}

	/**
	 * Typed as a bare EObject, so any model object can be stored here, and resolution needs no
	 * cast; the containment and RESOLVE handling otherwise match the other single features, under
	 * ID 8.
	 */
	public EObject getWizardData() {
		if (wizardData != null && wizardData.eIsProxy()) {
			InternalEObject oldWizardData = (InternalEObject)wizardData;
			wizardData = eResolveProxy(oldWizardData);
			if (wizardData != oldWizardData) {
				InternalEObject newWizardData = (InternalEObject)wizardData;
				NotificationChain msgs = oldWizardData.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 8, null, null);
				if (newWizardData.eInternalContainer() == null) {
					msgs = newWizardData.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 8, oldWizardData, wizardData));
			}
		}
		return wizardData;
	}

	public EObject basicGetWizardData() {
		return wizardData;
	}

	public NotificationChain basicSetWizardData(EObject newWizardData, NotificationChain msgs) {
		EObject oldWizardData = wizardData;
		wizardData = newWizardData;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 8, oldWizardData, newWizardData);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Storing an object here takes it out of whatever container held it before, because the
	 * inverse add under ID 8 makes this object its container.
	 */
	public void setWizardData(EObject newWizardData) {
		if (newWizardData != wizardData) {
			NotificationChain msgs = null;
			if (wizardData != null)
				msgs = ((InternalEObject)wizardData).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			if (newWizardData != null)
				msgs = ((InternalEObject)newWizardData).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			msgs = basicSetWizardData(newWizardData, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, newWizardData, newWizardData));
	}

	public EMap<String, String> getMonitoredAsciiParameters() {
		if (monitoredAsciiParameters == null) {
			// Entries are Ecore's own string-to-string entry objects, contained by this object
			// under ID 9, so both keys and values are strings.
			monitoredAsciiParameters = new EcoreEMap<String,String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, 9);
		}
		return monitoredAsciiParameters;
	}

	public String getMotorParamsSnapShot() {
		return motorParamsSnapShot;
	}

	public void setMotorParamsSnapShot(String newMotorParamsSnapShot) {
		String oldMotorParamsSnapShot = motorParamsSnapShot;
		motorParamsSnapShot = newMotorParamsSnapShot;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldMotorParamsSnapShot, motorParamsSnapShot));
	}

	public String getMotorTypeKey() {
		return motorTypeKey;
	}

	public void setMotorTypeKey(String newMotorTypeKey) {
		String oldMotorTypeKey = motorTypeKey;
		motorTypeKey = newMotorTypeKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldMotorTypeKey, motorTypeKey));
	}

	public EMap<String, String> getDriveCapabilities() {
		if (driveCapabilities == null) {
			// Same lazy map construction, but with the model package's entry type and class under
			// ID 12, so entries of this map and of the monitored parameters map are of different
			// entry classes.
			driveCapabilities = new EcoreEMap<String,String>(ConfigurationModelPackage.Literals.STRING_TO_STRING_MAP, StringToStringMapImpl.class, this, 12);
		}
		return driveCapabilities;
	}

	public int getNumberOfAxis() {
		return numberOfAxis;
	}

	/**
	 * Any int is stored as given; the old and new values are boxed into the notification under ID
	 * 13.
	 */
	public void setNumberOfAxis(int newNumberOfAxis) {
		int oldNumberOfAxis = numberOfAxis;
		numberOfAxis = newNumberOfAxis;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldNumberOfAxis, numberOfAxis));
	}

	// Feature IDs follow the field order: 0 serialNumber, 1 firmwareVersion, 2 cpuSpeed,
	// 3 bootLoaderVersion, 4 driveParameters, 5 errorLog, 6 motionTasks, 7 safetyCardOnlineData,
	// 8 wizardData, 9 monitoredAsciiParameters, 10 motorParamsSnapShot, 11 motorTypeKey,
	// 12 driveCapabilities, 13 numberOfAxis.
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// EMF calls this when a child held here is removed or moved away by the other side. Single
		// features are nulled through their basicSet methods and lists and maps drop the entry
		// with basicRemove, so no further inverse call is sent back to the child. Other IDs go to
		// the superclass.
		switch (featureID) {
			case 1:
				return basicSetFirmwareVersion(null, msgs);
			case 4:
				return ((InternalEList<?>)getDriveParameters()).basicRemove(otherEnd, msgs);
			case 5:
				return basicSetErrorLog(null, msgs);
			case 6:
				return ((InternalEList<?>)getMotionTasks()).basicRemove(otherEnd, msgs);
			case 7:
				return basicSetSafetyCardOnlineData(null, msgs);
			case 8:
				return basicSetWizardData(null, msgs);
			case 9:
				return ((InternalEList<?>)getMonitoredAsciiParameters()).basicRemove(otherEnd, msgs);
			case 12:
				return ((InternalEList<?>)getDriveCapabilities()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// For the four single-object features, resolve chooses between the resolving getter and
		// the raw field, so a proxy can be read without loading it. For the two maps, coreType
		// chooses between the EMap itself and its java.util.Map view. Lists come back live, so
		// changing them changes this object, and the axis count comes back as an Integer.
		switch (featureID) {
			case 0:
				return getSerialNumber();
			case 1:
				if (resolve) return getFirmwareVersion();
				return basicGetFirmwareVersion();
			case 2:
				return getCpuSpeed();
			case 3:
				return getBootLoaderVersion();
			case 4:
				return getDriveParameters();
			case 5:
				if (resolve) return getErrorLog();
				return basicGetErrorLog();
			case 6:
				return getMotionTasks();
			case 7:
				if (resolve) return getSafetyCardOnlineData();
				return basicGetSafetyCardOnlineData();
			case 8:
				if (resolve) return getWizardData();
				return basicGetWizardData();
			case 9:
				if (coreType) return getMonitoredAsciiParameters();
				else return getMonitoredAsciiParameters().map();
			case 10:
				return getMotorParamsSnapShot();
			case 11:
				return getMotorTypeKey();
			case 12:
				if (coreType) return getDriveCapabilities();
				else return getDriveCapabilities().map();
			case 13:
				return getNumberOfAxis();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		// List features are replaced, not merged: the current list is cleared and then every
		// element of newValue is added, which requires a Collection of the right element type.
		// Example: eSet(6, list of t1 and t2) on a drive with three tasks leaves exactly t1 and
		// t2, each now contained here.
		switch (featureID) {
			case 0:
				setSerialNumber((String)newValue);
				return;
			case 1:
				setFirmwareVersion((FirmwareVersion)newValue);
				return;
			case 2:
				setCpuSpeed((String)newValue);
				return;
			case 3:
				setBootLoaderVersion((String)newValue);
				return;
			case 4:
				getDriveParameters().clear();
				getDriveParameters().addAll((Collection<? extends DriveParameter>)newValue);
				return;
			case 5:
				setErrorLog((ErrorLog)newValue);
				return;
			case 6:
				getMotionTasks().clear();
				getMotionTasks().addAll((Collection<? extends MotionTask>)newValue);
				return;
			case 7:
				setSafetyCardOnlineData((DISOnlineData)newValue);
				return;
			case 8:
				setWizardData((EObject)newValue);
				return;
			case 9:
				((EStructuralFeature.Setting)getMonitoredAsciiParameters()).set(newValue);
				return;
			case 10:
				setMotorParamsSnapShot((String)newValue);
				return;
			case 11:
				setMotorTypeKey((String)newValue);
				return;
			case 12:
				((EStructuralFeature.Setting)getDriveCapabilities()).set(newValue);
				return;
			case 13:
				// The cast needs a non-null Integer, because a null value fails when it is unboxed
				// to int.
				setNumberOfAxis((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Each feature goes back to its default: null for the strings and single objects, empty
		// for the lists and maps, and 1 for the axis count. The public setters are used, so
		// container links and notifications behave as for a normal set.
		switch (featureID) {
			case 0:
				setSerialNumber(SERIAL_NUMBER_EDEFAULT);
				return;
			case 1:
				setFirmwareVersion((FirmwareVersion)null);
				return;
			case 2:
				setCpuSpeed(CPU_SPEED_EDEFAULT);
				return;
			case 3:
				setBootLoaderVersion(BOOT_LOADER_VERSION_EDEFAULT);
				return;
			case 4:
				// Clearing a containment list also releases every removed element as a child of
				// this object.
				getDriveParameters().clear();
				return;
			case 5:
				setErrorLog((ErrorLog)null);
				return;
			case 6:
				getMotionTasks().clear();
				return;
			case 7:
				setSafetyCardOnlineData((DISOnlineData)null);
				return;
			case 8:
				setWizardData((EObject)null);
				return;
			case 9:
				getMonitoredAsciiParameters().clear();
				return;
			case 10:
				setMotorParamsSnapShot(MOTOR_PARAMS_SNAP_SHOT_EDEFAULT);
				return;
			case 11:
				setMotorTypeKey(MOTOR_TYPE_KEY_EDEFAULT);
				return;
			case 12:
				getDriveCapabilities().clear();
				return;
			case 13:
				setNumberOfAxis(NUMBER_OF_AXIS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// Reports whether a feature differs from its default. Every string default here is null,
		// so each ternary reduces to a null check. Lists and maps count as set only when created
		// and not empty, and the null test avoids creating them just to answer.
		switch (featureID) {
			case 0:
				return SERIAL_NUMBER_EDEFAULT == null ? serialNumber != null : !SERIAL_NUMBER_EDEFAULT.equals(serialNumber);
			case 1:
				return firmwareVersion != null;
			case 2:
				return CPU_SPEED_EDEFAULT == null ? cpuSpeed != null : !CPU_SPEED_EDEFAULT.equals(cpuSpeed);
			case 3:
				return BOOT_LOADER_VERSION_EDEFAULT == null ? bootLoaderVersion != null : !BOOT_LOADER_VERSION_EDEFAULT.equals(bootLoaderVersion);
			case 4:
				return driveParameters != null && !driveParameters.isEmpty();
			case 5:
				return errorLog != null;
			case 6:
				return motionTasks != null && !motionTasks.isEmpty();
			case 7:
				return safetyCardOnlineData != null;
			case 8:
				return wizardData != null;
			case 9:
				return monitoredAsciiParameters != null && !monitoredAsciiParameters.isEmpty();
			case 10:
				return MOTOR_PARAMS_SNAP_SHOT_EDEFAULT == null ? motorParamsSnapShot != null : !MOTOR_PARAMS_SNAP_SHOT_EDEFAULT.equals(motorParamsSnapShot);
			case 11:
				return MOTOR_TYPE_KEY_EDEFAULT == null ? motorTypeKey != null : !MOTOR_TYPE_KEY_EDEFAULT.equals(motorTypeKey);
			case 12:
				return driveCapabilities != null && !driveCapabilities.isEmpty();
			case 13:
				// A stored 1 reads as unset: after setNumberOfAxis(1), eIsSet(13) is false, so
				// anything that skips unset features treats it as the default, while 2 or 0 reads
				// as set.
				return numberOfAxis != NUMBER_OF_AXIS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without the attribute list.
		if (eIsProxy()) return super.toString();

		// Only the six scalar attributes are appended; child objects, lists and maps are left out,
		// so printing never resolves proxies or walks the child tree.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (serialNumber: ");
		result.append(serialNumber);
		result.append(", cpuSpeed: ");
		result.append(cpuSpeed);
		result.append(", bootLoaderVersion: ");
		result.append(bootLoaderVersion);
		result.append(", motorParamsSnapShot: ");
		result.append(motorParamsSnapShot);
		result.append(", MotorTypeKey: ");
		result.append(motorTypeKey);
		result.append(", numberOfAxis: ");
		result.append(numberOfAxis);
		result.append(')');
		return result.toString();
	}

} // DriveMotionCapabilityImpl
