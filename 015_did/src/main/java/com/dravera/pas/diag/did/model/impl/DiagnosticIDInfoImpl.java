package com.dravera.pas.diag.did.model.impl;

import com.dravera.pas.diag.did.model.DiagnosticID;
import com.dravera.pas.diag.did.model.DiagnosticIDInfo;
import com.dravera.pas.diag.did.model.ModelPackage;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Diagnostic ID Info</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.diag.did.model.impl.DiagnosticIDInfoImpl#getUsedDIDInProjectList <em>Used DID In Project List</em>}</li>
 *   <li>{@link com.dravera.pas.diag.did.model.impl.DiagnosticIDInfoImpl#getUsedDIDInLastBuildList <em>Used DID In Last Build List</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DiagnosticIDInfoImpl extends PBaseObjectImpl implements DiagnosticIDInfo {
    /**
     * Serial Version UID for Serializable class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The cached value of the '{@link #getUsedDIDInProjectList() <em>Used DID In Project List</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getUsedDIDInProjectList()
     * @generated
     * @ordered
     */
    protected EList<DiagnosticID> usedDIDInProjectList;

    /**
     * The cached value of the '{@link #getUsedDIDInLastBuildList() <em>Used DID In Last Build List</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getUsedDIDInLastBuildList()
     * @generated
     * @ordered
     */
    protected EList<DiagnosticID> usedDIDInLastBuildList;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected DiagnosticIDInfoImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return ModelPackage.Literals.DIAGNOSTIC_ID_INFO;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EList<DiagnosticID> getUsedDIDInProjectList() {
        if (usedDIDInProjectList == null) {
            usedDIDInProjectList = new EObjectContainmentEList<DiagnosticID>(DiagnosticID.class, this, ModelPackage.DIAGNOSTIC_ID_INFO__USED_DID_IN_PROJECT_LIST);
        }
        return usedDIDInProjectList;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EList<DiagnosticID> getUsedDIDInLastBuildList() {
        if (usedDIDInLastBuildList == null) {
            usedDIDInLastBuildList = new EObjectContainmentEList<DiagnosticID>(DiagnosticID.class, this, ModelPackage.DIAGNOSTIC_ID_INFO__USED_DID_IN_LAST_BUILD_LIST);
        }
        return usedDIDInLastBuildList;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case ModelPackage.DIAGNOSTIC_ID_INFO__USED_DID_IN_PROJECT_LIST:
            return ((InternalEList<?>)getUsedDIDInProjectList()).basicRemove(otherEnd, msgs);
        case ModelPackage.DIAGNOSTIC_ID_INFO__USED_DID_IN_LAST_BUILD_LIST:
            return ((InternalEList<?>)getUsedDIDInLastBuildList()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case ModelPackage.DIAGNOSTIC_ID_INFO__USED_DID_IN_PROJECT_LIST:
            return getUsedDIDInProjectList();
        case ModelPackage.DIAGNOSTIC_ID_INFO__USED_DID_IN_LAST_BUILD_LIST:
            return getUsedDIDInLastBuildList();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case ModelPackage.DIAGNOSTIC_ID_INFO__USED_DID_IN_PROJECT_LIST:
            getUsedDIDInProjectList().clear();
            getUsedDIDInProjectList().addAll((Collection<? extends DiagnosticID>)newValue);
            return;
        case ModelPackage.DIAGNOSTIC_ID_INFO__USED_DID_IN_LAST_BUILD_LIST:
            getUsedDIDInLastBuildList().clear();
            getUsedDIDInLastBuildList().addAll((Collection<? extends DiagnosticID>)newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case ModelPackage.DIAGNOSTIC_ID_INFO__USED_DID_IN_PROJECT_LIST:
            getUsedDIDInProjectList().clear();
            return;
        case ModelPackage.DIAGNOSTIC_ID_INFO__USED_DID_IN_LAST_BUILD_LIST:
            getUsedDIDInLastBuildList().clear();
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case ModelPackage.DIAGNOSTIC_ID_INFO__USED_DID_IN_PROJECT_LIST:
            return usedDIDInProjectList != null && !usedDIDInProjectList.isEmpty();
        case ModelPackage.DIAGNOSTIC_ID_INFO__USED_DID_IN_LAST_BUILD_LIST:
            return usedDIDInLastBuildList != null && !usedDIDInLastBuildList.isEmpty();
        }
        return super.eIsSet(featureID);
    }

} //DiagnosticIDInfoImpl
