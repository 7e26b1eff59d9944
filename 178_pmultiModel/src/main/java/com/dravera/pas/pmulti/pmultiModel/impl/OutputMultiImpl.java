package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.BasicInternalEList;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Output Multi</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link OutputMultiImpl#getDeviceIoID <em>Device Io ID</em>}</li>
 *   <li>{@link OutputMultiImpl#getInput <em>Input</em>}</li>
 * </ul>
 *
 * @generated
 */
public class OutputMultiImpl extends AbstractLadderBlockImpl implements
        OutputMulti {
    private static final long serialVersionUID=1;

    /**
     * The default value of the '{@link #getDeviceIoID() <em>Device Io ID</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getDeviceIoID()
     * @generated
     * @ordered
     */
    protected static final String DEVICE_IO_ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDeviceIoID() <em>Device Io ID</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getDeviceIoID()
     * @generated
     * @ordered
     */
    protected String deviceIoID = DEVICE_IO_ID_EDEFAULT;

    /**
     * The cached value of the '{@link #getInput() <em>Input</em>}' containment reference. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getInput()
     * @generated
     * @ordered
     */
    protected InputInterface input;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected OutputMultiImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return PmultiPackage.Literals.OUTPUT_MULTI;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public String getDeviceIoID() {
        return deviceIoID;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void setDeviceIoID(String newDeviceIoID) {
        String oldDeviceIoID = deviceIoID;
        deviceIoID = newDeviceIoID;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    38, oldDeviceIoID,
                    deviceIoID));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public InputInterface getInput() {
        return input;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dravera.pas.pmulti.pmultiModel.impl.AbstractLadderBlockImpl#getSafety
     * ()
     */
    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    @Override
    public Safetytype getSafety() {
        return getInput().getSafetytype();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dravera.pas.pmulti.pmultiModel.impl.AbstractLadderBlockImpl#
     * getSafetytype()
     */
    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    @Override
    public Safetytype getSafetytype() {
        return getSafety();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public NotificationChain basicSetInput(InputInterface newInput,
            NotificationChain msgs) {
        InputInterface oldInput = input;
        input = newInput;
        if (eNotificationRequired()) {
            ENotificationImpl notification =
                    new ENotificationImpl(this, Notification.SET,
                            39, oldInput, newInput);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void setInput(InputInterface newInput) {
        if (newInput != input) {
            NotificationChain msgs = null;
            if (input != null)
                msgs =
                        ((InternalEObject) input).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
                                - 39, null, msgs);
            if (newInput != null)
                msgs =
                        ((InternalEObject) newInput).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
                                - 39, null, msgs);
            msgs = basicSetInput(newInput, msgs);
            if (msgs != null)
                msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    39, newInput, newInput));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd,
            int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 39:
            return basicSetInput(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 38:
            return getDeviceIoID();
        case 39:
            return getInput();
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
        case 38:
            setDeviceIoID((String)newValue);
            return;
        case 39:
            setInput((InputInterface)newValue);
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
        case 38:
            setDeviceIoID(DEVICE_IO_ID_EDEFAULT);
            return;
        case 39:
            setInput((InputInterface)null);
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
        case 38:
            return DEVICE_IO_ID_EDEFAULT == null ? deviceIoID != null :
                    !DEVICE_IO_ID_EDEFAULT.equals(deviceIoID);
        case 39:
            return input != null;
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

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (deviceIoID: ");
        result.append(deviceIoID);
        result.append(')');
        return result.toString();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dravera.pas.pmulti.pmultiModel.impl.AbstractLadderBlockImpl#getDisplayName
     * ()
     */
    @Override
    public String getDisplayName() {
        return "";
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dravera.pas.pmulti.pmultiModel.impl.AbstractLadderBlockImpl#getInputInterfaces
     * ()
     */
    @Override
    public EList<InputInterface> getInputInterfaces() {
        EList<InputInterface> inputInterfaces =
                new BasicInternalEList<>(InputInterface.class);
        InputInterface sourceInputInf = getInput();
        InputInterface inputInterface =
                (InputInterface)EcoreUtil.copy(sourceInputInf);

        inputInterfaces.add(inputInterface);
        return inputInterfaces;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dravera.pas.pmulti.pmultiModel.impl.AbstractLadderBlockImpl#getOutputInterfaces
     * ()
     */
    @Override
    public EList<OutputInterface> getOutputInterfaces() {
        EList<OutputInterface> outputInterfaces =
                new BasicInternalEList<>(OutputInterface.class);
        return outputInterfaces;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dravera.pas.pmulti.pmultiModel.impl.AbstractLadderBlockImpl#getInterface
     * ()
     */
    @Override
    public BlockInterface getInterface() {
        return getInput();
    }
}
