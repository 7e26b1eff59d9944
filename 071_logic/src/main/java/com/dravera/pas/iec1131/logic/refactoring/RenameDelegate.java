/*
 * Builds the Eclipse rename refactoring for IEC 1131 variables, POUs, user-defined types and
 * functions. createChange picks a collector from the RenameInfo kind; the collector finds the
 * declaration and its references in the AST, checks the REFACTOR permission of each owning POU,
 * and adds the text edits to a RenameCompositeChange. setThePOUSources loads a POU's complete and
 * variable-section documents on the UI thread into instance fields, and those fields are read
 * right after it. The static updateSource and populateFileAndHal write edited text back into
 * shared hal Sources and the program resource, and record the POU in static sets;
 * performNotifications then sends link events and may rename a folder on disk.
 */
package com.dravera.pas.iec1131.logic.refactoring;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.astvisitors.FunctionRefsCollector;
import com.dravera.pas.hal.astvisitors.VariableReferenceNameGetter;
import com.dravera.pas.hal.builder.runtimemodel.logic.HalPouSourceUtils;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.AStructureTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PTypeBlock;
import com.dravera.pas.hal.iec1131parsers.node.PTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.iec1131.model.util.IEC1131ModelResourceUtil;
import com.dravera.pas.iec1131.model.util.ModelConstants;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.util.BusyIndicator;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.interaspect.services.logicaladdress.OldNewPair;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.util.FileUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.CompositeChange;
import org.eclipse.ltk.core.refactoring.Refactoring;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.swt.widgets.Display;

/**
 * A refactoring to modify the name of POU's
 */
public class RenameDelegate extends Refactoring {
	/**
	 * Holds the node, the old and new names and the rename kind; every collector and notification
	 * reads from it.
	 */
	private RenameInfo _info;
	private POU _clickedPOU;
	/**
	 * Taken from the clicked POU; used for every AST lookup and for finding POUs by id.
	 */
	private Project _project;
	/**
	 * Set only by findChangesForFunctionName when the node is an AFunctionElem. Until then it
	 * stays null, and performNotifications skips the L1131_FUNCTION case.
	 */
	private Node _refactoredFunc;
	/**
	 * Each setThePOUSources call reassigns this field rather than filling it, so a change built
	 * earlier keeps the document object it was handed.
	 */
	private Document _completeDocument = new Document();// need to setThePOUSources if this one is used and it
	// is the first
	private Document _varDocument = new Document();// need to setThePOUSources if this one is used and it is the
	// first
	private static Set<POU> _changedPrograms = new HashSet<POU>();
	/**
	 * Static, so the hal sources filled by populateFileAndHal are shared by every rename instance.
	 */
	private static Sources _sources = new Sources();
	/**
	 * updateSource adds to this set and to _changedPrograms together, but setChangedPrograms
	 * replaces only the other one.
	 */
	private static HashSet<POU> _changedProgramsToUndo = new HashSet<POU>();

	/**
	 * Get the _sources
	 * 
	 * @return the _sources
	 */
	public static Sources getSources() {
		return _sources;
	}

	/**
	 * Get the _changedPrograms
	 * 
	 * @return the _changedPrograms
	 */
	public static Set<POU> getChangedPrograms() {
		// Returns the live static set, not a copy; once setChangedPrograms swaps the field, a
		// reference taken earlier no longer receives updateSource's additions.
		return _changedPrograms;
	}

	/**
	 * Gets the changed programs to undo.
	 * 
	 * @return the changed programs to undo
	 */
	public static HashSet<POU> getChangedProgramsToUndo() {
		return _changedProgramsToUndo;
	}

	/**
	 * Set the _changedPrograms
	 * 
	 * @param _changedPrograms the _changedPrograms to set
	 */
	public static void setChangedPrograms(Set<POU> _changedPrograms) {
		// Static assignment: it changes the set for every instance and redirects later
		// updateSource calls.
		RenameDelegate._changedPrograms = _changedPrograms;
	}

	/**
	 * Creates a new rename refactoring
	 * 
	 * @param info the initial information (may not be validated)
	 */
	public RenameDelegate(RenameInfo info) {
		_info = info;
		_clickedPOU = info.getPou();
		// info.getPou() must not be null, or this line throws.
		_project = _clickedPOU.getProject();
		_refactoredFunc = null;
	}

	@Override
	public RefactoringStatus checkFinalConditions(IProgressMonitor pm) throws CoreException, OperationCanceledException {
		RefactoringStatus result = new RefactoringStatus();
		// An empty RefactoringStatus counts as OK, so no condition ever blocks the refactoring.
		return result;
	}

	@Override
	public RefactoringStatus checkInitialConditions(IProgressMonitor pm) throws CoreException, OperationCanceledException {
		RefactoringStatus result = new RefactoringStatus();
		return result;
	}

	/**
	 * Calculates the name changes in POUs
	 * 
	 * @return a list of changes to rename POUs
	 */
	private CompositeChange getPOUNameChanges() {
		// make sure POUS folder's change is first in list
		CompositeChange changes = new RenameCompositeChange(ResourceMessages.POUS_FOLDER, this); //$NON-NLS-1$
		// The type comes from one of three node shapes; for any other node it stays null and the
		// empty composite is returned.
		IType type = null;
		if (_info.getNode() instanceof IType) {
			type = (IType) _info.getNode();
		} else if ((Object) _info.getNode() instanceof AArrayStructElementDeclaration) {
			// An array struct element is renamed through its array type, and a simple element
			// through its simple type.
			type = ((AArrayStructElementDeclaration) (Object) _info.getNode()).getArrayType();
		} else if (_info.getNode() instanceof ASimpleStructElementDeclaration) {
			type = ((ASimpleStructElementDeclaration) _info.getNode()).getSimpleType();
		}
		if (type != null) {
			changes = renamePOUNameDeclaration(changes, type);
		}
		return changes;
	}

	private CompositeChange renamePOUNameDeclaration(CompositeChange changes, IType typeDeclaration) {
		if (typeDeclaration != null) {
			// The declaring POU is found from the AST node id, and permission is checked per POU;
			// references are still processed when the declaration itself is not allowed.
			POU changingPOU = ProjectNavigation.getPOUByID(_project, typeDeclaration.getNode().getId());
			if (PermissionsUtils.canDo(changingPOU, FeatureEnumeration.REFACTOR)) {
				rename(changingPOU, typeDeclaration.getNode(), changes);
			}
			ArrayList<ITypeReference> references = typeDeclaration.getTypeRef();
			for (ITypeReference ref : references) {
				// Only these two reference kinds are edited; any other ITypeReference is skipped.
				if (ref instanceof ATypeReference || ref instanceof AStructElemRef) {
					// Each reference may sit in a different POU, so lookup and permission are
					// repeated for each one.
					changingPOU = ProjectNavigation.getPOUByID(_project, ref.getNode().getId());
					if (PermissionsUtils.canDo(changingPOU, FeatureEnumeration.REFACTOR)) {
						rename(changingPOU, ref.getNode(), changes);
					}
				}
			}
			return changes;
		} else {
			return changes;
		}
	}

	/**
	 * Renames a specific node on the model
	 * 
	 * @param changingPOU The POU to be renamed
	 * @param node The node where to rename
	 * @param changes The changes generated for this POU's rename
	 */
	private void rename(POU changingPOU, TextNode node, CompositeChange changes) {
		// A PSimpleType is replaced by its name node, so the edit targets the name node rather
		// than the whole type node.
		if (node instanceof PSimpleType) {
			PSimpleType sT = (PSimpleType) node;
			node = sT.getName();
		}
		RenameTextEditorChange renameRefChange = null;
		boolean addToChanges = false;
		// Has to run before the documents are read below; otherwise they would belong to the
		// previously loaded POU.
		setThePOUSources(changingPOU);
		AstController astCtrler = AstControllerFactory.getInstance().getAstController(_project);
		PElem astNode = astCtrler.getElemById(changingPOU.getId());
		// A POU with no AST element gets no edit, and the reference is dropped without notice.
		if (astNode == null) {
			return;
		} else {
			final Document currentSource = getCompleteDocument();
			final Document varSource = getVarDocument();
			// Reuses the change already made for this POU, so all its edits share one change; the
			// cast assumes every child is a RenameTextEditorChange.
			for (final Change ch : changes.getChildren()) {
				final RenameTextEditorChange changer = (RenameTextEditorChange) ch;
				if (changer.getPOU().equals(changingPOU)) {
					renameRefChange = changer;
				}
			}
			if (renameRefChange == null) {
				// A new change is built on the documents just loaded for changingPOU; when an
				// existing change is reused, those documents go unused.
				renameRefChange =
						new RenameTextEditorChange(_info, currentSource, varSource, changingPOU.getName(), changingPOU);
				addToChanges = true;
			}
			renameRefChange.addRenameEdit(node);
			if (addToChanges) {
				changes.add(renameRefChange);
			}
		}
	}

	/**
	 * Function that sync with the UI thread in order to get the POU text editor
	 * 
	 * @param pou the concerned POU
	 */
	private void setThePOUSources(final POU pou) {
		Runnable r = new Runnable() {
			@Override
			public void run() {
				EditorSections section = EditorSections.VAR_SECTION;
				// The section defaults to VAR; GlobalVariables use GLOBAL and TypeDefinitions use
				// TYPE.
				Document completeDocument = SourceFileUtils.getCompletePOUDocument(pou);
				if (pou instanceof GlobalVariables) {
					section = EditorSections.GLOBAL_SECTION;
				} else if (pou instanceof TypeDefinitions) {
					section = EditorSections.TYPE_SECTION;
				}
				// The cast needs the section document to be a Document, or it throws
				// ClassCastException.
				Document varDocument = (Document) SourceFileUtils.getDocumentsForEditorSection(pou, section);
				setDocuments(completeDocument, varDocument);
			}
		};
		// syncExec blocks until the runnable finishes on the UI thread, so both fields are set by
		// the time this method returns.
		Display.getDefault().syncExec(r);
	}

	/**
	 * Accesses the complete POU text editor
	 * 
	 * @return the complete POU text editor
	 */
	private Document getCompleteDocument() {
		return _completeDocument;
	}

	/**
	 * Accesses the POU's var text editor
	 * 
	 * @return the var text editor
	 */
	private Document getVarDocument() {
		return _varDocument;
	}

	/**
	 * Sets the text editors whenever they are called
	 * 
	 * @param completeDocument text editor with var and code sections
	 * @param varDocument text editor with var sections
	 */
	private void setDocuments(Document completeDocument, Document varDocument) {
		_completeDocument = completeDocument;
		_varDocument = varDocument;
	}

	/**
	 * Gets the variable changes
	 * 
	 * @return a list with the changes of the specific node
	 */
	private CompositeChange getVariableChanges() {
		// make sure POUS folder is first in list
		CompositeChange changes = new RenameCompositeChange(ResourceMessages.POUS_FOLDER, this); //$NON-NLS-1$
		PVariable varDeclaration = null;
		// Only PVariable nodes are handled; any other node leads to the null return at the end,
		// and createChange then returns no change.
		if (_info.getNode() instanceof PVariable) {
			varDeclaration = (PVariable) _info.getNode();
		}
		if (varDeclaration != null) {
			POU changingPOU = ProjectNavigation.getPOUByID(_project, varDeclaration.getNode().getId());
			if (PermissionsUtils.canDo(changingPOU, FeatureEnumeration.REFACTOR)) {
				if (varDeclaration.getNode() instanceof PVariable) {
					PVariable var = (PVariable) varDeclaration.getNode();
					// A declaration can list several names, such as "a, b : INT"; only the one
					// equal to the old name, ignoring case, is renamed.
					for (TTkIdentifier ident : var.getVarNames()) {
						if (ident.getText().equalsIgnoreCase(_info.getOldName())) {
							rename(changingPOU, ident, changes);
						}
					}
				}
			}
			ArrayList<PVariableReference> ref = varDeclaration.getVariableRef();
			// One name getter serves every reference; reset clears the previous name before each
			// apply.
			VariableReferenceNameGetter vrng = new VariableReferenceNameGetter();
			for (PVariableReference aRef : ref) {
				// The POU is looked up by the reference's own id, not through getNode().
				changingPOU = ProjectNavigation.getPOUByID(_project, aRef.getId());
				if (PermissionsUtils.canDo(changingPOU, FeatureEnumeration.REFACTOR)
						&& (aRef instanceof AVariableReference || aRef instanceof AParamVariableReference)) {
					vrng.reset();
					aRef.apply(vrng);
					// Renamed only when the extracted name equals the old name, ignoring case.
					if (vrng.getName().getText().equalsIgnoreCase(_info.getOldName())) {
						rename(changingPOU, aRef, changes);
					}
				}
			}
			ArrayList<PExternalVariable> globalRef = varDeclaration.getGlobalDeclRef();
			// External declarations of the variable in other POUs are renamed the same way, by
			// name match.
			for (PExternalVariable ext : globalRef) {
				changingPOU = ProjectNavigation.getPOUByID(_project, ext.getId());
				if (PermissionsUtils.canDo(changingPOU, FeatureEnumeration.REFACTOR)) {
					if (ext.getName().getText().equalsIgnoreCase(_info.getOldName())) {
						rename(changingPOU, ext, changes);
					}
				}
			}
			return changes;
		}
		return null;
	}

	/**
	 * Splits the edited complete document into variable text and code text and stores both. For
	 * GlobalVariables and TypeDefinitions the whole document is treated as variable text and no
	 * code is stored.
	 */
	public static void updateSource(IDocument document, PVersionObject myPOU, Document myvarDocument) {
		POU pou = (POU) myPOU;
		if (myPOU instanceof GlobalVariables || myPOU instanceof TypeDefinitions) {
			String variableSection = document.get(); // variable Definition
			populateFileAndHal(pou, variableSection, null, null);
		} else {
			int halEndLine = myvarDocument.getNumberOfLines();
			String fileCodeString = null, halCodeString = null;
			try {
				IRegion region = document.getLineInformation(halEndLine);
				int offestFromHal = document.getLineOffset(halEndLine);
				// The line break before the first code line (as the document has it) is dropped from
				// the variable text.
				String varString = document.get(0, offestFromHal - document.getLineDelimiter(halEndLine - 1).length());
				halEndLine = document.getLineOfOffset(offestFromHal);
				region = document.getLineInformation(halEndLine);
				// For example, a 100-character document with code starting at offset 40 gives 60,
				// the code length read at the last branch.
				int tolastLine = document.getLength() - offestFromHal;
				// For LD and SFC, the file code is the stored code section and the hal text is a
				// text rendering of the diagram parsed from it, so the document's code lines are
				// not used.
				if (pou instanceof Program && ((Program) pou).getLanguage() == POULanguage.LD) {
					// take graphical String and reset into halCodeString
					fileCodeString = SourceFileUtils.getEditorSection(pou, com.dravera.pas.iec1131.logic.utils.EditorSections.CODE_SECTION);
					halCodeString =
							SourceFileUtils.getCurrentModelAsText(((Program) pou).getType(), HalPouSourceUtils.getLadderDiagramFromXMIString(fileCodeString));
				} else if (pou instanceof Program && ((Program) pou).getLanguage() == POULanguage.SFC) {
					fileCodeString = SourceFileUtils.getEditorSection(pou, com.dravera.pas.iec1131.logic.utils.EditorSections.CODE_SECTION);
					halCodeString =
							SourceFileUtils.getCurrentModelAsText(((Program) pou).getType(), HalPouSourceUtils.getSFCDiagramFromXMIString(fileCodeString));
				} else {
					// For textual languages the file and the hal sources receive the same code
					// text.
					fileCodeString = document.get(region.getOffset(), tolastLine); // code Definition
					halCodeString = fileCodeString;
				}
				populateFileAndHal(pou, varString, fileCodeString, halCodeString);

			} catch (BadLocationException e) {
				// On a bad offset nothing is stored, yet the steps below still mark the POU as
				// changed and set its modification date.
				ExceptionLogger.logException(e);
			}
		}
		_changedPrograms.add(pou);
		_changedProgramsToUndo.add(pou);
		IEC1131TEDUtils.setLastModificationDate(myPOU);
	}

	/**
	 * Fills the file and the sources representation of the POU, both of the POU and of the changed programs
	 * 
	 * @param pou The POU to be filled
	 * @param topVariableSource The top declaration of the POU
	 * @param bottomCodeSource The body of the POU
	 * @param halString The code text handed to the hal sources
	 */
	private synchronized static void populateFileAndHal(POU pou, String topVariableSource, String bottomCodeSource,
			String halString) {
		// Generates or populates the hal and file representations of the POU
		try {
			// If adding to the hal sources throws, the program resource is not updated. Being
			// static and synchronized keeps concurrent callers from filling _sources at the same
			// time.
			AccessHalUtility.addPOUToSources(pou, topVariableSource, halString, _sources);
			POUController.setProgramResource(pou, topVariableSource, bottomCodeSource);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			// Releases the busy indicator so the UI does not stay busy after the exception is
			// swallowed.
			BusyIndicator.showFree();
			e.printStackTrace();
		}
	}

	public void performNotifications(PVersionObject renamedObject) {

		String oldName = _info.getOldName();
		String newName = _info.getNewName();
		switch (_info.getType()) {
			case L1131_VARIABLE:
				notifyOfRename(renamedObject);
				break;
			case L1131_POU:
			case L1131_POUDESCRIPTOR:
				// Notifies only when the object's name matches the old or the new name, so it
				// works both before and after the model rename.
				if (renamedObject.getName().equalsIgnoreCase(oldName) || renamedObject.getName().equalsIgnoreCase(newName))
					constructLinksAndSendEvent(renamedObject, oldName, newName);
				break;
			case L1131_USERDEFINEDVARIABLE:
			case L1131_POUINSTANCE:
				// Only the POU named in the rename info is notified for these kinds.
				if (renamedObject.getId().equals(_info.getPou().getId()))
					notifyOfRename(renamedObject);
				break;
			case L1131_USERDEFINEDTYPE:
				notifyOfRename(renamedObject);
				break;
			case L1131_FUNCTION:
				// Check if refactored function matches the function id
				if (_refactoredFunc != null && _refactoredFunc.getId().equals(renamedObject.getId()))
					constructLinksAndSendEvent(renamedObject, oldName, newName);
				break;
			default:
				break;
		}
		// Saved for every rename kind, whether or not a notification was sent.
		PlatformLogicPlugin.getProjectManager().saveResourceOf(renamedObject);
		// The folder is renamed only for a Program whose id matches the renamed node's id.
		if (renamedObject instanceof Program && renamedObject.getId().equals(_info.getNode().getId())) {
			switch (_info.getType()) {
				case L1131_POU:
				case L1131_POUDESCRIPTOR:
				case L1131_FUNCTION:
					// rename GRAPH folder on disk
					String folderFormatName = buildFolderName((Program) renamedObject, newName);
					// Because of short-circuiting, the container is saved only when the disk
					// rename succeeded and a container exists.
					if (FileUtils.renameFolderOnDisk(renamedObject, folderFormatName, IEC1131ModelResourceUtil.getDescendents(renamedObject),
							ModelConstants.GRAPHICAL_POUS_ASSOCIATED_CODE_SECTION) && renamedObject.eContainer() != null) {
						// the container refers to the POU's file by its folder: it is saved with the new one
						renamedObject.eContainer().eResource().setModified(true);
						PlatformLogicPlugin.getProjectManager().saveResourceOf(renamedObject.eContainer());
					}
				default:
					break;
			}
		}
	}

	private String buildFolderName(Program pou, String name) {
		StringBuilder sb = new StringBuilder();
		sb.append(pou instanceof TypeDefinitions ? "D" : "P");
		sb.append("$");
		sb.append(name);
		return sb.toString();
	}

	private void constructLinksAndSendEvent(PVersionObject renamedObject, String oldName, String newName) {
		// Objects that are not a Program get neither the name update nor any link event.
		if (renamedObject instanceof Program) {
			Program program = (Program) renamedObject;
			IEC1131TEDUtils.setPOUName(program, newName);
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
			// A PROGRAM only gets its instance link pair; other block kinds also get a type link
			// pair.
			boolean isProgram = program.getType() == ProgramType.PROGRAM_LITERAL;

			// Build links for notifying
			LinkBuilder lb;
			Link oldLink1;
			Link newLink1;

			lb = new LinkBuilder(com.dravera.pas.platform.logicaladdress.model.Link.Domain.IEC1131);
			// Both links are built from the name passed twice. For example, Valve to Valve2 gives
			// (Valve, Valve) to (Valve2, Valve2).
			lb.add(oldName, oldName);
			oldLink1 = lb.toLink();

			lb = new LinkBuilder(com.dravera.pas.platform.logicaladdress.model.Link.Domain.IEC1131);
			lb.add(newName, newName);
			newLink1 = lb.toLink();

			List<OldNewPair> links = new ArrayList<>();
			links.add(new OldNewPair(oldLink1, newLink1));
			// If the block is not a program then the type links are refactored too
			if (!isProgram) {
				lb = new LinkBuilder();
				lb.addType(oldName);
				Link oldLink2 = lb.toLink();

				lb = new LinkBuilder();
				lb.addType(newName);
				Link newLink2 = lb.toLink();
				links.add(new OldNewPair(oldLink2, newLink2));
			}
			// All pairs go out in one event for the project.
			PlatformLinkNotifier.getInstance().notifyObjectsRefactored(pasProject, Link.Domain.IEC1131, links);
		}
	}

	/**
	 * Notifies POUs about a renamed variable immediately
	 * 
	 * @param myPOU The POU to be notified
	 */
	private void notifyOfRename(PVersionObject myPOU) {
		String oldName = _info.getOldName();
		String newName = _info.getNewName();
		// linkables only
		Link pouLink = ((ILinkable) myPOU).getLink();
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(myPOU);

		// The instance is looked up under the POU's link by the new name, not the old one.
		Link variableLink = new LinkBuilder(pouLink).addInstance(newName).toLink();

		LinkResult linkResult = LinkResolverService.getInstance().resolve(pasProject, variableLink);

		if (linkResult.getInterface() != null) {
			String type = ((ILinkable) linkResult.getInterface()).getLink().getType();

			// Keep type but rename instance
			Link target = new LinkBuilder(null, pouLink.getType()).add(oldName, type).toLink();
			Link replacement = new LinkBuilder(null, pouLink.getType()).add(newName, type).toLink();
			PlatformLinkNotifier.getInstance().notifyObjectRefactored(pasProject, Link.Domain.IEC1131, target, replacement);
		}
		else {
			// If the lookup finds nothing, a general change event naming the POU is sent instead
			// of a rename.
			PlatformLinkNotifier.getInstance()
					.notifyObjectsChanged(pasProject, Link.Domain.IEC1131, Collections.singletonList(new Link(null, myPOU.getName())));
		}

	}

	/**
	 * Gets the changes from a POU
	 * 
	 * @return the changes from a modified POU declaration
	 */
	private CompositeChange getPOUChanges() {
		// make sure POUS folder is first in list
		CompositeChange changes = new RenameCompositeChange(ResourceMessages.POUS_FOLDER, this); //$NON-NLS-1$
		Object o = null;
		AstController astCtrler = AstControllerFactory.getInstance().getAstController(_project);
		PElem node = astCtrler.getElemById(_clickedPOU.getId());
		// An unrecognised element yields no change at all.
		if ((Object) node instanceof AUnrecognisedElem) {
			return null;
		} else if ((Object) node instanceof APouElem) {
			APouElem pou = (APouElem) (Object) node;
			o = pou.getPou();
		} else if ((Object) node instanceof ATypesElem) {
			ATypesElem elem = (ATypesElem) (Object) node;
			ATypeSection section = (ATypeSection) elem.getTypeSection();
			// Only the first type block and its first declaration are looked at; an empty list
			// throws here.
			PTypeBlock block = (PTypeBlock) section.getTypes().get(0);
			PTypeDecl decl = (PTypeDecl) block.getTypeDecl().get(0);
			// Only structure and array declarations supply a type; any other kind leaves o null
			// and takes the function path.
			if ((Object) decl instanceof AStructureTypeDecl) {
				AStructureTypeDecl decls = (AStructureTypeDecl) (Object) decl;
				o = decls.getStructureType();
			} else if ((Object) decl instanceof AArrayTypeDecl) {
				AArrayTypeDecl decls = (AArrayTypeDecl) (Object) decl;
				o = decls.getArrayType();
			}
		} else {
			o = null;
		} // Could be globals
		if (o == null) {
			// When o is null, the function changes are added and renamePOUNameDeclaration returns
			// the composite untouched.
			changes.add(findChangesForFunctionName());
		}
		// A non-null o must be an IType, or this cast throws.
		return renamePOUNameDeclaration(changes, (IType) o);
	}

	private CompositeChange getAllFunctionChanges() {
		CompositeChange changes = new RenameCompositeChange(ResourceMessages.POUS_FOLDER, this); //$NON-NLS-1$
		// Wraps the function composite in an outer one headed by the POUs folder.
		changes.add(findChangesForFunctionName());
		return changes;
	}

	/**
	 * Get's the changes necessary for rename in Functions
	 *
	 * @return the changes for renaming a function
	 */
	private CompositeChange findChangesForFunctionName() {
		CompositeChange changes = new RenameCompositeChange(ResourceMessages.POUS_FOLDER, this);
		// Collect affected PElems
		TextNode pouElem = _info.getNode();
		// Only an AFunctionElem is processed; any other node returns an empty composite.
		if (pouElem instanceof AFunctionElem) {
			// Stored so performNotifications can match the renamed function by id.
			_refactoredFunc = pouElem;
			FunctionRefsCollector collector = new FunctionRefsCollector();
			pouElem.apply(collector);
			// Maps each AST element to the nodes in it that refer to the function. HashMap order
			// is unspecified, so the order of the per-POU changes is not fixed.
			HashMap<PElem, ArrayList<TextNode>> pouToRefMap = collector.getFunctionRefs();
			Iterator<PElem> impactedPElems = pouToRefMap.keySet().iterator();
			// rename these PElems in their POU's source representation
			while (impactedPElems.hasNext()) {
				PElem pElem = impactedPElems.next();
				POU pou = ProjectNavigation.getPOUByID(_project, pElem.getId());
				if (PermissionsUtils.canDo(pou, FeatureEnumeration.REFACTOR)) {
					ArrayList<TextNode> nodes = pouToRefMap.get(pElem);
					// Elements with no collected nodes produce no change.
					if (nodes == null || nodes.isEmpty()) {
						continue;
					}
					// Loads this POU's documents before they are read; without it the change would
					// be built on the previous POU's text.
					setThePOUSources(pou);
					Document currentSource = getCompleteDocument();
					Document varSource = getVarDocument();
					String name = pou.getName();
					// A new change is created for each element here, with no lookup of an existing
					// change for the same POU.
					RenameTextEditorChange renameRefChange =
							new RenameTextEditorChange(_info, currentSource, varSource, name, pou);
					for (TextNode node : nodes) {
						renameRefChange.addRenameEdit(node);
					}
					changes.add(renameRefChange);

				}
			}
			return changes;
		}
		return changes;
	}

	@Override
	public Change createChange(IProgressMonitor pm) throws CoreException, OperationCanceledException {
		// Stays null for unhandled kinds and when a collector throws; the exception is logged and
		// swallowed, and null is returned.
		CompositeChange changes = null;
		try {
			// The monitor has 100 units but no work is reported before done.
			pm.beginTask("Collecting Changes", 100); //$NON-NLS-1$
			switch (_info.getType()) {
				case L1131_VARIABLE:
					changes = getVariableChanges();
					break;
				case L1131_POU:
				case L1131_USERDEFINEDTYPE:
					changes = getPOUNameChanges();
					break;
				case L1131_USERDEFINEDVARIABLE:
					changes = getVariableChanges();
					break;
				case L1131_POUINSTANCE:
					changes = getVariableChanges();
					break;
				case L1131_POUDESCRIPTOR:
					changes = getPOUChanges();
					break;
				case L1131_FUNCTION:
					changes = getAllFunctionChanges();
					break;
				default:
					break;
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} finally {
			// Runs whether or not a collector throws, so the monitor is always closed.
			pm.done();
		}
		return changes;
	}

	@Override
	public String getName() {
		return PASMessages.RenameDialog_TITLE;
	}

	/**
	 * Accesses the clicked POU
	 * 
	 * @return the clicked POU
	 */
	public POU getClickedPOU() {
		return _clickedPOU;
	}
}
