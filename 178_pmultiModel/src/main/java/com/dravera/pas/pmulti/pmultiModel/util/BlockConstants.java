/*
 * Collects the fixed vocabulary of the block model in one constant interface: integer block-type
 * codes, the block-type names that go with them, property and parameter keys, interface names for
 * inputs, outputs and diagnostics, default values kept as text or numbers, and numeric bounds
 * grouped in small nested interfaces. Nearly everything is plain data. Only LogTrigHelper runs
 * logic: it looks up a short function name in two sets of parallel arrays to get its message text.
 * The nested enums tie each constant to a stored string that a getter returns. Many keys share the
 * same string, so the text, never the Java name, decides which entries match when keys are
 * compared or stored.
 */
package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.pmulti.pmultiModel.internal.i18n.PASmultiModelMessages;

import java.math.BigInteger;

/**
 * Fields declared in an interface are implicitly public, static and final, and nested types are
 * implicitly public and static. The explicit modifiers on some lines therefore change nothing, and
 * a class that implements BlockConstants can use every name unqualified. Primitive and String
 * constants set from literals are compile-time constants that Java copies into each class using
 * them, so after a value changes every dependent class must be recompiled to see it.
 */
public interface BlockConstants {
    /**
     * Lies below the block-type codes, which start at 0, so it cannot collide with any of them.
     */
    int COMPOUND_MINUS_ONE = -1;

    // enumeration block
    int LADDER_AND_COMPONENT = 0;
    /**
     * Block-type codes run from 0 to 87, each value used once and mostly in declaration order;
     * GENERIC_LIBRARY_BLOCK (1000) and FS_FEEDBACK_LOOP_MONITORING.ID (202) lie outside that run.
     * A switch cannot hold two case labels with the same constant value, so a new type should take
     * an unused value such as 88 rather than reuse one.
     */
    int ESTOP = 1;
    int SAFETYGATE = 2;
    int SAFETYMAT = 3;
    int ENABLESWITCH = 4;
    int FOOTSWYTCH = 5;
    int KEYSWITCH = 6;
    int LIMITSWITCH = 7;
    int LIGHTCURTAIN = 8;
    int BUTTON = 9;
    int TWO_HAND_BUTTON = 10;
    int SAFEGATE_INTERLOCK = 11;
    int OPERMODE_SELECTOR_SWITCH = 12;
    int USER_DEFINED_SWITCH = 13;
    int AND = 14;
    int OR = 15;
    int XOR = 16;
    int NOT = 17;
    int SAFETY_VALVE = 18;
    int SEMICONDUCTOR = 19;
    int RELAY = 20;
    /**
     * Declared as byte, unlike the int codes around it. In int arithmetic and as int switch labels
     * the values widen to 21 and 22 and match as usual; assigning an int code back to a byte
     * variable needs an explicit cast.
     */
    byte AUXILIARY = 21;
    byte BIPOLAR = 22;
    int RS_FLIP_FLOP = 23;
    int TIMER = 24;
    int FS_OUTPUTFBL = 25;
    int MATH = 26;
    int BIT_SHIFT = 27;
    int COMPARISON = 28;
    int PSS_GET_MS_TICK_COUNTER = 29;
    int PSS_STOP_RESOURCE = 30;
    int PSS_STOP_TASK = 31;
    int TYPE_CONVERSION = 32;
    int VALID_SPLITTER = 33;
    int MUX = 34;
    int SEL = 35;
    int MAX_MIN = 36;
    int LIMIT = 37;
    int FLIP_FLOP = 38;
    int EDGE_DETECTION = 39;
    int EVENT_COUNTER = 40;
    int TIME_ELEMENT = 41;
    int RESET_ELEMENT = 42;
    int FS_ABSOLUTE_ENCODER = 43;
    int FS_ANALOGUE_INPUT_DUAL = 44;
    int FS_ANALOGUE_INPUT_SINGLE = 45;
    int FS_INCREMENTAL_ENCODER = 46;
    int FS_SCALING = 47;
    int FS_VOTING_2OO3 = 48;
    int FS_LIMIT_VALUE_MONITORING = 49;
    int FS_COUNTER_DUAL = 50;
    int SCALING = 51;
    int PID=52;
    int FS_CAMEVALUATION = 53;
    int FS_CamController = 54;
    int FS_LightCurtainBreak = 55;
    int FS_PositionToAngle = 56;
    int FS_PressOperatingModes = 57;
    int FS_ShiftPositionRange = 58;
    int IO_DatatypeMerger = 59;
    int IO_DataTypeSplitter = 60;
    int FS_SafeEthernetConnection = 61;
    int FS_Muting = 62;
    int FS_BurnerManagementSystem = 63;
    /**
     * Listed between 63 and 64 yet valued 1000, so the codes are not a dense range: an array
     * indexed by code would need 1001 slots to hold this one entry.
     */
    int GENERIC_LIBRARY_BLOCK = 1000;
    int ABS = 64;
    int TRUNC = 65;
    int SQRT = 66;
    int LOGARITHMIC = 67;
    int TRIGONOMETRIC = 68;
    int FS_LIMIT_VALUE_MONITORING_HighRange = 69;
    int FS_PSENcs = 70;
    int FS_CAM = 71;
    int PSS_GET_CHECK_SUM_FS_PROJECT = 72;
    /**
     * Codes 73 and 74 each stand for a whole family of conversions. The concrete variants are the
     * literals of Conversion_TO_BCD and Conversion_BCD_TO below, and the substrings "_TO_BCD_" and
     * "_BCD_TO_" tell the two families apart.
     */
    int CONVERSION_TO_BCD = 73;
    int CONVERSION_BCD_TO = 74;
    
    /**
     * The five codes 75 to 79 go with the FS_EI_* block names and the Block_FS_EI_* name groups
     * further down; the order of the codes differs from the order in which those names are
     * declared.
     */
    int FS_EI_SOSM = 75;
    int FS_EI_SSM1_SSRM = 76;
    int FS_EI_Basic = 77;
    int FS_EI_SDIM = 78;
    int FS_EI_SSM0 = 79;

    /**
     * Codes 80 to 83 go with the four UDP block names that begin with "pss"; UDPBlocks at the end
     * holds the interface names SocketHandle, Datagram and Port.
     */
    int PSS_UDP_SEND = 80;
    int PSS_UDP_RECEIVE = 81;
    int PSS_CREATE_UDP_SOCKET = 82;
    int PSS_RELEASE_UDP_SOCKET = 83;
    /**
     * The PIT reader codes 84 to 87 go with names that start with "PITreader" or
     * "FS_MSO_PITreader", not with the reserved "pss" prefix.
     */
    int PIT_READER_AUTHORISATION = 84;
    int PIT_READER_ACCESS = 85;
    int FS_MSO_PITREADER_KEYPAD = 86;
    int FS_MSO_PITREADER_VISU = 87;

    /**
     * Lists the type-to-BCD conversion variants, ten in all. Each literal is exactly its
     * constant's Java name and contains both "_TO_BCD_" (PROP_BLKTYPE_CONVERSION_TO_BCD) and
     * "_TO_" (PROP_BLKTYPE_TYPE_CONVERSION_SUBSTRING). A test on "_TO_" alone therefore matches
     * these literals too, so the BCD substring has to be checked first wherever the two cases must
     * be kept apart.
     */
    enum Conversion_TO_BCD {
        USINT_TO_BCD_BYTE("USINT_TO_BCD_BYTE"),
        USINT_TO_BCD_WORD("USINT_TO_BCD_WORD"),
        USINT_TO_BCD_DWORD("USINT_TO_BCD_DWORD"),
        USINT_TO_BCD_LWORD("USINT_TO_BCD_LWORD"),
        UINT_TO_BCD_WORD("UINT_TO_BCD_WORD"),
        UINT_TO_BCD_DWORD("UINT_TO_BCD_DWORD"),
        UINT_TO_BCD_LWORD("UINT_TO_BCD_LWORD"),
        UDINT_TO_BCD_DWORD("UDINT_TO_BCD_DWORD"),
        UDINT_TO_BCD_LWORD("UDINT_TO_BCD_LWORD"),
        ULINT_TO_BCD_LWORD("ULINT_TO_BCD_LWORD");

        /**
         * Enum constructors are private in any case. The argument is stored as given, so
         * USINT_TO_BCD_WORD keeps "USINT_TO_BCD_WORD".
         */
        private Conversion_TO_BCD(String literalValue) {
            literal = literalValue;
        }


        /**
         * Returns the stored text, which equals name() for every constant here; renaming a
         * constant without changing its argument would make the two results differ.
         */
        public String getLiteral() {
            return literal;
        }

        /**
         * Package-private, so classes in this package can read it directly without the getter.
         */
        String literal;
    }

    /**
     * Lists the BCD-to-type conversion variants, again ten. Every literal contains "_BCD_TO_" and
     * none contains "_TO_BCD_", so the two substring constants split the twenty literals of both
     * enums cleanly; each literal here also contains "_TO_".
     */
    enum Conversion_BCD_TO {
        BYTE_BCD_TO_ULINT("BYTE_BCD_TO_ULINT"),
        BYTE_BCD_TO_UDINT("BYTE_BCD_TO_UDINT"),
        BYTE_BCD_TO_UINT("BYTE_BCD_TO_UINT"),
        BYTE_BCD_TO_USINT("BYTE_BCD_TO_USINT"),

        WORD_BCD_TO_ULINT("WORD_BCD_TO_ULINT"),
        WORD_BCD_TO_UDINT("WORD_BCD_TO_UDINT"),
        WORD_BCD_TO_UINT("WORD_BCD_TO_UINT"),

        DWORD_BCD_TO_ULINT("DWORD_BCD_TO_ULINT"),
        DWORD_BCD_TO_UDINT("DWORD_BCD_TO_UDINT"),
        LWORD_BCD_TO_ULINT("LWORD_BCD_TO_ULINT");

        /**
         * Stores the argument the same way as Conversion_TO_BCD does: LWORD_BCD_TO_ULINT keeps
         * "LWORD_BCD_TO_ULINT".
         */
        private Conversion_BCD_TO(String literalValue) {
            literal = literalValue;
        }


        /**
         * Equals name() for every constant, as in the other conversion enum.
         */
        public String getLiteral() {
            return literal;
        }

        String literal;
    }

    /**
     * The //$NON-NLS-1$ markers only tell Eclipse's string externalisation tooling that the
     * literal on that line is not to be translated. They have no effect at run time, and lines
     * without them behave the same.
     */
    public static final String DEFAULT_INTERFACE_NAME_VAR = "var"; //$NON-NLS-1$
    /**
     * "IN" is also the value of DEFAULT_SPLITTER_INPUT_NAME, and "OUT" that of
     * DEFAULT_MERGER_OUTPUT_NAME and INTERFACE_pssGetCheckSumFsProject_OUT, so an equality test on
     * the text cannot tell these uses apart.
     */
    public static final String DEFAULT_INPUT_INTERFACE_NAME = "IN"; //$NON-NLS-1$
    public static final String DEFAULT_OUTPUT_IINTERFACE_NAME = "OUT"; //$NON-NLS-1$
    public static final String DEFAULT_SPLITTER_INPUT_NAME = "IN"; //$NON-NLS-1$
    public static final String DEFAULT_MERGER_OUTPUT_NAME = "OUT"; //$NON-NLS-1$
    /**
     * Exactly the eight PSS block-type names in this interface start with this text
     * (pssGetMsTickCounter through pssReleaseUDPSocket), so startsWith("pss") selects those eight.
     * The test is case-sensitive, and no other block name begins with lower-case "pss".
     */
    public static final String DEFAULT_RESERVED_BLOCK_PREFIX = "pss"; //$NON-NLS-1$

    /**
     * Holds the gate names in mixed case. PROP_BLKTYPE_AND_CAPS and PROP_BLKTYPE_OR_CAPS further
     * down hold "AND" and "OR": equals() keeps them apart from "And" and "Or", while
     * equalsIgnoreCase() does not.
     */
    public static final String PROP_BLKTYPE_AND = "And"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_OR = "Or"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_XOR = "XOr"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_NOT = "Not"; //$NON-NLS-1$

    public static final String PROP_BLKTYPE_ESTOP = "FS_EmergencyStop"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_SAFETYGATE = "FS_SafetyGate"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_SAFETYMAT = "SafetyMat"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_ENABLESWITCH = "FS_EnableSwitch"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_FOOTSWYTCH = "FS_FootSwitch"; //$NON-NLS-1$
    /**
     * "Key Switch", "Limit Switch", "Button", "Safety Gate With Interlock" and "SafetyMat" carry
     * no FS_ prefix, and some of them contain spaces; they must be matched exactly as written,
     * spaces included.
     */
    public static final String PROP_BLKTYPE_KEYSWITCH = "Key Switch"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_LIMITSWITCH = "Limit Switch"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_LIGHTCURTAIN = "FS_LightCurtain"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_BUTTON = "Button"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_TWO_HAND_BUTTON = "FS_TwoHandControl"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_SAFEGATE_INTERLOCK = "Safety Gate With Interlock"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_OPERMODE_SELECTOR_SWITCH = "FS_OperatingModeSelectorSwitch"; //$NON-NLS-1$

    public static final String PROP_BLKTYPE_RELAY = "Relay"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_SEMICONDUCTOR = "SemiConductor"; //$NON-NLS-1$

    public static final String PROP_BLKTYPE_SAFETYVALVE = "FS_SafetyValve"; //$NON-NLS-1$

    /**
     * "RS Flip-Flop" (code 23) and "FlipFlop" (code 38, PROP_BLKTYPE_FLIP_FLOP) are different
     * strings, so each of those two codes has its own name.
     */
    public static final String PROP_BLKTYPE_RSFLIPFLOP = "RS Flip-Flop"; //$NON-NLS-1$

    /**
     * PROP_BLKTYPE_TIME_ELEMENT below has the same text, "Timer". Going from name to code
     * therefore cannot choose between TIMER (24) and TIME_ELEMENT (41); only the code-to-name
     * direction gives one answer.
     */
    public static final String PROP_BLKTYPE_TIMER = "Timer"; //$NON-NLS-1$

    public static final String PROP_BLKTYPE_MATH = "SimpleArithmetic"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_BIT_SHIFT = "BitShift"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_COMPARISON = "Comparison"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_PSS_GET_MS_TICK_COUNTER = "pssGetMsTickCounter"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_PSS_STOP_RESOURCE = "pssStopResource"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_PSS_STOP_TASK = "pssStopTask"; //$NON-NLS-1$
    /**
     * The asterisks are ordinary characters for equals(), contains() and startsWith(). None of the
     * conversion literals in the two enums contains one, so this value matches only text that
     * itself holds "*_TO_*".
     */
    public static final String PROP_BLKTYPE_TYPE_CONVERSION = "*_TO_*"; //$NON-NLS-1$
    /**
     * The two BCD substrings do not overlap: "BYTE_BCD_TO_ULINT" contains "_BCD_TO_" but not
     * "_TO_BCD_", and "USINT_TO_BCD_BYTE" the reverse, so a contains() test on either one picks a
     * single family.
     */
    public static final String PROP_BLKTYPE_CONVERSION_BCD_TO = "_BCD_TO_"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_CONVERSION_TO_BCD = "_TO_BCD_"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_VALID_SPLITTER = "VALID"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_MUX = "MUX"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_SEL = "SEL"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_MAX_MIN = "MIN_MAX"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_LIMIT = "LIMIT"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_FLIP_FLOP = "FlipFlop"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_SCALING = "Scaling"; //$NON-NLS-1$

    public static final String PROP_BLKTYPE_PID = "PID";
    public static final String PROP_BLKTYPE_FS_COUNTER_DUAL = "FS_CounterDual"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_FS_LIMIT_VALUE_MONITORING = "FS_LimitValueMonitoring"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_FS_LIMIT_VALUE_MONITORING_HIGHRANGE = "FS_LimitValueMonitoringHighRange"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_FS_VOTING_2OO3 = "FS_Voting2oo3"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_FS_SCALING = "FS_Scaling"; //$NON-NLS-1$

    public static final String PROP_BLKTYPE_FS_ANALOGUE_INPUT_DUAL = "FS_AnalogueInputDual"; //$NON-NLS-1$
    /**
     * Same text as PROP_BLKTYPE_TIMER, so the two block types cannot be told apart by this name
     * alone.
     */
    public static final String PROP_BLKTYPE_TIME_ELEMENT = "Timer"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_EVENT_COUNTER = "Counter"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_EDGE_DETECTION = "EdgeDetection"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_RESET_ELEMENT = "FS_Reset";
    public static final String PROP_BLKTYPE_FS_ABSOLUTE_ENCODER = "FS_AbsoluteEncoder"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_FS_INCREMENTAL_ENCODER = "FS_IncrementalEncoder"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_FS_ANALOGUE_INPUT_SINGLE = "FS_AnalogueInputSingle"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_FS_OUTPUT_FBL = "FS_OutputFBL"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_FS_CAM_EVALUATION = "FS_CamEvaluation"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_FS_CAM_CONTROLLER = "FS_CamController"; //$NON-NLS-1$
    /**
     * The text is "FS_CycleModeLightCurtain", not the code's name FS_LightCurtainBreak;
     * comparisons use the text.
     */
    public static final String PROP_BLKTYPE_FS_LIGHTCURTAIN_BREAK = "FS_CycleModeLightCurtain"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_FS_POSITION_TO_ANGLE = "FS_PositionToAngle"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_FS_SHIFT_POSITION_RANGE = "FS_ShiftPositionRange"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_FS_PRESS_OPERATING_MODE = "FS_PressOperatingModes"; //$NON-NLS-1$
    /**
     * The merger and splitter names write "Datatype" with a lower-case t, while the code constant
     * IO_DataTypeSplitter uses an upper-case T; only the string values here take part in
     * comparisons.
     */
    public static final String PROP_BLKTYPE_IO_DATATYPE_MERGER = "IO_DatatypeMerger"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_IO_DATATYPE_SPLITTER = "IO_DatatypeSplitter"; //$NON-NLS-1$
    /**
     * "_TO_" occurs in all twenty BCD conversion literals, so it is the widest of the three
     * conversion substrings; a containment test on it has to come after the two BCD tests if those
     * families are to be recognised separately.
     */
    public static final String PROP_BLKTYPE_TYPE_CONVERSION_SUBSTRING = "_TO_"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_FS_MUTING = "FS_Muting"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_FS_SafeEthernetConnection = "FS_SafeEthernetConnection"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_FS_BurnerManagementSystem = "FS_BurnerManagementSystem"; //$NON-NLS-1$

    public static final String PROP_BLKTYPE_AND_CAPS = "AND"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_OR_CAPS = "OR"; //$NON-NLS-1$
    /**
     * These upper-case names go with codes 64 to 68. The short function names for LOGARITHMIC and
     * TRIGONOMETRIC, LN to EXP and SIN to ATAN, are the arrays in LogarithmicSection and
     * TrigonometricSection.
     */
    public static final String PROP_BLKTYPE_ABS = "ABS"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_TRUNC = "TRUNC"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_SQRT = "SQRT"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_LOGARITHMIC = "LOGARITHMIC";
    public static final String PROP_BLKTYPE_TRIGONOMETRIC = "TRIGONOMETRIC";
    public static final String PROP_BLKTYPE_FS_PSENcs = "FS_PSENcs"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_COMPONENT = "Component"; //$NON-NLS-1$

    public static final String PROP_BLKTYPE_FS_CAM = "FS_Cam"; //$NON-NLS-1$
    /**
     * The four interface names of this block, OUT, Consistent, FsDevicesResponded and
     * FsDevicesInProject, are declared together further down as
     * INTERFACE_pssGetCheckSumFsProject_*.
     */
    public static final String PROP_BLKTYPE_PSS_GET_CHECK_SUM_FS_PROJECT = "pssGetCheckSumFsProject";
    public static final String PROP_BLKTYPE_FS_EI_Basic = "FS_EI_Basic"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_FS_EI_SDIM = "FS_EI_SDIM"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_FS_EI_SSM0 = "FS_EI_SSM0"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_FS_EI_SOSM = "FS_EI_SOSM"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_FS_EI_SSM1_SSRM = "FS_EI_SSM1_SSRM"; //$NON-NLS-1$

    public static final String PROP_BLKTYPE_PSS_UDP_SEND = "pssUDPSend"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_PSS_UDP_RECEIVE = "pssUDPReceive"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_PSS_CREATE_UDP_SOCKET = "pssCreateUDPSocket"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_PSS_RELEASE_UDP_SOCKET = "pssReleaseUDPSocket"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_PIT_READER_AUTHORISATION = "PITreaderAuthorisation"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_PIT_READER_ACCESS = "PITreaderAccess"; //$NON-NLS-1$
    public static final String PROP_BLKTYPE_FS_MSO_PITREADER_KEYPAD = "FS_MSO_PITreader_Keypad";
    public static final String PROP_BLKTYPE_FS_MSO_PITREADER_VISU = "FS_MSO_PITreader_Visu";

    /**
     * Seventeen byte constants, each holding the number in its own name; as bytes they widen to
     * int wherever they are compared with int values.
     */
    public static final byte SWITCH_TYPE_1 = 1;
    public static final byte SWITCH_TYPE_2 = 2;
    public static final byte SWITCH_TYPE_3 = 3;
    public static final byte SWITCH_TYPE_4 = 4;
    public static final byte SWITCH_TYPE_5 = 5;
    public static final byte SWITCH_TYPE_6 = 6;
    public static final byte SWITCH_TYPE_7 = 7;
    public static final byte SWITCH_TYPE_8 = 8;
    public static final byte SWITCH_TYPE_9 = 9;
    public static final byte SWITCH_TYPE_10 = 10;
    public static final byte SWITCH_TYPE_11 = 11;
    public static final byte SWITCH_TYPE_12 = 12;
    public static final byte SWITCH_TYPE_13 = 13;
    public static final byte SWITCH_TYPE_14 = 14;
    public static final byte SWITCH_TYPE_15 = 15;
    public static final byte SWITCH_TYPE_16 = 16;
    public static final byte SWITCH_TYPE_17 = 17;

    /**
     * Three byte values, 1, 3 and 2. Ordered by value they run AS, NS, MS, not in declaration
     * order.
     */
    public static final byte AS = 1;
    public static final byte MS = 3;
    public static final byte NS = 2;

    /**
     * Both are plain bytes. SYNC_TIMER_ON has the same value, 3, as MS above, so a byte value of 3
     * does not by itself show which group it came from.
     */
    public static final byte SYNC_TIMER_ON = 3;
    public static final byte SYNC_TIMER_OFF = 0;

    /**
     * The PROP_BYTE_, PROP_INT_ and PROP_BOOL_ prefixes are only part of the names; the keys are
     * plain strings, and nothing here ties a key to the type of value stored under it.
     */
    public static final String PROP_BYTE_RESET_TYPE = "RESET_TYPE"; //$NON-NLS-1$
    public static final String PROP_INT_PERIOD_VALUE = "PERIOD_VALUE"; //$NON-NLS-1$
    /**
     * A numeric default kept as text, so a parse such as Integer.parseInt("40") is needed to get
     * 40. The same holds for the other quoted numbers in this interface, such as "50", "100" and
     * "1000".
     */
    public static final String DEFAULT_PERIOD_VALUE = "40"; //$NON-NLS-1$
    public static final String PROP_INT_NUM_INPUTS = "NUM_INPUTS"; //$NON-NLS-1$
    public static final String PROP_INT_NUM_OUTPUTS = "NUM_OUTPUTS"; //$NON-NLS-1$

    /**
     * The visible counts have keys of their own, separate from NUM_INPUTS and NUM_OUTPUTS, so a
     * visible count and a total count are stored under different names.
     */
    public static final String PROP_INT_NUM_VISIBLE_INPUTS = "NUM_VISIBLE_INPUTS"; //$NON-NLS-1$
    public static final String PROP_INT_NUM_VISIBLE_OUTPUTS = "NUM_VISIBLE_OUTPUTS"; //$NON-NLS-1$

    public static final String PROP_BOOL_CHANGE_DEFAULT_VALUE = "CHANGE_DEFAULT_VALUE"; //$NON-NLS-1$
    public static final String PROP_BOOL_CHANGE_FILTER_TIME = "CHANGE_FILTER_TIME"; //$NON-NLS-1$

    public static final String ACT_PROP_BOOL_SINGLE_POLE = "SINGLE_POLE"; //$NON-NLS-1$
    public static final String ACT_PROP_BOOL_SAFE_LEVEL = "SAFE_LEVEL"; //$NON-NLS-1$
    public static final String ACT_PROP_BOOL_SINGLE_OUTPUT = "SINGLE_OUTPUT"; //$NON-NLS-1$
    public static final String ACT_PROP_BOOL_FEEDBACK_LOOP_USED = "FEEDBACK_LOOP_USED"; //$NON-NLS-1$

    public static final String BIT_SHIFT_N = "N"; //$NON-NLS-1$

    /**
     * The texts for these keys are listed in the nested interfaces with the same stem plus _VALUE;
     * for example, MATH_FUNCTION_VALUE holds "ADD" to "MOD". The icon paths are in the interfaces
     * ending in _ICON_VALUE.
     */
    public static final String MATH_FUNCTION = "MATH_FUNCTION"; //$NON-NLS-1$
    public static final String FLIP_FLOP_TYPE = "FLIP_FLOP_TYPE"; //$NON-NLS-1$
    public static final String BIT_SHIFT_OPERATOR = "BIT_SHIFT_OPERATOR"; //$NON-NLS-1$
    public static final String COMPARISON_OPERATOR = "COMPARISON_OPERATOR"; //$NON-NLS-1$
    public static final String MAX_MIN_FUNCTION = "MAX_MIN_FUNCTION"; //$NON-NLS-1$
    /**
     * "Kind of Edge" is the only key in this group with spaces and mixed case; the texts "R_TRIG"
     * and "F_TRIG" for it are in EDGE_DETECTION_TYPE_VALUE.
     */
    public static final String EDGE_DETECTION_TYPE = "Kind of Edge"; //$NON-NLS-1$
    public static final String IODATA_MERGER_TYPE = "IODATATYPE_MERGER"; //$NON-NLS-1$
    public static final String IODATA_SPLITTER_TYPE = "IODATATYPE_SPLITTER"; //$NON-NLS-1$
    public static final String EVENT_COUNTER_TYPE = "EVENT_COUNTER_TYPE"; //$NON-NLS-1$
    public static final String TIME_ELEMENT_TYPE = "TIME_ELEMENT_TYPE"; //$NON-NLS-1$

    public static final String PROP_SWITCH_TYPE = "SwitchType"; //$NON-NLS-1$
    /**
     * "AutoReset" also appears as FS_VOTING_2OO3_AUTO_RESET, FS_COUNTER_DUAL_AUTO_RESET and
     * PARAM_AutoReset, and "MonitoredReset", "DelayTime" and "SimultaneityTime" repeat in the same
     * way. A parameter stored under one of these constants is found under every constant with the
     * same text.
     */
    public static final String AUTO_START = "AutoStart"; //$NON-NLS-1$
    public static final String AUTO_RESET = "AutoReset"; //$NON-NLS-1$
    public static final String MONITORED_RESET = "MonitoredReset"; //$NON-NLS-1$
    public static final String RESET = "Reset"; //$NON-NLS-1$
    public static final String STARTUP_TEST = "StartupTest"; //$NON-NLS-1$
    public static final String SIMULTANEITY_TIME = "SimultaneityTime"; //$NON-NLS-1$
    public static final String DELAY_TIME = "DelayTime"; //$NON-NLS-1$
    /**
     * SIMULTANEITY_TIME_SELECTED is upper case and SIMULTANEITY_TIME is mixed case, so they are
     * distinct keys even though the names look alike.
     */
    public static final String SIMULTANEITY_TIME_SELECTED = "SIMULTANEITY_TIME_SELECTED"; //$NON-NLS-1$
    public static final String PROP_SWITCH_TYPE_NAME = "PROP_SWITCH_TYPE_NAME"; //$NON-NLS-1$

    public static final String MONITORED_RESET_Enabled = "MONITORED_RESET_Enabled"; //$NON-NLS-1$
    public static final String PROP_VALVE_TYPE = "ValveType"; //$NON-NLS-1$

    /**
     * The text "50" equals PROP_MONITORING_RANGE.LOW, so the default sits exactly on the lower
     * bound; a range check must include its bounds to accept the default.
     */
    public static final String PROP_MONITORING_DEFAULT_VAL = "50"; //$NON-NLS-1$
    public static final String PROP_MONITORING_SWITCH_ON = "SwitchOnMonitoringTOn"; //$NON-NLS-1$
    public static final String PROP_MONITORING_SWITCH_OFF = "SwitchOffMonitoringTOff"; //$NON-NLS-1$

    public static final String PROP_FEEDBACK_LOOP_ACTIVE = "FBLActiveAtValveOn"; //$NON-NLS-1$
    /**
     * The default 0 equals FS_VOTING_2OO3_DELAY_TIME_RANGE_VALUE.LOW, the bottom of the 0 to 3000
     * range.
     */
    public static final int FS_VOTING_2OO3_DELAY_TIME_DEFAULT_VALUE = 0;
    public static final String FS_VOTING_2OO3_AUTO_RESET = "AutoReset"; //$NON-NLS-1$
    public static final String FS_VOTING_2OO3_DELAY_TIME = "DelayTime"; //$NON-NLS-1$

    /**
     * FEED_BACK_LOOP_TIME and PROP_TIME_RANGE_VALUE_FEED_BACK_LOOP_TIME hold the same text. The
     * default "100" lies inside FS_FEEDBACK_LOOP_MONITORING's range of 0 to 3000 and matches its
     * TIME_DEFAULT of 100.
     */
    public static final String FEED_BACK_LOOP_TIME = "FeedbackLoopTime"; //$NON-NLS-1$
    public static final String FEED_BACK_LOOP_TIME_VALUE = "100"; //$NON-NLS-1$
    public static final String PROP_TIME_RANGE_VALUE_FEED_BACK_LOOP_TIME = "FeedbackLoopTime"; //$NON-NLS-1$

    public static final String FS_LIMIT_VALUE_MONITORING_RESET_VALUE = "ResetValue"; //$NON-NLS-1$
    public static final String FS_LIMIT_VALUE_MONITORING_SET_VALUE = "SetValue"; //$NON-NLS-1$
    public static final String FS_LIMIT_VALUE_MONITORING_MONITORING_EXCEEDING = "MonitoringExceeding"; //$NON-NLS-1$

    /**
     * Both constants hold "SwitchoverTime". PROP_TIME_RANGE_TYPE_SWITCH_OVER_TIME further down is
     * a separate string, "1000", not a key with this text.
     */
    public static final String PROP_SWITCH_OVER_TIME = "SwitchoverTime"; //$NON-NLS-1$
    public static final String PROP_TIME_RANGE_VALUE_SWITCH_OVER_TIME = "SwitchoverTime"; //$NON-NLS-1$

    /**
     * Parameter keys of the dual counter. The numeric default FS_COUNTER_DUAL_SCALE_DEFAULT_VALUE
     * is an int, while all the keys are strings.
     */
    public static final String FS_COUNTER_DUAL_AUTO_RESET = "AutoReset"; //$NON-NLS-1$
    public static final String FS_COUNTER_DUAL_MONITORED_RESET = "MonitoredReset"; //$NON-NLS-1$
    public static final String FS_COUNTER_DUAL_SCALE = "Scale"; //$NON-NLS-1$
    public static final int FS_COUNTER_DUAL_SCALE_DEFAULT_VALUE = 1;
    public static final String FS_COUNTER_DUAL_REVERSE = "Reverse"; //$NON-NLS-1$
    /**
     * "NoDriveMonitoring" is the same text as INTERFACE_NO_DRIVE_MONITORING, so one string serves
     * both as a parameter key and as an interface name.
     */
    public static final String FS_COUNTER_DUAL_NO_DRIVE_MONITORING = "NoDriveMonitoring";
    /**
     * "Tolerance" is also the text of FS_ANALOGUE_TOLERANCE.
     */
    public static final String FS_COUNTER_DUAL_TOLERANCE = "Tolerance";
    public static final String FS_COUNTER_DUAL_SELECTVALUE2 = "SelectValue2";
    public static final String FS_COUNTER_DUAL_SpeedMovingAverage = "SpeedMovingAverage";
    /**
     * Most of these keys have a LOW/HIGH bound interface further down with a matching stem. Drive
     * time, standstill time, both thresholds and tolerance each have two, and the _Version2 one
     * has the larger HIGH: for drive time, 5000 against 300000.
     */
    public static final String FS_COUNTER_DUAL_ThresholdDirection = "ThresholdDirection";
    public static final String FS_COUNTER_DUAL_TOLERANCE_TIME = "ToleranceTime";
    public static final String FS_COUNTER_DUAL_THRESHOLD_STAND_STILL = "ThresholdStandstill";
    public static final String FS_COUNTER_DUAL_THRESHOLD_DRIVE = "ThresholdDrive";
    public static final String FS_COUNTER_DUAL_STAND_STILL_TIME = "StandStillTime";
    public static final String FS_COUNTER_DUAL_DRIVE_TIME = "DriveTime";

    public static final String IODataType = "IODataType";
    public static final String IODataTypeFunctionName = "IODataTypeFunctionName";

    /**
     * "block" and "group" form one set of string keys with EXT_POINT_ID and the EXT_ attribute
     * names that follow.
     */
    public static final String BLOCK_ELEMENT = "block"; //$NON-NLS-1$
    public static final String GROUP_ELEMENT = "group"; //$NON-NLS-1$
    /**
     * A dotted identifier grouped with the element names "block" and "group" and the EXT_
     * attribute names after it.
     */
    public static final String EXT_POINT_ID = "com.dravera.pas.pmulti.diagram.pmultiblock"; //$NON-NLS-1$
    public static final String EXT_NAME = "name"; //$NON-NLS-1$
    public static final String EXT_DISPLAY_NAME = "display_name"; //$NON-NLS-1$
    public static final String EXT_VALUE = "value"; //$NON-NLS-1$
    public static final String EXT_PALETTE_GROUP = "palette_group"; //$NON-NLS-1$
    public static final String EXT_SMALL_ICON = "small_icon"; //$NON-NLS-1$
    public static final String EXT_LARGE_ICON = "large_icon"; //$NON-NLS-1$
    @Deprecated
    public static final String EXT_BLOCK_ID = "block_id"; //$NON-NLS-1$
    /**
     * The text is "new_Description", which differs from the constant's name; lookups use the text.
     */
    public static final String EXT_SHORT_DESC = "new_Description"; //$NON-NLS-1$

    /**
     * Each of these four ends in an underscore, so text appended to it stays separated:
     * SHOW_INPUT_INTERFACE_CHECKBOX + "Reset" gives "SHOW_INPUT_INTERFACE_CHECKBOX_Reset".
     * SHOW_TIME_RANGE_TYPE's text reads "SHOW_TYPE_OF_TIME_RANGE_", with a different word order
     * from its name.
     */
    public static final String SHOW_DIAG_INTERFACE_CHECKBOX = "SHOW_DIAG_INTERFACE_CHECKBOX_"; //$NON-NLS-1$
    public static final String SHOW_INPUT_INTERFACE_CHECKBOX = "SHOW_INPUT_INTERFACE_CHECKBOX_"; //$NON-NLS-1$
    public static final String SHOW_OUTPUT_INTERFACE_CHECKBOX = "SHOW_OUTPUT_INTERFACE_CHECKBOX_"; //$NON-NLS-1$
    public static final String SHOW_TIME_RANGE_TYPE = "SHOW_TYPE_OF_TIME_RANGE_"; //$NON-NLS-1$

    public static final String COMPARISON_OPERATOR_ICON = "COMPARISON_OPERATOR_ICON"; //$NON-NLS-1$
    public static final String BIT_SHIFT_OPERATOR_ICON = "BIT_SHIFT_OPERATOR_ICON"; //$NON-NLS-1$
    public static final String MATH_FUNCTION_ICON = "MATH_FUNCTION_ICON"; //$NON-NLS-1$
    public static final String MAX_MIN_FUNCTION_ICON = "MAX_MIN_FUNCTION_ICON"; //$NON-NLS-1$
    public static final String TIMER_ICON = "TIMER_ICON"; //$NON-NLS-1$

    public static final String VALID_SPLITTER_INTERFACE_NAME_OUTPUT_SIGNAL = "Signal"; //$NON-NLS-1$
    public static final String VALID_SPLITTER_INTERFACE_NAME_OUTPUT_VALID = "Valid"; //$NON-NLS-1$

    public static final String MUX_INTERFACE_NAME_INPUT_K = "K"; //$NON-NLS-1$

    public static final String SEL_INTERFACE_NAME_INPUT_G = "G"; //$NON-NLS-1$
    public static final String SEL_INTERFACE_NAME_INPUT_IN0 = "IN0"; //$NON-NLS-1$
    public static final String SEL_INTERFACE_NAME_INPUT_IN1 = "IN1"; //$NON-NLS-1$
    public static final String SEL_INTERFACE_NAME_INPUT_IN2 = "IN2"; //$NON-NLS-1$

    public static final String LIMIT_INTERFACE_NAME_INPUT_MN = "MN"; //$NON-NLS-1$
    public static final String LIMIT_INTERFACE_NAME_INPUT_MX = "MX"; //$NON-NLS-1$

    /**
     * Two input pairs with the digit on opposite sides: SET1 with RESET, and SET with RESET1. Both
     * sit beside the single output name Q1.
     */
    public static final String FLIP_FLOP_INTERFACE_NAME_INPUT_S1 = "SET1"; //$NON-NLS-1$
    public static final String FLIP_FLOP_INTERFACE_NAME_INPUT_R = "RESET"; //$NON-NLS-1$
    public static final String FLIP_FLOP_INTERFACE_NAME_OUTPUT_Q1 = "Q1"; //$NON-NLS-1$
    public static final String FLIP_FLOP_INTERFACE_NAME_INPUT_S = "SET"; //$NON-NLS-1$
    public static final String FLIP_FLOP_INTERFACE_NAME_INPUT_R1 = "RESET1"; //$NON-NLS-1$
    /**
     * The counter interface names mix short upper-case forms (CU, CD, PV, CV, QU, QD) with words
     * ("Reset", "Load"). EVENT_COUNTER_SHOWCV's text "SHOW_CV" follows the upper-case key style
     * instead.
     */
    public static final String EVENT_COUNTER_INTERFACE_NAME_INPUT_CU = "CU"; //$NON-NLS-1$
    public static final String EVENT_COUNTER_INTERFACE_NAME_INPUT_R = "Reset"; //$NON-NLS-1$
    public static final String EVENT_COUNTER_INTERFACE_NAME_INPUT_PV = "PV"; //$NON-NLS-1$
    public static final String EVENT_COUNTER_INTERFACE_NAME_INPUT_CD = "CD"; //$NON-NLS-1$
    public static final String EVENT_COUNTER_INTERFACE_NAME_INPUT_LD = "Load"; //$NON-NLS-1$
    public static final String EVENT_COUNTER_INTERFACE_NAME_OUTPUT_CV = "CV"; //$NON-NLS-1$
    public static final String EVENT_COUNTER_INTERFACE_NAME_OUTPUT_QD = "QD"; //$NON-NLS-1$
    public static final String EVENT_COUNTER_INTERFACE_NAME_OUTPUT_QU = "QU"; //$NON-NLS-1$
    public static final String EVENT_COUNTER_SHOWCV = "SHOW_CV"; //$NON-NLS-1$

    /**
     * The reset input is "Reset", the same text as many other INTERFACE_ and _RESET constants.
     * "InputData" and "InputData_Valid" also appear as the incremental encoder's
     * FS_INCREMENTAL_ENCODER_INTERFACE_InputData and InputData_Valid.
     */
    public static final String FS_ABSOLUTE_ENCODER_INTERFACE_NAME_INPUT_FS_I_ABS_SSI = "FS_I_ABS_SSI"; //$NON-NLS-1$
    public static final String FS_ABSOLUTE_ENCODER_INTERFACE_NAME_INPUT_RESET = "Reset"; //$NON-NLS-1$
    public static final String FS_ABSOLUTE_ENCODER_INTERFACE_NAME_INPUT_RESET_VALID = "Reset_Valid"; //$NON-NLS-1$
    public static final String FS_ABSOLUTE_ENCODER_INTERFACE_NAME_OUTPUT_VALUE_VALID = "ValueValid"; //$NON-NLS-1$
    public static final String FS_ABSOLUTE_ENCODER_INTERFACE_NAME_OUTPUT_VALUE = "Value"; //$NON-NLS-1$
    public static final String FS_ABSOLUTE_ENCODER_INTERFACE_NAME_INPUT = "InputData"; //$NON-NLS-1$
    public static final String FS_ABSOLUTE_ENCODER_INTERFACE_NAME_INPUT_VALID = "InputData_Valid"; //$NON-NLS-1$

    /**
     * "CounterRange" here is the same text as FS_COUNTER_DUAL_COUNTER_RANGE.
     */
    public static final String PARAM_AutoReset = "AutoReset"; //$NON-NLS-1$
    public static final String PARAM_MonitoredReset = "MonitoredReset"; //$NON-NLS-1$
    public static final String PARAM_Inverse = "Inverse"; //$NON-NLS-1$
    public static final String PARAM_CounterRange = "CounterRange"; //$NON-NLS-1$

    /**
     * The validity names on this block append "Valid" without an underscore ("Input0Valid").
     * Others below use "_Valid" ("Input1_Valid") or a short form ("MS1_Valid"), and each must be
     * matched as written.
     */
    public static final String FS_ANALOGUE_INPUT_DUAL_INTERFACE_NAME_INPUT_INPUT0 = "Input0"; //$NON-NLS-1$
    public static final String FS_ANALOGUE_INPUT_DUAL_INTERFACE_NAME_INPUT_INPUT0_Valid = "Input0Valid"; //$NON-NLS-1$
    /**
     * Despite its name, the value is "FS_I_AI", the same text as FS_I_AI further down.
     */
    public static final String FS_ANALOGUE_INPUT_DUAL_DATATYPE_FS_I_ABS_SSI = "FS_I_AI"; //$NON-NLS-1$
    public static final String FS_ANALOGUE_INPUT_DUAL_INTERFACE_NAME_INPUT_INPUT1 = "Input1"; //$NON-NLS-1$
    public static final String FS_ANALOGUE_INPUT_DUAL_INTERFACE_NAME_INPUT_INPUT1_Valid = "Input1Valid"; //$NON-NLS-1$
    public static final String FS_ANALOGUE_INPUT_DUAL_INTERFACE_NAME_INPUT_MODULE_ERROR0 = "ModuleError0"; //$NON-NLS-1$
    public static final String FS_ANALOGUE_INPUT_DUAL_INTERFACE_NAME_INPUT_MODULE_ERROR1 = "ModuleError1"; //$NON-NLS-1$
    public static final String FS_ANALOGUE_INPUT_DUAL_INTERFACE_NAME_INPUT_OVERRIDE_INPUT0 = "OverrideInput0"; //$NON-NLS-1$
    public static final String FS_ANALOGUE_INPUT_DUAL_INTERFACE_NAME_INPUT_OVERRIDE_INPUT1 = "OverrideInput1"; //$NON-NLS-1$
    public static final String FS_ANALOGUE_INPUT_DUAL_INTERFACE_NAME_INPUT_RESET = "Reset"; //$NON-NLS-1$

    /**
     * "Enable" equals ESTOP_OUTPUT_ENABLE, INTERFACE_ENABLE and several block-specific Enable
     * constants.
     */
    public static final String FS_ANALOGUE_INPUT_DUAL_INTERFACE_NAME_OUTPUT_ENABLE = "Enable"; //$NON-NLS-1$
    public static final String FS_ANALOGUE_INPUT_DUAL_INTERFACE_NAME_OUTPUT_VALUE0 = "Value0"; //$NON-NLS-1$
    public static final String FS_ANALOGUE_INPUT_DUAL_INTERFACE_NAME_OUTPUT_VALUE1 = "Value1"; //$NON-NLS-1$
    public static final String FS_ANALOGUE_INPUT_DUAL_INTERFACE_NAME_OUTPUT_OVERRIDE_INPUT0_ACTIVE = "OverrideInput0Active"; //$NON-NLS-1$
    public static final String FS_ANALOGUE_INPUT_DUAL_INTERFACE_NAME_OUTPUT_OVERRIDE_INPUT1_ACTIVE = "OverrideInput1Active"; //$NON-NLS-1$

    public static final String FS_ANALOGUE_INPUT_SINGLE_INTERFACE_NAME_INPUT_INPUT = "Input"; //$NON-NLS-1$
    public static final String FS_ANALOGUE_INPUT_SINGLE_INTERFACE_NAME_INPUT_INPUT_VALID = "InputValid"; //$NON-NLS-1$
    public static final String FS_ANALOGUE_INPUT_SINGLE_INTERFACE_NAME_INPUT_MODULE_ERROR = "ModuleError"; //$NON-NLS-1$
    public static final String FS_ANALOGUE_INPUT_SINGLE_INTERFACE_NAME_INPUT_OVERRIDE_INPUT = "OverrideInput"; //$NON-NLS-1$

    public static final String FS_ANALOGUE_INPUT_SINGLE_INTERFACE_NAME_OUTPUT_VALUE = "Value"; //$NON-NLS-1$
    public static final String FS_ANALOGUE_INPUT_SINGLE_INTERFACE_NAME_OUTPUT_OVERRIDE_INPUT_ACTIVE = "OverrideInputActive"; //$NON-NLS-1$

    /**
     * General interface names. "Value1" equals
     * FS_ANALOGUE_INPUT_DUAL_INTERFACE_NAME_OUTPUT_VALUE1.
     */
    public static final String INTERFACE_VALUE1 = "Value1";
    public static final String INTERFACE_VALUE1_VALID = "Value1Valid";
    public static final String INTERFACE_VALUE2 = "Value2";
    public static final String INTERFACE_VALUE2_VALID = "Value2Valid";
    public static final String INTERFACE_OFFSET = "Offset";
    public static final String INTERFACE_DRIVE = "Drive";
    public static final String INTERFACE_DRIVE_VALID = "DriveValid";
    public static final String INTERFACE_SPEED = "Speed";
    /**
     * INTERFACE_STAND_STILL ("Standstill") and INTERFACE_STAND_STILL_R6 ("StandStill") differ only
     * in the case of one letter: equals() keeps them apart, equalsIgnoreCase() does not. The
     * standstill diagnostics come in the same pair.
     */
    public static final String INTERFACE_STAND_STILL = "Standstill";
    public static final String INTERFACE_STAND_STILL_R6 = "StandStill";
    public static final String INTERFACE_DELTA_VALUE = "DeltaValue";
    public static final String INTERFACE_UNDER_FLOW = "UnderFlow";
    public static final String INTERFACE_OVER_FLOW = "OverFlow";
    public static final String INTERFACE_CountingUp = "CountingUp";
    public static final String INTERFACE_CountingDown = "CountingDown";
    public static final String INTERFACE_DeltaValueMax = "DeltaValueMax";
    public static final String INTERFACE_LastStartStopTime = "LastStartStopTime";
    public static final String INTERFACE_NO_DRIVE_MONITORING = "NoDriveMonitoring";


    /**
     * Input1 to Input8 have the same texts as the keypad's
     * INTERFACE_FS_MSO_PITreader_Keypad_Input1 to Input8. Only the first three have a "_Valid"
     * name here.
     */
    public static final String INTERFACE_INPUT1 = "Input1";
    public static final String INTERFACE_INPUT1_Valid = "Input1_Valid";
    public static final String INTERFACE_INPUT2 = "Input2";
    public static final String INTERFACE_INPUT2_Valid = "Input2_Valid";
    public static final String INTERFACE_INPUT3 = "Input3";
    public static final String INTERFACE_INPUT3_Valid = "Input3_Valid";
    public static final String INTERFACE_INPUT4 = "Input4";
    public static final String INTERFACE_INPUT5 = "Input5";
    public static final String INTERFACE_INPUT6 = "Input6";
    public static final String INTERFACE_INPUT7 = "Input7";
    public static final String INTERFACE_INPUT8 = "Input8";
    /**
     * "Reset" is also the text of RESET, EVENT_COUNTER_INTERFACE_NAME_INPUT_R and the
     * block-specific Reset constants for muting, the burner, the PSEN block and the safe Ethernet
     * connection.
     */
    public static final String INTERFACE_RESET = "Reset";

    /**
     * OpMode1 to OpMode8 are numbered like Input1 to Input8 above.
     */
    public static final String OPMODE_OUTPUT1 = "OpMode1";
    public static final String OPMODE_OUTPUT2 = "OpMode2";
    public static final String OPMODE_OUTPUT3 = "OpMode3";
    public static final String OPMODE_OUTPUT4 = "OpMode4";
    public static final String OPMODE_OUTPUT5 = "OpMode5";
    public static final String OPMODE_OUTPUT6 = "OpMode6";
    public static final String OPMODE_OUTPUT7 = "OpMode7";
    public static final String OPMODE_OUTPUT8 = "OpMode8";
    public static final String INTERFACE_NEW_COUNTER_VALUE = "NewCounterValue";
    public static final String INTERFACE_SET_COUNTER = "SetCounter";
    public static final String INTERFACE_SET_COUNTER_VALID = "SetCounter_Valid";
    /**
     * The validity name is formed by appending "_Valid" even when the name already ends in
     * "Valid", which gives "ResetValueValid_Valid".
     */
    public static final String INTERFACE_RESET_VALUE_VALID = "ResetValueValid";
    public static final String INTERFACE_RESET_VALUE_VALID_VALID = "ResetValueValid_Valid";
    public static final String INTERFACE_CURRENT_DATA = "CurrentData";

    public static final String INTERFACE_SET_COUNTER_DONE = "SetCounterDone";
    public static final String INTERFACE_VALUE_VALID = "ValueValid";

    public static final String INTERFACE_VALUE = "Value";

    public static final String TIME_ELEMENT_INTERFACE_NAME_INPUT_PT = "PT"; //$NON-NLS-1$
    public static final String TIME_ELEMENT_INTERFACE_NAME_OUTPUT_ET = "ET"; //$NON-NLS-1$
    /**
     * The default for PT is the int 10, while the names around it are strings.
     */
    public static final int TIME_ELEMENT_PT_DAFAULT_VALUE = 10;
    public static final String TIME_ELEMENT_SHOW_ET = "TIME_ELEMENT_SHOW_ET"; //$NON-NLS-1$

    public static final String INTERFACE_Run = "Run";

    public static final String INTERFACE_Auto = "Auto";
    public static final String INTERFACE_Setpoint = "Setpoint";

    public static final String INTERFACE_ProcessValue = "ProcessValue";
    public static final String INTERFACE_Feedforward = "Feedforward";

    public static final String INTERFACE_VALVE2_PI = "Valve2_PI";
    public static final String INTERFACE_VALVE1_PI = "Valve1_PI";

    public static final String INTERFACE_VALVE1 = "Valve1";
    public static final String INTERFACE_VALVE2 = "Valve2";

    public static final String INTERFACE_ON1 = "On1";
    public static final String INTERFACE_ON2 = "On2";

    /**
     * Feedback-loop inputs numbered 1 and 2, each with a "_Valid" name;
     * FS_FEEDBACK_LOOP_MONITORING's diagnostics number their loops FBL1 and FBL2 the same way.
     */
    public static final String INTERFACE_FEEDBACK_LOOP1 = "FeedbackLoop1";
    public static final String INTERFACE_FEEDBACK_LOOP1_VALID = "FeedbackLoop1_Valid";
    public static final String INTERFACE_FEEDBACK_LOOP2 = "FeedbackLoop2";
    public static final String INTERFACE_FEEDBACK_LOOP2_VALID = "FeedbackLoop2_Valid";


    public static final String INTERFACE_STATUS = "Status";

    /**
     * These texts equal INTERFACE_NC1, INTERFACE_NC2, INTERFACE_NC1_Valid and INTERFACE_NC2_Valid
     * below, and ESTOP_OUTPUT_ENABLE is "Enable".
     */
    public static final String ESTOP_INPUT1 = "InputNC1";
    public static final String ESTOP_INPUT2 = "InputNC2";
    public static final String ESTOP_INPUT1_VALID = "InputNC1_Valid";
    public static final String ESTOP_INPUT2_Valid = "InputNC2_Valid";
    public static final String ESTOP_OUTPUT_ENABLE = "Enable";

    /**
     * NC and NO inputs, each with a "_Valid" name written with an underscore.
     */
    public static final String INTERFACE_NC1 = "InputNC1";
    public static final String INTERFACE_NC2 = "InputNC2";
    public static final String INTERFACE_NO1 = "InputNO1";
    public static final String INTERFACE_NO2 = "InputNO2";
    public static final String INTERFACE_NC1_Valid = "InputNC1_Valid";
    public static final String INTERFACE_NC2_Valid = "InputNC2_Valid";
    public static final String INTERFACE_NO1_Valid = "InputNO1_Valid";
    public static final String INTERFACE_NO2_Valid = "InputNO2_Valid";
    /**
     * PARAM_EnableDeactivationInput just below and EnableDeactivationInput further down hold the
     * same text.
     */
    public static final String INTERFACE_DEACTIVATE = "Deactivate";
    public static final String INTERFACE_DEACTIVATE_VALID = "Deactivate_Valid";

    public static final String PARAM_EnableDeactivationInput = "EnableDeactivationInput";

    /**
     * "Output1" and "Output2" are also the texts of the first two keypad outputs.
     */
    public static final String INTERFACE_OUTPUT1 = "Output1";
    public static final String INTERFACE_OUTPUT2 = "Output2";

    public static final String INTERFACE_FEED_BACK_LOOP = "FeedbackLoop";
    public static final String INTERFACE_FEED_BACK_LOOP_VALID = "FeedbackLoop_Valid";


    public static final String EDGE_DETECTION_INTERFACE_NAME_INPUT_CLK = "CLK"; //$NON-NLS-1$
    public static final String INTERFACE_NAME_Q = "Q";

    public static final String INTERFACE_TOP = "Top";
    public static final String INTERFACE_RUNUP = "RunUp";
    public static final String INTERFACE_RUNUP_CAM = "RunUpCam";
    public static final String INTERFACE_RUNUP_CAM_VALID = "RunUpCam_Valid";
    public static final String INTERFACE_OVERRUN_CAM = "OverrunCam";
    public static final String INTERFACE_OVERRUN_CAM_VALID = "OverrunCam_Valid";
    public static final String INTERFACE_DYNAMIC_CAM = "DynamicCam";
    public static final String INTERFACE_PRESS_SAFETY_VALVE = "PressSafetyValve";
    public static final String PARAM_DYNAMIC_CAM_OPERATION = "DynamicCamOperation";

    public static final String INTERFACE_ANGLE = "Angle";
    public static final String INTERFACE_RESET_TO_ZERO = "ResetToZero";
    public static final String INTERFACE_REFERENCING_STROKE_LENGTH = "ReferencingStrokeLength";

    public static final String INTERFACE_POSITION = "Position";
    public static final String INTERFACE_OPERATIONMODE_SETUP = "OperationModeSetup";

    /**
     * "PositionRange" is bounded by PARAM_Position_Range_VALUE further down, 256 to 262144.
     */
    public static final String PARAM_Position_Range = "PositionRange";
    public static final String PARAM_MountingEncoderOffset = "MountingEncoderOffset";
    public static final String PARAM_MaxStrokeLengthOffset = "MaxStrokeLengthOffset";
    public static final String PARAM_ReferencingBDC = "ReferencingBDC";

    public static final int PARAM_MountingEncoderOffset_VALUE_Default = 9999;
    public static final int PARAM_MaxStrokeLengthOffset_VALUE_Default = 0;

    /**
     * Kept apart from PARAM_Position_Range_VALUE.MIN, which is 256. The two minimums are
     * independent constants, and changing one does not move the other.
     */
    public static final int PARAM_Position_Range_VALUE_MIN = 10496;

    public static final String INTERFACE_Activate = "Activate";
    public static final String INTERFACE_LightCurtain = "LightCurtain";
    public static final String INTERFACE_CycleReset = "CycleReset";
    /**
     * INTERFACE_RunUp repeats the text of INTERFACE_RUNUP, "RunUp".
     */
    public static final String INTERFACE_RunUp = "RunUp";
    public static final String PARAM_RUNUP_INTERVENTION = "RunUpIntervention";
    public static final String PARAM_CycleMode = "CycleMode";
    public static final String PARAM_OperatingMode = "OperatingMode";

    public static final String INTERFACE_StaticEnable = "StaticEnable";
    public static final String INTERFACE_StartEnable = "StartEnable";
    public static final String INTERFACE_SafetyEnable = "SafetyEnable";

    /**
     * Cam1 to Cam5 correspond by number to the parameters Cam1Start to Cam5End below.
     */
    public static final String INTERFACE_CAM1 = "Cam1";
    public static final String INTERFACE_CAM2 = "Cam2";
    public static final String INTERFACE_CAM3 = "Cam3";
    public static final String INTERFACE_CAM4 = "Cam4";
    public static final String INTERFACE_CAM5 = "Cam5";
    public static final String INTERFACE_STart = "Start";
    public static final String INTERFACE_STOP = "Stop";

    public static final String PARAM_StartEnableOperation = "StartEnableOperation";
    public static final String PARAM_RunUpCamOperation = "RunUpCamOperation";
    public static final String PARAM_SingleStrokeProtectionOperation = "SingleStrokeProtectionOperation";
    public static final String PARAM_SafetyEnableOperation = "SafetyEnableOperation";
    public static final String INTERFACE_UP = "Up";
    public static final String INTERFACE_REVERSE = "Reverse";
    public static final String INTERFACE_OVERRUN = "Overrun";

    public static final String INTERFACE_StoppingDistance = "StoppingDistance";
    public static final String INTERFACE_EXTERNAL_DYNAMIC_CAM = "ExternalDynamicCam";
    /**
     * INTERFACE_AverageStrokeSpeed holds "ActualStrokeSpeed", and
     * INTERFACE_AverageStrokeSpeedDuringLastStroke holds "StrokeSpeedDuringLastStroke"; the text,
     * not the name, is what matches.
     */
    public static final String INTERFACE_AverageStrokeSpeed = "ActualStrokeSpeed";
    public static final String INTERFACE_StoppingTime = "StoppingTime";

    public static final String PARAM_RunUpPoint = "RunUpPoint";
    public static final String PARAM_TDC_SwitchOffPoint = "TDC_SwitchOffPoint";
    public static final String PARAM_SwitchOffPoint = "SwitchOffPoint";
    public static final String PARAM_DisableCalculatedDynamicCam = "DisableCalculatedDynamicCam";
    public static final String PARAM_LowSpeed = "LowSpeed";
    public static final String PARAM_LowSpeedOverrun = "LowSpeedOverrun";
    public static final String PARAM_VariableSpeed = "VariableSpeed";
    public static final String PARAM_HighSpeed = "HighSpeed";
    public static final String PARAM_HighSpeedOverrun = "HighSpeedOverrun";
    public static final String PARAM_HighSpeedStoppingDistance = "HighSpeedStoppingDistance";
    public static final String PARAM_MaximumOverrunTDC = "MaximumOverrunTDC";
    public static final String PARAM_MaximumOverrun = "MaximumOverrun";
    public static final String PARAM_StopTolerance = "StopTolerance";
    /**
     * Five start/end pairs. PARAM_CAMCONTROLLER_VALUE further down gives 0 and 3599 as MIN and
     * MAX, the same bounds as PARAM_MountingEncoderOffset_Range_VALUE.
     */
    public static final String PARAM_Cam1Start = "Cam1Start";
    public static final String PARAM_Cam1End = "Cam1End";
    public static final String PARAM_Cam2Start = "Cam2Start";
    public static final String PARAM_Cam2End = "Cam2End";
    public static final String PARAM_Cam3Start = "Cam3Start";
    public static final String PARAM_Cam3End = "Cam3End";
    public static final String PARAM_Cam4Start = "Cam4Start";
    public static final String PARAM_Cam4End = "Cam4End";
    public static final String PARAM_Cam5Start = "Cam5Start";
    public static final String PARAM_Cam5End = "Cam5End";
    public static final String PARAM_ResponseTime = "ResponseTime";
    public static final String PARAM_StopPoint = "StopPoint";
    public static final String INTERFACE_AverageStrokeSpeedDuringLastStroke = "StrokeSpeedDuringLastStroke";

    public static final int PARAM_RUNUP_POINT_MIN = 1200;

    /**
     * Data type names for outputs. Four constant names carry an extra prefix, but every value is
     * the bare type name, and IODATA_MERGER_TYPE_VALUE repeats all thirteen with "_MERGER"
     * appended.
     */
    public static final String SySp3536_ST_O_AO = "ST_O_AO";
    public static final String SySp3540_ST_O_INC = "ST_O_INC";
    public static final String SySp3546_ST_O_SER = "ST_O_SER";
    public static final String SySp3555_FS_O_INC = "FS_O_INC";
    public static final String FS_O_FCU = "FS_O_FCU";
    public static final String FS_O_DO = "FS_O_DO";
    public static final String FS_O_PVM = "FS_O_PVM";
    public static final String ST_O_DO = "ST_O_DO";
    public static final String ST_O_INC_24V = "ST_O_INC_24V";
    public static final String FS_O_FAU = "FS_O_FAU";
    public static final String FS_O_EI_CONTROL = "FS_O_EI_CONTROL";
    public static final String FS_O_EI_REFPOS = "FS_O_EI_REFPOS";
    public static final String FS_O_EI_SSR_PARA = "FS_O_EI_SSR_PARA";

    /**
     * Data type names for inputs. Each distinct value here appears in IODATA_SPLITTER_TYPE_VALUE
     * with "_SPLITTER" appended, and that list also holds "FS_I_PVM_SPLITTER".
     */
    public static final String FS_I_ABS_SSI = "FS_I_ABS_SSI";
    public static final String FS_I_AI = "FS_I_AI";
    public static final String FS_I_DI = "FS_I_DI";
    public static final String FS_I_FCU = "FS_I_FCU";
    public static final String FS_I_INC = "FS_I_INC";
    /**
     * FS_I_PVM holds "FS_I_PVM_MEASUREMENT", the same text as FS_I_PVM_MEASUREMENT, so the two
     * constants are interchangeable wherever only the text counts.
     */
    public static final String FS_I_PVM = "FS_I_PVM_MEASUREMENT";
    public static final String FS_I_PVM_MEASUREMENT = "FS_I_PVM_MEASUREMENT";
    public static final String ST_I_ABS_SSI = "ST_I_ABS_SSI";
    public static final String ST_I_INC = "ST_I_INC";
    public static final String ST_I_AI = "ST_I_AI";
    public static final String ST_I_DI = "ST_I_DI";
    public static final String ST_I_SER = "ST_I_SER";
    public static final String ST_I_THERMO = "ST_I_THERMO";
    public static final String FS_I_FAU_SIGNALS = "FS_I_FAU_SIGNALS";
    public static final String FS_I_FAU_FAST_SHUTDOWN_TRIGGERED = "FS_I_FAU_FAST_SHUTDOWN_TRIGGERED";
    public static final String FS_I_FAU_SENSOR_STATE = "FS_I_FAU_SENSOR_STATE";
    public static final String FS_I_FAU_PROTECTION_FIELD_SIZE = "FS_I_FAU_PROTECTION_FIELD_SIZE";
    public static final String FS_I_FAU_SENSOR_INFO = "FS_I_FAU_SENSOR_INFO";
    public static final String FS_I_EI_STATE = "FS_I_EI_STATE";
    public static final String FS_I_EI_SPEED = "FS_I_EI_SPEED";
    public static final String FS_I_EI_PARA = "FS_I_EI_PARA";

    /**
     * Every diagnostic name in this and the following groups begins with "Diag", so a
     * startsWith("Diag") test separates them from the ordinary interface names.
     */
    public static final String INTERFACE_DIAG_INPUT_ERROR = "DiagInputError";
    /**
     * INTERFACE_DIAG_Parameter_ERROR and INTERFACE_DIAG_PARAMETER_ERROR hold the same text, as do
     * the DiagParameterError constants of muting, the safe Ethernet connection, the burner, the
     * PSEN block and the PIT reader authorisation.
     */
    public static final String INTERFACE_DIAG_Parameter_ERROR = "DiagParameterError";
    public static final String INTERFACE_DIAG_INPUT_NOT_VALID = "DiagInputNotValid";
    public static final String INTERFACE_DIAG_READY_FOR_RESET = "DiagReadyForReset";
    public static final String INTERFACE_DIAG_PARAMETER_ERROR = "DiagParameterError";
    public static final String INTERFACE_DIAG_FEEDBACK_LOOP_ERROR = "DiagFeedbackLoopError";
    public static final String INTERFACE_DIAG_TOLERANCE_EXCEEDED = "DiagToleranceExceeded";
    /**
     * "DiagStandstillError" and its _R6 twin "DiagStandStillError" differ only in the case of one
     * letter.
     */
    public static final String INTERFACE_DIAG_STAND_STILL_ERROR = "DiagStandstillError";
    public static final String INTERFACE_DIAG_STAND_STILL_ERROR_R6 = "DiagStandStillError";
    public static final String INTERFACE_DIAG_DRIVE_ERROR = "DiagDriveError";
    /**
     * Gain, TI, TD, sample time and dead band, all named in the PID parameter keys below, each
     * have an out-of-range diagnostic here, written "OutofRange" with a lower-case o.
     */
    public static final String INTERFACE_DiagSPoutofRange = "DiagSPoutofRange";
    public static final String INTERFACE_DiagPVoutofRange = "DiagPVoutofRange";
    public static final String INTERFACE_DiagGainOutofRange = "DiagGainOutofRange";
    public static final String INTERFACE_DiagConstantTIoutofRange = "DiagConstantTIoutofRange";
    public static final String INTERFACE_DiagConstantTDoutofRange = "DiagConstantTDoutofRange";
    public static final String INTERFACE_DiagSampleTimeOutofRange = "DiagSampleTimeOutofRange";
    public static final String INTERFACE_DiagDeadBandOutofRange = "DiagDeadBandOutofRange";
    public static final String INTERFACE_DiagScalingIncorrect = "DiagScalingIncorrect";
    public static final String INTERFACE_DiagCalculationOverflow = "DiagCalculationOverflow";
    public static final String INTERFACE_DiagManualValueOutofRange = "DiagManualValueOutofRange";

    /**
     * "OutOfRange" is written here with a capital O, unlike the "OutofRange" diagnostics above, so
     * a search for the phrase must allow for both spellings.
     */
    public static final String INTERFACE_DIAG_INPUT_OUT_OF_RANGE = "DiagInputOutOfRange";
    public static final String INTERFACE_DIAG_READY_FOR_SET = "DiagReadyForSet";
    public static final String INTERFACE_DIAG_SET_COUNTER_ERROR = "DiagSetCounterError";

    /**
     * INTERFACE_DIAG_BUTTON_RELEASED holds the plural "DiagButtonsReleased".
     */
    public static final String INTERFACE_DIAG_BUTTON_RELEASED = "DiagButtonsReleased";
    public static final String INTERFACE_DIAG_BUTTON_TOO_LATE = "DiagButtonTooLate";
    public static final String INTERFACE_DIAG_BUTTON_MISSING = "DiagButtonMissing";
    public static final String INTERFACE_DIAG_DEACTIVATED = "DiagDeactivated";
    public static final String INTERFACE_DIAG_OPER = "DiagOperated";
    public static final String INTERFACE_DIAG_READY_FOR_TEST = "DiagReadyForTest";
    public static final String INTERFACE_DIAG_SWITCH_ERROR = "DiagSwitchError";
    public static final String INTERFACE_DIAG_VALVE_NOT_CONTROLLED = "DiagValveNotControlled";
    public static final String INTERFACE_DIAG_FEEDBACK_LOOP_NOT_VALID = "DiagFeedbackLoopNotValid";

    public static final String INTERFACE_DIAG_FBL_OPEN_AT_START = "DiagFBLOpenAtStart";
    public static final String INTERFACE_DIAG_FBL_STUCK1_AT_START = "DiagFBLStuck1AtStart";
    public static final String INTERFACE_DIAG_FBL_STUCK0_AT_OFF = "DiagFBLStuck0AtOff";
    public static final String INTERFACE_DIAG_FBL0TO1_AT_VALVE_ON = "DiagFBL0to1AtValveOn";
    public static final String INTERFACE_DIAG_ON_BOTH_VALVES = "DiagOnBothValves";
    public static final String INTERFACE_DIAG_SWITCH_ERROR_0 = "DiagSwitchError0";
    public static final String INTERFACE_DIAG_SWITCH_ERROR_1 = "DiagSwitchError1";
    public static final String INTERFACE_DIAG_INPUT_MISSING = "DiagInputMissing";
    public static final String INTERFACE_DIAG_MODULE_ERROR = "DiagModuleError";

    public static final String INTERFACE_DIAG_DATA_FRAME_ERROR = "DiagDataFrameError";
    public static final String INTERFACE_DIAG_MONITORING_ERROR = "DiagRangeMonitoringError";
    public static final String INTERFACE_DIAG_RUNUP_CAMOFF_ERROR = "DiagRunUpCamOffError";
    public static final String INTERFACE_DIAG_RUNUP_CAMON_ERROR = "DiagRunUpCamOnError";
    public static final String INTERFACE_DIAG_OVERRUN_CAMOFF_ERROR = "DiagOverrunCamOffError";
    public static final String INTERFACE_DIAG_OVERRUN_CAMON_ERROR = "DiagOverrunCamOnError";
    public static final String INTERFACE_DIAG_OVERRUN_EXCEEDED = "DiagOverrunExceeded";

    public static final String INTERFACE_DIAG_OFFSET_ERROR = "DiagOffsetError";
    public static final String INTERFACE_DIAG_POSITION_ERROR = "DiagPositionError";
    public static final String INTERFACE_DIAG_RESET_TO_ZERO_DONE = "DiagResetToZeroDone";
    public static final String INTERFACE_DIAG_REFERENCING_COMPLETED = "DiagReferencingCompleted";
    public static final String INTERFACE_DIAG_MAXSTROKELENGTH_OFFSET = "DiagMaxStrokeLengthOffset";

    public static final String INTERFACE_DIAG_READY_FOR_START = "DiagReadyForStart";
    public static final String INTERFACE_DIAG_StartEnableMissingAtStart = "DiagStartEnableMissingAtStart";
    public static final String INTERFACE_DIAG_StaticEnableMissingAtStart = "DiagStaticEnableMissingAtStart";
    public static final String INTERFACE_DIAG_SafetyEnableMissingAtStart = "DiagSafetyEnableMissingAtStart";
    public static final String INTERFACE_DIAG_StaticEnableMissing = "DiagStaticEnableMissing";
    public static final String INTERFACE_DIAG_SafetyEnableMissing = "DiagSafetyEnableMissing";
    public static final String INTERFACE_DIAG_StopOperatedAtStart = "DiagStopOperatedAtStart";
    public static final String INTERFACE_DIAG_OperatingModeChanged = "DiagOperatingModeChanged";
    public static final String INTERFACE_DIAG_OVERRUN_TDC_ERROR = "DiagOverrunTDCError";
    public static final String INTERFACE_DIAG_OVERRUN_ERROR = "DiagOverrunError";
    public static final String INTERFACE_DIAG_ANGLE_ERROR = "DiagAngleError";
    public static final String INTERFACE_DIAG_STOP_ERROR = "DiagStopError";

    public static final String INTERFACE_NAME_ValueIn = "ValueIn";
    public static final String INTERFACE_NAME_ValueOut = "ValueOut";
    public static final String DATA_TYPE = "DATATYPE";

    public static final String INTERFACE_DIAG_FUNC_NOT_ACTIVE = "DiagFunctionNotActive";
    public static final String INTERFACE_DIAG_WAITING_FOR_RESET = "DiagWaitingForReset";
    public static final String INTERFACE_DIAG_WAITING_FOR_CYCLE = "DiagWaitingForCycle";
    public static final String INTERFACE_DiagStopWarning = "DiagStopWarning";
    public static final String INTERFACE_ENABLE = "Enable";

    /**
     * The two texts for this key, "ON" and "OFF", are in TIME_ELEMENT_DELAY_VALUE.
     */
    public static final String TIME_ELEMENT_DELAY = "TIME_ELEMENT_DELAY"; //$NON-NLS-1$
    /**
     * The values for this key are the booleans in FS_ANALOGUE_INPUT_TYPE_VALUE: true for VOLTAGE,
     * false for CURRENT.
     */
    public static final String FS_ANALOGUE_INPUT_TYPE = "InputType";

    /**
     * Keys whose default numbers are in the FS_ANALOGUE_*_VALUE interfaces, with one value for
     * current and one for voltage.
     */
    public static final String FS_ANALOGUE_HIGH_LIMIT = "HighLimit";
    public static final String FS_ANALOGUE_RAW_RANGE_LOW = "RawRangeLow";
    public static final String FS_ANALOGUE_RAW_RANGE_HIGH = "RawRangeHigh";
    public static final String FS_ANALOGUE_TOLERANCE = "Tolerance";
    public static final String FS_ANALOGUE_TOLERANCE_CURRENT = "ToleranceCurrent";
    public static final String FS_ANALOGUE_TOLERANCE_VOLTAGE = "ToleranceVoltage";

    public static final String FS_COUNTER_DUAL_COUNTER_RANGE = "CounterRange";
    public static final String TIME_RANGE_TYPE = "TIME_RANGE_TYPE";
    public static final String TIME_RANGE = "TIME_RANGE";
    public static final String TIME_RANGE_TYPE_TRANSLATED_VALUE = "TIME_RANGE_TYPE_TRANSLATED_VALUE";

    /**
     * Keys with their int defaults, 0 and 10000, declared next to them.
     */
    public static final String FS_ANALOGUE_SCALED_RANGE_LOW = "ScaledRangeLow";
    public static final int FS_ANALOGUE_SCALED_RANGE_LOW_DEFAULT_VALUE = 0;
    public static final String FS_ANALOGUE_SCALED_RANGE_HIGH = "ScaledRangeHigh";
    public static final int FS_ANALOGUE_SCALED_RANGE_HIGH_DEFAULT_VALUE = 10000;

    /**
     * Stored as float. The cast (float) 25.59 keeps the nearest float, which is not the double
     * 25.59, so a comparison with the double literal sees two different numbers. The low current
     * bound is the int 0 widened to 0.0f.
     */
    public static final float FS_ANALOGUE_CURRENT_RANGE_LOW = 0;
    public static final float FS_ANALOGUE_CURRENT_RANGE_HIGH = (float) 25.59;
    public static final float FS_ANALOGUE_VOLTAGE_RANGE_LOW = (float) -10.24;
    public static final float FS_ANALOGUE_VOLTAGE_RANGE_HIGH = (float) 10.23;

    /**
     * The unit strings "V" and "mA" sit beside the voltage and current bounds above, which have
     * the same name stems.
     */
    public static final String FS_ANALOGUE_VOLTAGE_UNITS = "V"; //$NON-NLS-1$
    public static final String FS_ANALOGUE_CURRENT_UNITS = "mA"; //$NON-NLS-1$

    public static final String FS_ANALOGUE_LOW_LIMIT = "LowLimit";

    public static final int FS_ANALOGUE_TOLERANCE_DEFAULT_VALUE = 100;
    public static final String FS_ANALOGUE_TOLERANCE_DELAY = "ToleranceDelay";
    public static final String FS_ANALOGUE_VALUE_AT_ERROR = "ValueAtError";
    public static final String FS_ANALOGUE_OVERRIDE = "ValueAtOverride";
    /**
     * The default 30 lies inside FS_ANALOGUE_OVERRIDE_MAX_DURATION_RANGE_VALUE, 0 to 480.
     */
    public static final String FS_ANALOGUE_OVERRIDE_MAX_DURATION = "MaxDurationOverride";
    public static final int FS_ANALOGUE_OVERRIDE_MAX_DURATION_DEFAULT_VALUE = 30;

    public static final String FS_INCREMENTAL_ENCODER_ENCODER_MONITORED_SET_RESET = "MonitoredSetReset";
    public static final String FS_INCREMENTAL_ENCODER_INTERFACE_OutputData = "OutputData";
    public static final String FS_INCREMENTAL_ENCODER_INTERFACE_InputData = "InputData";
    public static final String FS_INCREMENTAL_ENCODER_INTERFACE_InputData_Valid = "InputData_Valid";

    public static final String INTERFACE_INPUT = "Input";
    public static final String INTERFACE_OUTPUT = "Output";

    /**
     * The FS_SCALING keys hold the same four texts as the FS_ANALOGUE raw and scaled range keys.
     */
    public static final String FS_SCALING_RAW_RANGE_LOW = "RawRangeLow";
    public static final String FS_SCALING_RAW_RANGE_HIGH = "RawRangeHigh";
    public static final String FS_SCALING_SCALED_RANGE_LOW = "ScaledRangeLow";
    public static final String FS_SCALING_SCALED_RANGE_HIGH = "ScaledRangeHigh";

    /**
     * "INPUT" and "OUTPUT" differ from INTERFACE_INPUT ("Input") and INTERFACE_OUTPUT ("Output")
     * only by case.
     */
    public static final String INPUT = "INPUT"; //$NON-NLS-1$
    public static final String OUTPUT = "OUTPUT"; //$NON-NLS-1$

    /**
     * OUTPUT1_PI_ has a trailing underscore in its name only. Its text "Output1_PI" equals the
     * keypad's INTERFACE_FS_MSO_PITreader_Keypad_Output1_PI.
     */
    public static final String OUTPUT1_PI_ = "Output1_PI";
    public static final String OUTPUT2_PI = "Output2_PI";

    /**
     * The signed 16-bit range, -2^15 to 2^15 - 1; 32767 + 1 falls outside it.
     */
    public static final int INT_RANGE_LOW = -32768;
    public static final int INT_RANGE_HIGH = 32767;

    /**
     * 0 to 65535, the unsigned 16-bit range.
     */
    public static final int UINT_RANGE_LOW = 0;
    public static final int UINT_RANGE_HIGH = 65535;

    /**
     * Equal to Integer.MIN_VALUE and Integer.MAX_VALUE, so every Java int already lies within
     * them. A check of a parsed int against these bounds never fails; out-of-range text has to be
     * caught while parsing.
     */
    public static final int DINT_RANGE_LOW = -2147483648;
    public static final int DINT_RANGE_HIGH = 2147483647;

    /**
     * Equal to Long.MIN_VALUE and Long.MAX_VALUE. The literal 9223372036854775808L is legal only
     * directly after a unary minus.
     */
    public static final long LINT_RANGE_LOW = -9223372036854775808L;
    public static final long LINT_RANGE_HIGH = 9223372036854775807L;

    /**
     * The high bound is 2^64 - 1, above LINT_RANGE_HIGH, the largest long, so it needs a
     * BigInteger and comparisons must go through compareTo. Being an object and not a compile-time
     * constant, it is created when BlockConstants itself is initialised.
     */
    public static final int ULINT_RANGE_LOW = 0;
    public static final BigInteger ULINT_RANGE_HIGH = new BigInteger("18446744073709551615");

    /**
     * 4294967295 is larger than any int, so this bound is a long with the L suffix while the low
     * bound stays an int.
     */
    public static final int UDINT_RANGE_LOW = 0;
    public static final long UDINT_RANGE_HIGH = 4294967295L;

    public static final int USINT_RANGE_LOW = 0;
    public static final long USINT_RANGE_HIGH = 255;

    /**
     * Same high bound as UDINT_RANGE_HIGH, 4294967295.
     */
    public static final int TIME_RANGE_LOW = 0;
    public static final long TIME_RANGE_HIGH = 4294967295L;


    public static final String PARAM_Direct = "Direct";
    public static final String PARAM_ScaledLow = "ScaledLow";
    public static final String PARAM_ScaledHigh = "ScaledHigh";
    public static final String PARAM_DeadBand = "DeadBand";
    public static final String PARAM_Gain = "Gain";
    public static final String PARAM_ConstantTI = "ConstantTI";
    public static final String PARAM_ConstantTD = "ConstantTD";
    public static final String PARAM_SampleTime = "SampleTime";

    /**
     * A string, not a number; using it as a number needs a parse.
     */
    public static final String PROP_TIME_RANGE_TYPE_SWITCH_OVER_TIME = "1000";

    public static final String SAFE = "SAFE"; //$NON-NLS-1$

    /**
     * "TASKDEF" is a prefix of "TASKDEFTYPE", so a startsWith("TASKDEF") test matches both.
     */
    public static final String TASK_DEF_PARAMTER = "TASKDEF";

    public static final String TASK_DEF_PARAMETER_TASKTYPE = "TASKDEFTYPE";
    public static final String TASK_DEF_PARAMETER_TASKPIORITY = "TASKPRIORITY";
    public static final String TASK_DEF_PARAMETER_TASKTEXTVALUE = "TASKTEXTVALUE";
    public static final String TASK_DEF_PARAMETER_TASKNAME = "TASKNAME";
    public static final String TASK_DEF_USER_INTERVAL_VALUE = "TASKUSERSINTERVALVALUE";

    /**
     * The muting sensor validity names use a short form, "MS1_Valid" rather than
     * "MutingSensor1_Valid".
     */
    public static final String INTERFACE_MUTING_SENSOR1 = "MutingSensor1";
    public static final String INTERFACE_MUTING_SENSOR1_Valid = "MS1_Valid";
    public static final String INTERFACE_MUTING_SENSOR2 = "MutingSensor2";
    public static final String INTERFACE_MUTING_SENSOR2_Valid = "MS2_Valid";
    public static final String INTERFACE_MUTING_SENSOR3 = "MutingSensor3";
    public static final String INTERFACE_MUTING_SENSOR3_Valid = "MS3_Valid";
    public static final String INTERFACE_MUTING_SENSOR4 = "MutingSensor4";
    public static final String INTERFACE_MUTING_SENSOR4_Valid = "MS4_Valid";
    public static final String INTERFACE_MUTING_LightCurtain = "LightCurtain";
    public static final String INTERFACE_MUTING_Override = "Override";
    public static final String INTERFACE_MUTING_NoMovement = "NoMovement";
    public static final String INTERFACE_MUTING_MutingLamp = "MutingLamp";
    public static final String INTERFACE_MUTING_Reset = "Reset";
    public static final String INTERFACE_MUTING_Enable = "Enable";

    public static final String INTERFACE_MUTING_MutingActive = "MutingActive";
    public static final String INTERFACE_MUTING_DiagTimingErrorMS1MS2 = "DiagTimingErrorMS1MS2";
    public static final String INTERFACE_MUTING_DiagMS1NotOperated = "DiagMS1NotOperated";
    public static final String INTERFACE_MUTING_DiagMS2NotOperated = "DiagMS2NotOperated";
    public static final String INTERFACE_MUTING_DiagTimingErrorMS3MS4 = "DiagTimingErrorMS3MS4";
    public static final String INTERFACE_MUTING_DiagMS3NotOperated = "DiagMS3NotOperated";
    public static final String INTERFACE_MUTING_DiagMS4NotOperated = "DiagMS4NotOperated";
    public static final String INTERFACE_MUTING_DiagSequenceError = "DiagSequenceError";
    public static final String INTERFACE_MUTING_DiagMutingLampError = "DiagMutingLampError";
    public static final String INTERFACE_MUTING_DiagOverrideOperatedWithoutError = "DiagOverrideOperatedWithoutError";
    public static final String INTERFACE_MUTING_DiagResetError = "DiagResetError";
    public static final String INTERFACE_MUTING_DiagObjectDetectedAtStartTime = "DiagObjectDetectedAtStartTime";
    public static final String INTERFACE_MUTING_DiagInputNotValid = "DiagInputNotValid";
    public static final String INTERFACE_MUTING_DiagParameterError = "DiagParameterError";
    public static final String INTERFACE_MUTING_DiagMutingTimeExceeded = "DiagMutingTimeExceeded";
    public static final String INTERFACE_MUTING_DiagMovementError = "DiagMovementError";
    public static final String INTERFACE_MUTING_DiagLightCurtainInterruptedNoMuting = "DiagLightCurtainInterruptedNoMuting";
    public static final String INTERFACE_MUTING_DiagReadyForReset = "DiagReadyForReset";

    /**
     * The mode texts are full phrases with spaces and mixed case, and MUTING_MODE_ICON_VALUE holds
     * one icon path per mode.
     */
    public static final String PARAM_MUTING_MutingMode = "MutingMode";
    public static final String PARAM_MUTING_MutingMode_Sequential = "Sequential mode"; //$NON-NLS-1$
    public static final String PARAM_MUTING_MutingMode_Parallel = "Parallel mode"; //$NON-NLS-1$
    public static final String PARAM_MUTING_MutingMode_Cross_Muting = "Cross muting mode"; //$NON-NLS-1$

    /**
     * Same text as SIMULTANEITY_TIME. The bounds are in PARAM_SimultaneityTime_Range, whose MAX is
     * 3, with a separate MAX_For_Mode_1 of 30; the interruption and muting times have range
     * interfaces of their own.
     */
    public static final String PARAM_MUTING_SimultaneityTime = "SimultaneityTime";
    public static final String PARAM_MUTING_SimTime_Monitoring = "SimultaneityTime_monitoring";
    public static final String PARAM_MUTING_MutingLampCheck = "MutingLampCheck";
    public static final String PARAM_MUTING_MutingEndMode = "MutingEndMode";
    public static final String PARAM_MUTING_InterruptionTime = "InterruptionTime";
    public static final String PARAM_MUTING_MutingTime = "MutingTime";
    public static final String PARAM_MUTING_MutingTime_Monitoring = "MutingTime_Monitoring";

    /**
     * Three payload inputs and eighteen receive inputs, mirrored by three payload outputs and
     * eighteen send outputs. The numbers are padded to three digits, so "ReceiveData" +
     * String.format("%03d", 7) gives "ReceiveData007"; indices run from 000 to 017.
     */
    public static final String INTERFACE_SafeEthernetConn_PayLoadToSend0 = "PayLoadToSend0";
    public static final String INTERFACE_SafeEthernetConn_PayLoadToSend1 = "PayLoadToSend1";
    public static final String INTERFACE_SafeEthernetConn_PayLoadToSend2 = "PayLoadToSend2";
    public static final String INTERFACE_SafeEthernetConn_ReceiveData000 = "ReceiveData000";
    public static final String INTERFACE_SafeEthernetConn_ReceiveData001 = "ReceiveData001";
    public static final String INTERFACE_SafeEthernetConn_ReceiveData002 = "ReceiveData002";
    public static final String INTERFACE_SafeEthernetConn_ReceiveData003 = "ReceiveData003";
    public static final String INTERFACE_SafeEthernetConn_ReceiveData004 = "ReceiveData004";
    public static final String INTERFACE_SafeEthernetConn_ReceiveData005 = "ReceiveData005";
    public static final String INTERFACE_SafeEthernetConn_ReceiveData006 = "ReceiveData006";
    public static final String INTERFACE_SafeEthernetConn_ReceiveData007 = "ReceiveData007";
    public static final String INTERFACE_SafeEthernetConn_ReceiveData008 = "ReceiveData008";
    public static final String INTERFACE_SafeEthernetConn_ReceiveData009 = "ReceiveData009";
    public static final String INTERFACE_SafeEthernetConn_ReceiveData010 = "ReceiveData010";
    public static final String INTERFACE_SafeEthernetConn_ReceiveData011 = "ReceiveData011";
    public static final String INTERFACE_SafeEthernetConn_ReceiveData012 = "ReceiveData012";
    public static final String INTERFACE_SafeEthernetConn_ReceiveData013 = "ReceiveData013";
    public static final String INTERFACE_SafeEthernetConn_ReceiveData014 = "ReceiveData014";
    public static final String INTERFACE_SafeEthernetConn_ReceiveData015 = "ReceiveData015";
    public static final String INTERFACE_SafeEthernetConn_ReceiveData016 = "ReceiveData016";
    public static final String INTERFACE_SafeEthernetConn_ReceiveData017 = "ReceiveData017";
    public static final String INTERFACE_SafeEthernetConn_Reset = "Reset";
    public static final String INTERFACE_SafeEthernetConn_DataValid = "DataValid";
    public static final String INTERFACE_SafeEthernetConn_PayLoadReceived0 = "PayLoadReceived0";
    public static final String INTERFACE_SafeEthernetConn_PayLoadReceived1 = "PayLoadReceived1";
    public static final String INTERFACE_SafeEthernetConn_PayLoadReceived2 = "PayLoadReceived2";
    public static final String INTERFACE_SafeEthernetConn_SendData000 = "SendData000";
    public static final String INTERFACE_SafeEthernetConn_SendData001 = "SendData001";
    public static final String INTERFACE_SafeEthernetConn_SendData002 = "SendData002";
    public static final String INTERFACE_SafeEthernetConn_SendData003 = "SendData003";
    public static final String INTERFACE_SafeEthernetConn_SendData004 = "SendData004";
    public static final String INTERFACE_SafeEthernetConn_SendData005 = "SendData005";
    public static final String INTERFACE_SafeEthernetConn_SendData006 = "SendData006";
    public static final String INTERFACE_SafeEthernetConn_SendData007 = "SendData007";
    public static final String INTERFACE_SafeEthernetConn_SendData008 = "SendData008";
    public static final String INTERFACE_SafeEthernetConn_SendData009 = "SendData009";
    public static final String INTERFACE_SafeEthernetConn_SendData010 = "SendData010";
    public static final String INTERFACE_SafeEthernetConn_SendData011 = "SendData011";
    public static final String INTERFACE_SafeEthernetConn_SendData012 = "SendData012";
    public static final String INTERFACE_SafeEthernetConn_SendData013 = "SendData013";
    public static final String INTERFACE_SafeEthernetConn_SendData014 = "SendData014";
    public static final String INTERFACE_SafeEthernetConn_SendData015 = "SendData015";
    public static final String INTERFACE_SafeEthernetConn_SendData016 = "SendData016";
    public static final String INTERFACE_SafeEthernetConn_SendData017 = "SendData017";
    public static final String INTERFACE_SafeEthernetConn_DiagCRCError = "DiagCRCError";
    public static final String INTERFACE_SafeEthernetConn_DiagSequenceNumberError = "DiagSequenceNumberError";
    public static final String INTERFACE_SafeEthernetConn_DiagAddressError = "DiagAddressError";
    public static final String INTERFACE_SafeEthernetConn_DiagParameterError = "DiagParameterError";
    /**
     * Both address keys are bounded by PARAM_SafeEthernetConn_address_Range, 1 to 255, and the
     * timeout by PARAM_SafeEthernetConn_Timeout_Range, 10 to 1000.
     */
    public static final String PARAM_SafeEthernetConn_LocalAddress = "LocalAddress";
    public static final String PARAM_SafeEthernetConn_RemoteAddress = "RemoteAddress";
    public static final String PARAM_SafeEthernetConn_Timeout = "Timeout";

    public static final String INTERFACE_BMS_StartBurner = "StartBurner";
    public static final String INTERFACE_BMS_StopBurner = "StopBurner";
    public static final String INTERFACE_BMS_SafetyChain1 = "SafetyChain1";
    public static final String INTERFACE_BMS_SafetyChain2 = "SafetyChain2";
    public static final String INTERFACE_BMS_SafetyChain3 = "SafetyChain3";
    public static final String INTERFACE_BMS_AirPressure = "AirPressure";
    public static final String INTERFACE_BMS_MainFlame = "MainFlame";
    public static final String INTERFACE_BMS_IgnitionFlame = "IgnitionFlame";
    public static final String INTERFACE_BMS_MinimalFuelPressure = "MinimalFuelPressure";
    public static final String INTERFACE_BMS_CompoundInPrepurgePosition = "CompoundInPrepurgePosition";
    public static final String INTERFACE_BMS_CompoundInIgnitionPosition = "CompoundInIgnitionPosition";
    public static final String INTERFACE_BMS_Reset = "Reset";
    public static final String INTERFACE_BMS_Enable = "Enable";

    public static final String INTERFACE_BMS_SafetyValve1 = "SafetyValve1";
    public static final String INTERFACE_BMS_SafetyValve2 = "SafetyValve2";
    public static final String INTERFACE_BMS_IgnitionValve = "IgnitionValve";
    public static final String INTERFACE_BMS_VentValve = "VentValve";
    public static final String INTERFACE_BMS_IgnitionTransformer = "IgnitionTransformer";
    public static final String INTERFACE_BMS_CombustionAirBlower = "CombustionAirBlower";
    public static final String INTERFACE_BMS_CompoundToPrepurgePosition = "CompoundToPrepurgePosition";
    public static final String INTERFACE_BMS_CompoundToIgnitionPosition = "CompoundToIgnitionPosition";
    public static final String INTERFACE_BMS_CompoundToStartPosition = "CompoundToStartPosition";
    public static final String INTERFACE_BMS_ControllerEnable = "ControllerEnable";
    public static final String INTERFACE_BMS_ActualStepNumber = "ActualStepNumber";
    public static final String INTERFACE_BMS_ErrorAtStepNumber = "ErrorAtStepNumber";

    public static final String INTERFACE_BMS_DiagSafetyChain1Error = "DiagSafetyChain1Error";
    public static final String INTERFACE_BMS_DiagSafetyChain2Error = "DiagSafetyChain2Error";
    public static final String INTERFACE_BMS_DiagSafetyChain3Error = "DiagSafetyChain3Error";
    public static final String INTERFACE_BMS_DiagAirPressureError = "DiagAirPressureError";
    public static final String INTERFACE_BMS_DiagFlameError = "DiagFlameError";
    public static final String INTERFACE_BMS_DiagTightnessControlError = "DiagTightnessControlError";
    public static final String INTERFACE_BMS_DiagStartStopButtonError = "DiagStartStopButtonError";
    public static final String INTERFACE_BMS_DiagBurnerStopped = "DiagBurnerStopped";
    public static final String INTERFACE_BMS_DiagCompoundError = "DiagCompoundError";
    public static final String INTERFACE_BMS_DiagFuelPressureError = "DiagFuelPressureError";
    public static final String INTERFACE_BMS_DiagReadyForReset = "DiagReadyForReset";
    public static final String INTERFACE_BMS_DiagParameterError = "DiagParameterError";
    public static final String INTERFACE_BMS_DiagResetError = "DiagResetError";

    /**
     * PARAM_BMS_VentViaVentingValve holds "VentingViaVentValve"; the text, not the name, is the
     * key.
     */
    public static final String PARAM_BMS_IndirectIgnition = "IndirectIgnition";
    public static final String PARAM_BMS_MasterBurner = "MasterBurner";
    public static final String PARAM_BMS_TightnessControl = "TightnessControl";
    public static final String PARAM_BMS_CommonFlameMonitoring = "CommonFlameMonitoring";
    public static final String PARAM_BMS_VentViaVentingValve = "VentingViaVentValve";
    public static final String PARAM_BMS_AutomaticRestartAtSafetyChain2 = "AutomaticRestartAtSafetyChain2";
    public static final String PARAM_BMS_AutomaticRestartAtSafetyChain3 = "AutomaticRestartAtSafetyChain3";
    public static final String PARAM_BMS_AutomaticRestartAtAirPressureError = "AutomaticRestartAtAirPressureError";
    public static final String PARAM_BMS_AutomaticRestartAtFlameError = "AutomaticRestartAtFlameError";
    public static final String PARAM_BMS_SequenceWithCompoundController = "SequenceWithCompoundController";
    public static final String PARAM_BMS_DurationStartPosition = "DurationStartPosition";

    /**
     * Seventeen step-time keys, each with a PARAM_BMS_<stem>_Range interface of the same stem
     * further down; for example, SteptimePrepurge goes with PARAM_BMS_Prepurge_Range, 10 to 999.
     * DurationStartPosition has a range interface too, spelled with a lower-case "range".
     */
    public static final String PARAM_BMS_SteptimeRunupVentilator = "SteptimeRunupVentilator";
    public static final String PARAM_BMS_SteptimeToPurgePosition = "SteptimeToPurgePosition";
    public static final String PARAM_BMS_SteptimePrepurge = "SteptimePrepurge";
    public static final String PARAM_BMS_SteptimeVenting = "SteptimeVenting";
    public static final String PARAM_BMS_SteptimeFilling = "SteptimeFilling";
    public static final String PARAM_BMS_SteptimeTestGasPressure = "SteptimeTestGasPressure";
    public static final String PARAM_BMS_SteptimeTestAirPressure = "SteptimeTestAirPressure";
    public static final String PARAM_BMS_SteptimeToIgnitionPosition = "SteptimeToIgnitionPosition";
    public static final String PARAM_BMS_SteptimePreIgnition = "SteptimePreIgnition";
    public static final String PARAM_BMS_SteptimeFillBetweenValves = "SteptimeFillBetweenValves";
    public static final String PARAM_BMS_SteptimeIgniteIgnitionFlame = "SteptimeIgniteIgnitionFlame";
    public static final String PARAM_BMS_SteptimeStabilizeIgnitionFlame = "SteptimeStabilizeIgnitionFlame";
    public static final String PARAM_BMS_SteptimeIgniteMainFlame = "SteptimeIgniteMainFlame";
    public static final String PARAM_BMS_SteptimeStabilizeMainFlame = "SteptimeStabilizeMainFlame";
    public static final String PARAM_BMS_SteptimeAfterBurn = "SteptimeAfterBurn";
    public static final String PARAM_BMS_SteptimePostPurge = "SteptimePostPurge";
    public static final String PARAM_BMS_SteptimeRundownVentilator = "SteptimeRundownVentilator";

    public static final String EnableDeactivationInput = "EnableDeactivationInput";

    public static final String INTERFACE_PSEN_OSSD1 = "OSSD1";
    public static final String INTERFACE_PSEN_OSSD2 = "OSSD2";
    public static final String INTERFACE_PSEN_RequestOSSD1and2 = "RequestOSSD1and2";
    public static final String INTERFACE_PSEN_RequestOSSD1 = "RequestOSSD1";
    public static final String INTERFACE_PSEN_RequestOSSD2 = "RequestOSSD2";

    /**
     * NumberOfActuators defaults to "1". The three monitoring times share one bound interface,
     * PARAM_PSEN_MonitoringTimes_Range (100 to 60000), and one default, "1000", which lies inside
     * it.
     */
    public static final String PARAM_PSEN_NumberOfActuators = "NumberOfActuators";
    public static final String PARAM_PSEN_MonitoringTimeOSSD1and2 = "MonitoringTimeOSSD1and2";
    public static final String PARAM_PSEN_MonitoringTimeOSSD1 = "MonitoringTimeOSSD1";
    public static final String PARAM_PSEN_MonitoringTimeOSSD2 = "MonitoringTimeOSSD2";

    public static final String INTERFACE_PSEN_Reset = "Reset";
    public static final String INTERFACE_PSEN_OSSD1and2Enable = "OSSD1and2Enable";
    public static final String INTERFACE_PSEN_OSSD1Enable = "OSSD1Enable";
    public static final String INTERFACE_PSEN_OSSD2Enable = "OSSD2Enable";
    public static final String INTERFACE_PSEN_DiagInitialStateError = "DiagInitialStateError";
    public static final String INTERFACE_PSEN_DiagOSSD1and2ConfigError = "DiagOSSD1and2ConfigError";
    public static final String INTERFACE_PSEN_DiagOSSD1ConfigError = "DiagOSSD1ConfigError";
    public static final String INTERFACE_PSEN_DiagOSSD2ConfigError = "DiagOSSD2ConfigError";
    public static final String INTERFACE_PSEN_DiagOSSD1and2TimeoutError = "DiagOSSD1and2TimeoutError";
    public static final String INTERFACE_PSEN_DiagOSSD1TimeoutError = "DiagOSSD1TimeoutError";
    public static final String INTERFACE_PSEN_DiagOSSD2TimeoutError = "DiagOSSD2TimeoutError";
    public static final String INTERFACE_PSEN_DiagParameterError = "DiagParameterError";
    public static final String INTERFACE_PSEN_DiagReadyForReset = "DiagReadyForReset";

    public static final String PARAM_PSEN_NumberOfActuators_DefaultValue = "1";
    public static final String PARAM_PSEN_MonitoringTime_DefaultValue = "1000";

    /**
     * Suffix texts that start with an underscore. The text spells "firmare", and any stored key
     * built from it must match that spelling; FS_CRC_ON_OLD_FIRMWARE below is spelled the same
     * way.
     */
    public static final String STL_ON_OLD_FIRMWARE = "_stl_on_old_firmare";
    public static final String REAL_ON_OLD_FIRMWARE = "_real_on_old_firmare";
    public static final String REAL_ON_FS = "_real_on_fs";

    /**
     * "Value" repeats INTERFACE_VALUE and the other Value constants.
     */
    public static final String INTERFACE_CAM_Value = "Value";
    public static final String INTERFACE_CAM_CamStart = "CamStart";
    public static final String INTERFACE_CAM_CamEnd = "CamEnd";
    public static final String INTERFACE_CAM_Cam = "Cam";

    /**
     * The _ParEnabled constants hold "CamStart_Param" and "CamEnd_Param". These are separate keys
     * from "CamStart" and "CamEnd", which serve both as parameter keys and as interface names.
     */
    public static final String PARAM_CAM_CamStart_ParEnabled = "CamStart_Param";
    public static final String PARAM_CAM_CamEnd_ParEnabled = "CamEnd_Param";
    public static final String PARAM_CAM_CamStart = "CamStart";
    public static final String PARAM_CAM_CamEnd = "CamEnd";
    /**
     * Defaults stored as text: "true" for the two checkbox keys and "0" for the start and end
     * values. Boolean.parseBoolean("true") gives true.
     */
    public static final String PARAM_CAM_CamStartEnd_Checkbox_DefaultValue = "true";
    public static final String PARAM_CAM_CamStartEnd_DefaultValue = "0";

    /**
     * The same "OUT" as DEFAULT_OUTPUT_IINTERFACE_NAME.
     */
    public static final String INTERFACE_pssGetCheckSumFsProject_OUT = "OUT";
    public static final String INTERFACE_pssGetCheckSumFsProject_Consistent = "Consistent";
    public static final String INTERFACE_pssGetCheckSumFsProject_FsDevicesResponded = "FsDevicesResponded";
    public static final String INTERFACE_pssGetCheckSumFsProject_FsDevicesInProject = "FsDevicesInProject";

    /**
     * Declared without modifiers, yet like every interface field it is public, static and final.
     */
    String INTERFACE_FS_MSO_PITREADER_VISU_SecurityID = "SecurityID"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_Permission = "Permission"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_PITreaderAccessError = "PITreaderAccessError"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_Acknowledge = "Acknowledge"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_Acknowledge_defaultValue = "true"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_Lock = "Lock"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_Lock_defaultValue = "false"; //$NON-NLS-1$
    /**
     * Twenty-two receive names, _00 to _21, padded to two digits, against twelve send names
     * further down, _00 to _11. String.format("%02d", 5) gives the "05" part.
     */
    String INTERFACE_FS_MSO_PITREADER_VISU_ReceiveDataFromVisu_00 = "ReceiveDataFromVisu_00"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_ReceiveDataFromVisu_01 = "ReceiveDataFromVisu_01"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_ReceiveDataFromVisu_02 = "ReceiveDataFromVisu_02"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_ReceiveDataFromVisu_03 = "ReceiveDataFromVisu_03"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_ReceiveDataFromVisu_04 = "ReceiveDataFromVisu_04"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_ReceiveDataFromVisu_05 = "ReceiveDataFromVisu_05"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_ReceiveDataFromVisu_06 = "ReceiveDataFromVisu_06"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_ReceiveDataFromVisu_07 = "ReceiveDataFromVisu_07"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_ReceiveDataFromVisu_08 = "ReceiveDataFromVisu_08"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_ReceiveDataFromVisu_09 = "ReceiveDataFromVisu_09"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_ReceiveDataFromVisu_10 = "ReceiveDataFromVisu_10"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_ReceiveDataFromVisu_11 = "ReceiveDataFromVisu_11"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_ReceiveDataFromVisu_12 = "ReceiveDataFromVisu_12"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_ReceiveDataFromVisu_13 = "ReceiveDataFromVisu_13"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_ReceiveDataFromVisu_14 = "ReceiveDataFromVisu_14"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_ReceiveDataFromVisu_15 = "ReceiveDataFromVisu_15"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_ReceiveDataFromVisu_16 = "ReceiveDataFromVisu_16"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_ReceiveDataFromVisu_17 = "ReceiveDataFromVisu_17"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_ReceiveDataFromVisu_18 = "ReceiveDataFromVisu_18"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_ReceiveDataFromVisu_19 = "ReceiveDataFromVisu_19"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_ReceiveDataFromVisu_20 = "ReceiveDataFromVisu_20"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_ReceiveDataFromVisu_21 = "ReceiveDataFromVisu_21"; //$NON-NLS-1$
    /**
     * MSO1 to MSO8 have the same texts as the keypad's INTERFACE_FS_MSO_PITreader_Keypad_MSO1 to
     * MSO8.
     */
    String INTERFACE_FS_MSO_PITREADER_VISU_MSO1 = "MSO1"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_MSO2 = "MSO2"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_MSO3 = "MSO3"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_MSO4 = "MSO4"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_MSO5 = "MSO5"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_MSO6 = "MSO6"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_MSO7 = "MSO7"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_MSO8 = "MSO8"; //$NON-NLS-1$

    /**
     * Selection keys exist for MSO2 to MSO8 only, each with the default "false"; there is no such
     * pair for MSO1.
     */
    String PROP_FS_MSO_PITREADER_VISU_EnableSelectionMSO2 = "EnableSelectionMSO2"; //$NON-NLS-1$
    String PROP_FS_MSO_PITREADER_VISU_EnableSelectionMSO2_defaultValue = "false"; //$NON-NLS-1$
    String PROP_FS_MSO_PITREADER_VISU_EnableSelectionMSO3 = "EnableSelectionMSO3"; //$NON-NLS-1$
    String PROP_FS_MSO_PITREADER_VISU_EnableSelectionMSO3_defaultValue = "false"; //$NON-NLS-1$
    String PROP_FS_MSO_PITREADER_VISU_EnableSelectionMSO4 = "EnableSelectionMSO4"; //$NON-NLS-1$
    String PROP_FS_MSO_PITREADER_VISU_EnableSelectionMSO4_defaultValue = "false"; //$NON-NLS-1$
    String PROP_FS_MSO_PITREADER_VISU_EnableSelectionMSO5 = "EnableSelectionMSO5"; //$NON-NLS-1$
    String PROP_FS_MSO_PITREADER_VISU_EnableSelectionMSO5_defaultValue = "false"; //$NON-NLS-1$
    String PROP_FS_MSO_PITREADER_VISU_EnableSelectionMSO6 = "EnableSelectionMSO6"; //$NON-NLS-1$
    String PROP_FS_MSO_PITREADER_VISU_EnableSelectionMSO6_defaultValue = "false"; //$NON-NLS-1$
    String PROP_FS_MSO_PITREADER_VISU_EnableSelectionMSO7 = "EnableSelectionMSO7"; //$NON-NLS-1$
    String PROP_FS_MSO_PITREADER_VISU_EnableSelectionMSO7_defaultValue = "false"; //$NON-NLS-1$
    String PROP_FS_MSO_PITREADER_VISU_EnableSelectionMSO8 = "EnableSelectionMSO8"; //$NON-NLS-1$
    String PROP_FS_MSO_PITREADER_VISU_EnableSelectionMSO8_defaultValue = "false"; //$NON-NLS-1$

    /**
     * The constant name uses a lower-case "workingArea", while the text is "WorkingArea"; the
     * default is "1".
     */
    String PARAM_FS_MSO_PITREADER_VISU_workingArea = "WorkingArea"; //$NON-NLS-1$
    String PARAM_FS_MSO_PITREADER_VISU_WorkingArea_defaultValue = "1"; //$NON-NLS-1$
    String PARAM_FS_MSO_PITREADER_VISU_EnableServiceMSO = "EnableServiceMSO"; //$NON-NLS-1$
    String PARAM_FS_MSO_PITREADER_VISU_EnableServiceMSO_defaultValue = "false"; //$NON-NLS-1$
    /**
     * Two defaults, "5" and "0", named for the enabled and the disabled state of EnableServiceMSO.
     */
    String PARAM_FS_MSO_PITREADER_VISU_FirstServiceMSO = "FirstServiceMSO"; //$NON-NLS-1$
    String PARAM_FS_MSO_PITREADER_VISU_FirstServiceMSO_defaultValueEnabled = "5"; //$NON-NLS-1$
    String PARAM_FS_MSO_PITREADER_VISU_FirstServiceMSO_defaultValueDisabled = "0"; //$NON-NLS-1$
    String PARAM_FS_MSO_PITREADER_VISU_StoredMSO_AtStartup = "StoredMSO_AtStartup"; //$NON-NLS-1$
    String PARAM_FS_MSO_PITREADER_VISU_StoredMSO_AtStartup_defaultValue = "false"; //$NON-NLS-1$
    String PARAM_FS_MSO_PITREADER_VISU_MSO_AtKeyRemoval = "MSO_AtKeyRemoval"; //$NON-NLS-1$
    String PARAM_FS_MSO_PITREADER_VISU_MSO_AtKeyRemoval_defaultValue = "0"; //$NON-NLS-1$
    /**
     * The default is "10". The keypad key PROP_FS_MSO_PITreader_Keypad_FallbackDelayTime has the
     * same text and is bounded from 0 to 60 by the range interface at the end.
     */
    String PARAM_FS_MSO_PITREADER_VISU_FallbackDelayTime = "FallbackDelayTime"; //$NON-NLS-1$
    String PARAM_FS_MSO_PITREADER_VISU_FallbackDelayTime_defaultValue = "10"; //$NON-NLS-1$

    String INTERFACE_FS_MSO_PITREADER_VISU_SendDataToVisu_00 = "SendDataToVisu_00"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_SendDataToVisu_01 = "SendDataToVisu_01"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_SendDataToVisu_02 = "SendDataToVisu_02"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_SendDataToVisu_03 = "SendDataToVisu_03"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_SendDataToVisu_04 = "SendDataToVisu_04"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_SendDataToVisu_05 = "SendDataToVisu_05"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_SendDataToVisu_06 = "SendDataToVisu_06"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_SendDataToVisu_07 = "SendDataToVisu_07"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_SendDataToVisu_08 = "SendDataToVisu_08"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_SendDataToVisu_09 = "SendDataToVisu_09"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_SendDataToVisu_10 = "SendDataToVisu_10"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_SendDataToVisu_11 = "SendDataToVisu_11"; //$NON-NLS-1$
    /**
     * Nine diagnostics. FS_MSO_PITreader_Keypad_Diags holds eight of the same texts, all except
     * "DiagEncodingError".
     */
    String INTERFACE_FS_MSO_PITREADER_VISU_SelectedMSO = "SelectedMSO"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_DiagWaitingForAcknowledge = "DiagWaitingForAcknowledge"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_DiagSelectionLocked = "DiagSelectionLocked"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_DiagFallbackActive = "DiagFallbackActive"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_DiagUserInputIncorrect = "DiagUserInputIncorrect"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_DiagPermissionDenied = "DiagPermissionDenied"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_DiagEncodingError = "DiagEncodingError"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_DiagParameterErrorConfig = "DiagParameterErrorConfig"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_DiagParameterErrorRuntime = "DiagParameterErrorRuntime"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITREADER_VISU_DiagStoredMSO_Error = "DiagStoredMSO_Error"; //$NON-NLS-1$

    public static final String INTERFACE_pitReaderAuthorisation_PermissionType = "PermissionType";
    public static final String INTERFACE_pitReaderAuthorisation_RequiredPermission = "RequiredPermission";
    public static final String INTERFACE_pitReaderAuthorisation_Permission = "Permission";
    public static final String INTERFACE_pitReaderAuthorisation_Enable = "Enable";
    public static final String INTERFACE_pitReaderAuthorisation_DiagPermissionDenied = "DiagPermissionDenied";
    public static final String INTERFACE_pitReaderAuthorisation_DiagParameterError = "DiagParameterError";

    /**
     * Defaults stored as text: "1" for the required permission and "0" for the permission type.
     */
    public static final String PIT_READER_AUTHORISATION_DEFAULT_REQ_PERMISSION_VALUE = "1";
    public static final String PIT_READER_AUTHORISATION_DEFAULT_PERMISSION_TYPE_VALUE = "0";

    /**
     * "Permission" and "SecurityID" repeat in the visu and keypad groups.
     */
    public static final String INTERFACE_pitReaderAccess_AccessData = "PITreaderAccessData";
    public static final String INTERFACE_pitReaderAccess_Permission = "Permission";
    public static final String INTERFACE_pitReaderAccess_SecurityID = "SecurityID";
    public static final String INTERFACE_pitReaderAccess_KeySerialNumber = "KeySerialNumber";
    public static final String INTERFACE_pitReaderAccess_DiagSystemError = "DiagSystemError";

    /**
     * The prefix and the numbered names agree: "Input" + 3 gives "Input3", the value of
     * INTERFACE_FS_MSO_PITreader_Keypad_Input3. Numbered constants exist for 1 to 8.
     */
    String INTERFACE_FS_MSO_PITreader_Keypad_Input_Prefix = "Input"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITreader_Keypad_Input1 = "Input1"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITreader_Keypad_Input2 = "Input2"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITreader_Keypad_Input3 = "Input3"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITreader_Keypad_Input4 = "Input4"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITreader_Keypad_Input5 = "Input5"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITreader_Keypad_Input6 = "Input6"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITreader_Keypad_Input7 = "Input7"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITreader_Keypad_Input8 = "Input8"; //$NON-NLS-1$

    String INTERFACE_FS_MSO_PITreader_Keypad_Permission = "Permission"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITreader_Keypad_Acknowledge = "Acknowledge"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITreader_Keypad_Lock = "Lock"; //$NON-NLS-1$

    /**
     * The MSO names follow the same pattern: "MSO" + 5 gives "MSO5".
     */
    String INTERFACE_FS_MSO_PITreader_Keypad_MSO_Prefix = "MSO"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITreader_Keypad_MSO1 = "MSO1"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITreader_Keypad_MSO2 = "MSO2"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITreader_Keypad_MSO3 = "MSO3"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITreader_Keypad_MSO4 = "MSO4"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITreader_Keypad_MSO5 = "MSO5"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITreader_Keypad_MSO6 = "MSO6"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITreader_Keypad_MSO7 = "MSO7"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITreader_Keypad_MSO8 = "MSO8"; //$NON-NLS-1$

    String INTERFACE_FS_MSO_PITreader_Keypad_SelectedMSO = "SelectedMSO"; //$NON-NLS-1$

    String INTERFACE_FS_MSO_PITreader_Keypad_Output1 = "Output1"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITreader_Keypad_Output2 = "Output2"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITreader_Keypad_Output3 = "Output3"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITreader_Keypad_Output4 = "Output4"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITreader_Keypad_Output5 = "Output5"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITreader_Keypad_Output6 = "Output6"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITreader_Keypad_Output7 = "Output7"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITreader_Keypad_Output8 = "Output8"; //$NON-NLS-1$

    /**
     * The postfix joined to a numbered output gives the PI names: "Output" + 4 + "_PI" is
     * "Output4_PI".
     */
    String INTERFACE_FS_MSO_PITreader_Keypad_PI_POSTFIX = "_PI"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITreader_Keypad_Output1_PI = "Output1_PI"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITreader_Keypad_Output2_PI = "Output2_PI"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITreader_Keypad_Output3_PI = "Output3_PI"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITreader_Keypad_Output4_PI = "Output4_PI"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITreader_Keypad_Output5_PI = "Output5_PI"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITreader_Keypad_Output6_PI = "Output6_PI"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITreader_Keypad_Output7_PI = "Output7_PI"; //$NON-NLS-1$
    String INTERFACE_FS_MSO_PITreader_Keypad_Output8_PI = "Output8_PI"; //$NON-NLS-1$

    /**
     * NumberOfMSO is bounded by PROP_FS_MSO_PITreader_Keypad_NumberOfMSO_RANGE_VALUE, 2 to 8, in
     * line with the eight numbered MSO, input and output names. FallbackDelayTime has its own
     * range, 0 to 60.
     */
    String PROP_FS_MSO_PITreader_Keypad_NumberOfMSO = "NumberOfMSO"; //$NON-NLS-1$
    String PROP_FS_MSO_PITreader_Keypad_EnableServiceMSO = "EnableServiceMSO"; //$NON-NLS-1$
    String PROP_FS_MSO_PITreader_Keypad_ServiceMSO = "ServiceMSO"; //$NON-NLS-1$
    String PROP_FS_MSO_PITreader_Keypad_StoredMSO_AtStartup = "StoredMSO_AtStartup"; //$NON-NLS-1$
    String PROP_FS_MSO_PITreader_Keypad_MSO_AtKeyRemoval = "MSO_AtKeyRemoval"; //$NON-NLS-1$
    String PROP_FS_MSO_PITreader_Keypad_FallbackDelayTime = "FallbackDelayTime"; //$NON-NLS-1$

    /**
     * Each constant carries a diagnostic's interface name, which getName() returns. The Java names
     * are long while the texts are the short "Diag..." names, so code that needs the interface
     * name must call getName(), not name(). values() returns the eight constants in declaration
     * order.
     */
    enum FS_MSO_PITreader_Keypad_Diags {
        INTERFACE_FS_MSO_PITreader_Keypad_DiagWaitingForAcknowledge("DiagWaitingForAcknowledge"), INTERFACE_FS_MSO_PITreader_Keypad_DiagSelectionLocked("DiagSelectionLocked"), INTERFACE_FS_MSO_PITreader_Keypad_DiagFallbackActive("DiagFallbackActive"), INTERFACE_FS_MSO_PITreader_Keypad_DiagUserInputIncorrect("DiagUserInputIncorrect"), INTERFACE_FS_MSO_PITreader_Keypad_DiagPermissionDenied("DiagPermissionDenied"), INTERFACE_FS_MSO_PITreader_Keypad_DiagParameterErrorConfig("DiagParameterErrorConfig"), INTERFACE_FS_MSO_PITreader_Keypad_DiagParameterErrorRuntime("DiagParameterErrorRuntime"), INTERFACE_FS_MSO_PITreader_Keypad_DiagStoredMSO_Error("DiagStoredMSO_Error"); //$NON-NLS-1$
        /**
         * Stores the text unchanged, for example "DiagSelectionLocked".
         */
        private FS_MSO_PITreader_Keypad_Diags(String name) {
            _diagName = name;
        }

        /**
         * Returns the stored text. FS_BrakeTestMonitoring_Diags below has a getName() that returns
         * name() instead.
         */
        public String getName() {
            return _diagName;
        }

        private String _diagName;
    }

    /**
     * The diagnostic outputs of the FS_BrakeTestMonitoring block. Their names are in no file of this
     * slice, so it holds none: its properties section offers the block's fixed outputs only.
     */
    enum FS_BrakeTestMonitoring_Diags {
        /**
         * The lone semicolon closes an empty constant list, which Java requires before any other
         * enum member. values() on this enum returns an empty array, so a loop over it adds
         * nothing.
         */
        ;

        /**
         * Returns the constant's Java name through Enum.name(), so each constant must be named
         * exactly as its interface, unlike the keypad enum, which stores a separate text.
         */
        public String getName() {
            return name();
        }
    }

    public static final String FS_CRC_ON_OLD_FIRMWARE = "_fs_crc_on_old_firmare";

    public static final String INTERFACE_DiagRestartInterlock = "DiagRestartInterlock";
    public static final String INTERFACE_DiagEncoderMissing = "DiagEncoderMissing";

    /**
     * The three arrays are parallel: index 1 pairs "LOG" with FULLNAME_LOG and
     * "icons/wizban/LOG_24.png". LogTrigHelper reads fullNameList at the index it finds in
     * functionList, so the arrays must keep the same length and order.
     */
    interface LogarithmicSection {
        String[] functionList = {"LN", "LOG", "EXP"};
        /**
         * The array holds the values the message fields have when this nested interface is
         * initialised on first use; it is not a compile-time constant.
         */
        String[] fullNameList = {PASmultiModelMessages.FULLNAME_LN, PASmultiModelMessages.FULLNAME_LOG, PASmultiModelMessages.FULLNAME_EXP};
        String[] functionImages = {"icons/wizban/LN_24.png", "icons/wizban/LOG_24.png", "icons/wizban/EXP_24.png"};
    }

    /**
     * Six entries per array, which must stay in the same order as each other for the same reason
     * as in LogarithmicSection.
     */
    interface TrigonometricSection {
        String[] functionList = {"SIN", "COS", "TAN", "ASIN", "ACOS", "ATAN"};
        String[] fullNameList = {PASmultiModelMessages.FULLNAME_SIN, PASmultiModelMessages.FULLNAME_COS, PASmultiModelMessages.FULLNAME_TAN, PASmultiModelMessages.FULLNAME_ASIN, PASmultiModelMessages.FULLNAME_ACOS, PASmultiModelMessages.FULLNAME_ATAN};
        String[] functionImages = {"icons/wizban/SIN_24.png", "icons/wizban/COS_24.png", "icons/wizban/TAN_24.png", "icons/wizban/ASIN_24.png", "icons/wizban/ACOS_24.png", "icons/wizban/ATAN_24.png"};
    }

    /**
     * Nested classes in an interface are implicitly public and static, so getFullName is called as
     * BlockConstants.LogTrigHelper.getFullName(...) without an instance.
     */
    class LogTrigHelper {
        /**
         * Looks up the name without regard to case, first among the logarithmic functions and then
         * among the trigonometric ones, and returns the message text at the matching index. For
         * example, "log" matches "LOG" at index 1 and returns FULLNAME_LOG. "atan" finds nothing
         * in the first list and matches index 5 of the second, returning FULLNAME_ATAN. "SQRT" or
         * null matches nothing, and the result is the empty string.
         */
        public static String getFullName(String shortName) {
            // The empty string marks "not found yet" and is what the caller gets when neither list
            // matches.
            String fullName = "";
            for (int x = 0; x < LogarithmicSection.functionList.length; x++) {
                // equalsIgnoreCase returns false for a null argument, so a null shortName never
                // matches and causes no exception here.
                if (LogarithmicSection.functionList[x].equalsIgnoreCase(shortName)) {
                    fullName = LogarithmicSection.fullNameList[x];
                    break;
                }

            }

            // The second list is searched only when the first found nothing, so a short name
            // present in both lists would resolve to the logarithmic entry; at present the two
            // lists share no name.
            if (fullName.isEmpty()) {
                for (int x = 0; x < TrigonometricSection.functionList.length; x++) {
                    if (TrigonometricSection.functionList[x].equalsIgnoreCase(shortName)) {
                        fullName = TrigonometricSection.fullNameList[x];
                        break;
                    }
                }
            }
            return fullName;
        }
    }

    /**
     * Each field shares its name with one in BIT_SHIFT_OPERATOR_VALUE: SHIFT_LEFT here sits beside
     * "SHL" there, ROTATE_RIGHT beside "ROR".
     */
    interface BIT_SHIFT_OPERATOR_ICON_VALUE {
        String SHIFT_LEFT = "icons/wizban/newPalette_bit_left_shift_24.png";
        String SHIFT_RIGHT = "icons/wizban/newPalette_bit_right_shift_24.png";
        String ROTATE_LEFT = "icons/wizban/newPalette_bit_rotate_left_24.png";
        String ROTATE_RIGHT = "icons/wizban/newPalette_bit_rotate_right_24.png";
    }

    interface BIT_SHIFT_OPERATOR_VALUE {
        String SHIFT_LEFT = "SHL";
        String SHIFT_RIGHT = "SHR";
        String ROTATE_LEFT = "ROL";
        String ROTATE_RIGHT = "ROR";
    }

    /**
     * Names grouped under the FS_EI_Basic stem, read as Block_FS_EI_Basic.SetO0 and so on; like
     * every interface field, they are constants.
     */
    interface Block_FS_EI_Basic {
        String ActivateCascading = "ActivateCascading";
        String SetO0 = "SetO0";
        String SetO1 = "SetO1";
        String SetO2 = "SetO2";
        String ResetRestartInterlock = "ResetRestartInterlock";
        String ResetError = "ResetError";
        String State = "State";
        String Speed = "Speed";
        String SpeedValid = "SpeedValid";
        String SpeedValue = "SpeedValue";
        String StateCascading = "StateCascading";
        String StateSTO_Timer1 = "StateSTO_Timer1";
        String StateSTO_Timer2 = "StateSTO_Timer2";
        String AutomaticSTO = "AutomaticSTO";
        String BasicInterface = "BasicInterface";
        String O0 = "O0";
        String O1 = "O1";
        String O2 = "O2";
    }

    /**
     * Several pairs differ only by a prefix, such as "PosEnable" and "SDIM_PosEnable", or "Set"
     * and "SetSDIM"; each is a separate string.
     */
    interface Block_FS_EI_SDIM {
        String PosDeactivateSS1M = "PosDeactivateSS1M";
        String NegDeactivateSS1M = "NegDeactivateSS1M";
        String Set = "Set";
        String SDIM_PosEnable = "SDIM_PosEnable";
        String SDIM_NegEnable = "SDIM_NegEnable";
        String PosEnable = "PosEnable";
        String NegEnable = "NegEnable";
        String SDIM_PosDeactivateSS1M = "SDIM_PosDeactivateSS1M";
        String SDIM_NegDeactivateSS1M = "SDIM_NegDeactivateSS1M";
        String SetSDIM = "SetSDIM";
    }

    /**
     * "Set" and "Enable" have the same text as in Block_FS_EI_SDIM and elsewhere; only the
     * prefixed forms are unique to this group.
     */
    interface Block_FS_EI_SOSM {
        String DeactivateSS1M = "DeactivateSS1M";
        String Set = "Set";
        String SOSM_Enable = "SOSM_Enable";
        String Enable = "Enable";
        String SOSM_DeactivateSS1M = "SOSM_DeactivateSS1M";
        String SetSOSM = "SetSOSM";
    }

    interface Block_FS_EI_SSM0 {
        String DeactivateSS1M = "DeactivateSS1M";
        String SSM0_Enable = "SSM0_Enable";
        String Enable = "Enable";
        String SSM0_DeactivateSS1M = "SSM0_DeactivateSS1M";
    }

    /**
     * Pairs such as "SSM1_Enable" and "SSM1Enable" differ only by the underscore, so they are
     * distinct keys. MinSpeed_DefaultVal is the text "1".
     */
    interface Block_FS_EI_SSM1_SSRM {
        String SSM1DeactivateSS1M = "SSM1DeactivateSS1M";
        String MaximumSpeed = "MaximumSpeed";
        String MinimumSpeed = "MinimumSpeed";
        String SSRMDeactivateSS1M = "SSRMDeactivateSS1M";
        String SetParameter = "SetParameter";
        String SSM1_Enable = "SSM1_Enable";
        String SSRM_Enable = "SSRM_Enable";
        String Parameter = "Parameter";
        String SSM1Enable = "SSM1Enable";
        String SSRMEnable = "SSRMEnable";
        String ParameterTransmissionReady = "ParameterTransmissionReady";
        String SSM1_DeactivateSS1M = "SSM1_DeactivateSS1M";
        String SSRM_DeactivateSS1M = "SSRM_DeactivateSS1M";
        String SSR_Parameter = "SSR_Parameter";
        String MinSpeed_DefaultVal = "1";
    }

    /**
     * Each icon field shares its name with a text in COMPARISON_OPERATOR_VALUE; GE, for example,
     * with "GE".
     */
    interface COMPARISON_OPERATOR_ICON_VALUE {
        String GT = "icons/wizban/newPalette_comparison_gt_24.png";
        String GE = "icons/wizban/newPalette_comparison_ge_24.png";
        String EQ = "icons/wizban/newPalette_comparison_eq_24.png";
        String NE = "icons/wizban/newPalette_comparison_ne_24.png";
        String LE = "icons/wizban/newPalette_comparison_le_24.png";
        String LT = "icons/wizban/newPalette_comparison_lt_24.png";
    }

    interface COMPARISON_OPERATOR_VALUE {
        String GT = "GT";
        String GE = "GE";
        String EQ = "EQ";
        String NE = "NE";
        String LE = "LE";
        String LT = "LT";
    }

    /**
     * The bounds 0 to 3000 also appear in DELAY_TIME_RANGE_VALUE,
     * FS_ANALOGUE_TOLERANCE_DELAY_RANGE_VALUE, FS_COUNTER_DUAL_TOLERANCE_TIME_RANGE_VALUE,
     * FS_VOTING_2OO3_DELAY_TIME_RANGE_VALUE and FS_FEEDBACK_LOOP_MONITORING's TIME_LOW/TIME_HIGH.
     * Each is held separately, so one can change without the others.
     */
    interface DELAY_AND_SIMULTANEITY_TIME_RANGE_VALUE {
        int LOW = 0;
        int HIGH = 3000;
    }

    interface DELAY_TIME_RANGE_VALUE {
        int LOW = 0;
        int HIGH = 3000;
    }

    /**
     * The fields here are RTRIG and FTRIG, while EDGE_DETECTION_TYPE_VALUE names them R_TRIG and
     * F_TRIG, so icon and value cannot be paired by field name for this block. These file names
     * also end in _16.gif, not _24.png.
     */
    interface EDGEDETECTION_ICON_VALUE {
        String RTRIG = "icons/wizban/RisingEdge_16.gif";
        String FTRIG = "icons/wizban/FallingEdge_16.gif";
    }

    interface EDGE_DETECTION_TYPE_VALUE {
        String R_TRIG = "R_TRIG";
        String F_TRIG = "F_TRIG";
    }

    /**
     * Fifteen type texts: the three bases CTD, CTU and CTUD, each plain and with the suffixes
     * _DINT, _UDINT, _LINT and _ULINT.
     */
    interface EVENT_COUNTER_TYPE_VALUE {
        String CTD = "CTD";
        String CTD_DINT = "CTD_DINT";
        String CTD_UDINT = "CTD_UDINT";
        String CTU = "CTU";
        String CTU_DINT = "CTU_DINT";
        String CTU_UDINT = "CTU_UDINT";
        String CTUD = "CTUD";
        String CTUD_DINT = "CTUD_DINT";
        String CTUD_UDINT = "CTUD_UDINT";
        String CTU_LINT = "CTU_LINT";
        String CTU_ULINT = "CTU_ULINT";
        String CTD_LINT = "CTD_LINT";
        String CTD_ULINT = "CTD_ULINT";
        String CTUD_LINT = "CTUD_LINT";
        String CTUD_ULINT = "CTUD_ULINT";
    }

    /**
     * The field names SR and RS match those in FLIP_FLOP_TYPE_VALUE.
     */
    interface FLIPFLOP_ICON_VALUE {
        String RS = "icons/wizban/newPalette_FlipFlop_RS_24.png";
        String SR = "icons/wizban/newPalette_FlipFlop_SR_24.png";
    }

    interface FLIP_FLOP_TYPE_VALUE {
        String SR = "SR";
        String RS = "RS";
    }

    /**
     * The current and voltage defaults for the high limit equal those of
     * FS_ANALOGUE_RAW_RANGE_HIGH_VALUE (2000 and 1000), and the low-limit defaults equal
     * FS_ANALOGUE_RAW_RANGE_LOW_VALUE (400 and 200). By default, then, the limits coincide with
     * the ends of the raw range.
     */
    interface FS_ANALOGUE_HIGH_LIMIT_VALUE {
        int CURRENT_DEFALUT = 2000;
        int VOLTAGE_DEFAULT = 1000;
    }

    /**
     * A boolean flag: true selects VOLTAGE and false selects CURRENT, so a stored "false" reads as
     * current.
     */
    interface FS_ANALOGUE_INPUT_TYPE_VALUE {
        boolean CURRENT = false;
        boolean VOLTAGE = true;
    }

    interface FS_ANALOGUE_LOW_LIMIT_VALUE {
        int CURRENT_DEFALUT = 400;
        int VOLTAGE_DEFAULT = 200;
    }

    interface FS_ANALOGUE_OVERRIDE_MAX_DURATION_RANGE_VALUE {
        int LOW = 0;
        int HIGH = 480;
    }

    interface FS_ANALOGUE_RAW_RANGE_HIGH_VALUE {
        int CURRENT_DEFALUT = 2000;
        int VOLTAGE_DEFAULT = 1000;
    }

    interface FS_ANALOGUE_RAW_RANGE_LOW_VALUE {
        int CURRENT_DEFALUT = 400;
        int VOLTAGE_DEFAULT = 200;
    }

    interface FS_ANALOGUE_TOLERANCE_DELAY_RANGE_VALUE {
        int LOW = 0;
        int HIGH = 3000;
    }

    /**
     * Float bounds, 0.0 to 5.0, unlike the int ranges around them.
     */
    interface FS_ANALOGUE_TOLERANCE_RANGE_VALUE {
        float LOW = 0.0F;
        float HIGH = 5.0F;
    }

    interface FS_COUNTER_DUAL_COUNTER_RANGE_VALUE {
        int LOW = 8;
        int HIGH = 32;
    }

    /**
     * Each FS_COUNTER_DUAL bound with a _Version2 twin keeps the same LOW of 0 and raises HIGH:
     * drive time from 5000 to 300000, standstill time from 10000 to 300000, both thresholds and
     * the tolerance from 1000 to 10000.
     */
    interface FS_COUNTER_DUAL_DRIVE_TIME_RANGE_VALUE {
        int LOW = 0;
        int HIGH = 5000;
    }

    interface FS_COUNTER_DUAL_DRIVE_TIME_RANGE_VALUE_Version2 {
        int LOW = 0;
        int HIGH = 300000;
    }

    interface FS_COUNTER_DUAL_STAND_STILL_TIME_RANGE_VALUE {
        int LOW = 0;
        int HIGH = 10000;
    }

    interface FS_COUNTER_DUAL_STAND_STILL_TIME_RANGE_VALUE_Version2 {
        int LOW = 0;
        int HIGH = 300000;
    }

    /**
     * The moving-average bound starts at 1, not 0, so a value of zero lies outside it.
     */
    interface FS_COUNTER_DUAL_SpeedMovingAvg_RANGE_VALUE {
        int LOW = 1;
        int HIGH = 20;
    }

    interface FS_COUNTER_DUAL_THRESHOLD_DRIVE_RANGE_VALUE {
        int LOW = 0;
        int HIGH = 1000;
    }

    interface FS_COUNTER_DUAL_THRESHOLD_DRIVE_RANGE_VALUE_Version2 {
        int LOW = 0;
        int HIGH = 10000;
    }

    interface FS_COUNTER_DUAL_THRESHOLD_STAND_STILL_RANGE_VALUE {
        int LOW = 0;
        int HIGH = 1000;
    }

    interface FS_COUNTER_DUAL_THRESHOLD_STAND_STILL_RANGE_VALUE_Version2 {
        int LOW = 0;
        int HIGH = 10000;
    }

    interface FS_COUNTER_DUAL_TOLERANCE_RANGE_VALUE {
        int LOW = 0;
        int HIGH = 1000;
    }

    interface FS_COUNTER_DUAL_TOLERANCE_RANGE_VALUE_Version2 {
        int LOW = 0;
        int HIGH = 10000;
    }

    interface FS_COUNTER_DUAL_TOLERANCE_TIME_RANGE_VALUE {
        int LOW = 0;
        int HIGH = 3000;
    }

    interface FS_COUNTER_DUAL_ThresholdDirection_RANGE_VALUE {
        int LOW = 0;
        int HIGH = 1000000;
    }

    /**
     * Groups one block's number, name, keys, time bounds and diagnostics in one place. Its ID,
     * 202, lies outside the block codes 0 to 87 and is not 1000, and TIME_DEFAULT, 100, lies
     * within TIME_LOW to TIME_HIGH. The two loops have matching diagnostics, FBL1 and FBL2, in the
     * same five forms.
     */
    interface FS_FEEDBACK_LOOP_MONITORING {
        int ID = 202;
        String NAME = "FS_FBL_Monitoring";
        String INTERFACE_OUTPUT_ENABLE = "Enable";
        String PROP_TIME_SWITCH_ON = "FBL_TimeSwitchOn";
        String PROP_TIME_SWITCH_OFF = "FBL_TimeSwitchOff";
        String PROP_DISABLE_MONITORING_STATIC_ON = "DisableMonitoringStaticOn";
        String PROP_DISABLE_MONITORING_STATIC_OFF = "DisableMonitoringStaticOff";
        int TIME_LOW = 0;
        int TIME_HIGH = 3000;
        int TIME_DEFAULT = 100;
        String DIAG_SWITCH_ON_FBL_1_STUCK_AT_1 = "DiagSwitchOnFBL1StuckAt1";
        String DIAG_SWITCH_OFF_FBL_1_STUCK_AT_0 = "DiagSwitchOffFBL1StuckAt0";
        String DIAG_STATIC_ON_FBL_1_CHANGED_TO_1 = "DiagStaticOnFBL1ChangedTo1";
        String DIAG_STATIC_OFF_FBL_1_CHANGED_TO_0 = "DiagStaticOffFBL1ChangedTo0";
        String DIAG_SWITCH_ON_FBL_2_STUCK_AT_1 = "DiagSwitchOnFBL2StuckAt1";
        String DIAG_SWITCH_OFF_FBL_2_STUCK_AT_0 = "DiagSwitchOffFBL2StuckAt0";
        String DIAG_STATIC_ON_FBL_2_CHANGED_TO_1 = "DiagStaticOnFBL2ChangedTo1";
        String DIAG_STATIC_OFF_FBL_2_CHANGED_TO_0 = "DiagStaticOffFBL2ChangedTo0";
        String DIAG_FBL_1_NOT_IN_START_POSITION = "DiagFBL1NotInStartPosition";
        String DIAG_FBL_2_NOT_IN_START_POSITION = "DiagFBL2NotInStartPosition";
        String DIAG_PARAMETER_ERROR = "DiagParameterError";
        String DIAG_READY_FOR_RESET = "DiagReadyForReset";
        String DIAG_FEEDBACK_LOOP_NOT_VALID = "DiagFeedbackLoopNotValid";
    }

    interface FS_VOTING_2OO3_DELAY_TIME_RANGE_VALUE {
        int LOW = 0;
        int HIGH = 3000;
    }

    /**
     * Thirteen merger texts, each an output data type name from the FS_O_/ST_O_ constants with
     * "_MERGER" appended; "FS_O_INC" + "_MERGER" gives FS_O_INC_MERGER.
     */
    interface IODATA_MERGER_TYPE_VALUE {
        String FS_O_INC_MERGER = "FS_O_INC_MERGER";
        String ST_O_INC_MERGER = "ST_O_INC_MERGER";
        String ST_O_AO_MERGER = "ST_O_AO_MERGER";
        String ST_O_SER_MERGER = "ST_O_SER_MERGER";
        String FS_O_FCU_MERGER = "FS_O_FCU_MERGER";
        String FS_O_DO_MERGER = "FS_O_DO_MERGER";
        String FS_O_PVM_MERGER = "FS_O_PVM_MERGER";
        String ST_O_DO_MERGER = "ST_O_DO_MERGER";
        String ST_O_INC_24V_MERGER = "ST_O_INC_24V_MERGER";
        String FS_O_FAU_MERGER = "FS_O_FAU_MERGER";
        String FS_O_EI_CONTROL_MERGER = "FS_O_EI_CONTROL_MERGER";
        String FS_O_EI_REFPOS_MERGER = "FS_O_EI_REFPOS_MERGER";
        String FS_O_EI_SSR_PARA_MERGER = "FS_O_EI_SSR_PARA_MERGER";
    }

    /**
     * Twenty-one splitter texts, each an input data type name with "_SPLITTER" appended. Appending
     * to FS_I_PVM, whose text is "FS_I_PVM_MEASUREMENT", gives FS_I_PVM_MEASUREMENT_SPLITTER, and
     * FS_I_PVM_SPLITTER matches no input constant's text.
     */
    interface IODATA_SPLITTER_TYPE_VALUE {
        String FS_I_ABS_SSI_SPLITTER = "FS_I_ABS_SSI_SPLITTER";
        String FS_I_AI_SPLITTER = "FS_I_AI_SPLITTER";
        String FS_I_DI_SPLITTER = "FS_I_DI_SPLITTER";
        String FS_I_FCU_SPLITTER = "FS_I_FCU_SPLITTER";
        String FS_I_INC_SPLITTER = "FS_I_INC_SPLITTER";
        String FS_I_PVM_SPLITTER = "FS_I_PVM_SPLITTER";
        String FS_I_PVM_MEASUREMENT_SPLITTER = "FS_I_PVM_MEASUREMENT_SPLITTER";
        String ST_I_ABS_SSI_SPLITTER = "ST_I_ABS_SSI_SPLITTER";
        String ST_I_INC_SPLITTER = "ST_I_INC_SPLITTER";
        String ST_I_AI_SPLITTER = "ST_I_AI_SPLITTER";
        String ST_I_DI_SPLITTER = "ST_I_DI_SPLITTER";
        String ST_I_SER_SPLITTER = "ST_I_SER_SPLITTER";
        String ST_I_THERMO_SPLITTER = "ST_I_THERMO_SPLITTER";
        String FS_I_FAU_SIGNALS_SPLITTER = "FS_I_FAU_SIGNALS_SPLITTER";
        String FS_I_FAU_FAST_SHUTDOWN_TRIGGERED_SPLITTER = "FS_I_FAU_FAST_SHUTDOWN_TRIGGERED_SPLITTER";
        String FS_I_FAU_SENSOR_STATE_SPLITTER = "FS_I_FAU_SENSOR_STATE_SPLITTER";
        String FS_I_FAU_PROTECTION_FIELD_SIZE_SPLITTER = "FS_I_FAU_PROTECTION_FIELD_SIZE_SPLITTER";
        String FS_I_FAU_SENSOR_INFO_SPLITTER = "FS_I_FAU_SENSOR_INFO_SPLITTER";
        String FS_I_EI_STATE_SPLITTER = "FS_I_EI_STATE_SPLITTER";
        String FS_I_EI_SPEED_SPLITTER = "FS_I_EI_SPEED_SPLITTER";
        String FS_I_EI_PARA_SPLITTER = "FS_I_EI_PARA_SPLITTER";
    }

    /**
     * The field names pair with MATH_FUNCTION_VALUE: DIVISON's icon shares its name with "DIV",
     * MODULO_DIVISON's with "MOD".
     */
    interface MATH_FUNCTION_ICON_VALUE {
        String ADDITION = "icons/wizban/newPalette_plus_24.png";
        String SUBTRACTION = "icons/wizban/newPalette_minus_24.png";
        String MULTIPLICATION = "icons/wizban/newPalette_multiply_24.png";
        String DIVISON = "icons/wizban/newPalette_divison_24.png";
        String MODULO_DIVISON = "icons/wizban/newPalette_modulodivison_24.png";
    }

    interface MATH_FUNCTION_VALUE {
        String ADDITION = "ADD";
        String SUBTRACTION = "SUB";
        String MULTIPLICATION = "MUL";
        String DIVISON = "DIV";
        String MODULO_DIVISON = "MOD";
    }

    interface MAX_MIN_FUNCTION_ICON_VALUE {
        String MAX = "icons/wizban/newPalette_MAX_24.png";
        String MIN = "icons/wizban/newPalette_MIN_24.png";
    }

    interface MAX_MIN_FUNCTION_VALUE {
        String MAX = "MAX";
        String MIN = "MIN";
    }

    /**
     * Three .gif icon paths for the three muting mode texts in PARAM_MUTING_MutingMode_*. The
     * field names here differ from those constant names, so the two cannot be paired by name.
     */
    interface MUTING_MODE_ICON_VALUE {
        String PARALLEL_MUTING = "icons/wizban/newPalette_ParallelMuting_24.gif";
        String SEQ_MUTING = "icons/wizban/newPalette_SerialMuting_24.gif";
        String CROSS_MUTING = "icons/wizban/newPalette_CrossMuting_24.gif";
    }

    interface PARAM_CAMCONTROLLER_VALUE {
        int MIN = 0;
        int MAX = 3599;
    }

    interface PARAM_OVERRUNTDC_VALUE {
        int MIN = 0;
        int MAX = 150;
    }

    /**
     * The default "50" in PROP_MONITORING_DEFAULT_VAL equals LOW.
     */
    interface PROP_MONITORING_RANGE {
        int LOW = 50;
        int HIGH = 3000;
    }

    /**
     * Three valve types as the ints 1 to 3, stored under the key "ValveType".
     */
    interface PROP_VALVE_TYPE_VALUE {
        int VALVE_1 = 1;
        int VALVE_2 = 2;
        int VALVE_3 = 3;
    }

    interface PARAM_MaxStrokeLengthOffset_Range_VALUE {
        int MIN = 0;
        int MAX = 1800;
    }

    /**
     * Bounds for the "PositionRange" parameter. PARAM_Position_Range_VALUE_MIN above is a separate
     * minimum of 10496.
     */
    interface PARAM_Position_Range_VALUE {
        int MIN = 256;
        int MAX = 262144;
    }

    interface PARAM_MountingEncoderOffset_Range_VALUE {
        int MIN = 0;
        int MAX = 3599;
    }

    /**
     * Muting bounds are small integers: muting time 0 to 900, interruption time 0 to 2, and
     * simultaneity time 0 to 3, or 30 for mode 1.
     */
    interface PARAM_MutingTime_Range {
        int MIN = 0;
        int MAX = 900;
    }

    interface PARAM_InterruptionTime_Range {
        int MIN = 0;
        int MAX = 2;
    }

    /**
     * MAX_For_Mode_1 raises the upper bound from 3 to 30; the two maximums are plain constants
     * side by side.
     */
    interface PARAM_SimultaneityTime_Range {
        int MIN = 0;
        int MAX = 3;
        int MAX_For_Mode_1 = 30;
    }

    interface PARAM_PSEN_MonitoringTimes_Range {
        int MIN = 100;
        int MAX = 60000;
    }

    interface PARAM_SafeEthernetConn_address_Range {
        int MIN = 1;
        int MAX = 255;
    }

    interface PARAM_SafeEthernetConn_Timeout_Range {
        int MIN = 10;
        int MAX = 1000;
    }

    /**
     * Every BMS step-time bound starts at 1 except Prepurge, which starts at 10;
     * DurationStartPosition starts at 0.
     */
    interface PARAM_BMS_ToPurgePosition_Range {
        int MIN = 1;
        int MAX = 300;
    }

    interface PARAM_BMS_Prepurge_Range {
        int MIN = 10;
        int MAX = 999;
    }

    interface PARAM_BMS_RunupVentilator_Range {
        int MIN = 1;
        int MAX = 60;
    }

    interface PARAM_BMS_Venting_Range {
        int MIN = 1;
        int MAX = 3;
    }

    interface PARAM_BMS_Filling_Range {
        int MIN = 1;
        int MAX = 3;
    }

    interface PARAM_BMS_TestGasPressure_Range {
        int MIN = 1;
        int MAX = 90;
    }

    interface PARAM_BMS_TestAirPressure_Range {
        int MIN = 1;
        int MAX = 90;
    }

    interface PARAM_BMS_ToIgnitionPosition_Range {
        int MIN = 1;
        int MAX = 300;
    }

    interface PARAM_BMS_PreIgnition_Range {
        int MIN = 1;
        int MAX = 10;
    }

    interface PARAM_BMS_FillBetweenValves_Range {
        int MIN = 1;
        int MAX = 3;
    }

    interface PARAM_BMS_IgniteIgnitionFlame_Range {
        int MIN = 1;
        int MAX = 10;
    }

    interface PARAM_BMS_StabilizeIgnitionFlame_Range {
        int MIN = 1;
        int MAX = 100;
    }

    interface PARAM_BMS_IgniteMainFlame_Range {
        int MIN = 1;
        int MAX = 5;
    }

    interface PARAM_BMS_StabilizeMainFlame_Range {
        int MIN = 1;
        int MAX = 10;
    }

    interface PARAM_BMS_AfterBurn_Range {
        int MIN = 1;
        int MAX = 10;
    }

    interface PARAM_BMS_PostPurge_Range {
        int MIN = 1;
        int MAX = 300;
    }

    interface PARAM_BMS_RundownVentilator_Range {
        int MIN = 1;
        int MAX = 60;
    }

    /**
     * MAX equals INT_RANGE_HIGH, 32767.
     */
    interface PARAM_BMS_DurationStartPosition_range {
        int MIN = 0;
        int MAX = 32767;
    }

    interface SHIFT_POSITION_RANGE_VALUE {

        int LOW = 0;
        int HIGH = 32;
    }

    /**
     * The field names TON, TOF and TP match those in TIME_ELEMENT_TYPE_VALUE.
     */
    interface TIMER_ICON_VALUE {
        String TON = "icons/wizban/newPalette_TON_24.png";
        String TOF = "icons/wizban/newPalette_TOF_24.png";
        String TP = "icons/wizban/newPalette_TP_24.png";
    }

    /**
     * The texts for the TIME_ELEMENT_DELAY key.
     */
    interface TIME_ELEMENT_DELAY_VALUE {
        String DELAY_ON = "ON";
        String DELAY_OFF = "OFF";
    }

    interface TIME_ELEMENT_TYPE_VALUE {
        String TP = "TP";
        String TON = "TON";
        String TOF = "TOF";
    }

    interface UDPBlocks {

        String INTERFACE_SocketHandle = "SocketHandle";
        String INTERFACE_Datagram = "Datagram";
        String INTERFACE_Port = "Port";
    }

    interface PROP_FS_MSO_PITreader_Keypad_FallbackDelayTime_RANGE_VALUE {

        int LOW = 0;
        int HIGH = 60;
    }

    interface PROP_FS_MSO_PITreader_Keypad_NumberOfMSO_RANGE_VALUE {

        int LOW = 2;
        int HIGH = 8;
    }

}
