/*
 * Walks a use tree and asks a PouLangGetter for the language of each POU element met, adding it to
 * a set. One constructor can leave library POUs out. The other counts library POUs and stops the
 * walk as soon as a given language appears.
 */
package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.astvisitors.PouLangGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

import java.util.HashSet;
import java.util.Set;

/**
 * Collects the languages (IL, ST, LD, SFC) of the POU it is applied to and of the POUs it uses;
 * the POUs of the libraries count only when asked for.
 */
public class UseTreeAstPouLangAdapter extends POUUsageTreeVisitor {
	private final boolean _includeLibraryElements;
	/** The language after which the walk ends, or null. */
	private final PouLangGetter.Language _stopLanguage;
	private final Set<PouLangGetter.Language> _languagesUsed = new HashSet<PouLangGetter.Language>();

	public UseTreeAstPouLangAdapter(boolean includeLibraryElements) {
		_includeLibraryElements = includeLibraryElements;
		_stopLanguage = null;
	}

	/**
	 * Collects the languages of the library POUs too and ends the walk once the given language
	 * (the most recent one a caller looks for) is found.
	 */
	public UseTreeAstPouLangAdapter(PouLangGetter.Language stopLanguage) {
		_includeLibraryElements = true;
		_stopLanguage = stopLanguage;
	}

	public Set<PouLangGetter.Language> getLanguagesUsed() {
		return _languagesUsed;
	}

	@Override
	public void inPOUUsageNode(IPOUUsageNode node) {
		Node astNode = node.getASTNode();
		// Nodes that are not PElem add no language, but the walk still goes on into their
		// children.
		if (!(astNode instanceof PElem)) {
			return;
		}
		// Library POUs are skipped only when an AST controller is present to check against. An
		// element without one is always counted.
		if (!_includeLibraryElements && astNode.getAstControllerFor() != null
				&& Utilities.isLibraryElement(astNode, astNode.getAstControllerFor())) {
			return;
		}
		PouLangGetter langGetter = new PouLangGetter();
		astNode.apply(langGetter);
		if (langGetter.getLanguage() != null) {
			_languagesUsed.add(langGetter.getLanguage());
			// With the first constructor, _stopLanguage is null. The language here is never null,
			// so this branch never fires and the whole tree is walked.
			if (langGetter.getLanguage() == _stopLanguage) {
				// The walk ends after this node's hooks: its children loop breaks at its first
				// check.
				_stopVisiting = true;
			}
		}
	}
}
