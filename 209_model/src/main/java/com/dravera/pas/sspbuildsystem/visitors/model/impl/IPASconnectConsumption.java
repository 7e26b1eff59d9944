/*
 * Supplies extra consumptions for a system entity, which the connection mapping visitor maps
 * alongside its task consumptions.
 */
package com.dravera.pas.sspbuildsystem.visitors.model.impl;

import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;

import java.util.ArrayList;

public interface IPASconnectConsumption {

		/**
		 * The visitor expects exactly one registered implementation and iterates the returned
		 * list, so returning null would throw.
		 */
		public ArrayList<Consumption> getPASConnectConsumptions(ISystemEntity systemEntity);
}
