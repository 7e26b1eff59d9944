/*
 * Describes the interfaceModel metamodel to EMF: its name, namespace URI and prefix, an integer ID
 * for each of its 21 classifiers, the feature IDs of each class, and accessors that return the
 * matching EClass, EAttribute, EReference, EEnum and EDataType metaobjects. A subclass's feature
 * IDs are either aliases of its parent's constants or the parent's feature count plus an offset.
 * That keeps inherited features at their positions and places new ones after them. The single
 * package instance is built by InterfaceModelPackageImpl.init(). The nested Literals interface
 * reads its metaobjects from that instance, so reading a literal first triggers creation of the
 * instance.
 */
package com.dravera.pas.platform.interaspect.interfaceModel;

import com.dravera.pas.platform.interaspect.interfaceModel.impl.InterfaceModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Package for given namespace, uri and prefix.
 */
public interface InterfaceModelPackage extends EPackage {
    /**
     * Simple name EMF reports for this package; it also forms the last segment of eNS_PREFIX.
     */
    String eNAME = "interfaceModel";

    /**
     * Namespace URI that identifies this package; EMF package registries are keyed by it and
     * serialized models name it, so editing it changes which package existing documents resolve
     * to.
     */
    String eNS_URI = "http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0";

    /**
     * Prefix written for this namespace when models are serialized as XML.
     */
    String eNS_PREFIX = "com.dravera.pas.platform.interaspect.interfaceModel";

    /**
     * Created by InterfaceModelPackageImpl.init() when this interface is initialized, which Java
     * does on first access to a non-constant member such as this field or a Literals entry. The
     * int and String constants here are compile-time constants, so reading them does not trigger
     * it.
     */
    InterfaceModelPackage eINSTANCE = InterfaceModelPackageImpl.init();

    // class interfaceModelRoot
    int INTERFACE_MODEL_ROOT = 0;

    /**
     * Values 0 to 8 repeat IM_INTERFACE's first nine feature IDs as literal numbers rather than
     * references. InterfaceModelRoot extends IMInterface, so renumbering IM_INTERFACE's features
     * means editing these by hand as well.
     */
    int INTERFACE_MODEL_ROOT__ID = 0;

    int INTERFACE_MODEL_ROOT__CHILDREN = 1;

    int INTERFACE_MODEL_ROOT__OBJECT_TYPE = 2;

    int INTERFACE_MODEL_ROOT__INTERFACE_NAME = 3;

    int INTERFACE_MODEL_ROOT__ASPECT_ID = 4;

    int INTERFACE_MODEL_ROOT__SAFETYTYPE = 5;

    int INTERFACE_MODEL_ROOT__DISPLAY_NAME = 6;

    int INTERFACE_MODEL_ROOT__INSTANCE_TREE = 7;

    int INTERFACE_MODEL_ROOT__IN_LIBRARY = 8;

    /**
     * The one feature the root adds: ID 9 comes right after the nine inherited ones, which gives a
     * feature count of 10.
     */
    int INTERFACE_MODEL_ROOT__INTERFACES = 9;

    int INTERFACE_MODEL_ROOT_FEATURE_COUNT = 10;

    /**
     * Classifier IDs are not declared in numeric order. Across the file they run from 0 (root) to
     * 20 (iMExecutionType), and each value is used once; here 4 is visitable and 3 is interface.
     */
    int IM_VISITABLE = 4;

    int IM_INTERFACE = 3;

    /**
     * The IDs 0 to 8 set here are the base layout. Abstract variable, variable, variable type,
     * extension, array proxy and iCMInterface all reach them through chains of aliases.
     */
    int IM_INTERFACE__ID = 0;

    int IM_INTERFACE__CHILDREN = 1;

    int IM_INTERFACE__OBJECT_TYPE = 2;

    int IM_INTERFACE__INTERFACE_NAME = 3;

    int IM_INTERFACE__ASPECT_ID = 4;

    int IM_INTERFACE__SAFETYTYPE = 5;

    int IM_INTERFACE__DISPLAY_NAME = 6;

    int IM_INTERFACE__INSTANCE_TREE = 7;

    int IM_INTERFACE__IN_LIBRARY = 8;

    /**
     * Next free feature position after the nine interface features. Subclasses add an offset to
     * this value, so raising it shifts every added ID in those subclasses.
     */
    int IM_INTERFACE_FEATURE_COUNT = 9;

    // class abstractVariable
    int IM_ABSTRACT_VARIABLE = 7;

    /**
     * Inherited IDs are aliases of the parent's constants, so they follow any renumbering of
     * IM_INTERFACE without edits here.
     */
    int IM_ABSTRACT_VARIABLE__ID = IM_INTERFACE__ID;

    int IM_ABSTRACT_VARIABLE__CHILDREN = IM_INTERFACE__CHILDREN;

    int IM_ABSTRACT_VARIABLE__OBJECT_TYPE = IM_INTERFACE__OBJECT_TYPE;

    int IM_ABSTRACT_VARIABLE__INTERFACE_NAME = IM_INTERFACE__INTERFACE_NAME;

    int IM_ABSTRACT_VARIABLE__ASPECT_ID = IM_INTERFACE__ASPECT_ID;

    int IM_ABSTRACT_VARIABLE__SAFETYTYPE = IM_INTERFACE__SAFETYTYPE;

    int IM_ABSTRACT_VARIABLE__DISPLAY_NAME = IM_INTERFACE__DISPLAY_NAME;

    int IM_ABSTRACT_VARIABLE__INSTANCE_TREE = IM_INTERFACE__INSTANCE_TREE;

    int IM_ABSTRACT_VARIABLE__IN_LIBRARY = IM_INTERFACE__IN_LIBRARY;

    /**
     * Added features start at 9 + 0 = 9; tracing on, INPUT is 10, OUTPUT 11, PATH 12, EXTENSIONS
     * 13, SUB_VARIABLES 14 and VARIABLE_PARENT 15.
     */
    int IM_ABSTRACT_VARIABLE__DATATYPE = IM_INTERFACE_FEATURE_COUNT + 0;

    int IM_ABSTRACT_VARIABLE__INPUT = IM_INTERFACE_FEATURE_COUNT + 1;

    int IM_ABSTRACT_VARIABLE__OUTPUT = IM_INTERFACE_FEATURE_COUNT + 2;

    int IM_ABSTRACT_VARIABLE__PATH = IM_INTERFACE_FEATURE_COUNT + 3;

    int IM_ABSTRACT_VARIABLE__EXTENSIONS = IM_INTERFACE_FEATURE_COUNT + 4;

    int IM_ABSTRACT_VARIABLE__SUB_VARIABLES = IM_INTERFACE_FEATURE_COUNT + 5;

    int IM_ABSTRACT_VARIABLE__VARIABLE_PARENT = IM_INTERFACE_FEATURE_COUNT + 6;

    /**
     * 9 + 7 = 16 features in all; variable, variable type, extension and iCMInterface start their
     * own additions from this value.
     */
    int IM_ABSTRACT_VARIABLE_FEATURE_COUNT = IM_INTERFACE_FEATURE_COUNT + 7;

    // class visitable
    int IM_VISITABLE_FEATURE_COUNT = 0;

    // class variable
    int IM_VARIABLE = 1;

    /**
     * Variable aliases all sixteen inherited IDs one level up the chain, through abstract
     * variable's constants.
     */
    int IM_VARIABLE__ID = IM_ABSTRACT_VARIABLE__ID;

    int IM_VARIABLE__CHILDREN = IM_ABSTRACT_VARIABLE__CHILDREN;

    int IM_VARIABLE__OBJECT_TYPE = IM_ABSTRACT_VARIABLE__OBJECT_TYPE;

    int IM_VARIABLE__INTERFACE_NAME = IM_ABSTRACT_VARIABLE__INTERFACE_NAME;

    int IM_VARIABLE__ASPECT_ID = IM_ABSTRACT_VARIABLE__ASPECT_ID;

    int IM_VARIABLE__SAFETYTYPE = IM_ABSTRACT_VARIABLE__SAFETYTYPE;

    int IM_VARIABLE__DISPLAY_NAME = IM_ABSTRACT_VARIABLE__DISPLAY_NAME;

    int IM_VARIABLE__INSTANCE_TREE = IM_ABSTRACT_VARIABLE__INSTANCE_TREE;

    int IM_VARIABLE__IN_LIBRARY = IM_ABSTRACT_VARIABLE__IN_LIBRARY;

    int IM_VARIABLE__DATATYPE = IM_ABSTRACT_VARIABLE__DATATYPE;

    int IM_VARIABLE__INPUT = IM_ABSTRACT_VARIABLE__INPUT;

    int IM_VARIABLE__OUTPUT = IM_ABSTRACT_VARIABLE__OUTPUT;

    int IM_VARIABLE__PATH = IM_ABSTRACT_VARIABLE__PATH;

    int IM_VARIABLE__EXTENSIONS = IM_ABSTRACT_VARIABLE__EXTENSIONS;

    int IM_VARIABLE__SUB_VARIABLES = IM_ABSTRACT_VARIABLE__SUB_VARIABLES;

    int IM_VARIABLE__VARIABLE_PARENT = IM_ABSTRACT_VARIABLE__VARIABLE_PARENT;

    /**
     * Worked value: 16 + 0 = 16, which makes variable's feature count 17.
     */
    int IM_VARIABLE__REFERENCED_EXEC = IM_ABSTRACT_VARIABLE_FEATURE_COUNT + 0;

    int IM_VARIABLE_FEATURE_COUNT = IM_ABSTRACT_VARIABLE_FEATURE_COUNT + 1;

    // class abstractExecution
    int IM_ABSTRACT_EXECUTION = 8;

    /**
     * Abstract execution writes 0 to 8 as literals that match IM_INTERFACE's values without
     * referring to them.
     */
    int IM_ABSTRACT_EXECUTION__ID = 0;

    int IM_ABSTRACT_EXECUTION__CHILDREN = 1;

    int IM_ABSTRACT_EXECUTION__OBJECT_TYPE = 2;

    int IM_ABSTRACT_EXECUTION__INTERFACE_NAME = 3;

    int IM_ABSTRACT_EXECUTION__ASPECT_ID = 4;

    int IM_ABSTRACT_EXECUTION__SAFETYTYPE = 5;

    int IM_ABSTRACT_EXECUTION__DISPLAY_NAME = 6;

    int IM_ABSTRACT_EXECUTION__INSTANCE_TREE = 7;

    int IM_ABSTRACT_EXECUTION__IN_LIBRARY = 8;

    int IM_ABSTRACT_EXECUTION_FEATURE_COUNT = 9;

    // class execution
    int IM_EXECUTION = 2;

    /**
     * Execution adds no features: every ID is an alias, and its count is 9 + 0 = 9.
     */
    int IM_EXECUTION__ID = IM_ABSTRACT_EXECUTION__ID;

    int IM_EXECUTION__CHILDREN = IM_ABSTRACT_EXECUTION__CHILDREN;

    int IM_EXECUTION__OBJECT_TYPE = IM_ABSTRACT_EXECUTION__OBJECT_TYPE;

    int IM_EXECUTION__INTERFACE_NAME = IM_ABSTRACT_EXECUTION__INTERFACE_NAME;

    int IM_EXECUTION__ASPECT_ID = IM_ABSTRACT_EXECUTION__ASPECT_ID;

    int IM_EXECUTION__SAFETYTYPE = IM_ABSTRACT_EXECUTION__SAFETYTYPE;

    int IM_EXECUTION__DISPLAY_NAME = IM_ABSTRACT_EXECUTION__DISPLAY_NAME;

    int IM_EXECUTION__INSTANCE_TREE = IM_ABSTRACT_EXECUTION__INSTANCE_TREE;

    int IM_EXECUTION__IN_LIBRARY = IM_ABSTRACT_EXECUTION__IN_LIBRARY;

    int IM_EXECUTION_FEATURE_COUNT = IM_ABSTRACT_EXECUTION_FEATURE_COUNT + 0;

    // class switch
    int IM_SWITCH = 5;

    /**
     * Switch declares no features.
     */
    int IM_SWITCH_FEATURE_COUNT = 0;

    // class visitor
    int IM_VISITOR = 6;

    /**
     * Visitor inherits no features, so its only feature takes ID 0 and the count is 1.
     */
    int IM_VISITOR__STOP_VISITING = 0;

    int IM_VISITOR_FEATURE_COUNT = 1;

    // class variableType
    int IM_VARIABLE_TYPE = 9;

    /**
     * Variable type aliases IM_VARIABLE's sixteen inherited IDs; no alias is declared for
     * REFERENCED_EXEC.
     */
    int IM_VARIABLE_TYPE__ID = IM_VARIABLE__ID;

    int IM_VARIABLE_TYPE__CHILDREN = IM_VARIABLE__CHILDREN;

    int IM_VARIABLE_TYPE__OBJECT_TYPE = IM_VARIABLE__OBJECT_TYPE;

    int IM_VARIABLE_TYPE__INTERFACE_NAME = IM_VARIABLE__INTERFACE_NAME;

    int IM_VARIABLE_TYPE__ASPECT_ID = IM_VARIABLE__ASPECT_ID;

    int IM_VARIABLE_TYPE__SAFETYTYPE = IM_VARIABLE__SAFETYTYPE;

    int IM_VARIABLE_TYPE__DISPLAY_NAME = IM_VARIABLE__DISPLAY_NAME;

    int IM_VARIABLE_TYPE__INSTANCE_TREE = IM_VARIABLE__INSTANCE_TREE;

    int IM_VARIABLE_TYPE__IN_LIBRARY = IM_VARIABLE__IN_LIBRARY;

    int IM_VARIABLE_TYPE__DATATYPE = IM_VARIABLE__DATATYPE;

    int IM_VARIABLE_TYPE__INPUT = IM_VARIABLE__INPUT;

    int IM_VARIABLE_TYPE__OUTPUT = IM_VARIABLE__OUTPUT;

    int IM_VARIABLE_TYPE__PATH = IM_VARIABLE__PATH;

    int IM_VARIABLE_TYPE__EXTENSIONS = IM_VARIABLE__EXTENSIONS;

    int IM_VARIABLE_TYPE__SUB_VARIABLES = IM_VARIABLE__SUB_VARIABLES;

    int IM_VARIABLE_TYPE__VARIABLE_PARENT = IM_VARIABLE__VARIABLE_PARENT;

    /**
     * Its additions are offset from IM_ABSTRACT_VARIABLE_FEATURE_COUNT rather than
     * IM_VARIABLE_FEATURE_COUNT: INSTANCES is 16 + 0 = 16, INSTANCE_PATHS is 17, and the count is
     * 18.
     */
    int IM_VARIABLE_TYPE__INSTANCES = IM_ABSTRACT_VARIABLE_FEATURE_COUNT + 0;

    int IM_VARIABLE_TYPE__INSTANCE_PATHS = IM_ABSTRACT_VARIABLE_FEATURE_COUNT + 1;

    int IM_VARIABLE_TYPE_FEATURE_COUNT = IM_ABSTRACT_VARIABLE_FEATURE_COUNT + 2;

    // class abstractVariableExtension
    int IM_ABSTRACT_VARIABLE_EXTENSION = 10;

    /**
     * Extension aliases abstract variable's sixteen IDs.
     */
    int IM_ABSTRACT_VARIABLE_EXTENSION__ID = IM_ABSTRACT_VARIABLE__ID;

    int IM_ABSTRACT_VARIABLE_EXTENSION__CHILDREN = IM_ABSTRACT_VARIABLE__CHILDREN;

    int IM_ABSTRACT_VARIABLE_EXTENSION__OBJECT_TYPE = IM_ABSTRACT_VARIABLE__OBJECT_TYPE;

    int IM_ABSTRACT_VARIABLE_EXTENSION__INTERFACE_NAME = IM_ABSTRACT_VARIABLE__INTERFACE_NAME;

    int IM_ABSTRACT_VARIABLE_EXTENSION__ASPECT_ID = IM_ABSTRACT_VARIABLE__ASPECT_ID;

    int IM_ABSTRACT_VARIABLE_EXTENSION__SAFETYTYPE = IM_ABSTRACT_VARIABLE__SAFETYTYPE;

    int IM_ABSTRACT_VARIABLE_EXTENSION__DISPLAY_NAME = IM_ABSTRACT_VARIABLE__DISPLAY_NAME;

    int IM_ABSTRACT_VARIABLE_EXTENSION__INSTANCE_TREE = IM_ABSTRACT_VARIABLE__INSTANCE_TREE;

    int IM_ABSTRACT_VARIABLE_EXTENSION__IN_LIBRARY = IM_ABSTRACT_VARIABLE__IN_LIBRARY;

    int IM_ABSTRACT_VARIABLE_EXTENSION__DATATYPE = IM_ABSTRACT_VARIABLE__DATATYPE;

    int IM_ABSTRACT_VARIABLE_EXTENSION__INPUT = IM_ABSTRACT_VARIABLE__INPUT;

    int IM_ABSTRACT_VARIABLE_EXTENSION__OUTPUT = IM_ABSTRACT_VARIABLE__OUTPUT;

    int IM_ABSTRACT_VARIABLE_EXTENSION__PATH = IM_ABSTRACT_VARIABLE__PATH;

    int IM_ABSTRACT_VARIABLE_EXTENSION__EXTENSIONS = IM_ABSTRACT_VARIABLE__EXTENSIONS;

    int IM_ABSTRACT_VARIABLE_EXTENSION__SUB_VARIABLES = IM_ABSTRACT_VARIABLE__SUB_VARIABLES;

    int IM_ABSTRACT_VARIABLE_EXTENSION__VARIABLE_PARENT = IM_ABSTRACT_VARIABLE__VARIABLE_PARENT;

    /**
     * Added IDs: 16 for EXTENSION_TYPE and 17 for EXTENDED_FROM, which gives a count of 18.
     */
    int IM_ABSTRACT_VARIABLE_EXTENSION__EXTENSION_TYPE = IM_ABSTRACT_VARIABLE_FEATURE_COUNT + 0;

    int IM_ABSTRACT_VARIABLE_EXTENSION__EXTENDED_FROM = IM_ABSTRACT_VARIABLE_FEATURE_COUNT + 1;

    int IM_ABSTRACT_VARIABLE_EXTENSION_FEATURE_COUNT = IM_ABSTRACT_VARIABLE_FEATURE_COUNT + 2;

    // class arrayIndexVarProxy
    int ARRAY_INDEX_VAR_PROXY = 11;

    /**
     * Array proxy aliases all seventeen of IM_VARIABLE's IDs, including REFERENCED_EXEC at 16.
     */
    int ARRAY_INDEX_VAR_PROXY__ID = IM_VARIABLE__ID;

    int ARRAY_INDEX_VAR_PROXY__CHILDREN = IM_VARIABLE__CHILDREN;

    int ARRAY_INDEX_VAR_PROXY__OBJECT_TYPE = IM_VARIABLE__OBJECT_TYPE;

    int ARRAY_INDEX_VAR_PROXY__INTERFACE_NAME = IM_VARIABLE__INTERFACE_NAME;

    int ARRAY_INDEX_VAR_PROXY__ASPECT_ID = IM_VARIABLE__ASPECT_ID;

    int ARRAY_INDEX_VAR_PROXY__SAFETYTYPE = IM_VARIABLE__SAFETYTYPE;

    int ARRAY_INDEX_VAR_PROXY__DISPLAY_NAME = IM_VARIABLE__DISPLAY_NAME;

    int ARRAY_INDEX_VAR_PROXY__INSTANCE_TREE = IM_VARIABLE__INSTANCE_TREE;

    int ARRAY_INDEX_VAR_PROXY__IN_LIBRARY = IM_VARIABLE__IN_LIBRARY;

    int ARRAY_INDEX_VAR_PROXY__DATATYPE = IM_VARIABLE__DATATYPE;

    int ARRAY_INDEX_VAR_PROXY__INPUT = IM_VARIABLE__INPUT;

    int ARRAY_INDEX_VAR_PROXY__OUTPUT = IM_VARIABLE__OUTPUT;

    int ARRAY_INDEX_VAR_PROXY__PATH = IM_VARIABLE__PATH;

    int ARRAY_INDEX_VAR_PROXY__EXTENSIONS = IM_VARIABLE__EXTENSIONS;

    int ARRAY_INDEX_VAR_PROXY__SUB_VARIABLES = IM_VARIABLE__SUB_VARIABLES;

    int ARRAY_INDEX_VAR_PROXY__VARIABLE_PARENT = IM_VARIABLE__VARIABLE_PARENT;

    int ARRAY_INDEX_VAR_PROXY__REFERENCED_EXEC = IM_VARIABLE__REFERENCED_EXEC;

    /**
     * Additions start at IM_VARIABLE_FEATURE_COUNT: ARRAY_VAR is 17 + 0 = 17, CONNECTED 18,
     * ELEMENT_INDEX 19 and ON_DEMAND_ARRAY 20.
     */
    int ARRAY_INDEX_VAR_PROXY__ARRAY_VAR = IM_VARIABLE_FEATURE_COUNT + 0;

    int ARRAY_INDEX_VAR_PROXY__CONNECTED = IM_VARIABLE_FEATURE_COUNT + 1;

    int ARRAY_INDEX_VAR_PROXY__ELEMENT_INDEX = IM_VARIABLE_FEATURE_COUNT + 2;

    int ARRAY_INDEX_VAR_PROXY__ON_DEMAND_ARRAY = IM_VARIABLE_FEATURE_COUNT + 3;

    /**
     * Count is 17 + 4 = 21.
     */
    int ARRAY_INDEX_VAR_PROXY_FEATURE_COUNT = IM_VARIABLE_FEATURE_COUNT + 4;

    // interface iOnDemandArray
    int ION_DEMAND_ARRAY = 12;

    /**
     * iOnDemandArray declares no features, and neither does iLinkable.
     */
    int ION_DEMAND_ARRAY_FEATURE_COUNT = 0;

    // class iLinkable
    int ILINKABLE = 13;

    int ILINKABLE_FEATURE_COUNT = 0;

    // enum safetytype
    int SAFETYTYPE = 14;

    // enum iMInterfaceType
    int IM_INTERFACE_TYPE = 15;

    // enum extensionType
    int EXTENSION_TYPE = 16;

    // data type elink
    int ELINK = 17;

    // class iCMInterface: an abstract variable and an abstract execution, so it shares their IDs
    int ICM_INTERFACE = 18;

    int ICM_INTERFACE__ID = IM_ABSTRACT_VARIABLE__ID;

    int ICM_INTERFACE__CHILDREN = IM_ABSTRACT_VARIABLE__CHILDREN;

    int ICM_INTERFACE__OBJECT_TYPE = IM_ABSTRACT_VARIABLE__OBJECT_TYPE;

    int ICM_INTERFACE__INTERFACE_NAME = IM_ABSTRACT_VARIABLE__INTERFACE_NAME;

    int ICM_INTERFACE__ASPECT_ID = IM_ABSTRACT_VARIABLE__ASPECT_ID;

    int ICM_INTERFACE__SAFETYTYPE = IM_ABSTRACT_VARIABLE__SAFETYTYPE;

    int ICM_INTERFACE__DISPLAY_NAME = IM_ABSTRACT_VARIABLE__DISPLAY_NAME;

    int ICM_INTERFACE__INSTANCE_TREE = IM_ABSTRACT_VARIABLE__INSTANCE_TREE;

    int ICM_INTERFACE__IN_LIBRARY = IM_ABSTRACT_VARIABLE__IN_LIBRARY;

    int ICM_INTERFACE__DATATYPE = IM_ABSTRACT_VARIABLE__DATATYPE;

    int ICM_INTERFACE__INPUT = IM_ABSTRACT_VARIABLE__INPUT;

    int ICM_INTERFACE__OUTPUT = IM_ABSTRACT_VARIABLE__OUTPUT;

    int ICM_INTERFACE__PATH = IM_ABSTRACT_VARIABLE__PATH;

    int ICM_INTERFACE__EXTENSIONS = IM_ABSTRACT_VARIABLE__EXTENSIONS;

    int ICM_INTERFACE__SUB_VARIABLES = IM_ABSTRACT_VARIABLE__SUB_VARIABLES;

    int ICM_INTERFACE__VARIABLE_PARENT = IM_ABSTRACT_VARIABLE__VARIABLE_PARENT;

    /**
     * Seven additions starting at 16: CONTAINED_DOMAIN_OBJECT 16, CONTAINED_DOMAIN_OBJECT_ID 17,
     * EDITOR_ID 18, CONNECTED_INTERFACES 19, CONNECTIONS 20, TYPE_REF 21 and INSTANCES 22.
     */
    int ICM_INTERFACE__CONTAINED_DOMAIN_OBJECT = IM_ABSTRACT_VARIABLE_FEATURE_COUNT + 0;

    int ICM_INTERFACE__CONTAINED_DOMAIN_OBJECT_ID = IM_ABSTRACT_VARIABLE_FEATURE_COUNT + 1;

    int ICM_INTERFACE__EDITOR_ID = IM_ABSTRACT_VARIABLE_FEATURE_COUNT + 2;

    int ICM_INTERFACE__CONNECTED_INTERFACES = IM_ABSTRACT_VARIABLE_FEATURE_COUNT + 3;

    int ICM_INTERFACE__CONNECTIONS = IM_ABSTRACT_VARIABLE_FEATURE_COUNT + 4;

    int ICM_INTERFACE__TYPE_REF = IM_ABSTRACT_VARIABLE_FEATURE_COUNT + 5;

    int ICM_INTERFACE__INSTANCES = IM_ABSTRACT_VARIABLE_FEATURE_COUNT + 6;

    /**
     * Count is 16 + 7 = 23, which is the base for iCMAgreeInterface's IDs.
     */
    int ICM_INTERFACE_FEATURE_COUNT = IM_ABSTRACT_VARIABLE_FEATURE_COUNT + 7;

    // class iCMAgreeInterface
    int ICM_AGREE_INTERFACE = 19;

    /**
     * Agree interface declares no alias constants for the 23 features below it; its own start at
     * 23 + 0 = 23 for STANDARD, with 24 for SAFE, and the count is 25.
     */
    int ICM_AGREE_INTERFACE__STANDARD = ICM_INTERFACE_FEATURE_COUNT + 0;

    int ICM_AGREE_INTERFACE__SAFE = ICM_INTERFACE_FEATURE_COUNT + 1;

    int ICM_AGREE_INTERFACE_FEATURE_COUNT = ICM_INTERFACE_FEATURE_COUNT + 2;

    // class iMExecutionType
    int IM_EXECUTION_TYPE = 20;

    /**
     * Execution type adds no features, so its count equals abstract execution's 9.
     */
    int IM_EXECUTION_TYPE_FEATURE_COUNT = IM_ABSTRACT_EXECUTION_FEATURE_COUNT + 0;

    /**
     * Each accessor is called once by the matching field initializer in Literals.
     */
    EClass getInterfaceModelRoot();

    /**
     * Metaobject of the root's feature with ID 9.
     */
    EReference getInterfaceModelRoot_Interfaces();

    EClass getIMVariable();

    /**
     * Metaobject of variable's feature with ID 16.
     */
    EReference getIMVariable_ReferencedExec();

    EClass getIMExecution();

    EClass getIMInterface();

    /**
     * Attributes for interface features 3 to 8; features 0 to 2 (ID, children, object type) have
     * no accessor in this interface.
     */
    EAttribute getIMInterface_InterfaceName();

    EAttribute getIMInterface_AspectID();

    EAttribute getIMInterface_Safetytype();

    EAttribute getIMInterface_DisplayName();

    EAttribute getIMInterface_InstanceTree();

    EAttribute getIMInterface_InLibrary();

    EClass getIMVisitable();

    EClass getIMSwitch();

    EClass getIMVisitor();

    /**
     * Visitor's sole feature, ID 0.
     */
    EAttribute getIMVisitor_StopVisiting();

    EClass getIMAbstractVariable();

    /**
     * Datatype (feature 9) is typed as a reference, while Input, Output and Path (10 to 12) are
     * attributes.
     */
    EReference getIMAbstractVariable_Datatype();

    EAttribute getIMAbstractVariable_Input();

    EAttribute getIMAbstractVariable_Output();

    EAttribute getIMAbstractVariable_Path();

    /**
     * Extensions, SubVariables and VariableParent are features 13 to 15.
     */
    EReference getIMAbstractVariable_Extensions();

    EReference getIMAbstractVariable_SubVariables();

    EReference getIMAbstractVariable_VariableParent();

    EClass getIMAbstractExecution();

    EClass getIMVariableType();

    /**
     * Instances is a reference at ID 16, and InstancePaths an attribute at 17.
     */
    EReference getIMVariableType_Instances();

    EAttribute getIMVariableType_InstancePaths();

    EClass getIMAbstractVariableExtension();

    /**
     * ExtensionType (16) is an attribute, and ExtendedFrom (17) a reference.
     */
    EAttribute getIMAbstractVariableExtension_ExtensionType();

    EReference getIMAbstractVariableExtension_ExtendedFrom();

    EClass getArrayIndexVarProxy();

    /**
     * Array proxy features 17 to 20: ArrayVar and OnDemandArray are references, Connected and
     * ElementIndex are attributes.
     */
    EReference getArrayIndexVarProxy_ArrayVar();

    EAttribute getArrayIndexVarProxy_Connected();

    EAttribute getArrayIndexVarProxy_ElementIndex();

    EReference getArrayIndexVarProxy_OnDemandArray();

    EClass getIOnDemandArray();

    EClass getILinkable();

    /**
     * Enum metaobjects for classifier IDs 14 to 16.
     */
    EEnum getSafetytype();

    EEnum getIMInterfaceType();

    EEnum getExtensionType();

    /**
     * Data type with classifier ID 17.
     */
    EDataType getELink();

    EClass getICMInterface();

    /**
     * iCMInterface features 16 to 22: ContainedDomainObjectID and EditorID are attributes, and the
     * rest are references.
     */
    EReference getICMInterface_ContainedDomainObject();

    EAttribute getICMInterface_ContainedDomainObjectID();

    EAttribute getICMInterface_EditorID();

    EReference getICMInterface_ConnectedInterfaces();

    EReference getICMInterface_Connections();

    EReference getICMInterface_TypeRef();

    EReference getICMInterface_Instances();

    EClass getICMAgreeInterface();

    /**
     * Agree interface's references with IDs 23 and 24.
     */
    EReference getICMAgreeInterface_Standard();

    EReference getICMAgreeInterface_Safe();

    /**
     * Classifier ID 20.
     */
    EClass getIMExecutionType();

    InterfaceModelFactory getInterfaceModelFactory();

    /**
     * Each field is assigned once, when Literals is first initialized, from an accessor on
     * eINSTANCE. Because eINSTANCE is not a compile-time constant, that read makes
     * InterfaceModelPackage, and so init(), initialize first.
     */
    interface Literals {
        EClass INTERFACE_MODEL_ROOT = eINSTANCE.getInterfaceModelRoot();
        EReference INTERFACE_MODEL_ROOT__INTERFACES = eINSTANCE.getInterfaceModelRoot_Interfaces();
        EClass IM_VARIABLE = eINSTANCE.getIMVariable();
        EReference IM_VARIABLE__REFERENCED_EXEC = eINSTANCE.getIMVariable_ReferencedExec();
        EClass IM_EXECUTION = eINSTANCE.getIMExecution();
        EClass IM_INTERFACE = eINSTANCE.getIMInterface();
        EAttribute IM_INTERFACE__INTERFACE_NAME = eINSTANCE.getIMInterface_InterfaceName();
        EAttribute IM_INTERFACE__ASPECT_ID = eINSTANCE.getIMInterface_AspectID();
        EAttribute IM_INTERFACE__SAFETYTYPE = eINSTANCE.getIMInterface_Safetytype();
        EAttribute IM_INTERFACE__DISPLAY_NAME = eINSTANCE.getIMInterface_DisplayName();
        EAttribute IM_INTERFACE__INSTANCE_TREE = eINSTANCE.getIMInterface_InstanceTree();
        EAttribute IM_INTERFACE__IN_LIBRARY = eINSTANCE.getIMInterface_InLibrary();
        EClass IM_VISITABLE = eINSTANCE.getIMVisitable();
        EClass IM_SWITCH = eINSTANCE.getIMSwitch();
        EClass IM_VISITOR = eINSTANCE.getIMVisitor();
        EAttribute IM_VISITOR__STOP_VISITING = eINSTANCE.getIMVisitor_StopVisiting();
        EClass IM_ABSTRACT_VARIABLE = eINSTANCE.getIMAbstractVariable();
        EReference IM_ABSTRACT_VARIABLE__DATATYPE = eINSTANCE.getIMAbstractVariable_Datatype();
        EAttribute IM_ABSTRACT_VARIABLE__INPUT = eINSTANCE.getIMAbstractVariable_Input();
        EAttribute IM_ABSTRACT_VARIABLE__OUTPUT = eINSTANCE.getIMAbstractVariable_Output();
        EAttribute IM_ABSTRACT_VARIABLE__PATH = eINSTANCE.getIMAbstractVariable_Path();
        EReference IM_ABSTRACT_VARIABLE__EXTENSIONS = eINSTANCE.getIMAbstractVariable_Extensions();
        EReference IM_ABSTRACT_VARIABLE__SUB_VARIABLES = eINSTANCE.getIMAbstractVariable_SubVariables();
        EReference IM_ABSTRACT_VARIABLE__VARIABLE_PARENT = eINSTANCE.getIMAbstractVariable_VariableParent();
        EClass IM_ABSTRACT_EXECUTION = eINSTANCE.getIMAbstractExecution();
        EClass IM_VARIABLE_TYPE = eINSTANCE.getIMVariableType();
        EReference IM_VARIABLE_TYPE__INSTANCES = eINSTANCE.getIMVariableType_Instances();
        EAttribute IM_VARIABLE_TYPE__INSTANCE_PATHS = eINSTANCE.getIMVariableType_InstancePaths();
        EClass IM_ABSTRACT_VARIABLE_EXTENSION = eINSTANCE.getIMAbstractVariableExtension();
        EAttribute IM_ABSTRACT_VARIABLE_EXTENSION__EXTENSION_TYPE = eINSTANCE.getIMAbstractVariableExtension_ExtensionType();
        EReference IM_ABSTRACT_VARIABLE_EXTENSION__EXTENDED_FROM = eINSTANCE.getIMAbstractVariableExtension_ExtendedFrom();
        EClass ARRAY_INDEX_VAR_PROXY = eINSTANCE.getArrayIndexVarProxy();
        EReference ARRAY_INDEX_VAR_PROXY__ARRAY_VAR = eINSTANCE.getArrayIndexVarProxy_ArrayVar();
        EAttribute ARRAY_INDEX_VAR_PROXY__CONNECTED = eINSTANCE.getArrayIndexVarProxy_Connected();
        EAttribute ARRAY_INDEX_VAR_PROXY__ELEMENT_INDEX = eINSTANCE.getArrayIndexVarProxy_ElementIndex();
        EReference ARRAY_INDEX_VAR_PROXY__ON_DEMAND_ARRAY = eINSTANCE.getArrayIndexVarProxy_OnDemandArray();
        EClass ION_DEMAND_ARRAY = eINSTANCE.getIOnDemandArray();
        EClass ILINKABLE = eINSTANCE.getILinkable();
        EEnum SAFETYTYPE = eINSTANCE.getSafetytype();
        EEnum IM_INTERFACE_TYPE = eINSTANCE.getIMInterfaceType();
        EEnum EXTENSION_TYPE = eINSTANCE.getExtensionType();
        EDataType ELINK = eINSTANCE.getELink();
        EClass ICM_INTERFACE = eINSTANCE.getICMInterface();
        EReference ICM_INTERFACE__CONTAINED_DOMAIN_OBJECT = eINSTANCE.getICMInterface_ContainedDomainObject();
        EAttribute ICM_INTERFACE__CONTAINED_DOMAIN_OBJECT_ID = eINSTANCE.getICMInterface_ContainedDomainObjectID();
        EAttribute ICM_INTERFACE__EDITOR_ID = eINSTANCE.getICMInterface_EditorID();
        EReference ICM_INTERFACE__CONNECTED_INTERFACES = eINSTANCE.getICMInterface_ConnectedInterfaces();
        EReference ICM_INTERFACE__CONNECTIONS = eINSTANCE.getICMInterface_Connections();
        EReference ICM_INTERFACE__TYPE_REF = eINSTANCE.getICMInterface_TypeRef();
        EReference ICM_INTERFACE__INSTANCES = eINSTANCE.getICMInterface_Instances();
        EClass ICM_AGREE_INTERFACE = eINSTANCE.getICMAgreeInterface();
        EReference ICM_AGREE_INTERFACE__STANDARD = eINSTANCE.getICMAgreeInterface_Standard();
        EReference ICM_AGREE_INTERFACE__SAFE = eINSTANCE.getICMAgreeInterface_Safe();
        /**
         * Fifty-four literals in all, one for each accessor above and in the same order.
         */
        EClass IM_EXECUTION_TYPE = eINSTANCE.getIMExecutionType();
    }
}
