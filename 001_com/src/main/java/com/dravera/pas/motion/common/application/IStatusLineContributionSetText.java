package com.dravera.pas.motion.common.application;

/**
 * The method returns the text rather than setting it.
 */
public interface IStatusLineContributionSetText {

	/**
	 * Set the status line contribution item text.
	 * 
	 * @return the text of the status line contribution item
	 */
	String setStatusLineContributionItemText();

}
