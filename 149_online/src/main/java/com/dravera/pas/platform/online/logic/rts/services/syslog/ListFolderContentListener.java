/*
 * Parses the reply to a list-folder-contents request sent through the syslog service and hands it
 * to a waiting caller. The caller shares a latch and a JSONResultWithDebugFiles with this listener
 * and waits on the latch. receive fills the shared result and counts the latch down. Every path
 * through receive counts down once: success, failure, a JSON parse error or an unexpected message
 * ID. So the waiter wakes on the first message of any kind.
 */
package com.dravera.pas.platform.online.logic.rts.services.syslog;

import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.online.logic.JSONResult;

import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListFolderContentListener implements IListener {

	/**
	 * Shared with the waiting caller and counted down once for each received message.
	 */
	private CountDownLatch _responseLatch;
	/**
	 * Shared with the caller, who reads the state, detailed status and file list after the latch
	 * opens.
	 */
	private JSONResultWithDebugFiles _result;

	public ListFolderContentListener(CountDownLatch responseLatch, JSONResultWithDebugFiles result) {
		_responseLatch = responseLatch;
		_result = result;
	}

	@Override
	public synchronized void receive(IMessage message) {

		PlatformCorePlugin.getLogger(ReadSyslogListener.class).debug(message.getID() + " :: " + message.getContents());

		// Listen for only response messages.
		switch (message.getID()) {
		case SyslogEngineeringMessages.MSG_DD_LIST_FOLDER_CONTENTS_RESPONSE_MSG_ID:
			try {
				JSONObject jobj = new JSONObject(message.getContents());
				String readFileResponseStatus = jobj.getString(SyslogEngineeringMessages.PARA_DD_LS_RESP_STATUS);
				String readFileDetailedStatus = jobj.getString(SyslogEngineeringMessages.PARA_DD_LS_RESP_DETAILED_STATUS);
				JSONArray fileList = jobj.getJSONArray(SyslogEngineeringMessages.PARA_DD_LS_RESP_FILE_ITEM_LIST);

				// Status fields arrive as JSON strings holding integers; for example "0" parses to
				// 0, which is success.
				int result = Integer.parseInt(readFileResponseStatus);
				int detailedResult = Integer.parseInt(readFileDetailedStatus);

				if (result == 0) {
					_result.setState(JSONResult.State.SUCCESS);
					// Each entry becomes a DeviceFileItem appended to the result's existing list.
					// An empty array still leaves the state SUCCESS, with no items added.
					if (fileList != null) {
						for (int i = 0; i < fileList.length(); i++) {
							JSONObject file = fileList.getJSONObject(i);
							String name = file.getString(SyslogEngineeringMessages.PARA_DD_LS_RESP_ITEM_NAME);
							int attr = file.getInt(SyslogEngineeringMessages.PARA_DD_LS_RESP_ITEM_ATTR);
							int type = file.getInt(SyslogEngineeringMessages.PARA_DD_LS_RESP_ITEM_TYPE);
							DeviceFileItem item = new DeviceFileItem(name, attr, type);
							_result.getFiles().add(item);
						}
					}

				} else {
					// Only this path records the detailed status; on success it is left as it was.
					_result.setState(JSONResult.State.FAILURE);
					_result.setDetailedStatus(detailedResult);
				}

				_responseLatch.countDown();
				break;
			} catch (JSONException jsonEx) {
				ExceptionLogger.logException(jsonEx);
				_responseLatch.countDown();
				break;
			}
		default:
			PlatformCorePlugin.getLogger(ListFolderContentListener.class).debug(message.getID() + " :: " + message.getContents());
			_responseLatch.countDown();
		}
	}
}
