/*
 * Checks every declared variable name against the regular expression of rule VARIABLE_NAME_FORMAT.
 * clear reads the rule's activity and expression once, and the per-node check in defaultIn uses
 * those cached values.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorManager.ErrorType;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.*;

import java.util.ArrayList;
import java.util.List;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Compliance rule VARIABLE_NAME_FORMAT: every declared variable name matches the rule's regular
 * expression. Parameters: the name, the expression.
 */
public class VariableNameFormatValidator extends ErrorSetter {
	public static final String KEY = "VARIABLE_NAME_FORMAT_REGULAR_EXPRESSION_KEY";
	/**
	 * The whole name must match: i_Count and G_b_Flag fit, Count does not.
	 */
	public static final String DEFAULT_FORMAT = "(G_)?(I_|Q_)?(by|b|wd|dw|lw|si|usi|i|ui|di|udi|li|uli|r|lr|st|s|t|tod|dt|d|e|a|fi|lfi)_[_0-9a-zA-Z]+";

	private Pattern _pattern;
	private String _format;
	private boolean _active;

	public VariableNameFormatValidator(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	protected void clear() {
		super.clear();
		_active = ComplianceRuleCheck.isActive(_astCtrler, ErrorType.VariableNameFormat);
		Object format = ComplianceRuleCheck.attribute(_astCtrler, ErrorType.VariableNameFormat, KEY);
		// Without an attribute, the default expression applies.
		_format = format != null ? format.toString() : DEFAULT_FORMAT;
		try {
			_pattern = Pattern.compile(_format);
		} catch (PatternSyntaxException e) {
			// An expression that does not compile leaves the pattern null, and then no name is
			// reported.
			_pattern = null;
		}
	}

	@Override
	public void defaultIn(Node node) {
		if (node instanceof PVariable) {
			PVariable variable = (PVariable) node;
			if (variable.getVarNames() != null) {
				for (TTkIdentifier name : variable.getVarNames()) {
					boolean wrong = _active && _pattern != null && !_pattern.matcher(name.getText()).matches();
					// setError runs for each name, even when the condition is false.
					ComplianceRuleCheck.setError(_astCtrler, ErrorType.VariableNameFormat, name,
							ErrorCodes.CRULE_VARIABLE_NAME_FORMAT, wrong, name.getText(), _format);
				}
			}
		}
	}
}
