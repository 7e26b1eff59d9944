// Stand-in for the safety controllers that the program reaches through the runtime's tool adapter: their documents (download service: download, put, request) and the files of their engineering project service; the PLC state of their resources (PLC service); the network scan (network scan service); their device information (universal access service); the tracing service (TracingStandIn); the variables of their resources and of the diagnostic gateway (VariableStandIn); the event log of their diagnostic servers (diagnostic service); blink, reset, naming, device key and clock (device management service); the online change of a POU type (online change service); and for the runtime's own name and address (system messages service).
package standin.tooladapter;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The controllers of a devices folder. Each sub-folder is one controller, named by its device name or its project server id
 * (the program sends to it by that name or by its project server id); its "documents" folder holds the documents by
 * content id, its "files" folder the files that the engineering project service reads, writes and
 * deletes. A destination without a folder is a controller that does not answer.
 */
public class DeviceStandIn {

	/** The download service: documents of the controller. */
	static final int DOWNLOAD_SERVICE = 1;
	static final int MSG_REQUEST_DOCUMENT = 4;
	static final int MSG_DOWNLOAD_START = 1;
	static final int MSG_PUT_DOCUMENT = 5;
	static final int MSG_DOWNLOAD_PROGRESS = 3;
	static final int EVENT_PUT_DOCUMENT = 5;
	static final int EVENT_DOWNLOAD_FINISHED = 1;
	static final int EVENT_DOWNLOAD_PROGRESS = 3;
	static final int EVENT_DOCUMENT = 1;

	/** The engineering project service: files of the controller. */
	static final int ENGINEERING_PROJECT_SERVICE = 15;
	static final int MSG_READ_FILE = 1;
	static final int MSG_WRITE_FILE = 2;
	static final int MSG_DELETE_FILE = 3;

	/** The PLC service: starts, stops and restarts the PLC of a resource of the controller. */
	static final int PLC_SERVICE = 2;
	static final int MSG_PLC_START = 2;
	static final int MSG_PLC_STOP = 3;
	static final int MSG_PLC_WARM_RESTART = 5;
	static final int MSG_PLC_COLD_RESTART = 6;
	static final int EVENT_PLC_START = 1;
	static final int EVENT_PLC_STOP = 2;
	static final int EVENT_PLC_WARM_RESTART = 4;
	static final int EVENT_PLC_COLD_RESTART = 5;

	/** The runtime's system messages service: its own properties, as the local device. */
	/**
	 * The network scan service: each controller (folder) answers with its name and the properties its file
	 * "device.properties" gives (orderNumber, releaseCycleNumber, productType, serialNumber, ipAddress, ...), then the
	 * scan is over.
	 */
	static final int NETWORK_SCAN_SERVICE = 3;
	static final int MSG_SCAN_REQUEST = 1;
	static final int EVENT_DEVICE_FOUND = 1;
	static final int EVENT_SCAN_FINISHED = 2;

	/**
	 * The device management service: blink, reset, naming, device key, answer and clock of a controller, which it
	 * names by its device name (its folder); each message is answered by the event of its number with a status
	 * (0 done, 1 the controller does not answer). What a controller was told is kept in files of its folder.
	 */
	static final int DEVICE_MANAGEMENT_SERVICE = 4;
	static final int MSG_BLINK = 1;
	static final int MSG_RESET = 2;
	static final int MSG_NAME_DEVICE = 3;
	static final int MSG_SET_DEVICE_KEY = 4;
	static final int MSG_PING = 5;
	static final int MSG_SET_DATE_TIME = 6;

	/**
	 * The universal access service: a controller's device information, asked for by a command sent to its entity
	 * "pss4000.net::<device name>.dm"; the answer is an XML "universal_access_response" whose group holds an element
	 * for each property of the controller's "device.properties" (the runtime, named as this computer, answers its name).
	 */
	static final int UNIVERSAL_ACCESS_SERVICE = 12;
	static final int MSG_UNIVERSAL_ACCESS_REQUEST = 1;
	static final int EVENT_UNIVERSAL_ACCESS_RESPONSE = 1;
	private static final String ENTITY_PREFIX = "pss4000.net::"; //$NON-NLS-1$
	private static final String ENTITY_SUFFIX = ".dm"; //$NON-NLS-1$
	private static final String PROJECT_SERVER_SUFFIX = ".pst"; //$NON-NLS-1$

	/**
	 * The diagnostic service: the event log of a diagnostic server ("prj::<project>.entity:<device>.myDsrv"), kept in
	 * the file "eventlog" of the device's folder (of the runtime's folder for a device that is no controller there),
	 * one event a line as the server sends it (a JSON object); a subscription is answered with the newest events, a
	 * request for the log's events with those from the offset it names on, each field as text.
	 */
	static final int DIAGNOSTIC_SERVICE = 6;
	static final int MSG_SUBSCRIBE_EVENT_LOG = 1;
	static final int MSG_UNSUBSCRIBE_EVENT_LOG = 2;
	static final int MSG_GET_LOG_EVENTS = 3;
	/** The fields of an event in the answer to a request for the log's events. */
	private static final String[] EVENT_FIELDS = { "Id", "DateTime", "PriorTxt", "PriorNumb", "Txt", "HRNDID", "ScopeNumb", "ScopeTxt", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
			"StateNumb", "StateTxt", "Params", "LocatAddr", "LocatDevName", "LocatEquipmId", "LocatDesc", "ItemID" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
	private static final String ENTITY_MARK = ".entity:"; //$NON-NLS-1$

	/**
	 * The online change service: a POU type's changed binaries (the code and data document of each channel of each
	 * resource the request names) go into the controller's "documents" folder, and the POU type with its checksum into
	 * the file "onlinechange/&lt;resource&gt;"; each resource answers with its result (download success, or the project on
	 * the device cannot be reached when the controller has no folder). The active online changes of a resource are the
	 * POU types in that file.
	 */
	static final int ONLINE_CHANGE_SERVICE = 14;
	static final int MSG_ONLINE_CHANGE = 1;
	static final int MSG_ACTIVE_ONLINE_CHANGES = 2;
	static final int OC_DOWNLOAD_SUCCESS = 1025;
	static final int OC_NO_ACTIVE_CHANGE = 1026;
	static final int OC_ACTIVE_CHANGE = 1027;
	static final int OC_PRJ_DEV_CONNECTION = 1039;

	static final int SYSTEM_MESSAGES_SERVICE = 666;
	static final int MSG_SET_PROPERTY = 2;
	static final int MSG_REQUEST_PROPERTY = 1;
	static final int EVENT_PROPERTY = 1;

	/** Detailed statuses of a document request. */
	static final int DOC_NOT_PRESENT = 1;
	static final int DEVICE_NOT_RESPONDING = 19;

	/** Detailed statuses of the file operations. */
	static final int FILE_OK = 0;
	static final int FILE_TIMEOUT = 2;
	static final int FILE_NO_SUCH_FILE = 6;
	static final int FILE_ERROR_READ = 8;
	static final int FILE_ERROR_WRITE = 9;
	static final int FILE_ERROR_DELETE = 10;

	private static final String READ_RESPONSE = "CEngineeringProjectService::eReadFileResponse"; //$NON-NLS-1$
	private static final String READ_PROGRESS = "CEngineeringProjectService::eReadFileProgress"; //$NON-NLS-1$
	private static final String WRITE_RESPONSE = "CEngineeringProjectService::eWriteFileResponse"; //$NON-NLS-1$
	private static final String WRITE_PROGRESS = "CEngineeringProjectService::eWriteFileProgress"; //$NON-NLS-1$

	/**
	 * An answer of a controller to a message: its event id and parameters.
	 */
	public static class Event {
		private final int _id;
		private final JSONObject _parameters;

		Event(int id, JSONObject parameters) {
			_id = id;
			_parameters = parameters;
		}

		public int getId() {
			return _id;
		}

		public JSONObject getParameters() {
			return _parameters;
		}
	}

	private final File _folder;

	public DeviceStandIn(File folder) {
		_folder = folder;
	}

	/**
	 * @return the events that answer the message, or null if the service does not know it
	 */
	public List<Event> handle(int service, int message, JSONObject parameters) {
		if (service == DOWNLOAD_SERVICE && message == MSG_REQUEST_DOCUMENT) {
			return requestDocument(parameters.getString("para_destinationName"), parameters.getString("para_contentID")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (service == DOWNLOAD_SERVICE && message == MSG_DOWNLOAD_START) {
			return download(parameters.getString("para_destinationName"), parameters.getString("para_pathToDistribList")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (service == DOWNLOAD_SERVICE && message == MSG_DOWNLOAD_PROGRESS) {
			return downloadProgress(parameters.getString("para_destinationName")); //$NON-NLS-1$
		}
		if (service == DOWNLOAD_SERVICE && message == MSG_PUT_DOCUMENT) {
			return putDocument(parameters.getString("para_destinationName"), parameters.getString("para_documentName"), //$NON-NLS-1$ //$NON-NLS-2$
					parameters.getString("para_filePath")); //$NON-NLS-1$
		}
		if (service == DIAGNOSTIC_SERVICE && message == MSG_SUBSCRIBE_EVENT_LOG) {
			return eventLog(parameters.getString("para_destinationName"), parameters.getInt("para_numberOfElements")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (service == DIAGNOSTIC_SERVICE && message == MSG_GET_LOG_EVENTS) {
			return logEvents(parameters.getString("para_destinationName"), parameters.getLong("para_seekOffset"), //$NON-NLS-1$ //$NON-NLS-2$
					parameters.getInt("para_numberOfElements")); //$NON-NLS-1$
		}
		if (service == DIAGNOSTIC_SERVICE && message == MSG_UNSUBSCRIBE_EVENT_LOG) {
			return single(MSG_UNSUBSCRIBE_EVENT_LOG, new JSONObject().put("para_resp_status", 0)); //$NON-NLS-1$
		}
		if (service == PLC_SERVICE) {
			switch (message) {
			case MSG_PLC_START:
				return plc(EVENT_PLC_START, "RUN", parameters.getString("plcName")); //$NON-NLS-1$ //$NON-NLS-2$
			case MSG_PLC_STOP:
				return plc(EVENT_PLC_STOP, "STOP", parameters.getString("plcName")); //$NON-NLS-1$ //$NON-NLS-2$
			case MSG_PLC_WARM_RESTART:
				return plc(EVENT_PLC_WARM_RESTART, "RUN", parameters.getString("plcName")); //$NON-NLS-1$ //$NON-NLS-2$
			case MSG_PLC_COLD_RESTART:
				return plc(EVENT_PLC_COLD_RESTART, "RUN", parameters.getString("plcName")); //$NON-NLS-1$ //$NON-NLS-2$
			default:
				return null;
			}
		}
		if (service == NETWORK_SCAN_SERVICE && message == MSG_SCAN_REQUEST) {
			return scan();
		}
		if (service == UNIVERSAL_ACCESS_SERVICE && message == MSG_UNIVERSAL_ACCESS_REQUEST) {
			return universalAccess(parameters.getString("para_destinationName")); //$NON-NLS-1$
		}
		if (service == DEVICE_MANAGEMENT_SERVICE) {
			return deviceManagement(message, parameters);
		}
		if (service == SYSTEM_MESSAGES_SERVICE && message == MSG_SET_PROPERTY) {
			// the runtime takes the address it is bound to
			return single(MSG_SET_PROPERTY, new JSONObject().put("para_resp_status", //$NON-NLS-1$
					"IpAddress".equals(parameters.optString("para_request_propertyName")) ? 0 : 1)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (service == SYSTEM_MESSAGES_SERVICE && message == MSG_REQUEST_PROPERTY) {
			return requestProperty(parameters.getString("para_request_propertyName")); //$NON-NLS-1$
		}
		if (service == VariableStandIn.VARIABLE_SERVICE) {
			String destination = parameters.getString("para_destinationName"); //$NON-NLS-1$
			return new VariableStandIn(gatewayDevice(destination), _folder.getParentFile()).handle(message, destination, parameters);
		}
		if (service == TracingStandIn.TRACING_SERVICE) {
			return new TracingStandIn(_folder).handle(message, parameters);
		}
		if (service == ONLINE_CHANGE_SERVICE && message == MSG_ONLINE_CHANGE) {
			return onlineChange(parameters.getJSONObject("para_reqPouTypeInfo")); //$NON-NLS-1$
		}
		if (service == ONLINE_CHANGE_SERVICE && message == MSG_ACTIVE_ONLINE_CHANGES) {
			return activeOnlineChanges(parameters.getJSONArray("para_reqPlcQueryInfoList")); //$NON-NLS-1$
		}
		if (service == ENGINEERING_PROJECT_SERVICE) {
			switch (message) {
			case MSG_READ_FILE:
				return readFile(parameters.getString("p_psvId"), parameters.getString("p_srcFileName"), //$NON-NLS-1$ //$NON-NLS-2$
						parameters.getString("p_dstFilePath")); //$NON-NLS-1$
			case MSG_WRITE_FILE:
				return writeFile(parameters.getString("p_psvId"), parameters.getString("p_srcFilePath"), //$NON-NLS-1$ //$NON-NLS-2$
						parameters.getString("p_srcFileName")); //$NON-NLS-1$
			case MSG_DELETE_FILE:
				return deleteFile(parameters.getString("p_psvId"), parameters.getString("p_dstFileName")); //$NON-NLS-1$ //$NON-NLS-2$
			default:
				return null;
			}
		}
		return null;
	}

	/**
	 * A controller that is there does what it is told: blinking (file "blink": on or off), a reset (file "reset":
	 * its type), a name and address (its folder takes the new name, file "address"), a device key (file
	 * "devicekey"), its clock (file "clock").
	 */
	private List<Event> deviceManagement(int message, JSONObject parameters) {
		File device = device(parameters.getString("para_deviceName")); //$NON-NLS-1$
		int status = device == null ? 1 : 0;
		try {
			if (device != null) {
				switch (message) {
				case MSG_BLINK:
					write(device, "blink", parameters.getBoolean("para_blinkOn") ? "on" : "off"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					break;
				case MSG_RESET:
					write(device, "reset", parameters.getString("para_resetType")); //$NON-NLS-1$ //$NON-NLS-2$
					break;
				case MSG_NAME_DEVICE:
					File named = new File(_folder, parameters.getString("para_newDeviceName")); //$NON-NLS-1$
					if (!named.equals(device) && !device.renameTo(named)) {
						status = 1;
						break;
					}
					write(named, "address", parameters.getString("para_ipAddress") + " " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							+ parameters.getString("para_subnetMask") + " " + parameters.getString("para_standardGateway")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					break;
				case MSG_SET_DEVICE_KEY:
					write(device, "devicekey", parameters.getString("para_deviceKey")); //$NON-NLS-1$ //$NON-NLS-2$
					break;
				case MSG_PING:
					break;
				case MSG_SET_DATE_TIME:
					write(device, "clock", String.valueOf(parameters.getLong("para_dateTime"))); //$NON-NLS-1$ //$NON-NLS-2$
					break;
				default:
					return null;
				}
			}
		} catch (IOException e) {
			status = 1;
		}
		return single(message, new JSONObject().put("para_resp_status", status)); //$NON-NLS-1$
	}

	private List<Event> scan() {
		List<Event> events = new ArrayList<Event>();
		File[] devices = _folder.listFiles(File::isDirectory);
		if (devices != null) {
			java.util.Arrays.sort(devices);
			for (File device : devices) {
				java.util.Properties properties = new java.util.Properties();
				File description = new File(device, "device.properties"); //$NON-NLS-1$
				if (description.isFile()) {
					try (java.io.InputStream in = new java.io.FileInputStream(description)) {
						properties.load(in);
					} catch (IOException e) {
						continue;
					}
				}
				JSONObject found = new JSONObject().put("para_resp_deviceName", device.getName()).put("para_resp_status", 0); //$NON-NLS-1$ //$NON-NLS-2$
				for (String key : properties.stringPropertyNames()) {
					String value = properties.getProperty(key);
					if ("releaseCycleNumber".equals(key)) { //$NON-NLS-1$
						found.put("para_resp_" + key, Integer.parseInt(value.trim())); //$NON-NLS-1$
					} else {
						found.put("para_resp_" + key, value); //$NON-NLS-1$
					}
				}
				events.add(new Event(EVENT_DEVICE_FOUND, found));
			}
		}
		events.add(new Event(EVENT_SCAN_FINISHED, new JSONObject()));
		return events;
	}

	/**
	 * A controller that is there answers its device information; one that is not gives no message (status 1).
	 */
	private List<Event> universalAccess(String entity) {
		JSONObject answer = new JSONObject().put("para_resp_destination", entity); //$NON-NLS-1$
		String name = entity.startsWith(ENTITY_PREFIX) && entity.endsWith(ENTITY_SUFFIX)
				? entity.substring(ENTITY_PREFIX.length(), entity.length() - ENTITY_SUFFIX.length()) : entity;
		java.util.Map<String, String> information = new java.util.TreeMap<String, String>();
		File device = device(name);
		if (device != null) {
			java.util.Properties properties = new java.util.Properties();
			File description = new File(device, "device.properties"); //$NON-NLS-1$
			if (description.isFile()) {
				try (java.io.InputStream in = new java.io.FileInputStream(description)) {
					properties.load(in);
				} catch (IOException e) {
					return single(EVENT_UNIVERSAL_ACCESS_RESPONSE, answer.put("para_resp_status", 1).put("para_resp_message", JSONObject.NULL)); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
			for (String key : properties.stringPropertyNames()) {
				information.put(key, properties.getProperty(key));
			}
		} else {
			List<Event> runtimeName = requestProperty("Name"); //$NON-NLS-1$
			String own = runtimeName == null ? null : runtimeName.get(0).getParameters().getString("para_resp_propertyValue"); //$NON-NLS-1$
			if (own == null || !own.equalsIgnoreCase(name)) {
				return single(EVENT_UNIVERSAL_ACCESS_RESPONSE, answer.put("para_resp_status", 1).put("para_resp_message", JSONObject.NULL)); //$NON-NLS-1$ //$NON-NLS-2$
			}
			information.put("Name", own); //$NON-NLS-1$
		}
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"ISO-8859-1\" ?><universal_access_response>"); //$NON-NLS-1$
		xml.append("<group name=\"").append(escape(name)).append("\">"); //$NON-NLS-1$ //$NON-NLS-2$
		for (java.util.Map.Entry<String, String> entry : information.entrySet()) {
			xml.append("<element name=\"").append(escape(entry.getKey())).append("\">").append(escape(entry.getValue())) //$NON-NLS-1$ //$NON-NLS-2$
					.append("</element>"); //$NON-NLS-1$
		}
		xml.append("</group></universal_access_response>"); //$NON-NLS-1$
		return single(EVENT_UNIVERSAL_ACCESS_RESPONSE, answer.put("para_resp_status", 0).put("para_resp_message", xml.toString())); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
	}

	private static void write(File device, String name, String content) throws IOException {
		Files.write(new File(device, name).toPath(), content.getBytes(java.nio.charset.StandardCharsets.UTF_8));
	}

	/**
	 * Whether the destination is the runtime itself, by its name or its project server id.
	 */
	private boolean isRuntime(String destination) {
		String own = runtimeName();
		return own != null && (own.equalsIgnoreCase(destination) || (ENTITY_PREFIX + own + PROJECT_SERVER_SUFFIX).equalsIgnoreCase(destination));
	}

	/**
	 * The runtime's name is the name of this computer; it knows no other property.
	 */
	private List<Event> requestProperty(String property) {
		String name = "Name".equals(property) ? runtimeName() : null; //$NON-NLS-1$
		return name == null ? null : java.util.Collections.singletonList(new Event(EVENT_PROPERTY, new JSONObject().put("para_resp_propertyValue", name))); //$NON-NLS-1$
	}

	/**
	 * The runtime's name, the name of this computer, or null when it is not known.
	 */
	private static String runtimeName() {
		try {
			return java.net.InetAddress.getLocalHost().getHostName();
		} catch (java.net.UnknownHostException e) {
			return null;
		}
	}

	/**
	 * Runs or stops the PLC of the resource that the destination names
	 * ("prj::&lt;project&gt;.entity:&lt;device&gt;.mystgateway" for the ST resource, "...myfsgateway" for FS, in lower case):
	 * its state (RUN or STOP) is kept in the file plc/ST or plc/FS of the device's folder; status 0 is done, 1 that
	 * the controller does not answer.
	 */
	private List<Event> plc(int event, String state, String destination) {
		File device = gatewayDevice(destination);
		int status = 1;
		if (device != null) {
			try {
				File plc = new File(device, "plc"); //$NON-NLS-1$
				plc.mkdirs();
				Files.write(new File(plc, destination.endsWith("fsgateway") ? "FS" : "ST").toPath(), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						state.getBytes(java.nio.charset.StandardCharsets.UTF_8));
				status = 0;
			} catch (IOException e) {
				status = 1;
			}
		}
		return single(event, new JSONObject().put("status", status)); //$NON-NLS-1$
	}

	/**
	 * The folder of the controller whose gateway the destination names ("prj::&lt;project&gt;.entity:&lt;device&gt;.&lt;gateway&gt;").
	 */
	private File gatewayDevice(String destination) {
		int entity = destination.indexOf(ENTITY_MARK);
		int gateway = destination.lastIndexOf('.');
		return entity < 0 || gateway < entity ? null : device(destination.substring(entity + ENTITY_MARK.length(), gateway));
	}

	/**
	 * The controller's folder, named by the controller's name or its project server id ("pss4000.net::&lt;name&gt;.pst"),
	 * found by either; the program sends
	 * some names in lower case.
	 */
	private File device(String destination) {
		String name = destination;
		if (destination.startsWith(ENTITY_PREFIX) && destination.endsWith(PROJECT_SERVER_SUFFIX)) {
			name = destination.substring(ENTITY_PREFIX.length(), destination.length() - PROJECT_SERVER_SUFFIX.length());
		}
		File[] devices = _folder.listFiles(File::isDirectory);
		for (File device : devices == null ? new File[0] : devices) {
			if (device.getName().equalsIgnoreCase(destination) || device.getName().equalsIgnoreCase(name)) {
				return device;
			}
		}
		return null;
	}

	/**
	 * The documents of the distribution list's folder (a file URI) go to the destination: a controller keeps them in
	 * its folder "documents", the runtime (any other destination) in its project server folder "ps".
	 */
	private List<Event> download(String destination, String location) {
		String path = location.startsWith("file:///") ? location.substring("file:///".length()) : location; //$NON-NLS-1$ //$NON-NLS-2$
		if (!path.startsWith("/") && !path.matches("[A-Za-z]:.*")) { //$NON-NLS-1$ //$NON-NLS-2$
			path = "/" + path; //$NON-NLS-1$
		}
		File source = new File(path);
		File[] documents = (source.isDirectory() ? source : source.getParentFile()).listFiles(File::isFile);
		File target = documentsFolder(destination);
		if (documents == null) {
			return single(EVENT_DOWNLOAD_FINISHED, new JSONObject().put("para_resp_status", 1).put("para_resp_downloadStatus", 1)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		try {
			target.mkdirs();
			for (File document : documents) {
				Files.copy(document.toPath(), new File(target, document.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (IOException e) {
			return single(EVENT_DOWNLOAD_FINISHED, new JSONObject().put("para_resp_status", 1).put("para_resp_downloadStatus", 1)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		List<Event> events = new ArrayList<Event>();
		events.add(new Event(EVENT_DOWNLOAD_PROGRESS, new JSONObject().put("para_resp_downloadProgressRatioNumerator", documents.length) //$NON-NLS-1$
				.put("para_resp_downloadProgressRatioDenominator", documents.length))); //$NON-NLS-1$
		events.add(new Event(EVENT_DOWNLOAD_FINISHED, new JSONObject().put("para_resp_status", 0).put("para_resp_downloadStatus", 0))); //$NON-NLS-1$ //$NON-NLS-2$
		return events;
	}

	/**
	 * One document goes to the destination under its name: a controller keeps it in its folder "documents", the
	 * runtime in "ps". Statuses are sent as text.
	 */
	private List<Event> putDocument(String destination, String documentName, String filePath) {
		File target = documentsFolder(destination);
		String status = "0"; //$NON-NLS-1$
		try {
			target.mkdirs();
			Files.copy(new File(filePath).toPath(), new File(target, documentName).toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			status = "1"; //$NON-NLS-1$
		}
		return single(EVENT_PUT_DOCUMENT, new JSONObject().put("para_resp_destination", destination) //$NON-NLS-1$
				.put("para_resp_status", status).put("para_resp_detailedStatus", status)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * The newest events (at most the number asked for) of the server's device, with the number of events it holds.
	 */
	private List<Event> eventLog(String server, int numberOfElements) {
		org.json.JSONArray events = new org.json.JSONArray();
		try {
			List<String> lines = eventLogLines(server);
			for (String line : lines.subList(Math.max(0, lines.size() - numberOfElements), lines.size())) {
				events.put(new JSONObject(line));
			}
		} catch (IOException | org.json.JSONException e) {
			return single(MSG_SUBSCRIBE_EVENT_LOG, new JSONObject().put("para_resp_status", 1)); //$NON-NLS-1$
		}
		return single(MSG_SUBSCRIBE_EVENT_LOG, new JSONObject().put("para_resp_status", 0) //$NON-NLS-1$
				.put("para_resp_totalNumberOfElements", events.length()).put("para_resp_eventList", events)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * The events of the server's device from the offset on (at most the number asked for), oldest first, every field
	 * as text (empty where the event has none), with the number of events the log holds, as text too.
	 */
	private List<Event> logEvents(String server, long offset, int numberOfElements) {
		org.json.JSONArray events = new org.json.JSONArray();
		List<String> lines;
		try {
			lines = eventLogLines(server);
			for (String line : lines.subList((int) Math.min(offset, lines.size()), (int) Math.min(offset + numberOfElements, lines.size()))) {
				JSONObject event = new JSONObject(line);
				JSONObject fields = new JSONObject();
				for (String field : EVENT_FIELDS) {
					fields.put(field, event.has(field) ? String.valueOf(event.get(field)) : ""); //$NON-NLS-1$
				}
				events.put(fields);
			}
		} catch (IOException | org.json.JSONException e) {
			return single(MSG_GET_LOG_EVENTS, new JSONObject().put("para_resp_status", 1)); //$NON-NLS-1$
		}
		return single(MSG_GET_LOG_EVENTS, new JSONObject().put("para_resp_status", 0) //$NON-NLS-1$
				.put("para_resp_totalNumberOfElements", String.valueOf(lines.size())).put("para_resp_eventList", events)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * The events (lines) of the event log of the server's device, oldest first; none without the file.
	 */
	private List<String> eventLogLines(String server) throws IOException {
		int mark = server.indexOf(ENTITY_MARK);
		String name = mark < 0 ? server : server.substring(mark + ENTITY_MARK.length());
		name = name.contains(".") ? name.substring(0, name.indexOf('.')) : name; //$NON-NLS-1$
		File device = device(name);
		File log = new File(device != null ? device : _folder.getParentFile(), "eventlog"); //$NON-NLS-1$
		List<String> lines = log.isFile() ? new ArrayList<String>(Files.readAllLines(log.toPath())) : new ArrayList<String>();
		lines.removeIf(line -> line.trim().isEmpty());
		return lines;
	}

	/**
	 * A download is over when its start is answered: the progress is the destination's documents, all of them done.
	 */
	private List<Event> downloadProgress(String destination) {
		File[] documents = documentsFolder(destination).listFiles(File::isFile);
		int done = documents == null ? 0 : documents.length;
		return single(EVENT_DOWNLOAD_PROGRESS, new JSONObject().put("para_resp_downloadProgressRatioNumerator", done) //$NON-NLS-1$
				.put("para_resp_downloadProgressRatioDenominator", done)); //$NON-NLS-1$
	}

	/**
	 * Where the destination keeps its documents: a controller in its folder "documents", the runtime in "ps".
	 */
	private File documentsFolder(String destination) {
		File device = device(destination);
		return device != null ? new File(device, "documents") : new File(_folder.getParentFile(), "ps"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private List<Event> requestDocument(String destination, String contentId) {
		JSONObject answer = new JSONObject();
		File device = device(destination);
		File documents = device != null ? new File(device, "documents") : isRuntime(destination) ? documentsFolder(destination) : null; //$NON-NLS-1$
		File document = documents == null ? null : new File(documents, contentId);
		if (documents == null) {
			answer.put("para_resp_status", 1).put("para_resp_detailedStatus", DEVICE_NOT_RESPONDING); //$NON-NLS-1$ //$NON-NLS-2$
		} else if (!document.isFile()) {
			answer.put("para_resp_status", 1).put("para_resp_detailedStatus", DOC_NOT_PRESENT); //$NON-NLS-1$ //$NON-NLS-2$
		} else {
			try {
				answer.put("para_resp_documentContent", Base64.getEncoder().encodeToString(Files.readAllBytes(document.toPath()))); //$NON-NLS-1$
				answer.put("para_resp_status", 0).put("para_resp_detailedStatus", 0); //$NON-NLS-1$ //$NON-NLS-2$
			} catch (IOException e) {
				answer.put("para_resp_status", 1).put("para_resp_detailedStatus", DOC_NOT_PRESENT); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return single(EVENT_DOCUMENT, answer);
	}

	/**
	 * Copies a file of the controller to the folder the program named.
	 */
	private List<Event> readFile(String destination, String fileName, String targetFolder) {
		File device = device(destination);
		if (device == null) {
			return single(MSG_READ_FILE, fileResult(READ_RESPONSE, destination, FILE_TIMEOUT));
		}
		File source = new File(new File(device, "files"), fileName); //$NON-NLS-1$
		if (!source.isFile()) {
			return single(MSG_READ_FILE, fileResult(READ_RESPONSE, destination, FILE_NO_SUCH_FILE));
		}
		List<Event> events = new ArrayList<Event>();
		try {
			Files.copy(source.toPath(), new File(targetFolder, fileName).toPath(), StandardCopyOption.REPLACE_EXISTING);
			long size = source.length();
			if (size > 0) {
				events.add(new Event(MSG_READ_FILE, new JSONObject().put("TraceMsgID", READ_PROGRESS) //$NON-NLS-1$
						.put("p_ServerID", destination).put("p_BytesRead", String.valueOf(size)) //$NON-NLS-1$ //$NON-NLS-2$
						.put("p_BytesTotal", String.valueOf(size)))); //$NON-NLS-1$
			}
			events.add(new Event(MSG_READ_FILE, fileResult(READ_RESPONSE, destination, FILE_OK)));
		} catch (IOException e) {
			events.add(new Event(MSG_READ_FILE, fileResult(READ_RESPONSE, destination, FILE_ERROR_READ)));
		}
		return events;
	}

	/**
	 * Copies a file of the program's computer to the controller.
	 */
	private List<Event> writeFile(String destination, String sourceFolder, String fileName) {
		File device = device(destination);
		if (device == null) {
			return single(MSG_WRITE_FILE, fileResult(WRITE_RESPONSE, destination, FILE_TIMEOUT));
		}
		File source = new File(sourceFolder, fileName);
		if (!source.isFile()) {
			return single(MSG_WRITE_FILE, fileResult(WRITE_RESPONSE, destination, FILE_NO_SUCH_FILE));
		}
		List<Event> events = new ArrayList<Event>();
		try {
			File files = new File(device, "files"); //$NON-NLS-1$
			files.mkdirs();
			Files.copy(source.toPath(), new File(files, fileName).toPath(), StandardCopyOption.REPLACE_EXISTING);
			long size = source.length();
			if (size > 0) {
				events.add(new Event(MSG_WRITE_FILE, new JSONObject().put("TraceMsgID", WRITE_PROGRESS) //$NON-NLS-1$
						.put("p_ServerID", destination).put("p_BytesWritten", String.valueOf(size)) //$NON-NLS-1$ //$NON-NLS-2$
						.put("p_BytesTotal", String.valueOf(size)))); //$NON-NLS-1$
			}
			events.add(new Event(MSG_WRITE_FILE, fileResult(WRITE_RESPONSE, destination, FILE_OK)));
		} catch (IOException e) {
			events.add(new Event(MSG_WRITE_FILE, fileResult(WRITE_RESPONSE, destination, FILE_ERROR_WRITE)));
		}
		return events;
	}

	private List<Event> deleteFile(String destination, String fileName) {
		File device = device(destination);
		int detailed;
		if (device == null) {
			detailed = FILE_TIMEOUT;
		} else {
			File file = new File(new File(device, "files"), fileName); //$NON-NLS-1$
			if (!file.isFile()) {
				detailed = FILE_NO_SUCH_FILE;
			} else {
				detailed = file.delete() ? FILE_OK : FILE_ERROR_DELETE;
			}
		}
		return single(MSG_DELETE_FILE, fileResult(null, destination, detailed));
	}

	/**
	 * Each resource's channel documents go into its controller's "documents" folder; the overall result is the
	 * download success when every resource took them, else the first failing resource's result.
	 */
	private List<Event> onlineChange(JSONObject pouType) {
		JSONArray resources = pouType.getJSONArray("para_dataPouTypeResourceInfoList"); //$NON-NLS-1$
		int overall = OC_DOWNLOAD_SUCCESS;
		JSONArray results = new JSONArray();
		for (int i = 0; i < resources.length(); i++) {
			JSONObject resource = resources.getJSONObject(i);
			File device = device(resource.getString("para_dataDeviceName")); //$NON-NLS-1$
			int result = device == null ? OC_PRJ_DEV_CONNECTION : OC_DOWNLOAD_SUCCESS;
			JSONArray channels = resource.getJSONArray("para_dataChannelInfoList"); //$NON-NLS-1$
			for (int c = 0; device != null && c < channels.length(); c++) {
				JSONObject channel = channels.getJSONObject(c);
				for (String kind : new String[] { "Code", "Data" }) { //$NON-NLS-1$ //$NON-NLS-2$
					String path = channel.optString("para_data" + kind + "DocumentFilePath", null); //$NON-NLS-1$ //$NON-NLS-2$
					try {
						if (path != null) {
							File target = new File(device, "documents"); //$NON-NLS-1$
							target.mkdirs();
							Files.copy(new File(path).toPath(), new File(target, channel.getString("para_data" + kind + "DocumentName")).toPath(), //$NON-NLS-1$ //$NON-NLS-2$
									StandardCopyOption.REPLACE_EXISTING);
						}
					} catch (IOException e) {
						result = OC_PRJ_DEV_CONNECTION;
					}
				}
			}
			if (result == OC_DOWNLOAD_SUCCESS) {
				Properties changes = activeChanges(device, resource.getString("para_dataResourceName")); //$NON-NLS-1$
				changes.setProperty(pouType.getString("para_dataPouTypeName"), String.valueOf(pouType.get("para_dataPouTypeChecksum"))); //$NON-NLS-1$ //$NON-NLS-2$
				File file = activeChangesFile(device, resource.getString("para_dataResourceName")); //$NON-NLS-1$
				file.getParentFile().mkdirs();
				try (Writer out = Files.newBufferedWriter(file.toPath())) {
					changes.store(out, null);
				} catch (IOException e) {
					result = OC_PRJ_DEV_CONNECTION;
				}
			}
			if (overall == OC_DOWNLOAD_SUCCESS) {
				overall = result;
			}
			results.put(new JSONObject().put("para_dataDeviceName", resource.getString("para_dataDeviceName")) //$NON-NLS-1$ //$NON-NLS-2$
					.put("para_dataResourceName", resource.getString("para_dataResourceName")) //$NON-NLS-1$ //$NON-NLS-2$
					.put("para_dataPlcId", resource.optString("para_dataPlcId")).put("para_dataResourceResult", result)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return single(MSG_ONLINE_CHANGE, new JSONObject().put("para_respOverallResourceResult", overall) //$NON-NLS-1$
				.put("para_respResourceResultList", results)); //$NON-NLS-1$
	}

	/**
	 * Each resource asked for answers with the POU types changed online (decimal checksums), none, or that the
	 * controller cannot be reached; the resource results are sent as text.
	 */
	private List<Event> activeOnlineChanges(JSONArray plcs) {
		JSONArray results = new JSONArray();
		for (int i = 0; i < plcs.length(); i++) {
			JSONObject plc = plcs.getJSONObject(i);
			File device = device(plc.getString("para_dataDeviceName")); //$NON-NLS-1$
			Properties changes = device == null ? new Properties() : activeChanges(device, plc.getString("para_dataResourceName")); //$NON-NLS-1$
			JSONArray pouTypes = new JSONArray();
			for (String name : changes.stringPropertyNames()) {
				pouTypes.put(new JSONObject().put("para_dataPouTypeName", name).put("para_dataCheckSum", changes.getProperty(name))); //$NON-NLS-1$ //$NON-NLS-2$
			}
			int result = device == null ? OC_PRJ_DEV_CONNECTION : changes.isEmpty() ? OC_NO_ACTIVE_CHANGE : OC_ACTIVE_CHANGE;
			results.put(new JSONObject().put("para_dataDeviceName", plc.getString("para_dataDeviceName")) //$NON-NLS-1$ //$NON-NLS-2$
					.put("para_dataResourceName", plc.getString("para_dataResourceName")) //$NON-NLS-1$ //$NON-NLS-2$
					.put("para_dataResourceResult", String.valueOf(result)).put("para_respPouTypeResultList", pouTypes)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return single(MSG_ACTIVE_ONLINE_CHANGES, new JSONObject().put("para_respOverallResourceResult", 0) //$NON-NLS-1$
				.put("para_dataResourceResponseList", results)); //$NON-NLS-1$
	}

	private static File activeChangesFile(File device, String resource) {
		return new File(new File(device, "onlinechange"), resource); //$NON-NLS-1$
	}

	private static Properties activeChanges(File device, String resource) {
		Properties changes = new Properties();
		File file = activeChangesFile(device, resource);
		if (file.isFile()) {
			try (Reader in = Files.newBufferedReader(file.toPath())) {
				changes.load(in);
			} catch (IOException e) {
				// an unreadable file holds no changes
			}
		}
		return changes;
	}

	/**
	 * The statuses of the file operations are sent as text; status 0 is success.
	 */
	private static JSONObject fileResult(String traceId, String destination, int detailed) {
		JSONObject result = new JSONObject();
		if (traceId != null) {
			result.put("TraceMsgID", traceId); //$NON-NLS-1$
		}
		return result.put("p_ServerID", destination).put("p_Status", detailed == FILE_OK ? "0" : "1") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				.put("p_DetailedStatus", String.valueOf(detailed)); //$NON-NLS-1$
	}

	private static List<Event> single(int id, JSONObject parameters) {
		List<Event> events = new ArrayList<Event>();
		events.add(new Event(id, parameters));
		return events;
	}
}
