/*
 * Creates the frontend and backend factories by reflection. Each public method passes one enum
 * constant to instantiate, which loads the fully qualified class name held by that constant and
 * calls its no-argument constructor. The caller then casts the new object to the matching factory
 * interface. No state is kept, so the two methods can be called in any order, and each call builds
 * a fresh instance. Loading and access failures surface as the declared checked exceptions.
 */
package com.dravera.ssp.compiler;

import com.dravera.ssp.compiler.backend.interfaces.IBackendControllerFactory;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendFactory;

public class FactoryGenerator {
    
    public static IFrontendFactory createFrontendFactory() throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        
        // The cast succeeds only if the loaded class implements IFrontendFactory; otherwise a
        // ClassCastException is thrown here.
        return (IFrontendFactory) instantiate(EFactoryProperties.FRONTEND_FACTORY_C_CODE_COMPILER);
    }
    
    public static IBackendControllerFactory createBackendFactory() throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        
        return (IBackendControllerFactory) instantiate(EFactoryProperties.BACKEND_FACTORY_C_CODE_COMPILER);
    }
    
    private static Object instantiate(final EFactoryProperties factoryProperties) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        
        final Class<?> cls = Class.forName(factoryProperties.getClassName());
        
        // This needs an accessible no-argument constructor on the loaded class.
        return cls.newInstance();
    }
    
    private enum EFactoryProperties {
        FRONTEND_FACTORY_C_CODE_COMPILER("com.dravera.ssp.compiler.frontend.controllers.FrontendControllerFactory"),
        BACKEND_FACTORY_C_CODE_COMPILER("com.dravera.ssp.compiler.backend.controllers.BackendControllerFactory");
        
        private String className;
        
        private EFactoryProperties(final String className) {
            
            this.className = className;
        }
        
        public String getClassName() {
            
            return className;
        }
        
    }
    
}
