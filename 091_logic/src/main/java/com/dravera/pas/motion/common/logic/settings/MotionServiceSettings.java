/*
 * Holds jog settings as strings: digital and motion-task opmode values, their default command
 * values, and a zero velocity stop value.
 */
package com.dravera.pas.motion.common.logic.settings;

public interface MotionServiceSettings {

    static final String JOG_DIGITAL_OPMODE_VALUE = "0";
    static final String JOG_MOTIONTASK_OPMODE_VALUE = "8";
    static final String JOG_DIGITAL_DEFAULT_COMMAND_VALUE = "100";
    static final String JOG_MOTIONTASK_DEFAULT_COMMAND_VALUE = "1000";
    static final String JOG_DEFAULT_VELOCITY_STOP_VALUE = "0";

}
