package com.dravera.pas.platform.backup;

import java.io.File;
import java.io.FilenameFilter;

/**
 * This filter class is used to filter all files that shall be backed up from
 * the project directory. Filtered files are:
 * <ul>
 * <li>the 'bin_backup' folder of the project
 * <li>.par files and names ending with .svn
 * <li>*.xml, *.xmi, *.log and *.nam files within the 'bin' subfolder, except 'devicemd5.xml'
 * <li>the 'bin' and 'c' subfolders of the project, if requested
 * </ul>
 */
public class ProjectBackupFileFilter implements FilenameFilter
{
	/**
	 * Compared against the project path with a hard-coded backslash below, so that check matches
	 * Windows-style paths only.
	 */
	private static final String BIN_FOLDER = "bin"; //$NON-NLS-1$

	/*
	 * Name of the compiler output folder in the project directory.
	 */
	public static final String COMPILER_OUTPUT_FOLDER = "c"; //$NON-NLS-1$

	private static final String XML_EXTENSION = ".xml"; //$NON-NLS-1$

	private static final String XMI_EXTENSION = ".xmi"; //$NON-NLS-1$

	private static final String LOG_EXTENSION = ".log"; //$NON-NLS-1$

	private static final String NAM_EXTENSION = ".nam"; //$NON-NLS-1$
	
	private static final String SVN_FOLDER = ".svn";

	private static final String DEVICEMD5_NAME = "devicemd5.xml";

	/**
	 * Absolute path of current project directory
	 */
	private String _projectPath;
	
	
	private boolean _excludeBin = false;

	/**
	 * Creates a new project backup file filter for the specified project.
	 * 
	 * @param projectPath absolute path to the project in which to filter files
	 * @param excludeBin whether the 'bin' and 'c' subfolders of the project are excluded
	 */
	public ProjectBackupFileFilter(String projectPath, boolean excludeBin)
	{
		_projectPath = projectPath;
		_excludeBin = excludeBin;
	}
	
	public ProjectBackupFileFilter(String projectPath)
	{
		_projectPath = projectPath;
	}

	/**
	 * @see java.io.FilenameFilter#accept(java.io.File, java.lang.String)
	 */
	@Override
	public boolean accept(File dir, String name)
	{
		// always exclude the bin_backup folder that is used for restore
		// purposes
		if (name.equals("bin_backup") && dir.getAbsolutePath().equals(_projectPath))
		{
			return false;
		}

		// always exclude the .par file
		if (name.endsWith(".par"))
		{
			return false;
		}
		
		// Any name ending in ".svn" is dropped at any depth, not only a folder named exactly that.
		if(name.endsWith(".svn"))
		{
			return false;
		}
		
		// exclude the bin folder if requested
		if(_excludeBin && name.equals(BIN_FOLDER) && dir.getAbsolutePath().equals(_projectPath))
		{
			return false;
		}
		
		// exclude the compiler output folder if requested
		if(_excludeBin && name.equals(COMPILER_OUTPUT_FOLDER) && dir.getAbsolutePath().equals(_projectPath))
		{
			return false;
		}

		
		// when backing up we exclude some files in the bin folder
		if (!_excludeBin && dir.getAbsolutePath().equals(_projectPath + "\\" + BIN_FOLDER))
		{
			// devicemd5.xml is always kept
			if (name.equalsIgnoreCase(DEVICEMD5_NAME))
			{
				return true;
			}

			// exclude xml, xmi, log and nam files directly in the bin-folder and keep
			// all other files
			if (!name.endsWith(XML_EXTENSION) && !name.endsWith(LOG_EXTENSION) && !name.endsWith(NAM_EXTENSION)
					&& !name.endsWith(XMI_EXTENSION))
			{
				return true;
			}

			return false;
		}

		// Everything not matched above, including nested bin folders, is included.
		return true;
	}
}
