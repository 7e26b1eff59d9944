package com.dravera.pas.profibus.modules.model.impl;

import com.dravera.pas.profibus.modules.model.PII;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>PII</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.profibus.modules.model.impl.PIIImpl#getNamespaceName <em>Namespace Name</em>}</li>
 *   <li>{@link com.dravera.pas.profibus.modules.model.impl.PIIImpl#getPasName <em>Pas Name</em>}</li>
 *   <li>{@link com.dravera.pas.profibus.modules.model.impl.PIIImpl#getSafetyType <em>Safety Type</em>}</li>
 *   <li>{@link com.dravera.pas.profibus.modules.model.impl.PIIImpl#getDataType <em>Data Type</em>}</li>
 *   <li>{@link com.dravera.pas.profibus.modules.model.impl.PIIImpl#getAspectId <em>Aspect Id</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PIIImpl extends EObjectImpl implements PII
{
    /**
     * The default value of the '{@link #getNamespaceName() <em>Namespace Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getNamespaceName()
     * @generated
     * @ordered
     */
    protected static final String NAMESPACE_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getNamespaceName() <em>Namespace Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getNamespaceName()
     * @generated
     * @ordered
     */
    protected String namespaceName = NAMESPACE_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getPasName() <em>Pas Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPasName()
     * @generated
     * @ordered
     */
    protected static final String PAS_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getPasName() <em>Pas Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPasName()
     * @generated
     * @ordered
     */
    protected String pasName = PAS_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getSafetyType() <em>Safety Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getSafetyType()
     * @generated
     * @ordered
     */
    protected static final String SAFETY_TYPE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getSafetyType() <em>Safety Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getSafetyType()
     * @generated
     * @ordered
     */
    protected String safetyType = SAFETY_TYPE_EDEFAULT;

    /**
     * The default value of the '{@link #getDataType() <em>Data Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDataType()
     * @generated
     * @ordered
     */
    protected static final String DATA_TYPE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDataType() <em>Data Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDataType()
     * @generated
     * @ordered
     */
    protected String dataType = DATA_TYPE_EDEFAULT;

    /**
     * The default value of the '{@link #getAspectId() <em>Aspect Id</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getAspectId()
     * @generated
     * @ordered
     */
    protected static final int ASPECT_ID_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getAspectId() <em>Aspect Id</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getAspectId()
     * @generated
     * @ordered
     */
    protected int aspectId = ASPECT_ID_EDEFAULT;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected PIIImpl()
    {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass()
    {
        return ProfibusModuleDefinitionPackage.Literals.PII;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getNamespaceName()
    {
        return namespaceName;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setNamespaceName( final String newNamespaceName )
    {
        final String oldNamespaceName = namespaceName;
        namespaceName = newNamespaceName;
        if ( eNotificationRequired() ) {
            eNotify( new ENotificationImpl( this, Notification.SET, ProfibusModuleDefinitionPackage.PII__NAMESPACE_NAME, oldNamespaceName, namespaceName ) );
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getPasName()
    {
        return pasName;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setPasName( final String newPasName )
    {
        final String oldPasName = pasName;
        pasName = newPasName;
        if ( eNotificationRequired() ) {
            eNotify( new ENotificationImpl( this, Notification.SET, ProfibusModuleDefinitionPackage.PII__PAS_NAME, oldPasName, pasName ) );
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getSafetyType()
    {
        return safetyType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setSafetyType( final String newSafetyType )
    {
        final String oldSafetyType = safetyType;
        safetyType = newSafetyType;
        if ( eNotificationRequired() ) {
            eNotify( new ENotificationImpl( this, Notification.SET, ProfibusModuleDefinitionPackage.PII__SAFETY_TYPE, oldSafetyType, safetyType ) );
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getDataType()
    {
        return dataType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setDataType( final String newDataType )
    {
        final String oldDataType = dataType;
        dataType = newDataType;
        if ( eNotificationRequired() ) {
            eNotify( new ENotificationImpl( this, Notification.SET, ProfibusModuleDefinitionPackage.PII__DATA_TYPE, oldDataType, dataType ) );
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public int getAspectId()
    {
        return aspectId;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setAspectId( final int newAspectId )
    {
        final int oldAspectId = aspectId;
        aspectId = newAspectId;
        if ( eNotificationRequired() ) {
            eNotify( new ENotificationImpl( this, Notification.SET, ProfibusModuleDefinitionPackage.PII__ASPECT_ID, oldAspectId, aspectId ) );
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object eGet( final int featureID, final boolean resolve, final boolean coreType )
    {
        switch ( featureID ) {
            case ProfibusModuleDefinitionPackage.PII__NAMESPACE_NAME:
                return getNamespaceName();
            case ProfibusModuleDefinitionPackage.PII__PAS_NAME:
                return getPasName();
            case ProfibusModuleDefinitionPackage.PII__SAFETY_TYPE:
                return getSafetyType();
            case ProfibusModuleDefinitionPackage.PII__DATA_TYPE:
                return getDataType();
            case ProfibusModuleDefinitionPackage.PII__ASPECT_ID:
                return getAspectId();
        }
        return super.eGet( featureID, resolve, coreType );
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eSet( final int featureID, final Object newValue )
    {
        switch ( featureID ) {
            case ProfibusModuleDefinitionPackage.PII__NAMESPACE_NAME:
                setNamespaceName( (String) newValue );
                return;
            case ProfibusModuleDefinitionPackage.PII__PAS_NAME:
                setPasName( (String) newValue );
                return;
            case ProfibusModuleDefinitionPackage.PII__SAFETY_TYPE:
                setSafetyType( (String) newValue );
                return;
            case ProfibusModuleDefinitionPackage.PII__DATA_TYPE:
                setDataType( (String) newValue );
                return;
            case ProfibusModuleDefinitionPackage.PII__ASPECT_ID:
                setAspectId( (Integer) newValue );
                return;
        }
        super.eSet( featureID, newValue );
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eUnset( final int featureID )
    {
        switch ( featureID ) {
            case ProfibusModuleDefinitionPackage.PII__NAMESPACE_NAME:
                setNamespaceName( NAMESPACE_NAME_EDEFAULT );
                return;
            case ProfibusModuleDefinitionPackage.PII__PAS_NAME:
                setPasName( PAS_NAME_EDEFAULT );
                return;
            case ProfibusModuleDefinitionPackage.PII__SAFETY_TYPE:
                setSafetyType( SAFETY_TYPE_EDEFAULT );
                return;
            case ProfibusModuleDefinitionPackage.PII__DATA_TYPE:
                setDataType( DATA_TYPE_EDEFAULT );
                return;
            case ProfibusModuleDefinitionPackage.PII__ASPECT_ID:
                setAspectId( ASPECT_ID_EDEFAULT );
                return;
        }
        super.eUnset( featureID );
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean eIsSet( final int featureID )
    {
        switch ( featureID ) {
            case ProfibusModuleDefinitionPackage.PII__NAMESPACE_NAME:
                return NAMESPACE_NAME_EDEFAULT == null ? namespaceName != null : !NAMESPACE_NAME_EDEFAULT.equals( namespaceName );
            case ProfibusModuleDefinitionPackage.PII__PAS_NAME:
                return PAS_NAME_EDEFAULT == null ? pasName != null : !PAS_NAME_EDEFAULT.equals( pasName );
            case ProfibusModuleDefinitionPackage.PII__SAFETY_TYPE:
                return SAFETY_TYPE_EDEFAULT == null ? safetyType != null : !SAFETY_TYPE_EDEFAULT.equals( safetyType );
            case ProfibusModuleDefinitionPackage.PII__DATA_TYPE:
                return DATA_TYPE_EDEFAULT == null ? dataType != null : !DATA_TYPE_EDEFAULT.equals( dataType );
            case ProfibusModuleDefinitionPackage.PII__ASPECT_ID:
                return aspectId != ASPECT_ID_EDEFAULT;
        }
        return super.eIsSet( featureID );
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String toString()
    {
        if ( eIsProxy() )
        {
            return super.toString();
        }

        final StringBuffer result = new StringBuffer( super.toString() );
        result.append( " (namespaceName: " ); //$NON-NLS-1$
        result.append( namespaceName );
        result.append( ", pasName: " ); //$NON-NLS-1$
        result.append( pasName );
        result.append( ", safetyType: " ); //$NON-NLS-1$
        result.append( safetyType );
        result.append( ", dataType: " ); //$NON-NLS-1$
        result.append( dataType );
        result.append( ", aspectId: " ); //$NON-NLS-1$
        result.append( aspectId );
        result.append( ')' );
        return result.toString();
    }

} //PIIImpl
