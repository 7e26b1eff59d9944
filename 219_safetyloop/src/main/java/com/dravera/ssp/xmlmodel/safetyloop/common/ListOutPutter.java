package com.dravera.ssp.xmlmodel.safetyloop.common;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.TypedValue;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueFactory;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * The Class ListOutPutter holds and produces string dumps of typed values.
 * 
 * 
 */
public class ListOutPutter {

	/** The logger. */
	private static Logger logger = Logger.getLogger(LoggerConfig.class);
	
	/** The entries. */
	private List entries;

	/**
	 * Instantiates a new list out putter.
	 * 
	 * @param entries
	 *            the entries
	 */
	public ListOutPutter(List entries) {
		this.entries = entries;
	}
	
	/**
	 * Instantiates a new list out putter to create a entry list from a string repesentation.
	 * 
	 * @param entryListAsString the entry list as a string
	 * 
	 * @throws Exception 
	 */
	public ListOutPutter(String entryListAsString) throws Exception {
		// An empty string leaves entries null rather than an empty list, so getList can return
		// null.
		entries = parseLines(entryListAsString);
	}
	
	/**
	 * Each entry is written as "type,value; //info" followed by "\n", with no line number.
	 */
	@Override
	public String toString() {
		StringBuilder buffer = new StringBuilder();
		for (Iterator iterator = entries.iterator(); iterator.hasNext();) {
			TypedValue e = (TypedValue) iterator.next();
			buffer.append(e.getType());
			buffer.append(",");
			buffer.append(e.getValue());
			buffer.append("; //");
			buffer.append(e.getInfo());
			buffer.append("\n");
		}
		return buffer.toString();
	}

	/**
	 * Formats the entries with line numbers.
	 * 
	 * @return the string
	 */
	public String toDisplayString() {
		return formatList(entries);
	}
	
	/**
	 * Line numbers start at 0, so the third entry is prefixed with "2,".
	 */
	private String formatList(List list) {
		long line = 0L;
		StringBuilder buffer = new StringBuilder();
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			TypedValue e = (TypedValue) iterator.next();
			buffer.append(line);
			buffer.append(",");
			buffer.append(e.getType());
			buffer.append(",");
			buffer.append(e.getValue());
			buffer.append("; //");
			buffer.append(e.getInfo());
			buffer.append("\n");
			line++;
		}
		return buffer.toString();
	}

	/**
	 * Parses the lines.
	 * 
	 * @param dump the dump
	 */
	private List parseLines(String dump) throws Exception {
		Exception externalException = null;
		if (dump.isEmpty()) {
			return null;
		}

		List p_list = new ArrayList();
		// Lines are split on "\n" or "\r\n", so the output of toString is read line by line.
		String[] lines = dump.split("\r?\n");
		int i = 0;
		String myline = "";
		try {

			/** Go through each line & read it's values. */
			for (String line : lines) {
				myline = line;
				// The expected shape is "TYPE,value; //info". For example, "INT8U,5; //flag" gives
				// type INT8U, value "5" and info "flag". Leading spaces and slashes are stripped
				// from " //flag" and the rest is kept whole as the info, which may be empty.
				String[] s = line.split(";");
				String[] s2 = s[0].split(",");
				String help = s[1].replaceFirst("^[\\s/]*", "");
				p_list.add(ValueFactory.create(ValueType.valueOf(s2[0]), s2[1], help));
				
				++i;
			}

		} catch (Exception e) {
			String LocalMsg = "\nProblem occured interpreting line: " + i + " with text \"" + myline + "\""; 
			// Rethrows the same exception class with the index and text of the failing line
			// appended. The class needs a public String constructor; otherwise the reflection call
			// throws instead.
			externalException = e.getClass().getConstructor(String.class).newInstance(e.getLocalizedMessage() + ". "+ LocalMsg);
			
			String internalErrMsg = "\nException during String splitting in method generateList()"
					+ LocalMsg + "\nDump:\n" + dumpWithError(p_list, myline, i);
			logger.error(internalErrMsg);
			throw externalException;
		}
		return p_list;
	}

	public List getList() {
		return entries;
	}

	private String dumpWithError(List list, String line, int index) {
		// The entries parsed so far are followed by the index and text of the failing line.
		StringBuilder b_buf = new StringBuilder(formatList(list));
		b_buf.append(index);
		b_buf.append(",");
		b_buf.append(line);
		b_buf.append("\n");
		return b_buf.toString();
	}
}
