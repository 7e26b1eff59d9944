package com.dravera.ssp.compiler.frontend2.parser.parser;

/**
 * Class for analysing retain information in a variable block.
 * The values are kept like specified in runtime variables.
*/
public class RetainInfo {
	
	/**
	 * Starts at 1000 from the constructor; no other value is set here, and the setter accepts any
	 * int without checks.
	 */
	private int retainState;
	private boolean persistent;
	
	public RetainInfo() {
		setRetainState(1000);    // set initial value
		setPersistent(false);
	}

	public boolean isPersistent() {
		return persistent;
	}

	public void setPersistent(boolean persistent) {
		this.persistent = persistent;
	}

	public int getRetainState() {
		return retainState;
	}

	public void setRetainState(int retainState) {
		this.retainState = retainState;
	}
		
}
