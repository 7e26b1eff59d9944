/*
 * Holds the plug-in's user-visible strings as public static fields that Eclipse's NLS fills in
 * from a properties bundle once the class is initialised. Each field's name is the key looked up
 * in that bundle, so code elsewhere reads a field such as ApplicationParameters_DirtyEditor
 * directly and gets the translated text. The class has no behaviour of its own: the static
 * initialiser binds the fields, and the private constructor keeps it from being instantiated.
 */
package com.dravera.pas.iec1131.aparameters;

import org.eclipse.osgi.util.NLS;

/**
 * Defines the messages used by the AParameters plug-in.
 * 
 */
@SuppressWarnings("javadoc")
public class Messages extends NLS
{
    /**
     * NLS reads this as a resource path: the dots become folders and ".properties" is added,
     * giving messages.properties in this package. Locale variants beside that file are also
     * searched.
     */
    private static final String BUNDLE_NAME = "com.dravera.pas.iec1131.aparameters.messages"; //$NON-NLS-1$

    /**
     * Each field below must stay public, static and non-final so that NLS can assign it by
     * reflection. A field is matched to a properties key with exactly the same name, so renaming a
     * field also means renaming its key.
     */
    public static String AddGroupDialog_NameUsedAlreadyMessage;

    public static String AddGroupDialog_NameLabel;

    public static String AddGroupDialog_ShellText;

    public static String ApplicationParametersCompareAction_Label;

    public static String ApplicationParametersCompareInput_Title;

    public static String ApplicationParametersCrossReferenceTableRendererAccess_Write;

    public static String ApplicationParametersCrossReferenceTableRendererColumn_Access;

    public static String ApplicationParametersCrossReferenceTableRendererColumn_Instance;

    public static String ApplicationParametersCrossReferenceTableRendererColumn_Value;

    public static String ApplicationParametersEditor_CannotAddError;

    public static String ApplicationParametersEditor_Level2UserWarning;
    
    public static String ApplicationParametersEditor_Level3UserWarning;
    
    public static String ApplicationParametersEditor_PartName;

    public static String ApplicationParametersEditor_Title;

    public static String ApplicationParametersEditorColumn_Comment;

    public static String ApplicationParametersEditorColumn_DataType;

    public static String ApplicationParametersEditorColumn_InitiliseValue;

    public static String ApplicationParametersEditorColumn_Variable;

    public static String ApplicationParametersEditorLabelProvider_CommentMessage;

    public static String ApplicationParametersNode_Text;
    
    public static String ApplicationParameters_AddVarToAP;
    
    public static String ApplicationParameters_AddVarToAP_GrpLabelTxt;

    public static String ApplicationParameters_DefaultGroupName;

    public static String ApplicationParameters_ChooseVariableLabelText;

    public static String ApplicationParameters_SelectGrpName;

    public static String ApplicationParameters_InvalidGrpName;
    
    public static String ApplicationParameters_SelectVariable;

    /**
     * ApplicationParameterUtils.handleDirtyIEC1131Editors shows this text in a warning dialog.
     * That dialog has two buttons, ApplicationParameters_Save_Text and the standard Cancel label.
     * A result of 0 (Save) saves every dirty IEC 1131 editor, and any other result stops the
     * requested action.
     */
    public static String ApplicationParameters_DirtyEditor;

    public static String ApplicationParameters_Save_Text;

    public static String ApplicationParameters_Cancel_Text;

    public static String ApplicationParameters_CantAddVariableMessage;

    public static String ApplicationParameters_CONSTANT;

    public static String ApplicationParameters_SFC_STEP;

    public static String ApplicationParameters_RF_EDGE;

    public static String ApplicationParameters_IN_OUT;

    public static String ApplicationParameters_LOCATED;

    public static String ApplicationParameters_EXTENDED;

    public static String ApplicationParameters_RETAIN_PERSISTENT;

    public static String ApplicationParameters_TEMP;

    public static String ApplicationParameters_EXTENSION;

    public static String ApplicationParameters_UNDECLARED;

    public static String ApplicationParameters_CannotAddMultipleVariablesMessage;

    public static String ApplicationParameters_CantAddNon1131RootedVariableMessage;

    public static String ApplicationParameters_CantAddNon1131RootedVariableMessage_Function;

    public static String ApplicationParameters_CantAddNon1131RootedVariableMessage_Type;

    public static String ChangeTypeMarkerResolution_Label;

    public static String ImportApplicationParametersHandler_FileDialogText;

    public static String ImportApplicationParametersProgressMonitorDialog_FinishedRunOkMessage;

    public static String ImportApplicationParametersProgressMonitorDialog_FinishedRunErrorMessage;

    public static String ImportApplicationParametersProgressMonitorDialogColumn_Error;

    public static String ImportApplicationParametersProgressMonitorDialogColumn_Line;
    
    public static String TextWidget_Title;
    
    public static String ApplicationParameters_UnsupportedType;
    
    public static String ApplicationParameters_InvalidFormat;

    public static String ApplicationParameters_DeleteAPObjects;

    public static String ApplicationParameters_ProbView_SourceColumn;
    
    public static String ApplicationParameterUtils_GlobalsSection;
    
    public static String ApplicationParameterUtils_LocalsSection;

	public static String ApplicationParameters_ProjectReportTitle;

	public static String ApplicationParameters_ProjectReportColumn1;

	public static String ApplicationParameters_ProjectReportColumn2;

	public static String ApplicationParameters_ProjectReportColumn3;

	public static String ApplicationParameters_ProjectReportColumn4;

	public static String ApplicationParameters_ProjectReportColumn5;

	public static String ApplicationParameters_ExportDlgTitle;

	public static String ApplicationParametersEditor_FilterMessage;

	public static String ApplicationParameters_CleanupMessage;

	public static String ApplicationParameters_SetValueToAllInGroup;

	/**
	 * This runs once, on first access to any field of Messages, so every message is already filled
	 * in before a caller reads it. Setting a value by hand before that point would be overwritten
	 * by the bundle.
	 */
	static
    {
        // initialise resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * The class is only a holder for the static message fields, so nothing needs an instance of
     * it.
     */
    private Messages()
    {
        // NO CODE
    }

}
