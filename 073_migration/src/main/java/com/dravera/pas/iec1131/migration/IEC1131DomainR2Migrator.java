/*
 * Migrates a project's IEC 1131 model data forward from release 2 and removes created interfaces
 * on the way back, while also driving the diag, multi, Modbus and interaspect sub-migrators. The
 * pre-migration phase registers source features with the migration copier, and the forward phase
 * later reads those registrations back through getTrackedOwners. Forward migration reads the .pou
 * source files into an AstController and fixes safety types against the source model. It then
 * builds a function-block instance tree and hands its nodes to helper classes that add interfaces,
 * connections and removals. Each helper records its changes in a collection owned by this
 * migrator, and the same collection objects are published in the context's migrator data map under
 * the public keys.
 */
package com.dravera.pas.iec1131.migration;

import com.dravera.pas.platform.logic.migration.ModelVersion;
import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITFromNodeBuilder;
import com.dravera.pas.iec1131.migration.diag.DiagDomainR2Migrator;
import com.dravera.pas.iec1131.migration.interaspect.InteraspectDomainR2Migrator;
import com.dravera.pas.iec1131.migration.modbus.ModbusDomainR2Migrator;
import com.dravera.pas.iec1131.migration.pmulti.MultiR2Migrator;
import com.dravera.pas.iec1131.migration.r2Tor3.FBIMPopulator;
import com.dravera.pas.iec1131.migration.r2Tor3.GlobalToFBConnecter;
import com.dravera.pas.iec1131.migration.r2Tor3.InstancePathClearer;
import com.dravera.pas.iec1131.migration.r2Tor3.LibraryBlockSafetyTypeFixer;
import com.dravera.pas.iec1131.migration.r2Tor3.POUSafetyTypeFixer;
import com.dravera.pas.iec1131.migration.r2Tor3.SubVariableRemover;
import com.dravera.pas.iec1131.migration.utils.FBInstanceTreeVisitor;
import com.dravera.pas.iec1131.migration.utils.MigrationUtils;
import com.dravera.pas.platform.core.utils.EncryptionCalculator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.library.logic.manager.PasLibrariesManager;
import com.dravera.pas.platform.library.proxy.LibElement;
import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Holds one collection per kind of forward change; the same objects are given to the helper
 * classes and to the data map, so an entry added by a helper becomes visible to any reader of the
 * map without further copying.
 */
public class IEC1131DomainR2Migrator implements IProjectMigrator {
	/**
	 * Concatenated directly onto the destination folder path with no separator added, so the
	 * result is the directory that determineFilesAndPopulateHal lists for .pou files.
	 */
	private static final String PATH_TO_1131_FILES = "\\\\src";
	public static final String IEC1131_MIGRATOR_R2R3_IMINTERFACE_REPLACED_BROKEN_LINKS_KEY = "IEC1131_MIGRATOR_R2R3_IMINTERFACE_REPLACED_BROKEN_LINKS_KEY";
	/**
	 * Filled while broken HREFs are repaired and passed on to the FB populator and the global
	 * connector, so all three share one record of interfaces created for broken links.
	 */
	private HashMap<String, String> _createdIMInterfacesForBrokenHREFS = new HashMap<String, String>();
	public static final String IEC1131_MIGRATOR_R2R3_IMINTERFACE_CREATION_KEY = "IEC1131_MIGRATOR_R2R3_IMINTERFACE_CREATION_KEY";
	private Set<String> _createdFBInterfacesDuringMigration = new HashSet<String>();
	public static final String IEC1131_MIGRATOR_R2R3_POUMARKER_CREATION_KEY = "IEC1131_MIGRATOR_R2R3_POUMARKER_CREATION_KEY";
	private Set<String> _createdFBMarkersDuringMigration = new HashSet<String>();
	public static final String IEC1131_MIGRATOR_R2R3_CONNECTION_CREATION_KEY = "IEC1131_MIGRATOR_R2R3_CONNECTION_CREATION_KEY";
	private Set<String> _createdConnectionsDuringMigration = new HashSet<String>();
	public static final String IEC1131_MIGRATOR_R2R3_IM_CONNECTION_CREATION_KEY = "IEC1131_MIGRATOR_R2R3_IM_CONNECTION_CREATION_KEY";
	private HashMap<String, Set<String>> _imConnectionAddedTo = new HashMap<String, Set<String>>();
	public static final String IEC1131_MIGRATOR_R2R3_MARKER_SUBPOUMARKER_REMOVER_KEY = "IEC1131_MIGRATOR_R2R3_MARKER_SUBPOUMARKER_REMOVER_KEY";
	/**
	 * Keyed by string and then by integer index; LinkedHashMap keeps entries in insertion order,
	 * so anyone iterating the published map sees removals in the order the remover recorded them.
	 */
	private LinkedHashMap<String, LinkedHashMap<Integer, EObject>> _removedMarkersSubPOUMarkerDuringMigration = new LinkedHashMap<String, LinkedHashMap<Integer, EObject>>();
	public static final String IEC1131_MIGRATOR_R2R3_CONNECTION_SUBVAR_REMOVER_KEY = "IEC1131_MIGRATOR_R2R3_CONNECTION_SUBVAR_REMOVER_KEY";
	LinkedHashMap<Integer, EObject> _removedSubVarConnectionsDuringMigration = new LinkedHashMap<Integer, EObject>();
	public static final String IEC1131_MIGRATOR_R2R3_INSTANCE_PATH_CLEANER_KEY = "IEC1131_MIGRATOR_R2R3_INSTANCE_PATH_CLEANER_KEY";
	private HashMap<String,List<String>> _removedInstancePathsDuringMigration = new HashMap<String,List<String>>();
	public static final String IEC1131_MIGRATOR_R2R3_LIBRARY_BLOCK_FIXER_KEY = "IEC1131_MIGRATOR_R2R3_LIBRARY_BLOCK_FIXER_KEY";
	private Set<String> _fixedLibraryBlocksDuringMigration = new HashSet<String>();
	public static final String IEC1131_MIGRATOR_R2R3_SAFETY_FIXER_KEY = "IEC1131_MIGRATOR_R2R3_SAFETY_FIXER_KEY";
	private HashMap<String,String> _fixedSafetyDuringMigration = new HashMap<String,String>();
	
	/**
	 * The four sub-migrators are created once per instance, so each one's pre-migration and
	 * forward call act on the same object and any state it keeps between the two phases.
	 */
	ModbusDomainR2Migrator _modbusMigrator = new ModbusDomainR2Migrator();
	MultiR2Migrator _multiMigrator = new MultiR2Migrator();
	DiagDomainR2Migrator _diagMigrator = new DiagDomainR2Migrator();
	InteraspectDomainR2Migrator _interaspect = new InteraspectDomainR2Migrator();
	
	@Override
	public Map<URI, URI> getEcoreResourceURIs(
			ModelVersion modelVersion) {
			// The modelVersion argument is not consulted; the same R2 mapping is returned on every
			// call.
			Map<URI, URI> uris = null;
			uris = new HashMap<URI,URI>();
			/**
			 * Fill Project Version - ECorePackage URI Mapping
			 */
			String[] uriPair;
			
			// Each pair holds the referenced URI at index 0 and the ecore location at index 1;
			// both become platform plugin URIs with encoding enabled, and the map goes from the
			// referenced URI to the ecore URI.
			for (String[] iuriPair : IEcoreFiles.ECORES_R2) {
				uriPair = iuriPair;
				URI ecoreURI = URI.createPlatformPluginURI(uriPair[1], true);
				URI referencesAsURI = URI.createPlatformPluginURI(uriPair[0],true);
				uris.put(referencesAsURI, ecoreURI);
			}
			return uris;
	}
	
	/**
	 * Every sub-migrator gets its pre-migration call here before any forward migration starts, so
	 * features they track are registered with the copier before copying happens.
	 */
	public void preMigrateForward(MigrationContext context){
		preMigrateForwardMulti(context);
		preMigrateForward1131(context);
		preMigrateForwardModbus(context);
		preMigrateForwardDiag(context);
		preMigrateForwardInteraspect(context);
		
	}
	private void preMigrateForwardModbus(MigrationContext context) {
		_modbusMigrator.preMigrateForward(context);
	}

	private void preMigrateForwardInteraspect(MigrationContext context) {
		_interaspect.preMigrateForward(context);
	}

	private void preMigrateForwardDiag(MigrationContext context) {
		_diagMigrator.preMigrateForward(context);
	}
	private void preMigrateForwardMulti(MigrationContext context) {
		_multiMigrator.preMigrateForward(context);
	}

	/**
	 * Registers source features with the migration copier so their owners can be fetched later;
	 * determineFilesAndPopulateHal and updateSafetyTypesOfLibraryBlocks both call getTrackedOwners
	 * on Program.markers and depend on this call having run first.
	 */
	private void preMigrateForward1131(MigrationContext context){
		EPackage srcProgPackage = context.getSourcePackage("http://www.dravera.com/pas/tools/prog/model/1.0.0");
		EStructuralFeature srcProgramFeature = ((EClass) srcProgPackage.getEClassifier("Program")).getEStructuralFeature("markers");
		context.getMigrationCopier().track(srcProgramFeature);
		
		EStructuralFeature srcGlobalsFeature = ((EClass) srcProgPackage.getEClassifier("GlobalVariables")).getEStructuralFeature("markers");
		context.getMigrationCopier().track(srcGlobalsFeature);
		
		EStructuralFeature srcPOUMarkerTypeFeature = ((EClass) srcProgPackage.getEClassifier("POUMarkerType")).getEStructuralFeature("interfaceName");
		context.getMigrationCopier().track(srcPOUMarkerTypeFeature);
		
		EStructuralFeature srcPOUMarkerInstanceDataTypeFeature = ((EClass) srcProgPackage.getEClassifier("POUMarkerInstance")).getEStructuralFeature("datatype");
		context.getMigrationCopier().track(srcPOUMarkerInstanceDataTypeFeature);
		EStructuralFeature srcPOUMarkerTypeDataTypeFeature = ((EClass) srcProgPackage.getEClassifier("POUMarkerType")).getEStructuralFeature("datatype");
		context.getMigrationCopier().track(srcPOUMarkerTypeDataTypeFeature);
		EStructuralFeature srcPOUMarkerTypeInstancePathTypeFeature = ((EClass) srcProgPackage.getEClassifier("POUMarkerType")).getEStructuralFeature("instancePaths");
		context.getMigrationCopier().track(srcPOUMarkerTypeInstancePathTypeFeature);
		
		EPackage srcConnectionModelPackage = context.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0");
		EStructuralFeature srcConnectionModelRootFeature = ((EClass) srcConnectionModelPackage.getEClassifier("ConnectionModelRoot")).getEStructuralFeature("connections");
		context.getMigrationCopier().track(srcConnectionModelRootFeature);
		
		EPackage srcInterfaceModelPackage = context.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
		EStructuralFeature srcInterfaceModelRootFeature = ((EClass) srcInterfaceModelPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces");
		context.getMigrationCopier().track(srcInterfaceModelRootFeature);
		
		// Sub-variables of interface model variables are tracked as well, keeping them available
		// to later steps such as the sub-variable remover.
		EStructuralFeature srcInterfaceModelSubVariables = ((EClass) srcInterfaceModelPackage.getEClassifier("IMAbstractVariable")).getEStructuralFeature("subVariables");
		context.getMigrationCopier().track(srcInterfaceModelSubVariables);
	}
	
	/**
	 * Root objects of the destination project are looked up before any sub-migrator runs;
	 * diagnostics comes first, and the 1131 step later calls the diag migrator again with the
	 * instance tree it builds.
	 */
	public void migrateForward(MigrationContext context) throws MigrationException {
		//look for the root
		MigrationUtils.lookForRootObjects(context,context.getDestinationProject());
		
		migrateForwardDiag(context);
		migrateForward1131(context);
		migrateForwardMulti(context);
		migrateForwardModbus(context);
		migrateForwardInteraspect(context);
	}

	private void migrateForwardInteraspect(MigrationContext context) {
		_interaspect.migrateForward(context);
	}

	private void migrateForwardModbus(MigrationContext context) {
		_modbusMigrator.migrateForward(context);
	}

	private void migrateForwardDiag(MigrationContext context) {
		_diagMigrator.migrateForward(context);
	}

	private void migrateForwardMulti(MigrationContext context) {
		_multiMigrator.migrateForward(context);
	}

	/**
	 * Publishes every record collection before any helper runs; the helpers add to these same
	 * objects, so the map entries fill up as migration proceeds.
	 */
	private void migrateForward1131(MigrationContext context) {
		
		context.getMigratorDataMap().put(IEC1131_MIGRATOR_R2R3_IMINTERFACE_CREATION_KEY,
			_createdFBInterfacesDuringMigration);
		context.getMigratorDataMap().put(IEC1131_MIGRATOR_R2R3_POUMARKER_CREATION_KEY,
			_createdFBMarkersDuringMigration);
		context.getMigratorDataMap().put(IEC1131_MIGRATOR_R2R3_CONNECTION_CREATION_KEY,
			_createdConnectionsDuringMigration);
		context.getMigratorDataMap().put(
			IEC1131_MIGRATOR_R2R3_IM_CONNECTION_CREATION_KEY,
			_imConnectionAddedTo);
		context.getMigratorDataMap().put(
				IEC1131_MIGRATOR_R2R3_IMINTERFACE_REPLACED_BROKEN_LINKS_KEY,
				_createdIMInterfacesForBrokenHREFS);
		context.getMigratorDataMap().put(IEC1131_MIGRATOR_R2R3_MARKER_SUBPOUMARKER_REMOVER_KEY, _removedMarkersSubPOUMarkerDuringMigration);
		context.getMigratorDataMap().put(IEC1131_MIGRATOR_R2R3_CONNECTION_SUBVAR_REMOVER_KEY, _removedSubVarConnectionsDuringMigration);
		context.getMigratorDataMap().put(IEC1131_MIGRATOR_R2R3_INSTANCE_PATH_CLEANER_KEY, _removedInstancePathsDuringMigration);
		context.getMigratorDataMap().put(IEC1131_MIGRATOR_R2R3_LIBRARY_BLOCK_FIXER_KEY, _fixedLibraryBlocksDuringMigration);
		context.getMigratorDataMap().put(IEC1131_MIGRATOR_R2R3_SAFETY_FIXER_KEY, _fixedSafetyDuringMigration);
		// The AST controller is built over the root element of the shared library, so library
		// blocks can be resolved when the project sources are parsed.
		LibElement element = PasLibrariesManager.getInstance().getLibrary().getRootElement();
		AstController controller = new AstController(element);
		//read .pou-files into the controller
		determineFilesAndPopulateHal(context, controller);
		//compare FBs in AST with sourceFB and change safetyType in AST accordingly
		POUSafetyTypeFixer detect = new POUSafetyTypeFixer(_fixedSafetyDuringMigration);
		detect.determineSafetyTypeCorrect(context, controller);
		//repair the broken HREFs from migration
		MigrationUtils.repairBrokenHREFs(context,_createdIMInterfacesForBrokenHREFS);
		//create IT
		ITFromNodeBuilder fbbuilder = new ITFromNodeBuilder(controller, false);
		controller.getAstRoot().apply(fbbuilder);
		IITNode fbitRoot = fbbuilder.getIT();
		// A single visit collects two lists: function block nodes, which feed the interface
		// populator, and external variable instances, which feed the global-to-FB connector; each
		// step is skipped when its list is empty.
		FBInstanceTreeVisitor fbTree = new FBInstanceTreeVisitor();
		fbitRoot.apply(fbTree);
		ArrayList<IITNode> fbNodes = fbTree.getFbNodes();
		if(!fbNodes.isEmpty()){
			populateIMWithFB(fbNodes,context);
		}
		ArrayList<IITNode> externalNodes = fbTree.getExternalNodesInstances();
		if(!externalNodes.isEmpty()){
			connectGlobalToFB(externalNodes,context);
		}
		// These clean-up steps come after interface and connection creation, so they work on the
		// model as the populator and connector left it.
		removeUnconnectedSubVariables(context);
		clearInstancePathAttributes(context);
		updateSafetyTypesOfLibraryBlocks(context);
		_diagMigrator.forwardMigrateDiagnostics(context,fbitRoot);
		
	}
	private void determineFilesAndPopulateHal(MigrationContext context,
			AstController controller) {
		//define Hashmaps
		HashMap<String,String> stSources = new HashMap<String,String>();
		HashMap<String,String> ilSources = new HashMap<String,String>();
		HashMap<String,String> varSources = new HashMap<String,String>();
		HashMap<String,String> typeSources = new HashMap<String,String>();
		//look for .pou-files
		String pathTo1131Files = context.getDestinationFolder().getPath() + PATH_TO_1131_FILES;
		File file = new File(pathTo1131Files);
		File allFiles[] = file.listFiles();
		//program instances of the source model, used to check the read protection
		EPackage srcProgPackage = context.getSourcePackage("http://www.dravera.com/pas/tools/prog/model/1.0.0");
		EStructuralFeature srcProgramFeature = ((EClass) srcProgPackage.getEClassifier("Program")).getEStructuralFeature("markers");
		Collection<EObject> srcInstancesOfProgram = context.getMigrationCopier().getTrackedOwners(srcProgramFeature);
		for (File f : allFiles) {
			//only look for .pou-files
			String fileName = f.getName();
			// The POU id is the name prefix before the section marker, checked in the order VAR,
			// CODE, GLOBAL, e.g. "P1_VAR_SECTION.pou" gives "P1" into varSources and
			// "P1_CODE_SECTION.pou" gives "P1" into ilSources. GLOBAL sections also go into
			// varSources, and a .pou file with no marker is ignored.
			int indexPOU = fileName.indexOf(".pou");
			if(indexPOU != -1){
				int varIndex = fileName.indexOf("_VAR_SECTION");
				int codeIndex = fileName.indexOf("_CODE_SECTION");
				int globalIndex = fileName.indexOf("_GLOBAL_SECTION");
				if(varIndex!=-1){
					String pouId = fileName.substring(0, varIndex);
					populateHashMap(context, f, pouId, varSources,srcInstancesOfProgram);
				}else if(fileName.indexOf("_CODE_SECTION")!=-1){
					String pouId = fileName.substring(0, codeIndex);
					populateHashMap(context, f, pouId, ilSources,srcInstancesOfProgram);
				}else if(fileName.indexOf("_GLOBAL_SECTION")!=-1){
					String pouId = fileName.substring(0, globalIndex);
					populateHashMap(context, f, pouId, varSources,srcInstancesOfProgram);
				}
			}
		}
		// The maps are handed to the controller together; only the IL and VAR maps receive entries
		// in determineFilesAndPopulateHal.
		updateASTForProject(controller, stSources, ilSources, varSources, typeSources);
	}
	private void populateHashMap(MigrationContext context, File f,
			String pouId, HashMap<String,String> sources,
			Collection<EObject> srcInstancesOfProgram) {
		try {
			// Lines are joined with CRLF and then trimmed, so leading and trailing whitespace,
			// including the last line break, is not part of the stored source.
			String src = "";
			BufferedReader br = new BufferedReader(new FileReader(f.getPath()));
			String line = null;
			while ((line = br.readLine()) != null){
				src = src + line + "\r\n";
			}
			br.close();
			src = src.trim();
			String newSrc = "";
			boolean isReadProt = false;
			//check if decryption necessary
			for (EObject srcProgramInstance : srcInstancesOfProgram) {
				String programID = (String) srcProgramInstance
						.eGet(srcProgramInstance.eClass().getEStructuralFeature("id"));
				if(programID.equals(pouId)){
					if(srcProgramInstance.eClass().getEStructuralFeature("pouProtectionProperty")!=null){
						EObject protection = (EObject) srcProgramInstance.eGet(srcProgramInstance.eClass()
								.getEStructuralFeature("pouProtectionProperty"));
						EEnumLiteral protectionStatus = (EEnumLiteral) protection.eGet(protection.eClass()
								.getEStructuralFeature("protectionStatus"));
						String status = protectionStatus.getName();
						if(status != null){
							if(status.contains("READ")){
								isReadProt = true;
							}
						}
						break;
					}
				}
			}
			// Protected content goes through the hex decryption; if decryption throws, the
			// exception is logged and newSrc keeps the value it was initialized with.
			if(isReadProt){
				try {
					newSrc = getDecryptedtedSource(src);
				} catch (Exception e) {
					ExceptionLogger.logException(e);
					e.printStackTrace();
				}
			}else{
				newSrc = src;
			}
			// A later file with the same POU id and the same target map replaces the earlier
			// entry.
			sources.put(pouId, newSrc);
		} catch (FileNotFoundException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}		
	}
	
	/**
	 * Exceptions from the encryption calculator propagate to the caller, which is where
	 * populateHashMap logs them.
	 */
	public static String getDecryptedtedSource(String editorContents) throws Exception {
		String decryptedContents = "";
		EncryptionCalculator calculator = EncryptionCalculator.getInstance();
		decryptedContents = calculator.decryptToStringFromHex(editorContents);
		return decryptedContents;
	}

	/**
	 * Hands all four source maps to the controller in a single update call.
	 */
	private void updateASTForProject(AstController controller,HashMap<String, String> stSources,
			HashMap<String, String> ilSources, HashMap<String, String> varSources,
			HashMap<String, String> typeSources) {
		controller.update(stSources, ilSources, varSources, typeSources);		
	}
	
	/**
	 * The populator receives the interface and marker sets plus the broken-HREF map, so the
	 * interfaces and POU markers it creates are recorded in this migrator's collections.
	 */
	private void populateIMWithFB(ArrayList<IITNode> fbNodes,MigrationContext context){
		FBIMPopulator populate = new FBIMPopulator(_createdFBInterfacesDuringMigration,_createdFBMarkersDuringMigration,_createdIMInterfacesForBrokenHREFS);
		populate.update(fbNodes,context);
	}
	
	/**
	 * Records connections in both the flat set and the per-target map, and shares the broken-HREF
	 * map with the populator.
	 */
	private void connectGlobalToFB(ArrayList<IITNode> fbNodes,MigrationContext context){
		GlobalToFBConnecter connectGlobals = new GlobalToFBConnecter(_createdConnectionsDuringMigration,_imConnectionAddedTo,_createdIMInterfacesForBrokenHREFS);
		connectGlobals.connect(fbNodes,context);
	}
	/**
	 * Removed markers and sub-variable connections are stored with their indexes in the two linked
	 * maps.
	 */
	private void removeUnconnectedSubVariables(MigrationContext context) {
		SubVariableRemover subVarRemover = new SubVariableRemover(_removedMarkersSubPOUMarkerDuringMigration,_removedSubVarConnectionsDuringMigration);
		subVarRemover.update(context);		
	}
	private void clearInstancePathAttributes(MigrationContext context){
		InstancePathClearer ipCleaner = new InstancePathClearer(_removedInstancePathsDuringMigration);
		ipCleaner.update(context);
	}
	/**
	 * Hands the tracked Program owners to the fixer as the list of POUs whose library blocks it
	 * checks; fixed block ids go into the shared set.
	 */
	private void updateSafetyTypesOfLibraryBlocks(
			MigrationContext context) {
		EPackage srcProgPackage = context
				.getSourcePackage("http://www.dravera.com/pas/tools/prog/model/1.0.0");
		EStructuralFeature srcProgramFeature = ((EClass) srcProgPackage
				.getEClassifier("Program")).getEStructuralFeature("markers");

		Collection<EObject> pous = context.getMigrationCopier()
				.getTrackedOwners(srcProgramFeature);
		LibraryBlockSafetyTypeFixer libFixer = new LibraryBlockSafetyTypeFixer(_fixedLibraryBlocksDuringMigration,pous);
		libFixer.update(context);	
	}

	@Override
	public void preMigrateBackwards(MigrationContext context) {
		EPackage srcInteraspectModelPackage = context.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
		EStructuralFeature srcInterfaceModelRoot = ((EClass) srcInteraspectModelPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces");
		context.getMigrationCopier().track(srcInterfaceModelRoot);
	}

	/**
	 * Backward migration only touches the interface model; the sub-migrators are not called in
	 * this direction.
	 */
	public void migrateBackwards(MigrationContext context) throws MigrationException{

		migrateBackwards1131IM(context);
	}
	

	/**
	 * Removes the interfaces created during forward migration from the destination interface model.
	 */
	private void migrateBackwards1131IM(MigrationContext context) {
		// Both clean-up steps work on the same destination interfaces list, first removing
		// interfaces by id and then those recorded for broken links.
		EObject destInterfaceRoot = MigrationUtils.getDestinationModelRoot(context, "http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0", "InterfaceModelRoot", "interfaces");
		cleanupInterfaceModelDueToStructMigration(context, destInterfaceRoot);
		cleanupInterfaceModelDueToBrokenHREFs(context, destInterfaceRoot);

	}
	private void cleanupInterfaceModelDueToStructMigration(MigrationContext context,
			EObject destInterfaceModelRoot) {
		// Looks up the set stored under the R1R2 interface-creation key, which is not one of the
		// keys this class publishes.
		Set<String> list = (Set<String>) context.getMigratorDataMap().get(
				"IEC1131_MIGRATOR_R1R2_IMINTERFACE_CREATION_KEY");
		 // Matches are gathered first and removed in one removeAll after the loop, so the live
		 // list is not changed while it is being iterated.
		 Set<EObject> imInterfacesToRemove = new HashSet<EObject>();
		  List<EObject> imInterfaces = (List<EObject>)destInterfaceModelRoot.eGet(destInterfaceModelRoot.eClass().getEStructuralFeature("interfaces"));
		  for(EObject imInterface : imInterfaces){
			  String id = (String)imInterface.eGet(imInterface.eClass().getEStructuralFeature("id"));
			  if(list.contains(id) && !imInterfacesToRemove.contains(imInterface)){
				  imInterfacesToRemove.add(imInterface);
			  }
		  }
		  imInterfaces.removeAll(imInterfacesToRemove);
		
	}
	private void cleanupInterfaceModelDueToBrokenHREFs(MigrationContext context,
			EObject destInterfaceModelRoot) {
		// Reads the broken-link map under the R1R2 key and lets MigrationUtils remove the matching
		// interfaces from the destination list.
		HashMap<String, String> brokenLinks = (HashMap<String, String>) context.getMigratorDataMap().get(
				"IEC1131_MIGRATOR_R1R2_IMINTERFACE_REPLACED_BROKEN_LINKS_KEY");
		List<EObject> icmInterfaces = (List<EObject>)destInterfaceModelRoot.eGet(
				destInterfaceModelRoot.eClass().getEStructuralFeature("interfaces"));
		MigrationUtils.cleanupInterfaceModelDueToBrokenHREFs(context, icmInterfaces, brokenLinks);
		
	}

}
