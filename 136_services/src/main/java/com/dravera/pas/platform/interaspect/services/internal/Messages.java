/*
 * Holds the localized user-interface strings for this package: mapping-type names, save, close and
 * delete dialog texts, connection-type labels, report headings and location-information texts.
 * Each public static field is a message key. When the class is loaded, the static block asks
 * Eclipse NLS to fill every field from the properties bundle whose name matches the field. No text
 * is set in Java code, so renaming a field also means renaming its key in the bundle, or the field
 * loses its text. Callers read the fields directly, usually as patterns for NLS.bind or as plain
 * labels.
 */
package com.dravera.pas.platform.interaspect.services.internal;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
  /**
   * Base name of the properties bundle. NLS resolves it against the class loader, so it points to
   * a messages.properties file in this same package, plus any locale-suffixed variants.
   */
  private static final String         BUNDLE_NAME     = "com.dravera.pas.platform.interaspect.services.internal.messages";                                               //$NON-NLS-1$

  /**
   * Names of the mapping types offered by the general editor. The suffix of each key matches a
   * mapping kind, plus two label texts for the editor's mapping fields.
   */
  public static String ICMGeneralEditor_MappingType;
  public static String ICMGeneralEditor_MappingType_VARIO;
  public static String ICMGeneralEditor_MappingType_VARVAR;
  public static String ICMGeneralEditor_MappingType_IOIO;
  public static String ICMGeneralEditor_MappingType_VARMODBUS;
  public static String ICMGeneralEditor_MappingType_IOMODBUS;
  public static String ICMGeneralEditor_MappingType_VARPROFIBUS;
  public static String ICMGeneralEditor_MappingType_IOPROFIBUS;
  public static String ICMGeneralEditor_MappingType_VARETHIP;
  public static String ICMGeneralEditor_MappingType_IOETHIP;
  public static String ICMGeneralEditor_MappingType_VARPROFINET;
  public static String ICMGeneralEditor_MappingType_IOPROFINET;
  public static String ICMGeneralEditor_MappingType_AGREE;
  public static String ICMGeneralEditor_MappingType_Label;
  public static String ICMGeneralEditor_Mapping_Label;  

  /**
   * Texts for the save-resource dialog, including the two warnings it can show before saving.
   */
  public static String SaveResourceDialog_TITLE;
  public static String SaveResourceDialog_BUTTON_Yes;
  public static String SaveResourceDialog_BUTTON_No;
  public static String SaveResourceDialog_BUTTON_Cancel;
  public static String MSG_SaveResultInDeletionOfSharedDataConnections;
  public static String MSG_DependentEditorsNeedSaving;

  /**
   * Title and question for the dialog that saves all changes at once.
   */
  public static String SaveAllDialog_TITLE;
  public static String MSG_DoYouWantToSaveAllTheChanges;
  
  // Resource Delete Dialog
  public static String ResourceDeleteDialog_TITLE;
  public static String ResourceDeleteDialog_BUTTON_Ok;
  public static String ResourceDeleteDialog_BUTTON_Cancel;

  /**
   * Warnings shown when a delete would remove shared data or leave unsaved changes.
   */
  public static String MSG_DeletionOfSharedData;
  public static String MSG_DoYouWantToSaveTheChanges;
  

  /**
   * Column and label texts the delete dialog uses to list each connected item, its connection type
   * and the editor it belongs to.
   */
  public static String ResourceDeleteDialog_LABEL_ConnectedData1;
  
  public static String ResourceDeleteDialog_LABEL_ConnectedData2;
  
  public static String ResourceDeleteDialog_LABEL_ConnectionType;
 
  public static String ResourceDeleteDialog_LABEL_Editor;
 
  /**
   * One label for each connection type listed in the delete dialog. The key suffix names the kind
   * of connection.
   */
  public static String ResourceDeleteDialog_LABEL_ConnectionType_IO_VarToIO;
  
  public static String ResourceDeleteDialog_LABEL_ConnectionType_IO_IOToIO;
  
  public static String ResourceDeleteDialog_LABEL_ConnectionType_IO_VarToVar;

  public static String ResourceDeleteDialog_LABEL_ConnectionType_Deployment;
  
  public static String ResourceDeleteDialog_LABEL_ConnectionType_Diagnostic;
  
  public static String ResourceDeleteDialog_LABEL_ConnectionType_Profibus;
  
  public static String ResourceDeleteDialog_LABEL_ConnectionType_VarToProfibus;
  
  public static String ResourceDeleteDialog_LABEL_ConnectionType_ModBusToProfibus;
  
  public static String ResourceDeleteDialog_LABEL_ConnectionType_VarToEthiIP;
  
  public static String ResourceDeleteDialog_LABEL_ConnectionType_ModBusToEthIP;
  
  public static String ResourceDeleteDialog_LABEL_ConnectionType_Agree;
  
  /**
   * Title used when undeploying.
   */
  public static String UNDEPLOY_TITLE;

  /**
   * Short texts for delete, close, save, undeploy and wait operations.
   */
  public static String P_Delete;
  public static String P_Close_All;
  public static String P_Close;
  public static String P_Save;
  public static String P_SaveAll;
  public static String P_Undeploy;
  public static String P_Wait;  
  
  /**
   * Further connection-type labels for the delete dialog.
   */
  public static String ResourceDeleteDialog_LABEL_ConnectionType_IO_VarToModBus;
  
  public static String ResourceDeleteDialog_LABEL_ConnectionType_IO_IOToModBus;
  
  /**
   * Headings for the source and target columns of the mapping report.
   */
  public static String MappingReport_Source;
  
  public static String MappingReport_Target;
  
  /**
   * Error, dialog and location-information texts for the PASconnect mapping features.
   */
  public static String PASconnectMappings_ValidSubProjectOnly;
  
  public static String PASconnectMappings_CannotParseFile;
  
  public static String PASconnect_ReadError;
  
  public static String PASconnect_CannotDeleteMappingsDialogTitle;
  
  public static String PASconnect_CannotDeleteMappingsDialogMessage;
  
  public static String PASconnect_LocationInformation;
  
  public static String PASconnect_LocationInformation_Mapped;
  
  /**
   * Text for the option that collapses nodes.
   */
  public static String ImprovePerformanceAndCollapseNodes;
  
  
  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  /**
   * The private constructor stops instances from being made; the class is used only through its
   * static fields.
   */
  private Messages() {
  }

}
