/*
 * Holds the localized labels, column titles, undo names, menu texts and error dialog texts of the
 * FS and equipment-ID editors as public static String fields. Eclipse NLS fills these fields when
 * the class loads, using the bundle named plugin. Each field gets the value whose key matches the
 * field's name exactly, so renaming a field means renaming its key in the properties file too.
 */
package com.dravera.pas.hwconfig.fs.internal.gui.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Plug-in resource messages.
 */
public class PluginTexts extends NLS
{
   /**
    * These fields are not final so that NLS can set them by reflection. They are filled by the
    * static block below before any code outside the class can read them.
    */
   public static String GeneralFSEditor_LABEL_AllModules;
   public static String GeneralFSEditor_COLUMN_Slot;
   public static String GeneralFSEditor_COLUMN_Module;
   public static String GeneralFSEditor_COLUMN_Clamp;
   public static String GeneralFSEditor_COLUMN_EquipID;
   public static String GeneralFSEditor_LABEL_NoTerminal;
   public static String GeneralFSEditor_BUTTON_Toggle;
   public static String GeneralFSEditor_BUTTON_SelectAll;
   public static String InputFSEditor_COLUMN_Input;
   public static String InputFSEditor_COLUMN_24v;
   public static String InputFSEditor_COLUMN_T0;
   public static String InputFSEditor_COLUMN_T1;
   public static String OutputFSEditor_COLUMN_Ouput;
   public static String OutputFSEditor_COLUMN_OnTest;
   public static String OutputFSEditor_COLUMN_OffTest;
   public static String FSEditor_UNDO_SetInputType;
   public static String FSEditor_UNDO_SetOutputOnTest;
   public static String FSEditor_UNDO_SetOutputOffTest;
   public static String FSEditor_UNDO_SetAllInputTypes;
   public static String FSEditor_UNDO_SetOutputAllOnTests;
   public static String FSEditor_UNDO_SetOutputAllOffTests;
   public static String EquipIDEditor_COLUMN_LocationDesc;
   public static String EquipIDEditor_COLUMN_Row;
   public static String EquipIDEditor_COLUMN_Comment;
   public static String EquipIDEditor_COLUMN_TextFor;
   public static String EquipIDEditor_COLUMN_AutoMapVar;
   public static String EquipIDEditor_LABEL_LocationTypeFilter;
   public static String EquipIDEditor_TITLE;
   public static String EquipIDEditor_LOCTYPE_All;
   public static String EquipIDEditor_LOCTYPE_Modules;
   public static String EquipIDEditor_LOCTYPE_Clamps;
   public static String EquipIDEditor_LOCTYPE_DigitalClamps;
   public static String EquipIDEditor_ERROR_MappingVariablePaste;
   public static String EquipIDEditor_ERROR_MappingVariableLength;
   public static String EquipIDEditor_ERROR_ClipboardDataLength;
   public static String EquipIDEditor_DIALOG_ErrorTitle;
   public static String EquipIDEditor_DIALOG_ErrorPasteMessage;
   public static String EquipIDEditor_DIALOG_PasteTitle;
   public static String EquipIDEditor_DIALOG_PasteMessage;
   public static String EquipIDEditor_DIALOG_OkButtonLabel;
   public static String EquipIDEditor_DIALOG_ColumnError;
   public static String EquipIDEditor_DIALOG_PasteRowInfo1;
   public static String EquipIDEditor_DIALOG_PasteRowInfo2;
   public static String EquipIDEditor_TOOLTIP_CreatePIVars;
   public static String EquipIDEditor_MENU_Copy;
   public static String EquipIDEditor_MENU_Paste;
   public static String EquipIDEditor_MENU_Cut;
   public static String EquipIDEditor_MENU_Delete;
   public static String GS_MatchesFound;

   /**
    * This runs once, when the class is first used. It assigns every field that has a matching key,
    * so callers read texts that are already loaded.
    */
   static
   {
      // Initializes the resource bundle.
      NLS.initializeMessages("plugin", PluginTexts.class); //$NON-NLS-1$
   }

   /**
    * Constructor.
    */
   private PluginTexts()
   {
      // Not to be used
   }
}
