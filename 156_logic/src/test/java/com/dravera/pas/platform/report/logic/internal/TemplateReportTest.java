/*
 * Runs report generation end to end. The first test builds a resource folder from the shipped
 * designs plus a custom template and style sheet, and points the program at that folder. It then
 * runs a PASReportBuilder with a PASReportCustomizer and checks that the written .doc holds the
 * filled header, cover page, section and footer. The second test drives ReportTask with a proxy
 * run-and-render task whose run fails, and checks that an output file already on disk is not taken
 * as a generated report. Both tests wait by polling the task's completion flag against a deadline.
 */
package com.dravera.pas.platform.report.logic.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.report.core.IProperties;
import com.dravera.pas.platform.report.core.ReportType;
import com.dravera.pas.platform.report.logic.IReportBuilder;
import com.dravera.pas.platform.report.logic.IReportTask;
import com.dravera.pas.platform.report.templates.core.ITemplate;
import com.dravera.pas.platform.report.templates.events.TemplateManager;
import com.dravera.pas.platform.report.templates.extn.FreeMarkerReplacementExtn;
import com.dravera.pas.testsupport.EquinoxInstallArea;
import com.ibm.icu.util.ULocale;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Properties;

import org.apache.commons.io.FileUtils;
import org.eclipse.birt.core.framework.Platform;
import org.eclipse.birt.core.framework.PlatformConfig;
import org.eclipse.birt.report.engine.api.EngineException;
import org.eclipse.birt.report.engine.api.IRunAndRenderTask;
import org.eclipse.birt.report.engine.api.RenderOption;
import org.junit.Test;

/**
 * Makes a report from a user's template the way the report action does: the template's header,
 * cover page and footer go into the shipped designs (with ${...} tags filled from the proposal
 * providers), a provider's section is appended, and BIRT writes the report file.
 */
public class TemplateReportTest {

	@Test
	public void reportFromTemplateIsWrittenWithTheTemplateContent() throws Exception {
		File work = new File("target/template-report").getAbsoluteFile();
		// Clearing the work folder first keeps files from an earlier run, such as an old report,
		// from satisfying the assertions.
		FileUtils.deleteDirectory(work);
		// the installation's report resources, as shipped
		File resources = new File(work, "resources");
		// The design file only locates the resources folder: two getParentFile calls climb from
		// blank.rptdesign past its design folder, and the whole tree is copied. The resource must
		// be a plain file on the classpath for toURI to yield a File.
		FileUtils.copyDirectory(new File(getClass().getResource("/PASConfig/resources/design/blank.rptdesign").toURI())
				.getParentFile().getParentFile(), resources);
		// a user's template with its style sheet
		FileUtils.write(new File(resources, "custom-Acceptance.template"), "<html><head><title>Acceptance</title></head><body>"
				+ "<div id=\"header\" style=\"height:1in\"><p class=\"note\">Safety report of ${PROJECT_NAME}</p></div>"
				+ "<div id=\"content\"><h1>Cover page of ${PROJECT_NAME}</h1></div>"
				+ "<div id=\"footer\" style=\"height:0.5in\"><p class=\"note\">Approved by the safety officer</p></div>"
				+ "</body></html>", StandardCharsets.UTF_8);
		FileUtils.write(new File(resources, "Acceptance.css"), ".note { font-style: italic; }", StandardCharsets.UTF_8);

		// the report engine's platform, which also serves the extension registry (see plugin.xml),
		// and the setting that points the program at the resource folder
		Platform.startup(new PlatformConfig());
		EquinoxInstallArea.start(new File(work, "install"));
		EquinoxInstallArea.setDefault("com.dravera.pas.platform.core", "pasConfigResourcesDirectory", resources.getPath());

		// The template is looked up as Acceptance, without the file's custom- prefix and
		// extension.
		ITemplate template = TemplateManager.getTemplateManager().getTmplate("Acceptance");
		File output = new File(work, "reports");
		output.mkdirs();

		IReportBuilder reportBuilder = new PASReportBuilder(new PASReportCustomizer(template, new FreeMarkerReplacementExtn(true)));
		reportBuilder.setRendereFactory(new ReportRendererFactory());
		reportBuilder.setOutputFolderPath(output);
		reportBuilder.setReportName("Acceptance");
		reportBuilder.setReportType(ReportType.DOC);
		// The section design that sits next to this test class supplies the section text asserted
		// below.
		reportBuilder.setReportProviderURL(Collections.singletonList(getClass().getResource("section.rptdesign")));
		Properties reportProps = new Properties();
		reportProps.put("PRINT_REPORT", "NO");
		reportBuilder.setRenderOptions(reportProps);
		reportBuilder.setResourcePath(new File(IProperties.RESOURCES_FOLDER_PATH));
		reportBuilder.configureReportEngine(ULocale.ENGLISH);
		try {
			// The design path is relative to the copied resources folder, which holds
			// design/blank.rptdesign.
			IReportTask reportTask = reportBuilder.createReportTask("/design/blank.rptdesign");
			reportTask.generateReport();
			// The loop waits at most 120000 ms (two minutes), checking every 200 ms. The assertion
			// after it tells a timeout apart from a finished run.
			long end = System.currentTimeMillis() + 120000;
			while (!reportTask.isGenerationProcessComplete() && System.currentTimeMillis() < end) {
				Thread.sleep(200);
			}
			assertTrue("generation did not finish", reportTask.isGenerationProcessComplete());

			File report = new File(reportTask.getOutputFileName());
			assertEquals(output, report.getParentFile());
			// The name must start with the report name and an underscore and end with the
			// extension for ReportType.DOC.
			assertTrue(report.getName(), report.getName().startsWith("Acceptance_") && report.getName().endsWith(".doc"));
			assertTrue(report + " was not written", report.isFile());
			String text = new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8);
			assertTrue(text, text.contains("Safety report of Press line 4"));
			assertTrue(text, text.contains("Cover page of Press line 4"));
			assertTrue(text, text.contains("Section: two safety controllers on the line"));
			assertTrue(text, text.contains("Approved by the safety officer"));
			// No ${ left in the text means every tag was replaced, not only the ones asserted
			// above.
			assertFalse(text, text.contains("${"));
		} finally {
			// Shutdown runs in finally so the engine is released even when an assertion fails.
			reportBuilder.shutdown();
		}
	}

	@Test
	public void aFailedRunIsNotReportedAsGeneratedWhenAnOldReportFileExists() throws Exception {
		// An old report lies at exactly the path that the failing task will name as its output.
		File oldReport = new File("target/failed-run/Acceptance.doc").getAbsoluteFile();
		FileUtils.write(oldReport, "an earlier report", StandardCharsets.UTF_8);
		final RenderOption renderOption = new RenderOption();
		renderOption.setOutputFileName(oldReport.getPath());
		// The proxy's run throws EngineException, getRenderOption returns the option that points
		// at the old file, and every other method returns null.
		IRunAndRenderTask failingRun = (IRunAndRenderTask) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IRunAndRenderTask.class }, (proxy, method, args) -> {
					if (method.getName().equals("run")) {
						throw new EngineException("the design could not be run");
					}
					return method.getName().equals("getRenderOption") ? renderOption : null;
				});

		IReportTask reportTask = new ReportTask(failingRun);
		reportTask.generateReport();
		// The deadline is 10000 ms, checked every 50 ms, because the failing run ends at once.
		long end = System.currentTimeMillis() + 10000;
		while (!reportTask.isGenerationProcessComplete() && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		assertTrue("generation did not finish", reportTask.isGenerationProcessComplete());
		// Generation is complete but not successful, so the file already present at the output
		// name must not count as a generated report.
		assertFalse(reportTask.isReportGenerated());
	}
}
