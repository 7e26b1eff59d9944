/*
 * Runs one connection through its whole life on a project created once in a class-level temporary
 * folder and made active. The test applies a VAR_IO mapping between a program variable and a
 * device output, then checks it through the mapper, the typed-mappings list and the
 * cross-reference service. It then deletes the mapping through the DeleteConnection handler and
 * checks all three views are empty. The variables are a minimal IMAbstractVariable subclass
 * answering only link, direction and aspect.
 */
package com.dravera.pas.platform.interaspect.mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.IMAbstractVariableBlankImpl;
import com.dravera.pas.platform.interaspect.mapping.gui.cnf.ConnectionNodeWrapper;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingTableUtils;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.MappingUtilities;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.TypedMapping;
import com.dravera.pas.platform.interaspect.mapping.tree.handlers.DeleteConnection;
import com.dravera.pas.platform.interaspect.services.AspectId;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceDataService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceMappingObject;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceCategory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceDataService.CrossReferenceTargetIdentifier;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.ISources;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A connection between two variables of a project is made as the mapping editor's Apply makes
 * it; the project's mappings (the all-mappings view's list) hold it, the mapper finds it for
 * either variable and the references of the program variable show the device I/O it is mapped
 * to. Deleting it as the editor's Delete command does removes it and its reference again.
 */
public class MappingConnectionTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	/** The aspects of the IEC 61131 programs and of the devices. */
	private static final int IEC61131_ASPECT = AspectId.EDITORS_ASPECT_ID, DEVICE_ASPECT = AspectId.DEVICE_ASPECT_ID;

	/**
	 * Shared by every test of the class; created once in the BeforeClass method.
	 */
	private static IPasProject project;

	@BeforeClass
	public static void project() throws Exception {
		// The platform must be running before the project manager is used.
		EquinoxWorkspace.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Press_Line", true, "", "");
		manager.setProjectActive(project);
	}

	@Test
	public void connectionMadeAndDeleted() throws Exception {
		// The program variable "start" of type BOOL in the PROGRAM "Main", built with LinkBuilder;
		// both variables are created with output true.
		Variable start = new Variable(new LinkBuilder(Link.Domain.IEC1131).add("Main", "PROGRAM").add("start", "BOOL").toLink(), true, IEC61131_ASPECT);
		Variable output = new Variable(new Link("device:-/PNOZ_1:DEVICE/O0:hwconfig"), true, DEVICE_ASPECT);

		// Maps the one source variable to the one target variable, each passed in a single-element
		// list.
		MappingTableUtils.apply(project.getModel(), MappingType.VAR_IO, new ArrayList<IMAbstractVariable>(Arrays.asList(start)),
				new ArrayList<IMAbstractVariable>(Arrays.asList(output)));

		IMapper mapper = MapperFactory.getMapper(project);
		List<BaseMapping> ofStart = mapper.getMappings(start.getLink());
		assertEquals(1, ofStart.size());
		// The same mapping list comes back for either end, so the mapper finds one mapping from
		// both sides.
		assertEquals(ofStart, mapper.getMappings(output.getLink()));
		List<TypedMapping> all = MappingUtilities.getTypedMappings(project, false);
		// The list's text is the failure message, so an unexpected count shows what was found.
		assertEquals(all.toString(), 1, all.size());

		// the references of the program variable, as the references view asks for them
		CrossReferenceBean bean = new CrossReferenceBean(start, start.getLink(), CrossReferenceTargetIdentifier.IEC1131_VAR,
				project, "start");
		// The data service gathers the raw reference data for the bean, and the service turns it
		// into UI categories.
		List<ICrossReferenceCategory> references = CrossReferenceService.getInstance()
				.getCrossReferenceUIResults(CrossReferenceDataService.getInstance().getCrossReferencesData(bean));
		assertEquals(1, references.size());
		List<Object> uses = references.get(0).getData().getContents();
		assertEquals(1, uses.size());
		// The single use points back at the device output link.
		assertEquals(output.getLink(), ((CrossReferenceMappingObject) uses.get(0)).getMappedToLink());

		// Wraps the mapping found for start as the tree node that the delete handler takes from
		// the selection.
		ConnectionNodeWrapper connection = new ConnectionNodeWrapper(project, start, ofStart.get(0), output.getLink(), 0);
		EvaluationContext context = new EvaluationContext(null, new Object());
		// The handler reads the current selection from this variable of the event's application
		// context.
		context.addVariable(ISources.ACTIVE_CURRENT_SELECTION_NAME, new StructuredSelection(connection));
		new DeleteConnection().execute(new ExecutionEvent(null, new HashMap<String, String>(), null, context));

		// After deletion the mapper, the typed-mappings list and the reference query for the same
		// bean are all empty.
		assertTrue(mapper.getMappings(start.getLink()).isEmpty());
		assertTrue(MappingUtilities.getTypedMappings(project, false).isEmpty());
		assertTrue(CrossReferenceService.getInstance()
				.getCrossReferenceUIResults(CrossReferenceDataService.getInstance().getCrossReferencesData(bean)).isEmpty());
	}

	/**
	 * A variable of a program or device, known by its link, direction and aspect.
	 */
	private static final class Variable extends IMAbstractVariableBlankImpl {

		/**
		 * Returned by getLink and used as the key for the mapper queries.
		 */
		private final Link link;

		private final boolean output;

		private final int aspect;

		Variable(Link link, boolean output, int aspect) {
			this.link = link;
			this.output = output;
			this.aspect = aspect;
		}

		@Override
		public int getAspectID() {
			return aspect;
		}

		@Override
		public Link getLink() {
			return link;
		}

		@Override
		public boolean isOutput() {
			return output;
		}

		@Override
		public boolean isInput() {
			// The negation of output, so a Variable is never both input and output.
			return !output;
		}

		@Override
		public boolean isComplexVariable() {
			// Flat variables: not complex, not part of a complex variable, and with no parent.
			return false;
		}

		@Override
		public boolean isPartOfComplexVariable() {
			return false;
		}

		@Override
		public IMAbstractVariable getVariableParent() {
			return null;
		}

		@Override
		public AIfaceDataType getDatatype() {
			// No data type is given.
			return null;
		}
	}
}
