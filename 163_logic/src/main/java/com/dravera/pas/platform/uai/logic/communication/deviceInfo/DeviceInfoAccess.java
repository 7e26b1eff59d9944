package com.dravera.pas.platform.uai.logic.communication.deviceInfo;

import com.dravera.pas.platform.communication.service.CommonReturnCodes;
import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.communication.service.json.JSONStringerEx;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.uai.logic.access.UAIConstants;
import com.dravera.pas.platform.uai.logic.communication.diagnosticInfo.DiagnosticsAccessImproved;
import com.dravera.pas.platform.uai.logic.util.xml.DeviceDataXMLUtils;
import com.dravera.pas.platform.uai.model.Command;
import com.dravera.pas.platform.uai.model.Group;
import com.dravera.pas.platform.uai.model.ModelFactory;
import com.dravera.pas.platform.uai.model.UAIDeviceConfiguration;
import com.dravera.pas.platform.uai.model.impl.ModelFactoryImpl;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringBufferInputStream;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one UAI request per instance and waits for its single response; an instance keeps state
 * between calls, so reuse it only sequentially.
 */
public class DeviceInfoAccess implements IListener
{
	/**
	 * logger from Logging java
	 */
	private static Logger logger = null;

	/**
	 * Returns the logger for this class
	 * @return Logger logger for this class
	 */
	public static Logger getLogger()
	{
		// Lazy initialisation without locking; concurrent first calls may each fetch a logger,
		// which is harmless since they get the same category.
		if(logger == null)
			logger = PlatformCorePlugin.getLogger(DiagnosticsAccessImproved.class);
		return logger;
	}


	
	/**
	 * inner message storage when event is received
	 */
	private InputStream _message = null;

	/**
	 * Holds the ID of the status (aka error code) of the received message.
	 * It is taken from the response status when the response carries no message.
	 */
	private String _errorCode = "1";

	/**
	 * Whether the event has been received or not
	 */
	private boolean _eventReceived;
	
	
	/**
	 * Whether this device was unreachable although the root command was sent.
	 */
	private boolean _unreachableRetry = false;

	/**
	 * Whether a problem occurred while communicating with the device.
	 * Initially it is set to false.
	 */
	private boolean _problems = false;


	/**
	 * Runs the root command with retries allowed.
	 */
	public static UAIDeviceConfiguration createAndRunRootCommand(String deviceName, Group parent, AtomicBoolean problems)
	{
		return createAndRunRootCommand(deviceName, parent, problems, false);
	}


	/**
	 * This module creates a UAI Command for Root information and executes it. In case
	 * the device is unreachable the command is retried, unless the local RTS reconfiguration failed.
	 * <p>
	 * @param deviceName
	 * @param parent
	 * @param problems
	 * @param localRtsConfiguredFailed
	 * @return the parsed device configuration, or null if interrupted
	 */
	public static UAIDeviceConfiguration createAndRunRootCommand(String deviceName, Group parent, AtomicBoolean problems,
																 boolean localRtsConfiguredFailed)
	{
		// Only InterruptedException is caught; other runtime failures reach the caller.
		try
		{
			// rootCommand is not intialized here: we are going to create UAI root command
			Command rootCommand;
			// in order to do this we need dynamic commands objects that have to be initialized by the factory
			ModelFactory factory = new ModelFactoryImpl();
			rootCommand = factory.createCommand();
			rootCommand.setName("Root command");

			// For example: entity = "pss4000.net::<MAC_ADDRESS>.dm"
			rootCommand.setEntity(UAIConstants.rootCommandPrefix + deviceName + UAIConstants.rootCommandSuffix);
			// The root command id is fixed; the device is chosen only through the entity string.
			rootCommand.setId(UAIConstants.rootCommandId);
			rootCommand.setParameter("");
			rootCommand.setParentGroup(parent);
			// Parent command is set parent to be itself
			rootCommand.setParentCommand(rootCommand);

			// here is the call to the required UAI command
			DeviceInfoAccess comms = new DeviceInfoAccess();
			InputStream result = comms.runCommand(rootCommand);

			// After executing the ROOT command we need to check whether it was unreachable or not.
			if (comms._unreachableRetry == true)
			{
				// In case that we have to check whether the re-configuration of the local RTS has failed
				if (localRtsConfiguredFailed == false)
				{
					// The re-configuration of the local RTS has not failed, therefore the root UAI command is retried.
					getLogger().debug("ROOT UAI command was not executed successfully for device " + deviceName + ". " +
									  		  "PAS will retry sending the command.");
					// Up to 30 further attempts one second apart, each also waiting for the
					// response, so a device that never answers blocks for several minutes.
					for(int i = 0; i < UAIConstants.NUMBER_OF_ROOT_COMMAND_RETRIES; i++)
					{
						getLogger().debug("PAS attemping to retry root UAI command for " + deviceName +
												  ". Retry number " + i);
						Thread.sleep(1000);
						// Cleared before each retry because runCommand only ever sets the flag,
						// never resets it.
						comms._unreachableRetry = false;
						result = comms.runCommand(rootCommand);
						// If all retries fail, result holds the generated "unreachable" response,
						// which is parsed like a real one.
						if (comms._unreachableRetry == false)
						{
							// The root command was sent and received OK. Now PAS will continue normal execution.
							getLogger().debug("Root UAI command for " + deviceName + " was executed successfully.");
							break;
						}
					}
				}
				else
				{
					// The local RTS was re-configured and it did not work and therefore PAS are not going to retry the sending of the UAI root
					// command.
					getLogger().debug("ROOT UAI command was not executed successfully for device " + deviceName +
											  ". The attempt to reconfigure the local RTS was unscussessful therefore PAS " +
											  "will not attempt to retry the UAI root command.");
				}
			}

			// A problem is handed back through the caller's flag, which is never cleared here.
			if (comms._problems == true)
			{
				System.out.println("Setting problems to true");
				problems.set(true);
			}
			else
			{
				System.out.println("Setting problems to false");
			}

			// May receive the generated "unreachable" XML rather than a device response.
			UAIDeviceConfiguration uaiDeviceConfig = DeviceDataXMLUtils.parseDeviceConfigurationFromXML(result,
																										deviceName,
																										rootCommand);
			return uaiDeviceConfig;
		}
		catch (InterruptedException iex)
		{
			ExceptionLogger.logException(iex);
			return null;
		}
	}



	/*****************************************************************************************************************/
	// Functions required to scan the groups in Device Information tree. The nodes may have Commands that have to
	// be excercised, too.
	/*****************************************************************************************************************/


	/**
	 * This module is launched to execute the queries that exist in Device Information as a part of the
	 * Command Envelopes. Active commands are skipped.
	 * <p>
	 * @param enclosingGroup
	 * @param command
	 */
	public static void excerciseCommands(Group enclosingGroup, Command command, IProgressMonitor monitor)
	{
		if(monitor.isCanceled())
			return;

		// Active commands are never sent during a scan; only passive ones are executed.
		if (command.getType().equalsIgnoreCase("active"))
		{
			return;
		}
		else
		{
			DeviceInfoAccess comms = new DeviceInfoAccess();
			Group result = null;
			try
			{
				Date d = new Date();
				String commandDisplayName = command.getName();
				// The timestamp is appended so repeated runs of the same command yield
				// distinguishable group names.
				commandDisplayName = command.getName() + " - " +
						DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG).format(d);

				InputStream commandReturnStream = comms.runCommand(command);
				UAIDeviceConfiguration parsedGroup = DeviceDataXMLUtils.parseDeviceConfigurationFromXML(commandReturnStream, commandDisplayName, command);
				// If parsing yields nothing, result stays null; extrudeGroup then returns early
				// but a null entry is still added to the enclosing group.
				if(parsedGroup!=null)
					result = parsedGroup.getDeviceInfo();

				// For recursion, the command group has to be excerised.
				extrudeGroup(result, monitor);
				// Child list is created on demand, so the model may hold null instead of an empty
				// list.
				if (enclosingGroup.getGroups() == null)
				{
					enclosingGroup.setGroups(new ArrayList<Group>());
				}
				enclosingGroup.getGroups().add(result);
			}
			catch (InterruptedException e)
			{
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
		}
	}


	/**
	 * Recursively walks the child groups and executes the commands of the given group.
	 *
	 * @param enclosingGroup
	 */
	public static void extrudeGroup(Group enclosingGroup, IProgressMonitor monitor)
	{
		if(monitor.isCanceled())
			return;
		
		Group result = enclosingGroup;
		if(enclosingGroup == null)
		{
			System.out.println("There was a null group in here, should not happen");
			return;
		}
		if (result.getGroups() != null)
		{
			// Size is re-read each iteration because excerciseCommands on a child appends groups
			// to that child, not to this list.
			for (int i = 0; i < result.getGroups().size(); i++)
			{
				Group child = (Group)result.getGroups().get(i);
				extrudeGroup(child, monitor);
				// Cancellation is checked after every child so a deep or self-repeating command
				// tree stops promptly.
				if(monitor.isCanceled())
				{
					getLogger().error("User cancelled May be due to recursive command in UAI! : " + child.getName());
					return;
				}
			}
		}
		if (result.getCommands() != null)
		{
			for (int i = 0; i < result.getCommands().size(); i++)
			{
				// Each executed command appends a result group to this group; those results are
				// then walked inside excerciseCommands, not by the loop above.
				excerciseCommands(result, (Command)result.getCommands().get(i), monitor);
				if(monitor.isCanceled())
				{
					getLogger().error("User cancelled May be due to recursive command in UAI! : " + (Command)result.getCommands().get(i));
					return;
				}
			}
		}

	}

	/**************************** End of Device Information utils ******************************************************/

	/**
	 * Requests a UAI command
	 * <p>
	 * @param command
	 * @return the response stream, or a generated "unreachable" response if no message was received
	 */
	public InputStream runCommand(Command command) throws InterruptedException
	{
		// Reset so a response or flag from a previous request on this instance is not mistaken for
		// the new one.
		_eventReceived = false;
		_message = null;
		IService service = ServiceProvider.getInstance().getService(UniversalAccessMessages.ID_SERVICE);
		JSONStringerEx params = new JSONStringerEx();

		params.object().
		key(UniversalAccessMessages.PARAM_UNIVERSAL_ACCESS_REQUEST_DESTINATION_NAME).value(command.getEntity()).
		key(UniversalAccessMessages.PARAM_UNIVERSAL_ACCESS_REQUEST_COMMAND_ID).value(command.getId()).
		key(UniversalAccessMessages.PARAM_UNIVERSAL_ACCESS_REQUEST_PARAMETERS).value(command.getParameter()).
		endObject();

		IMessage msgRet = service.send( new Message(UniversalAccessMessages.MSG_UNIVERSAL_ACCESS_REQUEST, params), this);
		
		// Non-zero IDs are only traced; the wait below runs regardless, and absence of a response
		// is what marks failure.
		int msgError = msgRet.getID();
		String messageComment = CommonReturnCodes.codeFactory(msgError).getCodeComment();
		if(msgError == 0){
			if(getLogger().isTraceEnabled())
				getLogger().trace(" Messge was OK! : " + msgError);
		}
		else{
			if(getLogger().isTraceEnabled())
				getLogger().trace(" Message was not OK! : " + msgError + " : " + messageComment);
		}			
		// Blocks the caller for up to about ten seconds waiting for receive().
		waitForEvent();
		service.release();

		/**
		 * If no message was received, the device is marked as unreachable and a response
		 * is generated that contains the status code comment of the failed request.
		 */
		if(_message == null)
		{
			_unreachableRetry = true;
			_problems = true;
			// _errorCode keeps "1" unless a response carried a status without a message, so a
			// timeout reports the comment for code 1.
			String responseReceived = CommonReturnCodes.codeFactory( Integer.parseInt(_errorCode) ).getCodeComment();

			try
			{
				// The command name is inserted unescaped into an attribute; a name with quotes or
				// angle brackets yields malformed XML.
				_message = new ByteArrayInputStream( ("<?xml version=\"1.0\" encoding=\"ISO-8859-1\" ?>" +
							"<" + UAIConstants.mainNodeName + ">" +
								"<" + UAIConstants.groupNodeName + " " + UAIConstants.groupAttributeName + "=\"" + command.getName() + "\">" +
									"<" + UAIConstants.elementNodeName + " " + UAIConstants.elementAttributeName + "=\"Communication\">" + "unreachable" +
										"</" + UAIConstants.elementNodeName + ">" +
									"<" + UAIConstants.elementNodeName + " " + UAIConstants.elementAttributeName + "=\"UAI response\">" + responseReceived +
									"</" + UAIConstants.elementNodeName + ">" +
								"</" + UAIConstants.groupNodeName + ">" +
							"</" + UAIConstants.mainNodeName + ">"
							).getBytes("ISO-8859-1"));
			}
			catch (UnsupportedEncodingException e)
			{
				ExceptionLogger.logException(e);
				// ISO-8859-1 is a standard charset, so this branch should not run in practice.
				_message = new StringBufferInputStream( "<?xml version=\"1.0\" encoding=\"ISO-8859-1\" ?>" +
							"<" + UAIConstants.mainNodeName + ">" +
								"<" + UAIConstants.groupNodeName + " " + UAIConstants.groupAttributeName + "=\"" + command.getName() + "\">" +
									"<" + UAIConstants.elementNodeName + " " + UAIConstants.elementAttributeName + "=\"Communication\">" + "unreachable" +
										"</" + UAIConstants.elementNodeName + ">" +
									"<" + UAIConstants.elementNodeName + " " + UAIConstants.elementAttributeName + "=\"UAI response\">" + responseReceived +
									"</" + UAIConstants.elementNodeName + ">" +
								"</" + UAIConstants.groupNodeName + ">" +
							"</" + UAIConstants.mainNodeName + ">"
						);
				e.printStackTrace();
			}
		}
		return _message;
	}

	/**
	 * Helper routine to wait for the event to arrive or the timeout to elapse
	 * <p>
	 *
	 */
	private void waitForEvent() throws InterruptedException
	{
		// 10000 ms wait with 35 ms polling gives about 286 polls; Thread.sleep may overrun so real
		// time can exceed the limit.
		long timeOut = 10000;
		long pollInterval = 35;

		// _eventReceived is written by the listener thread but not volatile, so visibility depends
		// on the platform's memory effects.
		for (long timeElapsed = 0; !_eventReceived && timeElapsed <= timeOut; timeElapsed += pollInterval)
		{
			Thread.sleep(pollInterval);
		}
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.communication.service.IListener#receive(com.dravera.pas.platform.communication.service.IMessage)
	 */
	@Override
	public void receive(IMessage message)
	{
		String hack = message.getContents();
		// A closing brace is appended to contents that lack one before parsing as JSON.
		if (! hack.endsWith("}")) hack = hack + "}";
		try
		{
			JSONObject jobj = new JSONObject (hack);
			@SuppressWarnings("unused")
			JSONArray jarr = jobj.names();

			// A missing key makes get throw JSONException instead of returning null; a JSON null
			// shows up as the string "null".
			if (jobj.get(UniversalAccessMessages.PARAM_UNIVERSAL_ACCESS_RESP_MESSAGE) == null || jobj.get(UniversalAccessMessages.PARAM_UNIVERSAL_ACCESS_RESP_MESSAGE).toString().equalsIgnoreCase("null"))
			{
				// Status is kept so runCommand can report its comment when no message arrives.
				_errorCode = jobj.get(UniversalAccessMessages.PARAM_UNIVERSAL_ACCESS_RESP_STATUS).toString();
				_message = null;
			}
			else
			{
				try
				{
					// The message is encoded ISO-8859-1 to match the encoding declared in
					// generated fallback XML.
					_message = new ByteArrayInputStream(jobj.get(UniversalAccessMessages.PARAM_UNIVERSAL_ACCESS_RESP_MESSAGE).toString().getBytes("ISO-8859-1"));
				}
				catch (UnsupportedEncodingException e)
				{
					ExceptionLogger.logException(e);
					_message = new StringBufferInputStream( jobj.get(UniversalAccessMessages.PARAM_UNIVERSAL_ACCESS_RESP_MESSAGE).toString() );
					e.printStackTrace();
				}
			}

		}
		catch (JSONException e)
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}

		// Set even after a parse failure, ending the wait early with _message possibly null, which
		// runCommand turns into "unreachable".
		_eventReceived = true;
	}
}
