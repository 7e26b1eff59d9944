/*
 * A FunctionConfig that adds six string settings, sbc_id, coupling and four fbk_ values, to the
 * axis list it inherits. SBC2Config reuses all of them unchanged.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

public interface SBCConfig extends FunctionConfig {
	String getSbc_id();

	void setSbc_id(String value);

	String getCoupling();

	void setCoupling(String value);

	String getFbk_type();

	void setFbk_type(String value);

	String getFbk_active();

	void setFbk_active(String value);

	String getFbk_delay_on();

	void setFbk_delay_on(String value);

	String getFbk_delay_off();

	void setFbk_delay_off(String value);
}
