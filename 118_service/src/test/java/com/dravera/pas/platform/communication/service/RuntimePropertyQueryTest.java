/*
 * Runs RuntimeUtils against a FakeTooladapter. The fake is installed through a provider subclass
 * whose client-start hook only connects the fake to the provider's port. The fake's answers come
 * from answer(): create succeeds, the service lookup returns instance 42, and each vSendMessage is
 * either acknowledged and followed by an event that carries the value, or rejected with an
 * exception reply. Each test installs a new provider through setInstance, then checks the returned
 * value or the failure and the requests the fake recorded.
 */
package com.dravera.pas.platform.communication.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravera.pas.platform.communication.service.tooladaptor.service.TooladapterServiceProvider;
import com.dravera.pas.testsupport.EquinoxPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Asks the local runtime for the device name the way the program does (RuntimeUtils through the
 * admin service, the service provider and the tool adapter connection), with the tool adapter's
 * side played by the test.
 */
public class RuntimePropertyQueryTest {

	/**
	 * The instance id the fake returns for the service lookup; the send request has to carry it
	 * back as instance_id.
	 */
	private static final int SERVICE_INSTANCE_ID = 42;

	/**
	 * Launches the test's tool adapter instead of the runtime's process.
	 */
	static class InProcessTooladapterProvider extends TooladapterServiceProvider {
		private final FakeTooladapter _adapter;

		InProcessTooladapterProvider(FakeTooladapter adapter) {
			_adapter = adapter;
		}

		/**
		 * Replaces launching the external process: the provider still gets a port, and the fake
		 * connects to it.
		 */
		@Override
		protected void startTooladaptorClient(int port) {
			_adapter.connectTo(port);
		}
	}

	@BeforeClass
	public static void settings() throws Exception {
		// The runtime directory is created first so that its preference points at a folder that
		// exists.
		EquinoxPreferences.start();
		File runtimeDir = new File("target/runtime");
		runtimeDir.mkdirs();
		EquinoxPreferences.setDefault(Preferences.class.getPackage().getName(), "pilzRtDir", runtimeDir.getAbsolutePath());
		// Both values are set as defaults in the communication service qualifier, before any test
		// runs.
		EquinoxPreferences.setDefault(Preferences.class.getPackage().getName(), "tooladapterTimeout", "10");
	}

	@After
	public void disconnect() {
		// Stops the current provider's server after each test, before the next test installs its
		// own provider.
		TooladapterServiceProvider.getInstance().stopServerLeaveRuntime();
	}

	@Test
	public void localDeviceNameComesFromTheRuntime() {
		FakeTooladapter adapter = new FakeTooladapter(request -> answer(request, false));
		TooladapterServiceProvider.setInstance(new InProcessTooladapterProvider(adapter));

		// The value comes from the event's para_resp_propertyValue. The response to vSendMessage
		// carries only result 0, the request_id and an empty error_message.
		assertEquals("PLANT-PC-7", RuntimeUtils.getLocalDeviceName());

		List<JSONObject> requests = adapter.getRequests();
		// Requests are recorded in the order they arrive: create, then the service-instance
		// lookup, then the send.
		assertEquals("create", requests.get(0).getString("type"));
		JSONObject lookup = requests.get(1).getJSONObject("data");
		assertEquals("vGetServiceInstanceId", lookup.getString("method"));
		assertEquals(666, lookup.getJSONObject("parameter").getInt("service_id"));
		JSONObject send = requests.get(2).getJSONObject("data");
		assertEquals("vSendMessage", send.getString("method"));
		JSONObject parameter = send.getJSONObject("parameter");
		assertEquals(SERVICE_INSTANCE_ID, parameter.getInt("instance_id"));
		assertEquals(1, parameter.getInt("message_id"));
		assertEquals("Name",
				new JSONObject(parameter.getString("json_message")).getString("para_request_propertyName"));
	}

	@Test
	public void rejectedRequestFailsTheQuery() {
		FakeTooladapter adapter = new FakeTooladapter(request -> answer(request, true));
		TooladapterServiceProvider.setInstance(new InProcessTooladapterProvider(adapter));

		try {
			RuntimeUtils.getRuntimeProperty(RuntimeProperty.Name);
			fail("a rejected request gave a value");
		} catch (RuntimeException e) {
			assertEquals("Failed to get value from runtime for Name", e.getMessage());
		}
		// asked twice, and each time the runtime's exception reply was taken as failure
		int sends = 0;
		for (JSONObject request : adapter.getRequests()) {
			if (request.has("data") && "vSendMessage".equals(request.getJSONObject("data").optString("method"))) {
				sends++;
			}
		}
		assertTrue("requests sent: " + adapter.getRequests(), sends == 2);
	}

	/**
	 * What the runtime's tool adapter answers: the instance is created, service 666 runs as
	 * instance 42, and a property request is accepted and answered by an event carrying the value,
	 * or, when rejecting, answered by an exception reply.
	 */
	private static List<String> answer(JSONObject request, boolean reject) {
		// The call id arrives as a string and is sent back as a number in the reply; for example,
		// "7" comes back as id 7.
		int callId = Integer.parseInt(request.getString("id"));
		if ("create".equals(request.getString("type"))) {
			// Creation is acknowledged with data 0.
			return Collections.singletonList(reply(callId, "response", 0));
		}
		JSONObject data = request.getJSONObject("data");
		switch (data.getString("method")) {
		case "vGetServiceInstanceId":
			return Collections.singletonList(reply(callId, "response", SERVICE_INSTANCE_ID));
		case "vSendMessage": {
			if (reject) {
				return Collections.singletonList(reply(callId, "exception", "Unknown service instance"));
			}
			// The request_id of the send is copied into both the response and the event's
			// u32RequestId, so both refer to the same request.
			int requestId = data.getJSONObject("parameter").getInt("request_id");
			List<String> replies = new ArrayList<String>();
			replies.add(reply(callId, "response",
					new JSONObject().put("result", 0).put("request_id", requestId).put("error_message", "")));
			// The event is not built with reply(): it has no id or type field, and its parameters
			// are a JSON string rather than an object.
			replies.add(new JSONObject().put("Id", 1).put("u32RequestId", requestId)
					.put("parameters", new JSONObject().put("para_resp_propertyValue", "PLANT-PC-7").toString())
					.toString());
			return replies;
		}
		default:
			// Any other method gets no reply at all.
			return Collections.emptyList();
		}
	}

	/**
	 * Builds the envelope the requests are answered with; data may be a number, a string or a
	 * JSONObject.
	 */
	private static String reply(int callId, String type, Object data) {
		return new JSONObject().put("id", callId).put("type", type).put("data", data).toString();
	}
}
