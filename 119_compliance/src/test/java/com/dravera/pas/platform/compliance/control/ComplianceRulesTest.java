/*
 * Runs ComplianceController and CRuleDAO against a project built from dynamic proxies over a
 * temporary directory. Only the methods the proxies answer are available; any other call throws
 * UnsupportedOperationException. A first controller creates the rules file under NonCRC, and its
 * changes are checked through a listener, the signoff properties file and the command stack. The
 * DAO then appends a duplicate rule and saves it. A second project over the same directory, with a
 * new editing domain, loads the file and must see one rule per type with the earlier changes kept.
 */
package com.dravera.pas.platform.compliance.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.compliance.control.dao.CRuleDAO;
import com.dravera.pas.platform.compliance.control.dao.CRuleFactory;
import com.dravera.pas.platform.compliance.model.CRuleState;
import com.dravera.pas.platform.compliance.model.CRuleType;
import com.dravera.pas.platform.compliance.model.ComplianceRule;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.xmi.impl.PlatformXMIFactoryImpl;
import com.dravera.pas.platform.core.xmi.impl.PlatformXMILoadImpl;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.PASDiagramEditingDomainFactory;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.testsupport.EquinoxValidation;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A project gets its compliance rules, one per rule type and each ignored; the header comment rule
 * is set to report errors and the locals rule gets its limit, both through the compliance
 * controller, which saves them, tells its listeners and marks the rules' sign-off stale. A rule
 * added twice is removed again when the rules are next loaded. The rules' operations are made
 * without undo: the editing domain has nothing to undo afterwards.
 */
public class ComplianceRulesTest {

	/**
	 * Gives each test a new directory, which is deleted afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void startPlatform() throws Exception {
		// Starts the platform and its workspace once for the whole class.
		EquinoxValidation.startWithWorkspace();
	}

	@Test
	public void ruleAddedChangedAndRemoved() throws Exception {
		File directory = folder.newFolder("Press_Line");
		// NonCRC exists beforehand because the controller writes both the rules file and the
		// signoff properties into it.
		new File(directory, "NonCRC").mkdirs();
		TransactionalEditingDomain domain = domain();
		IPasProject project = project(directory, domain);

		ComplianceController controller = new ComplianceController(project);
		// A new project starts with exactly one rule per CRuleType.
		assertEquals(CRuleType.VALUES.size(), controller.getCRuleContainer().getComplianceRules().size());
		assertEquals(CRuleState.IGNORE, controller.getCRule(CRuleType.HEADER_COMMENT).getState());
		assertTrue(new File(directory, "NonCRC/" + CRuleDAO.C_RULES_RESOURCE_FILE_NAME).isFile());

		List<ComplianceRuleChangeEvent> events = new ArrayList<>();
		controller.addRulesListener(new IComplianceRuleChangeListener() {
			@Override
			public void handleChange(ComplianceRuleChangeEvent event) {
				events.add(event);
			}

			@Override
			public int getPriority() {
				return 0;
			}

			@Override
			public void teardown() {
			}
		});
		controller.setState(CRuleType.HEADER_COMMENT, CRuleState.ERROR);
		controller.setAttribute(CRuleType.POU_MAX_LOCALS, "max", 20);
		// One event per change. Only the first event, the state change, is checked in detail.
		assertEquals(2, events.size());
		assertEquals(CRuleType.HEADER_COMMENT, events.get(0).getCRuleType());
		assertEquals(CRuleState.ERROR, events.get(0).getCRuleState());
		// Staleness is checked both in the controller and in the properties file it wrote.
		assertTrue(controller.getRulesStaleness());
		assertEquals("true", properties(new File(directory, "NonCRC/c_rules_signoff.properties"))
				.getProperty(ComplianceController.COMPLIANCE_RULES_SIGNOFF_STALENESS_KEY));
		// Neither change went through the command stack, so there is nothing to undo.
		assertFalse(domain.getCommandStack().canUndo());

		// the same rule type once more, then the rules as the project loads them next time
		CRuleDAO dao = new CRuleDAO(project);
		// Loads the saved rules first, so that after the add the DAO holds one more rule than
		// there are types.
		dao.getCRuleContainer();
		ComplianceRule twice = new CRuleFactory().createComplianceRule(CRuleType.HEADER_COMMENT, CRuleState.WARNING);
		dao.addCRule(twice);
		dao.save();
		// The DAO itself keeps the duplicate; only the next load through a controller removes it.
		assertEquals(CRuleType.VALUES.size() + 1, dao.getAllComplianceRules().size());

		// The new domain and project over the same directory stand for reopening, so nothing
		// cached in the first domain is reused.
		TransactionalEditingDomain reopened = domain();
		IPasProject again = project(directory, reopened);
		// the project has its files loaded when it opens; the rules' file is kept without a CRC
		Resource rules = reopened.getResourceSet()
				.createResource(again.getSrcURI("NonCRC" + File.separator + CRuleDAO.C_RULES_RESOURCE_FILE_NAME));
		// The load happens before the controller below is built, in the same order as when a
		// project opens.
		rules.load(Collections.singletonMap(PlatformXMILoadImpl.CHECK_CRC, Boolean.FALSE));
		ComplianceController loaded = new ComplianceController(again);
		assertEquals(CRuleType.VALUES.size(), loaded.getCRuleContainer().getComplianceRules().size());
		assertEquals(CRuleState.ERROR, loaded.getCRule(CRuleType.HEADER_COMMENT).getState());
		// assertEquals boxes 20 and compares it with equals, so this passes only if the attribute
		// comes back as an Integer.
		assertEquals(20, loaded.getCRule(CRuleType.POU_MAX_LOCALS).getAttributes().get("max"));
		// the duplicate went, and the file was saved without it
		String saved = new String(Files.readAllBytes(new File(directory, "NonCRC/" + CRuleDAO.C_RULES_RESOURCE_FILE_NAME).toPath()));
		// Equal first and last positions mean the attribute text occurs at most once.
		assertEquals(saved.indexOf("type=\"HEADER_COMMENT\""), saved.lastIndexOf("type=\"HEADER_COMMENT\""));
	}

	private static Properties properties(File file) throws Exception {
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			properties.load(in);
		}
		return properties;
	}

	/**
	 * The project's editing domain, made as the project makes it.
	 */
	private static TransactionalEditingDomain domain() {
		ResourceSet resourceSet = new ResourceSetImpl();
		// The "*" key makes PlatformXMIFactoryImpl the factory for files of any extension in this
		// resource set.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new PlatformXMIFactoryImpl());
		// Operations are recorded in the workspace operation history from
		// PlatformTransactionUtils.
		return PASDiagramEditingDomainFactory.getInstance().createEditingDomain(resourceSet,
				PlatformTransactionUtils.getWorkspaceOperationHistory());
	}

	/**
	 * The project as the compliance rules see it: its model loaded, its editing domain and its
	 * NonCRC folder.
	 */
	private static IPasProject project(File directory, TransactionalEditingDomain domain) {
		Project model = FrameworkFactory.eINSTANCE.createProject();
		model.setName(directory.getName());
		// Dispatch is by method name only, so overloads of the same name get the same answer.
		return (IPasProject) Proxy.newProxyInstance(IPasProject.class.getClassLoader(), new Class<?>[] { IPasProject.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getName":
					case "toString":
						return directory.getName();
					case "getModel":
						return model;
					case "isModelLoaded":
						return true;
					case "save":
						return null;
					case "getTransactionalEditingDomain":
						return domain;
					case "getSrcURI":
						// Resolves the relative path against the project directory; for example,
						// "NonCRC/x" becomes a file URI under Press_Line/NonCRC.
						return URI.createFileURI(new File(directory, (String) args[0]).getAbsolutePath());
					case "getNonCRCFolder":
						// Each call builds a new folder proxy over the same directory.
						return nonCRCFolder(new File(directory, "NonCRC"));
					// Proxy routes hashCode and equals to this handler, so they are answered by
					// identity; without these cases they would throw.
					case "hashCode":
						return System.identityHashCode(proxy);
					case "equals":
						return proxy == args[0];
					default:
						throw new UnsupportedOperationException(method.getName());
					}
				});
	}

	private static IFolder nonCRCFolder(File directory) {
		return (IFolder) Proxy.newProxyInstance(IFolder.class.getClassLoader(), new Class<?>[] { IFolder.class },
				(proxy, method, args) -> {
					// Only getFile is supported, and its argument is taken as a name inside
					// NonCRC.
					if (method.getName().equals("getFile")) {
						return file(new File(directory, (String) args[0]));
					}
					throw new UnsupportedOperationException(method.getName());
				});
	}

	private static IFile file(File file) {
		return (IFile) Proxy.newProxyInstance(IFile.class.getClassLoader(), new Class<?>[] { IFile.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "exists":
						// Checks the disk at the moment of the call, so the answer changes once
						// the file has been written.
						return file.exists();
					case "getLocation":
						return Path.fromOSString(file.getAbsolutePath());
					default:
						throw new UnsupportedOperationException(method.getName());
					}
				});
	}
}
