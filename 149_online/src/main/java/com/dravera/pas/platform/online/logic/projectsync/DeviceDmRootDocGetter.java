/*
 * Asks one device, through the download service, for the document whose content ID is the MD5 hex
 * of its lowercased DM root document name. It reports the outcome as a DeviceDmRootDocGetterResult
 * put on a queue that the caller supplies. checkIfDeviceHasDmRootDocument builds a one-shot getter
 * that sends the request and registers itself as the listener. The answer is queued at once when
 * the send reply's ID isn't 0, and otherwise later in receive. The service is released after a
 * failed send or an exception, and otherwise in receive once a reply arrives.
 */
package com.dravera.pas.platform.online.logic.projectsync;

import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.sspbuildsystem.logic.internal.SspBuildSystemIdUtils;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.util.concurrent.BlockingQueue;

import org.apache.log4j.Logger;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * This class checks if a device is running and has Dm Root document or not
 */
public class DeviceDmRootDocGetter implements IListener {
	/**
	 * Created lazily by getLogger on first use.
	 */
	private static Logger logger = null;
    private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(DeviceDmRootDocGetter.class);
		}
		return logger;
	}
	
	final private String _deviceName;
	final private BlockingQueue<DeviceDmRootDocGetterResult> resultQueue;
	final private IService _downloadService;

	private DeviceDmRootDocGetter(String deviceName, BlockingQueue<DeviceDmRootDocGetterResult> resultQueue) {
		_deviceName = deviceName;
		this.resultQueue = resultQueue;	
		// Fetched once per getter and shared by the send and receive paths, both of which release
		// it.
		_downloadService = ServiceProvider.getInstance().getService(1);
	}
	
	public static void checkIfDeviceHasDmRootDocument(String deviceName, BlockingQueue<DeviceDmRootDocGetterResult> resultQueue){
		// Returns at once; the caller waits on resultQueue, where put blocks while the queue is
		// full.
		new DeviceDmRootDocGetter(deviceName, resultQueue).sendRequestForDmRootDocument();
	}
	
	private void sendRequestForDmRootDocument(){
		String devicePsLogicalId = SSPIDutil.getProjectServerId(_deviceName);
		String dmRootFileName = SspBuildSystemIdUtils.getDmRootDocName(_deviceName);
		try {
			// Names that differ only in case map to the same content ID; a hashing failure is
			// rethrown unchecked before anything is sent.
			dmRootFileName = MD5Calculator.toMD5HexStr(dmRootFileName.toLowerCase());
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
		try {
			JSONStringer params = new JSONStringer();
			params.object()
				.key("para_destinationName").value(devicePsLogicalId)
				.key("para_contentID").value(dmRootFileName)
				.key("TraceMsgID").value("Request DM Root Document")
				.endObject();

			Message msgSend = new Message(4, params);
			// Passing this registers the getter as listener, so replies arrive in receive.
			IMessage msg = _downloadService.send(msgSend, this);
			
			getLogger().trace("sendRequestForOnlineStatus: " + msgSend);
			getLogger().trace("sendRequestForOnlineStatus returned: " + msg);
			
			// On a reply ID other than 0 the device counts as having no document, with detail 0,
			// and the service is released here.
			if(msg.getID() != 0){
				resultQueue.put(new DeviceDmRootDocGetterResult(_deviceName, false, 0));
								
				_downloadService.release();
			}		
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
			ProjectSyncChecker.getLogger().error(ex);
			_downloadService.release();
		}
	}

	@Override
	public void receive(IMessage message) {
		try {
			getLogger().trace("recieved: " + message);
			// Messages with any other ID queue nothing but still release the service in finally.
			if (message.getID() == 1) {
				JSONObject jobj = new JSONObject(message.getContents());
				int intVal = jobj.getInt("para_resp_status");
				int detailResponseStatus = jobj.getInt("para_resp_detailedStatus");
				// Status 1 keeps the device's detailed status for the caller; any other status
				// counts as found, with detail 0.
				if (intVal == 1) {
					// This mean that the device has no dm root document
					resultQueue.put(new DeviceDmRootDocGetterResult(_deviceName, false, detailResponseStatus));
				}
				else{
					resultQueue.put(new DeviceDmRootDocGetterResult(_deviceName, true, 0));
				}
			}
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
			throw new RuntimeException(ex);
		} finally {
			_downloadService.release();
		}
	}
}
