/*
 * Splits the single interface-model root of the migrated project into one new interface model
 * resource per editor ID. migrateForward takes the destination copy of the root, and
 * processInterfaceModelIntoMaps groups each ICM interface under a key: "agree", the id of a Modbus
 * configuration, or a pmulti page or compound-block id found by getMultiEditorID; otherwise the
 * interface keeps its existing editorID. Interfaces with no editorID are resolved afterwards by
 * updateNullEditorIDs, which walks up their domain object's containers.
 * processObjectsWithEditorIdsIntoResources then creates one InterfaceModelRoot per key and moves
 * the grouped interfaces into it. Ids, indexes, original editor IDs and the interface count are
 * published in the migrator data map, and every feature is read and written reflectively by name.
 */
package com.dravera.pas.iec1131.migration.interaspect;

import com.dravera.pas.platform.logic.migration.ModelVersion;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * For the MultiDomain migration, we refer to the old ICMInterface <--> domain
 * object assignments to decide which ICM interfaces belong inside an interface
 * model. The mapping is done using EditorIDs, which are the IDs of the domain
 * object containers (see ICMInterface.ecore:editorID)
 */
public class InteraspectDomainR2Migrator implements IProjectMigrator
{

	private final static String HARDWARE_DEVICE = "HardwareDevice";
	private final static String STRUCTURE = "Structure";
	private final static String HWCONFIG = "hwconfig";
	private final static String EMPTY_STRING = "";
	private final static String COMPOUND_BLOCK = "CompoundBlock";
	private final static String PAGEDEFINITION_FEATURE = "pagedefinition";
	private final static String PAGE = "Page";
	private final static String PROGRAMS_CONTAINER = "ProgramsContainer";
	private final static String PROGRAM = "Program";
	private final static String PARENT_INSTANCE = "parentInstance";
	private final static String CB_TYPE = "cbType";
	private final static String ABSTRACT_BLOCK = "abstractBlock";
	private final static String PAGE_DEFINITION = "PageDefinition";
	public final static String MULTI_URI = "http:///com/dravera/pas/pmulti.ecore";

	private final static String PMULTI = "pmulti";
	private final static String DIAGNOSTIC_ASPECT = "DiagnosticAspect";
	private final static String MODBUS_CONFIGURATION = "ModbusConfiguration";
	private final static String INTERFACE_MODEL_FILE_EXTENSION = ".interfaceModel";
	private final static String SRC_NON_CRC_PATH = "src/NonCRC/";
	private final static String INTERASPECT_INTERFACE_MODEL_1_0_0 = "http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0";
	private final static String OBJECT_TYPE = "objectType";
	private final static String MODBUS = "Modbus";
	private final static String EDITOR_ID = "editorID";
	private final static String ICM_AGREE_INTERFACE = "ICMAgreeInterface";
	private final static String AGREE = "agree";
	private final static String ID_FEATURE = "id";
	private final static String DIAGNOSTIC_VARIABLE = "DiagnosticVariable";
	private final static String DIAGNOSTIC_ITEM = "DiagnosticItem";
	private final static String CONTAINED_DOMAIN_OBJECT = "containedDomainObject";
	private final static String ASPECT_ID = "aspectID";
	private final static String INTERFACES = "interfaces";
	private final static String INTERFACE_MODEL_ROOT = "InterfaceModelRoot";
	private final static String DISPLAY_NAME = "displayName";
	private final static String POU_MARKER_TYPE = "POUMarkerType";
	private final static String POU_MARKER_INSTANCE = "POUMarkerInstance";
	private static Logger logger = null;

	/**
	 * The logger is created on the first call and the same instance is returned afterwards.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin
					.getLogger(InteraspectDomainR2Migrator.class);
		}
		return logger;
	}

	/**
	 * Each entry of IEcoreFiles.ECORES_R2 is a pair: element 0 is the plugin path that models
	 * reference and element 1 is the plugin path of the ecore to load for it. The same map is
	 * built whatever modelVersion is passed.
	 */
	@Override
	public Map<URI, URI> getEcoreResourceURIs(ModelVersion modelVersion) {
		Map<URI, URI> uris = null;
		uris = new HashMap<URI, URI>();
		for (String[] resource : IEcoreFiles.ECORES_R2) {
			URI ecoreURI = URI.createPlatformPluginURI(resource[1], true);
			URI referencesAsURI = URI.createPlatformPluginURI(resource[0], true);
			uris.put(referencesAsURI, ecoreURI);
		}
		return uris;
	}

	/**
	 * Creates .interfaceModel (XML) resources based on the assignment of ICM
	 * interfaces to domain objects (if any).
	 */
	@Override
	public void migrateForward(MigrationContext context)
			throws MigrationException {
		// The root is the destination copy, so the interfaces moved later belong to the migrated
		// model. Its id is stored before any other change is made.
		EObject destInterfaceRoot = getDestinationICMInterfaceModelRoot(context);
		context.getMigratorDataMap()
				.put("ORIGINAL_ROOT_ID",
						getFeature(destInterfaceRoot, ID_FEATURE));

		// Filled by processInterfaceModelIntoMaps with each interface id's position in the old
		// root's list. It is put into the data map before it is filled, so readers of the map see
		// the final contents.
		Map<String, Integer> idToIndexMap = new HashMap<String, Integer>();

		Map<String, HashSet<EObject>> editorIdToICMInterfacesMap = new HashMap<String, HashSet<EObject>>();
		// Holds interfaces whose domain object matched no special case and whose editorID is null;
		// updateNullEditorIDs gives them a key.
		Set<EObject> nullEditorIdToICMInterfacesMap = new HashSet<EObject>();
		Map<String, HashSet<EObject>> foundEditorIdToICMInterfacesMap = new HashMap<String, HashSet<EObject>>();
		// Maps an interface id to the editorID it had before migration. The value is null for
		// interfaces that had none, and interfaces that keep their own editorID get no entry.
		Map<String, String> originalICMEditorIDS = new HashMap<String, String>();
		context.getMigratorDataMap().put("R2_R3_ID_TO_INDEX_MAP", idToIndexMap);
		context.getMigratorDataMap().put("R2_R3_ICM_EDITOR_IDS",
				originalICMEditorIDS);

		processInterfaceModelIntoMaps(context, destInterfaceRoot, idToIndexMap,
				editorIdToICMInterfacesMap, nullEditorIdToICMInterfacesMap,
				originalICMEditorIDS);

		updateNullEditorIDs(nullEditorIdToICMInterfacesMap,
				foundEditorIdToICMInterfacesMap, originalICMEditorIDS);

		// Merges the keys found for null-editorID interfaces into the main grouping. For example,
		// if container "X" already holds 2 interfaces and 1 more was found for it, "X" ends with
		// 3.
		Set<String> keySet = foundEditorIdToICMInterfacesMap.keySet();
		for (String key : keySet) {
			HashSet<EObject> foundHashSet = foundEditorIdToICMInterfacesMap
					.get(key);
			if (editorIdToICMInterfacesMap.containsKey(key)) {
				editorIdToICMInterfacesMap.get(key).addAll(foundHashSet);
			} else {
				editorIdToICMInterfacesMap.put(key, foundHashSet);
			}
		}

		processObjectsWithEditorIdsIntoResources(context,
				editorIdToICMInterfacesMap, destInterfaceRoot);
		// Counts distinct interface ids, so two interfaces that share an id count once.
		context.getMigratorDataMap().put(
				"NUMBER_OF_INTERFACES",
				new Integer(idToIndexMap.keySet()
						.size()));

	}

	/**
	 * Given the editorIds to ICMInterface objects map, create new resources
	 * containing the ICMInterface model elements and related elements
	 * 
	 * @param context
	 * @param editorIdsToICMInterfacesMap
	 */
	private void processObjectsWithEditorIdsIntoResources(
			MigrationContext context,
			Map<String, HashSet<EObject>> editorIdsToICMInterfacesMap,
			EObject destInterfaceRoot)
	{
		// This is the live interfaces list of the old root: it is the source of the moves and, at
		// the end, the check that nothing was left behind.
		List<EObject> oldICMInterfaces = (List<EObject>) destInterfaceRoot
				.eGet(destInterfaceRoot.eClass().getEStructuralFeature(
						INTERFACES));
		for (String editorId : editorIdsToICMInterfacesMap.keySet())
		{
			// HashMap accepts a null key, which appears when getMultiEditorID returns null;
			// migration stops here in that case.
			if (editorId == null)
			{
				throw new MigrationException(
						"Migration error - failed to find an editorId for something!?",
						false);
			}
			getLogger().info(
					String.format("Create resource %s.interface_model with %s entries", editorId,
							editorIdsToICMInterfacesMap.get(editorId).size()));
			EPackage destInteraspectModelPackage = context
					.getDestinationPackage(INTERASPECT_INTERFACE_MODEL_1_0_0);
			EFactory factory = destInteraspectModelPackage
					.getEFactoryInstance();
			EClass interfaceModelRootClass = (EClass) destInteraspectModelPackage
					.getEClassifier(INTERFACE_MODEL_ROOT);
			EObject interfaceModelRoot = factory.create(interfaceModelRootClass);
			setFeature(interfaceModelRoot, DISPLAY_NAME, editorId);
			String interfaceModelRootID = EcoreUtil.generateUUID();
			setFeature(interfaceModelRoot, ID_FEATURE, interfaceModelRootID);
			setFeature(interfaceModelRoot, OBJECT_TYPE,
					INTERFACE_MODEL_ROOT);
			// The editor ID becomes the file name, for example "abc" gives
			// "src/NonCRC/abc.interfaceModel".
			context.assignFilename(
					interfaceModelRoot,
					SRC_NON_CRC_PATH + editorId + INTERFACE_MODEL_FILE_EXTENSION);

			HashSet<EObject> icmInterfacesSet = editorIdsToICMInterfacesMap
					.get(editorId);
			Object newICMInterfacesAsObject = getFeature(interfaceModelRoot,
					INTERFACES);
			// When the new root yields no interfaces list, nothing is moved, the interfaces stay
			// in the old root and the check after the loop fails.
			if (newICMInterfacesAsObject != null)
			{
				EList<EObject> newICMInterfaces = (EList<EObject>) newICMInterfacesAsObject;
				for (EObject icmInterface : icmInterfacesSet)
				{
					// The interface is removed from the old root before it is added to the new
					// one, so that the check after the loop sees only what was not moved.
					oldICMInterfaces.remove(icmInterface);
					newICMInterfaces.add(icmInterface);
					// The root's aspectID is overwritten for each interface, so it keeps the value
					// of the last interface in the set's iteration order.
					Integer aspectID = (Integer) getFeature(icmInterface,
							ASPECT_ID);
					setFeature(interfaceModelRoot, ASPECT_ID, aspectID);
				}
			}
		}
		if (!oldICMInterfaces.isEmpty())
		{
			throw new MigrationException(
					"Did not process all ICMInterfaces into new Resources",
					false);
		}
	}

	/**
	 * The branches are tested in order: an interface whose domain object is a
	 * HalProductionValidBit aborts, the ICMAgreeInterface class wins next, then a domain class
	 * name starting with "Modbus", then a pmulti package. Only the remaining interfaces use their
	 * stored editorID. An agree interface with a Modbus domain object therefore goes to "agree".
	 */
	private void processInterfaceModelIntoMaps(MigrationContext context,
			EObject destInterfaceRoot, Map<String, Integer> idToIndexMap,
			Map<String, HashSet<EObject>> editorIdToICMInterfacesMap,
			Set<EObject> nullEditorIdToICMInterfacesMap,
			Map<String, String> originalICMEditorIDS)
			throws MigrationException
	{
		List<EObject> icmInterfaces = (List<EObject>) destInterfaceRoot
				.eGet(destInterfaceRoot.eClass().getEStructuralFeature(
						INTERFACES));

		for (EObject icmInterface : icmInterfaces)
		{
			String id = (String) icmInterface.eGet(icmInterface.eClass()
					.getEStructuralFeature(ID_FEATURE));
			String editorID = (String) icmInterface.eGet(icmInterface.eClass()
					.getEStructuralFeature(EDITOR_ID));
			EObject containedDomainObject = (EObject) icmInterface
					.eGet(icmInterface.eClass().getEStructuralFeature(
							CONTAINED_DOMAIN_OBJECT));
			String icmInterfaceType = icmInterface.eClass().getName();
			if (containedDomainObject != null
					&& "HalProductionValidBit"
							.equals(containedDomainObject.eClass().getName()))
			{
				getLogger().error(
						"ICM Contains HalProductionValidBit"
								+ icmInterface);
				throw new MigrationException(
						"ICM Contains HalProductionValidBit", false);
			}
			if (ICM_AGREE_INTERFACE.equals(icmInterfaceType))
			{
				if (!editorIdToICMInterfacesMap.containsKey(AGREE))
				{
					editorIdToICMInterfacesMap.put(AGREE, new HashSet<EObject>());
				}
				HashSet<EObject> eObjects = editorIdToICMInterfacesMap
						.get(AGREE);
				eObjects.add(icmInterface);
				// The original editorID is recorded only in branches that rewrite it, so later
				// steps can restore or compare it.
				originalICMEditorIDS.put(id, editorID);
				setEditorID(icmInterface, AGREE);
			}
			else if (containedDomainObject != null
					&& (containedDomainObject.eClass().getName() + EMPTY_STRING)
							.startsWith(MODBUS))
			{
				// The nearest ancestor whose class name is exactly ModbusConfiguration gives the
				// key, so such an ancestor must exist above the domain object.
				EObject container = getContainerGivenType(
						containedDomainObject, MODBUS_CONFIGURATION);
				String containerid = (String) getFeature(container,
						ID_FEATURE);
				if (!editorIdToICMInterfacesMap.containsKey(containerid))
				{
					editorIdToICMInterfacesMap.put(containerid,
							new HashSet<EObject>());
				}
				HashSet<EObject> eObjects = editorIdToICMInterfacesMap
						.get(containerid);
				eObjects.add(icmInterface);
				originalICMEditorIDS.put(id, editorID);
				setEditorID(icmInterface, containerid);
			}
			else if (containedDomainObject != null
					&& (containedDomainObject.eClass().getEPackage().getNsURI() + EMPTY_STRING)
							.contains(PMULTI))
			{
				String containerid = getMultiEditorID(containedDomainObject,
						context);
				if (!editorIdToICMInterfacesMap.containsKey(containerid))
				{
					editorIdToICMInterfacesMap.put(containerid,
							new HashSet<EObject>());
				}
				HashSet<EObject> eObjects = editorIdToICMInterfacesMap
						.get(containerid);
				eObjects.add(icmInterface);
				originalICMEditorIDS.put(id, editorID);
				setEditorID(icmInterface, containerid);
			}
			else
			{
				// A null editorID is deferred to updateNullEditorIDs. A non-null one is used as
				// the key and is not written back.
				if (editorID == null)
				{
					nullEditorIdToICMInterfacesMap.add(icmInterface);
				}
				else
				{
					if (!editorIdToICMInterfacesMap.containsKey(editorID))
					{
						editorIdToICMInterfacesMap.put(editorID,
								new HashSet<EObject>());
					}
					HashSet<EObject> eObjects = editorIdToICMInterfacesMap
							.get(editorID);
					eObjects.add(icmInterface);
				}
			}
			// Containment lists hold each object once, so indexOf gives the loop position; for
			// example, the third interface maps to 2. If an id repeats, the later index replaces
			// the earlier one.
			Integer index = icmInterfaces.indexOf(icmInterface);
			idToIndexMap.put(id, index);
		}
	}

	/**
	 * A top-level interface (no variableParent) always gets the new value. An interface nested
	 * under a variable parent requires that parent to have a datatype; when the datatype is an
	 * IfaceDataTypeArray, the editorID is left as it was, even though the caller has already
	 * grouped the interface under the new key.
	 */
	private void setEditorID(EObject icmInterface, String editorIDValue)
	{
		if (getFeature(icmInterface, "variableParent") == null)
		{
			getLogger().info(
					String.format("Setting editorID ('%s') for ICMInterface ('%s::%s')", editorIDValue,
							getFeature(icmInterface, ID_FEATURE),
							getFeature(icmInterface, "displayName")));
			setFeature(icmInterface, EDITOR_ID, editorIDValue);
		}
		else
		{
			EObject parent = (EObject) getFeature(icmInterface, "variableParent");

			if (getFeature(parent, "datatype") == null)
			{
				throw new MigrationException(
						String.format("Processing and ICMInterface ('%s') that does not have a datatype set!", getFeature(icmInterface, "displayName")), false);
			}
			EObject datatype = (EObject) getFeature(parent, "datatype");
			if ("IfaceDataTypeArray".compareTo(datatype.eClass().getName()) == 0)
			{
				getLogger().warn(String.format("Not setting editorID for icmInteface ('%s'), as its parent is an IfaceDataTypeArray!", getFeature(icmInterface, "displayName")));
			}
			else
			{
				getLogger().info(
						String.format("Setting editorID ('%s') for ICMInterface ('%s::%s')", editorIDValue,
								getFeature(icmInterface, ID_FEATURE),
								getFeature(icmInterface, "displayName")));
				setFeature(icmInterface, EDITOR_ID, editorIDValue);
			}
		}
	}

	/**
	 * The class of each interface's domain object decides which ancestor owns it.
	 * DiagnosticVariable and DiagnosticItem go to a DiagnosticAspect, POUMarkerType and
	 * POUMarkerInstance go to a Program, and a Structure from a package whose nsURI contains
	 * "hwconfig" goes to a HardwareDevice. Any other class, a missing ancestor or an empty
	 * ancestor id aborts the migration.
	 */
	private void updateNullEditorIDs(Set<EObject> nullEditorIdICMInterfacesSet,
			Map<String, HashSet<EObject>> foundEditorIdToICMInterfacesMap,
			Map<String, String> originalICMEditorIDS)
	{
		EObject nullICMInterface;
		for (Iterator iterator = nullEditorIdICMInterfacesSet.iterator(); iterator
				.hasNext();)
		{
			nullICMInterface = (EObject) iterator.next();
			EObject domainObject = (EObject) getFeature(nullICMInterface,
					CONTAINED_DOMAIN_OBJECT);

			// for known containers at this point, their IDs is the editorID
			if (domainObject == null)
			{
				String errorMessage = "The ICMInterface object with id '"
						+ getFeature(nullICMInterface,
								ID_FEATURE)
						+ "' has no domain object reference: ";
				getLogger().error(errorMessage);
				throw new MigrationException(errorMessage, false);
			}

			EObject container = null;

			// The nsURI may be null, so the hwconfig branch tests null and emptiness before
			// calling contains.
			String uri = domainObject.eClass().getEPackage().getNsURI();
			String domainClassName = domainObject.eClass().getName();
			if (DIAGNOSTIC_VARIABLE.compareTo(domainClassName) == 0
					|| DIAGNOSTIC_ITEM.compareTo(domainClassName) == 0)
			{
				container = getContainerGivenType(domainObject,
						DIAGNOSTIC_ASPECT);

			}
			else if (POU_MARKER_TYPE.compareTo(domainClassName) == 0
					|| POU_MARKER_INSTANCE.compareTo(domainClassName) == 0)
			{
				container = getContainerGivenType(domainObject, PROGRAM);
			}
			else if (uri != null && !uri.isEmpty() && uri.contains(HWCONFIG)
					&& STRUCTURE.compareTo(domainClassName) == 0)
			{
				container = getContainerGivenType(domainObject, HARDWARE_DEVICE);
			}
			else
			{
				throw new MigrationException("Cannot process - "
						+ domainClassName, false);
			}

			if (container == null)
			{
				throw new MigrationException("WTF... no container", false);
			}

			String id = (String) getFeature(container, ID_FEATURE);
			if (id == null || id.isEmpty())
			{
				throw new MigrationException("WTF... no id", false);
			}

			// The ancestor's id is both written to the interface and used as the grouping key, so
			// file name and editorID agree.
			setEditorID(nullICMInterface, id);
			if (!foundEditorIdToICMInterfacesMap.containsKey(id))
			{
				foundEditorIdToICMInterfacesMap.put(id, new HashSet<EObject>());
			}
			foundEditorIdToICMInterfacesMap.get(id).add(nullICMInterface);
			// A null value marks interfaces that had no editorID before migration.
			originalICMEditorIDS.put(
					(String) getFeature(nullICMInterface, ID_FEATURE), null);
		}
	}

	/**
	 * Walks the eContainer chain recursively, starting at the parent, so the object itself never
	 * matches. Names must be equal, so subclasses do not count. For example, a DiagnosticVariable
	 * inside a DiagnosticItem inside a DiagnosticAspect yields the aspect. Null is returned when
	 * the top of the chain is reached without a match.
	 */
	private EObject getContainerGivenType(EObject containedDomainObject,
			String containerType)
	{
		EObject eObject = containedDomainObject.eContainer();
		if (eObject == null)
		{
			return eObject;
		}

		if (containerType.equals(eObject.eClass().getName()))
		{
			return eObject;
		}
		return getContainerGivenType(eObject, containerType);
	}

	/**
	 * Only forward migration changes the model; the backward and pre-migration hooks leave the
	 * context untouched.
	 */
	@Override
	public void migrateBackwards(MigrationContext context)
			throws MigrationException
	{
		// do nothing
	}

	@Override
	public void preMigrateForward(MigrationContext context)
	{
		// do nothing
	}

	@Override
	public void preMigrateBackwards(MigrationContext context)
	{
		// do nothing
	}

	/**
	 * The source package is used because the copier tracks owners by source feature. Exactly one
	 * source root that owns interfaces is expected, otherwise Assert.isTrue throws, and the
	 * matching destination copy is returned.
	 */
	private EObject getDestinationICMInterfaceModelRoot(MigrationContext context)
	{
		EPackage interfaceModelPackage = context
				.getSourcePackage(INTERASPECT_INTERFACE_MODEL_1_0_0);
		EStructuralFeature interfaceModelRootFeature = ((EClass) interfaceModelPackage
				.getEClassifier(INTERFACE_MODEL_ROOT))
				.getEStructuralFeature(INTERFACES);
		Collection<EObject> instancesOfInterfaceModelRoot = context
				.getMigrationCopier().getTrackedOwners(
						interfaceModelRootFeature);
		Assert.isTrue(instancesOfInterfaceModelRoot.size() == 1);
		EObject srcInterfaceModelRootInstance = instancesOfInterfaceModelRoot
				.iterator().next();
		return context.getMigrationCopier().getCopiedObject(
				srcInterfaceModelRootInstance);
	}

	/**
	 * The feature is looked up by name on the object's own class, so the same name works across
	 * different packages.
	 */
	private void setFeature(EObject parent, String featureName, Object child)
	{
		EStructuralFeature feature = parent.eClass().getEStructuralFeature(
				featureName);
		parent.eSet(feature, child);
	}

	private Object getFeature(EObject eobject, String featureName)
	{
		EStructuralFeature feature = eobject.eClass().getEStructuralFeature(
				featureName);
		return eobject.eGet(feature);
	}

	/**
	 * Determines the editor ID of a pmulti domain object, i.e. the id of the
	 * page definition or compound block instance it belongs to.
	 */
	private String getMultiEditorID(EObject pInterface, MigrationContext context)
	{
		// The classes come from the destination pmulti package, and isSuperTypeOf also matches
		// subclasses of each class.
		EPackage multiPackage = context.getDestinationPackage(MULTI_URI);
		EClass eClassPageDefinition = (EClass) multiPackage
				.getEClassifier("PageDefinition");
		EClass eClassPageDefinitionType = (EClass) multiPackage
				.getEClassifier("PageDefinitionType");
		EClass eClassBlockInterfaceInstance = (EClass) multiPackage
				.getEClassifier("BlockInterfaceInstance");
		EClass eClassBlockInstance = (EClass) multiPackage
				.getEClassifier("BlockInstance");
		EClass eClassCompoundBlock = (EClass) multiPackage
				.getEClassifier(COMPOUND_BLOCK);
		EClass eClassComponentBlockType = (EClass) multiPackage
				.getEClassifier("ComponentBlockType");
		EObject tmpIF;
		// A ComponentBlockType takes the id of its wrapped object's page. Without a wrapped
		// object, it falls through to the walk below.
		if (eClassComponentBlockType.isSuperTypeOf(pInterface.eClass()))
		{
			if (getFeature(pInterface, "wrappedObject") != null)
			{
				EObject page = (EObject) getFeature(
						(EObject) getFeature(pInterface, "wrappedObject"),
						"page");
				return (String) getFeature(page, ID_FEATURE);
			}
		}
		else if (eClassPageDefinition.isSuperTypeOf(pInterface.eClass()))
		{
			return (String) getFeature(pInterface, ID_FEATURE);
		}
		else if (eClassPageDefinitionType.isSuperTypeOf(pInterface.eClass()))
		{
			Object instancesList = getFeature(pInterface, "instances");
			if (instancesList != null)
			{
				EList<EObject> instances = (EList<EObject>) instancesList;
				EObject pageDefinition = instances.isEmpty() ? null : instances.get(0);
				if (pageDefinition != null)
				{
					return (String) getFeature(pageDefinition, ID_FEATURE);
				}
				else
				{
					throw new MigrationException("PageDefinition type has no PageDefinition.", false);
				}
			}
			else
			{
				throw new MigrationException("PageDefinition type has no PageDefinition.", false);
			}
		}
		else if (eClassBlockInstance.isSuperTypeOf(pInterface.eClass()))
		{
			EObject abstractBlock = (EObject) getFeature(pInterface,
					ABSTRACT_BLOCK);
			if (abstractBlock != null
					&& eClassCompoundBlock.isSuperTypeOf(abstractBlock.eClass()))
			{
				return (String) getFeature(
						getMultiContainer(pInterface, multiPackage), ID_FEATURE);
			}
		}
		// walk up from block interface instances to the owning block instance
		tmpIF = pInterface;
		while (eClassBlockInterfaceInstance.isSuperTypeOf(tmpIF.eClass()))
		{
			tmpIF = getMultiContainer(tmpIF, multiPackage);
		}
		if (eClassBlockInstance.isSuperTypeOf(tmpIF.eClass()))
		{
			EObject blockInstanceAbstractBlock = (EObject) getFeature(tmpIF,
					ABSTRACT_BLOCK);
			if (blockInstanceAbstractBlock != null
					&& eClassCompoundBlock.isSuperTypeOf(blockInstanceAbstractBlock
							.eClass()))
			{
				return (String) getFeature((EObject) getFeature(tmpIF,
						PARENT_INSTANCE), ID_FEATURE);
			}
			else
			{
				// Climbs parentInstance links until it reaches a compound-block instance or a page
				// definition and returns that object's own id. When the chain ends, null is
				// returned and the caller aborts on the null key.
				while (tmpIF != null)
				{
					EObject abstractBlock = (EObject) getFeature(tmpIF,
							ABSTRACT_BLOCK);
					if ((abstractBlock != null)
							&& eClassCompoundBlock.isSuperTypeOf(abstractBlock
									.eClass()))
					{
						return (String) getFeature(tmpIF, ID_FEATURE);
					}
					else if (eClassPageDefinition.isSuperTypeOf(tmpIF.eClass()))
					{
						return (String) getFeature(tmpIF, ID_FEATURE);
					}
					tmpIF = (EObject) getFeature(tmpIF, PARENT_INSTANCE);
				}

			}
		}
		return null;
	}

	/**
	 * Returns the logical parent of a pmulti object: the parent instance of a
	 * block instance or page definition, otherwise its EMF container.
	 */
	private EObject getMultiContainer(EObject obj, EPackage multiPackage)
	{
		EClass eClassBlockInstance = (EClass) multiPackage
				.getEClassifier("BlockInstance");
		EClass eClassPageDefinition = (EClass) multiPackage
				.getEClassifier(PAGE_DEFINITION);
		if (eClassBlockInstance.isSuperTypeOf(obj.eClass()))
		{
			return (EObject) getFeature(obj, PARENT_INSTANCE);
		}
		else if (eClassPageDefinition.isSuperTypeOf(obj.eClass()))
		{
			EObject parent = (EObject) getFeature(obj, PARENT_INSTANCE);
			if (parent == null)
			{
				parent = (EObject) getFeature(obj, PROGRAMS_CONTAINER);
			}
			if (parent == null
					&& (EObject) getFeature(obj, PAGE) != null)
			{
				parent = (EObject) getFeature((EObject) getFeature(obj, PAGE),
						CB_TYPE);
			}
			return parent;
		}
		else
		{
			return obj.eContainer();
		}
	}
}
