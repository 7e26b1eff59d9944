package com.dravera.pas.iec1131.debug.fakedebugger.impl;

import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IPollStrategy;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IPollStrategyListener;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptionServer;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptioner;
import com.dravera.pas.hal.debug.adapter.model.common.OnlineErrorCodes;
import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.hal.debug.adapter.model.values.ByteValue;
import com.dravera.pas.hal.debug.adapter.model.values.DIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.DWordValue;
import com.dravera.pas.hal.debug.adapter.model.values.DateTimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.DateValue;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.adapter.model.values.FixedValue;
import com.dravera.pas.hal.debug.adapter.model.values.IntValue;
import com.dravera.pas.hal.debug.adapter.model.values.InvalidDataException;
import com.dravera.pas.hal.debug.adapter.model.values.LFixedValue;
import com.dravera.pas.hal.debug.adapter.model.values.LIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.LRealValue;
import com.dravera.pas.hal.debug.adapter.model.values.LWordValue;
import com.dravera.pas.hal.debug.adapter.model.values.RealValue;
import com.dravera.pas.hal.debug.adapter.model.values.SIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.TimeOfDayValue;
import com.dravera.pas.hal.debug.adapter.model.values.TimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.UDIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.UIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.ULIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.USIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.WordValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchRequest;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.hal.debug.core.strategies.poll.BasicPollStrategy;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * This class works as Variable Watch Server for the PAS based upon the Fake
 * Debugger that is used by the adapter to communicate to the PAS. It generates
 * random values for the watched variables.
 */
public class VariableWatchServer implements IVariableWatchSubscriptionServer, IPollStrategyListener {

	// The listener that gets notified when watch values arrive.
	private final IVariableWatchSubscriptioner _listener;
	// The interval for the updates.
	private static final int UPDATE_RATE = 300;
	// This is a container for the watched values.
	private WatchedValues _watchedValues = null;
	// This list will be filled with the variables whose values are requested to
	// be watched.
	private List<WatchRequest> _watchRequests = new ArrayList<WatchRequest>();
	// The errors reported to the listener on subscription.
	private final List<VariableError> _errors = new ArrayList<VariableError>();
	// The set contains the fqvns of the variables that currently get values.
	private final Set<String> _fqvns = new HashSet<String>();
	// The reference to the poll strategy that signals when values should be
	// updated.
	private IPollStrategy _pollStrategy = null;

	public VariableWatchServer(final IVariableWatchSubscriptioner listener) {
		_listener = listener;
	}

	/**
	 * This method generates random values according to the given data type of
	 * the variable.
	 * 
	 * @param dataType
	 *            The data type of the variable to generate a random value for.
	 * @return A random value of the type with the given name.
	 */
	private AValue generateRandomValue(final String dataType) {
		AValue value = null;

		Random random = new Random();

		// The BOOL and BYTE branches match by substring, so any type name containing "BOOL" or
		// "BYTE" lands here. Every later branch needs an exact, case-insensitive name, and an
		// unmatched type returns null.
		if (dataType.toUpperCase().contains("BOOL".toUpperCase()) || dataType.toUpperCase().contains("SAFEBOOL".toUpperCase())) {
			int number = new Random().nextInt(2);
			value = new BoolValue(number == 1);
		}

		else if (dataType.toUpperCase().contains("BYTE") || dataType.toUpperCase().contains("SAFEBYTE")) {
			Integer b = new Random().nextInt(256); // generate a
													// random
													// number
													// between 0
													// and 255

			// Integer.toBinaryString drops leading zeros; getBoolArray
			// right-aligns the digits in the eight bit array.
			try {
				value = new ByteValue(getBoolArray(Integer.toBinaryString(b).toCharArray(), 8));
			} catch (InvalidDataException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
		}

		else if (dataType.equalsIgnoreCase("INT") || dataType.equalsIgnoreCase("SAFEINT")) {
			// nextInt(256) yields 0..255, so the signed integer types only ever get non-negative
			// values below 256. LINT alone uses the full long range.
			value = new IntValue((short) new Random().nextInt(256));
		}

		else if (dataType.equalsIgnoreCase("SINT") || dataType.equalsIgnoreCase("SAFESINT")) {
			// Casting 0..255 to byte wraps 128..255 to -128..-1, so SINT covers its whole range.
			value = new SIntValue((byte) new Random().nextInt(256));
		}

		else if (dataType.equalsIgnoreCase("DINT") || dataType.equalsIgnoreCase("SAFEDINT")) {
			value = new DIntValue(new Random().nextInt(256));
		}

		else if (dataType.equalsIgnoreCase("LINT") || dataType.equalsIgnoreCase("SAFELINT")) {
			value = new LIntValue(new Random().nextLong());
		}

		else if (dataType.equalsIgnoreCase("USINT") || dataType.equalsIgnoreCase("SAFEUSINT")) {
			value = new USIntValue((short) new Random().nextInt(256));
		}

		else if (dataType.equalsIgnoreCase("UINT") || dataType.equalsIgnoreCase("SAFEUINT")) {
			value = new UIntValue(new Random().nextInt(256));
		}

		else if (dataType.equalsIgnoreCase("UDINT") || dataType.equalsIgnoreCase("SAFEUDINT")) {
			value = new UDIntValue(new Random().nextInt(256));
		}

		else if (dataType.equalsIgnoreCase("ULINT") || dataType.equalsIgnoreCase("SAFEULINT")) {
			// abs() keeps the value non-negative for the unsigned type. Long.MIN_VALUE becomes
			// 2^63 and does not overflow, because the conversion to BigInteger happens first.
			value = new ULIntValue(BigInteger.valueOf(new Random().nextLong()).abs());
		}

		else if (dataType.equalsIgnoreCase("REAL")) {
			value = new RealValue(new Random().nextFloat());
		}

		else if (dataType.equalsIgnoreCase("LREAL")) {
			value = new LRealValue(new Random().nextDouble());
		}

		else if (dataType.equalsIgnoreCase("FIXED")) {
			// new BigInteger(16, random) draws uniformly from 0..2^16-1, and the 32 variant draws
			// from 0..2^32-1.
			value = new FixedValue(new BigInteger(16, new Random()));
		}

		else if (dataType.equalsIgnoreCase("LFIXED")) {
			value = new LFixedValue(new BigInteger(32, new Random()));
		}

		else if (dataType.equalsIgnoreCase("DWORD") || dataType.equalsIgnoreCase("SAFEDWORD")) {
			// BigInteger.toString(2) drops leading zeros just as toBinaryString does, so
			// getBoolArray pads the result to 32 bits. A random 32-bit value never has more than
			// 32 digits.
			BigInteger bits = new BigInteger(32, new Random());
			try {
				value = new DWordValue(getBoolArray(bits.toString(2).toCharArray(), 32));
			} catch (InvalidDataException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
		}

		else if (dataType.equalsIgnoreCase("WORD") || dataType.equalsIgnoreCase("SAFEWORD")) {
			BigInteger bits = new BigInteger(16, new Random());
			try {
				value = new WordValue(getBoolArray(bits.toString(2).toCharArray(), 16));
			} catch (InvalidDataException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
		}

		else if (dataType.equalsIgnoreCase("LWORD") || dataType.equalsIgnoreCase("SAFELWORD")) {
			BigInteger bits = new BigInteger(64, new Random());
			try {
				value = new LWordValue(getBoolArray(bits.toString(2).toCharArray(), 64));
			} catch (InvalidDataException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
		}

		else if (dataType.equalsIgnoreCase("TIME")) {
			Integer day = random.nextInt(200);
			// The nextInt bounds are exclusive, so the hour is 0..22 and the minute and second are
			// 0..58.
			Integer hour = random.nextInt(23);
			Integer minute = random.nextInt(59);
			Integer second = random.nextInt(59);
			// nextInt(999) yields 0..998, and the microseconds become a fraction with three
			// decimals. For millisecond 12 and microSecond 345, finalVal is 12.345.
			Integer millisecond = random.nextInt(999);
			Integer microSecond = random.nextInt(999);
			Float fl = (microSecond / 1000f);
			BigDecimal dec = new BigDecimal(fl);
			dec = dec.setScale(3, BigDecimal.ROUND_HALF_UP);
			BigDecimal finalVal = dec.add(new BigDecimal(millisecond));

			value = new TimeValue(day.doubleValue(), hour.doubleValue(), minute.doubleValue(), second.doubleValue(),
					finalVal.doubleValue(), false);
		}

		else if (dataType.equalsIgnoreCase("TIME_OF_DAY")) {
			Integer hour = random.nextInt(23);
			Integer minute = random.nextInt(59);
			Integer second = random.nextInt(59);

			value = new TimeOfDayValue(hour.intValue(), minute.intValue(), second.doubleValue());
		}

		else if (dataType.equalsIgnoreCase("DATE")) {
			// The year is 2000..2998 and the month is 1..11. The day is capped at 28, so every
			// generated date exists in every month.
			int year = 2000 + random.nextInt(999);
			int month = 1 + random.nextInt(11);
			int day = 1 + random.nextInt(28);

			value = new DateValue(day, month, year);
		}

		else if (dataType.equalsIgnoreCase("DATE_AND_TIME")) {
			int year = 2000 + random.nextInt(999);
			int month = 1 + random.nextInt(11);
			int day = 1 + random.nextInt(28);
			int hour = random.nextInt(23);
			int minute = random.nextInt(59);
			double second = random.nextInt(59);

			value = new DateTimeValue(day, month, year, hour, minute, second);
		}

		return value;
	}

	/**
	 * This method creates a watched value for the given variable and adds it to
	 * the _watchedValues container.
	 * 
	 * @param dataType
	 *            The type of the variable .
	 * @param fullyQualifiedVariableName
	 *            The fqvn of the variable.
	 */
	private void createWatchedValue(final String dataType, final String fullyQualifiedVariableName) {
		AValue v = generateRandomValue(dataType);
		WatchedValue newValue = new WatchedValue(fullyQualifiedVariableName, v, null);
		_watchedValues.addValue(newValue);
	}

	/**
	 * This method cycles through the list of _watchRequests and creates a watch
	 * value for each request. The resulting values are written into the
	 * _watchedValues list. The _errors list is rebuilt on each call and gets an
	 * error for every request whose variable cannot be resolved.
	 */
	private void generateWatchValues() {
		// The container is created lazily and then reused, so the object handed to the listener is
		// the same instance on every poll. Its contents are replaced in place.
		if (_watchedValues == null) {
			_watchedValues = new WatchedValues();
		}
		_watchedValues.getValues().clear();
		// The errors are rebuilt on each pass, so only the requests that fail in the current pass
		// are reported.
		_errors.clear();

		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();

		for (WatchRequest req : _watchRequests) {

			// Empty names are skipped silently and produce neither a value nor an error.
			if (!req.getFullyQualifiedVariableName().isEmpty()) {
				// Resolve the link from the given FQVN; the result is null if
				// the FQVN cannot be resolved.
				Link linkRes = LinkResolverService.getInstance().getLinkFromDisplayableFormat(project,
				ILinkResolver.DisplayFormat.LINK_FROM_FQVN, req.getFullyQualifiedVariableName());

				if (linkRes != null) {
					List<WatchedVariable> watchVarList = VariableWatchLogicControl.getInstance().createWatchedVariable(linkRes, null);
					// A resolved link that yields no watched variable also produces neither a
					// value nor an error. Only the first variable's type picks the generated
					// value.
					if (watchVarList != null && !watchVarList.isEmpty()) {
						String fqvn = req.getFullyQualifiedVariableName();

						AValue v = generateRandomValue(watchVarList.get(0).getType());
						WatchedValue newValue = new WatchedValue(fqvn, v, null);
						_watchedValues.addValue(newValue);
						// _fqvns is only cleared on subscribe and unsubscribe, so it accumulates
						// every name that has received a value since then.
						if (!_fqvns.contains(fqvn)) {
							_fqvns.add(fqvn);
						}

					}

				} else {
					// Unresolvable variables are reported as an empty job
					// error.
					_errors.add(new VariableError(req.getFullyQualifiedVariableName(), new DebugError("Fake Variable Watch Server was unable to find this variable."
					+ "Fake debugger only works with POU1 as name for the parent POU.", OnlineErrorCodes.PAS_EMPTY_JOB)));
				}
			}
		}
	}

	public boolean isNum(final String s) {
		try {
			Double.parseDouble(s);
		} catch (NumberFormatException e) {
			return false;
		}
		return true;
	}

	private void fireNewVWValues(final WatchedValues values) {
		_listener.handleNewValues(values);
	}

	private void fireVWSubscribed(final DebugError error) {
		_listener.handleSubscribeResponse(error, _errors);
	}

	/**
	 *
	 * @param charArray
	 *            The char array with the binary number.
	 * @param bit
	 *            The size of the bool array.
	 * @return The boolean array with the @param bit size that contains the
	 *         binary number.
	 */
	private boolean[] getBoolArray(final char[] charArray, final int bit) {
		boolean[] bitArray = new boolean[bit];

		// Only the last charArray.length slots are written, so the digits are right-aligned and
		// the leading slots stay false. For bit 8 and "101", slots 5..7 get true, false, true. A
		// char array longer than bit gives a negative start index and throws.
		for (int i = bit - charArray.length; i < bit; i++) {
			bitArray[i] = (charArray[i - bit + charArray.length] == '1');
		}
		return bitArray;
	}

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Implementation of IVariableWatchSubscriptionServer
	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////

	public synchronized void unsubscribeWatchList() {
		// This throws a NullPointerException if no subscribe happened first.
		_pollStrategy.stopPoll();
		_listener.handleUnsubscribeResponse(null);
		_fqvns.clear();
	}

	/**
	 * This method subscribes the given variables. For a BasicPollStrategy a
	 * FakeDebuggerPollStrategy is used instead, with this server as its
	 * listener; any other strategy is passed on to the overload with a wait
	 * time of 3000.
	 */
	public DebugError subscribeWatchList(final List<WatchRequest> varList, final IPollStrategy pollStrategy) {
		if (pollStrategy instanceof BasicPollStrategy) {
			_watchRequests = varList;
			// A BasicPollStrategy is replaced by a new FakeDebuggerPollStrategy, so the caller's
			// strategy instance is never started.
			_pollStrategy = new FakeDebuggerPollStrategy();
			_pollStrategy.setStrategyListener(this);
			// The subscribe response is sent before any poll has run, so _errors still holds the
			// previous pass's errors, or none. New resolution errors reach the listener only on a
			// later subscribe.
			fireVWSubscribed(null);
			// The names are cleared before polling starts, so getVariables reflects only this
			// subscription.
			_fqvns.clear();
			_pollStrategy.startPoll();
			return null;
		}
		// The 3000 ms wait time is passed through, but the overload ignores it.
		return subscribeWatchList(varList, pollStrategy, 3000);
	}

	public String[] getVariables() {
		return _fqvns.toArray(new String[0]);
	}

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Implementation of IPollStrategyListener
	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public void doPoll() {
		generateWatchValues();
		try {
			// The sleep runs on the polling thread and sets the pace of updates at about 300 ms
			// plus generation time.
			Thread.sleep(UPDATE_RATE);
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		// The listener receives the shared container, whose contents are cleared and refilled on
		// the next poll.
		synchronized (_watchedValues) {
			fireNewVWValues(_watchedValues);
		}
		// The strategy is told the poll is finished only after the listener has been notified.
		_pollStrategy.notifyPolledDataReceived();
	}

	public void dispose() {
		// just a dummy.
	}

	/**
	 * This method subscribes the given variables with the given poll strategy,
	 * using this server as its listener so it gets notified about its ticks
	 * and creates new watched values. The wait time is not used.
	 */
	public DebugError subscribeWatchList(final List<WatchRequest> varList, final IPollStrategy pollStrategy, final int waitTime) {
		// The caller's list is kept by reference, so later changes to it affect the following
		// polls.
		_watchRequests = varList;
		_pollStrategy = pollStrategy;
		_pollStrategy.setStrategyListener(this);
		fireVWSubscribed(null);
		_fqvns.clear();
		_pollStrategy.startPoll();
		return null;

	}
}
