// Stand-in for the safety controllers that the program reaches through the runtime's tool adapter: their documents (download service) and the files of their engineering project service; the PLC state of their resources (PLC service); and for the runtime's own name (system messages service).
package standin.tooladapter;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.json.JSONObject;

/**
 * The controllers of a devices folder. Each sub-folder is one controller, named by its project
 * server id (the destination the program sends to); its "documents" folder holds the documents by
 * content id, its "files" folder the files that the engineering project service reads, writes and
 * deletes. A destination without a folder is a controller that does not answer.
 */
public class DeviceStandIn {

	/** The download service: documents of the controller. */
	static final int DOWNLOAD_SERVICE = 1;
	static final int MSG_REQUEST_DOCUMENT = 4;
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
	static final int SYSTEM_MESSAGES_SERVICE = 666;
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
		if (service == SYSTEM_MESSAGES_SERVICE && message == MSG_REQUEST_PROPERTY) {
			return requestProperty(parameters.getString("para_request_propertyName")); //$NON-NLS-1$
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
	 * The runtime's name is the name of this computer; it knows no other property.
	 */
	private List<Event> requestProperty(String property) {
		if (!"Name".equals(property)) { //$NON-NLS-1$
			return null;
		}
		String name;
		try {
			name = java.net.InetAddress.getLocalHost().getHostName();
		} catch (java.net.UnknownHostException e) {
			return null;
		}
		return java.util.Collections.singletonList(new Event(EVENT_PROPERTY, new JSONObject().put("para_resp_propertyValue", name))); //$NON-NLS-1$
	}

	/**
	 * Runs or stops the PLC of the resource: its state (RUN or STOP) is kept in the file "plc" of
	 * the resource's folder; status 0 is done, 1 that the controller does not answer.
	 */
	private List<Event> plc(int event, String state, String destination) {
		File device = device(destination);
		int status = 1;
		if (device != null) {
			try {
				Files.write(new File(device, "plc").toPath(), state.getBytes(java.nio.charset.StandardCharsets.UTF_8)); //$NON-NLS-1$
				status = 0;
			} catch (IOException e) {
				status = 1;
			}
		}
		return single(event, new JSONObject().put("status", status)); //$NON-NLS-1$
	}

	private File device(String destination) {
		File device = new File(_folder, destination);
		return device.isDirectory() ? device : null;
	}

	private List<Event> requestDocument(String destination, String contentId) {
		JSONObject answer = new JSONObject();
		File device = device(destination);
		File document = device == null ? null : new File(new File(device, "documents"), contentId); //$NON-NLS-1$
		if (device == null) {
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
