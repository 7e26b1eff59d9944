/*
 * Answers questions about a ladder call's extensible input. The input's name comes from the AST
 * controller's library manager, looked up by the name of the call's type. The call's current input
 * names are read from its input sockets in order. An input counts as an instance when its whole
 * name is the extensible name followed by digits, ignoring case. The next name is the extensible
 * name plus one more than the highest number found.
 */
package com.dravera.pas.iec1131.logic.ld.logicUtil;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.model.POU;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The extensible input of a function block call in a ladder diagram (ADD, AND, ...: the library
 * marks one input as extensible, its instances are the numbered inputs IN1, IN2, ...): whether the
 * called function has one, its name, and the name the next added input gets.
 */
public class ExtensibleFunctionUtility {

	private final CallSymbol _callSymbol;
	private final POU _pou;
	private final AstController _astCtrl;

	/**
	 * @param callSymbol the call in the diagram
	 * @param pou the POU holding the diagram
	 * @param astCtrl the project's AST controller, whose library knows the called function
	 */
	public ExtensibleFunctionUtility(CallSymbol callSymbol, POU pou, AstController astCtrl) {
		_callSymbol = callSymbol;
		_pou = pou;
		_astCtrl = astCtrl;
	}

	public POU getPou() {
		return _pou;
	}

	public boolean isExtensibleFunction() {
		return getExtensibleParamName() != null;
	}

	/**
	 * The name of the called function's extensible input, or null (no library, no such function, or
	 * no extensible input).
	 */
	public String getExtensibleParamName() {
		// Any missing link (no controller, no library manager, an untyped or unnamed call) gives
		// null rather than an exception.
		if (_astCtrl == null || _astCtrl.getLibManager() == null || _callSymbol.getType() == null
				|| _callSymbol.getType().getName() == null) {
			return null;
		}
		return _astCtrl.getLibManager().getExtensibleParameterName(_callSymbol.getType().getName());
	}

	/**
	 * The names of the call's inputs, in their order.
	 */
	public Set<String> getInputVarnames() {
		// The LinkedHashSet keeps socket order and drops duplicate names; sockets without an
		// identifier or name are skipped.
		Set<String> names = new LinkedHashSet<String>();
		for (InputSocket in : _callSymbol.getInputSockets()) {
			if (in.getSocketIdentifier() != null && in.getSocketIdentifier().getName() != null) {
				names.add(in.getSocketIdentifier().getName());
			}
		}
		return names;
	}

	/**
	 * How many of the inputs are instances of the extensible input (its name and a number).
	 */
	public int determineNumberOfExtensibleInputs(Set<String> inputParams, String extParamName) {
		// For example, inputs {IN1, IN2, EN} with extParamName IN give 2.
		int count = 0;
		for (String name : inputParams) {
			if (indexOf(name, extParamName) >= 0) {
				count++;
			}
		}
		return count;
	}

	/**
	 * The name of the next instance of the extensible input: its name and the number after the
	 * highest one used.
	 */
	public String determineNextAvailableInputParamName(Set<String> inputParams, String extParamName) {
		// Starting at 0 means that with no instance yet the name ends in 1. Gaps are not filled:
		// IN1 and IN3 give IN4. Other names score -1, which never beats 0.
		int highest = 0;
		for (String name : inputParams) {
			highest = Math.max(highest, indexOf(name, extParamName));
		}
		return extParamName + (highest + 1);
	}

	/**
	 * The name of the next extensible input of the call, or null when the function has none.
	 */
	public String determineNextAvailableInputParamName() {
		String extParamName = getExtensibleParamName();
		if (extParamName == null) {
			return null;
		}
		return determineNextAvailableInputParamName(getInputVarnames(), extParamName);
	}

	/** The number of an instance name of the extensible input, or -1 for another name. */
	private static int indexOf(String name, String extParamName) {
		// Pattern.quote makes the name match literally, and matches() needs the whole name, so
		// XIN1 or IN1A give -1 while in2 gives 2. A digit run beyond the int range makes parseInt
		// throw NumberFormatException.
		Matcher m = Pattern.compile(Pattern.quote(extParamName) + "(\\d+)", Pattern.CASE_INSENSITIVE).matcher(name);
		return m.matches() ? Integer.parseInt(m.group(1)) : -1;
	}
}
