/*
 * Builds instances of the application parameter model. init returns the factory registered for the
 * package namespace, or a new one. create dispatches on an EClass's classifier ID to the typed
 * create methods. Groups and parameters come back with a fresh random ID, while the root container
 * is returned with none set.
 */
package com.dravera.pas.iec1131.aparameters.model.impl;

import com.dravera.pas.iec1131.aparameters.model.APGroup;
import com.dravera.pas.iec1131.aparameters.model.APModelFactory;
import com.dravera.pas.iec1131.aparameters.model.APModelPackage;
import com.dravera.pas.iec1131.aparameters.model.APRootContainer;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;

import java.util.UUID;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * Factory for the application parameter model.
 */
public class APModelFactoryImpl extends EFactoryImpl implements APModelFactory
{
    /**
     * These pieces turn a UUID string into an ID: dashes are stripped and an underscore is
     * prefixed.
     */
    protected static final String UNDERSCORE = "_";
    protected static final String DASH = "-";
    protected static final String ES = "";

    /**
     * Initialize
     * 
     * @return APModelFactory
     */
    public static APModelFactory init()
    {
        try
        {
            // Returns the factory already registered for this namespace when there is one; an
            // exception from the lookup is logged and falls through to a new factory.
            APModelFactory theAPModelFactory = (APModelFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.dravera.com/pas/iec1131/aparameters/model/1.0.0");
            if (theAPModelFactory != null)
            {
                return theAPModelFactory;
            }
        }
        catch (Exception exception)
        {
            EcorePlugin.INSTANCE.log(exception);
        }
        // Reached when the registry has no factory for the namespace or the lookup threw.
        return new APModelFactoryImpl();
    }

    /**
     * Creates an empty instance of the model
     * 
     * @param eClass - EClass
     * @return EObject
     */
    @Override
    public EObject create(EClass eClass)
    {
        // Classifier IDs 0, 1 and 2 match createEClass(0..2) in APModelPackageImpl. IDs 3 and 4
        // (IParameterContainer, APObject) are abstract interfaces and fall to the default, so
        // create on them throws.
        switch (eClass.getClassifierID())
        {
            case 0:
                return createAPRootContainer();
            case 1:
                return createAPGroup();
            case 2:
                return createApplicationParameter();
            default:
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    /**
     * @see com.dravera.pas.iec1131.aparameters.model.APModelFactory#createAPRootContainer()
     */
    @Override
    public APRootContainer createAPRootContainer()
    {
        APRootContainerImpl apRootContainer = new APRootContainerImpl();
        return apRootContainer;
    }

    /**
     * @see com.dravera.pas.iec1131.aparameters.model.APModelFactory#createAPGroup()
     */
    @Override
    public APGroup createAPGroup()
    {
        APGroupImpl apGroup = new APGroupImpl();
        // A 36-character UUID in 8-4-4-4-12 hex groups loses its four dashes, leaving 32 hex
        // digits, and gains a leading underscore, so the ID is 33 characters and never starts with
        // a digit.
        apGroup.setId(UNDERSCORE + UUID.randomUUID().toString().replaceAll(DASH, ES));
        return apGroup;
    }

    /**
     * @see com.dravera.pas.iec1131.aparameters.model.APModelFactory#createApplicationParameter()
     */
    @Override
    public ApplicationParameter createApplicationParameter()
    {
        ApplicationParameterImpl applicationParameter = new ApplicationParameterImpl();
        // Uses the same ID scheme as createAPGroup; both fill the id attribute that APObject
        // declares as the EMF identifier.
        applicationParameter.setId(UNDERSCORE + UUID.randomUUID().toString().replaceAll(DASH, ES));
        return applicationParameter;
    }

    /**
     * @see com.dravera.pas.iec1131.aparameters.model.APModelFactory#getAPModelPackage()
     */
    @Override
    public APModelPackage getAPModelPackage()
    {
        return (APModelPackage)getEPackage();
    }

    @Deprecated
    public static APModelPackage getPackage()
    {
        // Returns the static package instance, not this factory's own package as getAPModelPackage
        // does.
        return APModelPackage.eINSTANCE;
    }
}
