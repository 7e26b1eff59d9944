package com.dravera.ssp.compiler.frontend.interfaces;

import java.io.Serializable;

/**
 * Input Data for a frontend
 * <ul>
 * <li>build parameters</li>
 * <li>compiler parameters</li>
 * </ul>
 * 
 *
 */
public interface IFrontendInputData extends Serializable
{
	
}
