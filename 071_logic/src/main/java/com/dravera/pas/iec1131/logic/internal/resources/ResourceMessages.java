/*
 * Holds user-visible texts as public static String fields, which Eclipse NLS fills from the
 * messages properties bundle when the class is first loaded. Each non-final field name must
 * therefore match a key in that bundle. The two final fields instead take their value from the
 * model plugin's ResourceMessages class. Callers read the fields directly; AstLoadJob, for
 * example, uses the loading-sources message as its task name.
 */
package com.dravera.pas.iec1131.logic.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Resource messages
 */
public class ResourceMessages extends NLS {

  /**
   * NLS resolves this bundle base name through the class loader, so messages.properties and any
   * locale variants must sit in this package. If this string and the package location differ, NLS
   * reports every non-final field as a missing message.
   */
  private static final String BUNDLE_NAME =
      "com.dravera.pas.iec1131.logic.internal.resources.messages"; //$NON-NLS-1$

  /**
   * Renaming any non-final field here also requires renaming its key in the bundle. Without that,
   * NLS assigns its missing-message placeholder text at load time instead of the bundle text.
   */
  public static String MSG_CANNOT_PASTE_EXISTING_POU_DEPENDENTS_IN_PROTECT;

  public static String MSG_CANNOT_PASTE_EXISTING_POU_OR_DDT;

  public static String MSG_CANNOT_PASTE_EXISTING_POU_INTERNAL_CONFLICT;

  public static String MSG_CANNOT_PASTE_SUBFOLDER_CONFLICT;

  public static String GLOBAL_VARIABLES;

  /**
   * Because this field is final, NLS leaves it alone. Its value is the folder name defined by the
   * model plugin's ResourceMessages, so both plugins show the same text.
   */
  public static final String POUS_FOLDER = com.dravera.pas.iec1131.model.internal.resources.ResourceMessages.POUS_FOLDER;

  public static String TYPES_FOLDER;

  public static String PAS_CONSTANT_Application;

  /**
   * This field is also final and is read from the same source field as POUS_FOLDER, so the two
   * constants hold the same string.
   */
  public static final String PAS_CONSTANT_IEC61131 = com.dravera.pas.iec1131.model.internal.resources.ResourceMessages.POUS_FOLDER;

  public static String MSG_VALIDATE_NAME_FILLED;

  public static String MSG_VALIDATE_POU_NAME_GREATER;

  public static String DDT_PlaceHolder;

  public static String POU_PlaceHolder;

  public static String MSG_VALIDATE_ALREADY_IN_PROJECT;

  public static String MSG_TYPE_RESERVED_TYPE_USED;

  public static String NAMING_VALIDATE_STARTS_WITH_PSS;

  public static String MSG_CANNOT_CHANGE_POU_TYPE;

  public static String NAMING_VALIDATE_SYNTAX;

  public static String MSG_REFACTOR_DUPLICATE_POU_NAME;

  public static String MSG_REFACTOR_DUPLICATE_VARIABLE_NAME;

  public static String POUProtection_WriteProtectedFolder;

  public static String POUProtection_WriteProtectedFolderDescription;

  public static String POU_RESTORE_ALREADY_EXIST;

  public static String POU_RESTORE_CERIFIED_ALREADY_EXISTS;

  public static String POU_RESTORE_INCORRECT_FORMAT;

  public static String FILE_RESTORE_INCORRECT_FORMAT;

  public static String LLD_LibraryUpgradeRequiredDescription;

  public static String INCOMPATIBLE_FILE_VERSION;

  public static String CORRUPTED_FILE_VERSION;

  public static String MSG_PLEASE_WAIT;

  /**
   * AstLoadJob passes this text to beginTask as the name of its progress task.
   */
  public static String MSG_LOADING_PROJECT_SOURCES;

  public static String MSG_CREATING_PROJECT_SOURCES;

  /**
   * The MAPPING_EDITOR_COL_HEADER_* fields are plain labels. Like every non-final field here, they
   * are valid only after the static initializer below has run, which happens on the class's first
   * use.
   */
  public static String MAPPING_EDITOR_COL_HEADER_DEVICE_LABEL;

  public static String MAPPING_EDITOR_COL_HEADER_POUINSTANCE_LABEL;

  public static String MAPPING_EDITOR_COL_HEADER_DATATYPE_LABEL;

  public static String MAPPING_EDITOR_COL_HEADER_DIRECTION_LABEL;

  public static String MAPPING_EDITOR_COL_HEADER_VARIABLE_LABEL;

  public static String MSG_LIB_UNABLE_TO_LOAD_LIBRARY_BLOCKS_NEW;

  public static String MSG_LIB_NAME_CLASH_DETECTED;

  public static String MSG_LIB_EXPORT_VAL_ERROR;

  public static String MSG_LIB_EXPORT_LADDER_ERROR;

  public static String MSG_LIB_EXPORT_NON_INDEPENDENT_DDTs_ERROR;

  public static String MSG_LIB_EXPORT_CAN_NOT_EXPORT_ERROR;

  public static String MSG_LIB_EXPORT_NESTED_DDTS_ERROR_POU;

  public static String MSG_LIB_EXPORT_NESTED_DDTS_ERROR_DDT;

  public static String TIP_PouProtection_CheckSum;

  public static String TIP_PouProtection_HierCRC_ST;

  public static String TIP_PouProtection_HierCRC_FS;

  public static String TIP_RETRUN_TYPE;

  public static String MSG_RECONCILE_EXCEPTION;

  /**
   * The POUPROTECTION_* texts form one group of keys. Adding a message means adding both a public
   * static String field and a bundle entry of the same name.
   */
  public static String POUPROTECTION_ANOTHER_TREE_REFERENCES_POU;

  public static String POUPROTECTION_ANOTHER_TREE_REFERENCES_POU_READ_PROT;

  public static String POUPROTECTION_ANOTHER_TREE_REFERENCES_DDT;

  public static String POUPROTECTION_CANNOT_PROTECT_WITH_CERTIFIED_BLOCKS;

  public static String POUPROTECTION_CANNOT_PROTECT_WITH_LIBLOCKS;

  public static String POUPROTECTION_POU_IN_ERROR;

  public static String POUPROTECTION_REFERENCEGLOBAL;

  public static String POUPROTECTION_CANNOT_PROTECT_WITH_PI_VARIABLES;

  public static String POUPROTECTION_ANOTHER_TREE_REFERENCES_POU_NO_PROCEED;

  public static String POUPROTECTION_POU_ALREADY_PROTECTED;

  public static String POUPROTECTION_POU_DOES_NOT_EXIST;

  public static String POUPROTECTION_CERTIFIED_NAME_TOO_LONG;

  public static String POUPROTECTION_POU_REPLACED_SINCE_UPDATE;

  public static String INST_TREE_MAPPING_AGREE_FS_DATA_SOURCE;

  public static String INST_TREE_MAPPING_AGREE_ST_DATA_SOURCE;

  public static String INST_TREE_MAPPING_AGREE_IO_POINT;

  public static String MSG_DEPLOYMENT_RESTRICTION_ERROR;

  public static String MSG_DEPLOYMENT_GLOBAL_VAR_RULE_BROKEN;

  public static String POUFolder_PSS;

  public static String MSG_ERROR_FOLDER_ERROR;

  public static String BlockIndependence_NOT_POSSIBLE_FAULTY;

  public static String BlockIndependence_VAR_NAME_TOO_LONG;

  /**
   * The ProjectSizes_* fields are looked up by exact field name like every other key, so their
   * mixed-case names must match the bundle character for character.
   */
  public static String ProjectSizes_IEC1131_NodeName;

  public static String ProjectSizes_TotalPous;

  public static String ProjectSizes_TotalVariables;

  public static String ProjectSizes_TotalPOUInstances;

  public static String ProjectSizes_TotalUndeployed;

  public static String ProjectSizes_TotalIoMapping;

  public static String ProjectSizes_TotalGlobalVar;

  public static String ProjectSizes_LongestPath;

  public static String ProjectSizes_MaxPouName;

  public static String ProjectSizes_MaxPouVar;

  public static String ProjectSizes_MaxPouLoc;

  public static String LinkResolver_UnresolvableAddressError;

  public static String LinkResolver_DataUnavailableError;

  public static String PASAPI_PouNotFound;

  public static String PASAPI_InvalidLanguage;

  public static String PASAPI_InvalidTaskPriority;

  public static String PASAPI_POUAlreadyDeployed;

  public static String PASAPI_CannotFindTask;

  public static String PASAPI_InvalidPOUContents;

  public static String PASAPI_CannotFindFolder;

  public static String PASAPI_FolderAlreadyExists;

  public static String PASAPI_ContainerNotExist;

  public static String PouComment_Overwrite;

  public static String POU_TOO_LARGE_TO_POWERFLOW;

  public static String AUTONAME_ON_PASTE;

  public static String DEPLOYMENT_VALIDATION_GLOBAL_VARIABLE_ALSO_DEPLOYED_TO_OTHER_RESOURCE;

  public static String STEP_VARIABLES_SECTION_COMMENT;

  public static String INSTANCE_TREE_Application_Node;

  public static String HARDWARE_CONFIGURATION;

  public static String HugeNumberOfExpression;

  public static String LastUpperArrayRange;

  /**
   * Each checksum label exists in an _ST and an _FS form, and each form is a separate bundle key
   * that must be present in the bundle.
   */
  public static String PouChecksum_CRC_Label_ST;

  public static String PouChecksum_CRC_Label_FS;

  public static String PouChecksum_HierCRC_ST;

  public static String PouChecksum_HierCRC_FS;

  public static String DataTypeChecksum_CRC_Label_ST;

  public static String DataTypeChecksum_CRC_Label_FS;

  public static String DataTypeChecksum_HierCRC_ST;

  public static String DataTypeChecksum_HierCRC_FS;

  /**
   * This is the last message field. Any field added after it is still filled, because the static
   * initializer that follows processes every public static non-final field of the class.
   */
  public static String IEC1131_Should_Remove_FSBraketestMonitoring;
  
  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, ResourceMessages.class);
  }

}
