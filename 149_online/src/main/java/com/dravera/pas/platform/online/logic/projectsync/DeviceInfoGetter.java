/*
 * Fetches a device's serialized device info over the download service by requesting the content
 * whose ID is the MD5 hex of the lowercased serialized-info file name. It then decodes the Base64
 * reply and deserializes it into a SerializedDeviceInfo. Each outcome goes to a BlockingQueue as a
 * SerializedDeviceInfoResult, whose info is null when the device reported status 1, the send
 * failed, or deserializing gave null. One overload creates a queue of capacity 1 and returns it,
 * and the other uses the caller's queue. receive releases the service in finally, while the send
 * path releases it only on failure or exception.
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
import com.dravera.pas.sspbuildsystem.logic.serializeddeviceinfo.DeviceInfoSerializer;
import com.dravera.pas.sspbuildsystem.logic.serializeddeviceinfo.SerializedDeviceInfo;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.xml.type.internal.DataValue;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * This class is an asynchronous communication client for getting
 * {@link SerializedDeviceInfo} from a given <code>deviceName</code>.
 * 
 * 
 */
public class DeviceInfoGetter implements IListener {
	/**
	 * A non-static inner class, so each instance keeps a reference to its getter. A null info
	 * means no device info was obtained, and detail is non-zero only when it carries a status 1
	 * reply's detailed status.
	 */
	public class SerializedDeviceInfoResult {
		private final String deviceName;
		private final SerializedDeviceInfo info;
		private final int detail;

		public String getDeviceName() {
			return deviceName;
		}

		public SerializedDeviceInfo getInfo() {
			return info;
		}

		public int getDetail() {
			return detail;
		}

		public SerializedDeviceInfoResult(String deviceName, SerializedDeviceInfo info, int detail) {
			super();
			this.deviceName = deviceName;
			this.info = info;
			this.detail = detail;
		}
	}

	private static Logger logger = null;

	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(DeviceInfoGetter.class);
		}
		return logger;
	}
	
	final private String deviceName;
	final private BlockingQueue<SerializedDeviceInfoResult> resultQueue;

	final private IService downloadService;

	private DeviceInfoGetter(String deviceName, BlockingQueue<SerializedDeviceInfoResult> resultQueue) {
		this.deviceName = deviceName;
		this.resultQueue = resultQueue;
		this.downloadService = ServiceProvider.getInstance().getService(1);
	}

	public static BlockingQueue<SerializedDeviceInfoResult> getSerializedDeviceInfoFromDevice(String deviceName) {
		// Capacity 1 fits the single result each getter produces; the caller takes from the
		// returned queue to wait for it.
		BlockingQueue<SerializedDeviceInfoResult> resultQueue = new ArrayBlockingQueue<SerializedDeviceInfoResult>(1);
		new DeviceInfoGetter(deviceName, resultQueue).sendRequestForOnlineStatus();
		return resultQueue;
	}
	public static void getSerializedDeviceInfoFromDevice(String deviceName,
			BlockingQueue<SerializedDeviceInfoResult> resultQueue) {
		// With a shared queue several devices can report into one queue, and each result names its
		// device.
		new DeviceInfoGetter(deviceName, resultQueue).sendRequestForOnlineStatus();
	}
	private void sendRequestForOnlineStatus() {
		String fullDeviceName = SSPIDutil.getProjectServerId(deviceName);
		String binaryFileName =DeviceInfoSerializer.getSerializedDeviceInfoFileName(deviceName);
		try {
			// A hashing failure is rethrown unchecked before any request is sent.
			binaryFileName = MD5Calculator.toMD5HexStr(binaryFileName.toLowerCase());
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
		try {
			JSONStringer params = new JSONStringer();
			params.object()
			.key("para_destinationName").value(fullDeviceName)
			.key("para_contentID").value(binaryFileName)
			.key("TraceMsgID").value("Request MD5 Document")
			.endObject();

			Message msgSend = new Message(4, params);
			getLogger().debug("Message msgSend  ----> send");
			// Passing this registers the getter as listener, so replies arrive in receive.
			IMessage msg = downloadService.send(msgSend, this);
			getLogger().debug("Message msgSend  <---- send");
			getLogger().trace("sendRequestForOnlineStatus: " + msgSend);
			getLogger().trace("sendRequestForOnlineStatus returned: " + msg);
			
			// On a reply ID other than 0, the failure result is offered with a 2-second timeout
			// rather than put, so if the queue stays full the result is dropped after 2 seconds
			// instead of blocking.
			if(msg.getID() != 0){
				getLogger().debug("Message != IMessage.MSG_OK ");
				resultQueue.offer(new SerializedDeviceInfoResult(deviceName, null, 0), 2, TimeUnit.SECONDS);
				getLogger().debug("Added the message to the resultQueue");
				
				downloadService.release();
			}		
		} catch (Exception ex) {
			getLogger().debug("sendRequestForOnlineStatus: "+" ----> EXCEPTION  "+ex);
			ExceptionLogger.logException(ex);
			ProjectSyncChecker.getLogger().error(ex);
			downloadService.release();
		}
	}

	@Override
	public void receive(IMessage message) {
		try {
			getLogger().trace("recieved: " + message);
			if (message.getID() == 1) {
				JSONObject jobj = new JSONObject(message.getContents());
				int intVal = jobj.getInt("para_resp_status");
				int detailReq = jobj.getInt("para_resp_detailedStatus");
				// Status 1 carries no content; the device's detailed status is passed on.
				if (intVal == 1) {
					resultQueue.put(new SerializedDeviceInfoResult(deviceName, null, detailReq));
				} else {
					// Any other status must carry para_resp_documentContent; if the key is
					// missing, getString throws, and the exception is logged and rethrown
					// unchecked after the service is released.
					String content = jobj.getString("para_resp_documentContent");
					byte[] byteArrFromDevice = DataValue.Base64.decode(content);
					SerializedDeviceInfo deviceInfo = DeviceInfoSerializer.readFromByteArray(byteArrFromDevice);
					getLogger().trace(deviceInfo);
					// A null from the deserializer is queued like a status 1 result, but with
					// detail 0.
					if (deviceInfo == null) {
						resultQueue.put(new SerializedDeviceInfoResult(deviceName, null, 0));
					} else {
						resultQueue.put(new SerializedDeviceInfoResult(deviceName, deviceInfo, 0));
					}
				}
			}
		} catch (Exception ex) {
			getLogger().debug("recieved: "+ " ----> EXCEPTION  ");
			ExceptionLogger.logException(ex);
			ProjectSyncChecker.getLogger().error(ex);
			throw new RuntimeException(ex);
		} finally {
			// Runs on every exit from receive, including ignored message IDs and exceptions.
			downloadService.release();
		}
	}

}
