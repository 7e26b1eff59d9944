package com.dravera.pas.platform.logicaladdress.model;

import java.util.List;

/**
 * LinkBuilder is a mechanism for augmenting the existing functionality provided by Link. Sometimes
 * you want to have the ability to form a link in bits.
 * <p>
 * The builder is not safe for use by multiple threads since it contains mutable state. Once you have
 * finished using the Builder you can convert it to a Link (immutable) and then this can be shared.
 */
public class LinkBuilder {

	/** Holder for the evolving logical address. */
	private final StringBuilder logicalAddress;

	/**
	 * Constructor.
	 */
	public LinkBuilder() {
		logicalAddress = new StringBuilder();
	}

	/**
	 * Constructor
	 *
	 * @param domain The initial domain constructing the link with
	 */
	public LinkBuilder(Link.Domain domain) {
		this();
		addDomain(domain);
	}

	/**
	 * Constructor
	 *
	 * @param link The initial link constructing the link with
	 */
	public LinkBuilder(Link link) {
		this();
		add(link);
	}

	/**
	 * Constructor taking in the instance and type
	 *
	 * @param instance
	 * @param type
	 */
	public LinkBuilder(String instance, String type) {
		this();
		add(instance, type);
	}

	/**
	 * Add a domain to the front of the link.
	 *
	 * @param domain The domain to add
	 * @return the LinkBuilder
	 */
	public LinkBuilder addDomain(Link.Domain domain) {
		// The parts are inserted at position 0 in reverse order, so the builder ends up starting
		// with "<linkClass>:-". No '/' is inserted between that and any existing content.
		logicalAddress.insert(0, Link.TYPE_ID);
		logicalAddress.insert(0, Link.TYPE_SEP);
		logicalAddress.insert(0, domain.getLinkClass());
		return this;
	}

	/**
	 * Add a link (not domain) to the current logical address. If the link consists of more than one element,
	 * it is added as a whole; it is not expanded into its elements.
	 *
	 * @param link The link to add
	 * @return the LinkBuilder
	 */
	public LinkBuilder add(Link link) {
		// A '/' is added only when the builder is not empty, so the first element has no leading
		// separator.
		if (logicalAddress.length() != 0) {
			logicalAddress.append(Link.ELEMENT_SEP);
		}
		logicalAddress.append(link);
		return this;
	}

	/**
	 * Add a series of Links to the current logical address. The list of links is not expaned, so any Link
	 * composed of more than one element is added as a whole; it is not expanded into its elements.
	 *
	 * @param links The links to add
	 * @return the LinkBuilder
	 */
	public LinkBuilder add(Link[] links) {
		for (Link link : links) {
			add(link);
		}
		return this;
	}

	/**
	 * Add an instance and type to the existing logical address.
	 *
	 * @param instance The instance to add
	 * @param type     The type to add
	 * @return the LinkBuilder
	 */
	public LinkBuilder add(String instance, String type) {
		return add(instance, type, true);
	}

	/**
	 * Adds the non-empty ones of instance and type to the logical address
	 *
	 * @param instance     - The instance to be added
	 * @param type         - The type to be added
	 * @param instanceType - unused
	 * @return LinkBuilder
	 */
	private LinkBuilder add(String instance, String type, boolean instanceType) {
		if ((instance == null) && (type == null)) {
			throw new IllegalArgumentException("Cannot pass null for both instance and type");
		}
		boolean addInstance = false;
		boolean addType = false;
		if ((instance != null) && (instance.length() != 0)) {
			addInstance = true;
		}
		if ((type != null) && (type.length() != 0)) {
			addType = true;
		}
		// Do we need to add an instance? This needs to happen if
		// instance is non empty string
		if (addInstance) {
			// If the logical address does not end with an elementSep, we
			// insert one.
			if (logicalAddress.lastIndexOf(Link.ELEMENT_SEP_STR) != logicalAddress.length() - 1) {
				logicalAddress.append(Link.ELEMENT_SEP);
			}
			logicalAddress.append(instance);
		}
		// Do we need to add the type. This can be done if the type is a non
		// null empty string
		if (addType) {
			// If we haven't added an instance and the last occurrence of the
			// element separator is less than the last occurrence of the
			// type separator then we must add an element separator
			if (!addInstance &&
					(logicalAddress.lastIndexOf(Link.ELEMENT_SEP_STR) < logicalAddress.lastIndexOf(String.valueOf(Link.TYPE_SEP)))) {
				logicalAddress.append(Link.ELEMENT_SEP);
			}
			logicalAddress.append(Link.TYPE_SEP);
			logicalAddress.append(type);
		}
		return this;
	}

	/**
	 * Adds all the elements of the link supplied into the current link.
	 *
	 * @param secondLink   The links to add
	 * @param removeDomain Whether to remove the domain off the link so that
	 *                     all the elements of the link are concatenated */
	public LinkBuilder concatenateLink(Link secondLink, boolean removeDomain) {
		// Only a head element recognised as a domain is removed. Other heads are kept.
		if (removeDomain && secondLink.getDomain() != null) {
			secondLink = secondLink.removeHead();
		}
		List<Link> elems = secondLink.getElementsAsList();
		for (int i = 0; i < elems.size(); i++) {
			Link l1 = elems.get(i);
			add(l1);
		}
		return this;
	}

	/**
	 * Add an instance with no accompanying type
	 *
	 * @param instance The instance to be added
	 * @return the LinkBuilder
	 */
	public LinkBuilder addInstance(String instance) {
		return add(instance, null, false);
	}

	/**
	 * Add a type, preceded by a type seperator.
	 *
	 * @param type The type to add
	 * @return the LinkBuilder
	 */
	public LinkBuilder addType(String type) {
		return add(null, type, false);
	}

	@Override
	public String toString() {
		return logicalAddress.toString();
	}

	/**
	 * Gets the logical address formed so far as a Link
	 *
	 * @return a link object
	 */
	public Link toLink() {
		// Convert to a Link
		return new Link(logicalAddress.toString());
	}

	/**
	 * Combines the given Link with the current one by adding all the elements in the Link that
	 * come after the current Link. This operation compares the instance and type of the elements i.e
	 * [instance]:[type] to determine whether they are the same. For example if
	 * "carriage:Plate2/slotA:Holder/slotA:Component/tray:Clip" is combined with
	 * "carriage:Plate2" then, the result is
	 * "carriage:Plate2/slotA:Holder/slotA:Component/tray:Clip".
	 *
	 * @param link Link to be combined with current Link
	 * @return LinkBuilder with the append elements
	 */
	public LinkBuilder combineLink(Link link) {
		// The instance and type of the last element built so far serve as the anchor to search for
		// in the given link.
		String instance = toLink().getInstance();
		String type = toLink().getType();
		// flag to indicate whether we have one to start adding Elements from
		boolean found = false;
		for (Link element : link.getElementsAsList()) {
			// Matching ignores case. Every element after the first match is appended, and any
			// later element that matches the anchor again is skipped.
			if (element.getInstance().equalsIgnoreCase(instance) && ((element.getType() != null) &&
					element.getType().equalsIgnoreCase(type))) {
				found = true;
			} else if (found) {
				add(element);
			}
		}
		return this;
	}
}
