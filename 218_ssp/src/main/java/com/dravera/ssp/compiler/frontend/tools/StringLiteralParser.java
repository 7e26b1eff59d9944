package com.dravera.ssp.compiler.frontend.tools;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.DateAndTimeLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.DateLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.FixedPointLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.FloatLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.TimeOfDayLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import org.apache.log4j.Logger;

public class StringLiteralParser {
    private static final Logger LOG = Logger.getLogger(StringLiteralParser.class);
    private static final int EPOCH_YEAR = 1970;
    private final ArrayList<IProblem> problems = new ArrayList<>();
    private ETypeData typeData;
    private BigInteger microseconds;
    private boolean first, negative, isBooleanLiteral;

    public StringLiteralParser() {
        first = true;
        microseconds = BigInteger.ZERO;
        isBooleanLiteral = false;
        negative = false;
        typeData = null;
    }

    private void reset() {
        problems.clear();
        first = true;
        microseconds = BigInteger.ZERO;
        isBooleanLiteral = false;
        negative = false;
        typeData = null;
    }

    /**
     * This returns the live list, which the next parse call clears.
     */
    public List<IProblem> getErrors() {
        return problems;
    }

    private void addProblem(EProblemType eProblemType, ISourceLocation eLocation, String errorText) {
        Problem problem = new Problem();
        problem.setProblemType(eProblemType);
        problem.setLocation(eLocation);
        problem.setErrorText(errorText);
        problem.addTraceLog(1);
        problems.add(problem);
    }

    private void addProblem(EProblemType eProblemType, String errorText) {
        Problem problem = new Problem();
        problem.setProblemType(eProblemType);
        problem.setErrorText(errorText);
        problem.addTraceLog(1);
        problems.add(problem);
    }

    private void addProblem(SourceLocation location, EProblemType eProblemType, String errorText) {
        Problem problem = new Problem();
        problem.setLocation(location);
        problem.setProblemType(eProblemType);
        problem.setErrorText(errorText);
        problem.addTraceLog(1);
        problems.add(problem);
    }

    /**
     * Checks if the calculated value fits into the given type.
     *
     * @param type
     * @param value
     * @return <code>true</code> if the given value fits the given type, <code>false</code> if not.
     */
    public boolean fitToType(IType type, Double value) {
        boolean valueIsInRangeOfType = false;
        if (value != null) {
            Double upperBound = type.getTypeQualifier().getUpperBoundDouble();
            Double lowerBound = type.getTypeQualifier().getLowerBoundDouble();

            // Both bounds are inclusive, and a null value never fits.
            if (value.compareTo(upperBound) != 1
                    && value.compareTo(lowerBound) != -1) {
                valueIsInRangeOfType = true;
            }
        }
        return valueIsInRangeOfType;
    }

    /**
     * Checks if the calculated value fits into the given type.
     *
     * @param type
     * @param value
     * @return <code>true</code> if the given value fits the given type, <code>false</code> if not.
     */
    public boolean fitToType(ETypes type, Double value) {
        boolean valueIsInRangeOfType = false;
        if (value != null) {
            Double upperBound = type.getUpperBoundDouble();
            Double lowerBound = type.getLowerBoundDouble();
            if (value.compareTo(new Double(upperBound.toString())) != 1
                    && value.compareTo(new Double(lowerBound.toString())) != -1) {
                valueIsInRangeOfType = true;
            }
        }
        return valueIsInRangeOfType;
    }

    /**
     * Checks if the calculated value fits into the given type.
     *
     * @param type
     * @param value
     * @return <code>true</code> if the given value fits the given type, <code>false</code> if not.
     */
    public boolean fitToType(IType type, BigInteger value) {
        boolean valueIsInRangeOfType = false;
        if (value != null) {
            // After a boolean literal is parsed, only BOOL accepts it, whatever the numeric value.
            if (isBooleanLiteral) {
                if ((type.getTypeQualifier() == ETypes.BOOL)) {
                    valueIsInRangeOfType = true;
                }
            } else {
                BigInteger upperBound = type.getTypeQualifier().getUpperBoundBigInt();
                Long lowerBound = type.getTypeQualifier().getLowerBoundLong();

                if (value.compareTo(upperBound) != 1
                        && value.compareTo(new BigInteger(lowerBound.toString())) != -1) {
                    valueIsInRangeOfType = true;
                }
            }
        }
        return valueIsInRangeOfType;
    }

    /**
     * Checks if the calculated value fits into the given type.
     *
     * @param type
     * @param value
     * @return <code>true</code> if the given value fits the given type, <code>false</code> if not.
     */
    public boolean fitToType(ETypes type, BigInteger value) {
        boolean valueIsInRangeOfType = false;
        if (value != null) {
            if (isBooleanLiteral) {
                if ((type == ETypes.BOOL)) {
                    valueIsInRangeOfType = true;
                }
            } else {
                Long upperBound = type.getUpperBoundLong();
                Long lowerBound = type.getLowerBoundLong();

                if (value.compareTo(new BigInteger(upperBound.toString())) != 1
                        && value.compareTo(new BigInteger(lowerBound.toString())) != -1) {
                    valueIsInRangeOfType = true;
                }
            }
        }
        return valueIsInRangeOfType;
    }

    /**
     * Checks if the calculated value fits into the given type.
     *
     * @param type
     * @param value
     * @return <code>true</code> if the given value fits the given type, <code>false</code> if not.
     */
    public boolean fitToType(IType type, BigDecimal value) {
        boolean valueIsInRangeOfType = false;
        if (value != null) {
            Double upperBound = type.getTypeQualifier().getUpperBoundDouble();
            Double lowerBound = type.getTypeQualifier().getLowerBoundDouble();

            // BigDecimal(double) uses the exact binary value of each bound.
            if (value.compareTo(new BigDecimal(upperBound.doubleValue())) != 1
                    && value.compareTo(new BigDecimal(lowerBound.doubleValue())) != -1) {
                valueIsInRangeOfType = true;
            }
        }
        return valueIsInRangeOfType;
    }

    /**
     * Checks if the calculated value fits into the given type.
     *
     * @param type
     * @param value
     * @return <code>true</code> if the given value fits the given type, <code>false</code> if not.
     */
    public boolean fitToType(ETypes type, BigDecimal value) {
        boolean valueIsInRangeOfType = false;

        if (value != null) {
            Double upperBound = type.getUpperBoundDouble();
            Double lowerBound = type.getLowerBoundDouble();

            if (value.compareTo(new BigDecimal(upperBound.doubleValue())) != 1
                    && value.compareTo(new BigDecimal(lowerBound.doubleValue())) != -1) {
                valueIsInRangeOfType = true;
            }
        }
        return valueIsInRangeOfType;
    }

    /**
     * This is the type derived by the most recent parse, or null when none applied or the base was
     * invalid.
     */
    public ETypeData getTypeInfo() {
        return typeData;
    }

    /**
     * Converts a time string into an integer number of microseconds.
     *
     * @param literal String in the format provided.
     * @return the number of microseconds represented by the time string.
     */
    public BigInteger getMicroseconds(String literal) {
        // Clears the problem list and the sign and leading-component state so each call starts
        // from zero microseconds.
        reset();
        first = true;
        negative = false;
        // Underscores are dropped and "MS" is removed so a millisecond part becomes a bare
        // trailing number; this must happen before the 'M' search below, or "5ms" would be read as
        // minutes. Only the text after the first '#' is parsed, e.g. "T#1d2h3m4s5ms" becomes
        // "1D2H3M4S5".
        String[] specifiedDuration = literal.toLowerCase().replace("_", "").toUpperCase().replace("MS", "").split("#", 0);

        // Split the duration string into days, hours, minutes, seconds and milliseconds (and microseconds)
        int first = 0;
        int last;

        // Day part
        last = specifiedDuration[1].indexOf('D');
        if (last != -1) {
            accumulateDays(first, last, specifiedDuration[1]);
            first = ++last;
        }
        // Hour part
        last = specifiedDuration[1].indexOf('H');
        if (last != -1) {
            accumulateHours(first, last, specifiedDuration[1]);
            first = ++last;
        }
        // Minute part
        last = specifiedDuration[1].indexOf('M');
        if (last != -1) {
            accumulateMinutes(first, last, specifiedDuration[1]);
            first = ++last;
        }
        // Second part
        last = specifiedDuration[1].indexOf('S');
        if (last != -1) {
            accumulateSeconds(first, last, specifiedDuration[1]);
            first = ++last;
        }
        //Milliseconds and microseconds
        if (first < specifiedDuration[1].length()) {
            accumulateMilliseconds(first, specifiedDuration[1].length(), specifiedDuration[1]);
        }
        return microseconds;
    }

    public BigInteger parseDateLiteral(DateLiteral dateLiteral) {
        reset();
        BigInteger value = null;
        boolean outOfRange = false;

        // The token is split on '#' and '-', so index 0 is the prefix and 1 to 3 are year, month
        // and day.
        String[] dateParts = dateLiteral.getStringFromToken().replace("_", "").split("[#-]", 0);
        int year, month, day;

        // Set up calendar
        GregorianCalendar calendar = new GregorianCalendar();
        // Non-lenient UTC with cleared fields makes getTimeInMillis the exact offset from the
        // epoch, with no local zone shift and no default time of day.
        calendar.setLenient(false);
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.clear();

        // Year part
        year = Integer.parseInt(dateParts[1]);
        // Years before 1970 are rejected, so the result is never negative.
        if ((year >= EPOCH_YEAR) && (year <= calendar.getActualMaximum(Calendar.YEAR))) {
            calendar.set(Calendar.YEAR, Integer.parseInt(dateParts[1]));
        } else {
            outOfRange = true;
        }
        // Month part
        month = Integer.parseInt(dateParts[2])-1;
        if ((month >= calendar.getActualMinimum(Calendar.MONTH)) && (month <= calendar.getActualMaximum(Calendar.MONTH))) {
            calendar.set(Calendar.MONTH, month);
        } else {
            outOfRange = true;
        }
        // Day part
        day = Integer.parseInt(dateParts[3]);
        // Year and month are set first so that the day's actual maximum reflects that month, e.g.
        // 29 for February of a leap year.
        if ((day >= calendar.getActualMinimum(Calendar.DAY_OF_MONTH)) && (day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH))) {
            calendar.set(Calendar.DAY_OF_MONTH, day);
        } else {
            outOfRange = true;
        }

        if (!outOfRange) {
            // The result is in microseconds: D#1970-01-02 gives 86400000 ms * 1000 = 86400000000.
            BigInteger milliseconds = BigInteger.valueOf(calendar.getTimeInMillis());
            value = milliseconds.multiply(BigInteger.valueOf(1000));
        } else {
            addProblem(EProblemType.INVALID_RANGE, dateLiteral.getLocation(), "Date literal exceeds valid range");
        }
        return value;
    }

    public BigInteger parseDateAndTimeLiteral(DateAndTimeLiteral literal) {
        reset();
        BigInteger value = null;
        boolean outOfRange = false;

        String dateAndTime = literal.getStringFromToken().replace("_", "");
        String microSeconds = "0";
        // After the prefix, indexes 1 to 6 are year, month, day, hour, minute and second, and
        // index 7 holds optional fractional seconds.
        String literalParts[] = dateAndTime.split("[-#:.]", 0);
        int year, month, day, hour, minute, second;

        // Set up calendar
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setLenient(false);
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.clear();

        // Year part
        year = Integer.parseInt(literalParts[1]);
        if ((year >= EPOCH_YEAR) && (year <= calendar.getActualMaximum(Calendar.YEAR))) {
            calendar.set(Calendar.YEAR, year);
        } else {
            outOfRange = true;
        }
        // Month part
        month = Integer.parseInt(literalParts[2])-1;
        if ((month >= calendar.getActualMinimum(Calendar.MONTH)) && (month <= calendar.getActualMaximum(Calendar.MONTH))) {
            calendar.set(Calendar.MONTH, month);
        } else {
            outOfRange = true;
        }
        // Day part
        day = Integer.parseInt(literalParts[3]);
        if ((day >= calendar.getActualMinimum(Calendar.DAY_OF_MONTH)) && (day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH))) {
            calendar.set(Calendar.DAY_OF_MONTH, day);
        } else {
            outOfRange = true;
        }
        // Hour part
        hour = Integer.parseInt(literalParts[4]);
        if ((hour >= calendar.getActualMinimum(Calendar.HOUR_OF_DAY)) && (hour <= calendar.getActualMaximum(Calendar.HOUR_OF_DAY))) {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
        } else {
            outOfRange = true;
        }
        // Minute part
        minute = Integer.parseInt(literalParts[5]);
        if ((minute >= calendar.getActualMinimum(Calendar.MINUTE)) && (minute <= calendar.getActualMaximum(Calendar.MINUTE))) {
            calendar.set(Calendar.MINUTE, minute);
        } else {
            outOfRange = true;
        }
        // Second part
        second = Integer.parseInt(literalParts[6]);
        if ((second >= calendar.getActualMinimum(Calendar.SECOND)) && (second <= calendar.getActualMaximum(Calendar.SECOND))) {
            calendar.set(Calendar.SECOND, second);
        } else {
            outOfRange = true;
        }
        // Millisecond and Microsecond parts
        if (literalParts.length > 7) {
            StringBuilder tmp = new StringBuilder(literalParts[7]);
            int stringLength = tmp.length();

            // Extend string with trailing zeros, if it does not have six or more digits
            for (int count = stringLength; count < 6; count++) {
                tmp.append("0");
            }
            int ms = Integer.parseInt(tmp.substring(0, 3));
            if ((ms >= calendar.getActualMinimum(Calendar.MILLISECOND)) && (ms <= calendar.getActualMaximum(Calendar.MILLISECOND))) {
                calendar.set(Calendar.MILLISECOND, ms);
            } else {
                outOfRange = true;
            }
            microSeconds = tmp.substring(3, 6);

            // Check whether the value of microseconds will be rounded after parsing (loss of precission)
            if (stringLength > 6) {
                String sourcePosition = "unknown code position";
                if (literal.getLocation() != null) {
                    sourcePosition = literal.getLocation().toString();
                }
                LOG.warn(String.format("Loss of precission calculating value for literal '%s' at: \n%s", dateAndTime, sourcePosition));
            }
        }

        if (!outOfRange) {
            // Convert the calendar milliseconds to microseconds and add the single microseconds
            BigInteger milliseconds = BigInteger.valueOf(calendar.getTimeInMillis());
            // Milliseconds from the calendar times 1000, plus the three microsecond digits taken
            // from the fraction.
            value = milliseconds.multiply(BigInteger.valueOf(1000)).add(new BigInteger(microSeconds));
        } else {
            addProblem(EProblemType.INVALID_RANGE, literal.getLocation(), "DATE_AND_TIME literal exceeds valid range");
        }
        return value;
    }

    public BigInteger parseTimeOfDayLiteral(TimeOfDayLiteral literal) {
        reset();
        BigInteger value = null;
        boolean outOfRange = false;

        // Split the literal into parts
        String timeOfDay = literal.getStringFromToken().replace("_", "");
        String microSeconds = "0";
        String[] literalParts = timeOfDay.split("[#:.]", 0);
        int hour, minute, second;

        // Set up calendar
        GregorianCalendar calendar = new GregorianCalendar();
        // With no date fields set the calendar stays on the epoch day, so the value is
        // microseconds since midnight, e.g. TOD#01:00:00 gives 3600000000.
        calendar.clear();
        calendar.setLenient(false);
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Hour part
        hour = Integer.parseInt(literalParts[1]);
        if ((hour >= calendar.getActualMinimum(Calendar.HOUR_OF_DAY)) && (hour <= calendar.getActualMaximum(Calendar.HOUR_OF_DAY))) {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
        } else {
            outOfRange = true;
        }
        //Minute part
        minute = Integer.parseInt(literalParts[2]);
        if ((minute >= calendar.getActualMinimum(Calendar.MINUTE)) && (minute <= calendar.getActualMaximum(Calendar.MINUTE))) {
            calendar.set(Calendar.MINUTE, minute);
        } else {
            outOfRange = true;
        }
        //Second part
        second = Integer.parseInt(literalParts[3]);
        if ((second >= calendar.getActualMinimum(Calendar.SECOND)) && (second <= calendar.getActualMaximum(Calendar.SECOND))) {
            calendar.set(Calendar.SECOND, second);
        } else {
            outOfRange = true;
        }
        //Millisecond and Microsecond parts
        if (literalParts.length > 4) {
            StringBuilder tmp = new StringBuilder(literalParts[4]);
            int stringLength = tmp.length();

            // Extend string with trailing zeros, if it has no six digits
            for (int count = stringLength; count < 6; count++) {
                tmp.append("0");
            }
            int ms = Integer.parseInt(tmp.substring(0, 3));
            if ((ms >= calendar.getActualMinimum(Calendar.MILLISECOND)) && (ms <= calendar.getActualMaximum(Calendar.MILLISECOND))) {
                calendar.set(Calendar.MILLISECOND, ms);
            } else {
                outOfRange = true;
            }
            microSeconds = tmp.substring(3, 6);

            // Check whether the value of microseconds will be rounded after parsing (loss of precission)
            if (stringLength > 6) {
                String sourcePosition = "unknown code position";
                if (literal.getLocation() != null) {
                    sourcePosition = literal.getLocation().toString();
                }
                LOG.warn(String.format("Loss of precission calculating value for literal '%s' at: \n%s", timeOfDay, sourcePosition));
            }
        }

        // Convert the calendar milliseconds to microseconds and add the single microseconds
        if (!outOfRange) {
            BigInteger microseconds = BigInteger.valueOf(calendar.getTimeInMillis());
            value = (microseconds.multiply(BigInteger.valueOf(1000))).add(new BigInteger(microSeconds));
        } else {
            addProblem(literal.getLocation(), EProblemType.INVALID_RANGE, "TIME_OF_DAY literal exceeds valid range");
        }
        return value;
    }

    public BigInteger parseIntegerLiteral(IntegerLiteral integerLiteral) {
        reset();
        BigInteger value = null;
        int base = 10;
        boolean needToBeParsed = true;
        Long retLong = null;

        //Check if there a defined type is set in the literal
        String[] parts = integerLiteral.getStringFromToken().replace("_", "").split("#", 0);
        int length = parts.length;

        try {
            if (length == 1) {
                // TRUE and FALSE become 1 and 0. Other purely alphabetic text throws
                // NumberFormatException and is reported by the catch with a null result.
                retLong = parseBooleanValue(parts[0]);
                if (retLong != null) {
                    needToBeParsed = false;
                    isBooleanLiteral = true;
                    // A literal of length 1 is BOOL without a type prefix
                    typeData = ETypeData.BOOL;
                } else {
                    // A literal of length 1 is DINT without a type prefix
                    typeData = ETypeData.DINT;
                }

            } else if (length == 2) {
                // 2 elements in the array could either be a type or a number prefix
                if (parts[0].matches("[0-9]+")) {
                    base = Integer.parseInt(parts[0]);
                    if (base == 10) {
                        typeData = ETypeData.DINT;
                    } else {
                        typeData = ETypeData.DWORD;
                    }
                } else {
                    // With a type prefix, the boolean words are still accepted, and the type name
                    // is resolved after that.
                    retLong = parseBooleanValue(parts[1]);
                    if (retLong != null) {
                        needToBeParsed = false;
                        isBooleanLiteral = true;
                    }
                    resolveTypeName(parts[0]);
                }
            } else if (length == 3) {
                resolveTypeName(parts[0]);
                base = Integer.parseInt(parts[1]);
            }

            if (needToBeParsed) {
                // Only bases 2, 8, 10 and 16 are accepted. Otherwise a problem is recorded,
                // typeData is cleared, and parsing still goes on with that radix.
                if ((base != 10) && (base != 8) && (base != 16) && (base != 2)) {
                    addProblem(EProblemType.TYPE_MISMATCH, integerLiteral.getLocation(), String.format("%d is an invalid Base of an Integer literal", base));
                    typeData = null;
                }
                // There could be a '+' left in the token which needs to be removed
                parts[length - 1] = parts[length - 1].replace("+", "");
                value = new BigInteger(parts[length - 1], base);
            } else {
                value = BigInteger.valueOf(retLong);
            }
        } catch (NumberFormatException e) {
            addProblem(EProblemType.INVALID_RANGE, integerLiteral.getLocation(), "Value exceeds valid range");
        }
        return value;
    }

    public Double parseFloatLiteral(FloatLiteral floatLiteral) {
        reset();
        // NaN is returned when a typed literal names an unknown type or one without an internal
        // type; in that case no defined type is set on the literal.
        Double value = Double.NaN;
        //Check of a defined type is set in the literal
        String[] parts = floatLiteral.getStringFromToken().replace("_", "").split("#", 0);

        try {
            // Length of 2 means there is a defined type
            if (parts.length == 2) {
                if (resolveTypeName(parts[0])) {
                    IType type = InternalTypes.lookupType(parts[0]);
                    if (type != null) {
                        // If this type is correct, set the defined type of the literal,
                        // but use the value of parts[1] for value calculation
                        TypeReference typeRef = new TypeReference(parts[0]);
                        typeRef.setReferencedType(type);
                        floatLiteral.setDefinedType(typeRef);
                        value = parseRealValue(parts[1], typeRef.getReferencedType().getTypeQualifier());
                    }
                }
                // Length of 1 means there is no defined type
            } else if (parts.length == 1) {
                IType type = InternalTypes.lookupType("REAL");
                TypeReference typeRef = new TypeReference("REAL");
                typeRef.setReferencedType(type);
                floatLiteral.setDefinedType(typeRef);
                // Untyped float literals are REAL and are parsed at float precision.
                value = parseRealValue(parts[0], ETypes.REAL);
            } else {
                addProblem(EProblemType.SYNTAX_ERROR, floatLiteral.getLocation(), "Float literal not properly formatted.");
            }
        } catch (NumberFormatException e) {
            addProblem(EProblemType.INVALID_RANGE, floatLiteral.getLocation(), "Float value exceeds valid range");
        }
        return value;
    }

    /**
     * Converts and adds the part of a time literal that contains days.
     *
     * @param first index of the first character of the part.
     * @param last  index of the last character of the part.
     * @param string containing a string of the duration in the format provided.
     */

    private void accumulateDays(int first, int last, String string) {
        // Days can only be the leading component, so only a sign here sets negative and the value
        // is always added.
        try {
            String s = string.substring(first, last);
            BigDecimal daysValue = new BigDecimal(s);
            long value = daysValue.longValue();

            if (s.charAt(0) == '-') {
                negative = true;
            }
            // 86400000000 = 24 * 3600 * 1000000 microseconds per day. A scale above zero after
            // stripping zeros means a fraction of a microsecond is cut off by toBigInteger below.
            daysValue = daysValue.multiply(new BigDecimal(86400000000L)).stripTrailingZeros();
            if (daysValue.scale() > 0) {
                LOG.warn(String.format("Loss of precission calculating value for days '%s'", s));
            }
            BigInteger value2 = daysValue.toBigInteger();
            // Results outside the long range are reported through the catch below and are not
            // added to the total.
            if (value2.compareTo(new BigInteger(Long.toString(Long.MAX_VALUE))) == 1) {
                throw new ArithmeticException();
            } else if (value2.compareTo(new BigInteger(Long.toString(Long.MIN_VALUE))) == -1) {
                throw new ArithmeticException();
            }
            // 106751991 days is Long.MAX_VALUE microseconds / 86400000000, rounded down. An
            // exceeding value is reported but still added.
            if ((value > 106751991L || value < -106751991L)) {
                addProblem(EProblemType.INVALID_RANGE, String.format("Day value '%d' exceeds valid range: -106751991 < value < 106751991", value));
            }
            microseconds = microseconds.add(value2);
        } catch (ArithmeticException e) {
            addProblem(EProblemType.INVALID_RANGE, "Day value exceeds valid range");
        }
        this.first = false;
    }

    /**
     * Converts and adds the part of a time literal that contains hours.
     *
     * @param first index of the first character of the part.
     * @param last  index of the last character of the part.
     * @param string containing a string of the duration in the format provided.
     */
    private void accumulateHours(int first, int last, String string) {
        try {
            String s = string.substring(first, last);
            BigDecimal hoursValue = new BigDecimal(s);
            long value = hoursValue.longValue();

            // 3600000000 microseconds per hour.
            hoursValue = hoursValue.multiply(new BigDecimal(3600000000L)).stripTrailingZeros();
            if (hoursValue.scale() > 0) {
                LOG.warn(String.format("Loss of precission calculating value for hours '%s'", s));
            }
            BigInteger value2 = hoursValue.toBigInteger();
            if (value2.compareTo(new BigInteger(Long.toString(Long.MAX_VALUE))) == 1) {
                throw new ArithmeticException();
            } else if (value2.compareTo(new BigInteger(Long.toString(Long.MIN_VALUE))) == -1) {
                throw new ArithmeticException();
            }
            // After a leading component, hours are a sub-field limited to 23. As the leading
            // component they take the sign and may reach Long.MAX_VALUE / 3600000000 = 2562047788.
            if (this.first == false) {
                if (value > 23L) {
                    addProblem(EProblemType.INVALID_RANGE, String.format("Hour value %d exceeds valid max. value: 23", value));
                }
            } else {
                if (s.charAt(0) == '-') {
                    negative = true;
                }
                if (value > 2562047788L || value < -2562047788L) {
                    addProblem(EProblemType.INVALID_RANGE, String.format("Hour value %d exceeds valid range:  -2562047788 < hourValue < 2562047788", value));
                }
            }

            // Once a leading component was negative, later components are subtracted, so "-1H30M"
            // gives -3600000000 - 1800000000 = -5400000000.
            if (this.first == false && negative == true) {
                microseconds = microseconds.subtract(value2);
            } else {
                microseconds = microseconds.add(value2);
            }
        } catch (ArithmeticException e) {
            addProblem(EProblemType.INVALID_RANGE, "Hour value exceeds valid range");
        }
        this.first = false;
    }

    /**
     * Converts and adds the part of a time literal that contains minutes.
     *
     * @param first index of the first character of the part.
     * @param last  index of the last character of the part.
     * @param string containing a string of the duration in the format provided.
     */
    private void accumulateMinutes(int first, int last, String string) {
        // Parsing happens before the try, so a NumberFormatException from the minute text is not
        // caught in this method.
        String s = string.substring(first, last);
        BigDecimal minutesValue = new BigDecimal(s);
        long value = minutesValue.longValue();

        // 60000000 microseconds per minute. The leading-component bound 153722867280 is
        // Long.MAX_VALUE / 60000000, rounded down.
        minutesValue = minutesValue.multiply(new BigDecimal(60000000L)).stripTrailingZeros();
        if (minutesValue.scale() > 0) {
            LOG.warn(String.format("Loss of precission calculating value for minutes '%s'", s));
        }
        try {
            BigInteger value2 = minutesValue.toBigInteger();
            if (value2.compareTo(new BigInteger(Long.toString(Long.MAX_VALUE))) == 1) {
                throw new ArithmeticException();
            } else if (value2.compareTo(new BigInteger(Long.toString(Long.MIN_VALUE))) == -1) {
                throw new ArithmeticException();
            }
            // As a sub-field, minutes must be below 60.
            if (this.first == false) {
                if (value >= 60L) {
                    addProblem(EProblemType.INVALID_RANGE, String.format("Minute value %d exceeds valid max. value: 59", value));
                }
            } else {
                if (s.charAt(0) == '-')
                    negative = true;
                if (value > 153722867280L || value < -153722867280L) {
                    addProblem(EProblemType.INVALID_RANGE, String.format("Minute value %d exceeds valid range: -153722867280 < value < 153722867280", value));
                }
            }
            if (this.first == false && negative == true) {
                microseconds = microseconds.subtract(value2);
            } else {
                microseconds = microseconds.add(value2);
            }
        } catch (ArithmeticException e) {
            addProblem(EProblemType.INVALID_RANGE, String.format("Unable to represent minute value %s in microseconds", s));
        }
        this.first = false;
    }

    /**
     * Converts and adds the part of a time literal that contains seconds.
     *
     * @param first index of the first character of the part.
     * @param last  index of the last character of the part.
     * @param string containing a string of the duration in the format provided.
     */
    private void accumulateSeconds(int first, int last, String string) {
        try {
            String s = string.substring(first, last);
            BigDecimal secondsValue = new BigDecimal(s);
            // The sign is recorded here whether or not seconds are the leading component, so a
            // later negative sub-field also flips subtraction for the remaining parts.
            if (s.charAt(0) == '-')
                negative = true;
            long value = secondsValue.longValue();

            // 1000000 microseconds per second. For example, "0.0000005" becomes 0.5 and is
            // truncated to 0 with a warning.
            secondsValue = secondsValue.multiply(new BigDecimal(1000000L)).stripTrailingZeros();
            if (secondsValue.scale() > 0) {
                LOG.warn(String.format("Loss of precission calculating value for seconds '%s'", s));
            }
            BigInteger value2 = secondsValue.toBigInteger();
            if (value2.compareTo(new BigInteger(Long.toString(Long.MAX_VALUE))) == 1) {
                throw new ArithmeticException();
            } else if (value2.compareTo(new BigInteger(Long.toString(Long.MIN_VALUE))) == -1) {
                throw new ArithmeticException();
            }
            if (this.first == false) {
                if (value > 59L) {
                    addProblem(EProblemType.INVALID_RANGE, String.format("Second value %d exceeds valid max. value: 59", value));
                }
            } else {
                // 9223372036854 is Long.MAX_VALUE / 1000000, rounded down.
                if (value > 9223372036854L || value < -9223372036854L)
                    addProblem(EProblemType.INVALID_RANGE, String.format("Second value %d exceeds valid range: -9223372036854 < value < 9223372036854", value));
            }

            if (this.first == false && negative == true) {
                microseconds = microseconds.subtract(value2);
            } else {
                microseconds = microseconds.add(value2);
            }
        } catch (ArithmeticException e) {
            addProblem(EProblemType.INVALID_RANGE, "Second value exceeds valid range");
        }
        this.first = false;
    }

    /**
     * Converts and adds the part of a time literal that contains milliseconds.
     *
     * @param first index of the first character of the part.
     * @param last  index of the last character of the part.
     * @param string containing a string of the duration in the format provided.
     */
    private void accumulateMilliseconds(int first, int last, String string) {
        try {
            String s = string.substring(first, last);
            BigDecimal millisecondsValue = new BigDecimal(s);
            long value = millisecondsValue.longValue();

            // 1000 microseconds per millisecond. The third fractional digit and beyond become
            // microseconds, e.g. "5.25" gives 5250.
            millisecondsValue = millisecondsValue.multiply(new BigDecimal(1000L)).stripTrailingZeros();
            if (millisecondsValue.scale() > 0) {
                LOG.warn(String.format("Loss of precission calculating value for milliseconds '%s'", s));
            }
            BigInteger value2 = millisecondsValue.toBigInteger();
            if (value2.compareTo(new BigInteger(Long.toString(Long.MAX_VALUE))) == 1) {
                throw new ArithmeticException();
            } else if (value2.compareTo(new BigInteger(Long.toString(Long.MIN_VALUE))) == -1) {
                throw new ArithmeticException();
            }
            // This is always the last component, so this.first is not cleared afterwards. As a
            // sub-field the value must be at most 999; as the leading component the bound is
            // Long.MAX_VALUE / 1000 = 9223372036854775.
            if (this.first == false) {
                if (value > 999L) {
                    addProblem(EProblemType.INVALID_RANGE, String.format("Millisecond value %d exceeds valid max. value: 999", value));
                }
            } else {
                if (s.charAt(0) == '-')
                    negative = true;
                if (value > 9223372036854775L || value < -9223372036854775L)
                    addProblem(EProblemType.INVALID_RANGE, String.format("Millisecond value %d exceeds valid range: 9223372036854775 < value < 9223372036854775", value));
            }

            if (this.first == false && negative == true) {
                microseconds = microseconds.subtract(value2);
            } else {
                microseconds = microseconds.add(value2);
            }
        } catch (ArithmeticException e) {
            addProblem(EProblemType.INVALID_RANGE, "Millisecond value exceeds valid range");
        }
    }

    /**
     * Converts the value string to a Double value and checks if it is a valid number represented by the correct
     * type
     *
     * @param value
     * @param type
     * @return
     */
    private Double parseRealValue(String value, ETypes type) throws NumberFormatException {
        // REAL values go through Float, so anything beyond float range becomes infinite and is
        // rejected, e.g. "1e39". Other types are checked at double range.
        if (type.equals(ETypes.REAL)) {
            Float retVal = new Float(value);
            if (retVal.isInfinite() || retVal.isNaN()) {
                throw new NumberFormatException();
            } else {
                return retVal.doubleValue();
            }

        } else {
            Double retVal = new Double(value);
            if (retVal.isInfinite() || retVal.isNaN()) {
                throw new NumberFormatException();
            } else {
                return retVal;
            }
        }
    }

    /**
     * Parses a String describing a boolean value into the corresponding Long value.
     *
     * @param value String representing a boolean value
     * @return 1 for "true", 0 for "false", null for Strings that are not purely alphabetic
     */
    private Long parseBooleanValue(String value) throws NumberFormatException {
        Long retVal = null;
        String validatedValue = value.toLowerCase();
        // Text with any non-letter, such as digits, returns null so the caller parses it as a
        // number.
        if (validatedValue.matches("[a-z]+")) {
            if (validatedValue.equals("true")) {
                retVal = 1L;
            } else if (validatedValue.equals("false")) {
                retVal = 0L;
            } else {
                throw new NumberFormatException(String.format("String %s is an invalid integer literal", value));
            }
        }
        return retVal;
    }

    /**
     * Parses a given string and compares it with known type data. Sets typeData to the correct type data.
     *
     * @param testValue String representing the type to be tested
     * @return <code>true</code> if the given type is a legal type data and allowed in that literal,
     * <code>false</code>if not.
     */
    private boolean resolveTypeName(String testValue) {
        // Test if given type name matches to a type data enumeration
        if (testValue == null) {
            addProblem(EProblemType.TYPE_MISMATCH, "Missing typename");
            return false;
        }
        try {
            // The name must match an ETypeData constant ignoring case. STRING and WSTRING are
            // accepted and set typeData, but they add a not-supported problem.
            typeData = ETypeData.valueOf(testValue.toUpperCase());
            if (typeData == ETypeData.STRING || typeData == ETypeData.WSTRING) {
                addProblem(EProblemType.NOT_YET_SUPPORTED_FUNCTIONALITY, String.format("%s is a currently not supported type", testValue));
            }
            return true;
        } catch (IllegalArgumentException e) {
            addProblem(EProblemType.TYPE_MISMATCH, String.format("Typename '%s' is not a valid string for a type defined literal.", testValue));
            return false;
        }
    }

    public BigInteger parseFixedPointLiteral(FixedPointLiteral fixedPointLiteral) {
        reset();
        int base = 10;
        String fixedPointLiteralString = fixedPointLiteral.getStringFromToken().replace("_", "");
        String[] literalParts = fixedPointLiteralString.split("#", 0);

        BigDecimal retValue = null;

        // Check if there are all needed parts in the array
        if ((literalParts.length < 1) || (literalParts.length > 3)) {
            addProblem(EProblemType.SYNTAX_ERROR, fixedPointLiteral.getLocation(), "Fixed point literal not properly formatted.");
            return BigInteger.ZERO;
        }

        // First parts is always the defined type
        resolveTypeName(literalParts[0]);
        TypeReference typeRef = new TypeReference(literalParts[0]);

        typeRef.setReferencedType(InternalTypes.lookupType(literalParts[0]));
        fixedPointLiteral.setDefinedType(typeRef);

        String valueString = "";
        // The value depends on number of array parts and needs to be searched in all array elements
        if (literalParts.length == 3) {
            base = Integer.parseInt(literalParts[1]);
            valueString = literalParts[2];
            // With an explicit base, only 2, 8 and 16 are allowed.
            if ((base != 2) && (base != 8) && (base != 16)) {
                addProblem(EProblemType.SYNTAX_ERROR, fixedPointLiteral.getLocation(), String.format("Fixed point literal '%s' contains invalid base.", fixedPointLiteral.getStringFromToken()));
                return BigInteger.ZERO;
            }
        } else {
            valueString = literalParts[1];
        }

        // Check for decimal form
        if (valueString.contains(".")) {
            // But only if no exponent or base was given
            if (valueString.contains("e") || valueString.contains("E")) {
                addProblem(EProblemType.SYNTAX_ERROR, fixedPointLiteral.getLocation(), String.format("Fixed point literal '%s' contains an exponent.", fixedPointLiteral.getStringFromToken()));
                return BigInteger.ZERO;
            } else {
                retValue = new BigDecimal(valueString);
                BigDecimal powerTwo = null;
                // Multipy with 2^16 or 2^32 to get the internal representation
                if (typeData == ETypeData.FIXED) {
                    powerTwo = new BigDecimal(BigInteger.valueOf(2).pow(16));
                    retValue = retValue.multiply(powerTwo);
                } else if (typeData == ETypeData.LFIXED) {
                    powerTwo = new BigDecimal(BigInteger.valueOf(2).pow(32));
                    // Round to 18 decimal places
                    retValue = retValue.multiply(powerTwo).setScale(18, BigDecimal.ROUND_HALF_DOWN);
                }
                // Scale must be 0 to return the right value in an integer type
                BigDecimal scaled = retValue.setScale(0, BigDecimal.ROUND_HALF_EVEN);
                if (scaled.compareTo(retValue) != 0) {
                    LOG.debug(String.format("Loss of precision calculating internal representation of fixed point literal '%s' at: %s\n\t used approximated value: %s#%s",
                            fixedPointLiteralString, fixedPointLiteral.getLocation(), typeData, scaled.divide(powerTwo)));
                }
                return scaled.toBigInteger();
            }
        } else {
            // A base-10 pattern is reported but still parsed.
            if (base == 10) {
                addProblem(EProblemType.PARSE_ERROR, fixedPointLiteral.getLocation(),
                        String.format("ANY_FIXED literal in pattern format is only allowed with base 2, 8 or 16.", base));
            }
            retValue = new BigDecimal(new BigInteger(valueString, base));
            // Get the decimal value if fixed point has negative values
            BigDecimal testValue = retValue;
            // The bit pattern is read as two's complement: FIXED in 32 bits, so 16#FFFFFFFF gives
            // -1; everything else in 64 bits, where values of 2^63 and above have 2^64 subtracted.
            if (typeData == ETypeData.FIXED) {
                if (testValue.compareTo(new BigDecimal("2147483648")) >= 0) {
                    retValue = testValue.add(new BigDecimal("-4294967296"));
                }
            } else {
                if (testValue.compareTo(new BigDecimal("9223372036854775808")) >= 0) {
                    retValue = testValue.add(new BigDecimal("-18446744073709551616"));
                }
            }
            return retValue.toBigInteger();
        }
    }


}
