// Stand-in for the tracing service of the safety controllers behind the runtime's tool adapter: the trace configuration of a resource, its rules switched on or off, and the trace logs the rules wrote.
package standin.tooladapter;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tracing service of the controllers of a devices folder, by device name (its folder). A
 * resource (FS or ST) keeps its state in the folder tracing/&lt;resource&gt; of its controller:
 * TraceConfiguration.json (the downloaded configuration), the file "on" while its rules are
 * switched on, and logs/&lt;rule&gt;/ the rule's trace logs, named by the time they were written
 * (yyyy-MM-dd_HH-mm-ss-SSS.csv, the CSV logs the client writes as scope logs). Each message is
 * answered by the event of its number with the status (0 ok, 3 not found, 4 in use, 7 empty, 8
 * invalid configuration) and the step reached (4 done, 2 refused); a device that is not there
 * does not answer (status 2, time out).
 */
public class TracingStandIn {

	static final int TRACING_SERVICE = 20;

	static final int MSG_DOWNLOAD_CONFIG = 1;
	static final int MSG_DELETE_CONFIG = 2;
	static final int MSG_UPLOAD_CONFIG = 3;
	static final int MSG_SWITCH_ON = 4;
	static final int MSG_SWITCH_OFF = 5;
	static final int MSG_ABORT = 6;
	static final int MSG_LIST_RULES_STATUS = 7;
	static final int MSG_DELETE_ALL_TRACES = 8;
	static final int MSG_LIST_FOLDER = 10;
	static final int MSG_UPLOAD_TRACES = 11;

	static final int OK = 0;
	static final int TIMEOUT = 2;
	static final int NOT_FOUND = 3;
	static final int IN_USE = 4;
	static final int EMPTY = 7;
	static final int INVALID_CONFIGURATION = 8;

	private static final int STEP_REQUEST = 2;
	private static final int STEP_FINISH = 4;

	private static final String CONFIGURATION = "TraceConfiguration.json"; //$NON-NLS-1$

	private final File _folder;

	public TracingStandIn(File folder) {
		_folder = folder;
	}

	/**
	 * @return the events that answer the message, or null if the service does not know it
	 */
	public List<DeviceStandIn.Event> handle(int message, JSONObject parameters) {
		File device = new File(_folder, parameters.getString("para_deviceName")); //$NON-NLS-1$
		if (!device.isDirectory()) {
			return answer(message, TIMEOUT, new JSONObject());
		}
		File resource = new File(new File(device, "tracing"), parameters.getString("para_resource")); //$NON-NLS-1$ //$NON-NLS-2$
		File configuration = new File(resource, CONFIGURATION);
		File on = new File(resource, "on"); //$NON-NLS-1$
		File logs = new File(resource, "logs"); //$NON-NLS-1$
		try {
			switch (message) {
			case MSG_DOWNLOAD_CONFIG:
				if (on.exists()) {
					return answer(message, IN_USE, new JSONObject());
				}
				String text = parameters.getString("para_configuration"); //$NON-NLS-1$
				JSONArray rules;
				try {
					rules = new JSONObject(text).getJSONArray("Tracing Rules"); //$NON-NLS-1$
				} catch (JSONException e) {
					return answer(message, INVALID_CONFIGURATION, new JSONObject());
				}
				resource.mkdirs();
				Files.write(configuration.toPath(), text.getBytes(StandardCharsets.UTF_8));
				for (int i = 0; i < rules.length(); i++) {
					new File(logs, rules.getJSONObject(i).getString("RuleName")).mkdirs(); //$NON-NLS-1$
				}
				return answer(message, OK, new JSONObject());
			case MSG_DELETE_CONFIG:
				if (!configuration.exists()) {
					return answer(message, NOT_FOUND, new JSONObject());
				}
				if (on.exists()) {
					return answer(message, IN_USE, new JSONObject());
				}
				Files.delete(configuration.toPath());
				return answer(message, OK, new JSONObject());
			case MSG_UPLOAD_CONFIG:
				if (!configuration.exists()) {
					return answer(message, NOT_FOUND, new JSONObject());
				}
				return answer(message, OK, new JSONObject().put("para_resp_configuration", //$NON-NLS-1$
						new String(Files.readAllBytes(configuration.toPath()), StandardCharsets.UTF_8)));
			case MSG_SWITCH_ON:
			case MSG_SWITCH_OFF:
				if (!configuration.exists()) {
					return answer(message, NOT_FOUND, new JSONObject());
				}
				if (message == MSG_SWITCH_ON) {
					Files.write(on.toPath(), new byte[0]);
				} else {
					Files.deleteIfExists(on.toPath());
				}
				return answer(message, OK, new JSONObject());
			case MSG_ABORT:
				// every operation is over when it is answered: there is nothing left to abort
				return answer(message, OK, new JSONObject());
			case MSG_LIST_RULES_STATUS:
				return listRules(message, configuration, on.exists());
			case MSG_DELETE_ALL_TRACES:
				if (on.exists()) {
					return answer(message, IN_USE, new JSONObject());
				}
				delete(logs);
				return answer(message, OK, new JSONObject());
			case MSG_LIST_FOLDER:
				return listFolder(message, new File(logs, parameters.optString("para_folder"))); //$NON-NLS-1$
			case MSG_UPLOAD_TRACES:
				return uploadTraces(message, logs, parameters.getJSONArray("para_traceRules"), //$NON-NLS-1$
						parameters.optString("para_from"), parameters.optString("para_to")); //$NON-NLS-1$ //$NON-NLS-2$
			default:
				return null;
			}
		} catch (IOException e) {
			return answer(message, 1, new JSONObject());
		}
	}

	private List<DeviceStandIn.Event> listRules(int message, File configuration, boolean switchedOn) throws IOException {
		if (!configuration.exists()) {
			return answer(message, NOT_FOUND, new JSONObject());
		}
		JSONArray rules = new JSONObject(new String(Files.readAllBytes(configuration.toPath()), StandardCharsets.UTF_8))
				.getJSONArray("Tracing Rules"); //$NON-NLS-1$
		if (rules.length() == 0) {
			return answer(message, EMPTY, new JSONObject());
		}
		JSONArray status = new JSONArray();
		for (int i = 0; i < rules.length(); i++) {
			JSONObject rule = rules.getJSONObject(i);
			status.put(new JSONObject().put("name", rule.getString("RuleName")).put("switchedOn", switchedOn) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					.put("activated", rule.optBoolean("Activated"))); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return answer(message, OK, new JSONObject().put("para_resp_rules", status)); //$NON-NLS-1$
	}

	private List<DeviceStandIn.Event> listFolder(int message, File folder) {
		File[] files = folder.listFiles();
		if (files == null) {
			return answer(message, NOT_FOUND, new JSONObject());
		}
		if (files.length == 0) {
			return answer(message, EMPTY, new JSONObject());
		}
		List<File> sorted = new ArrayList<File>();
		Collections.addAll(sorted, files);
		Collections.sort(sorted);
		JSONArray entries = new JSONArray();
		for (File file : sorted) {
			entries.put(new JSONObject().put("name", file.getName()).put("type", file.isDirectory() ? "1" : "0") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					.put("attributes", String.valueOf(file.length()))); //$NON-NLS-1$
		}
		return answer(message, OK, new JSONObject().put("para_resp_entries", entries)); //$NON-NLS-1$
	}

	/**
	 * The logs of the rules whose names (their times) lie in the range; "" leaves an end open.
	 */
	private List<DeviceStandIn.Event> uploadTraces(int message, File logs, JSONArray rules, String from, String to)
			throws IOException {
		JSONArray files = new JSONArray();
		for (int i = 0; i < rules.length(); i++) {
			String rule = rules.getString(i);
			File[] ruleLogs = new File(logs, rule).listFiles();
			if (ruleLogs == null) {
				continue;
			}
			for (File log : ruleLogs) {
				String name = log.getName();
				if (log.isFile() && (from.isEmpty() || name.compareTo(from) >= 0)
						&& (to.isEmpty() || name.compareTo(to) <= 0)) {
					files.put(new JSONObject().put("rule", rule).put("name", name) //$NON-NLS-1$ //$NON-NLS-2$
							.put("content", Base64.getEncoder().encodeToString(Files.readAllBytes(log.toPath())))); //$NON-NLS-1$
				}
			}
		}
		if (files.length() == 0) {
			return answer(message, EMPTY, new JSONObject());
		}
		return answer(message, OK, new JSONObject().put("para_resp_files", files)); //$NON-NLS-1$
	}

	private static void delete(File file) throws IOException {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		Files.deleteIfExists(file.toPath());
	}

	private static List<DeviceStandIn.Event> answer(int message, int status, JSONObject parameters) {
		List<DeviceStandIn.Event> events = new ArrayList<DeviceStandIn.Event>();
		events.add(new DeviceStandIn.Event(message, parameters.put("para_resp_status", status) //$NON-NLS-1$
				.put("para_resp_step", status == OK ? STEP_FINISH : STEP_REQUEST))); //$NON-NLS-1$
		return events;
	}
}
