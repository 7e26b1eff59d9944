// Stand-in for the runtime's tool adapter process (bin/SFW_Tooladapter.exe in the folder the pilzRtDir setting names), which the program starts and talks JSON to; DeviceStandIn plays the controllers behind it.
package standin.tooladapter;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The tool adapter: creates the instance, hands out a service instance id per service and passes
 * the messages sent to a service instance on to the devices, whose answers it sends back as
 * events of the request.
 * <p>
 * Start: {@code ToolAdapterStandIn --devices=<folder> --host=<address> --port=<port>}; the
 * program adds the last two. It ends when the program closes the connection or asks it to shut
 * down.
 */
public final class ToolAdapterStandIn {

	private final DeviceStandIn _devices;

	private final Map<Integer, Integer> _serviceOfInstance = new HashMap<Integer, Integer>();

	private final Map<Integer, Integer> _instanceOfService = new HashMap<Integer, Integer>();

	private boolean _shutdown;

	public ToolAdapterStandIn(DeviceStandIn devices) {
		_devices = devices;
	}

	public static void main(String[] args) throws IOException {
		String host = null;
		String port = null;
		String devices = null;
		for (String arg : args) {
			if (arg.startsWith("--host=")) { //$NON-NLS-1$
				host = unquote(arg.substring("--host=".length())); //$NON-NLS-1$
			} else if (arg.startsWith("--port=")) { //$NON-NLS-1$
				port = unquote(arg.substring("--port=".length())); //$NON-NLS-1$
			} else if (arg.startsWith("--devices=")) { //$NON-NLS-1$
				devices = unquote(arg.substring("--devices=".length())); //$NON-NLS-1$
			}
		}
		if (host == null || port == null || devices == null) {
			throw new IllegalArgumentException("usage: --devices=<folder> --host=<address> --port=<port>"); //$NON-NLS-1$
		}
		new ToolAdapterStandIn(new DeviceStandIn(new File(devices))).serve(host, Integer.parseInt(port));
	}

	/**
	 * The program passes the host in quotes (--host="127.0.0.1") without a shell to take them off.
	 */
	private static String unquote(String value) {
		if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) { //$NON-NLS-1$ //$NON-NLS-2$
			return value.substring(1, value.length() - 1);
		}
		return value;
	}

	/**
	 * Connects to the program and answers its requests until the connection ends.
	 */
	public void serve(String host, int port) throws IOException {
		try (Socket socket = new Socket(host, port)) {
			Reader in = new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8);
			Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
			StringBuilder request = new StringBuilder();
			int read;
			while (!_shutdown && (read = in.read()) != -1) {
				if (read != 0) {
					request.append((char) read);
					continue;
				}
				String text = request.toString().trim();
				request.setLength(0);
				if (text.isEmpty()) {
					continue;
				}
				for (String reply : answer(new JSONObject(text))) {
					out.write(reply);
					out.write(0);
				}
				out.flush();
			}
		}
	}

	/**
	 * @return the replies to one request, in the order they are sent
	 */
	List<String> answer(JSONObject request) {
		List<String> replies = new ArrayList<String>();
		int callId = Integer.parseInt(request.getString("id")); //$NON-NLS-1$
		String type = request.getString("type"); //$NON-NLS-1$
		if ("create".equals(type)) { //$NON-NLS-1$
			replies.add(reply(callId, "response", 0)); //$NON-NLS-1$
			return replies;
		}
		if ("shutdown".equals(type)) { //$NON-NLS-1$
			_shutdown = true;
			replies.add(reply(callId, "response", 0)); //$NON-NLS-1$
			return replies;
		}
		JSONObject data = request.getJSONObject("data"); //$NON-NLS-1$
		JSONObject parameter = data.getJSONObject("parameter"); //$NON-NLS-1$
		String method = data.getString("method"); //$NON-NLS-1$
		if ("vGetServiceInstanceId".equals(method)) { //$NON-NLS-1$
			replies.add(reply(callId, "response", instanceOf(parameter.getInt("service_id")))); //$NON-NLS-1$ //$NON-NLS-2$
		} else if ("vSendMessage".equals(method)) { //$NON-NLS-1$
			int requestId = parameter.getInt("request_id"); //$NON-NLS-1$
			Integer service = _serviceOfInstance.get(parameter.getInt("instance_id")); //$NON-NLS-1$
			List<DeviceStandIn.Event> events = service == null ? null
					: _devices.handle(service, parameter.getInt("message_id"), //$NON-NLS-1$
							new JSONObject(parameter.getString("json_message"))); //$NON-NLS-1$
			if (events == null) {
				replies.add(reply(callId, "response", new JSONObject().put("result", 1).put("request_id", requestId) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						.put("error_message", "Message not supported by the service"))); //$NON-NLS-1$ //$NON-NLS-2$
				return replies;
			}
			replies.add(reply(callId, "response", //$NON-NLS-1$
					new JSONObject().put("result", 0).put("request_id", requestId).put("error_message", ""))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			for (DeviceStandIn.Event event : events) {
				replies.add(new JSONObject().put("Id", event.getId()).put("u32RequestId", requestId) //$NON-NLS-1$ //$NON-NLS-2$
						.put("parameters", event.getParameters().toString()).toString()); //$NON-NLS-1$
			}
		} else {
			replies.add(reply(callId, "exception", "Unknown method " + method)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return replies;
	}

	/**
	 * One instance per service, numbered from 1 in the order asked for.
	 */
	private int instanceOf(int service) {
		Integer instance = _instanceOfService.get(service);
		if (instance == null) {
			instance = _instanceOfService.size() + 1;
			_instanceOfService.put(service, instance);
			_serviceOfInstance.put(instance, service);
		}
		return instance;
	}

	private static String reply(int callId, String type, Object data) {
		return new JSONObject().put("id", callId).put("type", type).put("data", data).toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
