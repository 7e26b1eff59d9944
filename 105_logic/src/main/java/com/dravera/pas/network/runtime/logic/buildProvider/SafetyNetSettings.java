package com.dravera.pas.network.runtime.logic.buildProvider;

/**
 * Constant parameters for the safety network, with separate groups for FS messages, ST messages
 * and settings common to both.
 */
public final class SafetyNetSettings {

    public final class FS_Info
    {
        /*! Tolerance for the tmin - tmax range. */ 
        public static final int u32TimeoutTolerance = 100;
        /*! Number of resends according to the baseline */
        public static final int u32NumberOfResends = 2;
        /*! Timeout, when the receiving should be finished */
        public static final int u16Timeout = 1;
        /*! Cycle multiplier for FS user messages*/
        public static final int u16CycleMultiplier = 1;
        /*! Cycle multiplier for a safe heartbeat */
        public static final int u16SafeHeartbeatCycleMultiplier = 8;
        /*! Timeout for receiving a vital message [ms]. It has to be greater or equal four times of the cycle time. */
        public static final int u16SafeHeartbeatTimeout = 8;
        /*! Tolerance of the vital message maximum delay timer */
        public static final int u8SafeHeartbeatTimerTolerance = 25;
        /*! Maximum delay for user messages */
        public static final int u32MaximumDelay = 50000;
        /*! Maximum delay factor for user messages; 
         * u32MaximumDelay * (u32MaximumDelayFactor + 1)
         * is the resulting Maximum Age for the 1oo2Evaluation. */
        public static final int u32MaximumDelayFactor = 2;
    }
    
    public final class ST_Info
    {
        /*! Tolerance for the tmin - tmax range. */ 
        public static final int u32TimeoutTolerance = 100;
        /*! Timeout, when the receiving should be finished */
        public static final int u16Timeout = 1;
        /*! Cycle multiplier for standard messages*/
        public static final int u16CycleMultiplier = 1;
    }
    
    /**
     * The base cycle time is in microseconds: 10000 is 10 ms.
     */
    public final class General
    {
        /*! Base Cycle time of the FS and ST.
        ST: System Tick interval
        FS: WatchDog Check interval*/
        public static final int u32BaseCycleTime = 10000; //10ms
    }
        
}
