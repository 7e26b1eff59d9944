/*
 * Connects an output interface of one block to an input interface of another block on the page of
 * the program at ProgramPath, then saves that page. startCommand reads ProgramPath,
 * BlockWithOutput, BlockWithInput, OutputNumber and InputNumber from the parameter map. It finds
 * each block either by grid location or by name, turns the two indexes into interfaces, and calls
 * the inherited createConnection and savePage helpers. The result map carries MethodResult, and
 * also MethodMessage when an index is out of range.
 */
package com.dravera.pas.pmulti.integration.pasapicommand.dev;

import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.integration.pasapicommand.BasePMultiAPICommand;
import com.dravera.pas.pmulti.integration.util.ProjectUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

/**
 * This class implements the Command to connect the output of one Block to the input of another.
 * 
 */
public class PAS_createPasMultiConnection extends BasePMultiAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.createPasMultiConnection";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		Map<String, Object> methodResult = new HashMap<>();
		// Starts as false, so a program or block that cannot be found returns false without any
		// message.
		methodResult.put("MethodResult", false);

		String programPath = (String) getParamData().get("ProgramPath");
		String blockWithOutput = (String) getParamData().get("BlockWithOutput");
		String blockWithInput = (String) getParamData().get("BlockWithInput");
		// Both indexes are unboxed from Integer values in the parameter map.
		int outNo = (Integer) getParamData().get("OutputNumber");
		int inNo = (Integer) getParamData().get("InputNumber");

		TBlockInstance pageBlock = MultiInstanceController.getInstance(ProjectUtils.getActiveProject())
				.findBlockInstance(new Link(programPath));

		if (pageBlock != null) {
			Page page = pageBlock.getPage();
			AbstractBlock blockWithOut = null;
			AbstractBlock blockWithIn = null;

			// Identify the input block by its name or its location
			if (blockWithInput.contains(".") || blockWithInput.contains(",")) {
				blockWithIn = getBlockByLocation(blockWithInput, page);
			} else {
				blockWithIn = getBlockByName(blockWithInput, page);
			}

			// Identify the output block by its name or its location
			boolean locationOut = false;
			if (blockWithOutput.contains(".") || blockWithOutput.contains(",")) {
				locationOut = true;
				blockWithOut = getBlockByLocation(blockWithOutput, page);
			} else {
				blockWithOut = getBlockByName(blockWithOutput, page);
			}

			if ((blockWithIn != null) && (blockWithOut != null)) {
				// Check the indexes for input and output interface sets
				if (locationOut) {
					// The index refers to both input and output interfaces, so fix the index in order to
					// address only output interfaces.
					outNo -= blockWithOut.getInputInterfaces().size();
				}
				EList<OutputInterface> oi = blockWithOut.getOutputInterfaces();
				// An index at or beyond the list size gives null instead of throwing. That null
				// drives the error message below.
				OutputInterface out = outNo < oi.size() ? (OutputInterface) oi.get(outNo) : null;

				EList<InputInterface> ii = blockWithIn.getInputInterfaces();
				InputInterface in = inNo < ii.size() ? (InputInterface) ii.get(inNo) : null;

				// create the connection
				if ((out != null) && (in != null)) {
					createConnection(out, in, page);
					savePage(page.getPageDefinition());
					methodResult.put("MethodResult", true);
				} else {
					methodResult.put("MethodResult", false);
					StringBuilder message = new StringBuilder();
					// The message reports the adjusted output index, not the raw OutputNumber.
					if (out == null) {
						message.append("The index supplied for the output connection is too big: " + outNo);
					}
					if (in == null) {
						// When both indexes fail, the two messages are joined by the platform line
						// separator.
						if (out == null) {
							message.append(System.getProperty("line.separator"));
						}
						message.append("The index supplied for the input connection is too big: " + inNo);
					}
					methodResult.put("MethodMessage", message.toString());
				}
			}
		}
		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
}
