/*
 * Singleton that picks the update validator for a block: sensor blocks go to
 * SensorBlockValidatorProvider, and all others get the shared SensorBlockValidator instance.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.PilzBlockType;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;

/**
 * Gives the validator for updates of a block: the sensor (Pilz library) blocks get the validator of
 * their type and version, every other block the default sensor block validator.
 */
public class BlockValidatorProvider
{
	private static final BlockValidatorProvider INSTANCE = new BlockValidatorProvider();

	private BlockValidatorProvider()
	{
	}

	public static BlockValidatorProvider getInstance()
	{
		return INSTANCE;
	}

	public IBlockUpdateValidator getValidator(AbstractBlock block)
	{
		// && binds tighter than ||, so a block qualifies either by having a sensor library type or
		// by carrying the sensor category literal together with a non-null type.
		if (block.getType() instanceof PilzBlockType
				|| TypeCategory.SENSOR_BLOCK.getLiteral().equals(block.getTypeCategory()) && block.getType() != null)
		{
			return SensorBlockValidatorProvider.getValidator(block);
		}
		return SensorBlockValidator.getInstance();
	}
}
