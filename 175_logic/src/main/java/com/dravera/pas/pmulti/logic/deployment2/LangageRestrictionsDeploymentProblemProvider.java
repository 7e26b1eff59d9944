/*
 * Raises problem markers when code deployed to a device needs something the device or its firmware
 * lacks: REAL, LONG and fixed-point data, the LD, STL and SFC languages, the checksum and UDP
 * functions, nested types, and blocks a multi device cannot run. calculateProblemMarkers is the
 * entry point. It resets the usage caches and runs the multi-device check once over all devices.
 * Then, for each resource of each non-deleted target, it collects the deployed leaf nodes and runs
 * them through the type, language and nested-type checks. Most checks mark each offending node and
 * then add one summary marker per deployment, gathered in a map or set keyed by IDeployment2.
 * Firmware levels are compared as release cycle numbers and shown to users as "1.<number>".
 */
package com.dravera.pas.pmulti.logic.deployment2;

import com.dravera.pas.hal.astvisitors.PouLangGetter;
import com.dravera.pas.hal.astvisitors.PouLangGetter.Language;
import com.dravera.pas.hal.instancetree.degenerated.visitors.NestedTypesResult;
import com.dravera.pas.iec1131.logic.deployment.IEC1131DeploymentNode;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeployedNode;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.logic.NodeUtils;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeployableItemNode;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.IDeploymentNode;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.deployment2.logic.validation.IDeploymentProblemProvider;
import com.dravera.pas.platform.deployment2.logic.validation.IMarkerProviderContext;
import com.dravera.pas.pmulti.logic.internal.i18n.PASmultiLogicMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.BlockHelper;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.IDDFService.VariationPoint;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.osgi.util.NLS;

/**
 * This class verifies the deployment of restricted items in the multi-tree as there are 
 * - Real Data Types
 *   -- used in STL/MCS pous 
 *   -- used in STL/MCS library blocks
 *   -- pmulti blocks containing real
 *   -- pmulti pages containing real
 *   -- ST libraries for new devices
 * - usage of STL/MCS: Restriction existing for all type of libraries
 */
public class LangageRestrictionsDeploymentProblemProvider implements
		IDeploymentProblemProvider {

	
	/**
	 * Release cycle shown as the UDP requirement in messages; whether UDP blocks are allowed is
	 * decided by DeploymentUtilities, so this value only supplies the required-version text.
	 */
	private static final int FIRMWARE_REQUIRED_FOR_UDP_BLOCKS = 15;
	/**
	 * Devices whose release cycle is below this number get a marker for every POU that references
	 * the PSS get-checksum function.
	 */
	private static final int FIRMWARE_REQUIRED_FOR_GET_CHECKSUM = 10;
	/**
	 * Minimum release cycles per language, read through getMinimumVersionRequiredForLanguage; a
	 * language not handled there has no requirement.
	 */
	private static final int FIRMWARE_REQUIRED_FOR_LD = 9;
	private static final int FIRMWARE_REQUIRED_FOR_STL = 5;
	private static final int FIRMWARE_REQUIRED_FOR_SFC = 22;
	/**
	 * Non-FS resources on a device at or above this release cycle skip the REAL checks entirely;
	 * FS resources are checked whatever their firmware.
	 */
	private static final int FIRMWARE_REQUIRED_FOR_REAL = 7;
	// Fixed types are used by the gen 2 devices only.
	private static final int FIRMARE_REQUIRED_FOR_FIXED_TYPES = 24;
	/**
	 * Only used to build the required-version text (1.24); whether nested types are supported is
	 * decided by the device description service in deviceSupportsNestedTypes.
	 */
	private static final int FIRMWARE_REQUIRED_FOR_NESTED_TYPES =24;
	
	/**
	 * Created fresh at the start of calculateProblemMarkers and set to null at its end, so every
	 * helper that reads it must run inside that call.
	 */
	private POUUsageCache _usageCache;
	/**
	 * Answers whether a pmulti block or page uses REAL; reset at the start of each marker
	 * calculation, like the LONG and fixed-point caches below.
	 */
	private MultiRealUsageCache _multiRealUsageCache = new MultiRealUsageCache();
	private MultiLongUsageCache _multiLongUsageCache = new MultiLongUsageCache(); 
	private MultiFixedPointUsageCache _multiFixedUsageCache = new MultiFixedPointUsageCache();

	/**
	 * Order matters: the block caches are reset and the usage cache is rebuilt for the current
	 * project before any check reads them, and the multi-device pass covers all devices before the
	 * per-resource loop starts.
	 */
	@Override
	public void calculateProblemMarkers(IMarkerProviderContext markerUtils) {
		_multiRealUsageCache.reset();
		_multiLongUsageCache.reset();
		_multiFixedUsageCache.reset();
		_usageCache = new POUUsageCache();
		_usageCache.reset(markerUtils.getPasProject());
		
		DeploymentController dc = DeploymentController.getInstance(markerUtils.getPasProject());
		calculateMultiDeviceRestrictions(markerUtils);
		
		for (AbstractDeploymentTarget target : dc.getDeploymentTargets(false)) {
			if (target.isDeleted()) {
				continue; // don't calculate markers for device to be deleted
			}

			// Each resource is checked on its own, so every per-deployment summary below is scoped
			// to one resource; a deployment spread over two resources gets a summary marker from
			// each.
			for (PLCResource res : target.getResources()) {
				Collection<DeployedNode> deployedNodes = getNodesDeployedToResource(res);
				createSTRealMarkers(markerUtils, res, deployedNodes);
				createLongMarkers(markerUtils, res, deployedNodes);
				createFixedMarkers(markerUtils, res, deployedNodes);
				// create language and checksum markers
				createLanguageAndChecksumMarkers(markerUtils, target, deployedNodes);
				createNestedTypesMarkers(markerUtils, res,deployedNodes);
			}
			
		}
		
		// The usage cache is only meaningful for this run; it is discarded here and rebuilt on the
		// next call.
		_usageCache = null;
	}

	/**
	 * Build-time markers are not produced by this provider.
	 */
	@Override
	public void calculateBuildMarkers(IMarkerProviderContext markerUtils) {
		//does nothing
	}

	/**
	 * Runs three per-node checks (language, get-checksum, UDP functions), each of which marks the
	 * offending node itself and records the node's deployment. Afterwards each recorded deployment
	 * gets one summary marker per kind of problem. Nodes that yield no POU name are skipped
	 * entirely.
	 */
	private void createLanguageAndChecksumMarkers(IMarkerProviderContext markerUtils, AbstractDeploymentTarget target, Collection<DeployedNode> deployedNodes) {
		// Per deployment, holds the unsupported language with the highest minimum release cycle.
		// Example: on a device at release 4, an STL node (needs 5) and then an LD node (needs 9)
		// leave LD in the map, so the summary asks for 1.9.
		Map<IDeployment2,  PouLangGetter.Language> maxMinFirmwareDemandedByDeviceMap = new HashMap<IDeployment2, PouLangGetter.Language>();
		Set<IDeployment2> deploymentsWithPSSChecksum = new HashSet<IDeployment2>();
		Set<IDeployment2> deploymentsWithUDPError = new HashSet<IDeployment2>();
		for (IDeploymentNode node : deployedNodes) {
			DeployedNode dn = (DeployedNode)node;
			String pouName = getPOUName(dn);
			if (pouName != null) {
				// Lower-cased before the usage cache lookups, as the type checks below also do.
				pouName = pouName.toLowerCase();
				
				// STL stuff
				calculateSTLMarkersPerNode(markerUtils, pouName, dn, target, maxMinFirmwareDemandedByDeviceMap);
				
				// PSS Checksum stuff
				calculatePSSChecksumUsagePerNode(markerUtils, pouName, dn, target, deploymentsWithPSSChecksum);

				// UDP related PSS functions usage
				calculatePSSUDPFunctionUsagePerNode(markerUtils, pouName, dn, target, deploymentsWithUDPError);
			}
		}
		
		//now for STL: Check for every device, if the highest language version is supported
		for (Map.Entry<IDeployment2, PouLangGetter.Language> entry : maxMinFirmwareDemandedByDeviceMap.entrySet()) {
			// The summary names only the single language with the highest requirement, not every
			// language that failed.
			String requiredVersionDisplay = getDeviceVersionDisplay(1,getMinimumVersionRequiredForLanguage(entry.getValue()));
			String error = NLS.bind(PASmultiLogicMessages.DEPLOYMENT_VALIDATION_LANGUAGE_NOT_SUPPORTED_BY_DEPLOYMENT, 
					new String[]{entry.getKey().getEditorDisplayName(), getLanguageString(entry.getValue()), requiredVersionDisplay});
			markerUtils.createProblemMarker(entry.getKey(),error, true, false);
		}
		
		//now for PSS Checksum stuff
		for (IDeployment2 deployment : deploymentsWithPSSChecksum) {
			String requiredVersionDisplay = getDeviceVersionDisplay(1,FIRMWARE_REQUIRED_FOR_GET_CHECKSUM);
			String error = NLS.bind(PASmultiLogicMessages.DEPLOYMENT_VALIDATION_GETCHECKSUM_NOT_SUPPORTED_BY_DEPLOYMENT, 
					new String[]{deployment.getEditorDisplayName(), requiredVersionDisplay});
			markerUtils.createProblemMarker(deployment, error, true, false);
		}
		// now UDP Function markers
		for (IDeployment2 deployment : deploymentsWithUDPError) {
			String requiredVersionDisplay = getDeviceVersionDisplay(1,FIRMWARE_REQUIRED_FOR_UDP_BLOCKS);
			String error = NLS.bind(PASmultiLogicMessages.DEPLOYMENT_VALIDATION_UDP_BLOCKS_NOT_SUPPORTED_BY_DEPLOYMENT, 
					new String[]{deployment.getEditorDisplayName(), requiredVersionDisplay});
			markerUtils.createProblemMarker(deployment, error, true, false);
		}
	}
	
	/**
	 * Only devices below release cycle 10 are checked. For example, a device at 8 whose POU calls
	 * the get-checksum function gets a node marker saying 1.10 is required while it has 1.8, and
	 * its deployment is added to the set for one summary marker later.
	 */
	private void calculatePSSChecksumUsagePerNode(
			IMarkerProviderContext markerUtils, String pouName,
			DeployedNode dn, AbstractDeploymentTarget target, Set<IDeployment2> deploymentsWithPSSChecksum) {
		
		//Check if function is supported.
		if (target.getReleaseCycleNumber() < FIRMWARE_REQUIRED_FOR_GET_CHECKSUM) {
			// If not supported get PSS Checksum usage
			boolean doesReferencPSSGetChecksum = _usageCache.doesReferencPSSGetChecksum(markerUtils.getPasProject(), pouName);
			
			if (doesReferencPSSGetChecksum) {
				deploymentsWithPSSChecksum.add(dn.getDeployment());
				
				String requiredVersionDisplay = getDeviceVersionDisplay(1,FIRMWARE_REQUIRED_FOR_GET_CHECKSUM);
				String actualDeviceVersionDisplay = getDeviceVersionDisplay(1,target.getReleaseCycleNumber());
				String error = NLS.bind(PASmultiLogicMessages.DEPLOYMENT_VALIDATION_GETCHECKSUM_NOT_SUPPORTED_IN_RHS_TREE, 
						new String[]{requiredVersionDisplay, target.getName(), actualDeviceVersionDisplay});
				markerUtils.createProblemMarker(null, dn,error, true, false);				
			}
		}
	}
	
	/**
	 * Unlike the checksum test, support is decided by DeploymentUtilities from the order number
	 * and release cycle; the UDP constant only supplies the required-version text in the node
	 * marker.
	 */
	private void calculatePSSUDPFunctionUsagePerNode(
			IMarkerProviderContext markerUtils, String pouName,
			DeployedNode dn, AbstractDeploymentTarget target, Set<IDeployment2> deploymentsWithUDPError) {
		
		// if the firmware does not support UDP communication neither Gen 1 nor Gen2
		boolean supportsUDP = DeploymentUtilities.deviceSupportsUDPCommsWithBlocks(target.getOrderNumber(), target.getReleaseCycleNumber());		

		if (!supportsUDP) {
			// If not supported get PSS UDP functions (open, close and closeAll) usage
			boolean doesReferencUDPFunction = _usageCache.doesReferencUDPFunction(markerUtils.getPasProject(), pouName);
			
			if (doesReferencUDPFunction) {
				String requiredVersionDisplay = getDeviceVersionDisplay(1,FIRMWARE_REQUIRED_FOR_UDP_BLOCKS);
				String actualDeviceVersionDisplay = getDeviceVersionDisplay(1,target.getReleaseCycleNumber());
				String error = NLS.bind(PASmultiLogicMessages.DEPLOYMENT_VALIDATION_UDP_BLOCKS_SUPPORTED_IN_RHS_TREE, 
						new String[]{requiredVersionDisplay, target.getName(), actualDeviceVersionDisplay});
				markerUtils.createProblemMarker(null, dn,error, true, false);	
				deploymentsWithUDPError.add(dn.getDeployment());
			}
		}
	}

	/**
	 * Looks up the language the POU uses, compares its minimum release cycle with the target's,
	 * and on failure marks the node and updates the per-deployment map with the most demanding
	 * language seen so far.
	 */
	private void calculateSTLMarkersPerNode(IMarkerProviderContext markerUtils,
			String pouName, DeployedNode dn, AbstractDeploymentTarget target,
			Map<IDeployment2, Language> maxMinFirmwareDemandedByDeviceMap) {
		// STL/MCS handling
		Language usedLanguage = _usageCache.getUsedLanguage(markerUtils.getPasProject(), pouName);
		int requiredDeviceVersion = getMinimumVersionRequiredForLanguage(usedLanguage);
		int actualDeviceVersion = target.getReleaseCycleNumber();
		
		// Languages other than LD, STL and SFC map to -1, so for a release cycle of zero or more
		// this branch never fires for them.
		if (actualDeviceVersion < requiredDeviceVersion) {
			// language is not supported
			Language maxMinFirmwareDemandedByDevice = maxMinFirmwareDemandedByDeviceMap.get(dn.getDeployment());
			// On the first offending node of a deployment the map has no entry, the lookup gives
			// -1 and the language is stored; later it is replaced only by a language with a
			// strictly higher requirement, so a tie keeps the first one seen.
			if (requiredDeviceVersion > getMinimumVersionRequiredForLanguage(maxMinFirmwareDemandedByDevice)) {
				maxMinFirmwareDemandedByDeviceMap.put(dn.getDeployment(), usedLanguage);
			}
			
			String requiredVersionDisplay = getDeviceVersionDisplay(1, requiredDeviceVersion);
			String actualDeviceVersionDisplay = getDeviceVersionDisplay(1, actualDeviceVersion);
			
			String error = NLS.bind(PASmultiLogicMessages.DEPLOYMENT_VALIDATION_LANGUAGE_NOT_SUPPORTED_IN_RHS_TREE, 
					new String[]{getLanguageString(usedLanguage), requiredVersionDisplay, target.getName(), actualDeviceVersionDisplay});
			markerUtils.createProblemMarker(null, dn, error, true, false);
		}
	}


	/**
	 * The language value's toString is the text shown in the messages.
	 */
	private static String getLanguageString(Language language) {
		return language.toString();
	}
	
	/**
	 * Joins the two numbers as "first.second"; every caller passes 1 first, so release cycle 7 is
	 * shown as "1.7".
	 */
	private static String getDeviceVersionDisplay(int minorVersion, int majorVersion ) {
		return new StringBuilder().append(minorVersion).append(".").append(majorVersion).toString();
	}
	
	
	/**
	 * Maps LD to 9, STL to 5 and SFC to 22; any other value, including null, gives -1, which
	 * callers treat both as no requirement and as lower than any real requirement.
	 */
	private static int getMinimumVersionRequiredForLanguage(Language language) {
		if (language == Language.LD) {
			return FIRMWARE_REQUIRED_FOR_LD;
		}
		if (language == Language.STL) {
			return FIRMWARE_REQUIRED_FOR_STL;
		}
		if (language == Language.SFC) {
			return FIRMWARE_REQUIRED_FOR_SFC;
		}
		return -1;
	}
	
	/**
	 * Appends a type name to the deployment's list, creating the list on first use; duplicates are
	 * kept, so the count shown in multi-item summaries counts entries, not distinct names.
	 */
	private static void populate(Map<IDeployment2, List<String>> map, IDeployment2 deployment, String typeWithReal) {
		List<String> typesWithReal = map.get(deployment); 
		if (typesWithReal == null) {
			typesWithReal = new ArrayList<String>();
			map.put(deployment, typesWithReal);
		}
		typesWithReal.add(typeWithReal);
	}
	
	/**
	 * Marks each deployed POU or library block whose type uses REAL, directly or through a
	 * referenced POU, then adds one summary per deployment. The usage cache is consulted first,
	 * and only when it finds nothing is a leaf pmulti block checked with the block cache, so each
	 * node is reported at most once here. Every message ends with a newline and the explanation
	 * chosen by createSTRealMarkers.
	 */
	private void createSTRealMarkersForPOUsAndLibraryBlocks(IMarkerProviderContext markerUtils, Collection<DeployedNode> deployedNodes, String explanation) {
		//map will contain that deployment and the type with is first encountered real type
		Map<IDeployment2, List<String>> firstEncounteredSTRealMap = new HashMap<IDeployment2, List<String>>();
		
		for (IDeploymentNode node : deployedNodes) {
			DeployedNode dn = (DeployedNode)node;
			String typeName = getPOUName(dn);
			
			if (typeName != null) {
				typeName = typeName.toLowerCase(); //all type name are in lower case!
			
				// Gives the name of the POU in which REAL was found, either the deployed type
				// itself or one it references, or null when there is none.
				String pouNameContainingReal = _usageCache.getSubPOUContainingReal(markerUtils.getPasProject(), typeName);
				if (pouNameContainingReal != null) {
					populate(firstEncounteredSTRealMap, dn.getDeployment(), pouNameContainingReal);
					
					// Equal names mean the REAL sits in the deployed type itself; otherwise the
					// message names the referenced POU that holds it.
					if (pouNameContainingReal.equalsIgnoreCase(typeName)) {
						//deployed pou contains a real typed variable
						String error = PASmultiLogicMessages.DEPLOYMENT_VALIDATION_BLOCK_CONTAINS_REAL_IN_RHS_TREE + "\n" + explanation;
						markerUtils.createProblemMarker(null, dn,error, true, false);						
					} else {
						//deployed pou references sub pou which contains a real typed variable
						String error = NLS.bind(PASmultiLogicMessages.DEPLOYMENT_VALIDATION_BLOCK_REFERENCES_REAL_IN_RHS_TREE, pouNameContainingReal)+ "\n" + explanation;
						markerUtils.createProblemMarker(null, dn,error,true, false);						
					}
				} else {
					//no return type real in sub pous: So test if there is a pmulti block used which contains a pou with real 
					if (dn.isLeaf() && dn.getInnerNode() instanceof PasMultiDeploymentNode ) {
						TBlockInstance instance = (TBlockInstance)((PasMultiDeploymentNode)dn.getInnerNode()).getDomainObject();
						AbstractBlock ab = instance.getAbstractBlock();
						if (_multiRealUsageCache.doesBlockContainReal(ab)) {
							String error = PASmultiLogicMessages.DEPLOYMENT_VALIDATION_BLOCK_CONTAINS_REAL_IN_RHS_TREE+ "\n" + explanation;
							markerUtils.createProblemMarker(null, dn,error, true, false);
							populate(firstEncounteredSTRealMap, dn.getDeployment(), ab.getTypeName());
						}
					}
				}
			}
		}
		//// anyhow: all deployments which were identified with a pou with real type should get one additional marker with a hint
		for (Map.Entry<IDeployment2, List<String>> entry : firstEncounteredSTRealMap.entrySet()) {
			String error = null;
			// One entry names the type; two or more show only the count. For example, a deployment
			// with entries "a" and "b" gets the multiple-items message with "2".
			if (entry.getValue().size() == 1) {//display single error only
				error = PASmultiLogicMessages.DEPLOYMENT_VALIDATION_REAL_REFERENCED_BY_DEPLOYMENT_SINGLE;
				error = NLS.bind(error, new String[]{entry.getKey().getEditorDisplayName(), entry.getValue().iterator().next()})+ "\n" + explanation;
			} else {//display multi errors only
				error = PASmultiLogicMessages.DEPLOYMENT_VALIDATION_REAL_REFERENCED_BY_DEPLOYMENT_MULTIPLE;
				error = NLS.bind(error, new String[]{entry.getKey().getEditorDisplayName(), Integer.toString(entry.getValue().size())})+ "\n" + explanation;
			}
			markerUtils.createProblemMarker(entry.getKey(), error, true, false);
		}
	}

	
	/**
	 * Same flow as the REAL version, but with the LONG lookups of the usage cache, the LONG block
	 * cache and the LONG message texts.
	 */
	private void createLongMarkersForPOUsAndLibraryBlocks(IMarkerProviderContext markerUtils, Collection<DeployedNode> deployedNodes, String explanation) {
		Map<IDeployment2, List<String>> firstEncounteredSTLongMap = new HashMap<IDeployment2, List<String>>();
	
		for (IDeploymentNode node : deployedNodes) {
			DeployedNode dn = (DeployedNode)node;
			String typeName = getPOUName(dn);
			
			if (typeName != null) {
				typeName = typeName.toLowerCase(); //all type name are in lower case!
			
				String pouNameContainingLong = _usageCache.getSubPOUContainingLong(markerUtils.getPasProject(), typeName);
				if (pouNameContainingLong != null) {
					populate(firstEncounteredSTLongMap, dn.getDeployment(), pouNameContainingLong);
					
					if (pouNameContainingLong.equalsIgnoreCase(typeName)) {
						//deployed pou contains a long typed variable
						String error = PASmultiLogicMessages.DEPLOYMENT_VALIDATION_BLOCK_CONTAINS_LONG_IN_RHS_TREE + "\n" + explanation;
						markerUtils.createProblemMarker(null, dn,error, true, false);						
					} else {
						//deployed pou references sub pou which contains a long typed variable
						String error = NLS.bind(PASmultiLogicMessages.DEPLOYMENT_VALIDATION_BLOCK_REFERENCES_LONG_IN_RHS_TREE, pouNameContainingLong)+ "\n" + explanation;
						markerUtils.createProblemMarker(null, dn,error,true, false);						
					}
				} else {
					//no return type long in sub pous: So test if there is a pmulti block used which contains long variable(s)
					if (dn.isLeaf() && dn.getInnerNode() instanceof PasMultiDeploymentNode ) {
						TBlockInstance instance = (TBlockInstance)((PasMultiDeploymentNode)dn.getInnerNode()).getDomainObject();
						AbstractBlock ab = instance.getAbstractBlock();
						if (_multiLongUsageCache.doesBlockContainLong(ab)) {
							String error = PASmultiLogicMessages.DEPLOYMENT_VALIDATION_BLOCK_CONTAINS_LONG_IN_RHS_TREE + "\n" + explanation;
							markerUtils.createProblemMarker(null, dn,error, true, false);
							populate(firstEncounteredSTLongMap, dn.getDeployment(), ab.getTypeName());
						}
					}
				}
			}
		}
		//anyhow: all deployments which were identified with a pou with long type should get one additional marker with a hint
		for (Map.Entry<IDeployment2, List<String>> entry : firstEncounteredSTLongMap.entrySet()) {
			String error = null;
			if (entry.getValue().size() == 1) {//display single error only
				error = PASmultiLogicMessages.DEPLOYMENT_VALIDATION_LONG_REFERENCED_BY_DEPLOYMENT_SINGLE;
				error = NLS.bind(error, new String[]{entry.getKey().getEditorDisplayName(), entry.getValue().iterator().next()})+ "\n" + explanation;
			} else {//display multi errors only
				error = PASmultiLogicMessages.DEPLOYMENT_VALIDATION_LONG_REFERENCED_BY_DEPLOYMENT_MULTIPLE;
				error = NLS.bind(error, new String[]{entry.getKey().getEditorDisplayName(), Integer.toString(entry.getValue().size())})+ "\n" + explanation;
			}
			markerUtils.createProblemMarker(entry.getKey(), error, true, false);
		}
	}
	
	
	/**
	 * Same flow as the REAL and LONG versions, using the fixed-point lookups and message texts.
	 */
	private void createFixedMarkersForPOUsAndLibraryBlocks(IMarkerProviderContext markerUtils, Collection<DeployedNode> deployedNodes, String explanation) {
		Map<IDeployment2, List<String>> firstEncounteredFixedMap = new HashMap<IDeployment2, List<String>>();

		for (IDeploymentNode node : deployedNodes) {
			DeployedNode dn = (DeployedNode)node;
			String typeName = getPOUName(dn);

			if (typeName != null) {
				typeName = typeName.toLowerCase(); //all type name are in lower case!

				String pouNameContainingFixed = _usageCache.getSubPOUContainingFixed(markerUtils.getPasProject(), typeName);
				if (pouNameContainingFixed != null) {

					populate(firstEncounteredFixedMap, dn.getDeployment(), pouNameContainingFixed);

					if (pouNameContainingFixed.equalsIgnoreCase(typeName)) {
						//deployed pou contains a fixed point typed variable
						String error = PASmultiLogicMessages.DEPLOYMENT_VALIDATION_BLOCK_CONTAINS_FIXED_IN_RHS_TREE + "\n" + explanation;
						markerUtils.createProblemMarker(null, dn,error, true, false);						
					} else {
						//deployed pou references sub pou which contains a fixed point typed variable
						String error = NLS.bind(PASmultiLogicMessages.DEPLOYMENT_VALIDATION_BLOCK_REFERENCES_FIXED_IN_RHS_TREE, pouNameContainingFixed)+ "\n" + explanation;
						markerUtils.createProblemMarker(null, dn,error,true, false);						
					}
				} else {
					//no return type fixed point in sub pous: So test if there is a pmulti block used which contains fixed point variable(s)
					if (dn.isLeaf() && dn.getInnerNode() instanceof PasMultiDeploymentNode ) {
						TBlockInstance instance = (TBlockInstance)((PasMultiDeploymentNode)dn.getInnerNode()).getDomainObject();
						AbstractBlock ab = instance.getAbstractBlock();
						if (_multiFixedUsageCache.doesBlockContainFixed(ab)) {
							String error = PASmultiLogicMessages.DEPLOYMENT_VALIDATION_BLOCK_CONTAINS_FIXED_IN_RHS_TREE + "\n" + explanation;
							markerUtils.createProblemMarker(null, dn,error, true, false);
							populate(firstEncounteredFixedMap, dn.getDeployment(), ab.getTypeName());
						}
					}
				}
			}
		}
		//anyhow: all deployments which were identified with a pou with fixed point type should get one additional marker with a hint
		for (Map.Entry<IDeployment2, List<String>> entry : firstEncounteredFixedMap.entrySet()) {
			String error = null;
			if (entry.getValue().size() == 1) {//display single error only
				error = PASmultiLogicMessages.DEPLOYMENT_VALIDATION_FIXED_REFERENCED_BY_DEPLOYMENT_SINGLE;
				error = NLS.bind(error, new String[]{entry.getKey().getEditorDisplayName(), entry.getValue().iterator().next()})+ "\n" + explanation;
			} else {//display multi errors only
				error = PASmultiLogicMessages.DEPLOYMENT_VALIDATION_FIXED_REFERENCED_BY_DEPLOYMENT_MULTIPLE;
				error = NLS.bind(error, new String[]{entry.getKey().getEditorDisplayName(), Integer.toString(entry.getValue().size())})+ "\n" + explanation;
			}
			markerUtils.createProblemMarker(entry.getKey(), error, true, false);
		}
	}

	/**
	 * Walks up from each pmulti leaf through its deployable ancestors and marks every block node
	 * whose page uses the given data type. It then adds one summary per deployment that reports
	 * how many distinct nodes were marked. The data type selects both the cache lookup and the
	 * message text.
	 */
	private void createMarkersForMultiLadderPoints(IMarkerProviderContext markerUtils,
			Collection<DeployedNode> deployedNodes, String explanation, DataType dataType) {
		Map<IDeployment2, Set<DeployedNode>> map = new HashMap<IDeployment2, Set<DeployedNode>>();
		
		// The nodes passed in are leaves; the climb starts at the leaf itself, which the isLeaf
		// test skips, and then visits its ancestors.
		for (DeployedNode node : deployedNodes) {
			if (node.getInnerNode() instanceof PasMultiDeploymentNode) {
				DeployedNode parent = node;
				// The climb stops at the first node whose parent is missing or not deployable, so
				// that topmost node is never examined; each node visited is cast to
				// PasMultiDeploymentNode.
				while (parent != null && parent.getParent() != null && parent.getParent().isDeployable()) {
					PasMultiDeploymentNode innerParent = (PasMultiDeploymentNode)parent.getInnerNode();

					boolean hasDataType = false;
					String error = "";
					// Only non-leaf nodes are tested, by checking the page of their block instance
					// for the data type.
					if (!parent.isLeaf()) {
						if(innerParent.getDomainObject() instanceof TBlockInstance) {
							Page page = ((TBlockInstance) innerParent.getDomainObject()).getPage();
							switch (dataType) {
							case LONG:
								hasDataType = _multiLongUsageCache.doesPageContainLong(page);
								error = PASmultiLogicMessages.DEPLOYMENT_VALIDATION_BLOCK_CONTAINS_LONG_IN_RHS_TREE + "\n" + explanation;
								break;
							case REAL:
								hasDataType = _multiRealUsageCache.doesPageContainReal(page);
								error = PASmultiLogicMessages.DEPLOYMENT_VALIDATION_BLOCK_CONTAINS_REAL_IN_RHS_TREE + "\n" + explanation;
								break;
							case FIXED:
								hasDataType = _multiFixedUsageCache.doesPageContainFixed(page);
								error = PASmultiLogicMessages.DEPLOYMENT_VALIDATION_BLOCK_CONTAINS_FIXED_IN_RHS_TREE + "\n" + explanation;
								break;
							}
						} else {
							// A non-leaf whose domain object is not a block instance ends the
							// climb for this leaf, leaving any higher ancestors unchecked.
							break;
						}

					}
					
					// The per-deployment set drops repeats, so an ancestor shared by several
					// leaves counts once in the summary.
					if (hasDataType) {
						Set<DeployedNode> set = map.get(node.getDeployment());
						if (set == null) {
							set = new HashSet<DeployedNode>();
							map.put(node.getDeployment(), set);
						}

						set.add(parent);
						markerUtils.createProblemMarker(null, parent,error, true, false);
					}
					
					parent = parent.getParent();
				}
			}
		}

		//add also markers on the deployment itself
		for (Map.Entry<IDeployment2, Set<DeployedNode>> entry : map.entrySet()) {
			// The summary text is chosen by data type and bound with the deployment name and the
			// number of distinct marked nodes.
			String error = "";

			switch (dataType) {
				case LONG:
					error = PASmultiLogicMessages.DEPLOYMENT_VALIDATION_LONG_ON_COMPONENT_BLOCK_LADDER;
					break;
				case REAL:
					error = PASmultiLogicMessages.DEPLOYMENT_VALIDATION_REAL_ON_COMPONENT_BLOCK_LADDER;
					break;
				case FIXED:
					error = PASmultiLogicMessages.DEPLOYMENT_VALIDATION_FIXED_ON_COMPONENT_BLOCK_LADDER;
					break;
			}

			error = NLS.bind(error, new String[]{entry.getKey().getEditorDisplayName(), Integer.toString(entry.getValue().size())})+ "\n" + explanation;
			markerUtils.createProblemMarker(entry.getKey(), error, true, false);
		}
	}

	/**
	 * Chooses the explanation appended to every REAL marker, or returns early when the resource
	 * may use REAL. Example: a non-FS resource on a device at release cycle 5 gets an explanation
	 * saying 1.7 is needed while the device has 1.5; at 7 or above nothing is checked. The page
	 * check on block ancestors and the POU and library block check then run with that explanation.
	 */
	private void createSTRealMarkers(IMarkerProviderContext markerUtils,
			PLCResource resource, Collection<DeployedNode> deployedNodes) {
	
		String explanation = null;
		
		if (resource.isFS()) {
			// If it's an FS resource then we always flag a warning
			explanation = PASmultiLogicMessages.DEPLOYMENT_VALIDATION_REAL_CANNOT_BE_DEPLOYED_TO_FS_RESOURCE;
		} else {
			if (resource.getDevice().getReleaseCycleNumber() >= FIRMWARE_REQUIRED_FOR_REAL) {
				return; // supported REAL
			}
			
			String deviceFirmwareDisplay = getDeviceVersionDisplay(1,resource.getDevice().getReleaseCycleNumber());
			String realFirmwareDisplay = getDeviceVersionDisplay(1,FIRMWARE_REQUIRED_FOR_REAL);
			
			explanation = NLS.bind(PASmultiLogicMessages.DEPLOYMENT_VALIDATION_REAL_REQUIRES_MINIMUM_FIRMWARE, 
							new String[]{realFirmwareDisplay, resource.getDevice().getName(), deviceFirmwareDisplay});
		}
		
		// multi blocks + ladder points
		createMarkersForMultiLadderPoints(markerUtils, deployedNodes, explanation, DataType.REAL);
		
		// STL pous
		createSTRealMarkersForPOUsAndLibraryBlocks(markerUtils, deployedNodes, explanation);
	}
	
	/**
	 * The device is looked up through the SSP device service by project and device name; when no
	 * device is found, or it supports LONG, no LONG markers are made for this resource.
	 */
	private void createLongMarkers(IMarkerProviderContext markerUtils,
			PLCResource resource, Collection<DeployedNode> deployedNodes) {
	
		String explanation = null;
		
		ISSPDeviceService deviceService = PASServicePlugin.getPASService(ISSPDeviceService.class);
		ISSPDevice isspDevice = deviceService.getSSPDevice(resource.getPasProject(), resource.getDevice().getName());
		
		if (isspDevice != null && !doesDeviceSupportLongType(isspDevice)) {
			// The explanation shows the device's current release cycle, for example "1.12" for
			// release 12, but no required version, since the requirement comes from the device
			// description.
			String deviceFirmwareDisplay = getDeviceVersionDisplay(1, isspDevice.getReleaseCycleNumber());
			explanation = NLS.bind(PASmultiLogicMessages.DEPLOYMENT_VALIDATION_LONG_REQUIRES_MINIMUM_FIRMWARE, 
					new String[]{resource.getDevice().getName(), deviceFirmwareDisplay});
		} else {
			return;
		}
		
		// multi blocks + ladder points
		createMarkersForMultiLadderPoints(markerUtils, deployedNodes, explanation, DataType.LONG);
		
		// STL pous
		createLongMarkersForPOUsAndLibraryBlocks(markerUtils, deployedNodes, explanation);
	
	}

	/**
	 * Makes fixed-point markers only when an SSP device is found for the resource and fixed point
	 * is not supported by its current firmware; the support level then chooses the explanation.
	 */
	private void createFixedMarkers(IMarkerProviderContext markerUtils, PLCResource resource,
									Collection<DeployedNode> deployedNodes) {
		String explanation = null;

		ISSPDeviceService deviceService = PASServicePlugin.getPASService(ISSPDeviceService.class);
		ISSPDevice isspDevice = deviceService.getSSPDevice(resource.getPasProject(), resource.getDevice().getName());
		if (isspDevice!=null) {
			FIXED_TYPE_SUPPORT fixedSupportType = deviceSupportsFixedPointType(isspDevice.getOrderNo(), isspDevice.getReleaseCycleNumber(), resource);
			if(fixedSupportType!=FIXED_TYPE_SUPPORT.IS_SUPPORTED_WITH_CURRENT_FW_VERSION) {
				// NO_SUPPORT, and any other value, gets the plain Gen 2 text; only
				// IS_SUPPORTED_WITH_HIGHER_FW_VERSION names a required release (1.24).
				switch(fixedSupportType) {
					case NO_SUPPORT:
						explanation = PASmultiLogicMessages.DEPLOYMENT_VALIDATION_FIXED_REQUIRES_GEN2_DEVICE;
						break;
					case IS_SUPPORTED_WITH_HIGHER_FW_VERSION:
						String requiredVersionDisplay = getDeviceVersionDisplay(1, FIRMARE_REQUIRED_FOR_FIXED_TYPES);
						explanation = 	NLS.bind(PASmultiLogicMessages.DEPLOYMENT_VALIDATION_FIXED_REQUIRES_GEN2_DEVICE2, requiredVersionDisplay);
						break;
					default:
						explanation = PASmultiLogicMessages.DEPLOYMENT_VALIDATION_FIXED_REQUIRES_GEN2_DEVICE;
						break;			

				}				
			} else {
				return;
			}
		} else {
			return;
		}

		// multi blocks + ladder points
		createMarkersForMultiLadderPoints(markerUtils, deployedNodes, explanation, DataType.FIXED);

		// STL pous
		createFixedMarkersForPOUsAndLibraryBlocks(markerUtils, deployedNodes, explanation);
	}
	
	/**
	 * When a device is found and nested types are not supported by its current firmware, every
	 * deployed POU that uses nested types is reported. The message names the POU and the element
	 * containing the nested use, and adds the required release when a newer firmware would support
	 * it.
	 */
	private void createNestedTypesMarkers(IMarkerProviderContext markerUtils, PLCResource resource,
										  Collection<DeployedNode> deployedNodes) {

		// Returning on an empty collection avoids the device and service lookups when nothing is
		// deployed.
		if(deployedNodes.isEmpty()) {
			return;
		}

		ISSPDeviceService deviceService = PASServicePlugin.getPASService(ISSPDeviceService.class);
		ISSPDevice isspDevice = deviceService.getSSPDevice(resource.getPasProject(), resource.getDevice().getName());
		if (isspDevice!=null) {
			NESTED_TYPE_SUPPORT nestedSupportType = deviceSupportsNestedTypes(isspDevice.getOrderNo(), isspDevice.getReleaseCycleNumber(), resource);
			if(nestedSupportType!=NESTED_TYPE_SUPPORT.IS_SUPPORTED_WITH_CURRENT_FW_VERSION) {
				for (IDeploymentNode node : deployedNodes) {
					DeployedNode dn = (DeployedNode)node;
					String pouName = getPOUName(dn);

					if (pouName != null) {
						// Nodes whose usage result is null or shows no nested-type usage are
						// skipped.
						NestedTypesResult nestedTypesUsageResult = _usageCache.getNestedTypesUsageResult(markerUtils.getPasProject(), pouName);
						if (nestedTypesUsageResult != null && nestedTypesUsageResult.hasNestedTypesUsage()) {
							String errorMessage = null;
							switch (nestedSupportType) {
								case NO_SUPPORT:
									errorMessage = NLS.bind(PASmultiLogicMessages.DEPLOYMENT_VALIDATION_NESTED_TYPES_USED_BUT_NOT_SUPPORTED, new String[]{pouName, nestedTypesUsageResult.getContainingElemName()});
									break;
								case IS_SUPPORTED_WITH_HIGHER_FW_VERSION:
									String requiredVersionDisplay = getDeviceVersionDisplay(1, FIRMWARE_REQUIRED_FOR_NESTED_TYPES);
									errorMessage = NLS.bind(PASmultiLogicMessages.DEPLOYMENT_VALIDATION_NESTED_TYPES_USED_BUT_NOT_SUPPORTED2, new String[]{pouName, nestedTypesUsageResult.getContainingElemName(), requiredVersionDisplay});
									break;
							}
							// Each offending node gives two markers with the same text, one on the
							// node and one on its deployment, with no per-deployment grouping.
							markerUtils.createProblemMarker(node, dn, errorMessage, true, false);
							markerUtils.createProblemMarker(node, dn.getDeployment(), errorMessage, true, false);
						}
					}
				}
			}
		}
	}

	/**
	 * Collects the leaf nodes under every task of the resource and casts each to DeployedNode; a
	 * null resource gives an empty list.
	 */
	private static Collection<DeployedNode> getNodesDeployedToResource(PLCResource resource) {
		List<DeployedNode> deployedNodes = new ArrayList<DeployedNode>();
		if (resource != null) {
			for (Task t : resource.getTasks()) {
				for (IDeploymentNode node : NodeUtils.collectAllLeaves(t.getDeployedNodes())) {
					deployedNodes.add((DeployedNode)node);
				}
			}
			return deployedNodes;
		} else {
			return deployedNodes;
		}
	}
	
	/**
	 * Returns the type id of a pmulti block instance's block, or the program name of an IEC 1131
	 * node. It returns null for any other node or for a block instance without a block, and
	 * callers skip nodes that give null.
	 */
	private static String getPOUName(DeployedNode dn) {
		String pou = null;
		
		if (dn.getInnerNode() instanceof PasMultiDeploymentNode) {
			TBlockInstance blockInstance = (TBlockInstance)((PasMultiDeploymentNode)dn.getInnerNode()).getDomainObject();
			if (blockInstance.getAbstractBlock() != null) {
				pou = blockInstance.getAbstractBlock().getTypeId();
			}
		} else if (dn.getInnerNode() instanceof IEC1131DeploymentNode) {
			pou = ((Program)((IEC1131DeploymentNode)dn.getInnerNode()).getDomainObject()).getName();
		}
		
		return pou;
	}
	
	/**
	 * Finds, across all multi devices, deployed leaf nodes that such a device cannot run and
	 * groups them by deployment. Each deployment then gets one marker naming how many nodes are
	 * affected and on which device, and the nodes themselves get one shared marker.
	 */
	private void calculateMultiDeviceRestrictions(IMarkerProviderContext markerUtils) {
		//list of all aspect blocks which are not supported on multi device
		Map<IDeployment2, Set<DeployedNode>> multiAspectBlocksOnMultiDevice = new HashMap<IDeployment2, Set<DeployedNode>>();
		
		IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class.getName());
		
		DeploymentController dc = DeploymentController.getInstance(markerUtils.getPasProject());
		for (AbstractDeploymentTarget device : dc.getDeploymentTargets(false)) {
			// Only non-deleted devices that the device description service reports as multi
			// devices are scanned, and all of their tasks are included.
			if (!device.isDeleted() && ddfService.isMulti(device.getOrderNumber())) {
				for (Task t : device.getAllTasks()) {
					for (DeployedNode node : NodeUtils.collectAllLeaves(t.getDeployedNodes())) {
						if (!isSupportedByMultiDevice(markerUtils, device, node)) {
							Set<DeployedNode> aspectNodes = multiAspectBlocksOnMultiDevice.get(node.getDeployment());
							if (aspectNodes == null) {
								aspectNodes = new HashSet<DeployedNode>();
								multiAspectBlocksOnMultiDevice.put(node.getDeployment(), aspectNodes);
							}
							aspectNodes.add(node);
						}
					}
				}
			}
		}
		
		for(Map.Entry<IDeployment2, Set<DeployedNode>> entry : multiAspectBlocksOnMultiDevice.entrySet()) {
			IDeployment2 deployment = entry.getKey();
			Set<DeployedNode> deployedNodes = entry.getValue();
			
			//get the  device in which the multi-program was deployed.
			AbstractDeploymentTarget target = deployedNodes.iterator().next().getDevice().getDevice();
			
			//err multi-program containing aspect blocks cannot be deployed on a multi-device
			String error = NLS.bind(PASmultiLogicMessages.DEPLOYMENT_VALIDATION_MULTI_PROGRAM_CONTAINING_UNSUPPORTED_BLOCKS_CANNOT_BE_DEPLOYED_ON_MULTI_DEVICE, 
					new String[] {deployment.getEditorDisplayName(), Integer.toString(deployedNodes.size()), target.getName()});
			markerUtils.createProblemMarker(deployment, error, true, false);
			
			//err set markers on the aspect block instances in the tree
			markerUtils.createProblemMarker(null, deployedNodes, PASmultiLogicMessages.DEPLOYMENT_VALIDATION_BLOCK_CANNOT_BE_DEPLOYED_ON_MULTI_DEVICE_IN_RHS_TREE, true, false);
		}
	}
	
	/**
	 * Aspect blocks and IEC 1131 programs are rejected outright. Other pmulti blocks are allowed
	 * unless their function type is a PLC-only restricted library block, and a block without a
	 * function type is allowed. A pmulti node whose domain object is not a block instance, and any
	 * other kind of node, counts as supported.
	 */
	private boolean isSupportedByMultiDevice(IMarkerProviderContext markerUtils, AbstractDeploymentTarget device, DeployedNode node) {
		DeployableItemNode innerNode = node.getInnerNode();
		
		if (innerNode instanceof PasMultiDeploymentNode) {
			Object domainObject = ((PasMultiDeploymentNode) innerNode).getDomainObject();
			if (domainObject instanceof TBlockInstance) {
				AbstractBlock abstractBlock = ((TBlockInstance) domainObject).getAbstractBlock();
				if (abstractBlock instanceof  AspectBlock) {
					return false;
				} else {
					String functionBlockType = BlockHelper.getFunctionType(abstractBlock);
					if (functionBlockType != null) {
						return !_usageCache.isPLCOnlyRestrictedLibraryBlock(markerUtils.getPasProject(), functionBlockType);
					} else {
						return true;
					}
				}
			}
		} else if (innerNode instanceof IEC1131DeploymentNode) {
			return false;
		}
		
		return true;
	}

	/**
	 * Reads the order number and release cycle from the SSP device and delegates to the static
	 * check.
	 */
	private boolean doesDeviceSupportLongType(ISSPDevice device) {
		return deviceSupportsLongType(device.getOrderNo(), device.getReleaseCycleNumber());
	}

	/**
	 * Checks the LONG variation point against the gateway entity of each runtime the device has.
	 * With both ST and FS runtimes, both gateways must support it; with one runtime, only its
	 * gateway is checked; with neither, LONG is treated as unsupported.
	 */
	private static boolean deviceSupportsLongType(String orderNumber, int releaseCycleNumber) {
		IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class.getName());
		boolean stRuntimeCapability = ddfService.isCapabilitySupported(orderNumber, releaseCycleNumber, IDDFService.SupportedCapabilities.ST_RUNTIME_CAPABILITY);
		boolean fsRuntimecapability = ddfService.isCapabilitySupported(orderNumber, releaseCycleNumber, IDDFService.SupportedCapabilities.FS_RUNTIME_CAPABILITY);
		
		if (stRuntimeCapability && fsRuntimecapability) { //ST and FS both exist
			return ddfService.isVarPSupportedByEntity(orderNumber, releaseCycleNumber, VariationPoint.FL1087LONG, SystemEntityNames.FS_PLC_GATEWAY_ENTITY) &&
					ddfService.isVarPSupportedByEntity(orderNumber, releaseCycleNumber, VariationPoint.FL1087LONG, SystemEntityNames.ST_PLC_GATEWAY_ENTITY); //both must be supported
		} else if (stRuntimeCapability) { //ST exists
			return ddfService.isVarPSupportedByEntity(orderNumber, releaseCycleNumber, VariationPoint.FL1087LONG, SystemEntityNames.ST_PLC_GATEWAY_ENTITY); //ST support
		} else if (fsRuntimecapability) { //FS runtime exists
			return ddfService.isVarPSupportedByEntity(orderNumber, releaseCycleNumber, VariationPoint.FL1087LONG, SystemEntityNames.FS_PLC_GATEWAY_ENTITY); //FS support
		}

		return false;
	}

	/**
	 * Determines whether fixed point types are supported by the current firmware, only by the latest firmware, or not at all.
	 */
	private static FIXED_TYPE_SUPPORT deviceSupportsFixedPointType(String orderNumber, int releaseCycleNumber, PLCResource resource) {
		// The runtime capability and gateway entity are chosen by whether the resource is FS.
		// Without the capability the result is NO_SUPPORT. If the current release lacks fixed
		// point, the newest release listed for the order number is checked: support there gives
		// IS_SUPPORTED_WITH_HIGHER_FW_VERSION, while an empty list or a device already on that
		// release gives NO_SUPPORT.
		IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class.getName());
		// check if device supports plc runtime
		boolean hasRuntimeCapability = resource.isFS() ?
				ddfService.isCapabilitySupported(orderNumber, releaseCycleNumber, IDDFService.SupportedCapabilities.FS_RUNTIME_CAPABILITY) :
				ddfService.isCapabilitySupported(orderNumber, releaseCycleNumber, IDDFService.SupportedCapabilities.ST_RUNTIME_CAPABILITY);
		if(hasRuntimeCapability) {
			String gatewayEntity = resource.isFS()?SystemEntityNames.FS_PLC_GATEWAY_ENTITY: SystemEntityNames.ST_PLC_GATEWAY_ENTITY;
			// check if fixed point types are supported with this firmware version
			boolean fixedVariationPointSupport = ddfService.isVarPSupportedByEntity(orderNumber, releaseCycleNumber, VariationPoint.PQC33394FIXEDPOINT, gatewayEntity);
			if(fixedVariationPointSupport) {
					return FIXED_TYPE_SUPPORT.IS_SUPPORTED_WITH_CURRENT_FW_VERSION;
			} else {
				// check if fixed point types are supported with the latest firmware version
				List<Integer> releaseCycleNumbers = ddfService.getAvailableReleaseCycleNumbers(orderNumber);
				// After reversing, element 0 is treated as the latest release; for example, the
				// list 20, 22, 24 becomes 24, 22, 20, and a device at 22 is checked against 24.
				Collections.reverse(releaseCycleNumbers);
				// A device already on the latest listed release skips the second lookup and falls
				// through to NO_SUPPORT.
				if(!releaseCycleNumbers.isEmpty() && !releaseCycleNumbers.get(0).equals(releaseCycleNumber)) {
					// check for support with the latest firmware version
					int latestReleaseCycleNum = releaseCycleNumbers.get(0);
					boolean isSupportedByLatestFWVersion = ddfService.isVarPSupportedByEntity(orderNumber, latestReleaseCycleNum,
								VariationPoint.PQC33394FIXEDPOINT, gatewayEntity);
					if(isSupportedByLatestFWVersion) {
						return FIXED_TYPE_SUPPORT.IS_SUPPORTED_WITH_HIGHER_FW_VERSION;
					}
				}
			}
		}
		return FIXED_TYPE_SUPPORT.NO_SUPPORT;
	}

	/**
	 * Determines whether nested types are supported by the current firmware, only by the latest firmware, or not at all.
	 */
	private static NESTED_TYPE_SUPPORT deviceSupportsNestedTypes(String orderNumber, int releaseCycleNumber, PLCResource resource) {
		// Same decision as deviceSupportsFixedPointType, but it checks the nested-datatypes
		// variation point against the runtime entity of the FS or ST side instead of the gateway
		// entity.
		IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class.getName());
		// check if device supports plc runtime
		boolean hasRuntimeCapability = resource.isFS() ?
				ddfService.isCapabilitySupported(orderNumber, releaseCycleNumber, IDDFService.SupportedCapabilities.FS_RUNTIME_CAPABILITY) :
				ddfService.isCapabilitySupported(orderNumber, releaseCycleNumber, IDDFService.SupportedCapabilities.ST_RUNTIME_CAPABILITY);
		if(hasRuntimeCapability) {
			// TODO gateway entity or runtime?!
			String gatewayEntity = resource.isFS()?SystemEntityNames.FS_PLC_RUNTIME_ENTITY: SystemEntityNames.ST_PLC_RUNTIME_ENTITY;
			// check if nested types are supported with this firmware version
			boolean nestedVariationPointSupport = ddfService.isVarPSupportedByEntity(orderNumber, releaseCycleNumber, VariationPoint.IEC61131_Nested_Datatypes, gatewayEntity);
			if(nestedVariationPointSupport) {
				return NESTED_TYPE_SUPPORT.IS_SUPPORTED_WITH_CURRENT_FW_VERSION;
			} else {
				// check if nested types are supported with the latest firmware version
				List<Integer> releaseCycleNumbers = ddfService.getAvailableReleaseCycleNumbers(orderNumber);
				// As in the fixed-point check, element 0 of the reversed list is taken as the
				// latest release to compare against.
				Collections.reverse(releaseCycleNumbers);
				if(!releaseCycleNumbers.isEmpty() && !releaseCycleNumbers.get(0).equals(releaseCycleNumber)) {
					// check for support with the latest firmware version
					int latestReleaseCycleNum = releaseCycleNumbers.get(0);
					boolean isSupportedByLatestFWVersion = ddfService.isVarPSupportedByEntity(orderNumber, latestReleaseCycleNum,
								VariationPoint.IEC61131_Nested_Datatypes, gatewayEntity);
					if(isSupportedByLatestFWVersion) {
							return NESTED_TYPE_SUPPORT.IS_SUPPORTED_WITH_HIGHER_FW_VERSION;
					}
				}
			}
		}
		return NESTED_TYPE_SUPPORT.NO_SUPPORT;
	}

	/**
	 * Result of deviceSupportsNestedTypes; createNestedTypesMarkers reports usage for any value
	 * other than IS_SUPPORTED_WITH_CURRENT_FW_VERSION.
	 */
	private enum NESTED_TYPE_SUPPORT {
		NO_SUPPORT,
		IS_SUPPORTED_WITH_CURRENT_FW_VERSION,
		IS_SUPPORTED_WITH_HIGHER_FW_VERSION
	}
	
	/**
	 * Selects which cache lookup and which message texts createMarkersForMultiLadderPoints uses.
	 */
	private enum DataType {
		LONG,
		REAL,
		FIXED;
	}

	/**
	 * Result of deviceSupportsFixedPointType; any value but IS_SUPPORTED_WITH_CURRENT_FW_VERSION
	 * leads to fixed-point markers, with the explanation chosen by the value.
	 */
	private enum FIXED_TYPE_SUPPORT {
		NO_SUPPORT,
		IS_SUPPORTED_WITH_CURRENT_FW_VERSION,
		IS_SUPPORTED_WITH_HIGHER_FW_VERSION
	}
}
