package com.dravera.pas.iec1131.migration.icm;

import com.dravera.pas.platform.logic.migration.MigrationContext;

import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * This class contains engineering methods for migration handling <br>Note: for methods that uses arraySize EList field -> it needs to be string [LEFTINDEX..RIGHTINDEX].
 */

public class ICMMigrationUtils {
  public static final String INTERFACE_URI =
      "http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0";
  public static final String CONNECTION_URI =
      "http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0";

  private static final String DOUBLEDOT = "..";
  private static final String LEFTBRACKET = "[";
  private static final String RIGHTBRACKET = "]";


  /**
   * Removes the interface and the connection from the other interfaces connected by the connection.
   * 
   * @param context
   * @param connection
   * @param icmInterface
   */
  public static void removeReferencesFromOtherEndOfConnection(MigrationContext context,
      EObject connection, EObject icmInterface) {
    EPackage destConnectionModelPackage =
        context.getDestinationPackage(ICMMigrationUtils.CONNECTION_URI);
    EClass destCConnectionClass = (EClass) destConnectionModelPackage.getEClassifier("IACConnection");
    EStructuralFeature destCConnectedInterfaces =
        destCConnectionClass.getEStructuralFeature("connectedInterfaces");
    List<EObject> connectedInterfaces =
        (List<EObject>) connection.eGet(destCConnectedInterfaces);

    for (EObject connectedInterface : connectedInterfaces) {
      // only if the connection contains the interface, skipping the interface itself
      if (connectedInterfaces.contains(icmInterface) && !connectedInterface.equals(icmInterface)) {
        // removing the references
        EPackage destInterfaceModelPackage =
            context.getDestinationPackage(ICMMigrationUtils.INTERFACE_URI);
        EClass destICMInterfaceEClass =
            (EClass) destInterfaceModelPackage.getEClassifier("ICMInterface");
        EStructuralFeature interfaceConnectedInterfacesFeature =
            destICMInterfaceEClass.getEStructuralFeature("connectedInterfaces");
        EStructuralFeature interfaceConnectionsFeature =
            destICMInterfaceEClass.getEStructuralFeature("connections");

        List<EObject> interfaceConnectedInterfaces =
            (List<EObject>) connectedInterface.eGet(interfaceConnectedInterfacesFeature);
        List<EObject> interfaceConnections =
            (List<EObject>) connectedInterface.eGet(interfaceConnectionsFeature);

        // A plain List remove drops the first matching element only. A missing element leaves the
        // list unchanged.
        interfaceConnectedInterfaces.remove(icmInterface);
        interfaceConnections.remove(connection);
      }
    }
  }

  /**
   * 
   * @param context
   * @param connection
   * @param savedICMInterface
   * @param newICMInterface
   */
  public static void updateConnectionReference(MigrationContext context, EObject connection,
      EObject savedICMInterface, EObject newICMInterface) {

    EPackage destConnectionModelPackage =
        context.getDestinationPackage(ICMMigrationUtils.CONNECTION_URI);
    EClass destCConnectionClass = (EClass) destConnectionModelPackage.getEClassifier("IACConnection");
    EStructuralFeature destCConnectedInterfaces =
        destCConnectionClass.getEStructuralFeature("connectedInterfaces");
    List<EObject> connectedInterfaces =
        (List<EObject>) connection.eGet(destCConnectedInterfaces);

    // Runs once per remaining peer on the connection. Every other interface gets its reference
    // swapped, and the new interface gains each peer and the connection. The old and new
    // interfaces themselves are skipped, so the new one is never linked to itself.
    for (EObject connectedInterface : connectedInterfaces) {
      // skipping the old and the new interface
      if (!connectedInterface.equals(savedICMInterface)
          && !connectedInterface.equals(newICMInterface)) {
        // removing the old connection and adding the new one
        EPackage destInterfaceModelPackage =
            context.getDestinationPackage(ICMMigrationUtils.INTERFACE_URI);
        EClass destICMInterfaceEClass =
            (EClass) destInterfaceModelPackage.getEClassifier("ICMInterface");
        EStructuralFeature interfaceConnectedInterfacesFeature =
            destICMInterfaceEClass.getEStructuralFeature("connectedInterfaces");
        EStructuralFeature interfaceConnectionsFeature =
            destICMInterfaceEClass.getEStructuralFeature("connections");

        List<EObject> interfaceConnectedInterfaces =
            (List<EObject>) connectedInterface.eGet(interfaceConnectedInterfacesFeature);
        List<EObject> interfaceConnections =
            (List<EObject>) connectedInterface.eGet(interfaceConnectionsFeature);
        // replacing in connectedInterface - connectedInterfaces EList the new interface
        int indexNew = interfaceConnectedInterfaces.indexOf(savedICMInterface);
        interfaceConnectedInterfaces.remove(savedICMInterface);
        // Re-inserts at the position the old interface held, so ordering-sensitive consumers see
        // the same slot. If savedICMInterface was not in the list, indexOf gave -1 and this add
        // throws.
        interfaceConnectedInterfaces.add(indexNew, newICMInterface);

        // update the connected interfaces
        Integer index =
            ((List<EObject>) connection
                .eGet(connection.eClass().getEStructuralFeature("connectedInterfaces")))
                .indexOf(savedICMInterface);
        // A connection has exactly one left and one right end. If the old interface is not the
        // left end, it is taken to be the right one. A null left end throws here.
        if (connection.eGet(connection.eClass().getEStructuralFeature("left"))
            .equals(savedICMInterface)) {
          connection.eSet(connection.eClass().getEStructuralFeature("left"), newICMInterface);
        } else {
          connection.eSet(connection.eClass().getEStructuralFeature("right"), newICMInterface);
        }
        ((List<EObject>) connection.eGet(connection.eClass().getEStructuralFeature("connectedInterfaces"))).set(index, newICMInterface);
        // added new interface and connection to connectedInterface
        ((List<EObject>) newICMInterface.eGet(interfaceConnectedInterfacesFeature))
            .add(connectedInterface);
        ((List<EObject>) newICMInterface.eGet(interfaceConnectionsFeature)).add(connection);
      }
    }
  }

  /**
   * Removes the old object from the ICM, because it should not be an ICM interface anymore
   * 
   * @param context
   * @param domainObject
   */
  public static void removeDomainObjectFromICM(MigrationContext context, EObject domainObject) {
    // Reads the back-reference before removing, because the unset below clears it. A null value is
    // tolerated by removeICMInerface.
    EObject icmInterface =
        (EObject) domainObject.eGet(domainObject.eClass()
            .getEStructuralFeature("containingICMInterface"));
    removeICMInerface(context, icmInterface);
    domainObject.eUnset(domainObject.eClass().getEStructuralFeature("containingICMInterface"));
  }


  /**
   * Adds the interface representing object to interface model as interface with same type and the same information as the interface model object The information are taken from the interface model
   * object interaspect EObject. Also creates the connection between interface and the interface model object containment in ICM.
   * 
   * @param context
   * @param objectToAdd
   * @param editorID
   */
  public static void addDomainObjectToICM(MigrationContext context, EObject objectToAdd,
      String editorID) {
    // Creation also sets the domain object's containingICMInterface back-reference. Adding then
    // places the interface in every tracked interface model root.
    addICMInterfaceToInterfaceModel(context, createICMInterface(context, objectToAdd, editorID));
  }


  /**
   * Based on the origin object it creates an ICM Interface with the same information as the origin object.
   * 
   * @param context
   * @param domainObject
   * @param editorID
   */
  public static EObject createICMInterface(MigrationContext context, EObject domainObject,
      String editorID) {
    // getting the interface model package
    EPackage destInterfaceModelPackage =
        context.getDestinationPackage(ICMMigrationUtils.INTERFACE_URI);

    // creating the new ICM interface
    EObject icmInterfaceEObject =
        destInterfaceModelPackage.getEFactoryInstance().create(
            (EClass) destInterfaceModelPackage.getEClassifier("ICMInterface"));


    // getting the information from origin interface model object
    Boolean isInput =
        (Boolean) domainObject.eGet(domainObject.eClass().getEStructuralFeature("input"));
    Boolean isOutput =
        (Boolean) domainObject.eGet(domainObject.eClass().getEStructuralFeature("output"));
    String id = (String) domainObject.eGet(domainObject.eClass().getEStructuralFeature("id"));
    String interfaceName =
        (String) domainObject.eGet(domainObject.eClass().getEStructuralFeature("interfaceName"));
    String displayName =
        (String) domainObject.eGet(domainObject.eClass().getEStructuralFeature("displayName"));
    EObject dataType =
        (EObject) domainObject.eGet(domainObject.eClass().getEStructuralFeature("datatype"));

    // the datatype is only copied if present
    if (dataType != null) {
      icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("datatype"),
          ICMMigrationUtils.createDatatype(context, dataType));
    }


    // fill ICM interface with data from origin interface model object
    icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("input"),
        isInput);
    icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("output"),
        isOutput);

    // adding the old interface object to new interface
    icmInterfaceEObject.eSet(
        icmInterfaceEObject.eClass().getEStructuralFeature("containedDomainObject"),
        domainObject);
    icmInterfaceEObject.eSet(
        icmInterfaceEObject.eClass().getEStructuralFeature("containedDomainObjectID"), id);
    // fixed aspect id of the created interface
    icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("aspectID"), 9);
    icmInterfaceEObject.eSet(
        icmInterfaceEObject.eClass().getEStructuralFeature("interfaceName"), interfaceName);
    icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("displayName"),
        displayName);
    icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("editorID"),
        editorID);

    // setting the id for icm interface
    String uniqueId = UUID.randomUUID().toString();
    icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("id"), uniqueId);


    // Sets the back-reference used by getICMInterface and removeDomainObjectFromICM. It must
    // mirror containedDomainObject set above.
    domainObject.eSet(domainObject.eClass().getEStructuralFeature("containingICMInterface"),
        icmInterfaceEObject);

    return icmInterfaceEObject;

  }

  /**
   * Same as the three-argument form, but replaces the random id with icmInterfaceID. Useful when
   * an existing id must be kept stable across migration.
   */
  public static EObject createICMInterface(MigrationContext context, EObject domainObject,
      String editorIDFromModbusDestObject, String icmInterfaceID) {
    EObject icmInterfaceEObject =
        createICMInterface(context, domainObject, editorIDFromModbusDestObject);
    // setting the id for icm interface
    icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("id"),
        icmInterfaceID);
    return icmInterfaceEObject;
  }

  /**
   * Adds ICM interface to every tracked interface model root
   * 
   * @param context
   * @param createdICMInterface
   */
  public static void addICMInterfaceToInterfaceModel(MigrationContext context, EObject createdICMInterface) {
    // Getting meta models information
    EPackage srcInterfaceModelPackage =
        context.getSourcePackage(ICMMigrationUtils.INTERFACE_URI);
    EPackage destInterfaceModelPackage =
        context.getDestinationPackage(ICMMigrationUtils.INTERFACE_URI);
    EStructuralFeature destInterfacesFeature =
        ((EClass) destInterfaceModelPackage.getEClassifier("InterfaceModelRoot"))
            .getEStructuralFeature("interfaces");
    EStructuralFeature srcInterfacesFeature =
        ((EClass) srcInterfaceModelPackage.getEClassifier("InterfaceModelRoot"))
            .getEStructuralFeature("interfaces");

    // Getting the tracked interface model roots of the source model
    Collection<EObject> instancesOfIMR =
        context.getMigrationCopier().getTrackedOwners(srcInterfacesFeature);

    // Add new instance to interface model ( this is done in every tracked instance)
    for (EObject srcInterfaceModelRoot : instancesOfIMR) {
      // If a tracked source root has no copy, this is null and the eGet below throws.
      EObject destInterfaceModelRoot =
          context.getMigrationCopier().getCopiedObject(srcInterfaceModelRoot);
      EList<EObject> destInterfaces =
          (EList<EObject>) destInterfaceModelRoot.eGet(destInterfacesFeature);
      // Compares the size before and after the add. An EMF containment list refuses an element it
      // already holds, so the assertion fails if the same interface is added twice to one root.
      // Adding to a second root moves the interface out of the first one's containment.
      int x = destInterfaces.size();
      destInterfaces.add(createdICMInterface);
      Assert.isTrue(destInterfaces.size() == x + 1);
    }
  }

  /**
   * Get id for an EObject
   * 
   * @param o
   */
  public static String getID(EObject o) {
    return (String) o.eGet(o.eClass().getEStructuralFeature("id"));
  }

  /**
   * Get the ICM Interface containing an object
   * 
   * @param o
   */
  public static EObject getICMInterface(EObject o) {
    return (EObject) o.eGet(o.eClass().getEStructuralFeature("containingICMInterface"));
  }

  /**
   * Creates an arrayDataType from the array type of the origin dataType. In the end it sets a array range for the dataType if both length and address are != null
   * 
   * @param context
   * @param originalDataType
   * @param length
   * @param address
   */
  public static EObject createArrayDatatype(MigrationContext context, EObject originalDataType, Integer length, Integer address) {
    EPackage destInterfaceDatatypePackage =
        context.getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/datatypes/model/1.0.0");
    EClass destIfaceDataTypeArrayClassifier =
        (EClass) destInterfaceDatatypePackage.getEClassifier("IfaceDataTypeArray");
    EStructuralFeature destArrayTypeStructuralFeature =
        destIfaceDataTypeArrayClassifier.getEStructuralFeature("arrayType");

    EObject arrayType =
        (EObject) originalDataType.eGet(originalDataType.eClass().getEStructuralFeature("arrayType"));

    EObject newArrayDataType =
        destInterfaceDatatypePackage.getEFactoryInstance().create(destIfaceDataTypeArrayClassifier);

    newArrayDataType.eSet(destArrayTypeStructuralFeature, createDatatype(context, arrayType));

    // The range is added only when both values are present. Otherwise arraySize stays empty.
    if (length != null && address != null)
    {
      @SuppressWarnings("unchecked") EList<String> arraySize =
          (EList<String>) newArrayDataType
              .eGet(destIfaceDataTypeArrayClassifier.getEStructuralFeature("arraySize"));
      // Parameter order differs here: address is the start index and length the element count. For
      // example, address 4 and length 3 give "[4..6]".
      arraySize.add(ICMMigrationUtils.getArrayRange(address, length));
    }

    return newArrayDataType;
  }

  /**
   * It creates a datatype with the name of the origin datatype. It fills the information without subordinates
   * 
   * @param context
   * @param oldType
   */
  @SuppressWarnings("unchecked")
  public static EObject createDatatype(MigrationContext context, EObject oldType) {
    // Get new Package
    EPackage destInterfaceDatatypePackage =
        context.getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/datatypes/model/1.0.0");

    // create a new dataType
    EObject newDataType =
        destInterfaceDatatypePackage.getEFactoryInstance().create(
            (EClass) destInterfaceDatatypePackage.getEClassifier(oldType.eClass().getName()));

    // safety type
    EClass aDataTypeClass = (EClass) destInterfaceDatatypePackage.getEClassifier("AIfaceDataType");
    // "safe" is read from the abstract base class AIfaceDataType, so it applies to every concrete
    // datatype.
    EStructuralFeature safetyTypeFeature = aDataTypeClass.getEStructuralFeature("safe");
    newDataType.eSet(safetyTypeFeature, oldType.eGet(oldType.eClass().getEStructuralFeature("safe")));

    // Only arrays carry sub-data. Their range strings are copied as they are, and the element type
    // is recreated recursively. Nested arrays are handled to any depth.
    if (oldType.eClass().getName().equals("IfaceDataTypeArray")) {
      // SETTING ALL FEATURES FOR ARRAY
      EList<String> arraySize =
          (EList<String>) oldType.eGet(oldType.eClass().getEStructuralFeature("arraySize"));
      EList<String> arrayNewSize =
          (EList<String>) newDataType.eGet(newDataType.eClass().getEStructuralFeature("arraySize"));
      arrayNewSize.addAll(arraySize);

      EObject arrayType =
          (EObject) oldType.eGet(oldType.eClass().getEStructuralFeature("arrayType"));
      newDataType.eSet(newDataType.eClass().getEStructuralFeature("arrayType"),
          createDatatype(context, arrayType));
    }

    return newDataType;
  }

  /**
   * String found at arrayData container - arraySize EList
   * 
   * @param begin
   * @param length
   */
  public static String getArrayRange(int begin, int length) {
    // Inclusive end index. For example, begin 0 and length 8 give "[0..7]". A length of 0 gives an
    // end below begin, such as "[5..4]".
    int endRange = begin + length - 1;
    StringBuilder str = new StringBuilder();
    str.append(LEFTBRACKET);
    str.append(begin).append(DOUBLEDOT).append(endRange);
    str.append(RIGHTBRACKET);
    return str.toString();
  }

  public static String getEditorID(EObject interfaceObject) {
    return (String) interfaceObject.eGet(interfaceObject.eClass().getEStructuralFeature("editorID"));
  }

  /**
   * Removes an ICM Interface from the interfaces of its container.
   * 
   * @param context
   * @param icmInterface
   */
  public static void removeICMInerface(MigrationContext context, EObject icmInterface) {
    // A null interface is ignored. A non-null interface must have a container with an "interfaces"
    // feature, or this throws.
    if (icmInterface != null) {
      List<EObject> interfaces =
          (List<EObject>) icmInterface.eContainer().eGet(
              icmInterface.eContainer().eClass().getEStructuralFeature("interfaces"));
      // The contains check makes a repeated removal a no-op.
      if (interfaces.contains(icmInterface)) {
        interfaces.remove(icmInterface);
      }
    }
  }

}
