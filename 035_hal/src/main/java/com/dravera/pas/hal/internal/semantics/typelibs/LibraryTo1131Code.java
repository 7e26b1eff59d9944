/*
 * Turns library elements into LibInputLangHolder texts. getFullPouBodyStringFromSourceElem does
 * the main work: it picks the IL or ST source, finds the split offset and returns the declaration
 * and body halves, and getPouInterfaceStringFromSourceElem reuses it to keep the first half. Data
 * types and global variables go through declarationText, and a global is wrapped in a VAR_GLOBAL
 * block when its text lacks one. Every child lookup goes through firstChild, which matches names
 * ignoring case and takes the first hit.
 */
package com.dravera.pas.hal.internal.semantics.typelibs;

import com.dravera.pas.hal.PouSplitter;
import com.dravera.pas.platform.library.proxy.ILibData;
import com.dravera.pas.platform.library.proxy.ILibElement;
import com.dravera.pas.platform.library.proxy.ILibElementList;
import com.dravera.pas.platform.library.proxy.LibBoolean;
import com.dravera.pas.platform.library.proxy.LibInteger;
import com.dravera.pas.platform.library.proxy.LibString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Makes IEC 61131-3 text from library elements for the parsers. A library POU keeps its whole
 * source in an ST_SOURCE or IL_SOURCE child (LibString); for IL sources IL_SOURCE_SPLIT (LibInteger)
 * tells where the declarations end, else the text is split after the header and the VAR blocks.
 * The inputs under interface/inputVars marked "extensible" (LibBoolean) are handed on with the
 * first index of their names ("startIndex", default 1). Data types and global variables keep their
 * declaration text in their own data or an ST_SOURCE child.
 */
public class LibraryTo1131Code {

	private static final String ST_SOURCE = "ST_SOURCE";
	private static final String IL_SOURCE = "IL_SOURCE";
	private static final String IL_SOURCE_SPLIT = "IL_SOURCE_SPLIT";
	private static final String INPUT_VARS = "interface/inputVars";
	private static final String EXTENSIBLE = "extensible";
	private static final String START_INDEX = "startIndex";

	/**
	 * [declarations, body] of a library POU; the body holder tells whether it is IL.
	 */
	public ArrayList<LibInputLangHolder> getFullPouBodyStringFromSourceElem(ILibElement pou) {
		// IL_SOURCE is looked up first, so a POU that carries both sources is treated as IL.
		String source = childString(pou, IL_SOURCE);
		boolean isIL = source != null;
		if (!isIL) {
			source = childString(pou, ST_SOURCE);
		}
		// A POU without source text yields an empty declaration half and an empty body half.
		if (source == null) {
			source = "";
		}
		// -1 means that no stored split has been read yet.
		int split = -1;
		if (isIL) {
			ILibElement splitElem = firstChild(pou, IL_SOURCE_SPLIT);
			if (splitElem != null && splitElem.getData() instanceof LibInteger) {
				// Only IL sources read a stored split offset.
				split = ((LibInteger) splitElem.getData()).getValue().intValue();
			}
		}
		// A stored offset is used only within 0 to the source length; example: an IL source of 120
		// characters with IL_SOURCE_SPLIT 200 falls back to PouSplitter, as every ST source does.
		if (split < 0 || split > source.length()) {
			split = new PouSplitter().findSplit(source);
		}
		ArrayList<LibInputLangHolder> result = new ArrayList<LibInputLangHolder>();
		// The declaration half is never marked IL and carries the extensible inputs; the body half
		// carries no map.
		result.add(new LibInputLangHolder(source.substring(0, split), false, getExtensibleVars(pou)));
		result.add(new LibInputLangHolder(source.substring(split), isIL, null));
		return result;
	}

	/** The declarations of a library POU (header and VAR blocks). */
	public LibInputLangHolder getPouInterfaceStringFromSourceElem(ILibElement pou) {
		// The body half is built as well and then dropped.
		return getFullPouBodyStringFromSourceElem(pou).get(0);
	}

	/** The TYPE ... END_TYPE text of a library data type. */
	public LibInputLangHolder getDTStringFromSourceElem(ILibElement type) {
		return new LibInputLangHolder(declarationText(type), false, null);
	}

	/** A VAR_GLOBAL ... END_VAR text declaring the library global variable. */
	public LibInputLangHolder getGlobalVarStringFromSourceElem(ILibElement var) {
		String text = declarationText(var).trim();
		// A text that already starts with VAR_GLOBAL in any case is passed on unchanged, as is an
		// empty text.
		if (!text.isEmpty() && !text.toUpperCase(Locale.ROOT).startsWith("VAR_GLOBAL")) {
			// Example: "g : INT" becomes VAR_GLOBAL, g : INT; and END_VAR on lines ending in CRLF;
			// a semicolon already at the end is not doubled.
			text = "VAR_GLOBAL\r\n" + text + (text.endsWith(";") ? "" : ";") + "\r\nEND_VAR\r\n";
		}
		return new LibInputLangHolder(text, false, null);
	}

	/** The extensible inputs of the POU: name to the first index of its names. */
	private HashMap<String, String> getExtensibleVars(ILibElement pou) {
		HashMap<String, String> extensible = new HashMap<String, String>();
		ILibElement inputs = pou.getFirstElement(INPUT_VARS, false);
		if (inputs == null || inputs.getChildren() == null) {
			return extensible;
		}
		for (ILibElement input : inputs.getChildren()) {
			ILibElement flag = firstChild(input, EXTENSIBLE);
			// Only a LibBoolean flag with the value true marks an input as extensible; any other
			// data leaves the input out.
			if (flag != null && flag.getData() instanceof LibBoolean && ((LibBoolean) flag.getData()).getValue()) {
				ILibElement start = firstChild(input, START_INDEX);
				// A startIndex child without LibInteger data falls back to "1", the same as a
				// missing child.
				String startIndex = start != null && start.getData() instanceof LibInteger
						? ((LibInteger) start.getData()).getValue().toString() : "1";
				// Keys are element ids, and a later input with the same id overwrites the earlier
				// entry.
				extensible.put(input.getId(), startIndex);
			}
		}
		return extensible;
	}

	private static String declarationText(ILibElement element) {
		ILibData data = element.getData();
		// The element's own string data takes precedence over an ST_SOURCE child.
		if (data instanceof LibString) {
			return ((LibString) data).getValue();
		}
		String source = childString(element, ST_SOURCE);
		return source == null ? "" : source;
	}

	private static ILibElement firstChild(ILibElement element, String name) {
		ILibElementList children = element.getChildren();
		if (children != null) {
			for (ILibElement child : children) {
				// Names match ignoring case, and the first matching child wins.
				if (name.equalsIgnoreCase(child.getName())) {
					return child;
				}
			}
		}
		return null;
	}

	private static String childString(ILibElement element, String name) {
		ILibElement child = firstChild(element, name);
		// A child whose data is not a LibString counts as absent.
		if (child != null && child.getData() instanceof LibString) {
			return ((LibString) child.getData()).getValue();
		}
		return null;
	}
}
