/*
 * Builds a three-page wizard (layout, content, preview) and, on finish, gathers the choices from
 * all three pages into an IReportConfiguration that the caller fetches afterwards. The sections
 * come from the providers registered at the extension point, loaded when the pages are added.
 * performFinish only records the choices and writes no report, and getReportConfiguration returns
 * null until the wizard finishes.
 */
package com.dravera.pas.platform.report.customize.dialog;

import com.dravera.pas.platform.report.core.ReportType;
import com.dravera.pas.platform.report.core.extension.IReportProvider;
import com.dravera.pas.platform.report.customize.resources.Messages;
import com.dravera.pas.platform.report.templates.core.ITemplate;
import com.dravera.pas.platform.report.utils.ExtensionHelper;

import java.util.Collections;
import java.util.List;

import org.eclipse.jface.wizard.Wizard;

/**
 * Asks where and as what a project report is written, which sections it holds and which template
 * gives it header, footer and cover page. The sections are the report providers registered at
 * the extension point com.dravera.pas.platform.report.core.reportProvider.
 */
public class PrintReportWizard extends Wizard {

	/**
	 * The extension point, and the attribute naming each contribution's provider class, both
	 * handed to ExtensionHelper.
	 */
	private static final String REPORT_PROVIDER_EXTENSION_POINT = "com.dravera.pas.platform.report.core.reportProvider"; //$NON-NLS-1$
	private static final String REPORT_PROVIDER_CLASS_ATTRIBUTE = "reportProviderClass"; //$NON-NLS-1$

	private ReportLayoutPage layoutPage;
	private ReportContentPage contentPage;
	private ReportPreviewPage previewPage;
	private IReportConfiguration reportConfiguration;

	public PrintReportWizard() {
		setWindowTitle(Messages.PrintReportWizard_Report_Name);
		setNeedsProgressMonitor(false);
	}

	@Override
	public void addPages() {
		layoutPage = new ReportLayoutPage("reportLayout"); //$NON-NLS-1$
		// The providers are looked up here, once per addPages call. The content page keeps its own
		// sorted copy.
		contentPage = new ReportContentPage("reportContent", new ExtensionHelper<IReportProvider>( //$NON-NLS-1$
				REPORT_PROVIDER_EXTENSION_POINT, REPORT_PROVIDER_CLASS_ATTRIBUTE).getList());
		previewPage = new ReportPreviewPage("reportPreview"); //$NON-NLS-1$
		// Pages are shown in the order they are added: layout, content, preview.
		addPage(layoutPage);
		addPage(contentPage);
		addPage(previewPage);
	}

	@Override
	public boolean performFinish() {
		// Each choice is read into a final local now, so the configuration holds plain values and
		// never queries the pages afterwards.
		final ITemplate template = previewPage.getSelectedTemplate();
		final String outputDirectory = layoutPage.getReportLocation();
		final ReportType reportType = layoutPage.getReportType();
		// getReportContents already builds a new list. Wrapping it unmodifiable stops a caller
		// from changing the chosen sections.
		final List<IReportProvider> reportContents = Collections.unmodifiableList(contentPage.getReportContents());
		// The report name is the fixed message that is also the window title, not something the
		// user enters.
		final String reportName = Messages.PrintReportWizard_Report_Name;
		reportConfiguration = new IReportConfiguration() {

			@Override
			public ITemplate getTemplate() {
				return template;
			}

			@Override
			public String getOutputDirectory() {
				return outputDirectory;
			}

			@Override
			public ReportType getReportType() {
				return reportType;
			}

			@Override
			public List<IReportProvider> getReportContents() {
				return reportContents;
			}

			@Override
			public String getReportName() {
				return reportName;
			}
		};
		// Always true, so Finish always closes the wizard.
		return true;
	}

	/**
	 * @return what the user chose, or null if the wizard was not finished
	 */
	public IReportConfiguration getReportConfiguration() {
		return reportConfiguration;
	}
}
