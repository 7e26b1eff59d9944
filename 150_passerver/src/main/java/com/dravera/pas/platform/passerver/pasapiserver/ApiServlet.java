/*
 * Answers HTTP requests for the API. GET returns a short status page, POST passes the request body
 * to an XML-RPC server, and OPTIONS answers CORS preflight requests. Each servlet instance builds
 * its own XML-RPC server once, with a single handler registered under "PASAPI". GET and POST reply
 * 503 unless PASServer.isPASAPI() is true or the static test flag is set. OPTIONS and POST both
 * use allowedOrigin to decide whether to echo the caller's Origin header.
 */
package com.dravera.pas.platform.passerver.pasapiserver;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapimanager.PASAPIManager;
import com.dravera.pas.services.core.logic.interfaces.IPasProjectAPIService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URI;
import java.net.URISyntaxException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet that processes RPC requests for the PAS API.
 * 
 */
public class ApiServlet extends HttpServlet implements IPasProjectAPIService
{
	private static final long serialVersionUID = 1278994355316319476L;
	/**
	 * RPC server implementation
	 */
	private final PASXMLRPCServer _rpcServer = createAndSetupXMLRPCServer();

	/**
	 * JUnit test variable
	 */
	private static boolean _testMode = false;

	@Override
	protected void doOptions(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
	{
		// HttpServlet.doOptions writes the Allow header first; the CORS headers below are added on
		// top of it.
		super.doOptions(req, resp);

		// write access allow headers based on request
		resp.setHeader("Access-Control-Allow-Headers", req.getHeader("Access-Control-Request-Headers"));
		resp.setHeader("Access-Control-Allow-Methods", req.getHeader("Access-Control-Request-Method"));
		String origin = allowedOrigin(req);
		if(origin != null)
		{
			resp.setHeader("Access-Control-Allow-Origin", origin);
		}
	}

	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
	{
		if(!PASServer.isPASAPI() && !_testMode)
		{
			resp.sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE, "PAS API Not Active");
		} else
		{
			try
			{
				resp.setContentType("text/xml");
				String origin = allowedOrigin(req);
				if(origin != null)
				{
					resp.setHeader("Access-Control-Allow-Origin", origin);
				}
				// The encoding must be set before getWriter is called on the next line, or the
				// writer would not use UTF-8.
				resp.setCharacterEncoding("UTF-8");
				_rpcServer.execute(req.getInputStream(), resp.getWriter());
			} catch(Throwable t)
			{
				// Any failure, including an Error, is logged and returned as a 500 whose message
				// is the full stack trace.
				ExceptionLogger.logException(t);
				StringWriter sw = new StringWriter();
				PrintWriter pw = new PrintWriter(sw);
				t.printStackTrace(pw);
				resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, sw.toString());
			}
		}
	}

	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
	{
		if(!PASServer.isPASAPI() && !_testMode)
		{
			resp.sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE, "PAS API Not Active");
		} else
		{
			PrintWriter out = resp.getWriter();
			out.println("<html><body><br><br>PAS API Running</body></html>");
			out.close();
		}
	}

	/**
	 * Returns the request origin if it names the host this server was
	 * addressed by, otherwise null.
	 */
	private static String allowedOrigin(HttpServletRequest req)
	{
		String origin = req.getHeader("Origin");
		if(origin == null)
		{
			return null;
		}
		try
		{
			URI uri = new URI(origin);
			if(req.getServerName().equalsIgnoreCase(uri.getHost()))
			{
				return origin;
			}
		} catch(URISyntaxException e)
		{
			// malformed origin is not allowed
		}
		return null;
	}

	/**
	 * Helper method for debugging.
	 */
	private void logStream(InputStream is) throws IOException
	{
		BufferedReader in = new BufferedReader(new InputStreamReader(is));
		String s = "";
		while(s != null)
		{
			s = in.readLine();
			System.out.println(s);
		}
	}

	/**
	 * Initialisation component to create an XML RPC server that can accept
	 * incoming requests.
	 * 
	 */
	private PASXMLRPCServer createAndSetupXMLRPCServer()
	{
		/*
		 * Create PAS API Manager
		 */
		PASAPIManager apiManager = new PASAPIManager(null);

		/*
		 * Create the RPC server and register the PAS API handler under
		 * 'PASAPI'.
		 */
		PASXMLRPCServer xmlRpcServer = new PASXMLRPCServer();
		// The handler wraps the manager created above.
		xmlRpcServer.addInvocationHandler("PASAPI", new PASAPI(apiManager));
		return xmlRpcServer;
	}

	/**
	 * For JUnit testing bypass PAS Server API running check
	 * 
	 * @param enabled true for test mode
	 */
	public static void setTestMode(boolean enabled)
	{
		// Intended to be called before requests arrive, because doGet and doPost read the flag on
		// every call.
		_testMode = enabled;
	}

	@Override
	public Class getAPIServiceClassName()
	{
		return ApiServlet.class;
	}

}
