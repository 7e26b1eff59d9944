/*
 * Holds a network's runtime settings as an EMF model object: several long timing and version
 * fields, a nullable BigInteger build time, a list of device references and one reference to a
 * document distribution list. Each typed setter stores the new value and then, if listeners are
 * attached, sends a SET notification carrying the old and new value. The reflective eGet, eSet,
 * eUnset and eIsSet methods map ModelPackage feature IDs onto those getters, setters and default
 * constants, and hand any other ID to the superclass. The device list is created on first access,
 * and the distribution list reference is resolved lazily when it is a proxy.
 */
package com.dravera.pas.sspbuildsystem.model.impl;

import com.dravera.pas.sspbuildsystem.model.DocumentDistributionList;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import java.math.BigInteger;
import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

public class NetworkRuntimeImpl extends MinimalEObjectImpl.Container implements NetworkRuntime {
    /**
     * Each field has a default constant like this one: eUnset restores the field to it, and eIsSet
     * reports the feature as set only when the field differs from it.
     */
    protected static final long BASE_CYCLE_TIME_EDEFAULT = 0L;

    protected long baseCycleTime = 0L;

    /**
     * Stays null until getDevices first runs, and eIsSet reads the field directly, so checking
     * whether devices are set never allocates the list.
     */
    protected EList<PilzDevice> devices;

    /**
     * May hold an unresolved proxy; getDocumentDistributionList resolves it, while
     * basicGetDocumentDistributionList and eIsSet read it as it is.
     */
    protected DocumentDistributionList documentDistributionList;

    protected static final long SYSTEM_CYCLE_TICK_TIME_EDEFAULT = 0L;

    protected long systemCycleTickTime = 0L;

    /**
     * With a null default a new object has no build time, and eIsSet treats any non-null value as
     * set.
     */
    protected static final BigInteger PROJECT_BUILD_TIME_EDEFAULT = null;

    protected BigInteger projectBuildTime = PROJECT_BUILD_TIME_EDEFAULT;

    protected static final long PROJECT_FS_CHECKSUM_EDEFAULT = 0L;

    protected long projectFSChecksum = 0L;

    protected static final long SNP_VERSION_EDEFAULT = 0L;

    protected long snpVersion = 0L;

    protected static final long WAIT_TIME_EDEFAULT = 1000000L;

    /**
     * Unlike the other long fields this starts at 1000000, matching WAIT_TIME_EDEFAULT, so eIsSet
     * is false for 1000000 and true for 0; if the two values drifted apart, a new object would
     * report the feature as set.
     */
    protected long waitTime = 1000000L;

    protected NetworkRuntimeImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // The NETWORK_RUNTIME__ feature IDs switched on below belong to the metaclass returned
        // here.
        return ModelPackage.Literals.NETWORK_RUNTIME;
    }

    @Override
    public long getBaseCycleTime() {
        return baseCycleTime;
    }

    /**
     * Every setter keeps the old value, stores the new one and only then notifies, so listeners
     * see the updated field. There is no equality check, so setting the same value again still
     * sends a SET notification when listeners are attached.
     */
    @Override
    public void setBaseCycleTime(long newBaseCycleTime) {
        long oldBaseCycleTime = baseCycleTime;
        baseCycleTime = newBaseCycleTime;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.NETWORK_RUNTIME__BASE_CYCLE_TIME, oldBaseCycleTime, baseCycleTime));
    }

    /**
     * Creates on first call a non-containment list that resolves proxies as elements are read, so
     * adding a device here does not change that device's container. The list is bound to this
     * object and the DEVICES feature ID, so its changes are reported through this object.
     */
    @Override
    public EList<PilzDevice> getDevices() {
        if (devices == null) {
            devices = new EObjectResolvingEList<PilzDevice>(PilzDevice.class, this, ModelPackage.NETWORK_RUNTIME__DEVICES);
        }
        return devices;
    }

    /**
     * For a proxy, eResolveProxy tries to load the real object; if it returns a different object,
     * the field is replaced and a RESOLVE notification, not SET, carries the proxy as the old
     * value. If resolution returns the same proxy, the field keeps it and nothing is sent, so
     * callers can still get a proxy back.
     */
    @Override
    public DocumentDistributionList getDocumentDistributionList() {
        if (documentDistributionList != null && documentDistributionList.eIsProxy()) {
            InternalEObject oldDocumentDistributionList = (InternalEObject)documentDistributionList;
            documentDistributionList = (DocumentDistributionList)eResolveProxy(oldDocumentDistributionList);
            if (documentDistributionList != oldDocumentDistributionList) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.NETWORK_RUNTIME__DOCUMENT_DISTRIBUTION_LIST, oldDocumentDistributionList, documentDistributionList));
            }
        }
        return documentDistributionList;
    }

    /**
     * Returns the stored reference without resolving it, possibly a proxy; eGet uses this when
     * resolve is false.
     */
    public DocumentDistributionList basicGetDocumentDistributionList() {
        return documentDistributionList;
    }

    @Override
    public void setDocumentDistributionList(DocumentDistributionList newDocumentDistributionList) {
        DocumentDistributionList oldDocumentDistributionList = documentDistributionList;
        documentDistributionList = newDocumentDistributionList;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.NETWORK_RUNTIME__DOCUMENT_DISTRIBUTION_LIST, oldDocumentDistributionList, documentDistributionList));
    }

    @Override
    public long getSystemCycleTickTime() {
        return systemCycleTickTime;
    }

    @Override
    public void setSystemCycleTickTime(long newSystemCycleTickTime) {
        long oldSystemCycleTickTime = systemCycleTickTime;
        systemCycleTickTime = newSystemCycleTickTime;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.NETWORK_RUNTIME__SYSTEM_CYCLE_TICK_TIME, oldSystemCycleTickTime, systemCycleTickTime));
    }

    @Override
    public BigInteger getProjectBuildTime() {
        return projectBuildTime;
    }

    @Override
    public void setProjectBuildTime(BigInteger newProjectBuildTime) {
        BigInteger oldProjectBuildTime = projectBuildTime;
        projectBuildTime = newProjectBuildTime;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.NETWORK_RUNTIME__PROJECT_BUILD_TIME, oldProjectBuildTime, projectBuildTime));
    }

    @Override
    public long getProjectFSChecksum() {
        return projectFSChecksum;
    }

    @Override
    public void setProjectFSChecksum(long newProjectFSChecksum) {
        long oldProjectFSChecksum = projectFSChecksum;
        projectFSChecksum = newProjectFSChecksum;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.NETWORK_RUNTIME__PROJECT_FS_CHECKSUM, oldProjectFSChecksum, projectFSChecksum));
    }

    @Override
    public long getSnpVersion() {
        return snpVersion;
    }

    @Override
    public void setSnpVersion(long newSnpVersion) {
        long oldSnpVersion = snpVersion;
        snpVersion = newSnpVersion;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.NETWORK_RUNTIME__SNP_VERSION, oldSnpVersion, snpVersion));
    }

    @Override
    public long getWaitTime() {
        return waitTime;
    }

    @Override
    public void setWaitTime(long newWaitTime) {
        long oldWaitTime = waitTime;
        waitTime = newWaitTime;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.NETWORK_RUNTIME__WAIT_TIME, oldWaitTime, waitTime));
    }

    /**
     * Each feature ID goes to its getter, so long values come back boxed as Long and the device
     * list is created if absent. Only the distribution list honours the resolve flag, and IDs not
     * listed fall through to the superclass.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case ModelPackage.NETWORK_RUNTIME__BASE_CYCLE_TIME:
                return getBaseCycleTime();
            case ModelPackage.NETWORK_RUNTIME__DEVICES:
                return getDevices();
            case ModelPackage.NETWORK_RUNTIME__DOCUMENT_DISTRIBUTION_LIST:
                if (resolve) return getDocumentDistributionList();
                return basicGetDocumentDistributionList();
            case ModelPackage.NETWORK_RUNTIME__SYSTEM_CYCLE_TICK_TIME:
                return getSystemCycleTickTime();
            case ModelPackage.NETWORK_RUNTIME__PROJECT_BUILD_TIME:
                return getProjectBuildTime();
            case ModelPackage.NETWORK_RUNTIME__PROJECT_FS_CHECKSUM:
                return getProjectFSChecksum();
            case ModelPackage.NETWORK_RUNTIME__SNP_VERSION:
                return getSnpVersion();
            case ModelPackage.NETWORK_RUNTIME__WAIT_TIME:
                return getWaitTime();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Long features expect a Long, so a null value fails on unboxing and another number type fails
     * the cast. For devices, the existing list is cleared and refilled from the given collection;
     * the unchecked cast means element types are not checked at that point.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case ModelPackage.NETWORK_RUNTIME__BASE_CYCLE_TIME:
                setBaseCycleTime((Long)newValue);
                return;
            case ModelPackage.NETWORK_RUNTIME__DEVICES:
                getDevices().clear();
                getDevices().addAll((Collection<? extends PilzDevice>)newValue);
                return;
            case ModelPackage.NETWORK_RUNTIME__DOCUMENT_DISTRIBUTION_LIST:
                setDocumentDistributionList((DocumentDistributionList)newValue);
                return;
            case ModelPackage.NETWORK_RUNTIME__SYSTEM_CYCLE_TICK_TIME:
                setSystemCycleTickTime((Long)newValue);
                return;
            case ModelPackage.NETWORK_RUNTIME__PROJECT_BUILD_TIME:
                setProjectBuildTime((BigInteger)newValue);
                return;
            case ModelPackage.NETWORK_RUNTIME__PROJECT_FS_CHECKSUM:
                setProjectFSChecksum((Long)newValue);
                return;
            case ModelPackage.NETWORK_RUNTIME__SNP_VERSION:
                setSnpVersion((Long)newValue);
                return;
            case ModelPackage.NETWORK_RUNTIME__WAIT_TIME:
                setWaitTime((Long)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Each feature goes back to its default through its normal setter, so listeners get a SET
     * notification. Devices are cleared rather than set to null, so the allocated list stays in
     * place.
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case ModelPackage.NETWORK_RUNTIME__BASE_CYCLE_TIME:
                setBaseCycleTime(BASE_CYCLE_TIME_EDEFAULT);
                return;
            case ModelPackage.NETWORK_RUNTIME__DEVICES:
                getDevices().clear();
                return;
            case ModelPackage.NETWORK_RUNTIME__DOCUMENT_DISTRIBUTION_LIST:
                setDocumentDistributionList((DocumentDistributionList)null);
                return;
            case ModelPackage.NETWORK_RUNTIME__SYSTEM_CYCLE_TICK_TIME:
                setSystemCycleTickTime(SYSTEM_CYCLE_TICK_TIME_EDEFAULT);
                return;
            case ModelPackage.NETWORK_RUNTIME__PROJECT_BUILD_TIME:
                setProjectBuildTime(PROJECT_BUILD_TIME_EDEFAULT);
                return;
            case ModelPackage.NETWORK_RUNTIME__PROJECT_FS_CHECKSUM:
                setProjectFSChecksum(PROJECT_FS_CHECKSUM_EDEFAULT);
                return;
            case ModelPackage.NETWORK_RUNTIME__SNP_VERSION:
                setSnpVersion(SNP_VERSION_EDEFAULT);
                return;
            case ModelPackage.NETWORK_RUNTIME__WAIT_TIME:
                setWaitTime(WAIT_TIME_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * Reads the fields directly instead of calling getters, so no proxy is resolved and no list is
     * created. Devices count as set only when the list exists and is non-empty, so after eUnset
     * clears it this returns false.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case ModelPackage.NETWORK_RUNTIME__BASE_CYCLE_TIME:
                return baseCycleTime != BASE_CYCLE_TIME_EDEFAULT;
            case ModelPackage.NETWORK_RUNTIME__DEVICES:
                return devices != null && !devices.isEmpty();
            case ModelPackage.NETWORK_RUNTIME__DOCUMENT_DISTRIBUTION_LIST:
                return documentDistributionList != null;
            case ModelPackage.NETWORK_RUNTIME__SYSTEM_CYCLE_TICK_TIME:
                return systemCycleTickTime != SYSTEM_CYCLE_TICK_TIME_EDEFAULT;
            case ModelPackage.NETWORK_RUNTIME__PROJECT_BUILD_TIME:
                return PROJECT_BUILD_TIME_EDEFAULT == null ? projectBuildTime != null : !PROJECT_BUILD_TIME_EDEFAULT.equals(projectBuildTime);
            case ModelPackage.NETWORK_RUNTIME__PROJECT_FS_CHECKSUM:
                return projectFSChecksum != PROJECT_FS_CHECKSUM_EDEFAULT;
            case ModelPackage.NETWORK_RUNTIME__SNP_VERSION:
                return snpVersion != SNP_VERSION_EDEFAULT;
            case ModelPackage.NETWORK_RUNTIME__WAIT_TIME:
                return waitTime != WAIT_TIME_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    /**
     * A proxy prints only the superclass text; otherwise the scalar fields follow in a fixed
     * order, and the device list and distribution list reference are left out.
     */
    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (baseCycleTime: ");
        result.append(baseCycleTime);
        result.append(", systemCycleTickTime: ");
        result.append(systemCycleTickTime);
        result.append(", projectBuildTime: ");
        result.append(projectBuildTime);
        result.append(", projectFSChecksum: ");
        result.append(projectFSChecksum);
        result.append(", snpVersion: ");
        result.append(snpVersion);
        result.append(", waitTime: ");
        result.append(waitTime);
        result.append(')');
        return result.toString();
    }

} //NetworkRuntimeImpl
