/*
 * Builds the source elements a power-flow debug view draws for one POU's source text, by walking
 * its parse tree. The constructor splits the text into one passive element per non-empty line plus
 * a blank element for each newline. The traversal then records overlay elements: active or complex
 * active ones for variable references, comments, boolean constants, and keywords found by
 * searching the lines a node spans. getSourceElements must run after the traversal, since it reads
 * the lists the case methods fill. It carves each overlay out of the passive pieces it overlaps
 * and returns all lists concatenated.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AByteQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACaseStatement;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.ADintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ADwordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFixedQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AForStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIfStatement;
import com.dravera.pas.hal.iec1131parsers.node.AIntQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AJmpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadnotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALrealQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALwordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AModExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARealQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ARepeatStatement;
import com.dravera.pas.hal.iec1131parsers.node.AResetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AReturnStatement;
import com.dravera.pas.hal.iec1131parsers.node.ASetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AStoreIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStorenotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AUdintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUlintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUsintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AWhileStatement;
import com.dravera.pas.hal.iec1131parsers.node.AWordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AXorExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ASourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.BlankSourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.BooleanConstantSourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.CommentSourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ComplexActiveSourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.KeywordSourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.PassiveSourceElement;
import com.dravera.pas.iec1131.debug.logic.common.ConstantInSubscriptChecker;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.gui.editor.il.IlKeywordEnum;
import com.dravera.pas.iec1131.gui.editor.st.StructuredKeywordEnum;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorWordPartDetector;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.StringTokenizer;

/**
 * Depth-first visitor whose case methods only add to the element lists below. Case methods that
 * skip the super call also stop the descent into that node's children.
 */
public class GenerateSourceElementsVisitor extends DepthFirstAdapter {

	/**
	 * Result list, filled only by mergeSourceElements from the per-kind lists below.
	 */
	private List<ASourceElement> _sourceElements = new ArrayList<ASourceElement>();

	/**
	 * Plain text pieces. After merging, they hold only the text that no overlay element claimed.
	 */
	private List<PassiveSourceElement> _passiveSourceElements = new ArrayList<PassiveSourceElement>();

	/**
	 * Holds both ActiveSourceElement and ComplexActiveSourceElement instances. mergeSourceElements
	 * relies on their exact class to rebuild them.
	 */
	private List<ActiveSourceElement> _activeSourceElements = new ArrayList<ActiveSourceElement>();

	private List<BlankSourceElement> _blankSourceElements = new ArrayList<BlankSourceElement>();

	private List<CommentSourceElement> _commentSourceElements = new ArrayList<CommentSourceElement>();

	private List<BooleanConstantSourceElement> _booleanConstantSourceElements = new ArrayList<BooleanConstantSourceElement>();

	private List<KeywordSourceElement> _keywordSourceElements = new ArrayList<KeywordSourceElement>();

	/**
	 * Raw source with its original line breaks, tokenized once by createPassiveSourceElements.
	 */
	private String _bottomSource;

	/**
	 * Upper-cased copy of the source, one entry per line. Index lineNumber - 1 holds 1-based line
	 * lineNumber, and keyword searches run only against this copy. Splitting on \R gives the same
	 * line count as the "\n" tokenizer for both \n and \r\n endings.
	 */
	private String[] _sourceArray;

	private POU _pou;

	/**
	 * Set from the code section in caseACodeSection and passed to the type retrievers. It stays
	 * null until that case method has run.
	 */
	private AstController _astController = null;

	/**
	 * Passive elements are created here, before any traversal, because every later merge splits
	 * them.
	 */
	public GenerateSourceElementsVisitor(String bottomSource, POU pou) {
		_bottomSource = bottomSource;
		_sourceArray = _bottomSource.toUpperCase().split("\\R");
		_pou = pou;
		createPassiveSourceElements();
	}

	/**
	 * Start position comes from the node parsePositionalNode picks, but the end is read from the
	 * original reference. The element therefore covers the whole reference text, including any
	 * subscript or field part. If no positional node is found, nothing is added.
	 */
	private void addActiveSourceElement(PVariableReference node) {
		Optional<TextNode> posNodeOptional = parsePositionalNode(node);
		int endPosition = node.getPosEnd();
		posNodeOptional.ifPresent(n -> {
			ActiveSourceElement srcElem = new ActiveSourceElement(n, _pou);
			srcElem.setEndPos(endPosition);
			_activeSourceElements.add(srcElem);
		});
	}

	/**
	 * Same as addActiveSourceElement, but the stored element is a ComplexActiveSourceElement. Its
	 * class is later used by createActiveSourceElement to rebuild it at the same kind.
	 */
	private void addComplexActiveSourceElement(PVariableReference node) {
		Optional<TextNode> posNodeOptional = parsePositionalNode(node);
		int endPosition = node.getPosEnd();
		posNodeOptional.ifPresent(n -> {
			ActiveSourceElement srcElem = new ComplexActiveSourceElement(n, _pou);
			srcElem.setEndPos(endPosition);
			_activeSourceElements.add(srcElem);
		});
	}

	/**
	 * Chooses the node whose text position starts the element. An array reference is unwrapped to
	 * its inner reference when it has one. For a sub reference, the foreign POU variable wins if
	 * it is an AVariableReference, otherwise the field if it is an AStructElemRef. If neither
	 * matches, the result is empty and the callers add nothing.
	 */
	private Optional<TextNode> parsePositionalNode(PVariableReference node) {
		Optional<TextNode> positionalNode = Optional.empty();

		if (node instanceof AArrayVariableReference) {
			if (((AArrayVariableReference) node).getVariableReference() != null) {
				node = ((AArrayVariableReference) node).getVariableReference();
			}
		}
		if (node instanceof ASubVariableReference) {
			ASubVariableReference s = (ASubVariableReference) node;

			if (s.getForeignPouVar() instanceof AVariableReference) {
				positionalNode = Optional.of(s.getForeignPouVar());
			} else if (s.getField() instanceof AStructElemRef) {
				positionalNode = Optional.of(s.getField());
			}
		} else {
			positionalNode = Optional.of(node);
		}

		return positionalNode;
	}

	/**
	 * Both TIME and T are searched on every line the constant spans. Without a super call, the
	 * constant's children are not visited.
	 */
	public void caseATimeConstant(ATimeConstant node) {
		handleKeyword(node, new String[] { StructuredKeywordEnum.TIME.toString(), StructuredKeywordEnum.T.toString() });
	}

	/**
	 * Each qualifier case records its keyword on the qualifier's lines and does not descend
	 * further.
	 */
	public void caseARealQualifier(ARealQualifier node) {
		handleKeyword(node, new String[] { StructuredKeywordEnum.QUALIFIER_REAL.toString() });
	}

	public void caseALrealQualifier(ALrealQualifier node) {
		handleKeyword(node, new String[] { StructuredKeywordEnum.QUALIFIER_LREAL.toString() });
	}

	public void caseAIntQualifier(AIntQualifier node) {
		handleKeyword(node, new String[] { StructuredKeywordEnum.QUALIFIER_INT.toString() });
	}

	public void caseASintQualifier(ASintQualifier node) {
		handleKeyword(node, new String[] { StructuredKeywordEnum.QUALIFIER_SINT.toString() });
	}

	public void caseADintQualifier(ADintQualifier node) {
		handleKeyword(node, new String[] { StructuredKeywordEnum.QUALIFIER_DINT.toString() });
	}

	public void caseALintQualifier(ALintQualifier node) {
		handleKeyword(node, new String[] { StructuredKeywordEnum.QUALIFIER_LINT.toString() });
	}

	public void caseAUsintQualifier(AUsintQualifier node) {
		handleKeyword(node, new String[] { StructuredKeywordEnum.QUALIFIER_USINT.toString() });
	}

	public void caseAUintQualifier(AUintQualifier node) {
		handleKeyword(node, new String[] { StructuredKeywordEnum.QUALIFIER_UINT.toString() });
	}

	public void caseAUdintQualifier(AUdintQualifier node) {
		handleKeyword(node, new String[] { StructuredKeywordEnum.QUALIFIER_UDINT.toString() });
	}

	public void caseAUlintQualifier(AUlintQualifier node) {
		handleKeyword(node, new String[] { StructuredKeywordEnum.QUALIFIER_ULINT.toString() });
	}

	public void caseAByteQualifier(AByteQualifier node) {
		handleKeyword(node, new String[] { StructuredKeywordEnum.QUALIFIER_BYTE.toString() });
	}

	public void caseAFixedQualifier(AFixedQualifier node) {
		handleKeyword(node, new String[] { StructuredKeywordEnum.QUALIFIER_FIXED.toString() });
	}

	public void caseALfixedQualifier(ALfixedQualifier node) {
		handleKeyword(node, new String[] { StructuredKeywordEnum.QUALIFIER_LFIXED.toString() });
	}

	public void caseAWordQualifier(AWordQualifier node) {
		handleKeyword(node, new String[] { StructuredKeywordEnum.QUALIFIER_WORD.toString() });
	}

	public void caseADwordQualifier(ADwordQualifier node) {
		handleKeyword(node, new String[] { StructuredKeywordEnum.QUALIFIER_DWORD.toString() });
	}

	public void caseALwordQualifier(ALwordQualifier node) {
		handleKeyword(node, new String[] { StructuredKeywordEnum.QUALIFIER_LWORD.toString() });
	}

	/**
	 * A boolean literal becomes its own element without a keyword search. The same holds for the
	 * false-valued literal below.
	 */
	public void caseATvalueBoolLiteral(ATvalueBoolLiteral node) {
		_booleanConstantSourceElements.add(new BooleanConstantSourceElement(node));
	}

	public void caseAFvalueBoolLiteral(AFvalueBoolLiteral node) {
		_booleanConstantSourceElements.add(new BooleanConstantSourceElement(node));
	}

	/**
	 * An ABoolLiteral is treated as the BOOL qualifier keyword rather than as a constant element.
	 */
	public void caseABoolLiteral(ABoolLiteral node) {
		String[] keywords = new String[] { StructuredKeywordEnum.QUALIFIER_BOOL.toString() };
		handleKeyword(node, keywords);
	}

	/**
	 * A comment becomes an element as a whole. When merged, it is split into one piece per line it
	 * overlaps.
	 */
	public void caseAComment(AComment node) {
		_commentSourceElements.add(new CommentSourceElement(node));
	}

	@Override
	public void caseACodeSection(ACodeSection node) {
		// The children are visited only when a controller exists, because the variable cases need
		// it to resolve types. The END keywords are searched in either case.
		_astController = (AstController) node.getAstControllerFor();
		if (_astController != null) {
			super.caseACodeSection(node);
		}
		String[] keywords = new String[] { StructuredKeywordEnum.END_PROGRAM.toString(),
				StructuredKeywordEnum.END_FUNCTION_BLOCK.toString(), StructuredKeywordEnum.END_FUNCTION.toString() };
		// Only the single line returned by getLineEnd is searched. Each of the three END keywords
		// produces elements only if it appears there.
		handleKeyword(node.getEndPou().getLineEnd(), keywords);
	}

	@Override
	public void caseAIfStatement(AIfStatement node) {
		// Children are visited first, so nested statements record their own elements before this
		// statement's keywords are searched.
		super.caseAIfStatement(node);

		// Order matters: handleKeyword blanks each match in a shared copy of the line. ELSIF and
		// END_IF are listed before IF, so the IF search no longer finds text inside them.
		String[] keywords = new String[] { StructuredKeywordEnum.THEN.toString(),
				StructuredKeywordEnum.ELSIF.toString(), StructuredKeywordEnum.END_IF.toString(),
				StructuredKeywordEnum.ELSE.toString(), StructuredKeywordEnum.IF.toString() };
		handleKeyword(node, keywords);
	}

	@Override
	public void caseAWhileStatement(AWhileStatement node) {
		super.caseAWhileStatement(node);
		// DO and END_WHILE are listed before WHILE, so the END_WHILE text is already blanked when
		// WHILE is searched.
		String[] keywords = new String[] { StructuredKeywordEnum.DO.toString(), StructuredKeywordEnum.END_WHILE.toString(),
				StructuredKeywordEnum.WHILE.toString() };
		handleKeyword(node, keywords);
	}

	@Override
	public void caseARepeatStatement(ARepeatStatement node) {
		super.caseARepeatStatement(node);
		// END_REPEAT is listed before REPEAT for the same blanking reason.
		String[] keywords = new String[] { StructuredKeywordEnum.END_REPEAT.toString(),
				StructuredKeywordEnum.UNTIL.toString(), StructuredKeywordEnum.REPEAT.toString() };
		handleKeyword(node, keywords);
	}

	@Override
	public void caseANotExpression(ANotExpression node) {
		super.caseANotExpression(node);
		String[] keywords = new String[] { StructuredKeywordEnum.NOT.toString() };
		handleKeyword(node, keywords);
	}

	@Override
	public void caseAForStatement(AForStatement node) {
		super.caseAForStatement(node);
		// END_FOR is listed before FOR, so FOR is not matched again inside END_FOR.
		String[] keywords = new String[] { StructuredKeywordEnum.TO.toString(), StructuredKeywordEnum.BY.toString(),
				StructuredKeywordEnum.DO.toString(), StructuredKeywordEnum.END_FOR.toString(),
				StructuredKeywordEnum.FOR.toString() };
		handleKeyword(node, keywords);
	}

	@Override
	public void caseACaseStatement(ACaseStatement node) {
		super.caseACaseStatement(node);
		// END_CASE is blanked before CASE is searched. ELSE is included because a CASE statement
		// can carry an ELSE branch.
		String[] keywords = new String[] { StructuredKeywordEnum.END_CASE.toString(), StructuredKeywordEnum.ELSE.toString(),
				StructuredKeywordEnum.OF.toString(), StructuredKeywordEnum.CASE.toString() };
		handleKeyword(node, keywords);
	}

	/**
	 * RETURN is searched without visiting the statement's children.
	 */
	public void caseAReturnStatement(AReturnStatement node) {
		String[] keywords = new String[] { StructuredKeywordEnum.RETURN.toString() };
		handleKeyword(node, keywords);
	}

	@Override
	public void caseAAddIlOperation(AAddIlOperation node) {
		super.caseAAddIlOperation(node);
		handleKeyword(node, new String[] { IlKeywordEnum.ADD.toString() });
	}

	@Override
	public void caseAAndIlOperation(AAndIlOperation node) {
		super.caseAAndIlOperation(node);
		// The AND operation accepts either its word form or the ampersand form.
		handleKeyword(node, new String[] { IlKeywordEnum.AND.toString(), IlKeywordEnum.AMPERSAND.toString() });
	}

	@Override
	public void caseAAndExpression(AAndExpression node) {
		super.caseAAndExpression(node);
		handleKeyword(node, new String[] { StructuredKeywordEnum.AND.toString(), StructuredKeywordEnum.AMPERSAND.toString() });
	}

	@Override
	public void caseAAndnIlOperation(AAndnIlOperation node) {
		super.caseAAndnIlOperation(node);
		handleKeyword(node, new String[] { IlKeywordEnum.ANDN.toString(), IlKeywordEnum.AND_N.toString() });
	}

	@Override
	public void caseACalcIlOperation(ACalcIlOperation node) {
		super.caseACalcIlOperation(node);
		// Only the operation's first line is searched, through the int overload. The non-formal
		// CAL variants further down search every line the node spans.
		handleKeyword(node.getLine(), new String[] { IlKeywordEnum.CALC.toString() });
	}

	@Override
	public void caseACalcnIlOperation(ACalcnIlOperation node) {
		super.caseACalcnIlOperation(node);
		handleKeyword(node.getLine(), new String[] { IlKeywordEnum.CALCN.toString() });
	}

	@Override
	public void caseACalIlOperation(ACalIlOperation node) {
		super.caseACalIlOperation(node);
		handleKeyword(node.getLine(), new String[] { IlKeywordEnum.CAL.toString() });
	}

	@Override
	public void caseADivIlOperation(ADivIlOperation node) {
		super.caseADivIlOperation(node);
		handleKeyword(node, new String[] { IlKeywordEnum.DIV.toString() });
	}

	@Override
	public void caseAEqIlOperation(AEqIlOperation node) {
		super.caseAEqIlOperation(node);
		handleKeyword(node, new String[] { IlKeywordEnum.EQ.toString() });
	}

	@Override
	public void caseAGeIlOperation(AGeIlOperation node) {
		super.caseAGeIlOperation(node);
		handleKeyword(node, new String[] { IlKeywordEnum.GE.toString() });
	}

	@Override
	public void caseAGtIlOperation(AGtIlOperation node) {
		super.caseAGtIlOperation(node);
		handleKeyword(node, new String[] { IlKeywordEnum.GT.toString() });
	}

	@Override
	public void caseAJmpcIlOperation(AJmpcIlOperation node) {
		super.caseAJmpcIlOperation(node);
		handleKeyword(node, new String[] { IlKeywordEnum.JMPC.toString() });
	}

	@Override
	public void caseAJmpcnIlOperation(AJmpcnIlOperation node) {
		super.caseAJmpcnIlOperation(node);
		handleKeyword(node, new String[] { IlKeywordEnum.JMPCN.toString() });
	}

	@Override
	public void caseAJmpIlOperation(AJmpIlOperation node) {
		super.caseAJmpIlOperation(node);
		handleKeyword(node, new String[] { IlKeywordEnum.JMP.toString() });
	}

	@Override
	public void caseALeIlOperation(ALeIlOperation node) {
		super.caseALeIlOperation(node);
		handleKeyword(node, new String[] { IlKeywordEnum.LE.toString() });
	}

	@Override
	public void caseALoadIlOperation(ALoadIlOperation node) {
		super.caseALoadIlOperation(node);
		handleKeyword(node, new String[] { IlKeywordEnum.LD.toString() });
	}

	@Override
	public void caseALoadnotIlOperation(ALoadnotIlOperation node) {
		super.caseALoadnotIlOperation(node);
		handleKeyword(node, new String[] { IlKeywordEnum.LDN.toString() });
	}

	@Override
	public void caseALtIlOperation(ALtIlOperation node) {
		super.caseALtIlOperation(node);
		handleKeyword(node, new String[] { IlKeywordEnum.LT.toString() });
	}
	
	@Override
	public void caseAModIlOperation(AModIlOperation node) {
		super.caseAModIlOperation(node);
		handleKeyword(node, new String[] { IlKeywordEnum.MOD.toString() });
	}

	@Override
	public void caseAModExpression(AModExpression node) {
		super.caseAModExpression(node);
		handleKeyword(node, new String[] { StructuredKeywordEnum.MOD.toString() });
	}

	@Override
	public void caseAMulIlOperation(AMulIlOperation node) {
		super.caseAMulIlOperation(node);
		handleKeyword(node, new String[] { IlKeywordEnum.MUL.toString() });
	}

	@Override
	public void caseANeIlOperation(ANeIlOperation node) {
		super.caseANeIlOperation(node);
		handleKeyword(node, new String[] { IlKeywordEnum.NE.toString() });
	}

	@Override
	public void caseANonFormalCalcIlOperation(ANonFormalCalcIlOperation node) {
		super.caseANonFormalCalcIlOperation(node);
		handleKeyword(node, new String[] { IlKeywordEnum.CALC.toString() });
	}

	@Override
	public void caseANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node) {
		super.caseANonFormalCalcnIlOperation(node);
		handleKeyword(node, new String[] { IlKeywordEnum.CALCN.toString() });
	}

	@Override
	public void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node) {
		super.caseANonFormalCalIlOperation(node);
		handleKeyword(node, new String[] { IlKeywordEnum.CAL.toString() });
	}

	@Override
	public void caseANotIlOperation(ANotIlOperation node) {
		super.caseANotIlOperation(node);
		handleKeyword(node, new String[] { IlKeywordEnum.NOT.toString() });
	}

	@Override
	public void caseAOrIlOperation(AOrIlOperation node) {
		super.caseAOrIlOperation(node);
		handleKeyword(node, new String[] { IlKeywordEnum.OR.toString() });
	}

	@Override
	public void caseAOrnIlOperation(AOrnIlOperation node) {
		super.caseAOrnIlOperation(node);
		handleKeyword(node, new String[] { IlKeywordEnum.ORN.toString() });
	}

	@Override
	public void caseAOrExpression(AOrExpression node) {
		super.caseAOrExpression(node);
		handleKeyword(node, new String[] { StructuredKeywordEnum.OR.toString() });
	}

	@Override
	public void caseAResetIlOperation(AResetIlOperation node) {
		super.caseAResetIlOperation(node);
		handleKeyword(node, new String[] { IlKeywordEnum.R.toString() });
	}

	@Override
	public void caseARetcIlOperation(ARetcIlOperation node) {
		super.caseARetcIlOperation(node);
		handleKeyword(node, new String[] { IlKeywordEnum.RETC.toString() });
	}

	@Override
	public void caseARetcnIlOperation(ARetcnIlOperation node) {
		super.caseARetcnIlOperation(node);
		handleKeyword(node, new String[] { IlKeywordEnum.RETCN.toString() });
	}

	@Override
	public void caseARetIlOperation(ARetIlOperation node) {
		super.caseARetIlOperation(node);
		handleKeyword(node, new String[] { IlKeywordEnum.RET.toString() });
	}

	@Override
	public void caseASetIlOperation(ASetIlOperation node) {
		super.caseASetIlOperation(node);
		handleKeyword(node, new String[] { IlKeywordEnum.S.toString() });
	}

	@Override
	public void caseAStoreIlOperation(AStoreIlOperation node) {
		super.caseAStoreIlOperation(node);
		handleKeyword(node, new String[] { IlKeywordEnum.ST.toString() });
	}

	@Override
	public void caseAStorenotIlOperation(AStorenotIlOperation node) {
		super.caseAStorenotIlOperation(node);
		handleKeyword(node, new String[] { IlKeywordEnum.STN.toString() });
	}

	@Override
	public void caseASubIlOperation(ASubIlOperation node) {
		super.caseASubIlOperation(node);
		handleKeyword(node, new String[] { IlKeywordEnum.SUB.toString() });
	}

	@Override
	public void caseAXorIlOperation(AXorIlOperation node) {
		super.caseAXorIlOperation(node);
		handleKeyword(node, new String[] { IlKeywordEnum.XOR.toString() });
	}

	@Override
	public void caseAXornIlOperation(AXornIlOperation node) {
		super.caseAXornIlOperation(node);
		handleKeyword(node, new String[] { IlKeywordEnum.XORN.toString() });
	}

	@Override
	public void caseAXorExpression(AXorExpression node) {
		super.caseAXorExpression(node);
		handleKeyword(node, new String[] { StructuredKeywordEnum.XOR.toString() });
	}

	/**
	 * No super call, so the reference's own children never add elements. An aggregate-typed
	 * reference takes precedence over a plain active element.
	 */
	public void caseAVariableReference(AVariableReference node) {

		if (isVarRefOfAggregateType(node)) {
			addComplexSourceElement(node);
		} else if (DebugLogicUtilities.isValidPowerflowVariable(node)) {
			addActiveSourceElement(node);
		}
	}

	@Override
	public void caseASubVariableReference(ASubVariableReference node) {
		// References carrying an ERROR-severity error produce nothing and are not descended into.
		if (!Utilities.containsErrorOfSeverity(node, ErrorCodes.Severity.ERROR)) {

			ConstantInSubscriptChecker indexChecker = new ConstantInSubscriptChecker();
			node.apply(indexChecker);

			// With a non-constant subscript, the reference as a whole gets no element. Descending
			// instead lets its inner references be recorded on their own.
			if (indexChecker.foundNonConstantArrayIndex()) {
				super.caseASubVariableReference(node);
			} else if (isVarRefOfAggregateType(node)) {
				addComplexSourceElement(node);
			} else if (DebugLogicUtilities.isValidPowerflowVariable(node)) {
				addActiveSourceElement(node);
			}
		}
	}

	@Override
	public void caseAArrayVariableReference(AArrayVariableReference node) {
		if (!Utilities.containsErrorOfSeverity(node, ErrorCodes.Severity.ERROR)) {
			// Without an array type from the retriever, the reference is ignored entirely.
			VariableRefTypeRetriever vrtr = new VariableRefTypeRetriever(_astController);
			node.apply(vrtr);
			IType varType = vrtr.getArrayType();

			if (varType != null) {
				ConstantInSubscriptChecker indexChecker = new ConstantInSubscriptChecker();
				node.apply(indexChecker);

				if (!indexChecker.foundNonConstantArrayIndex()) {
					// Only the outermost array reference of a nested chain adds an element, so
					// a[1][2] yields one element rather than one per subscript level.
					if (!(node.parent() instanceof AArrayVariableReference)
							&& DebugLogicUtilities.isValidPowerflowVariable(node)) {
						UserDefinedResolver udr = new UserDefinedResolver();
						varType.recogniseType(udr);
						// When the resolver yields no non-elementary type, nothing is added. An
						// elementary type gives a plain active element, and anything else gives a
						// complex one.
						if (udr.getNonElementaryType() != null) {
							if (Utilities.isElemType(udr.getNonElementaryType())) {
								addActiveSourceElement(node);
							} else {
								addComplexActiveSourceElement(node);
							}
						}
					}
				} else {
					super.caseAArrayVariableReference(node);
				}
			}
		}
	}

	/**
	 * True only when the reference's type resolves, through the controller-backed resolver, to an
	 * aggregate type. An unresolved type counts as not aggregate.
	 */
	private boolean isVarRefOfAggregateType(PVariableReference node) {
		VariableRefTypeRetriever vrtr = new VariableRefTypeRetriever(_astController);
		node.apply(vrtr);
		IType varType = vrtr.getType();

		if (varType != null) {
			UserDefinedResolver udtr = new UserDefinedResolver(_astController);
			varType.recogniseType(udtr);

			if (udtr.getAggregateType() != null) {
				return true;
			}

		}
		return false;
	}

	private void addComplexSourceElement(PVariableReference node) {

		// Requires that Utilities.reverseUpToArrayVarRef returns null for the node and that the
		// node is a valid power-flow variable. References whose type is a POU itself are then
		// skipped.
		if (Utilities.reverseUpToArrayVarRef(node) == null && DebugLogicUtilities.isValidPowerflowVariable(node)) {
			VariableRefTypeRetriever vrtr = new VariableRefTypeRetriever(_astController);
			node.apply(vrtr);
			IType varType = vrtr.getType();

			if (varType != null && !(varType instanceof PPou)) {
				addComplexActiveSourceElement(node);
			}
		}
	}

	/**
	 * Merges every time it is called, appending to _sourceElements. It reads the lists the
	 * traversal filled, so it belongs after the tree has been visited.
	 */
	public List<ASourceElement> getSourceElements() {
		mergeSourceElements();
		return _sourceElements;
	}

	private void handleKeyword(TextNode node, String[] keywords) {
		// A negative line marks a node without position, so nothing is searched for it.
		if (node.getLine() < 0) {
			return;
		}

		for (int i = node.getLine(); i <= node.getLineEnd(); i++) {
			handleKeyword(i, keywords);
		}
	}

	private void handleKeyword(int lineNumber, String[] keywords) {
		// Lines are 1-based, so 0 and negative values carry no position.
		if (lineNumber <= 0) {
			return;
		}
		try {
			// A line number past the last line lands in the catch below and only prints a message.
			String line = _sourceArray[lineNumber - 1];
			for (String keyword : keywords) {
				// Every occurrence of a keyword on the line is visited. Each match is blanked
				// afterwards, so the loop ends even when a match is rejected.
				while (line.contains(keyword)) {
					// Columns are 1-based with an exclusive end. For "  END_IF;", indexOf gives 2,
					// so startPos is 3 and endPos is 9.
					int startPos = line.indexOf(keyword) + 1;
					int endPos = startPos + keyword.length();

					// A run of spaces as long as the keyword, keeping the columns of later text
					// unchanged after blanking.
					String spaces = String.format("%" + keyword.length() + "s", "");

					// The 0-based bounds are passed, so the check looks at the characters just
					// before and just after the match.
					if (isValidKeyword(line, startPos - 1, endPos - 1)) {
						_keywordSourceElements.add(new KeywordSourceElement(keyword, startPos, endPos, lineNumber));

					}
					// blank out the found occurrence so the next one can be searched
					line = line.replaceFirst(keyword, spaces);
				}
			}

		} catch (ArrayIndexOutOfBoundsException e) {
			System.out.println("handleKeyword : ");
		}
	}

	/**
	 * A match counts as a keyword when the characters on either side are not identifier
	 * characters, according to SSPTextEditorWordPartDetector. A match at the line start or line
	 * end needs no such check on that side. A keyword ending in '#' followed directly by a digit
	 * is also accepted at its end. Any exception is logged and counts as no keyword.
	 */
	private boolean isValidKeyword(String line, int startPos, int endPos) {
		try {
			boolean isValidBeginKeyword = startPos == 0
					|| (!SSPTextEditorWordPartDetector.isIdentifierChar(line.substring(startPos - 1, startPos).charAt(0)));
			boolean isValidEndKeyword = endPos == line.length()
					|| (!SSPTextEditorWordPartDetector.isIdentifierChar(line.substring(endPos, endPos + 1).charAt(0)))
					|| (line.substring(endPos - 1, endPos).charAt(0) == '#' && Character.isDigit(line.substring(endPos, endPos + 1).charAt(0)));

			if (isValidBeginKeyword && isValidEndKeyword) {
				return true;
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		return false;
	}

	private void createPassiveSourceElements() {
		ASourceElement elem = null;
		ASourceElement previousElement = null;
		// Lines start at 1, and columns restart at 1 on each line with an exclusive end position.
		int line = 1;
		int posIn = 1;
		int posOut = 1;

		// Returning the delimiters lets each "\n" become its own token, producing a blank element
		// and a line increment.
		StringTokenizer tokenizer = new StringTokenizer(_bottomSource, "\n", true);
		while (tokenizer.hasMoreTokens()) {
			String nextToken = tokenizer.nextToken();
			if (nextToken.equals("\n")) {
				// The blank element sits at the column where the previous line's text ended, with
				// equal start and end. For "abc\r\n", the text occupies 1 to 4 and the blank sits
				// at 4 to 4.
				elem = new BlankSourceElement(posIn, posOut, line, line);
				_blankSourceElements.add((BlankSourceElement) elem);
				line++;
				posOut = 1;
			} else {
				posOut = posIn + nextToken.length();
				String t = nextToken;
				// A trailing carriage return from a \r\n ending is dropped from the text and from
				// the end column, so the passive text matches what the line shows.
				if (t.endsWith("\r")) {
					t = t.substring(0, t.length() - 1);
					posOut--;
				}
				elem = new PassiveSourceElement(t, posIn, posOut, line, line);

				if (previousElement instanceof PassiveSourceElement) {
					if (elem.getStartLine() == previousElement.getEndLine()) {
						previousElement.addText(t);
						previousElement.setEndPos(elem.getEndPos());
					} else {
						_passiveSourceElements.add((PassiveSourceElement) elem);
						previousElement = elem;
					}
				} else {
					_passiveSourceElements.add((PassiveSourceElement) elem);
					previousElement = elem;
				}
			}
			// The next token starts where this one ended. After a newline this is 1, because
			// posOut was reset.
			posIn = posOut;
		}
	}

	/**
	 * Merge order sets precedence: active references, then comments, booleans and keywords. Once
	 * an earlier kind has claimed text, its passive piece is gone. A later element over the same
	 * text, such as a keyword inside a comment, then finds no piece to split and produces nothing.
	 */
	private void mergeSourceElements() {
		mergeSourceElements(_passiveSourceElements, _activeSourceElements);
		mergeSourceElements(_passiveSourceElements, _commentSourceElements);
		mergeSourceElements(_passiveSourceElements, _booleanConstantSourceElements);
		mergeSourceElements(_passiveSourceElements, _keywordSourceElements);
		_sourceElements.addAll(_activeSourceElements);
		_sourceElements.addAll(_passiveSourceElements);
		_sourceElements.addAll(_blankSourceElements);
		_sourceElements.addAll(_commentSourceElements);
		_sourceElements.addAll(_booleanConstantSourceElements);
		_sourceElements.addAll(_keywordSourceElements);
	}

	private <T extends ASourceElement> void mergeSourceElements(List<PassiveSourceElement> passiveElementList,
			List<T> decoratedElement) {
		List<ASourceElement> newNonPassiveSourceElements = new ArrayList<ASourceElement>();
		for (ASourceElement decoratedElem : decoratedElement) {
			boolean splittingComplete = false;
			// Passes repeat until one finds no passive piece intersecting the overlay. Each pass
			// works on a copy, so the list being iterated is never modified.
			while (!splittingComplete) {
				splittingComplete = true;
				List<PassiveSourceElement> newPassiveSourceElements = new ArrayList<PassiveSourceElement>();
				newPassiveSourceElements.addAll(passiveElementList);
				for (PassiveSourceElement passive : passiveElementList) {
					if (passive.intersect(decoratedElem)) {
						splittingComplete = false;
						// passive
						int passiveLeftEnd = decoratedElem.getStartPos();
						// For a piece on a later line than the overlay's start, the overlay covers
						// it from the piece's first column, so no left remainder is kept.
						if (passive.getStartLine() > decoratedElem.getStartLine()) {
							passiveLeftEnd = passive.getStartPos();
						}
						int passiveRightStart = decoratedElem.getEndPos();
						// If the overlay continues past the piece's line, it covers the piece to
						// its end, so no right remainder is kept.
						if (decoratedElem.getEndLine() > passive.getStartLine()) {
							passiveRightStart = passive.getEndPos();
						}
						if (passiveLeftEnd > passive.getStartPos()) {
							PassiveSourceElement leftNewPassive = new PassiveSourceElement(passive.getText()
									.substring(0, passiveLeftEnd - passive.getStartPos()), passive.getStartPos(),
									passiveLeftEnd, passive.getStartLine(), passive.getEndLine());
							newPassiveSourceElements.add(leftNewPassive);
						}
						if (passiveRightStart < passive.getEndPos()) {
							PassiveSourceElement rightNewPassive = new PassiveSourceElement(passive.getText()
									.substring(passiveRightStart - passive.getStartPos(),
											passive.getEndPos() - passive.getStartPos()),
									passiveRightStart, passive.getEndPos(), passive.getStartLine(),
									passive.getEndLine());
							newPassiveSourceElements.add(rightNewPassive);
						}
						// active
						int activeStart = decoratedElem.getStartPos() <= passive.getStartPos() ? passive.getStartPos()
								: decoratedElem.getStartPos();
						if (passive.getStartLine() > decoratedElem.getStartLine()) {
							activeStart = passive.getStartPos();
						}
						int activeEnd = decoratedElem.getEndPos() >= passive.getEndPos() ? passive.getEndPos()
								: decoratedElem.getEndPos();
						if (decoratedElem.getEndLine() > passive.getStartLine()) {
							activeEnd = passive.getEndPos();
						}

						ASourceElement newElem = null;
						if (decoratedElem instanceof ActiveSourceElement) {
							ActiveSourceElement active = (ActiveSourceElement) decoratedElem;
							// Active elements are rebuilt with the same concrete class and then
							// take over the original's getIsSafe flag.
							newElem = createActiveSourceElement(active.getClass(), decoratedElem.getAstNodeExpression(),
									passive.getText().substring(activeStart - passive.getStartPos(),
											activeEnd - passive.getStartPos()),
									activeStart, activeEnd, passive.getStartLine(), passive.getEndLine());
							((ActiveSourceElement) newElem).setIsSafe(active.getIsSafe());
						} else {
							try {
								// Other overlay kinds are rebuilt by reflection. This requires a
								// constructor taking a TextNode, a String and four Integer values.
								// A failure is logged and leaves newElem null.
								newElem = decoratedElem.getClass()
										.getDeclaredConstructor(TextNode.class, String.class, Integer.class, Integer.class,
												Integer.class, Integer.class)
										.newInstance(decoratedElem.getAstNodeExpression(),
												passive.getText().substring(activeStart - passive.getStartPos(),
														activeEnd - passive.getStartPos()),
												activeStart, activeEnd, passive.getStartLine(), passive.getEndLine());
							} catch (InstantiationException | IllegalAccessException | IllegalArgumentException
									| InvocationTargetException | NoSuchMethodException | SecurityException e) {
								ExceptionLogger.logException(e);
								e.printStackTrace();
							}
						}
						// The overlapped passive piece is removed, and the new piece is kept, only
						// when a replacement was built. The type of the original overlay is copied
						// to the new piece.
						if (newElem != null) {
							newElem.setType(decoratedElem.getType());
							newPassiveSourceElements.remove(passive);
							newNonPassiveSourceElements.add(newElem);
						}
					}
				}
				// The passive list is replaced in place, so the next overlay and the later merge
				// calls see the split pieces.
				passiveElementList.clear();
				passiveElementList.addAll(newPassiveSourceElements);
			}
		}
		decoratedElement.clear();
		// The overlay list now holds only the pieces that were cut out. An overlay that overlapped
		// no passive text is dropped.
		decoratedElement.addAll((Collection<? extends T>) newNonPassiveSourceElements);
	}

	/**
	 * Matches the exact class. Any other ActiveSourceElement subclass gets null.
	 */
	private ActiveSourceElement createActiveSourceElement(Class<? extends ActiveSourceElement> sourceElement,
			TextNode node, String text, int startPos, int endPos, int startLine, int endLine) {
		if (sourceElement.equals(ActiveSourceElement.class)) {
			ActiveSourceElement newMergedElem = new ActiveSourceElement(node, text, Integer.valueOf(startPos), Integer.valueOf(endPos),
					Integer.valueOf(startLine), Integer.valueOf(endLine));
			return newMergedElem;
		} else if (sourceElement.equals(ComplexActiveSourceElement.class)) {
			ComplexActiveSourceElement newMergedElem = new ComplexActiveSourceElement(node, text, startPos, endPos,
					startLine, endLine);
			return newMergedElem;
		}
		// unknown active source element
		return null;
	}

}
