/*
 * Supplies shared helpers for builders that fill an SSP configuration document for a device.
 * Subclasses implement generateGnsDoc and storeLNSConfigID and call the protected helpers to
 * compose namespace reference strings, checksum node names and ST-typed StringDC values. Namespace
 * strings are assembled from fixed prefixes, such as "prj::" plus the project model name or
 * "pss4000.net::" plus a device name. addDocumentConverterInformation registers one converter per
 * document in a per-device map, and CaseInsensitiveTreeMap gives subclasses a sorted map with
 * lower-cased keys. The helpers keep no instance state; the only shared state is the static
 * pattern-to-range map, filled once at class load.
 */
package com.dravera.pas.monitoring.common;

import com.dravera.pas.monitoring.common.builder.AbstractGNSBuilderV0;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.util.ConverterInformation;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.utils.BasicTypeFactory;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Pattern;

public abstract class AbstractGNSBuilder {

	/**
	 * The UriType for referencing StateTypes.
	 */
	public static final String ST = "st";

	protected static final String MY_ST = "myst";
	protected static final String DIAGNOSTIC_SERVER_SUFFIX = "myDsrv";
	protected static final String PROJECT = "prj";
	protected static final String FS_RESOURCE = "_fsResource";
	protected static final String ST_RESOURCE = "_stResource";
	protected static final String EXEC = "exec";
	protected static final String DIAG = "Diag";
	protected static final String ONE = "1";
	protected static final String HAL_GATEWAY_SUFFIX = "gateway";
	protected static final String DEVICE_MANAGER_SUFFIX = "dm";

	/**
	 * Format suffix for an array element; String.format(ARRAY, 3) yields ".3".
	 */
	protected static final String ARRAY = ".%d";

	protected static final String ARRAY_NO = "ArrayNo";
	protected static final String USER_PRG = "user_prg";

	protected static final String PROJECT_INFORMATION = "ProjectInformation";

	protected static final String CHECKSUM_FS_PROJECT = "ChecksumFSProject";
	protected static final String CHECKSUM_FS_PROJECT_APP_PARAMS = "ChecksumFSProjectAppParams";
	protected static final String CHECKSUM_FS_PROJECT_WITHOUT_APP_PARAMS = "ChecksumFSProjectWithoutAppParams";
	protected static final int MAX_BROWSE_RANGE = 29;
	protected static final String LINE_NUM = "LineNo";
	protected static final String ACTION_NUM = "ActionNo";
	protected static final String LINE_NODE = "Line";
	protected static final String ACTION_NODE = "Action";

	/**
	 * The namespace prefix.
	 */
	protected static final String NET_NAMESPACE_PREFIX = "pss4000.net";

	/**
	 * Filled with a device name through String.format; for device "D1" this gives
	 * "pss4000.net::D1.Device.DeviceProject.ChecksumFS", and the two lines below differ only in
	 * the last node.
	 */
	protected static final String DEVICE_PROJECT_CHECKSUM_FS = NET_NAMESPACE_PREFIX + "::%s.Device.DeviceProject.ChecksumFS";
	protected static final String DEVICE_PROJECT_CHECKSUM_FS_APP_PARAMS = NET_NAMESPACE_PREFIX + "::%s.Device.DeviceProject.ChecksumFSAppParams";
	protected static final String DEVICE_PROJECT_CHECKSUM_FS_WITHOUT_APP_PARAMS = NET_NAMESPACE_PREFIX + "::%s.Device.DeviceProject.ChecksumFSWithoutAppParams";

	/**
	 * Keys are Pattern objects, which compare by identity, so a direct get finds a value only with
	 * the same constant instance below, not with a freshly compiled equal regex; matching a name
	 * means iterating the entries and testing each pattern.
	 */
	protected static final Map<Pattern, Integer> PATTERN_TO_ACCESS_RANGE_MAP = new HashMap<Pattern, Integer>();

	/**
	 * Group 1 captures the decimal index, e.g. "Line.12" yields "12"; the Action pattern below
	 * works the same way. Neither is anchored, so both can match inside a longer path.
	 */
	protected static final Pattern PATTERN_DIAG_LINE_NO = Pattern.compile("Line\\.(\\d+)");
	protected static final Pattern PATTERN_DIAG_ACTION_NO = Pattern.compile("Action\\.(\\d+)");
	/**
	 * These three match only at the end of a path and capture the trailing node, e.g.
	 * "...Log.Line.LineNo.Index" gives ".Index"; the V2 patterns below match the shorter path
	 * forms.
	 */
	protected static final Pattern PATTERN_LOG_LINE_INDEX = Pattern.compile("Log\\.Line\\.LineNo(\\.Index)$");
	protected static final Pattern PATTERN_LIST_LINE_INDEX = Pattern.compile("List\\.Line\\.LineNo(\\.Index)$");
	protected static final Pattern PATTERN_ACTION_SCOPE = Pattern.compile("Action\\.ActionNo(\\.Scope)$");

	protected static final Pattern PATTERN_LOG_LINE_V2 = Pattern.compile("Log(\\.Line)$");
	protected static final Pattern PATTERN_LIST_LINE_V2 = Pattern.compile("List(\\.Line)$");
	protected static final Pattern PATTERN_ACTION_V2 = Pattern.compile("Action$");

	private static final String DEVICE_PRODUCT = "Device:Product";
	private static final String DEVICE_STATE = "Device:State";
	private static final String DEVICE_PROJECT = "Device:DeviceProject";
	private static final String DEVICE_NETWORK = "Device:Network";
	private static final String DEVICE_FS_RESOURCE = "Device:FS-Resource";
	private static final String DEVICE_ST_RESOURCE = "Device:ST-Resource";

	protected static final String CHECKSUM_FS = "ChecksumFS";

	static {
		// Each list gets the same value in its indexed and its V2 form: 4096 for Log lines, 256
		// for List lines, 8 for Action.
		PATTERN_TO_ACCESS_RANGE_MAP.put(PATTERN_LOG_LINE_INDEX, 0x1000);
		PATTERN_TO_ACCESS_RANGE_MAP.put(PATTERN_LIST_LINE_INDEX, 0x100);
		PATTERN_TO_ACCESS_RANGE_MAP.put(PATTERN_ACTION_SCOPE, 0x8);
		PATTERN_TO_ACCESS_RANGE_MAP.put(PATTERN_LOG_LINE_V2, 0x1000);
		PATTERN_TO_ACCESS_RANGE_MAP.put(PATTERN_LIST_LINE_V2, 0x100);
		PATTERN_TO_ACCESS_RANGE_MAP.put(PATTERN_ACTION_V2, 0x8);
	}

	/**
	 * Generates the OPC Configuration-Document.
	 * 
	 * @param currentProject The current project.
	 * @param doc            The OPCServerDocument to fill in.
	 * @param device         The device definition.
	 */
	public abstract void generateGnsDoc(IPasProject currentProject, SSPDocumentType doc, PilzDevice device);

	/**
	 * Store the LNSConfigID of the current OPCServerDocument.
	 * 
	 * @param currentProject The current project.
	 * @param entityName     The OPC Server device.
	 * @param lnsConfigId    The LNSConfigID.
	 */
	protected abstract void storeLNSConfigID(IPasProject currentProject, String entityName, String lnsConfigId);

	// ---------------------------------------------------------------------------------------------------------
	// helper
	// ---------------------------------------------------------------------------------------------------------

	/**
	 * Create namespace references for the given logical ID.
	 * 
	 * @param currentProject  The current project.
	 * @param logicalId       The logical Id for which a reference is being
	 *                        generated.
	 * @param otherDeviceName The name of the device whose nodes are referenced
	 *                        for device manager and gateway entities.
	 * @return The list of namespace references.
	 */
	protected Set<String> createNameSpaceReferences(IPasProject currentProject, String logicalId, String otherDeviceName) {
		if (logicalId == null) {
			throw new IllegalArgumentException("The logical ID argument cannot be NULL.");
		}

		Set<String> namespaces = new LinkedHashSet<String>();

		// With no dot, lastIndexOf returns -1 and the whole ID becomes the suffix, so a bare
		// "myDsrv" is still recognised.
		final int lastIndexOfDot = logicalId.lastIndexOf('.');
		final String suffix = logicalId.substring(lastIndexOfDot + 1);
		// Checks run in order: exact matches for the diagnostic server and the device manager
		// first, then a substring test for gateways. A diagnostic server yields one entry, e.g.
		// "prj::Plant.Diag" for project "Plant".
		if (suffix.equals(DIAGNOSTIC_SERVER_SUFFIX)) {
			namespaces.add(new StringBuilder(getProjectNameNode(currentProject)).append(".").append(DIAG).toString());
		} else if (suffix.equals(DEVICE_MANAGER_SUFFIX)) {
			// A device manager gets four references under the other device, from
			// "pss4000.net::D1.Device:Product" to "...Device:Network" for device "D1";
			// otherDeviceName is not checked, so a null name appears as the text "null".
			final String nameSpaceReference = new StringBuilder(NET_NAMESPACE_PREFIX).append("::").append(otherDeviceName).toString();
			namespaces.add(new StringBuilder(nameSpaceReference).append(".").append(DEVICE_PRODUCT).toString());
			namespaces.add(new StringBuilder(nameSpaceReference).append(".").append(DEVICE_STATE).toString());
			namespaces.add(new StringBuilder(nameSpaceReference).append(".").append(DEVICE_PROJECT).toString());
			namespaces.add(new StringBuilder(nameSpaceReference).append(".").append(DEVICE_NETWORK).toString());
		} else if (suffix.contains(HAL_GATEWAY_SUFFIX)) {
			// Gateways default to the FS resource; a suffix that also contains "myst" switches
			// both entries to ST. For project "Plant" and device "D1", the ST case yields
			// "prj::Plant.exec:D1_stResource" and "pss4000.net::D1.Device:ST-Resource".
			String resource = FS_RESOURCE;
			String resource2 = new StringBuilder(NET_NAMESPACE_PREFIX).append("::").append(otherDeviceName).append(".").append(DEVICE_FS_RESOURCE).toString();
			if (suffix.contains(MY_ST)) {
				resource = ST_RESOURCE;
				resource2 = new StringBuilder(NET_NAMESPACE_PREFIX).append("::").append(otherDeviceName).append(".").append(DEVICE_ST_RESOURCE).toString();
			}
			namespaces.add(new StringBuilder(getProjectNameNode(currentProject)).append(".").append(EXEC).append(":").append(otherDeviceName).append(resource).toString());
			namespaces.add(resource2);
		} else {
			// Unknown suffixes are only logged, so the caller gets an empty set rather than an
			// exception.
			PlatformCorePlugin.getLogger(AbstractGNSBuilderV0.class).error("OPCServerBuild: Unrecognised Entity: " + logicalId + ". Cannot generate NameSpaceReference.");
		}
		return namespaces;
	}

	/**
	 * Construct the name space for project name node.
	 */
	protected String getProjectNameNode(IPasProject pasProject) {
		return new StringBuilder(PROJECT).append("::").append(pasProject.getModel().getName()).toString();
	}

	protected StringDC getStringDC(String string) {
		return BasicTypeFactory.getInstance().createStringDC(ST, string);
	}

	/**
	 * Maps each checksum type to its node name; a null type throws NullPointerException from the
	 * switch.
	 */
	protected String getChecksumNamespaceNodeName(FS_CHECKSUM_TYPE checksumType) {
		String nodeName = null;
		switch (checksumType) {
		case FS_PROJECT_CHECKSUM:
			nodeName = CHECKSUM_FS_PROJECT;
			break;
		case FS_PROJECT_CHECKSUM_APP_PARAMETERS:
			nodeName = CHECKSUM_FS_PROJECT_APP_PARAMS;
			break;
		case FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS:
			nodeName = CHECKSUM_FS_PROJECT_WITHOUT_APP_PARAMS;
		default:
			break;
		}
		return nodeName;
	}

	/**
	 * Builds the device-side checksum path for the chosen type and wraps it as an ST StringDC; a
	 * null type throws NullPointerException from the switch.
	 */
	protected StringDC createDeviceChecksumString(PilzDevice realDevice, FS_CHECKSUM_TYPE checksumType) {
		String deviceChecksumString = null;
		switch (checksumType) {
		case FS_PROJECT_CHECKSUM:
			deviceChecksumString = String.format(DEVICE_PROJECT_CHECKSUM_FS, realDevice.getDeviceName());
			break;
		case FS_PROJECT_CHECKSUM_APP_PARAMETERS:
			deviceChecksumString = String.format(DEVICE_PROJECT_CHECKSUM_FS_APP_PARAMS, realDevice.getDeviceName());
			break;
		case FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS:
			deviceChecksumString = String.format(DEVICE_PROJECT_CHECKSUM_FS_WITHOUT_APP_PARAMS, realDevice.getDeviceName());
		default:
			break;
		}
		return createSTStringDC(deviceChecksumString);
	}

	/**
	 * Converts the number to its decimal text and delegates. The two-argument overload below
	 * passes fsstValue to the factory first and the value second.
	 */
	protected StringDC createStringDC(int value, String fsstValue) {
		final String valueAsString = String.valueOf(value).intern();
		return createStringDC(valueAsString, fsstValue);
	}

	protected StringDC createStringDC(String value, String fsstValue) {
		return BasicTypeFactory.getInstance().createStringDC(fsstValue, value);
	}

	protected StringDC createSTStringDC(String string) {
		return BasicTypeFactory.getInstance().createStringDC(Fsst.ST.getName(), string);
	}

	protected boolean cantBuild(final PilzDevice device) {
		return BuildManager.shouldNotReconfigure(device);
	}

	protected String contructDMValueKey(final String deviceName) {
		// For device "D1" this yields "pss4000.net::D1.dm"; the prefix is the value of
		// NET_NAMESPACE_PREFIX written out as a literal.
		return String.format("pss4000.net::%s.dm", deviceName);
	}

	/**
	 * Derives the identifier from the MD5 hex digest of the project model name, so two projects
	 * with the same name get the same identifier. The checked encoding exception is logged and
	 * then rethrown unchecked.
	 */
	protected String contructDiagServerIdentifier(final IPasProject currentProject) {
		try {
			return MD5Calculator.toMD5HexStr(currentProject.getModel().getName());
		} catch (final UnsupportedEncodingException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	protected void addDocumentConverterInformation(SSPDocumentType doc, final ISystemEntity entity) {
		// Registers exactly one converter, with index 1 and type ST, for the document. Its name is
		// derived from the parent device's order number, the firmware release cycle cast to int,
		// the entity name and the document type. The list is stored under the document name in the
		// map for the parent device's name.
		List<ConverterInformation> docConvList = new ArrayList<>();
		int index = 1;
		String docType = DocumentUtils.getDocumentType(doc);
		String docId = DocumentUtils.getDocumentName(doc);

		PilzDevice device = entity.getParentDevice();
		String deviceOrderNo = String.valueOf(device.getDeviceOrderNumber());
		int releaseCycle = (int) device.getFirmwareInformation().getReleaseCycleNumber();

		String docConverterName = RuntimeUtils.getDocumentConverterName(deviceOrderNo, releaseCycle, entity.getEntityName(), docType, index);
		ConverterInformation converterInfo = new ConverterInformation(index, Fsst.ST, docConverterName);
		docConvList.add(converterInfo);
		String device2 = device.getDeviceName();
		DocumentConverterMapUtil.getInstance(device2).addDcoumentConverterMap(docId, docConvList);
	}

	/**
	 * Gets the diagnostic device application doc name.
	 *
	 * @param pasProject        the pas project
	 * @param deviceName        the device name
	 * @param entityInstanceName the entity instance name
	 * @return the diagnostic device application doc name
	 */
	protected String getDiagnosticDeviceApplicationDocName(final IPasProject pasProject, final String deviceName, final String entityInstanceName) {
		// Only the project name is lower-cased; device and entity names keep their case. For
		// example, project "Plant", device "D1" and entity "App" give
		// "prj::plant.config_doc_rts:D1.App.deviceapplication".
		return String.format("prj::%s.config_doc_rts:%s.%s.deviceapplication", getProjectName(pasProject).toLowerCase(), deviceName, entityInstanceName);
	}

	/**
	 * Gets the project name.
	 *
	 * @param p the project
	 * @return the project name
	 */
	protected String getProjectName(final IPasProject p) {
		return p.getModel().getName();
	}

	/**
	 * Find PAS devices in a project.
	 *
	 * @param pasProject the project to search in
	 * @return the list
	 */
	protected List<ISSPDevice> findIPasDevices(IPasProject pasProject) {
		// Looks up the device service from the service plugin on every call and returns its list
		// of all SSP devices for the project.
		final ISSPDeviceService pasService = PASServicePlugin.getPASService(ISSPDeviceService.class);
		return pasService.getAllSSPDevices(pasProject);
	}

	/**
	 * TreeMap that stores its keys in lower case, so entries are kept in
	 * case-insensitive alphabetical order.
	 */
	protected class CaseInsensitiveTreeMap extends TreeMap<String, Object> {

		private static final long serialVersionUID = 4182557722596343245L;

		public CaseInsensitiveTreeMap() {

		}

		/**
		 * Tries the key as given, then its lower-case form, so get("Speed") finds an entry stored
		 * by put("Speed", v) under "speed". A stored null value also triggers the second lookup.
		 * Non-String keys go straight to TreeMap.
		 */
		@Override
		public Object get(final Object key) {

			Object value = null;
			if (key instanceof String) {
				final String keyStr = (String) key;
				value = super.get(keyStr);
				if (value == null) {
					value = super.get(keyStr.toLowerCase());
				}
				return value;
			}
			return super.get(key);
		}

		/**
		 * Every key is lower-cased on insertion, so "ABC" and "abc" overwrite each other; a null
		 * key throws NullPointerException from toLowerCase.
		 */
		@Override
		public Object put(String key, Object value) {
			return super.put(key.toLowerCase(), value);
		}

	}
}
