/*
 * Turns parsed texts into elements of a controller's AST: parse produces a Start, joinSections
 * combines a declarations parse and a code parse into one element, and putElem or
 * insertLibElemNodes stamp the id on every node and put the result in place of the old element or
 * add it. deleteUnUsedLibElems follows the names used from the project's elements through library
 * elements and removes the library elements nothing reaches. The section helpers hide where
 * program, function block, function and unrecognised elements keep their declarations and code.
 */
package com.dravera.pas.hal.internal.astupdate;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.UsedTypesAndFunctionsCollector;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserFactory;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Changes the tree of an {@link AstController}: parses texts, joins a POU's declarations and code
 * into one element, and puts elements and library elements into the tree under their ids (every
 * node of an element carries the element's id).
 */
public class AstUpdater {

	private static final Logger logger = Logger.getLogger(AstUpdater.class);

	private final AstController _astController;

	/**
	 * One factory serves all parses of this updater.
	 */
	private final ParserFactory _parserFactory = new ParserFactory();

	public AstUpdater(AstController astController) {
		_astController = astController;
	}

	/**
	 * Parses a text with the parser of the given language.
	 */
	public Start parse(ParserType type, String text) {
		return _parserFactory.Parse(type, text);
	}

	/**
	 * Makes the element of the given id from its parsed declarations and code. When one of the
	 * two is missing, a copy of that section of the element now in the tree is used.
	 *
	 * @param varPart the parsed declarations, or null
	 * @param codePart the parsed code, or null
	 * @param current the element of the id now in the tree, or null
	 * @return the element, null when neither text gave one
	 */
	public PElem joinSections(String id, Start varPart, Start codePart, PElem current) {
		PElem varElem = firstElem(varPart);
		PElem codeElem = firstElem(codePart);
		// Neither text produced an element, for example both are null or parse to no element.
		if (varElem == null && codeElem == null) {
			return null;
		}
		if (varElem != null && codeElem != null) {
			// Both parsed: the declaration element gets the code parse's code section and is
			// returned; the rest of the code parse is dropped.
			setCodeSection(varElem, getCodeSection(codeElem));
			return varElem;
		}
		if (varElem != null) {
			// Only declarations were given: the code section is taken from the element in the
			// tree, cloned so that element keeps its own section until it is replaced.
			if (getCodeSection(varElem) == null && current != null && getCodeSection(current) != null) {
				setCodeSection(varElem, (PSection) getCodeSection(current).clone());
			}
			return varElem;
		}
		// Only code was given: the declarations are taken from the tree's element in the same way.
		if (getVarSection(codeElem) == null && current != null && getVarSection(current) != null) {
			setVarSection(codeElem, (PSection) getVarSection(current).clone());
		}
		return codeElem;
	}

	/**
	 * Puts the element into the tree in place of the element with the same id, or adds it.
	 */
	public void putElem(String id, PElem elem) {
		// The id goes on first, so every node of the new element carries it before the element is
		// in the tree.
		setId(elem, id);
		PElem current = _astController.getElemById(id);
		if (current != null) {
			// Replacing keeps the old element's place among the elements; an element with a new id
			// is added instead.
			current.replaceBy(elem);
		} else {
			_astController.getAstRoot().addElem(elem);
		}
	}

	/**
	 * Takes the element (or library element) out of the tree.
	 */
	public void removeElem(PElem elem) {
		// A node already out of the tree is left alone, so removing twice is harmless.
		if (elem.parent() != null) {
			elem.replaceBy(null);
		}
	}

	/**
	 * Puts the elements of a parsed library text into the tree as library elements under the given
	 * name, in place of a library element of that name.
	 *
	 * @return the library elements put in
	 */
	public Collection<PElem> insertLibElemNodes(Start parsed, String name) {
		Collection<PElem> result = new ArrayList<PElem>();
		if (parsed == null || parsed.getPAspect() == null || parsed.getPAspect().getElem() == null) {
			return result;
		}
		PAspect root = _astController.getAstRoot();
		// Walks a copy, so putting elements into the tree cannot disturb the loop over the parsed
		// list.
		for (PElem elem : new ArrayList<PElem>(parsed.getPAspect().getElem())) {
			setId(elem, name);
			PElem current = null;
			// With a null name nothing is looked up, so every element is added.
			if (name != null && root.getLibelem() != null) {
				for (PElem libElem : root.getLibelem()) {
					// Skipping elements put in by this call makes each new element replace a
					// different old one: old A1, A2 named X and new E1, E2 give E1 for A1 and E2
					// for A2; with only A1, E2 is added.
					if (libElem.getId() != null && libElem.getId().equalsIgnoreCase(name) && !result.contains(libElem)) {
						current = libElem;
						break;
					}
				}
			}
			if (current != null) {
				current.replaceBy(elem);
			} else {
				root.addLibelem(elem);
			}
			result.add(elem);
		}
		return result;
	}

	/**
	 * Puts the elements of a parsed library text (a list of global variables) into the tree as
	 * library elements without a name; they are added to the others.
	 */
	public Collection<PElem> insertLibElemNodes(Start parsed) {
		return insertLibElemNodes(parsed, null);
	}

	/**
	 * Takes the library elements out of the tree that no element of the project uses, directly or
	 * through other library elements.
	 */
	public void deleteUnUsedLibElems() {
		PAspect root = _astController.getAstRoot();
		if (root.getLibelem() == null) {
			return;
		}
		Set<String> used = new HashSet<String>();
		// Starts from the project's elements and appends library elements as they are reached, so
		// their own uses count too: project uses LibA, LibA uses LibB, LibC is unused, so LibC is
		// removed.
		LinkedList<PElem> toVisit = new LinkedList<PElem>(_astController.getElem());
		Set<PElem> visited = new HashSet<PElem>();
		while (!toVisit.isEmpty()) {
			PElem elem = toVisit.removeFirst();
			// Skips an element seen before, which stops cycles among library elements.
			if (!visited.add(elem)) {
				continue;
			}
			UsedTypesAndFunctionsCollector collector = new UsedTypesAndFunctionsCollector();
			elem.apply(collector);
			for (String name : collector.getUsedTypesAndFunctionNames()) {
				// Each name is looked up only once, compared in upper case.
				if (used.add(name.toUpperCase())) {
					PElem libElem = _astController.getLibElemByName(name);
					if (libElem != null) {
						toVisit.add(libElem);
					}
				}
			}
		}
		// A copy, because removeElem changes the list being checked.
		for (PElem libElem : new ArrayList<PElem>(root.getLibelem())) {
			if (!visited.contains(libElem)) {
				logger.debug("library element " + libElem.getId() + " is not used any more");
				removeElem(libElem);
			}
		}
	}

	/**
	 * Only the first element of a parsed text is used; any further elements are ignored.
	 */
	private static PElem firstElem(Start parsed) {
		if (parsed == null || parsed.getPAspect() == null || parsed.getPAspect().getElem() == null
				|| parsed.getPAspect().getElem().isEmpty()) {
			return null;
		}
		return parsed.getPAspect().getElem().getFirst();
	}

	/**
	 * Sets the id on every node of the element.
	 */
	private static void setId(PElem elem, final String id) {
		// In the depth first walk inner nodes pass through defaultIn and tokens through
		// defaultCase, so setting the id in both reaches every node.
		elem.apply(new DepthFirstAdapter() {
			@Override
			public void defaultIn(Node node) {
				node.setId(id);
			}

			@Override
			public void defaultCase(Node node) {
				node.setId(id);
			}
		});
	}

	/**
	 * Other element kinds, and POU elements that are neither a program nor a function block, have
	 * no section here and give null.
	 */
	private static PSection getVarSection(PElem elem) {
		if (elem instanceof APouElem) {
			Node pou = ((APouElem) elem).getPou();
			if (pou instanceof AProgramPou) {
				return ((AProgramPou) pou).getVarSection();
			}
			if (pou instanceof AFunctionblockPou) {
				return ((AFunctionblockPou) pou).getVarSection();
			}
		} else if (elem instanceof AFunctionElem) {
			return ((AFunctionElem) elem).getVarSection();
		} else if (elem instanceof AUnrecognisedElem) {
			return ((AUnrecognisedElem) elem).getVarSection();
		}
		return null;
	}

	/**
	 * Does nothing for element kinds the getters do not handle.
	 */
	private static void setVarSection(PElem elem, PSection section) {
		if (elem instanceof APouElem) {
			Node pou = ((APouElem) elem).getPou();
			if (pou instanceof AProgramPou) {
				((AProgramPou) pou).setVarSection(section);
			} else if (pou instanceof AFunctionblockPou) {
				((AFunctionblockPou) pou).setVarSection(section);
			}
		} else if (elem instanceof AFunctionElem) {
			((AFunctionElem) elem).setVarSection(section);
		} else if (elem instanceof AUnrecognisedElem) {
			((AUnrecognisedElem) elem).setVarSection(section);
		}
	}

	/**
	 * Same dispatch by element kind as getVarSection, for the code part.
	 */
	private static PSection getCodeSection(PElem elem) {
		if (elem instanceof APouElem) {
			Node pou = ((APouElem) elem).getPou();
			if (pou instanceof AProgramPou) {
				return ((AProgramPou) pou).getCodeSection();
			}
			if (pou instanceof AFunctionblockPou) {
				return ((AFunctionblockPou) pou).getCodeSection();
			}
		} else if (elem instanceof AFunctionElem) {
			return ((AFunctionElem) elem).getCodeSection();
		} else if (elem instanceof AUnrecognisedElem) {
			return ((AUnrecognisedElem) elem).getCodeSection();
		}
		return null;
	}

	/**
	 * Does nothing for other element kinds, so joinSections then returns the element without that
	 * section.
	 */
	private static void setCodeSection(PElem elem, PSection section) {
		if (elem instanceof APouElem) {
			Node pou = ((APouElem) elem).getPou();
			if (pou instanceof AProgramPou) {
				((AProgramPou) pou).setCodeSection(section);
			} else if (pou instanceof AFunctionblockPou) {
				((AFunctionblockPou) pou).setCodeSection(section);
			}
		} else if (elem instanceof AFunctionElem) {
			((AFunctionElem) elem).setCodeSection(section);
		} else if (elem instanceof AUnrecognisedElem) {
			((AUnrecognisedElem) elem).setCodeSection(section);
		}
	}
}
