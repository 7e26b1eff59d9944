package com.dravera.pas.platform.interaspect.mapping.gui.mappingscompare;

import com.dravera.pas.platform.interaspect.mapping.gui.utils.MappingUtilities;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.TypedMapping;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

/**
 * Utility class needed for mappings compare functionality. 
 */
public final class MappingsCompareUtilities {
	/**
	 * The separator between the left and the right side of a mapping.
	 */
	public static final char FIELD_SEPARATOR = '=';
	private static final char MAPPING_SEPARATOR = ';';
	private static final char LINE_SEPARATOR = '\n';

	/**
	 * Hidden constructor.
	 */
	private MappingsCompareUtilities() {
	}

	/**
	 * @param project The project whose mappings need to be retrieved.
	 * @param fsComparison Indicates whether there is a file system comparison or not.
	 * @return The contents of the mappings to be compared.
	 */
	public static String getMappingContents(IPasProject project, boolean fsComparison) {
		// Lines are joined with '\n' so the hyperlink detector can split the text back into lines
		// and look upward for a header line.
		StringBuilder builder = new StringBuilder();
		List<TypedMapping> mappings = MappingUtilities.getTypedMappings(project, fsComparison);

		MappingType currentMappingType = null;
		for (TypedMapping mapping : mappings) {
			// Each mapping already ends with a newline, so this extra one leaves an empty line
			// between entries, e.g. "a=b\n\nc=d\n".
			if (builder.length() > 0) {
				builder.append(LINE_SEPARATOR);
			}

			MappingType mappingType = mapping.getType();
			// A header line is written only when the type differs from the previous mapping's
			// type, so mappings of one type form one block only if the list comes grouped by type.
			if ((currentMappingType == null) || (currentMappingType != mappingType)) {
				currentMappingType = mappingType;
				// add the header
				builder.append(currentMappingType.getDisplayName());
				builder.append(LINE_SEPARATOR);
			}
			builder.append(mapping.getLeft());
			builder.append(FIELD_SEPARATOR);
			builder.append(mapping.getRight());
			builder.append(LINE_SEPARATOR);
		}

		return builder.toString();    	
	}

	/**
	 * @param project The project which contains the mappings to be compared.
	 * @param mappingType The type of mapping to consider.
	 * @param fsComparison Indicates whether there is a file system comparison or not.
	 * @return The contents of the mappings to be compared.
	 */
	public static String getMappingContents(IPasProject project,
											MappingType mappingType, boolean fsComparison) {

		// Same layout as the all-types variant but with no header lines, so every non-empty line
		// has the form left=right.
		StringBuilder builder = new StringBuilder();
		List<TypedMapping> mappings = MappingUtilities.getTypedMappings(project, mappingType, fsComparison);

		for (TypedMapping mapping : mappings) {
			if (builder.length() > 0) {
				builder.append(LINE_SEPARATOR);
			}
			builder.append(mapping.getLeft());
			builder.append(FIELD_SEPARATOR);
			builder.append(mapping.getRight());
			builder.append(LINE_SEPARATOR);
		}
		return builder.toString();

	}

	/**
	 * @param project The project whose mappings need to be retrieved.
	 * @param fsComparison Indicates whether there is a file system comparison or not.
	 * @return The contents of the mappings to be compared.
	 */
	public static String getMappingContentsForCheckSum(IPasProject project, boolean fsComparison) {
		// Mappings are joined with ';' and carry no headers or newlines, giving one line such as
		// "a=b;c=d;" for checksumming.
		StringBuilder builder = new StringBuilder();
		List<TypedMapping> mappings = MappingUtilities.getMappingsForCheckSum(project, fsComparison);

		// Append the contents without bothering about the mapping type.
		for (TypedMapping mapping : mappings) {
			builder.append(mapping.getLeft());
			builder.append(FIELD_SEPARATOR);
			builder.append(mapping.getRight());
			builder.append(MAPPING_SEPARATOR);
		}
		
		return builder.toString();
	}
}
