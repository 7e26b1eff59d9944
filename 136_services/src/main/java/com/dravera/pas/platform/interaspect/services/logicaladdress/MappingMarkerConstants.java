package com.dravera.pas.platform.interaspect.services.logicaladdress;

/**
 * Keys and categories used for mapping problem markers.
 */
public interface MappingMarkerConstants {
	public static final String MAPPING_MARKER 							= "mappingmarker";
	
	public static final String MARKER_CATEGORY_MAPPING 					= "MappingMarker";
	
	public static final String MARKER_LINK_CHANGED_TYPE 				= "linkChangedType";
	public static final String MARKER_MAPPING_ONE 						= "mappingOne";
	/**
	 * Each UNRESOLVABLE key is the unresolvable variant of the side key just above it, for the
	 * same side of the mapping.
	 */
	public static final String MARKER_MAPPING_ONE_UNRESOLVABLE 			= "mappingOneUnresolvable";	// the link is no valid logical address and cannot be matched
	public static final String MARKER_MAPPING_TWO 						= "mappingTwo";
	public static final String MARKER_MAPPING_TWO_UNRESOLVABLE 			= "mappingTwoUnresolvable";	// the link is no valid logical address and cannot be matched
	public static final String MARKER_MAPPING_INVALID 					= "mappingInvalid";
	
	/**
	 * Agree mapping keys name the standard, safe and fs-out sides, matching the agree mapping
	 * getters.
	 */
	public static final String MARKER_AGREE_MAPPING_STANDARD 			= "agreeMappingStandard";
	public static final String MARKER_AGREE_MAPPING_STANDARD_UNRESOLVABLE = "agreeMappingStandardUnresolvable";	// the link is no valid logical address and cannot be matched
	public static final String MARKER_AGREE_MAPPING_SAFE 				= "agreeMappingSafe";
	public static final String MARKER_AGREE_MAPPING_SAFE_UNRESOLVABLE 	= "agreeMappingSafeUnresolvable";	// the link is no valid logical address and cannot be matched
	public static final String MARKER_AGREE_MAPPING_FS_OUT 				= "agreeMappingFsOut";
	public static final String MARKER_AGREE_MAPPING_FS_OUT_UNRESOLVABLE = "agreeMappingFsOutUnresolvable";	// the link is no valid logical address and cannot be matched
	public static final String MARKER_AGREE_MAPPING_INVALID 			= "agreeMappingInvalid";	// cross checks with other side of agree mapping failed
}
