package com.dravera.pas.network.model.impl;

import com.dravera.pas.network.model.HBConfigurationElement;
import com.dravera.pas.network.model.HBElement;
import com.dravera.pas.network.model.NetworkPackage;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object ' <em><b>HB Configuration Element</b></em>
 * '. <!-- end-user-doc -->
 *
 * <p>
 *   The following features are implemented:
 * </p>
 *
 * <ul>
 *   <li>{@link com.dravera.pas.network.model.impl.HBConfigurationElementImpl#getLhHBConfiguration <em>Lh HB Configuration</em>}</li>
 *   <li>{@link com.dravera.pas.network.model.impl.HBConfigurationElementImpl#getRhHBConfiguration <em>Rh HB Configuration</em>}</li>
 *   <li>{@link com.dravera.pas.network.model.impl.HBConfigurationElementImpl#isIsSafe <em>Is Safe</em>}</li>
 * </ul>
 *
 * Feature IDs: 3 = lhHBConfiguration, 4 = rhHBConfiguration, 5 = isSafe.
 *
 * @generated
 */
public class HBConfigurationElementImpl extends PBaseObjectImpl implements HBConfigurationElement {
    private static final long serialVersionUID = 1L;

		/**
	 * The cached value of the '{@link #getLhHBConfiguration() <em>Lh HB Configuration</em>}' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getLhHBConfiguration()
	 * @generated
	 * @ordered
	 */
		protected HBElement lhHBConfiguration;

		/**
   * The cached value of the '{@link #getRhHBConfiguration() <em>Rh HB Configuration</em>}' containment reference.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @see #getRhHBConfiguration()
   * @generated
   * @ordered
   */
    protected HBElement rhHBConfiguration;

    /**
     * The default value of the '{@link #isIsSafe() <em>Is Safe</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isIsSafe()
     * @generated
     * @ordered
     */
    protected static final boolean IS_SAFE_EDEFAULT = false;
 /**
     * The cached value of the '{@link #isIsSafe() <em>Is Safe</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isIsSafe()
     * @generated
     * @ordered
     */
    protected boolean isSafe = IS_SAFE_EDEFAULT;

    protected HBConfigurationElementImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return NetworkPackage.Literals.HB_CONFIGURATION_ELEMENT;
    }

    public HBElement getLhHBConfiguration() {
        return lhHBConfiguration;
    }

    public NotificationChain basicSetLhHBConfiguration(HBElement newLhHBConfiguration, NotificationChain msgs) {
        HBElement oldLhHBConfiguration = lhHBConfiguration;
        lhHBConfiguration = newLhHBConfiguration;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldLhHBConfiguration, newLhHBConfiguration);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    public void setLhHBConfiguration(HBElement newLhHBConfiguration) {
        if (newLhHBConfiguration != lhHBConfiguration) {
            NotificationChain msgs = null;
            if (lhHBConfiguration != null)
                msgs = ((InternalEObject)lhHBConfiguration).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
            if (newLhHBConfiguration != null)
                msgs = ((InternalEObject)newLhHBConfiguration).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
            msgs = basicSetLhHBConfiguration(newLhHBConfiguration, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, newLhHBConfiguration, newLhHBConfiguration));
    }

    public HBElement getRhHBConfiguration() {
        return rhHBConfiguration;
    }

    public NotificationChain basicSetRhHBConfiguration(HBElement newRhHBConfiguration, NotificationChain msgs) {
        HBElement oldRhHBConfiguration = rhHBConfiguration;
        rhHBConfiguration = newRhHBConfiguration;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldRhHBConfiguration, newRhHBConfiguration);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    public void setRhHBConfiguration(HBElement newRhHBConfiguration) {
        if (newRhHBConfiguration != rhHBConfiguration) {
            NotificationChain msgs = null;
            if (rhHBConfiguration != null)
                msgs = ((InternalEObject)rhHBConfiguration).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
            if (newRhHBConfiguration != null)
                msgs = ((InternalEObject)newRhHBConfiguration).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
            msgs = basicSetRhHBConfiguration(newRhHBConfiguration, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4, newRhHBConfiguration, newRhHBConfiguration));
    }

    public boolean isIsSafe() {
        return isSafe;
    }

    public void setIsSafe(boolean newIsSafe) {
        boolean oldIsSafe = isSafe;
        isSafe = newIsSafe;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldIsSafe, isSafe));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 3:
                return basicSetLhHBConfiguration(null, msgs);
            case 4:
                return basicSetRhHBConfiguration(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 3:
                return getLhHBConfiguration();
            case 4:
                return getRhHBConfiguration();
            case 5:
                return isIsSafe();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 3:
                setLhHBConfiguration((HBElement)newValue);
                return;
            case 4:
                setRhHBConfiguration((HBElement)newValue);
                return;
            case 5:
                setIsSafe((Boolean)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 3:
                setLhHBConfiguration((HBElement)null);
                return;
            case 4:
                setRhHBConfiguration((HBElement)null);
                return;
            case 5:
                setIsSafe(IS_SAFE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 3:
                return lhHBConfiguration != null;
            case 4:
                return rhHBConfiguration != null;
            case 5:
                return isSafe != IS_SAFE_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (isSafe: ");
        result.append(isSafe);
        result.append(')');
        return result.toString();
    }

} //HBConfigurationElementImpl
