/*
 * Builds a small project model in memory and checks the instance tree that MultiInstanceController
 * derives from it. The model has one component block type, whose page holds one block, and a main
 * page that places that type twice as compound blocks. The controller is obtained for a proxy
 * project that answers only getModel, hashCode and equals. The root instance is found through the
 * main page. The type's block is expected to have one instance per placement, each with its own
 * link.
 */
package com.dravera.pas.pmulti.pmultiModel.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;

import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.Test;

/**
 * The instance tree of a program that places one component block type twice: the block on the
 * type's page has one instance per compound block, each found by its own link below the program.
 */
public class MultiInstanceControllerTest
{
	private static final PmultiFactory FACTORY = PmultiFactory.eINSTANCE;

	/**
	 * Column x, row y.
	 */
	private static GridPosition position(int x, int y)
	{
		GridPosition position = FACTORY.createGridPosition();
		position.setX(x);
		position.setY(y);
		return position;
	}

	/**
	 * Places a compound block on row 0, column x. The type is given both by id (its name) and by
	 * reference.
	 */
	private static CompoundBlock placeCompound(Page page, String name, ComponentBlockType type, int x)
	{
		CompoundBlock block = FACTORY.createCompoundBlock();
		block.setName(name);
		block.setTypeId(type.getName());
		block.setCbType(type);
		page.getBlockContainer(position(x, 0)).setBlock(block);
		return block;
	}

	/** The project as the project manager hands it in: only its model is asked for. */
	private static IPasProject project(final Project model)
	{
		// A dynamic proxy stands in for the project. Every other method returns null, and a method
		// with a primitive return type would fail when that null is unboxed.
		return (IPasProject) Proxy.newProxyInstance(IPasProject.class.getClassLoader(), new Class<?>[] { IPasProject.class },
				(proxy, method, args) -> {
					switch (method.getName())
					{
						case "getModel":
							return model;
						case "hashCode":
							// Identity-based hashCode and equals give the proxy a consistent
							// identity wherever it is compared or hashed.
							return System.identityHashCode(proxy);
						case "equals":
							return proxy == args[0];
						default:
							return null;
					}
				});
	}

	@Test
	public void blockOfAComponentTypeHasOneInstancePerCompoundBlock()
	{
		ComponentBlockType motorType = FACTORY.createComponentBlockType();
		motorType.setName("Motor");
		PageDefinition motorDefinition = FACTORY.createPageDefinition();
		motorDefinition.setName("Motor");
		// The type wraps its own page definition, and that page points back at the type.
		motorType.setWrappedObject(motorDefinition);
		Page motorPage = motorDefinition.getPage();
		motorPage.setCbType(motorType);
		FunctionBlock start = FACTORY.createFunctionBlock();
		start.setName("Start");
		start.setTypeId("Timer");
		// The only block inside the type. Each compound block that places the type should yield
		// one instance of it.
		motorPage.getBlockContainer(position(0, 0)).setBlock(start);

		PageDefinition main = FACTORY.createPageDefinition();
		main.setName("Main");
		CompoundBlock left = placeCompound(main.getPage(), "Left", motorType, 0);
		CompoundBlock right = placeCompound(main.getPage(), "Right", motorType, 1);

		ProgramsContainer programs = FACTORY.createProgramsContainer();
		programs.getPageDefinitions().add(main);
		PasMultiProgram program = FACTORY.createPasMultiProgram();
		program.setProgramsContainer(programs);
		Project model = FrameworkFactory.eINSTANCE.createProject();
		// The program hangs below the project model through its programs container, and main is
		// the only page definition listed there.
		model.getChildren().add(program);

		MultiInstanceController controller = MultiInstanceController.getInstance(project(model));
		TBlockInstance root = controller.findRootInstance(main.getPage());
		// Two compound blocks on the main page give the root two block instances.
		assertEquals(2, root.getBlockInstances().size());

		// The block on the type's page is looked up once, but it has two instances, one per
		// placement.
		List<TBlockInstance> starts = controller.findAbstractBlockInstances(start);
		assertEquals(2, starts.size());
		TBlockInstance first = starts.get(0);
		TBlockInstance second = starts.get(1);
		assertNotEquals(first.getLink(), second.getLink());
		assertTrue(first.getParent().getAbstractBlock() == left || first.getParent().getAbstractBlock() == right);
		assertNotEquals(first.getParent(), second.getParent());
		// Each start instance lies below a compound-block instance, which lies below the root.
		assertSame(root, first.getParent().getParent());
		// The child's link begins with the root's link.
		assertTrue(first.getLink().toString().startsWith(root.getLink().toString()));

		// Looking up by link returns the same objects found above.
		assertSame(first, controller.findInstance(first.getLink()));
		assertSame(second, controller.findBlockInstance(second.getLink()));
		// Four instances below the root: the two compound blocks and one start instance under each
		// of them.
		assertEquals(4, controller.findAllChildBlockInstances(root).size());
	}
}
