/*
 * Holds compile-time constants for working with markers: three severity levels taken from the
 * Eclipse IMarker severity constants, plus plain string keys and values that can be stored as
 * marker attributes. The class has no state and no methods, so callers only read these public
 * static final fields.
 */
package com.dravera.pas.platform.logic.marker.util;

import org.eclipse.core.resources.IMarker;

/**
 * Utility class used to share marker specific information across bundles.
 * 
 */
public class MarkerConstants {
	//Marker severities
	/** Information marker type */
	public static final int INFORMATION = IMarker.SEVERITY_INFO;
	/** Warning marker type */
	public static final int WARNING = IMarker.SEVERITY_WARNING;
	/** Error marker type */
	public static final int ERROR = IMarker.SEVERITY_ERROR;
	
	public static final String MARKER_FOR_PROJECT = "markerForProject"; //$NON-NLS-1$
	public static final String MARKER_IN_DOMAIN = "markerInDomain"; //$NON-NLS-1$
	public static final String MARKER_FILTER ="markerFilter"; //$NON-NLS-1$
	public static final String MARKER_CATEGORY_KEY = "platformCategory"; //$NON-NLS-1$
	public static final String MARKER_ERROR_TYPE = "errorType";
	public static final String MARKER_ERROR_TYPE_DESCRIPTION = "errorTypeDesc";

	/**
	 * Each category value is a distinct string, so a check with equals tells categories apart; a
	 * new category needs its own unique string.
	 */
	public static final String MARKER_CATEGORY_KEY_VALUE_GENERAL = "GeneralMarker"; //$NON-NLS-1$
	public static final String MARKER_CATEGORY_KEY_VALUE_1131 = "IEC61131EditorMarker"; //$NON-NLS-1$
	public static final String MARKER_CATEGORY_KEY_VALUE_MULTI = "MultiEditorMarker"; //$NON-NLS-1$
	public static final String MARKER_CATEGORY_KEY_VALUE_MAPPING = "MappingMarker"; //$NON-NLS-1$
	public static final String MARKER_CATEGORY_KEY_VALUE_TRACERULES = "TraceRuleEditorMarker"; //$NON-NLS-1$
	public static final String MARKER_CATEGORY_KEY_VALUE_EXPORT_PASCONNECT = "PASconnectExportMarker"; // $NON-NLS-1$
	public static final String MARKER_CATEGORY_KEY_VALUE_DEPLOYMENT = "DeploymentMarker";  //$NON-NLS-1$
	public static final String MARKER_CATEGORY_KEY_VALUE_DEVICE = "DeviceMarker";  //$NON-NLS-1$
	public static final String MARKER_CATEGORY_KEY_VALUE_DIAG = "DiagMarker";			 //$NON-NLS-1$
	public static final String MARKER_CATEGORY_KEY_VALUE_BUILD_RESULTS = "BuildResultMarker"; //$NON-NLS-1$
	public static final String MARKER_CATEGORY_KEY_VALUE_BUILD_RESULTS_SUB_CATEGORY = "DomainSubCategory"; //$NON-NLS-1$
	
	/**
	 * The deployed, build-generated and license-state entries each come as a key plus a fixed
	 * value, so a marker can be tested by comparing the attribute under the key with its matching
	 * value.
	 */
	public static final String MARKER_DEPLOYED_KEY = "markerDeployedKey"; //$NON-NLS-1$
	public static final String MARKER_DEPLOYED_KEY_VALUE = "markerDeployedValue"; //$NON-NLS-1$

	public static final String MARKER_BUILD_GENERATED_KEY = "markerBuildGeneratedKey"; //$NON-NLS-1$
	public static final String MARKER_BUILD_GENERATED_VALUE = "markerBuildGeneratedValue"; //$NON-NLS-1$

	public static final String BLOCK_INSTANCE_ID = "blockInstanceId"; //$NON-NLS-1$
	public static final String BLOCK_INSTANCE_PARENT_PAGE_DEF = "blockInstsanceParentPageDef"; //$NON-NLS-1$

	public static final String MARKER_LICENSE_STATE_KEY = "markerLicenseStateKey";
	public static final String MARKER_LICENSE_STATE_VALUE = "markerLicenseStateValue";

	/**
	 * Like the other keys, this is compared as an exact, case-sensitive string, so changing its
	 * spelling breaks any lookup made with the old text.
	 */
	public static final String MARKER_EXPANDABLE = "Expandable";

	public static final String MARKER_GOTO = "GOTO";
	public static final String CODE_SECTION_LINE_NUMBER = "CODELINE";
	public static final String MARKER_TAGS = "markerTags";
	public static final String MARKER_MESSAGES = "message";
	/**
	 * With a single comma as separator, a tag that itself holds a comma would be split into two
	 * when the joined text is split again.
	 */
	public static final String TAG_SEPARATOR = ",";

	/**
	 * Unlike the short attribute keys above, this is a dotted, fully qualified identifier.
	 */
	public static final String MARKER_MISSING_SNTP = "com.dravera.pas.device.gui.markers.missingSNTP";
}
