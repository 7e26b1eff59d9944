/*
 * Turns the ESTACK answer into a new error stack container. Each node the XPath selects becomes
 * one entry: its element children are collected into a map from child name to trimmed text. That
 * map is stored as SafeString parameters and also registered in the shared ErrorStackHelper
 * singleton. The finished container is then put on the card in a single model change without undo
 * support.
 */
package com.dravera.pas.motion.safetycard.common.logic.parser;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.model.dis.DisFactory;
import com.dravera.pas.motion.safetycard.common.model.dis.ErrorStackContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.ErrorStackEntry;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeString;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyParametersContainer;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parses the card's answer to the ESTACK command: one element per error stack entry, whose child
 * elements (error_code, error_class, time, offset, index, description, instance, axis,
 * parameter_1..4, is_active, remedy) become the entry's parameters. The entries replace the card's
 * error stack; each error's class and remedy go to the {@link ErrorStackHelper}.
 */
public class ErrorStackCardXMLParser extends ACardXMLParser {

	/** The time out of the error stack command is ten seconds. */
	public static final int ESTACK_TIMEOUT = 10 * 1000;

	/**
	 * Matched only as a prefix, because the closing quote is not part of the text. Any instruction
	 * attribute that begins with CS ESTACK therefore starts the element.
	 */
	private static final String XML_START_MATCH_TEXT = "<cmd instruction=\"CS ESTACK";
	private static final String XML_END_MATCH_TEXT = "</cmd>";
	/**
	 * Selects every element child of /cmd/content; each one becomes one error stack entry.
	 */
	private static final String XML_CONTENT_XPATH = "/cmd/content/*";
	private static final String REMEDY_NODE_NAME = "remedy";
	private static final String PARAMETER_PREFIX = "ERROR_STACK#";

	public ErrorStackCardXMLParser(SafetyCard safetyCardModel, String command) {
		super(safetyCardModel, command, ESTACK_TIMEOUT);
		xmlStartMatchText = XML_START_MATCH_TEXT;
		xmlEndMatchText = XML_END_MATCH_TEXT;
		xmlXPath = XML_CONTENT_XPATH;
	}

	@Override
	protected void setDocumentModelToSafetyCard(NodeList nodeList) {
		// A fresh container is built each time, so the new entries replace the card's old stack as
		// a whole instead of being added to it.
		final ErrorStackContainer container = DisFactory.eINSTANCE.createErrorStackContainer();
		for (int i = 0; i < nodeList.getLength(); i++) {
			Map<String, String> values = new HashMap<>();
			NodeList children = nodeList.item(i).getChildNodes();
			for (int j = 0; j < children.getLength(); j++) {
				Node child = children.item(j);
				// Only element children count, so whitespace text nodes between them are skipped.
				// A repeated child name keeps its last value, since put overwrites.
				if (child instanceof Element) {
					values.put(child.getNodeName(), child.getTextContent().trim());
				}
			}
			container.getErrorStackEntries().add(createEntry(values));
			// Registration happens for each entry before the model change. The helper therefore
			// holds the errors even if setting the container fails later.
			registerError(values);
		}
		// The card belongs to its project's editing domain, so it is changed in a write transaction.
		try {
			// Only attaching the container is done inside the modifier. An ExecutionException is
			// logged and not passed on, so parse still returns COMPLETE.
			EMFResourceModifier.modifyWithoutUndoRedoSupport(new AEMFModifier() {
				@Override
				public IStatus modify() {
					_safetyCardModel.setErrorStackContainer(container);
					return Status.OK_STATUS;
				}

				@Override
				public String getDescriptionForUndoableStack() {
					return "Set Error Stack of Safety Card"; //$NON-NLS-1$
				}

				@Override
				public EObject getModifiableObject() {
					return _safetyCardModel;
				}
			});
		} catch (ExecutionException e) {
			MotionLogger.logError(e);
		}
	}

	/**
	 * Every child except remedy becomes a SafeString whose name carries the ERROR_STACK# prefix. A
	 * child offset with text 12 gives the parameter ERROR_STACK#offset with value 12, keyed in the
	 * container by that same name. The remedy text goes only to the helper.
	 */
	private static ErrorStackEntry createEntry(Map<String, String> values) {
		ErrorStackEntry entry = DisFactory.eINSTANCE.createErrorStackEntry();
		SafetyParametersContainer parameters = DisFactory.eINSTANCE.createSafetyParametersContainer();
		for (Map.Entry<String, String> value : values.entrySet()) {
			if (!REMEDY_NODE_NAME.equals(value.getKey())) {
				SafeString parameter = DisFactory.eINSTANCE.createSafeString();
				parameter.setName(PARAMETER_PREFIX + value.getKey());
				parameter.setValue(value.getValue());
				parameters.getSafetyParameters().put(parameter.getName(), parameter);
			}
		}
		entry.setSafetyParametersContainer(parameters);
		return entry;
	}

	/**
	 * Builds the helper entry from the raw child texts. When the error code child is missing, the
	 * code is the offset text followed by the index text, so offset 12 and index 3 give 123. If
	 * there is no code and either part is missing, nothing is registered.
	 */
	private static void registerError(Map<String, String> values) {
		String offset = values.get(name(SafetyParameterNames.ERROR_STACK_OFFSET));
		String index = values.get(name(SafetyParameterNames.ERROR_STACK_INDEX));
		String code = values.get(name(SafetyParameterNames.ERROR_STACK_ERROR_CODE));
		if (code == null && offset != null && index != null) {
			code = offset + index;
		}
		if (code == null) {
			return;
		}
		Map<String, String> messages = new HashMap<>();
		Map<String, String> remedies = new HashMap<>();
		// Only an en message and an en remedy are stored; a missing description or remedy child
		// becomes empty text.
		messages.put("en", values.getOrDefault(name(SafetyParameterNames.ERROR_STACK_DESCRIPTION), ""));
		remedies.put("en", values.getOrDefault(REMEDY_NODE_NAME, ""));
		ErrorStackHelper.getInstance().addEntry(new SysErrorEntry(code, offset, index,
				values.get(name(SafetyParameterNames.ERROR_STACK_INSTANCE)), values.get(name(SafetyParameterNames.ERROR_STACK_AXIS)),
				values.get(name(SafetyParameterNames.ERROR_STACK_ERROR_CLASS)),
				values.get(name(SafetyParameterNames.ERROR_STACK_DESCRIPTION)), null, messages, remedies));
	}

	/**
	 * Precondition: the parameter name starts with ERROR_STACK#. A name such as ERROR_STACK#time
	 * then gives time, which is the child element name used as a key in the values map.
	 */
	private static String name(SafetyParameterNames parameterName) {
		return parameterName.getParamName().substring(PARAMETER_PREFIX.length());
	}
}
