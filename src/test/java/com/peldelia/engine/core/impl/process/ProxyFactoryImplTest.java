/*
 * Drives the engine's model-to-class pipeline end to end. startEngine copies the good and broken
 * model folders to a temporary place, points ApplicationContext at a work folder, starts the
 * engine with the test class path as its build class path, registers both folders as contributions
 * and hooks one BizflowModelLoader to the four model suffixes of the model pool. Each test then
 * asks the pool, BizflowHelper or ProxyFactory for models and checks the Java sources and classes
 * written under work/pageflow_src. The tests share that folder and the pool, so a test first loads
 * what it needs and deletes the files it wants to see rebuilt.
 */
package com.peldelia.engine.core.impl.process;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.allavan.engine.core.BizflowHelper;
import com.allavan.infra.config.Configuration;
import com.allavan.runtime.core.ApplicationContext;
import com.allavan.runtime.core.RuntimeEvent;
import com.peldelia.engine.core.exception.ClassBuildException;
import com.peldelia.engine.core.impl.load.ConfigurationBean;
import com.peldelia.engine.core.impl.load.ConfigurationBeanFactory;
import com.peldelia.engine.core.impl.load.ManualCompileFlag;
import com.peldelia.ext.engine.core.ExceptionConstant;
import com.peldelia.ext.engine.core.ProxyFactory;
import com.peldelia.ext.engine.core.load.BizflowModelLoader;
import com.peldelia.ext.runtime.resource.ContributionMetaDataManager;
import com.peldelia.ext.runtime.resource.RuntimeHelper;
import com.peldelia.ext.runtime.resource.pool.IModelPool;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Properties;

import javassist.bytecode.AttributeInfo;
import javassist.bytecode.ClassFile;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A model file turned into a running class: the engine started with a configuration, models
 * loaded on demand through the model pool, compiled with their SMAP, rebuilt only when changed,
 * hot-loaded with BizflowHelper and built in batch.
 */
public class ProxyFactoryImplTest {

	/**
	 * As a class rule the folder is created before startEngine and deleted after the last test, so
	 * the copies and generated files last for the whole class.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static File work;

	private static File good;

	private static File broken;

	@BeforeClass
	public static void startEngine() throws Exception {
		work = tmp.newFolder("work");
		good = tmp.newFolder("good");
		broken = tmp.newFolder("broken");
		// The models are copied out of the test resources so a test can change a model's timestamp
		// without touching the originals.
		FileUtils.copyDirectory(new File(ProxyFactoryImplTest.class.getResource("/pipeline/good").toURI()), good);
		FileUtils.copyDirectory(new File(ProxyFactoryImplTest.class.getResource("/pipeline/broken").toURI()), broken);
		// Only the work directory is given; generated sources and classes go under its
		// pageflow_src folder, as startSetsCompilePathsFromConfiguration checks.
		ApplicationContext.init(null, work.getPath(), null, null, null);
		Properties config = new Properties();
		// The configured class path uses semicolons between entries, so the JVM's path separator
		// is replaced by one.
		config.setProperty("Engine/Runtime-Java-Build/Class-Path",
				System.getProperty("java.class.path").replace(File.pathSeparator, ";"));
		new EngineStartUpListener().start(new RuntimeEvent(new Configuration(config)));
		// Registering the two folders as contributions lets the pool resolve a path such as
		// com/example/demo.biz to a file in one of them.
		ContributionMetaDataManager.register("good", good.getPath());
		ContributionMetaDataManager.register("broken", broken.getPath());
		BizflowModelLoader loader = new BizflowModelLoader();
		for (String suffix : new String[] { ".biz", ".bizx", ".flow", ".flowx" }) {
			IModelPool.INSTANCE.registerLoader(suffix, loader);
		}
	}

	/**
	 * The class name's dots become folders: com.example.demo_biz with .class gives
	 * work/pageflow_src/com/example/demo_biz.class.
	 */
	private static File generated(String className, String suffix) {
		return new File(work, "pageflow_src/" + className.replace('.', '/') + suffix);
	}

	@Test
	public void startSetsCompilePathsFromConfiguration() {
		ConfigurationBean bean = ConfigurationBeanFactory.getInstance().getBean();
		String out = new File(work, "pageflow_src").getPath();
		assertEquals(Arrays.asList(out), bean.getSrcPaths());
		assertEquals(Arrays.asList(out), bean.getOutPaths());
		// The lib paths may hold this entry in absolute form or as given, so either form is
		// accepted.
		String firstEntry = System.getProperty("java.class.path").split(File.pathSeparator)[0];
		assertTrue(bean.getLibPaths().toString(),
				bean.getLibPaths().contains(new File(firstEntry).getAbsolutePath())
						|| bean.getLibPaths().contains(firstEntry));
	}

	@Test
	public void loadsBusinessLogicAndPageflowOnDemand() throws Throwable {
		BLProxy bl = IModelPool.INSTANCE.get(BLProxy.class, "com/example/demo.biz");
		assertNotNull(bl);
		// The class is named after the model path, with dots for slashes and the suffix joined by
		// an underscore: com/example/demo.biz becomes com.example.demo_biz.
		assertEquals("com.example.demo_biz", bl.getTargetClass().getName());
		// The property is set before the call, and the logic's single output is compared with its
		// value.
		System.setProperty("hello", "hello");
		assertArrayEquals(new Object[] { "hello" }, bl.invoke(null, new Object[0]));

		PageflowProxy flow = IModelPool.INSTANCE.get(PageflowProxy.class, "com/example/demoflow.flow");
		assertNotNull(flow);
		assertEquals("com.example.demoflow_flow", flow.getTargetClass().getName());
	}

	@Test
	public void generatedClassCarriesItsSmap() throws Exception {
		IModelPool.INSTANCE.get(BLProxy.class, "com/example/demo.biz");
		DataInputStream in = new DataInputStream(new FileInputStream(generated("com.example.demo_biz", ".class")));
		try {
			// SourceDebugExtension is the class-file attribute holding a JSR-45 SMAP, which maps
			// generated Java lines back to the model; its text must open with the header naming
			// demo_biz.java and the biz stratum, and must have a line section.
			AttributeInfo smap = new ClassFile(in).getAttribute("SourceDebugExtension");
			assertNotNull("no SourceDebugExtension", smap);
			String text = new String(smap.get(), "UTF-8");
			assertTrue(text, text.startsWith("SMAP\ndemo_biz.java\nbiz\n*S biz\n*F\n"));
			assertTrue(text, text.contains("*L\n"));
		} finally {
			in.close();
		}
	}

	@Test
	public void rebuildsOnlyAChangedModel() throws Exception {
		File model = new File(good, "com/example/demoflow.flow");
		File source = generated("com.example.demoflow_flow", ".java");
		BizflowModelLoader loader = new BizflowModelLoader();
		// The first load builds the model; deleting the source afterwards makes its reappearance
		// the sign of a rebuild.
		loader.doLoad(RuntimeHelper.getModelResource(model.getPath()));
		assertTrue(source.delete());

		loader.doLoad(RuntimeHelper.getModelResource(model.getPath()));
		assertFalse("an unchanged model was rebuilt", source.exists());

		// Moving the model's modification time forward two seconds marks it as changed; the
		// rebuilt class file then carries the model's time.
		assertTrue(model.setLastModified(model.lastModified() + 2000));
		loader.doLoad(RuntimeHelper.getModelResource(model.getPath()));
		assertTrue("a changed model was not rebuilt", source.exists());
		assertEquals(model.lastModified(), generated("com.example.demoflow_flow", ".class").lastModified());
	}

	@Test
	public void bizflowHelperLoadsAndRemovesAModel() {
		File model = new File(good, "com/example/demo.biz");
		File source = generated("com.example.demo_biz", ".java");
		IModelPool.INSTANCE.get(BLProxy.class, "com/example/demo.biz");
		// Deleting the source after an ordinary load means that only a forced build can write it
		// again.
		source.delete();

		BizflowHelper.loadBizFlow(model.getPath(), null);
		assertTrue("loadBizFlow did not force a build", source.exists());
		BLProxy loaded = IModelPool.INSTANCE.get(BLProxy.class, "com/example/demo.biz");
		// Two gets in a row return the same proxy until removeBizFlow evicts the model, after
		// which the pool hands out a new one.
		assertSame(loaded, IModelPool.INSTANCE.get(BLProxy.class, "com/example/demo.biz"));

		BizflowHelper.removeBizFlow(model.getPath());
		assertNotSame(loaded, IModelPool.INSTANCE.get(BLProxy.class, "com/example/demo.biz"));

		ClassLoader callers = Thread.currentThread().getContextClassLoader();
		try {
			// The broken model is loaded with a fresh class loader; after the build fails, the
			// thread's context loader must be the caller's again and the force-compile flag
			// cleared, so later loads are not affected.
			BizflowHelper.loadBizFlow(new File(broken, "com/example/broken.biz").getPath(), new URLClassLoader(new URL[0], callers));
			fail("a model that does not compile was loaded");
		} catch (ClassBuildException e) {
		}
		assertFalse("the failed load left compiling forced", ManualCompileFlag.isForceCompile());
		assertSame(callers, Thread.currentThread().getContextClassLoader());
	}

	@Test
	public void batchBuildsEveryModelOfAFolder() {
		generated("com.example.demo_biz", ".class").delete();
		generated("com.example.demoflow_flow", ".class").delete();
		// The folder holds two models, and each gets a result; null means that model built without
		// error.
		String[] results = ProxyFactory.getInstance().createBatch(good.getPath(), null);
		assertEquals(2, results.length);
		assertNull(results[0]);
		assertNull(results[1]);
		assertTrue(generated("com.example.demo_biz", ".class").exists());
		assertTrue(generated("com.example.demoflow_flow", ".class").exists());
	}

	@Test
	public void modelThatDoesNotCompileFailsWithTheCompilerProblems() {
		try {
			IModelPool.INSTANCE.get(BLProxy.class, "com/example/broken.biz");
			fail("a model that does not compile was loaded");
		} catch (ClassBuildException e) {
			Throwable cause = e;
			// Walks the cause chain to the ClassBuildException with code CLASSBUILD_16100004,
			// whose message carries the compiler's problem, since the exception caught may wrap
			// it.
			while (cause != null && !(cause instanceof ClassBuildException
					&& ExceptionConstant.CLASSBUILD_16100004.equals(((ClassBuildException) cause).getCode()))) {
				cause = cause.getCause();
			}
			assertNotNull("no compile failure in " + e, cause);
			assertTrue(cause.getMessage(), cause.getMessage().contains("undefinedValue cannot be resolved"));
		}
		// No class file is left for the model that failed to compile.
		assertFalse(generated("com.example.broken_biz", ".class").exists());
	}
}
