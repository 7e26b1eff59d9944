package com.dravera.pas.profibus.modules.model.impl;

import com.dravera.pas.profibus.modules.model.PI;
import com.dravera.pas.profibus.modules.model.ProcessImage;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Process Image</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.profibus.modules.model.impl.ProcessImageImpl#getIo <em>Io</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ProcessImageImpl extends EObjectImpl implements ProcessImage
{
    /**
     * The cached value of the '{@link #getIo() <em>Io</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getIo()
     * @generated
     * @ordered
     */
    protected PI io;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected ProcessImageImpl()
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
        return ProfibusModuleDefinitionPackage.Literals.PROCESS_IMAGE;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public PI getIo()
    {
        if ( io != null && io.eIsProxy() ) {
            final InternalEObject oldIo = (InternalEObject) io;
            io = (PI) eResolveProxy( oldIo );
            if ( io != oldIo ) {
                if ( eNotificationRequired() ) {
                    eNotify( new ENotificationImpl( this, Notification.RESOLVE, ProfibusModuleDefinitionPackage.PROCESS_IMAGE__IO, oldIo, io ) );
                }
            }
        }
        return io;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public PI basicGetIo()
    {
        return io;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setIo( final PI newIo )
    {
        final PI oldIo = io;
        io = newIo;
        if ( eNotificationRequired() ) {
            eNotify( new ENotificationImpl( this, Notification.SET, ProfibusModuleDefinitionPackage.PROCESS_IMAGE__IO, oldIo, io ) );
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
            case ProfibusModuleDefinitionPackage.PROCESS_IMAGE__IO:
                if ( resolve ) {
                    return getIo();
                }
                return basicGetIo();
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
            case ProfibusModuleDefinitionPackage.PROCESS_IMAGE__IO:
                setIo( (PI) newValue );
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
            case ProfibusModuleDefinitionPackage.PROCESS_IMAGE__IO:
                setIo( (PI) null );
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
            case ProfibusModuleDefinitionPackage.PROCESS_IMAGE__IO:
                return io != null;
        }
        return super.eIsSet( featureID );
    }

} //ProcessImageImpl
