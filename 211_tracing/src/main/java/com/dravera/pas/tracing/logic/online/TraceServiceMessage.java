/*
 * Names the constants both sides of the tracing service share: the service id, the request and
 * answer parameter keys, and the numbers of operations, answer statuses and steps. EOPTYPE carries
 * explicit numbers, while STATUS and ETCCSTEP take their number from declaration order. Their
 * lookups turn an unknown number into eRESULT_ERROR or null instead of throwing.
 */
package com.dravera.pas.tracing.logic.online;

/**
 * The messages of the runtime's tracing service: its id, the operations (each sent as the
 * message of its number and answered by the event of the same number), the parameter names and
 * the statuses and steps an answer reports.
 */
public final class TraceServiceMessage {

	/** The tracing service of the tool adapter. */
	public static final int ID_SERVICE = 20;

	/** Device the operation is for. */
	public static final String PARA_DEVICE_NAME = "para_deviceName"; //$NON-NLS-1$
	/** Resource of the device: FS or ST. */
	public static final String PARA_RESOURCE = "para_resource"; //$NON-NLS-1$
	/** The trace configuration (JSON) that is downloaded. */
	public static final String PARA_CONFIGURATION = "para_configuration"; //$NON-NLS-1$
	/** A folder relative to the resource's trace folder. */
	public static final String PARA_FOLDER = "para_folder"; //$NON-NLS-1$
	/** Trace rule names. */
	public static final String PARA_TRACE_RULES = "para_traceRules"; //$NON-NLS-1$
	/** Time stamps that limit the trace logs (yyyy-MM-dd_HH-mm-ss-SSS, "" for no limit). */
	public static final String PARA_FROM = "para_from"; //$NON-NLS-1$
	/**
	 * The upper limit of the time range, in the same format as PARA_FROM.
	 */
	public static final String PARA_TO = "para_to"; //$NON-NLS-1$
	/** The operation an abort is for. */
	public static final String PARA_OPERATION = "para_operation"; //$NON-NLS-1$

	public static final String PARA_RESP_STATUS = "para_resp_status"; //$NON-NLS-1$
	public static final String PARA_RESP_STEP = "para_resp_step"; //$NON-NLS-1$
	public static final String PARA_RESP_CONFIGURATION = "para_resp_configuration"; //$NON-NLS-1$
	/** Rules of a status answer: name, switchedOn, activated. */
	public static final String PARA_RESP_RULES = "para_resp_rules"; //$NON-NLS-1$
	/** Entries of a folder answer: name, type (0 file, 1 folder), attributes. */
	public static final String PARA_RESP_ENTRIES = "para_resp_entries"; //$NON-NLS-1$
	/** Files of a trace log answer: path (relative), content (Base64). */
	public static final String PARA_RESP_FILES = "para_resp_files"; //$NON-NLS-1$

	/**
	 * Holds only constants, so it is never instantiated.
	 */
	private TraceServiceMessage() {
	}

	/**
	 * The operations of the tracing service.
	 */
	public enum EOPTYPE {
		/**
		 * The numbers are not the ordinals: 9 is skipped, so eTCCCommand_ListFolderContents is 10
		 * at ordinal 8, and only getValue gives the number that is sent.
		 */
		eTCCCommand_DownloadConfig(1),
		eTCCCommand_DeleteConfig(2),
		eTCCCommand_UploadConfig(3),
		eTCCCommand_SwitchOn(4),
		eTCCCommand_SwitchOff(5),
		eTCCCommand_Abort(6),
		eTCCCommand_ListTraceRulesStatus(7),
		eTCCCommand_DeleteAllTraces(8),
		eTCCCommand_ListFolderContents(10),
		eTCCCommand_UploadTraces(11);

		private final int _value;

		EOPTYPE(final int value) {
			_value = value;
		}

		public static int getValue(final EOPTYPE type) {
			return type._value;
		}
	}

	/**
	 * The statuses of an answer, by number (their order).
	 */
	public enum STATUS {
		/**
		 * The ordinal is the number an answer sends, so reordering or inserting constants changes
		 * how every status is read.
		 */
		eRESULT_OK,
		eRESULT_ERROR,
		eRESULT_TIMEOUT,
		eRESULT_NOT_FOUND,
		eRESULT_IN_USE,
		eRESULT_SYNCHRONIZE_ERROR,
		eRESULT_ABORTED,
		eRESULT_EMPTY,
		eRESULT_INVALID_CONFIGURATION;

		/**
		 * @return the status of the number; a number the service does not name is an error
		 */
		public static STATUS getStatusByInt(final int status) {
			// Out-of-range numbers do not throw: 4 gives eRESULT_IN_USE, while -1 or 9 gives
			// eRESULT_ERROR.
			return status >= 0 && status < values().length ? values()[status] : eRESULT_ERROR;
		}
	}

	/**
	 * The steps of an operation, by number: the step an answer stopped at.
	 */
	public enum ETCCSTEP {
		/**
		 * As with STATUS, the ordinal is the step's number.
		 */
		eStep_None,
		eStep_Connect,
		eStep_Request,
		eStep_Transfer,
		eStep_Finish;

		/**
		 * @return the step's name, or null for a number that is no step
		 */
		public static String getStepStr(final int step) {
			// Returns the name, not the constant: 3 gives "eStep_Transfer" and 5 gives null.
			return step >= 0 && step < values().length ? values()[step].name() : null;
		}
	}
}
