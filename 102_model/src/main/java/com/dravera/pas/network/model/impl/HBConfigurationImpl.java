package com.dravera.pas.network.model.impl;

import com.dravera.pas.network.model.HBConfiguration;
import com.dravera.pas.network.model.HBConfigurationElement;
import com.dravera.pas.network.model.NetworkPackage;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object ' <em><b>HB Configuration</b></em>
 * '. <!-- end-user-doc -->
 *
 * <p>
 *   The following features are implemented:
 * </p>
 *
 * <ul>
 *   <li>{@link com.dravera.pas.network.model.impl.HBConfigurationImpl#getHbConfigurationList <em>Hb Configuration List</em>}</li>
 * </ul>
 *
 * Feature IDs: 3 = hbConfigurationList.
 *
 * @generated
 */
public class HBConfigurationImpl extends PBaseObjectImpl implements HBConfiguration {
    private static final long serialVersionUID = 1L;

        /**
     * The cached value of the '{@link #getHbConfigurationList() <em>Hb Configuration List</em>}' containment reference list.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getHbConfigurationList()
     * @generated
     * @ordered
     */
    protected EList<HBConfigurationElement> hbConfigurationList;

    protected HBConfigurationImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return NetworkPackage.Literals.HB_CONFIGURATION;
    }

    public EList<HBConfigurationElement> getHbConfigurationList() {
        if (hbConfigurationList == null) {
            hbConfigurationList = new EObjectContainmentEList<HBConfigurationElement>(HBConfigurationElement.class, this, 3);
        }
        return hbConfigurationList;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 3:
                return ((InternalEList<?>)getHbConfigurationList()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 3:
                return getHbConfigurationList();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 3:
                getHbConfigurationList().clear();
                getHbConfigurationList().addAll((Collection<? extends HBConfigurationElement>)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 3:
                getHbConfigurationList().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 3:
                return hbConfigurationList != null && !hbConfigurationList.isEmpty();
        }
        return super.eIsSet(featureID);
    }

} //HBConfigurationImpl
