/*
 * Keeps a registry of function declaration sections keyed by upper-cased name, and keeps the calls
 * of those functions linked as elements come and go. updateMaps adds the functions of newly loaded
 * elements and hands each one the calls waiting for its name in the decoration manager's
 * incomplete function decorations. clearMaps does two things in order: it unlinks the calls made
 * from inside the removed elements, then drops the removed functions and parks their remaining
 * calls as waiting under the function's name. addLibFunction and removeFunctions change only the
 * registry and link or unlink no calls. Every call whose link changes is recorded in the
 * decoration manager's changed function refs.
 */
package com.dravera.pas.hal.internal.visitors.proxys;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * This proxy caches the function definitions (the declaration sections of the functions) of the
 * AST, of the project and of the library elements loaded, by upper-case function name. When a
 * function leaves the tree, the calls of it wait for a function of that name again; when one
 * comes, the calls waiting for it are linked to it.
 */
public class FuncCollectorProxy {

	/**
	 * Maps an upper-cased name to its declaration sections in insertion order; a list has several
	 * entries when the same name is declared in several elements, and remove drops a key once its
	 * list is empty, so no stored list stays empty.
	 */
	private final LinkedHashMap<String, ArrayList<AFunctionVarSection>> _functions = new LinkedHashMap<String, ArrayList<AFunctionVarSection>>();
	private final AstController _astController;
	private final DecorationManager _decorationManager;

	public FuncCollectorProxy(AstController astController, DecorationManager decorationManager) {
		_astController = astController;
		_decorationManager = decorationManager;
	}

	/**
	 * The function definitions by upper-case name; a name defined twice has two entries.
	 */
	public LinkedHashMap<String, ArrayList<AFunctionVarSection>> getAllFunctionDefinitions() {
		// Returns the live map itself, not a copy, so changes made by callers alter the registry.
		return _functions;
	}

	/**
	 * The functions declared in the project's own elements (not the library's), by upper-case name.
	 */
	public LinkedHashMap<String, ArrayList<AFunctionVarSection>> getUserDefinedFunctions() {
		// Builds a new map with only the definitions whose containing element is not a library
		// element of the AST root; a name whose definitions all lie in libraries is left out
		// entirely rather than mapped to an empty list.
		LinkedHashMap<String, ArrayList<AFunctionVarSection>> result = new LinkedHashMap<String, ArrayList<AFunctionVarSection>>();
		for (java.util.Map.Entry<String, ArrayList<AFunctionVarSection>> entry : _functions.entrySet()) {
			ArrayList<AFunctionVarSection> own = new ArrayList<AFunctionVarSection>();
			for (AFunctionVarSection function : entry.getValue()) {
				PElem elem = com.dravera.pas.hal.astvisitors.Utilities.getContainingElem(function);
				if (elem != null && !com.dravera.pas.hal.astvisitors.Utilities.isLibraryElement(elem, _astController.getAstRoot())) {
					own.add(function);
				}
			}
			if (!own.isEmpty()) {
				result.put(entry.getKey(), own);
			}
		}
		return result;
	}

	/**
	 * Adds the function of a library element.
	 */
	public void addLibFunction(PElem libElem) {
		add(libElem);
	}

	/**
	 * Adds the functions of the elements of the given ids and links the calls waiting for them.
	 */
	public void updateMaps(Collection<String> ids) {
		// add returns null for anything that is not a function element with a named
		// AFunctionVarSection, and such elements are skipped.
		for (PElem elem : _astController.getElemById(ids)) {
			AFunctionVarSection function = add(elem);
			if (function != null) {
				// The calls waiting for the function's name are taken out, and each is pointed at
				// the new definition and marked as changed.
				Set<PFunctionRef> waiting = _decorationManager.getIncompleteFuncDecorations().removeDecoration(function.getName().getText());
				if (waiting != null) {
					for (PFunctionRef call : waiting) {
						call.setFunctionDefinition(function);
						_decorationManager.getChangedFunctionRefs().add(call);
					}
				}
			}
		}
	}

	/**
	 * Removes the functions of the given elements and unlinks the calls the elements make, noting
	 * the called functions' elements for their checks; the other calls of the removed functions
	 * wait for a function of the name again.
	 */
	public void clearMaps(Collection<PElem> elems) {
		// First pass, run before remove so that functions about to be removed are still in the
		// map: calls made from inside the given elements are unlinked from whatever function they
		// call, and that function's id is queued so its element is checked again.
		for (ArrayList<AFunctionVarSection> definitions : _functions.values()) {
			for (AFunctionVarSection function : definitions) {
				// A copy of the ref list is iterated so the loop is not disturbed if unlinking a
				// call changes the function's list.
				for (PFunctionRef call : new ArrayList<PFunctionRef>(function.getFunctionDefinitionRef())) {
					if (elems.contains(Utilities.getContainingElem(call))) {
						call.setFunctionDefinition(null);
						_decorationManager.addToAccumUpdateIdSet(function.getId());
					}
				}
			}
		}
		// Second pass: every call still linked to a removed function is unlinked, parked as
		// waiting under the function's name and marked as changed, so a later updateMaps with a
		// function of that name relinks it.
		for (AFunctionVarSection function : remove(elems)) {
			for (PFunctionRef call : new ArrayList<PFunctionRef>(function.getFunctionDefinitionRef())) {
				call.setFunctionDefinition(null);
				_decorationManager.getIncompleteFuncDecorations().addDecoration(function.getName().getText(), call);
				_decorationManager.getChangedFunctionRefs().add(call);
			}
		}
	}

	/**
	 * Removes the functions of the given library elements.
	 */
	public void removeFunctions(Collection<PElem> libElems) {
		remove(libElems);
	}

	/**
	 * Registers the section under its upper-cased name, e.g. a function declared as Scale goes
	 * under key SCALE. The same section is never listed twice, yet it is still returned, so
	 * updateMaps also relinks waiting calls for a re-added element. Returns null for non-function
	 * elements and for sections without a name.
	 */
	private AFunctionVarSection add(PElem elem) {
		if (elem instanceof AFunctionElem && ((AFunctionElem) elem).getVarSection() instanceof AFunctionVarSection) {
			AFunctionVarSection function = (AFunctionVarSection) ((AFunctionElem) elem).getVarSection();
			TTkIdentifier name = function.getName();
			if (name != null) {
				String key = name.getText().toUpperCase();
				ArrayList<AFunctionVarSection> definitions = _functions.get(key);
				if (definitions == null) {
					definitions = new ArrayList<AFunctionVarSection>();
					_functions.put(key, definitions);
				}
				if (!definitions.contains(function)) {
					definitions.add(function);
				}
				return function;
			}
		}
		return null;
	}

	/**
	 * Removes every definition whose parent node is one of the given elements and returns the
	 * removed definitions. The iterators' remove edits the lists and the map during the walk. An
	 * element with no registered function removes nothing.
	 */
	private Collection<AFunctionVarSection> remove(Collection<PElem> elems) {
		Collection<AFunctionVarSection> removed = new ArrayList<AFunctionVarSection>();
		for (Iterator<Map.Entry<String, ArrayList<AFunctionVarSection>>> it = _functions.entrySet().iterator(); it.hasNext();) {
			Map.Entry<String, ArrayList<AFunctionVarSection>> entry = it.next();
			for (Iterator<AFunctionVarSection> defs = entry.getValue().iterator(); defs.hasNext();) {
				AFunctionVarSection function = defs.next();
				if (elems.contains(function.parent())) {
					defs.remove();
					removed.add(function);
				}
			}
			if (entry.getValue().isEmpty()) {
				it.remove();
			}
		}
		return removed;
	}
}
