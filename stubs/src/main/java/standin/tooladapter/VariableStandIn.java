// Stand-in for the variable service of the safety controllers and of the runtime's diagnostic servers behind the runtime's tool adapter: the values of a resource's variables read, written and forced by their names, and the variables of the diagnostic gateway.
package standin.tooladapter;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The variable service of one destination: the PLC gateway of a controller's resource
 * ("prj::&lt;project&gt;.entity:&lt;device&gt;.mystgateway" or "...myfsgateway") or a diagnostic server
 * ("...mydsrv"). A resource keeps its variables in the file variables/&lt;ST|FS&gt;.json of its
 * controller's folder, by name (matched ignoring case, as the controller's names are IEC names, which
 * the program asks for in either case): type, value (the runtime value's text) and whether it is forced. A
 * variable never written reads its type's initial value (0, an empty text for a string); a forced
 * variable keeps its forced value when it is written, until forcing is released. A diagnostic
 * server's gateway variables are the lines (JSON objects: name from "Diag:" on, type, value) of
 * the file "diagnosticgateway" of the device's folder, or of the runtime's folder for a device that
 * is no controller there; none without the file. Each message is answered by the event of its
 * number with the status (0 ok, 1 the device does not answer) and each variable's value or status
 * (2 unknown).
 */
public class VariableStandIn {

	static final int VARIABLE_SERVICE = 7;

	static final int MSG_READ = 1;
	static final int MSG_WRITE = 2;
	static final int MSG_FORCE = 3;
	static final int MSG_UNFORCE = 4;
	static final int MSG_FORCED = 5;

	static final int OK = 0;
	static final int TIMEOUT = 1;
	static final int UNKNOWN = 2;

	private static final int STRING = 15;
	private static final int WSTRING = 16;

	private static final String DIAG = "Diag:"; //$NON-NLS-1$

	private final File _device;

	private final File _runtime;

	/**
	 * @param device the folder of the destination's controller, null if it is none
	 * @param runtime the runtime's folder
	 */
	public VariableStandIn(File device, File runtime) {
		_device = device;
		_runtime = runtime;
	}

	/**
	 * @return the events that answer the message, or null if the service does not know it
	 */
	public List<DeviceStandIn.Event> handle(int message, String destination, JSONObject parameters) {
		JSONArray variables = parameters.getJSONArray("para_variableList"); //$NON-NLS-1$
		try {
			if (destination.endsWith(".mydsrv")) { //$NON-NLS-1$
				return message == MSG_READ ? answer(message, diagnosticGateway(variables)) : null;
			}
			if (_device == null) {
				return answer(message, TIMEOUT, null);
			}
			File file = new File(new File(_device, "variables"), destination.endsWith("fsgateway") ? "FS.json" : "ST.json"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			JSONObject state = file.isFile() ? new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)) : new JSONObject();
			JSONArray answer = new JSONArray();
			switch (message) {
			case MSG_READ:
				for (int i = 0; i < variables.length(); i++) {
					answer.put(read(state, variables.getJSONObject(i)));
				}
				return answer(message, answer);
			case MSG_FORCED:
				for (String name : state.keySet()) {
					if (state.getJSONObject(name).optBoolean("forced")) { //$NON-NLS-1$
						answer.put(variable(name, state.getJSONObject(name)));
					}
				}
				return answer(message, answer);
			case MSG_WRITE:
			case MSG_FORCE:
			case MSG_UNFORCE:
				for (int i = 0; i < variables.length(); i++) {
					JSONObject variable = variables.getJSONObject(i);
					String name = variable.getString("name"); //$NON-NLS-1$
					String key = key(state, name);
					JSONObject held = state.optJSONObject(key);
					if (message == MSG_UNFORCE) {
						if (held != null) {
							held.remove("forced"); //$NON-NLS-1$
						}
					} else if (message == MSG_FORCE || held == null || !held.optBoolean("forced")) { //$NON-NLS-1$
						state.put(key, new JSONObject().put("type", variable.getInt("type")).put("value", variable.getString("value")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
								.put("forced", message == MSG_FORCE)); //$NON-NLS-1$
					}
					answer.put(new JSONObject().put("name", name).put("status", OK)); //$NON-NLS-1$ //$NON-NLS-2$
				}
				file.getParentFile().mkdirs();
				Files.write(file.toPath(), state.toString(1).getBytes(StandardCharsets.UTF_8));
				return answer(message, answer);
			default:
				return null;
			}
		} catch (IOException | JSONException e) {
			return answer(message, TIMEOUT, null);
		}
	}

	/**
	 * The value a resource holds, or the initial value of the type asked for.
	 */
	private static JSONObject read(JSONObject state, JSONObject asked) {
		String name = asked.getString("name"); //$NON-NLS-1$
		String key = key(state, name);
		if (state.has(key)) {
			return variable(name, state.getJSONObject(key));
		}
		int type = asked.getInt("type"); //$NON-NLS-1$
		if (type < 0) {
			return new JSONObject().put("name", name).put("status", UNKNOWN); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return new JSONObject().put("name", name).put("type", type).put("value", type == STRING || type == WSTRING ? "" : "0"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	}

	/**
	 * @return the name the resource holds the variable under, the name asked for if it holds none
	 */
	private static String key(JSONObject state, String name) {
		for (String key : state.keySet()) {
			if (key.equalsIgnoreCase(name)) {
				return key;
			}
		}
		return name;
	}

	private JSONArray diagnosticGateway(JSONArray asked) throws IOException {
		File file = new File(_device != null ? _device : _runtime, "diagnosticgateway"); //$NON-NLS-1$
		JSONObject held = new JSONObject();
		for (String line : file.isFile() ? Files.readAllLines(file.toPath(), StandardCharsets.UTF_8) : new ArrayList<String>()) {
			if (!line.trim().isEmpty()) {
				JSONObject variable = new JSONObject(line);
				held.put(variable.getString("name"), variable); //$NON-NLS-1$
			}
		}
		JSONArray answer = new JSONArray();
		for (int i = 0; i < asked.length(); i++) {
			String name = asked.getJSONObject(i).getString("name"); //$NON-NLS-1$
			String key = name.contains(DIAG) ? name.substring(name.indexOf(DIAG)) : name;
			answer.put(held.has(key) ? variable(name, held.getJSONObject(key))
					: new JSONObject().put("name", name).put("status", UNKNOWN)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return answer;
	}

	private static JSONObject variable(String name, JSONObject held) {
		return new JSONObject().put("name", name).put("type", held.getInt("type")).put("value", held.get("value").toString()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	}

	private static List<DeviceStandIn.Event> answer(int message, JSONArray variables) {
		return answer(message, OK, variables);
	}

	private static List<DeviceStandIn.Event> answer(int message, int status, JSONArray variables) {
		JSONObject parameters = new JSONObject().put("para_resp_status", status); //$NON-NLS-1$
		if (variables != null) {
			parameters.put("para_resp_variableList", variables); //$NON-NLS-1$
		}
		List<DeviceStandIn.Event> events = new ArrayList<DeviceStandIn.Event>();
		events.add(new DeviceStandIn.Event(message, parameters));
		return events;
	}
}
