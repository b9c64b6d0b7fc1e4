/*
 * Generates the Java source of a class for a process model, either business logic or a page flow,
 * and writes it to a .java file under baseDir, with a matching .smap file, or returns it as a
 * string. buildFile and buildString first store the process and split the qualified name into
 * package, class and source names, then open the writer and call the subclass's build(), which
 * uses the protected helpers here to emit the package, imports, fields and methods. All helpers
 * write through the shared writer field and read shared state filled by the parse methods.
 * parseInputs and parseFields must run before parseImports, so that the input and field types are
 * imported. parseImports must run before beginClass and buildGetActivities, which read the
 * imported and allActivities fields.
 */
package com.peldelia.engine.core.impl.build;

import com.allavan.common.asyn.AsynMethodTemplate;
import com.allavan.common.asyn.AsynMethodTemplateFactory;
import com.allavan.common.statistic.StatisticManager;
import com.allavan.common.statistic.StatisticMessage;
import com.allavan.common.transaction.ITransactionDefinition;
import com.allavan.data.datacontext.DataContextManager;
import com.allavan.data.datacontext.IMUODataContext;
import com.allavan.data.datacontext.ISessionMap;
import com.allavan.data.datacontext.IUserObject;
import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.runtime.resource.ContributionMetaData;
import com.allavan.system.ServerContext;
import com.allavan.system.logging.Logger;
import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TBusinessLogic;
import com.peldelia.emf.core.process.TEnd;
import com.peldelia.emf.core.process.TImports;
import com.peldelia.emf.core.process.TInfo;
import com.peldelia.emf.core.process.TPageFlow;
import com.peldelia.emf.core.process.TProcess;
import com.peldelia.emf.core.process.TSnippet;
import com.peldelia.emf.core.process.TStart;
import com.peldelia.emf.core.process.TVariable;
import com.peldelia.emf.core.process.TVariables;
import com.peldelia.emf.core.process.impl.TBusinessLogicImpl;
import com.peldelia.engine.core.exception.ClassBuildException;
import com.peldelia.engine.core.exception.EOSEngineRuntimeException;
import com.peldelia.engine.core.exception.NoTypeDefinedException;
import com.peldelia.engine.core.impl.Const;
import com.peldelia.engine.core.impl.EngineHelper;
import com.peldelia.engine.core.impl.Unique;
import com.peldelia.engine.core.impl.Variable;
import com.peldelia.engine.core.impl.build.methodbuilders.MethodBuilder;
import com.peldelia.engine.core.impl.context.RuntimeContext;
import com.peldelia.engine.core.impl.helper.DataBuilder;
import com.peldelia.ext.common.muo.MUODataContextHelper;
import com.peldelia.ext.common.statistic.BizflowStatisticMessage;
import com.peldelia.ext.common.statistic.PageflowStatisticMessage;
import com.peldelia.ext.common.statistic.SQLStatisticMessage;
import com.peldelia.ext.common.statistic.ServiceStatisticMessage;
import com.peldelia.ext.data.datacontext.IMapContextFactory;
import com.peldelia.ext.data.sdo.DataUtil;
import com.peldelia.ext.data.sdo.helper.ExtendedDataFactory;
import com.peldelia.ext.data.sdo.type.EOSDataTypes;
import com.peldelia.ext.engine.core.ExceptionConstant;
import com.peldelia.ext.engine.core.ValidateMessage;
import com.peldelia.ext.runtime.resource.ContributionMetaDataManager;
import com.peldelia.ext.runtime.resource.model.IModelResource;
import com.peldelia.ext.system.utility.international.ResourceMessageUtil;

import commonj.sdo.DataObject;

import java.io.BufferedWriter;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.eclipse.emf.common.util.EList;

/**
 * Base for builders that emit one generated class per process; the subclass supplies build() and
 * chooses which helpers to call, and in what order.
 */
public abstract class AbstractClassBuilder implements Const{
	private final static Logger logger = TraceLoggerFactory.getLogger(AbstractClassBuilder.class);

	/**
	 * Root folder for every .java and .smap file written. Paths are formed by plain concatenation,
	 * so the value must end with a path separator.
	 */
	public static String baseDir = "d:\\temp\\";

	protected TProcess process;
	/**
	 * Gets every TActivity passed to buildMethodsForActivities, including those whose builder
	 * writes no method.
	 */
	protected List<TActivity> activities = new ArrayList<TActivity>();

	/**
	 * Every TActivity node of the process, in node order, collected by parseImports and listed by
	 * the generated getActivities().
	 */
	protected List<TActivity> allActivities = new ArrayList<TActivity>();

	/**
	 * Destination of every write call: a buffered FileWriter in buildFile, or a CharArrayWriter in
	 * buildString.
	 */
	protected Writer writer;

	/**
	 * Filled as a side effect of buildGetShortName from the process name.
	 */
	protected String shortName;

	protected String qName;// 流程全名(名字空间),如: sap.testlonint.f.biz

	protected String pkgName;// 包名,如: sap.testlonint

	protected String clsName;// 类名,如: f_biz

	protected String sourceName;// 源文件名,如: f.bizx

	protected String sourcePath;// 源文件目录,如: sap/testlonint

	protected String serviceParamsDecl;// 业务流程的方法参数声明

	protected String inputParamsDecl;// 入参以及需要生成到方法中的字段或变量的声明展开

	protected String inputParamsCall;// 需要传递到方法中的字段或变量的参数的名称展开

	/**
	 * Comma-separated input types without names, with [] added for arrays; for example "X,Y[]"
	 * when the inputs are X a and array Y b.
	 */
	protected String inputParamsType;

	/**
	 * Must be set before buildFile, which calls parseSourceFile on it after the .java file is
	 * closed; buildString does not use it.
	 */
	public SMAPBuilder smapBuilder;

	/**
	 * Keyed by variable name, in first-declaration order. A later input with the same name
	 * replaces the entry but keeps the original position.
	 */
	protected LinkedHashMap<String, Variable> inputVariables = new LinkedHashMap<String, Variable>();
	
	protected LinkedHashMap<String,Variable> fieldVariables = new LinkedHashMap<String,Variable>();
	
	/**
	 * Unique int of the start node's id, set by parseImports; if there are several start nodes,
	 * the last one wins.
	 */
	protected  int startID;

	protected TStart start;

	/**
	 * End nodes by id, filled by parseImports.
	 */
	Map<String, TEnd> end = new HashMap<String, TEnd>();


	protected boolean isBiz = false;// 业务流程/配置流程

	/**
	 * Sorted snippet imports plus imports for the input and field types; beginClass writes these
	 * after commonImports, so this must be non-null by then.
	 */
	protected String[] imported;

	/**
	 * Number of times a method was built for each activity, used to give repeated builds distinct
	 * method names.
	 */
	protected Map<TActivity,Integer> methodBuiltCount = new HashMap<TActivity, Integer>();
	
	/**
	 * Written as imports into every generated class, and also checked by getImports so that these
	 * names are not imported a second time.
	 */
	protected String[] commonImports = new String[] { 
			"java.io.*", 
			"java.util.*", 
			"java.math.*",
			DataObject.class.getName(),
			"com.peldelia.engine.core.impl.*", 
			"com.peldelia.engine.*", 
			"com.peldelia.ext.engine.component.Operation",
			"com.peldelia.ext.engine.component.asyn.AsynInvokeBiz",
			"com.peldelia.ext.engine.component.asyn.AsynInvokeService",
			"com.allavan.engine.component.ILogicComponent",
			"com.peldelia.ext.engine.component.LogicComponentFactory",
			DataUtil.class.getName(),
			DataContextManager.class.getName(),
			ITransactionDefinition.class.getName(),
			AsynMethodTemplateFactory.class.getName(),
			AsynMethodTemplate.class.getName(),
			DataBuilder.class.getName(),
			ContributionMetaData.class.getName(),
			ContributionMetaDataManager.class.getName(),
			RuntimeContext.class.getName(),
			ExceptionConstant.class.getName(),
			EOSEngineRuntimeException.class.getName(),
			ExceptionConstant.class.getName(), 
			"com.allavan.access.client.ServiceContext", 
			"com.peldelia.ext.sca.host.IServiceInvoker",
			"com.allavan.engine.core.ValidateModel",
			"com.allavan.engine.core.ValidateResult",
			"com.allavan.engine.core.mbean.EngineConfigHandler",
			"com.allavan.engine.core.mbean.EngineConfigModel",
			"com.peldelia.ext.common.logging.LoggerFactory",
			"com.allavan.runtime.core.TraceLoggerFactory",
			"com.allavan.system.logging.Logger",
			"com.peldelia.ext.common.logging.SysLogger",

			StatisticManager.class.getName(),
			StatisticMessage.class.getName(),
			BizflowStatisticMessage.class.getName(),
			PageflowStatisticMessage.class.getName(),
			ServiceStatisticMessage.class.getName(),
			SQLStatisticMessage.class.getName(),
			
			ISessionMap.class.getName(),
			IMUODataContext.class.getName(),
			IUserObject.class.getName(),
			ServerContext.class.getName(),
			ValidateMessage.class.getName(),
			ResourceMessageUtil.class.getName(),
			
			IMUODataContext.class.getName(),
			MUODataContextHelper.class.getName(),
			IMapContextFactory.class.getName()
	};

	/**
	 * Its URL file path is baked into the generated static initializer; it must be set before
	 * buildStaticField_ContributionMetaData runs.
	 */
	private IModelResource builderResource;

	// ===========================================================
	// ======================= Methods ==========================
	// ===========================================================

	/**
	 * 创建Java源文件的写入器
	 * 
	 * @throws IOException
	 */
	protected String createJavaSourceFileWriter() throws IOException {
		// Example: baseDir "d:\temp\" and pkgName "sap.testlonint" give "d:\temp\sap/testlonint/",
		// then "f_biz.java" is appended; without a package the file goes straight into baseDir.
		String filePath = baseDir;
		if (pkgName != null && pkgName.length() > 0) {
			filePath += pkgName.replace('.', '/') + "/";
		}
		File dir = new File(filePath);
		// Missing folders are created. An existing file at the folder path cannot hold the source,
		// so the build stops with ClassBuildException.
		if(!dir.exists()){
			dir.mkdirs();
		}else if(dir.isFile()){
			logger.error("path expeced to be a directory,but was a file:{0}", new Object[]{filePath});
			throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100031,new Object[]{filePath});
		}
		filePath += clsName + ".java";
		// FileWriter encodes with the platform default charset, unlike the .smap file, which is
		// written as UTF-8.
		writer = new BufferedWriter(new FileWriter(filePath));
		return filePath;
	}
	
	/**
	 * Fully qualified name of the generated class, for example "sap.testlonint.f_biz", or the bare
	 * class name when there is no package.
	 */
	public String getBuiltClassName(){
		if (pkgName != null && pkgName.length() > 0) {
			return pkgName + "." + clsName;
		}else{
			return clsName;
		}
	}

	/**
	 * Writes the source map as UTF-8 into the same folder as the .java file, named after the class
	 * with a .smap extension; the folder checks match createJavaSourceFileWriter.
	 */
	protected void writeSMapFile(String smap) throws IOException {
		String filePath = baseDir;
		if (pkgName != null && pkgName.length() > 0) {
			filePath += pkgName.replace('.', '/') + "/";
		}
		File dir = new File(filePath);
		if(!dir.exists()){
			dir.mkdirs();
		}else if(dir.isFile()){
			logger.error("path expeced to be a directory,but was a file:{0}", new Object[]{filePath});
			throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100031,new Object[]{filePath});
		}
		filePath += clsName + ".smap";
		Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filePath), "UTF-8"));
		writer.write(smap);
		writer.flush();
		writer.close();
	}

	/**
	 * Trace for "sap.testlonint.f.biz": the stored qName keeps the suffix, the stem becomes
	 * "sap.testlonint.f", the last dot gives pkgName "sap.testlonint", clsName "f_biz", sourcePath
	 * "sap/testlonint" and sourceName "f.bizx". The suffix match ignores case, but the stored
	 * suffix is always lowercase.
	 */
	protected void processQName(String qName) {

		String lowerCaseQName = qName.toLowerCase();

		this.qName=qName;

		String suffix = null;
		// BIZ
		if (lowerCaseQName.endsWith(".biz")) {
			qName = qName.substring(0, qName.length() - ".biz".length());
			suffix = ".biz";
		} else if (lowerCaseQName.endsWith(".flow")) {
			qName = qName.substring(0, qName.length() - ".flow".length());
			suffix = ".flow";
		} else {
			throw new IllegalArgumentException("QName must ends with .biz or .flow");
		}
		// A dot at index 0, or no dot at all, takes the branch with no package, an empty
		// sourcePath, and the whole stem as the class stem.
		int index = qName.lastIndexOf('.');
		if (index > 0) {
			pkgName = qName.substring(0, index);
			clsName = qName.substring(index + 1) + suffix.replace('.', '_');
			sourcePath = pkgName.replace('.', '/');
			sourceName = qName.substring(index + 1) + suffix + "x";
		} else {
			pkgName = null;
			clsName = qName + suffix.replace('.', '_');
			sourcePath = "";
			sourceName = qName + suffix + "x";
		}
	}

	/**
	 * Emits the five fixed accessor methods in this order; shortName is filled only once
	 * buildGetShortName has run.
	 */
	protected void buildCommonMethods() throws IOException {
		buildGetQName();
		buildGetShortName();
		buildGetActivities();
		buildGetProcessName();
		buildIsAccessOutTransaction();
	}

	/**
	 * Only TBusinessLogicImpl processes get this method, and their transaction flag is written
	 * into it as a literal boolean.
	 */
	protected void buildIsAccessOutTransaction() throws IOException {
		if (process instanceof TBusinessLogicImpl) {
			writer.write("public boolean isAccessOutTransaction(){\n");
			writer.write("  return " + ((TBusinessLogicImpl) process).isTransactionType() + ";" + "\n");
			writer.write("}\n");
		}
	}

	protected String writeVariable(Variable variable, String name, int index) {
		return writeVariable(variable, name, index, false);
	}

	/**
	 * Returns source lines that configure the existing element name[index] of an array. For
	 * example, name "vars" and index 0 give lines such as "vars[0].setArray(false);". The data
	 * object type and the type class are set only when present, and the history location only when
	 * hasHis is true.
	 */
	protected String writeVariable(Variable variable, String name, int index, boolean hasHis) {
		StringBuilder sb = new StringBuilder();
		sb.append("      "+name + "[" + index + "].setArray(" + variable.isArray() + ");\n");
		sb.append("      "+name + "[" + index + "].setCategory(" + variable.getCategory() + ");\n");
		if (variable.getDataObjectType() != null) {
			sb.append("      "+name + "[" + index + "].setDataObjectType(\"" + variable.getDataObjectType() + "\");\n");
		}
		sb.append("      "+name + "[" + index + "].setName(\"" + variable.getName() + "\");\n");
		if (variable.getTypeClass() != null) {
			sb.append("      "+name + "[" + index + "].setTypeClass(" + variable.getTypeClass().getCanonicalName() + ".class);\n");
		}
		sb.append("      "+name + "[" + index + "].setTypeName(\"" + variable.getTypeName() + "\");\n");

		if (hasHis) {
			sb.append("      "+name + "[" + index + "].setHistoryLocation(" + variable.getHistoryLocation() + ");\n");
		}

		return sb.toString();
	}
	
	/**
	 * The generated getter returns the full qualified name, suffix included, for example
	 * "sap.testlonint.f.biz".
	 */
	protected void buildGetQName() throws IOException {
		writer.write("public String getQName(){\n");
		writer.write("  return \"" + qName + "\";\n");
		writer.write("}\n");
	}

	protected void buildGetShortName() throws IOException {
		shortName = process.getName();
		writer.write("public String getShortName(){\n");
		writer.write("  return \"" + EngineHelper.toJavaSource(shortName) + "\";\n");
		writer.write("}\n");
	}
	
	/**
	 * Prefers the name from the process info and falls back to the process name when there is no
	 * info.
	 */
	protected void buildGetProcessName() throws IOException{
		String name = null;
		TInfo info = process.getInfo();
		if(info!=null){
			name = info.getName();
		}else{
			name = process.getName();
		}
		writer.write("public String getProcessName(){\n");
		writer.write("  return \"" + EngineHelper.toJavaSource(name) + "\";\n");
		writer.write("}\n");
	}

	/**
	 * The generated method fills _eosInternal.activities on its first call from a list fixed at
	 * generation time, so allActivities must already be filled by parseImports.
	 */
	protected void buildGetActivities() throws IOException {
		writer.write("public List<Activity> getActivities(){\n");
		writer.write("  if(this._eosInternal.activities==null){\n");
		writer.write("    this._eosInternal.activities = new ArrayList<Activity>();\n");
		for (TActivity act : allActivities) {
			writer.write("    this._eosInternal.activities.add(new Activity(\"" + act.getId() + "\",\"" + EngineHelper.toJavaSource(act.getName())
					+ "\",\"" + act.getType() + "\"));\n");
		}
		writer.write("  }\n");
		writer.write("  return this._eosInternal.activities;\n");
		writer.write("}\n");
	}

	/**
	 * Two passes: the first fills inputVariables by name, and the second builds the declaration,
	 * call and type strings from the map. For array Y b after X a, this gives "X a,Y[] b", "a,b"
	 * and "X,Y[]". A null list gives three empty strings.
	 */
	protected void parseInputs(EList input) throws ClassNotFoundException, NoTypeDefinedException {
		int size = 0;
		if (input != null) {
			size = input.size();
		}
		StringBuilder sbDecl = new StringBuilder();
		
		StringBuilder sbCall = new StringBuilder();
		
		StringBuilder paramTypes = new StringBuilder();

		TVariable v;
		for (int i = 0; i < size; i++) {
			v = (TVariable) input.get(i);
			Variable variable = parseVariable(v);
			inputVariables.put(variable.getName(), variable);
		}

		for (Variable variable : inputVariables.values()) {
			
			// One length check on sbDecl places the comma for both sbDecl and paramTypes, because
			// both grow in step.
			if (sbDecl.length() > 0) {
				sbDecl.append(",");
				paramTypes.append(",");
			}
			sbDecl.append(variable.getTypeName());
			paramTypes.append(variable.getTypeName());
			if (variable.isArray()) {
				sbDecl.append("[]");
				paramTypes.append("[]");
			}
			sbDecl.append(" ").append(variable.getName());
			
			

			
			
			if (sbCall.length() > 0) {
				sbCall.append(",");
			}
			sbCall.append(variable.getName());
		}

		inputParamsDecl = sbDecl.toString();
		inputParamsCall = sbCall.toString();
		inputParamsType = paramTypes.toString();

	}

	/**
	 * Writes one field declaration per field variable, with an initializer chosen by kind. Scalar
	 * primitives and interface or abstract scalar classes get none, so they keep the Java default
	 * value.
	 */
	protected void buildFields() throws IOException {
		Iterator<Variable> it = fieldVariables.values().iterator();
		String typeName;
		while(it.hasNext()){
			typeName = null;
			Variable field = (Variable)it.next();
			writer.write(field.getTypeName());
			if(field.isArray()){
				writer.write("[]");
			}
			writer.write(" ");
			writer.write(field.getName());
			// DataObject fields start as an empty array, or as an object created from the model
			// type through ExtendedDataFactory.
			if(field.isDataObject()){
				if(field.isArray()){
					writer.write("=new " + DataObject.class.getName() + "[]{}");
					typeName = "sdo:" + field.getDataObjectType() + "[]";
				}
				else{
					writer.write("=" + ExtendedDataFactory.class.getCanonicalName()
					+ ".eINSTANCE.create(\"" + field.getDataObjectType() + "\")");
					typeName = "sdo:" + field.getDataObjectType();
				}
			}else if(!field.isPrimitive()){
				if (field.isArray()) {
					// For arrays, typeClass holds the element class. One element is created only
					// when that class is concrete and has a public no-argument constructor;
					// otherwise the array is empty.
					Class cls = field.getTypeClass();
					// 非interface、非抽象类且存在公共的无参构造函数时,才初始化出一个元素
					if(cls.isInterface() || (cls.getModifiers()&Modifier.ABSTRACT)!=0){
						writer.write("= new " + field.getTypeName() + "[]{}");
					}else{
						try {
							// getConstructor finds only public constructors; a missing one throws
							// NoSuchMethodException and leads to an empty array.
							Constructor ct = cls.getConstructor();
							if ((ct.getModifiers() & Modifier.PUBLIC) != 0) {
								writer.write("= new " + field.getTypeName() + "[]{new " + field.getTypeName() + "()}");
							}else{
								writer.write("= new " + field.getTypeName() + "[]{}");
							}
						} catch (NoSuchMethodException e) {
							writer.write("= new " + field.getTypeName() + "[]{}");
						}
					}
				}else{
					if (field.getTypeClass().isInterface() || (field.getTypeClass().getModifiers() & Modifier.ABSTRACT) != 0) {
						;// do nothing
					} else {
						// A concrete class without a public no-argument constructor is explicitly
						// set to null.
						if(hasDefaultConstructor(field.getTypeClass())){
							writer.write("= new " + field.getTypeName() + "()");
						}else{
							writer.write("= null");
						}
					}
				}
			}else if(field.isPrimitive() && field.isArray()){
				writer.write("= new " + field.getTypeName() + "[]{}");
			}
			writer.write(";\n");
			// typeName is set only for DataObject fields, so only those get an instance
			// initializer that registers "xpath:/name" with its "sdo:" type, and "[]" for arrays.
			if(typeName!=null){
				// Business logic registers on __context and page flows on the context held by
				// __flowContextThread; any other process type gets no mapping.
				if(this.process instanceof TBusinessLogic){
					if(field.isArray())
					writer.write("{__context.addTypeMapping(\"xpath:/" + field.getName() + "\",\"sdo:"+field.getDataObjectType()+"[]\");}\n");
					else
						writer.write("{__context.addTypeMapping(\"xpath:/" + field.getName() + "\",\"sdo:"+field.getDataObjectType()+"\");}\n");
				}else if(this.process instanceof TPageFlow){
					if(field.isArray())
					writer.write("{__flowContextThread.get().addTypeMapping(\"xpath:/" + field.getName() + "\",\"sdo:"+field.getDataObjectType()+"[]\");}\n");
					else
						writer.write("{__flowContextThread.get().addTypeMapping(\"xpath:/" + field.getName() + "\",\"sdo:"+field.getDataObjectType()+"\");}\n");
				}
			}
		}
	}
	
	/**
	 * True when a public no-argument constructor exists. A SecurityException is swallowed and
	 * leaves the result true.
	 */
	private boolean hasDefaultConstructor(Class clz){
		boolean result = true;
		try {
			clz.getConstructor();
		} catch (SecurityException e) {
		} catch (NoSuchMethodException e) {
			result = false;
		}
		return result;
	}

	/**
	 * In business logic, sessionContext starts as null; otherwise the generated class reads it
	 * from DataContextManager.current() when an instance is created. Subclass extra fields follow,
	 * each ending with ";".
	 */
	protected void writeCommonFields(boolean isBiz) throws IOException {

		if (isBiz) {
			writer.write("com.allavan.data.datacontext.IDataContext sessionContext = null;\n");
		} else {
			writer
					.write("com.allavan.data.datacontext.IDataContext sessionContext = DataContextManager.current().getSessionCtx();\n");
		}

		String[] additionalCommfields = getAdditionalCommonfields();
		if (additionalCommfields != null && additionalCommfields.length > 0) {
			for (int i = 0; i < additionalCommfields.length; i++) {
				writer.write(additionalCommfields[i] + ";\n");
			}
		}
	}

	/**
	 * Hook for subclasses; null or an empty array adds no fields.
	 */
	protected String[] getAdditionalCommonfields() {
		return null;
	}

	/**
	 * Entries that are not TActivity are skipped. Any unknown type aborts the whole build with
	 * ClassBuildException. Known types without a method are recorded in activities but write
	 * nothing.
	 */
	protected void buildMethodsForActivities(List activities, String builderCategory)
			throws Exception {
		List list = activities;
		TActivity activity;
		int size;
		if (list != null && (size = list.size()) >= 1) {
			String type;
			Object node;
			MethodBuilder methodBuilder;

			for (int i = 0; i < size; i++) {
				node = (Object) list.get(i);

				if (!(node instanceof TActivity)) {
					continue;
				}
				activity = (TActivity) node;
				this.activities.add(activity);
				type = activity.getType();
				if (!MethodBuilder.isKnownActivty(type, builderCategory)) {
					logger.error("unknown activity type:{0}", new Object[] { type });
					throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100030,new Object[]{type});
				}
				if (!MethodBuilder.isMethodBuilt(type, builderCategory)) {
					continue;
				}
				methodBuilder = MethodBuilder.getBuilder(type, builderCategory);
				methodBuilder.setClassBuilder(this);

				if (methodBuilder != null) {
					// The first build of an activity records 1 and passes c = -1; later builds
					// record 2, 3 and so on and pass that count, which lets the method builder
					// tell a repeat from the first build.
					int c = -1;
					Integer count = methodBuiltCount.get(activity);
					if(count!=null){
						c = count.intValue()+1;
						methodBuiltCount.put(activity, c);
					}else{
						methodBuiltCount.put(activity,1);
					}
					String method = methodBuilder.build(process, activity,c, inputParamsDecl,
							inputParamsCall, inputVariables, fieldVariables, serviceParamsDecl);
					writer.write(method);
				}
			}
		}
	}
	
	/**
	 * Uses the latest build count: "act1" built once gives "act1", and built twice gives "act12".
	 */
	public String getActivityMethodName(TActivity activity){
		Integer count = methodBuiltCount.get(activity);
		if(count!=null && count.intValue()>1){
			return activity.getId() + count.intValue();
		}
		return activity.getId();
	}
	
	/**
	 * Primitives and names already in commonImports are skipped. Because DataObject is in
	 * commonImports, data object variables add nothing. The list can hold the same name more than
	 * once; a null collection gives an empty list.
	 */
	private List<String> getImports(Collection<Variable> variables) {
		List<String> tmpCommonImports = Arrays.asList(commonImports);
		if (variables == null)
			return Collections.emptyList();
		List<String> result = new ArrayList<String>();
		for (Variable variable : variables) {
			if (variable.isPrimitive())
				continue;
			if (variable.isDataObject()) {
				if (tmpCommonImports.contains(DataObject.class.getName()))
					continue;
				result.add(DataObject.class.getName());
			}
			if (tmpCommonImports.contains(variable.getTypeName()))
				continue;
			result.add(variable.getTypeName());
		}
		return result;
	}
	
	/**
	 * Input types first, then field types, so both maps must be parsed before this is called.
	 */
	private List<String> getInputAndFiledImports() {
		List<String> result = new ArrayList<String>();
		Map<String, Variable> variables = getInputVariables();
		if (variables != null)
			result.addAll(getImports(getInputVariables().values()));

		variables = getFieldVariables();
		if (variables != null)
			result.addAll(getImports(getFieldVariables().values()));
		return result;
	}

	/**
	 * 解析imports
	 */
	protected void parseImports(){
		TreeSet<String> imported = new TreeSet<String>();
		EList list = process.getNodes();
		Object item;
		int size;

		TImports imports;
		EList impt;
		TSnippet snippet;

		if (list != null && (size = list.size()) >= 1) {
			for (int i = 0; i < size; i++) {
				item = list.get(i);
				if (item instanceof TSnippet) {
					snippet = (TSnippet) item;
					imports = snippet.getImports();
					if (imports != null) {
						impt = imports.getImport();
						if (impt != null && impt.size() > 0) {
							for (int j = 0; j < impt.size(); j++) {
								imported.add((String) impt.get(j));
							}
						}
					}
				}else if(item instanceof TStart){
					startID = Unique.getUniqueInt(((TStart)item).getId());
					this.start=(TStart)item;
				}
				else if(item instanceof TEnd){
					end.put(((TEnd)item).getId(), (TEnd)item);
				}
				if(item instanceof TActivity){
					allActivities.add((TActivity)item);
				}
			}
			// 把入参和字段中所使用的非基本类型加入到import中
			imported.addAll(getInputAndFiledImports());
			this.imported = imported.toArray(new String[0]);
		} else {
			// With no nodes, only the type imports are kept, in list order and without
			// deduplication, and start, end and allActivities stay unset.
			List<String> importList = getInputAndFiledImports();
			this.imported = importList.toArray(new String[importList.size()]);
		}
	}
	
	/**
	 * Writes statements that copy each input, then each field, into __context under its own name.
	 * A name present in both maps is set twice, and the field value is set last.
	 */
	protected void setInputsAndVariables2Context(Map<String,Variable> inputVariables,
			Map<String,Variable> fieldVariables) throws IOException{

		Variable variable;

		Iterator<Variable> it = inputVariables.values().iterator();
		while (it.hasNext()) {
			variable = (Variable) it.next();
			writer.write("  __context.set(\"" + variable.getName() + "\"," + variable.getName()
					+ ");\n");
		}

		it = fieldVariables.values().iterator();
		while (it.hasNext()) {
			variable = (Variable) it.next();
			writer.write("  __context.set(\"" + variable.getName() + "\"," + variable.getName()
					+ ");\n");
		}
		
	}
	
	
	/**
	 * Resolves the type in priority order: a primitive type (category 1), then a Java class loaded
	 * by Class.forName (category 2, throws ClassNotFoundException if the class is absent), then a
	 * model type stored as a DataObject (category 3). The array flag is applied on top, so
	 * typeClass stays the element type.
	 */
	public Variable parseVariable(TVariable tVariable) throws ClassNotFoundException,
			NoTypeDefinedException {

		Variable operand = new Variable();
		operand.setName(tVariable.getName());
		String loc = tVariable.getHistoryStateLocation();
		operand.setHistoryLocation(loc);

		// 基本类型
		String primitiveType = tVariable.getPrimitiveType();
		if (primitiveType != null && primitiveType.length() > 0) {
			Class typeClass = EOSDataTypes.toJavaType(primitiveType);
			operand.setTypeClass(typeClass);
			operand.setTypeName(EngineHelper.getTypeName(typeClass));
			operand.setCategory(1);
		} else {
			String anyType = tVariable.getAnyType();
			// Java类
			if (anyType != null && anyType.length() > 0) {
				Class cls = Class.forName(anyType);
				operand.setTypeClass(cls);
				operand.setTypeName(EngineHelper.getTypeName(cls));
				operand.setCategory(2);
			} else {
				// 自定义类型(BO)
				String modelType = tVariable.getModelType();
				// A variable with none of the three type kinds cannot be declared, so
				// NoTypeDefinedException names the variable.
				if (modelType == null || modelType.length() < 1) {
					// 变量类型未定义
					throw new NoTypeDefinedException(ExceptionConstant.NoTypeDefinedException_16000000,new Object[]{tVariable.getName()});
				}
				operand.setTypeClass(DataObject.class);
				operand.setTypeName(DataObject.class.getName());
				operand.setCategory(3);
				operand.setDataObjectType(modelType);
			}
		}
		if (tVariable.isIsArray()) {
			operand.setArray(true);
		}
		return operand;
	}

	/**
	 * A missing variables element or an empty list adds nothing; a repeated name replaces the
	 * earlier field.
	 */
	protected void parseFields() throws ClassNotFoundException, NoTypeDefinedException {
		TVariables variables = process.getVariables();

		if (variables != null) {
			int size = 0;
			EList variable = variables.getVariable();
			if (variable != null && (size = variable.size()) > 0) {
				TVariable v;
				Variable tmp;
				for (int i = 0; i < size; i++) {
					v = (TVariable) variable.get(i);
					tmp = parseVariable(v);
					fieldVariables.put(tmp.getName(), tmp);
				}
			}
		}
	}

	/**
	 * Writes the package line, the common imports, then the parsed imports, and opens the class
	 * body extending parentClass; endClass writes the closing brace.
	 */
	protected void beginClass(Class parentClass) throws IOException {
		if (pkgName != null && pkgName.length() > 0) {
			writer.write("package ");
			writer.write(pkgName);
			writer.write(";");
			writer.write("\n");
		}

		for (int i = 0; i < commonImports.length; i++) {
			writer.write("import ");
			writer.write(commonImports[i]);
			writer.write(";");
			writer.write("\n");
		}

		for (int i = 0; i < imported.length; i++) {
			writer.write("import ");
			writer.write(imported[i]);
			writer.write(";");
			writer.write("\n");
		}

		writer.write("public class ");
		writer.write(clsName);
		writer.write(" extends "+parentClass.getName()+"{");
		writer.write("\n");
	}

	protected void endClass() throws IOException {
		writer.write("}\n");
	}
	
	/**
	 * Order matters: the names must be set before the writer opens the file, and the writer must
	 * be flushed and closed before smapBuilder reads the finished file back.
	 */
	public String buildFile(TProcess process, String qName) throws Exception {
		this.process = process;
		processQName(qName);
		String filePath = createJavaSourceFileWriter();
		build();
		writer.flush();
		writer.close();
		smapBuilder.parseSourceFile(filePath);
		writeSMapFile(smapBuilder.toString());
		return filePath;
	}
	
	/**
	 * Builds in memory with the same steps but writes no file and no source map; 2048 is only the
	 * initial capacity of the buffer, which grows as needed.
	 */
	public String buildString(TProcess process, String qName) throws Exception{
		this.process = process;
		processQName(qName);
		writer = new CharArrayWriter(2048);
		build();
		writer.flush();
		writer.close();
		return ((CharArrayWriter)writer).toString();
	}
	
	public static String lineNumberSuffix(String activityID){
		return lineNumberSuffix(activityID, 1);
	}
	
	/**
	 * Marker comment that tags a generated line with its activity, for example "//act1//", or
	 * "//act1,3//" for increment 3; an increment of 1 or less is left out.
	 */
	public static String lineNumberSuffix(String activityID, int increment){
		StringBuilder sb = new StringBuilder();
		sb.append("//").append(activityID);
		if(increment>1){
			sb.append(",").append(increment);
		}
		sb.append("//");
		return sb.toString();
	}

	protected abstract void build() throws Exception;


	public LinkedHashMap<String, Variable> getFieldVariables() {
		return fieldVariables;
	}

	public LinkedHashMap<String, Variable> getInputVariables() {
		return inputVariables;
	}
	
	public IModelResource getBuilderResource() {
		return builderResource;
	}

	public void setBuilderResource(IModelResource resource) {
		this.builderResource = resource;
	}
	
	/**
	 * Emits a static field that is resolved once, when the generated class is initialized, from
	 * the file path of builderResource's URL, plus a public getter that returns it.
	 */
	protected void buildStaticField_ContributionMetaData() throws IOException{
		String fieldName = "__contributionMetaData";
		writer.write("private static " + ContributionMetaData.class.getName() +" "+fieldName+" ;\n");
		writer.write("static {\n");
		writer.write(fieldName+" = "+ContributionMetaDataManager.class.getName()
				+".getContributionMetaByLocation(\"" + getBuilderResource().getURL().getFile() + "\");\n");
		writer.write(" }");
		writer.write("\n");
		writer.write(" public "+ContributionMetaData.class.getName() +" _getContributionMetaData(){\n");
		writer.write("return " + fieldName + ";");
		writer.write("}\n");
	}
}
