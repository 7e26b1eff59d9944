package com.dravera.pas.sspbuildsystem.logic.scheduling.model;

import java.util.ArrayList;

/**
 * Cycle time data of a node in the scheduling model.
 *
 */
public class DataNode {
	
	// does the datanode specify a fixed cycle time?
	private boolean fixedCycleTime;
	// the fixed cycle time if specified
	private long cycleTime;
	// the fixed cycle time expressed in ticks

	private long cycleTicks;
	// cycle times to use when colouring
	private ArrayList<Long> colouringCycleTimes;
	

	public DataNode() {
		// The default node has no fixed cycle time, zero cycle time and ticks, and an empty list
		// of colouring cycle times.
		this.setFixedCycleTime(false);
		this.setCycleTime(0);
		this.setCycleTicks(0);
		this.setColouringCycleTimes(new ArrayList<Long>());
		
	}
	
	/**
	 * This constructor leaves cycleTicks at its field default of zero.
	 */
	public DataNode(boolean fixedCycleTime) {
		this.setFixedCycleTime(fixedCycleTime);
	
		// The colouring list starts empty here, unlike the constructor that takes a cycle time.
		this.setCycleTime(0);
		this.setColouringCycleTimes(new ArrayList<Long>());
		
		

	}

	public DataNode(boolean fixedCycleTime, long cycleTime) {
		this.setFixedCycleTime(fixedCycleTime);
		this.setCycleTime(cycleTime);
		this.setColouringCycleTimes(new ArrayList<Long>());
		// The fixed cycle time and zero are recorded as already tried, e.g. a cycle time of 10
		// gives the list [10, 0].
		this.getColouringCycleTimes().add(cycleTime);
		this.getColouringCycleTimes().add(new Long(0));

	}

	public boolean isFixedCycleTime() {
		return fixedCycleTime;
	}

	public void setFixedCycleTime(boolean fixedCycleTime) {
		this.fixedCycleTime = fixedCycleTime;
	}

	public long getCycleTime() {
		return cycleTime;
	}

	public void setCycleTime(long cycleTime) {
		this.cycleTime = cycleTime;
	}

	public ArrayList<Long> getColouringCycleTimes() {
		return colouringCycleTimes;
	}

	/**
	 * The list is stored as passed, not copied, so the caller and this node share it.
	 */
	public void setColouringCycleTimes(ArrayList<Long> colouringCycleTimes) {
		this.colouringCycleTimes = colouringCycleTimes;
	}
	
	
	
	/**
	 * Given the cycle time for a dependent, have we already tried
	 * working with that particular cycle time?
	 * 
	 * @param colourTime cycle time of a dependent node.
	 * @return true if we have already tried working with that
	 * cycle time
	 */
	public boolean colourTimeAlreadyRecorded(Long colourTime) {
		
		boolean haveAlreadyTriedColouringWithThisTime = false;
		for (Long existingCycleTime : this.colouringCycleTimes) {
			// Values are compared with longValue, because == on two Long objects compares
			// references; a null argument throws a NullPointerException.
			if (existingCycleTime.longValue() == colourTime.longValue()) {
				haveAlreadyTriedColouringWithThisTime = true;
				break;
			}
		}

		return haveAlreadyTriedColouringWithThisTime;
	}

	public long getCycleTicks() {
		return cycleTicks;
	}

	public void setCycleTicks(long cycleTicks) {
		this.cycleTicks = cycleTicks;
	}

	
	
}
