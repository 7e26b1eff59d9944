/*
 * Shortens full links to POUs and variables into partial links, using the project's AST to decide
 * whether a segment names a data type or a POU. getPartialLinkForVar tries its cases in a fixed
 * order and returns on the first match: global variable, data-type instance, a POU type on the
 * link itself, a POU type found by scanning the elements from the end, and finally a fallback
 * built from the last two or three elements. The two private lookups share one NamedPouGetter that
 * is reset before each search.
 */
package com.dravera.pas.iec1131.logic.crossreference;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

import java.util.List;

public class CrossReferenceUtils {

	/**
	 * The result is ":" followed by the last element's type; a link with no elements makes get(-1)
	 * throw.
	 */
	public static Link getPartialLinkForPou(Link link) {
		List<Link> listLink = link.getElementsAsList();
		int length = listLink.size();
		String typeOfParent = listLink.get(length - 1).getType();
		String partial = (new StringBuilder(":")).append(typeOfParent).toString();
		return new Link(partial);
	}

	/**
	 * Builds the partial link of a variable, relative to the global variables,
	 * the data type or the POU that declares it.
	 *
	 */
	public static Link getPartialLinkForVar(IPasProject project, Link link) {

		// Global variables become a VAR_GLOBAL link followed by the original link with its first
		// two elements removed.
		if (LogicUtils.isLinkToGlobalVar(link)) {
			LinkBuilder globallink = new LinkBuilder();
			globallink.addType("VAR_GLOBAL");
			globallink.add(link.removeHead().removeHead());
			return globallink.toLink();
		}

		List<Link> listLink = link.removeHead().getElementsAsList();

		NamedPouGetter npg = new NamedPouGetter(); // looks up POUs and data types by name
		AstController astCtrl = AstControllerFactory.getInstance().getAstController(project.getModel());

		// The first element after the head is checked as a data-type instance: alone it becomes
		// ":<instance>", otherwise the instance is kept and the link with its first two elements
		// removed is appended.
		if (isDDTType(astCtrl, npg, listLink.get(0).getInstance())) {
			if (listLink.size() == 1) {
				String partial = (new StringBuilder(":")).append(listLink.get(0).getInstance()).toString();
				return new Link(partial);
			}
			return new LinkBuilder(null, listLink.get(0).getInstance()).add(link.removeHead().removeHead()).toLink();
		}

		String type = link.getType();
		// When the link's own type is a POU, the result is that of the link without its tail,
		// followed by the tail.
		if (isPOUType(astCtrl, npg, type)) {
			return new LinkBuilder(null, link.removeTail().getType()).add(link.getTail()).toLink();
		}

		int lastIndex = listLink.size() - 1;
		// Scanning from the end picks the POU closest to the tail; only the elements after that
		// POU are appended.
		for (int i = lastIndex; i >= 0; i--) {
			type = listLink.get(i).getType();
			if (isPOUType(astCtrl, npg, type)) {
				return new LinkBuilder(null, type).add(getTail(listLink, i).toLink()).toLink();
			}
		}

		List<Link> elems = link.getElementsAsList();
		String partial;
		// The fallback takes the last three elements for an array element, giving ":<type of
		// third-last>/<second-last>/<last>", and otherwise the last two, giving ":<type of
		// second-last>/<last>".
		if (link.isArrayElement()) {
			int length = elems.size();
			String instanceOfIndex = elems.get(length - 1).toString();
			String instanceOfEnd = elems.get(length - 2).toString();
			String typeOfParent2 = elems.get(length - 3).getType();
			partial = (new StringBuilder(":")).append(typeOfParent2).append("/").append(instanceOfEnd).append("/")
					.append(instanceOfIndex).toString();
		} else {
			int length = elems.size();
			String instanceOfEnd = elems.get(length - 1).toString();
			String typeOfParent2 = elems.get(length - 2).getType();
			partial = (new StringBuilder(":")).append(typeOfParent2).append("/").append(instanceOfEnd).toString();
		}
		return new Link(partial);
	}

	/**
	 * Collects the elements after index; if index is the last position the builder stays empty.
	 */
	private static LinkBuilder getTail(List<Link> listLink, int index) {
		LinkBuilder tail = new LinkBuilder();
		for (int i = index + 1; i < listLink.size(); i++) {
			tail.add(listLink.get(i));
		}
		return tail;
	}

	private static boolean isPOUType(AstController astCtler, NamedPouGetter npg, String type) {
		// The getter is shared between calls, so it must be reset before a new name is set and the
		// AST is walked again.
		npg.reset();
		npg.setNameToLookFor(type);
		astCtler.apply(npg);
		PElem pElem = npg.getNamedPouAsElem();
		// A name that is not found gives no element, which fails both instanceof tests and returns
		// false.
		if (pElem instanceof APouElem || pElem instanceof AFunctionElem) {
			return true;
		}
		return false;
	}

	private static boolean isDDTType(AstController astCtrl, NamedPouGetter npg, String type) {
		npg.reset();
		npg.setNameToLookFor(type);
		astCtrl.apply(npg);
		PElem pElem = npg.getNamedPouAsElem();
		// Only a types element counts as a data type; POUs and functions return false here.
		if (pElem instanceof ATypesElem) {
			return true;
		}
		return false;
	}

}
