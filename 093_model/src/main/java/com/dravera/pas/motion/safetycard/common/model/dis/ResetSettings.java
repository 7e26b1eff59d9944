/*
 * Reset settings are an ICRC and a ParameterEditor with no members of their own.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

public interface ResetSettings extends ICRC, ParameterEditor {

}
