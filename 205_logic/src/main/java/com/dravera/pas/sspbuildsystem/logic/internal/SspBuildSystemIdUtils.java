/*
 * Builds the id strings and document names that identify runtime applications and configuration
 * documents for a project, and for a cabinet within it. Each public method assembles one string
 * from its arguments and fixed segments, then lowercases the whole result. The case of the
 * arguments and of the constants never survives. There are two shapes: runtime ids of the form
 * "pss4000.net::<projectId>.<suffix>", and document names of the form
 * "prj::<projectId>.<kind>:<cabinetName>.<path>". The class holds no state, so the methods can be
 * called in any order.
 */
package com.dravera.pas.sspbuildsystem.logic.internal;

/**
 * Utility for deriving runtime application ids and configuration document
 * names.
 */
public class SspBuildSystemIdUtils {

	private static final String PROJECT_LICENCE = "projectlicence";

	private static final String ENTITY = "entity";

	private static final String DATA_BROKER_NAME = "mydatabroker";

	private static final String PROJECT_SERVER_NAME = "myprojectserver";

	private static final String DEVICE_MANAGER_NAME = "mydevicemanager";

	private static final String DEVICE_APPLICATION = "deviceapplication";

	private static final String DM_CONFIG_ROOT = "dm.config.root";

	/**
	 * Built from PROJECT_SERVER_NAME, so its value is
	 * "myprojectserver.document_distribution_list". Renaming the server constant therefore also
	 * changes both distribution list names.
	 */
	private static final String DOCUMENT_DISTRIBUTION_LIST_NAME = PROJECT_SERVER_NAME + ".document_distribution_list";

	/**
	 * Public prefix for every runtime application id; the methods join it to the project id with
	 * "::".
	 */
	public static final String RUNTIME_ENTITY_NET = "pss4000.net";

	private static final String RUNTIME_CONFIG_DOC = "config_doc_rts";

	private static final String SFW = "sfw";

	private static final String SE_GROUPS = "seGroups";

	/**
	 * The bootup and com group names are mixed case, but they appear lowercased in output, for
	 * example "bootupgroup".
	 */
	private static final String BOOTUP_GROUP = "bootupGroup";

	private static final String COM_GROUP = "comGroup";

	/**
	 * Appended directly after the distribution list name with no dot, and it ends up lowercased as
	 * "_localdevice".
	 */
	private static final String DDL_LOCAL = "_localDevice";

	private static final String PROJECT_ROOT_EXTEND = "projectroot.extend";

	public static final String DDL_VERSION_11 = "1.1";

	public static final String DB_VERSION_10 = "1.0";

	public static final String DDL_VERSION_21 = "2.1";

	public static final String DEFAULT_DDL_DEVICENAME = "pas.temp";

	public static final String DDL_DCM = "DDL";

	/**
	 * Private constructor, so the class cannot be instantiated.
	 */
	private SspBuildSystemIdUtils() {
		// util only
	}

	/**
	 * Data broker application id
	 * 
	 * Entity Path:
	 * pss4000.net::<projectId>.sfw.db
	 * 
	 */
	public static String getDataBrokerId(String projectId) {
		StringBuilder builder = new StringBuilder();
		builder.append(RUNTIME_ENTITY_NET);
		// A null projectId is appended by StringBuilder as the text "null", not rejected.
		builder.append("::").append(projectId).append(".").append(SFW).append(".").append("db");
		// Example: projectId "ProjA" gives "pss4000.net::proja.sfw.db". The toLowerCase call with
		// no argument follows the JVM default locale.
		return builder.toString().toLowerCase();

	}

	public static String getDMConfigBootupGroupName(String projectId, String cabinetName) {
		StringBuilder builder = new StringBuilder();
		// Unlike the other document names, this uses the "entity" segment rather than
		// "config_doc_rts". Example: ("P1", "CabA") gives
		// "prj::p1.entity:caba.mydevicemanager.segroups.bootupgroup".
		builder.append("prj").append("::").append(projectId).append(".").append(ENTITY).append(":")
				.append(cabinetName).append(".").append(DEVICE_MANAGER_NAME).append(".").append(SE_GROUPS).append(".")
				.append(BOOTUP_GROUP);
		return builder.toString().toLowerCase();

	}

	/**
	 * Same path as the bootup group name except for the last segment.
	 */
	public static String getDMConfigComGroupName(String projectId, String cabinetName) {
		StringBuilder builder = new StringBuilder();
		builder.append("prj").append("::").append(projectId).append(".").append(ENTITY).append(":")
				.append(cabinetName).append(".").append(DEVICE_MANAGER_NAME).append(".").append(SE_GROUPS).append(".")
				.append(COM_GROUP);
		return builder.toString().toLowerCase();

	}

	/**
	 * Device manager application id
	 * 
	 * Entity Path:
	 * pss4000.net::<projectId>.dm
	 * 
	 * @param projectId
	 * @return DeviceManagerApplicationId
	 */
	public static String getDeviceManagerId(String projectId) {
		StringBuilder builder = new StringBuilder();
		builder.append(RUNTIME_ENTITY_NET);
		// Example: "P1" gives "pss4000.net::p1.dm".
		builder.append("::").append(projectId).append(".").append("dm");
		return builder.toString().toLowerCase();
	}

	/**
	 * Diagnosis runtime application id
	 * 
	 * Entity Path:
	 * pss4000.net::<projectId>.drt
	 * 
	 * @param projectId
	 * @return DiagRuntimeApplicationId
	 */
	public static String getDiagRuntimeId(String projectId) {
		StringBuilder builder = new StringBuilder();
		builder.append(RUNTIME_ENTITY_NET);
		// Example: "P1" gives "pss4000.net::p1.drt".
		builder.append("::").append(projectId).append(".").append("drt");
		return builder.toString().toLowerCase();

	}

	/**
	 * Network manager application id
	 * 
	 * Entity Path:
	 * pss4000.net::<projectId>.nmsn
	 * 
	 * @param projectId
	 * @return NetworkManagerApplicationId
	 */
	public static String getNetworkManagerId(String projectId) {
		StringBuilder builder = new StringBuilder();
		builder.append(RUNTIME_ENTITY_NET);
		// Example: "P1" gives "pss4000.net::p1.nmsn".
		builder.append("::").append(projectId).append(".").append("nmsn");
		return builder.toString().toLowerCase();
	}

	/**
	 * Device manager configuration document name
	 * 
	 * Entity Path:
	 * prj::<projectId>.config_doc_rts:<cabinetName>.mydevicemanager
	 * 
	 * @param projectId
	 * @param cabinetName
	 * @return DmConfigurationDocumentId
	 */
	public static String getDmConfigDocName(String projectId, String cabinetName) {
		StringBuilder builder = new StringBuilder();
		// The literal equals RUNTIME_CONFIG_DOC, so the output has the same shape as the other
		// config_doc_rts names. Example: ("P1", "CabA") gives
		// "prj::p1.config_doc_rts:caba.mydevicemanager".
		builder.append("prj").append("::").append(projectId).append(".").append("config_doc_rts").append(":")
				.append(cabinetName).append(".").append(DEVICE_MANAGER_NAME);
		return builder.toString().toLowerCase();
	}

	/**
	 * Id of the device manager root configuration document
	 * 
	 * Entity Path:
	 * pss4000.net::<projectId>.dm.config.root
	 * 
	 * @param projectId
	 * @return DmRootDocumentId
	 */
	public static String getDmRootDocName(String projectId) {
		StringBuilder builder = new StringBuilder();
		// DM_CONFIG_ROOT contains dots, so it adds three path segments. Example: "P1" gives
		// "pss4000.net::p1.dm.config.root".
		builder.append(RUNTIME_ENTITY_NET).append("::").append(projectId).append(".").append(DM_CONFIG_ROOT);
		return builder.toString().toLowerCase();
	}

	/**
	 * Project server document distribution list name
	 * 
	 * Entity Path:
	 * prj::<projectId>.config_doc_rts:<cabinetName>.myprojectserver.document_distribution_list
	 * 
	 * @param projectId
	 * @param cabinetName
	 * @return PsDDLDocumentId
	 */
	public static String getPsDDLDocName(String projectId, String cabinetName) {
		StringBuilder builder = new StringBuilder();
		// projectId.toLowerCase() is called directly here, so a null projectId throws
		// NullPointerException instead of yielding "null". A null cabinetName is still appended as
		// "null".
		builder.append("prj").append("::").append(projectId.toLowerCase()).append(".").append(RUNTIME_CONFIG_DOC)
				.append(":").append(cabinetName).append(".").append(DOCUMENT_DISTRIBUTION_LIST_NAME);
		return builder.toString().toLowerCase();
	}

	/**
	 * Project server document distribution list name for the local device
	 * 
	 * Entity Path:
	 * prj::<projectId>.config_doc_rts:<cabinetName>.myprojectserver.document_distribution_list_localdevice
	 * 
	 * @param projectId
	 * @param cabinetName
	 * @return PsDDLDocumentId
	 */
	public static String getPsDDLDocNameForLocalDevice(String projectId, String cabinetName) {
		StringBuilder builder = new StringBuilder();
		// Same null behaviour as the plain distribution list name. The result is that name plus
		// "_localdevice".
		builder.append("prj").append("::").append(projectId.toLowerCase()).append(".").append(RUNTIME_CONFIG_DOC)
				.append(":").append(cabinetName).append(".").append(DOCUMENT_DISTRIBUTION_LIST_NAME).append(DDL_LOCAL);
		return builder.toString().toLowerCase();
	}

	/**
	 * Data broker configuration document name
	 * 
	 * Entity Path: prj::<projectId>.config_doc_rts:<cabinetName>.mydatabroker
	 * 
	 * @param projectId
	 * @param cabinetName
	 * @return DataBrokerConfigurationId
	 */
	public static String getComConfigDbDocName(String projectId, String cabinetName) {
		StringBuilder builder = new StringBuilder();
		// Example: ("P1", "CabA") gives "prj::p1.config_doc_rts:caba.mydatabroker".
		builder.append("prj").append("::").append(projectId).append(".").append(RUNTIME_CONFIG_DOC).append(":")
				.append(cabinetName).append(".").append(DATA_BROKER_NAME);
		return builder.toString().toLowerCase();
	}

	/**
	 * Project server configuration document name
	 * 
	 * Entity Path: prj::<projectId>.config_doc_rts:<cabinetName>.myprojectserver
	 * 
	 * @param projectId
	 * @param cabinetName
	 * @return PsConfigurationId
	 */
	public static String getPsConfigDocName(String projectId, String cabinetName) {
		StringBuilder builder = new StringBuilder();
		// This name is a prefix of the device application name below, which adds
		// ".deviceapplication".
		builder.append("prj").append("::").append(projectId).append(".").append(RUNTIME_CONFIG_DOC).append(":")
				.append(cabinetName).append(".").append(PROJECT_SERVER_NAME);
		return builder.toString().toLowerCase();
	}

	/**
	 * Project server device application document name
	 * 
	 * Entity Path:
	 * prj::<projectId>.config_doc_rts:<cabinetName>.myprojectserver.deviceapplication
	 * 
	 * @param projectId
	 * @param cabinetName
	 * @return PsDeviceApplicationId
	 */
	public static String getPsDevAppDocName(String projectId, String cabinetName) {
		StringBuilder builder = new StringBuilder();
		// Example: ("P1", "CabA") gives
		// "prj::p1.config_doc_rts:caba.myprojectserver.deviceapplication".
		builder.append("prj").append("::").append(projectId).append(".").append(RUNTIME_CONFIG_DOC).append(":")
				.append(cabinetName).append(".").append(PROJECT_SERVER_NAME).append(".").append(DEVICE_APPLICATION);
		return builder.toString().toLowerCase();
	}

	public static String getLicenseDocumentName(String projectId, String cabinetName) {
		StringBuilder builder = new StringBuilder();
		// Nested under the device manager path. Example: ("P1", "CabA") gives
		// "prj::p1.config_doc_rts:caba.mydevicemanager.projectlicence".
		builder.append("prj").append("::").append(projectId).append(".").append(RUNTIME_CONFIG_DOC).append(":")
				.append(cabinetName).append(".").append(DEVICE_MANAGER_NAME).append(".").append(PROJECT_LICENCE);
		return builder.toString().toLowerCase();
	}

	public static String getDMProjectRootExtendDocumentName(String projectId, String cabinetName) {
		StringBuilder builder = new StringBuilder();
		// PROJECT_ROOT_EXTEND adds two segments after the device manager name, giving
		// "...mydevicemanager.projectroot.extend".
		builder.append("prj").append("::").append(projectId).append(".").append(RUNTIME_CONFIG_DOC).append(":")
				.append(cabinetName).append(".").append(DEVICE_MANAGER_NAME).append(".").append(PROJECT_ROOT_EXTEND);
		return builder.toString().toLowerCase();
	}

}
