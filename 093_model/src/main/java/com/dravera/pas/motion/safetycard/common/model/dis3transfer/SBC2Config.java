/*
 * An SBCConfig with no added fields, so it carries the same six strings, from sbc_id to
 * fbk_delay_off.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

public interface SBC2Config extends SBCConfig {
}
