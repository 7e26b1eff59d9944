package com.dravera.pas.platform.logic.migration;

/**
 * Declaration order is the migration order: previous(), next(), getLatestVersion() and the step
 * count in ProjectMigrator all rely on ordinals, so new versions must be appended last and never
 * reordered.
 */
public enum ModelVersion {
	R11_VERSION("R.11.0.0.0.a", "v1.11"),
	R12_VERSION("R.12.0.0.0.d", "v1.12"),
	R13_VERSION("R.13.0.0.0.f", "v1.13"),
	R14_VERSION("R.14.0.0.0.a", "v1.14"),
	R15_VERSION("R.15.0.0.0.a", "v1.15"),
	R16_VERSION("R.16.0.0.0.a", "v1.16"),
	R17_VERSION("R.17.0.0.0.a", "v1.17"),
	R18_VERSION("R.18.0.0.0.a", "v1.18"),
	R19_VERSION("R.19.0.0.0.a", "v1.19"),
	R20_VERSION("R.20.0.0.0.a", "v1.20"),
	R21_VERSION("R.21.0.0.0.a", "v1.21"),
	R22_VERSION("R.22.0.0.0.a", "v1.22"),
	R23_VERSION("R.23.0.0.0.a", "v1.23"),
	R24_VERSION("R.24.0.0.0.a", "v1.24");

	private final String _modelVersionString;
	private final String _modelVersionDisplayString;

	/**
	 * Constructs the object
	 * 
	 * @param modelVersionString
	 *            The string that maps to this version name
	 * @param displayString
	 *            The string to display for this version in UIs
	 */
	ModelVersion(String modelVersionString, String displayString) {
		this._modelVersionString = modelVersionString;
		this._modelVersionDisplayString = displayString;
	}

	/**
	 * @return the string associated with the current {@link ModelVersion}
	 */
	public String getModelVersionString() {
		return _modelVersionString;
	}

	/**
	 * @return the display string associated with the current {@link ModelVersion}
	 */
	public String getModelVersionDisplayString() {
		return _modelVersionDisplayString;
	}

	/**
	 * @param versionToFind
	 * 
	 *            The version string of the {@link ModelVersion} object that has to
	 *            be found
	 * 
	 * @return The instance of the {@link ModelVersion} object that has a version
	 *         string of versionToFind, null otherwise
	 */
	public static ModelVersion getModelVersionEnum(String versionToFind) {
		ModelVersion retVal = null;
		for (ModelVersion modVersion : ModelVersion.values()) {
			// Comparison is case-sensitive and exact; a null argument never matches and yields
			// null rather than an exception.
			if (modVersion.getModelVersionString().equals(versionToFind)) {
				retVal = modVersion;
				break;
			}
		}
		return retVal;
	}

	/**
	 * @return the previous {@link ModelVersion}, null if this is the first enum
	 */
	public ModelVersion previous() {
		// The first constant has no predecessor, so null is returned instead of indexing at -1.
		if (this.ordinal() == 0) {
			return null;
		}
		return ModelVersion.values()[this.ordinal() - 1];
	}

	/**
	 * @return the next {@link ModelVersion}, null if this is the latest version
	 */
	public ModelVersion next() {
		// The last constant has no successor; migration loops stop when currentVersion reaches it,
		// so next() is never called past the end there.
		if (this.ordinal() == ModelVersion.values().length - 1) {
			return null;
		}
		return ModelVersion.values()[this.ordinal() + 1];
	}

	/**
	 * @return The latest version of an {@link ModelVersion}
	 */
	public static ModelVersion getLatestVersion() {
		// The latest version is whichever constant is declared last, not a fixed value.
		return ModelVersion.values()[ModelVersion.values().length - 1];
	}

	/**
	 * @param modelVersion
	 *            version string to check
	 * @return true if the migration tool is still expected to be used for this
	 *         version, false otherwise.
	 */
	public static boolean requiresMigrationTool(String modelVersion) {
		// Only these exact strings, ignoring case, report true; none of them is a constant of this
		// enum, so getModelVersionEnum returns null for every one of them.
		if (("R.0.0.0.0.a").equalsIgnoreCase(modelVersion) ||
				("R.1.0.0.0.a").equalsIgnoreCase(modelVersion) ||
				("R.2.0.0.0.a").equalsIgnoreCase(modelVersion) ||
				("R.3.0.0.0.a").equalsIgnoreCase(modelVersion) ||
				("R.4.0.0.0.a").equalsIgnoreCase(modelVersion) ||
				("R.5.0.0.2.a").equalsIgnoreCase(modelVersion) ||
				("R.6.0.0.0.a").equalsIgnoreCase(modelVersion) ||
				("R.7.0.0.0.a").equalsIgnoreCase(modelVersion)) {
			return true;
		}
		return false;
	}
}
