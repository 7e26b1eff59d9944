/*
 * Migrates Modbus domain models from the R3 form back to the R2 form as one step of a project
 * migration; the forward hooks do nothing. preMigrateBackwards asks the migration copier to track
 * four source features. migrateBackwards then walks the tracked owners of those features and edits
 * their copied counterparts in the destination model. Connections are handled first, then the six
 * ranges of every server table, and the shared interface list is re-sorted last. Data from R2 is
 * read through ModbusMigrationUtils and the context's migrator data map. The sorted result is
 * written into the list returned by InteraspectDomainR3Migrator.getInterfaces().
 */
package com.dravera.pas.iec1131.migration.modbus;

import com.dravera.pas.platform.logic.migration.ModelVersion;
import com.dravera.pas.iec1131.migration.IEcoreFiles;
import com.dravera.pas.iec1131.migration.icm.ICMMigrationUtils;
import com.dravera.pas.iec1131.migration.interaspect.InteraspectDomainR3Migrator;
import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Holds no fields, so every call works only on the MigrationContext it is given and on the shared
 * interface list.
 */
public class ModbusDomainR3Migrator implements IProjectMigrator
{

	/**
	 * Maps each row of IEcoreFiles.ECORES_R2 to a platform plugin URI pair. Column 0 becomes the
	 * key (the URI that references resolve as) and column 1 the value (the Ecore file to load).
	 * The model version argument is not read, so every version gets the same R2 map. If two rows
	 * share a column 0 path, the later row wins in the HashMap.
	 */
	@Override
	public Map<URI, URI> getEcoreResourceURIs(ModelVersion aModelVersion)
	{
		Map<URI, URI> uris = null;
		uris = new HashMap<URI, URI>();

		for (String[] ecoreFile : IEcoreFiles.ECORES_R2)
		{
			// The true flag makes createPlatformPluginURI encode the path segments, so paths
			// containing spaces or special characters still form valid URIs.
			URI ecoreURI = URI.createPlatformPluginURI(ecoreFile[1], true);
			URI referencesAsURI = URI.createPlatformPluginURI(ecoreFile[0], true);
			uris.put(referencesAsURI, ecoreURI);
		}
		return uris;
	}

	/**
	 * Forward migration needs no preparation and no work in this migrator; this hook and
	 * migrateForward are both empty.
	 */
	@Override
	public void preMigrateForward(MigrationContext theContext)
	{
	}

	@Override
	public void migrateForward(MigrationContext theContext) throws MigrationException
	{
	}

	/**
	 * Registers source features with the copier so it records which source objects own them.
	 * migrateBackwards later calls getTrackedOwners on these same features to find the objects to
	 * edit. The casts assume each named classifier is an EClass in the given package.
	 */
	@Override
	public void preMigrateBackwards(MigrationContext theContext)
	{
		EPackage srcModbusPackage = theContext.getSourcePackage("http://www.dravera.com/pas/modbus/model/1.0.0"); //$NON-NLS-1$
		EPackage srcConnectionModelPackage = theContext.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0"); //$NON-NLS-1$
		EPackage srcInterfaceModelPackage = theContext.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0"); //$NON-NLS-1$

		theContext.getMigrationCopier().track(
				((EClass) srcModbusPackage.getEClassifier("Connection")).getEStructuralFeature("connectionName")); //$NON-NLS-1$ //$NON-NLS-2$
		theContext.getMigrationCopier().track(
				((EClass) srcConnectionModelPackage.getEClassifier("ConnectionModelRoot")).getEStructuralFeature("connections")); //$NON-NLS-1$ //$NON-NLS-2$
		theContext.getMigrationCopier().track(
				((EClass) srcInterfaceModelPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces")); //$NON-NLS-1$ //$NON-NLS-2$

		// Only modbusServerRange0Read is tracked for server tables.
		// reverseMigrateModbusServerTable uses its owners as the list of tables and reads the
		// other five ranges from those same owners.
		theContext.getMigrationCopier().track(  
				((EClass) srcModbusPackage.getEClassifier("ModbusServerTable")).getEStructuralFeature("modbusServerRange0Read")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * The order matters. Connections and server tables first rebuild their registers and
	 * per-register ICM interfaces. sortICM runs last, so it sees the interface list only after all
	 * of those removals and additions.
	 */
	@Override
	public void migrateBackwards(MigrationContext theContext) throws MigrationException
	{
		reverseMigrateConnections(theContext);
		reverseMigrateModbusServerTable(theContext);
		
		sortICM(theContext);
	}
	
	/**
	 * Move all refered Interfaces into one list, without duplicates.
	 * @param theContext
	 */
	private void sortICM(MigrationContext theContext)
	{
		// Gathers the destination interfaces of every copied interface model root, keeping root
		// order. This list is also what srcIfcIndex walks in step with the saved list.
		List<EObject> allDestInterfaces = getAllInterfaces( theContext);
		// The LinkedHashSet drops duplicate objects but keeps first-seen order. It works as the
		// pool of interfaces not yet placed.
		Collection<EObject> allDestCopiedInterfaces = new LinkedHashSet<EObject>( allDestInterfaces);
			
		// If two interfaces share an id, the later one overwrites the earlier in this map, so only
		// the later can be found by id.
		Map<String, EObject> interfacesDestByID = new HashMap<String, EObject>();
		for( EObject destIfcObj : allDestCopiedInterfaces){
			interfacesDestByID.put( ICMMigrationUtils.getID(destIfcObj), destIfcObj);
		}
		
		// Collects the result in saved R2 order. Being a set, it cannot hold the same interface
		// twice.
		Collection<EObject> ifcList = new LinkedHashSet<EObject>();
		
		// A cursor into allDestInterfaces, not into srcInterfaces. It advances only on an id
		// match, so one mismatch shifts every later comparison.
		int srcIfcIndex = 0;

		// The saved R2 interfaces decide the final order: each one either claims its positional
		// partner or an interface with the same id.
		List<EObject> srcInterfaces = ModbusMigrationUtils.getSavedICMInterfaces( theContext);
		for ( EObject srcInterface : srcInterfaces)
		{

			// This assumes the saved and destination interface lists run in step; srcIfcIndex only
			// moves forward on an id match, so saved interfaces beyond the end of the destination
			// list are looked up by id instead.
			EObject destIfc = srcIfcIndex < allDestInterfaces.size() ? allDestInterfaces.get( srcIfcIndex) : null;

			// If destIfc is null, destId is null, equals returns false, and the saved interface
			// falls through to the id lookup. Example: saved A,B,C against destination A,X,C. A
			// matches at index 0 and the cursor moves to 1. B differs from X and is found by id. C
			// is also compared with X and is found by id.
			String id = ICMMigrationUtils.getID( srcInterface);
			String destId = destIfc == null ? null : (String) destIfc.eGet( destIfc.eClass().getEStructuralFeature("id")); //$NON-NLS-1$
			if ( id.equals( destId))
			{

				// An interface that is already placed is not renamed again, but the cursor still
				// moves past it.
				if (!ifcList.contains(destIfc))
				{
					// Taking the interface out of the pool stops a later id lookup from claiming
					// it a second time.
					allDestCopiedInterfaces.remove( destIfc);
					interfacesDestByID.remove( destIfc);
					// A positional match copies both interfaceName and editorID from the saved
					// interface onto the destination one.
					destIfc.eSet( destIfc.eClass().getEStructuralFeature("interfaceName"), //$NON-NLS-1$
							srcInterface.eGet( srcInterface.eClass().getEStructuralFeature("interfaceName"))); //$NON-NLS-1$
					destIfc.eSet( destIfc.eClass().getEStructuralFeature("editorID"), //$NON-NLS-1$
						srcInterface.eGet( srcInterface.eClass().getEStructuralFeature("editorID"))); //$NON-NLS-1$

					ifcList.add(destIfc);
				}
				srcIfcIndex++;
			}
			else
			{
				//we have an ID change- swap names of IDs so the old name is substituted with the name the customer gave the interface
				
				EObject interfaceFound = getIMInterfaceByIDForSort(allDestCopiedInterfaces, interfacesDestByID, id);

				// getIMInterfaceByIDForSort has already taken the hit out of the map and the pool.
				// Only interfaceName is copied here, so the destination editorID is kept. A saved
				// id with no destination interface adds nothing to the result.
				if (interfaceFound != null && !ifcList.contains(interfaceFound))
				{
					allDestCopiedInterfaces.remove( interfaceFound);
					interfacesDestByID.remove( interfaceFound);
					interfaceFound.eSet( interfaceFound.eClass().getEStructuralFeature("interfaceName"), //$NON-NLS-1$
							srcInterface.eGet( srcInterface.eClass().getEStructuralFeature("interfaceName"))); //$NON-NLS-1$
					ifcList.add(interfaceFound);
				}
			} 
		}
		
		// The shared list is cleared and refilled in place, so every holder of that list sees the
		// new order. Destination interfaces never matched by any saved entry are left out of it.
		List<EObject> interfaces = InteraspectDomainR3Migrator.getInterfaces(); 
		interfaces.clear();
		interfaces.addAll(ifcList);
	}
	
	
	/**
	 * Walks each source interface model root that owns the tracked interfaces feature, finds its
	 * copy, and appends the copy's interfaces. The unchecked cast relies on interfaces being a
	 * many-valued feature.
	 */
	private List<EObject> getAllInterfaces(MigrationContext theContext)
	{
		List<EObject> allDestInterfaces = new ArrayList<EObject>();
		
		EPackage srcInterfaceModelPackage = theContext.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0"); //$NON-NLS-1$
		EPackage destInterfaceModelPackage = theContext.getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0"); //$NON-NLS-1$

		EStructuralFeature srcInterfaces = ((EClass) srcInterfaceModelPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces"); //$NON-NLS-1$ //$NON-NLS-2$
		EStructuralFeature destInterfaces = ((EClass) destInterfaceModelPackage
				.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces"); //$NON-NLS-1$ //$NON-NLS-2$
		// These owners were recorded because preMigrateBackwards tracked this exact source
		// feature.
		Collection<EObject> instancesOfIMRoot = theContext.getMigrationCopier().getTrackedOwners(srcInterfaces);
		for (EObject interfaceRoot : instancesOfIMRoot)
		{
			EObject destinationInterfaceRoot = theContext.getMigrationCopier().getCopiedObject(interfaceRoot);
			List<EObject> destInterfaceList = (List<EObject>) destinationInterfaceRoot.eGet( destInterfaces);
			if ( !destInterfaceList.isEmpty())
			{
				allDestInterfaces.addAll( destInterfaceList);
			}
		}
		return allDestInterfaces;
	}
	
	
	/**
	 * Looks an interface up by id and, on a hit, removes it from both the map and the pool. A
	 * second lookup with the same id therefore returns null. An id missing from the map returns
	 * null and changes nothing.
	 */
	private EObject getIMInterfaceByIDForSort( Collection<EObject> destInterfaces, Map<String,EObject> destByID, String theID) 
	{
		EObject iMInterface = null;

		iMInterface = destByID.get(theID);

		if (iMInterface != null)
		{	
			destByID.remove( theID);
			destInterfaces.remove( iMInterface);
			return iMInterface;

		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Builds the same list as getAllInterfaces: the interfaces of every copied interface model
	 * root whose source root owns the tracked feature, in root order.
	 */
	private List<EObject> getInterfaces( MigrationContext theContext)
	{
		List<EObject> allDestInterfaces = new ArrayList<EObject>();
		
		EPackage srcInterfaceModelPackage = theContext.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0"); //$NON-NLS-1$
		EPackage destInterfaceModelPackage = theContext.getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0"); //$NON-NLS-1$

		EStructuralFeature srcInterfaces = ((EClass) srcInterfaceModelPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces"); //$NON-NLS-1$ //$NON-NLS-2$
		EStructuralFeature destInterfaces = ((EClass) destInterfaceModelPackage
				.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces"); //$NON-NLS-1$ //$NON-NLS-2$
		Collection<EObject> instancesOfIMRoot = theContext.getMigrationCopier().getTrackedOwners(srcInterfaces);
		for (EObject interfaceRoot : instancesOfIMRoot)
		{
			EObject destinationInterfaceRoot = theContext.getMigrationCopier().getCopiedObject(interfaceRoot);
			List<EObject> destInterfaceList = (List<EObject>) destinationInterfaceRoot.eGet( destInterfaces);
			if ( !destInterfaceList.isEmpty())
			{
				allDestInterfaces.addAll( destInterfaceList);
			}
		}
		return allDestInterfaces;
	}
	
	/**
	 * Handles each source object that owns the tracked connectionName feature, working on its
	 * destination copy. Registers are rebuilt before the data accesses lose their ICM links. The
	 * connection stays in the ICM only if its data accesses cover at least one register.
	 */
	private void reverseMigrateConnections(MigrationContext theContext)
	{
		EPackage srcModbusPackage = theContext.getSourcePackage("http://www.dravera.com/pas/modbus/model/1.0.0"); //$NON-NLS-1$
		EPackage destModbusPackage = theContext.getDestinationPackage("http://www.dravera.com/pas/modbus/model/1.0.0"); //$NON-NLS-1$
		
		EStructuralFeature srcConnectionNameFeature = ((EClass) srcModbusPackage.getEClassifier("Connection")) //$NON-NLS-1$
				.getEStructuralFeature("connectionName"); //$NON-NLS-1$
		
		Collection<EObject> instancesOfConnection = theContext.getMigrationCopier().getTrackedOwners(srcConnectionNameFeature);
		
		for (EObject srcConnection : instancesOfConnection)
		{
			// Reset for every connection. It stays 0 for connections of any class other than
			// ModbusConnection and UDPConnection, so those connections are removed from the ICM
			// further down.
			int noRegisters = 0;
			if (srcConnection != null)
			{
				EObject destObject = theContext.getMigrationCopier().getCopiedObject(srcConnection);

				// The register rebuild reads start registers, lengths and valid bits from the data
				// accesses, which reverseMigrateModbusDataAccess later strips.
				addModbusRegistersEvenIfNotConnected(theContext, destObject); // must be called before ICM parers are removed
				// unset display name of connections which are not in saved list
				String displayNameCon = (String) destObject.eGet( destObject.eClass().getEStructuralFeature("displayName")); //$NON-NLS-1$
				// A connection keeps its display name only when that name appears in the saved R2
				// display name list.
				if (!ModbusMigrationUtils.isInSavedR2DisplayNameList( theContext, displayNameCon) )
				{
					destObject.eUnset(destObject.eClass().getEStructuralFeature("displayName")); //$NON-NLS-1$
				}

				// An identity check against the source classifier, so it matches objects of
				// exactly this class.
				if (srcConnection.eClass() == (EClass) srcModbusPackage.getEClassifier("ModbusConnection")) //$NON-NLS-1$
				{
					EClass destModbusConnection = (EClass) destModbusPackage.getEClassifier("ModbusConnection"); //$NON-NLS-1$
					EClass destModbusClientSettings = (EClass) destModbusPackage.getEClassifier("ModbusClientSettings"); //$NON-NLS-1$
					
					EStructuralFeature destConnectionModbusClientSettings = destModbusConnection.getEStructuralFeature("modbusClientSettings"); //$NON-NLS-1$
					EStructuralFeature destClientReceptionDataAccess = destModbusClientSettings.getEStructuralFeature("receptionDataAccess"); //$NON-NLS-1$
					EStructuralFeature destCLientTransmissionDataAccess = destModbusClientSettings.getEStructuralFeature("transmissionDataAccess"); //$NON-NLS-1$
					
					//must be called prior to reverseMigrateModbusDataAccess
					EObject modbusClientSettings = (EObject) destObject.eGet(destConnectionModbusClientSettings);
					// Without client settings, noRegisters stays 0 and the connection is removed
					// from the ICM below.
					if (modbusClientSettings != null)
					{
						// Both the reception and the transmission data access are taken out of the
						// ICM and lose their interface-model attributes.
						reverseMigrateModbusDataAccess(theContext, (EObject) modbusClientSettings.eGet(destClientReceptionDataAccess));
						reverseMigrateModbusDataAccess(theContext, (EObject) modbusClientSettings.eGet(destCLientTransmissionDataAccess));	
						
						// The connection's own datatype is wrapped here, after its data accesses
						// have been stripped.
						restoreArrayDataType(theContext, destObject);
						
						
						removeConnectionFromICMIfNoRegisters(theContext, destObject, (EObject) modbusClientSettings.eGet(destClientReceptionDataAccess), 
								(EObject) modbusClientSettings.eGet(destCLientTransmissionDataAccess));
						
						// The two register lengths are added. For example, 4 reception registers
						// and 2 transmission registers give 6, which keeps the connection in the
						// ICM.
						noRegisters = ModbusMigrationUtils.getRegistersLengthFromModbusDataAccess((EObject) modbusClientSettings.eGet(destClientReceptionDataAccess));
						noRegisters += ModbusMigrationUtils.getRegistersLengthFromModbusDataAccess((EObject) modbusClientSettings.eGet(destCLientTransmissionDataAccess));							


					}

				}
				else if (srcConnection.eClass() == (EClass) srcModbusPackage.getEClassifier("UDPConnection")) //$NON-NLS-1$
				{
					// Same steps as the client branch, but the UDP connection holds its data
					// accesses directly instead of through client settings.
					EClass udpConnection = (EClass) destModbusPackage.getEClassifier("UDPConnection"); //$NON-NLS-1$

					EStructuralFeature destModbusReceptionDataAccess = udpConnection.getEStructuralFeature("receptionDataAccess"); //$NON-NLS-1$
					EStructuralFeature destModbusTransmissionDataAccess = udpConnection.getEStructuralFeature("transmissionDataAccess"); //$NON-NLS-1$

					reverseMigrateModbusDataAccess(theContext, (EObject) destObject.eGet(destModbusReceptionDataAccess));
					reverseMigrateModbusDataAccess(theContext, (EObject) destObject.eGet(destModbusTransmissionDataAccess));
					
					restoreArrayDataType(theContext, destObject);
					
					removeConnectionFromICMIfNoRegisters(theContext, destObject, (EObject) destObject.eGet(destModbusReceptionDataAccess), 
							(EObject) destObject.eGet(destModbusTransmissionDataAccess));

					noRegisters = ModbusMigrationUtils.getRegistersLengthFromModbusDataAccess((EObject) destObject.eGet(destModbusReceptionDataAccess));
					noRegisters += ModbusMigrationUtils.getRegistersLengthFromModbusDataAccess((EObject) destObject.eGet(destModbusTransmissionDataAccess));
					
				}
				
				//RESTORE ICMInterface to array datatype too
				EStructuralFeature containingICMInterface = destObject.eClass().getEStructuralFeature("containingICMInterface"); //$NON-NLS-1$
				// Read while the connection is still in the ICM, so the containing interface is
				// available for the array wrap below.
				EObject interfaceObject  = (EObject) destObject.eGet(containingICMInterface);
				
				// A connection with no registers leaves the ICM entirely. Otherwise its containing
				// ICM interface also gets its datatype wrapped as an array.
				if (noRegisters == 0)
				{
					ICMMigrationUtils.removeDomainObjectFromICM(theContext, destObject);
				}
				else
				{
					restoreArrayDataType(theContext, interfaceObject);
				}
			}
		}
	}

	/**
	 * Removes a data access from the ICM and unsets each interface-model attribute it carried:
	 * names, datatype, direction flags, aspect and referenced exec. A producer also loses its
	 * valid bit when its length is null or 0; with a length of 3 the valid bit is kept. Other
	 * classes keep their valid bit.
	 */
	@SuppressWarnings("unchecked")
	private void reverseMigrateModbusDataAccess(MigrationContext theContext, EObject destObject)
	{
		ICMMigrationUtils.removeDomainObjectFromICM(theContext, destObject);
		
		destObject.eUnset(destObject.eClass().getEStructuralFeature("interfaceName")); //$NON-NLS-1$
		destObject.eUnset(destObject.eClass().getEStructuralFeature("displayName")); //$NON-NLS-1$
		
		destObject.eUnset(destObject.eClass().getEStructuralFeature("datatype")); //$NON-NLS-1$
		destObject.eUnset(destObject.eClass().getEStructuralFeature("input")); //$NON-NLS-1$
		destObject.eUnset(destObject.eClass().getEStructuralFeature("output")); //$NON-NLS-1$
		destObject.eUnset(destObject.eClass().getEStructuralFeature("aspectID")); //$NON-NLS-1$
		destObject.eUnset(destObject.eClass().getEStructuralFeature("referencedExec")); //$NON-NLS-1$
		
		// The class is compared by name, so any class named ModbusDataAccessProducer takes this
		// branch. The null check runs first, so the Integer unboxing never sees null.
		if (destObject.eClass().getName().equals("ModbusDataAccessProducer") && //$NON-NLS-1$
				(destObject.eGet(destObject.eClass().getEStructuralFeature("length")) == null || //$NON-NLS-1$
				(Integer)destObject.eGet(destObject.eClass().getEStructuralFeature("length")) == 0)) //$NON-NLS-1$
		{
			destObject.eUnset(destObject.eClass().getEStructuralFeature("validBit")); //$NON-NLS-1$
			
		}
	}
	
	
	private void removeConnectionFromICMIfNoRegisters( MigrationContext theContext, EObject destObject, 
			EObject receptionDataAccess, EObject transmissionDataAccess)
	{	
	}
	

	/**
	 * Replaces the variable's datatype with an array datatype built by
	 * ICMMigrationUtils.createArrayDatatype from the current datatype. The two trailing arguments
	 * are passed as null.
	 */
	private void restoreArrayDataType( MigrationContext theContext, EObject iecVariable)
	{
		EStructuralFeature datatypeFeature = iecVariable.eClass().getEStructuralFeature("datatype"); //$NON-NLS-1$
		EObject arrayDataType = ICMMigrationUtils.createArrayDatatype( theContext, (EObject)iecVariable.eGet( datatypeFeature), null, null);
		iecVariable.eSet( datatypeFeature, arrayDataType);
	}
	
	
	/**
	 * Add all the registers that were originally part of the connection to the ICM interface. This funtion must run even if the connection was not in the list
	 * because the copied modbus registers which are parent to the connection must be added to the ICM interface which is associated with the connection
	 * @param theContext
	 * @param destObject copied modbus connection
	 */
	@SuppressWarnings("unchecked")
	private void addModbusRegistersEvenIfNotConnected(MigrationContext theContext, EObject destObject)
	{
		// Only destination packages are used here, because the method edits copied objects.
		EPackage destModbusPackage = theContext.getDestinationPackage("http://www.dravera.com/pas/modbus/model/1.0.0"); //$NON-NLS-1$
		EPackage destInterfaceModelPackage = theContext.getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0"); //$NON-NLS-1$

		// The register list feature comes from IModbusRegisterContainer and the sub-variable
		// feature from IMAbstractVariable. destObject must expose both features.
		EClass modbusRegisterContainer = (EClass) destModbusPackage
				.getEClassifier("IModbusRegisterContainer"); //$NON-NLS-1$

		EStructuralFeature ModbusRegisterFeature = modbusRegisterContainer
				.getEStructuralFeature("modbusRegisters"); //$NON-NLS-1$
		
		EClass iMAbstractVariable = (EClass) destInterfaceModelPackage
				.getEClassifier("IMAbstractVariable"); //$NON-NLS-1$

		EStructuralFeature IMAbstractVariableFeature = iMAbstractVariable
				.getEStructuralFeature("subVariables"); //$NON-NLS-1$
		
		// These are the live containment lists of destObject. They are cleared and refilled at the
		// end, so edits to them change the model directly.
		EList<EObject>registers = (EList<EObject>) destObject.eGet(ModbusRegisterFeature);
		EList<EObject>subVariables = (EList<EObject>) destObject.eGet(IMAbstractVariableFeature);

		// Rebuilt registers collect here in build order. The final order comes from the saved map
		// below.
		List<EObject>allRegisters = new ArrayList<EObject>();
		
		// There are four cases. A server range builds output registers with no valid bit. A
		// producer range builds input registers with its valid bit. Both connection classes build
		// transmission registers as outputs, then reception registers as inputs with the reception
		// valid bit. Any other class leaves the list empty, so all its registers are dropped
		// below.
		if (destObject.eClass().equals(destModbusPackage.getEClassifier("ModbusServerRange"))) //$NON-NLS-1$
		{
			int receptionRangeStartRegister = ModbusMigrationUtils.getStartRegisterFromModbusServerRange(destObject);
			int noRegisters = ModbusMigrationUtils.getRegistersLengthFromModbusServerRange(destObject);

			// For example, a start of 100 and a length of 3 asks getAllRegisters for registers
			// 100, 101 and 102.
			allRegisters.addAll( getAllRegisters( theContext, destObject, receptionRangeStartRegister, noRegisters, false, null, registers));	
		}
		else if (destObject.eClass().equals(destModbusPackage.getEClassifier("ModbusServerRangeProducer"))) //$NON-NLS-1$
		{
			int receptionRangeStartRegister = ModbusMigrationUtils.getStartRegisterFromModbusServerRange(destObject);
			int noRegisters = ModbusMigrationUtils.getRegistersLengthFromModbusServerRange(destObject);
			EObject validBit = ModbusMigrationUtils.getValidBitFromProducer(theContext, destObject);
			
			allRegisters.addAll( getAllRegisters( theContext, destObject, receptionRangeStartRegister, noRegisters, true, validBit, registers));
		}
		else if (destObject.eClass().equals(destModbusPackage.getEClassifier("ModbusConnection"))) //$NON-NLS-1$
		{
			EClass destModbusConnection = (EClass) destModbusPackage.getEClassifier("ModbusConnection"); //$NON-NLS-1$
			EClass destModbusClientSettings = (EClass) destModbusPackage.getEClassifier("ModbusClientSettings"); //$NON-NLS-1$
			EStructuralFeature destConnectionModbusClientSettings = 
					destModbusConnection.getEStructuralFeature("modbusClientSettings"); //$NON-NLS-1$
			EObject modbusClientSettings = (EObject) destObject.eGet(destConnectionModbusClientSettings);
			// Returns before the reorder, so a client connection without settings keeps its
			// register and sub-variable lists unchanged.
			if (modbusClientSettings == null)
			{
				return;
			}
			
			EStructuralFeature destClientRDA = 
					destModbusClientSettings.getEStructuralFeature("receptionDataAccess"); //$NON-NLS-1$
			EStructuralFeature destClientTDA = 
					destModbusClientSettings.getEStructuralFeature("transmissionDataAccess"); //$NON-NLS-1$
					
			// The start and length are read before the data access leaves the ICM, because the
			// removal step does not need them.
			int transmissionStartRegister = ModbusMigrationUtils.getStartRegisterFromModbusDataAccess((EObject)modbusClientSettings.eGet(destClientTDA));
			int transmissionLength =ModbusMigrationUtils.getRegistersLengthFromModbusDataAccess((EObject)modbusClientSettings.eGet(destClientTDA));	
			
			//must be removed from icm interface for now
			ICMMigrationUtils.removeDomainObjectFromICM( theContext, (EObject)modbusClientSettings.eGet(destClientTDA));
			// Transmission registers are output registers, so no valid bit is passed.
			allRegisters.addAll( getAllRegisters( theContext, destObject, transmissionStartRegister, transmissionLength, false, null, registers));
			
			int receptionStartRegister = ModbusMigrationUtils.getStartRegisterFromModbusDataAccess((EObject)modbusClientSettings.eGet(destClientRDA));
			int receptionLength =ModbusMigrationUtils.getRegistersLengthFromModbusDataAccess((EObject)modbusClientSettings.eGet(destClientRDA));	
			// The valid bit comes from the reception access, the side whose registers are inputs.
			EObject validBit = ModbusMigrationUtils.getValidBitFromProducer(theContext, (EObject)modbusClientSettings.eGet(destClientRDA));
			
			//must be removed from icm interface for now
			ICMMigrationUtils.removeDomainObjectFromICM( theContext, (EObject)modbusClientSettings.eGet(destClientRDA));
			allRegisters.addAll( getAllRegisters( theContext, destObject, receptionStartRegister, receptionLength, true, validBit, registers));		
		}
		else if (destObject.eClass().equals(destModbusPackage.getEClassifier("UDPConnection"))) //$NON-NLS-1$
		{
			// Mirrors the client connection branch, but the data accesses are read directly from
			// the UDP connection.
			EClass udpConnection = (EClass) destModbusPackage.getEClassifier("UDPConnection"); //$NON-NLS-1$

			EStructuralFeature destModbusReceptionDataAccess = 
					udpConnection.getEStructuralFeature("receptionDataAccess"); //$NON-NLS-1$
			EStructuralFeature destModbusTransmissionDataAccess = 
					udpConnection.getEStructuralFeature("transmissionDataAccess"); //$NON-NLS-1$
		
			int transmissionStartRegister = ModbusMigrationUtils.getStartRegisterFromModbusDataAccess( (EObject) destObject.eGet(destModbusTransmissionDataAccess));
			int transmissionLength = ModbusMigrationUtils.getRegistersLengthFromModbusDataAccess( (EObject) destObject.eGet(destModbusTransmissionDataAccess));
			
			//must be removed from icm interface for now
			ICMMigrationUtils.removeDomainObjectFromICM( theContext, (EObject)destObject.eGet(destModbusTransmissionDataAccess));
			allRegisters.addAll( getAllRegisters( theContext, destObject, transmissionStartRegister, transmissionLength, false, null, registers));
			
			int receptionStartRegister = ModbusMigrationUtils.getStartRegisterFromModbusDataAccess((EObject)destObject.eGet(destModbusReceptionDataAccess));
			int receptionLength =ModbusMigrationUtils.getRegistersLengthFromModbusDataAccess((EObject)destObject.eGet(destModbusReceptionDataAccess));	
			EObject validBit = ModbusMigrationUtils.getValidBitFromProducer(theContext, (EObject)destObject.eGet(destModbusReceptionDataAccess));
			
			//must be removed from icm interface for now
			ICMMigrationUtils.removeDomainObjectFromICM( theContext, (EObject)destObject.eGet(destModbusReceptionDataAccess));
			allRegisters.addAll( getAllRegisters( theContext, destObject, receptionStartRegister, receptionLength, true, validBit, registers));		
		}
		
		
		//We still need to sort the registers because the register collection is a local array list instead of a container list like
		//in interaspect
		LinkedHashSet<EObject>orderedRegisters = new LinkedHashSet<EObject>();
	
		// The saved R2 registers are keyed by the ICM id of their container and stored as ordered
		// sets, so iterating them gives the R2 order.
		LinkedHashMap<String,LinkedHashSet<EObject>> savedMap = (LinkedHashMap<String,LinkedHashSet<EObject>>)
				theContext.getMigratorDataMap().get( "SAVED_REGISTERS_MAP"); //$NON-NLS-1$
		
		//Get the r2 version of the saved registers
		LinkedHashSet<EObject> savedreg = savedMap.get( ICMMigrationUtils.getID( destObject) );
		
		// A working copy, so matched registers can be removed without touching allRegisters.
		List<EObject>allregisters = new ArrayList<EObject>( allRegisters);
		
		//get list of registers for connection in the order it was in the saved R2 list
		for( EObject reg : savedreg)
		{
			// Each saved register is matched to the first rebuilt register with the same id.
			String id = (String) reg.eGet(reg.eClass().getEStructuralFeature("id")); //$NON-NLS-1$
			for( EObject register : allregisters)
			{	
				String destId = (String) register.eGet(register.eClass().getEStructuralFeature("id")); //$NON-NLS-1$
				if (id.equals( destId))
				{
					orderedRegisters.add(register);
					break;
				}
			}
			// Matched registers leave the working copy, which shortens later scans. Registers
			// named by no saved entry never reach orderedRegisters and are dropped. Example: saved
			// R1,R3 with rebuilt R1,R2,R3 gives R1,R3.
			allregisters.removeAll(orderedRegisters);
		}	
		
		// The register list and the sub-variable list are both refilled with the same ordered
		// registers.
		registers.clear();
		registers.addAll(orderedRegisters);
		
		subVariables.clear();
		subVariables.addAll(orderedRegisters);
		
		// Runs after the lists are final, so the per-register ICM interfaces follow the same
		// order.
		addAllSubVariablesToICMInterface( theContext, destObject, orderedRegisters); 
	}
	
	/**
	 * Returns the interface count of the copy of the first tracked interface model root, in the
	 * iteration order of the tracked owners. Returns null when no root was tracked.
	 */
	private Integer getNoICMInterfaces( MigrationContext theContext)
	{
		EPackage srcInterfaceModelPackage = theContext.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0"); //$NON-NLS-1$
		EPackage destInterfaceModelPackage = theContext.getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0"); //$NON-NLS-1$

		EStructuralFeature srcInterfaces = ((EClass) srcInterfaceModelPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces"); //$NON-NLS-1$ //$NON-NLS-2$
		EStructuralFeature destInterfaces = ((EClass) destInterfaceModelPackage
				.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces"); //$NON-NLS-1$ //$NON-NLS-2$
		EStructuralFeature srcInterfaceName = ((EClass) srcInterfaceModelPackage.getEClassifier( "ICMInterface")).getEStructuralFeature("interfaceName"); //$NON-NLS-1$ //$NON-NLS-2$
		EStructuralFeature destInterfaceName= ((EClass) destInterfaceModelPackage.getEClassifier( "ICMInterface")).getEStructuralFeature("interfaceName"); //$NON-NLS-1$ //$NON-NLS-2$
			
		Collection<EObject> instancesOfIMRoot = theContext.getMigrationCopier().getTrackedOwners(srcInterfaces);

		//get interface root to determine migrated interfaces size
		for (EObject interfaceRoot : instancesOfIMRoot) 
		{
			EObject destinationInterfaceRoot = theContext.getMigrationCopier().getCopiedObject(interfaceRoot);	
			List<EObject> destInterface = (List<EObject>) destinationInterfaceRoot.eGet(destInterfaces);
			List<EObject> srcInterface = (List<EObject>) interfaceRoot.eGet(srcInterfaces);
			return destInterface.size();
			
		}
		return null;
		
	}
	
	/**
	 * Clears the sub-variables of the container's ICM interface. For each register in order, it
	 * creates a new ICM interface with the old id and editor id, moves connections to it, drops
	 * the old one, and appends the new one.
	 */
	@SuppressWarnings("unchecked")
	private void addAllSubVariablesToICMInterface(MigrationContext theContext, EObject destObject, LinkedHashSet<EObject> orderedRegisters)
	{
		//Add a new ICMInterface for each register to icm interface
		EObject ifc = ICMMigrationUtils.getICMInterface( destObject);
			
		// Clearing first keeps registers that were dropped from the ordered set out of the
		// interface.
		List<EObject> subvars = (List<EObject>) ifc.eGet( ifc.eClass().getEStructuralFeature("subVariables")); //$NON-NLS-1$
		subvars.clear();

		for( EObject subObj: orderedRegisters)
		{
			
			
			// The id and editor id are read from the old interface before it is removed, so the
			// new interface keeps them.
			EObject oldSubVarICMInterface = ICMMigrationUtils.getICMInterface(subObj);
			String icmInterfaceID = ICMMigrationUtils.getID( oldSubVarICMInterface);
			String icmEditorID = ICMMigrationUtils.getEditorID( oldSubVarICMInterface);
			
			// The connections are read from the old interface while it still exists. Each one is
			// then pointed at the replacement.
			List<EObject> connections = (List<EObject>) oldSubVarICMInterface.eGet( oldSubVarICMInterface.eClass().getEStructuralFeature("connections")); //$NON-NLS-1$
			
			EObject newSubVarICMInterface = ICMMigrationUtils.createICMInterface( theContext, subObj, icmEditorID,icmInterfaceID);
			
			for (EObject conn : connections)
			{
				//need to do this to switch over any connections referencing the old icminterface id to the new one
				ICMMigrationUtils.updateConnectionReference( theContext, conn, oldSubVarICMInterface, newSubVarICMInterface);
			}
			
			//In the ownership layer we must force remove the old variable icm interface because it is still connected to other modbus IE interfaces 
			ICMMigrationUtils.removeICMInerface(theContext, oldSubVarICMInterface);
			//this will add the new interfaces
			ICMMigrationUtils.addICMInterfaceToInterfaceModel(theContext, newSubVarICMInterface);
			
			// The sub-variable order follows orderedRegisters, which follows the saved R2 order.
			subvars.add(newSubVarICMInterface);
			
		}
	}
	
	/**
	 * Recreate the modbus registers from the names and reconnect them to saved parents
	 * @param theContext
	 * @param destObject - container of modbus registers
	 * @param start - start register
	 * @param length - number of registers to add from start register
	 * @param isInput - if registers are input types
	 * @param validBit - object to access the modbus register valid bit
	 * @param modbusRegisters - container of the registers in memory
	 * @return the registers from start to start + length - 1
	 */
	@SuppressWarnings("unchecked")
	private List<EObject> getAllRegisters(MigrationContext theContext, EObject destObject, int start,
			int length, boolean isInput, EObject validBit, EList<EObject>modbusRegisters) {
		
		// Registers are returned in ascending register number and include both reused registers
		// and registers taken from the saved map.
		List<EObject> allRegisters = new ArrayList<EObject>();
		EObject registerToAdd = null;

		// The upper bound is inclusive. A start of 10 and a length of 2 visits 10 and 11, while a
		// length of 0 makes no registers.
		for (int j = start; j <= (start + length -1 ); j++)
		{
			// Is register already created and added to connection? 
			registerToAdd = ModbusMigrationUtils.getRegister(j,isInput, modbusRegisters);
			// A register not already in the container is taken from the saved map and attached to
			// destObject. It gets the container's referencedExec, destObject as its parent, and
			// its ICM interface added to the interface model. Registers already present keep their
			// current links.
			if (registerToAdd == null)
			{
				registerToAdd = ModbusMigrationUtils.getRegisterFromSavedMap(theContext, destObject, j, isInput);
				
				EObject referencedExec = (EObject) destObject.eGet(destObject.eClass()
						.getEStructuralFeature("referencedExec")); //$NON-NLS-1$
				registerToAdd.eSet(registerToAdd.eClass().getEStructuralFeature("referencedExec"), //$NON-NLS-1$
						referencedExec);

				registerToAdd.eSet(registerToAdd.eClass().getEStructuralFeature("registerParent"), //$NON-NLS-1$
						destObject);

				//add to icm interface under modbus register - must be added each time for R2
				ICMMigrationUtils.addICMInterfaceToInterfaceModel(theContext, ICMMigrationUtils.getICMInterface(registerToAdd));			
			}
			
			//do validity bit for input connections
			if(isInput) 
			{	
				// For input registers, both reused and newly taken, the extensions are reduced to
				// exactly the given valid bit.
				List<EObject> extensions = (List<EObject>) registerToAdd.eGet(registerToAdd.eClass().getEStructuralFeature("extensions"));  //$NON-NLS-1$
				extensions.clear();
				extensions.add(validBit);
			}
			allRegisters.add(registerToAdd);
		}
	
		if(isInput) 
		{
			// The valid bit is applied once to the whole range after all its registers are
			// collected.
			ModbusMigrationUtils.setValidityBit(theContext, allRegisters, validBit);		
		}
		
		return allRegisters; //for ordering in list
	}
	
	/**
	 * Processes each tracked server table through six ranges: 0Read, 0Write, 1Read, 3Read, 4Read
	 * and 4Write. Each destination range is paired with the source range of the same name.
	 */
	private void reverseMigrateModbusServerTable(MigrationContext theContext)
	{
		EPackage srcModbusPackage = theContext.getSourcePackage("http://www.dravera.com/pas/modbus/model/1.0.0"); //$NON-NLS-1$
		EPackage destModbusPackage = theContext.getDestinationPackage("http://www.dravera.com/pas/modbus/model/1.0.0"); //$NON-NLS-1$
		
		EStructuralFeature srcModbusServerRangeRead = ((EClass) srcModbusPackage.getEClassifier("ModbusServerTable")) //$NON-NLS-1$
				.getEStructuralFeature("modbusServerRange0Read"); //$NON-NLS-1$
		
		Collection<EObject> instancesOfModbusServerTable = theContext.getMigrationCopier().getTrackedOwners(srcModbusServerRangeRead);
		
		for (EObject srcModbusServerTable : instancesOfModbusServerTable)
		{	
			EObject destModbusServerTable = theContext.getMigrationCopier().getCopiedObject(srcModbusServerTable);
			// The class comes from the destination package so its feature lookups match the copied
			// table.
			EClass destModbusServerTableClass = (EClass) destModbusPackage.getEClassifier("ModbusServerTable"); //$NON-NLS-1$
				
			reverseMigrateModbusServerRange(theContext, 
					(EObject) destModbusServerTable.eGet(destModbusServerTableClass.getEStructuralFeature("modbusServerRange0Read")), //$NON-NLS-1$
					(EObject) srcModbusServerTable.eGet(srcModbusServerTable.eClass()
							.getEStructuralFeature("modbusServerRange0Read"))); //$NON-NLS-1$
			
			reverseMigrateModbusServerRange(theContext, 
					(EObject) destModbusServerTable.eGet(destModbusServerTableClass.getEStructuralFeature("modbusServerRange0Write")), //$NON-NLS-1$
					(EObject) srcModbusServerTable.eGet(srcModbusServerTable.eClass()
							.getEStructuralFeature("modbusServerRange0Write"))); //$NON-NLS-1$

			reverseMigrateModbusServerRange(theContext, 
					(EObject) destModbusServerTable.eGet(destModbusServerTableClass.getEStructuralFeature("modbusServerRange1Read")), //$NON-NLS-1$
					(EObject) srcModbusServerTable.eGet(srcModbusServerTable.eClass()
							.getEStructuralFeature("modbusServerRange1Read"))); //$NON-NLS-1$
			
			reverseMigrateModbusServerRange(theContext, 
					(EObject) destModbusServerTable.eGet(destModbusServerTableClass.getEStructuralFeature("modbusServerRange3Read")), //$NON-NLS-1$
					(EObject) srcModbusServerTable.eGet(srcModbusServerTable.eClass()
							.getEStructuralFeature("modbusServerRange3Read"))); //$NON-NLS-1$
			
			reverseMigrateModbusServerRange(theContext, 
					(EObject) destModbusServerTable.eGet(destModbusServerTableClass.getEStructuralFeature("modbusServerRange4Read")), //$NON-NLS-1$
					(EObject) srcModbusServerTable.eGet(srcModbusServerTable.eClass()
							.getEStructuralFeature("modbusServerRange4Read"))); //$NON-NLS-1$
			reverseMigrateModbusServerRange(theContext, 
					(EObject) destModbusServerTable.eGet(destModbusServerTableClass.getEStructuralFeature("modbusServerRange4Write")), //$NON-NLS-1$
					(EObject) srcModbusServerTable.eGet(srcModbusServerTable.eClass()
							.getEStructuralFeature("modbusServerRange4Write"))); //$NON-NLS-1$

		}
	}

	/**
	 * The register count is read first and the datatype is wrapped next. The display name is kept
	 * only if saved, and referencedExec only if the interface name is in the saved referenced exec
	 * list. A range with registers then has its containing interface wrapped and its registers
	 * rebuilt. An empty range leaves the ICM.
	 */
	private void reverseMigrateModbusServerRange(MigrationContext theContext, EObject destObject, EObject srcObject)
	{
		EPackage destModbusPackage = theContext.getDestinationPackage("http://www.dravera.com/pas/modbus/model/1.0.0"); //$NON-NLS-1$
		EClass modbusServerRange = (EClass) destModbusPackage.getEClassifier("ModbusServerRange"); //$NON-NLS-1$

		int noRegisters = ModbusMigrationUtils.getRegistersLengthFromModbusServerRange(destObject);
		
		restoreArrayDataType( theContext, destObject);
		
		String displayNameEl = (String) destObject.eGet(destObject.eClass().getEStructuralFeature("displayName")); //$NON-NLS-1$
		if ( !ModbusMigrationUtils.isInSavedR2DisplayNameList( theContext, displayNameEl)) 
		{
			destObject.eUnset(destObject.eClass().getEStructuralFeature("displayName")); //$NON-NLS-1$
		} 

		// Read once, before it may be unset, so both saved-list checks test the original name.
		String interfaceName = (String) destObject.eGet( destObject.eClass().getEStructuralFeature("interfaceName")); //$NON-NLS-1$
		if ( !ModbusMigrationUtils.isInSavedR2ReferencedExecList( theContext, interfaceName)) 
		{
			destObject.eUnset(destObject.eClass().getEStructuralFeature("referencedExec")); //$NON-NLS-1$
		}
		
		//Remove modbus server range if no registers
		if (noRegisters == 0)
		{	ICMMigrationUtils.removeDomainObjectFromICM(theContext, destObject);
			
			//remove if not in list
			if ( !ModbusMigrationUtils.isInSavedR2InterfaceNameList( theContext, interfaceName)) 
			{
				// The interface name survives on an empty range only if it is in the saved R2
				// interface name list.
				destObject.eUnset(destObject.eClass().getEStructuralFeature("interfaceName")); //$NON-NLS-1$
			}	
		}
		else
		{
			// The feature comes from the ModbusServerRange class and is read from the destination
			// range.
			EStructuralFeature containingICMInterface = modbusServerRange.getEStructuralFeature("containingICMInterface"); //$NON-NLS-1$
			EObject interfaceObject  = (EObject) destObject.eGet(containingICMInterface);
			// The range's own datatype was wrapped above. Here its containing ICM interface gets
			// the same array wrap.
			restoreArrayDataType( theContext, interfaceObject);
			
			// Rebuilds the range's registers through the server range or producer branch, matching
			// on the class of destObject.
			addModbusRegistersEvenIfNotConnected( theContext, destObject);
		}
	}	
	
}
