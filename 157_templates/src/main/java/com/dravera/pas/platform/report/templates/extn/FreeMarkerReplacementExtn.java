/*
 * Fills ${...} placeholders in report template text by using FreeMarker. At construction it asks
 * every provider from ProposalProviderManager for its proposals, stores each value under the
 * variable name taken from its label, and merges in TemplateMessages.TEMPLATE_MAP.
 * replaceTemplateTags parses the content, adds an empty value for each top-level placeholder not
 * yet known, and renders with the collected map. If parsing or rendering throws IOException or
 * TemplateException, the original content is returned unchanged. Defaults added this way stay in
 * the map for later calls.
 */
package com.dravera.pas.platform.report.templates.extn;

import com.dravera.pas.platform.report.core.extension.IReportContentProposal;
import com.dravera.pas.platform.report.core.extension.IReportProposalProvider;
import com.dravera.pas.platform.report.templates.core.ITemplateFormatter;
import com.dravera.pas.platform.report.templates.core.ITemplateReplacementExtn;
import com.dravera.pas.platform.report.templates.proposal.ProposalProviderManager;

import freemarker.core.TemplateElement;
import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;
import freemarker.template.TemplateExceptionHandler;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class FreeMarkerReplacementExtn implements ITemplateFormatter, ITemplateReplacementExtn {

	private static final String TAG_PREFIX = "${";
	private static final String TAG_SUFFIX = "}";

	/**
	 * Passed to each provider's getProposals, so which proposals are collected depends on this
	 * flag.
	 */
	private boolean activeEditor = false;
	private Logger logger = Logger.getLogger(FreeMarkerReplacementExtn.class
			.getName());

	/**
	 * Shared across calls: proposal values, message entries and the empty defaults added during
	 * replacement all build up here.
	 */
	private final Map<String, Object> templateValues = new HashMap<String, Object>();

	public FreeMarkerReplacementExtn(boolean activeEditor) {
		this.activeEditor = activeEditor;
		readProposalExtns();
	}

	private void readProposalExtns() {

		final IReportProposalProvider[] providers = ProposalProviderManager
				.getManager().getProposalProviders();

		for (IReportProposalProvider provider : providers) {
			IReportContentProposal[] proposals = provider
					.getProposals(activeEditor);

			if (proposals != null && proposals.length > 0) {
				for (IReportContentProposal proposalItem : proposals) {
					populateProposalValues(proposalItem);
				}
			}
		}

	}

	private void populateProposalValues(IReportContentProposal proposalItem) {

		if (proposalItem == null) {
			return;
		}
		// A null value is stored as an empty string; for example, a label "${date}" with a null
		// value yields key "date" mapped to "".
		templateValues.put(getTemplate(proposalItem.getLabel()), (proposalItem
				.getValue() == null) ? "" : proposalItem.getValue());

		// Merged after each proposal, so TEMPLATE_MAP entries win over any proposal key of the
		// same name; if no provider returns a proposal, it is never merged.
		templateValues.putAll(TemplateMessages.TEMPLATE_MAP);
	}

	/**
	 * Extracts the variable name from a "${name}" proposal tag, or returns an
	 * empty string if the tag is incomplete.
	 */
	private String getTemplate(final String proposalTag) {

		// The name runs from index 2 up to the first "}", so "${date}" gives "date"; a label
		// lacking "${" or "}" gives the empty key.
		final int prefixIndex = proposalTag.indexOf(TAG_PREFIX);
		final int suffixIndex = proposalTag.indexOf(TAG_SUFFIX);
		if (prefixIndex == -1 || suffixIndex == -1) {
			return "";
		}

		return proposalTag.substring(TAG_PREFIX.length(), suffixIndex);

	}

	@Override
	public String replaceTemplate(String templateContents) {
		return replaceTemplateTags(templateContents);
	}

	public String replaceTemplateTags(String content) {
		if (content != null && !content.isEmpty()) {
			StringWriter stringWriter = new StringWriter();
			try {
				Configuration configuration = new Configuration();
				configuration
						.setTemplateExceptionHandler(TemplateExceptionHandler.IGNORE_HANDLER);
				// FreeMarker whitespace stripping drops lines that contain only directives, so
				// those lines leave no blank lines in the output.
				configuration.setWhitespaceStripping(true);
				final Template template = new Template("Report Template",
						new StringReader(content), configuration);
				// Only the root node's direct children are checked, so a ${...} inside a directive
				// body gets no default here.
				Enumeration names = template.getRootTreeNode().children();
				while (names.hasMoreElements()) {
					TemplateElement child = (TemplateElement) names
							.nextElement();
					String nodeName = child.getNodeName();
					String nodeValue = child.getSource();
					int len = nodeValue.length();
					// unknown ${...} variables are replaced by an empty string
					if (nodeName.equals("DollarVariable")
							&& !templateValues.containsKey(nodeValue.substring(
									2, len - 1))) {
						// For source "${date}", len is 7 and substring(2, 6) gives "date", which
						// is stored with an empty value.
						templateValues.put(nodeValue.substring(2, len - 1), "");
					}

				}
				// With the ignore handler, an instruction that still fails during processing is
				// skipped and rendering goes on.
				template.setTemplateExceptionHandler(TemplateExceptionHandler.IGNORE_HANDLER); 
				template.process(templateValues, stringWriter);
			} catch (IOException e) {
				// Any partial output is thrown away and the input is returned as it was.
				stringWriter = new StringWriter();
				stringWriter.append(content);
			} catch (TemplateException e) {
				stringWriter = new StringWriter();
				stringWriter.append(content);
			}
			stringWriter.flush();
			return stringWriter.getBuffer().toString();

		}
		// Null or empty content is returned as given, without building a FreeMarker configuration.
		return content;
	}

}
