/*
 * Stand-in for the hosting platform's application server: it starts the engine for one
 * application folder and serves it over HTTP with embedded Jetty, doing what the host would do
 * and no more.
 *
 * Application folder layout:
 *   config/         user-config.properties, handler-engine.xml (the application config folder)
 *   contributions/  one folder per contribution (models under their package paths)
 *   web/            JSP views and static files (the web folder)
 * Generated sources and classes go to a work folder in the system temp folder.
 *
 * Usage: StandInServer <application folder> <port>
 */
package com.allavan.runtime.host;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.jsp.JettyJspServlet;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.DefaultServlet;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.component.AbstractLifeCycle;
import org.eclipse.persistence.sdo.helper.SDOHelperContext;

import com.allavan.access.http.IProcessor;
import com.allavan.infra.config.Configuration;
import com.allavan.runtime.core.ApplicationContext;
import com.allavan.runtime.core.RuntimeEvent;
import com.example.calculator.CalculatorServlet;
import com.peldelia.engine.core.impl.process.EngineStartUpListener;
import com.peldelia.engine.core.impl.process.SessionListener;
import com.peldelia.ext.data.sdo.helper.ExtendedTypeHelper;
import com.peldelia.ext.engine.component.load.LogicComponentLoader;
import com.peldelia.ext.engine.core.load.BizflowModelLoader;
import com.peldelia.ext.engine.core.metadata.parser.BizMetaDataParser;
import com.peldelia.ext.engine.core.metadata.parser.PageFlowMetaDataParser;
import com.peldelia.ext.engine.core.processor.ActionProcessor;
import com.peldelia.ext.engine.core.processor.AjaxBizProcessor;
import com.peldelia.ext.engine.core.processor.AjaxPageflowProcessor;
import com.peldelia.ext.engine.core.processor.BeanCServiceProcessor;
import com.peldelia.ext.engine.core.processor.DebugProcessor;
import com.peldelia.ext.engine.core.processor.GzipProcessor;
import com.peldelia.ext.engine.core.processor.HttpPageFlowProcessor;
import com.peldelia.ext.engine.core.processor.JspDebugProcessor;
import com.peldelia.ext.engine.core.processor.PrecompileProcessor;
import com.peldelia.ext.engine.core.processor.TernimateDebugProcessor;
import com.peldelia.ext.runtime.metadata.MetaDataParserManager;
import com.peldelia.ext.runtime.resource.ContributionMetaDataManager;
import com.peldelia.ext.runtime.resource.pool.IModelPool;

import commonj.sdo.helper.XSDHelper;

public class StandInServer {

	private final Server server;

	public StandInServer(File application, int port) throws Exception {
		File app = application.getAbsoluteFile();
		File config = new File(app, "config");
		File web = new File(app, "web");
		File work = new File(System.getProperty("java.io.tmpdir"), "engine-work/" + app.getName());
		work.mkdirs();
		ApplicationContext.init(null, work.getPath(), config.getPath(),
				web.getPath() + File.separator, null);
		// the platform's SDO makes its own DataObject classes from the start (see ExtendedTypeHelper)
		Class.forName(ExtendedTypeHelper.class.getName());
		startEngine(config);
		File[] contributions = new File(app, "contributions").listFiles(File::isDirectory);
		if (contributions != null) {
			for (File contribution : contributions) {
				ContributionMetaDataManager.register(contribution.getName(), contribution.getPath());
				defineSchemas(contribution);
			}
		}
		BizflowModelLoader bizflowLoader = new BizflowModelLoader();
		for (String suffix : new String[] { ".biz", ".bizx", ".flow", ".flowx" }) {
			IModelPool.INSTANCE.registerLoader(suffix, bizflowLoader);
		}
		IModelPool.INSTANCE.registerLoader(".eosComponentType", new LogicComponentLoader());
		MetaDataParserManager.register(new BizMetaDataParser());
		MetaDataParserManager.register(new PageFlowMetaDataParser());

		server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setPort(port);
		server.addConnector(connector);
		server.setHandler(webContext(web, new File(work, "jsp"), config));
	}

	/**
	 * Starts the engine with the user configuration of the config folder, whose compile class
	 * path is the running class path.
	 */
	private static void startEngine(File config) throws IOException {
		Properties properties = new Properties();
		File file = new File(config, "user-config.properties");
		if (file.isFile()) {
			InputStream in = new FileInputStream(file);
			try {
				properties.load(in);
			} finally {
				in.close();
			}
		}
		properties.setProperty("Engine/Runtime-Java-Build/Class-Path", runningClassPath());
		new EngineStartUpListener().start(new RuntimeEvent(new Configuration(properties)));
	}

	/**
	 * Defines the SDO types of the schemas (*.xsd) in a contribution's folders.
	 */
	private static void defineSchemas(File folder) throws IOException {
		for (File file : folder.listFiles()) {
			if (file.isDirectory()) {
				defineSchemas(file);
			} else if (file.getName().endsWith(".xsd")) {
				InputStream in = new FileInputStream(file);
				try {
					XSDHelper.INSTANCE.define(in, file.toURI().toString());
				} finally {
					in.close();
				}
			}
		}
	}

	/**
	 * The class path the server runs with, as the engine reads it (entries separated by ";").
	 */
	private static String runningClassPath() {
		return System.getProperty("java.class.path").replace(File.pathSeparator, ";");
	}

	private static ServletContextHandler webContext(File web, File jspScratch, File config) throws IOException {
		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
		context.setContextPath("/");
		context.setResourceBase(web.getPath());
		context.addEventListener(new SessionListener());

		jspScratch.mkdirs();
		context.setAttribute("javax.servlet.context.tempdir", jspScratch);
		// the config folder is on the application's class path (ValidateErrorMessages.properties)
		URLClassLoader loader = new URLClassLoader(new URL[] { config.toURI().toURL() }, StandInServer.class.getClassLoader());
		// requests see the server's SDO types (EclipseLink keeps a helper context per class loader)
		SDOHelperContext.putHelperContext(loader, SDOHelperContext.getHelperContext());
		context.setClassLoader(loader);
		context.addBean(new JspStarter(context), true);
		context.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
		ServletHolder jsp = new ServletHolder("jsp", JettyJspServlet.class);
		jsp.setInitOrder(0);
		jsp.setInitParameter("fork", "false");
		jsp.setInitParameter("compilerSourceVM", "1.8");
		jsp.setInitParameter("compilerTargetVM", "1.8");
		context.addServlet(jsp, "*.jsp");

		Map<String, IProcessor> processors = new LinkedHashMap<String, IProcessor>();
		processors.put(".flow", new HttpPageFlowProcessor());
		processors.put(".action", new ActionProcessor());
		processors.put(".ajaxflow", new AjaxPageflowProcessor());
		processors.put(".biz", new AjaxBizProcessor());
		processors.put(".debug", new DebugProcessor());
		processors.put(".terminate", new TernimateDebugProcessor());
		processors.put(".precompile", new PrecompileProcessor());
		processors.put(".jspdebug", new JspDebugProcessor());
		processors.put(".gzip", new GzipProcessor());
		processors.put(".cservice", new BeanCServiceProcessor());
		ServletHolder engine = new ServletHolder("engine", new ProcessorServlet(processors));
		for (String suffix : processors.keySet()) {
			processors.get(suffix).setRequestSuffix(suffix);
			context.addServlet(engine, "*" + suffix);
		}

		// the outside web service the example calls
		context.addServlet(CalculatorServlet.class, "/services/Calculator");

		ServletHolder files = new ServletHolder("default", DefaultServlet.class);
		files.setInitParameter("dirAllowed", "false");
		context.addServlet(files, "/");
		return context;
	}

	public void start() throws Exception {
		server.start();
		// the example's models build their web-service endpoint from it
		System.setProperty("standin.server.url", "http://localhost:" + getPort());
	}

	public int getPort() {
		return ((ServerConnector) server.getConnectors()[0]).getLocalPort();
	}

	public void stop() throws Exception {
		server.stop();
	}

	/**
	 * Sets up JSP support (Jasper) when the web context starts.
	 */
	static class JspStarter extends AbstractLifeCycle implements ServletContextHandler.ServletContainerInitializerCaller {

		private final ServletContextHandler context;

		JspStarter(ServletContextHandler context) {
			this.context = context;
		}

		@Override
		protected void doStart() throws Exception {
			ClassLoader old = Thread.currentThread().getContextClassLoader();
			Thread.currentThread().setContextClassLoader(context.getClassLoader());
			try {
				new JettyJasperInitializer().onStartup(null, context.getServletContext());
			} finally {
				Thread.currentThread().setContextClassLoader(old);
			}
		}
	}

	/**
	 * The host's HTTP access: hands each request to the engine processor of its URL suffix.
	 */
	static class ProcessorServlet extends HttpServlet {

		private static final long serialVersionUID = 1L;

		private final Map<String, IProcessor> processors;

		ProcessorServlet(Map<String, IProcessor> processors) {
			this.processors = processors;
		}

		@Override
		protected void service(HttpServletRequest request, HttpServletResponse response)
				throws ServletException, IOException {
			String uri = request.getRequestURI();
			IProcessor processor = processors.get(uri.substring(uri.lastIndexOf('.')));
			processor.process(request, response);
		}
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 2) {
			System.err.println("usage: StandInServer <application folder> <port>");
			System.exit(2);
		}
		StandInServer server = new StandInServer(new File(args[0]), Integer.parseInt(args[1]));
		server.start();
		System.out.println("Serving " + args[0] + " at http://localhost:" + server.getPort() + "/");
		server.server.join();
	}
}
