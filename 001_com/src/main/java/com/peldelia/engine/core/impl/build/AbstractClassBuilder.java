/*
 * Generates the Java source of a runtime class for a process model and writes it either to a file
 * under baseDir or to an in-memory buffer. buildFile and buildString both store the process,
 * derive package, class and source names from the qualified name through processQName, and then
 * hand control to the subclass's build(). build() produces the class text through the shared
 * writer using the helpers here. parseInputs and parseFields fill the variable maps. parseImports
 * reads those maps and the process nodes. beginClass, buildFields, buildCommonMethods,
 * buildMethodsForActivities and endClass emit text in that order. State shared across these calls
 * is held in fields: writer, the two variable maps, imported, allActivities and methodBuiltCount.
 * For file builds, the finished source is then parsed by smapBuilder and a UTF-8 .smap file is
 * written beside it.
 */
package com.peldelia.engine.core.impl.build;

import com.allavan.common.asyn.AsynMethodTemplate;
import com.allavan.common.asyn.AsynMethodTemplateFactory;
import com.allavan.common.statistic.StatisticManager;
import com.allavan.common.statistic.StatisticMessage;
import com.allavan.common.transaction.ITransactionDefinition;
import com.allavan.data.datacontext.DataContextManager;
import com.allavan.data.datacontext.IMUODataContext;
import com.allavan.data.datacontext.IMapContextFactory;
import com.allavan.data.datacontext.ISessionMap;
import com.allavan.data.datacontext.IUserObject;
import com.allavan.engine.core.ProcessTypeHelper;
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
import com.peldelia.engine.core.impl.helper.ClassHelper;
import com.peldelia.engine.core.impl.helper.DataBuilder;
import com.peldelia.ext.common.muo.MUODataContextHelper;
import com.peldelia.ext.common.statistic.BizflowStatisticMessage;
import com.peldelia.ext.common.statistic.PageflowStatisticMessage;
import com.peldelia.ext.common.statistic.SQLStatisticMessage;
import com.peldelia.ext.common.statistic.ServiceStatisticMessage;
import com.peldelia.ext.data.sdo.DataUtil;
import com.peldelia.ext.data.sdo.helper.ExtendedDataFactory;
import com.peldelia.ext.data.sdo.type.EOSDataTypes;
import com.peldelia.ext.engine.core.ExceptionConstant;
import com.peldelia.ext.engine.core.ValidateMessage;
import com.peldelia.ext.runtime.resource.ContributionMetaDataManager;
import com.peldelia.ext.runtime.resource.model.IModelResource;
import com.peldelia.ext.system.utility.international.ResourceMessageUtil;

import commonj.sdo.DataObject;
import commonj.sdo.Type;

import java.io.BufferedWriter;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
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
 * Base class for process code generators: a subclass supplies build(), and this class supplies
 * name derivation, variable parsing, import collection and emitters for common members. Instances
 * hold per-build state, so one instance serves one process.
 */
public abstract class AbstractClassBuilder implements Const{
	private static final Logger logger = TraceLoggerFactory.getLogger(AbstractClassBuilder.class);
	
	
	/**
	 * base dir for java source file.
	 */
	public static String baseDir="d:\\temp\\";
	
	/**
	 * Set at the start of buildFile or buildString, before any other step reads it.
	 */
	protected TProcess process;
	
	/**
	 * Every TActivity passed through buildMethodsForActivities, in call order, including ones
	 * whose type builds no method; an activity passed twice appears twice.
	 */
	protected List<TActivity> activities=new ArrayList<TActivity>();
	/**
	 * Filled by parseImports with each node that is a TActivity; buildGetActivities reads it, so
	 * parseImports has to run first.
	 */
	protected List<TActivity> allActivities=new ArrayList<TActivity>();
	/**
	 * java source file writer.
	 */
	protected Writer writer;
	/**
	 * Set as a side effect of buildGetShortName from the process name.
	 */
	protected String shortName;
	/**
	 * The qualified name exactly as given to processQName, suffix included, before stripping.
	 */
	protected String qName;
	/**
	 * packageName of the generated java class.
	 */
	protected String pkgName;
	/**
	 * simple name of the generated java class.
	 */
	protected String clsName;
	/**
	 * simple name of java source file.
	 */
	protected String sourceName;
	/**
	 * path of the java source file. like com/peldelia/my,note that the separater is '/',not the platform specified separator.
	 */
	protected String sourcePath;
	/**
	 * contains parameters declaration for the service method.
	 */
	protected String serviceParamsDecl;
	
	/**
	 * input parameter declaration in the form of([type] [name][,...]).
	 * like (String name,java.util.Date birthday)
	 */
	protected String inputParamsDecl;
	
	/**
	 * parameter as call invocation.
	 * like (name,birthday)
	 */
	protected String inputParamsCall;
	
	/**
	 * input parameters type,like (String,java.util.Date)
	 */
	protected String inputParamsType;
	
	/**
	 * builder for smap file.
	 */
	public SMAPBuilder smapBuilder;
	
	
	/**
	 * Keyed by variable name; insertion order is the generated parameter order, and a repeated
	 * name replaces the value but keeps its first position.
	 */
	protected LinkedHashMap<String,Variable> inputVariables= new LinkedHashMap<String,Variable>();
	/**
	 * Process-level variables from parseFields, emitted as fields of the generated class by
	 * buildFields.
	 */
	protected LinkedHashMap<String,Variable> fieldVariables= new LinkedHashMap<String,Variable>();
	/**
	 * activity id that represents the start node.
	 */
	protected int startID;
	/**
	 * Set by parseImports together with startID; when several start nodes exist, the last one
	 * scanned wins.
	 */
	protected TStart start;
	/**
	 * End nodes keyed by id; a repeated id keeps the last node seen.
	 */
	Map<String,TEnd> end = new HashMap<String,TEnd>();
	/**
	 * if the process is a business process.
	 */
	protected  boolean  isBiz=false;
	
	/**
	 * contains imported class local or package name.
	 */
	protected String[] imported;
	
	/**
	 * How many times a method was built per activity; buildMethodsForActivities increments it and
	 * getActivityMethodName derives the suffix from it.
	 */
	protected Map<TActivity,Integer> methodBuiltCount = new HashMap<TActivity,Integer>();
	
	/**
	 * common imports.
	 */
	protected String[] commonImports={
		"java.io.*",
		"java.util.*",
		"java.math.*",
		"commonj.sdo.DataObject",
		"com.peldelia.engine.core.impl.*",
		"com.peldelia.engine.*",
		"com.peldelia.ext.engine.component.Operation",
		"com.peldelia.ext.engine.component.asyn.AsynInvokeBiz",
		"com.peldelia.ext.engine.component.asyn.AsynInvokeService",
		"com.allavan.engine.component.ILogicComponent",
		"com.peldelia.ext.engine.component.LogicComponentFactory",
		"com.allavan.common.transaction.ITransactionDefinition",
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
		"com.allavan.sca.host.IServiceInvoker",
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
	 * create the java source file.
	 * @return the file path of the java source.
	 */
	protected String createJavaSourceFileWriter()throws IOException{
		// The directory is baseDir plus the package with dots turned into '/'. For example,
		// baseDir "out/", pkgName "a.b" and clsName "C" give "out/a/b/C.java".
		String filePath=baseDir;
		if(pkgName!=null && pkgName.length()>0){
			filePath += pkgName.replace('.','/')+"/";
		}
		File f = new File(filePath);
		// Missing directories are created. An existing plain file at the directory path aborts the
		// build with ClassBuildException.
		if(!f.exists()){
			f.mkdirs();
		}else if(f.isFile()){
			logger.error("path expeced to be a directory,but was a file:{0}",new Object[]{filePath});			
			throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100031, new Object[]{filePath});
		}
		filePath+=clsName+".java";
		// Opens the source writer that every later emit step writes to. FileWriter uses the
		// platform default charset here, while the SMAP file uses UTF-8.
		writer = new BufferedWriter(new FileWriter(filePath));
		return filePath;
	}

	
	
	
	/**
	 * Only meaningful after processQName has set pkgName and clsName. A null or empty package
	 * yields the simple name alone.
	 */
	public String getBuiltClassName(){
		if(pkgName!=null && pkgName.length()>0){
			return pkgName+"."+clsName;
		}else{
			return clsName;
		}
	}
	
	
	/**
	 * write smap file content.
	 * @param smap file content in smap format.
	 */
	protected void writeSMapFile(String smap)throws IOException{
		// Uses the same directory rules as createJavaSourceFileWriter, but the extension is
		// ".smap". A local writer is used so the source writer field is left untouched.
		String filePath=baseDir;
		if(pkgName!=null && pkgName.length()>0){
			filePath += pkgName.replace('.','/')+"/";
		}
		File f = new File(filePath);
		if(!f.exists()){
			f.mkdirs();
		}else if(f.isFile()){
			logger.error("path expeced to be a directory,but was a file:{0}",new Object[]{filePath});			
			throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100031, new Object[]{filePath});
		}
		filePath+=clsName+".smap";
		Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filePath),"UTF-8"));
		writer.write(smap);
		writer.flush();
		writer.close();
	}

	
	
	/**
	 * 分析QName解析出构建相关的值，包括sourcePath,clsName,sourceName,pkgName,
	 * @param qName qName of the process.
	 */
	protected void processQName(String qName){
		// Example: if ".x" is one of the business types, qName "a.b.Order.x" has ".x" stripped.
		// That gives pkgName "a.b", clsName "Order_x", sourcePath "a/b" and, with no resource,
		// sourceName "Order.xx". Matching uses the lower-cased name, but the cut is made on the
		// original string.
		String suffix=null;
		String lowerCaseQName = qName.toLowerCase();
		this.qName=qName;
		// 判断后缀是否为业务类型
		String[] bizTypes = ProcessTypeHelper.getBizProcessTypes();
		// Business types are tried before page-flow types, and the first matching suffix wins.
		for(String ptype : bizTypes){
			if(lowerCaseQName.endsWith(ptype)){
				qName = qName.substring(0,qName.length()-ptype.length());
				suffix =ptype;
				break;
			}
		}
		// 判断后缀是否为页面流
		if(suffix == null){
			String[] pageFlowTypes = ProcessTypeHelper.getPageFlowProcessTypes();
			for(String type : pageFlowTypes){
				if(lowerCaseQName.endsWith(type)){
					qName = qName.substring(0,qName.length()-type.length());
					suffix =type;
					break;
				}
			}
		}
		// A name ending in neither kind of suffix cannot be built and is rejected here.
		if(suffix == null) {
			throw new IllegalArgumentException("QName suffix "+lowerCaseQName+" not support.");
		}
		
		// The last dot is searched in the name after the suffix has been removed, so it separates
		// the package from the simple name.
		int index = qName.lastIndexOf('.');
		int fileTypeIndex = 0;
		IModelResource resource = getBuilderResource();
		String type =suffix;
		// The resource's file extension affects only sourceName; clsName always uses the matched
		// suffix. A file name whose only dot is at index 0 keeps the suffix.
		if(resource != null){
			String fileName = resource.getFileName();
			fileTypeIndex=fileName.lastIndexOf(".");
			if(fileTypeIndex > 0){
				type= fileName.substring(fileTypeIndex);
			}
		}
		// A name without a dot, or whose only dot is the first character, gets no package and an
		// empty sourcePath.
		if(index>0){
			pkgName = qName.substring(0,index);
			clsName=qName.substring(index+1)+suffix.replace('.', '_');
			sourcePath = pkgName.replace('.','/');
			sourceName=qName.substring(index+1)+type+"x";
		}else{
			pkgName=null;
			clsName=qName+suffix.replace('.', '_');
			sourcePath = "";
			sourceName = qName+type+"x";
		}
	}
	
	/**
	 * Each of these appends one method to the writer. getActivities lists allActivities, so
	 * parseImports must already have run.
	 */
	protected void buildCommonMethods()throws IOException{
		buildGetQName();
		buildGetShortName();
		buildGetActivities();
		buildGetProcessName();
		buildIsAccessOutTransaction();
	}
	
	protected void buildIsAccessOutTransaction() throws IOException {
		// Only business logic models get this method. The transaction flag is written as a literal
		// true or false.
		if(this.process instanceof TBusinessLogicImpl) {
			writer.write("public boolean isAccessOutTransaction(){\n");
			writer.write("  return "+((TBusinessLogicImpl)this.process).isTransactionType()+";"+"\n");
			writer.write("}\n");
		}
	}

	/**
	 * Same as the four-argument form, but without the history location line.
	 */
	protected String writeVariable(Variable variable,String name,int i){
		return writeVariable(variable, name, i,false);
	}
	
	/**
	 * Returns source lines that configure element i of an array named by name. For example, name
	 * "v" and i 0 start with "v[0].setArray(false);". Interface DataObject types are swapped for
	 * their implementation class. The history location is inserted as bare source text, not as a
	 * quoted string.
	 */
	protected String writeVariable(Variable variable,String name,int i,boolean hasHis){
		StringBuilder sb=new StringBuilder();
		sb.append("      "+name+"["+i+"].setArray("+variable.isArray()+");"+"\n");
		sb.append("      "+name+"["+i+"].setCategory("+variable.getCategory()+");"+"\n");
		if(variable.getDataObjectType()!=null){
			sb.append("      "+name+"["+i+"].setDataObjectType(\""+variable.getDataObjectType()+"\");"+"\n");
		}
		sb.append("      "+name+"["+i+"].setName(\""+variable.getName()+"\");"+"\n");
		if(variable.getTypeClass()!=null){
			if(variable.getTypeClass().isInterface()){
				sb.append("      "+name+"["+i+"].setTypeClass("+resoveInterfaceType(variable)+".class);"+"\n");
			}else{
				sb.append("      "+name+"["+i+"].setTypeClass("+variable.getTypeClass().getCanonicalName()+".class);"+"\n");
			}
		}
		sb.append("      "+name+"["+i+"].setTypeName(\""+variable.getTypeName()+"\");"+"\n");
		if(hasHis)
			sb.append("      "+name+"["+i+"].setHistoryLocation("+variable.getHistoryLocation()+");"+"\n");
		return sb.toString();
	}
	
	
	
	/**
	 * 处理接口类型的数据对象。如果是接口类型的数据对象，则获得实现类名称
	 * @param variable variable definition
	 * @return the implementated class name of the interface type.
	 */
	protected String resoveInterfaceType(Variable variable){
		// Falls back to the declared type name when no implementation class can be found.
		String result=getDefaultImplType(variable);
		if(result!=null){
			return result;
		}else{
			return variable.getTypeName();
		}
	}
	
	/**
	 * get default implemented class from an interface type.
	 * 
	 * @param variable Variable object whoes type class must be DataObject or extends DataObject.
	 * 
	 * @return implementated class name of the given interface type.
	 * 
	 */
	private String getDefaultImplType(Variable variable) {
		// Applies only to interfaces that extend DataObject. It reads the interface's static field
		// TYPE reflectively and returns the SDO Type's instance class name. Any failure, such as a
		// missing field, a wrong type or a null, yields null.
		if(variable.getTypeClass().isInterface() && DataObject.class.isAssignableFrom(variable.getTypeClass())){
			try {
				Field factoryField=variable.getTypeClass().getDeclaredField("TYPE");
				Type type=(Type) factoryField.get(null);
				return type.getInstanceClass().getName();
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}
	
	protected void buildGetQName()throws IOException{
		writer.write("public String getQName(){\n");
		writer.write("  return \""+qName+"\";"+"\n");
		writer.write("}\n");
	}
	protected void buildGetShortName()throws IOException{
		// Stores the name in shortName, then escapes it for use inside a Java string literal.
		shortName = process.getName();
		writer.write("public String getShortName(){\n");
		writer.write("  return \""+EngineHelper.toJavaSource(shortName)+"\";"+"\n");
		writer.write("}\n");		
	}
	protected void buildGetProcessName()throws IOException{
		String name=null;
		// The info block's name is preferred; the plain process name is used only when no info
		// exists.
		TInfo info = process.getInfo();
		if(info!=null){
			name = info.getName();
		}else{
			name = process.getName();
		}
		writer.write("public String getProcessName(){\n");
		writer.write("  return \""+EngineHelper.toJavaSource(name)+"\";"+"\n");
		writer.write("}\n");		
	}
	
	protected void buildGetActivities()throws IOException{
		writer.write("public List<Activity> getActivities(){\n");
		// The generated method builds the list on first call and caches it in
		// _eosInternal.activities.
		writer.write("  if(this._eosInternal.activities==null){\n");
		writer.write("    this._eosInternal.activities = new ArrayList<Activity>();\n");
		for(TActivity activity : allActivities){
			writer.write("    this._eosInternal.activities.add(new Activity(\""+activity.getId()+"\",\""+EngineHelper.toJavaSource(activity.getName())+"\",\""+activity.getType()+"\"));"+"\n");
		}
		writer.write("  }\n");
		writer.write("  return this._eosInternal.activities;\n");
		writer.write("}\n");
	}
	
	/**
	 * Works in two passes: first each input is parsed into inputVariables (entries already in the
	 * map stay), then the map is walked to build three strings. For example, inputs a of type T
	 * and b of array type U give decl "T a,U[] b", call "a,b" and types "T,U[]". A null list
	 * yields empty strings.
	 */
	protected void parseInputs(EList input) throws ClassNotFoundException,NoTypeDefinedException{
		int size=0;
		if(input!=null){
			size = input.size();
		}
		StringBuilder sbDecl = new StringBuilder();
		StringBuilder sbCall = new StringBuilder();
		StringBuilder paramTypes = new StringBuilder();
		for(int i=0;i<size;i++){
			TVariable tVariable = (TVariable) input.get(i);
			Variable variable = parseVariable(tVariable);
			inputVariables.put(variable.getName(), variable);
		}
		Iterator<Variable> itr = inputVariables.values().iterator();
		while(itr.hasNext()){
			Variable v=itr.next();
			if(sbDecl.length()>0) {
				sbDecl.append(",");
				paramTypes.append(",");
			}
			sbDecl.append(v.getTypeName());
			paramTypes.append(v.getTypeName());
			if(v.isArray()) {
				sbDecl.append("[]");
				paramTypes.append("[]");
			}
			sbDecl.append(" ").append(v.getName());
			if(sbCall.length()>0) {
				sbCall.append(",");
			}
			sbCall.append(v.getName());
		}
		inputParamsDecl=sbDecl.toString();
		inputParamsCall=sbCall.toString();
		inputParamsType=paramTypes.toString();
	}
	
	/**
	 * Emits one field declaration per process variable. The initializer depends on the kind of
	 * type. DataObject arrays get an empty array, and single DataObjects are created by model
	 * type. Concrete classes with a public no-arg constructor are instantiated, and other concrete
	 * classes get null. Interfaces and abstract classes get no initializer, and neither do
	 * primitives. Non-primitive arrays are empty or hold one new instance, and primitive arrays
	 * are empty.
	 */
	protected void buildFields()throws IOException{
		Collection<Variable> fields=fieldVariables.values();
		Iterator<Variable> itr = fields.iterator();
		while(itr.hasNext()){
			String typeName=null;
			Variable variable = itr.next();
			writer.write(variable.getTypeName());
			if(variable.isArray()){
				writer.write("[]");
			}
			writer.write(" ");
			writer.write(variable.getName());
			if(variable.isDataObject()){
				if(variable.isArray()){
					writer.write("=new "+DataObject.class.getName()+"[]{}");					
					typeName="sdo:"+variable.getDataObjectType()+"[]";
				}else{
					writer.write("="+ExtendedDataFactory.class.getCanonicalName()+".eINSTANCE.create(\""+variable.getDataObjectType()+"\")");										
					typeName="sdo:"+variable.getDataObjectType();
				}
			}else{//for java class
				if(!variable.isPrimitive()){
					if(variable.isArray()){
						Class cls = variable.getTypeClass();
						// For arrays, interfaces and abstract classes cannot be instantiated, so
						// only an empty array is written.
						if(cls.isInterface() || (cls.getModifiers() & Modifier.ABSTRACT) !=0){
							writer.write("= new "+variable.getTypeName()+"[]{}");
						}else{
							try {
								Constructor constructor = cls.getConstructor();
								if((constructor.getModifiers() & Modifier.PUBLIC)!=0){
									writer.write("= new "+variable.getTypeName()+"[]{new "+variable.getTypeName()+"()}");
								}else{
									writer.write("= new "+variable.getTypeName()+"[]{}");
								}
							} catch (NoSuchMethodException e) {
								writer.write("= new "+variable.getTypeName()+"[]{}");
							}
						}
					}else{
						// Interfaces and abstract scalars fall through with no initializer, so the
						// generated field keeps Java's default null.
						if(!variable.getTypeClass().isInterface() && (variable.getTypeClass().getModifiers() & Modifier.ABSTRACT) == 0) {
							if(hasDefaultConstructor(variable.getTypeClass())){
								writer.write("= new "+variable.getTypeName()+"()");
							}else{
								writer.write("= null");
							}
						}
					}
				}else{
					if(variable.isPrimitive() && variable.isArray()){
						writer.write("= new "+variable.getTypeName()+"[]{}");						
					}
				}
			}
			writer.write(";\n");
			// The mappings below are emitted as instance initializer blocks, so they run when the
			// generated object is constructed. Business logic uses __context, and page flows use
			// the per-thread flow context; any other process kind gets no mapping.
			Class cls = variable.getTypeClass();
			/*
			 *在变量类型为接口类型且实现了DataObject接口时，向数据上下文注册变量名至对象类型的映射
			 */
			if(cls.isInterface() && DataObject.class.isAssignableFrom(cls) ){
				String implType = getDefaultImplType(variable);
				if(process instanceof TBusinessLogic) {
					if(variable.isArray()){
						writer.write("{__context.addTypeMapping(\"xpath:/"+variable.getName()+"\",\"java:"+implType+"[]\");}"+"\n");
					}else{
						writer.write("{__context.addTypeMapping(\"xpath:/"+variable.getName()+"\",\"java:"+implType+"\");}"+"\n");
					}
				}else if(process instanceof TPageFlow){
					if(variable.isArray()){
						writer.write("{__flowContextThread.get().addTypeMapping(\"xpath:/"+variable.getName()+"\",\"java:"+implType+"[]\");}"+"\n");
					}else{
						writer.write("{__flowContextThread.get().addTypeMapping(\"xpath:/"+variable.getName()+"\",\"java:"+implType+"\");}"+"\n");
					}
				}
			}
			
			/*
			 * 在变量类型为数据对象时，向数据上下文注册变量名至对象类型的映射
			 */
			if(typeName!=null){
				if(process instanceof TBusinessLogic) {				
					if(variable.isArray()){
						writer.write("{__context.addTypeMapping(\"xpath:/"+variable.getName()+"\",\"sdo:"+variable.getDataObjectType()+"[]\");}"+"\n");
					}else{
						writer.write("{__context.addTypeMapping(\"xpath:/"+variable.getName()+"\",\"sdo:"+variable.getDataObjectType()+"\");}"+"\n");
					}
				}else if(process instanceof TPageFlow){
					if(variable.isArray()){
						writer.write("{__flowContextThread.get().addTypeMapping(\"xpath:/"+variable.getName()+"\",\"sdo:"+variable.getDataObjectType()+"[]\");}"+"\n");
					}else{
						writer.write("{__flowContextThread.get().addTypeMapping(\"xpath:/"+variable.getName()+"\",\"sdo:"+variable.getDataObjectType()+"\");}"+"\n");
					}
				}
			}
		}
	}
	 

	/**
	 * Returns false only when no public no-arg constructor exists. A SecurityException leaves the
	 * result true.
	 */
	private boolean hasDefaultConstructor(Class clz){
		boolean result=true;
		try {
			clz.getConstructor();
		} catch (SecurityException e) {
			//NOP
		} catch (NoSuchMethodException e) {
			result=false;
		}
		return result;
	}
	
	/**
	 * Business processes start with a null session context, while other kinds read the current
	 * session context when constructed. Each subclass-supplied entry gets ';' appended, so entries
	 * must not end with one.
	 */
	protected void writeCommonFields(boolean isBiz) throws IOException{
		if(isBiz) {
			writer.write("com.allavan.data.datacontext.IDataContext sessionContext = null;\n");
		}else {
			writer.write("com.allavan.data.datacontext.IDataContext sessionContext = DataContextManager.current().getSessionCtx();\n");			
		}
		String[] additionalCommfields = getAdditionalCommonfields();
		if(additionalCommfields!=null && additionalCommfields.length>0) {
			for(int i=0;i<additionalCommfields.length;i++) {
				writer.write(additionalCommfields[i]+";"+"\n");
			}
		}
	}
	
	/**
	 * get additional common fieds.
	 * <br>If an additional field is needed,return it in the sub-class,override the method.
	 * 
	 * @return additional common fieds.
	 */
	protected String[] getAdditionalCommonfields(){
		// Default of no extra fields; writeCommonFields skips both null and empty arrays.
		return null;
	}
	
	/**
	 * 建立活动的相应方法
	 * @param activities 待建立方法的活动列表
	 * @param builderCategory 方法构建器的类别
	 */
	protected void buildMethodsForActivities(List activities,String builderCategory)throws Exception{
		// Non-activity items are skipped. An activity type the builder category does not know
		// aborts the build, while a known type that builds no method is recorded in activities but
		// emits nothing.
		int size;
		List list = activities;
		if(list!=null && (size=list.size())>=1){
			for(int i=0;i<size;i++){
				Object item=list.get(i);
				if(item instanceof TActivity){
					TActivity activity= (TActivity) item;
					this.activities.add(activity);
					String type=activity.getType();
					if(!MethodBuilder.isKnownActivty(type,builderCategory)){
						logger.error("unknown activity type:{0}", new Object[]{type});						
						throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100030,new Object[]{type});						
					}else{
						if(MethodBuilder.isMethodBuilt(type,builderCategory)){
							MethodBuilder methodBuilder=MethodBuilder.getBuilder(type,builderCategory);
							methodBuilder.setClassBuilder(this);
							if(methodBuilder!=null){
								// First build of an activity passes index -1 and stores count 1.
								// The second passes 2 and stores 2, and the third passes 3. So
								// index -1 marks the unsuffixed first method.
								int index = -1;
								Integer count = methodBuiltCount.get(activity);
								if(count!=null){
									index = count.intValue();
									index++;
									methodBuiltCount.put(activity, index);
								}else{
									methodBuiltCount.put(activity,1);
								}
								// The builder gets the shared parameter strings and variable maps,
								// so parseInputs and parseFields must run before this. The
								// returned source is appended to the class body.
								String method=methodBuilder.build(process,activity,index,inputParamsDecl,inputParamsCall,inputVariables,fieldVariables,serviceParamsDecl);
								writer.write(method);
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * get the corresponding method name for the specified activity.
	 * 
	 * @param a the activity
	 * @return the corresponding method name for the specified activity.
	 */
	public String getActivityMethodName(TActivity a){
		// Uses the latest count. An activity "a1" built once is named "a1", and after a second
		// build it is "a1_2", matching the index passed to the builder.
		Integer i=methodBuiltCount.get(a);
		if(i!=null && i.intValue()>1){
			return new StringBuilder(String.valueOf(a.getId())).append("_").append(i.intValue()).toString();
		}else{
			return a.getId();
		}
	}
	
	/**
	 * Gets import class expressions of input variables.
	 * 
	 * @param variables variables.
	 * 
	 * @return import list.
	 */
	private List<String> getImports(Collection<Variable> variables){
		// Primitive types are skipped, and so are type names already in commonImports, which
		// covers DataObject itself. A null collection yields an empty list, and duplicates across
		// variables are kept.
		List<String> tmpCommonImports = Arrays.asList(commonImports);
		if(variables == null) return Collections.emptyList();
		List<String> result = new ArrayList<String>();
		for(Variable variable : variables){
			if(variable.isPrimitive()) continue;//Ignore primitive type classes.
			if(variable.isDataObject()) {
				if(tmpCommonImports.contains(DataObject.class.getName())) continue;
				result.add(DataObject.class.getName());
			}
			if(tmpCommonImports.contains(variable.getTypeName())) continue;
			result.add(variable.getTypeName());
		}
		return result;
	}
	
	/**
	 * Gets import class expressions of input and filed variables.
	 * 
	 * @return import list.
	 */
	private List<String> getInputAndFiledImports(){
		// Combines imports for inputs and fields, so it gives full results only after parseInputs
		// and parseFields.
		List<String> result = new ArrayList<String>();
		Map<String, Variable> variables = getInputVariables();
		if(variables != null) {
			result.addAll(getImports(variables.values()));
		}
		variables = getFieldVariables();
		if(variables != null) {
			result.addAll(getImports(variables.values()));
		}
		return result;
	}

	/**
	 * Makes one pass over the process nodes. It collects snippet imports, records the start and
	 * end nodes, and adds every activity to allActivities. Variable imports are then added, and
	 * the TreeSet sorts and deduplicates all of them.
	 */
	protected void parseImports(){
		TreeSet<String> imported = new TreeSet<String>();
		EList list = process.getNodes();
		int size;
		if(list!=null && (size=list.size())>=1){
			for(int i=0;i<size;i++){
				Object item = list.get(i);
				if(item instanceof TSnippet){
					TSnippet s = (TSnippet) item;
					TImports imports = s.getImports();
					if(imports!=null){
						EList impt = imports.getImport();
						if(impt!=null && impt.size()>0){
							for(int j=0;j<impt.size();j++){
								imported.add((String)impt.get(j));
							}
						}
					}
				}else if(item instanceof TStart){
					// startID is derived from the start node's id through Unique.getUniqueInt.
					startID = Unique.getUniqueInt(((TStart)item).getId());
					start = (TStart) item;
				}else if(item instanceof TEnd){
					end.put(((TEnd) item).getId(), (TEnd) item);
				}
				// This is a separate test, not an else-branch, so snippet, start and end nodes are
				// also added when they are activities.
				if(item instanceof TActivity){
					allActivities.add((TActivity)item);
				}
			}
			imported.addAll(getInputAndFiledImports());
			this.imported=imported.toArray(new String[0]);
		}else{
			// With no nodes, only variable imports are used, in map order and without
			// deduplication.
			List<String> importList= getInputAndFiledImports();
			this.imported=importList.toArray(new String[importList.size()]);
		}
	}		

	
	/**
	 * Writes one __context.set line per input, then per field. A name present in both maps is set
	 * twice, and the field value is applied last.
	 */
	protected void setInputsAndVariables2Context(Map<String,Variable> inputVariables,Map<String,Variable> fieldVariables) throws IOException{
		Iterator<Variable> itr = inputVariables.values().iterator();		
		while(itr.hasNext()){
			Variable variable = itr.next();
			writer.write("  __context.set(\""+variable.getName()+"\","+variable.getName()+");"+"\n");
		}
		itr = fieldVariables.values().iterator();
		while(itr.hasNext()){
			Variable variable = itr.next();
			writer.write("  __context.set(\""+variable.getName()+"\","+variable.getName()+");"+"\n");			
		}
	}
	
	/**
	 * The type source is chosen in order: a primitive type (category 1), then an any-type class
	 * name (category 2), then an SDO model type (category 3). A variable with none of these throws
	 * NoTypeDefinedException. Loading an any-type class that cannot be found throws
	 * ClassNotFoundException.
	 */
	public Variable parseVariable(TVariable tVariable) throws ClassNotFoundException,NoTypeDefinedException{
		Variable operand=new Variable();
		operand.setName(tVariable.getName());
		String loc = tVariable.getHistoryStateLocation();
		operand.setHistoryLocation(loc);
		String primitiveType = tVariable.getPrimitiveType();
		if(primitiveType!=null && primitiveType.length()>0){
			Class typeClass = EOSDataTypes.toJavaType(primitiveType);
			operand.setTypeClass(typeClass);
			operand.setTypeName(EngineHelper.getTypeName(typeClass));
			operand.setCategory(1);
		}else{
			String anyType = tVariable.getAnyType();
			if(anyType!=null && anyType.length()>0){
				Class cls = ClassHelper.getClass(anyType);
				operand.setTypeClass(cls);
				operand.setTypeName(EngineHelper.getTypeName(cls));
				operand.setCategory(2);
			}else{ //for DataObject.
				String modelType = tVariable.getModelType();
				if(modelType==null || modelType.length()<1){
					throw new NoTypeDefinedException(ExceptionConstant.NoTypeDefinedException_16000000,new Object[]{tVariable.getName()});
				}
				operand.setTypeClass(DataObject.class);
				operand.setTypeName(DataObject.class.getName());
				operand.setCategory(3);
				operand.setDataObjectType(modelType);
			}
		}
		// The array flag is independent of the type kind and applies to all three categories.
		if(tVariable.isIsArray()){
			operand.setArray(true);
		}
		return operand;
	}
	
	/**
	 * A process without a variables block leaves fieldVariables unchanged. A repeated name
	 * replaces the earlier entry in place.
	 */
	protected void parseFields() throws ClassNotFoundException,NoTypeDefinedException{
		TVariables variables=process.getVariables();
		if(variables!=null){
			int size;
			EList variable = variables.getVariable();
			if(variable!=null && (size=variable.size())>0){
				for(int i=0;i<size;i++){
					TVariable tVariable = (TVariable) variable.get(i);
					Variable parsed = parseVariable(tVariable);
					fieldVariables.put(parsed.getName(),parsed);
				}
			}
		}
	}
	
	/**
	 * Writes the package, every common import, each entry of imported, and an opening class
	 * header. The body is left open for later emitters until endClass. imported must already be
	 * set by parseImports. Repeated identical import lines from commonImports are legal Java.
	 */
	protected void beginClass(Class parentClass)throws IOException{
		if(pkgName!=null && pkgName.length()>0){
			writer.write("package ");
			writer.write(pkgName);
			writer.write(";");
			writer.write("\n");
		}

		for(int i=0;i<commonImports.length;i++){
			writer.write("import ");
			writer.write(commonImports[i]);
			writer.write(";");
			writer.write("\n");
		}
		for(int i=0;i<imported.length;i++){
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
	
	protected void endClass() throws IOException{
		writer.write("}\n");
	}
	
	
	/**
	 * 生成源文件,文件名为：包路径+clsName+.java
	 * <br>运行该方法时，代码生成的根目录为AbstractClassBuilder.baseDir(默认为D:\\temp)
	 * @param process运行时实体
	 * @param qName为process的qName，用来生成pkgName，和sourcePath
	 * @return the file path name of the generated java source file.
	 */
	@SuppressWarnings("unchecked")
	public String buildFile(TProcess process,String qName)throws Exception{
		// The process and names must be set before the writer is opened, because the file path
		// uses pkgName and clsName. The writer is closed before smapBuilder reads the file, so the
		// whole source is on disk. smapBuilder must be assigned beforehand.
		this.process = process;
		processQName(qName);
		String filePath = createJavaSourceFileWriter();
		build();
		writer.flush();
		writer.close();
		//此刻，全局对象smapBuilder对java源文件进行分析，生成其对应的smap文件
		smapBuilder.parseSourceFile(filePath);
		writeSMapFile(smapBuilder.toString());
		return filePath;
	}	
	
	/**
	 * 生成源文件的内容，以String的形式返回
	 * @param process运行时实体
	 * @param qName为process的qName，用来生成pkgName，和sourcePath
	 * @return java source file content.
	 */
	@SuppressWarnings("unchecked")
	public String buildString(TProcess process,String qName)throws Exception{
		this.process = process;
		processQName(qName);
		// In-memory buffer with 2048 chars initial capacity that grows as needed. No file and no
		// SMAP output are produced on this path.
		this.writer = new CharArrayWriter(2048);
			
		build();
		
		this.writer.flush();
		this.writer.close();
		
		// CharArrayWriter keeps its contents after close, so the text is still readable here.
		return ((CharArrayWriter)writer).toString();
	}
	
	/**
	 * Short form with an increment of 1, which writes no count.
	 */
	public static String lineNumberSuffix(String activityID){
		return lineNumberSuffix(activityID, 1);
	}
	
	/**
	 * Builds a marker comment such as "//a1//". An increment above 1 adds a count, so "a1" with 3
	 * gives "//a1,3//".
	 */
	public static String lineNumberSuffix(String activityID,int increment){
		StringBuilder sb = new StringBuilder();
		sb.append("//").append(activityID);
		if(increment>1){
			sb.append(",").append(increment);
		}
		sb.append("//");
		return sb.toString();
	}
	
	/**
	 * Subclasses write the whole class body through writer, calling the helpers here in the order
	 * their data needs.
	 */
	protected abstract void build()throws Exception;
	

	public LinkedHashMap<String, Variable> getFieldVariables() {
		return fieldVariables;
	}
	
	public LinkedHashMap<String, Variable> getInputVariables() {
		return inputVariables;
	}	
	
	/**
	 * Optional for processQName, where null keeps the suffix as the source type.
	 * buildStaticField_ContributionMetaData reads its URL, so it must be set before that emitter
	 * runs.
	 */
	private IModelResource builderResource;
	/**
	 * 获取build该类的modelProvider
	 * @return
	 */
	public IModelResource getBuilderResource() {
		return builderResource;
	}

	/**
	 * 设置build该类的modelProvider
	 * @param resource
	 */
	public void setBuilderResource(IModelResource resource) {
		this.builderResource = resource;
	}

	/**
	 * 为生成类添加字段(ContributionMetaData)
	 */
	protected void buildStaticField_ContributionMetaData() throws IOException{
		// Emits a static field, a static initializer that looks it up by the resource URL's file
		// part at class load, and a public accessor for it.
		String fieldName="__contributionMetaData";
		writer.write("private static "+ContributionMetaData.class.getName()+" "+fieldName+" ;\n");
		writer.write("static {\n");

		writer.write(fieldName+" = "+ContributionMetaDataManager.class.getName()+".getContributionMetaByLocation(\""+builderResource.getURL().getFile()+"\");\n");
		writer.write(" }");
		writer.write("\n");
		writer.write(" public " + ContributionMetaData.class.getName() + " _getContributionMetaData(){\n");
		writer.write("return " + fieldName + ";");
		writer.write("}\n");
	}
}
