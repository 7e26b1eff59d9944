package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.iec1131.gui.editor.ld.FigureFactory;
import com.dravera.pas.iec1131.gui.editor.ld.internal.guessers.EditGuesser;
import com.dravera.pas.iec1131.gui.editor.ld.internal.guessers.ProxySourceTargetFactory;
import com.dravera.pas.iec1131.gui.editor.ld.internal.layouts.RungLayoutManager;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModelFactory;
import com.dravera.pas.iec1131.gui.editor.ld.layout.ILayoutManager;
import com.dravera.pas.iec1131.gui.editor.ld.layout.IRouter;

import java.util.Collections;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.draw2d.geometry.Point;

/**
 * Class used for easy configuration of the plugin, it manages dependency injection
 *
 */
public class ConfigurationInjection {
	
	/**
	 * Injects a {@link ProxyModelFactory} for creating model objects,
	 * for example a Rung or a PowerRail
	 */
	public static ProxyModelFactory getProxyModelFactory(){
		// Each call returns a new instance; only the ProxySourceTargetFactory is shared.
		return new ProxyModelFactory();
	}
	
	
	/**
	 * Injects a {@link FigureFactory} for creating figures depending
	 * on Model objects
	 */
	public static FigureFactory injectFigureFactory() {
		// Returns the raw FigureFactory type, so callers get no type argument.
		return new FigureFactory<>();
	}

	/**
	 * Injects an own EditGuesser.
	 */
	public static EditGuesser injectEditGuesser(){
		return new EditGuesser();
	}
	
	/**
	 * Injects a Layout Manager for the created Ladder Nodes
	 */
	public static ILayoutManager injectRungLayout(){
		return new RungLayoutManager();
	}
	
	
	/**
	 * Injects a Router for routing connections lines; this one returns no lines
	 */
	public static IRouter injectRouter(){
		// Always an empty list, whatever obstacles and anchors are given.
		return new IRouter() {
			
			@Override
			public List<PolylineConnection> getLinesCoordinates(List<IFigure> obstacles,
					List<Point> anchors) {
				return Collections.emptyList();
			}
		};
	}
	
	/**
	 * Injects the shared ProxySourceTargetFactory instance
	 */
	public static ProxySourceTargetFactory injectProxySourceTargetFactory(){
		return ProxySourceTargetFactory.getInstance();
	}
}
