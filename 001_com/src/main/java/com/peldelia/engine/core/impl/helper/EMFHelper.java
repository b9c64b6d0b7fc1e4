/*
 * Loads process-model XML from an input stream into EMF objects. A static block fills one options
 * map that every load shares. It also registers the process package under its namespace in the
 * global EPackage registry, so the parser can map the document's namespace to that package's
 * classes. loadBL and loadPageflow each create a fresh resource through the process resource
 * factory, load the stream with those options, and cast the first root object.
 */
package com.peldelia.engine.core.impl.helper;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TBusinessLogic;
import com.peldelia.emf.core.process.TPageFlow;
import com.peldelia.emf.core.process.util.ProcessResourceFactoryImpl;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.impl.XMLParserPoolImpl;

public class EMFHelper {
    
    /**
     * Shared by every load, including the parser pool and the name-to-feature map, which keep
     * state from one call to the next.
     */
    private static final Map options = new HashMap();
    static {
        options.put("DECLARE_XML", Boolean.TRUE);
        options.put("ENCODING", "UTF-8");
        options.put("EXTENDED_META_DATA", Boolean.TRUE);
        options.put("SCHEMA_LOCATION", Boolean.TRUE);
        options.put("USE_ENCODED_ATTRIBUTE_STYLE", Boolean.TRUE);
        options.put("USE_LEXICAL_HANDLER", Boolean.TRUE);
        options.put("USE_PARSER_POOL", new XMLParserPoolImpl());
        options.put("USE_XML_NAME_TO_FEATURE_MAP", new HashMap());

        EPackage.Registry.INSTANCE.put("http://peldelia.com/emf/core/process", ProcessPackage.eINSTANCE);
    }

    public static TBusinessLogic loadBL(InputStream fis) throws IOException {
        ResourceFactoryImpl pf = new ProcessResourceFactoryImpl();
        // The URI only names the resource; the content comes from the stream passed to load.
        Resource r = pf.createResource(URI.createURI("http://peldelia.com/emf/core/process"));
        r.load(fis, options);
        // An empty document makes get(0) throw IndexOutOfBoundsException, and a root of another
        // type throws ClassCastException.
        return (TBusinessLogic) r.getContents().get(0);
    }

    public static TPageFlow loadPageflow(InputStream fis) throws IOException {
        ResourceFactoryImpl pf = new ProcessResourceFactoryImpl();
        Resource r = pf.createResource(URI.createURI("http://peldelia.com/emf/core/process"));
        r.load(fis, options);
        // Same rules as loadBL, but the root must be a TPageFlow.
        return (TPageFlow) r.getContents().get(0);
    }

}
