package com.dravera.pas.motion.common.gui.project;

import com.dravera.pas.motion.common.gui.handler.OpenProjectHandler;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.CompoundContributionItem;
import org.eclipse.ui.menus.CommandContributionItem;
import org.eclipse.ui.menus.CommandContributionItemParameter;
import org.eclipse.ui.menus.IWorkbenchContribution;
import org.eclipse.ui.services.IServiceLocator;

/**
 * The Class RecentProjectsHandler.
 */
public class RecentProjectsHandler extends CompoundContributionItem
		implements IWorkbenchContribution {
	
	/**  The max no of recent projects. */
	private static final int MAX_NO_OF_RECENT_PROJECTS = 5;
	
	/**  The comma. */
	private static final String COMMA = ","; //$NON-NLS-1$
	
	/**  The backslash path separator. */
	private static final String DOUBLE_BACKSLASH = "\\"; //$NON-NLS-1$
	
	/**  The project path. */
	public static final String PROJECT_PATH = "projectPath"; //$NON-NLS-1$
	
	/** The Constant PROJECT_NAME. */
    public static final String PROJECT_NAME = "projectName"; //$NON-NLS-1$
	
	/**  The project path parameter. */
	public static final String PROJECT_PATH_PARAM = "project.path"; //$NON-NLS-1$
	
	/** The Constant PROJECT_NAME_PARAM. */
	public static final String PROJECT_NAME_PARAM = "project.name"; //$NON-NLS-1$
	
	/**  The service locator. */
	private IServiceLocator _serviceLocator;
	
	/**  The contribution items. */
	private IContributionItem[] _contributionItems = new IContributionItem[0];
	
    /**
     * The Preference Store.
     */
    private IPreferenceStore _preferenceStore;
	
	/**  The project paths. */
	private String _projectPaths;
	
	/**  The project names. */
    private String _projectNames;
	
	/**  The project paths builder. */
	private StringBuilder _projectPathsBuilder;
	
	/**  The project names builder. */
	private StringBuilder _projectNamesBuilder;

	/**
	 * Instantiates a new recent projects handler.
	 */
	public RecentProjectsHandler() {

	}

	/**
	 * Instantiates a new recent projects handler.
	 *
	 * @param id
	 *            the id
	 */
	public RecentProjectsHandler(String id) {
		super(id);
	}

	/**
	 * (non-Javadoc).
	 *
	 * @return the contribution items
	 * @see org.eclipse.ui.actions.CompoundContributionItem#getContributionItems()
	 */
	@Override
	protected IContributionItem[] getContributionItems() {
		IPreferenceStore store = PlatformUI.getPreferenceStore();
		String projectNamePath = store.getString(PROJECT_PATH);
		String projectNameName = store.getString(PROJECT_NAME);

		// Paths and names are parallel comma-separated lists kept in two preference keys; index i
		// of one matches index i of the other.
		if (!projectNamePath.isEmpty()) {
			List<String> projectPaths = Arrays.asList(projectNamePath
					.split(COMMA));
			List<String> projectNames = Arrays.asList(projectNameName
					.split(COMMA));

			_contributionItems = new IContributionItem[projectPaths.size()];

			for (int i = 0; i < projectPaths.size(); i++) {
				// The name is used as both item id and label, and a names list shorter than the
				// paths list throws IndexOutOfBounds.
				addMenuItem(projectNames.get(i), projectNames.get(i),
						projectPaths.get(i), i);
			}

		}

		// With no stored paths, the array from the previous call is returned again, initially
		// empty.
		return _contributionItems;
	}

	/**
	 * (non-Javadoc).
	 *
	 * @param serviceLocator
	 *            the service locator
	 * @see org.eclipse.ui.services.IWorkbenchContribution#initialize(org.eclipse.ui.services.IServiceLocator)
	 */
	@Override
	public void initialize(IServiceLocator serviceLocator) {
		this._serviceLocator = serviceLocator;

	}

	/**
	 * Adds the menu item.
	 *
	 * @param id
	 *            the id
	 * @param projectName
	 *            the project name
	 * @param projectPath
	 *            the project path
	 * @param index
	 *            the index
	 */
	public void addMenuItem(String id, String projectName, String projectPath,
			int index) {
		Map<String, String> parameters = new HashMap<>();
		parameters.put(RecentProjectsHandler.PROJECT_NAME_PARAM, projectName);
		parameters.put(RecentProjectsHandler.PROJECT_PATH_PARAM, projectPath);

		CommandContributionItemParameter params = new CommandContributionItemParameter(
				_serviceLocator, id, "com.dravera.pas.motion.common.gui.openRecentProjects", parameters, null, //$NON-NLS-1$
				null, null, projectName, "Select project " + projectName, //$NON-NLS-1$ 
				"Select project " + projectName + " on menu", //$NON-NLS-1$//$NON-NLS-2$
				CommandContributionItem.STYLE_RADIO, null, true);
		_contributionItems[index] = new CommandContributionItem(params);

	}

	/**
	 * Update recent projects in preferences.
	 *
	 * @param filePath
	 *            the file path
	 * @param fileName
	 *            the file name
	 */
	public void updateRecentProjectsInPreferences(String filePath,
			String fileName) {
		updateRecentProjectsPreferences();

		_projectPathsBuilder = new StringBuilder();
		_projectPathsBuilder.append(_projectPaths);
		_projectNamesBuilder = new StringBuilder();
		_projectNamesBuilder.append(_projectNames);

		// The very first entry is stored without a trailing comma, unlike entries added later.
		if (_projectPaths.equals("")) { //$NON-NLS-1$
			updatePreferences(filePath, fileName);
		} else if (_projectPaths.contains(filePath)) {
			List<String> projectPaths = Arrays.asList(_projectPaths
					.split(COMMA));
			List<String> projectNames = Arrays
					.asList(_projectNames.split(COMMA));
			_projectPathsBuilder = new StringBuilder();
			_projectNamesBuilder = new StringBuilder();

			updateStringValues(projectPaths, filePath, _projectPathsBuilder);
			// The name list is filtered by position, so each name stays paired with its path.
			for (int i = 0; i < projectNames.size(); i++) {
				if (i >= projectPaths.size() || !projectPaths.get(i).equals(filePath)) {
					_projectNamesBuilder.append(projectNames.get(i) + COMMA);
				}
			}

			updateBuilderAndPrefereences(filePath, fileName);

		} else {

			// With n commas there are at most n+1 entries; at 4 or more commas the last entry is
			// cut before inserting, keeping 5 recent entries.
			if (countCommas(_projectPaths) >= MAX_NO_OF_RECENT_PROJECTS - 1) {
				String newPath = removeLastCommaAndTextAfterComma(_projectPathsBuilder
						.toString());
				_projectPathsBuilder = new StringBuilder();
				_projectPathsBuilder.append(newPath);

				String newName = removeLastCommaAndTextAfterComma(_projectNamesBuilder
						.toString());
				_projectNamesBuilder = new StringBuilder();
				_projectNamesBuilder.append(newName);

				updateBuilderAndPrefereences(filePath, fileName);

			} else {
				updateBuilderAndPrefereences(filePath, fileName);
			}
		}

	}

	/**
	 * Update string values.
	 *
	 * @param values
	 *            the values
	 * @param valueToCheck
	 *            the value to check
	 * @param valueToUpdate
	 *            the value to update
	 */
	private void updateStringValues(List<String> values,
			String valueToCheck, StringBuilder valueToUpdate) {
		for (String value : values) {
			if (!value.equals(valueToCheck)) {
				valueToUpdate.append(value + COMMA);
			}
		}
	}

	/**
	 * Update builder and prefereences.
	 *
	 * @param filePath
	 *            the file path
	 * @param fileName
	 *            the file name
	 */
	private void updateBuilderAndPrefereences(String filePath,
			String fileName) {
		// The newest entry always goes first, so the list runs from most to least recent.
		_projectPathsBuilder.insert(0, filePath + COMMA);
		_projectNamesBuilder.insert(0, fileName + COMMA);
		updatePreferences(_projectPathsBuilder.toString(),
				_projectNamesBuilder.toString());

	}

	/**
	 * Rename recent project.
	 *
	 * @param oldName the old name
	 * @param newName the new name
	 */
	public void renameRecentProject(String oldName, String newName) {
		updateRecentProjectsPreferences();
		
		// Only entries whose name equals oldName change; in their paths the last occurrence of
		// oldName is replaced.
		String[] paths = _projectPaths.split(COMMA, -1);
		String[] names = _projectNames.split(COMMA, -1);
		for (int i = 0; i < names.length; i++) {
			if (names[i].equals(oldName)) {
				names[i] = newName;
				if (i < paths.length) {
					int at = paths[i].lastIndexOf(oldName);
					if (at >= 0) {
						paths[i] = paths[i].substring(0, at) + newName
								+ paths[i].substring(at + oldName.length());
					}
				}
			}
		}
		String newProjectPath = joinValues(paths, paths, null);
		_projectPathsBuilder = new StringBuilder();
		_projectPathsBuilder.append(newProjectPath);
		
		String newProjectName = joinValues(names, names, null);
		_projectNamesBuilder = new StringBuilder();
		_projectNamesBuilder.append(newProjectName);
		
		updatePreferences(_projectPathsBuilder.toString(), _projectNamesBuilder.toString());
	}

	/**
	 * Removes the recent project.
	 *
	 * @param projectPathToRemove
	 *            the project path
	 * @param projectNameToRemove
	 *            the project name
	 */
	public void removeRecentProject(String projectPathToRemove,
	        String projectNameToRemove) {
		updateRecentProjectsPreferences();
		String projectPathLessDotProject = projectPathToRemove;

		// A path ending in "\.project" is cut to its folder, the form in which paths are stored.
		if (projectPathToRemove.endsWith(DOUBLE_BACKSLASH + ".project")) { //$NON-NLS-1$
			projectPathLessDotProject = projectPathToRemove.replace(DOUBLE_BACKSLASH + ".project", "");
		}

		String[] paths = _projectPaths.split(COMMA, -1);
		String[] names = _projectNames.split(COMMA, -1);

		if (_projectPaths.contains(projectPathLessDotProject)) {
			// Entries whose path equals the given path are removed together with their comma, so
			// the list has no empty slot.
			_projectPathsBuilder = new StringBuilder(joinValues(paths, paths,
					projectPathLessDotProject));
		}

		if (_projectNames.contains(projectNameToRemove)) {
			_projectNamesBuilder = new StringBuilder(joinValues(names, paths,
					projectPathLessDotProject));
		}

		// The builders stay null only if nothing was ever built on this instance; otherwise stale
		// builder contents from an earlier call can be written back.
		if ((_projectPathsBuilder != null) && (_projectNamesBuilder != null)) {
			updatePreferences(_projectPathsBuilder.toString(), _projectNamesBuilder.toString());
		}

	}

	/**
	 * Update recent projects preferences.
	 */
	private void updateRecentProjectsPreferences() {
		_preferenceStore = PlatformUI.getPreferenceStore();
		_projectPaths = _preferenceStore
				.getString(RecentProjectsHandler.PROJECT_PATH);
		_projectNames = _preferenceStore
				.getString(RecentProjectsHandler.PROJECT_NAME);
	}

	/**
	 * Joins the values with commas, leaving out each value whose key at the same index equals
	 * keyToSkip.
	 */
	private static String joinValues(String[] values, String[] keys, String keyToSkip) {
		StringBuilder joined = new StringBuilder();
		boolean first = true;
		for (int i = 0; i < values.length; i++) {
			if (i < keys.length && keys[i].equals(keyToSkip)) {
				continue;
			}
			if (!first) {
				joined.append(COMMA);
			}
			joined.append(values[i]);
			first = false;
		}
		return joined.toString();
	}

	/**
	 * Update preferences.
	 *
	 * @param projectPaths
	 *            the project paths
	 * @param projectNames
	 *            the project names
	 */
	private void updatePreferences(String projectPaths, String projectNames) {
		// putValue sets the values without firing change events; saving the store is left to the
		// platform.
		_preferenceStore.putValue(RecentProjectsHandler.PROJECT_PATH, projectPaths);
		_preferenceStore.putValue(RecentProjectsHandler.PROJECT_NAME, projectNames);

	}

	/**
	 * Count commas.
	 *
	 * @param string
	 *            the string
	 * @return the int
	 */
	protected int countCommas(String string) {
		int commas = 0;
		for (int i = 0; i < string.length(); i++)
			if (string.charAt(i) == COMMA.charAt(0))
				commas++;
		return commas;
	}

	
	/**
	 * Removes the last comma and text after comma.
	 *
	 * @param stringToBeModified String to be modified
	 * @return String The modified string
	 */
	public static String removeLastCommaAndTextAfterComma(
			String stringToBeModified) {
		// Removes the last entry, e.g. "a,b,c" becomes "a,b"; a string with no comma comes back
		// unchanged.
		if (stringToBeModified.contains(COMMA)) {
			stringToBeModified  = stringToBeModified.substring(0,
					stringToBeModified.lastIndexOf(COMMA));
		}
		return stringToBeModified;
	}
	
	
	/**
	 * Open project in workspace.
	 *
	 * @param projectName Project Name
	 * @param projectPath Project Path
	 */
	public static void openProjectInWorkspace(String projectName, String projectPath) {
		// Builds "<path>\<name>.motion"; a null path becomes the text "null".
		StringBuilder dotMotionFileName = new StringBuilder(String.valueOf(projectPath)).append(DOUBLE_BACKSLASH).append(projectName).append(".motion"); //$NON-NLS-1$
        
        OpenProjectHandler.openDotMotionProject(dotMotionFileName.toString());
	}

}
