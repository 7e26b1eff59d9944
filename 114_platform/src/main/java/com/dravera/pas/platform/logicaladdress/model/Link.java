package com.dravera.pas.platform.logicaladdress.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An Immutable class to store all the details of a Logical address
 *
 */
public class Link implements Serializable {

	/** Enum containing all the domains */
	public enum Domain {
		// Cannot change the names of the enum without checking all the places
		// in which the enums are used
		NODOMAIN("nodomain"), MAPPING("mapping"), DEPLOYMENT("deployment"), PLATFORM(
				"pform"), IEC1131("1131"), VARIABLE_WATCH("vw"), NETWORK("nw"), MULTI(
				"multi"), DIAGNOSTICS("diag"), DIAGNOSTICS_LOCINFO(
				"diagLocInfo"), LIBRARY("library"), DEVICE("device"), HW_CONFIG(
				"hwconfig"), PROFIBUS("profibus"), MODBUS("modbustcpudp"), ETHIP(
				"ethernetip"), PROFINET("profinet"), VISUALISATION("visu"), PASCONNECT(
				"pasconnect"), RUNTIME("runtime");

		/**
		 * Returns the enum by its link class, ignoring case
		 *
		 * @param linkClass
		 * @return Domain, or null if no domain has this link class
		 */
		public static Domain getByLinkClass(String linkClass) {
			// A null linkClass never matches, because equalsIgnoreCase(null) is false, so null
			// input returns null.
			for (Domain domain : Domain.values()) {
				if (domain.linkClass.equalsIgnoreCase(linkClass)) {
					return domain;
				}
			}
			return null;
		}

		/** The linkClass string e. g. "1131", "pform"... */
		private final String linkClass;

		/**
		 * Constructor with package scope
		 *
		 * @param linkClass
		 *            The string containing the link class for the domain
		 */
		Domain(String linkClass) {
			this.linkClass = linkClass;
		}

		/**
		 * Gets the link class string
		 *
		 * @return the link class string
		 */
		public String getLinkClass() {
			return linkClass;
		}

		@Override
		public String toString() {
			return getLinkClass();
		}
	}

	/** The single character used to separate two elements */
	public static final char ELEMENT_SEP = '/';

	/** The element separator as String constant */
	public static final String ELEMENT_SEP_STR = String.valueOf(ELEMENT_SEP);

	/** The single character used to separate an instance and type */
	public static final char TYPE_SEP = ':';

	/** The marker for an element which identifies domain. */
	public static final String TYPE_ID = "-";

	/**
	 * Matches a domain element followed by another element, e.g. the ":-/" in "1131:-/a:b".
	 * isCompound() relies on it, so a domain marker at the very end of an address, with no '/'
	 * after it, is not matched.
	 */
	private static final String DOMAIN_PATTERN = TYPE_SEP + TYPE_ID
			+ ELEMENT_SEP;

	/**
	 * With 1131 variables there is a special case in which the label VAR_GLOBAL
	 * may be used in a Link
	 */
	public static final String VAR_GLOBAL = "VAR_GLOBAL";

	/** The actual logical address. */
	private final String logicalAddress;

	/**
	 * Returns the semantic domain like the device name instead of device. It is
	 * the same as the actual domain for other domains
	 *
	 * @return the semantic domain
	 */
	public Domain getSemanticDomain() {
		// For DEVICE links the domain is read from the type of the third element, e.g.
		// "device:-/d1:T/s:profibus/v" yields PROFIBUS.
		if ((getDomain() != null) && getDomain().equals(Domain.DEVICE)) {
			int beginIndex = 0;
			// Skips the first two '/' separators. Math.max keeps the index from going back to 0
			// when a separator is missing, because indexOf returns -1 and -1 + 1 is 0.
			for (int i = 0; i < 2; i++) {
				beginIndex = Math.max(beginIndex,
						logicalAddress.indexOf(ELEMENT_SEP, beginIndex) + 1);
			}

			// The link class is the text after the ':' of that element, up to the next '/' or the
			// end of the string.
			beginIndex = logicalAddress.indexOf(TYPE_SEP, beginIndex) + 1;
			int endIndex = logicalAddress.indexOf(ELEMENT_SEP, beginIndex);
			if (endIndex < 0) {
				endIndex = logicalAddress.length();
			}
			String linkClass = logicalAddress.substring(beginIndex, endIndex);
			// Returns null when that text is not a known link class.
			return Domain.getByLinkClass(linkClass);
		} else {
			return getDomain();
		}
	}

	/**
	 * The domain of this link, determined on the first call to getDomain();
	 * null while unknown or if it couldn't be determined.
	 */
	private Domain domain = null;

	/** If we have checked for array-ness yet .. */
	private Boolean isArrayElement = null;

	/** If we have checked if we're compound yet .. */
	private Boolean isCompound = null;

	/** Whether this link has had its tail types previously removed */
	private boolean tailTypesRemoved = false;

	/**
	 * Code for this link, calculated on the first call to hashCode().
	 */
	private int hashCode = 0;

	/**
	 * Constructor.
	 *
	 * @param logicalAddress
	 *            The logical address for which the link is to be constructed.
	 */
	public Link(String logicalAddress) {
		// Check for null and empty strings
		if ((logicalAddress == null) || logicalAddress.equals("")) {
			// Only a null or "" address is rejected. The two-argument and array constructors can
			// still produce an empty address.
			throw new IllegalArgumentException(
					"Cannot pass a null or empty string to a Link constructor");
		}
		this.logicalAddress = logicalAddress;
	}

	/**
	 * Creates a Link taking the instance and type parameters
	 *
	 * @param instance
	 *            Instance of the link
	 * @param type
	 *            Type of the Link
	 */
	public Link(String instance, String type) {
		// One argument may be null. If both are empty, or one is null and the other empty, the
		// address is "" and no exception is thrown.
		if ((instance == null) && (type == null)) {
			throw new IllegalArgumentException(
					"Instance and Type - both cannot be null");
		}
		StringBuilder b = new StringBuilder();
		if ((instance != null) && !instance.isEmpty()) {
			b.append(instance);
		}
		if ((type != null) && !type.isEmpty()) {
			b.append(Link.TYPE_SEP);
			b.append(type);
		}
		this.logicalAddress = b.toString();
	}

	/**
	 * Constructor.
	 *
	 * @param src
	 *            The array of links to be used
	 * @param start
	 *            The start index
	 * @param end
	 *            The end index
	 */
	public Link(Link src[], int start, int end) {
		// end is inclusive, so the copy holds end - start + 1 links, e.g. start 2 and end 4 copy 3
		// links. arraycopy throws IndexOutOfBoundsException if end is not below src.length.
		if ((start < 0) || (end < start)) {
			throw new IllegalArgumentException(
					"start and end must be +ve and end cannot be less than start");
		}
		Link dest[] = new Link[end - start + 1];
		System.arraycopy(src, start, dest, 0, end - start + 1);
		logicalAddress = addressFromArray(dest);
	}

	/**
	 * Constructor taking a link array.
	 *
	 * @param elements
	 *            Array of links to be put as elements in the new link
	 */
	public Link(Link[] elements) {
		logicalAddress = addressFromArray(elements);
	}

	/**
	 * Constructor generating a simple link with just a domain label
	 *
	 * @param domain
	 *            The domain for this link e.g. 1131 or deployment etc.
	 */
	public Link(Link.Domain domain) {
		// Builds "<linkClass>:-", e.g. "1131:-". getDomain() recognises this form by its "-" type.
		this(domain.getLinkClass(), TYPE_ID);
	}

	/**
	 * Takes a link array and returns the link address as a string which can
	 * be passed onto the Link constructor
	 */
	private String addressFromArray(Link[] elements) {
		if (elements == null) {
			throw new IllegalArgumentException(
					"Cannot pass a null array to a Link constructor");
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < elements.length; i++) {
			if (i != 0) {
				sb.append(ELEMENT_SEP);
			}
			// Each link is appended through its toString(), which is its raw address, so
			// multi-element links are joined as they stand.
			sb.append(elements[i]);
		}
		return sb.toString();
	}

	/**
	 * @param other
	 *            The reference object with which to compare.
	 * @return true if this object is the same as the obj argument; false
	 *         otherwise.
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
    public boolean equals(Object other) {

		if (this == other) {
			return true;
		}

		if (other instanceof Link) {
			return (((Link) other).logicalAddress
					.equalsIgnoreCase(logicalAddress));
		}

		return false;
	}

	/**
	 * @return a hash code value for this object.
	 * @see java.lang.Object#hashCode()
	 */
	@Override
    public int hashCode() {

		// A value of 0 means the hash has not been computed yet. An address whose hash really is 0
		// is therefore recomputed on every call, which gives the same result.
		if (hashCode != 0)
			return hashCode;

		final int len = logicalAddress.length();
		for (int i = 0; i < len; i++) {
			// Lower-casing each char keeps the hash in line with the case-insensitive equals(),
			// e.g. "Ab" and "aB" both give 31*97+98 = 3105.
			hashCode = 31 * hashCode + Character.toLowerCase(logicalAddress.charAt(i));
		}
		return hashCode;
	}

	/**
	 * @return The string representation of the logical address.
	 * @see java.lang.Object#toString()
	 */
	@Override
    public String toString() {
		return logicalAddress;
	}

	/**
	 * Gets the instance of the last element
	 *
	 * @return the last instance in the link. Instance is a String
	 * identifying the Link or element of a link
	 */
	public String getInstance() {
		String val = null;
		int elemPos = logicalAddress.lastIndexOf(ELEMENT_SEP);
		int typePos = logicalAddress.lastIndexOf(TYPE_SEP);
		// With no '/', position 0 is treated as the start of the single element.
		if (elemPos == -1)
			elemPos = 0;
		// A ':' before the last '/' belongs to an earlier element, so the last element has no
		// type. For example, "a:b/c" gives "c", while "a:b/c:d" gives "c".
		if (typePos < elemPos) {
			val = logicalAddress.substring((elemPos == 0) ? 0 : elemPos + 1);
		} else {
			val = logicalAddress.substring((elemPos == 0) ? 0 : elemPos + 1,
					typePos);
		}
		return val;
	}

	/**
	 * Gets the type of the last element
	 *
	 * @return the last type in the link. Type is a String identifying the Link
	 *         or element of a link
	 */
	public String getType() {
		int elemPos = logicalAddress.lastIndexOf(ELEMENT_SEP);
		int typePos = logicalAddress.lastIndexOf(TYPE_SEP);
		if (elemPos == -1)
			elemPos = 0;
		String val;
		// For "a:b/c", the last ':' at index 1 comes before the last '/' at index 3, so the type
		// is "".
		if (typePos < elemPos) {
			val = "";
		} else {
			val = logicalAddress.substring(typePos + 1);
		}
		return val;
	}

	/**
	 * Returns an array of elements in the Link
	 *
	 * @return an array of links
	 */
	public Link[] getElements() {
		List<Link> elems = getElementsAsList();
		Link[] val = new Link[elems.size()];
		val = elems.toArray(val);
		return val;
	}

	/**
	 * Returns the elements as a List
	 *
	 * @return list of links
	 */
	public List<Link> getElementsAsList() {
		ArrayList<Link> elems = new ArrayList<Link>();

		// Parse out the elements
		int pos = 0;
		int end;
		// An empty element, as in "a//b" or a trailing '/', makes new Link("") throw
		// IllegalArgumentException.
		while ((end = logicalAddress.indexOf(ELEMENT_SEP, pos)) >= 0) {
			elems.add(new Link(logicalAddress.substring(pos, end)));
			pos = end + 1;
		}
		elems.add(new Link(logicalAddress.substring(pos)));

		return elems;
	}

	/**
	 * Returns the first element of the link, or this link itself if it has
	 * only one element.
	 *
	 * @return the head element
	 */
	public Link getHead() {

		Link val = null;
		// Get the index of the separator
		int elemPos = logicalAddress.indexOf(ELEMENT_SEP);
		// If -1 then this link has only one element
		if (elemPos < 0) {
			// Returns this instance itself, not a copy, when there is no separator.
			val = this;
		} else {
			val = new Link(logicalAddress.substring(0, elemPos));
		}
		return val;
	}

	/**
	 * Returns the last element of the link
	 *
	 * @return a Link
	 */
	public Link getTail() {
		Link val = null;
		// Get the index of the separator
		int elemPos = logicalAddress.lastIndexOf(ELEMENT_SEP);
		if (elemPos < 0) {
			val = new Link(logicalAddress);
		} else {
			val = new Link(logicalAddress.substring(elemPos + 1));
		}
		return val;
	}

	/**
	 * Gets the domain for the logical address from the head element; a domain
	 * element has the type "-".
	 *
	 * @return the domain of the head element, or null if there is none.
	 */
	public Domain getDomain() {
		// A null result is not cached, so links without a domain re-parse the head on every call.
		if (domain == null) {
			Link hd = getHead();
			// "-" is the domain marker TYPE_ID, e.g. head "visu:-" maps to VISUALISATION.
			if (hd != null && hd.getType().equals("-")) {
				domain = Link.Domain.getByLinkClass(hd.getInstance());
			}
		}
		return domain;
	}

	/**
	 * Splits this link into a set of links, one per domain e.g. "1131:-/a:b/visu:-/c:d" >>
	 * "1131:-/a:b" , "visu:-/c:d"
	 *
	 * The order of the Links is preserved as in the string format. Syntactically invalid links,
	 * such as a Link which does not actually have multiple domains, just return this link itself.
	 *
	 * @return an array of Links
	 */
	public Link[] splitByDomain() {
		Link[] elements = getElements();
		if (elements.length <= 1)
			return new Link[] { this };

		// Consider list implementation and copy
		int numTypeMarkers = 0;
		int[] typeMarkerIndices = null;

		// Find the index of the elements which are type markers
		for (int i = 0; i < elements.length; ++i) {
			// Every element whose type is "-" starts a new domain section.
			if (elements[i].getType().equals(TYPE_ID)) {
				if (typeMarkerIndices == null) {
					typeMarkerIndices = new int[32];
				}
				typeMarkerIndices[numTypeMarkers++] = i;
			}
		}

		// If the number of type markers is less than two, then this is a syntactically invalid link,
		// so we just return the whole thing itself
		if (numTypeMarkers < 2) {
			return new Link[] { this };
		}

		// There will be one entry per type marker
		Link[] result = new Link[numTypeMarkers];

		// A sub link starts with the appropriate type markers, and continues until the index
		// before the next one
		for (int pos = 0; pos < numTypeMarkers; ++pos) {
			// Elements before the first domain marker are not included in any of the resulting
			// links.
			int start = typeMarkerIndices[pos];
			int end;
			if (pos == (numTypeMarkers - 1)) {
				end = elements.length - 1;
			} else {
				// Each section runs up to the element just before the next marker. For
				// "1131:-/a:b/visu:-/c:d", markers at 0 and 2 give the ranges 0..1 and 2..3.
				end = typeMarkerIndices[pos + 1] - 1;
			}
			result[pos] = new Link(elements, start, end);
		}
		return result;
	}

	/**
	 * Determines if this Link is compound or not
	 *
	 * @return true if the link has more than one domain
	 */
	public boolean isCompound() {

		if (isCompound == null) {
			// Search for DOMAIN_PATTERN.
			int i = logicalAddress.indexOf(DOMAIN_PATTERN);
			// The result is true only when the pattern also occurs after position 0 and a second
			// occurrence follows the first, e.g. "1131:-/a:b/visu:-/c:d".
			if (i > 0) {
				// If found, we have a compound Link if we find at least one more domain.
				isCompound = (logicalAddress.indexOf(DOMAIN_PATTERN, i + DOMAIN_PATTERN.length()) > -1);
			} else {
				isCompound = false;
			}
		}

		return isCompound;
	}

	/**
	 * Determines if the last instance is an array element, i.e. consists of
	 * digits only (commas are ignored), e.g. "100". A false value indicates
	 * this instance isn't a legal array index.
	 *
	 * @return boolean - True if the last instance is an array element and False
	 *         otherwise
	 */
	public boolean isArrayElement() {

		if (isArrayElement == null) {
			String instance;
			// The result is cached after the first call. Once commas are stripped, an instance
			// made only of commas such as "," leaves no chars to check and so stays true.
			isArrayElement = true;
			instance = getInstance();
			if ((instance != null) && (instance.length() != 0)) {
				// strip any notional thousands seperators
				instance = instance.replaceAll("\\,", "");
				// valid ints are digits only
				for (int i = 0; i < instance.length(); i++) {
					if (!Character.isDigit(instance.charAt(i))) {
						isArrayElement = false;
						break;
					}
				}
			} else {
				// empty string is not valid
				isArrayElement = false;
			}
		}

		return isArrayElement;
	}

	/**
	 * Count the number of array elements present in the link.
	 *
	 * @return number of array elements present in the link.
	 */
	public int countArrayElements() {
		int arrayElements = 0;
		// Drops the domain element, if present, and then the next head element before counting
		// array elements.
		List<Link> elements = removeDomain().removeHead().getElementsAsList();

		for (Link element : elements) {
			if (element.isArrayElement()) {
				arrayElements++;
			}
		}

		return arrayElements;
	}

	/**
	 * Determines if this is a global variable by looking at the head element.
	 *
	 * @return true if the head element matches the case insensitive string
	 *         "VAR_GLOBAL"
	 */
	public boolean isGlobalVariable() {
		Link l = new Link(logicalAddress);
		if (l.getDomain() != null) {
			// Only one domain element is removed. The instance of the following element is then
			// compared.
			l = l.removeHead(); // remove domain
		}

		// Check for VAR_GLOBAL as head element
		return l.getHead().getInstance().equalsIgnoreCase(VAR_GLOBAL);
	}

	/**
	 * Returns a new link without its domain. If the link is not a domain link
	 * then returns the same link.
	 *
	 * @return a new link without the domain
	 */
	public Link removeDomain() {
		Link link = new Link(logicalAddress);
		if (link.getDomain() == null) { // no domain present
			return link; // nothing to remove
		}
		return link.removeHead();
	}

	/**
	 * Util method to remove the head from the link
	 *
	 * @param str
	 * @param separator
	 * @return the string after the first separator, or the whole string if
	 *         there is none
	 */
	public static String removeHead(String str, char separator) {
		if (str == null)
			return null;

		// When the separator is missing, indexOf gives -1 and the substring starts at 0, so the
		// whole string is returned.
		return str.substring(str.indexOf(separator) + 1);
	}

	/**
	 * Removes the head from a link
	 *
	 * @return a new link without the head
	 */
	public Link removeHead() {
		// A single-element link comes back unchanged as a new Link with the same address.
		return new Link(removeHead(logicalAddress, Link.ELEMENT_SEP));
	}

	/**
	 * Removes the tail from a link.
	 *
	 * @return a new link without the tail
	 */
	public Link removeTail() {
		int lastSepPos = logicalAddress.lastIndexOf(Link.ELEMENT_SEP);
		if (lastSepPos != -1) {
			return new Link(logicalAddress.substring(0, logicalAddress
					.lastIndexOf(Link.ELEMENT_SEP)));
		}
		// return the same link in case there is no seperator
		return this;
	}

	/**
	 * Returns a new link without all the type identifier. The returned Link
	 * will be of the following form:
	 * [Primary-Instance-Identifier]/["Type-identifier"-Instance-Identifier] For
	 * multi domain link the type identifiers of every domain except the last
	 * domain is removed.
	 *
	 * @return a new link without all the type identifiers
	 * @throws UnsupportedOperationException
	 *             if this Link is a compounded link and has more than 2 domains
	 */
	public Link removeTailTypes() {

		// Short circuit case where we've already removed tail types for this
		// link:
		if (tailTypesRemoved) {
			// The flag is set only on links returned by this method. An equal Link built from a
			// string recomputes the result.
			return this;
		}

		// Use a builder to construct the new link:
		LinkBuilder builder = new LinkBuilder();

		// Check the simple case:
		if (!isCompound()) {

			// The first element is kept as is, all following elements
			// are added by their instance only:
			boolean removeType = false;
			// Example: "1131:-/a:b/c:d" becomes "1131:-/a/c". The domain element is kept whole,
			// and later elements are reduced to their instances.
			for (Link l : getElements()) {

				if (!removeType) {
					builder.add(l);
				} else {

					// Now we're adding instances only:
					builder.addInstance(l.getInstance());
				}

				if (!removeType) {
					removeType = true;
				}
			}
		} else {

			// We need to handle multiple domains in here. Only links with
			// exactly 2 domains are supported.
			Link links[] = splitByDomain();
			// Each domain section is simplified on its own and then joined. Three or more sections
			// throw.
			if (links.length == 2) {

				// first one: make that one simple again!
				Link mainLink = links[0].removeTailTypes();
				builder.add(mainLink);

				// Now add the sub:
				Link subLink = links[1].removeTailTypes();
				builder.add(subLink);

			} else {

				throw new UnsupportedOperationException(
						"At the moment only supports 2 domains in a link. Please enhance this operation "
								+ logicalAddress);
			}
		}

		// Return the result:
		Link retVal = builder.toLink();
		// Set after the build so that a repeated call on the result returns it directly.
		retVal.tailTypesRemoved = true;
		return retVal;
	}

	/**
	 * Whether this link has a type
	 *
	 * @return true if this link has a type otherwise false
	 */
	public boolean hasType() {
		String val = getType();
		if ((val == null) || (val.isEmpty())) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Whether this link has an instance
	 *
	 * @return true if this link has an instance otherwise false
	 */
	public boolean hasInstance() {
		String val = getInstance();
		if ((val == null) || (val.isEmpty())) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Helper method that calls the contains method by Link, but comparing the
	 * Link and all the sublinked Link of one domain too.
	 *
	 * @param domain
	 *            which is compared with #getDomain
	 * @param target
	 *            to check if is contained
	 * @return true if the target is contained within this logical address.
	 */
	public boolean contains(Domain domain, Link target) {

		// We want to compare compound Links:
		if (this.isCompound() && target.isCompound()) {

			// ok so we have 2 compound Links , check that they are equivalent

			// First check against the expected domain:
			if (getDomain() == domain) {

				// If we have 2 compound Links we want to have an exact match
				return contains(target);
			}

		} else if (this.isCompound()) {

			// So far the input is not compound, but this is, so lets go and
			// split by domain and then check every domain:
			Link links[] = splitByDomain();
			// A single-domain target may match inside any one of this link's domain sections.
			for (Link link : links) {

				// If we have a match, then we can return True.
				if (link.contains(domain, target)) {
					return true;
				}
			}

			// Give back the status:
			return false;

		} else if (target.isCompound()) {

			// A compound target can never be contained in a single-domain
			// link
			return false;
		}

		// Check the domain matches:
		if (getDomain() == domain) {

			// ok so both links are single linked, so lets go and check that:
			return contains(target);
		}

		// Fail string testing, by default:
		return false;
	}

	/**
	 * Checks, ignoring case, if the logical address starts with the target
	 *
	 * @param target
	 *            to check if is contained
	 * @return true if the target is at the start of the logical address
	 */
	public boolean startsWith(Link target) {
		return matches(target, false);
	}

	/**
	 * Checks, ignoring case, if the logical address ends with the target
	 *
	 * @param target
	 *            to check if is contained
	 * @return true if the target is at the end of the logical address
	 */
	public boolean endsWith(Link target) {
		return matches(target, true);
	}

	/**
	 * Checks, ignoring case, if the logical address contains the target at
	 * element boundaries
	 *
	 * @param target
	 *            is the link to check inside the logical address
	 * @return true if the target is contained within the logical address
	 */
	public boolean contains(Link target) {
		if (indexOfLink(target, 0) != -1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Replaces the target with the replacement in the parts of this link
	 * that belong to the given domain.
	 */
	public Link replace(Domain domain, Link target, Link replacement) {
		if (isCompound()) {
			Link[] links = splitByDomain();
			StringBuilder sb = null;
			for (Link link : links) {
				// Only sections of the given domain are rewritten. The other sections are kept and
				// re-joined with '/'.
				if (link.getDomain() == domain) {
					link = link.replace(target, replacement);
				}
				// Add forwardslash except for the first link
				if (sb == null) {
					sb = new StringBuilder();
				} else {
					sb.append('/');
				}
				sb.append(link);
			}
			// If the rejoined address equals the target, the result is the target rewritten as a
			// whole.
			if (target.equals(new Link(sb.toString()))) {
				return target.replace(target, replacement);
			}
			return new Link(sb.toString());
		} else {
			if (getDomain() == domain) {
				return replace(target, replacement);
			}
			return this;
		}
	}

	/**
	 * Replaces every occurrence of the target with the replacement, ignoring
	 * case and only at element boundaries. For example - if string is
	 * "abc:bam/abc:bar", target is "abc", replacement is "xyz" then the
	 * resulting Link is "xyz:bam/xyz:bar".
	 *
	 * @param target
	 *            the string to be matched
	 * @param replacement
	 *            is the replacement string
	 * @return modified link with replaced strings
	 */
	public Link replace(Link target, Link replacement) {

		// Do we have anything to replace?
		int targetIndex = indexOfLink(target, 0);
		if (targetIndex == -1) {
			// No, so just go quit now!
			return this;
		}

		// Start search and replace for all items. Recursive search.
		Link l = replace(target, replacement, targetIndex);
		return l;
	}

	/**
	 * Multi replace.
	 *
	 * @param target
	 *            the target
	 * @param replacement
	 *            the replacement
	 * @param targetIndex
	 *            the target index
	 * @return the link
	 */
	private Link replace(Link target, Link replacement, int targetIndex) {

		// Create a suitable buffer for the content. Constuct the replaced
		//String:
		StringBuffer buf = new StringBuffer(logicalAddress.substring(0,
				targetIndex));
		// The match is spliced into the raw address, and the result is re-parsed as a new Link.
		buf.append(replacement.logicalAddress);
		buf.append(logicalAddress.substring(targetIndex
				+ target.logicalAddress.length()));

		// Create a new Link
		Link result = new Link(buf.toString());

		// Is there anymore posible replacements?
		int idx = result.indexOfLink(target, targetIndex
				+ replacement.logicalAddress.length());
		if (idx != -1) {
			// Replace next one ==> Recursive calling
			return result.replace(target, replacement, idx);
		} else {
			// Give back the result for the outside function ==> end of
			// recursivness.
			return result;
		}
	}

	/**
	 * Search to see whether the target is contained within this logical address
	 *
	 * @param target
	 *            to check if is contained
	 * @param startPos
	 *            is the position from which we start the search
	 * @return -1 for not contained within the logical address, >= 0 otherwise.
	 */
	private int indexOfLink(Link target, int startPos) {

		if (target == null) {
			return -1;
		}

		// Trim the target.
		String searchStr = target.logicalAddress.trim();
		if (startPos < 0) {
			startPos = 0;
		}
		// endLimit is the last start position that can still fit the search string, plus one. For
		// example, with address length 10 and search length 3 it is 8.
		int endLimit = (logicalAddress.length() - searchStr.length()) + 1;
		if (startPos > endLimit) {
			return -1;
		}
		// An empty or blank target matches at startPos.
		if (searchStr.length() == 0) {
			return startPos;
		}

		// Loop searching:
		for (int index = startPos; index < endLimit; index++) {
			// This compare ignores case, in the same way equals() does.
			if (logicalAddress.regionMatches(true, index, searchStr, 0,
					searchStr.length())) {

				// A match only counts at element boundaries, e.g. searching
				// "eth" must not match inside "def-eth2".

				// ENTIRE EXPRESSION TOKEN &RIGHT BOUNDARY CHECKING:
				// 1: Validate any boundary chars
				// 1.1: Find the index of the end character:
				int endIndex = (index + searchStr.length()) - 1;

				// 1.2: Only do stuff if we are not at the end:
				if (endIndex != (logicalAddress.length() - 1)) {

					// Only ":" and "/" chars are valid right boundaries
					char afterEndChar = logicalAddress.charAt(endIndex + 1);

					// Is the char after the end char the "ok" char?
					if ((afterEndChar != TYPE_SEP)
							&& (afterEndChar != ELEMENT_SEP)) {
						continue;
					}
				}

				// ENTIRE EXPRESSION TOKEN &LEFT BOUNDARY CHECKING:
				if ((index == 0) || (searchStr.charAt(0) == TYPE_SEP)) {

					// We are either at the start or the expresion token starts
					// with a type seperator char so we bypass this:
				} else {

					// Only "/" is a valid left boundary
					char beforeStartChar = logicalAddress.charAt(index - 1);
					if (beforeStartChar != ELEMENT_SEP) {
						continue;
					}
				}

				return index;
			}
		}
		return -1;
	}

	/**
	 * Using this Link for matching, check whether it is lexically equivalent to
	 * whatever was passed in, ignoring case. If reverse is false, start matching
	 * at the beginning and continue until it is known. If reverse at the end and
	 * work backwards until it is known. If this link is shorter than the one
	 * passed in then it cannot match, and false is returned.
	 *
	 * @param target
	 *            string to compare
	 * @param reverse
	 *            whether we look back from the end.
	 * @return true if matched otherwise false
	 */
	private boolean matches(Link target, boolean reverse) {

		// Carry out the check:
		if (logicalAddress.length() < target.logicalAddress.length()) {

			// You are totally un-matchable I'm afraid. Go try someone else!
			return false;
		}

		// Do we match every character?
		for (int i = 0; i < target.logicalAddress.length(); i++) {
			// Both characters are upper-cased, so the comparison ignores case. In reverse mode,
			// index 0 is the last character.
			if (charAt(i, reverse) != target.charAt(i, reverse)) {

				// No match now, what a disappointment!
				return false;
			}
		}
		if (logicalAddress.length() == target.logicalAddress.length()) {
			// same length, therefore fully matched
			return true;
		}

		// Query the char at the extra position
		char nextChar = charAt(target.logicalAddress.length(), reverse);

		// A prefix match counts only when it ends at an element boundary, e.g. "a:b" starts
		// "a:b/c" but not "a:bc".
		if (nextChar == Link.ELEMENT_SEP) {
			// next char is a seperator
			return true;
		} else if (reverse
				&& (charAt(target.logicalAddress.length() - 1, reverse) == Link.TYPE_SEP)) {
			// going backwards and the target starts with a type seperator
			return true;
		}

		// Assume false match
		return false;
	}

	/**
	 * Get a char out of the logical address, potentially with indices from the
	 * other end.
	 *
	 * @param index
	 *            specifying the char
	 * @param reverse
	 *            If true, counts from the end.
	 * @return The character located at the specified position in the buffer.
	 */
	private char charAt(int index, boolean reverse) {

		// Offset if requested:
		if (reverse) {
			// In reverse, index 0 maps to the last character, e.g. with length 5 index 1 becomes
			// 3.
			index = logicalAddress.length() - 1 - index;
		}

		// Return required char:
		return charAt(index);
	}

	/**
	 * Get a char out of the buffer.
	 *
	 * @param index
	 *            the index
	 * @return The character located at the specified position in the buffer.
	 */
	private char charAt(int index) {

		// Return the char at the required index.
		// Always return the upper case representation:
		return Character.toUpperCase(logicalAddress.charAt(index));
	}
}
