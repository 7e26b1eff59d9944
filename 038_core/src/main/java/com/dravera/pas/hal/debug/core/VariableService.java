/*
 * Every exchange follows the same path. Callers group names by the destination that getDestination
 * finds and build entries, where getVariable adds a value and its type code. They send the entries
 * with request, which blocks the calling thread until the matching answer arrives or five seconds
 * pass. They then check the answer with getError before reading its variable list. getType serves
 * watches, whose entries carry a type but no value.
 */
package com.dravera.pas.hal.debug.core;

import com.dravera.pas.hal.debug.adapter.model.common.OnlineErrorCodes;
import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.adapter.model.watch.EntityType;
import com.dravera.pas.hal.debug.core.gns.GlobalNameService;
import com.dravera.pas.hal.debug.core.internal.i18nresources.Messages;
import com.dravera.pas.hal.debug.core.values.SSPAnyTypes;
import com.dravera.pas.hal.debug.core.values.SSPTypeFromValueVisitor;
import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceErrorHandler;
import com.dravera.pas.platform.communication.service.ServiceException;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The variable service of the runtime's tool adapter, through which the PLC debugger reads, writes
 * and forces the variables of a controller's resource (addressed by its PLC gateway) or of a
 * diagnostic server, by their fully qualified names. Each message carries the destination and a
 * list of variables ({@value #NAME}, {@value #TYPE} as an {@link SSPAnyTypes} code, -1 when the
 * destination knows it, {@value #VALUE} as the runtime value's text); the answer, the event of the
 * message's number, carries a status and the list of variables, each with its value or status.
 */
final class VariableService {

	static final int ID_SERVICE = 7;

	/**
	 * Each message number is also the number of the answer event that request waits for.
	 */
	static final int MSG_READ = 1;
	static final int MSG_WRITE = 2;
	static final int MSG_FORCE = 3;
	static final int MSG_UNFORCE = 4;
	static final int MSG_FORCED = 5;

	static final String PARA_DESTINATION = "para_destinationName"; //$NON-NLS-1$
	static final String PARA_VARIABLES = "para_variableList"; //$NON-NLS-1$
	static final String PARA_RESP_STATUS = "para_resp_status"; //$NON-NLS-1$
	static final String PARA_RESP_VARIABLES = "para_resp_variableList"; //$NON-NLS-1$
	static final String NAME = "name"; //$NON-NLS-1$
	static final String TYPE = "type"; //$NON-NLS-1$
	static final String VALUE = "value"; //$NON-NLS-1$
	static final String STATUS = "status"; //$NON-NLS-1$

	/**
	 * After this many seconds request gives up and returns null, which getError reports as
	 * RTS_TIMEOUT.
	 */
	private static final int ANSWER_TIMEOUT_SECONDS = 5;

	private static final String PROJECT_PREFIX = "prj::"; //$NON-NLS-1$
	private static final String EXEC_MARK = ".exec:"; //$NON-NLS-1$
	private static final String DIAG_MARK = ".Diag:"; //$NON-NLS-1$
	private static final String DATATYPE_PREFIX = "IfaceDataType"; //$NON-NLS-1$
	private static final String SSP_TYPE_PREFIX = "SFW_ANY_1131_"; //$NON-NLS-1$

	private static final Logger _logger = Logger.getLogger(VariableService.class);

	private VariableService() {
	}

	/**
	 * Sends the message to the destination and waits for its answer.
	 * 
	 * @return the answer, or null when the destination did not answer in time
	 */
	static JSONObject request(final int messageId, String destination, JSONArray variables) {
		// The listener runs on another thread. The one-element array carries the answer text out,
		// and the latch both wakes the caller and makes that write visible to it.
		final CountDownLatch answered = new CountDownLatch(1);
		final String[] answer = new String[1];
		IListener listener = new IListener() {
			@Override
			public void receive(IMessage message) {
				// Events with another number are ignored, so only an answer to this message type
				// releases the wait.
				if (message.getID() == messageId) {
					answer[0] = message.getContents();
					answered.countDown();
				}
			}
		};
		IService service = null;
		try {
			service = ServiceProvider.getInstance().getService(ID_SERVICE);
			new ServiceErrorHandler(service).sendMessage(new Message(messageId,
					new JSONObject().put(PARA_DESTINATION, destination).put(PARA_VARIABLES, variables)), listener);
			// An answer that arrives after the time out counts down a latch that no one waits on,
			// and it is lost.
			if (!answered.await(ANSWER_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
				return null;
			}
			// Text that is not a JSON object throws JSONException, a RuntimeException, which is
			// caught below and turned into null.
			return new JSONObject(answer[0]);
		} catch (InterruptedException e) {
			// Restores the interrupt flag so the caller's thread still sees the interruption, for
			// example when a watch server's thread is shut down.
			Thread.currentThread().interrupt();
			return null;
		} catch (ServiceException | RuntimeException e) {
			_logger.error("Variable service request to " + destination + " failed", e); //$NON-NLS-1$ //$NON-NLS-2$
			return null;
		} finally {
			// Released on every path, including failures; null only when getService itself threw.
			if (service != null) {
				service.release();
			}
		}
	}

	/**
	 * @return the error of an answer: none when its status is 0, a time out when there is no answer
	 */
	static DebugError getError(JSONObject answer) {
		if (answer == null) {
			return new DebugError(Messages.getString("MSG_DEVICE_NOT_ANSWERING"), OnlineErrorCodes.RTS_TIMEOUT); //$NON-NLS-1$
		}
		// A missing status is given the code of RTS_INVALID_DATA instead of counting as 0. Any
		// non-zero status is mapped through OnlineErrorCodes.getError.
		int status = answer.optInt(PARA_RESP_STATUS, OnlineErrorCodes.RTS_INVALID_DATA.getCode());
		return status == 0 ? null : new DebugError(Messages.getString("MSG_VARIABLE_SERVICE_ERROR"), OnlineErrorCodes.getError(status)); //$NON-NLS-1$
	}

	/**
	 * The destination that serves a variable: the PLC gateway of its resource, or for a variable of
	 * the diagnostic gateway the diagnostic server of the device.
	 * 
	 * @return the destination, or null when the name names none
	 */
	static String getDestination(String fullyQualifiedVariableName, String deviceName, EntityType entityType) {
		// Names that do not start with prj:: have no destination, and callers turn null into a
		// per-variable error.
		if (!fullyQualifiedVariableName.startsWith(PROJECT_PREFIX)) {
			return null;
		}
		if (entityType == EntityType.DIAGNOSTIC_GATEWAY) {
			int mark = fullyQualifiedVariableName.indexOf(DIAG_MARK);
			// The part before .Diag: names the device's diagnostic server. For example,
			// prj::Res.Diag:x on device Dev gives prj::res.entity:dev.mydsrv, all in lower case.
			// This mark is matched case-sensitively.
			return mark < 0 ? null
					: (fullyQualifiedVariableName.substring(0, mark) + ".entity:" + deviceName + ".mydsrv").toLowerCase(Locale.ENGLISH); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// The .exec: mark is found case-insensitively by searching the lower-cased name.
		int exec = fullyQualifiedVariableName.toLowerCase(Locale.ENGLISH).indexOf(EXEC_MARK);
		List<String> instancePath = GlobalNameService.getInstancePath(fullyQualifiedVariableName, deviceName);
		// Both the mark and an instance path of at least three parts are required, since parts 1
		// and 2 are read below.
		if (exec < 0 || instancePath.size() < 3) {
			return null;
		}
		// The resource is the text between prj:: and the mark; for example, prj::Ctrl.exec:...
		// gives Ctrl.
		return GlobalNameService.getGatewayIdFromResource(fullyQualifiedVariableName.substring(PROJECT_PREFIX.length(), exec),
				instancePath.get(1), instancePath.get(2));
	}

	/**
	 * @return the type of a variable of the active project's programs, or null when its name does
	 *         not resolve to an elementary variable
	 */
	static SSPAnyTypes getType(String fullyQualifiedVariableName) {
		// Resolves only through the active project, so a name not found in it gives null.
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		Link link = LinkResolverService.getInstance().getLinkFromDisplayableFormat(project, ILinkResolver.DisplayFormat.LINK_FROM_FQVN,
				fullyQualifiedVariableName);
		// Any step that fails (no link, no result, not a variable, or no datatype) ends in null.
		LinkResult result = link == null ? null : LinkResolverService.getInstance().resolve(project, link);
		if (result == null || !(result.getInterface() instanceof IMAbstractVariable)
				|| ((IMAbstractVariable) result.getInterface()).getDatatype() == null) {
			return null;
		}
		// The type comes from the name of the datatype's EMF class. For example, IfaceDataTypeWord
		// becomes WORD once the prefix is cut and the rest is upper-cased.
		String datatype = ((IMAbstractVariable) result.getInterface()).getDatatype().eClass().getName();
		if (!datatype.startsWith(DATATYPE_PREFIX)) {
			return null;
		}
		datatype = datatype.substring(DATATYPE_PREFIX.length()).toUpperCase(Locale.ENGLISH);
		for (SSPAnyTypes type : SSPAnyTypes.values()) {
			// A constant matches when its name, without SFW_ANY_1131_ and without underscores,
			// equals that text; otherwise the result is null. Every constant name must be at least
			// as long as the prefix for substring to succeed.
			if (type.name().substring(SSP_TYPE_PREFIX.length()).replace("_", "").equals(datatype)) { //$NON-NLS-1$ //$NON-NLS-2$
				return type;
			}
		}
		return null;
	}

	/**
	 * @return the entry of a variable with its value, in the runtime's form
	 */
	static JSONObject getVariable(String fullyQualifiedVariableName, AValue value) {
		// The visitor derives the type code from the value's class. The value is sent as the text
		// of its runtime value, for example 5 for a byte with bits 00000101.
		SSPTypeFromValueVisitor visitor = new SSPTypeFromValueVisitor();
		value.apply(visitor);
		return new JSONObject().put(NAME, fullyQualifiedVariableName).put(TYPE, visitor.getSSPType().getCode())
				.put(VALUE, String.valueOf(value.getRuntimeValue()));
	}
}
