/*
 * Holds firmware version data as an EMF model object: two nullable strings and three long
 * counters, each paired with a default constant. Each setter stores the value and, when listeners
 * are attached, sends a SET notification with the old and new value. The reflective eGet, eSet,
 * eUnset and eIsSet methods route ModelPackage feature IDs to these setters, getters and defaults,
 * and pass any other ID to the superclass.
 */
package com.dravera.pas.sspbuildsystem.model.impl;

import com.dravera.pas.sspbuildsystem.model.ModelPackage;
import com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class PilzRTFirmwareInformationImpl extends MinimalEObjectImpl.Container implements PilzRTFirmwareInformation {
    /**
     * With a null default, eIsSet reports the version as set for any non-null string, an empty one
     * included; the integration slice below follows the same rule.
     */
    protected static final String FIRWARE_VERSION_EDEFAULT = null;

    protected String firwareVersion = FIRWARE_VERSION_EDEFAULT;

    /**
     * The three counters start at 0 and eIsSet treats 0 as unset, so a counter explicitly set to 0
     * looks the same as one never set.
     */
    protected static final long RELEASE_CYCLE_NUMBER_EDEFAULT = 0L;

    protected long releaseCycleNumber = 0L;

    protected static final long BUG_FIX_NUMBER_EDEFAULT = 0L;

    protected long bugFixNumber = 0L;

    protected static final String INTEGRATION_SLICE_EDEFAULT = null;

    protected String integrationSlice = INTEGRATION_SLICE_EDEFAULT;

    protected static final long BUILD_NUMBER_EDEFAULT = 0L;

    protected long buildNumber = 0L;

    protected PilzRTFirmwareInformationImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // The PILZ_RT_FIRMWARE_INFORMATION__ feature IDs used in the switches below belong to the
        // metaclass returned here.
        return ModelPackage.Literals.PILZ_RT_FIRMWARE_INFORMATION;
    }

    @Override
    public String getFirwareVersion() {
        return firwareVersion;
    }

    /**
     * Stores first and notifies afterwards; null is accepted and clears the field, and listeners
     * still receive the previous value as the old value.
     */
    @Override
    public void setFirwareVersion(String newFirwareVersion) {
        String oldFirwareVersion = firwareVersion;
        firwareVersion = newFirwareVersion;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__FIRWARE_VERSION, oldFirwareVersion, firwareVersion));
    }

    @Override
    public long getReleaseCycleNumber() {
        return releaseCycleNumber;
    }

    /**
     * Accepts any long, negatives included, with no range check; setting the current value again
     * still notifies when listeners are attached.
     */
    @Override
    public void setReleaseCycleNumber(long newReleaseCycleNumber) {
        long oldReleaseCycleNumber = releaseCycleNumber;
        releaseCycleNumber = newReleaseCycleNumber;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__RELEASE_CYCLE_NUMBER, oldReleaseCycleNumber, releaseCycleNumber));
    }

    @Override
    public long getBugFixNumber() {
        return bugFixNumber;
    }

    @Override
    public void setBugFixNumber(long newBugFixNumber) {
        long oldBugFixNumber = bugFixNumber;
        bugFixNumber = newBugFixNumber;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__BUG_FIX_NUMBER, oldBugFixNumber, bugFixNumber));
    }

    @Override
    public String getIntegrationSlice() {
        return integrationSlice;
    }

    @Override
    public void setIntegrationSlice(String newIntegrationSlice) {
        String oldIntegrationSlice = integrationSlice;
        integrationSlice = newIntegrationSlice;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__INTEGRATION_SLICE, oldIntegrationSlice, integrationSlice));
    }

    @Override
    public long getBuildNumber() {
        return buildNumber;
    }

    @Override
    public void setBuildNumber(long newBuildNumber) {
        long oldBuildNumber = buildNumber;
        buildNumber = newBuildNumber;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__BUILD_NUMBER, oldBuildNumber, buildNumber));
    }

    /**
     * Counters come back as boxed Long values and the strings may be null; the resolve and
     * coreType flags have no effect on these five features, since none is a reference.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__FIRWARE_VERSION:
                return getFirwareVersion();
            case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__RELEASE_CYCLE_NUMBER:
                return getReleaseCycleNumber();
            case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__BUG_FIX_NUMBER:
                return getBugFixNumber();
            case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__INTEGRATION_SLICE:
                return getIntegrationSlice();
            case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__BUILD_NUMBER:
                return getBuildNumber();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Counter features need a Long, so null fails on unboxing and an Integer fails the cast, while
     * the string features accept null.
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__FIRWARE_VERSION:
                setFirwareVersion((String)newValue);
                return;
            case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__RELEASE_CYCLE_NUMBER:
                setReleaseCycleNumber((Long)newValue);
                return;
            case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__BUG_FIX_NUMBER:
                setBugFixNumber((Long)newValue);
                return;
            case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__INTEGRATION_SLICE:
                setIntegrationSlice((String)newValue);
                return;
            case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__BUILD_NUMBER:
                setBuildNumber((Long)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Resets a feature to its default through its setter, so listeners get an ordinary SET
     * notification; for both strings the default is null.
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__FIRWARE_VERSION:
                setFirwareVersion(FIRWARE_VERSION_EDEFAULT);
                return;
            case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__RELEASE_CYCLE_NUMBER:
                setReleaseCycleNumber(RELEASE_CYCLE_NUMBER_EDEFAULT);
                return;
            case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__BUG_FIX_NUMBER:
                setBugFixNumber(BUG_FIX_NUMBER_EDEFAULT);
                return;
            case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__INTEGRATION_SLICE:
                setIntegrationSlice(INTEGRATION_SLICE_EDEFAULT);
                return;
            case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__BUILD_NUMBER:
                setBuildNumber(BUILD_NUMBER_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * Compares each field with its default: both string defaults are null, so strings count as set
     * when non-null, and counters count as set when non-zero. For example, buildNumber 7 gives
     * true and 0 gives false.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__FIRWARE_VERSION:
                return FIRWARE_VERSION_EDEFAULT == null ? firwareVersion != null : !FIRWARE_VERSION_EDEFAULT.equals(firwareVersion);
            case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__RELEASE_CYCLE_NUMBER:
                return releaseCycleNumber != RELEASE_CYCLE_NUMBER_EDEFAULT;
            case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__BUG_FIX_NUMBER:
                return bugFixNumber != BUG_FIX_NUMBER_EDEFAULT;
            case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__INTEGRATION_SLICE:
                return INTEGRATION_SLICE_EDEFAULT == null ? integrationSlice != null : !INTEGRATION_SLICE_EDEFAULT.equals(integrationSlice);
            case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__BUILD_NUMBER:
                return buildNumber != BUILD_NUMBER_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy shows only the superclass text; otherwise all five fields are appended, and
        // StringBuilder prints a null string as null.
        if (eIsProxy()) return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (FirwareVersion: ");
        result.append(firwareVersion);
        result.append(", ReleaseCycleNumber: ");
        result.append(releaseCycleNumber);
        result.append(", BugFixNumber: ");
        result.append(bugFixNumber);
        result.append(", IntegrationSlice: ");
        result.append(integrationSlice);
        result.append(", BuildNumber: ");
        result.append(buildNumber);
        result.append(')');
        return result.toString();
    }

} //PilzRTFirmwareInformationImpl
