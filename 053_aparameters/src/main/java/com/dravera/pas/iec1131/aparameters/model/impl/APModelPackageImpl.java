/*
 * Builds the Ecore metadata for the application parameter model and registers it. init does the
 * work once per class loading. It obtains or creates the package and forces the debug model
 * package to load. It then calls createPackageContents, which creates five EClasses and their
 * features by ID. Next comes initializePackageContents, which names them, links supertypes, types
 * the features and declares operations. That order is required because the feature getters index
 * into the lists createPackageContents fills. The package is then frozen and put in the global
 * registry under its namespace URI.
 */
package com.dravera.pas.iec1131.aparameters.model.impl;

import com.dravera.pas.iec1131.aparameters.model.APGroup;
import com.dravera.pas.iec1131.aparameters.model.APModelFactory;
import com.dravera.pas.iec1131.aparameters.model.APModelPackage;
import com.dravera.pas.iec1131.aparameters.model.APObject;
import com.dravera.pas.iec1131.aparameters.model.APRootContainer;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.aparameters.model.IParameterContainer;
import com.dravera.pas.iec1131.debug.model.ModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Implementation of a model package
 */
public class APModelPackageImpl extends EPackageImpl implements APModelPackage
{
    /**
     * These are filled by createPackageContents; every getter below returns null or fails until it
     * has run.
     */
    private EClass apRootContainerEClass = null;
    private EClass apGroupEClass = null;
    private EClass applicationParameterEClass = null;
    private EClass iParameterContainerEClass = null;
    private EClass apObjectEClass = null;

    /**
     * Private, so instances come only from init; the namespace and the factory's shared instance
     * are passed to the EMF base.
     */
    private APModelPackageImpl()
    {
        super("http://www.dravera.com/pas/iec1131/aparameters/model/1.0.0", APModelFactory.eINSTANCE);
    }

    /**
     * Static guard shared by all init calls; once true, init only reads the registry.
     */
    private static boolean isInited = false;

    /**
     * Initializes APModelPackage and its dependencies
     * 
     * @return APModelPackage
     */
    public static APModelPackage init()
    {
        if (isInited)
        {
            return (APModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/iec1131/aparameters/model/1.0.0");
        }
        // Obtain or create and register package
        APModelPackageImpl theAPModelPackage =
            (APModelPackageImpl) (EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/iec1131/aparameters/model/1.0.0") instanceof APModelPackageImpl
                ? EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/iec1131/aparameters/model/1.0.0") : new APModelPackageImpl());
        // Set before the dependency and content steps, so a call to init arriving during them
        // takes the registry branch instead of building a second package.
        isInited = true;

        // Obtain or create and register interdependencies
        ModelPackage.eINSTANCE.eClass();

        // Create package metadata objects
        theAPModelPackage.createPackageContents();

        // Initialize created meta-data
        theAPModelPackage.initializePackageContents();

        // Set the package as not modifiable
        theAPModelPackage.freeze();

        // Register package to the package registry
        EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/iec1131/aparameters/model/1.0.0", theAPModelPackage);
        // Returns the frozen, registered package; later init calls retrieve this same object from
        // the registry.
        return theAPModelPackage;
    }

    /**
     * Get EClass
     * 
     * @return EClass
     */
    @Override
    public EClass getAPRootContainer()
    {
        return apRootContainerEClass;
    }

    /**
     * Get EReference
     * 
     * @return EReference
     */
    @Override
    public EReference getAPRootContainer_Groups()
    {
        // Features are indexed by creation order within the class, not by feature ID. Groups is
        // the only feature created for the root container, so it sits at index 0 though its ID is
        // 7.
        return (EReference)apRootContainerEClass.getEStructuralFeatures().get(0);
    }

    /**
     * APGroup EClass
     * 
     * @return EClass
     */
    @Override
    public EClass getAPGroup()
    {
        return apGroupEClass;
    }

    /**
     * EAttribute of an APGroup
     * 
     * @return EAttribute
     */
    @Override
    public EAttribute getAPGroup_Name()
    {
        return (EAttribute)apGroupEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Application Parameter EClass
     * 
     * @return EClass
     */
    @Override
    public EClass getApplicationParameter()
    {
        return applicationParameterEClass;
    }

    /**
     * EAttribute of ApplicationParameter
     * 
     * @return EAttribute
     */
    @Override
    public EAttribute getApplicationParameter_InstanceLink()
    {
        // Index 0 is the first attribute created in createPackageContents (ID 1), and the four
        // ApplicationParameter getters follow that creation order. Reordering the createEAttribute
        // calls would change what each getter returns.
        return (EAttribute)applicationParameterEClass.getEStructuralFeatures().get(0);
    }

    /**
     * EAttribute of ApplicationParameter
     * 
     * @return EAttribute
     */
    @Override
    public EAttribute getApplicationParameter_Value()
    {
        return (EAttribute)applicationParameterEClass.getEStructuralFeatures().get(1);
    }

    /**
     * EAttribute of ApplicationParameter
     * 
     * @return EAttribute
     */
    @Override
    public EAttribute getApplicationParameter_Comment()
    {
        return (EAttribute)applicationParameterEClass.getEStructuralFeatures().get(2);
    }

    /**
     * EAttribute of ApplicationParameter
     * 
     * @return EAttribute
     */
    @Override
    public EAttribute getApplicationParameter_FormatType()
    {
        return (EAttribute)applicationParameterEClass.getEStructuralFeatures().get(3);
    }

    /**
     * IParameterContainer EClass
     * 
     * @return EClass
     */
    @Override
    public EClass getIParameterContainer()
    {
        return iParameterContainerEClass;
    }

    /**
     * EReference of IParameterContainer
     * 
     * @return EReference
     */
    @Override
    public EReference getIParameterContainer_Parameters()
    {
        return (EReference)iParameterContainerEClass.getEStructuralFeatures().get(0);
    }

    /**
     * APObject EClass
     * 
     * @return EClass
     */
    @Override
    public EClass getAPObject()
    {
        return apObjectEClass;
    }

    /**
     * EAttribute of APObject
     * 
     * @return EAttribute
     */
    @Override
    public EAttribute getAPObject_Id()
    {
        return (EAttribute)apObjectEClass.getEStructuralFeatures().get(0);
    }

    /**
     * APModelFactory
     * 
     * @return APModelFactory
     */
    @Override
    public APModelFactory getAPModelFactory()
    {
        return (APModelFactory)getEFactoryInstance();
    }

    /**
     * Guard so a second call does not create duplicate EClasses.
     */
    private boolean isCreated = false;

    /**
     * Creates the meta-model objects for the package.
     */
    public void createPackageContents()
    {
        if (isCreated)
        {
            return;
        }
        isCreated = true;

        // Create topLevelEClasses
        apRootContainerEClass = createEClass(0);
        // ID 7 is the same feature ID APRootContainerImpl uses for its groups list and in eGet,
        // eSet and eInverseRemove.
        createEReference(apRootContainerEClass, 7);

        apGroupEClass = createEClass(1);
        createEAttribute(apGroupEClass, 2);

        // The ID passed to each createEClass is the classifier ID that APModelFactoryImpl.create
        // switches on.
        applicationParameterEClass = createEClass(2);
        // Creates four attributes with IDs 1 to 4; their creation order fixes the indexes the
        // getters above read.
        createEAttribute(applicationParameterEClass, 1);
        createEAttribute(applicationParameterEClass, 2);
        createEAttribute(applicationParameterEClass, 3);
        createEAttribute(applicationParameterEClass, 4);

        iParameterContainerEClass = createEClass(3);
        createEReference(iParameterContainerEClass, 0);

        apObjectEClass = createEClass(4);
        createEAttribute(apObjectEClass, 0);
    }

    /**
     * Separate guard from isCreated; this step assumes the EClasses already exist.
     */
    private boolean isInitialized = false;

    /**
     * Complete the initialization of the package and its meta-model
     */
    public void initializePackageContents()
    {
        if (isInitialized)
        {
            return;
        }
        isInitialized = true;

        // Initialize package
        setName("model");
        setNsPrefix("com.dravera.pas.iec1131.aparameters.model");
        setNsURI("http://www.dravera.com/pas/iec1131/aparameters/model/1.0.0");

        // These three packages are read from the registry, not initialized here. Only the debug
        // model package is forced to load in init, so the other two must already be registered
        // before this runs.
        FrameworkPackage theFrameworkPackage =
            (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/model/1.0.0");
        InterfaceModelPackage theInterfaceModelPackage =
            (InterfaceModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
        ModelPackage theModelPackage = (ModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/tools/debug/model/1.0.0");
        EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);

        // Add supertypes to classes
        apRootContainerEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        // The order in which supertypes are added sets the order of inherited features. That order
        // fixes feature IDs such as the 6 for parameters and 7 for groups used in
        // APRootContainerImpl; reordering would break those switches.
        apRootContainerEClass.getESuperTypes().add(this.getIParameterContainer());
        apGroupEClass.getESuperTypes().add(this.getIParameterContainer());
        // APGroup inherits both the parameters list and the id attribute; ApplicationParameter
        // inherits only the id.
        apGroupEClass.getESuperTypes().add(this.getAPObject());
        applicationParameterEClass.getESuperTypes().add(this.getAPObject());

        // Initialize classes and features; add operations and parameters
        initEClass(apRootContainerEClass, APRootContainer.class, "APRootContainer", !IS_ABSTRACT, !IS_INTERFACE,
            IS_GENERATED_INSTANCE_CLASS);
        // Upper bound -1 means unbounded. Composite makes groups contained, so adding a group to
        // another root container moves it there.
        initEReference(getAPRootContainer_Groups(), this.getAPGroup(), null, "groups", null, 0, -1,
            APRootContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
            !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Declared only as metadata; the body is in APRootContainerImpl, which returns group
        // parameters first, then the container's own, as an unmodifiable list.
        addEOperation(apRootContainerEClass, this.getApplicationParameter(), "getAllParameters", 0, -1,
            IS_UNIQUE, IS_ORDERED);

        // A null result type declares a void operation; addGroup takes one group.
        EOperation op = addEOperation(apRootContainerEClass, null, "addGroup", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getAPGroup(), "group", 0, 1, IS_UNIQUE, IS_ORDERED);

        initEClass(apGroupEClass, APGroup.class, "APGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getAPGroup_Name(), ecorePackage.getEString(), "name", null, 0, 1, APGroup.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(applicationParameterEClass, ApplicationParameter.class, "ApplicationParameter", !IS_ABSTRACT,
            !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // instanceLink's data type comes from the interface model package and formatType's from
        // the debug model package, so both packages must be resolvable here.
        initEAttribute(getApplicationParameter_InstanceLink(), theInterfaceModelPackage.getELink(), "instanceLink",
            null, 0, 1, ApplicationParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
            IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getApplicationParameter_Value(), ecorePackage.getEString(), "value", null, 0, 1,
            ApplicationParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
            !IS_DERIVED, IS_ORDERED);
        initEAttribute(getApplicationParameter_Comment(), ecorePackage.getEString(), "comment", null, 0, 1,
            ApplicationParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
            !IS_DERIVED, IS_ORDERED);
        initEAttribute(getApplicationParameter_FormatType(), theModelPackage.getFormatTypes(), "formatType", null, 0, 1,
            ApplicationParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
            !IS_DERIVED, IS_ORDERED);

        // IParameterContainer and APObject are abstract interfaces. They only contribute features
        // through supertypes and cannot be created through the factory.
        initEClass(iParameterContainerEClass, IParameterContainer.class, "IParameterContainer", IS_ABSTRACT,
            IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Like groups, parameters is a many-valued containment reference, so an
        // ApplicationParameter has one container at a time.
        initEReference(getIParameterContainer_Parameters(), this.getApplicationParameter(), null, "parameters", null, 0,
            -1, IParameterContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
            !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        op = addEOperation(iParameterContainerEClass, null, "addParameter", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getApplicationParameter(), "parameter", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(iParameterContainerEClass, null, "addParameters", 0, 1, IS_UNIQUE, IS_ORDERED);
        // addParameters takes a many-valued argument (upper bound -1), unlike addParameter's
        // single one.
        addEParameter(op, this.getApplicationParameter(), "parameters", 0, -1, IS_UNIQUE, IS_ORDERED);

        initEClass(apObjectEClass, APObject.class, "APObject", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // IS_ID makes id the EMF identifier attribute, which the factory fills with an
        // underscore-prefixed UUID for groups and parameters.
        initEAttribute(getAPObject_Id(), theEcorePackage.getEString(), "id", "", 0, 1, APObject.class, !IS_TRANSIENT,
            !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Create resource
        createResource("http://www.dravera.com/pas/iec1131/aparameters/model/1.0.0");
    }
}
