/*
 * Links the project directory named by the "Source" parameter into the workspace and activates it.
 * startCommand first asks the project manager whether linking is possible. On OK it links
 * directly. On VERSION_NEEDS_MIGRATION it migrates Source into "Destination" at the latest model
 * version and then links the migrated copy. Every other outcome becomes MethodResult false with a
 * fixed message. linkToProject refuses locked projects and turns activation exceptions into
 * failure results that include MethodDetail.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.MigrationFileUtils;
import com.dravera.pas.platform.logic.migration.ModelVersion;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.NullProgressMonitor;

public class PAS_linkToProject extends BasePASAPICommand
{

	/**
	 * These keys form the reply read by callers; MethodDetail is filled only when activation
	 * throws.
	 */
	private static final String METHOD_RESULT_KEY = "MethodResult";
	private static final String METHOD_MESSAGE_KEY = "MethodMessage";
	private static final String METHOD_DETAIL_KEY = "MethodDetail";

	public PAS_linkToProject()
	{
	}

	@Override
	public String getCommandNamespace()
	{
		return "pas.server.api.project.linkToProject";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data)
	{
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data)
	{
		return null;
	}

	private static Map<String, Object> linkToProject(String srcPath)
	{
		Map<String, Object> result = new HashMap<String, Object>();
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = pManager.linkToProject(srcPath);

		// The casts to PasProject in this method fail with ClassCastException if the manager
		// returns a different IPasProject implementation.
		if(project.isProjectLocked())
		{
			String message = project.getName() + " is locked by " + ((PasProject)project).getLockedByUserName();
			result.put(METHOD_RESULT_KEY, Boolean.FALSE);
			result.put(METHOD_MESSAGE_KEY, message);
		} else
		{
			try
			{
				// A RuntimeException is reported as a locking failure, and a PASException as the
				// project being locked by its current holder. In both cases the exception text
				// goes to MethodDetail.
				PlatformLogicPlugin.getProjectManager().activateProject(project);
				result.put(METHOD_RESULT_KEY, Boolean.TRUE);
				result.put(METHOD_MESSAGE_KEY, "");
			} catch(RuntimeException e)
			{
				ExceptionLogger.logException(e);
				result.put(METHOD_RESULT_KEY, Boolean.FALSE);
				result.put(METHOD_MESSAGE_KEY, "Unable to lock the specified project.");
				result.put(METHOD_DETAIL_KEY, e.getMessage());
			} catch(PASException e)
			{
				ExceptionLogger.logException(e);
				result.put(METHOD_RESULT_KEY, Boolean.FALSE);
				result.put(METHOD_MESSAGE_KEY, "The specified project is already lockded by " + ((PasProject)project).getLockedByUserName());
				result.put(METHOD_DETAIL_KEY, e.getMessage());
			}
		}

		return result;
	}

	@Override
	public Map<String, Object> startCommand()
	{
		Activator.getLogger().debug("PAS_linkToProject::startCommand() - Start.");

		Map<String, Object> result = new HashMap<String, Object>();
		String srcPath = (String)getParamData().get("Source");
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		// The link check runs before anything is changed. Only the OK and migration branches go on
		// to link.
		IProjectManager.LinkToProjectResult linkToProjectResult = pManager.canLinkToProjectAt(srcPath);

		switch(linkToProjectResult)
		{
			case OK:
				// This replaces the empty map with the map built by linkToProject.
				result = linkToProject(srcPath);
				break;
			case NO_VALID_ECLIPSE_PROJECT_FILE:
				result.put(METHOD_RESULT_KEY, Boolean.FALSE);
				result.put(METHOD_MESSAGE_KEY, "Invalid .project file.");
				break;
			case PROJECT_NAME_AND_DIRECTORY_NAME_DO_NOT_MATCH:
				result.put(METHOD_RESULT_KEY, Boolean.FALSE);
				result.put(METHOD_MESSAGE_KEY, "Project name and directory name do not match.");
				break;
			case WORKSPACE_ALREADY_CONTAINS_THE_SAME_PROJECT:
				result.put(METHOD_RESULT_KEY, Boolean.FALSE);
				result.put(METHOD_MESSAGE_KEY, "The workspace already contains the project");
				break;
			case NO_VALID_PAS_PROPS_FILE:
				result.put(METHOD_RESULT_KEY, Boolean.FALSE);
				result.put(METHOD_MESSAGE_KEY, "Project properties file is invalid.");
				break;
			case CANNOT_ACCESS_PROJECT:
				result.put(METHOD_RESULT_KEY, Boolean.FALSE);
				result.put(METHOD_MESSAGE_KEY, "Do not have permission to access project directory.");
				break;
			case VERSION_NEEDS_MIGRATION:
				// The destination is read only on this path, and its absence ends the command
				// before any migration starts.
				String dstPath = (String)getParamData().get("Destination");

				if(dstPath == null)
				{
					result.put(METHOD_RESULT_KEY, Boolean.FALSE);
					result.put(METHOD_MESSAGE_KEY, "Project needs to be migrated but the destination is null");
					break;
				}

				// migrateProject writes its outcome into the same result map.
				migrateProject(result, srcPath, dstPath);
				break;
			default:
				result.put(METHOD_RESULT_KEY, Boolean.FALSE);
				result.put(METHOD_MESSAGE_KEY, "Unhandled LinkToProjectResult: " + linkToProjectResult);
				break;
		}

		Activator.getLogger().debug("PAS_linkToProject::startCommand() - " + result.get(METHOD_MESSAGE_KEY));
		Activator.getLogger().debug("PAS_linkToProject::startCommand() - Finish.");

		return result;
	}

	private static void migrateProject(Map<String, Object> result, String pathFrom, String pathTo)
	{
		// The model version is read straight from the source directory's property file, without
		// opening the project.
		String projectVersionStr = MigrationFileUtils.getProjectProperty(pathFrom, IPasProject.Prop.MODEL_VERSION);
		// Projects that need the external migration tool are refused before anything is written to
		// the destination.
		if(ModelVersion.requiresMigrationTool(projectVersionStr))
		{
			result.put(METHOD_RESULT_KEY, Boolean.FALSE);
			result.put(METHOD_MESSAGE_KEY, "Migration cannot proceeed because the project requires the migration tool which is no longer supported. Please contact Acme Automation.");
			return;
		}

		syncMigrateFrom(result, pathFrom, pathTo);
	}

	private static void syncMigrateFrom(Map<String, Object> result, String pathFrom, String pathTo)
	{
		try
		{
			// Migration runs synchronously without progress reporting. A MigrationException
			// becomes a message of the form "class name:message". Other exceptions propagate out
			// of startCommand.
			ProjectMigrator.migrateProject(pathFrom, pathTo, ModelVersion.getLatestVersion(), new NullProgressMonitor());
		} catch(MigrationException e)
		{
			result.put(METHOD_RESULT_KEY, Boolean.FALSE);
			result.put(METHOD_MESSAGE_KEY, e.getClass().getName() + ":" + e.getMessage());
			return;
		}

		// "Link" the migrated project.
		result.putAll(PAS_linkToProject.linkToProject(pathTo));
	}
}
