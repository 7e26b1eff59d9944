/*
 * Static helpers shared by the compliance-rule checkers. isActive and intAttribute read the rule's
 * state and limits through ComplianceRuleErrorUtil, and setError replaces the rule's error on a
 * node with the rule's severity. The remaining methods list the variables, comments and name nodes
 * of declaration sections. Every call into the rule model catches RuntimeException and
 * LinkageError, so without a model a rule reads as off, attributes as absent, and errors keep the
 * code's own severity.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ComplianceRuleErrorUtil;
import com.dravera.pas.hal.ErrorManager.ErrorType;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PComment;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

/**
 * What the compliance-rule checks share: the rule's attributes (limits, the name pattern; keys are
 * the names of ComplianceRuleAttributesEnum of the compliance model), whether the rule is on, and
 * setting an error whose severity follows the rule's state.
 */
public final class ComplianceRuleCheck {

	/**
	 * No instances; all members are static.
	 */
	private ComplianceRuleCheck() {
	}

	/** Whether the project of the AST has the rule switched on (a missing project: off). */
	public static boolean isActive(AstController controller, ErrorType type) {
		try {
			return ComplianceRuleErrorUtil.isCRuleActive(controller, type);
		} catch (RuntimeException | LinkageError noRuleModel) {
			// no workspace / compliance model (headless checks): no rule applies
			return false;
		}
	}

	/** The integer attribute of the rule, or the default when the rule has none. */
	public static int intAttribute(AstController controller, ErrorType type, String key, int defaultValue) {
		// Accepts numbers and numeric text: 25 or 25L gives 25, 2.9 gives 2, and " 30 " gives 30
		// after trimming.
		Object value = attribute(controller, type, key);
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		// Text that is not an integer, e.g. "30.0" or "abc", yields the default, as does a missing
		// attribute.
		if (value != null) {
			try {
				return Integer.parseInt(value.toString().trim());
			} catch (NumberFormatException e) {
				return defaultValue;
			}
		}
		return defaultValue;
	}

	public static Object attribute(AstController controller, ErrorType type, String key) {
		try {
			Map<String, Object> attributes = ComplianceRuleErrorUtil.getErrorAttributes(controller, type);
			// A null attribute map throws here and is caught below, giving null just like a
			// missing key.
			return attributes.get(key);
		} catch (RuntimeException | LinkageError noRuleModel) {
			return null;
		}
	}

	/**
	 * Removes the error of the rule from the node, and sets it anew when it holds.
	 */
	public static void setError(AstController controller, ErrorType type, TextNode node, ErrorCodes code,
			boolean holds, Object... params) {
		// Removing first makes every call replace the error, so a check that no longer holds
		// leaves no stale one.
		ErrorSetter.removeError(node, code);
		if (holds) {
			List<Object> list = new ArrayList<Object>();
			for (Object param : params) {
				// Parameters become strings, so a count of 21 is passed as "21" and a null
				// parameter as "null".
				list.add(String.valueOf(param));
			}
			TextError error = new TextError(code, list, Utilities.createTextPositionFromNode(node));
			try {
				// The severity is set before the error is attached; when the model is unavailable
				// the error is still added.
				ComplianceRuleErrorUtil.setSeverityOnError(controller, type, error);
			} catch (RuntimeException | LinkageError noRuleModel) {
				// keep the code's own severity
			}
			node.addError(error);
		}
	}

	/** The variables declared in a section (VAR..., VAR_GLOBAL, function VAR). */
	public static List<PVariable> variables(Node section) {
		// Other node types yield an empty list; the groups' variables are flattened in declaration
		// order.
		List<PVariable> result = new ArrayList<PVariable>();
		Collection<PVariables> groups = null;
		if (section instanceof AVarSection) {
			groups = ((AVarSection) section).getVariables();
		} else if (section instanceof AGlobalVarSection) {
			groups = ((AGlobalVarSection) section).getVariables();
		} else if (section instanceof AFunctionVarSection) {
			groups = ((AFunctionVarSection) section).getVariables();
		}
		if (groups != null) {
			for (PVariables group : groups) {
				result.addAll(variablesOfGroup(group));
			}
		}
		return result;
	}

	/**
	 * The variables of one VAR... END_VAR group (externals are no PVariable: none; an empty group
	 * has no list).
	 */
	public static List<PVariable> variablesOfGroup(PVariables group) {
		List<PVariable> variables = declaredVariables(group);
		// A group without a variable list yields an empty list, so callers can iterate without a
		// null check.
		return variables == null ? new ArrayList<PVariable>() : variables;
	}

	private static List<PVariable> declaredVariables(PVariables group) {
		if (group instanceof AInputVariables) {
			return ((AInputVariables) group).getVariable();
		} else if (group instanceof AOutputVariables) {
			return ((AOutputVariables) group).getVariable();
		} else if (group instanceof AIOVariables) {
			return ((AIOVariables) group).getVariable();
		} else if (group instanceof AOrdinaryVariables) {
			return ((AOrdinaryVariables) group).getVariable();
		} else if (group instanceof ATempVariables) {
			return ((ATempVariables) group).getVariable();
		} else if (group instanceof AGlobalVariables) {
			return ((AGlobalVariables) group).getVariable();
		}
		// Group kinds not listed here contribute no variables.
		return new ArrayList<PVariable>();
	}

	/** The comments of a section, empty when it has none. */
	public static List<PComment> comments(Node section) {
		// Only PSection nodes carry comments; any other node, or a missing list, gives a new empty
		// list.
		if (section instanceof PSection && ((PSection) section).getComment() != null) {
			return ((PSection) section).getComment();
		}
		return new LinkedList<PComment>();
	}

	/** Whether a comment of the section starts on a line the node spans. */
	public static boolean hasCommentOnLine(Node section, TextNode node) {
		for (PComment comment : comments(section)) {
			if (comment.getLine() >= node.getLine() && comment.getLine() <= node.getLineEnd()) {
				return true;
			}
		}
		return false;
	}

	/** The first declared name of a variable declaration. */
	public static TextNode nameNode(PVariable variable) {
		if (variable.getVarNames() != null && !variable.getVarNames().isEmpty()) {
			return variable.getVarNames().getFirst();
		}
		// Without names the declaration itself is returned, so an error still gets a position.
		return variable;
	}
}
