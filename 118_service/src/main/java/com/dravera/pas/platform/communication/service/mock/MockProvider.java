/*
 * Builds the set of mock services from a JSON configuration given as a file, a JSONObject or a
 * string. Each constructor ends in configure, which reads the array under MockSSPConfig then
 * Services and creates one MockService per entry. getService then finds a service by its
 * configured ID.
 */
package com.dravera.pas.platform.communication.service.mock;

import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.IServiceProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MockProvider implements IServiceProvider {

	private ArrayList<MockService> _serviceProxies = new ArrayList<MockService>();
	
	/**
	 * Key names the configuration JSON must use; MockService and MockInteraction read their parts
	 * with these same constants.
	 */
	public static final String CFG = "MockSSPConfig";
	public static final String SERVICES = "Services";
	public static final String SERVICEID = "ServiceID";
	public static final String INTERACTIONS = "Interactions";
	public static final String MSG = "Message";
	public static final String RETMSG = "ReturnMessage";
	public static final String ID = "ID";
	public static final String CONTENT = "Content";
	
	public static final String EVENTS = "Events";
	public static final String DELAY = "Delay";
	

	///*************************************************************************
	@Override
	public IService getService(int idService) throws RuntimeException {
		// Linear search in configuration order; if two services share an ID, the first one
		// configured is returned.
		for (MockService service : _serviceProxies) {
			if (service.getId() == idService) {
				return service;
			}
		}
		// An ID that is not in the configuration is an error, not a null result.
		throw new RuntimeException("Failed to create service. Unknown service id.");
	}
	
	///*************************************************************************
	public MockProvider (File jsonConfigFile) throws IOException, JSONException
	{
		
		// The whole file is read into one string, with newline separators, before parsing; a parse
		// error anywhere means no provider is built.
		BufferedReader in = new BufferedReader( new FileReader( jsonConfigFile ) );         

		String line = new String();
		StringBuffer contents = new StringBuffer();
		while ((line = in.readLine()) != null)
		{
			contents.append(line).append("\n");
		}
		
		in.close();
		
		JSONObject root = new JSONObject( contents.toString() );
		configure(root);

	}
	
	///*************************************************************************
	public MockProvider (JSONObject root) throws JSONException
	{
		configure(root);
	}
	
	public MockProvider (String config) throws JSONException
	{
		JSONObject root = new JSONObject( config.toString() );
		configure(root);
	}
	
	private void configure(JSONObject root) throws JSONException {
		// Prints the full configuration to standard output, indented by four spaces.
		System.out.println(root.toString(4));
		
		// A missing MockSSPConfig or Services key throws JSONException, so a malformed
		// configuration fails construction.
		JSONArray services = root.getJSONObject(CFG).getJSONArray(SERVICES);
				
		for (int i = 0; i < services.length(); i++)
		{
			MockService ds = new MockService(services.getJSONObject(i));
			_serviceProxies.add(ds);
		}
	}

}
