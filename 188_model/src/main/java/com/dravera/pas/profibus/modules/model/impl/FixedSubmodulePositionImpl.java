package com.dravera.pas.profibus.modules.model.impl;

import com.dravera.pas.profibus.modules.model.FixedSubmodulePosition;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Fixed Submodule Position</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.profibus.modules.model.impl.FixedSubmodulePositionImpl#getStartByte <em>Start Byte</em>}</li>
 *   <li>{@link com.dravera.pas.profibus.modules.model.impl.FixedSubmodulePositionImpl#getType <em>Type</em>}</li>
 * </ul>
 *
 * @generated
 */
public class FixedSubmodulePositionImpl extends EObjectImpl implements FixedSubmodulePosition
{
    /**
     * The default value of the '{@link #getStartByte() <em>Start Byte</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getStartByte()
     * @generated
     * @ordered
     */
    protected static final int START_BYTE_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getStartByte() <em>Start Byte</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getStartByte()
     * @generated
     * @ordered
     */
    protected int startByte = START_BYTE_EDEFAULT;

    /**
     * The default value of the '{@link #getType() <em>Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getType()
     * @generated
     * @ordered
     */
    protected static final String TYPE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getType()
     * @generated
     * @ordered
     */
    protected String type = TYPE_EDEFAULT;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected FixedSubmodulePositionImpl()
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
        return ProfibusModuleDefinitionPackage.Literals.FIXED_SUBMODULE_POSITION;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public int getStartByte()
    {
        return startByte;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setStartByte( final int newStartByte )
    {
        final int oldStartByte = startByte;
        startByte = newStartByte;
        if ( eNotificationRequired() ) {
            eNotify( new ENotificationImpl( this, Notification.SET, ProfibusModuleDefinitionPackage.FIXED_SUBMODULE_POSITION__START_BYTE, oldStartByte, startByte ) );
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getType()
    {
        return type;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setType( final String newType )
    {
        final String oldType = type;
        type = newType;
        if ( eNotificationRequired() ) {
            eNotify( new ENotificationImpl( this, Notification.SET, ProfibusModuleDefinitionPackage.FIXED_SUBMODULE_POSITION__TYPE, oldType, type ) );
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
            case ProfibusModuleDefinitionPackage.FIXED_SUBMODULE_POSITION__START_BYTE:
                return getStartByte();
            case ProfibusModuleDefinitionPackage.FIXED_SUBMODULE_POSITION__TYPE:
                return getType();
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
            case ProfibusModuleDefinitionPackage.FIXED_SUBMODULE_POSITION__START_BYTE:
                setStartByte( (Integer) newValue );
                return;
            case ProfibusModuleDefinitionPackage.FIXED_SUBMODULE_POSITION__TYPE:
                setType( (String) newValue );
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
            case ProfibusModuleDefinitionPackage.FIXED_SUBMODULE_POSITION__START_BYTE:
                setStartByte( START_BYTE_EDEFAULT );
                return;
            case ProfibusModuleDefinitionPackage.FIXED_SUBMODULE_POSITION__TYPE:
                setType( TYPE_EDEFAULT );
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
            case ProfibusModuleDefinitionPackage.FIXED_SUBMODULE_POSITION__START_BYTE:
                return startByte != START_BYTE_EDEFAULT;
            case ProfibusModuleDefinitionPackage.FIXED_SUBMODULE_POSITION__TYPE:
                return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals( type );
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
        result.append( " (startByte: " ); //$NON-NLS-1$
        result.append( startByte );
        result.append( ", type: " ); //$NON-NLS-1$
        result.append( type );
        result.append( ')' );
        return result.toString();
    }

} //FixedSubmodulePositionImpl
