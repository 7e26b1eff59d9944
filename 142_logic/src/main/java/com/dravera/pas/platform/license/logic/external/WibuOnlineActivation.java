/*
 * Sends a license request to a gateway and saves the gateway's reply locally. activate reads the
 * request resource as text, URL-encodes it and builds a form query with the ticket and firm code.
 * post sends that query to a script under the given base address. The reply is echoed to standard
 * output and written line by line to a file in the working directory. A read or encoding failure
 * is logged and ends activate before any network call.
 */
package com.dravera.pas.platform.license.logic.external;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class WibuOnlineActivation {
	public static void main(String[] args) {
		final WibuOnlineActivation onlineActivation = new WibuOnlineActivation();
		onlineActivation.activate("http://203.0.113.10", "XXXXX-XXXXX-XXXXX-XXXXX-XXXXX");
		
	}
	
	
	public void activate(String IpAddressGateway, String ticket) {
		final long firmCode = 5010;
		// The name is resolved relative to CmActRemoteUpdater's package, so the request file must
		// sit beside that class on the classpath.
		InputStream wbbFileInputStream = CmActRemoteUpdater.class.getResourceAsStream("PASLicense.wibuCmRaC");
		String result;
		try {
			result = readFileAsString(wbbFileInputStream);
		} catch (IOException e1) {
			ExceptionLogger.logException(e1);
			e1.printStackTrace();
			return;
		}
		
		String encodedURLCode = null;
		try {
			// Encoding is needed because the request content becomes the value of the context
			// field; raw '&' or '=' characters would split the query.
			encodedURLCode = URLEncoder.encode(result,"UTF-8");
		} catch (UnsupportedEncodingException e1) {
			ExceptionLogger.logException(e1);
			e1.printStackTrace();
			return;
		}
		String query1 = "ticketidentification=" + ticket;
		String query2 = "firmcode=" + firmCode;
		String query3 = "context=" + encodedURLCode;
	    // For example, ticket T yields "ticketidentification=T&firmcode=5010&context=<encoded
	    // request>".
	    String query = query1 + "&" + query2 + "&" + query3;
	    
	    
	    final String webAddress = IpAddressGateway +"/Gateways/getAllLicenses.php";
	    
	    post(webAddress,query);
	}
	
	private void post(String address, String data) {
		try {
            // Send data
            URL url = new URL(address);
            URLConnection conn = url.openConnection();
            // Enabling output makes the connection send a request body, so over HTTP the query
            // goes out as a POST.
            conn.setDoOutput(true);
            OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
            wr.write(data);
            wr.flush();
            // The reply file is created before the response is read, and each line is written back
            // with "\n", whatever line endings the server used.
            BufferedWriter writer = new BufferedWriter(new FileWriter("PAS4000.WibuCmRaU"));

            // Get the response
            BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line;
            while ((line = rd.readLine()) != null) {
            	System.out.println(line);
            	writer.write(line);
            	writer.write("\n");
            }
            wr.close();
            rd.close();
            writer.close();
        } catch (Exception e) {
        	// Any failure is logged and printed here, and activate still returns normally.
        	ExceptionLogger.logException(e);
            e.printStackTrace();
        }
	}
	
	
	private String  readFileAsString(final InputStream wbbFileInputStream) throws IOException 
	{
		StringBuffer
	        fileData = new StringBuffer(1000);
	    BufferedReader reader = new BufferedReader(
	            new InputStreamReader(wbbFileInputStream));
	    char[] buf = new char[1024];
	    int numRead=0;
	    // read returns how many characters it filled, and only that many are appended, so a short
	    // final read adds no leftover characters.
	    while((numRead=reader.read(buf)) != -1){
	        String readData = String.valueOf(buf, 0, numRead);
	        fileData.append(readData);
	        buf = new char[1024];
	    }
	    reader.close();
	    return fileData.toString();
	}
	
}
