package com.dravera.pas.iec1131.migration.diag;

import com.dravera.pas.platform.logic.migration.ModelVersion;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.migration.IEcoreFiles;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Implements the forward migration of the R2 diagnostic domain model and the migration of the data in the diagnostic
 * instance tree.
 *
 */
public class DiagDomainR2Migrator implements IProjectMigrator{

	
	/**
	 * URI of the R2 Diagnostic Package to Migrate.
	 */
	static final String DIAG_URI = "http://www.dravera.com/pas/diagnostic/model/1.0.0";

	
	/**
	 * URI of the R2 Multi Package 
	 */
	private static final String MULTI_URI = "http:///com/dravera/pas/pmulti.ecore";
	
	
	/**
	 * Key for local data in context map.
	 */
	public static final String DIAG_IMVARIABLE_R2R3_KEY = "DIAG_IMVARIABLE_R2R3_KEY";  
	
	private HashMap< String, String > _diagIMVariable = new HashMap< String, String>();
	
	/**
	 * Key for local data in context map.
	 */
	public static final String DIAG_REMEDY_IMVARIABLE_R2R3_KEY = "DIAG_REMEDY_IMVARIABLE_R2R3_KEY";
	
	private HashMap< String, String > _diagRemedyIMVariable = new HashMap< String, String>();
	
	private HashMap< String,EObject> _removedDiagnostics = new HashMap<String,EObject>(); 
	
	/**
	 * Key for local data in context map.
	 */
	public static final Object DIAG_MIGRATOR_R2R3_REMOVED_DIAGNOSTICS = "DIAG_MIGRATOR_R2R3_REMOVED_DIAGNOSTICS";
	
	public Map<URI, URI> getEcoreResourceURIs(
			final ModelVersion modelVersion) {

		Map< URI, URI > uris = null;
		
		uris = new HashMap< URI, URI >();
		
		// Each entry maps the URI in index 0, under which references are stored, to the ecore URI
		// in index 1 that replaces it.
		for( final String[] ecoreDataArray : IEcoreFiles.ECORES_R2 ){

			// Choose URI to replace dependant objects
			URI ecoreURI = URI.createPlatformPluginURI(ecoreDataArray[ 1 ], true);
			URI referencesAsURI = URI.createPlatformPluginURI(ecoreDataArray[ 0 ], true);
			
			// fill map
			uris.put( referencesAsURI, ecoreURI );
		}
		
		return uris;
	}
	
	
	public void preMigrateForward(MigrationContext context) {

		//get the diagnostic mm 
		final EPackage srcDiagModelPackage = (EPackage) context.getSourcePackage(DIAG_URI);
		
		// Tracking must happen before the copy runs so that migrateForward and
		// forwardMigrateDiagnostics can later ask the copier for the owners of these features.
		EStructuralFeature didcs = ( (EClass) srcDiagModelPackage.getEClassifier("DiagnosticItem") ).getEStructuralFeature("diagnosticInfoDeciderConfigs");			
		context.getMigrationCopier().track(didcs);
		
		
		//get the multi mm
		final EPackage srcMultiModelPackage = (EPackage) context.getSourcePackage(MULTI_URI);
		
		// Register the link between the program and the aspect block type container.
		EStructuralFeature multi = ( (EClass) srcMultiModelPackage.getEClassifier("PasMultiProgram") ).getEStructuralFeature("aspectBlockTypesContainer");			
		context.getMigrationCopier().track(multi);
		
		// Block instances are found later through the owners of this tracked feature, not through
		// the feature's value.
		EStructuralFeature blockInstanceIds = ( (EClass) srcMultiModelPackage.getEClassifier("BlockInstance") ).getEStructuralFeature("overridingTask");			
		context.getMigrationCopier().track(blockInstanceIds);
		
	}

	
	public void migrateForward(MigrationContext context) throws MigrationException {
		// the secondary im variables of diagnostic and remedy locations are replaced by their parent variable
		// plus the index taken from the interface name
		context.getMigratorDataMap().put(DiagDomainR2Migrator.DIAG_IMVARIABLE_R2R3_KEY, this._diagIMVariable); //Store old VariableIDs of migrated diagnostics
		context.getMigratorDataMap().put(DiagDomainR2Migrator.DIAG_REMEDY_IMVARIABLE_R2R3_KEY, this._diagRemedyIMVariable); //Store old VariableIDs of migrated remedy

		// Get Diagnostic Package 
		final EPackage srcDiagModelPackage = (EPackage) context.getSourcePackage(DIAG_URI);
		
		EStructuralFeature didcs = ( (EClass) srcDiagModelPackage.getEClassifier("DiagnosticItem") ).getEStructuralFeature("diagnosticInfoDeciderConfigs");
		Collection<EObject> trackedinstances = context.getMigrationCopier().getTrackedOwners(didcs);

		for(EObject instances:trackedinstances){

			EObject copiedObject = context.getMigrationCopier().getCopiedObject(instances);
			
			EList<EObject> diagnosticInfoDeciderConfigs = (EList<EObject>) copiedObject.eGet(copiedObject.eClass().getEStructuralFeature("diagnosticInfoDeciderConfigs"));
			
			for(EObject diagnosticInfo : diagnosticInfoDeciderConfigs ){
				
				EObject diagnosticInformation = (EObject) diagnosticInfo.eGet(diagnosticInfo.eClass().getEStructuralFeature("diagnosticInformation"));
				
				EObject locationInformation = (EObject) diagnosticInformation.eGet(diagnosticInformation.eClass().getEStructuralFeature("locationInformation"));
				if (locationInformation != null){
					EObject secondaryIMVariable = (EObject) locationInformation.eGet(locationInformation.eClass().getEStructuralFeature("secondaryIMVariable"));
					if (secondaryIMVariable != null){
						EObject secondaryVariableParent = (EObject) secondaryIMVariable.eGet(secondaryIMVariable.eClass().getEStructuralFeature("variableParent"));
						if (secondaryVariableParent != null){
							String variableId = (String) secondaryIMVariable.eGet(secondaryIMVariable.eClass().getEStructuralFeature("id"));
							String diagnosticInformationId = (String) diagnosticInfo.eGet(diagnosticInfo.eClass().getEStructuralFeature("id"));
							// The old variable id is recorded per diagnostic id before the
							// reference is replaced, so later migration steps can map the old
							// variable to its parent plus index.
							_diagIMVariable.put(diagnosticInformationId, variableId);
							locationInformation.eSet(locationInformation.eClass().getEStructuralFeature("secondaryIMVariable"), secondaryVariableParent);
							// The index must be read from the original secondary variable, not
							// from the parent that has just replaced it, since only the original
							// carries the indexed interface name.
							int index = determineIndex(secondaryIMVariable);
							locationInformation.eSet(locationInformation.eClass().getEStructuralFeature("secondaryVariableIndex"), index);
						}
					}
				}
				
				// A remedy list is assumed to exist for every diagnostic information; unlike the
				// location it is not null-checked.
				EObject remedyList = (EObject)diagnosticInformation.eGet(diagnosticInformation.eClass().getEStructuralFeature("remedyList"));
				EList<EObject> remedies = (EList<EObject>) remedyList.eGet(remedyList.eClass().getEStructuralFeature("remedies"));
				for(EObject remedy : remedies ){
					EObject remedyLocationInformation = (EObject)remedy.eGet(remedy.eClass().getEStructuralFeature("location"));
					if (remedyLocationInformation != null){
						EObject remedySecondaryIMVariable = (EObject) remedyLocationInformation.eGet(remedyLocationInformation.eClass().getEStructuralFeature("secondaryIMVariable"));
						if (remedySecondaryIMVariable != null){
							EObject secondaryVariableParent = (EObject) remedySecondaryIMVariable.eGet(remedySecondaryIMVariable.eClass().getEStructuralFeature("variableParent"));
							if(secondaryVariableParent != null){
								String remedyVariableId = (String) remedySecondaryIMVariable.eGet(remedySecondaryIMVariable.eClass().getEStructuralFeature("id"));
								String remedyId = (String) remedy.eGet(remedy.eClass().getEStructuralFeature("id"));
								remedyLocationInformation.eSet(remedyLocationInformation.eClass().getEStructuralFeature("secondaryIMVariable"), secondaryVariableParent);
								int index = determineIndex(remedySecondaryIMVariable);
								remedyLocationInformation.eSet(remedyLocationInformation.eClass().getEStructuralFeature("secondaryVariableIndex"), index);
								// Remedy ids are recorded in a separate map from diagnostic ids; a
								// later entry with the same id overwrites an earlier one.
								_diagRemedyIMVariable.put(remedyId, remedyVariableId);
							}
						}
					}
				}
			}
			
		}
	}

	private int determineIndex(EObject secondaryIMVariable) {
		String interfaceName = (String) secondaryIMVariable.eGet(secondaryIMVariable.eClass().getEStructuralFeature("interfaceName"));
		// The index is the text between the first "[" and the first "]"; e.g. "Var[3]" gives 3.
		// The positions are taken on the trimmed name but applied to the untrimmed one, so leading
		// spaces shift the substring.
		int firstIndex = interfaceName.trim().indexOf("[") + 1;
		int lastIndex = interfaceName.trim().indexOf("]");
		String index = interfaceName.substring(firstIndex, lastIndex);
		// Stays -1 when the bracket content is not a number; the NumberFormatException is logged
		// and not rethrown, so -1 is written as the secondary variable index.
		Integer intVarue = -1;
		try{
			intVarue = Integer.valueOf(index);
		}catch(NumberFormatException e){
			ExceptionLogger.logException(e);
		}
		return intVarue;
	}

	/**
	 * Forward migration of the diagnostic instance, diagnostic interface and the linked instance path
	 * @param context
	 * @param fbitRoot
	 */
	public void forwardMigrateDiagnostics(MigrationContext context,IITNode fbitRoot){
		
		// Published before filling, so entries added by this method and by the visitors that share
		// this map are visible to later migrators.
		context.getMigratorDataMap().put(DIAG_MIGRATOR_R2R3_REMOVED_DIAGNOSTICS, this._removedDiagnostics); //Store the diagnostic objects that have been removed.

		//get the diagnostic mm
		final EPackage srcDiagModelPackage = (EPackage) context.getSourcePackage(DIAG_URI);
		// Diagnostic Instances 
		EStructuralFeature srcDiagInstances_SF = ( (EClass) srcDiagModelPackage.getEClassifier("DiagnosticItem") ).getEStructuralFeature("diagnosticInfoDeciderConfigs");
		//get the destination diagnostic mm
		final EPackage desDiagModelPackage = (EPackage) context.getDestinationPackage(DIAG_URI);
		//Instance StructureFeatures
		EStructuralFeature destDiagInstances_SF = ( (EClass) desDiagModelPackage.getEClassifier("DiagnosticItem") ).getEStructuralFeature("diagnosticInfoDeciderConfigs");
		EStructuralFeature destDiagInstanceInfo_SF = ( (EClass) desDiagModelPackage.getEClassifier("DiagnosticInfoDeciderConfig") ).getEStructuralFeature("diagnosticInformation");
		EStructuralFeature destInstancePath_SF = ( (EClass) desDiagModelPackage.getEClassifier("DiagnosticInformation")).getEStructuralFeature("instancePath");
		//Multi Block Instances 
		EStructuralFeature aspectBlockTypesContainerStructuralFeature = null;

		// Stays null when no tracked multi root has an aspect block types container; it is passed
		// on as null in that case.
		Collection<EObject> aspectBlockTypes = null;
		final EPackage srcMultiModelPackage = (EPackage) context.getSourcePackage(MULTI_URI);
		aspectBlockTypesContainerStructuralFeature =  ( (EClass) srcMultiModelPackage.getEClassifier("PasMultiProgram") ).getEStructuralFeature("aspectBlockTypesContainer");	      

		// Get the aspect block types of the multi program.
		aspectBlockTypes = getMultiAspectBlockTypes(context,
				aspectBlockTypesContainerStructuralFeature);

		Collection<EObject> trackedinstances = context.getMigrationCopier().getTrackedOwners(srcDiagInstances_SF);
		// Step 1
		// Create InstanceTreeVisitor instances to travers the whole instance tree 
		for(EObject object:trackedinstances){																	// add the instance path of the diagnostic to the interface and create multi instances for diagnostic with aspect ID 5

			EObject copiedObject = context.getMigrationCopier().getCopiedObject(object);

			EObject containingICMInterface = (EObject) copiedObject.eGet(copiedObject.eClass().getEStructuralFeature("containingICMInterface"));
			
			if(containingICMInterface != null){
			EList<EObject> connectedinterfaces = (EList<EObject>) containingICMInterface.eGet(containingICMInterface.eClass().getEStructuralFeature("connectedInterfaces"));
				if(connectedinterfaces.size()>0){

					EObject pouICM = (EObject) connectedinterfaces.get(0);


					if(connectedinterfaces.size()>0){
						EObject pou = (EObject) pouICM.eGet(pouICM.eClass().getEStructuralFeature("containedDomainObject"));


						if(pou != null){
							Integer aspect = (Integer) pou.eGet(pou.eClass().getEStructuralFeature("aspectID"));

							// Aspect 4 diagnostics get instances from the instance tree walk;
							// aspect 5 diagnostics get instances from the multi block's component
							// blocks instead.
							if(aspect == 4){
								ITVisitorPathAndObjectFromCollector diagInstanceCreator = new ITVisitorPathAndObjectFromCollector(copiedObject, pou,aspectBlockTypes, context,DIAG_URI,this._removedDiagnostics);

								// When the visitor reports instances created for a POU
								// instantiated in a multi, the original diagnostic is marked
								// removed; an existing entry for the same id is kept.
								if(diagInstanceCreator.createDiagnosticInstanceForPOUInstaniatedInMulti(new ArrayList<String>(), new BasicEList<EObject>(),copiedObject,pouICM,aspectBlockTypes)) {
									String id = (String) object.eGet(object.eClass().getEStructuralFeature("id"));
									if(this._removedDiagnostics.get(id) == null){
										this._removedDiagnostics.put(id, object); 
									}
								}

								if(fbitRoot != null){
									// The visitor's created flag is reset after it is read so a
									// later diagnostic is not marked removed because of this one.
									fbitRoot.apply(diagInstanceCreator);
									if(diagInstanceCreator.isNewInstanceCreated()){
										String id = (String) object.eGet(object.eClass().getEStructuralFeature("id"));
										if(this._removedDiagnostics.get(id) == null){
											this._removedDiagnostics.put(id, object); 
										}

										diagInstanceCreator.SetNewInstanceCreated(false);

								}
							}

							}else if( aspect == 5){

								// The original diagnostic is always marked removed here, whether
								// or not any instance was created.
								createMultiInstancesFromMultiBlock(context, aspectBlockTypes, copiedObject,pou);
								//remove Diagnostic Instance
								String id = (String) object.eGet(object.eClass().getEStructuralFeature("id"));
								if(this._removedDiagnostics.get(id) == null){
									//Remove Instance Configuration
									this._removedDiagnostics.put(id, object);
								}
							}
						}
					}
					// Step 2
					// Iterate Trough all FB instances to search for FB of the same DiagnostticInstance
					//fist make a list off all function block instances with of the diagnostic instance
					//list contains the fb pou instance and the function block instance
					ArrayList<DiagnosticToPOUMap> map = null;
				
					// The returned list is not read further in this method.
					map = getAllFbs(context, trackedinstances);

					//iterate through the fb
					EStructuralFeature blockInstanceIds = ( (EClass) srcMultiModelPackage.getEClassifier("BlockInstance") ).getEStructuralFeature("overridingTask");			
					Collection<EObject> blockInstances = context.getMigrationCopier().getTrackedOwners(blockInstanceIds);

					// For all Block Instances
					for(EObject blockInstance:blockInstances ){
						// This pass over all block instances runs once for every tracked
						// diagnostic that has a connected interface, so isInstanceAlreadyCreated
						// is what keeps it from adding duplicate instances.
						updateDiagnosticmultiInstances(context,aspectBlockTypes,blockInstance,trackedinstances);
					}// end for all blockinstances

					//if a diagnostic instance (other than the first one) does not contain in getInstancePaths at least one instance path delete it
					EList<EObject> copiedInstances = (EList<EObject>) copiedObject.eGet(destDiagInstances_SF);

					Iterator<EObject> iterator = copiedInstances.iterator();  

					// The first decider config is always kept, even with no instance paths; only
					// later ones are removed when their instance path list is empty.
					if(iterator.hasNext()) iterator.next();

					while (iterator.hasNext()) {
						EObject didc = iterator.next();

						EObject diagnosticInformation = (EObject) didc.eGet(destDiagInstanceInfo_SF);

						EList<EObject> instancePaths = (EList<EObject>) diagnosticInformation.eGet(destInstancePath_SF);

						// An instance without any instance path is dropped and its original
						// diagnostic is recorded as removed.
						if(instancePaths.size() == 0){
							 //Remove Diagnostic Instance
							String id = (String) object.eGet(object.eClass().getEStructuralFeature("id"));
							if(this._removedDiagnostics.get(id) == null){
								//Remove Instance Configuration
								this._removedDiagnostics.put(id, object);
							}
							// Removal goes through the iterator so the live EList is changed
							// without a ConcurrentModificationException from the for-each style
							// loop.
							iterator.remove();
						}
					}

				}
			}	
		}
	}









	/**
	 * GetMultiAspectBlockTypes returns the list of the AspectBlockTypes for a corresponding multi block. 
	 * @param context
	 * @param aspectBlockTypesContainerStructuralFeature
	 * @return the aspect block types of the last tracked multi root that has a container, or null
	 */
	private Collection<EObject> getMultiAspectBlockTypes(
			MigrationContext context,
			EStructuralFeature aspectBlockTypesContainerStructuralFeature) {
		
		Collection<EObject> trackedMultiRoots = context.getMigrationCopier().getTrackedOwners(aspectBlockTypesContainerStructuralFeature);
		Collection<EObject> aspectBlockTypes = null;

		// When several multi roots are tracked, the last one with the feature wins.
		for( EObject trackedMultiRoot : trackedMultiRoots ){

			EObject copiedMultiRootObject = context.getMigrationCopier().getCopiedObject(trackedMultiRoot);

			// The feature is looked up on the copied object's class, so roots whose destination
			// class lacks it are skipped.
			EStructuralFeature aspectBlockTypesContainerSF = copiedMultiRootObject.eClass().getEStructuralFeature( "aspectBlockTypesContainer" );
			if( aspectBlockTypesContainerSF!=null ){
				EObject aspectBlockTypesContainer = (EObject) copiedMultiRootObject.eGet(copiedMultiRootObject.eClass().getEStructuralFeature("aspectBlockTypesContainer"));
				aspectBlockTypes = (Collection<EObject>) aspectBlockTypesContainer.eGet(aspectBlockTypesContainer.eClass().getEStructuralFeature("children")); 
			}// end if aspectBlockTypesContainerSF


		}// end for trackedMultiRoot
		return aspectBlockTypes;
	}





	/**
	 * Retrieves all interfaces connected to the tracked diagnostics and returns them with the copied diagnostic.
	 * @param context
	 * @param trackedinstances
	 * @return ArrayList<DiagnosticToPOUMap>
	 */
	private ArrayList<DiagnosticToPOUMap> getAllFbs(MigrationContext context,
			Collection<EObject> trackedinstances) {
		ArrayList<DiagnosticToPOUMap> map = new ArrayList<DiagnosticToPOUMap>();
		for(EObject object : trackedinstances){
			EObject copiedObject = context.getMigrationCopier().getCopiedObject(object);

			EObject containingICMInterface = (EObject) copiedObject.eGet(copiedObject.eClass().getEStructuralFeature("containingICMInterface"));
			if(containingICMInterface != null){

				EList<EObject> connectedInterfaces = (EList<EObject>) containingICMInterface.eGet(containingICMInterface.eClass().getEStructuralFeature("connectedInterfaces"));
				// One entry is added per non-null connected interface, so a diagnostic with
				// several interfaces appears several times.
				for(EObject connectedInterface : connectedInterfaces){
					if(connectedInterface != null){	
						map.add(new DiagnosticToPOUMap(connectedInterface,copiedObject));
					}
				}
			}
		}
		return map;
	}

	/**
	 *  Creates diagnostic instances for the BlockInstance from the aspect 1 interfaces connected to its
	 *  CompoundBlock type or to the interface named by its SensorBlock, and records the matching original
	 *  diagnostics of a SensorBlock as removed.
	 * @param context
	 * @param aspectBlockTypes
	 * @param blockInstance
	 * @param trackedinstances 
	 */
	private void updateDiagnosticmultiInstances(MigrationContext context,Collection<EObject> aspectBlockTypes, EObject blockInstance, Collection<EObject> trackedinstances){

		//search for the correct fb instance the diagnostic instances were created before

		EObject abstractBlock = (EObject)blockInstance.eGet(blockInstance.eClass().getEStructuralFeature("abstractBlock"));

			if(abstractBlock != null){
				// Block kinds are told apart by the EClass name of the abstract block.
				if(abstractBlock.eClass().getName().contentEquals("CompoundBlock")){

					EObject cbt = (EObject) abstractBlock.eGet(abstractBlock.eClass().getEStructuralFeature("cbType"));

					EObject icmInterface = (EObject) cbt.eGet(cbt.eClass().getEStructuralFeature("containingICMInterface"));
					if(icmInterface != null){

						EList<EObject> connectedInterfaces = (EList<EObject>) icmInterface.eGet(icmInterface.eClass().getEStructuralFeature("connectedInterfaces"));
						for(EObject connectedInterface: connectedInterfaces){
							Integer aspect = (Integer) connectedInterface.eGet(connectedInterface.eClass().getEStructuralFeature("aspectID"));
							// Only aspect 1 interfaces carry diagnostics to instantiate for the
							// block.
							if(aspect == 1){
								EObject r2DiagObject = (EObject) connectedInterface.eGet(connectedInterface.eClass().getEStructuralFeature("containedDomainObject"));
								// The copy of the R2 diagnostic is used here, while the
								// SensorBlock branch passes the interface's object directly.
								EObject r3DiagObject = context.getMigrationCopier().getCopiedObject(r2DiagObject);
								createDiagnosticInstance( context, aspectBlockTypes, null, r3DiagObject,context.getMigrationCopier().getCopiedObject(blockInstance));
							}
						}

					}


				}else if(abstractBlock.eClass().getName().contentEquals("SensorBlock")){

					EMap<String,String> parameters = (EMap<String,String>)abstractBlock.eGet(abstractBlock.eClass().getEStructuralFeature("parameters"));
					// The SensorBlock's "name" parameter names the interface to look up; a missing
					// or empty name skips the block.
					String progName = parameters.get("name");
					if(progName != null && progName.length() > 0){

						EList<EObject> sensor1131Block = (EList<EObject>) (Object) DiagMigrationUtils.getInterfacesByNameFromIM(context, progName);
						if(sensor1131Block != null && sensor1131Block.size() > 0){

							// Only the first interface found by that name is used.
							EList<EObject> connectedInterfaces = (EList<EObject>) sensor1131Block.get(0).eGet(sensor1131Block.get(0).eClass().getEStructuralFeature("connectedInterfaces"));
							for(EObject connectedInterface : connectedInterfaces){	
								Integer aspect = (Integer) connectedInterface.eGet(connectedInterface.eClass().getEStructuralFeature("aspectID"));
								if(aspect == 1){
									EObject diagnostic = (EObject) connectedInterface.eGet(connectedInterface.eClass().getEStructuralFeature("containedDomainObject"));
									createDiagnosticInstance( context, aspectBlockTypes, null, diagnostic,context.getMigrationCopier().getCopiedObject(blockInstance));
									String s = (String) diagnostic.eGet(diagnostic.eClass().getEStructuralFeature("id"));
									for(EObject original : trackedinstances){
										String R2DiagName = (String) original.eGet(original.eClass().getEStructuralFeature("name"));
										String R2Diagid = (String) original.eGet(original.eClass().getEStructuralFeature("id"));
										String R3DiagName = (String) diagnostic.eGet(diagnostic.eClass().getEStructuralFeature("name"));
										// Originals are matched by name, not id, so every tracked
										// diagnostic sharing the name is marked removed.
										if(R2DiagName.contentEquals(R3DiagName)){
											if(this._removedDiagnostics.get(R2Diagid) == null){
												this._removedDiagnostics.put(R2Diagid, original); 
											}
										}
									}
								}
							}
						}

					}
				}
			}
	}

	/**
	 * Get instances of all contained asppect 5 elements in a multi block and create 
	 * Diagnostic instances for them. 
	 * @param context
	 * @param aspectBlockTypes
	 * @param copiedObject
	 * @param imiOfBlock
	 */
	private void createMultiInstancesFromMultiBlock(MigrationContext context,Collection<EObject> aspectBlockTypes, EObject copiedObject, EObject imiOfBlock){
		//take the first instance of the pou as a representative of all multi instances
		//need to get the instance form the updated imi tree

		EObject componentBlock = null;

		// The argument is either an interface wrapping a domain object or the block itself;
		// classes without containedDomainObject are used as they are.
		if(imiOfBlock.eClass().getEStructuralFeature("containedDomainObject") == null){
			componentBlock = imiOfBlock;
		} else {
			componentBlock = (EObject) imiOfBlock.eGet(imiOfBlock.eClass().getEStructuralFeature("containedDomainObject"));
		}

		String blockTypeName = componentBlock.eClass().getName();
		if(blockTypeName.contentEquals("ComponentBlockType")){
			EList<EObject> componentBlocks = (EList<EObject>) componentBlock.eGet(componentBlock.eClass().getEStructuralFeature("componentBlocks"));
			for(EObject block : componentBlocks){
				EList<EObject> blockInstance = (EList<EObject>) block.eGet(block.eClass().getEStructuralFeature("instances"));
				if(blockInstance.size() > 0){
					// The first instance of each component block stands for all its multi
					// instances; blocks without instances, or whose first instance has no
					// containing interface, are skipped.
					EObject instance = (EObject)blockInstance.get(0);
					if(instance.eGet(instance.eClass().getEStructuralFeature("containingICMInterface")) != null){	
						createDiagnosticInstance( context, aspectBlockTypes, imiOfBlock, copiedObject,(EObject)instance);
					}
				}
			}

		} else if(blockTypeName.contentEquals("PageDefinitionTypeImpl") || blockTypeName.contentEquals("PageDefinitionType")) {

			EList list = (EList<EObject>) componentBlock.eGet(componentBlock.eClass().getEStructuralFeature("instances"));
			// Only the first instance of the page definition is used; an empty instance list
			// is skipped.
			if(list.size() > 0){
				createDiagnosticInstance( context, aspectBlockTypes, imiOfBlock, copiedObject,(EObject)((EList<EObject>) componentBlock.eGet(componentBlock.eClass().getEStructuralFeature("instances"))).get(0));  
			}
		}
	}

	/**
	 * Create diagnostic instances for a  function block with are contained in a copyed diagnostic instance.
	 * @param context
	 * @param aspectBlockTypes
	 * @param pou
	 * @param copiedObject
	 * @param blockInstance
	 */
	private void createDiagnosticInstance( MigrationContext context,Collection<EObject> aspectBlockTypes, EObject pou, EObject copiedObject, EObject blockInstance) {

		
		EList<EObject> instancePath = (BasicEList<EObject>) (Object) DiagMigrationUtils.getMultiInstancePathObjects(blockInstance);
	
		
		ITVisitorPathAndObjectFromCollector diagInstanceCreator = new ITVisitorPathAndObjectFromCollector(copiedObject, pou,aspectBlockTypes, context,DiagDomainR2Migrator.DIAG_URI,this._removedDiagnostics);
		
		// Keeps one instance per diagnostic and instance path, since this can be reached
		// repeatedly for the same block.
		if(!ITVisitorPathAndObjectFromCollector.isInstanceAlreadyCreated(copiedObject,instancePath)){
			diagInstanceCreator.addDiagnosticInstanceToTree(copiedObject, "", instancePath);
		}
	}

	
	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.logic.migration.IProjectMigrator#migrateBackwards(com.dravera.pas.platform.logic.migration.MigrationContext)
	 * Right now the backward migration of the diagnostic files is not supported.
	 */
	public void migrateBackwards(MigrationContext context)
			throws MigrationException {
		// Do nothing.
		
	}

	
	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.logic.migration.IProjectMigrator#preMigrateBackwards(com.dravera.pas.platform.logic.migration.MigrationContext)
	 * Right now the backward migration of the diagnostic files is not supported.
	 */
	public void preMigrateBackwards(MigrationContext context) {
		// Do nothing.
		
	}
}
