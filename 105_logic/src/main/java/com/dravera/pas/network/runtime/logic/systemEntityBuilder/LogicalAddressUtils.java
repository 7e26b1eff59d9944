package com.dravera.pas.network.runtime.logic.systemEntityBuilder;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.interaspect.services.logicaladdress.SspIdToLinkConverterService;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class LogicalAddressUtils {
	
	/**
	 * These caches are static and persist across builds and projects until clearCache is called.
	 * None of them is synchronized.
	 */
	private static Map<Link, Collection<PBaseObject>> childrenCache = new HashMap<Link, Collection<PBaseObject>>();
	private static Map<Link, Link> complexTypeCache = new HashMap<Link, Link>();
	private static Map<Link, Boolean> isPartOfComplexTypeCache = new HashMap<Link, Boolean>();

	/**
	 * Returns the children of the given Pilz object.
	 *
	 * @param possibleParent
	 *            the object for which the children should be found
	 * @param currentProject
	 *            the current project
	 * @return the list of children
	 */
	public static Collection<PBaseObject> getChildren(Link possibleParent, IPasProject currentProject) {

		LinkResolverService linkRes = LinkResolverService.getInstance();
		LinkResult linkInterface = linkRes.resolve(currentProject, possibleParent);

		if (linkInterface != null) {
			Collection<PBaseObject> children = getChildren(linkInterface);

			if (children != null) {
				return children;
			}
		}

		return new LinkedList<PBaseObject>();
	}

	/**
	 * This method returns the complex type that contains the given child. It
	 * is assumed that the given child is a part of a complex type.
	 *
	 * @param possibleChildElement
	 *            the child, which is part of a complex type
	 * @param currentProject
	 *            the current project
	 * @return the complex type containing the given child
	 */
	public static Link getContainingComplexType(Link possibleChildElement, IPasProject currentProject) {

		// Lookups use the raw link, but entries are stored under the stripped link. A hit
		// therefore requires the caller's link to already equal its prepared form.
		Link parent = complexTypeCache.get(possibleChildElement);

		if (parent == null) {

			// Cache miss. Find the complex type in a brute force way.
			parent = getParentComplexType(possibleChildElement, currentProject);

			// Nothing is cached when no parent is found, so such links are resolved again on every
			// call.
			if (parent != null) {

				Link strippedLinkChild = SspIdToLinkConverterService.getInstance().prepareLinkForBuild(
						possibleChildElement);

				Link strippedLinkParent = SspIdToLinkConverterService.getInstance().prepareLinkForBuild(parent);

				if (strippedLinkChild != null && strippedLinkParent != null) {

					complexTypeCache.put(strippedLinkChild, strippedLinkParent);
				}
			}
		}

		// Return the complex type.
		return parent;
	}

	/**
	 * This method recursively searches for the complex type containing the
	 * given possibleChildElement.
	 *
	 * @param possibleChildElement
	 *
	 * @param currentProject
	 *            the current project
	 * @return the complex type containing the given possibleChildElement, or
	 *         null, if no parent complex type exists
	 */
	private static Link getParentComplexType(Link possibleChildElement, IPasProject currentProject) {

		Link possibleChild = possibleChildElement;

		LinkResolverService linkRes = LinkResolverService.getInstance();
		LinkResult linkInterface = linkRes.resolve(currentProject, possibleChild);

		if (linkInterface != null) {

			IMInterface interfaceIm = linkInterface.getInterface();

			// The instanceof check already rejects null, so the explicit null test adds nothing.
			if (interfaceIm != null && interfaceIm instanceof IMAbstractVariable) {

				if (interfaceIm.getParent() != null) {

					IMAbstractVariable variable = (IMAbstractVariable) interfaceIm;
					IMAbstractVariable parent = variable.getVariableParent();

					if (parent != null) {

						Link parentLink = parent.getLink();

						// Climbs one level per call until it reaches a parent that is not itself
						// part of a complex variable. For example a.b.c resolves via b to a, the
						// outermost complex type.
						if (isPartOfComplexVariable(parentLink, currentProject)) {

							// If the parent is itself part of a complex type, call the
							// "get containing complex type" recursively
							return getContainingComplexType(parentLink, currentProject);
						} else {

							// The parent must be the complex type
							return parentLink;
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * checks whether or not the given variableToExamine is the top-level
	 * variable of a complex type
	 *
	 * @param variableToExamine
	 * @param currentProject
	 * @return true, if the given variable is a complex type
	 */
	public static boolean isComplexVariable(Link variableToExamine, IPasProject currentProject) {

		LinkResolverService linkRes = LinkResolverService.getInstance();
		LinkResult linkInterface = linkRes.resolve(currentProject, variableToExamine);

		// Returns false when the link cannot be resolved or is not a variable.
		if (linkInterface != null) {

			IMInterface innerIFace = linkInterface.getInterface();

			if (innerIFace instanceof IMAbstractVariable) {

				IMAbstractVariable resolvedVariable = (IMAbstractVariable) linkInterface.getInterface();
				return resolvedVariable.isComplexVariable();
			}
		}

		return false;
	}

	/**
	 * checks whether or not the given variableToExamine is nested inside of a
	 * complex type
	 *
	 * @param variableToExamine
	 * @param currentProject
	 * @return true, if the given variable is a part of a complex type
	 */
	public static boolean isPartOfComplexVariable(Link variableToExamine, IPasProject currentProject) {

		Boolean isPartOfComplex = isPartOfComplexTypeCache.get(variableToExamine);

		if (isPartOfComplex == null) {

			// Nothing is in the cache, find the information from the project
			// data
			LinkResolverService linkRes = LinkResolverService.getInstance();
			LinkResult linkInterface = linkRes.resolve(currentProject, variableToExamine);

			if (linkInterface != null && linkInterface.getInterface() instanceof IMAbstractVariable) {

				IMAbstractVariable resolvedVariable = (IMAbstractVariable) linkInterface.getInterface();
				boolean isPartOfComplexVariable = resolvedVariable.isPartOfComplexVariable();

				// Unresolvable or non-variable links are cached as false, so a later project
				// change is only seen after clearCache.
				isPartOfComplexTypeCache.put(variableToExamine, isPartOfComplexVariable);
				return isPartOfComplexVariable;
			} else {

				isPartOfComplexTypeCache.put(variableToExamine, false);
				return false;
			}
		} else {
			return isPartOfComplex;
		}
	}

	/**
	 * Returns the children of the given {@code linkInterface} or from the cache.
	 *
	 * @param linkInterface
	 *            the interface for which the children should be found
	 * @return the list of children
	 */
	private static Collection<PBaseObject> getChildren(LinkResult linkInterface) {

		// The cache is keyed by the resolved link, not by the link originally requested.
		Link logicalAddress = linkInterface.getLink();

		Collection<PBaseObject> children = childrenCache.get(logicalAddress);

		if (children == null && linkInterface.getInterface() != null) {

			children = linkInterface.getInterface().getChildren();

			if (children != null) {

				// Add to cache
				childrenCache.put(logicalAddress, children.isEmpty() ? Collections.<PBaseObject> emptyList() : children);
			}
		}

		return children;
	}

	/**
	 * Clears all entries from the cache.
	 */
	public static void clearCache() {
		childrenCache.clear();
		complexTypeCache.clear();
		isPartOfComplexTypeCache.clear();

		// The maps are replaced after clearing, so any reference to an old map held elsewhere
		// stays empty.
		childrenCache = new HashMap<Link, Collection<PBaseObject>>();
		complexTypeCache = new HashMap<Link, Link>();
		isPartOfComplexTypeCache = new HashMap<Link, Boolean>();
	}
}
