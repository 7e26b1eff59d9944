/*
 * Builds the hover tooltip text for one node of a parsed POU AST: the node whose token sits
 * exactly at a given line and column span or, when notTextual is set, the first relevant node the
 * walk reaches. Each case method checks relevance through isRelevantNode and doPositionsMatch,
 * which set the matched flag and record matchedNode. The hit's type is then turned into text by
 * setHoverTextByType and the struct, array, function and block-interface helpers, all of which end
 * in setHoverInformation. That call sets stopVisiting so later nodes are skipped, clears matched,
 * and appends mapping lines looked up in the instance tree for matchedNode. Callers apply the
 * visitor to an AST and then read getHoverInformation; stopVisiting is never cleared after the
 * constructor, so one instance serves one lookup.
 */
package com.dravera.pas.iec1131.logic.editor;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.PrintableTypeNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VariableRefLinkGetter;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.builder.runtimemodel.logic.POUCRCUtils;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ABoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALiteralStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ALrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATypeRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorNodeFinderBasedAstNode;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.visitors.FunctionBlockParamHoverVisitor;
import com.dravera.pas.iec1131.logic.compiler.visitors.StructElementsHoverVisitor;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeUtils;
import com.dravera.pas.iec1131.logic.utils.POUProtectionUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.gui.texteditor.utils.ICommonKeywords;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

import java.security.DigestException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;

/**
 * Visitor that collects hover information (type, struct content, block interface and mappings)
 * for the node found at a given text position.
 */
@SuppressWarnings("nls")
public class EditorHoverVisitor2 extends DepthFirstAdapter {
	// Disables the position matching for non-textual usage.
	private final boolean notTextual;
	/**
	 * Editor line and start and end columns that a token must equal exactly in doPositionsMatch;
	 * the POU-only constructor passes 0 for all three.
	 */
	private final int line;
	private final int colStart;
	private final int colEnd;
	/**
	 * Supplies the AST root, the library manager and the instance-tree proxy, and is handed to
	 * every helper visitor created here.
	 */
	private final AstController astController;
	/**
	 * Result text; it stays null until setHoverInformation runs, and getHoverInformation turns
	 * null into an empty string.
	 */
	private String hoverText;
	/**
	 * Once a matching variable/type is found, later nodes are ignored.
	 */
	private boolean stopVisiting;
	/**
	 * Whether the found node is a match with the current line and col.
	 */
	private boolean matched;
	/**
	 * The class to get a printable name for the type
	 */
	private  PrintableTypeNameGetter ptng;
	/**
	 * The node that was found that matches the current line and col.
	 */
	private TextNode matchedNode;
	/**
	 * Read only by getTypeNameAndCRCTooltip, which uses its project to find a library function
	 * block POU by name.
	 */
	private POU pou;
	
	/**
	 * The current variable found
	 */
	private PVariable _matchedVariable;

	
	/**
	 * Empty result used when a hover must show nothing of its own; it is also the suffix when
	 * mapping lines are joined.
	 */
	private static final String BLANK = ""; //$NON-NLS-1$
	/**
	 * Line separator between the name, the parameter list and the return-type line of a function
	 * hover.
	 */
	private static final String NL = "\n"; //$NON-NLS-1$

	/**
	 * Created on the first getLogger call and reused afterwards.
	 */
	private static Logger logger = null;

	/**
	 * This method returns the plugin specific file logger.
	 * 
	 * @return Logger - The logger of the plugin
	 */
	public static Logger getLogger() {
		// The first call fetches the class logger from the platform plugin; later calls return the
		// stored one.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(EditorHoverVisitor2.class);
		}
		return logger;
	}
	/**
	 * Constructor that will initialize with some default values.
	 * @param pou
	 * @param notTextual In order to deactivate the textual matching
	 */
	public EditorHoverVisitor2(final POU pou,final boolean notTextual) {
		// Delegates with line and columns 0 and an AST controller looked up for the POU through
		// AccessHalUtility; with notTextual true the zeros are never compared.
		this(0, 0, 0, AccessHalUtility.getInstance().getAstControllerForPOU(pou),notTextual,pou);
	}
	
	/**
	 * The constructor.
	 * 
	 * @param line
	 *            The current line in the text editor the mouse is located at.
	 * @param colStart
	 *            The start column of the hovered text.
	 * @param colEnd
	 *            The end column of the hovered text.
	 * @param pou
	 *            The pou to get the visitor for
	 */
	public EditorHoverVisitor2(final int line, final int colStart,
			final int colEnd,final POU pou) {
		// Textual use: notTextual is passed as false, so every match needs the exact line and
		// column span.
		this(line, colStart, colEnd, AccessHalUtility.getInstance().getAstControllerForPOU(pou),false,pou);
	}

	/**
	 * All other constructors end here. One PrintableTypeNameGetter is built and shared by every
	 * type printed during the walk, which is why several helpers reset it before use.
	 */
	public EditorHoverVisitor2(final int line, final int colStart,
			final int colEnd, final AstController astController,final boolean notTextual,final POU pou) {
		this.notTextual = notTextual;
		this.line = line;
		this.colStart = colStart;
		this.colEnd = colEnd;
		this.astController = astController;
		// stopVisiting becomes true at the first setHoverInformation call; matched becomes true at
		// each successful position check and false again when a hover is set.
		stopVisiting = false;
		matched = false;
		ptng = new PrintableTypeNameGetter(astController);
		this.pou = pou;
	}

	/**
	 * Only a reference whose own span matches is followed. isRelevantNodeForVariableRef then
	 * records the referenced variable as matchedNode and sets matched, so applying the visitor to
	 * the declaration lets its type case print the type without a position check of its own. There
	 * is no super call, so children of a reference that does not match are not visited.
	 */
	@Override
	public void caseAVariableReference(final AVariableReference node) {
		if (! stopVisiting && isRelevantNode(node)) {
			node.getVariable().apply(this);
		}
	}

	/**
	 * Same handling as caseAVariableReference, for references used as call parameters.
	 */
	public void caseAParamVariableReference(final AParamVariableReference node) {
		if (! stopVisiting && isRelevantNode(node)) {
			node.getVariable().apply(this);
		}
	}

	/**
	 * On a match the type comes from a VariableRefTypeRetriever applied to the whole array
	 * reference, not from the declared variable. Otherwise the default traversal visits the
	 * children, so a reference inside the index expression can still match.
	 */
	@Override
	public void caseAArrayVariableReference(final AArrayVariableReference node) {
		if (! stopVisiting && isRelevantNode(node)) {
			final VariableRefTypeRetriever vrtr = new VariableRefTypeRetriever(astController);
			node.apply(vrtr);
			setHoverTextByType(vrtr.getType()); 
		} 
		else { 
			super.caseAArrayVariableReference(node); 
		}
		
	}
	/**
	 * In non-textual mode only the field and the foreign POU variable are visited, each guarded by
	 * stopVisiting so the first hover set wins; in textual mode the default traversal visits every
	 * child.
	 */
	@Override
	public void caseASubVariableReference(final ASubVariableReference node) {
		// Without textual matching the children are visited explicitly
		if(notTextual){
			if (node.getField() != null && !stopVisiting) {
				node.getField().apply(this);
			}
			if (node.getForeignPouVar() != null && !stopVisiting) {
				node.getForeignPouVar().apply(this);
			}
		}else{
			super.caseASubVariableReference(node);
		}
	}
	
	/**
	 * Runs when matched is already set or the variable's names or type token match, but never for
	 * a node carrying a recursion error. A resolved type node is visited so its own case builds
	 * the text while matched is true; a type without a node is printed through defaultTypeHover
	 * only if it is generic; a missing type gives a hover that holds only the mapping lines.
	 */
	@Override
	public void caseAUserDefinedVariable(final AUserDefinedVariable node) {
		if ((matched || (! stopVisiting && isRelevantNode(node))) && ! Utilities.hasErrorOfType(node, ErrorCodes.RECURSION_ERROR)) {
			if (node.getType() != null) {
				if (node.getType().getNode() != null) {
					node.getType().getNode().apply(this);
				} else if (TypeRoleChecker.getInstance().isGenericType(node.getType())) {
					defaultTypeHover(node.getType());
				}
			} else {
				// No type set, e.g. in incomplete code
				setHoverInformation(BLANK);
			}
		}
	}
	
	// Type references of CAL nodes are resolved to their type node
	public void caseATypeRefIdable(final ATypeRefIdable node){
		// Only type references directly under an ACalLDNode with a resolved type are followed; the
		// type node's case then still needs matched or its own position match.
		if((node.parent() instanceof ACalLDNode) && node.getTypeReference().getType() != null){
			node.getTypeReference().getType().getNode().apply(this);
		}
	}
	
	/**
	 * Matches on the struct's name token. super runs in every case, so element declarations are
	 * visited too; once a hover is set, stopVisiting and the cleared matched flag keep them from
	 * replacing it.
	 */
	@Override
	public void caseAStructureType(final AStructureType node) {
		if  (matched || (!stopVisiting && isRelevantNode(node.getName()))) {
			final String nodeName = node.getName().getText();
			populateStructHoverDetail(nodeName, node);
		}
		super.caseAStructureType(node);
	}
	
	/**
	 * Matches either of the two tokens held by the element's user-type node and describes the
	 * element's resolved type; elements with an unresolved type are ignored and no children are
	 * visited.
	 */
	public void caseAUserTypeStructElementDeclaration(final AUserTypeStructElementDeclaration node)
	{
		final IType userType = node.getUserType().getType();		
		if (!stopVisiting && userType != null && ( doPositionsMatch(node.getUserType().getName()) || doPositionsMatch(node.getUserType().getUserType()))) {			
			handleComplexTypeHover(userType);
		}
	}
	
	/**
	 * Matches only the type-name token of the array specification and describes its resolved
	 * element type; unresolved types are ignored.
	 */
	public void caseAUsertypeArraySpecification(final AUsertypeArraySpecification node)
	{
		final IType userType = node.getType().getType();
		if  (!stopVisiting && userType != null && doPositionsMatch(node.getType().getName()))
		{
			handleComplexTypeHover(userType);
		}
	}
	
	/**
	 * Array types are named by their declared name, any other type by the shared
	 * PrintableTypeNameGetter; that name decides protection in populateStructHoverDetail and the
	 * type's node supplies the content.
	 */
	private void handleComplexTypeHover(IType userType)
	{
		if( userType instanceof AArrayType)
		{
			final String userTypeName = ((AArrayType) userType).getName().getText();
			populateStructHoverDetail(userTypeName, userType.getNode());
		}
		else
		{
			userType.recogniseType(ptng);		
			final String arrayTypeName = ptng.getPrintableTypeName();
			populateStructHoverDetail(arrayTypeName, userType.getNode());
		}
	}
	
	/**
	 * The name drives the protection rule and the node drives the content. Array type nodes print
	 * as "Name : full type"; any other node lists its content through StructElementsHoverVisitor.
	 */
	private void populateStructHoverDetail(String userTypeName, TextNode nodeOfInterest)
	{
		final boolean inR2Library = astController.getLibManager().isInR2Library(userTypeName);
		final boolean pouReadOrCertifiedProtected = POUProtectionUtils.isPOUReadOrCertifiedProtected(userTypeName); 

		// Outcome by case: a name in the R2 library shows content whatever its protection; a name
		// outside it shows content only if its POU is neither read- nor certified-protected, else
		// the hover holds only mapping lines.
		if (!inR2Library && pouReadOrCertifiedProtected) {
			setHoverInformation(BLANK);
		} else {
			if (nodeOfInterest instanceof AArrayType) {
				populateArrayTypeHover((AArrayType) nodeOfInterest);
			} else {						
				setHoverInformation(getStructHover(nodeOfInterest));
			}
		}
	}
	
	/**
	 * Builds a function-call hover from the function name line, the parameter text of the
	 * definition from FunctionBlockParamHoverVisitor, and a return-type line. A function F whose
	 * definition has a typed return variable gives "F", a newline, the parameter text, a newline,
	 * the return-type label, a space and the printable type name. An unresolved definition gives
	 * only the mapping lines.
	 */
	@Override
	public void caseAFunctionRef(final AFunctionRef node) {
		if (matched || (! stopVisiting && isRelevantNode(node))) {
			if (node.getFunctionDefinition() != null) {
				final String functionName = node.getFunctionName().getText();
				
				final StringBuilder hoverInfo = new StringBuilder();
				// An empty or null name adds no line, so the hover then starts directly with the
				// parameter text.
				if(functionName != null && ! functionName.isEmpty()) {
					hoverInfo.append(functionName).append(NL);
				}
				hoverInfo.append(getBlockInterfacesHoverInfo(node.getFunctionDefinition()));
				
				final IType type = node.getFunctionDefinition().getReturnVariable().getType();
				
				// The return-type line is left out when the return variable has no type; ptng is
				// shared by the whole visitor and may still hold an earlier name, hence the reset
				// before it names the return type.
				if (type != null) {
					hoverInfo.append(NL);
					hoverInfo.append(ResourceMessages.TIP_RETRUN_TYPE).append(" "); //$NON-NLS-1$
					
					// Reset before recognising the return type
					ptng.reset();
					type.recogniseType(ptng);
					
					hoverInfo.append(ptng.getPrintableTypeName());
				}
				setHoverInformation(hoverInfo.toString());
			} else {
				setHoverInformation(BLANK);
			}
		}
	}
	
	/**
	 * Library blocks whose type name is not among the library manager's function blocks get only
	 * the mapping lines; listed ones get the type name and CRC lines followed by their interface.
	 * Blocks of the project itself get the type name line, if any, and the interface.
	 */
	@Override
	public void caseAFunctionblockPou(final AFunctionblockPou node) {
		if (matched || (!stopVisiting && isRelevantNode(node))) {
			if (Utilities.isLibraryElement(node, astController.getAstRoot())) {
				if (!astController.getLibManager().getAllLibFBs().contains(node.getTypeName())) {
					setHoverInformation(BLANK);
				} else {
				    final String crcString = getTypeNameAndCRCTooltip(node);
				    setHoverInformation(crcString + getBlockInterfacesHoverInfo(node));
				}
			} else {
				final StringBuilder sb = new StringBuilder();
				if (node.getTypeName() != null) {
					sb.append(node.getTypeName());
					sb.append(ICommonKeywords.EOL);
				}
				sb.append(getBlockInterfacesHoverInfo(node));
				setHoverInformation(sb.toString());
			}
		}
	}

	/**
	 * The hover comes from the global declaration: matched is already true after the position
	 * check, so the declaration's own case accepts it without matching positions; nodes with a
	 * recursion error are skipped.
	 */
	@Override
	public void caseAUserDefinedExternalVariable(final AUserDefinedExternalVariable node) {
		if ((matched || (! stopVisiting && isRelevantNode(node))) && ! Utilities.hasErrorOfType(node, ErrorCodes.RECURSION_ERROR)) {
			node.getGlobalDecl().apply(this);
		}
	}

	/**
	 * The field's own type is shown, with the source of mapping data depending on the parent.
	 * Under a sub-variable reference, the variable of the outermost variable reference is kept in
	 * _matchedVariable so getMappings looks up the whole variable in the instance tree. Inside
	 * array or literal struct initialisers only the type is shown, and only if it is known.
	 */
	@Override
	public void caseAStructElemRef(final AStructElemRef node) {
		if (! stopVisiting && isRelevantNode(node)) {
			final Node parentNode = node.parent();
			if(parentNode instanceof ASubVariableReference){
				final ASubVariableReference subvarReference = (ASubVariableReference) node.parent();
				// A null result leaves _matchedVariable as it was; getMappings then falls back to
				// matchedNode, which isRelevantNode set to this element reference.
				final AVariableReference ancestorVariableRef = Utilities.reverseToAncestorAVariableReference(subvarReference);
				if (ancestorVariableRef != null) {
					_matchedVariable = ancestorVariableRef.getVariable();
				}
				setHoverTextByType(node.getType());
			}
			else if(parentNode instanceof AArrayStructElemInit){
				if (node.getType() != null) {
				setHoverTextByType(node.getType());
				}
			}else if(parentNode instanceof ALiteralStructElemInit){
				final PStructElemRef element = ((ALiteralStructElemInit)parentNode).getElement();
				if(element != null && element.getType() != null){
					setHoverTextByType(element.getType());
				}
			}
		}
	}

	/**
	 * The local holds the negated protection check, so the condition reads: show the array hover
	 * when the name is in the R2 library or its POU is not read- or certified-protected, otherwise
	 * show only the mapping lines.
	 */
	@Override
	public void caseAArrayType(final AArrayType node) {
		if (matched || (! stopVisiting && isRelevantNode(node))) {
			final String nodeName = node.getName().getText();
			final boolean inR2Library = astController.getLibManager().isInR2Library(nodeName);			
			final boolean pouReadOrCertifiedProtected = !POUProtectionUtils.isPOUReadOrCertifiedProtected(nodeName);

			if (inR2Library || pouReadOrCertifiedProtected) {
				populateArrayTypeHover(node);
			} else {
				setHoverInformation(BLANK);
			}
		}
		// super runs in every case, so the array's parts are visited; after a hover is set they
		// are skipped through stopVisiting and the cleared matched flag.
		super.caseAArrayType(node);
	}

	/**
	 * An array type declared as T gives "T : " followed by the full printable type produced by
	 * ptng; the reset clears the shared getter first.
	 */
	private void populateArrayTypeHover(final AArrayType arrayType) {
		ptng.reset();
		arrayType.recogniseType(ptng);
		final String fullArrayTypeName = ptng.getPrintableTypeName();

		final StringBuilder arrayTypeSB = new StringBuilder();
		arrayTypeSB.append(arrayType.getName().getText()).append(" "); //$NON-NLS-1$
		arrayTypeSB.append(":").append(" "); //$NON-NLS-1$ //$NON-NLS-2$
		arrayTypeSB.append(fullArrayTypeName);
		setHoverInformation(arrayTypeSB.toString());

	}

	/**
	 * Unlike the other variable cases, the children are visited afterwards, so a token inside the
	 * array declaration can still match when the variable names did not.
	 */
	@Override
	public void caseAArrayVariable(final AArrayVariable node) {
		defaultVarHover(node); 
		super.caseAArrayVariable(node);
	}

	/**
	 * Like every plain and safe variable case below, this only delegates to defaultVarHover, so
	 * the hover is the declared type and children are not visited.
	 */
	@Override
	public void caseASubrangeVariable(final ASubrangeVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAEnumVariable(final AEnumVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseABoolVariable(final ABoolVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAIntVariable(final AIntVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAByteVariable(final AByteVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseADateVariable(final ADateVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseADintVariable(final ADintVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseADwordVariable(final ADwordVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseALintVariable(final ALintVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseALrealVariable(final ALrealVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseALwordVariable(final ALwordVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseARealVariable(final ARealVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASintVariable(final ASintVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAStringVariable(final AStringVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseATimeVariable(final ATimeVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseATodVariable(final ATodVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAUdintVariable(final AUdintVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAUintVariable(final AUintVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAUlintVariable(final AUlintVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAUsintVariable(final AUsintVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAWordVariable(final AWordVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAWideStringVariable(final AWideStringVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseADateAndTimeVariable(final ADateAndTimeVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAFEdgeVariable(final AFEdgeVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAREdgeVariable(final AREdgeVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeFEdgeVariable(final ASafeFEdgeVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeREdgeVariable(final ASafeREdgeVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeBoolVariable(final ASafeBoolVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeByteVariable(final ASafeByteVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeDateAndTimeVariable(final ASafeDateAndTimeVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeDateVariable(final ASafeDateVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeDintVariable(final ASafeDintVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeDwordVariable(final ASafeDwordVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeIntVariable(final ASafeIntVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeLintVariable(final ASafeLintVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeLrealVariable(final ASafeLrealVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeLwordVariable(final ASafeLwordVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeRealVariable(final ASafeRealVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeSintVariable(final ASafeSintVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeTimeVariable(final ASafeTimeVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeTodVariable(final ASafeTodVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeUdintVariable(final ASafeUdintVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeUintVariable(final ASafeUintVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeUlintVariable(final ASafeUlintVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeUsintVariable(final ASafeUsintVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeWordVariable(final ASafeWordVariable node) {
		defaultVarHover(node);
	}
	/**
	 * External variable cases delegate as well; defaultVarHover points matchedNode at the global
	 * declaration before printing the type, so mappings are looked up for that declaration.
	 */
	@Override
	public void caseAArrayExternalVariable(final AArrayExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASubrangeExternalVariable(final ASubrangeExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAEnumExternalVariable(final AEnumExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseABoolExternalVariable(final ABoolExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAByteExternalVariable(final AByteExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseADateAndTimeExternalVariable(final ADateAndTimeExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseADwordExternalVariable(final ADwordExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAIntExternalVariable(final AIntExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseALintExternalVariable(final ALintExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseALrealExternalVariable(final ALrealExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseALwordExternalVariable(final ALwordExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseARealExternalVariable(final ARealExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASintExternalVariable(final ASintExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseATimeExternalVariable(final ATimeExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseATodExternalVariable(final ATodExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAUdintExternalVariable(final AUdintExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAUlintExternalVariable(final AUlintExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAUsintExternalVariable(final AUsintExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAWordExternalVariable(final AWordExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAWideStringExternalVariable(final AWideStringExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAUintExternalVariable(final AUintExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseAStringExternalVariable(final AStringExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseADintExternalVariable(final ADintExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseADateExternalVariable(final ADateExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeBoolExternalVariable(final ASafeBoolExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeByteExternalVariable(final ASafeByteExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeDateAndTimeExternalVariable(final ASafeDateAndTimeExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeDateExternalVariable(final ASafeDateExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeDintExternalVariable(final ASafeDintExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeDwordExternalVariable(final ASafeDwordExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeIntExternalVariable(final ASafeIntExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeLintExternalVariable(final ASafeLintExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeLrealExternalVariable(final ASafeLrealExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeLwordExternalVariable(final ASafeLwordExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeRealExternalVariable(final ASafeRealExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeSintExternalVariable(final ASafeSintExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeTimeExternalVariable(final ASafeTimeExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeTodExternalVariable(final ASafeTodExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeUdintExternalVariable(final ASafeUdintExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeUintExternalVariable(final ASafeUintExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeUlintExternalVariable(final ASafeUlintExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeUsintExternalVariable(final ASafeUsintExternalVariable node) {
		defaultVarHover(node);
	}

	@Override
	public void caseASafeWordExternalVariable(final ASafeWordExternalVariable node) {
		defaultVarHover(node);
	}
	
	/**
	 * Simple type cases match on the type's name token and print the type through
	 * setHoverTextByType.
	 */
	@Override
	public void caseABoolSimpleType(final ABoolSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseAIntSimpleType(final AIntSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseAByteSimpleType(final AByteSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseADateSimpleType(final ADateSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseADintSimpleType(final ADintSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseADwordSimpleType(final ADwordSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseALintSimpleType(final ALintSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseALrealSimpleType(final ALrealSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseALwordSimpleType(final ALwordSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseARealSimpleType(final ARealSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseASintSimpleType(final ASintSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseATimeSimpleType(final ATimeSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseAUdintSimpleType(final AUdintSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseAUintSimpleType(final AUintSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseAUlintSimpleType(final AUlintSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseAUsintSimpleType(final AUsintSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseAWordSimpleType(final AWordSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseADateAndTimeSimpleType(final ADateAndTimeSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseASafeBoolSimpleType(final ASafeBoolSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseASafeByteSimpleType(final ASafeByteSimpleType node) {
		defaultTypeHover(node);
	}

	
	public void caseASafeDateAndTimeSimpleType(final ASafeDateAndTimeSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseASafeDateSimpleType(final ASafeDateSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseASafeDintSimpleType(final ASafeDintSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseASafeDwordSimpleType(final ASafeDwordSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseASafeIntSimpleType(final ASafeIntSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseASafeLintSimpleType(final ASafeLintSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseASafeLrealSimpleType(final ASafeLrealSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseASafeLwordSimpleType(final ASafeLwordSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseASafeRealSimpleType(final ASafeRealSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseASafeSintSimpleType(final ASafeSintSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseASafeTimeSimpleType(final ASafeTimeSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseASafeUdintSimpleType(final ASafeUdintSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseASafeUintSimpleType(final ASafeUintSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseASafeUlintSimpleType(final ASafeUlintSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseASafeUsintSimpleType(final ASafeUsintSimpleType node) {
		defaultTypeHover(node);
	}

	@Override
	public void caseASafeWordSimpleType(final ASafeWordSimpleType node) {
		defaultTypeHover(node);
	}


	/**
	 * The fixed-point variants below follow the same delegation as the other variable and
	 * simple-type cases.
	 */
	@Override
	public void caseAFixedVariable(final AFixedVariable node)
	{ 
		defaultVarHover(node); 
	}
	
	@Override
	public void caseAFixedExternalVariable(final AFixedExternalVariable node)
	{ 
		defaultVarHover(node); 
	}
	
	@Override
	public void caseAFixedSimpleType(final AFixedSimpleType node) { defaultTypeHover(node); }
	
	@Override
	public void caseALfixedVariable(final ALfixedVariable node)
	{ 
		defaultVarHover(node);
	}
	
	@Override
	public void caseALfixedExternalVariable(final ALfixedExternalVariable node)
	{ 
		defaultVarHover(node); 
	}
	
	@Override
	public void caseALfixedSimpleType(final ALfixedSimpleType node) { defaultTypeHover(node); }
	
	@Override
	public void caseASafeFixedVariable(final ASafeFixedVariable node)
	{ 
		defaultVarHover(node); 
	}
	
	@Override
	public void caseASafeFixedExternalVariable(final ASafeFixedExternalVariable node)
	{ 
		defaultVarHover(node); 
	}
	
	@Override
	public void caseASafeFixedSimpleType(final ASafeFixedSimpleType node) { defaultTypeHover(node); }
	
	@Override
	public void caseASafeLfixedVariable(final ASafeLfixedVariable node)
	{ 
		defaultVarHover(node); 
	}
	
	@Override
	public void caseASafeLfixedExternalVariable(final ASafeLfixedExternalVariable node)
	{ 
		defaultVarHover(node);
	}
	
	@Override
	public void caseASafeLfixedSimpleType(final ASafeLfixedSimpleType node) { defaultTypeHover(node); }
	
	/**
	 * Check whether the given node is actually relevant, e.g. for this given position.
	 * @param node the node to check for
	 * @return true if node is relevant
	 */
	private boolean isRelevantNode(final TextNode node) {
		// A declared variable matches on any of its names, since one declaration can list several.
		// A user-defined variable also matches on its type token, which then becomes matchedNode
		// itself, so getMappings uses that token instead of the variable.
		if (node instanceof PVariable) {
			final LinkedList<TTkIdentifier> varNames = ((PVariable) node).getVarNames();
			for (final TTkIdentifier var : varNames) {
				if (doPositionsMatch(var)) {
					matchedNode = node;
					return true;
				}
			}
			if (node instanceof AUserDefinedVariable && doPositionsMatch(((AUserDefinedVariable) node).getUserType())) {
				matchedNode = ((AUserDefinedVariable) node).getUserType();
				return true;
			}
		} else if (node instanceof PExternalVariable) {
			// External variables match only when their global declaration is resolved, on the name
			// token or, for user-defined ones, the type token. matchedNode is the external node
			// here; in the typed external cases defaultVarHover later replaces it with the global
			// declaration.
			if (((PExternalVariable) node).getGlobalDecl() != null) {
				if (doPositionsMatch(((PExternalVariable) node).getName())) {
					matchedNode = node;
					return true;
				} else if (node instanceof AUserDefinedExternalVariable) {
					if (doPositionsMatch(((AUserDefinedExternalVariable) node).getUserType())) {
						matchedNode = node;
						return true;
					}
				}
			}
		} else if(node instanceof PVariableReference) {
			// The variable of the reference becomes the matched node
			return isRelevantNodeForVariableRef(node);
		} else if(node instanceof PSimpleType) {
			// Simple types match on their name token and record the type node itself, so
			// getMappings takes its type-name path.
			if (doPositionsMatch(((PSimpleType) node).getName())) {
				matchedNode = node;
				return true;
			}
		}
		else if(node instanceof AArrayType && ((AArrayType) node).getName() != null) {
			if (doPositionsMatch(((AArrayType) node).getName())) {
				matchedNode = node;
				return true;
			}
		}
				else {
			// Any other node matches on its own span.
			if (doPositionsMatch(node)) {
				matchedNode = node;
				return true;
			}
		} 
		return false;
	}

	
	/**
	 * For an array reference the inner variable reference's span must match; the whole array
	 * reference becomes matchedNode and its variable is kept in _matchedVariable for the mapping
	 * lookup. Any other reference must match on its own span, and its variable becomes
	 * matchedNode. A reference without a resolved variable never matches.
	 */
	private boolean isRelevantNodeForVariableRef(final TextNode node) {
		if( node instanceof AArrayVariableReference) {
			if (((AArrayVariableReference) node).getVariableReference() != null
					&& ((AArrayVariableReference) node).getVariableReference().getVariable() != null
					&& doPositionsMatch(((AArrayVariableReference) node).getVariableReference())) {
				matchedNode = node;
				if (((AArrayVariableReference) node).getVariableReference() != null
						&& ((AArrayVariableReference) node).getVariableReference().getVariable() != null) {
					_matchedVariable = ((AArrayVariableReference) node).getVariableReference().getVariable();
				}
				return true;
			}
		} 
		else {
			if (((PVariableReference) node).getVariable() != null && doPositionsMatch(node)) {
				matchedNode = ((PVariableReference) node).getVariable();
				return true;
			}
		} 
		
		return false;
	}

	/**
	 * Checks if the current line and col matches that of the given node.
	 * 
	 * @param node
	 *            The node to check for
	 * @return true if yes, else false
	 */
	private boolean doPositionsMatch(final TextNode node) {
		if(notTextual ||(node.getLine() == line && node.getPos() == colStart && node.getPosEnd() == colEnd)) {
			matched = true;
			return true;
		}
		return false;
	}


	/**
	 * Sets a specific hover text according to the type with some more data if
	 * necessary.
	 * @param type
	 *            The type to use for choosing
	 * 
	 */
	private void setHoverTextByType(final IType type) {
		// Null types leave the hover unset. A user type with a resolved target is named by ptng
		// and described through the target's node; a user type without a target also leaves the
		// hover unset. A struct is described under its own name, and any other type prints only
		// its printable name.
		if (type != null) {
			if (type instanceof AUserType) {
				if (((AUserType) type).getType() != null) {
					type.recogniseType(ptng);		
					final String userTypeName = ptng.getPrintableTypeName();

					populateStructHoverDetail(userTypeName, ((AUserType)type).getType().getNode());
				}
			} else if (type instanceof AStructureType) {
				final String nodeName = ((AStructureType) type).getName().getText();

				populateStructHoverDetail(nodeName, (AStructureType) type);
			} else {
				type.recogniseType(ptng);
				setHoverInformation(ptng.getPrintableTypeName());
			}
		}
	}

	/**
	 * Returns the hover text that has been set by the visitor.
	 * 
	 * @return The hover text
	 */
	public String getHoverInformation() {
		return hoverText == null ? BLANK : hoverText;
	}

	/**
	 * Sets the hover text with the mapping information appended, stops further
	 * visiting and resets the matched flag.
	 * @param hoverText
	 *            The hovertext to set
	 */
	private void setHoverInformation(final String hoverText) {
		// stopVisiting makes later cases skip their nodes, and clearing matched keeps nested cases
		// from accepting nodes by the flag alone. The mapping text is computed now, from the
		// matchedNode and _matchedVariable current at this call.
		stopVisiting = true;
		matched = false;
		this.hoverText = hoverText + getMappingHoverText();
	}

	/**
	 * @return Mapping hover information of the matched node, or an empty string
	 */
	public String getMappingHoverText() {
		return matchedNode == null ? BLANK : getMappings(matchedNode); 
	}
	
	/**
	 * There are two paths. A type node is looked up through a link in the IEC1131 domain built
	 * from its type name, passed twice. Any other node is resolved only if VarContextGetter
	 * reports it as a located variable: it is searched in the instance tree of the AST root, and
	 * the links of the first instance node found are each combined with the link of the containing
	 * variable reference before their mappings are gathered.
	 */
	private String getMappings(final TextNode matchedNode) {
		// A set, so a mapping reached through several links appears once.
		final Collection<String> hoverInfo = new HashSet<String>();
		if (matchedNode instanceof IType) {
			final LinkBuilder build = new LinkBuilder(Link.Domain.IEC1131);
			build.add(((IType) matchedNode).getTypeName(), ((IType) matchedNode)
					.getTypeName());
			for (String mapInfo : InstanceTreeUtils.getMappings(build.toLink())) {
				hoverInfo.add(mapInfo);
			}
		} else {
			// _matchedVariable, when set by an array or struct-element match, takes priority, so
			// the instance tree is searched for the declared variable instead of the reference.
			final TextNode varNodeToFind = (_matchedVariable !=null ? _matchedVariable : matchedNode);

			final VarContextGetter vcg = new VarContextGetter();
			if (vcg.isLocatedVariable(varNodeToFind)) {
				// Look the variable up in the instance tree of the AST root
				final IITNode root = astController
						.getDegeneratedInstanceTreeProxy().getITFor(
								astController.getAstRoot(), false);
				final ITVisitorNodeFinderBasedAstNode nodeFinder = new ITVisitorNodeFinderBasedAstNode(
						varNodeToFind, true);
				root.apply(nodeFinder);
				// Only the first node of the finder's result is used; an empty or null result
				// leaves the set empty.
				if (nodeFinder.getFoundNodeList() != null
						&& !nodeFinder.getFoundNodeList().isEmpty()) {
					final List<Link> links = ((IITNode) nodeFinder.getFoundNodeList()
							.iterator().next()).getLinks();

					Link linkForVarRef = null;
					Node containingVarRef;
					
					// An element reference's parent is the sub-variable reference that carries the
					// full access path; for other nodes Utilities climbs up to the containing
					// variable reference, which may be null.
					if(matchedNode instanceof AStructElemRef){
						containingVarRef = matchedNode.parent();
					}else{
						containingVarRef = Utilities.reverseUpToContainingVarRef(matchedNode);
					}
					if(containingVarRef != null){
						final VariableRefLinkGetter vrlg = new VariableRefLinkGetter();
						containingVarRef.apply(vrlg);
						linkForVarRef = vrlg.getLink();
					}
					
					for (final Link link : links) {
						// Combine the instance link with the link of the variable reference
						Link actualLinkToUse = link;
						// Without a link from a variable reference, each instance link is used as
						// it is.
						if(linkForVarRef != null ) {
							final LinkBuilder lb = new LinkBuilder(link);
							actualLinkToUse = lb.combineLink(linkForVarRef).toLink();
						}
						
						for (final String mapInfo : InstanceTreeUtils
								.getMappings(actualLinkToUse)) {
							hoverInfo.add(mapInfo);
						}
					}
				}
			}
		}
		// if no hoverInfo is found , return the BLANK String
		if (hoverInfo.isEmpty()) {
			return BLANK;
		}
		// Sorted in natural string order so the lines come out the same on every call despite the
		// set.
		final List<String> hoverInfoList = new ArrayList<String>(hoverInfo);
		
		// sorted for a stable order
		Collections.sort(hoverInfoList, (o1, o2) -> o1.compareTo(o2));
		
		// Each mapping is preceded by an end-of-line and nothing follows: mappings m1 and m2 give
		// EOL m1 EOL m2, which follows the hover body directly in setHoverInformation.
		return hoverInfoList.stream().collect(Collectors.joining(ICommonKeywords.EOL,ICommonKeywords.EOL,BLANK));
	}

	
	/**
	 * @param node
	 *            The node containing type information
	 * @return A string containing the struct content information
	 */
	private String getStructHover(final TextNode node) {
		// The struct content text is whatever StructElementsHoverVisitor collects while walking
		// the given node.
		final StructElementsHoverVisitor structHoverVisitor = new StructElementsHoverVisitor(
				astController);
		node.apply(structHoverVisitor);

		return structHoverVisitor.getStructContentAsString();
	}

	private String getBlockInterfacesHoverInfo(final TextNode node){
		// Used for both functions and function blocks: the helper visitor walks the given node and
		// returns all its parameters as one string.
		final FunctionBlockParamHoverVisitor visitor = new FunctionBlockParamHoverVisitor(
				astController);
		node.apply(visitor);

		return visitor.getAllParamsAsString();
	}
	
	/**
     * Computes the type name and hierarchical CRC of the given instance of the function block pou 
     * from library
     * 
     * @param functionBlockPouNode
     *            input AST node for which hierarchical CRC is to be computed
     * 
     * @return CRC tooltip computed for the given AST instance
     */
    private String getTypeNameAndCRCTooltip(final AFunctionblockPou functionBlockPouNode)
    {
        // Without a type name the result is empty. Otherwise the name line comes first; a CRC line
        // follows only if a POU of that name exists in the hovered POU's project and its library
        // CRC gives a non-empty hex string.
        StringBuilder sb = new StringBuilder();
        
        String fbPouNodeTypeName = functionBlockPouNode.getTypeName();
        if (fbPouNodeTypeName != null)
        {
            sb.append(fbPouNodeTypeName);
            sb.append(ICommonKeywords.EOL);
            
            // The lookup is by name in the hovered POU's project; the CRC is then computed in the
            // project of the POU found.
            POU libraryFunctionBlockPOU = ProjectNavigation.getPOUByName(pou.getProject(), functionBlockPouNode.getTypeName());
            if (libraryFunctionBlockPOU != null)
            {   
                try
				{
					// CRC of the library POU
					byte[] fbPouNodeCRC = POUCRCUtils.getLibraryPouCRC(fbPouNodeTypeName,
																	   libraryFunctionBlockPOU.getProject());
					String crc = MD5Calculator.toHexString(fbPouNodeCRC);
					// The label depends on the safety type: STANDARD uses the ST message, any
					// other value, null included, the FS message; the text shown is the hex CRC
					// passed through MD5Calculator.stripCRC.
					if(!crc.isEmpty())
					{
					    // Determine Safetytype
					    Safetytype safetytype = libraryFunctionBlockPOU.getSafetytype();
					    
					    // Get corresponding message
					    String crcMessagePrefix = safetytype == Safetytype.STANDARD ?
					                              ResourceMessages.TIP_PouProtection_HierCRC_ST :
					                              ResourceMessages.TIP_PouProtection_HierCRC_FS;
					    
                        sb.append(crcMessagePrefix + ": " + MD5Calculator.stripCRC(crc));
                        sb.append(ICommonKeywords.EOL);
                    }
                } catch (NoSuchAlgorithmException | DigestException e)
                {
                    // A CRC failure is logged through both ExceptionLogger and the log4j logger,
                    // and the name line is still returned without a CRC line.
                    ExceptionLogger.logException(e);
                    
                    getLogger().error(e, e.fillInStackTrace());
                }
            }
        }
        
        return sb.toString();
    }
	
	/**
	 * When matched is already set or the node's own tokens match, the declared type is printed;
	 * for an external variable matchedNode is first switched to the global declaration so its
	 * mappings are used. A variable that does not match but extends another applies the visitor to
	 * that one, which then has to match by its own tokens.
	 */
	private void defaultVarHover(final TextNode node) {
		if(matched || (!stopVisiting && isRelevantNode(node))) {
			if (node instanceof PVariable) {
				setHoverTextByType(((PVariable) node).getType());
			} else if (node instanceof PExternalVariable) {
				matchedNode = ((PExternalVariable) node).getGlobalDecl();
				setHoverTextByType(((PExternalVariable) node).getType());
		} }else if (node instanceof PVariable && ((PVariable) node).getExtensionOf() != null) {
			// Not matched: continue with the variable this one extends
			((PVariable) node).getExtensionOf().apply(this);
		}
	}
	
	/**
	 * The position check uses the type's node. When called from caseAUserDefinedVariable for a
	 * generic type, matched is already true, so the type is printed without a check of its own.
	 */
	private void defaultTypeHover(final IType type) {
		if(matched || (!stopVisiting && isRelevantNode(type.getNode())))
			setHoverTextByType(type);
	}
	
}
