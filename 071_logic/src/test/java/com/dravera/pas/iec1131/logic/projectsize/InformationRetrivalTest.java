package com.dravera.pas.iec1131.logic.projectsize;

import java.lang.reflect.Proxy;

import org.junit.Test;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;

/**
 * A project whose model has no AST controller yet gives a report of nothing, not a failure.
 */
public class InformationRetrivalTest {

	@Test
	public void aProjectWithoutControllerIsNoFailure() {
		Project model = FrameworkFactory.eINSTANCE.createProject();
		IPasProject project = (IPasProject) Proxy.newProxyInstance(IPasProject.class.getClassLoader(),
				new Class<?>[] { IPasProject.class }, (proxy, method, args) -> model);
		new InformationRetrival(project);
	}
}
