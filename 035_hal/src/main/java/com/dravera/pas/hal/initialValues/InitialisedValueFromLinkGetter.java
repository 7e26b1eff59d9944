/*
 * Resolves a link to a declared variable, either through the global declarations or through the
 * named POU's declarations, and regenerates the initialisation text of its first declaration,
 * stripped of ":=".
 */
package com.dravera.pas.hal.initialValues;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.VariableDeclCollector;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.internal.visitors.GlobalVariableDeclCollector;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Map;
import java.util.Optional;

/**
 * Reads the initial value a variable is declared with (the text after ":="), for a link to a
 * variable of a POU (POU, variable) or to a global variable (VAR_GLOBAL, resource, variable).
 */
public class InitialisedValueFromLinkGetter {

	private static final String ASSIGN = ":="; //$NON-NLS-1$

	/**
	 * @return the initial value of the variable, empty when it is declared without one or the link
	 *         goes below it (an element of a structure or an array)
	 * @throws IllegalArgumentException when the link names no declared variable
	 */
	public Optional<String> getInitialisedValue(Link link, AstController astController) {
		Link[] elements = link.getElements();
		Map<String, ArrayList<PVariable>> declarations;
		int variableIndex;
		// Global case: the elements are VAR_GLOBAL, resource, variable, so the variable name sits
		// at index 2.
		if (elements.length > 0 && Link.VAR_GLOBAL.equalsIgnoreCase(elements[0].getInstance())) {
			GlobalVariableDeclCollector collector = new GlobalVariableDeclCollector();
			astController.apply(collector);
			declarations = collector.getGlobalVariableDeclarations();
			variableIndex = 2;
		} else {
			// The POU case needs at least the POU and the variable.
			if (elements.length < 2) {
				throw new IllegalArgumentException("No variable in the link " + link); //$NON-NLS-1$
			}
			NamedPouGetter pouGetter = new NamedPouGetter(elements[0].getInstance());
			astController.apply(pouGetter);
			Node pou = pouGetter.getNamedPou();
			if (pou == null) {
				throw new IllegalArgumentException("No POU " + elements[0].getInstance()); //$NON-NLS-1$
			}
			VariableDeclCollector collector = new VariableDeclCollector();
			pou.apply(collector);
			declarations = collector.getVariableDeclarations();
			variableIndex = 1;
		}
		// Catches a global link with fewer than three elements; the POU case was already checked
		// above.
		if (elements.length <= variableIndex) {
			throw new IllegalArgumentException("No variable in the link " + link); //$NON-NLS-1$
		}
		// The link's name is upper-cased before the lookup; a name declared more than once yields
		// a list, and only its first entry is read below.
		ArrayList<PVariable> variables = declarations.get(elements[variableIndex].getInstance().toUpperCase());
		if (variables == null || variables.isEmpty()) {
			throw new IllegalArgumentException("No variable " + elements[variableIndex].getInstance()); //$NON-NLS-1$
		}
		// A link such as [Pou, S, A] names something below the variable S, so the result is empty
		// even when S has an initial value.
		if (elements.length > variableIndex + 1) {
			return Optional.empty();
		}
		RegenInitValueVisitor regen = new RegenInitValueVisitor();
		variables.get(0).apply(regen);
		// A regenerated " := 5 " becomes ":= 5" and then "5"; an empty text gives an empty result.
		String init = regen.getInitString().trim();
		if (init.startsWith(ASSIGN)) {
			init = init.substring(ASSIGN.length()).trim();
		}
		return init.isEmpty() ? Optional.empty() : Optional.of(init);
	}
}
