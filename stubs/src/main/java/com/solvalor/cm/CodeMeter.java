// Stand-in for com.solvalor.cm.CodeMeter, the Java API of the CodeMeter licence runtime (not served here). It always refuses: no box, no licence entry, every access fails and nothing is ever granted.
package com.solvalor.cm;

/**
 * The licence runtime as the callers see it when no CodeMeter box and no licence entry can be
 * found: every access yields the handle 0, every count is 0, every operation fails, and the last
 * error code tells why (201 no box, 200 no licence entry). No call ever succeeds, so no handle,
 * box, entry, unit counter or licence comes out of this class.
 */
public class CodeMeter {

	/** Error number of the runtime: the requested licence entry does not exist. */
	private static final int ERROR_ENTRY_NOT_FOUND = 200;

	/** Error number of the runtime: no CodeMeter box (stick, disk container) was found. */
	private static final int ERROR_BOX_NOT_FOUND = 201;

	/** The error of the last call, kept per thread as the runtime does; no box before any call. */
	private static final ThreadLocal<Integer> lastErrorCode = ThreadLocal.withInitial(() -> ERROR_BOX_NOT_FOUND);

	private CodeMeter() {
	}

	/** The access request: which firm and product code (and box) an access asks for. */
	public static class CMACCESS {
		public long ctrl;
		public long firmCode;
		public long productCode;
		public CMBOXINFO cmBoxInfo;
	}

	/** Identifies one box: its mask and serial number. */
	public static class CMBOXINFO {
		public int boxMask;
		public long serialNumber;
	}

	/** A point of time as the runtime reports it. */
	public static class CMTIME {
		public int year;
		public int month;
		public int day;
		public int hours;
		public int minutes;
		public int seconds;

		@Override
		public String toString() {
			return String.format("%04d-%02d-%02d %02d:%02d:%02d", year, month, day, hours, minutes, seconds); //$NON-NLS-1$
		}
	}

	/** One licence entry of a box. */
	public static class CMBOXENTRY {
		public long firmCode;
		public long productCode;
		public long unitCounter;
		public CMTIME cmActivationTime = new CMTIME();
	}

	/** The parameters of an encryption (and unit counter) operation. */
	public static class CMBASECRYPT {
		public long ctrl;
		public long encryptionCode;
		public long encryptionCodeOptions;
	}

	public static class CMCRYPT {
		public CMBASECRYPT cmBaseCrypt = new CMBASECRYPT();
	}

	/** One data item of a licence entry, e.g. its product item text. */
	public static class CMENTRYDATA {
		public long ctrl;
		public byte[] data;
	}

	/** The result of one field of a remote update. */
	public static class CMFAS {
	}

	/** An int given back through a parameter. */
	public static class IntRef {
	}

	private static int fail(int errorCode) {
		lastErrorCode.set(errorCode);
		return 0;
	}

	/** Fails a call on a licence entry: there is none. */
	static int refuseEntry() {
		return fail(ERROR_ENTRY_NOT_FOUND);
	}

	/**
	 * An access without a firm code asks for the boxes, one with a firm code for a licence entry.
	 *
	 * @return always 0: no handle, the access failed
	 */
	public static long cmAccess(long accessMethod, CMACCESS cmAccess) {
		return fail(cmAccess == null || cmAccess.firmCode <= 0 ? ERROR_BOX_NOT_FOUND : ERROR_ENTRY_NOT_FOUND);
	}

	/**
	 * @return always 0: no box, the array is left as it is
	 */
	public static int cmGetBoxes(long handle, long ctrl, CMBOXINFO[] boxInfos) {
		return fail(ERROR_BOX_NOT_FOUND);
	}

	/**
	 * @return always 0: no box, so no entries
	 */
	public static int cmGetBoxContents(long handle, long ctrl, long firmCode, CMBOXINFO boxInfo, CMBOXENTRY[] entries) {
		return fail(ERROR_BOX_NOT_FOUND);
	}

	/**
	 * @return always 0: no licence entry to read from
	 */
	public static int cmGetInfo(long handle, long ctrl, CMENTRYDATA[] entryData) {
		return refuseEntry();
	}

	/**
	 * @return always 0: no licence entry, nothing encrypted and no unit counted
	 */
	public static int cmCrypt(long handle, long ctrl, CMCRYPT cmCrypt, byte[] buffer) {
		return refuseEntry();
	}

	/**
	 * @return always 0, which the callers take as an error of the runtime: there is no box whose
	 *         events could be waited for
	 */
	public static int cmCheckEvents(long events) {
		return fail(ERROR_BOX_NOT_FOUND);
	}

	/**
	 * @return always 0: no box to revalidate
	 */
	public static int cmRevalidateBox(long firmCode, long ctrl) {
		return fail(ERROR_BOX_NOT_FOUND);
	}

	/**
	 * @return always 0: the update is not installed, there is no box to take it
	 */
	public static int cmExecuteRemoteUpdate(long handle, long ctrl, byte[] update, Object reserved, CMFAS[] fasResults,
			IntRef fasResultCount) {
		return fail(ERROR_BOX_NOT_FOUND);
	}

	/**
	 * @return always 0: no handle was ever given out, so none can be released
	 */
	public static int cmRelease(long handle) {
		return fail(ERROR_BOX_NOT_FOUND);
	}

	/**
	 * @return the error of the last call on this thread; never 0, since no call succeeds
	 */
	public static int cmGetLastErrorCode() {
		return lastErrorCode.get();
	}
}
