/*
 * Collects string constants used as lookup keys: dotted, fully qualified identifiers, most
 * followed by the short attribute names that belong with them, plus a few shared keys. As
 * interface fields they are implicitly public, static and final compile-time constants. Code that
 * reads them gets the literal inlined at compile time, so a changed value only reaches callers
 * that are recompiled.
 */
package com.dravera.pas.platform.logic;

/**
 * Interface for handling extension point IDs
 *
 */
public interface IExtensionIDs {
	
	/**
	 * The //$NON-NLS-1$ markers tell Eclipse's string externalization check that these literals
	 * are keys, not user-visible text, so they are never offered for translation.
	 */
	public static final String INITIALISE_ASPECTS_MODEL = "com.dravera.pas.platform.logic.initializeaspectsmodel"; //$NON-NLS-1$
	public static final String ASPECTS_MODEL_NAME = "aspectname"; //$NON-NLS-1$
	public static final String ASPECTS_MODEL_ASPECTION = "aspecticon"; //$NON-NLS-1$
	/**
	 * The same value "class" is also held by PROJECT_NOTIFIER_CLASS,
	 * BUILD_SYSTEM_PROVIDER_EXTENSION_POINT_CLASS and ATTR_CLASS; the constants are independent,
	 * so editing one value leaves the others unchanged.
	 */
	public static final String ASPECTS_MODEL_CLASS = "class"; //$NON-NLS-1$

	/**
	 * Some identifiers carry a ".gui." segment rather than ".logic."; the text is compared
	 * literally, so the value must stay exactly as written for a lookup to match anything.
	 */
	public static final String ASPECTS_ADAPTER_PROVIDERS = "com.dravera.pas.platform.gui.aspectadapterprovider"; //$NON-NLS-1$
	public static final String ASPECTS_ADAPTER_PROVIDERS_CLASS = "adapterproviderclass"; //$NON-NLS-1$

	public static final String PROJECT_PROVIDER_EXTENSION_POINT = "com.dravera.pas.platform.logic.projectProvider"; //$NON-NLS-1$
	public static final String PROJECT_PROVIDER_EXTENSION_POINT_ATTRIBUTE_NAME = "providerName"; //$NON-NLS-1$
	public static final String PROJECT_PROVIDER_EXTENSION_POINT_ATTRIBUTE_ICON = "providerIcon"; //$NON-NLS-1$
	public static final String PROJECT_PROVIDER_EXTENSION_POINT_ATTRIBUTE_CLASS = "providerClass"; //$NON-NLS-1$
	
	public static final String PROJECT_TYPE_CONTRIBUTOR_CLASS = "contributorClass"; //$NON-NLS-1$
	public static final String PROJECT_TYPE_CONTRIBUTOR = "com.dravera.pas.platform.gui.projectTypeContributor"; //$NON-NLS-1$
	
	public static final String PROJECT_NOTIFIER = "com.dravera.pas.platform.logic.projectNotifier"; //$NON-NLS-1$
	public static final String PROJECT_NOTIFIER_CLASS = "class"; //$NON-NLS-1$

	public static final String BUILD_SYSTEM_PROVIDER_EXTENSION_POINT = "com.dravera.pas.platform.logic.buildsystemprovider"; //$NON-NLS-1$
	public static final String BUILD_SYSTEM_PROVIDER_EXTENSION_POINT_CLASS = "class"; //$NON-NLS-1$
	
	public static final String TECHINFO_PROVIDER = "com.dravera.pas.platform.logic.techinfoprovider"; //$NON-NLS-1$
	public static final String TECHINFO_PROVIDER_CLASS = "techinfo_class"; //$NON-NLS-1$
	
	public static final String TEAM_MARKER_MANAGER = "com.dravera.pas.platform.logic.teamMarkerManager"; //$NON-NLS-1$
	public static final String TEAM_MARKER_MANAGER_CLASS_NAME = "teamMarkerManagerClass"; //$NON-NLS-1$
	
	/**
	 * Unlike its neighbours, this identifier has no attribute-name constant beside it.
	 */
	public static final String ONLINE_ACTIVITY_VALIDATOR = "com.dravera.pas.platform.logic.onlineActivityValidator"; //$NON-NLS-1$
	
	public static final String RECONCILE_PROJECT_PROVIDER = "com.dravera.pas.platform.logic.reconcileProject"; //$NON-NLS-1$
	public static final String RECONCILE_PROJECT_PROVIDER_CLASS_NAME = "reconcileProjectClass"; //$NON-NLS-1$
	
	public static final String MODEL_PROJECT_DATA_LOADED_PROVIDER = "com.dravera.pas.platform.logic.modelProjectDataLoaded"; //$NON-NLS-1$
	public static final String MODEL_PROJECT_DATA_LOADED_PROVIDER_CLASS_NAME = "modelProjectDataLoadedClass"; //$NON-NLS-1$
	
	public static final String ATTR_CLASS = "class"; //$NON-NLS-1$

	public static final String IEC1131_NAME_VALIDATION_PROVIDER = "com.dravera.pas.platform.gui.1131syntaxprovider"; //$NON-NLS-1$
	public static final String NAME_VALIDATION_PROVIDER = "com.dravera.pas.platform.gui.nameValidationProvider"; //$NON-NLS-1$
	public static final String NAME_VALIDATION_PROVIDER_CLASS_NAME = "nameValidationProviderClass"; //$NON-NLS-1$

	/**
	 * Nested constant holder, reached as
	 * IExtensionIDs.Attribute.META_DATA_READER_PROVIDER_CLASS_NAME; its field is implicitly
	 * public, static and final like the outer ones.
	 */
	public interface Attribute {
		public static final String META_DATA_READER_PROVIDER_CLASS_NAME = "metaDataReaderProviderClass"; //$NON-NLS-1$
	}
}
