package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

/**
 * Extends FunctionConfig with nine string properties, running from delay_time and standstill_thr
 * through ctrl_fallback, each read and written by its own getter-setter pair.
 */
public interface SS1Config extends FunctionConfig {
	String getDelay_time();

	void setDelay_time(String value);

	String getStandstill_thr();

	void setStandstill_thr(String value);

	String getEmrg_time();

	void setEmrg_time(String value);

	String getBrake_override();

	void setBrake_override(String value);

	String getRamp_ctrl();

	void setRamp_ctrl(String value);

	/**
	 * Like every other property in this interface, auto_sto is declared as a String and not as a
	 * boolean.
	 */
	String getAuto_sto();

	void setAuto_sto(String value);

	String getUse_sil3sto();

	void setUse_sil3sto(String value);

	String getUse_stoact();

	void setUse_stoact(String value);

	String getCtrl_fallback();

	void setCtrl_fallback(String value);

} // SS1Config
