package com.dravera.ssp.compiler.frontend.model.ast.symbols;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ExtensionType;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

import java.util.LinkedList;
import java.util.List;

/**
 * This class models the mapping of variables for IO mapping to the PLC.
 * 
 * 
 */
public class MappedVariable extends ACommonIO {

	private static final long serialVersionUID = 383162634074288837L;

	private final LinkedList<ExtensionType> extensions = new LinkedList<>();

	public MappedVariable() {
		super();
	}

	/**
	 * 
	 * @param name
	 *            Name of the mapped variable
	 * @param curToken
	 *            Text coordinates of the mapped variable
	 */
	public MappedVariable(final String name, final CToken curToken) {
		super(name, curToken);
	}

	/**
	 * Set extension parameter for this mapping
	 * 
	 * @param parameterList
	 *            List of parameters
	 */
	public void setExtensionParameter(final List<String> parameterList) {
		// Each call replaces the whole extension list; a null list leaves the mapping with no
		// extensions.
		extensions.clear();

		ExtensionType temp;

		// Search for all valid parameters
		if (parameterList != null) {

			for (String extention : parameterList) {
				try {

					// Names match case-insensitively because they are upper-cased before the enum
					// lookup, so "abc" and "ABC" select the same constant.
					temp = ExtensionType.valueOf(extention.toUpperCase());
					// A repeated name is reported as a problem and kept only once, so the list
					// never holds duplicates.
					if (containsExtension(temp)) {
						// Extension assigned more than once
						addProblem(EProblemType.INTERNAL_ERROR, String.format("Parameter '%s' already assigned", extention.toUpperCase()));

					} else {
						// Insertion order of the parameter list is preserved.
						extensions.add(temp);
					}

				} catch (IllegalArgumentException e) {
					// Unknown extension name
					addProblem(EProblemType.INTERNAL_ERROR, String.format("Parameter '%s' is not valid", extention.toUpperCase()));

				}
			}
		}
	}

	/**
	 * Identity comparison is enough here because enum constants are singletons.
	 */
	private boolean containsExtension(final ExtensionType type) {

		for (ExtensionType t : extensions) {
			if (t == type) {
				return true;
			}
		}
		return false;

	}

	/**
	 * Returns if mapped variable contains a extension
	 * 
	 * @return True if is contains a extension
	 */
	public boolean hasExtension() {
		return (extensions.size() > 0);
	}

	/**
	 * 
	 * @return List of extension parameter in this mapping
	 */
	public List<ExtensionType> getExtensions() {
		// Returns the live internal list, so changes by the caller alter this mapping.
		return extensions;
	}

	@Override
	public void acceptWalker(final IAstWalker walker) {
		walker.traverseMappedVariable(this);
	}

	@Override
	public String toString() {
		String text = "[MappedVariable]\n" + this.getClass().toString() + "\n";
		text += "Identifier: " + this.getName() + "\n";
		final SourceLocation location = getLocation();
		if (location != null) {
			text += location.toString();
		} else {
			text += "[No source location available]";
		}

		return text;
	}

}
