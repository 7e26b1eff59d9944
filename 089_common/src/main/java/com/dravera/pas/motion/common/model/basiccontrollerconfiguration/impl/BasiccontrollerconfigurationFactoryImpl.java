package com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl;

import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.BasicControllerConfiguration;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.BasiccontrollerconfigurationFactory;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.BasiccontrollerconfigurationPackage;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.CANBus;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.Data;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.Ethernet;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.Fieldbus;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.GeneralSettings;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.Softkeys;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class BasiccontrollerconfigurationFactoryImpl extends EFactoryImpl implements BasiccontrollerconfigurationFactory
{
    /**
     * Creates the default factory implementation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static BasiccontrollerconfigurationFactory init()
    {
        try
        {
            BasiccontrollerconfigurationFactory theBasiccontrollerconfigurationFactory = (BasiccontrollerconfigurationFactory)EPackage.Registry.INSTANCE.getEFactory(BasiccontrollerconfigurationPackage.eNS_URI);
            if (theBasiccontrollerconfigurationFactory != null)
            {
                return theBasiccontrollerconfigurationFactory;
            }
        }
        catch (Exception exception)
        {
            EcorePlugin.INSTANCE.log(exception);
        }
        return new BasiccontrollerconfigurationFactoryImpl();
    }

    /**
     * Creates an instance of the factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public BasiccontrollerconfigurationFactoryImpl()
    {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EObject create(EClass eClass)
    {
        switch (eClass.getClassifierID())
        {
            case BasiccontrollerconfigurationPackage.BASIC_CONTROLLER_CONFIGURATION: return createBasicControllerConfiguration();
            case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS: return createGeneralSettings();
            case BasiccontrollerconfigurationPackage.ETHERNET: return createEthernet();
            case BasiccontrollerconfigurationPackage.CAN_BUS: return createCANBus();
            case BasiccontrollerconfigurationPackage.FIELDBUS: return createFieldbus();
            case BasiccontrollerconfigurationPackage.SOFTKEYS: return createSoftkeys();
            case BasiccontrollerconfigurationPackage.DATA: return createData();
            default:
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public BasicControllerConfiguration createBasicControllerConfiguration()
    {
        BasicControllerConfigurationImpl basicControllerConfiguration = new BasicControllerConfigurationImpl();
        return basicControllerConfiguration;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public GeneralSettings createGeneralSettings()
    {
        GeneralSettingsImpl generalSettings = new GeneralSettingsImpl();
        return generalSettings;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Ethernet createEthernet()
    {
        EthernetImpl ethernet = new EthernetImpl();
        return ethernet;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public CANBus createCANBus()
    {
        CANBusImpl canBus = new CANBusImpl();
        return canBus;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Fieldbus createFieldbus()
    {
        FieldbusImpl fieldbus = new FieldbusImpl();
        return fieldbus;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Softkeys createSoftkeys()
    {
        SoftkeysImpl softkeys = new SoftkeysImpl();
        return softkeys;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Data createData()
    {
        DataImpl data = new DataImpl();
        return data;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public BasiccontrollerconfigurationPackage getBasiccontrollerconfigurationPackage()
    {
        return (BasiccontrollerconfigurationPackage)getEPackage();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @deprecated
     * @generated
     */
    @Deprecated
    public static BasiccontrollerconfigurationPackage getPackage()
    {
        return BasiccontrollerconfigurationPackage.eINSTANCE;
    }

} //BasiccontrollerconfigurationFactoryImpl
