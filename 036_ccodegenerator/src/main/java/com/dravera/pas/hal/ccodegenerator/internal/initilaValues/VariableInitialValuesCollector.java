/*
 * Walks a parsed variable-declaration AST depth first and records, for each typed variable it
 * reaches, the initial values of that variable's leaf elements. Every variable case method funnels
 * into collectInitialValues. That method registers the variable and, for variables
 * CodeGenUtils.isComplexWithInitialValues accepts, builds an instance tree and lists its leaves.
 * It then pairs each leaf with either the best-matching explicit initializer from
 * InitialValuesRecogniser or a DefaultValuesFactory default for its elementary type. Results build
 * up across visits in one insertion-ordered map, which callers read through getInitialValues or
 * getInitialValue and which reset empties for reuse.
 */
package com.dravera.pas.hal.ccodegenerator.internal.initilaValues;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.CodeGenUtils;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.initialValues.InitialValuesRecogniser;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITFromNodeBuilder;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITLeafGetter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;

public class VariableInitialValuesCollector extends DepthFirstAdapter {

	/**
	 * Passed to every per-variable helper that collectInitialValues creates: the tree builder, the
	 * recogniser and the type getter.
	 */
	private final AstController astController;
	private HashMap<List<String>, Node> nodesByPath = null;
	/**
	 * Keys keep the order in which variables were visited. A null value means the variable was
	 * registered but no initial value was recorded for it. A list holds one entry per leaf that
	 * received a value.
	 */
	private final LinkedHashMap<PVariable, ArrayList<ITInitialValueObject>> initialValuesByVariable;

	public VariableInitialValuesCollector(final AstController astController) {
		this.astController = astController;
		initialValuesByVariable = new LinkedHashMap<>();
	}

	/**
	 * Variables with no type are skipped entirely and never become keys. Typed variables that are
	 * not complex with initial values stay mapped to null.
	 */
	private void collectInitialValues(final PVariable variable) {
		if (variable.getType() != null) {
			// Register the variable without initial values first
			initialValuesByVariable.put(variable, null);
			// Only this branch ever adds values, so simple variables keep the null entry made just
			// above.
			if (CodeGenUtils.isComplexWithInitialValues(variable)) {
				final ITFromNodeBuilder buildervisitor = new ITFromNodeBuilder(astController, true);
				// The builder visits the declaration itself, so the instance tree is built per
				// variable and is not shared between calls.
				variable.apply(buildervisitor);

				final ITLeafGetter visitor = new ITLeafGetter(buildervisitor.getIT());
				// Array elements are visited as well, so each element can be a separate leaf with
				// its own value.
				visitor.setVisitArrayElems(true);
				buildervisitor.getIT().apply(visitor);
				// Keyed by the leaf's path string; a TreeMap, so leaves are handled in sorted key
				// order, not declaration order.
				final TreeMap<String, IITNode> leafNodes = visitor.getLeafNodesMap();
				final InitialValuesRecogniser fullvisitor = new InitialValuesRecogniser(astController);
				// The recogniser maps each explicit initializer's path, as a list of segments, to
				// the AST node holding its value.
				variable.apply(fullvisitor);
				final Set<Map.Entry<String, IITNode>> leafNodesEntries = leafNodes.entrySet();
				for (final Map.Entry<String, IITNode> leaf : leafNodesEntries) {
					final IITNode nodeInITTree = leaf.getValue();
					final Set<Map.Entry<List<String>, Node>> initialValuesEntries = fullvisitor.getInitialValues()
							.entrySet();
					boolean found = false;
					Map.Entry<List<String>, Node> bestMatch = null;
					for (final Map.Entry<List<String>, Node> initialValue : initialValuesEntries) {
						// The leading dot from arrayToString makes the suffix test start on a
						// segment boundary. Path [a, b] gives ".a.b", which matches leaf "v.a.b"
						// but not "v.xa.b". An empty path gives "", which every leaf ends with, so
						// it is chosen only when nothing longer matches. On equal sizes the first
						// entry met is kept because the comparison is strict.
						final String initElementName = arrayToString(initialValue.getKey());
						// The match is a case-insensitive suffix test on the dotted path, and the
						// longest matching entry wins. For example, leaf "v.a.b" matches the
						// initializer path [a, b] via ".a.b", and it would also match [b] alone,
						// so the path with the most segments is taken.
						if (leaf.getKey().toLowerCase().endsWith(initElementName.toLowerCase())
								&& (bestMatch == null || initialValue.getKey().size() > bestMatch.getKey().size())) {
							found = true;
							bestMatch = initialValue;
						}
					}
					if (found) {
						// Looking up bestMatch's key in the same recogniser map returns the value
						// node of the chosen initializer.
						addInitialValue(variable, nodeInITTree, fullvisitor.getInitialValues().get(bestMatch.getKey()),
								leaf.getKey());
					}

					// With no explicit initializer, the leaf gets its type's default. If the type
					// getter finds no elementary type, the leaf gets nothing and stays absent from
					// the list.
					if (!found) {
						final ITNodeTypeGetter visitorj = new ITNodeTypeGetter(astController);
						nodeInITTree.getASTNode().apply(visitorj);
						if (visitorj.getElementaryIType() != null) {
							addInitialValue(variable, nodeInITTree, DefaultValuesFactory.getDefaultValueFor(visitorj.getElementaryIType()),
									leaf.getKey());
						}
					}
				}
			}
		}
	}

	/**
	 * The list is created lazily on the first value that is kept. So a complex variable whose
	 * every value is dropped here stays mapped to null.
	 */
	private void addInitialValue(final PVariable variable,
			final IITNode nodeInITTree, final Node node, final String name) {
		boolean doNotAddInitialValueIntoList = false;
		// Only aggregate variables lose zero values; other variables keep explicit and default
		// zeros alike.
		if (CodeGenUtils.isAggregateVariable.test(variable)) {
			// Zero initial values of aggregate variables are not recorded
			doNotAddInitialValueIntoList = isZeroLiteral(node);
		}
		if (!doNotAddInitialValueIntoList) {
			if (initialValuesByVariable.get(variable) == null) {
				initialValuesByVariable.put(variable, new ArrayList<>());
			}
			initialValuesByVariable.get(variable).add(
					new ITInitialValueObject(nodeInITTree, name, node));
		}
	}

	/**
	 * Compares token text, not numeric value. A signed numeric literal counts only when its value
	 * text is exactly "0". A real counts only when both integral and fraction text are "0", so
	 * "0.0" counts while a fraction written "00" does not. Any AFvalueBoolLiteral node counts,
	 * whatever its text. The node types are distinct, so at most one branch sets the result.
	 */
	private boolean isZeroLiteral(final Node node) {
		boolean isZero = false;
		if (node instanceof ASignedNumericLiteral) {
			isZero = ((ASignedNumericLiteral) node).getValue().getText()
					.equalsIgnoreCase("0");
		}
		if (node instanceof AFvalueBoolLiteral) {
			isZero = true;
		}
		if (node instanceof ARealNumericLiteral) {
			final ARealNumericLiteral realNode = (ARealNumericLiteral) node;
			isZero = realNode.getIntegral().getText().equalsIgnoreCase("0")
					&& realNode.getFraction().getText().equalsIgnoreCase("0");
		}
		return isZero;
	}

	/**
	 * Prefixes every segment with a dot, so [a, b] becomes ".a.b" and an empty list becomes "".
	 * The leading dot is what the suffix match in collectInitialValues relies on.
	 */
	public String arrayToString(final List<String> a) {
		String result = "";
		if (!a.isEmpty()) {
			final Iterator<String> it = a.iterator();
			while (it.hasNext()) {
				result = result + "." + it.next();
			}
		} else {
			return result;
		}
		return result;
	}

	private List<String> splitPath(final String path) {
		final StringTokenizer tokenizer = new StringTokenizer(path, ".");
		final List<String> tokens = new ArrayList<>();
		while (tokenizer.hasMoreTokens()) {
			tokens.add(tokenizer.nextToken());
		}
		return tokens;
	}

	/**
	 * Returns the live map itself, so a later visit or reset changes what the caller holds.
	 */
	public LinkedHashMap<PVariable, ArrayList<ITInitialValueObject>> getInitialValues() {
		return initialValuesByVariable;
	}

	/**
	 * Returns null both for a variable never visited and for one visited with no recorded values.
	 * Use getInitialValues().containsKey to tell the two apart.
	 */
	public ArrayList<ITInitialValueObject> getInitialValue(
			final PVariable variable) {
		if (initialValuesByVariable.containsKey(variable)) {
			return initialValuesByVariable.get(variable);
		} else {
			return null;
		}
	}

	/**
	 * Primitive Types with Initial Values: Can be Safe
	 */
	@Override
	public void caseABoolVariable(final ABoolVariable node) {
		// Overriding the adapter's case method replaces its default descent into the node's
		// children, so this collector does not walk inside the variable. collectInitialValues runs
		// its own helper visitors on it instead.
		collectInitialValues(node);
	}

	@Override
	public void caseAIntVariable(final AIntVariable node) {
		collectInitialValues(node);
	}

	/**
	 * User Defined Types with Initial Values: Can be Safe
	 */
	@Override
	public void caseAUserDefinedVariable(final AUserDefinedVariable node) {
		// Routed like the elementary types; whether values are expanded is decided only by
		// CodeGenUtils.isComplexWithInitialValues, not by which case was hit.
		collectInitialValues(node);
	}

	@Override
	public void caseAArrayVariable(final AArrayVariable node) {
		// Array leaves reach the matching loop one element at a time because of the array-element
		// setting on the leaf getter.
		collectInitialValues(node);
	}

	/**
	 * Primitive Types with Initial Values: Can be Safe
	 */
	@Override
	public void caseAByteVariable(final AByteVariable node) {
		collectInitialValues(node);
	}

	@Override
	public void caseADateAndTimeVariable(final ADateAndTimeVariable node) {
		collectInitialValues(node);
	}

	@Override
	public void caseADateVariable(final ADateVariable node) {
		collectInitialValues(node);
	}

	@Override
	public void caseADintVariable(final ADintVariable node) {
		collectInitialValues(node);
	}

	@Override
	public void caseADwordVariable(final ADwordVariable node) {
		collectInitialValues(node);
	}

	@Override
	public void caseALintVariable(final ALintVariable node) {
		collectInitialValues(node);
	}

	@Override
	public void caseALwordVariable(final ALwordVariable node) {
		collectInitialValues(node);
	}

	@Override
	public void caseARealVariable(final ARealVariable node) {
		collectInitialValues(node);
	}

	@Override
	public void caseASintVariable(final ASintVariable node) {
		collectInitialValues(node);
	}

	@Override
	public void caseATimeVariable(final ATimeVariable node) {
		collectInitialValues(node);
	}

	@Override
	public void caseATodVariable(final ATodVariable node) {
		collectInitialValues(node);
	}

	@Override
	public void caseAUdintVariable(final AUdintVariable node) {
		collectInitialValues(node);
	}

	@Override
	public void caseAUintVariable(final AUintVariable node) {
		collectInitialValues(node);
	}

	@Override
	public void caseAUlintVariable(final AUlintVariable node) {
		collectInitialValues(node);
	}

	@Override
	public void caseAUsintVariable(final AUsintVariable node) {
		collectInitialValues(node);
	}

	@Override
	public void caseAWordVariable(final AWordVariable node) {
		collectInitialValues(node);
	}

	@Override
	public void caseASafeBoolVariable(final ASafeBoolVariable node) {
		// The safe variants follow the same path as their plain counterparts, so a change to
		// collectInitialValues affects both alike.
		collectInitialValues(node);
	}

	@Override
	public void caseASafeByteVariable(final ASafeByteVariable node) {
		collectInitialValues(node);
	}

	@Override
	public void caseASafeDateAndTimeVariable(
			final ASafeDateAndTimeVariable node) {
		collectInitialValues(node);
	}

	@Override
	public void caseASafeDateVariable(final ASafeDateVariable node) {
		collectInitialValues(node);
	}

	@Override
	public void caseASafeDintVariable(final ASafeDintVariable node) {
		collectInitialValues(node);
	}

	@Override
	public void caseASafeDwordVariable(final ASafeDwordVariable node) {
		collectInitialValues(node);
	}

	@Override
	public void caseASafeIntVariable(final ASafeIntVariable node) {
		collectInitialValues(node);
	}

	@Override
	public void caseASafeLintVariable(final ASafeLintVariable node) {
		collectInitialValues(node);
	}

	@Override
	public void caseASafeLwordVariable(final ASafeLwordVariable node) {
		collectInitialValues(node);
	}

	@Override
	public void caseASafeRealVariable(final ASafeRealVariable node) {
		collectInitialValues(node);
	}

	@Override
	public void caseASafeSintVariable(final ASafeSintVariable node) {
		collectInitialValues(node);
	}

	@Override
	public void caseASafeTimeVariable(final ASafeTimeVariable node) {
		collectInitialValues(node);
	}

	@Override
	public void caseASafeTodVariable(final ASafeTodVariable node) {
		collectInitialValues(node);
	}

	@Override
	public void caseASafeUdintVariable(final ASafeUdintVariable node) {
		collectInitialValues(node);
	}

	@Override
	public void caseASafeUintVariable(final ASafeUintVariable node) {
		collectInitialValues(node);
	}

	@Override
	public void caseASafeUlintVariable(final ASafeUlintVariable node) {
		collectInitialValues(node);
	}

	@Override
	public void caseASafeUsintVariable(final ASafeUsintVariable node) {
		collectInitialValues(node);
	}

	@Override
	public void caseASafeWordVariable(final ASafeWordVariable node) {
		collectInitialValues(node);
	}

	/**
	 * Subranges, Enums, Fixed, Lfixed
	 */
	@Override
	public void caseASubrangeVariable(final ASubrangeVariable node) {
		// Subrange, enum, fixed and lfixed declarations are collected the same way as the
		// elementary types.
		collectInitialValues(node);
	}

	@Override
	public void caseAEnumVariable(final AEnumVariable node) {
		collectInitialValues(node);
	}

	@Override
	public void caseAFixedVariable(final AFixedVariable node) {
		collectInitialValues(node);
	}

	@Override
	public void caseASafeFixedVariable(final ASafeFixedVariable node) {
		collectInitialValues(node);
	}

	@Override
	public void caseALfixedVariable(final ALfixedVariable node) {
		collectInitialValues(node);
	}

	@Override
	public void caseASafeLfixedVariable(final ASafeLfixedVariable node) {
		collectInitialValues(node);
	}

	/**
	 * Clears the existing maps rather than replacing them. Any map a caller got earlier from
	 * getInitialValues is emptied too, because it is the same object.
	 */
	public void reset() {
		if (nodesByPath != null) {
			nodesByPath.clear();
		}
		if (initialValuesByVariable != null) {
			initialValuesByVariable.clear();
		}
	}

}
