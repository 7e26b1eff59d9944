/*
 * Checks TypesController.updateParameterPointValue and SensorBlockValidatorProvider against sensor
 * blocks whose type is supplied directly. createType builds a named, versioned type with one input
 * parameter, DelayTime, of type TIME with value 40. createBlock wraps that type in a sensor block
 * that reports it. The tests read values from both the block and the type to see where a change
 * lands.
 */
package com.dravera.pas.pmulti.pmultiModel.types.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.PilzBlockType;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.impl.SensorBlockImpl;
import com.dravera.pas.pmulti.pmultiModel.types.validators.SensorBlockValidatorProvider;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_IncrementalEncoder_v1_1_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_IncrementalEncoder_v1_2_0_Validator;

import org.eclipse.core.runtime.IStatus;
import org.junit.Test;

/**
 * Changing a parameter of a sensor block through the types controller, as the property sheet does:
 * the change is validated, written into the block and leaves the block's type unchanged; the
 * validator is chosen by the version of the block's type.
 */
public class TypesControllerUpdateTest
{
	/** A sensor block whose type is given, as the types controller of its project would resolve it. */
	private static AbstractBlock createBlock(final BlockType type)
	{
		// An anonymous subclass that overrides only getType, so the block reports this type
		// without any lookup.
		return new SensorBlockImpl()
		{
			@Override
			public BlockType getType()
			{
				return type;
			}
		};
	}

	private static PilzBlockType createType(String name, String version)
	{
		PilzBlockType type = PmultiFactory.eINSTANCE.createPilzBlockType();
		type.setName(name);
		type.setTypeId(name);
		type.setVersionNumber(version);
		// Gives the type one input parameter point: DelayTime, Safetytype.SAFE, value 40, data
		// type TIME.
		new SensorBlockFactory(null).addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "DelayTime", "40",
				"TIME");
		return type;
	}

	@Test
	public void parameterValueIsWrittenIntoTheBlockOnly()
	{
		PilzBlockType type = createType("FS_EmergencyStop", "1.1.0");
		AbstractBlock block = createBlock(type);
		TypesController controller = new TypesController(null);

		IStatus status = controller.updateParameterPointValue(block, "DelayTime", "100");

		assertTrue(status.isOK());
		// The block now holds 100 while the type still holds 40, so the update is written into the
		// block only.
		assertEquals("100", block.getParameterPointValue("DelayTime"));
		assertEquals("40", type.getInputParameterPoints().get(0).getValue_2());

		// A name the type does not define gives a status that is not OK and adds no parameter
		// point, so the block still has only DelayTime.
		IStatus unknown = controller.updateParameterPointValue(block, "NoSuchParameter", "1");

		assertFalse(unknown.isOK());
		assertEquals(1, block.getInputParameterPoints().size());
	}

	@Test
	public void validatorFollowsTheVersionOfTheType()
	{
		assertSame(FS_IncrementalEncoder_v1_1_0_Validator.getInstance(),
				SensorBlockValidatorProvider.getValidator(createBlock(createType("FS_IncrementalEncoder", "1.1.0"))));
		assertSame(FS_IncrementalEncoder_v1_2_0_Validator.getInstance(),
				SensorBlockValidatorProvider.getValidator(createBlock(createType("FS_IncrementalEncoder", "1.3.0"))));
		try
		{
			// 1.0.0 is below every range, so the provider throws IllegalArgumentException instead
			// of returning a validator.
			SensorBlockValidatorProvider.getValidator(createBlock(createType("FS_IncrementalEncoder", "1.0.0")));
			fail("a version below every range has no validator");
		}
		catch (IllegalArgumentException expected)
		{
			// no validator exists for this version
		}
	}
}
