package com.dravera.pas.ethip.runtime.model.impl;

import com.dravera.pas.ethip.runtime.model.EthipProduction;
import com.dravera.pas.ethip.runtime.model.RuntimePackage;
import com.dravera.pas.ethip.runtime.model.RuntimePackage$Literals;
import com.dravera.pas.sspbuildsystem.model.impl.ProductionImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object
 * '<em><b>EthIP Production</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.ethip.runtime.model.impl.EthipProductionImpl#getDataLength
 * <em>Data Length</em>}
 * </li>
 * <li>{@link com.dravera.pas.ethip.runtime.model.impl.EthipProductionImpl#getListOfElementsId
 * <em>List Of Elements Id</em>}</li>
 * </ul>
 * 
 * @generated NOT
 */
public class EthipProductionImpl extends ProductionImpl implements
        EthipProduction {
    /**
     * The default value of the '{@link #getDataLength() <em>Data Length</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getDataLength()
     * @generated
     * @ordered
     */
    protected static final int DATA_LENGTH_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getDataLength() <em>Data Length</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getDataLength()
     * @generated
     * @ordered
     */
    protected int dataLength = DATA_LENGTH_EDEFAULT;

    /**
     * The default value of the '{@link #getListOfElementsId() <em>List Of Elements Id</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getListOfElementsId()
     * @ordered
     */
    protected static final String LIST_OF_ELEMENTS_ID_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getListOfElementsId() <em>List Of Elements Id</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getListOfElementsId()
     * @ordered
     */
    protected String listOfElementsId = LIST_OF_ELEMENTS_ID_EDEFAULT;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected EthipProductionImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return RuntimePackage$Literals.ethipProductionClass;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public int getDataLength() {
        return dataLength;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void setDataLength(int newDataLength) {
        int oldDataLength = dataLength;
        dataLength = newDataLength;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    14,
                    oldDataLength, dataLength));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
	public String getListOfElementsId() {
        return listOfElementsId;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
	public void setListOfElementsId(String newListOfElementsId) {
        String oldListOfElementsId = listOfElementsId;
        listOfElementsId = newListOfElementsId;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    15,
                    oldListOfElementsId, listOfElementsId));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 14:
            return getDataLength();
        case 15:
            return getListOfElementsId();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 14:
            setDataLength((Integer) newValue);
            return;
        case 15:
            setListOfElementsId((String) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 14:
            setDataLength(DATA_LENGTH_EDEFAULT);
            return;
        case 15:
            setListOfElementsId(LIST_OF_ELEMENTS_ID_EDEFAULT);
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 14:
            return dataLength != DATA_LENGTH_EDEFAULT;
        case 15:
            return LIST_OF_ELEMENTS_ID_EDEFAULT == null ? listOfElementsId != null : !LIST_OF_ELEMENTS_ID_EDEFAULT.equals(listOfElementsId);
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (dataLength: ");
        result.append(dataLength);
        result.append(", listOfElementsId: ");
        result.append(listOfElementsId);
        result.append(')');
        return result.toString();
    }

} //EthipProductionImpl
