/*
 * Stores the problems-view filter flags and the problem-limit settings in the IDE workbench
 * preference store. Most keys are scoped to the active project: the project directory, a dot and a
 * fixed name form the key, so each project keeps its own values. The limit settings also have
 * unprefixed workspace-wide keys, and two methods copy the limit between the workspace keys and
 * the active project's keys in either direction. Each getter and setter resolves its key again at
 * call time, so it acts on whichever project is active at that moment.
 */
package com.dravera.pas.platform.gui.internal.view.problems;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.internal.ide.IDEWorkbenchPlugin;

public class PlatformProblemsViewPreferencesUtils {
	
	/**
	 * Built-in values for the view filters. setAllDefaults registers them as store defaults, and
	 * the public getters also expose them directly.
	 */
	private static final boolean defaultShowErrors = true;
	private static final boolean defaultShowWarnings = true;
	private static final boolean defaultShowInfos = true;
	private static final boolean defaultLinkTo = false;
	private static final boolean defaultShowSelectedCategories = false;
	private static final boolean defaultApplyWarningSuppression = false;
	
	/**
	 * The problem limit starts disabled with a value of 100, both for the project-scoped keys and
	 * for the workspace-wide keys.
	 */
	private static final boolean defaultLimitEnablement = false;
	private static final int defaultLimitValue = 100;

	private static final String SHOW_ERRORS = "SHOW_ERRORS"; //$NON-NLS-1$
	private static final String SHOW_WARNINGS = "SHOW_WARNINGS"; //$NON-NLS-1$
	private static final String SHOW_INFOS = "SHOW_INFOS"; //$NON-NLS-1$
	private static final String SHOW_LINK_TO = "SHOW_LINK_TO"; //$NON-NLS-1$
	private static final String SHOW_SELECTED_CATEGORIES = "SHOW_SELECTED_CATEGORIES"; //$NON-NLS-1$
	private static final String APPLY_WARNING_SUPPRESSION = "APPLY_WARNING_SUPPRESSION"; //$NON-NLS-1$

    /**
     * The stored key text differs from the constant names, for example "PROBLEMS_LIMIT" is the
     * value key. Changing these strings orphans values that are already saved.
     */
    private static final String LIMIT_PROBLEMS_ENABLEMENT = "LIMIT_PROBLEMS"; //$NON-NLS-1$
    private static final String LIMIT_PROBLEMS_VALUE = "PROBLEMS_LIMIT"; //$NON-NLS-1$
	
	private static IPreferenceStore getPrefStore(){
		return IDEWorkbenchPlugin.getDefault().getPreferenceStore();
	}
	
	/**
	 * Every project-scoped key starts with this prefix. With no active project it returns an empty
	 * string, so keys such as ".SHOW_ERRORS" are then shared by all sessions without a project.
	 */
	private static String getProjectDir() {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (pasProject != null) {
			return pasProject.getProjectDirectory();
		} 
		return ""; //$NON-NLS-1$
	}
	
	public static boolean getDefaultShowErrors(){
		return defaultShowErrors;
	}
	public static boolean getDefaultShowWarnings(){
		return defaultShowWarnings;
	}
	public static boolean getDefaultShowInfos(){
		return defaultShowInfos;
	}
	public static boolean getDefaultLinkTo(){
		return defaultLinkTo;
	}
	public static boolean getDefaultShowSelectedCategories(){
		return defaultShowSelectedCategories;
	}
	
	public static boolean getDefaultApplyWarningSuppression(){
		return defaultApplyWarningSuppression;
	}
	
	/**
	 * With an active project in "/work/demo" this yields "/work/demo.SHOW_ERRORS". The other
	 * project-scoped name builders follow the same pattern.
	 */
	private static String getShowErrorsPreferenceName(){
		return getProjectDir() + "." + SHOW_ERRORS; //$NON-NLS-1$
	}
	
	private static String getShowWarningsPreferenceName(){
		return getProjectDir() + "." + SHOW_WARNINGS; //$NON-NLS-1$
	}
	
	private static String getShowInfosPreferenceName(){
		return getProjectDir() + "." + SHOW_INFOS; //$NON-NLS-1$
	}
	
	private static String getShowLinkToPreferenceName(){
		return getProjectDir() + "." + SHOW_LINK_TO; //$NON-NLS-1$
	}
	
	private static String getShowSelectedCatsPreferenceName(){
		return getProjectDir() + "." + SHOW_SELECTED_CATEGORIES; //$NON-NLS-1$
	}
	
	private static String getApplyWarningSuppressionPreferenceName(){
		return getProjectDir() + "." + APPLY_WARNING_SUPPRESSION; //$NON-NLS-1$
	}
	
	private static String getProjectLimitEnablementPreferenceName() {
		return getProjectDir() + "." + LIMIT_PROBLEMS_ENABLEMENT; //$NON-NLS-1$
	}
	
	private static String getProjectLimitValuePreferenceName() {
		return getProjectDir() + "." + LIMIT_PROBLEMS_VALUE;  //$NON-NLS-1$
	}
	
	/**
	 * The workspace-wide limit keys carry no project prefix, so every project reads and writes the
	 * same entry.
	 */
	public static String getWorkspaceLimitEnablementPreferenceName() {
		return LIMIT_PROBLEMS_ENABLEMENT;
	}
	
	public static String getWorksapceLimitValuePreferenceName() {
		return LIMIT_PROBLEMS_VALUE;
	}
	
	/**
	 * If no value and no default are registered for the current project's key, the JFace store
	 * returns false. setAllDefaults must therefore run for a project before this reads true by
	 * default.
	 */
	public static boolean getShowErrorsPreference(){
		return getPrefStore().getBoolean(getShowErrorsPreferenceName());
	}
	
	public static boolean getShowWarningsPreference(){
		return getPrefStore().getBoolean(getShowWarningsPreferenceName());
	}
	
	public static boolean getShowInfosPreference(){
		return getPrefStore().getBoolean(getShowInfosPreferenceName());
	}
	
	public static boolean getLinkToPreference(){
		return getPrefStore().getBoolean(getShowLinkToPreferenceName());
	}
	
	public static boolean getShowSelectedCatsPreference(){
		return getPrefStore().getBoolean(getShowSelectedCatsPreferenceName());
	}
	
	public static boolean getApplyWarningSuppressionPreference(){
		return getPrefStore().getBoolean(getApplyWarningSuppressionPreferenceName());
	}
	
	/**
	 * Project-scoped limit getters and setters are private. Outside code reaches them only through
	 * the two copy methods below.
	 */
	private static boolean getProjProblemLimitEnablementPreference() {
		return getPrefStore().getBoolean(getProjectLimitEnablementPreferenceName());
	}
	
	/**
	 * If nothing is stored or defaulted for this key, the JFace store returns 0 rather than 100.
	 */
	private static int getProjProblemLimitValuePreference() {
		return getPrefStore().getInt(getProjectLimitValuePreferenceName());
	}
	
	public static boolean getWorkspaceProblemLimitEnablementPreference() {
		return getPrefStore().getBoolean(getWorkspaceLimitEnablementPreferenceName());
	}
	
	public static int getWorkspaceProblemLimitValuePreference() {
		return getPrefStore().getInt(getWorksapceLimitValuePreferenceName());
	}
	
	public static void setShowErrorsPreference(boolean value){
		getPrefStore().setValue(getShowErrorsPreferenceName(), value);
	}
	
	public static void setShowWarningsPreference(boolean value){
		getPrefStore().setValue(getShowWarningsPreferenceName(), value);
	}
	
	public static void setShowInfosPreference(boolean value){
		getPrefStore().setValue(getShowInfosPreferenceName(), value);
	}
	
	public static void setLinkToPreference(boolean value){
		getPrefStore().setValue(getShowLinkToPreferenceName(), value);
	}
	
	public static void setShowSelectedCatsPreference(boolean value){
		getPrefStore().setValue(getShowSelectedCatsPreferenceName(), value);
	}
	
	public static void setApplyWarningSuppressionPreference(boolean value){
		getPrefStore().setValue(getApplyWarningSuppressionPreferenceName(), value);
	}
	
	private static void setProjectProblemLimitEnablement(boolean value) {
		getPrefStore().setValue(getProjectLimitEnablementPreferenceName(), value);
	}
	
	private static void setProjectProblemLimitValue(int value) {
		getPrefStore().setValue(getProjectLimitValuePreferenceName(), value);
	}
	
	private static void setWorkspaceProblemLimitEnablement(boolean value) {
		getPrefStore().setValue(getWorkspaceLimitEnablementPreferenceName(), value);
	}
	
	private static void setWorkspaceProblemLimitValue(int value) {
		getPrefStore().setValue(getWorksapceLimitValuePreferenceName(), value);
	}
	
	/**
	 * Reads both workspace values first and then writes both to the active project's keys. An
	 * unset workspace entry thus copies its default, or false and 0 when no default is registered.
	 */
	public static void updateProjectPrefWithWorkspacePref() {
	    final boolean newEnablement = getWorkspaceProblemLimitEnablementPreference();
	    final int newLimit = getWorkspaceProblemLimitValuePreference();
	    
	    setProjectProblemLimitEnablement(newEnablement);
	    setProjectProblemLimitValue(newLimit);
	}
	
	/**
	 * Mirror of the method above: the active project's limit enablement and value overwrite the
	 * shared workspace entries.
	 */
	public static void updateWorkspacePrefWithProjectPref() {
	    final boolean newEnablement = getProjProblemLimitEnablementPreference();
	    final int newLimit = getProjProblemLimitValuePreference();
	    
	    setWorkspaceProblemLimitEnablement(newEnablement);
	    setWorkspaceProblemLimitValue(newLimit);
	}
	
	/**
	 * Registers defaults only for the project active at call time plus the workspace limit keys. A
	 * project that becomes active later has no defaults until this runs again.
	 */
	public static void setAllDefaults(){
		getPrefStore().setDefault(getShowErrorsPreferenceName(), defaultShowErrors);
		getPrefStore().setDefault(getShowWarningsPreferenceName(), defaultShowWarnings);
		getPrefStore().setDefault(getShowInfosPreferenceName(), defaultShowInfos);
		getPrefStore().setDefault(getShowLinkToPreferenceName(), defaultLinkTo);
		getPrefStore().setDefault(getShowSelectedCatsPreferenceName(), defaultShowSelectedCategories);
		getPrefStore().setDefault(getApplyWarningSuppressionPreferenceName(), defaultApplyWarningSuppression);
		
		getPrefStore().setDefault(getProjectLimitEnablementPreferenceName(), defaultLimitEnablement);
		getPrefStore().setDefault(getProjectLimitValuePreferenceName(), defaultLimitValue);
		getPrefStore().setDefault(getWorkspaceLimitEnablementPreferenceName(), defaultLimitEnablement);
		getPrefStore().setDefault(getWorksapceLimitValuePreferenceName(), defaultLimitValue);
	}
}
