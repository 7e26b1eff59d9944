package com.dravera.pas.motion.common.logic.machete;

/**
 * Class for the Machete Task Enum
 */
public class MacheteConstants {
    /**
     * Task Types.
     */
    public static enum MacheteTask {
        /** no task **/
        MACHETE_NOTHING, /** query / scan devices task **/
        /**
         * The order of these constants is distinct from the byte task codes in IConstants and from
         * the int task codes in MacheteImpl.
         */
        MACHETE_QUERY, /** configure device task **/
        MACHETE_CONFIG, /** ping a machete device **/
        MACHETE_PING
    }
}
