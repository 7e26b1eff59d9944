/*
 * Classifies a searched identifier in an AST subtree as a variable, function, POU, POU instance,
 * user-defined type or user-defined variable. It is a depth-first visitor built with the text to
 * find. Most handlers compare identifiers through isCorrectNode, ignoring case, and record a
 * LogicTypes value plus the AST node that stands for the match. Later assignments overwrite
 * earlier ones, both across handlers and within one handler. Callers apply the visitor, then read
 * getFoundLogicType and getFoundTextNode.
 */
package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.AvailableDataTypesGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AOutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.util.LinkedList;

public class NodeLogicTypeGetter extends DepthFirstAdapter {

	/**
	 * Search text, trimmed once in the constructor.
	 */
	private String _textToFind;
	/**
	 * Stays null until a handler matches.
	 */
	private LogicTypes _foundLogicType;
	/**
	 * Depending on the handler, this is the reference, the declaration, the function section or
	 * the resolved type's node.
	 */
	private TextNode _foundNode;

	public NodeLogicTypeGetter(String textToFind) {
		_textToFind = textToFind.trim();
	}

	/**
	 * Only TTkIdentifier tokens can match, and a match also sets the inherited _stopVisiting flag.
	 */
	private boolean isCorrectNode(TextNode node) {
		if (node instanceof TTkIdentifier) {
			TTkIdentifier identifier = (TTkIdentifier) node;
			if (identifier.getText().equalsIgnoreCase(_textToFind)) {
				_stopVisiting = true;
				return true;
			}
		}
		return false;
	}

	/**
	 * Marks a match in the names of a parameter or operand declaration as a variable. The found
	 * node is the declaration varNode, not the node argument, and only the first matching name
	 * counts.
	 */
	private void completeChecks(TextNode node, PVariable varNode) {
		LinkedList<TTkIdentifier> names = varNode.getVarNames();
		if (names != null) {
			for (TTkIdentifier variable : names) {
				if (variable.getText().equalsIgnoreCase(_textToFind.trim())) {
					if (isCorrectNode(variable)) {
						_foundLogicType = LogicTypes.L1131_VARIABLE;
						_foundNode = varNode;
						break;
					}
				}
			}
		}
	}

	@Override
	public void caseAVariableReference(AVariableReference node) {
		// Children are visited before this reference's own name is checked.
		super.caseAVariableReference(node);
		if (isCorrectNode(node.getName())) {
			_foundNode = node;
			// The checks below run in order and overwrite each other. A declared variable inside a
			// function section becomes L1131_FUNCTION with the section as found node, and a
			// function-block type then makes it L1131_POUINSTANCE. With neither an external nor a
			// declared variable, only _foundNode changes.
			if (node.getExternalVariable() != null) {
				_foundLogicType = LogicTypes.L1131_VARIABLE;
			}
			PVariable var = node.getVariable();
			if (var != null) {
				_foundLogicType = LogicTypes.L1131_VARIABLE;
				IType userDefType = var.getType();
				// is var inside a function section
				if (var.parent() instanceof AFunctionVarSection) {
					_foundLogicType = LogicTypes.L1131_FUNCTION;
					_foundNode = (TextNode) var.parent();
				}
				if (userDefType instanceof AFunctionblockPou) {
					_foundLogicType = LogicTypes.L1131_POUINSTANCE;
				}
			}
		}

	}

	/**
	 * if name is inside function section
	 */
	@Override
	public void caseAFunctionVarSection(AFunctionVarSection node) {
		super.caseAFunctionVarSection(node);
		if (isCorrectNode(node.getName())) {
			_foundLogicType = LogicTypes.L1131_FUNCTION;
			_foundNode = node;
		}
	}

	@Override
	public void caseAFunctionRef(AFunctionRef node) {
		// Checked before the children are visited; the name counts as a function only when
		// ProjectNavigation finds a POU of that name.
		if (isCorrectNode(node.getFunctionName())) {
			if (ProjectNavigation.getPOUByName(node.getFunctionName().getText()) != null) {
				_foundLogicType = LogicTypes.L1131_FUNCTION;
				_foundNode = node;
			}
		}
		super.caseAFunctionRef(node);
	}

	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node) {
		if (isCorrectNode(node)) {
			_foundLogicType = LogicTypes.L1131_POU;
			_foundNode = node;
		}
		super.caseAFunctionblockPou(node);
	}

	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {

		super.caseAUserDefinedVariable(node);
		// Both the type name and the declared variable names are candidates; on a type-name match
		// the variable names are not checked.
		TTkIdentifier userTypeName = node.getUserType().getName();
		LinkedList<TTkIdentifier> names = node.getVarNames();
		if (names != null) {
			// The data-type lookup is built from the active project's AST controller on every
			// visit that has names, before any match is known.
			Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
			AstController ast = AccessHalUtility.getInstance().getASTController(project);
			AvailableDataTypesGetter adtg = new AvailableDataTypesGetter(ast);
			IType type = node.getType();

			if (isCorrectNode(userTypeName)) {
				_foundLogicType = LogicTypes.L1131_USERDEFINEDTYPE;

				if (type != null) {
					// The found node is the resolved type's node, not this declaration.
					_foundNode = type.getNode();
					// Reported as L1131_POU when the type is among the user programs and function
					// blocks, or the upper-cased search text is in the list from
					// getAllDTsExceptPOUs(true).
					if (adtg.getAllUserProgAndFb().contains(type)
							|| adtg.getAllDTsExceptPOUs(true).contains(_textToFind.toUpperCase())) {
						_foundLogicType = LogicTypes.L1131_POU;
					}
				}
			} else {
				for (TTkIdentifier variable : names) {

					if (variable.getText().equalsIgnoreCase(_textToFind)) {

						if (isCorrectNode(variable)) {

							_foundLogicType = LogicTypes.L1131_USERDEFINEDVARIABLE;
							_foundNode = node;
							// A variable whose type is a user program or function block is
							// reported as an instance of that POU.
							if (adtg.getAllUserProgAndFb().contains(type)) {
								_foundLogicType = LogicTypes.L1131_POUINSTANCE;
							}
							break;
						}
					}

				}
			}
		}

	}

	@Override
	public void caseAInputIlParam(AInputIlParam node) {
		super.caseAInputIlParam(node);
		if (isCorrectNode(node)) {
			_foundLogicType = LogicTypes.L1131_VARIABLE;
			_foundNode = node;
		}
	}

	@Override
	public void caseAInputParamAssignment(AInputParamAssignment node) {
		super.caseAInputParamAssignment(node);
		// Matched against the names of the declaration returned by getPouParameterVarDecl.
		PVariable var = node.getPouParameterVarDecl();
		if (var != null) {
			completeChecks(node, var);
		}
	}

	@Override
	public void caseAOutputIlParam(AOutputIlParam node) {
		super.caseAOutputIlParam(node);
		PVariable var = node.getPouParameterVarDecl();
		if (var != null) {
			completeChecks(node, var);
		}
		// Besides the parameter, the output's target operand is checked against its own
		// declaration.
		PVariableReference operand = node.getValue();
		if (operand != null) {
			PVariable variable = operand.getVariable();
			if (variable != null) {
				completeChecks(operand, variable);
			}
		}
	}

	@Override
	public void caseAOutputParamAssignment(AOutputParamAssignment node) {
		super.caseAOutputParamAssignment(node);
		PVariable var = node.getPouParameterVarDecl();
		if (var != null) {
			completeChecks(node, var);

		}
	}

	@Override
	public void caseAFunctionExpression(AFunctionExpression node) {

		super.caseAFunctionExpression(node);
		AFunctionVarSection avarSection = node.getFunctionRef().getFunctionDefinition();
		// Unlike the other checks, this one compares with equals after trimming, so case matters,
		// and it does not set _stopVisiting. The POU is looked up by the definition section's
		// name.
		if (avarSection != null && node.getFunctionRef().getFunctionName().getText().trim().equals(_textToFind)) {
			if (ProjectNavigation.getPOUByName(avarSection.getName().getText()) != null) {

				_foundLogicType = LogicTypes.L1131_FUNCTION;
				_foundNode = node;
			}
		}
	}

	/**
	 * @return the _foundLogicType
	 */
	public LogicTypes getFoundLogicType() {
		// Null when no handler matched.
		return _foundLogicType;
	}

	/**
	 * @return the _foundNode
	 */
	public TextNode getFoundTextNode() {
		return _foundNode;
	}

}
