/*
 * Reads functionParameterLimit elements from a parsed XML node into a map of limit objects keyed
 * by their key attribute, each built from a tree of ParameterValueTranslator nodes made from
 * nested selector and limitValue elements. Range bounds given as strings are resolved through this
 * map: text that parses as a BigInteger is used as is, and any other text is treated as a key and
 * evaluated against a ParameterMapHolder. While parsing, every non-numeric parameter name found in
 * a selector or limitValue gets an empty set in the dependant map. addToDependantMapIfNeeded later
 * fills those sets, so parsing must come first.
 */
package com.dravera.pas.motion.safetycard.common.logic.ddf.impl;

import com.dravera.pas.motion.safetycard.common.logic.ddf.IParameterLimit;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterEditor;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterMapHolder;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardRange;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import org.eclipse.emf.ecore.EObject;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * ParameterLimits
 * All the param limit functions description that loaded from the ddf file.
 */
public class ParameterLimits {

	/**
	 * Limit objects by key attribute; a later functionParameterLimit with the same key replaces
	 * the earlier one.
	 */
	private Map<String, IParameterLimit> _keyToLimits;

	/**
	 * Maps a parameter name read by some limit to the names of parameters whose min or max bound
	 * uses that limit; entries start empty during parsing and are filled by addParameterNameToMap.
	 */
	private Map<String, Set<String>> _dependantMap = new HashMap<>();

	/**
	 * Names of parameters registered with at least one non-numeric bound whose limit reads one or
	 * more parameter names.
	 */
	private Set<String> _dependees;

	public ParameterLimits() {
		_keyToLimits = new HashMap<>();
		_dependees = new HashSet<>();
	}

	/**
	 * Parses immediately, so the maps are filled before any lookup.
	 */
	public ParameterLimits(Node node) {
		this();
		parseParameterLimits(node);
	}

	/**
	 * "100" returns 100 directly; a NumberFormatException means the text is a key, and the
	 * matching limit computes the value from modelObject.
	 */
	public BigInteger getValue(ParameterMapHolder modelObject, String value) {
		BigInteger result = null;
		try {
			result = new BigInteger(value);
		} catch (NumberFormatException e) {
			IParameterLimit parameterLimit = _keyToLimits.get(value);
			result = parameterLimit.getParameterValue(modelObject);
		}
		return result;
	}

	/**
	 * For a literal the message is just the number; for a key it is the computed value followed
	 * directly by the limit's message text, with no separator added.
	 */
	public String getRangeMessage(ParameterMapHolder modelObject, String value) {
		String result = null;
		BigInteger intValue = null;
		try {
			intValue = new BigInteger(value);
			result = intValue.toString();
		} catch (NumberFormatException e) {
			IParameterLimit parameterLimit = _keyToLimits.get(value);
			intValue = parameterLimit.getParameterValue(modelObject);
			String parameterName = parameterLimit.getRangeMessage(modelObject);
			result = new StringBuilder(intValue.toString()).append(parameterName).toString();
		}

		return result;

	}

	/**
	 * Returns the SafeParameter objects read by a bound key; a numeric key gives an empty set. A
	 * parameter missing from pmHolder's own container is taken from the sibling holder on the same
	 * safety card.
	 */
	public Set<SafeParameter> getDependees(String key, ParameterMapHolder pmHolder) {

		Set<SafeParameter> result = new HashSet<>();
		if (!isNumerical(key)) {
			Set<String> parameterNames = _keyToLimits.get(key).getParameterNames();
			final Map<String, SafeParameter> safetyParameters = pmHolder.getSafetyParametersContainer()
					.getSafetyParameters().map();
			for (final String pName : parameterNames) {
				SafeParameter safeParameter = safetyParameters.get(pName);
				if (safeParameter == null) {
					SafetyCard safetyCard = SafetyCardConfigUtil.getSafetyCard(pmHolder);
					ParameterMapHolder parameterMapHolder = getParameterMapHolder(safetyCard, pName);
					safeParameter = parameterMapHolder.getSafetyParametersContainer().getSafetyParameters()
							.get(pName);
				}
				result.add(safeParameter);
			}

			return result;
		}
		return result;
	}

	/**
	 * Gets the parameter map holder parent instance of the passed parameter.
	 */
	private ParameterMapHolder getParameterMapHolder(SafetyCard safetyCard, String pName) {
		// The holder name derived from the parameter name is compared with the editor type literal
		// of each ParameterEditor child; the first match is cast to ParameterMapHolder.
		final String holder = SafetyCardConfigUtil.getParameterMapHolderName(pName);

		// find the correct holder
		final Stream<EObject> parameterEditors = safetyCard.eContents().stream()
				.filter(parameterEditor -> parameterEditor instanceof ParameterEditor);
		final ParameterMapHolder result = (ParameterMapHolder) parameterEditors
				.filter(editorType -> ((ParameterEditor) editorType).getEditorType().getLiteral().equals(holder))
				.findFirst().get();
		return result;
	}

	/**
	 * Union of the parameters read by the range's min and max bounds; the first assignment
	 * replaces the initial empty set.
	 */
	public Set<SafeParameter> getParameterThatEffectRange(SafetyCardRange range, ParameterMapHolder pmHolder) {
		Set<SafeParameter> result = new HashSet<>();

		result = getDependees(range.getMin(), pmHolder);

		result.addAll(getDependees(range.getMax(), pmHolder));

		return result;
	}

	/**
	 * Names of parameters whose bounds read the given parameter; null when the name never appeared
	 * as a non-numeric selector or limit value during parsing.
	 */
	public Set<String> getDepentees(SafeParameter paramter) {

		return _dependantMap.get(paramter.getName());

	}

	/**
	 * Numeric bounds add nothing; only key bounds create dependencies.
	 */
	public void addToDependantMapIfNeeded(String name, String min, String max) {

		addParameterNameToMap(name, max);
		addParameterNameToMap(name, min);

	}

	/**
	 * Each parameter name read by the key's limit gets parameterName added to its set, which
	 * relies on addKeyIfNeeded having created that set during parsing.
	 */
	private void addParameterNameToMap(String parameterName, String possiableParameterKey) {
		if (!isNumerical(possiableParameterKey)) {
			Set<String> parameterNameFromKey = getParameterNameFromKey(possiableParameterKey);
			if (parameterNameFromKey != null && !parameterNameFromKey.isEmpty()) {
				for (String paramName : parameterNameFromKey) {
					_dependantMap.get(paramName).add(parameterName);
				}
				_dependees.add(parameterName);
			}
		}
	}

	public boolean isDependee(String paramName) {

		return _dependees.contains(paramName);
	}

	protected Set<String> getParameterNameFromKey(String key) {
		return _keyToLimits.get(key).getParameterNames();
	}

	/**
	 * Only direct children named functionParameterLimit are parsed; other children, such as
	 * whitespace text nodes, are skipped.
	 */
	protected void parseParameterLimits(Node node) {
		NodeList nodeList = node.getChildNodes();
		for (int i = 0; i < nodeList.getLength(); i++) {
			Node item = nodeList.item(i);
			if (item.getNodeName().equals("functionParameterLimit")) {
				parseMultiRanges(item);
			}
		}
	}

	/**
	 * Accepts any integer text BigInteger accepts, such as "-5" or "+7"; "1.5" or a parameter name
	 * returns false.
	 */
	public static boolean isNumerical(String value) {
		try {
			new BigInteger(value);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Only the first child named selector or limitValue is parsed; the break ignores later
	 * siblings. With no such child, the limit gets a null translator.
	 */
	private void parseMultiRanges(Node node) {
		NamedNodeMap attributes = node.getAttributes();
		String key = attributes.getNamedItem("key").getTextContent();
		NodeList nodeList = ((Element) node).getChildNodes();
		ParameterValueTranslator xmlValueTranslators = null;
		for (int i = 0; i < nodeList.getLength(); i++) {
			Node item = nodeList.item(i);
			String nodeName = item.getNodeName();
			if (nodeName.equals("selector") || nodeName.equals("limitValue")) {
				xmlValueTranslators = parseSelector(item);
				break;
			}
		}

		ParameterLimit value = new ParameterLimit(xmlValueTranslators);
		_keyToLimits.put(key, value);
	}

	/**
	 * Recursive: a selector becomes a translator named by its rangeSelector attribute whose
	 * children are its parsed child elements; a limitValue becomes a leaf carrying its value
	 * attribute and limitType. Any other node, such as text, returns null and the caller's null
	 * check drops it.
	 */
	private ParameterValueTranslator parseSelector(Node node) {
		ParameterValueTranslator xmlValueTranslators = null;
		List<ParameterValueTranslator> childerTranslators = new ArrayList<>();
		NodeList nodeList = node.getChildNodes();
		String parameterName = null;
		if (node.getNodeName().equals("selector")) {

			NamedNodeMap itemAttributes = node.getAttributes();
			parameterName = getAttribute(itemAttributes, "rangeSelector");
			String activeWhenMax = getAttribute(itemAttributes, "activeWhenMax");
			String activeWhenMin = getAttribute(itemAttributes, "activeWhenMin");

			// Registers the selector parameter so a dependant set exists for it before
			// addParameterNameToMap needs it.
			addKeyIfNeeded(parameterName);
			for (int i = 0; i < nodeList.getLength(); i++) {
				Node childitem = nodeList.item(i);
				ParameterValueTranslator parseSelector = parseSelector(childitem);
				if (parseSelector != null) {
					childerTranslators.add(parseSelector);
				}
			}

			xmlValueTranslators = new ParameterValueTranslator(parameterName, childerTranslators, activeWhenMin,
					activeWhenMax);
			return xmlValueTranslators;

		} else if (node.getNodeName().equals("limitValue")) {
			NamedNodeMap itemAttributes = node.getAttributes();
			String limitType = getAttribute(itemAttributes, "limitType");
			parameterName = getAttribute(itemAttributes, "value");
			addKeyIfNeeded(parameterName);
			String activeWhenMax = getAttribute(itemAttributes, "activeWhenMax");
			String activeWhenMin = getAttribute(itemAttributes, "activeWhenMin");
			xmlValueTranslators = new ParameterValueTranslator(parameterName, limitType, activeWhenMin,
					activeWhenMax);

		}

		return xmlValueTranslators;
	}

	/**
	 * Null when the attribute is absent, which the translator reads as no activation bound or no
	 * limit type name.
	 */
	private String getAttribute(NamedNodeMap itemAttributes, String attributeName) {
		String result = null;
		Node rangeSelectorAttribute = itemAttributes.getNamedItem(attributeName);
		if (rangeSelectorAttribute != null) {
			result = rangeSelectorAttribute.getTextContent();
		}
		return result;
	}

	/**
	 * Null and numeric literals are skipped; an existing set is kept, so a name seen twice shares
	 * one entry.
	 */
	private void addKeyIfNeeded(String parameterName) {
		if (parameterName != null && !isNumerical(parameterName)) {
			if (!_dependantMap.containsKey(parameterName)) {
				_dependantMap.put(parameterName, new HashSet<String>());

			}
		}
	}

	/**
	 * Same literal-or-key resolution as getValue, returning early for a literal.
	 */
	public BigInteger getLimitValue(String key, ParameterMapHolder object) {
		BigInteger result = null;
		try {
			result = new BigInteger(key);
			return result;
		} catch (NumberFormatException e) {
			return _keyToLimits.get(key).getParameterValue(object);
		}
	}

}
