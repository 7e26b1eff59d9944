/*
 * Searches a tree by name for a POU or a data type, stopping further matches once one is found.
 * POU elements are matched on their headers through case overrides that do not descend, while type
 * elements are walked so their entry and exit calls track the enclosing element for defaultIn's
 * type test.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

/**
 * Finds the POU (program, function block or function) or the data type (DDT) of a given name in
 * the tree it is applied to. Names compare without regard to case, as IEC 61131-3 names do. The
 * first match is kept.
 */
public class NamedPouGetter extends DepthFirstAdapter {
	private String _nameToLookFor;
	private PElem _namedPouAsElem;
	private TextNode _namedPou;
	private TextNode _namedDDT;
	/**
	 * Set only while inside a types element, so a type node elsewhere cannot match.
	 */
	private ATypesElem _currentTypesElem;

	public NamedPouGetter() {
	}

	public NamedPouGetter(String nameToLookFor) {
		_nameToLookFor = nameToLookFor;
	}

	/**
	 * Does not clear the last result; call reset too, or the old match blocks new ones.
	 */
	public void setNameToLookFor(String nameToLookFor) {
		_nameToLookFor = nameToLookFor;
	}

	/**
	 * Forgets the result of the last search; the name looked for stays.
	 */
	public void reset() {
		_namedPouAsElem = null;
		_namedPou = null;
		_namedDDT = null;
		_currentTypesElem = null;
	}

	/**
	 * The element holding the POU or the data type found, null if none.
	 */
	public PElem getNamedPouAsElem() {
		return _namedPouAsElem;
	}

	/**
	 * The POU found (the program or function block node, or the function's element), or the
	 * data type's node; null if none.
	 */
	public TextNode getNamedPou() {
		return _namedPou;
	}

	/**
	 * The data type found (a node that is an IType), null if the name is no data type.
	 */
	public TextNode getNamedDDT() {
		return _namedDDT;
	}

	private boolean matches(String name) {
		// Once _namedPou is set nothing else matches; a null name, or no name set, never matches.
		return _namedPou == null && name != null && name.equalsIgnoreCase(_nameToLookFor);
	}

	// Only the headers are looked at; the code of a POU is not walked.
	@Override
	public void caseAPouElem(APouElem node) {
		if (node.getPou() != null && node.getPou().getName() != null && matches(node.getPou().getName().getText())) {
			_namedPouAsElem = node;
			_namedPou = node.getPou();
		}
	}

	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		// A function's name is read by applying the name getter to the whole element.
		PouNameGetter nameGetter = new PouNameGetter();
		node.apply(nameGetter);
		if (matches(nameGetter.getName())) {
			_namedPouAsElem = node;
			_namedPou = node;
		}
	}

	@Override
	public void inATypesElem(ATypesElem node) {
		_currentTypesElem = node;
	}

	@Override
	public void outATypesElem(ATypesElem node) {
		_currentTypesElem = null;
	}

	/**
	 * A data type is the type node directly under a type declaration.
	 */
	@Override
	public void defaultIn(Node node) {
		// The parent test restricts matches to the declared type itself, so type nodes deeper in a
		// declaration are not taken.
		if (_currentTypesElem != null && node instanceof IType && node instanceof TextNode && node.parent() instanceof PTypeDecl
				&& matches(((IType) node).getTypeName())) {
			// For a data type the holder is the types element, and both result fields point at the
			// type node.
			_namedPouAsElem = _currentTypesElem;
			_namedPou = (TextNode) node;
			_namedDDT = (TextNode) node;
		}
	}
}
