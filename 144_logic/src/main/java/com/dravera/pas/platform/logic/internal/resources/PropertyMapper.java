/*
 * Sorts project properties into two categories: a fixed set of build, download, cache and
 * session-state properties is UNVERSIONED, and every other property is VERSIONED.
 */
package com.dravera.pas.platform.logic.internal.resources;

import com.dravera.pas.platform.logic.resources.IPasProject;

public class PropertyMapper {
	
	/**
	 * Holds no state. A null argument throws NullPointerException at the switch, because switching
	 * on an enum dereferences it. Any constant not listed, including one added to Prop later,
	 * falls to VERSIONED; for example, BUILD_CRC returns UNVERSIONED.
	 */
	public static IPasProject.PropertyCategory derivePropertyCategory (IPasProject.Prop property) {
		IPasProject.PropertyCategory category = null;
		switch (property) {
			case PROJ_OPEN:
			case PROJ_CRC:
			case BUILD_CRC:
			case BUILD_DEVICE_NAME:
			case BUILD_DOC_DIST_LIST:
			case BUILD_DOC_LOCAL_DIST_LIST:
			case LAST_DOWNLOAD_DATE:
			case LAST_BUILD_STATUS:
			case LAST_BUILD_TIME:
			case LAST_BUILD_BINARY_FILE_GENERATION_TIME_STAMP:
			case START_BUILD_TIME:
			case RESTORED_WITH_PAS_UNITS:
			case BACKED_UP_WITH_PAS_UNITS:
			case LAST_TRANSFER_SERIAL_NUMBER:
			case OPEN_WITH_HISTORY:
			case PROJ_LICENSED_DATE:
			case REBUILD_REQ_PROJ_PROP_MOD_DATE:
			case BUILD_REQUIRED:
			case CACHE_MD5:
			case DOWNLOAD_LICENSE_CHK:
			case DOWNLOAD_WITH_BACKUP_COPY_CHECKED_STATE:
			case EXPORT_OPC_NAMESPACE_CSV:
				category = IPasProject.PropertyCategory.UNVERSIONED;
				break;
			default:
				category = IPasProject.PropertyCategory.VERSIONED;
				break;
		}
		return category;
	}
}
