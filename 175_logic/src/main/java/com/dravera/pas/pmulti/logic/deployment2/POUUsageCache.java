/*
 * Works out facts about a POU the first time each one is asked for, and caches them by lower-case
 * name. These facts are the sub-POU that uses REAL, LONG or FIXED, the most recent language,
 * checksum and UDP use, nested-type use, and a PLC-only restriction. reset must run before any
 * query, because it sets the AST controller, the use-tree root and the certified-POU set that
 * updateCache reads. User POUs found in the AST are analysed by walking their use-tree node with
 * visitors. Library blocks take their facts from library metadata tags, and unknown names fall
 * back to a few fixed block names.
 */
package com.dravera.pas.pmulti.logic.deployment2;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.FixedTypeFinder;
import com.dravera.pas.hal.astvisitors.LongTypeFinder;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.PouLangGetter.Language;
import com.dravera.pas.hal.astvisitors.RealTypeFinder;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.instancetree.degenerated.visitors.NestedTypesResult;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUsageTreeReadFsCrcCalled;
import com.dravera.pas.hal.pouusetree.visitors.POUUseNodeFinderBasedAstNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUseTreeVisitorSpecifiedTypeUsed;
import com.dravera.pas.hal.pouusetree.visitors.UseTreeAstPouLangAdapter;
import com.dravera.pas.hal.pouusetree.visitors.UseTreeUDPUsageVisitor;
import com.dravera.pas.hal.pouusetree.visitors.UseTreeUtils;
import com.dravera.pas.iec1131.dataservices.IEC1131MultiFacade;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.librarymanagement.ElementLocationType;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryElementUtils;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.visitors.ChildrenByTypeCollector;
import com.dravera.pas.platform.model.visitors.IPBaseObjectCollector;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;

/**
 * Helper class to cache certain aspects of the library blocks as well as of the user POUs.
 *
 */
 class POUUsageCache {
	
	
	/**
	 * Holds the facts for one POU; an entry left at its defaults (nulls and false) means nothing
	 * was found for that name.
	 */
	private static class BlockData {
		// FIXME: empty entry indication has to be handled properly!
		
		protected Language language;
		/**
		 * Set by the use-tree REAL checker, or to the POU's own name when a library element
		 * carries the "st_real" tag; stays null otherwise.
		 */
		protected String pouContainingReal;
		protected String pouContainingLong;
		protected String pouContainingFixed;
		protected boolean containsFSChecksum;
		protected boolean containsUDPFunction;
		protected NestedTypesResult nestedTypesUsageResult;
		/**
		 * Only the library path sets this, so it stays false for user POUs analysed through the
		 * use tree.
		 */
		protected boolean	isPLCOnlyRestrictedLibraryBlock;
		
	}
	
	/**
	 * Keyed by lower-case POU name, and an entry is stored even when nothing is found, so each
	 * name is computed once between two reset calls.
	 */
	private Map<String, BlockData> _blockDataMap = new HashMap<>();
	
	/**
	 * One finder is shared across calls, so getUsedLanguages resets it and sets the node of
	 * interest before every walk.
	 */
	private POUUseNodeFinderBasedAstNode _useNodeFinder = new POUUseNodeFinderBasedAstNode((Node) null);
	
	
	/**
	 * Null until reset runs, so a query made before reset fails with a NullPointerException in
	 * getProgramElem.
	 */
	private AstController _astCntrl;
	private IPOUUsageNode _pouUseTreeRoot;
	/**
	 * Passed to every type checker in getPOUNameContainingType when it is reset.
	 */
	private HashSet<PElem> _certifiedPOUs;
	
	
	
	/**
	 * Each checker is reused across POUs and reset before every walk in getPOUNameContainingType,
	 * so results from one POU do not carry over.
	 */
	private POUUseTreeVisitorSpecifiedTypeUsed _realChecker = new POUUseTreeVisitorSpecifiedTypeUsed(new RealTypeFinder(true));
	private POUUseTreeVisitorSpecifiedTypeUsed _longChecker = new POUUseTreeVisitorSpecifiedTypeUsed(new LongTypeFinder(true));
	private POUUseTreeVisitorSpecifiedTypeUsed _fixedChecker = new POUUseTreeVisitorSpecifiedTypeUsed(new FixedTypeFinder(true));
	// FIXME: there must be an easier mechanism to enter the name of the library block instead of the element ID!!!
	//        2 ways to do it:
	//        - get the library element by ID from the library
	//        - use a visitor accessing the library and finding the element per name
	private static Set<String> _restrictedBlocksOnMultiHeadLC = new HashSet<>();
	
	static {
		// FS_CamController,Scaling,FS_PositionToAngle,PID
		// FIXME: use constants for the block names (shared with IEC1131 API)
		_restrictedBlocksOnMultiHeadLC.add("FS_CamController".toLowerCase());
		// The names are stored in lower case because checkIfPLCOnlyRestricted lowers the element
		// name before the lookup.
		_restrictedBlocksOnMultiHeadLC.add("Scaling".toLowerCase());
		_restrictedBlocksOnMultiHeadLC.add("FS_PositionToAngle".toLowerCase());
		_restrictedBlocksOnMultiHeadLC.add("PID".toLowerCase());
	}



	/**
	 * The last declared constant, which is the highest ordinal and so ranks highest in
	 * getMostRecentLanguage.
	 */
	private static final Language MOST_RECENT_LANGUAGE = Language.values()[Language.values().length - 1];





	/**
	 * Clearing the map first drops entries computed against the previous project's AST and library
	 * before the new controller, use tree and certified set are taken.
	 */
	public void reset(IPasProject pasProject) {
		_blockDataMap.clear();
		_astCntrl = AstControllerFactory.getInstance().getAstController(pasProject.getModel());
		_pouUseTreeRoot = _astCntrl.getUseTreeProxy().getUseTree();
		_certifiedPOUs = collectAllCertifiedPOUs(pasProject, _astCntrl);
	}





	/**
	 * Returns a non-<code>null</code> {@link BlockData} object for the specified POU name.
	 */
	private BlockData getNullSafeBlockData(IPasProject pasProject, String pouName) {
		// Lower-casing here means that "PID" and "pid" share a single cache entry and are computed
		// only once.
		pouName = pouName.toLowerCase();
		updateCache(pasProject, pouName);
		BlockData blockData = _blockDataMap.get(pouName);
		
		// The default BlockData gives callers nulls and false instead of a NullPointerException.
		return blockData == null ? new BlockData() : blockData;
	}


	
	
	/**
	 * Returns null when no sub-POU was found, or when a library element lacks the "st_real" tag.
	 */
	public String getSubPOUContainingReal(IPasProject pasProject, String pouName) {
		return getNullSafeBlockData(pasProject, pouName).pouContainingReal;
	}
	
	public String getSubPOUContainingLong(IPasProject pasProject, String pouName) {
		return getNullSafeBlockData(pasProject, pouName).pouContainingLong;
	}
	
	public String getSubPOUContainingFixed(IPasProject pasProject, String pouName) {
		return getNullSafeBlockData(pasProject, pouName).pouContainingFixed;
	}
	

	public Language getUsedLanguage(IPasProject pasProject, String pouName) {
		Language language = getNullSafeBlockData(pasProject, pouName).language;
		
		// IL is the default when neither the use tree nor the library gives a language, for
		// example for a name found nowhere.
		return language == null ? Language.IL : language;
	}
	
	
	
	public boolean doesReferencPSSGetChecksum(IPasProject pasProject, String pouName) {
		return getNullSafeBlockData(pasProject, pouName).containsFSChecksum;
	}
	
	
	
	public boolean doesReferencUDPFunction(IPasProject pasProject, String pouName) {
		return getNullSafeBlockData(pasProject, pouName).containsUDPFunction;
	}
	
	public NestedTypesResult getNestedTypesUsageResult(IPasProject pasProject, String pouName) {
		return getNullSafeBlockData(pasProject, pouName).nestedTypesUsageResult;
	}
	
	
	
	public boolean isPLCOnlyRestrictedLibraryBlock(IPasProject pasProject, String pouName) {
		return getNullSafeBlockData(pasProject, pouName).isPLCOnlyRestrictedLibraryBlock;
	}
	

	

	/** Fills the cache entry for the given POU, either from the use tree or from the library element. **/
	private void updateCache(IPasProject pasProject, String pouName) {
		// An existing entry, even an empty one, ends the work, so failed lookups are not repeated
		// either.
		if (_blockDataMap.containsKey(pouName))
			// cache alread filled for this POU
			return;
		final String callingNameLC = pouName.toLowerCase();

		BlockData blockData = new BlockData();
		// The entry is stored before it is filled; the fields below are then set on this same
		// object.
		_blockDataMap.put(callingNameLC, blockData);
		
		// Returns null when the AST has no POU with this name, which sends the flow to the library
		// lookup below.
		PElem elem = getProgramElem(pouName, _astCntrl);
		// The calling node could be a library element! If not, use the use tree!
		// If yes, get the checksum information from the library element meta data!
		if (elem != null && !Utilities.isLibraryElement(elem, _astCntrl)) {
			// FIXME: why the cached stuff is not used???
			blockData.language = getMostRecentLanguage(getUsedLanguages(elem, _pouUseTreeRoot));
			// With no language found, the rest of the use-tree analysis is skipped and the library
			// lookup below runs instead.
			if (blockData.language != null) {
				// All the visitors below start from this POU's own use-tree node rather than from
				// the root.
				IPOUUsageNode programNode = UseTreeUtils.findUseTreeNodeForPOU(elem, _pouUseTreeRoot);
				blockData.pouContainingReal = getPOUNameContainingType(elem, _certifiedPOUs, programNode, _realChecker);
				blockData.pouContainingLong = getPOUNameContainingType(elem, _certifiedPOUs, programNode, _longChecker);
				blockData.pouContainingFixed = getPOUNameContainingType(elem, _certifiedPOUs, programNode, _fixedChecker);
				blockData.containsFSChecksum = isReadFsChecksumCalled(pouName, elem, programNode);
				blockData.containsUDPFunction = isUDPBlockCalled(elem, programNode);
				blockData.nestedTypesUsageResult = getNestedTypesUsageResult(pouName, programNode, pasProject, _astCntrl);
			}
		} 
		
		// Reached for library elements, for names missing from the AST, and for user POUs whose
		// language could not be found.
		if (blockData.language == null) {
			Library projectLib = LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(pasProject.getEclipseProject());
			// The name is used as the element ID, and only the first match is read.
			List<LibraryElement> element = projectLib.getElementById(pouName);
			if (element != null && !element.isEmpty()) {
				LibraryElement libElement = element.get(0);
				// Only the REAL fact comes from metadata, so the LONG and FIXED sub-POU names stay
				// null for library blocks.
				if (LibraryElementUtils.containsMetadataTag(libElement, "st_real"))
					blockData.pouContainingReal = pouName;
				blockData.isPLCOnlyRestrictedLibraryBlock = checkIfPLCOnlyRestricted(libElement);
				blockData.containsFSChecksum  = LibraryElementUtils.containsMetadataTag(libElement, "get_checksum");
				blockData.containsUDPFunction = LibraryElementUtils.containsMetadataTag(libElement, "udp");				
				blockData.language = getMostRecentLanguage(getLanguagesUsed(libElement));
			} else {
				// No library element matched, so only the known checksum and UDP block names are
				// recognised, compared without regard to case.
				blockData.containsFSChecksum = "PssGetChecksumFsProject".equalsIgnoreCase(pouName);
				blockData.containsUDPFunction = "pssUDPSend".equalsIgnoreCase(pouName) || 
												"pssCreateUDPSocket".equalsIgnoreCase(pouName) ||
												"pssReleaseUDPSocket".equalsIgnoreCase(pouName) ||
												"pssUDPReceive".equalsIgnoreCase(pouName);
			}
			// FIXME: other library flags!!!
		}
	}

	/**
	 * The checks run in order: the fixed block names, then user-defined location, then the
	 * deployment restriction text. For example, a restriction reading "PSSu multi, other" gives
	 * false, a restriction reading "X" gives true, and a null or empty restriction gives false.
	 */
	private boolean checkIfPLCOnlyRestricted(LibraryElement libElement) {
		if (_restrictedBlocksOnMultiHeadLC.contains(libElement.getElementName().toLowerCase())) 
			return true;
		if (libElement.getElementLocationType() == ElementLocationType.USER_DEFINED) 
			// user-defined library blocks are always restricted
			return true;
		
		if (libElement.getDeploymentRestriction() != null && !libElement.getDeploymentRestriction().isEmpty() && 
			!libElement.getDeploymentRestriction().toLowerCase().contains("PSSu multi".toLowerCase()))
			// a deployment restriction that does not name PSSu multi
			return true;
		
		return false;
	}

	private static Set<Language> getLanguagesUsed(LibraryElement element) {
		final Set<Language> usedLanguages = new HashSet<>();
		
		if (element.getUsedEditors() != null) {
			// Each comma-separated piece goes to Language.valueOf, which throws
			// IllegalArgumentException unless it exactly equals a constant name.
			String[] editorStrings = element.getUsedEditors().split(",");
			Assert.isTrue(editorStrings.length > 0);
			for (String s : element.getUsedEditors().split(",")) {
				Language l = Language.valueOf(s);
				usedLanguages.add(l);
			}
		} else {
			// With no editor list, the languages come from the Program objects inside the element.
			List<EObject> content = element.getContent();
			for (EObject o : content) {
				if (o instanceof Program) {
					// The program's language literal must match a Language constant name;
					// otherwise valueOf throws.
					Language l = Language.valueOf(((Program)o).getLanguage().getLiteral());
					Assert.isNotNull(l); // enum consistency is important
					usedLanguages.add(l);
				}
			}
		}
		
		return usedLanguages;
	}
	
	/**
	 * Picks the language with the highest ordinal, so later-declared constants win. An empty
	 * collection returns null, which callers take as "no language".
	 */
	private static Language getMostRecentLanguage(Collection<Language> languages) {
		Language mostRecentLanguage = null;
		for (Language l : languages) {
			if (mostRecentLanguage == null) {
				mostRecentLanguage = l;
			} else {
				if (l.ordinal() > mostRecentLanguage.ordinal())
					mostRecentLanguage = l;
			}
		}
		
		return mostRecentLanguage;
	}
	
	/**
	 * A POU can appear at several places in the use tree, so every node found for it is walked and
	 * the languages are merged into one set.
	 */
	private Set<Language> getUsedLanguages(PElem elem, IPOUUsageNode useTreeRoot) {
		final Set<Language> usedLanguages = new HashSet<>();
		UseTreeAstPouLangAdapter utaa = new UseTreeAstPouLangAdapter(MOST_RECENT_LANGUAGE);
		_useNodeFinder.reset();
		_useNodeFinder.setNodeOfInterest(elem);
		useTreeRoot.apply(_useNodeFinder);
		HashSet<IPOUUsageNode> startNodeSet = _useNodeFinder.getFoundNodeList();

		// in this approach some elements may be visited multiple times, but it's less effort
		// than building the inverse use tree and to resolve the types from the AST node...
		for (IPOUUsageNode startNode : startNodeSet) {
			startNode.apply(utaa);
			usedLanguages.addAll(utaa.getLanguagesUsed());
		}
		return usedLanguages;
	}
	
	/**
	 * Returns null when no POU carries this name; callers pass the lower-cased name.
	 */
	private  PElem getProgramElem(String programName, AstController astCtrl) {
		NamedPouGetter namedPouGetter = new NamedPouGetter(programName);
		astCtrl.apply(namedPouGetter);
		return namedPouGetter.getNamedPouAsElem();
	}
	
	/**
	 * Collects the AST elements of certified programs, which the type checkers receive through
	 * their reset.
	 */
	private  HashSet<PElem> collectAllCertifiedPOUs(IPasProject pasProject, AstController astCntrl) {
		HashSet<PElem> certifiedPOUsInProject = new HashSet<>();
		IPBaseObjectCollector<Program> programCollector = (IPBaseObjectCollector) new ChildrenByTypeCollector(Program.class);
		pasProject.getModel().accept((Consumer) programCollector);
		for (Program program : programCollector.getResult()) {
			// Programs without an ID are skipped even when they have a name.
			if (program.getPouProtectionProperty().getProtectionStatus().getValue() == 3 && program.getId()!=null) {
				// case: block is certified
				PElem elem = astCntrl.getElemById(program.getId());
				// An ID that the AST does not resolve falls back to a lookup of the library
				// element by the program's name.
				if (elem == null && program.getName() != null) {
					// not found via ID, so look it up by name
					elem = astCntrl.getLibElemByName(program.getName());
				}
				if (elem != null)
					certifiedPOUsInProject.add(elem);
			}
		}
		return certifiedPOUsInProject;
	}

	/**
	 * Walks the subtree under programNode and reports whether the visitor found a checksum read
	 * anywhere in it.
	 */
	private boolean isReadFsChecksumCalled(String pouName, PElem elem, IPOUUsageNode programNode) {
		POUUsageTreeReadFsCrcCalled fsCrcVisitor = new POUUsageTreeReadFsCrcCalled();
		programNode.apply(fsCrcVisitor);
		
		return fsCrcVisitor.isFound();
	}
	
	
	
	
	
	
	
	
	
	/**
	 * The facade is asked first, using a link built from the POU name. Only when it reports no
	 * nested-type use is the use tree walked with the detector, and the detector's result then
	 * replaces the first one.
	 */
	private NestedTypesResult getNestedTypesUsageResult(String pouName, IPOUUsageNode programNode, IPasProject pasProject, AstController astController) {
		// FIXME: check for nested types in library blocks in a more efficient way ...! we should not call the facade service each time
		
		Link simpleTypeLink = IEC1131MultiFacade.create1131DDTLinkFromDDTName(pouName);
		NestedTypesResult nestedTypesResult = LogicUtils.getNestedTypesUsageResult(pasProject, simpleTypeLink, true);
		if (!nestedTypesResult.hasNestedTypesUsage()) {
			FunctionUsingNestedTypeDetector funcUsingNTDetector = new FunctionUsingNestedTypeDetector(pasProject, astController);
			programNode.apply(funcUsingNTDetector);
			nestedTypesResult = funcUsingNTDetector.getNestedTypeUsageResult();
		}
		return nestedTypesResult;
	}





	/**
	 * The answer comes from a visitor built over programNode.
	 */
	private boolean isUDPBlockCalled(PElem elem, IPOUUsageNode programNode) {
		UseTreeUDPUsageVisitor udpCheckerVisitor = new UseTreeUDPUsageVisitor(programNode);
		
		return udpCheckerVisitor.isUDPFunctionUsed();
	}





	/**
	 * Resets the checker with the certified set, walks from the given node (the caller passes the
	 * POU's own node), and returns the name of the POU found to use the type, or null.
	 */
	private String getPOUNameContainingType(PElem elem, HashSet<PElem> certifiedPOUsInProject, IPOUUsageNode useTreeRoot, POUUseTreeVisitorSpecifiedTypeUsed useTreeTypeFinder) {
		useTreeTypeFinder.reset(true, certifiedPOUsInProject);
		useTreeRoot.apply(useTreeTypeFinder);
		String pouName = useTreeTypeFinder.getNameOfPOUContainingSpecifiedType();
		if (pouName != null)
			return pouName;
		
		return null;
	}



}
