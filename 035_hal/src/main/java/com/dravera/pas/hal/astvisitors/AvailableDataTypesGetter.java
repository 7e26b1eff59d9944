/*
 * Builds type and POU name lists from two inputs: the element list of the AstController, read anew
 * on every call, and the LibraryManager, skipped when it is null. The combined lists go through
 * LinkedHashSet, which drops exact duplicates and keeps the project's names first. Only
 * getNonPOUUserTypes uses a tree walk (UserTypeNameCollector); POU names come from getPouName.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PTypeDecl;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The data types and POUs a project can use: the programs, function blocks, functions and data
 * types (DDTs) of the project's sources, read from the elements of the given AstController, and
 * the function blocks and data types of the libraries its LibraryManager knows.
 */
public class AvailableDataTypesGetter {
	private final AstController _astCtrl;

	public AvailableDataTypesGetter(AstController astCtrl) {
		_astCtrl = astCtrl;
	}

	/**
	 * The program and function block nodes of the project (they are the types of their instances).
	 */
	public Collection<IType> getAllUserProgAndFb() {
		List<IType> result = new ArrayList<IType>();
		for (PElem elem : _astCtrl.getElem()) {
			if (elem instanceof APouElem) {
				PPou pou = ((APouElem) elem).getPou();
				if (pou instanceof AProgramPou || pou instanceof AFunctionblockPou) {
					// The cast relies on program and function block nodes implementing IType.
					// Functions are left out of this list.
					result.add((IType) pou);
				}
			}
		}
		return result;
	}

	/**
	 * The names of the project's programs, function blocks and functions.
	 */
	public Collection<String> getAllUserProgAndFbAndFunc() {
		List<String> result = new ArrayList<String>();
		for (PElem elem : _astCtrl.getElem()) {
			// getPouName returns null for kinds not asked for and for POUs without a name, so
			// those are skipped rather than added.
			String name = getPouName(elem, true, true, true);
			if (name != null) {
				result.add(name);
			}
		}
		return result;
	}

	/**
	 * The names of the project's function blocks.
	 */
	public List<String> getAllUserFb() {
		List<String> result = new ArrayList<String>();
		for (PElem elem : _astCtrl.getElem()) {
			String name = getPouName(elem, false, true, false);
			if (name != null) {
				result.add(name);
			}
		}
		return result;
	}

	/**
	 * The names of the project's functions.
	 */
	public List<String> getAllUserFuncs() {
		List<String> result = new ArrayList<String>();
		for (PElem elem : _astCtrl.getElem()) {
			String name = getPouName(elem, false, false, true);
			if (name != null) {
				result.add(name);
			}
		}
		return result;
	}

	/**
	 * The function blocks that can be declared: the project's and the libraries'.
	 */
	public List<String> getAllFBs() {
		// Duplicates are removed case-sensitively, so "Motor" from the project and "MOTOR" from a
		// library both stay.
		Collection<String> result = new LinkedHashSet<String>(getAllUserFb());
		LibraryManager libManager = _astCtrl.getLibManager();
		// Without a LibraryManager only the project's function blocks are returned.
		if (libManager != null) {
			result.addAll(libManager.getAllLibFBsForDeclaration());
		}
		return new ArrayList<String>(result);
	}

	/**
	 * The data types (no POUs) of the libraries.
	 */
	public List<String> getAllLibraryTypes() {
		LibraryManager libManager = _astCtrl.getLibManager();
		// Returns a new empty list rather than null when there is no LibraryManager.
		return libManager == null ? new ArrayList<String>() : libManager.getAllLibraryNonPouDataTypes();
	}

	/**
	 * The function blocks and data types the libraries offer.
	 */
	public List<String> getAllAvailableLibraryPOUsDTs() {
		// This list has no project names; library function blocks come before library data types.
		Collection<String> result = new LinkedHashSet<String>();
		LibraryManager libManager = _astCtrl.getLibManager();
		if (libManager != null) {
			result.addAll(libManager.getAllLibFBsForDeclaration());
			result.addAll(libManager.getAllLibraryNonPouDataTypes());
		}
		return new ArrayList<String>(result);
	}

	/**
	 * Adds the names of the project's data types to the given list.
	 */
	public void getNonPOUUserTypes(List<String> result, boolean upperCase) {
		UserTypeNameCollector collector = new UserTypeNameCollector();
		for (PElem elem : _astCtrl.getElem()) {
			// Only TYPES elements are walked. The one collector gathers names across all of them,
			// so a type declared in two sections is listed once.
			if (elem instanceof ATypesElem) {
				elem.apply(collector);
			}
		}
		for (String name : collector.names) {
			// toUpperCase here uses the default locale, unlike the Locale.ROOT used elsewhere.
			result.add(upperCase ? name.toUpperCase() : name);
		}
	}

	/**
	 * The data types of the project and of the libraries, without POUs.
	 */
	public List<String> getAllDTsExceptPOUs(boolean upperCase) {
		List<String> userTypes = new ArrayList<String>();
		getNonPOUUserTypes(userTypes, upperCase);
		// Duplicates are removed after case conversion. With upperCase true, "Motor" and "MOTOR"
		// become one entry; with false, both stay.
		Collection<String> result = new LinkedHashSet<String>(userTypes);
		for (String name : getAllLibraryTypes()) {
			result.add(upperCase ? name.toUpperCase() : name);
		}
		return new ArrayList<String>(result);
	}

	/**
	 * Every type a variable can have besides the elementary ones: data types and function blocks.
	 */
	public List<String> getAllAvailableDTs() {
		// False keeps the original case, so a data type and a function block differing only in
		// case are both listed.
		Collection<String> result = new LinkedHashSet<String>(getAllDTsExceptPOUs(false));
		result.addAll(getAllFBs());
		return new ArrayList<String>(result);
	}

	/**
	 * The three flags choose which kinds are named. Programs and function blocks take their
	 * trimmed name token directly. Functions, which are separate elements, are named by a
	 * PouNameGetter walk.
	 */
	private static String getPouName(PElem elem, boolean programs, boolean functionBlocks, boolean functions) {
		if (elem instanceof APouElem) {
			PPou pou = ((APouElem) elem).getPou();
			if ((programs && pou instanceof AProgramPou) || (functionBlocks && pou instanceof AFunctionblockPou)) {
				return pou.getName() == null ? null : pou.getName().getText().trim();
			}
		} else if (functions && elem instanceof AFunctionElem) {
			PouNameGetter nameGetter = new PouNameGetter();
			elem.apply(nameGetter);
			return nameGetter.getName();
		}
		return null;
	}

	/**
	 * The names of the types declared directly in a TYPE section.
	 */
	private static class UserTypeNameCollector extends DepthFirstAdapter {
		private final Collection<String> names = new LinkedHashSet<String>();

		@Override
		public void defaultIn(Node node) {
			// Only a type node whose direct parent is a type declaration counts. Type nodes deeper
			// in the declaration, such as a member's type, are not collected.
			if (node instanceof IType && node.parent() instanceof PTypeDecl) {
				String name = ((IType) node).getTypeName();
				if (name != null) {
					names.add(name);
				}
			}
		}
	}
}
