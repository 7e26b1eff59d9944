/*
 * Collects the names of a library POU's input, output and in-out variables into three lists.
 * populateInterfaces first asks the project's library adapter for the POU's variable source text
 * and parses it. When that text is missing or empty, it instead looks up the library element by
 * name, converts its interface to IEC 1131 text, parses that and adjusts extensible parameters.
 * Both paths end in applyVisitorToGetInterfaces, which sorts each declared name by its section
 * context. The lists are never cleared, so repeated calls append to the same results.
 */
package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VariableDeclCollector;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserFactory;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.hal.internal.semantics.typelibs.LibInputLangHolder;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManagerAdapter;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManagerAdapterFactory;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryTo1131Code;
import com.dravera.pas.platform.library.proxy.ILibElement;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Helper class to get inputs and outputs from library programs
 * 
 */
public class InOutVariableGenerator {

	/**
	 * Filled in declaration order by applyVisitorToGetInterfaces; the getters hand out these same
	 * list objects.
	 */
	private List<String> inputVars = new ArrayList<>();
	private List<String> inputOutputVars = new ArrayList<>();
	private List<String> outputVars = new ArrayList<>();

	/**
	 * Resolved once from the project model in the constructor and used for the fallback library
	 * lookup.
	 */
	private AstController _astCtrl;

	private IPasProject _pasProject;

	public InOutVariableGenerator(IPasProject pasProject) {
		_pasProject = pasProject;
		_astCtrl = AstControllerFactory.getInstance().getAstController(pasProject.getModel());
	}

	/**
	 * A non-null, non-empty variable source wins; null or an empty string falls through to the
	 * library element path.
	 */
	public void populateInterfaces(String name) {
		LibraryManagerAdapter adapter = LibraryManagerAdapterFactory.getDefault()
				.getAdapter(_pasProject.getEclipseProject());
		String varSource = adapter.getPouVarSource(name);
		if (varSource != null && !varSource.isEmpty()) {
			parseElement(varSource);
		} else {
			parseR1LibElement(name);
		}
	}

	private void parseR1LibElement(String name) {
		ILibElement libElement = _astCtrl.getLibManager().getPouElemByName(name);
		// An unknown name leaves all three lists unchanged.
		if (libElement != null) {
			LibraryTo1131Code codeGetter = new LibraryTo1131Code();
			// first use an 1131converter to get the input/output variables
			LibInputLangHolder parseStringHolder = codeGetter.getPouInterfaceStringFromSourceElem(libElement);

			Start startNode = parseLibString(parseStringHolder, ParserType.VAR);
			if (startNode != null) {
				// Runs before the visitor so the extensible variables reported by the converter
				// are reflected in the AST that gets classified.
				_astCtrl.getLibManager().postProcessForExtensibleParams(startNode, parseStringHolder.getExtensibleVars());

				applyVisitorToGetInterfaces(startNode);
			}
		}

	}

	/**
	 * Returns null when the holder carries no text, and callers then skip the visitor.
	 */
	private Start parseLibString(LibInputLangHolder holder, ParserType pType) {
		Start libAst = null;

		if (holder.getLibString() != null && holder.getLibString().length() > 0) {
			ParserFactory parserFactory = new ParserFactory();
			libAst = parserFactory.Parse(pType, holder.getLibString());
		}
		return libAst;
	}

	private void parseElement(String varSource) {
		ParserFactory parserFactory = new ParserFactory();
		Start astNode = parserFactory.Parse(ParserType.VAR, varSource);

		applyVisitorToGetInterfaces(astNode);
	}

	private void applyVisitorToGetInterfaces(Node astNode) {
		// One VarContextGetter is reused; each apply on a variable's parent updates the context
		// that the switch below reads.
		ArrayList<PVariable> varsOfInterest = getVariablesOfInterest(astNode);
		VarContextGetter varContextGetter = new VarContextGetter();
		for (int i = 0; i < varsOfInterest.size(); i++) {
			PVariable pVariable = varsOfInterest.get(i);
			pVariable.parent().apply(varContextGetter);
			Iterator<TTkIdentifier> iterator = pVariable.getVarNames().iterator();
			while (iterator.hasNext()) {
				TTkIdentifier varNameIdent = (TTkIdentifier) iterator.next();
				String varName = varNameIdent.getText();
				// Every name in one declaration shares its context, e.g. a declaration "a, b" in
				// an input section adds both a and b to inputVars; contexts other than these three
				// are ignored.
				switch (varContextGetter.getVariableContext()) {
				case INPUT_VAR:
					inputVars.add(varName);
					break;
				case OUTPUT_VAR:
					outputVars.add(varName);
					break;
				case IN_OUT_VAR:
					inputOutputVars.add(varName);
					break;
				default:
					break;
				}
			}
		}
	}

	private ArrayList<PVariable> getVariablesOfInterest(Node astNode) {
		// collect all interface variable declarations of the given node
		VariableDeclCollector varCollector = new VariableDeclCollector();
		astNode.apply(varCollector);
		ArrayList<PVariable> varsOfInterest = varCollector.getInterfaceVariableDeclarations();

		// remove duplicate entries
		LinkedHashSet<PVariable> uniqueVars = new LinkedHashSet<>();
		uniqueVars.addAll(varsOfInterest);
		varsOfInterest.clear();
		varsOfInterest.addAll(uniqueVars);

		return varsOfInterest;
	}

	public List<String> getInputVars() {
		return inputVars;
	}

	public List<String> getInputOutputVars() {
		return inputOutputVars;
	}

	public List<String> getOutputVars() {
		return outputVars;
	}

}
