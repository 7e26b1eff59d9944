/*
 * Keeps, for each project, the logged-in user and the name that user had at login, in two maps
 * guarded by the instance lock. It also reads the credentials saved in instance preferences back
 * into CredentialManagerModel entries. Saved keys name a project folder, which
 * getProjectPathNameMap turns into a project name. Credentials of folders that no current project
 * has are dropped.
 */
package com.dravera.pas.platform.logic.internal.resources;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.usermanagement.CredentialManagerModel;
import com.dravera.pas.platform.usermanagement.DefinedUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.osgi.service.prefs.BackingStoreException;

/**
 * The user logged in to each project. Besides the user, the name it had at login is kept, so the
 * login can be found again after the user management was reloaded.
 */
public class ProjectUserLoggedInManager {

	/**
	 * The preference node in which the login dialog saves credentials, one key "UM." + project
	 * folder a project, with the value user name + separator + stored password.
	 */
	public static final String CREDENTIALS_NODE = "com.dravera.pas.platform.usermanagement.gui"; //$NON-NLS-1$
	public static final String CREDENTIALS_KEY_PREFIX = "UM."; //$NON-NLS-1$
	/**
	 * String.split treats this as a regular expression, not as plain text.
	 */
	public static final String CREDENTIALS_SEPARATOR = "\\\\u00A3"; //$NON-NLS-1$

	/**
	 * Keyed by the project objects, so lookups rely on IPasProject equality.
	 */
	private final Map<IPasProject, DefinedUser> _users = new HashMap<IPasProject, DefinedUser>();
	private final Map<IPasProject, String> _cachedNames = new HashMap<IPasProject, String>();

	/**
	 * Logs the user in to the project; a null user logs the project out.
	 */
	public synchronized void put(IPasProject project, DefinedUser user) {
		// Logging out removes only the user and keeps the cached name, so getCashedName still
		// answers. Only remove clears both.
		if (user == null) {
			_users.remove(project);
			return;
		}
		_users.put(project, user);
		// The cached name stays at its login value while get reads the current user name, so the
		// two differ after the user is renamed.
		_cachedNames.put(project, user.getName());
	}

	/**
	 * @return the current name of the user logged in to the project, or null
	 */
	public synchronized String get(IPasProject project) {
		DefinedUser user = _users.get(project);
		return user == null ? null : user.getName();
	}

	/**
	 * @return the name the user of the project had when it logged in, or null
	 */
	public synchronized String getCashedName(IPasProject project) {
		return _cachedNames.get(project);
	}

	public synchronized boolean contains(IPasProject project) {
		return _users.containsKey(project);
	}

	public synchronized void remove(IPasProject project) {
		_users.remove(project);
		_cachedNames.remove(project);
	}

	/**
	 * @return the folder of every project of the workspace, mapped to its name
	 */
	public static Map<String, String> getProjectPathNameMap() {
		// If two projects share a folder, the later one in the manager's list wins.
		Map<String, String> map = new HashMap<String, String>();
		for (IPasProject project : PlatformLogicPlugin.getProjectManager().getProjects()) {
			map.put(project.getProjectDirectory(), project.getName());
		}
		return map;
	}

	/**
	 * @return the credentials saved for the projects of the workspace
	 */
	public List<CredentialManagerModel> loadSavedCredentialsPref() {
		List<CredentialManagerModel> credentials = new ArrayList<CredentialManagerModel>();
		Map<String, String> projectPathNameMap = getProjectPathNameMap();
		IEclipsePreferences preferences = InstanceScope.INSTANCE.getNode(CREDENTIALS_NODE);
		try {
			// If keys() fails, the failure is logged and an empty list is returned.
			for (String key : preferences.keys()) {
				if (!key.startsWith(CREDENTIALS_KEY_PREFIX)) {
					continue;
				}
				// The key "UM./ws/p1" is looked up as the folder "/ws/p1"; keys of folders not in
				// the map give null and are skipped.
				String projectName = projectPathNameMap.get(key.substring(CREDENTIALS_KEY_PREFIX.length()));
				// Only a value with exactly one separator yields two parts. Split drops trailing
				// empty parts, so a user name followed by a separator and no password gives one
				// part and is skipped.
				String[] values = preferences.get(key, "").split(CREDENTIALS_SEPARATOR); //$NON-NLS-1$
				if (projectName != null && values.length == 2) {
					credentials.add(new CredentialManagerModel(projectName, values[0], values[1]));
				}
			}
		} catch (BackingStoreException e) {
			ExceptionLogger.logException(e);
		}
		return credentials;
	}
}
