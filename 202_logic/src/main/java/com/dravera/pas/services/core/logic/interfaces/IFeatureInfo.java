/*
 * One query, getFeaturesUsed, that hands back the licensed features in use as a list of
 * FeatureInfo beans.
 */
package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.services.core.logic.beans.info.FeatureInfo;

import java.util.List;

/**
 * Lists the features (e.g. editors) a project uses that need a licence.
 */
public interface IFeatureInfo {

	public List<FeatureInfo> getFeaturesUsed();
}
