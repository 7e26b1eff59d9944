/*
 * Checks the IEC 61131 sections of the project report by running their report handlers directly
 * against one project shared by all tests. The project is created and activated once per class,
 * and POUs added by a test stay in it for the tests after it. handler() finds a registered
 * provider, reads the handler class named in its design and instantiates it. context() and the JDK
 * dynamic proxies implement the engine's context, data set row and text item interfaces, and
 * record what a handler writes so the tests can assert on column values or on the HTML. The
 * certification test builds its own parameter map instead of using context().
 */
package com.dravera.pas.iec1131.report.extension.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.gui.compliance.editor.rules.ComplianceRuleWidget;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.report.compliance.extension.provider.ComplianceReportProvider;
import com.dravera.pas.iec1131.report.eventhandler.CertificationDataEventHandler;
import com.dravera.pas.platform.compliance.control.ComplianceController;
import com.dravera.pas.platform.compliance.control.IComplianceProblemReporter;
import com.dravera.pas.platform.compliance.control.MarkerWrapper;
import com.dravera.pas.platform.compliance.model.CRModelPlugin;
import com.dravera.pas.platform.compliance.model.CRuleType;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.report.core.extension.IReportProvider;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;
import org.eclipse.birt.report.engine.api.IRenderOption;
import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter;
import org.eclipse.birt.report.engine.api.script.eventhandler.ITextItemEventHandler;
import org.eclipse.birt.report.engine.api.script.instance.ITextItemInstance;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The IEC 61131 sections of the project report: the report providers registered for the project
 * report give their designs, whose handlers run as the report engine runs them, for the whole
 * project. The user program section gives one row per POU, the global variables first, then the
 * POUs by name, with their language; the compliance rules section lists every rule with its
 * status.
 */
public class IecReportSectionTest {

	/**
	 * A JUnit class rule, so the temporary folder lives across all tests and is deleted after the
	 * last one; the project is created inside it.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Set once in project() and read by every test, by handler() and by context().
	 */
	private static IPasProject project;

	/**
	 * Runs once before any test: it starts the workspace, then creates the project Filling under a
	 * new subfolder and makes it the active project.
	 */
	@BeforeClass
	public static void project() throws Exception {
		EquinoxWorkspace.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Filling", true, "", "");
		manager.activateProject(project);
	}

	@Test
	public void theUserProgramSectionListsThePOUsOfTheProject() throws Exception {
		// The POU container child of the project model; newPOU adds the new POUs to it.
		POUContainer pous = (POUContainer) project.getModel().getChild(POUContainer.class);
		// as the New POU dialog makes them
		POUController.newPOU(pous, "Valve", POULanguage.ST, "FUNCTION_BLOCK", "", "");
		// Conveyor is created after Valve but is expected before it in the rows, so the assertions
		// below check ordering by name, not by creation order.
		POUController.newPOU(pous, "Conveyor", POULanguage.IL, "PROGRAM", "", "");

		// The user program design's handler is a scripted data set, driven here by calling
		// beforeOpen and then fetch until fetch returns false.
		ScriptedDataSetEventAdapter dataSet = (ScriptedDataSetEventAdapter) handler(ReportProvider.class);
		final List<Object[]> rows = new ArrayList<Object[]>();
		// A one-element array, so the lambda writes into whichever row array the loop has most
		// recently put in place.
		final Object[][] current = new Object[1][];
		// Only setColumnValue with an integer index is recorded; calls by column name and all
		// other methods are ignored and return null.
		IUpdatableDataSetRow row = (IUpdatableDataSetRow) Proxy.newProxyInstance(IecReportSectionTest.class.getClassLoader(), new Class<?>[] { IUpdatableDataSetRow.class },
				(proxy, method, args) -> {
					if (method.getName().equals("setColumnValue") && args[0] instanceof Integer) {
						current[0][(Integer) args[0]] = args[1];
					}
					return null;
				});
		dataSet.beforeOpen(null, context());
		// Twelve slots per row, so a column index of 12 or more would throw
		// ArrayIndexOutOfBoundsException inside the proxy.
		current[0] = new Object[12];
		// After each successful fetch the filled array is kept and a fresh one is put in place, so
		// no two rows share an array.
		while (dataSet.fetch(null, row)) {
			rows.add(current[0]);
			current[0] = new Object[12];
		}

		List<String> names = new ArrayList<String>();
		for (Object[] pou : rows) {
			// Column 1 holds the POU name; column 8, checked below, holds the language.
			names.add((String) pou[1]);
		}
		// Three rows: the global variables row plus Valve and Conveyor; the names list is the
		// failure message, so a mismatch shows what was listed.
		assertEquals(names.toString(), 3, rows.size());
		// Only the prefix of the global row's name is checked.
		assertTrue(names.toString(), names.get(0).startsWith("Global"));
		assertEquals("Conveyor", names.get(1));
		assertEquals("IL", rows.get(1)[8]);
		assertEquals("Valve", names.get(2));
		assertEquals("ST", rows.get(2)[8]);
	}

	@Test
	public void theComplianceSectionListsTheRulesOfTheProject() throws Exception {
		// The compliance design's handler renders its output as HTML text through onRender.
		ITextItemEventHandler text = (ITextItemEventHandler) handler(ComplianceReportProvider.class);
		final StringBuilder html = new StringBuilder();
		// Every setText argument is appended, so text from several calls is all kept.
		ITextItemInstance item = (ITextItemInstance) Proxy.newProxyInstance(IecReportSectionTest.class.getClassLoader(), new Class<?>[] { ITextItemInstance.class },
				(proxy, method, args) -> {
					if (method.getName().equals("setText")) {
						html.append(args[0]);
					}
					return null;
				});
		text.onRender(item, context());

		// Each rule type must appear under the name the compliance rule widget gives it; no
		// violation is reported here, so only presence is checked.
		for (CRuleType rule : CRuleType.values()) {
			assertTrue(rule.toString(), html.indexOf(ComplianceRuleWidget.getCRuleTypeGuiName(rule)) >= 0);
		}
	}

	/**
	 * A rule with a violation is shown as failed, above its violation.
	 */
	@Test
	public void aRuleWithAViolationIsShownAsFailed() throws Exception {
		ComplianceController rules = CRModelPlugin.getDefault().getCRuleController(project);
		// Reports one marker against the first rule type, whatever project it is given.
		IComplianceProblemReporter reporter = pasProject -> Collections.<CRuleType, Collection<MarkerWrapper>>singletonMap(CRuleType.values()[0],
				Collections.singletonList(new MarkerWrapper("Valve writes a global variable", "Valve", "line 3", false)));
		// Added to the controller for this project so the handler sees the violation; the finally
		// block removes it so later tests see none.
		rules.addProblemReporter(reporter);
		try {
			ITextItemEventHandler text = (ITextItemEventHandler) handler(ComplianceReportProvider.class);
			final StringBuilder html = new StringBuilder();
			ITextItemInstance item = (ITextItemInstance) Proxy.newProxyInstance(IecReportSectionTest.class.getClassLoader(), new Class<?>[] { ITextItemInstance.class },
					(proxy, method, args) -> method.getName().equals("setText") ? html.append(args[0]) : null);
			text.onRender(item, context());

			int violation = html.indexOf("Valve writes a global variable");
			assertTrue(html.toString(), violation >= 0);
			// Searching backward from the violation finds the red bold Failed label somewhere
			// before the violation text.
			assertTrue(html.toString(), html.lastIndexOf("red\"><b>Failed</b>", violation) >= 0);
		} finally {
			rules.removeProblemReporter(reporter);
		}
	}

	/**
	 * The certification column of the user program section: a POU whose certification has no
	 * company cannot be shown, and the row after it still shows its own POU's certification.
	 */
	@Test
	public void theCertificationColumnShowsEachPOUsOwnCertification() throws Exception {
		// Two programs made directly with the model factory, not added to the project; only the
		// second gets a company name below.
		List<Program> pous = new ArrayList<Program>();
		for (String inspector : new String[] { "Inspector A", "Inspector B" }) {
			Program pou = ProgFactory.eINSTANCE.createProgram();
			pou.setCertifyProperty(ProgFactory.eINSTANCE.createCertifyProperty());
			pou.getCertifyProperty().setCertifiedBy(inspector);
			// The other certificate fields are set to empty strings rather than left unset.
			pou.getCertifyProperty().setCertifyAuthority("");
			pou.getCertifyProperty().setCertificateNumber("");
			pou.getCertifyProperty().setJustification("");
			pous.add(pou);
		}
		pous.get(1).getCertifyProperty().setCompanyName("Dravera");
		final Map<String, Object> parameters = new HashMap<String, Object>();
		// Index of the POU whose certificate the next onRender shows; the proxy below writes
		// setParameterValue calls back into this map, so a change made by the handler is seen on
		// the second call.
		parameters.put("POU_NUMBER_CERTIFICATE", 0);
		parameters.put("POU_List", pous);
		// getParameterValue reads the map and setParameterValue writes it; every other method
		// returns null.
		IReportContext context = (IReportContext) Proxy.newProxyInstance(IecReportSectionTest.class.getClassLoader(), new Class<?>[] { IReportContext.class },
				(proxy, method, args) -> method.getName().equals("getParameterValue") ? parameters.get(args[0])
						: method.getName().equals("setParameterValue") ? parameters.put((String) args[0], args[1]) : null);
		final StringBuilder html = new StringBuilder();
		ITextItemInstance item = (ITextItemInstance) Proxy.newProxyInstance(IecReportSectionTest.class.getClassLoader(), new Class<?>[] { ITextItemInstance.class },
				(proxy, method, args) -> method.getName().equals("setText") ? html.append(args[0]) : null);
		CertificationDataEventHandler certification = new CertificationDataEventHandler();
		// Two renders in a row: the first meets POU 0, which has no company name, and the
		// assertion then looks for the second POU's inspector.
		certification.onRender(item, context);
		certification.onRender(item, context);

		assertTrue(html.toString(), html.indexOf("Inspector B") >= 0);
	}

	/**
	 * The handler of the design that the provider registered for the project report gives: the
	 * class its first eventHandlerClass property names, made as the report engine makes it.
	 */
	private static Object handler(Class<?> providerClass) throws Exception {
		// Scans every registered report provider; if several name the class, the last one found is
		// used.
		IReportProvider provider = null;
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor("com.dravera.pas.platform.report.core.reportProvider")) {
			if (providerClass.getName().equals(element.getAttribute("reportProviderClass"))) {
				provider = (IReportProvider) element.createExecutableExtension("reportProviderClass");
			}
		}
		// The design is read as UTF-8 text, and the first eventHandlerClass property in it is
		// taken, wherever it sits.
		URL design = provider.getReportURL(project);
		Matcher handler = Pattern.compile("<property name=\"eventHandlerClass\">([^<]+)</property>")
				.matcher(IOUtils.toString(design, StandardCharsets.UTF_8));
		// Fails with the design URL as the message when the design names no handler class.
		assertTrue(design.toString(), handler.find());
		// Loads the class through Class.forName and builds it with its no-argument constructor.
		return Class.forName(handler.group(1)).getDeclaredConstructor().newInstance();
	}

	/**
	 * The report context of a generated project report: the project in the application context,
	 * no printing.
	 */
	private static IReportContext context() {
		// getOption answers NO for PRINT_REPORT and null for every other option or method.
		final IRenderOption renderOption = (IRenderOption) Proxy.newProxyInstance(IecReportSectionTest.class.getClassLoader(), new Class<?>[] { IRenderOption.class },
				(proxy, method, args) -> method.getName().equals("getOption") && "PRINT_REPORT".equals(args[0]) ? "NO" : null);
		// The project is offered in the app context under the key pasProject, in an immutable map.
		final Map<String, Object> appContext = Collections.<String, Object>singletonMap("pasProject", project);
		// Only getRenderOption and getAppContext answer; every other context call,
		// getParameterValue included, returns null.
		return (IReportContext) Proxy.newProxyInstance(IecReportSectionTest.class.getClassLoader(), new Class<?>[] { IReportContext.class },
				(proxy, method, args) -> method.getName().equals("getRenderOption") ? renderOption : method.getName().equals("getAppContext") ? appContext : null);
	}
}
