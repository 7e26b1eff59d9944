package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ElementaryTypeInitCheckErrorManager;
import com.dravera.pas.hal.ErrorCollector;
import com.dravera.pas.hal.ErrorManager;
import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.astvisitors.ld.LDRungGetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.errorhandling.ErrorCodes.Severity;
import com.dravera.pas.hal.errorhandling.custom.ElemValueInitCheckingAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AIlExpressionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ALabelIdable;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASfcDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ATextSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.ATypeRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedCodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PIlParam;
import com.dravera.pas.hal.iec1131parsers.node.PInput;
import com.dravera.pas.hal.iec1131parsers.node.PJumpTarget;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PLDRung;
import com.dravera.pas.hal.iec1131parsers.node.POutput;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.PSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.PSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.PStatement;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.displayer.ITNameDisplayer;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.TypeCompatibilityChecker;
import com.dravera.pas.hal.internal.semantics.typelibs.ElementaryTypesLib;
import com.dravera.pas.hal.internal.visitors.MapFromITGetterForStruct;
import com.dravera.pas.hal.types.OperandTypeGetter;
import com.dravera.pas.hal.types.TypeRecogniserUtils;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.log4j.Logger;

/**
 *	class containing common utilities used by IAstCrawler's/Visitors etc.
 */
public class Utilities {
	
	private static final String ENO = "ENO";
	private static final String EN = "EN";
	private static final String ARRAY_OF = "ARRAY OF ";
	protected static final Logger _logger = Logger.getLogger(Utilities.class);

	/**
	 * Generate text postion from text node
	 * @param textNode
	 * @return TextPosition
	 */
	public static TextPosition createTextPositionFromNode(final TextNode textNode)
	{
		// A zero start, end, line or end line is reported for every node except syntax error
		// nodes, which are expected to carry zero positions; the position is still built from the
		// zeros.
		if (!((textNode.getPos() != 0) && (textNode.getPosEnd() != 0) && (textNode.getLine() != 0) && (textNode.getLineEnd() != 0)) && !(textNode instanceof ATextSyntaxError)){
		  System.out.println("Utilities.java : createTextPositionFromNode found a Zero position in Node : " + textNode.getClass().getCanonicalName() + textNode.getPosAsString());
		  _logger.error("Utilities.java : createTextPositionFromNode found a Zero position in Node : " + textNode.getClass().getCanonicalName() + textNode.getPosAsString());
		}
		TextPosition retVal = new TextPosition();
		retVal.setStartPos(textNode.getPos(), textNode.getLine());
		retVal.setEndPos(textNode.getPosEnd(), textNode.getLineEnd());
		return retVal;
	}
	
	/**
	 * Generates a text postion from two text nodes
	 * @param start
	 * @param end
	 * @return TextPosition
	 */
	public static TextPosition createTextPositionFromNodes(final TextNode start, final TextNode end) {
		TextPosition retVal = new TextPosition();
		retVal.setStartPos(start.getPos(), start.getLine());
		retVal.setEndPos(end.getPosEnd(), end.getLineEnd());
		return retVal;
	}
	/**
	 * Copy text postion from one text node to another
	 * @param rhs
	 * @param lhs
	 */
	public static void copyTextPosition(TextNode rhs, TextNode lhs) {
		lhs.setPos(rhs.getPos());
		lhs.setPosEnd(rhs.getPosEnd());
		lhs.setLine(rhs.getLine());
		lhs.setLineEnd(rhs.getLineEnd());
	}
	/**
	 * builds a comma separated string of quoted items from a list, skipping the marker item
	 * @param list the list
	 * @return output String
	 */
	public static String buildCommaSeparatedStringFromList(Collection<String> list)
	{
		StringBuilder sb = new StringBuilder();
		boolean firstIter = true;
		for (Iterator<String>  iter = list.iterator(); iter.hasNext();)
		{
			String item = iter.next();
			// This one marker item is skipped, compared without regard to case, and it neither
			// produces output nor a separating comma.
			if (item.equalsIgnoreCase("__athshlanu o earraid"))
				continue;
				// The comma goes before every item but the first kept one, so skipped markers
				// leave no doubled or leading comma.
				if (!firstIter)
					sb.append(',');
			sb.append('\"');
			sb.append(item);
			sb.append('\"');
			
			firstIter = false;
		}
		return sb.toString();
	}
	
	/**
	 * Returns the real literal inluding exponent value and takes care of '_'
	 * 
	 * @param realNumericLiteral ARealNumericLiteral
	 * @return String
	 */
	public static String getCompleteRealLiteral(final ARealNumericLiteral realNumericLiteral) {
		
		// Underscores are digit separators in the literal and are removed from the integral,
		// fraction and exponent parts alike.
		final String realNumber = realNumericLiteral.getIntegral().getText().replaceAll("_", "");
		final String fraction = realNumericLiteral.getFraction().getText().replaceAll("_", "");
		StringBuffer retVal = new StringBuffer();
		if (realNumericLiteral.getSign() != null) {
			retVal.append("-");
		}
		retVal.append(realNumber);
		retVal.append(".");
		retVal.append(fraction);
		if (realNumericLiteral.getExponent() != null) {
			// A missing exponent sign is written as "+", so the exponent always has an explicit
			// sign, e.g. 1_0.5E3 gives "10.5e+3".
			if (((ASignedNumericLiteral)(realNumericLiteral.getExponent())).getSign() != null) {
				retVal.append("e");
				retVal.append(((ASignedNumericLiteral)realNumericLiteral.getExponent()).getSign().getText());
			} else {// positive sign missing
				retVal.append("e".concat("+"));
			}
			retVal.append(((ASignedNumericLiteral)realNumericLiteral.getExponent()).getValue().getText().replaceAll("_", ""));
		}
		return retVal.toString();
	}
	
	/**
	 * Returns the fixed point numeric literal without '_'s
	 * 
	 * @param fixedNumericLiteral AFixedNumericLiteral
	 * @return String
	 */
	public static String getCompleteFixedLiteral(final AFixedNumericLiteral fixedNumericLiteral) {
		
		final String realNumber = fixedNumericLiteral.getIntegral().getText().replaceAll("_", "");
		final String fraction = fixedNumericLiteral.getFraction().getText().replaceAll("_", "");
		StringBuffer retVal = new StringBuffer();
		if (fixedNumericLiteral.getSign() != null) {
			retVal.append("-");
		}
		retVal.append(realNumber);
		retVal.append(".");
		retVal.append(fraction);

		return retVal.toString();
	}
	
	/**
	 * Checks if both passed types are elementary, eg bool, int, or generic, eg any_*
	 * @param cHType
	 * @param cHType2
	 * @return boolean
	 */
	public static boolean areElemOrGenericTypes(final IType cHType, final IType cHType2) {
		TypeRecogniserUtils typeRecogniser = new TypeRecogniserUtils();
		cHType.recogniseType(typeRecogniser);
		// The recogniser is reused for the second type, so its values are reset in between;
		// without the reset the first type's result would leak into the second.
		boolean lhsElem = typeRecogniser.isElementary() | typeRecogniser.isGeneric();
		typeRecogniser.resetValues();
		cHType2.recogniseType(typeRecogniser);
		boolean rhsElem = typeRecogniser.isElementary() | typeRecogniser.isGeneric();
		if (lhsElem && rhsElem)
		{
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns true if the type is a generic
	 * @param cHType IType
	 * @return boolean
	 */
	public static boolean isGenericType(final IType cHType) {
		TypeRecogniserUtils typeRecogniser = new TypeRecogniserUtils();
		cHType.recogniseType(typeRecogniser);
		return typeRecogniser.isGeneric();
	}
	
	/**
	 * Checks if both passed types are elementary, eg bool, int
	 * @param cHType
	 * @param cHType2
	 * @return
	 */
	public static boolean areElemTypes(final IType cHType, final IType cHType2) {
		TypeRecogniserUtils typeRecogniser = new TypeRecogniserUtils();
		cHType.recogniseType(typeRecogniser);
		boolean lhsElem = typeRecogniser.isElementary();
		typeRecogniser.resetValues();
		cHType2.recogniseType(typeRecogniser);
		boolean rhsElem = typeRecogniser.isElementary();
		if (lhsElem && rhsElem)
		{
			return true;
		} else {
			return false;
		}
	}
	/**
	 * Tests for and returns if this type is an elementary one
	 * @param cHType
	 * @return
	 */
	public static boolean isElemType(final IType cHType) {
		boolean retVal = false;
		TypeRecogniserUtils typeRecogniser = new TypeRecogniserUtils();
		cHType.recogniseType(typeRecogniser);
		return typeRecogniser.isElementary();
	}
	
	/**
	 * Checks if the passed parameter is a struct element
	 * @param node Node
	 * @return boolean
	 */
	public static boolean isStructElement(final Node node)
	{
		boolean retVal = false;
		if (node instanceof IType) {
			// A struct element's type sits two levels below the structure type, so only the
			// grandparent is tested.
			Node parent = node.parent().parent();
			if (parent instanceof AStructureType) {
				retVal = true;
			}
		}
		return retVal;
	}
	
	/**
	 * Gets the type for non qualified enumeration value reference
	 * @param pEnumeratedValue PEnumeratedValue
	 * @return IType
	 */
	public static IType getTypeForNonQualifiedEnumRef(final PEnumeratedValue pEnumeratedValue)
	{
		IType retVal = null;
		if (pEnumeratedValue != null) {
			Node parent = pEnumeratedValue.parent();
			if (parent instanceof AEnumeratedType) {	// Soft typed enum
				retVal = (AEnumeratedType)parent;
			}
		}
		return retVal;
	}
	
	/**
	 * Find if a particular error exists for the node and returns a boolean accordingly
	 * @param node TextNode
	 * @param desiredType ErrorCodes
	 * @return boolean
	 */
	public static boolean hasErrorOfType(final TextNode node, final ErrorCodes desiredType)
	{
		boolean retVal = false;
		// The cast assumes getErrors returns a HashSet; errors flagged as suppressed are ignored.
		HashSet<TextError> errors = (HashSet<TextError>)node.getErrors();
		if (errors != null && !errors.isEmpty()) {
			Iterator<TextError> iter = errors.iterator();
			while (iter.hasNext()) {
				TextError err = iter.next();
				// Codes are matched by their string form against the enum name, ignoring case.
				if (err.getCode().toString().equalsIgnoreCase(desiredType.name()) && !err.isSuppressed()) {
					retVal = true;
					break;
				}
			}
		}
		return retVal;
	}
	
	/**
	 * Returns true if the node contains error of type specified
	 * @param node
	 * @param errorNames
	 * @return
	 */
	public static boolean hasErrorOfType(final TextNode node, final ArrayList<ErrorCodes> errorNames) {
		boolean retVal = false;
		HashSet<TextError> errors = (HashSet<TextError>)node.getErrors();
		if (errors != null && !errors.isEmpty()) {
			Iterator<TextError> iter = errors.iterator();
			while (iter.hasNext()) {
				TextError err = iter.next();
				Iterator<ErrorCodes> innerIter = errorNames.iterator();
				while (innerIter.hasNext()) { 
					ErrorCodes desiredType = innerIter.next();
					if (err.getCode().toString().equalsIgnoreCase(desiredType.name()) && !err.isSuppressed()) {
						retVal = true;
						break;
					}
				}
				// Leaves the outer loop as soon as any listed code matches.
				if (retVal) break;	// Done for this	error..
			}
		}
		return retVal;
	}
	
	/**
	 * Returns true if an error exits with the specified severity level
	 * @param node
	 * @param severity
	 * @return
	 */
	public static boolean hasErrorOfSeverity(final TextNode node, final ErrorCodes.Severity severity)
	{
		boolean retVal = false;
		HashSet<TextError> errors = (HashSet<TextError>)node.getErrors();
		if (errors != null && !errors.isEmpty()) {
			Iterator<TextError> iter = errors.iterator();
			while (iter.hasNext()) {
				TextError err = iter.next();
				if (((ErrorCodes) err.getCode()).getSeverity() == severity && !err.isSuppressed()) {
					retVal = true;
					break;
				}
			}
		}
		return retVal;
	}

	/**
	 * Returns true if the AST has an error of a specified severity against any of the contained nodes
	 * @param node TextNode
	 * @param severity Severity
	 * @return boolean
	 */
	public static boolean containsErrorOfSeverity(final TextNode node, final Severity severity) {
		boolean containsError = false;
		ErrorCollector collector = new ErrorCollector();
		// Collects errors from the whole subtree under the node, not only the node itself.
		node.apply(collector);
		HashMap<String, ArrayList<TextError>> nodesWithErrors = collector.getTextErrors();
		if (nodesWithErrors != null)
		{
			Iterator<ArrayList<TextError>> containerIter = nodesWithErrors.values().iterator();
			while (containerIter.hasNext()) {
				ArrayList<TextError> errors = containerIter.next();
				if (isForErrorWarningPresent(severity, errors))
				{
					containsError = true;
					break;
				}
			}
		}
		return containsError;
	}
	
	/**
	 * Checks for a error at this level only, as other checks recurse down the PElem declaration tree.
	 * Useful for checking for errors in expressions.
	 * @param node TextNode
	 * @param severity Severity
	 * @return boolean
	 */
	public static boolean containsErrorOfSeverityThisNodeOnly(final TextNode node, final Severity severity) {
		return isForErrorWarningPresent(severity, node.getErrors());
	}

	private static boolean isForErrorWarningPresent(final Severity severity, final Collection<TextError> errors)
	{
		boolean isForError = false;
		if (errors != null)
		{
			Iterator<TextError> errorIter = errors.iterator();
			while (errorIter.hasNext()) {
				TextError error = errorIter.next();
				if (((ErrorCodes) error.getCode()).getSeverity() == severity && !error.isSuppressed())
				{
					isForError = true;
					break;
				}
			}					
		}
		return isForError;
	}
	
	/**
	 * Gets the collection of PElems that directly or indirectly use the elemType.
	 * @param elemType PElem
	 * @return Collection<PElem>
	 */
	public static Collection<PElem> getUsageHierarchy(final PElem elemType) {
		Collection<PElem> retval = new HashSet<PElem>();
		Collection<PElem> toProcess = new HashSet<PElem>();
		ElemUsagesGetter elemGetter = new ElemUsagesGetter();
		elemType.apply(elemGetter);
		Collection<PElem> usages = elemGetter.getUsages();
		toProcess.addAll(usages);
		// Work-list walk over transitive users: each pending element is moved into the result
		// after its own users are queued, and elements already in the result are not queued again,
		// so cycles of use end the loop.
		while (toProcess.isEmpty() == false)
		{
			PElem pouOrUDT = toProcess.iterator().next();	// This is processed and added to return value 
			elemGetter.reset();
			pouOrUDT.apply(elemGetter);
			Collection<PElem> usedProcessedUsages = elemGetter.getUsages();
			Iterator<PElem> usages2Iter = usedProcessedUsages.iterator();
			while (usages2Iter.hasNext())
			{
				PElem newUsageNode = usages2Iter.next(); 
				if (retval.contains(newUsageNode) == false)
					toProcess.add(newUsageNode); // to be processed on a subsequent iteration
			} 
			// The element is added to the result before removal so a later lookup in this
			// iteration skips it.
			retval.add(pouOrUDT);	// Move it across and remove from pending
			toProcess.remove(pouOrUDT);
		}
		return retval;
	}
	
	/**
	 * Returns the POU that any PVariable instances are defined within.... as the parent of the variable isn't very informative
	 * @param var
	 * @return
	 */
	public static TextNode getVariableDeclPOUParent(final TextNode var)
	{
		TextNode retVal = null;
		if ((var instanceof PVariable) || (var instanceof PExternalVariable))
		{
			retVal = var;
			while (true)
			{
				// The walk stops below the root, whose parent is not a TextNode; if no POU is met
				// the topmost TextNode reached is returned rather than null.
				if ((retVal.parent() instanceof TextNode) == false)
					break;	// Can't navigate up any further
				if (retVal instanceof PPou || retVal instanceof AFunctionElem)
					break;	// Reached the POU decl.
				retVal = (TextNode)retVal.parent();
			}					
		}
		return retVal;
	}

	/**
	 * Returns true if the element is located within the list of lib elements
	 * @param elem TextNode
	 * @param astRoot PAspect
	 * @return boolean
	 */
	public static boolean isLibraryElement(final TextNode elem, final PAspect astRoot) {
		boolean retval = false;
		// The root itself is never counted as a library element.
		if (elem != astRoot)
		{
			if (astRoot != null && astRoot.getLibelem() != null && astRoot.getLibelem().size() > 0 )
			{
				PElem containingElem = getContainingElem(elem);
				if (containingElem != null)
				{	// See if the containing elem is one of the libelems
					Iterator<PElem> libElemIter = astRoot.getLibelem().iterator();
					while (libElemIter.hasNext())
					{
						PElem libElem = libElemIter.next();
						// Membership is tested with equals against each library element of the
						// root.
						if (libElem.equals(containingElem))
						{
							retval = true;
							break;
						}
					}
				}
			}
		}
		return retval;
	}

	/**
	 * Checks if the passed <code>TextNode</code> belongs to one of the libelems
	 * @param elem
	 * @param controller
	 * @return
	 */	
	public static boolean isLibraryElement(final Node elem, final IAstController controller){
		return isLibraryElement((TextNode) elem, ((AstController)controller).getAstRoot());
	}
	
	/**
	 * Checks if the argument textnode is within the elemType 
	 * @param heirarchyIDs Collection<String>
	 * @param astNode TextNode
	 * @return boolean
	 */
	public static boolean isWithinElemWithID(final Collection<String> heirarchyIDs,
														final TextNode astNode) {
		boolean retval = false;
		PElem containingElem = getContainingElem(astNode);
		if (containingElem != null)
		{	// See if the containing elem has one of the IDs
			if (heirarchyIDs.contains(containingElem.getId()) )
			{
				retval = true;
			}
		}
		return retval;
	}

	/**
	 * Gets the PElem that contains the passed node, if any
	 * @param elemType Node
	 * @return PElem
	 */
	public static PElem getContainingElem(final Node elemType) {
		Node containingElem = elemType;
		while (true)
		{
			// Stops at the node whose parent is not a TextNode; the result is null only if that
			// node is not a PElem.
			if ((containingElem.parent() instanceof TextNode) == false)
				break;	// Can't navigate up any further
			if (containingElem instanceof PElem)
				break;	// Reached the PElem
			else
				containingElem = containingElem.parent();
		}					
		if (containingElem instanceof PElem)
			return (PElem)containingElem;
		else
			return null;
	}

	/**
	 * Gets the IType, if any from the node passed
	 * @param typeElemOrVarRef Node
	 * @return IType
	 */
	public static IType getContainingType(final Node typeElemOrVarRef) {
		Node containingType = typeElemOrVarRef;
		while (true)
		{
			if ((containingType.parent() instanceof TextNode) == false)
				break;	// Can't navigate up any further
			if (containingType instanceof IType)
				break;	// Reached the type
			else 
				containingType = containingType.parent();
		}					
		if (containingType instanceof IType)
			return (IType)containingType;
		else
			return null;
	}
	
	/**
	 * Gets the name of the PElem that the passed Node is contained within
	 * @param elem Node
	 * @return String
	 */
	public static String getContainingPElemName(final Node elem)
	{
		String retVal = null;
		PElem containingElem = getContainingElem(elem);
		if (containingElem != null)
		{
			PouNameGetter getter = new PouNameGetter();
			containingElem.apply(getter);
			retVal = getter.getName();
		}
		return retVal;
	}
	
	/**
	 * Returns the POU or AFunctionElem that a TextNode is contained within if any
	 * @param current TextNode
	 * @return TextNode
	 */
	public static TextNode getContainingPOU(final TextNode current)
	{
		TextNode pouProcessed = current;
		while (true)
		{
			if ((pouProcessed.parent() instanceof TextNode) == false)
				break;	// Can't navigate up any further
			if ((pouProcessed instanceof PPou) || (pouProcessed instanceof AFunctionElem) || (pouProcessed instanceof AUnrecognisedElem) || (pouProcessed instanceof AAspect))
				break;	// Reached the POU decl. or the aspect
			else 
				pouProcessed = (TextNode)pouProcessed.parent();	// Continue.. reverse all the way up to the decl of the pou calling. 
		}
		// Reaching the aspect means no POU encloses the node, so null is returned.
		if (pouProcessed instanceof AAspect)
			pouProcessed = null;
		return pouProcessed;
	}
	/**
	 * Returns the function or FB call that a TextNode is contained within if any
	 * @param current TextNode
	 * @return TextNode
	 */
	public static TextNode getContainingPOUCall(final TextNode current)
	{
		TextNode pouProcessed = current;
		while ((pouProcessed.parent() instanceof TextNode) == true)
		{
			if ((pouProcessed instanceof AFormalFuncCallIlOperation) || 
				(pouProcessed instanceof AFunctionIlOperation) || 
				(pouProcessed instanceof AFunctionExpression) || 
				(pouProcessed instanceof ACalIlOperation) || 
				(pouProcessed instanceof ACalcIlOperation) || 
				(pouProcessed instanceof ACalcnIlOperation) || 
				(pouProcessed instanceof ANonFormalCalcIlOperation) || 
				(pouProcessed instanceof ANonFormalCalcnIlOperation) || 
				(pouProcessed instanceof ANonFormalCalIlOperation) || 
				(pouProcessed instanceof AFbInvocationStatement) || 
				(pouProcessed instanceof AFuncLDNode) || 
				(pouProcessed instanceof ACalLDNode))
			{
				break;
			}
			pouProcessed = (TextNode)pouProcessed.parent();	// Continue.. reverse all the way up to the decl of the pou calling. 
		}
		// Stopping on a body, element or aspect means no call encloses the node.
		if (pouProcessed instanceof AStatementsBody || 
				pouProcessed instanceof AIlInstructionsBody || 
				pouProcessed instanceof PElem ||
				pouProcessed instanceof AAspect) 
		{
			pouProcessed = null;	// No call found
		}
		return pouProcessed;
	}
	
	/**
	 * Returns the var section that this variable decl is contained within
	 * @param var PVariable
	 * @return TextNode
	 */
	public static TextNode getVariableDeclSectionParent(final TextNode var)
	{
		TextNode retVal = null;
		if ((var instanceof PVariable) || (var instanceof PExternalVariable))
		{
			retVal = var;
			while (true)
			{
				if ((retVal.parent() instanceof TextNode) == false)
					break;	// Can't navigate up any further
				if ((retVal instanceof AVarSection) || (retVal instanceof AFunctionVarSection))
					break;	// Reached the var section.
				else if  (retVal instanceof TextNode)
					retVal = (TextNode)retVal.parent();
			}					
		}
		return retVal;
	}
	/**
	 * Reverse navigate up the AST to find the IL Operand Expression. 
	 * @param myExpression
	 * @return IlOperation
	 */
	public static PIlOperation ReverseUpToILOperation(final TextNode myExpression){
		// The search starts at the parent, so a node that is itself an IL operation is not
		// returned.
		TextNode m = (TextNode)myExpression.parent();
		PIlOperation ilOp = null;
		while (true)
		{
			if (m.parent() instanceof TextNode == false)
				break;	// Can't navigate up any further
			if (m instanceof AIlInstructionsBody) {
				break;
			} else if (m instanceof PIlOperation) {
				ilOp = (PIlOperation)m;
				break;
			} 
			m = (TextNode)m.parent();
		}
		return ilOp;
	}
	/**
	 * Reverse navigate up the AST to find an array type declaration. 
	 * @param origin
	 * @return ArrayTypeDecl
	 */
	public static AArrayTypeDecl reverseUpToArrayTypeDecl(final TextNode origin){
		TextNode m = (TextNode)origin.parent();
		AArrayTypeDecl ext = null;
		while (true)
		{
			if ((m.parent() instanceof TextNode) == false)
				break;	// Can't navigate up any further
			if ((m instanceof AArrayTypeDecl) ) {
				ext = (AArrayTypeDecl) m;
				break;
			} else if (m instanceof AVarSection || m instanceof PStatement || m instanceof PIlInstruction || m instanceof PLDNode || m instanceof ATypeSection) {
				break;
			} else if (m instanceof TextNode) {
				m = (TextNode)m.parent();
			}
		}
		return ext;
	}
	/**
	 * Reverse navigate up the AST to the containing statement. Only one is expected.
	 * @param originator
	 * @return PStatement
	 */
	public static PStatement ReverseUpToStatement(final TextNode originator){
		TextNode m = (TextNode)originator.parent();
		PStatement statement = null;
		while (true)
		{
			if ((m.parent() instanceof TextNode) == false)
				break;	// Can't navigate up any further
			if ((m instanceof AStatementsBody) ) {
				break;
			} else if (m instanceof PStatement) {
				statement = (PStatement)m;
				break;
			}else if (m instanceof TextNode) {
				m = (TextNode)m.parent();
			}
		}
		return statement;
	}
	/**
	 * Reverse navigate up the AST to find the containing structure type. 
	 * @param origin
	 * @return AStructureType
	 */
	public static AStructureType ReverseUpToStuct(final TextNode origin){
		TextNode m = (TextNode)origin.parent();
		AStructureType ext = null;
		while (true)
		{
			if ((m.parent() instanceof TextNode) == false)
				break;	// Can't navigate up any further
			if ((m instanceof AStructureType) ) {
				ext = (AStructureType) m;
				break;
			} else if (m instanceof ATypeSection) {
				break;
			} else if (m instanceof TextNode) {
				m = (TextNode)m.parent();
			}
		}
		return ext;
	}
	/**
	 * Method reverseUpToILOperationSTStatementORPLDNode	
	 * Reverse navigate up the AST to find the containing IL operation, ST statement, LD node or SFC node. 
	 * @return TextNode
	 */	
	public static TextNode reverseUpToILOperationSTStatementORPLDNode(final TextNode myExpression){
		TextNode m = (TextNode)myExpression.parent();
		TextNode ruExpression = null;
		while (true)
		{
			if ((m.parent() instanceof TextNode) == false)
				break;	// Can't navigate up any further
			if ((m instanceof AIlInstructionsBody) || (m instanceof AStatementsBody) || (m instanceof ALDDiagramBody) || (m instanceof ASfcDiagramBody)) {
				break;
			} else if ((m instanceof PIlOperation) || (m instanceof PStatement) || (m instanceof PLDNode) || (m instanceof PSfcNode)) {
				ruExpression = (TextNode)m;
				break;
			} else if (m instanceof TextNode) {
				m = (TextNode)m.parent();
			}
		}
		return ruExpression;
	}
	/**
	 * Returns the enclosing AStatement Eq or Neq expression 
	 * @param myExpression TextNode 
	 * @return AEqExpression
	 */	
	public static PExpression reverseUpToSTLEqNeqExpression(final TextNode myExpression){
		TextNode m = (TextNode)myExpression.parent();
		PExpression ruExpression = null;
		while (true)
		{
			if ((m.parent() instanceof TextNode) == false)
				break;	// Can't navigate up any further
			if (m instanceof AStatementsBody) {
				break;
			} else if ((m instanceof AEqExpression) || (m instanceof ANEqExpression)) {
				ruExpression = (PExpression)m;
				break;
			} else if (m instanceof TextNode) {
				m = (TextNode)m.parent();
			}
		}
		return ruExpression;
	}
	/**
	 * Reverse navigate up the AST to the find the IL Operand Expression. 
	 * Only one is expected.
	 * Expression might not be a comparison expression.
	 * @param origin
	 * @return AIlExpressionIlOperation
	 */
	public static AIlExpressionIlOperation ReverseUpToILExpression(final TextNode origin){
		TextNode m = (TextNode)origin.parent();
		AIlExpressionIlOperation Expression = null;
		while (true)
		{
			if (m.parent() instanceof TextNode == false)
				break;	// Can't navigate up any further
			// Expression is always null here because every assignment is followed by a break.
			if (Expression == null) {
				if (m instanceof AIlExpressionIlOperation) {
					Expression = (AIlExpressionIlOperation)m;
					break;
				} else if (m instanceof AIlInstructionsBody) {
					break;
				} else if (m instanceof TextNode) {
					m = (TextNode)m.parent();
				}
			}
		}
		return Expression;
	}
	/**
	 * Reverse navigate up the AST to find either an IType Section or a Variable. 
	 * @param origin TextNode
	 * @return TextNode
	 */	
	public static TextNode reverseUpToUserTypeorVar(TextNode origin)
	{
		TextNode result = null;
		
		if (origin instanceof ATypeReference)
		{
			Node node = origin;
	
			// This loop has no root check; it assumes a matching ancestor or a PSection exists
			// above every type reference.
			while (!((node instanceof AUserType) || (node instanceof AUserDefinedVariable) || (node instanceof AArrayType) 
					|| (node instanceof AUserDefinedExternalVariable)  || (node instanceof PSection)) ){
				node = node.parent();
			}
			result = (TextNode)node;
		}
		
		if (result instanceof PSection)
		{
			//Set result to null if the terminating case is the PSection.
			result = null;
		}
		return result;
	}
	
	/**
	 * Reverse navigate up the AST to find PStructElementDeclaration. 
	 * @param origin
	 * @return PStructElementDeclaration
	 */	
	public static TextNode reverseUpToStuctElement(TextNode origin)
	{
		TextNode result = origin;

		// This loop also has no root check and casts each parent to TextNode; a branch without a
		// struct element, section or aspect above it would fail.
		while (!((result instanceof PStructElementDeclaration) || (result instanceof PSection) || (result instanceof PAspect)) ){
			result = (TextNode)result.parent();
		}
		if (result instanceof PSection || result instanceof AAspect)
		{
			//Return null if the terminating case is the PSection or List of possible nodes (AAspects).
			result = null;
		}
		return result;
	}

	/**
	 * Reverse navigate up the AST to find containing PVariableReference. 
	 * Just returns highest variableref found, even if only one, doesn't
	 * check for presence of a topmost refs. 
	 * @param origin
	 * @return PVariableReference
	 */
	public static TextNode reverseUpToContainingVarRef(TextNode origin)
	{
		TextNode result = origin;
		// Climbs while the parent is still a variable reference, returning the outermost one in
		// the chain; the start node is returned when its parent is not a reference.
		while (result.parent() instanceof PVariableReference){ // Stop at first occurrance 
				result = (TextNode)result.parent(); // Top of chain looking for top var ref.
		}
		return result;
	}
	/**
	 * Reverse navigate to recover the ancestor AvariableReference inside sub variable references.
	 * Returns null in case of variable not being found.
	 * @param subVariableReference
	 * @return AvariableReference
	 */	
	public static AVariableReference reverseToAncestorAVariableReference(
			ASubVariableReference subVariableReference) 
	{
		PVariableReference intermediateRef = subVariableReference.getVariableReference();
		// Walks down through sub and array references to the base reference; a reference of
		// another kind makes no progress and the loop does not end.
		while (intermediateRef != null && !(intermediateRef instanceof AVariableReference))
		{
			if (intermediateRef instanceof ASubVariableReference) {
				intermediateRef = (PVariableReference) ((ASubVariableReference)intermediateRef).getVariableReference();
			}else if (intermediateRef instanceof AArrayVariableReference) {
				intermediateRef = (PVariableReference) ((AArrayVariableReference)intermediateRef).getVariableReference();
			}
		}
		return (intermediateRef instanceof AVariableReference ? (AVariableReference)intermediateRef : null);
	}
	
	/**
	 * Reverse navigate up the AST to find containing highest PVariableReference,
	 * looking only as far as ArrayReference... not doing any deeper searching.
	 * @param origin
	 * @return PVariableReference
	 */
	public static TextNode reverseUpToContainingVarRefStopAtArray(TextNode origin)
	{
		TextNode result = origin;
		// Climbing halts below an array reference, so an index expression's chain does not reach
		// the array access that contains it.
		while (result.parent() instanceof PVariableReference && !(result.parent() instanceof AArrayVariableReference)) // Stop at first occurrance 
				result = (TextNode)result.parent(); // Top of chain looking for top var ref.
		return result;
	}
	/**
	 * Reverse navigate down the AST to find containing higest PVariableReference of an array. 
	 * Method is largely like getVarDecendent without cheching in struct variable refs. 
	 * @param currentVarRef
	 * @return PVariableReference
	 */
	public static PVariableReference getArrayDecendent(AArrayVariableReference currentVarRef)
	{
		PVariableReference result = currentVarRef;
		while (result instanceof AArrayVariableReference){ // Stop at first occurrance 
				result = ((AArrayVariableReference)result).getVariableReference(); // Top of chain looking for top var ref.
		}
		return result;
	}
	
	public static PVariableReference findVarRefWithVariable(PVariableReference varRef)
	{
		PVariableReference processedVarRef = varRef;
		if(processedVarRef.getVariable() != null) {
			return processedVarRef;
		}
		// Descends until a reference with a declared variable is found; a reference of another
		// kind is returned as it is, with no variable.
		while (processedVarRef.getVariable() == null)
		{
			if (processedVarRef instanceof ASubVariableReference)
			{
				processedVarRef = ((ASubVariableReference)processedVarRef).getVariableReference();
			}
			else if (processedVarRef instanceof AArrayVariableReference)
			{
				processedVarRef = ((AArrayVariableReference)processedVarRef).getVariableReference();
			} else
				break;
		}
		return processedVarRef;
	}
	/** 
	 * Reverse navigate up the AST to find the first non-varref Expression, if any. Called normally to find the
	 * parent expression for reference.  May return null if no non-ranging null expression contains this variable
	 * reference, eg a FB call. 
	 * @param variableRef
	 * @return PExpression
	 */
	public static PExpression reverseUpToContainingNonVarExpression(PVariableReference variableRef){
		PExpression result = null;
		Node parent = reverseUpToContainingExpression(variableRef);
		if (parent != null) 
		{
			// Starts above the enclosing variable expression so that expression itself is not
			// returned.
			parent = parent.parent(); 
			while (parent != null && 
					parent.parent() instanceof TextNode == true && 
					!((parent instanceof AStatementsBody))) // Stop at root
			{
				if (parent instanceof PExpression){
					result = (PExpression)parent;
					break;
				}
				parent = parent.parent();
			}
		}
		return result;
	}
	/**	Method reverseUpToContainingParameter.
	 * Find the param, chopping past any parameter reference expressions or any var refs.   
	 * @return TextNode
	 */	
	public static TextNode reverseUpToContainingParameter(PVariableReference varRef)
	{
		Node param = null;
		Node parent = varRef.parent();
		// The search for a parameter ends at the containing SFC node, statement, IL operation or
		// LD input/output.
		while (parent != null &&
				parent.parent() instanceof TextNode == true &&
				!(((parent instanceof PSfcNode)) ||
				  ((parent instanceof PStatement)) || 
				  ((parent instanceof PIlOperation)) || 
				  ((parent instanceof PInput)) ||
				  ((parent instanceof POutput))))
		{
			if ( ((parent instanceof PParamAssignment)) || 
				 ((parent instanceof PIlParam)) || 
				 ((parent instanceof PLDParamAssignment))) 
			{
					param = parent;
					break;
			}
			parent = parent.parent();
		}
		return (TextNode)param;
	}
	/** 
	 * Reverse navigate up the AST to the expression that contains mem, if any. 
	 * May be null or may return the original  
	 * @param mem
	 * @return PExpression
	 */
	public static PExpression reverseUpToContainingExpression(TextNode mem)
	{
		PExpression expression = null;
		TextNode m = (TextNode)mem.parent();
		while (m != null && m.parent() instanceof TextNode == true )
		{
			if (m instanceof AStatementsBody)
				break;	// Only one.. stop here
			else if (m instanceof AVariableExpression){
				expression = (PExpression)m;
				break;
			}
			m = (TextNode)m.parent();
		}
		return expression;
	}
	/** 
	 * Reverse navigate up the AST to find the first PSection above supplied section
	 * @param textNode TextNode
	 * @return PSection
	 */
	public static PSection reverseUpToPSection(final TextNode textNode){
		PSection pSection = null;
		Node m = textNode.parent();
		while (true)
		{
			if ((m.parent() instanceof TextNode) == false)
				break;	// Can't navigate up any further
			if	(m instanceof PSection) {
				break;
			} else {
				m = m.parent();
			}
		}
		if (m instanceof PSection)
			pSection = (PSection)m;
		return pSection;
	}
	
	/**
	 * Method isComparisonExpression.
	 * @param operation AIlExpressionIlOperation
	 * @return boolean
	 */
	public static boolean isComparisonExpression(AIlExpressionIlOperation operation) {
		
		if ( operation.getIlExpression() instanceof AEqIlExpression) {
			return true;
		}
		if ( operation.getIlExpression() instanceof AGtIlExpression) {
			return true;
		}
		if ( operation.getIlExpression() instanceof ALtIlExpression) {
			// Only the six IL comparison forms count; arithmetic or logical IL expressions return
			// false.
			return true;
		}
		if ( operation.getIlExpression() instanceof AGeIlExpression) {
			return true;
		}
		if ( operation.getIlExpression() instanceof ALeIlExpression) {
			return true;
		}
		if ( operation.getIlExpression() instanceof ANeIlExpression) {
			return true;
		}
		return false;
	}
	/**
	 * Reverse navigate up the AST to the array variable ref. 
	 * Only one is expected. Can be null or fall through.
	 * @param mem
	 * @return AArrayVariableReference
	 */
	public static AArrayVariableReference reverseUpToArrayVarRef(Node mem){
		AArrayVariableReference arrayRef = null;
		{
			Node m = mem; // Don't need to start at ourself, just our parent
			// Climbs only while the current node is a variable reference; the first array
			// reference above it is returned, else null.
			while ((m.parent() instanceof TextNode == true) && !(m instanceof AArrayVariableReference) && m instanceof PVariableReference)
			{
				m = m.parent();
				if (m instanceof AArrayVariableReference){ // Direct hit, use it
					arrayRef = (AArrayVariableReference)m;
					break;
				}
			}
		}
		return arrayRef;
	}
	/** 
	 * Reverse navigate up the AST to find the first containing PVariable
	 * @param mem Node
	 * @return PVariable
	 */
	public static PVariable reverseUpToContainingPVariable(final Node mem)
	{
		PVariable retval = null;
		if (mem instanceof PVariable)
		{
			retval = (PVariable)mem;
		} else {
			Node parent = mem.parent();
			// Unlike the other walks, this one climbs to a null parent, returning null when no
			// variable encloses the node.
			while (parent != null && !(parent instanceof PVariable)) {
				parent = parent.parent();
			}
			retval = (PVariable)parent;
		}
		return retval;
	}
	/**
	 * Method isTypeSafe.
	 * @param cHType
	 * @return boolean
	 */
	public static boolean isTypeSafe(final IType cHType) {
		// Elementary and generic types are judged directly; other types are resolved first. A
		// struct is safe only when every member is safe, and an unresolved type is never safe.
		if (!isElemType(cHType) && !(isGenericType(cHType))) { // Not Elem or Generic
			UserDefinedResolver typeResolver = new UserDefinedResolver(((AstController)cHType.getNode().getAstControllerFor()));
			cHType.recogniseType(typeResolver);
			if (typeResolver.getElementaryIType() != null)
			{
				if (!(typeResolver.getElementaryIType() instanceof AStructureType)) {
					// Elem resolved.. do checking on that
					TypeRoleChecker typeRoleChecker = TypeRoleChecker.getInstance();
					return typeRoleChecker.isSafe(typeResolver.getElementaryIType());
				} else {// Resolved to struct..Insisted they're all safe, so far so good
					StructSafeGetter elemGetter = new StructSafeGetter((AstController)cHType.getNode().getAstControllerFor());
					typeResolver.getElementaryIType().getNode().apply(elemGetter);
					if (elemGetter.isSafe())
						return true;					
				}
			}
		} else {
			TypeRoleChecker typeRoleChecker = TypeRoleChecker.getInstance();
			return typeRoleChecker.isSafe(cHType);
		}
		return false;
	}
	/**
	 * Returns true if the two types are compatible. 
	 * Returns false if either are null. 
	 * @param lhs IType
	 * @param rhs IType
	 * @param ast AstController
	 * @return boolean
	 */
	public static boolean isTypeCompatible(final IType lhs, final IType rhs, final AstController ast)
	{
		// A missing type on either side is never compatible.
		if (lhs == null || rhs == null)
			return false;
		TypeCompatibilityChecker typeComparer = new TypeCompatibilityChecker(ast);
		return typeComparer.isTypeCompatible(lhs, rhs);
	}
	/**
	 * Method isENENO.
	 * @param ident TTkIdentifier
	 * @return boolean
	 */
	public static boolean isENENO(final TTkIdentifier ident) {
		// EN and ENO are matched ignoring case.
		if (ident.getText().equalsIgnoreCase(EN) || 
			ident.getText().equalsIgnoreCase(ENO))
			return true;
		else
			return false;
	}
	/** 
	 * Checks if in ST or LD (not LL1).. 
	 * returns true if not implementation is ST or IL (LL1)   
	 * or not a user/var instance within ST
	 * @param node
	 * @return boolean
	 */
	public static boolean isGraphLanguage(final TextNode node)
	{
		boolean retval = false;
		TextNode m = node;
		while (true)
		{
			if (m.parent() instanceof TextNode == false)
				break;	// Can't navigate up any further
			if ((m instanceof PStatement) ||
				(m instanceof PIlOperation) ||
				(m instanceof PIlInstruction) ||
				(m instanceof PVariable) ||
				(m instanceof AUserTypeDecl) ||
				(m instanceof AVarSection) ||
				(m instanceof PTypeDecl) ||
				(m instanceof AUnrecognisedCodeSection) ||
				(m instanceof AUnrecognisedVarSection) ||
				(m instanceof AUnrecognisedElem) ||
				(m instanceof PElem))
			{
				break;
			}
			m = (TextNode)m.parent();
		}
		// Reaching an element without passing a textual construct, or lying under an idable LD
		// node, is taken as a graphical language.
		if (m instanceof PElem)
			retval =  true;
		else if (ReverseUpToPIdableLDNode(m) != null)
			retval = true;		
		return retval;			
	}

	/**
	 * Reverse navigate up the tree looking for the first PIdable node
	 * @param startNode TextNode
	 * @return PIdable
	 */
	public static PIdable ReverseUpToPIdableLDNode(TextNode startNode)
	{
		while 	((startNode.parent() instanceof TextNode) && 
				 !(startNode instanceof PIdable))
		{
			startNode = (TextNode)startNode.parent();
		}
		// Reaching the aspect or an element means no idable node was found.
		if ((startNode instanceof AAspect) || 
		    (startNode instanceof PElem))
				startNode = null;
		
		return (PIdable)startNode;
	}
	public static PSfcAction ReverseUpToPAction(TextNode startNode)
	{
		while 	((startNode.parent() instanceof TextNode) && 
				 !(startNode instanceof PSfcAction))
		{
			startNode = (TextNode)startNode.parent();
		}
		if ((startNode instanceof AAspect))
				startNode = null; //If reached the top without finding anything, we have to return null
		
		return (PSfcAction)startNode;
	}
	
	/** 
	 * Reverse navigate up the tree looking for the PLD Node.  
	 * @param startNode TextNode
	 * @return PLDNode
	 */
	public static PLDNode ReverseUpToPLDNode(TextNode startNode)
	{
		while 	((startNode.parent() instanceof TextNode) && 
				 !(startNode instanceof PLDNode))
		{
			startNode = (TextNode)startNode.parent();
		}
		if ((startNode instanceof AAspect))
				startNode = null;
		
		return (PLDNode)startNode;
	}
	
	/**
	 * Reverse navigate up to the containing LD node or parameter
	 * @param startNode
	 * @return TextNode
	 */
	public static TextNode ReverseUpToPLDNodeOrParameter(final TextNode startNode)
	{
		TextNode m = startNode;
		while 	(m.parent() instanceof TextNode && 
				 !(m instanceof PLDNode) && 
				 !(m instanceof PInput) &&
				 !(m instanceof POutput))
		{
			m = (TextNode)m.parent();
		}
		if ((m instanceof AAspect))
				m = null; //If reached the top without finding anything, we have to return null

		return m;
	}

	/**
	 * Reverse navigate up to the containing SFC node or parameter
	 * @param startNode
	 * @return TextNode
	 */
	public static TextNode ReverseUpToPSfcNodeOrParameter(final TextNode startNode)
	{
		TextNode m = startNode;
		while 	(m.parent() instanceof TextNode &&
				 !(m instanceof PSfcNode) && 
				 !(m instanceof PInput) &&
				 !(m instanceof POutput) &&
				 !(m instanceof AInputParamAssignment) &&
				 !(m instanceof AOutputParamAssignment))
				
		{
			m = (TextNode)m.parent();
		}
		if ((m instanceof AAspect))
				m = null; //If reached the top without finding anything, we have to return null

		return m;
	}

	/**
	 * Reverse navigate up tree to see if we can find the rung .
	 * @param startNode PLDNode
	 */
	public static PLDRung reverseUpToPLDRung(PLDNode startNode)
	{
		LDRungGetter rungGetter = new LDRungGetter();
		startNode.apply(rungGetter);
		return rungGetter.getRung();
	}

	/**
	 * Gets the PLDRung associated with the ID (ie wiring of branches) or null if
	 * ID is not for a rung.
	 * @param startNode Ast Top Node
	 * @param nodeID the node ID to search for
	 * @return the found rung or null 
	 */
	public static PLDRung getPLDRungForId(final TextNode startNode, final String nodeID)
	{
		PLDRung match = null;
		// Now disambiguate this ID and find the actual LD Node containing it..
		GetIdableByNodeID idGetter = new GetIdableByNodeID(nodeID);
		startNode.apply(idGetter);
		PIdable found = idGetter.getFoundNode();
		// A branch or rung label is tried first; failing that, the ID may be an LD node's own ID.
		if (found == null)
		{	// Search failed, may be an ID for the LDNode itself
			LDGetNodeByLDNodeID nodeGetter = new LDGetNodeByLDNodeID(nodeID);
			startNode.apply(nodeGetter);
			PLDNode ldNode = nodeGetter.getFoundNode();
			if (ldNode != null) // If node was found.. so was the rung
			{	// Navigate up the tree from node looking for LDRung parent
				match = reverseUpToPLDRung(ldNode);
			}
		} else { // A branch or rung label has been found
			// A label yields a rung only when it sits directly on the rung.
			if (found instanceof ALabelIdable) {// Its a label.. on a rung, get it 
				if (found.parent() instanceof PLDRung)
				{
					match = (PLDRung)found.parent();
				}
			} else {
				PLDNode ldNode = ReverseUpToPLDNode(found);
				if (ldNode != null) // If node was found.. so was the rung
				{	// Navigate up the tree from node looking for LDRung parent
					match = reverseUpToPLDRung(ldNode);
				}
			}
		}
		return match;
	}

	/**
	 * Gets the IType in a ACalLDNode.. the typeRef might be null... then its the one stored in the function block variable from the
	 * varRef
	 * @param node ACalLDNode
	 * @return IType
	 */
	public static IType getFBTypeFromLDCal(final ACalLDNode node)
	{
		IType fbType = null;
		if (node.getVarref() instanceof AOperandIdable) {
			AOperandIdable idable = (AOperandIdable)node.getVarref();
			if (idable.getOperand() instanceof AVariableOperand)
			{
				PVariableReference varRef = ((AVariableOperand)idable.getOperand()).getVariableReference();
				if (varRef instanceof AVariableReference)
				{	
					// The variable declaration's type is preferred, then the external variable's,
					// and the call's type reference is used only when both are missing.
					if (varRef.getVariable() != null && varRef.getVariable().getType() != null)
						fbType = ((AVariableReference)varRef).getVariable().getType();
					else if (varRef.getExternalVariable() != null && varRef.getExternalVariable().getType() != null)
						fbType = ((AVariableReference)varRef).getExternalVariable().getType();
				}
			}
		} if (fbType == null) {
			if (node.getTyperef() instanceof ATypeRefIdable) {
				ATypeRefIdable typeIdable = (ATypeRefIdable)node.getTyperef();
				if (typeIdable.getTypeReference() != null) {
					fbType = typeIdable.getTypeReference().getType();
				}
			}
		}
		return fbType;
	}
	/**
	 * Gets the type for comparing "startable" elements eg comparator.. eg could be var, constant.. 
	 * but not function, or type ref by itself 
	 * @param lhs PIdable
	 * @param rhs PIdable
	 * @return IType
	 */
	public static IType getTypeForCompare(final PIdable lhs, final PIdable rhs) {
		IType retval = null;
		OperandTypeGetter getter = new OperandTypeGetter(lhs.getAstControllerFor());
		lhs.apply(getter);
		// The left operand's type wins; the right is used only when the left has none.
		if (getter.getType() != null){
			retval = getter.getType();
		} else{
			getter.reset();
			rhs.apply(getter);
			if (getter.getType() != null){
				retval = getter.getType();
			}
		}
		return retval;
	}
	
	/**
	 * Produces the string for subranges in arrays
	 * 
	 * @param arraySpecInitVisitor
	 * @return str
	 */
	public static String getStringForSubrange(ArraySpecInitVisitor arraySpecInitVisitor)
	{
		ArrayList<ArraySpecInitVisitor.SubRange> subrangeList = arraySpecInitVisitor.getSubRanges();
		StringBuilder subRangeSb = new StringBuilder();
		String subRStr = "";
		if(subrangeList.size() > 0)
		{
			for(ArraySpecInitVisitor.SubRange subRange: subrangeList)
			{
				subRangeSb.append(subRange.getLower().toString());
				subRangeSb.append("..");
				subRangeSb.append(subRange.getUpper().toString());
				subRangeSb.append(",");
			}
			// Removes the trailing comma added after the last range, e.g. "0..9,1..2," becomes
			// "0..9,1..2"; the size check above keeps this from running on an empty builder.
			subRangeSb.deleteCharAt(subRangeSb.length() - 1);
			subRStr = subRangeSb.toString();
		}
		
		return subRStr;
			
	}

	
	/**
	 * Checks if the current node is a stale node in the AST.
	 * A node is a considered stale, if it is not an AAspect and 
	 * can't reach an AAspect on navigating towards parent.
	 * @param node Node
	 * @return boolean
	 */
	public static boolean isNodeStale(Node node)
	{
		boolean isStale = false;
		if(node == null)
		{
			isStale = true;
		}
		else if(!(node instanceof AAspect)) //current node is not an AAspect, so navigate towards parent and check if we reach AAspect
		{
			Node currentNode = node;
			// A node is stale when climbing its parents reaches null before any aspect, i.e. it is
			// detached from the tree.
			while(currentNode != null && !(currentNode instanceof AAspect))
			{
				currentNode = currentNode.parent();
			}
			if(currentNode == null)
			{
				isStale = true;
			}
		}
		return isStale;
	}
	
	

	/**
	 * Reverses up to the JumpTarget,  The PIdable (ie the JumpTarget) might be a Label 
	 * or Rung to navigate up from  
	 * @param element TextNode
	 * @return PLDRung
	 */
	public static PLDRung getPLDRungFromJumpTarget(final PJumpTarget element)
	{
		TextNode ultimateNode = element;
		while 	(ultimateNode.parent() instanceof TextNode && 
				(!(ultimateNode instanceof PLDRung)))
		{
			ultimateNode = (TextNode)ultimateNode.parent();
		}
		if ((ultimateNode instanceof AAspect))
				ultimateNode = null;
	
		return (PLDRung)ultimateNode;
	}
	/**
	 * Get external var from varref with external  
	 * @param externalVariableRef TextNode
	 * @return PExternalVariable
	 */
	public static PExternalVariable getExternalVarForExternalVarRef(final TextNode externalVariableRef) {
		PExternalVariable retval = null;
		PVariableReference rootVariableRef = null;
		TextNode m = externalVariableRef;
		m = reverseUpToContainingVarRef(m);
		if (m instanceof PVariableReference)
		{
			rootVariableRef = (PVariableReference)m;
			VariableRefDeclWithRoleVisitor roleVisitor = new VariableRefDeclWithRoleVisitor();
			rootVariableRef.apply(roleVisitor);
			retval = roleVisitor.getExternalVariableDecl();
		}

		return retval;
	}
	
	/**
	 * Checks if the given literal <code>initialValue</code> is a valid initialisation value for the
	 * elementary type <code>typeName</code>.
	 * @param typeName
	 * @param initialValue
	 * @return boolean
	 */
	public static boolean isValidElementaryValueInitialisation(final String typeName, final String initialValue){
		boolean isValidInitialisation = false;
		List<TextError> errorList = Utilities.getElementaryValueInitialisationErrors(typeName, initialValue);
		if(errorList== null || errorList.isEmpty()){
			isValidInitialisation = true;
		}
		return isValidInitialisation;
	}
	
	/**
	 * Gets the list of type check errors for getting the value <code>initialValue</code> assigned to the type
	 * <code>typeName</code>
	 * @param typeName
	 * @param initialValue
	 * @return
	 */
	public static List<TextError> getElementaryValueInitialisationErrors(final String typeName, final String initialValue){
		AstController ast = null;
		List<TextError> errorList = new ArrayList<TextError>();		
		try{
			String pouId = "dummy_pou_id";
			StringBuilder var = buildVarSectionForVarInitTypeCheck(typeName, initialValue);
			ast = createAstForTypeCheckingErrros(pouId, var,
					ElementaryTypeInitCheckErrorManager.class);
			// The error manager keys errors by source id, so the list for the same id given to
			// createAstForTypeCheckingErrros holds only the errors of the generated declaration; a
			// null result counts as valid in isValidElementaryValueInitialisation.
			errorList = (List<TextError>) ast.getEffectedErrors().get(pouId);
		}catch(Exception exception){
			ExceptionLogger.logException(exception);
		}finally{
			// If building the AST throws before ast is assigned, ast is still null here and there
			// is nothing to delete.
			if (ast != null) {
				ast.delete("dummy_pou_id");
			}
			ast = null;
		}
		return errorList;
	}
	
	/**
	 * Creates an {@link AstController} instance for type checking error analysis.
	 * @param pouId
	 * @param fileContent
	 * @param errorMgrClass
	 * @return
	 */
	public static AstController createAstForTypeCheckingErrros(final String pouId, final StringBuilder fileContent, 
			final Class<? extends ErrorManager> errorMgrClass){
		ElemValueInitCheckingAstController astController = new ElemValueInitCheckingAstController(errorMgrClass);
		Sources sources = new Sources();
		// The source is parsed with the VAR parser type under the given id, and update runs the
		// type checking that fills the collected errors.
		sources.addSource(pouId, ParserType.VAR, fileContent.toString());
		astController.update(sources);
		return astController;
	}
	
	/**
	 * constructs a Var section that includes a variable of type <code>typeName</code> to be initialised
	 * with the string <code>initialValue</code>
	 * @param typeName
	 * @param initialValue
	 * @return
	 */
	public static StringBuilder buildVarSectionForVarInitTypeCheck(
			final String typeName, final String initialValue) {
		// The generated source is a single program with one VAR section, e.g. typeName "INT" and
		// initialValue "5" give a declaration line "foo : INT := 5;". The value is inserted
		// verbatim, so whatever text it holds becomes part of the parsed source.
		StringBuilder fileContent = new StringBuilder("PROGRAM dummyPOU\r\nVAR\r\n");
		fileContent.append("foo");
		fileContent.append(" : ").append(typeName)
			.append(" := ").append(initialValue).append(";\r\n");
		fileContent.append("END_VAR");
		return fileContent;
	}

	/**
	 * Returns the IPasProject corresponding to the TextNode passed
	 * @param textNode
	 * @return
	 */
	public static Optional<IPasProject> getIPasProjectForTextNode(Node textNode)
	{
		Optional<IPasProject> optionalIPasProj = Optional.empty();
		IAstController astController = textNode.getAstControllerFor();
		if (astController instanceof AstController)
		{
			// An empty or missing root ID, missing project manager or unknown project all give an
			// empty Optional.
			String projectUniqueId = ((AstController)astController).getAstRoot().getId();
			if (projectUniqueId != null && !projectUniqueId.isEmpty())
			{
				IProjectManager projectManager = PlatformLogicPlugin.getProjectManager();
				if(projectManager != null) {
					IPasProject nextIPasProject = projectManager.getProjectByUniqueID(projectUniqueId);
					if (nextIPasProject != null)
						optionalIPasProj = Optional.of(nextIPasProject);
				}
			}
		}
		return optionalIPasProj;
	}

	/**
	 * Returns the contents of a struct element as a Map of element name to its IITNode.
	 * @param astController AstController
	 * @param decoratedName String
	 * @param isFullTypeInstantiation boolean
	 * @return Map<String, IITNode> 
	 */
	public static Map<String, IITNode> getStructElemContents(final AstController astController, final String decoratedName, final boolean isFullTypeInstantiation) {
		MapFromITGetterForStruct mapFromITGetter = new MapFromITGetterForStruct(astController, isFullTypeInstantiation, decoratedName);
		astController.getAstRoot().apply(mapFromITGetter);
		return mapFromITGetter.getNameTypeMap();
	}
	
	/**
	 * Builds the type part of the link that identifies a unique entity within the ordinary IEC type space.
	 * For example, "myStruct.first" is an instance to designate myStruct.first of type DINT, but the instance "PlcOpen.Timer" does not exist.
	 * Therefore the unique type designating the 'Timer' instance is PlcOpen.Timer of type TON, which is made available by the type part.  
	 * @param node 
	 * @param cHType
	 * @param otherTypeRef 
	 * @return String
	 */
	public static String buildTypePartOfLink(final Node node, final IType cHType, final IType otherTypeRef) {
		String typePart = new String();
		if (node instanceof AFunctionElem) {
			ITNameDisplayer displayer = new ITNameDisplayer();
			node.apply(displayer);
			typePart = displayer.getName();
		} else if (cHType instanceof AArrayType) {
			// An array type that carries its own type name is used directly unless the node is the
			// type itself.
			if ((cHType.getTypeName() != null) && (cHType != node)) {
				typePart = cHType.getTypeName();
			} else if (((AArrayType) cHType).getName() != null) {
				// Inside a struct element declaration the printable type name is only produced
				// when otherTypeRef is given; otherwise the fallback below supplies it.
				if (node.parent() instanceof PStructElementDeclaration) { // if this is a Struct Element get the real type
					if (otherTypeRef != null) {
						PrintableTypeNameGetter typeNameGetter = new PrintableTypeNameGetter(node.getAstControllerFor(), false);
						cHType.recogniseType(typeNameGetter);
						typePart = typeNameGetter.getPrintableTypeName();
					}
				} else {
					typePart = ((AArrayType) cHType).getName().getText();
				}
			} else if (otherTypeRef != null) { 
				PrintableTypeNameGetter typeNameGetter = new PrintableTypeNameGetter(node.getAstControllerFor(), false);
				cHType.recogniseType(typeNameGetter);
				typePart = typeNameGetter.getPrintableTypeName();
			}
			
		}
		// Each branch above can leave the part empty, so every path ends with a printable name
		// from a plain PrintableTypeNameGetter and the link never gets an empty type part.
		if (typePart.isEmpty()) { // The type part cannot be null
			PrintableTypeNameGetter typeNameGetter = new PrintableTypeNameGetter();
			cHType.recogniseType(typeNameGetter);
			typePart = typeNameGetter.getPrintableTypeName();
		}
		return(typePart);

	}

	/**
	 * Returns the size of an array
	 * @param cHType IType
	 * @return BigInteger
	 */
	public static BigInteger getArraySize(IType cHType) {
		ArraySpecInitVisitor arraySpecInitVisitor = new ArraySpecInitVisitor(cHType.getNode().getAstControllerFor());
		cHType.getNode().apply(arraySpecInitVisitor);
		return getArraySize(cHType, arraySpecInitVisitor.getSubRanges());
	}

	/**
	 * Returns the size of an array
	 * @param cHType IType
	 * @param range ArrayList<SubRange> supplied by ArraySpecInitVisitor
	 * @return BigInteger
	 */
	public static BigInteger getArraySize(IType cHType, Collection<ArraySpecInitVisitor.SubRange> range) {
		// The size is the product of the number of elements of each dimension
		BigInteger arraySize = BigInteger.ZERO;
		if (cHType instanceof AArrayType)
		{
			AArrayType array = (AArrayType)cHType;
			if (array.getType() != null) {
				arraySize = BigInteger.ONE;
				Iterator<ArraySpecInitVisitor.SubRange> iterRange = range.iterator();
				while (iterRange.hasNext())
				{
					ArraySpecInitVisitor.SubRange currentRange = iterRange.next();
					arraySize = arraySize.multiply(currentRange.getNoElements());
				}
			}
		}
		return arraySize;
	}

	/**
	 * Gets the IEC equivalent Link of a safe elementary typed Link (e.g. SINT -> INT8)
	 * @param link Link
	 * @param elementaryTypesLib ElementaryTypesLib
	 * @return Link
	 */
	public static Link getStandardLinkEquivalent(final Link link, final ElementaryTypesLib elementaryTypesLib) 
	{
		Link finalLink = link;
		IType elemType = elementaryTypesLib.getElementaryTypeInstance(link.getType());
		// Only safe elementary types are mapped; any other link is returned unchanged as the same
		// object.
		if (elemType != null && TypeRoleChecker.getInstance().isSafe(elemType))
		{
			// The tail must be read before removeTail, as the rebuilt link reuses the tail's
			// instance name with the standard type name.
			String elemInstance = link.getTail().getInstance();
			String elemTypeName = getStandardTypeName(elemType.getTypeName());
			Link removedTail = link.removeTail();
			// If array link -> get name of decorated array from the removedTail, being the name of variable.
			if (link.isArrayElement() && removedTail.getType().startsWith(ARRAY_OF)) { 
				String newArrayTypeName = ARRAY_OF + elemTypeName;
				String decoratedArrayName = removedTail.getInstance();
				Link removedArrayTail = removedTail.removeTail();
				LinkBuilder linkBuilder = new LinkBuilder(removedArrayTail);
				linkBuilder.add(decoratedArrayName, newArrayTypeName);
				removedTail = linkBuilder.toLink();
			}
			LinkBuilder linkBuilder = new LinkBuilder(removedTail);
			linkBuilder.add(elemInstance, elemTypeName);
			finalLink = linkBuilder.toLink();
		}
		return finalLink;
	}

	
	/**
	 * Gets the first IEC standard type name found for the mapped IEC types 
	 * @param name String
	 * @return String
	 */
	private static String getStandardTypeName(String name) {
		// Takes the first entry of the equivalence list, so the order of that list decides the
		// name returned; a name missing from the map makes get return null and this line throws a
		// NullPointerException.
		return (String) ((List<?>) TypeRoleChecker.getInstance().getTypeEquivalentMap().get(name)).get(0);
	}

	
}
