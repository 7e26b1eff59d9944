/*
 * Adds a production name, a validity time and an optional consistency range name to a data flow
 * node, each reset to and compared against its default constant. Setters notify listeners after
 * storing the value, and the reflective methods handle these three feature IDs before passing
 * every other ID, inherited features included, to DataFlowNodeImpl.
 */
package com.dravera.pas.sspbuildsystem.model.impl;

import com.dravera.pas.sspbuildsystem.model.ModelPackage;
import com.dravera.pas.sspbuildsystem.model.Production;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ProductionImpl extends DataFlowNodeImpl implements Production {
    /**
     * Because this default is not null, eIsSet takes the equals branch: any other string counts as
     * set, and so does null, which eUnset never produces because it restores this constant.
     */
    protected static final String PRODUCTION_NAME_EDEFAULT = "";

    protected String productionName = PRODUCTION_NAME_EDEFAULT;

    /**
     * eIsSet is false only at exactly 4294967295; any other value, 0 included, counts as set. The
     * field starts at this constant, so a new object reports the feature as unset.
     */
    protected static final long VALID_TIME_EDEFAULT = 4294967295L;

    protected long validTime = VALID_TIME_EDEFAULT;

    /**
     * With a null default, the name counts as set for any non-null value.
     */
    protected static final String CONSISTENCY_RANGE_NAME_EDEFAULT = null;

    protected String consistencyRangeName = CONSISTENCY_RANGE_NAME_EDEFAULT;

    protected ProductionImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return ModelPackage.Literals.PRODUCTION;
    }

    @Override
    public String getProductionName() {
        return productionName;
    }

    /**
     * Stores the name, null included, and then notifies when listeners are attached, passing the
     * previous name as the old value.
     */
    @Override
    public void setProductionName(String newProductionName) {
        String oldProductionName = productionName;
        productionName = newProductionName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PRODUCTION__PRODUCTION_NAME, oldProductionName, productionName));
    }

    @Override
    public long getValidTime() {
        return validTime;
    }

    /**
     * Stores any long with no range check; setting the current value again still notifies when
     * listeners are attached.
     */
    @Override
    public void setValidTime(long newValidTime) {
        long oldValidTime = validTime;
        validTime = newValidTime;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PRODUCTION__VALID_TIME, oldValidTime, validTime));
    }

    @Override
    public String getConsistencyRangeName() {
        return consistencyRangeName;
    }

    @Override
    public void setConsistencyRangeName(String newConsistencyRangeName) {
        String oldConsistencyRangeName = consistencyRangeName;
        consistencyRangeName = newConsistencyRangeName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PRODUCTION__CONSISTENCY_RANGE_NAME, oldConsistencyRangeName, consistencyRangeName));
    }

    /**
     * Handles only the three features declared here and passes every other ID to the superclass,
     * so reflective reads also reach inherited features.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case ModelPackage.PRODUCTION__PRODUCTION_NAME:
                return getProductionName();
            case ModelPackage.PRODUCTION__VALID_TIME:
                return getValidTime();
            case ModelPackage.PRODUCTION__CONSISTENCY_RANGE_NAME:
                return getConsistencyRangeName();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * validTime needs a Long, so a null value fails on unboxing; both string features accept null,
     * and unknown IDs go to the superclass.
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case ModelPackage.PRODUCTION__PRODUCTION_NAME:
                setProductionName((String)newValue);
                return;
            case ModelPackage.PRODUCTION__VALID_TIME:
                setValidTime((Long)newValue);
                return;
            case ModelPackage.PRODUCTION__CONSISTENCY_RANGE_NAME:
                setConsistencyRangeName((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        // Each feature goes back to its default constant through its setter, so listeners get a
        // SET notification with the previous value.
        switch (featureID) {
            case ModelPackage.PRODUCTION__PRODUCTION_NAME:
                setProductionName(PRODUCTION_NAME_EDEFAULT);
                return;
            case ModelPackage.PRODUCTION__VALID_TIME:
                setValidTime(VALID_TIME_EDEFAULT);
                return;
            case ModelPackage.PRODUCTION__CONSISTENCY_RANGE_NAME:
                setConsistencyRangeName(CONSISTENCY_RANGE_NAME_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case ModelPackage.PRODUCTION__PRODUCTION_NAME:
                return PRODUCTION_NAME_EDEFAULT == null ? productionName != null : !PRODUCTION_NAME_EDEFAULT.equals(productionName);
            case ModelPackage.PRODUCTION__VALID_TIME:
                return validTime != VALID_TIME_EDEFAULT;
            case ModelPackage.PRODUCTION__CONSISTENCY_RANGE_NAME:
                return CONSISTENCY_RANGE_NAME_EDEFAULT == null ? consistencyRangeName != null : !CONSISTENCY_RANGE_NAME_EDEFAULT.equals(consistencyRangeName);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // Starts from the superclass text, so anything it prints comes first and the three values
        // here follow; a proxy skips these additions.
        if (eIsProxy()) return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (productionName: ");
        result.append(productionName);
        result.append(", validTime: ");
        result.append(validTime);
        result.append(", consistencyRangeName: ");
        result.append(consistencyRangeName);
        result.append(')');
        return result.toString();
    }

} //ProductionImpl
