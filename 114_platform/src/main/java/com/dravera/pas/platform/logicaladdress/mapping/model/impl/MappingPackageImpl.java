/*
 * Defines and registers the metadata for the mapping model, made of five classes (BaseMapping,
 * Mapping, AgreeMapping, MappingsContainer and IAdaptable) and an ELink data type backed by Link.
 * Callers get the package through init(), which reuses a package already in the global EPackage
 * registry or builds a new one, fills it and registers it under its namespace URI. Filling happens
 * in two steps that must run in order: createPackageContents builds empty classes and features,
 * then initializePackageContents names and types them and links supertypes. Each feature getter
 * picks a feature by its position in its class's own feature list, so these positions must match
 * the creation order.
 */
package com.dravera.pas.platform.logicaladdress.mapping.model.impl;

import com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.MappingFactory;
import com.dravera.pas.platform.logicaladdress.mapping.model.MappingPackage;
import com.dravera.pas.platform.logicaladdress.mapping.model.MappingsContainer;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class MappingPackageImpl extends EPackageImpl implements MappingPackage {
  /**
   * Each classifier field stays null until createPackageContents runs, so the getters below return
   * null on a package that has not been through init().
   */
  private EClass baseMappingEClass = null;

  private EClass mappingEClass = null;

  private EClass agreeMappingEClass = null;

  private EClass mappingsContainerEClass = null;

  private EClass iAdaptableEClass = null;

  private EDataType eLinkEDataType = null;

  /**
   * @see #init()
   */
  private MappingPackageImpl() {
    // The constructor is private, so the only way to get an instance is through init().
    super("http://www.dravera.com/pas/platform/logicaladdress/mapping/model/1.0.0", MappingFactory.eINSTANCE);
  }

  /**
   * Flag indicating, if this package and its classes and features have been
   * already initialized; defaults to <code>false</code>.
   */
  private static boolean isInited = false;

  public static MappingPackage init() {
    if (isInited)
      return (MappingPackage) EPackage.Registry.INSTANCE
          .getEPackage("http://www.dravera.com/pas/platform/logicaladdress/mapping/model/1.0.0");

    // If the registry already holds an implementation under this URI, it is reused rather than a
    // second instance being made.
    Object registeredMappingPackage =
        EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/platform/logicaladdress/mapping/model/1.0.0");
    MappingPackageImpl theMappingPackage =
        registeredMappingPackage instanceof MappingPackageImpl ? (MappingPackageImpl) registeredMappingPackage
            : new MappingPackageImpl();

    // The flag is set before the contents are built, so a nested init() call during building reads
    // the registry instead of starting a second build.
    isInited = true;

    // Initializing reads the features back by index, so they must be created first. Freezing marks
    // the finished package as no longer being edited.
    theMappingPackage.createPackageContents();
    theMappingPackage.initializePackageContents();
    theMappingPackage.freeze();

    EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/platform/logicaladdress/mapping/model/1.0.0",
        theMappingPackage);
    return theMappingPackage;
  }

  @Override
  public EClass getBaseMapping() {
    return baseMappingEClass;
  }

  @Override
  public EAttribute getBaseMapping_Links() {
    // BaseMapping has a single local feature, links, so its position is 0.
    return (EAttribute) baseMappingEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EClass getMapping() {
    return mappingEClass;
  }

  @Override
  public EAttribute getMapping_One() {
    // Positions here are local to Mapping and differ from feature IDs. For example, "one" was
    // created with ID 1 (ID 0 is links, inherited from BaseMapping), but it sits at index 0 in
    // Mapping's own list.
    return (EAttribute) mappingEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EAttribute getMapping_Two() {
    return (EAttribute) mappingEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EClass getAgreeMapping() {
    return agreeMappingEClass;
  }

  @Override
  public EAttribute getAgreeMapping_Standard() {
    // AgreeMapping's local list holds standard, safe, fsOut and led at indices 0 to 3, created
    // with feature IDs 1 to 4.
    return (EAttribute) agreeMappingEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EAttribute getAgreeMapping_Safe() {
    return (EAttribute) agreeMappingEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EAttribute getAgreeMapping_FsOut() {
    return (EAttribute) agreeMappingEClass.getEStructuralFeatures().get(2);
  }

  @Override
  public EAttribute getAgreeMapping_Led() {
    return (EAttribute) agreeMappingEClass.getEStructuralFeatures().get(3);
  }

  @Override
  public EClass getMappingsContainer() {
    return mappingsContainerEClass;
  }

  @Override
  public EReference getMappingsContainer_Mappings() {
    // Index 0 for mappings and 1 for agreeMappings match the feature IDs 0 and 1 that
    // MappingsContainerImpl switches on. Its supertype IAdaptable is given no features here, so
    // nothing shifts them.
    return (EReference) mappingsContainerEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EReference getMappingsContainer_AgreeMappings() {
    return (EReference) mappingsContainerEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EClass getIAdaptable() {
    return iAdaptableEClass;
  }

  @Override
  public EDataType getELink() {
    return eLinkEDataType;
  }

  @Override
  public MappingFactory getMappingFactory() {
    // Returns the factory that the constructor passed to the superclass.
    return (MappingFactory) getEFactoryInstance();
  }

  /**
   * Flag indicating, if this package and its classes and features have been
   * already created; defaults to <code>false</code>.
   */

  private boolean isCreated = false;

  /**
   * The integer arguments are classifier IDs 0 to 5 in the order written and, for features,
   * feature IDs. A second call returns at once, so the classes are never rebuilt.
   */
  public void createPackageContents() {
    if (isCreated)
      return;
    isCreated = true;

    // Create classes and their features
    baseMappingEClass = createEClass(0);
    createEAttribute(baseMappingEClass, 0);

    mappingEClass = createEClass(1);
    createEAttribute(mappingEClass, 1);
    createEAttribute(mappingEClass, 2);

    agreeMappingEClass = createEClass(2);
    // The IDs start at 1 because ID 0 is taken by links, which AgreeMapping inherits from
    // BaseMapping.
    createEAttribute(agreeMappingEClass, 1);
    createEAttribute(agreeMappingEClass, 2);
    createEAttribute(agreeMappingEClass, 3);
    createEAttribute(agreeMappingEClass, 4);

    mappingsContainerEClass = createEClass(3);
    createEReference(mappingsContainerEClass, 0);
    createEReference(mappingsContainerEClass, 1);

    iAdaptableEClass = createEClass(4);

    // Create data types
    eLinkEDataType = createEDataType(5);
  }

  /**
   * Flag indicating, if this package and its classes and features have been
   * already initialized; defaults to <code>false</code>.
   */
  private boolean isInitialized = false;

  /**
   * This depends on createPackageContents having already filled the fields, since it reads every
   * feature back through the getters. The flag makes repeat calls do nothing.
   */
  public void initializePackageContents() {
    if (isInitialized)
      return;
    isInitialized = true;

    // Initialize package
    setName("model"); //$NON-NLS-1$
    setNsPrefix("com.dravera.pas.platform.logicaladdress.mapping.model"); //$NON-NLS-1$
    setNsURI("http://www.dravera.com/pas/platform/logicaladdress/mapping/model/1.0.0"); //$NON-NLS-1$

    // Add supertypes to classes
    mappingEClass.getESuperTypes().add(this.getBaseMapping());
    agreeMappingEClass.getESuperTypes().add(this.getBaseMapping());
    mappingsContainerEClass.getESuperTypes().add(this.getIAdaptable());

    // Initialize classes and features; add operations and parameters
    initEClass(baseMappingEClass, BaseMapping.class, "BaseMapping", IS_ABSTRACT, IS_INTERFACE, //$NON-NLS-1$	
        IS_GENERATED_INSTANCE_CLASS);
    // links is many-valued (upper bound -1), derived, transient, volatile and not changeable. It
    // is therefore worked out by the implementing class rather than stored or serialized.
    initEAttribute(
        getBaseMapping_Links(),
        this.getELink(),
        "links", null, 0, -1, BaseMapping.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

    initEClass(mappingEClass, Mapping.class, "Mapping", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$	
        IS_GENERATED_INSTANCE_CLASS);
    // one, two and the four AgreeMapping attributes are each single-valued (0..1), stored and
    // changeable, and hold an ELink value.
    initEAttribute(
        getMapping_One(),
        this.getELink(),
        "one", null, 0, 1, Mapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
    initEAttribute(
        getMapping_Two(),
        this.getELink(),
        "two", null, 0, 1, Mapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

    initEClass(agreeMappingEClass, AgreeMapping.class, "AgreeMapping", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$	
        IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(
        getAgreeMapping_Standard(),
        this.getELink(),
        "standard", null, 0, 1, AgreeMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
    initEAttribute(
        getAgreeMapping_Safe(),
        this.getELink(),
        "safe", null, 0, 1, AgreeMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
    initEAttribute(
        getAgreeMapping_FsOut(),
        this.getELink(),
        "fsOut", null, 0, 1, AgreeMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
    initEAttribute(
        getAgreeMapping_Led(),
        this.getELink(),
        "led", null, 0, 1, AgreeMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

    initEClass(mappingsContainerEClass, MappingsContainer.class, "MappingsContainer", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$	
        IS_GENERATED_INSTANCE_CLASS);
    // Both container lists are many-valued containment references (IS_COMPOSITE) that do not
    // resolve proxies. Adding a mapping to either list makes the container its owner.
    initEReference(
        getMappingsContainer_Mappings(),
        this.getMapping(),
        null,
        "mappings", null, 0, -1, MappingsContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
    initEReference(
        getMappingsContainer_AgreeMappings(),
        this.getAgreeMapping(),
        null,
        "agreeMappings", null, 0, -1, MappingsContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

    // IAdaptable is marked as not generated: it maps onto the Eclipse runtime interface and only
    // gives MappingsContainer that Java type.
    initEClass(iAdaptableEClass, IAdaptable.class, "IAdaptable", IS_ABSTRACT, IS_INTERFACE, //$NON-NLS-1$	
        !IS_GENERATED_INSTANCE_CLASS);

    // Initialize data types
    initEDataType(eLinkEDataType, Link.class, "ELink", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

    // Create resource
    createResource("http://www.dravera.com/pas/platform/logicaladdress/mapping/model/1.0.0"); //$NON-NLS-1$
  }

} // MappingPackageImpl
