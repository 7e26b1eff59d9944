/*
 * Creates a project from the Path, Name, Comment and Author parameters, makes it active, registers
 * a logged-in user for it and sends an activation event. In API mode the inputs are first checked
 * with DataValidator, and the first failing check returns MethodResult false with its message. Any
 * exception during creation is caught and reported as MethodResult false with the exception text.
 * On success setCommandExecuted(true) is recorded, and MethodMessage may carry a warning about
 * where the project was placed.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASApplication;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.ProjectUserLoggedInManager;
import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.PASServer;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.resources.Messages;
import com.dravera.pas.platform.passerver.utils.DataValidator;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserController;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.osgi.util.NLS;

/**
 * The command which is used to create and open a PAS Project.
 * 
 */
public class PAS_createProjectDynamic extends BasePASAPICommand
{

	@Override
	public String getCommandNamespace()
	{
		return "pas.server.api.offline.dynamic.createproject";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data)
	{
		return null;
	}

	@Override
	public Map<String, Object> startCommand()
	{
		Activator.getLogger().debug("Start PAS_Dynamic_createProjectDynamic :: startCommand () method.");
		String projDir = (String)getParamData().get("Path");
		String projName = (String)getParamData().get("Name");
		String projComment = (String)getParamData().get("Comment");
		String projAuthor = (String)getParamData().get("Author");

		Map<String, Object> methodResult = new HashMap<String, Object>();

		// Validation runs only in API mode. Otherwise the raw parameters go straight to
		// createProject.
		if(PASServer.isPASAPI())
		{
			if(DataValidator.isNameNullOrEmpty(projName))
			{
				String msg = Messages.PASAPI_ProjectNameEmpty;
				Activator.getLogger().error(msg);
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", msg);
				return methodResult;
			}

			if(!DataValidator.isProjectNameLenghtValid(projName))
			{
				// The 55 only fills in the message text; the actual length limit is checked inside
				// DataValidator. The same applies to the 256 and 1000 below.
				String msg = NLS.bind(Messages.PASAPI_ProjectNameTooLong, Integer.valueOf(55));
				Activator.getLogger().error(msg);
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", msg);
				return methodResult;
			}

			if(!DataValidator.isPASNameValid(projName))
			{
				String msg = NLS.bind(Messages.PASAPI_ProjectNameInvalid, projName);
				Activator.getLogger().error(msg);
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", msg);
				return methodResult;
			}

			if(!DataValidator.isAuthorValid(projAuthor))
			{
				String msg = NLS.bind(Messages.PASAPI_ProjectAuthorTooLong, Integer.valueOf(256));
				Activator.getLogger().error(msg);
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", msg);
				return methodResult;
			}

			if(!DataValidator.isCommentValid(projComment))
			{
				String msg = NLS.bind(Messages.PASAPI_ProjectCommentTooLong, Integer.valueOf(1000));
				Activator.getLogger().error(msg);
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", msg);
				return methodResult;
			}

		}

		try
		{
			// Create actual project
			System.err.println("Starting create project command");
			IPasProject newProject = PlatformLogicPlugin.getProjectManager().createProject(projDir, projName, true, projComment, projAuthor);
			// Activate the project before the users are set up
			IProjectManager man = PlatformLogicPlugin.getProjectManager();
			man.setProjectActive(newProject);

			// Generate default user
			DefinedUser user = UserController.searchForUser(newProject, "FS_User");
			if(PASApplication.isPASAPI())
			{
				newProject.lock();
			} else
			{
				user = UserController.searchForUser(newProject, "ST_User");
				if(user == null)
				{
					UserController userController = new UserController();
					// The user gets a fresh random password from generatePassword and is placed in
					// "ST_UserGroup".
					userController.createUser(newProject, "ST_User", generatePassword(), "ST_UserGroup");
					// The user is looked up again so that the login manager receives the stored
					// user object.
					user = UserController.searchForUser(newProject, "ST_User");
				}
			}
			ProjectUserLoggedInManager projectUserLoggedInManager = PlatformLogicPlugin.getProjectManager().getProjectUserLoggedInManager();
			projectUserLoggedInManager.put(newProject, user);
			// The event is sent only after the user is registered, so listeners see the project
			// together with its logged-in user.
			PasNotifier.getInstance().sendEvent(new PasEvent("com.dravera.pas.platform.logic.project.activate", newProject));
			methodResult.put("MethodResult", Boolean.TRUE);
			methodResult.put("MethodMessage", "");

			String userFolderLC = System.getProperty("user.home").toLowerCase();
			// This is a plain case-insensitive prefix test. With user.home "C:\Users\me", the path
			// "D:\Proj" fails the test, so MethodMessage is replaced by the warning while
			// MethodResult stays TRUE.
			if(!projDir.toLowerCase().startsWith(userFolderLC))
			{
				String warningMessage = NLS.bind(Messages.PASAPI_SecurityWarning_PathOutsideAppData, System.getProperty("user.home"));
				methodResult.put("MethodMessage", warningMessage);
			}

			// Reached only when creation and activation succeeded; the catch below skips it.
			setCommandExecuted(true);
		} catch(Exception e)
		{
			ExceptionLogger.logException(e);
			Activator.getLogger().debug("PAS_Dynamic_createProjectDynamic :: Create Project Failed");
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", e.getMessage());
		}

		// Printed on both the success and the failure path.
		System.err.println("ALL OK");
		Activator.getLogger().debug("End PAS_Dynamic_createProjectDynamic :: startCommand () method.");
		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data)
	{
		return null;
	}

	private static String generatePassword()
	{
		// 16 bytes encode to 22 URL-safe Base64 characters once the padding is dropped.
		byte[] bytes = new byte[16];
		new SecureRandom().nextBytes(bytes);
		return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
	}
}
