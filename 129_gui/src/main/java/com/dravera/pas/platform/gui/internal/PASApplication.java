package com.dravera.pas.platform.gui.internal;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IPasProjectAPIService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jetty.server.Connector;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.nio.SelectChannelConnector;
import org.eclipse.jetty.servlet.ServletHandler;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.service.datalocation.Location;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolTip;
import org.eclipse.swt.widgets.Tray;
import org.eclipse.swt.widgets.TrayItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.misc.Policy;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleException;

/**
 * This class controls all aspects of the application's execution
 * 
 */
public class PASApplication implements IApplication
{
	
	// Constants
	public static final String PAS_API_TRAY_ICON = "/icons/pas_api_tray.png";
	
	/** Name of the folder within each workspace used to hold metadata about it */
	public static final String METADATA_FOLDER = ".metadata";
	/**
	 * Name of the marker file inside the workspace metadata folder that records the workspace
	 * version.
	 */
	private static final String VERSION_FILENAME = "version.ini";
	/**
	 * Property key under which the workspace version is stored in that file; the write and the
	 * read both use it.
	 */
	private static final String WORKSPACE_VERSION_KEY = "org.eclipse.core.runtime";
	/**
	 * Version this build writes into new workspaces; a different stored value makes the user
	 * confirm before the workspace is used.
	 */
	private static final String WORKSPACE_VERSION_VALUE = "1";
	private static final String PROP_EXIT_CODE = "eclipse.exitcode";
	private static final int DEFAULT_PAS_API_PORT = 7430;
	private static final String DEFAULT_PAS_API_IP_ADDRESS = "127.0.0.1";
	private static final Pattern IPADDRESS_PATTERN    = 
			Pattern.compile(
					"^([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
					"([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
					"([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
					"([01]?\\d\\d?|2[0-4]\\d|25[0-5])$");
	/**
	 * A special return code that will be recognized by the PlatformUI applications
	 * which indicates that the application should be restarted.
	 */
	private static final Integer EXIT_RELAUNCH = new Integer(24);
	/**
	 * Set when started with -PASAPI, so other code can tell the headless API server from the
	 * workbench.
	 */
	private static boolean _isPASAPI = false;
	
	
	// Attributes
	private static Logger logger = null;
	
	
	/**
	 * Return the logger. This is done as a method so that it can be called from 
	 * other classes to save them having to create a logger for themselves.
	 * 
	 * @return		A log4j logger which has been created for this particular class.
	 */
	public static Logger getLogger()
	{
		// Created lazily so that the core plugin is asked for a logger only on first use.
		if (logger == null)
			logger = PlatformCorePlugin.getLogger(PASApplication.class);
		return (logger); 
	}

	
	/**
	 * Kicks off the application's execution
	 * 
	 * @param context		A context for the application
	 * 
	 * @throws Exception	If anything went wrong and couldn't be handled
	 */
	public Object start(IApplicationContext context) throws Exception
	{
		// Move any language files dropped into plugins/languagedrop into the plugins folder
		File rcp = new File(Platform.getInstallLocation().getURL().getFile(), "plugins");
		System.err.println("ROBIN:" + rcp);
		if (rcp.exists())
		{
			File driDropDir = new File(rcp, "languagedrop");
			if (driDropDir.exists()  &&
				driDropDir.isDirectory())
			{
				// Every entry is moved, not just language files; an existing file of the same name
				// in plugins is deleted first, so the dropped copy wins.
				File[] languageFiles = driDropDir.listFiles();
				for (File file: languageFiles)
				{
					File newFile = new File(rcp, file.getName());
					if (newFile.exists())
						Assert.isTrue(newFile.delete());
					// Assert fails with an exception if the delete or rename fails, which aborts
					// startup before the display exists.
					Assert.isTrue(file.renameTo(newFile));
				}
			}
		}
		
		// Fixed at false, so the graphics debug flag and the Sleak dialog below are never turned
		// on at runtime.
		boolean useSleak = false;
		if (useSleak)
		{
	        Policy.DEBUG_SWT_GRAPHICS = true;
		}
		
		Display display = PlatformUI.createDisplay();
		
        if (useSleak)
        {
        	// Start the sleak resource dialog
        	Sleak sleak = new Sleak();
        	sleak.open();
        }

		
        // API mode serves HTTP requests from a hidden shell and a tray icon instead of opening the
        // workbench.
        if (isPASAPI(context.getArguments()))
		{
        	_isPASAPI = true;
			int port = getPASAPIPort();
			String ipaddress = getPASAPIIPAddress();
			
			// A server already answering 2xx on /pasapi means another instance owns the port, so
			// this one reports it and exits.
			if (isPASServerRunningOnPort(ipaddress, port))
			{
				Shell shell = new Shell(display, SWT.ON_TOP);
				shell.setMinimized(false);
				shell.forceActive();
				MessageDialog.openError(
						shell,
						PASMessages.IDEApplication_workspaceCannotLockTitle,
						PASMessages.IDEApplication_workspaceCannotLockMessage);
				Platform.endSplash();
				return (EXIT_OK);
			}
			
			Shell shell = new Shell(display, SWT.ON_TOP);
			shell.setMinimized(false);
			shell.forceActive();
			if (!checkInstanceLocation(shell))
			{
				Platform.endSplash();
				return (EXIT_OK);
			}
			
	        // The server binds only to the configured address, by default the loopback address, so
	        // by default it is not reachable from other hosts.
	        Server server = new Server();
	        SelectChannelConnector ss = new SelectChannelConnector();
	        ss.setHost(ipaddress);
	        ss.setPort(port);
	        server.setConnectors(new Connector[] {ss});

	        ServletHandler servletHandler = new ServletHandler();
            server.setHandler(servletHandler);
    		IPasProjectAPIService pasProjectService = (IPasProjectAPIService) PASServicePlugin.getPASService(IPasProjectAPIService.class);
    		Class apiClassName = pasProjectService.getAPIServiceClassName();
    		// The servlet class comes from the project API service, and every request under
    		// /pasapi is sent to it.
    		servletHandler.addServletWithMapping(apiClassName, "/pasapi");

        	// Started before the HTTP registry bundle, so the port is already listening when that
        	// bundle comes up.
        	server.start();
	        
			// Start the HTTP registry bundle
        	loadBundle("org.eclipse.equinox.http.registry");
			
        	Platform.endSplash();
	        
			String confMsg = "PAS API, listening on port: " + port;

			getLogger().debug(confMsg);

			// The tray menu's shut down item disposes this shell, which ends the event loop below.
			setupTrayIcon(shell, port);
			
            // Keeps the UI thread dispatching events, such as tray and menu events, until the
            // shell is disposed.
            while(!shell.isDisposed())
            {
                if (!display.readAndDispatch()) 
                    display.sleep();
            }
	        
        	// The Jetty server is not stopped here; the process exit is what ends it.
        	display.dispose();
			
			return (EXIT_OK);
		}

        //Setting up the transaction history. All the PAS transactions
        //will be managed by one operation history.
        PlatformTransactionUtils.initialiseWorkspaceOperationHistory();
        
		try
		{
			// A temporary parent for the workspace dialogs; it is disposed before the workbench
			// opens.
			Shell shell = new Shell(display, SWT.ON_TOP);
			// maximize space for error popups
			shell.setMinimized(false);
			shell.forceActive();
			
			try
			{
				if (!checkInstanceLocation(shell))
				{
					Platform.endSplash();
					return (EXIT_OK);
				}
			}
			finally
			{
				if (shell != null) 
					shell.dispose();
			}
			
			// One line is written at each log4j level so the log shows which levels are enabled;
			// trace is written at debug level.
			String message = "Ignore this - LOGGING LEVEL TEST FOR '%s'";
			if (getLogger().isTraceEnabled())
				getLogger().debug(String.format(message, "TRACE"));
			if (getLogger().isDebugEnabled())
				getLogger().debug(String.format(message, "DEBUG"));
			if (getLogger().isInfoEnabled())
				getLogger().info(String.format(message, "INFO"));
			getLogger().warn(String.format(message, "WARN"));
			getLogger().error(String.format(message, "ERROR"));
			getLogger().fatal(String.format(message, "FATAL"));
			
			int returnCode = PlatformUI.createAndRunWorkbench(display, new ApplicationWorkbenchAdvisor());

			// The workbench asked for a restart, so the launcher is told to relaunch the
			// application.
			if (returnCode == PlatformUI.RETURN_RESTART)
				return IApplication.EXIT_RESTART;

			return IApplication.EXIT_OK;

		}
		finally
		{
			// Runs on every exit from the workbench path, including the early return when the
			// workspace check fails.
			display.dispose();
		}
	}

	/**
	 * Adds a tray icon with a tooltip showing the port and a menu to shut down.
	 * 
	 * @param shell			The shell that is disposed on shut down
	 * @param portNumber	The port the PAS API listens on
	 */
	private void setupTrayIcon(final Shell shell, int portNumber) {
		// The system tray can be null on platforms without one; then the API runs without an icon
		// or a menu.
		Tray tray = shell.getDisplay().getSystemTray();
		if (tray != null)
		{
			// Tooltip
			String toolTipMessage = NLS.bind(
					PASMessages.PASAPI_TOOLTIP_Listening,
					new Object[] { Integer.valueOf(portNumber) });
			final ToolTip tip = new ToolTip (shell, SWT.BALLOON | SWT.ICON_INFORMATION);
			tip.setText(PASMessages.PASAPI_TOOLTIP_Title);
			tip.setMessage(toolTipMessage);
			final TrayItem item = new TrayItem(tray, SWT.NONE);
			Image img = 
					PlatformUIPlugin.getDefault().getBundledImage(PAS_API_TRAY_ICON);
			item.setImage(img);
			item.setToolTip(tip);
			item.setToolTipText(toolTipMessage);
			tip.setAutoHide(true);
			// Shows the listening balloon once at startup; auto hide removes it later.
			tip.setVisible(true);

			// Menu
			final Menu menu = new Menu(shell, SWT.POP_UP);
			MenuItem menuItem = new MenuItem(menu, SWT.PUSH);
			menuItem.setText(PASMessages.PASAPI_MENU_ShutDown);
			menuItem.addListener (SWT.Selection, new Listener () {
				public void handleEvent (Event e) {
					shell.dispose();
				}
			});
			// The popup menu is shown on a right click or context click of the tray icon.
			item.addListener(SWT.MenuDetect, new Listener() {
				public void handleEvent(Event event)
				{
					menu.setVisible(true);
				}
			});
		}
	}
	
	
	/**
	 * Checks to see if the workspaces are valid (either the current workspace is valid,
	 * or the user changed to a new valid workspace).
	 *
	 * @param shell Shell to parent error dialog off of
	 * @return whether the workspace is valid and can be used
	 */
	private boolean checkInstanceLocation(Shell shell)
	{
		// Returns false when there is no instance location, or when it is not set or cannot be
		// locked; the caller then exits with EXIT_OK.
		Location instanceLoc = Platform.getInstanceLocation();

		if (instanceLoc == null)
		{
			getLogger().debug("PASApplication: The instance has not been set");
			return (false);	
		}
		
		if (instanceLoc.isSet()) 
		{
			// the instance location has been set
			if (!checkValidWorkspace(shell, instanceLoc.getURL()))
				return (false);

			try
			{
				// Lock the workspace and record its version
				if (instanceLoc.lock())
				{
					// Written only after the lock is taken, so this instance never writes the
					// marker while another instance holds the workspace.
					writeWorkspaceVersion();
					return (true);
				}

				// Failing to lock an existing directory means another instance holds it; a missing
				// directory means the workspace cannot be created.
				File workspaceDirectory = new File(instanceLoc.getURL().getFile());
				if (workspaceDirectory.exists())
				{
					MessageDialog.openError(
							shell, 
							PASMessages.IDEApplication_workspaceCannotLockTitle,
							PASMessages.IDEApplication_workspaceCannotLockMessage);
				}
				else
				{
					MessageDialog.openError(
							shell,
							PASMessages.IDEApplication_workspaceCannotBeSetTitle,
							PASMessages.IDEApplication_workspaceCannotBeSetMessage);
				}
			}
			catch (IOException e)
			{
				ExceptionLogger.logException(e);
				getLogger().debug("Could not obtain lock for workspace location", e);
				return (false);
			}
			getLogger().debug("PASApplication: The instance has not been set");
		}
		
		return (false);
	}

	/**
	 * Validate if the workspace is at the correct version for this  IDE.
	 */
	private boolean checkValidWorkspace(Shell shell, URL url)
	{
		// make sure the args are valid
		if (url == null)
			return (false);

		// check the version marker
		String version = readWorkspaceVersion(url);
		// No marker file, or no key in it, is treated as a new workspace and accepted without
		// asking.
		if (version == null)
		{
			// fresh workspace
			return (true);
		}

		// if other version then ask whether to use it anyway
		int ideVersion = Integer.parseInt(WORKSPACE_VERSION_VALUE);
		// A marker value that is not numeric throws NumberFormatException, which ends startup.
		int workspaceVersion = Integer.parseInt(version);
		if (workspaceVersion == ideVersion)
			return (true);

		{
			String title = PASMessages.IDEApplication_versionTitle;
			String message = NLS.bind(PASMessages.IDEApplication_versionMessage, url.getFile());
			MessageBox mbox = new MessageBox(shell, SWT.YES | SWT.NO | SWT.ICON_WARNING | SWT.APPLICATION_MODAL);
			mbox.setText(title);
			mbox.setMessage(message);
			// A mismatched version is accepted only if the user answers yes.
			if (mbox.open() == SWT.YES)
				return (true);
		}

		return (false);
	}

	/**
	 * Returns the version string stored in the workspace or null if it could not
	 * be read.
	 */
	private static String readWorkspaceVersion(URL workspace)
	{
		// Passes false, so reading never creates the metadata folder or the file.
		File versionFile = getVersionFile(workspace, false);
		if(versionFile == null || !versionFile.exists())
			return (null);
		try
		{
			Properties props = new Properties();
			FileInputStream is = new FileInputStream(versionFile);
			try
			{
				props.load(is);
			} finally
			{
				is.close();
			}
			return (props.getProperty(WORKSPACE_VERSION_KEY));
		}
		catch (IOException e)
		{
			ExceptionLogger.logException(e);
		}
		return (null);
	}

	private static void writeWorkspaceVersion()
	{
		Location instanceLoc = Platform.getInstanceLocation();
		if (instanceLoc == null || instanceLoc.isReadOnly())
			return;

		File versionFile = getVersionFile(instanceLoc.getURL(), true);
		if (versionFile == null)
			return;

		OutputStream output = null;
		try
		{
			// Writes a single line such as "org.eclipse.core.runtime=1", the properties format
			// that readWorkspaceVersion loads.
			String version = WORKSPACE_VERSION_KEY+'='+WORKSPACE_VERSION_VALUE;
			output = new FileOutputStream(versionFile);
			output.write(version.getBytes("UTF-8")); //$NON-NLS-1$
		}
		catch (IOException e)
		{
			ExceptionLogger.logException(e);
		}
		finally
		{
			try
			{
				if (output != null)
					output.close();
			} catch (IOException e)
			{
				ExceptionLogger.logException(e);
			}
		}
	}

	/**
	 * Returns the version file in the workspace metadata folder, creating it
	 * if requested, or null if it is not available.
	 */
	private static File getVersionFile(URL workspaceUrl, boolean create)
	{
		if (workspaceUrl == null)
			return (null);
		try
		{
			// make sure the directory exists
			File metaDir = new File(workspaceUrl.getPath(), METADATA_FOLDER);
			// The folder is created only on request; without the create flag a missing folder
			// gives null.
			if (!metaDir.exists() && (!create || !metaDir.mkdir()))
				return (null);
			// create the file
			File versionFile = new File(metaDir, VERSION_FILENAME);
			if (!versionFile.exists() && (!create || !versionFile.createNewFile()))
				return (null);
			return (versionFile);
		} catch (IOException e)
		{
			ExceptionLogger.logException(e);
		}
		return (null);
	}
	
	
	private boolean isPASAPI(Map<?, ?> args)
	{
		boolean found = false;
		String[] appArgs = (String[]) args.get(IApplicationContext.APPLICATION_ARGS);
		// Any argument equal to -PASAPI, ignoring case, selects API mode; a missing argument array
		// throws NullPointerException.
		for (String arg: appArgs)
		{
			if (arg.equalsIgnoreCase("-PASAPI"))
			{
				found = true;
			}
		}
		return (found);
	}

	/**
	 * Load the bundle.
	 * 
	 * @param id
	 *          the id of the bundle to load.
	 */
	private void loadBundle(String id) throws BundleException
	{
		Bundle plugin = Platform.getBundle(id);
		if (plugin != null)
		{
			// Only a resolved or starting bundle is started; START_TRANSIENT keeps the start from
			// being remembered for the next launch.
			if (plugin.getState() == Bundle.RESOLVED || plugin.getState() == Bundle.STARTING)
			{
				plugin.start(Bundle.START_TRANSIENT);
			}
		}
	}
	
	
	private int getPASAPIPort()
	{
		int port = DEFAULT_PAS_API_PORT;
		String portCommandLineOverride = PlatformUIPlugin.getDefault().getBundleContext().getProperty("pas_api_port");
		if ((portCommandLineOverride != null) &&
			(portCommandLineOverride.trim().length() > 0))
		{
			try
			{
				// A non-numeric value falls back to 7430 with a warning; the number is not checked
				// against the valid port range.
				port = Integer.parseInt(portCommandLineOverride);
			}
			catch (NumberFormatException e)
			{
				// Invalid configuration: log it and use the default port
				String msg = "Help server port specified in VM arguments is invalid ("
						+ portCommandLineOverride + ")";
				getLogger().warn(msg);
			}
		}
		return port;
	}
	
	private String getPASAPIIPAddress()
	{
		String ipAddress = DEFAULT_PAS_API_IP_ADDRESS;
		String ipAddressCommandLineOverride = PlatformUIPlugin.getDefault().getBundleContext().getProperty("pas_api_ipaddress");
		if (ipAddressCommandLineOverride != null)
		{
			if (validateIPAddress(ipAddressCommandLineOverride))
			{
				ipAddress = ipAddressCommandLineOverride;
			}
			else
			{
				// Invalid configuration: log it and use the default address
				String msg = "Help server ip address specified in VM arguments is invalid ("
						+ ipAddressCommandLineOverride + ")";
				getLogger().warn(msg);
			}
		}
		return ipAddress;
	}
	
	public boolean validateIPAddress(String ipAddress)
	{
		if ((ipAddress != null) &&
			 (ipAddress.equalsIgnoreCase("localhost") ||
			  IPADDRESS_PATTERN.matcher(ipAddress).matches()))
		{
			return true;
		}
		return false;
	}
	
	
	private boolean isPASServerRunningOnPort(String ipaddress, int port)
	{
        URL serverAddress = null;
        try
        {
			serverAddress = new URL("http://" + ipaddress + ":" + port + "/pasapi");
		}
        catch(MalformedURLException e)
        {
        	ExceptionLogger.logException(e);
        	return(false);
		}
        
        HttpURLConnection connection = null;
	    try
	    {
		    //Set up the initial connection
		    connection = (HttpURLConnection)serverAddress.openConnection();
		    
		    // Only a 2xx answer counts as a running server; a refused connection lands in the
		    // catch below, which is the normal case.
		    boolean goodConnection = connection.getResponseCode() >= 200 && connection.getResponseCode() < 300;
	        if (!goodConnection)
	            return (false);
	    }
	    catch(IOException e)
	    {
	    	getLogger().debug("Expected exception while testing pre-existing connection: " + e.getMessage());
	    	return(false);
	    }	    
	    
	    return(true);
	}

	public void stop() { /* do nothing*/ }
	/**
	 * @return the _isPASAPI
	 */
	public static boolean isPASAPI()
	{
		return (_isPASAPI);
	}
	/**
	 * @param isPASAPI the _isPASAPI to set
	 */
	public static void setIsPASAPI(boolean isPASAPI)
	{
		_isPASAPI = isPASAPI;
	}

}
