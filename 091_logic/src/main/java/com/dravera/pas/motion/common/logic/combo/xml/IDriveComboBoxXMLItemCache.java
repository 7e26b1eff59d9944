package com.dravera.pas.motion.common.logic.combo.xml;

/**
 * Cache of {@link DriveComboBoxXMLItem}s.
 */
public interface IDriveComboBoxXMLItemCache {

	/** CacheState */
	public enum CacheState {
		/**
		 * The state a cache starts in before any load.
		 */
		EMPTY,
		/**
		 * Set by the loader while command nodes are read.
		 */
		LOADING,
		/**
		 * Set by the loader after reading, including when reading failed.
		 */
		LOADED
	}

	/**
	 * Clears the cache content.
	 */
	public void clear();

	/**
	 * Returns the current {@link CacheState}.
	 * 
	 * @return {@link CacheState}
	 */
	public CacheState getCacheState();

	/**
	 * Set cache state.
	 * 
	 * @param cacheState
	 */
	public void setCacheState(CacheState cacheState);

	/**
	 * Add a {@link DriveComboBoxXMLItem} to the cache.
	 * 
	 * @param driveComboBoxXMLItem {@link DriveComboBoxXMLItem}
	 */
	public boolean addDriveComboBoxXMLItem(DriveComboBoxXMLItem driveComboBoxXMLItem);

	/**
	 * Returns a {@link DriveComboBoxXMLItem} from the cache or
	 * {@code null} if none can be found.
	 * 
	 * @param deviceType
	 * @param commandNumber
	 * @param cType
	 * @param bitValue
	 * @return {@link DriveComboBoxXMLItem}
	 */
	public DriveComboBoxXMLItem getDriveComboBoxXMLItem(String deviceType, String commandNumber, IDriveComboXML.CommandType cType, int bitValue);

}
