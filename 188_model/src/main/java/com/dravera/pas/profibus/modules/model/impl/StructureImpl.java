package com.dravera.pas.profibus.modules.model.impl;

import com.dravera.pas.profibus.modules.model.ProcessImage;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage;
import com.dravera.pas.profibus.modules.model.Structure;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Structure</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.profibus.modules.model.impl.StructureImpl#getProcessImage <em>Process Image</em>}</li>
 *   <li>{@link com.dravera.pas.profibus.modules.model.impl.StructureImpl#getName <em>Name</em>}</li>
 * </ul>
 *
 * @generated
 */
public class StructureImpl extends EObjectImpl implements Structure
{
    /**
     * The cached value of the '{@link #getProcessImage() <em>Process Image</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getProcessImage()
     * @generated
     * @ordered
     */
    protected ProcessImage processImage;

    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getName()
     * @generated
     * @ordered
     */
    protected static final String NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getName()
     * @generated
     * @ordered
     */
    protected String name = NAME_EDEFAULT;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected StructureImpl()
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
        return ProfibusModuleDefinitionPackage.Literals.STRUCTURE;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public ProcessImage getProcessImage()
    {
        if ( processImage != null && processImage.eIsProxy() ) {
            final InternalEObject oldProcessImage = (InternalEObject) processImage;
            processImage = (ProcessImage) eResolveProxy( oldProcessImage );
            if ( processImage != oldProcessImage ) {
                if ( eNotificationRequired() ) {
                    eNotify( new ENotificationImpl( this, Notification.RESOLVE, ProfibusModuleDefinitionPackage.STRUCTURE__PROCESS_IMAGE, oldProcessImage, processImage ) );
                }
            }
        }
        return processImage;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public ProcessImage basicGetProcessImage()
    {
        return processImage;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setProcessImage( final ProcessImage newProcessImage )
    {
        final ProcessImage oldProcessImage = processImage;
        processImage = newProcessImage;
        if ( eNotificationRequired() ) {
            eNotify( new ENotificationImpl( this, Notification.SET, ProfibusModuleDefinitionPackage.STRUCTURE__PROCESS_IMAGE, oldProcessImage, processImage ) );
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getName()
    {
        return name;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setName( final String newName )
    {
        final String oldName = name;
        name = newName;
        if ( eNotificationRequired() ) {
            eNotify( new ENotificationImpl( this, Notification.SET, ProfibusModuleDefinitionPackage.STRUCTURE__NAME, oldName, name ) );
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
            case ProfibusModuleDefinitionPackage.STRUCTURE__PROCESS_IMAGE:
                if ( resolve ) {
                    return getProcessImage();
                }
                return basicGetProcessImage();
            case ProfibusModuleDefinitionPackage.STRUCTURE__NAME:
                return getName();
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
            case ProfibusModuleDefinitionPackage.STRUCTURE__PROCESS_IMAGE:
                setProcessImage( (ProcessImage) newValue );
                return;
            case ProfibusModuleDefinitionPackage.STRUCTURE__NAME:
                setName( (String) newValue );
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
            case ProfibusModuleDefinitionPackage.STRUCTURE__PROCESS_IMAGE:
                setProcessImage( (ProcessImage) null );
                return;
            case ProfibusModuleDefinitionPackage.STRUCTURE__NAME:
                setName( NAME_EDEFAULT );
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
            case ProfibusModuleDefinitionPackage.STRUCTURE__PROCESS_IMAGE:
                return processImage != null;
            case ProfibusModuleDefinitionPackage.STRUCTURE__NAME:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals( name );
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
        result.append( " (name: " ); //$NON-NLS-1$
        result.append( name );
        result.append( ')' );
        return result.toString();
    }

} //StructureImpl
