package com.dravera.pas.profibus.modules.model.impl;

import com.dravera.pas.profibus.modules.model.FixedSubmodulePosition;
import com.dravera.pas.profibus.modules.model.PII;
import com.dravera.pas.profibus.modules.model.PIO;
import com.dravera.pas.profibus.modules.model.ProcessImage;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionFactory;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage;
import com.dravera.pas.profibus.modules.model.ProfibusModulesList;
import com.dravera.pas.profibus.modules.model.Structure;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.xml.type.XMLTypeFactory;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ProfibusModuleDefinitionFactoryImpl extends EFactoryImpl implements ProfibusModuleDefinitionFactory
{
    /**
     * Creates the default factory implementation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static ProfibusModuleDefinitionFactory init()
    {
        try {
            final ProfibusModuleDefinitionFactory theProfibusModuleDefinitionFactory = (ProfibusModuleDefinitionFactory) EPackage.Registry.INSTANCE.getEFactory( "http://www.dravera.com/pas/profibus/modules/model/1.0.0" ); //$NON-NLS-1$
            if ( theProfibusModuleDefinitionFactory != null )
            {
                return theProfibusModuleDefinitionFactory;
            }
        }
        catch ( final Exception exception )
        {
            EcorePlugin.INSTANCE.log( exception );
        }
        return new ProfibusModuleDefinitionFactoryImpl();
    }

    /**
     * Creates an instance of the factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public ProfibusModuleDefinitionFactoryImpl()
    {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EObject create( final EClass eClass )
    {
        switch ( eClass.getClassifierID() )
        {
            case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION: return createProfibusModuleDefinition();
            case ProfibusModuleDefinitionPackage.PROCESS_IMAGE: return createProcessImage();
            case ProfibusModuleDefinitionPackage.STRUCTURE: return createStructure();
            case ProfibusModuleDefinitionPackage.PII: return createPII();
            case ProfibusModuleDefinitionPackage.PIO: return createPIO();
            case ProfibusModuleDefinitionPackage.PROFIBUS_MODULES_LIST: return createProfibusModulesList();
            case ProfibusModuleDefinitionPackage.FIXED_SUBMODULE_POSITION: return createFixedSubmodulePosition();
            default:
                throw new IllegalArgumentException( "The class '" + eClass.getName() + "' is not a valid classifier" ); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object createFromString( final EDataType eDataType, final String initialValue )
    {
        switch ( eDataType.getClassifierID() )
        {
            case ProfibusModuleDefinitionPackage.LONGT_STRING:
                return createLongtStringFromString( eDataType, initialValue );
            default:
                throw new IllegalArgumentException( "The datatype '" + eDataType.getName() + "' is not a valid classifier" ); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String convertToString( final EDataType eDataType, final Object instanceValue )
    {
        switch ( eDataType.getClassifierID() )
        {
            case ProfibusModuleDefinitionPackage.LONGT_STRING:
                return convertLongtStringToString( eDataType, instanceValue );
            default:
                throw new IllegalArgumentException( "The datatype '" + eDataType.getName() + "' is not a valid classifier" ); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public ProfibusModuleDefinition createProfibusModuleDefinition()
    {
        final ProfibusModuleDefinitionImpl profibusModuleDefinition = new ProfibusModuleDefinitionImpl();
        return profibusModuleDefinition;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public ProcessImage createProcessImage()
    {
        final ProcessImageImpl processImage = new ProcessImageImpl();
        return processImage;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Structure createStructure()
    {
        final StructureImpl structure = new StructureImpl();
        return structure;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public PII createPII()
    {
        final PIIImpl pii = new PIIImpl();
        return pii;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public PIO createPIO()
    {
        final PIOImpl pio = new PIOImpl();
        return pio;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public ProfibusModulesList createProfibusModulesList()
    {
        final ProfibusModulesListImpl profibusModulesList = new ProfibusModulesListImpl();
        return profibusModulesList;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public FixedSubmodulePosition createFixedSubmodulePosition()
    {
        final FixedSubmodulePositionImpl fixedSubmodulePosition = new FixedSubmodulePositionImpl();
        return fixedSubmodulePosition;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String createLongtStringFromString( final EDataType eDataType, final String initialValue )
    {
        return (String)XMLTypeFactory.eINSTANCE.createFromString( XMLTypePackage.Literals.STRING, initialValue );
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String convertLongtStringToString( final EDataType eDataType, final Object instanceValue )
    {
        return XMLTypeFactory.eINSTANCE.convertToString( XMLTypePackage.Literals.STRING, instanceValue );
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public ProfibusModuleDefinitionPackage getProfibusModuleDefinitionPackage()
    {
        return (ProfibusModuleDefinitionPackage)getEPackage();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @deprecated
     * @generated
     */
    @Deprecated
    public static ProfibusModuleDefinitionPackage getPackage()
    {
        return ProfibusModuleDefinitionPackage.eINSTANCE;
    }

} //ProfibusModuleDefinitionFactoryImpl
