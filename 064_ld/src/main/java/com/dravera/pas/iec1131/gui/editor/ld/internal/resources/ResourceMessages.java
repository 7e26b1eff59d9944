/*
 * Holds the ladder editor's translatable texts as public static String fields, filled once when
 * the class is initialised. Eclipse NLS copies each property whose key equals a field name into
 * that field. A separately loaded ResourceBundle with the same base name serves getKey, which maps
 * a displayed text back to its property key.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.resources;

import java.util.Enumeration;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

/**
 * This class loads messages from the respective .properties files.
 */

public class ResourceMessages extends NLS {

	/**
	 * This base name is shared by both loaders and resolves to messages.properties in this
	 * package, plus messages_<locale>.properties variants, so moving or renaming the files means
	 * changing this string.
	 */
	private final static String BUNDLE_NAME = "com.dravera.pas.iec1131.gui.editor.ld.internal.resources.messages"; 

	/**
	 * This bundle is loaded for the JVM default locale. It is declared before the static block, so
	 * it is ready first. If getBundle cannot find the bundle, it throws MissingResourceException,
	 * which makes class initialisation fail.
	 */
	private final static ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	static{
		// initialise message fields from the resource bundle
		NLS.initializeMessages(BUNDLE_NAME, ResourceMessages.class);
	}

	/**
	 * Set from the contents of the messages*.properties files.
	 */
	public static String Standard_1131_Blocks;
	/**
	 * NLS matches field names to keys exactly, including case and underscores, so a field renamed
	 * without renaming its key no longer gets its text from the file.
	 */
	public static String BurnerControl_Blocks;
	public static String UserDefined_Blocks;
	public static String General_FS_Blocks;
	public static String General_ST_Blocks;
	public static String Hardware_Related_Blocks;
	public static String Press_Blocks;
	public static String PSS4000_System_Blocks;
	public static String LadderPalette_LadderElements;
	public static String LadderPalette_OpenCoil;
	public static String LadderPalette_OpenCoilDesc;
	public static String LadderPalette_ClosedCoil;
	public static String LadderPalette_ClosedCoilDesc;
	public static String LadderPalette_LatchCoil;
	public static String LadderPalette_LatchCoilDesc;
	public static String LadderPalette__UnLatchCoil;
	public static String LadderPalette_UnLatchCoilDesc;
	public static String LadderPalette_OpenContact;
	public static String LadderPalette_EQContact;
	public static String LadderPalette_GTContact;
	public static String LadderPalette_LTContact;
	public static String LadderPalette_LEContact;
	public static String LadderPalette_NEContact;
	public static String LadderPalette_GEContact;
	public static String LadderPalette_EQContactDesc;
	public static String LadderPalette_GTContactDesc;
	public static String LadderPalette_LTContactDesc;
	public static String LadderPalette_LEContactDesc;
	public static String LadderPalette_NEContactDesc;
	public static String LadderPalette_GEContactDesc;
	public static String LadderPalette_OpenContactDesc;
	public static String LadderPalette_ClosedContact;
	public static String LadderPalette_ClosedContactDesc;
	public static String LadderPalette_JMP;
	public static String LadderPalette_RET;
	public static String LadderPalette_JMPDesc;
	public static String LadderPalette_RETDesc;
	public static String LadderPalette_MarqueeToolLabel;
	public static String LadderPalette_MarqueeToolDesc;
	public static String LadderAction_addRung ;
	public static String LadderAction_addRung_After ;
	public static String LadderAction_addRung_Before ;
	public static String LadderAction_add_comment ;
	public static String Ladder_default_comment ;
	public static String FoldButton_Tooltip ;
	public static String LadderAction_quickFix ;
	public static String QuickFix_DeclareVariable ;
	public static String QuickFix_DeclareFB ;
	public static String ContentAssist_NoSuggestions ;
	public static String LadderAction_Negate ;
	public static String LadderAction_AddExtensibleInput;
	public static String Toggle_Page_Break ;
	public static String Ladder_Print_Action ;
	public static String Ladder_Page_Orientation ;
	public static String Page_Portrait ;
	public static String Page_Landscape ;
	public static String Ladder_PageBreak_Type ;
	public static String PageBreak_A4 ;
	public static String PageBreak_A5 ;
	public static String PageBreak_A3 ;
	public static String Horizontal_Spacing;
	public static String Vertical_Spacing ;
	public static String Print_with_folds;
	public static String Unfold_andPrint ;
	public static String Initial_Rung_Comment ;
	public static String Initial_Rung_Label ;
	public static String Paste_AND;
	public static String Paste_OR;
	public static String Ladder_Paste_Action;
	public static String Ladder_Copy_Action;
	public static String Ladder_Cut_Action;
	public static String Fold_All;
	public static String Unfold_All;
	public static String Hover_Error;
	public static String Hover_Warning;
	public static String Ladder_OverviewRuler_Hover_Network;
	public static String Ladder_OverviewRuler_Hover_Errors;
	public static String Ladder_OverviewRuler_Hover_Warnings;
	public static String Ladder_Open_POU;
	public static String Hover_Press_F8_To_Activate;
	public static String Ladder_Palette_Connection_Tool;
	public static String Ladder_Palette_Connection_Tool_Description;
	public static String Ladder_Change_Contact_Coil_To;
	public static String Ladder_Function_Block_To;
	public static String Ladder_Function_To;
	public static String LadderNote_DefaultText;
	public static String LadderNote_CreateNoteMenuOption;
	public static String LadderNote_RemoveComplianceSuppressionMenuOption;
	public static String LadderNote_HideAllNotesMenuOption;
	public static String LadderNote_ShowAllNotesMenuOption;
	public static String LadderAction_HideUnusedInterfaces;
	public static String LadderAction_ShowUnusedInterfaces;
	public static String LadderAction_HideUnusedInterfaces_SelectedBlock;
	public static String LadderAction_ShowUnusedInterfaces_SelectedBlock;
	public static String LadderAction_HideShowMenu;
	
	public static String LadderSearch_Rung;
	public static String LadderSearch_Rung_Label;
	public static String LadderSearch_Attached_Comment_Label;
	public static String LadderSearch_Unattached_Comment_Label;
	public static String LadderSearch_Output_Label;
	public static String LadderSearch_Input_Label;


	/**
	 * Does a reverse lookup by walking every key of RESOURCE_BUNDLE, including keys from parent
	 * bundles, and returning the first key whose text equals value ignoring case. For example, if
	 * a key holds "Fold All", passing "fold all" returns that key. Each call is a linear scan.
	 * When several keys share the same text, the key returned depends on enumeration order, which
	 * is not specified.
	 */
	public static String getKey(String value) {
		Enumeration<String> keys = RESOURCE_BUNDLE.getKeys();
		while(keys.hasMoreElements()){
			String element = keys.nextElement();
			// Value must not be null: equalsIgnoreCase is called on it, so a null value throws
			// NullPointerException as soon as the bundle has a key.
			if(value.equalsIgnoreCase(RESOURCE_BUNDLE.getString(element))){
				return element;
			}
		}
		// Null is returned when no text in this bundle matches. Only this bundle's locale is
		// compared, so a text from another translation is not found.
		return null; //key not found for the given value;
	}
}
