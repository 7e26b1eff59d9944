/*
 * Holds the localized user-interface strings for the report customization screens as public static
 * fields, which Eclipse NLS fills from a properties bundle when the class is first loaded. Callers
 * read the fields directly, such as Messages.PASMotion_Title, so no instance is ever needed. Each
 * field name must match a key in that bundle for its text to be found.
 */
package com.dravera.pas.platform.report.customize.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	/**
	 * Used as the title of the delete confirmation dialog in PreviewCanvas.
	 */
	public static String PASMotion_Title;
	
	public static String Pref_Report_Location;

	/**
	 * Text of the group that frames the template rail in PreviewRailView.
	 */
	public static String PreviewRailView_Group_Name;

	public static String PreviewRailView_Label_ResourcePath;

	public static String HTMLPreviewer_Preview_Title;

	public static String HTMLPreviewer_Button_MarkDefault;

	public static String TemplateOptionGroup_Button_New;

	public static String TemplateOptionGroup_Button_Delete;

	/**
	 * Shown instead of the plain delete confirmation when the template being deleted has the
	 * default template's name, compared ignoring case.
	 */
	public static String TemplateOptionGroup_Button_DefaultDeleteConfirm;

	public static String TemplateOptionGroup_Button_DeleteConfirm;

	public static String BlockHeightView_Height_Group_Name;

	public static String SaveTemplateDialog_Title_Name;

	public static String SaveTemplateDialog_Message_Name;

	public static String SaveTemplateDialog_Title_Name_SelectAll_Label;

	public static String SaveTemplateDialog_Title_Name_DeSelectAll_Label;

	public static String NewTemplateDialog_Title_Name;

	public static String NewTemplateDialog_Message_Name;

	public static String NewTemplateDialog_Message_Create;

	public static String NewTemplateDialog_ErrorMessage_InValidName;

	public static String NewTemplateDialog_ErrorMessage_TemplateExists;

	public static String NewTemplateDialog_Label_TemplateName;

	public static String NewTemplateDialog_Label_TemplateFile;

	public static String NewTemplateDialog_Button_UseExisting;

	public static String NewTemplateDialog_Label_ChooseTemplate;

	public static String NewTemplateDialog_Group_TemplateHeight;

	public static String NewTemplateDialog_Label_Header;

	public static String NewTemplateDialog_Label_Footer;

	public static String ReportPreferencePage_Dialog_TaskName;

	public static String ReportPreferencePage_Dialog_SubTaskName;

	public static String ReportLayoutPage_Title_Name;

	public static String ReportLayoutPage_Message_Description;

	public static String ReportLayoutPage_Message_ErrorMessage;

	public static String ReportLayoutPage_Message_WarningUserDir;

	public static String ReportLayoutPage_Label_ReportLocation;

	public static String ReportLayoutPage_Button_Browse;

	public static String ReportLayoutPage_Label_ReportType;

	public static String ReportLayoutPage_Group_PageLayout;

	public static String ReportLayoutPage_Label_Orientation;

	public static String ReportLayoutPage_Label_PaperType;

	public static String ReportLayoutPage_Label_PaperMargin;

	public static String ReportContentPage_Title_Name;

	public static String ReportContentPage_Message_Description;

	public static String ReportContentPage_Message_ErrorSelection;

	public static String ReportContentPage_Button_SelectAll;

	public static String ReportContentPage_Message_DeSelectAll;

	public static String ReportPreviewPage_Title_Name;

	public static String ReportPreviewPage_Message_Description;

	public static String ReportPreviewPage_Label_SelectTemplate;

	public static String ReportPreferencePage_Error_NoDefaultTemplate;
	
	public static String BlockEditorFolder_HTMLGroup_Title;
	
	public static String PrintReportWizard_Confirm_Message;
	
	public static String PrintReportWizard_Report_Name;
	
	/**
	 * Base name of the properties resource, resolved on the class path; moving or renaming that
	 * resource means changing this value, and its keys must stay identical to the field names
	 * above.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.report.customize.resources.messages"; //$NON-NLS-1$

	/**
	 * Private, so the class serves only as a holder of static fields.
	 */
	private Messages() {
		super();
	}

	static {
		// NLS assigns each bundle value to the public static String field of the same name; a
		// field whose key is absent gets a missing-message text from NLS rather than staying null.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
