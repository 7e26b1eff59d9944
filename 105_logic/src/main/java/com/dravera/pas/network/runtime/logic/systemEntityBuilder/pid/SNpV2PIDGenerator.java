package com.dravera.pas.network.runtime.logic.systemEntityBuilder.pid;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * This class generates unique PIDs for SNPv2
 * 
 */
public class SNpV2PIDGenerator implements IPIDGenerator {
    /** Min sending connection ID need for network configuration (SNPv2) */
    public static final int MIN_SID_VALUE = 1;
    /** Max sending connection ID need for network configuration (SNPv2) */
    public static final int MAX_SID_VALUE = 2047;

    private static final int STANDARD_PID_FLAG = 0;
    /**
     * Bit 23 of the 24-bit PID (0x800000) marks failsafe.
     */
    private static final int FAILSAFE_PID_FLAG = 8388608;
    /**
     * Bit 22 (0x400000) marks heartbeat; it is only ever combined with the failsafe flag here.
     */
    private static final int HEARTBEAT_PID_FLAG = 4194304;

    private static String DEVICE_SIDS_EQUAL = "The Sid of the sending and receiving device cannot be the same"; //$NON-NLS-1$
    private static String DEVICE_SID_NOT_IN_RANGE = "The Sid value %d is not in the supported range %d to %d"; //$NON-NLS-1$

    /**
     * Every PID handed out or injected is held here; uniqueness holds only within one generator
     * instance.
     */
    private Set<Integer> allAllocatedPIDs = new HashSet<>();

    /**
     * Represents a SNPv2 PID. Each bit is considered to represent a bit within
     * the 24 bit PID
     * 
     */
    private class SNPv2Pid {

        private int _flags = 0;

        private int _sendingDeviceID = 0;
        private int _receivingDeviceID = 0;
        private int _tailUid = 0;

        /**
         * Constructor for the SNP PID
         * 
         * @param sendingDeviceID
         *            to form the PID base on
         * @param receivingDeviceId
         *            to form the PID base on
         * @param flags
         *            PID flags
         */
        SNPv2Pid(int sendingDeviceID, int receivingDeviceId, int flags) {
            _sendingDeviceID = sendingDeviceID;
            _receivingDeviceID = receivingDeviceId;
            _tailUid = receivingDeviceId;// Start from the receiver ID
            _flags = flags;
        }

        /**
         * Get the actual PID value
         * 
         * @return pid value
         */
        public int get() {
            // The sender SID fills bits 11 and up and the tail fills bits 0-10; for example,
            // sender 3, tail 5 and no flags give 3<<11|5 = 6149. Shift binds tighter than OR.
            int pid = _flags | _sendingDeviceID
                    << 11
                    | _tailUid;
            return pid;
        }

        /**
         * generates the next unique pid in this series based on the devices
         * provided in the constructor
         */
        public void generate() {
            // The tail drops from MAX_SID_VALUE after the first clash. It skips the receiver ID
            // and wraps from MIN_SID_VALUE back to MAX_SID_VALUE.
            int next = (_tailUid == _receivingDeviceID || _tailUid == MIN_SID_VALUE) ? MAX_SID_VALUE
                    : _tailUid - 1;
            if (next == _receivingDeviceID) {
                next = (next == MIN_SID_VALUE) ? MAX_SID_VALUE : next - 1;
            }
            _tailUid = next;
        }
    }

    /**
     * Generates unique PID and records it as allocated
     * 
     * @return
     */
    private int generateUniquePid(int senderSid, int receiverSid,
            int pidRestMask) {
        SNPv2Pid newPid = new SNPv2Pid(senderSid, receiverSid, pidRestMask);
        int pidValue = newPid.get();
        // On a clash, candidates in the same sender and flag series are tried until a free one
        // turns up.
        if (allAllocatedPIDs.contains(pidValue)) {
            do {
                newPid.generate();
                pidValue = newPid.get();
            } while (allAllocatedPIDs.contains(pidValue));
        }
        allAllocatedPIDs.add(pidValue);
        return pidValue;
    }

    private void validateSidRange(int sid) {
        if (sid > MAX_SID_VALUE) {
            throw new IllegalArgumentException(
                    String.format(DEVICE_SID_NOT_IN_RANGE, sid, MIN_SID_VALUE,
                            MAX_SID_VALUE));
        } else if (sid < MIN_SID_VALUE) {
            throw new IllegalArgumentException(
                    String.format(DEVICE_SID_NOT_IN_RANGE, sid, MIN_SID_VALUE,
                            MAX_SID_VALUE));
        }
    }

    private void validateSenderReceiverSid(int senderSid, int receiverSid) {
        validateSidRange(senderSid);
        validateSidRange(receiverSid);
        if (senderSid == receiverSid) {
            throw new IllegalArgumentException(DEVICE_SIDS_EQUAL);
        }
    }

    /**
     * Generate unique standard PID
     * 
     * @param senderSid
     * @param receiverSid
     * @return
     */
    public int generateUniqueStandardPid(int senderSid, int receiverSid) {
        validateSenderReceiverSid(senderSid, receiverSid);
        return generateUniquePid(senderSid, receiverSid, STANDARD_PID_FLAG);
    }

    /**
     * Generate unique fail safe PID
     * 
     * @param senderSid
     * @param receiverSid
     * @return
     */
    public int generateUniqueFailsafePid(int senderSid, int receiverSid) {
        validateSenderReceiverSid(senderSid, receiverSid);
        return generateUniquePid(senderSid, receiverSid, FAILSAFE_PID_FLAG);
    }

    /**
     * Generate unique failsafe heartbeat request PID. The receiver will be the
     * device's own SID.
     * 
     * @param senderSid
     * @return
     */
    public int generateUniqueFailsafeHeartbeatPid(int senderSid) {
        validateSidRange(senderSid);
        // Sender and receiver are the same here, so only the range is checked and not the
        // inequality.
        return generateUniquePid(senderSid, senderSid, FAILSAFE_PID_FLAG
                | HEARTBEAT_PID_FLAG);
    }

    /**
     * Generate unique failsafe heartbeat response pid
     * 
     * @param senderSid
     * @param receiverSid
     * @return
     */
    public int generateUniqueFailsafeHeartbeatResponsePid(int senderSid,
            int receiverSid) {
        validateSenderReceiverSid(senderSid, receiverSid);
        return generateUniquePid(senderSid, receiverSid, FAILSAFE_PID_FLAG
                | HEARTBEAT_PID_FLAG);
    }

    @Override
    public boolean addExistingPIDs(Collection<Integer> existingPIDs) {
        // Returns true only if at least one new value was added, so a collection that is empty or
        // holds only duplicates gives false.
        return allAllocatedPIDs.addAll(existingPIDs);
    }
}
