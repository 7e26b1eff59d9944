/*
 * Migrates a Modbus project model to its r2 form by editing the destination copies that the
 * migration copier makes of the source objects. preMigrateForward must run before the copy,
 * because it registers the source features whose owners migrateForward later fetches through
 * getTrackedOwners. migrateForward then saves the existing ICM interfaces, migrates client and UDP
 * connections, and finally migrates server tables. For connections and server ranges it fills
 * missing names and execution references, builds array datatypes from start registers and lengths,
 * and links the objects to ICM interfaces. Along the way, registers whose ICM interface has only
 * connections named "HiddenConnection" are pruned from their containers and from the interface
 * model.
 */
package com.dravera.pas.iec1131.migration.modbus;

import com.dravera.pas.platform.logic.migration.ModelVersion;
import com.dravera.pas.iec1131.migration.IEcoreFiles;
import com.dravera.pas.iec1131.migration.icm.ICMMigrationUtils;
import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Forward-only project migrator. The backward hooks are empty, so every r2 change is applied in
 * migrateForward with the helpers below, using packages looked up by namespace URI in the
 * migration context.
 */
public class ModbusDomainR2Migrator implements IProjectMigrator
{
  // migrate from modbus project version < r2 to version r2

  private static final String SEND    = "Send";
  /**
   * Suffixes appended to a data access's interface and display names: Receive for a
   * ModbusDataAccessProducer, Send for any other access class.
   */
  private static final String RECEIVE = "Receive";
  /**
   * Separator between the connection name and the suffix, so connection interface name "Plc1" on a
   * producer becomes "Plc1_Receive".
   */
  private static final String US      = "_";

  /**
   * Ignores modelVersion and builds the map from every entry of ECORES_R2. Element 0 of each entry
   * becomes the key and element 1 the value, both as platform plugin URIs. If two entries share
   * the same path, the later one overwrites the earlier.
   */
  public Map<URI, URI> getEcoreResourceURIs(final ModelVersion modelVersion)
  {
    // get ecore file URIs from the r2 ecore list
    Map<URI, URI> uris = null;
    uris = new HashMap<URI, URI>();
    for (final String[] s : IEcoreFiles.ECORES_R2)
    {

      // Both strings are encoded when the URI is created (second argument true), so the map keys
      // match URIs built the same way elsewhere.
      final URI nsURI = URI.createPlatformPluginURI(s[1], true);
      final URI path = URI.createPlatformPluginURI(s[0], true);
      uris.put(path, nsURI);
    }
    return uris;
  }

  /**
   * Must run before the copier copies the source model; only features registered here can later be
   * resolved to their owners with getTrackedOwners. If a package or classifier name is not found,
   * the lookup returns null and the chained call throws.
   */
  public void preMigrateForward(final MigrationContext context)
  {
    // Add the source versions of the objects that were modified into the
    // migration copier
    final EPackage modbusPackage = context.getSourcePackage("http://www.dravera.com/pas/modbus/model/1.0.0");
    final EPackage connectionModelPackage = context.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0");
    final EPackage interfaceModelPackage = context.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");

    // keep track of the owners of those features when the copy is done:
    context.getMigrationCopier().track(((EClass) modbusPackage.getEClassifier("Connection")).getEStructuralFeature("connectionName"));
    context.getMigrationCopier().track(((EClass) connectionModelPackage.getEClassifier("ConnectionModelRoot")).getEStructuralFeature("connections"));
    context.getMigrationCopier().track(((EClass) interfaceModelPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces"));
    context.getMigrationCopier().track(((EClass) modbusPackage.getEClassifier("ModbusServerTable")).getEStructuralFeature("modbusServerRange0Read"));

  }

  /**
   * Order matters: saveICMInterfaces runs first, before the two steps below change the datatypes
   * and editor IDs of ICM interfaces or remove them. Connections are migrated before server
   * tables.
   */
  public void migrateForward(final MigrationContext context) throws MigrationException
  {

    ModbusMigrationUtils.saveICMInterfaces(context);
    migrateConnections(context);
    migrateModbusServerTable(context);

  }

  /**
   * Rewrites one data access of a connection from values read on the connection. It reads the
   * interface name, display name, datatype and referencedExec of the connection, plus the access's
   * own length and address. The access gets an array datatype built from the connection datatype,
   * input/output flags based on its exact class, and suffixed names. The connection datatype must
   * still be the unmigrated one when this runs; setArrayDataTypeForConnection overwrites it
   * afterwards.
   */
  private void migrateModbusDataAccess(final MigrationContext context, final EObject destConnection, final EObject destModbusDataAccess)
  {
    final EPackage destModbusPackage = context.getDestinationPackage("http://www.dravera.com/pas/modbus/model/1.0.0");

    // ModbusDataAccess Features
    final EClass destModbusDataAccessEClass = (EClass) destModbusPackage.getEClassifier("ModbusDataAccess");
    final EStructuralFeature destDataType = destModbusDataAccessEClass.getEStructuralFeature("datatype");
    final EStructuralFeature destInterfaceName = destModbusDataAccessEClass.getEStructuralFeature("interfaceName");
    final EStructuralFeature destDisplayName = destModbusDataAccessEClass.getEStructuralFeature("displayName");
    final EStructuralFeature destInput = destModbusDataAccessEClass.getEStructuralFeature("input");
    final EStructuralFeature destOutput = destModbusDataAccessEClass.getEStructuralFeature("output");
    final EStructuralFeature destReferencedExec = destModbusDataAccessEClass.getEStructuralFeature("referencedExec");

    // connection features
    final EClass connectionEClass = (EClass) destModbusPackage.getEClassifier("Connection");
    final String connInterfaceName = (String) destConnection.eGet(connectionEClass.getEStructuralFeature("interfaceName"));
    final String connDisplayName = (String) destConnection.eGet(connectionEClass.getEStructuralFeature("displayName"));
    final EObject connectionDataType = (EObject) destConnection.eGet(connectionEClass.getEStructuralFeature("datatype"));

    final EObject referencedExec = (EObject) destConnection.eGet(connectionEClass.getEStructuralFeature("referencedExec"));

    // Both values are read with the ModbusDataAccess features, and the same features are used
    // whether the access is a producer or a plain ModbusDataAccess.
    final Integer length = (Integer) destModbusDataAccess.eGet(destModbusDataAccessEClass.getEStructuralFeature("length"));
    final Integer address = (Integer) destModbusDataAccess.eGet(destModbusDataAccessEClass.getEStructuralFeature("address"));

    final EClass modbusDataAccessProducerEClass = (EClass) destModbusPackage.getEClassifier("ModbusDataAccessProducer");

    // set aspect id
    destModbusDataAccess.eSet(destModbusDataAccess.eClass().getEStructuralFeature("aspectID"), 9);

    // find out if it´s a producer: if yes, add "Receive" to interfaceName and displayName
    // if it´s a ModbusDataAccess, add "Send"

    destModbusDataAccess.eSet(destDataType, ICMMigrationUtils.createArrayDatatype(context,
                                                                                  connectionDataType,
                                                                                  length,
                                                                                  address));
    // Exact class comparisons: input is true only for a ModbusDataAccessProducer and output only
    // for a plain ModbusDataAccess. An access of any other class gets both flags false and still
    // takes the Send suffix below.
    destModbusDataAccess.eSet(destInput, destModbusDataAccess.eClass() == modbusDataAccessProducerEClass);
    destModbusDataAccess.eSet(destOutput, destModbusDataAccess.eClass() == (EClass) destModbusPackage.getEClassifier("ModbusDataAccess"));
    // Suffix choice mirrors the input flag. For example, a producer on a connection whose display
    // name is "Line A" gets the display name "Line A_Receive". A null connection name would be
    // concatenated as the text "null".
    String nameTrailer = null;
    if (destModbusDataAccess.eClass() == modbusDataAccessProducerEClass)
    {
      nameTrailer = RECEIVE;
    }
    else
    {
      nameTrailer = SEND;
    }

    destModbusDataAccess.eSet(destInterfaceName, connInterfaceName + US + nameTrailer);
    destModbusDataAccess.eSet(destDisplayName, connDisplayName + US + nameTrailer);
    // The access points to the same exec object as its connection; the object itself is set, not a
    // copy.
    destModbusDataAccess.eSet(destReferencedExec, referencedExec);

  }

  /**
   * Resolves the connection that owns a data access. If the direct container is a UDPConnection,
   * it returns that container. If the container is ModbusClientSettings, it returns the settings'
   * container. For any other container it returns null, and an access with no container throws on
   * eClass.
   */
  private EObject getConnection(final EObject destModbusDataAccess, final EPackage destModbusPackage)
  {
    EObject connection = null;
    final EObject container = destModbusDataAccess.eContainer();
    if (container.eClass().equals(destModbusPackage.getEClassifier("UDPConnection")))
    {
      connection = container;
    }
    else if (container.eClass().equals(destModbusPackage.getEClassifier("ModbusClientSettings")))
    {
      connection = container.eContainer();
    }
    return connection;
  }

  /**
   * Creates an empty ModbusDataAccessProducer with the destination package's factory; used for a
   * missing reception access.
   */
  private EObject createModbusDataAccessProducer(final MigrationContext context)
  {
    final EPackage destModbusPackage = context.getDestinationPackage("http://www.dravera.com/pas/modbus/model/1.0.0");
    final EClass destModbusDataAccessProducerClassifier = (EClass) destModbusPackage.getEClassifier("ModbusDataAccessProducer");
    final EObject destModbusDataAccessProducer = destModbusPackage.getEFactoryInstance().create(destModbusDataAccessProducerClassifier);
    return destModbusDataAccessProducer;
  }

  /**
   * Creates an empty ModbusDataAccess with the destination package's factory; used for a missing
   * transmission access.
   */
  private EObject createModbusDataAccess(final MigrationContext context)
  {
    final EPackage destModbusPackage = context.getDestinationPackage("http://www.dravera.com/pas/modbus/model/1.0.0");
    final EClass destModbusDataAccessClassifier = (EClass) destModbusPackage.getEClassifier("ModbusDataAccess");
    final EObject destModbusDataAccess = destModbusPackage.getEFactoryInstance().create(destModbusDataAccessClassifier);
    return destModbusDataAccess;
  }

  /**
   * Each tracked owner of modbusServerRange0Read is a source ModbusServerTable. Its destination
   * copy has six ranges migrated: 0Read, 0Write, 1Read, 3Read, 4Read and 4Write. Every one of them
   * must be set, since migrateModbusServerRange reads start and length from the range right away.
   */
  private void migrateModbusServerTable(final MigrationContext context)
  {
    final EPackage srcModbusPackage = context.getSourcePackage("http://www.dravera.com/pas/modbus/model/1.0.0");
    final EPackage destModbusPackage = context.getDestinationPackage("http://www.dravera.com/pas/modbus/model/1.0.0");

    final EStructuralFeature srcModbusServerRangeRead = ((EClass) srcModbusPackage.getEClassifier("ModbusServerTable")).getEStructuralFeature("modbusServerRange0Read");

    final Collection<EObject> instancesOfModbusServerTable = context.getMigrationCopier().getTrackedOwners(srcModbusServerRangeRead);
    for (final EObject srcModbusServerTable : instancesOfModbusServerTable)
    {
      final EObject destModbusServerTable = context.getMigrationCopier().getCopiedObject(srcModbusServerTable);
      // Same classifier on every iteration; the table's range features are read from it rather
      // than from the object's own eClass.
      final EClass destModbusServerTableEClass = (EClass) destModbusPackage.getEClassifier("ModbusServerTable");
      // migrate every server range of the table
      migrateModbusServerRange(context,
                               (EObject) destModbusServerTable.eGet(destModbusServerTableEClass.getEStructuralFeature("modbusServerRange0Read")));
      migrateModbusServerRange(context,
                               (EObject) destModbusServerTable.eGet(destModbusServerTableEClass.getEStructuralFeature("modbusServerRange0Write")));
      migrateModbusServerRange(context,
                               (EObject) destModbusServerTable.eGet(destModbusServerTableEClass.getEStructuralFeature("modbusServerRange1Read")));
      migrateModbusServerRange(context,
                               (EObject) destModbusServerTable.eGet(destModbusServerTableEClass.getEStructuralFeature("modbusServerRange3Read")));
      migrateModbusServerRange(context,
                               (EObject) destModbusServerTable.eGet(destModbusServerTableEClass.getEStructuralFeature("modbusServerRange4Read")));
      migrateModbusServerRange(context,
                               (EObject) destModbusServerTable.eGet(destModbusServerTableEClass.getEStructuralFeature("modbusServerRange4Write")));
    }
  }

  /**
   * Migrates one server range. It replaces its datatype with an array datatype, fills a missing
   * display name, interface name and referencedExec from the owning device, and ensures an ICM
   * interface. The last step prunes registers that are only hidden-connected. Names already
   * present are not changed; they are reported to ModbusMigrationUtils instead.
   */
  private void migrateModbusServerRange(final MigrationContext context, final EObject destModbusServerRange)
  {
    final EPackage destModbusPackage = context.getDestinationPackage("http://www.dravera.com/pas/modbus/model/1.0.0");
    final EClass destModbusServerRangeEClass = (EClass) destModbusPackage.getEClassifier("ModbusServerRange");
    final EStructuralFeature destDataTypeFeature = destModbusServerRangeEClass.getEStructuralFeature("datatype");
    final EStructuralFeature destStartFeature = destModbusServerRangeEClass.getEStructuralFeature("startRegister");
    final EStructuralFeature destLengthFeature = destModbusServerRangeEClass.getEStructuralFeature("length");
    final EStructuralFeature destContainingICMInterface = destModbusServerRangeEClass.getEStructuralFeature("containingICMInterface");
    // The casts unbox the Integer values that eGet returns, so a null start or length throws here.
    final int start = (int) destModbusServerRange.eGet(destStartFeature);
    final int length = (int) destModbusServerRange.eGet(destLengthFeature);
    // The unmigrated datatype is kept in a local so it can be used again for an existing ICM
    // interface after the range's own datatype has been replaced.
    final EObject dataAccessArrayDataType = (EObject) destModbusServerRange.eGet(destDataTypeFeature);
    destModbusServerRange.eSet(destDataTypeFeature, ICMMigrationUtils.createArrayDatatype(context,
                                                                                          dataAccessArrayDataType,
                                                                                          length,
                                                                                          start));

    // set display name
    final String displayName = (String) destModbusServerRange.eGet(destModbusServerRange.eClass().getEStructuralFeature("displayName"));
    // A missing display name is copied from name; an existing one is recorded as set in r2.
    if (displayName == null)
    {
      final String modbusServerRangeIntername = (String) destModbusServerRange.eGet(destModbusServerRange.eClass().getEStructuralFeature("name"));
      destModbusServerRange.eSet(destModbusServerRange.eClass().getEStructuralFeature("displayName"), modbusServerRangeIntername);
    }
    else
    {
      ModbusMigrationUtils.addDisplayNameSetInR2(context, displayName);
    }

    // fill if null, else save
    // get device interface name
    final String interfaceName = (String) destModbusServerRange.eGet(destModbusServerRange.eClass().getEStructuralFeature("interfaceName"));
    if (interfaceName == null)
    {
      // The range's container's container is the Modbus config, whose parentLink is contained by
      // the device. With device interface name "Dev1" and range name "HR0", the result is
      // "Dev1.HR0". This separator is a dot, unlike the underscore used for data accesses.
      final EObject modbusConfig = destModbusServerRange.eContainer().eContainer();
      final EObject parentLink = (EObject) modbusConfig.eGet(modbusConfig.eClass().getEStructuralFeature("parentLink"));
      final EObject device = parentLink.eContainer();
      final String deviceInterfaceName = (String) device.eGet(device.eClass().getEStructuralFeature("interfaceName"));
      final String modbusServerRangeIntername = (String) destModbusServerRange.eGet(destModbusServerRange.eClass().getEStructuralFeature("name"));

      destModbusServerRange.eSet(destModbusServerRange.eClass().getEStructuralFeature("interfaceName"),
                                 deviceInterfaceName + "." + modbusServerRangeIntername);
    }
    else
    {
      ModbusMigrationUtils.addInterfaceNameSetInR2(context, interfaceName);
    }

    // set Execution reference
    final Object referencedExec = destModbusServerRange.eGet(destModbusServerRange.eClass().getEStructuralFeature("referencedExec"));
    // A missing execution reference defaults to the owning device, found by the same container
    // walk as the interface name.
    if (referencedExec == null)
    {
      final EObject modbusConfig = destModbusServerRange.eContainer().eContainer();
      final EObject parentLink = (EObject) modbusConfig.eGet(modbusConfig.eClass().getEStructuralFeature("parentLink"));
      final EObject device = parentLink.eContainer();
      destModbusServerRange.eSet(destModbusServerRange.eClass().getEStructuralFeature("referencedExec"), device);
    }
    else
    {
      // The interface name is read again here, so the call receives the current value rather than
      // the null local from above.
      ModbusMigrationUtils.addReferencedExecSetInR2(context,
                                                    (String) destModbusServerRange.eGet(destModbusServerRange.eClass().getEStructuralFeature("interfaceName")));

    }
    // add ICMInterface

    if (destModbusServerRange.eGet(destContainingICMInterface) == null)
    {
      // create ICMInterface for destModbusServerRange
      final EObject icmInterface = ICMMigrationUtils.createICMInterface(context,
                                                                        destModbusServerRange,
                                                                        ModbusMigrationUtils.getEditorIDFromModbusDestObject(context,
                                                                                                                             destModbusServerRange));
      // A range without an ICM interface gets a new one, built with the editor ID derived from the
      // range, and it is added to the interface model.
      ICMMigrationUtils.addICMInterfaceToInterfaceModel(context, icmInterface);

    }
    else
    {
      // An existing interface gets its datatype from a separate createArrayDatatype call with the
      // same original datatype, length and start, rather than from the value already set on the
      // range.
      final EObject icmInterface = (EObject) destModbusServerRange.eGet(destContainingICMInterface);
      final EStructuralFeature destICMInterfaceDataTypeFeature = icmInterface.eClass().getEStructuralFeature("datatype");
      icmInterface.eSet(destICMInterfaceDataTypeFeature,
                        ICMMigrationUtils.createArrayDatatype(context,
                                                              dataAccessArrayDataType,
                                                              length,
                                                              start));
    }

    // Runs last, after the range has an ICM interface. The pruning step reads the container's
    // containingICMInterface to drop the subvariables of removed registers.
    removeModbusRegistersIfNotConnected(context, destModbusServerRange);
  }

  /**
   * Handles every tracked owner of Connection.connectionName. The class is checked on the source
   * object with exact equality, so a subclass of ModbusConnection or UDPConnection takes neither
   * branch. Client Modbus connections and UDP connections go through the same steps: prune
   * registers, fill the display name, create missing reception and transmission accesses, migrate
   * each access and add it to the ICM, then set the connection's array datatype. Every connection
   * that is not in server mode, including one of any other class, then gets its ICM interface
   * created or updated.
   */
  private void migrateConnections(final MigrationContext context)
  {
    final EPackage srcModbusPackage = context.getSourcePackage("http://www.dravera.com/pas/modbus/model/1.0.0");
    final EPackage destModbusPackage = context.getDestinationPackage("http://www.dravera.com/pas/modbus/model/1.0.0");

    final EStructuralFeature srcConnectionNameFeature = ((EClass) srcModbusPackage.getEClassifier("Connection")).getEStructuralFeature("connectionName");

    final Collection<EObject> instancesOfConnection = context.getMigrationCopier().getTrackedOwners(srcConnectionNameFeature);

    for (final EObject srcConnection : instancesOfConnection)
    {
      // Tracked-owner collections are guarded against null entries before use.
      if (srcConnection != null)
      {
        boolean serverConnection = false;
        final EObject destConnection = context.getMigrationCopier().getCopiedObject(srcConnection);

        if (srcConnection.eClass() == (EClass) srcModbusPackage.getEClassifier("ModbusConnection"))
        {
          // serverMode is unboxed from the source object, so a null value throws. Server-mode
          // connections skip all client steps and only set the flag that also skips the ICM step
          // at the end.
          if (!(boolean) srcConnection.eGet(srcConnection.eClass().getEStructuralFeature("serverMode")))
          {

            // Registers are pruned before the data accesses are created or migrated.
            removeModbusRegistersIfNotConnected(context, destConnection);

            final String displayName = (String) destConnection.eGet(destConnection.eClass().getEStructuralFeature("displayName"));
            if (displayName == null)
            {
              final String modbusConnectionIntername = (String) destConnection.eGet(destConnection.eClass().getEStructuralFeature("name"));
              destConnection.eSet(destConnection.eClass().getEStructuralFeature("displayName"), modbusConnectionIntername);
            }
            else
            {
              ModbusMigrationUtils.addDisplayNameSetInR2(context, displayName);
            }

            // ModbusConnection - if it´s not a server: fill its data accesses
            final EClass destModbusConnectionEClass = (EClass) destModbusPackage.getEClassifier("ModbusConnection");
            final EClass destModbusClientSettingsEClass = (EClass) destModbusPackage.getEClassifier("ModbusClientSettings");

            // structural features
            final EStructuralFeature destConnectionModbusClientSettings = destModbusConnectionEClass.getEStructuralFeature("modbusClientSettings");
            final EStructuralFeature destClientRDA = destModbusClientSettingsEClass.getEStructuralFeature("receptionDataAccess");
            final EStructuralFeature destClientTDA = destModbusClientSettingsEClass.getEStructuralFeature("transmissionDataAccess");

            // When the client settings are absent, the connection skips the data-access steps but
            // still reaches the ICM step below.
            final EObject mcs = (EObject) destConnection.eGet(destConnectionModbusClientSettings);

            if (mcs != null)
            {
              // Only missing accesses are created; existing ones are migrated in place.
              if (mcs.eGet(destClientRDA) == null)
              {
                mcs.eSet(destClientRDA,
                         createModbusDataAccessProducer(context));
              }
              if (mcs.eGet(destClientTDA) == null)
              {
                mcs.eSet(destClientTDA, createModbusDataAccess(context));
              }
              // Each access is migrated before it is handed to the ICM, so it is registered with
              // its new names and datatype.
              migrateModbusDataAccess(context, destConnection, (EObject) mcs.eGet(destClientRDA));
              final EObject rda = (EObject) mcs.eGet(destClientRDA);
              ICMMigrationUtils.addDomainObjectToICM(context,
                                                     rda,
                                                     ModbusMigrationUtils.getEditorIDFromModbusDestObject(context, rda));
              migrateModbusDataAccess(context, destConnection, (EObject) mcs.eGet(destClientTDA));
              final EObject tda = (EObject) mcs.eGet(destClientTDA);
              ICMMigrationUtils.addDomainObjectToICM(context,
                                                     tda,
                                                     ModbusMigrationUtils.getEditorIDFromModbusDestObject(context, tda));
              // Called only after both accesses are migrated. It reads their lengths and addresses
              // and copies the transmission access's datatype, which migrateModbusDataAccess has
              // just replaced.
              setArrayDataTypeForConnection(context, destConnection, (EObject) mcs.eGet(destClientRDA), (EObject) mcs.eGet(destClientTDA));
            }
          }
          else
          {
            serverConnection = true;
          }
        }
        else if (srcConnection.eClass() == (EClass) srcModbusPackage.getEClassifier("UDPConnection"))
        {

          // UDP connections have no serverMode check and keep their accesses directly on the
          // connection. Otherwise they follow the same order as the client branch.
          removeModbusRegistersIfNotConnected(context, destConnection);
          final EClass destUDPConnectionEClass = (EClass) destModbusPackage.getEClassifier("UDPConnection");
          final EStructuralFeature destUDPRDA = destUDPConnectionEClass.getEStructuralFeature("receptionDataAccess");
          final EStructuralFeature destUDPTDA = destUDPConnectionEClass.getEStructuralFeature("transmissionDataAccess");

          final String displayName = (String) destConnection.eGet(destConnection.eClass().getEStructuralFeature("displayName"));
          if (displayName == null)
          {
            final String modbusConnectionIntername = (String) destConnection.eGet(destConnection.eClass().getEStructuralFeature("name"));
            destConnection.eSet(destConnection.eClass().getEStructuralFeature("displayName"), modbusConnectionIntername);
          }
          else
          {
            ModbusMigrationUtils.addDisplayNameSetInR2(context, displayName);
          }

          if (destConnection.eGet(destUDPRDA) == null)
          {
            destConnection.eSet(destUDPRDA, createModbusDataAccessProducer(context));
          }
          if (destConnection.eGet(destUDPTDA) == null)
          {
            destConnection.eSet(destUDPTDA, createModbusDataAccess(context));
          }
          migrateModbusDataAccess(context, destConnection, (EObject) destConnection.eGet(destUDPRDA));
          // add interaspect stuff
          final EObject rda = (EObject) destConnection.eGet(destUDPRDA);
          ICMMigrationUtils.addDomainObjectToICM(context, rda, ModbusMigrationUtils.getEditorIDFromModbusDestObject(context, rda));

          migrateModbusDataAccess(context, destConnection, (EObject) destConnection.eGet(destUDPTDA));
          final EObject tda = (EObject) destConnection.eGet(destUDPTDA);
          ICMMigrationUtils.addDomainObjectToICM(context, tda, ModbusMigrationUtils.getEditorIDFromModbusDestObject(context, tda));
          setArrayDataTypeForConnection(context, destConnection, (EObject) destConnection.eGet(destUDPRDA), (EObject) destConnection.eGet(destUDPTDA));
        }

        // serverConnection is set only in the ModbusConnection server branch. Any other connection
        // class, including one matched by neither branch, reaches this step.
        if (!serverConnection)
        {
          // get owning icm interface, if the connection is not a server
          final EStructuralFeature destContainingICMInterface = destConnection.eClass().getEStructuralFeature("containingICMInterface");
          final EObject icmInterface = (EObject) destConnection.eGet(destContainingICMInterface);
          // Without an interface, the connection itself is added to the ICM. With one, the
          // interface's editor ID is updated and it gets a copy of the connection's datatype.
          if (icmInterface == null)
          {
            // if icm interface does not exist yet:
            ICMMigrationUtils.addDomainObjectToICM(context,
                                                   destConnection,
                                                   ModbusMigrationUtils.getEditorIDFromModbusDestObject(context, destConnection));
          }
          else
          {
            // set editor id and a copy of the connection datatype in the ICMInterface
            final EStructuralFeature destICMInterfaceDataTypeFeature = icmInterface.eClass().getEStructuralFeature("datatype");
            final EObject dataType = (EObject) destConnection.eGet(destConnection.eClass().getEStructuralFeature("datatype"));
            // EcoreUtil.copy makes a deep copy, so the interface owns its own datatype object
            // instead of sharing the one contained by the connection.
            final EObject dataTypeCopy = EcoreUtil.copy(dataType);

            icmInterface.eSet(icmInterface.eClass().getEStructuralFeature("editorID"), ModbusMigrationUtils.getEditorIDFromModbusDestObject(context, destConnection));
            icmInterface.eSet(destICMInterfaceDataTypeFeature, dataTypeCopy);
          }
        }
      }
    }
  }

  /**
   * Sets the connection datatype to an array that spans both accesses. The start register is
   * chosen from whichever accesses have a nonzero length, the length is the sum of both, and the
   * element datatype is taken from the transmission access.
   */
  private void setArrayDataTypeForConnection(final MigrationContext context,
                                             final EObject connection,
                                             final EObject receptionDataAccess,
                                             final EObject transmissionDataAccess)
  {
    final EPackage destModbusPackage = context.getDestinationPackage("http://www.dravera.com/pas/modbus/model/1.0.0");
    final EClass destModbusDataAccessEClass = (EClass) destModbusPackage.getEClassifier("ModbusDataAccess");

    final Integer receptionDataAccessLength = (Integer) receptionDataAccess.eGet(destModbusDataAccessEClass.getEStructuralFeature("length"));
    final Integer receptionDataAccessAddress = (Integer) receptionDataAccess.eGet(destModbusDataAccessEClass.getEStructuralFeature("address"));
    final Integer transmissionDataAccessLength = (Integer) transmissionDataAccess.eGet(destModbusDataAccessEClass.getEStructuralFeature("length"));
    final Integer transmissionDataAccessAddress = (Integer) transmissionDataAccess.eGet(destModbusDataAccessEClass.getEStructuralFeature("address"));
    int start = 0;
    // Start selection: both lengths 0 gives 0, only one nonzero gives that access's address, and
    // both nonzero gives the lower address. Example: reception length 4 at 100 and transmission
    // length 2 at 50 give start 50 and length 6. Null lengths throw on unboxing.
    if (transmissionDataAccessLength == 0 && receptionDataAccessLength != 0)
    {
      start = receptionDataAccessAddress;
    }
    else if (transmissionDataAccessLength != 0 && receptionDataAccessLength == 0)
    {
      start = transmissionDataAccessAddress;
    }
    else if (transmissionDataAccessLength != 0 && receptionDataAccessLength != 0)
    {
      start = Math.min(transmissionDataAccessAddress, receptionDataAccessAddress);
    }
    final int length = transmissionDataAccessLength + receptionDataAccessLength;
    final EStructuralFeature destDataType = destModbusDataAccessEClass.getEStructuralFeature("datatype");
    final EObject dataAccessArrayDataType = (EObject) transmissionDataAccess.eGet(destDataType);
    connection.eSet(destDataType, ICMMigrationUtils.createArrayDatatype(context,
                                                                        dataAccessArrayDataType,
                                                                        length,
                                                                        start));
  }

  /**
   * Prunes the registers of a register container, which can be a connection or a server range. All
   * registers are saved first. A register whose ICM interface has no connection other than ones
   * named "HiddenConnection" is then removed from the container, from its extensions, from the
   * model root's interfaces and from the container interface's subvariables. Registers without an
   * ICM interface are always kept.
   */
  private void removeModbusRegistersIfNotConnected(final MigrationContext context, final EObject destRegisterContainer)
  {

    final EPackage destModbusPackage = context.getDestinationPackage("http://www.dravera.com/pas/modbus/model/1.0.0");
    final EPackage destInterfaceModelPackage = context.getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
    final EPackage destConnectionModelPackage = context.getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0");

    // use destModbusRegisterContainerEClass as feature, cause the ecore class owns the features.

    final EClass destModbusRegisterContainerEClass = (EClass) destModbusPackage.getEClassifier("IModbusRegisterContainer");
    final EStructuralFeature destModbusRegisters = destModbusRegisterContainerEClass.getEStructuralFeature("modbusRegisters");
    final EStructuralFeature destSubvariablesFeature = ((EClass) destInterfaceModelPackage.getEClassifier("IMAbstractVariable")).getEStructuralFeature("subVariables");
    final EStructuralFeature destContainingICMInterface = destModbusRegisterContainerEClass.getEStructuralFeature("containingICMInterface");

    // get all the connections of the icm interface: if only HiddenConnection is contained, remove the register
    final EClass destICMInterfaceEClass = (EClass) destInterfaceModelPackage.getEClassifier("ICMInterface");
    final EStructuralFeature destConnections = destICMInterfaceEClass.getEStructuralFeature("connections");

    final EStructuralFeature destConnectionName = ((EClass) destConnectionModelPackage.getEClassifier("IACConnection")).getEStructuralFeature("name");
    final EStructuralFeature destInterfaceModelRoot = ((EClass) destInterfaceModelPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces");

    final EList<EObject> registers = (EList<EObject>) destRegisterContainer.eGet(destModbusRegisters);

    // The ArrayList constructor copies the list, so the saved list is not shortened by the
    // removeAll calls at the end.
    final List<EObject> registersToSave = new ArrayList<EObject>(registers);
    ModbusMigrationUtils.saveALLRegisters(context, destRegisterContainer, registersToSave);

    final EList<EObject> subVariables = (EList<EObject>) destRegisterContainer.eGet(destSubvariablesFeature);
    // here delete if not hiddenconnections

    final List<EObject> registersToRemove = new ArrayList<EObject>();
    final List<EObject> connectionToRemove = new ArrayList<EObject>();
    for (final EObject register : registers)
    {
      final EObject icmInterface = (EObject) register.eGet(destContainingICMInterface);
      if (icmInterface != null)
      {
        final EList<EObject> connections = (EList<EObject>) icmInterface.eGet(destConnections);
        boolean notHiddenFound = false;
        // The scan stops at the first connection with another name. An empty connection list
        // leaves notHiddenFound false, so that register is removed too. For example,
        // [HiddenConnection, HiddenConnection] removes the register and [HiddenConnection, Link1]
        // keeps it.
        for (final EObject connection : connections)
        {
          if (connection.eGet(destConnectionName).equals("HiddenConnection"))
          {
            // add to list of connections to remove from icmInterface
            connectionToRemove.add(connection);
          }
          else
          {
            // connection is not hidden, cannot remove register
            notHiddenFound = true;
            break;
          }
        }

        // Extensions and ICM interfaces are detached during the loop. The register itself is only
        // marked, because removing it from the list being iterated would break the for-each loop.
        // Removing the interface from the container interface's subvariables requires the
        // container to already have a containingICMInterface.
        if (!notHiddenFound)
        {
          // mark the register for removal from the register list of the container
          registersToRemove.add(register);

          // remove the register from the extendedFrom lists of its extensions
          removeRegisterReferenceFromExtension(context, destRegisterContainer, register);

          // remove the icm interface from the interfaces list of the modelroot
          ((EList<EObject>) icmInterface.eContainer().eGet(destInterfaceModelRoot)).remove(icmInterface);
          // remove the icm interface from the subvariable list of the container's ICMInterface
          ((EList<EObject>) ((EObject) destRegisterContainer.eGet(destContainingICMInterface)).eGet(destSubvariablesFeature)).remove(icmInterface);
        }
      }
    }
    // Removed registers are recorded before they leave the lists.
    ModbusMigrationUtils.saveRemovedRegisters(context, destRegisterContainer, registersToRemove);

    // Removal happens after the loop so the iterated list is not changed during iteration.
    // Registers are also removed from the container's subVariables, read through the
    // IMAbstractVariable feature.
    registers.removeAll(registersToRemove);
    subVariables.removeAll(registersToRemove);
  }

  /**
   * Detaches a register from every extension that lists it in extendedFrom. Each extension is
   * saved before its list changes, so the saved state still includes the register.
   */
  private void removeRegisterReferenceFromExtension(final MigrationContext context, final EObject destRegisterContainer, final EObject register)
  {
    final EPackage destModbusPackage = context.getDestinationPackage("http://www.dravera.com/pas/modbus/model/1.0.0");
    final EPackage destInterfaceModelPackage = context.getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");

    final EStructuralFeature destRegisterExtensionFeature = ((EClass) destModbusPackage.getEClassifier("ModbusRegister")).getEStructuralFeature("extensions");
    final EStructuralFeature destExtendedFromFeature = ((EClass) destInterfaceModelPackage.getEClassifier("IMAbstractVariableExtension")).getEStructuralFeature("extendedFrom");

    final EList<EObject> extensions = (EList<EObject>) register.eGet(destRegisterExtensionFeature);

    for (final EObject extension : extensions)
    {
      // save extension before its extendedFrom is changed
      ModbusMigrationUtils.saveRemovedExtendedFromRegisters(context, extension);
      final List<EObject> extendFrom = (EList<EObject>) extension.eGet(destExtendedFromFeature);

      // check if contained to make sure the is no illegal operation performed
      if (extendFrom.contains(register))
      {
        // The register is removed only if the extension's extendedFrom list contains it.
        extendFrom.remove(register);
      }

    }
  }

  /**
   * Backward migration makes no changes.
   */
  @Override
  public void migrateBackwards(final MigrationContext context) throws MigrationException
  {
  }

  /**
   * No setup or tracking is needed before backward migration.
   */
  @Override
  public void preMigrateBackwards(final MigrationContext context)
  {
  }

}
