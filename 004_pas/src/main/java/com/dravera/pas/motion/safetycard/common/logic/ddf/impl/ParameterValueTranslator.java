/*
 * Evaluates a tree of limit nodes against a ParameterMapHolder. A node with children reads the
 * integer value of its parameter and picks the first child whose activeWhenMin and activeWhenMax
 * range contains it. It keeps descending until it reaches a node without children. That node turns
 * its value, either a literal or a parameter read from the model, into a BigInteger and passes it
 * through its LimitType. The same search for the active node gives both the numeric limit and its
 * range message.
 */
package com.dravera.pas.motion.safetycard.common.logic.ddf.impl;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterMapHolder;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

/**
 * ParameterValueTranslator Takes strings or number and translate them into the
 * right value after applying transforms from limitType
 */
public class ParameterValueTranslator {

	/**
	 * Set only by the leaf constructor; the selector constructor leaves it null.
	 */
	protected LimitType _limitType;
	protected final String _valueToTranslate;

	/**
	 * Inclusive activation bounds; a node missing either bound is always active.
	 */
	protected Integer _min = null;
	protected Integer _max = null;

	protected String _parameterName = null;

	protected List<ParameterValueTranslator> _childTranslator = new ArrayList<>();

	/**
	 * Leaf constructor; an activeWhen attribute that is not an integer makes Integer.parseInt
	 * throw NumberFormatException.
	 */
	public ParameterValueTranslator(final String valueToTranslate, final String limitType, final String activeWhenmin,
			final String activeWhenmax) {
		_limitType = LimitType.getLimitFromName(limitType);
		_valueToTranslate = valueToTranslate;
		_parameterName = valueToTranslate;
		if (activeWhenmin != null) {
			_min = Integer.parseInt(activeWhenmin);
		}
		if (activeWhenmax != null) {
			_max = Integer.parseInt(activeWhenmax);
		}
	}

	public ParameterValueTranslator(final String valueToTranslate,
			final List<ParameterValueTranslator> childrenTranslator, final String activeWhenmin,
			final String activeWhenmax) {
		_valueToTranslate = valueToTranslate;
		_parameterName = valueToTranslate;
		_childTranslator = childrenTranslator;
		if (activeWhenmin != null) {
			_min = Integer.parseInt(activeWhenmin);
		}
		if (activeWhenmax != null) {
			_max = Integer.parseInt(activeWhenmax);
		}
	}

	public BigInteger getLimitValue(ParameterMapHolder object) {

		return getActiveTranslator(object).getValue(object);
	}

	/**
	 * Literal text like "200" is used directly; otherwise the named parameter's current value is
	 * read and parsed. Either result then goes through the limit type transform.
	 */
	private BigInteger getValue(ParameterMapHolder object) {
		BigInteger result = null;

		try {

			result = new BigInteger(_valueToTranslate);
		} catch (NumberFormatException e) {
			SafeParameter parameter = SafetyCardConfigUtil.getParameter(object, _valueToTranslate);
			final String parameterValue = SafetyCardConfigUtil.getParameterValue(parameter);
			result = new BigInteger(parameterValue);
		}
		result = _limitType.transformValue(object, result);

		return result;
	}

	/**
	 * returns all the parameter names included in the translator
	 */
	public Set<String> getParameterNames() {
		// A selector contributes its own selector parameter plus, recursively, every name found in
		// its children.
		Set<String> parameters = new HashSet<>();
		if (_parameterName != null && !ParameterLimits.isNumerical(_parameterName)) {
			parameters.add(_parameterName);
		}

		_childTranslator.stream().forEach(t -> parameters.addAll(t.getParameterNames()));

		return parameters;
	}

	public LimitType getLimitType() {
		return _limitType;

	}

	public String getRangeMessage(ParameterMapHolder object) {
		return getActiveTranslator(object).getMessage();
	}

	/**
	 * Empty for numeric literals or when the limit type has no format; otherwise the format is
	 * filled with the parameter's property sheet name.
	 */
	private String getMessage() {
		String result = "";

		if (!ParameterLimits.isNumerical(_valueToTranslate)) {
			String userFriendlyStringFormat = _limitType.getUserFriendlyStringFormat();
			if (!userFriendlyStringFormat.isEmpty()) {
				result = String.format(userFriendlyStringFormat,
						SafetyParameterNames.getPropertySheetName(_valueToTranslate));
			}
		}

		return result;
	}

	/**
	 * Bounds 1 and 3 make 1, 2 and 3 active and 0 or 4 inactive.
	 */
	public boolean isActive(int value) {

		boolean result = true;

		if (_min != null && _max != null) {
			result = value >= _min && value <= _max;
		}

		return result;

	}

	/**
	 * The selector value comes from the holder first. If the holder lacks it, a card-wide search
	 * is used only when it finds exactly one parameter; otherwise the value stays 0. Children are
	 * tested in document order, so the first matching range wins.
	 */
	private ParameterValueTranslator getActiveTranslator(ParameterMapHolder object) {

		ParameterValueTranslator result = null;
		int value = 0;
		if (_childTranslator.isEmpty()) {
			result = this;
		} else {
			if (_parameterName != null) {
				String parameterValue = SafetyCardConfigUtil.getParameterValue(object, _parameterName);
				if (parameterValue != null) {
					value = getIntValue(parameterValue);
				} else {
					HashSet<String> parameterNames = new HashSet<>();
					parameterNames.add(_parameterName);
					List<SafeParameter> allParameters = SafetyCardConfigUtil.getAllParameters(parameterNames,
							SafetyCardConfigUtil.getSafetyCard(object));
					if (allParameters.size() == 1) {
						value = getIntValue(SafetyCardConfigUtil.getParameterValue(allParameters.get(0)));
					}
				}

				int val = value;
				Optional<ParameterValueTranslator> findFirst = _childTranslator.stream()
						.filter(t -> t.isActive(val)).findFirst();

				result = findFirst.get().getActiveTranslator(object);
			}

		}

		return result;
	}

	/**
	 * "5" gives 5, "true" gives 1, and "false" or any other text gives 0, so boolean parameters
	 * can drive selectors.
	 */
	private int getIntValue(String s) {

		int intValue = 0;

		try {
			intValue = Integer.parseInt(s);
		} catch (NumberFormatException e) {
			intValue = (Boolean.parseBoolean(s)) ? 1 : 0;
		}

		return intValue;
	}

}
