/*
 * Collects motion tasks from ORDER lines. A CRLF-separated line that starts with ORDER and splits
 * on single spaces into exactly ORDERPARAMCOUNT fields yields a MotionTask. Its number is the
 * first value after ORDER, and its order string is the rest of the line. All other lines are
 * ignored, and parse always reports valid.
 */
package com.dravera.pas.motion.common.logic.parser;

import com.dravera.pas.motion.common.model.ConfigurationModelFactory;
import com.dravera.pas.motion.common.model.MotionTask;

import java.util.ArrayList;
import java.util.List;

public class OListParser extends AParser {
	
	public final int ORDERPARAMCOUNT = 11; //NO of all order parameters
	
	protected static final String ORDER = "ORDER";
	protected List<MotionTask> _motionTaskList = null;

	public OListParser() {
		_motionTaskList = new ArrayList<MotionTask>();
	}

	@Override
	protected void reset() {
		if (_motionTaskList != null)
			_motionTaskList.clear();
		
	}

	@Override
	protected boolean parse() {
		
		String[] data;
		int[] values;
		String orderData;
		reset();
		
		String[] allData = _data.split("\r\n");
		for(String line : allData){
			line = line.replaceAll("[\\r\\n]", "");
			if(line.startsWith(ORDER)){
				data = line.split(" ");
				if(data.length == this.ORDERPARAMCOUNT){
					values = parseIntegers(data);
					// Strips 'ORDER <number> ' from the line, e.g. 'ORDER 3 1 2 ...' leaves '1 2
					// ...' as the order string.
					orderData = line.replace(ORDER +" " +data[1] +" ", "");
					MotionTask ms = ConfigurationModelFactory.eINSTANCE.createMotionTask();
					ms.setNumber(values[0]);
					ms.setOrderString(orderData);
					_motionTaskList.add(ms);
				}
			}
		}
		
		_valid = true;
		return _valid;
	}
	
	private int[] parseIntegers(String[] dataVals){
		// Converts every field after ORDER to an int. A non-numeric field throws
		// NumberFormatException out of parse.
		int[] vals = new int[dataVals.length -1];
		for(int i = 1; i< dataVals.length; i++){
			vals[i-1] = new Integer(dataVals[i]);
		}
		return vals;
	}

	/**
	 * 
	 * @return empty list if the parser was not valid, else all parsed motion tasks.
	 */
	public List<MotionTask> getMotionTasks() {
		return _motionTaskList;
	}
	
}
