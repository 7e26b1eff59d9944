/*
 * Collects the string identifiers used for multi-domain validation and error markers. Four short
 * keys have values with a PASMULTI_ prefix, while the value of IS_PMULTI_DOMAIN is just its own
 * name. The remaining identifiers all share one dotted diagram prefix and differ only in their
 * last segment. Every field of an interface is implicitly public, static and final, so the
 * explicit modifiers add nothing, and any class implementing the interface can use the constants
 * unqualified. The trailing $NON-NLS-1$ tags tell Eclipse string externalization tooling that
 * these literals are not user-visible text to translate.
 */
package com.dravera.pas.pmulti.pmultiModel;

/**
 *Interface for validation and error Marker Constant values.
 */
public interface IMultiValidationConsts {

  public final static String IS_PMULTI_DOMAIN = "IS_PMULTI_DOMAIN"; //$NON-NLS-1$

  public final static String BLOCK_ID = "PASMULTI_BLOCK_ID"; //$NON-NLS-1$

  public final static String CONN_ID = "PASMULTI_CONN_ID"; //$NON-NLS-1$

  public final static String LOCATION_ID = "PASMULTI_LOCATION_ID"; //$NON-NLS-1$

  public final static String PAP_VALUE_NAME = "PASMULTI_PAP_VALUE_NAME"; //$NON-NLS-1$

  /**
   * Unlike the constants below, this one is named as a live-validation identifier rather than a
   * marker type, yet it follows the same dotted prefix scheme.
   */
  public final static String PMULTI_LIVE_VALIDATION = "com.dravera.pas.pmulti.diagram.multimarker"; //$NON-NLS-1$

  public static final String LOSSY_CONNECTION_VALIDATION_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.lossyconnection"; //$NON-NLS-1$

  public static final String NO_VALUE_PARAMETER_POINT_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.novalueparameterpoint"; //$NON-NLS-1$

  public static final String INVALID_VALUE_PARAMETER_POINT_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.invalidvalueparameterpoint"; //$NON-NLS-1$

  /**
   * The value keeps mixed case in its last segment, and Java string comparison is case-sensitive,
   * so any lookup must use exactly this spelling.
   */
  public static final String ST_TO_FS_VALIDATION_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.std2fsConnection"; //$NON-NLS-1$

  public static final String MISMATCHED_CONNECTION_VALIDATION_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.mismatchedconnection"; //$NON-NLS-1$

  public static final String WIRE_IN_ERROR_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.wireinerror"; //$NON-NLS-1$

  public static final String TYPELESS_BLOCK_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.typelessblock"; //$NON-NLS-1$

  public static final String INTERFACE_NAME_CONFLICT_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.nameconflict"; //$NON-NLS-1$

  public static final String NODISCONNECTED_BLOCKS_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.nodisconnectedblocks"; //$NON-NLS-1$

  /**
   * This and the next constant lack the _MARKER_TYPE suffix in their names, but their values
   * follow the same prefix scheme as the marker types around them.
   */
  public static final String DATATYPE_HAS_ERRORS = "com.dravera.pas.pmulti.diagram.datatypehaserrors"; //$NON-NLS-1$

  public static final String DATATYPE_MISSING = "com.dravera.pas.pmulti.diagram.datatypemissing"; //$NON-NLS-1$

  public static final String ASPECT_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.editedpou"; //$NON-NLS-1$

  public static final String VAR_IN_OUT_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.varinout"; //$NON-NLS-1$

  public static final String SFC_CALL_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.sfccall"; //$NON-NLS-1$

  public static final String EMPTY_COMPONENT_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.emptycomponent"; //$NON-NLS-1$

  public static final String UN_MAPPED_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.unmapped"; //$NON-NLS-1$

  public static final String BLOCK_NOT_IN_LIBRARY_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.blocknotinlib"; //$NON-NLS-1$

  public static final String DUPLICATE_INTERFACE_NAME_IN_CB_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.duplicateinterfacenameincb"; //$NON-NLS-1$

  public static final String FS_INTERFACE_IN_ST_PROGRAM_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.fsinterfaceinstprogram"; //$NON-NLS-1$

  public static final String INVALID_LATEST_VERSION_BLOCK_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.invalidlatestversionblock"; //$NON-NLS-1$

  public static final String VALID_BLOCK_DEPLOYMENT_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.validblockdeployment"; //$NON-NLS-1$

  /**
   * The field name spells BlOCK with a lowercase l and must be referenced as spelled; the value's
   * last segment is also mixed case and must be matched exactly.
   */
  public static final String BlOCK_CONNECT_TO_UNDEPLOYED_BLOCK_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.BlocksConnectedToUnDeployedBlock"; //$NON-NLS-1$

  /**
   * The three COMPLIANCE_RULE identifiers form a group whose names and values both describe page
   * and variable checks rather than connection or block checks.
   */
  public static final String COMPLIANCE_RULE_MAX_PAGE_SIZE_ERROR_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.pagesizeinerror"; //$NON-NLS-1$

  public static final String COMPLIANCE_RULE_REVIEWED_ERROR_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.pagenotreviewederror"; //$NON-NLS-1$

  public static final String COMPLIANCE_RULE_LOC_VARIABLE_COMMENT_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.locatedvariablenotcommented"; //$NON-NLS-1$

  public static final String UNSUPPORTED_DATATYPE_USED_ERROR_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.unsupporteddatatypeused"; //$NON-NLS-1$

}
