package com.dravera.pas.platform.interaspect.interfaceModel;

import java.util.Arrays;
import java.util.Optional;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Domain object pattern for containing information to be able to recognize files belonging to a domain.
 * This representation is based on a fixed file name and a depth level relative to the file(depth differential)
 * From this we can tell which resources belong to a domain.
 * A domain can have multiple DomainObject patterns.
 * 
 *
 */
public class FilenameDiscernableDomainObject {
	/**
	 * Depth relative to a given file path. Used when getting the upper element of a child to be a title to display a domain object.
	 *
	 */
	public enum Depth{
		TOP,
		SRC,
		NONSRC;
	}
	
	public enum CompareType{
		EQUALS,
		ENDSWITH,
		CONTAINS,
		REGEX
	}

	private final String match;
	private final String displayName;
	private final CompareType compare;
	private final ImageDescriptor image;
	private final int depth;
	private Optional<Function<ChangedPathData, String>> _groupingKeySupplier;
	private Optional<Function<ChangedPathData, String>> _displayPathSupplier;
	
	private static final String SEPERATOR = "/";
	
	/**
	 * Construct a domain discernable object recognize a domain object which is a file. Its name is the name of the file with the passed in compare type.
	 * If the file name is all that is required to tell which domain it belongs to recognized the associated domain set should only have the fileMatch
	 * constructor argument. To use common parent folders Specify a change path supplier.
	 * @param fileMatch
	 * @param type
	 * @param displayName : Display name of the domain object.
	 * @param depth : Depth differential to calculate the parent folder to associate the domain object to.
	 * @param image
	 */
	public FilenameDiscernableDomainObject(final String fileMatch,final CompareType type, final String displayName, final Depth depth, final ImageDescriptor image) {
		this.match = fileMatch;
		this.displayName = displayName;
		this.compare = type;
		this.image = image;
		// The enum ordinal is used as the number of trailing path segments to drop: TOP drops 0,
		// SRC drops 1, NONSRC drops 2. Reordering the enum changes results.
		this.depth = depth.ordinal();
		this._groupingKeySupplier = Optional.empty();
		this._displayPathSupplier = Optional.empty();
		
	}
	
	/**
	 * Check if the changed path matches the representation of this object.
	 * If matching, a new object with the display name, grouping key, display path and image is returned.
	 * Else null is returned.
	 */
	public ChangedPathData match(final ChangedPathData file) {
		boolean found = false;
		switch (this.compare) {
			case EQUALS:
				found = file.resourceName.equals(match);
				break;
			case ENDSWITH:
				found = file.resourceName.endsWith(match);
				break;
			case CONTAINS:
				// CONTAINS checks the path as well as the name, unlike EQUALS and ENDSWITH, which
				// check only the name.
				found = (file.resourceName.contains(match) || file.resourcePath.contains(match));
				break;
			case REGEX:
				// The pattern is compiled again on each call, and it must match the whole full
				// path.
				Pattern matchPattern = Pattern.compile(this.match);
				Matcher m = matchPattern.matcher(file.getFullResourcePath());
				found = m.matches();
				break;
		}
		if (found) {
			String groupingKey = (_groupingKeySupplier.isPresent()) ? _groupingKeySupplier.get().apply(file) : file.getFullResourcePath();
			String displayPath = (_displayPathSupplier.isPresent()) ? _displayPathSupplier.get().apply(file) : getDefaultProjectLevelPath(file);
			// The returned data has no selected revision, so it stays zero.
			return new ChangedPathData(file.action, displayName, groupingKey, displayPath, image);
		} 
		return null;
	}
	
	private String getDefaultProjectLevelPath(final ChangedPathData file) {
		String[] parts = file.resourcePath.split(SEPERATOR);
		// For example, path "p/a/b" with depth 1 gives "p/a". A depth larger than the number of
		// segments makes the length negative and throws.
		return String.join(SEPERATOR, Arrays.copyOf(parts, parts.length - depth));
	}
	
	/**
	 * Despite the method name, this sets the grouping key supplier that match uses.
	 */
	public void setUniqueKeySupplier(final Function<ChangedPathData,String> groupingKeySupplier) {
		this._groupingKeySupplier = Optional.of(groupingKeySupplier);
	}
	
	public void setDisplayPathSupplier(final Function<ChangedPathData, String> displayPathSupplier) {
		this._displayPathSupplier = Optional.of(displayPathSupplier);
	}
}
