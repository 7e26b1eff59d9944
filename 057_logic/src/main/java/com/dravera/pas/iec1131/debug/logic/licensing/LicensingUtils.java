/*
 * Provides helpers for the licensing providers. They find licensed library elements, locate where
 * a program instantiates them, and list the languages a program uses. populateLibElementMap builds
 * the name-to-element map that getPathsFor1131Type and createBlockInfo both look up, so it must be
 * built first for the same project. getPathsFor1131Type walks the program's AST and instance tree,
 * while getListOfFeatures walks the POU use tree. No state is kept between calls.
 */
package com.dravera.pas.iec1131.debug.logic.licensing;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.POUDependentTypesCollector;
import com.dravera.pas.hal.astvisitors.PouLangGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorNodeFinderForPOUNodes;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorPathToAsStringCollector;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUseNodeFinderBasedAstNode;
import com.dravera.pas.hal.pouusetree.visitors.UseTreeAstPouLangAdapter;
import com.dravera.pas.librarymanagement.ILibraryManager;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.cost.logic.internal.resources.Messages;
import com.dravera.pas.platform.gui.util.NamingObjectsUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.beans.info.BlockInfo;
import com.dravera.pas.services.core.logic.beans.info.FeatureInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;

public class LicensingUtils {

	/**
	 * Appends one BlockInfo to blockList only when nodeType names a map element with a non-zero
	 * value; otherwise the list is left unchanged. A null description becomes a single space, and
	 * the path passes through the project-name display helper before being stored as the location.
	 */
	public static void createBlockInfo(IPasProject project,
			Map<String, LibraryElement> libraryElementsMap, List<BlockInfo> blockList,
			String nodeType, String path) {
		LibraryElement element = libraryElementsMap.get(nodeType);
		if (element != null && element.getValue() != 0) {
			BlockInfo rtpBlock = new BlockInfo();
			rtpBlock.setBlockId(element.getId());
			rtpBlock.setName(element.getElementName());
			rtpBlock.setBlockDescription(element.getDescription() == null ? " " //$NON-NLS-1$
					: element.getDescription());
			path = NamingObjectsUtil.displayTheSameNameProjectWOutBrackets(project, path);
			rtpBlock.setBlockLocation(path);
			rtpBlock.setBlockVersion(element.getVersion());
			rtpBlock.setBlockValue(element.getValue());
			blockList.add(rtpBlock);
		}
	}

	public static Map<String, LibraryElement> populateLibElementMap(IPasProject pasProject) {
		Map<String, LibraryElement> libraryElementsMap = new HashMap<String, LibraryElement>();
		List<Library> libs = new ArrayList<Library>();
		ILibraryManager lm = LibraryManagement.getDefault().getLibraryManager();
		libs.addAll(lm.getAllLibraries(pasProject.getEclipseProject()));
		for (Library library : libs) {
			if (library != null) {
				EList<LibraryElement> libraryElements = library.getElements();
				for (LibraryElement element : libraryElements) {
					// Only elements with a positive value enter the map. When several libraries
					// hold elements with the same name, the first one met is kept and later
					// duplicates are skipped.
					if (element.getValue() > 0) {
						String key = element.getElementName();
						if (!libraryElementsMap.containsKey(key)) {
							libraryElementsMap.put(key, element);
						}
					}
				}
			}
		}
		return libraryElementsMap;
	}

	/**
	 * Returns, for each licensed library type name, every instance path to that type under the
	 * program nodeType, with types in the order they are first met. Returns an empty map when the
	 * AST root has no library element or the dependency collector yields no types.
	 */
	public static Map<String,Collection<String>> getPathsFor1131Type(Map<String,
			LibraryElement> libraryElementsMap, AstController astCtler, String nodeType)
	{
		Map<String,Collection<String>> typeToPathMap = new LinkedHashMap<String, Collection<String>>();
		if (astCtler.getAstRoot().getLibelem() == null) return typeToPathMap;

		NamedPouGetter pouGetter = new NamedPouGetter(nodeType);
		astCtler.apply(pouGetter);
		// This instance-tree root of the named program is the starting point for both the node
		// search and the path collection below.
		ITNode root = (ITNode) astCtler.getDegeneratedInstanceTreeProxy().getITFor(pouGetter.getNamedPouAsElem(), false);

		POUDependentTypesCollector depentCollector = new POUDependentTypesCollector();
		pouGetter.getNamedPouAsElem().apply(depentCollector);
		if (depentCollector.getTypes() == null) return typeToPathMap;

		ITVisitorNodeFinderForPOUNodes nodeFinder = new ITVisitorNodeFinderForPOUNodes(astCtler);
		ITVisitorPathToAsStringCollector pathCollector = new ITVisitorPathToAsStringCollector(root);
		for( IType libPou : depentCollector.getTypes())
		{
			if (Utilities.isLibraryElement(libPou.getNode(), astCtler))
			{
				if (libraryElementsMap.containsKey(libPou.getTypeName()))
				{
					// The finder and the collector are reused across loop iterations, so each must
					// be reset first; otherwise results from an earlier type or instance would mix
					// into this one.
					nodeFinder.reset();
					nodeFinder.setPathForFindingNode(Utilities.getContainingElem(libPou.getNode()));
					root.apply(nodeFinder);
					if (nodeFinder.getFoundNodeList() != null)
					{
						for (IITNode instNode : nodeFinder.getFoundNodeList())
						{
							pathCollector.reset();
							instNode.applyUp(pathCollector);
							// The first path collection for a type is stored as the collector
							// returns it. The paths of each later instance of that type are
							// appended to the stored collection.
							Collection<String> pathList = typeToPathMap.get(libPou.getTypeName());
							if (pathList == null)
								typeToPathMap.put(libPou.getTypeName(), pathCollector.getPathsAsStrings());
							else
								pathList.addAll(pathCollector.getPathsAsStrings());
						}
					}
				}
			}
		}

		return typeToPathMap;
	}

	/**
	 * Builds the set of languages used across all given programs, then creates one FeatureInfo for
	 * each distinct language.
	 */
	public static List<FeatureInfo> getListOfFeatures(IPasProject pasProject, List<Link> links)
	{
		AstController astCtler = AstControllerFactory.getInstance().getAstController(pasProject.getModel());
		IPOUUsageNode pouUseTreeRoot = astCtler.getUseTreeProxy().getUseTree();
		List<FeatureInfo> featureList = new ArrayList<FeatureInfo>();
		Set<PouLangGetter.Language> langList = new HashSet<PouLangGetter.Language>();
		for(Link progLink : links)
		{
			//get pou elem from link
			//collect the languages used by it and the pous it uses
			String progName = progLink.getType();
			NamedPouGetter npg = new NamedPouGetter(progName);
			astCtler.getAstRoot().apply(npg);
			PElem pouElem = npg.getNamedPouAsElem();
			langList.addAll(getUsedLanguages(pouElem, pouUseTreeRoot));
			// Stops early once every Language constant has been seen, since no further program
			// could add a new one.
			if(langList.size() == PouLangGetter.Language.values().length)
				break;
		}

		//create a feature entry per used language
		for(PouLangGetter.Language lang : langList) {
			FeatureInfo featureUsed = new FeatureInfo();
			// Any language other than IL, STL, LD or SFC keeps this empty editor name.
			String editorName = ""; //$NON-NLS-1$
			switch (lang) {
			case IL:
				editorName = Messages.PAS_IL_Editor_LABEL;
				break;
			case STL:
				editorName = Messages.PAS_STL_Editor_LABEL;
				break;
			case LD:
				editorName = Messages.PAS_LD_Editor_LABEL;
				break;
			case SFC:
				editorName = Messages.PAS_SFC_Editor_LABEL;
				break;
			}

			featureUsed.setName(editorName);
			featureList.add(featureUsed);
		}
		return featureList;
	}

	/**
	 * Finds every use-tree node for the program element, applies one shared language adapter to
	 * each node, and merges the languages it reports, so the result is the union over all matching
	 * nodes.
	 */
	private static Set<PouLangGetter.Language> getUsedLanguages(PElem elem, IPOUUsageNode useTreeRoot) {
		Set<PouLangGetter.Language> usedLanguages = new HashSet<PouLangGetter.Language>();

		UseTreeAstPouLangAdapter utaa = new UseTreeAstPouLangAdapter( false );
		POUUseNodeFinderBasedAstNode useNodeFinder = new POUUseNodeFinderBasedAstNode(elem);
		useNodeFinder.setNodeOfInterest(elem);
		useTreeRoot.apply(useNodeFinder);
		HashSet<IPOUUsageNode> startNodeSet = useNodeFinder.getFoundNodeList();
		for(IPOUUsageNode startNode : startNodeSet) {
			startNode.apply(utaa);
			usedLanguages.addAll(utaa.getLanguagesUsed());
		}

		return usedLanguages;
	}
}
