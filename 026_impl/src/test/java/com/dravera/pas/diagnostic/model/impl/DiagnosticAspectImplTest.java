/*
 * Builds a diagnostic aspect with two scopes, one priority and one responsibility, plus an item
 * whose information holds copies of the first scope and priority and whose remedy refers to the
 * second scope and the responsibility themselves. It then checks two things: that the modify
 * operations replace entries by their number, and that an XMI save and load keeps the item's
 * fields and references. setUp puts in a project manager that hands out a fresh transactional
 * editing domain, and the @After method puts the previous static value back, so each test runs
 * between those two steps.
 */
package com.dravera.pas.diagnostic.model.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.ConditionType;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.xmi.impl.PlatformXMIFactoryImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.ProjectManager;
import com.dravera.pas.platform.logic.resources.PASDiagramEditingDomainFactory;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.testsupport.EquinoxValidation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The diagnostic aspect's rules: a changed entry of the scope or priority list reaches every
 * diagnostic and remedy that uses its number; and a diagnostic is kept when the aspect is saved
 * and loaded again.
 */
public class DiagnosticAspectImplTest {

	/**
	 * This is an instance field, so each test method gets the same shared factory singleton but
	 * builds its own model objects in setUp.
	 */
	private final DiagnosticFactory FACTORY = DiagnosticFactory.eINSTANCE;

	private DiagnosticAspect _aspect;
	private DiagnosticItem _item;
	private DiagnosticInformation _info;
	private Remedy _remedy;

	@BeforeClass
	public static void startValidation() throws Exception {
		// each operation commits a transaction, which EMF Validation validates as a bundle
		EquinoxValidation.start();
	}

	private Field _managerField;
	/**
	 * Holds the static value found before setUp, so restoreProjectManager can hand the plugin back
	 * its own manager after every test.
	 */
	private Object _previousManager;

	@Before
	public void setUp() throws Exception {
		// the project's editing domain, made as the project makes it; without a running platform
		// the project manager hands it out itself
		ResourceSet resourceSet = new ResourceSetImpl();
		// Every file extension maps to the platform XMI factory, as in a project's resource set.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new PlatformXMIFactoryImpl()); //$NON-NLS-1$
		final TransactionalEditingDomain domain = PASDiagramEditingDomainFactory.getInstance().createEditingDomain(resourceSet,
				PlatformTransactionUtils.getWorkspaceOperationHistory());
		// Reflection swaps the plugin's static projectManager, because without a running platform
		// there is no manager to supply the editing domain that the modify operations commit their
		// transactions in.
		_managerField = PlatformLogicPlugin.class.getDeclaredField("projectManager"); //$NON-NLS-1$
		_managerField.setAccessible(true);
		_previousManager = _managerField.get(null);
		_managerField.set(null, new ProjectManager() {
			@Override
			public TransactionalEditingDomain getWorkspaceEditingDomain() {
				return domain;
			}
		});

		_aspect = FACTORY.createDiagnosticAspect();
		// Scopes, priority and responsibility get the distinct numbers 1 to 4, so a match by
		// number can only hit the intended entry.
		_aspect.getScopes().add(item(1, "Machine"));
		_aspect.getScopes().add(item(2, "Plant"));
		_aspect.getPriorities().add(item(3, "Warning"));
		_aspect.getResponsibilities().add(item(4, "Operator"));

		_item = FACTORY.createDiagnosticItem();
		_item.setName("EStopPressed");
		DiagnosticInfoDeciderConfig typeConfig = FACTORY.createDiagnosticInfoDeciderConfig();
		_info = FACTORY.createDiagnosticInformation();
		_info.setShortText("Emergency stop pressed");
		// The information holds copies, which are separate objects with the aspect entries'
		// numbers. A modify operation therefore has to find them by number, not by identity.
		_info.setScope(EcoreUtil.copy(_aspect.getScopes().get(0)));
		_info.setPriority(EcoreUtil.copy(_aspect.getPriorities().get(0)));
		_info.setRemedyList(FACTORY.createRemedyList());
		_remedy = FACTORY.createRemedy();
		_remedy.setText("Release the button");
		// The remedy refers to the list entries themselves rather than copies, which is why later
		// checks use assertSame.
		_remedy.setScope(_aspect.getScopes().get(1));
		_remedy.setResponsibility(_aspect.getResponsibilities().get(0));
		_info.getRemedyList().getRemedies().add(_remedy);
		typeConfig.setDiagnosticInformation(_info);
		_item.getDiagnosticInfoDeciderConfigs().add(typeConfig);
		_aspect.getDiagnosticItems().add(_item);
	}

	@After
	public void restoreProjectManager() throws Exception {
		_managerField.set(null, _previousManager);
	}

	private PSRListItem item(int number, String name) {
		PSRListItem item = FACTORY.createPSRListItem();
		item.setNumber(number);
		item.setName(name);
		return item;
	}

	@Test
	public void modifiedListEntriesReachTheDiagnosticsUsingThem() {
		// Trace: scope number 1 is replaced by "Cell". The information's copy carries number 1 and
		// takes the new name, while the remedy's scope carries number 2 and stays the same object.
		_aspect.scopeModifyOperation(_aspect.getScopes().get(0), item(1, "Cell"));
		assertEquals("Cell", _info.getScope().getName());
		// the remedy's scope has another number
		assertSame(_aspect.getScopes().get(1), _remedy.getScope());

		PSRListItem newPlant = item(2, "Site");
		// Replacing scope number 2 makes the remedy point at exactly the object passed in, and
		// leaves the information's scope, number 1, as it was.
		_aspect.scopeModifyOperation(_aspect.getScopes().get(1), newPlant);
		assertSame(newPlant, _remedy.getScope());
		assertEquals("Cell", _info.getScope().getName());

		// Priority number 3 becomes "Error", and the information's copy follows by number as the
		// scope did.
		_aspect.priorityModifyOperation(_aspect.getPriorities().get(0), item(3, "Error"));
		assertEquals("Error", _info.getPriority().getName());

		PSRListItem maintenance = item(4, "Maintenance");
		// Responsibility number 4 is referenced only by the remedy, which now holds the new
		// object.
		_aspect.responsibilityModifyOperation(_aspect.getResponsibilities().get(0), maintenance);
		assertSame(maintenance, _remedy.getResponsibility());
	}

	@Test
	public void diagnosticIsKeptWhenTheAspectIsSavedAndLoaded() throws Exception {
		Condition condition = FACTORY.createCondition();
		condition.setConditionType(ConditionType.RANGE);
		condition.setRangeLow(new BigDecimal("1.5"));
		condition.setRangeLowOperator(">=");
		condition.setVariableLogicalAddress(new Link("iec1131://Program1/var1"));
		_item.setSetCondition(condition);
		// These values differ from the defaults a new item gets from the factory, so the
		// assertions after loading show they were really written and read.
		_item.setEnabled(false);
		_item.getDissidentInstances().add("Program1.FB1");
		// With one decider config, the item's information for its type is the one set up in setUp.
		assertSame(_info, _item.getDiagnosticInformationForType());

		ResourceSetImpl resourceSet = new ResourceSetImpl();
		// A plain EMF XMI factory is used here, unlike setUp, so the round trip depends only on
		// the model's own serialization.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl()); //$NON-NLS-1$
		// The memory: URI only names the resource; saving goes to a byte stream and nothing
		// reaches the file system.
		Resource resource = resourceSet.createResource(URI.createURI("memory:/diagnostic.xmi")); //$NON-NLS-1$
		resource.getContents().add(_aspect);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		resource.save(out, Collections.emptyMap());

		ResourceSetImpl loadSet = new ResourceSetImpl();
		loadSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl()); //$NON-NLS-1$
		Resource loaded = loadSet.createResource(URI.createURI("memory:/loaded.xmi")); //$NON-NLS-1$
		// Loading into a new resource set means nothing in the loaded objects can be shared with
		// the originals.
		loaded.load(new ByteArrayInputStream(out.toByteArray()), Collections.emptyMap());
		DiagnosticAspect aspect = (DiagnosticAspect) loaded.getContents().get(0);
		assertEquals(DiagnosticPackage.Literals.DIAGNOSTIC_ASPECT, aspect.eClass());
		DiagnosticItem item = aspect.getDiagnosticItems().get(0);
		assertEquals("EStopPressed", item.getName());
		assertFalse(item.isEnabled());
		assertEquals(Collections.singletonList("Program1.FB1"), item.getDissidentInstances());
		assertEquals(ConditionType.RANGE, item.getSetCondition().getConditionType());
		assertEquals(new BigDecimal("1.5"), item.getSetCondition().getRangeLow());
		assertEquals("iec1131://Program1/var1", item.getSetCondition().getVariableLogicalAddress().toString());
		Remedy remedy = item.getDiagnosticInformationForType().getRemedyList().getRemedies().get(0);
		// The loaded remedy's scope is the loaded aspect's second scope entry itself, so the
		// reference was saved as a cross-reference into the scope list rather than as a copy.
		assertSame(aspect.getScopes().get(1), remedy.getScope());
	}
}
