package com.dravera.pas.iec1131.logic.blockindependent;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.InterfaceDDTCollector;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.errorhandling.HalErrorListGUI;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.copynpaste.IEC1131PasteManager;
import com.dravera.pas.iec1131.logic.copynpaste.PasteResultDetail;
import com.dravera.pas.iec1131.logic.editor.A61131NameValidation;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LDWithNameRefactorHandler;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.protection.POUProtectionRulesResult;
import com.dravera.pas.iec1131.logic.protection.POUProtectionRulesResultType;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.UserModeUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.UniqueNameUtil;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.Project;

import java.io.IOException;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.osgi.util.NLS;
import org.eclipse.text.edits.MultiTextEdit;
import org.eclipse.text.edits.ReplaceEdit;

/**
 * This class handles operation to make PLC program block_independent.
 */
public class BlockIndependentController {
	/*
	 * These prefixes are applied to the new names in CS user mode,
	 * e.g 
	 * TEST-PROG -> will become PSS_BLOCK_<ProgramName>_TEST-PROG
	 */
	private static String PILZ_BLOCK = "pss_block_";
	private static String PILZ_DDT = "pss_ddt_";
	/**
	 * One PROG might have several types and POUs, these are all dependent objects
	 * from the same root
	 */
	private Set<Program> allDependent1131Objects = new LinkedHashSet<>();
	
	// 1131 POUs which are dependent on our rootPOU
	private Set<POU> allDependent1131POUs = new HashSet<>();
	
	// Data-Types which are dependent on our rootPOU
	private Set<POU> allDependent1131Types = new HashSet<>();
	
	// Record the newName by adding an prefix then its unique
	private Map<String, String> oldNewName = new HashMap<>();
	
	private boolean hasProtectedElement = false;

	
	// Whether the CS user mode name prefixes may be applied
	private boolean _supportsCsMode = true; 
	
	public BlockIndependentController() {
		_supportsCsMode = true;
	}
	
	public BlockIndependentController(boolean supportsCsMode) {
		_supportsCsMode = supportsCsMode;
	}
	
	public POUProtectionRulesResult canBlockIndependenceContinue(Program rootPOU) {
		POUProtectionRulesResult result = new POUProtectionRulesResult(POUProtectionRulesResultType.NO_ERROR , "");

		// Get all dependents object from LogicUtils
		Set<PElem> allDependents = LogicUtils.getDependentPElems(rootPOU);
		
		//Gather all POU dependents from the root
		result = set1131Dependants(allDependents, rootPOU, rootPOU.getProject());
		if (result.getType() == POUProtectionRulesResultType.NO_ERROR)
		{
			Project sourceProject = PlatformLogicPlugin.getProjectManager().getPasProject(rootPOU).getModel();
			
			// Get the all dependent 1131 objects (POU/Type) after removing the rootPOU object
			allDependent1131Objects.remove(rootPOU);
			result = canBlockIndependenceContinue(sourceProject, allDependent1131Objects, rootPOU.getName());
			allDependent1131Objects.add(rootPOU);
		}

		return result;
	}

	public POUProtectionRulesResult canBlockIndependenceContinue(Project sourceProject,
			Set<Program> allDependent1131, String name) {
		POUProtectionRulesResult result = createOldNewNameMap(sourceProject, allDependent1131, name);
		return result;
	}

	public Map<String, String> getOldNewName() {
		return oldNewName;
	}
	
	/*
	 * Goal is to gather all dependents 1131 POUs and a set of all 1131 objects
	 */
	private POUProtectionRulesResult set1131Dependants(Set<PElem> allDependents, Program rootPOU, Project project) {
		/*
		 * There are two things we are interested in:
		 * 
		 * * Collect Interface DDTs to be used for check
		 * * Collect 1131 objects to be used to check and then eventually copy over
		 */
		PElem rootPElem = AccessHalUtility.getInstance().getCorrrectAstNode(rootPOU);
		
		// Get the Non-Interface DDTs the ProgramPOU references
		HashSet<PElem> nonInterfaceDDTs = collectNonIterfaceDDTsIncludeGlobals(allDependents, rootPElem);
		
		// Reset per run, since a controller may be reused; any dependent that is not unprotected
		// sets it, and such elements are neither copied nor renamed.
		hasProtectedElement = false;
		
		for (PElem elem : allDependents) {
			if (hasErrors(elem)) {
				POU pou = ProjectNavigation.getPOUByID(rootPOU.getProject(), elem.getId()); 
				// Stops at the first dependent with HAL errors and reports its name; sets filled
				// so far are kept.
				return new POUProtectionRulesResult(POUProtectionRulesResultType.HAS_HAL_ERRORS, pou.getName());
			}
			
			Program pou = (Program) ProjectNavigation.getPOUByID(project, elem.getId());
			if(pou.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.NONE))
			{
				if (pou instanceof TypeDefinitions) {
						// Only non-interface DDTs are copied
						if (nonInterfaceDDTs != null && nonInterfaceDDTs.contains(elem))
						{
							allDependent1131Types.add(pou);
							allDependent1131Objects.add(pou);
						}
				}
				else								{
					allDependent1131POUs.add(pou);
					allDependent1131Objects.add(pou);
				}
			} 
			else 
			{
				hasProtectedElement = true;
			}
		}
		
		return new POUProtectionRulesResult(POUProtectionRulesResultType.NO_ERROR, "");
	}
	
	public boolean hasProtectedElement()
	{
		return hasProtectedElement;
	}

	/**
	 * Returns the DDTs among the given dependents that are not interface DDTs,
	 * including globals, or null if there are none
	 * 
	 * @return
	 */
	private HashSet<PElem> collectNonIterfaceDDTsIncludeGlobals(Set<PElem> dependentPOUs, PElem rootPElem) {
		if (dependentPOUs != null) {
			HashSet<PElem> ddtElems = null; // Set of all non-interface DDTs

			// Get Interface DDTs
			InterfaceDDTCollector iDDTc = new InterfaceDDTCollector();
			HashMap<PElem, HashSet<IType>> interfaceList = iDDTc.getAllInterfaceDDTsIncludingGlobalsFor(rootPElem, dependentPOUs);

			// Go through each DDTs, and if is a 'interface-ddt' don't add it in
			boolean found = false;
			for (PElem pou : dependentPOUs) {
				found = false;
				if (pou instanceof ATypesElem) {
					if (interfaceList != null) {
						for (HashSet<IType> interfaceTypes : interfaceList.values()) {
							for (IType type : interfaceTypes) {
								// A DDT counts as interface if any interface type of any element
								// is declared inside it.
								if (Utilities.getContainingElem(type.getNode()).equals(pou)) {
									found = true;
								}
							}
						}
					}
					if(!found) {
						if (ddtElems == null) {
							ddtElems = new HashSet<>();
						}
						ddtElems.add((ATypesElem) pou);
					}
				}
			}
			return ddtElems;
		} else {
			return null;
		}
	}
	

	public Set<Program> getAllDependent1131Objects() {
		return allDependent1131Objects;
	}
	
	private boolean hasErrors(PElem elem) {
		HalErrorListGUI errorList = ((AstController) elem.getAstControllerFor()).collectErrorsOnly(elem);
		if (errorList != null && errorList.getError().size() > 0) {
			return true;
		} else {
			return false;
		}
	}	
	

	/**
	 * Entry point 1 : Block Independence with the given dependents and name map
	 */
	public void performBlockIndependenceMulti(Program rootPOU,
	                       LinkedHashSet<Program> all1131Objects,
	                       HashSet<POU> all1131POUs, 
					       HashSet<POU> all1131Types, 
					       HashMap<String, String> multiOldNewName){
		// The caller's collections and name map are used as is and are cleared at the end of the
		// run.
		this.allDependent1131Types = all1131Types;
		this.allDependent1131POUs = all1131POUs;
		this.allDependent1131Objects = all1131Objects;
		this.oldNewName = multiOldNewName;
		
		proceedToPerformBlockIndependence(rootPOU, false);
	}
	
	

	/**
	 * Entry point 2 : Block Independence for IEC1131 - start the entire process
	 */
	public void performBlockIndependenceIEC1131(Program rootPOU) {
		// The root keeps its identity; only its dependents are copied, and only here are the
		// root's own references refactored.
		allDependent1131Objects.remove(rootPOU);
		allDependent1131POUs.remove(rootPOU);
		
		proceedToPerformBlockIndependence(rootPOU, true);
	}

	private void proceedToPerformBlockIndependence(Program rootPOU, boolean is1131)
	{
		Project project = rootPOU.getProject();
		
		// Notify all contributors that they will be going into the copy & paste phase
		notifyPreBlockIndependent(rootPOU, allDependent1131Objects, is1131);
		
		// Maps each original POU/DDT to its pasted copy
		Map<POU, POU> originalPOUToPastedPOUMap = new HashMap<>();
				
		// Copy types into the type container
		if (!allDependent1131Types.isEmpty()) {
			IEC1131Container typeContainer = ProjectNavigation.getTypeContainer(project);
			// Types are pasted before POUs, so copied POUs can resolve the renamed types.
			copyAndPaste(typeContainer, allDependent1131Types, originalPOUToPastedPOUMap, oldNewName);
		}

		// Copy POUs into the POU container
		if (!allDependent1131POUs.isEmpty()) {
			IEC1131Container pouContainer = ProjectNavigation.getPOUContainer(project);
			copyAndPaste(pouContainer, allDependent1131POUs, originalPOUToPastedPOUMap, oldNewName);
		}
		

		if (is1131)
		{
			// Replace the references within the root POU with the new names
			refactor(rootPOU, oldNewName);
		}
		
		// Through the newly copied elements, replace any references to the old names with the new ones.
		for (String name : oldNewName.keySet()) {
			String newName = oldNewName.get(name);
			POU pou = ProjectNavigation.getPOUOrTypeFromName(rootPOU.getProject(), newName);
			refactor(pou, oldNewName);
		}
		
		// Update the safety type of the root POU
		LogicUtils.updateSafetyTypeForPOU(rootPOU);

		// Notify all contributors that they completed the copy & paste phase
		notifyPostBlockIndependent(rootPOU, originalPOUToPastedPOUMap, is1131);

		// Update error markers of old POUs
		Set<POU> newPastedObjects = new HashSet<>(originalPOUToPastedPOUMap.values());
		// Markers for the originals are refreshed because their dependents changed identity.
		EditorController.updateProblemMarkers((Collection) allDependent1131Objects);

		// Update error markers of new POUs
		newPastedObjects.add(rootPOU);
		EditorController.updateProblemMarkers(newPastedObjects);
		
		save(project, newPastedObjects);
		
		// All four collections are cleared, including ones passed in by the caller.
		cleanUpHashMaps();
	}

	private void cleanUpHashMaps() {
		// Remove all the names and holder
		allDependent1131Objects.clear();
		allDependent1131POUs.clear();
		allDependent1131Types.clear();
		
		// Clean up new/old Name
		oldNewName.clear();
	}

	// ____ Notification and communication to Contributors ___

	/**
	 * Notify all registered contributors that it is going to the copy & paste
	 * phase
	 */
	private void notifyPreBlockIndependent(Program rootPOU, Set<Program> dependentPOUs, boolean is1131) {
		for (IBlockIndependentContributor contributor : BlockIndependentContributorsManager
				.getRegisteredContributors()) {
			contributor.preBlockIndependent(rootPOU, dependentPOUs, is1131);
		}
	}



	// ____ All copy & paste related actions ____

	public POUProtectionRulesResult createOldNewNameMap(Project sourceProject, Collection<Program> alldependentPOUs, String prefixName) {
		boolean isCSMode = false;
		POUProtectionRulesResult result = new POUProtectionRulesResult(POUProtectionRulesResultType.NO_ERROR , "");
		oldNewName = new HashMap<>(0);
		String rootPOUName = prefixName;
		String rootDDTName = prefixName;
		if ( _supportsCsMode && UserModeUtil.isCSUserMode())
		{
			isCSMode = true;
			// In CS user mode both prefixes are added and the path length check below is skipped.
			rootPOUName = PILZ_BLOCK+prefixName;
			rootDDTName = PILZ_DDT+prefixName;
		}
		
		// IMPORTANT: We also need make sure that any given POU is unique
		List<POU> progs = ProjectNavigation.getAllPOUTypes(sourceProject);
		A61131NameValidation nameValidation = new A61131NameValidation();
		
		for (POU pou : alldependentPOUs) {
			String name = rootPOUName + "_" + pou.getName() ;
			if(pou instanceof TypeDefinitionsImpl) {
				name = rootDDTName + "_" + pou.getName() ;
			}
			// Uniqueness is checked only against names already in the project, not against other
			// names generated in this loop.
			name = returnValidName(progs, name);
			
			// Validate path name length - only done for non-CS mode
			if (!isCSMode)
			{
				boolean isValid = nameValidation.isPathAndNameValid( name, pou.getParent());
				if(!isValid) {
					// On a too-long name the map is reset to empty, so nothing partial survives
					// for a later copy.
					oldNewName = new HashMap<>(0);
					result = new POUProtectionRulesResult(POUProtectionRulesResultType.VAR_NAME_TOO_LONG, pou.getName());
					return result;
				}
			}

			// Keys are lower-cased old names; lookups elsewhere must lower-case too, as the path
			// supplier does.
			oldNewName.put(pou.getName().toLowerCase(), name);
		}
		
		return result;

	}

	String returnValidName(List<POU> progs, String name) {
		String newName = UniqueNameUtil.getUniqueName(name, progs.stream().map(p -> p.getName()).collect(Collectors.toSet()));
		return newName;
	}

	private void copyAndPaste(IEC1131Container container, Set<POU> allDependent,
			Map<POU, POU> originalPOUToPastedPOUMap, Map<String, String> oldPlusNewName) {
		// The paste reads from the project clipboard, so the clipboard content is replaced by this
		// set.
		PlatformLogicPlugin.getProjectManager().setClipboard(allDependent);
		DestinationWithNewNamePathSupplier destPathSupplier = new DestinationWithNewNamePathSupplier(oldPlusNewName);
		Function<PBaseObject, Boolean> newNameTransformer = new NewNameTransformer(oldPlusNewName);

		IEC1131PasteManager pasteManager = new IEC1131PasteManager();
		pasteManager.addPostPasteTransformer(newNameTransformer);
		pasteManager.setDestinationPathSupplier(destPathSupplier);

		pasteManager.setPasteDiagnosticRequired(false);
		PasteResultDetail pasteResult = pasteManager.performPasteFromClipboard(container);

		// Only originals whose pasted result is a POU are recorded; anything else is left out of
		// the map.
		for (POU originalNode : allDependent) {
			PBaseObject pastedNode = (PBaseObject) pasteResult.getOriginalToPastedMap().get(originalNode);
			if (pastedNode instanceof POU) {
				originalPOUToPastedPOUMap.put(originalNode, (POU) pastedNode);
			}
		}
	}

	public static void refactor(POU pou, Map<String, String> oldNewName) {
		PElem pElem = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
		
		Document varDocument  = null;
		Document codeDocument = null; 
		
		if (pou instanceof TypeDefinitions)
		{
			varDocument = (Document) SourceFileUtils.getDocumentsForEditorSection(pou, EditorSections.TYPE_SECTION);
		} 
		else
		{
			varDocument 	= (Document) SourceFileUtils.getDocumentsForEditorSection(pou, EditorSections.VAR_SECTION);
			// Ladder POUs have no text code section to edit here; their code references are
			// renamed through the diagram model instead.
			codeDocument    = (isLadderPOU(pou)) ? null : (Document) SourceFileUtils.getDocumentsForEditorSection(pou, EditorSections.CODE_SECTION);
		}

		boolean pouUpdated = false;
		// Every reference's offset comes from the unchanged parse tree, so a document's
		// replacements are collected and applied together after the loop.
		MultiTextEdit varEdits = new MultiTextEdit();
		MultiTextEdit codeEdits = new MultiTextEdit();
		// Snapshot of the keys so the loop below can reorder them without touching the map itself;
		// LinkedHashSet keeps the reordered sequence stable.
		LinkedHashSet<String> oldNames = new LinkedHashSet<>(oldNewName.keySet());
		
		String currentTypeNewName = pou.getName(); // Find current TYPE
		
		// Sort list to change current TYPE at last position
		Iterator<Map.Entry<String, String>> entriesIter = oldNewName.entrySet().iterator();
	    while(entriesIter.hasNext()) {
	        Map.Entry<String, String> entry = entriesIter.next();
	        // Move current TYPE at last position
	        if (currentTypeNewName.equals(entry.getValue())) {
	        	oldNames.remove(entry.getKey());
	        	oldNames.add(entry.getKey());
	        	break;
	        }
	    }
		
		for (String oldName : oldNames) {
			String newName = oldNewName.get(oldName);
			ReferenceNodeCollector prc = new ReferenceNodeCollector(oldName);

			pElem.apply(prc);
			for (TextNode ref : prc.getReferences()) {
				PSection section = Utilities.reverseUpToPSection(ref);
				
				if( isLadderPOU(pou))
				{
					if (section instanceof ACodeSection) {
						// Code references in a ladder POU live in the diagram model, not a text
						// document, so they go through a model edit.
						performGraphicalRenameEdit(ref, newName, pou);
						pouUpdated = true;
					} else {
						updateDocument(ref, varDocument, varEdits, oldName, newName);
						pouUpdated = true;
					}
				} 
				else
				{
					
					if (section instanceof ACodeSection) {
						updateDocument(ref, codeDocument, codeEdits, oldName, newName);
						pouUpdated = true;
					} else {
						updateDocument(ref, varDocument, varEdits, oldName, newName);
						pouUpdated = true;
					}
				}
			}
		}
		try {
			if (varEdits.hasChildren())
				varEdits.apply(varDocument);
			if (codeEdits.hasChildren())
				codeEdits.apply(codeDocument);
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}

		if (pouUpdated) {
			Date lastMod = new Date();
			IEC1131TEDUtils.setLastModificationDate(pou, lastMod);
			if (pou instanceof TypeDefinitionsImpl)
				EditorController.refreshTypeEditor(pou, varDocument, true);
			else if (isLadderPOU(pou)) {
				// The code document is fetched only now for ladder POUs, after the graphical
				// renames have saved the diagram, so the refresh sees the updated code.
				codeDocument = (Document) SourceFileUtils.getDocumentsForEditorSection(pou, EditorSections.CODE_SECTION);
				EditorController.refreshLadderEditor(pou, varDocument, codeDocument, true);
			} else {
				EditorController.refreshEditor(pou, varDocument, codeDocument, true);
			}
		}
	}

	private static boolean isLadderPOU(PVersionObject pou) {
		if (pou instanceof ProgramImpl) {
			if(((ProgramImpl) pou).getLanguage() == POULanguage.LD) {
				return true;
			}
		}
		return false;
	}

	private static void updateDocument(TextNode node, Document document, MultiTextEdit edits, String oldName, String newName) {
		try {
			// Parser positions are 1-based while Document lines and columns are 0-based, hence the
			// minus one on both; e.g. line 3, pos 5 maps to line index 2, column 4.
			int lineNumber = node.getLine() - 1;
			int offset = document.getLineOffset(lineNumber);
			int pos = node.getPos() - 1;
			// Replaces exactly the old name's length at the reference's offset in the unchanged
			// document; a bad line is logged and the reference left unchanged.
			edits.addChild(new ReplaceEdit((offset + pos), oldName.length(), newName));
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	/**
	 * Renames the given reference in the ladder diagram of the POU and saves the
	 * diagram resource
	 * 
	 * @param node
	 * @param newName
	 * @param pou
	 */
	private static void performGraphicalRenameEdit(TextNode node, String newName, POU pou) {
		// Get Editing Domain
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
		TransactionalEditingDomain editingDomain = project.getTransactionalEditingDomain();

		// create a rename change for one declared variable and
		// apply it to the model
		LadderDiagram diagram = SourceFileUtils.getLadderDiagramModel((Program)pou);
		LDWithNameRefactorHandler wnRefactorHandler = new LDWithNameRefactorHandler(diagram, pou);
		wnRefactorHandler.generateChange(node, newName);
		
		wnRefactorHandler.performModelUpdates(editingDomain);
		
		wnRefactorHandler.performEditorRefresh();

		Map<Object, Object> options = new HashMap<>();
		options.put("ENCODING", "UTF-8");
		options.put("resId", pou.getId());
		options.put("pouSection", EditorSections.CODE_SECTION.name());

		Resource res = diagram.eResource();
		try {
			// A save failure is logged and rethrown unchecked, which aborts the remaining renames
			// of the whole refactor; the handler is disposed either way.
			res.save(options);
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
		finally {
			wnRefactorHandler.dispose();
		}
	}

	private void notifyPostBlockIndependent(Program rootPOU, Map<POU, POU> originalPOUToPastedPOUMap, boolean is1131) {
		for (IBlockIndependentContributor contributor : BlockIndependentContributorsManager
				.getRegisteredContributors()) {
			contributor.postBlockIndependent(rootPOU, originalPOUToPastedPOUMap, is1131);
		}
	}

	private void save(Project project, Set<POU> toSaveSet) {
		TransactionalEditingDomain transactionalEditingDomain = PlatformLogicPlugin.getProjectManager()
				.getPasProject(project).getTransactionalEditingDomain();
		PlatformLogicPlugin.getProjectManager().saveResourcesOf(transactionalEditingDomain, toSaveSet);
	}

	public String getDisplayErrorString(POUProtectionRulesResult result) {
		String message  = "";
		
		if(result.getType() == POUProtectionRulesResultType.VAR_NAME_TOO_LONG) {
			message = NLS.bind(ResourceMessages.BlockIndependence_VAR_NAME_TOO_LONG, result.getData());
		} else if (result.getType() == POUProtectionRulesResultType.HAS_HAL_ERRORS) {
			message =  NLS.bind(ResourceMessages.BlockIndependence_NOT_POSSIBLE_FAULTY,result.getData());
		}
			
		return  message;
	}

}
