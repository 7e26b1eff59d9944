package com.dravera.pas.ethip.runtime.model.impl;

import com.dravera.pas.ethip.runtime.model.EthipDataFlowMapping;
import com.dravera.pas.ethip.runtime.model.EthipDocumentTranslationEntry;
import com.dravera.pas.ethip.runtime.model.EthipRioGenericConfiguration;
import com.dravera.pas.ethip.runtime.model.RuntimePackage;
import com.dravera.pas.ethip.runtime.model.RuntimePackage$Literals;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Rio Generic Configuration</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>
 * {@link com.dravera.pas.ethip.runtime.model.impl.EthipRioGenericConfigurationImpl#getDocumentTranslationList
 * <em>Document Translation List</em>}</li>
 * <li>{@link com.dravera.pas.ethip.runtime.model.impl.EthipRioGenericConfigurationImpl#getCycleTimeTicker <em>Cycle
 * Time Ticker</em>}</li>
 * <li>{@link com.dravera.pas.ethip.runtime.model.impl.EthipRioGenericConfigurationImpl#getDataFlowMapping <em>Data Flow
 * Mapping</em>}</li>
 * </ul>
 * 
 * @generated NOT
 */
public class EthipRioGenericConfigurationImpl extends PObjectImpl implements
        EthipRioGenericConfiguration {

    /** The Constant serialVersionUID. */
    private static final long serialVersionUID = 1L;

    /**
     * The cached value of the '{@link #getDocumentTranslationList()
     * <em>Document Translation List</em>}' containment reference list. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getDocumentTranslationList()
     * @generated
     * @ordered
     */
    protected EList<EthipDocumentTranslationEntry> documentTranslationList;

    /**
     * The default value of the '{@link #getCycleTimeTicker()
     * <em>Cycle Time Ticker</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @see #getCycleTimeTicker()
     * @generated
     * @ordered
     */
    protected static final long CYCLE_TIME_TICKER_EDEFAULT = 0L;

    /**
     * The cached value of the '{@link #getCycleTimeTicker()
     * <em>Cycle Time Ticker</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @see #getCycleTimeTicker()
     * @generated
     * @ordered
     */
    protected long cycleTimeTicker = CYCLE_TIME_TICKER_EDEFAULT;

    /**
     * The cached value of the '{@link #getDataFlowMapping()
     * <em>Data Flow Mapping</em>}' reference. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDataFlowMapping()
     * @generated
     * @ordered
     */
    protected EthipDataFlowMapping dataFlowMapping;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected EthipRioGenericConfigurationImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return RuntimePackage$Literals.ethipRioGenericConfigurationClass;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public EList<EthipDocumentTranslationEntry> getDocumentTranslationList() {
        if (documentTranslationList == null) {
            documentTranslationList = new EObjectContainmentEList<EthipDocumentTranslationEntry>(
                    EthipDocumentTranslationEntry.class,
                    this,
                    6);
        }
        return documentTranslationList;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public long getCycleTimeTicker() {
        return cycleTimeTicker;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void setCycleTimeTicker(long newCycleTimeTicker) {
        long oldCycleTimeTicker = cycleTimeTicker;
        cycleTimeTicker = newCycleTimeTicker;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(
                    this,
                    Notification.SET,
                    7,
                    oldCycleTimeTicker, cycleTimeTicker));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public EthipDataFlowMapping getDataFlowMapping() {
        return dataFlowMapping;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public NotificationChain basicSetDataFlowMapping(
            EthipDataFlowMapping newDataFlowMapping, NotificationChain msgs) {
        EthipDataFlowMapping oldDataFlowMapping = dataFlowMapping;
        dataFlowMapping = newDataFlowMapping;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(
                    this,
                    Notification.SET,
                    8,
                    oldDataFlowMapping, newDataFlowMapping);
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
    public void setDataFlowMapping(EthipDataFlowMapping newDataFlowMapping) {
        if (newDataFlowMapping != dataFlowMapping) {
            NotificationChain msgs = null;
            // -9 is the opposite-end id of feature 8
            if (dataFlowMapping != null)
                msgs = ((InternalEObject) dataFlowMapping).eInverseRemove(
                        this,
                        -9,
                        null, msgs);
            if (newDataFlowMapping != null)
                msgs = ((InternalEObject) newDataFlowMapping).eInverseAdd(this,
                        -9, null,
                        msgs);
            msgs = basicSetDataFlowMapping(newDataFlowMapping, msgs);
            if (msgs != null)
                msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(
                    this,
                    Notification.SET,
                    8,
                    newDataFlowMapping, newDataFlowMapping));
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
        case 6:
            return ((InternalEList<?>) getDocumentTranslationList()).basicRemove(
                    otherEnd, msgs);
        case 8:
            return basicSetDataFlowMapping(null, msgs);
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
        case 6:
            return getDocumentTranslationList();
        case 7:
            return getCycleTimeTicker();
        case 8:
            return getDataFlowMapping();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 6:
            getDocumentTranslationList().clear();
            getDocumentTranslationList()
                    .addAll(
                            (Collection<? extends EthipDocumentTranslationEntry>) newValue);
            return;
        case 7:
            setCycleTimeTicker((Long) newValue);
            return;
        case 8:
            setDataFlowMapping((EthipDataFlowMapping) newValue);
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
        case 6:
            getDocumentTranslationList().clear();
            return;
        case 7:
            setCycleTimeTicker(CYCLE_TIME_TICKER_EDEFAULT);
            return;
        case 8:
            setDataFlowMapping((EthipDataFlowMapping) null);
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
        case 6:
            return documentTranslationList != null
                    && !documentTranslationList.isEmpty();
        case 7:
            return cycleTimeTicker != CYCLE_TIME_TICKER_EDEFAULT;
        case 8:
            return dataFlowMapping != null;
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
        result.append(" (cycleTimeTicker: ");
        result.append(cycleTimeTicker);
        result.append(')');
        return result.toString();
    }

} //EthipRioGenericConfigurationImpl
