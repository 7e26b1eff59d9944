package com.dravera.pas.motion.common.gui.report.util;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.report.provider.ReportPreviewProject;
import com.dravera.pas.motion.common.logic.about.BuildVersion;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.report.ICommonReportProperties;
import com.dravera.pas.motion.common.logic.report.html.IHTMLConstants;
import com.dravera.pas.motion.common.logic.util.ProjectInspectorUtils;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.Status;

/**
 * Utility class for the reports.
 * Parameters to be shown in a report are formatted into HTML table rows with
 * ReportUtils.createAndFormatParamsForReport(LinkedHashMap).
 */

public class ReportUtils implements IHTMLConstants, ICommonReportProperties
{

	public static String getProjectName( MotionProject project )
	{
		if ( project == null )
		{
			throw new RuntimeException( "There is no active project." ); //$NON-NLS-1$ 
		}

		String projectName = project.getDisplayName();
		// Display names longer than 184 characters are cut to their first 184 characters; a null
		// display name is returned as null.
		if ( ( projectName != null ) && ( projectName.length() > 184 ) )  
		{
			projectName = projectName.substring( 0, 184 );
		}

		return projectName;
	}

	public static String cleanFileNameString( String fileName )
	{
		// Replaces each angle bracket, colon, question mark, asterisk, quote, apostrophe, pipe,
		// slash, backslash and any whitespace with an underscore, so "a b/c" becomes "a_b_c". A
		// null fileName throws NullPointerException.
		String result = fileName.replaceAll( "[\\<\\>\\:\\?\\*\\\"\\'\\|\\\\\\/\\s]", "_" );  //$NON-NLS-1$ //$NON-NLS-2$
		return result;
	}

	private static String getProjectDirectory( MotionProject project )
	{
		String projectDir = "";
		// Preview projects and projects without an Eclipse project yield an empty directory, as
		// does a failed lookup.
		if ( ( project != null ) && ( project.getEclipseProject() != null ) && !( project.getEclipseProject() instanceof ReportPreviewProject ) )
		{
			try
			{
				projectDir = ProjectInspectorUtils.getParentDirectory( project );
			}
			catch ( IOException e )
			{
				MotionLogger.logError( e );
			}

		}
		return projectDir;
	}

	// Method calculates the last file date.
	private static String getLastModifiedDate( MotionProject project )
	{
		String lastModifiedDate = "";
		try
		{
			// Any exception is logged and the date falls back to an empty string, so the report
			// still renders.
			lastModifiedDate = project.calculateLastModifiedDateOfProjectFiles();
		}
		catch ( Exception e )
		{
			MotionLogger.logError( e );
		}
		return lastModifiedDate;
	}

	/**
	 * Method sets the project details properties of the given project
	 * 
	 * @param properties
	 * @param project
	 * @return
	 */
	public static Properties setProjectDetailProperties( Properties properties, MotionProject project )
	{
		properties.setProperty( "TOOL_VERSION", BuildVersion.getVersionLabel() ); //$NON-NLS-1$
		// getProjectName throws for a null project, so every later call here may assume project is
		// non-null.
		properties.setProperty( "PROJECTWIDE_PROJECT_NAME", getProjectName( project ) ); //$NON-NLS-1$
		properties.setProperty( "PROJECTWIDE_PROJECT_AUTHOR", project.getAuthor() ); //$NON-NLS-1$
		properties.setProperty( "PROJECTWIDE_PROJECT_VERSION", project.getVersion() ); //$NON-NLS-1$
		properties.setProperty( "PROJECTWIDE_PROJECT_CREATION_DATE", project.getCreationDate() ); //$NON-NLS-1$
		properties.setProperty( "PROJECTWIDE_PROJECT_MODIFIED_DATE", getLastModifiedDate( project ) ); //$NON-NLS-1$
		properties.setProperty( "PROJECTWIDE_PROJECT_COMMENT", getProjectComment( project ) ); //$NON-NLS-1$
		String projectDir = getProjectDirectory( project );
		// Breaks the path only after a backslash once 15 characters have accumulated, so it wraps
		// in the report table.
		projectDir = insertLineBreaks( projectDir, 15 );
		properties.setProperty( "PROJECTWIDE_PROJECT_DIRECTORY", projectDir ); //$NON-NLS-1$
		return properties;
	}

	/* Method to insert line breaks
	 * @param str
	 * @param maxLen
	 * @return The method adds a line break after a backslash character
	 * in a string once the input maxLen was reached
	 */
	private static String insertLineBreaks( String str, int maxLen )
	{
		StringBuilder result = new StringBuilder();
		int currentLen = 0;
		char currentChar;

		for ( int i = 0; i < str.length(); i++ )
		{
			currentChar = str.charAt( i );
			result.append( currentChar );

			// now check whether a line break can be inserted afterwards
			// a line break can be inserted, if
			// - maxLen is reached, and
			// - the given character is a backslash
			currentLen++;
			// A break is only placed after a backslash, so a run longer than maxLen with no
			// backslash stays on one line. For "C:\aaaaaaaaaaaaaaa\b" with maxLen 15, the break
			// follows the second backslash, the 18th character, because the first comes too early.
			if ( currentLen >= maxLen && currentChar == '\\' )
			{
				result.append( "<br>" );
				currentLen = 0;
			}
		}

		return result.toString();
	}

	private static String getProjectComment( MotionProject project )
	{
		// "-" is shown whenever the project, its model or its comment is null.
		String comment = "-";
		if ( project != null )
		{
			if ( project.getModel() != null )
			{
				if ( project.getModel().getComment() != null )
				{
					comment = project.getModel().getComment();
				}
			}
		}

		return comment;

	}

	/**
	 * Method sets the project details labels from the Messages file
	 * 
	 * @param properties
	 * @return
	 */
	public static Properties setProjectDetailLabelProperties( Properties properties )
	{
		properties.setProperty( "PROJECT_DETAILS_HEADING", Messages.Report_ProjectDetails ); //$NON-NLS-1$
		properties.setProperty( "PROJECT_NAME_LABEL", Messages.PropProject_Name ); //$NON-NLS-1$
		properties.setProperty( "AUTHOR_LABEL", Messages.PropProject_Author ); //$NON-NLS-1$
		properties.setProperty( "TOOL_VERSION_LABEL", Messages.PropProject_Version ); //$NON-NLS-1$
		properties.setProperty( "CREATION_DATE_LABEL", Messages.PropProject_CreationDaten ); //$NON-NLS-1$
		properties.setProperty( "COMMENT_LABEL", Messages.PropProject_Comment ); //$NON-NLS-1$
		properties.setProperty( "PROJECT_DIR_LABEL", Messages.PropProject_ProjectDirectory ); //$NON-NLS-1$
		return properties;
	}

	/**
	 * Return a report file path name such that it is not taken
	 * 
	 * @param currentFilePath
	 * @return
	 */
	public static String getUniqueOutputFileName( String currentFilePath )
	{
		StringBuilder potentialFilename = new StringBuilder( currentFilePath );
		potentialFilename.append( "." ); //$NON-NLS-1$
		potentialFilename.append( "pdf" ); //$NON-NLS-1$
		File potentialFile = new File( potentialFilename.toString() );

		// Tries "name.pdf" first, then "name_0.pdf", "name_1.pdf" and so on until a path does not
		// exist. The check and a later write are not atomic.
		int copy = 0;
		while ( potentialFile.exists() )
		{
			potentialFilename = new StringBuilder( currentFilePath );
			potentialFilename.append( "_" ); //$NON-NLS-1$
			potentialFilename.append( copy );
			potentialFilename.append( "." ); //$NON-NLS-1$
			potentialFilename.append( "pdf" ); //$NON-NLS-1$
			potentialFile = new File( potentialFilename.toString() );
			copy++;
		}
		return potentialFile.getAbsolutePath();
	}

	/**
	 * Validates the location of the user's PDF output file directory for report
	 * purposes. The PDF output file will be saved in this directory
	 * 
	 * @param outputDir - PDF output file directory
	 * @return valid directory
	 */
	public static String validateOutputDirectory( String outputDir )
	{
		// Null, empty or whitespace-only input falls back to DEFAULT_WORKING_DIR with a logged
		// warning.
		if ( ( outputDir == null ) || outputDir.trim().equals( "" ) )
		{
			MotionLogger.getLog().log( new Status( Status.WARNING, "com.dravera.pas.motion.common.logic", "Output directory not specified," + ICommonReportProperties.DEFAULT_WORKING_DIR + " will be used as default" ) ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			outputDir = ICommonReportProperties.DEFAULT_WORKING_DIR;
		}
		return outputDir;

	}
	
	/**
	 * Formats parameters to be used for the report
	 *
	 * @param parameters: Independent parameters from UI
	 * @return StringBuilder:
	 */
	public static StringBuilder createAndFormatParamsForReport(
			LinkedHashMap<String, String> parameters) {
		StringBuilder allParams = new StringBuilder();
		// Row numbering starts at 1, so the first row is "row-odd" and rows alternate from there.
		int rowNumber = 1;
		// Rows follow the map's insertion order, which is why a LinkedHashMap is required. Keys
		// and values are appended unescaped as HTML.
		for (Map.Entry<String, String> entry : parameters.entrySet()) {
			allParams.append("<tr "); //$NON-NLS-1$
			if (rowNumber % 2 == 0)
				allParams.append("class=\"row-even\""); //$NON-NLS-1$
			else
				allParams.append("class=\"row-odd\""); //$NON-NLS-1$
			allParams.append(">"); //$NON-NLS-1$
			allParams = createTableDefinition(allParams, entry.getKey(),
					"<td style='page-break-inside: avoid !important'>"); //$NON-NLS-1$
			allParams = createTableDefinition(allParams, entry.getValue(),
					"<td style='page-break-inside: avoid !important'>"); //$NON-NLS-1$
			allParams.append("</tr>"); //$NON-NLS-1$
			++rowNumber;
		}

		return allParams;
	}

	/**
	 * Creates an HTML Table definition
	 *
	 * @param builder
	 * @param string
	 * @param openTag
	 * @return
	 */
	public static StringBuilder createTableDefinition(StringBuilder builder,
			String string, final String openTag) {
		builder.append(openTag);
		builder.append(string);
		builder.append("</td>"); //$NON-NLS-1$
		return builder;
	}

	/**
	 * Creates the format for the Safety Card Name. This function, along with
	 * createPipeBetweenStrings(String string1, String string2) exists to speed
	 * up the process, instead of having to write the entire pattern string when
	 * needed.
	 * 
	 * @param label
	 * @param name
	 * @return
	 */
	public static String formatSafetyCardName(String label, String name) {

		return new StringBuilder("<strong>").append(label).append(":</strong> ") //$NON-NLS-1$ //$NON-NLS-2$
				.append(name).toString();
	}

	/**
	 * Used to create a string with a | between them
	 * 
	 * @param string1
	 * @param string2
	 * @return
	 */
	public static String createPipeBetweenStrings(String string1,
			String string2) {
		// String.valueOf turns a null string1 into "null"; StringBuilder.append does the same for
		// a null string2.
		return new StringBuilder(String.valueOf(string1)).append(" | ") //$NON-NLS-1$
				.append(string2).toString();
	}

	/**
	 * Formats the type and name of the function into a String which is
	 * delimited.
	 * 
	 * @param type
	 * @param name
	 * @return
	 */
	public static String formatFunctionTypeAndName(String type,
			String name) {
		return new StringBuilder("<strong>") //$NON-NLS-1$
				.append(Messages.Report_Function_Type).append(":</strong> ") //$NON-NLS-1$
				.append(type)
				.append(" | ") //$NON-NLS-1$
				.append("<strong>") //$NON-NLS-1$
				.append(Messages.Report_Function_Name).append(":</strong> ") //$NON-NLS-1$
				.append(name).toString();
	}
}
