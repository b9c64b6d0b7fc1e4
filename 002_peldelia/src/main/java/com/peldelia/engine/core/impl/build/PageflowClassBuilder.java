/*
 * Generates the Java source of a pageflow class, a subclass of AbstractJavaPageflow, from a
 * TPageFlow model and writes it through the inherited writer. build works through a queue that
 * starts at the Start node, taking nodes in the order they were found. Views, Starts,
 * sub-pageflows and Ends reached this way get entry methods that dispatch on an action name or a
 * link condition. Their outgoing links get methods that run the driven activities in a generated
 * switch loop until the next such node. During this walk, instance maps collect action names,
 * URLs, views, default actions, data-converter flags, view URIs and per-action input variables.
 * Only after the walk are these maps written out as the process dispatchers and as the init
 * methods that the generated constructor calls, so the emission order in build must be kept.
 */
package com.peldelia.engine.core.impl.build;

import com.allavan.common.statistic.StatisticManager;
import com.allavan.common.statistic.StatisticMessage;
import com.allavan.data.datacontext.IDataContext;
import com.allavan.data.datacontext.ISessionMap;
import com.allavan.engine.core.IDataConverter;
import com.allavan.engine.core.IValidateRule;
import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.logging.Logger;
import com.peldelia.emf.core.NodeElement;
import com.peldelia.emf.core.process.TActionLink;
import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TComplexCondition;
import com.peldelia.emf.core.process.TCondition;
import com.peldelia.emf.core.process.TEnd;
import com.peldelia.emf.core.process.TInputParameters;
import com.peldelia.emf.core.process.TInvoke;
import com.peldelia.emf.core.process.TLink;
import com.peldelia.emf.core.process.TPageFlow;
import com.peldelia.emf.core.process.TService;
import com.peldelia.emf.core.process.TSimpleCondition;
import com.peldelia.emf.core.process.TStart;
import com.peldelia.emf.core.process.TSubPageFlow;
import com.peldelia.emf.core.process.TValidateRule;
import com.peldelia.emf.core.process.TValidateRules;
import com.peldelia.emf.core.process.TVariable;
import com.peldelia.emf.core.process.TView;
import com.peldelia.engine.core.exception.ClassBuildException;
import com.peldelia.engine.core.exception.NoTypeDefinedException;
import com.peldelia.engine.core.impl.AbstractJavaPageflow;
import com.peldelia.engine.core.impl.Const;
import com.peldelia.engine.core.impl.EngineHelper;
import com.peldelia.engine.core.impl.InputDataSynchronizer;
import com.peldelia.engine.core.impl.Unique;
import com.peldelia.engine.core.impl.Variable;
import com.peldelia.engine.core.impl.build.methodbuilders.MethodBuilder;
import com.peldelia.engine.core.impl.build.types.LiteralType;
import com.peldelia.engine.core.impl.build.types.OtherContextSupportedTypes;
import com.peldelia.engine.core.impl.build.types.XPathType;
import com.peldelia.engine.core.impl.context.PageflowRuntimeContext;
import com.peldelia.engine.core.impl.helper.DataBuilder;
import com.peldelia.engine.core.impl.helper.ValidateErrorMessages;
import com.peldelia.ext.common.statistic.PageflowStatisticMessage;
import com.peldelia.ext.data.sdo.helper.ExtendedDataFactory;
import com.peldelia.ext.engine.core.ExceptionConstant;
import com.peldelia.ext.system.utility.international.ResourceMessageUtil;

import commonj.sdo.DataObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.emf.common.util.EList;

/**
 * Relies on state inherited from AbstractClassBuilder, such as writer, start, end, process,
 * clsName, inputVariables, fieldVariables and the inputParams strings, and on its own maps. The
 * maps are filled during one build and never cleared here. A second build on the same instance
 * would still hold the first build's action names and hit the duplicate-action check, so use one
 * instance per pageflow.
 */
public class PageflowClassBuilder extends AbstractClassBuilder implements
		Const {
	/**
	 * Reports a duplicate action name just before the build is aborted with ClassBuildException.
	 */
	private static final Logger logger = TraceLoggerFactory
			.getLogger(PageflowClassBuilder.class);

	/**
	 * 表示每个内部方法对应的输入变量声明
	 */
	private LinkedHashMap<String, LinkedHashMap<String, Variable>> actionVariables = new LinkedHashMap<String, LinkedHashMap<String, Variable>>();

	/**
	 * 待生成方法的视图、Start或子流程节点列表<br>
	 * 首先将Start节点加入列表，再沿各个Action遍历后续节点，遇到视图、Start、子流程或End节点时加入此列表
	 */
	private List<TActivity> pendingViewsOrStartOrSubPageflow = new ArrayList<TActivity>();

	/**
	 * 已处理过的视图、Start或子流程节点的id
	 */
	private TreeSet<String> visitedViewsOrStartOrSubPageflow = new TreeSet<String>();

	/**
	 * 搜索某个驱动块时已访问过的节点id
	 */
	private TreeSet<String> visitedActvities = new TreeSet<String>();

	/**
	 * 将每一个view或者流程对象的id作为key，将该节点的下的每一个action作为value方法生成的列表
	 */
	private Map<String, List<TActionLink>> activityActionNamesMap = new HashMap<String, List<TActionLink>>();

	/**
	 * Validation rules of the action link currently being generated; parseInputsValidaters clears
	 * and refills it for each action, and writeValidaters reads it while that action's link method
	 * is written.
	 */
	private List<Validater> validaters = new ArrayList<Validater>();
	/**
	 * On-error mode of the current action's rules; in writeValidaters null, empty or default,
	 * specify and before each select a different failure branch.
	 */
	private String onValidateError;
	/**
	 * Page sent by the specify mode; like the mode, it is reset to null for each action.
	 */
	private String validateErrorPage;
	/**
	 * Data converter class of the action link being processed, set in buildMethodsForActivity just
	 * before that link's methods are generated; when non-empty, writePopulateData emits a call to
	 * this converter instead of populating each input variable.
	 */
	private String dataConverterClass;

	/**
	 * Cleared in build when the flow state is stateless; the generated isStatefulInstance reads
	 * the state from the model again rather than this field.
	 */
	private boolean statefulInstnace = true;

	private HashSet<String> builtMethods = new HashSet<String>();

	// 每个节点缺省启动的Action的名称
	private HashMap<String, String> defaultActions = new HashMap<String, String>();

	// 每个action对应的URL
	private HashMap<String, String> actionsUrls = new HashMap<String, String>();

	// 每个action映射到的view
	private HashMap<String, String> actionsView = new HashMap<String, String>();

	// 每个视图或End节点对应的页面URI
	private HashMap<String, String> viewUris = new HashMap<String, String>();

	// 所有的action的名称
	private List<String> allActions = new ArrayList<String>();
	/**
	 * Per action name, TRUE when the link names a data converter class and FALSE otherwise;
	 * written out by initActionDataConverts.
	 */
	private Map<String, Boolean> actionDataConverts = new HashMap<String, Boolean>();

	// 添加的引入
	String[] addedCommonImports = new String[] {
			HttpServletRequest.class.getName(),
			HttpServletResponse.class.getName(),
			PageflowRuntimeContext.class.getName(),
			IDataContext.class.getName(), ServletException.class.getName(), };

	/**
	 * 构造函数
	 */
	public PageflowClassBuilder() {
		// Field initializers have already run at this point, so addedCommonImports is set; the two
		// arrays are concatenated with the inherited entries first, and the result replaces
		// commonImports.
		String[] newCommonimports = new String[commonImports.length
				+ addedCommonImports.length];
		System.arraycopy(commonImports, 0, newCommonimports, 0,
				commonImports.length);
		System.arraycopy(addedCommonImports, 0, newCommonimports,
				commonImports.length, addedCommonImports.length);
		commonImports = newCommonimports;
	}

	/**
	 * 设置类的全名称
	 * 
	 * @param qName
	 */
	@Override
	protected void processQName(String qName) {
		// super.processQName runs before clsName, sourceName and sourcePath are read here. The
		// SMAP builder is created per class and its line section opened before any
		// lineNumberSuffix call records a mapping.
		super.processQName(qName);
		smapBuilder = new PageflowSMAPBuilder(clsName + ".java", sourceName,
				sourcePath);
		smapBuilder.startLineSection();
	}

	public String buildFile(TPageFlow process, String qName) throws Exception {
		// Rejects a null model or name with IllegalArgumentException before the superclass starts
		// writing anything.
		assertParams(process, qName);
		return super.buildFile(process, qName);
	}

	public String buildString(TPageFlow process, String qName) throws Exception {
		assertParams(process, qName);
		return super.buildString(process, qName);
	}

	/**
	 * 根据流程结点的结构构造类的内容，并写入writer字段对应的流对象中
	 * 
	 * @throws Exception
	 */
	@Override
	protected void build() throws Exception {
		this.isBiz = false;
		// Only the exact string stateless makes the instance stateless; any other value, including
		// null, keeps the stateful default.
		String state = ((TPageFlow) process).getState();
		if ("stateless".equals(state)) {
			// 如果是无状态的PF,则实例中不保存，默认有状态的
			statefulInstnace = false;
		}
		// parseImports, overridden below, queues the Start node and throws if there is none, so
		// every later step may use start.
		parseFields();
		parseImports();
		beginClass(AbstractJavaPageflow.class);
		writeCommonFields(false);
		buildFields();
		buildCommonMethods();
		// buildMethods fills the maps that the init methods written after it emit; moving any of
		// those calls before it would produce empty methods.
		buildMethods();
		buildInitVariables();
		buildGetFieldVariables();
		buildConstructor();
		buildSetFlowContext(fieldVariables);
		buildInitDefaultActions();
		buildInitActionDataConvert();
		buildGetViewUriMethod();
		buildGetStartID();
		buildGetAllActions();
		buildGetActionURL();
		buildGetActionView();
		endClass();
	}

	/**
	 * Emits initAllActionURLs with one setActionURLs call per action. The URL is empty for
	 * variable-URI views and Ends and for actions leaving a Start node. HashMap iteration gives
	 * the statements no fixed order.
	 */
	private void buildGetActionURL() throws IOException {
		writer.write("public void initAllActionURLs(){\n");
		for (String actionName : this.actionsUrls.keySet()) {
			writer.write("    this._eosInternal.setActionURLs(" + '"'
					+ actionName + '"' + ',' + '"'
					+ this.actionsUrls.get(actionName) + '"' + ");" + '\n');
		}
		writer.write("}\n");
	}

	/**
	 * Emits initAllActionView, which maps each action to the id of the view or End it leaves;
	 * actions leaving a Start node map to an empty id.
	 */
	private void buildGetActionView() throws IOException {
		writer.write("public void initAllActionView(){\n");
		for (String actionName : this.actionsView.keySet()) {
			writer.write("    this._eosInternal.setActionView(" + '"'
					+ actionName + '"' + ',' + '"'
					+ this.actionsView.get(actionName) + '"' + ");" + '\n');
		}
		writer.write("}\n");
	}

	/**
	 * allActions is a list in discovery order, so the generated add calls follow the walk order;
	 * names are unique because buildMethodsForActivity rejects duplicates.
	 */
	protected void buildGetAllActions() throws IOException {
		writer.write("public void initAllActions(){\n");
		for (String actionName : allActions) {
			writer.write("    this._eosInternal.allActions.add(" + '"'
					+ actionName + '"' + ");" + '\n');
		}
		writer.write("}\n");
	}

	/**
	 * Emits initActionVariable. For each key in actionVariables (two per action with inputs, see
	 * parseActionInputs) it builds a Variable array and stores it in _eosInternal.getAttrs() under
	 * that key. The locals are declared once and reassigned per key. Example: one action with
	 * inputs a and b yields two blocks, each creating an array of size 2.
	 */
	protected void buildInitVariables() throws Exception {
		writer.write("protected void initActionVariable(){\n");
		Iterator<String> ite = this.actionVariables.keySet().iterator();
		writer.write("      " + "Variable[]__inputVariables = null;\n");
		writer.write("      " + "String name = null; \n");
		int k = 0;
		while (ite.hasNext()) {
			String name = ite.next();
			writer.write("      " + "name = \"" + name + "\"; " + '\n');
			LinkedHashMap<String, Variable> map = this.actionVariables
					.get(name);
			writer.write("      " + "__inputVariables = new Variable["
					+ map.size() + "];" + '\n');
			// LinkedHashMap values keep insertion order, so array index i follows the order in
			// which the inputs were collected.
			Variable[] vars = map.values().toArray(new Variable[0]);
			for (int i = 0; i < vars.length; i++) {
				writer.write("         __inputVariables[" + i
						+ "] = new Variable();" + '\n');
				writer.write(writeVariable(vars[i], "__inputVariables", i)
						+ '\n');
			}
			writer.write("      " + "this._eosInternal.getAttrs().put(\"" + name
					+ "\", __inputVariables);" + '\n');
			writer.write('\n');
			k++;
		}
		writer.write("}\n");
	}

	/**
	 * Emits getFieldVariables, which builds a new Variable array describing the flow's field
	 * variables on every call; the writeVariable overload used here takes an extra true argument.
	 */
	protected void buildGetFieldVariables() throws Exception {
		writer.write("public Variable[] getFieldVariables(){\n");
		writer.write("    " + "Variable[] __inputVariables = new Variable["
				+ fieldVariables.size() + "];" + '\n');
		Variable[] vars = fieldVariables.values().toArray(new Variable[0]);
		for (int i = 0; i < vars.length; i++) {
			writer.write("     __inputVariables[" + i + "] = new Variable();"
					+ '\n');
			writer.write(writeVariable(vars[i], "__inputVariables", i, true)
					+ '\n');
		}
		writer.write("    return __inputVariables;");
		writer.write('\n');
		writer.write("}\n");
	}

	/**
	 * Emits the public no-arg constructor. Each field variable is stored in the thread's flow
	 * context under its own name, and both branches write the same set call. The five init methods
	 * then fill _eosInternal with default actions, converter flags, the action list, URLs and
	 * views.
	 */
	protected void buildConstructor() throws Exception {
		writer.write("public " + clsName + "(){" + '\n');
		Variable[] vars = fieldVariables.values().toArray(new Variable[0]);
		for (int i = 0; i < vars.length; i++) {
			if (vars[i].isArray() || !vars[i].isPrimitive()) {
				writer.write("     __flowContextThread.get().set(\""
						+ vars[i].getName() + "\"," + vars[i].getName() + ");"
						+ '\n');
			} else {
				if (vars[i].isPrimitive()) {
					writer.write("     __flowContextThread.get().set(\""
							+ vars[i].getName() + "\"," + vars[i].getName()
							+ ");" + '\n');
				}
			}
		}
		writer.write("initDefaultActions();\n");
		writer.write("initActionDataConverts();\n");
		writer.write("initAllActions();\n");
		writer.write("initAllActionURLs();\n");
		writer.write("initAllActionView();\n");
		writer.write("}\n");
	}

	/**
	 * A missing flag is written as FALSE. Only buildMethodsForActivity puts flags, so links
	 * leaving a sub-pageflow have no entry here.
	 */
	protected void buildInitActionDataConvert() throws Exception {
		writer.write("public void initActionDataConverts(){\n");
		for (String actionName : this.actionDataConverts.keySet()) {
			Boolean hasDataConvert = this.actionDataConverts.get(actionName);
			if (hasDataConvert == null) {
				hasDataConvert = Boolean.FALSE;
			}
			if (hasDataConvert.booleanValue()) {
				// 设置对应的Action
				writer.write(" _eosInternal.setActionDataConverts(\""
						+ actionName + "\"," + "Boolean.TRUE" + ");" + '\n');
			} else {
				writer.write(" _eosInternal.setActionDataConverts(\""
						+ actionName + "\"," + "Boolean.FALSE" + ");" + '\n');
			}
		}
		writer.write("}\n");
	}

	/**
	 * Emits initDefaultActions from the defaults chosen in buildActivityEntryMethod; a null name
	 * becomes an empty string in the generated call.
	 */
	protected void buildInitDefaultActions() throws Exception {
		writer.write("public void initDefaultActions(){\n");
		for (String view : this.defaultActions.keySet()) {
			String defaultAction = this.defaultActions.get(view);
			if (defaultAction == null) {
				defaultAction = "";
			}
			writer.write(" _eosInternal.setDefaultAction(\"" + view + "\",\""
					+ defaultAction + "\");" + '\n');

		}
		writer.write("}\n");
	}

	/**
	 * start is non-null here because parseImports throws otherwise.
	 */
	protected void buildGetStartID() throws Exception {
		writer.write("public String getStartID(){\n");
		writer.write(" return \"" + start.getId() + "\";" + '\n');
		writer.write("}\n");
	}

	@Override
	protected void parseImports() {
		// The Start node seeds the work list that buildMethods drains; a flow without one is
		// rejected with ClassBuildException.
		super.parseImports();
		if (start != null) {
			this.pendingViewsOrStartOrSubPageflow.add(start);
		} else {
			throw new ClassBuildException(
					ExceptionConstant.CLASSBUILD_16100032);
		}
	}

	/**
	 * 为每个view、Start节点创建从此view出发的执行路径
	 * 
	 * @throws Exception
	 */
	private void buildMethods() throws Exception {
		// Work-list loop. The head is removed only after it is processed, because processing
		// appends newly found views, Starts, sub-pageflows and Ends to the end of the list. The
		// visited set, keyed by node id, stops a node reached from several actions from getting
		// its methods twice and ends cycles back to earlier views.
		while (pendingViewsOrStartOrSubPageflow.size() > 0) {
			TActivity activity = pendingViewsOrStartOrSubPageflow.get(0);
			if (!visitedViewsOrStartOrSubPageflow.contains(activity.getId())) {
				visitedViewsOrStartOrSubPageflow.add(activity.getId());
				if (activity instanceof TSubPageFlow) {
					buildMethodsForSubPageflow((TSubPageFlow) activity);
				} else {
					buildMethodsForActivity(activity);
				}
			}
			pendingViewsOrStartOrSubPageflow.remove(0);
		}
		// The dispatch and flag methods read activityActionNamesMap and the model, so they must
		// come after the walk.
		buildProcessMethod();
		buildProcess2Method();
		buildIsStatefulInstanceMethod();
		buildGetTimeoutMethod();
		buildGetHistoryLocMethod();
	}

	/**
	 * Emits process(request, response, actionName, context), which dispatches by action name
	 * alone. For each action link of each walked node, an if compares the name case-insensitively
	 * and calls _<action>. A statistic message is pushed on entry and popped in finally, so every
	 * exit, including exceptions, balances the stack. The method returns null when nothing
	 * matches.
	 */
	private void buildProcessMethod() throws IOException {
		writer.write("public ");
		writer.write(" String process("
				+ "HttpServletRequest request,HttpServletResponse response,String actionName,PageflowRuntimeContext __context)throws Throwable{\n");
		writer.write("  try{\n");
		writer.append("  sessionContext = DataContextManager.current().getSessionCtx();\n");

		writer
				.write("String __actionName = this.getActionName(null,actionName);\n");

		writer.write("IUserObject __userObject = ((" + ISessionMap.class.getName()
				+ ")sessionContext).getUserObject();");
		writer.write("String __remoteIP = null;");
		writer
				.write("if(__userObject != null) __remoteIP = __userObject.getUserRemoteIP();");

		writer
				.write(StatisticMessage.class.getName()
						+ " __item=new "
						+ PageflowStatisticMessage.class.getName()
						+ "(this.getQName(),DataContextManager.current().getContextStack().getUniqueID(),__actionName,__remoteIP);"
						+ "\n");
		writer.write(StatisticManager.class.getName() + ".push(__item);"
				+ "\n");

		String startID = start.getId();
		Iterator<String> activityIDs = activityActionNamesMap.keySet()
				.iterator();
		String activityName;
		while (activityIDs.hasNext()) {
			activityName = activityIDs.next();
			// Sub-pageflow nodes are stored with a null list, so they add no branches here.
			List<TActionLink> actions = activityActionNamesMap.get(activityName);
			if (actions == null)
				continue;
			for (TActionLink link : actions) {
				boolean isDefaultAction = false;
				String linkName = link.getActionName();
				// Only default links leaving the Start node also match a missing or empty action.
				// Example: Start s1 with default link login yields if(actionName == null ||
				// actionName.length()<1 || "login".equalsIgnoreCase(actionName)).
				if (startID.equals(activityName) && link.isIsDefault()) {
					isDefaultAction = true;
				}
				if (isDefaultAction) {
					writer
							.write("    if(actionName == null || actionName.length()<1 || \""
									+ linkName
									+ "\".equalsIgnoreCase(actionName)){"
									+ "\n");
				} else {
					writer.write("    if(\"" + linkName
							+ "\".equalsIgnoreCase(actionName)){" + "\n");
				}
				writer.write("      setCurrentAction(\"" + linkName + "\");"
						+ "\n");
				writer.write("      return _" + linkName
						+ "(__context,request,response);");
				writer.write("\n");
				writer.write("    }\n");
			}
		}
		writer.write("    return null;\n");
		writer.write("  }finally{\n");
		writer.write(StatisticManager.class.getName() + ".pop();" + "\n");
		writer.write("    __context = null;\n");
		writer.write("  }\n");
		writer.write("}\n");
	}

	/**
	 * Emits the overload that first selects a node by currentViewName and passes actionName on to
	 * that node's entry method, which then picks the action. Every other branch compares a fixed
	 * id with currentViewName, so a null currentViewName can only match the Start branch.
	 */
	private void buildProcess2Method() throws IOException {
		writer.write("public ");
		writer
				.write(" String process("
						+ "HttpServletRequest request,HttpServletResponse response,String currentViewName,String actionName,PageflowRuntimeContext __context)throws Throwable{\n");
		writer.write("  try{\n");
		writer.append("  sessionContext = DataContextManager.current().getSessionCtx();\n");
		writer
				.write("String __actionName = this.getActionName(currentViewName,actionName);\n");
		writer.write("IUserObject __userObject = null;");
		writer.write("if(sessionContext != null)");
		writer.write("__userObject = ((" + ISessionMap.class.getName()
				+ ")sessionContext).getUserObject();");
		writer.write("String __remoteIP = null;");
		writer
				.write("if(__userObject != null) __remoteIP = __userObject.getUserRemoteIP();");

		writer
				.write(StatisticMessage.class.getName()
						+ " __item=new "
						+ PageflowStatisticMessage.class.getName()
						+ "(this.getQName(),DataContextManager.current().getContextStack().getUniqueID(),__actionName,__remoteIP);"
						+ "\n");
		writer.write(StatisticManager.class.getName() + ".push(__item);"
				+ "\n");
		String startID = start.getId();
		Iterator<String> activityIDs = activityActionNamesMap.keySet()
				.iterator();
		String activityName;
		while (activityIDs.hasNext()) {
			activityName = activityIDs.next();
			// The Start branch also catches a null view name and continues with the requested
			// action.
			if (activityName.equals(startID)) {
				writer
						.write("    if(currentViewName == null || \""
								+ activityName
								+ "\".equalsIgnoreCase(currentViewName)){"
								+ "\n");
				writer.write("      return _" + activityName
						+ "(__context,request,response,actionName);");
				writer.write("\n");
				writer.write("    }\n");
				continue;
			}
			// For End nodes, a stateful instance restarts at Start with no action. A stateless one
			// hands a non-empty action to the first process overload; otherwise it enters the
			// End's own method if the End has actions, else the Start. The fallback is needed
			// because an End without outgoing links returns from buildMethodsForActivity before
			// its entry method is written.
			if (end.containsKey(activityName)) {
				writer.write("    if(\"" + activityName
						+ "\".equalsIgnoreCase(currentViewName)){" + "\n");
				writer.write("      if(isStatefulInstance()){\n");
				writer.write("          return _" + startID
						+ "(__context,request,response,null);" + "\n");
				writer.write("      }else{\n");
				writer
						.write("          if(actionName != null && actionName.length()>0){\n");
				writer
						.write("             return process(request,response,actionName,__context);\n");
				writer.write("          }else{\n");
				List<TActionLink> list = activityActionNamesMap
						.get(activityName);
				if (list != null && list.size() > 0) {
					writer.write("              return _" + activityName
							+ "(__context,request,response,actionName);" + '\n');
				} else {
					writer.write("              return _" + startID
							+ "(__context,request,response,null);" + "\n");
				}
				writer.write("          }\n");
				writer.write("      }\n");
				writer.write("    }\n");
				continue;
			}
			// The remaining ids are views and sub-pageflows; for a sub-pageflow this calls the
			// public method from buildSubPageflowEntryMethod, which takes the same four arguments.
			writer.write("    if(\"" + activityName
					+ "\".equalsIgnoreCase(currentViewName)){" + "\n");
			writer.write("      return _" + activityName
					+ "(__context,request,response,actionName);");
			writer.write("\n");
			writer.write("    }\n");
		}
		writer.write("    return null;\n");
		writer.write("  }finally{\n");
		writer.write("    " + StatisticManager.class.getName() + ".pop();"
				+ "\n");
		writer.write("    __context = null;\n");
		writer.write("  }\n");
		writer.write("}\n");
	}

	/**
	 * Derives the answer from the model's state exactly as build does: only stateless gives false.
	 */
	private void buildIsStatefulInstanceMethod() throws IOException {
		writer.write("public boolean isStatefulInstance(){\n");
		String state = ((TPageFlow) process).getState();
		if ("stateless".equals(state)) {
			writer.write("  return false;\n");
		} else {
			writer.write("  return true;\n");
		}
		writer.write("}\n");
	}

	/**
	 * The timeout is written as an int literal taken directly from the model.
	 */
	private void buildGetTimeoutMethod() throws IOException {
		writer.write("public int getTimeout(){\n");
		writer.write("  return " + ((TPageFlow) process).getTimeout() + ";"
				+ "\n");
		writer.write("}\n");
	}

	private void buildGetHistoryLocMethod() throws IOException {
		writer.write("public String getHistoryLoc(){\n");
		writer.write("  return \""
				+ ((TPageFlow) process).getHistoryStateLocation() + "\";"
				+ "\n");
		writer.write("}\n");
	}

	/**
	 * 生成按视图id返回对应页面URI的getViewUri方法
	 * 
	 * @throws IOException
	 */
	private void buildGetViewUriMethod() throws IOException {
		// An empty map gives a method that always returns null. Otherwise viewID is compared
		// exactly, case-sensitively unlike the action dispatch, against each recorded view or End
		// id. End nodes without outgoing links are included, because their URI is recorded before
		// the connection check.
		writer.write("public String getViewUri(String viewID){\n");
		if (this.viewUris.size() == 0) {
			writer.write("  return null;\n");
		} else {
			writer.write("  if(viewID == null){\n");
			writer.write("    return null;\n");
			writer.write("  }\n");
			for (String key : this.viewUris.keySet()) {
				writer.write("  if(viewID.equals(\"" + key + "\")){" + "\n");
				writer.write("    return \""
						+ EngineHelper.toJavaSource(this.viewUris.get(key)) + "\";" + '\n');
				writer.write("  }\n");
			}
			writer.write("  return null;\n");
		}
		writer.write("}\n");
	}

	/**
	 * Emits setFlowContext. After the superclass receives the context, each field is read back
	 * from it. Scalars use the scoped getter for path f:<name>. Arrays are converted with
	 * DataBuilder.list2Array, using the element class, and cast to the array type.
	 */
	private void buildSetFlowContext(Map<String, Variable> fields)
			throws IOException {
		writer
				.write("public void setFlowContext(IDataContext flowContext) {\n");
		writer.write("  super.setFlowContext(flowContext);\n");
		Iterator<Variable> ite = fields.values().iterator();
		while (ite.hasNext()) {
			Variable v = ite.next();
			if (!v.isArray()) {
				writer.write("  this." + v.getName() + "="
						+ XPathType.buildScopedContextGetter("f:" + v.getName(), v.getTypeName())
						+ ';' + '\n');
			} else {
				// 数组类型的字段从流程上下文中取出后转换为数组
				writer.write("  this."
						+ v.getName()
						+ "=("
						+ v.getTypeName()
						+ "[])"
						+ DataBuilder.class.getName()
						+ ".list2Array(__flowContextThread.get().get(\""
						+ v.getName() + "\"),"+ v.getTypeName() + ".class);"
						+ '\n');
			}
		}
		writer.write("}\n");
	}

	/**
	 * Handles a view, Start or End taken from the work list. For each action link it parses inputs
	 * and validation rules into shared builder state, generates the driven activities' methods,
	 * and then writes the link method, which reads that state. After the loop it records URLs and
	 * views and writes the node's entry method.
	 */
	private void buildMethodsForActivity(TActivity activity) throws Exception {
		// Plain activities never reach this point through the work list; their methods come from
		// buildMethodsForDrivenActivities.
		if (!hasActions(activity))
			return;
		List<TActionLink> actions = new ArrayList<TActionLink>();
		// The empty list is registered before any early return, so even a node without links
		// appears in both dispatchers.
		activityActionNamesMap.put(activity.getId(), actions);
		if (activity instanceof TEnd) {
			TEnd end = (TEnd) activity;
			viewUris.put(end.getId(), end.getUri());
		}
		EList connections = activity.getSourceConnections();
		if (connections == null)
			return;
		int size;
		// Start and End nodes without outgoing links stop here with an empty action list and no
		// entry method; a view goes on.
		if ((size = connections.size()) < 1 && !(activity instanceof TView)) {
			// no action to the activity,no parameters,so return dirrectly (a view with no action
			// still gets its uri and the entry method that process calls)
			return;
		}
		List<Variable> viewParameters = new ArrayList<Variable>();
		// Parameters declared on the view, or for Start the flow's own input parameters, are
		// offered to every action leaving this node.
		if (activity instanceof TView) {
			parseViewParameters(activity, viewParameters);
		} else if (activity instanceof TStart) {
			parseStartParameters((TPageFlow) process, viewParameters);
		}

		if (activity instanceof TView) {
			TView view = (TView) activity;
			viewUris.put(view.getId(), view.getUri());
		}

		TLink link;
		TActionLink action;
		String actionName;
		for (int i = 0; i < size; i++) {
			link = (TLink) connections.get(i);
			// Plain links are skipped here; only action links become dispatchable actions.
			if (link instanceof TActionLink) {
				action = (TActionLink) link;
				actions.add(action);

				actionName = action.getActionName();
				// A null name is treated as empty. The duplicate check is exact and covers the
				// whole flow, which also keeps the PAGEFLOW_ACTION_VARIABLE_<action> key in
				// parseActionInputs unique.
				if (actionName == null) {
					actionName = "";
				}
				if (allActions.contains(actionName)) {
					logger.error("pageflow : {0} has same action name: {1}",
							new Object[] { process.getName(), actionName });
					throw new ClassBuildException(
							ExceptionConstant.CLASSBUILD_16100041, new Object[] {
									actionName, process.getName() });
				}
				allActions.add(actionName);

				// Kept in a field because writePopulateData, called from buildLinkEntryMethod
				// below, reads it; the flag is keyed by the raw action name.
				dataConverterClass = action.getDataConvertClass();
				if (dataConverterClass != null && dataConverterClass.length() > 0) {
					actionDataConverts.put(action.getActionName(), Boolean.TRUE);
				}else{
					actionDataConverts.put(action.getActionName(), Boolean.FALSE);
				}
				// The search also queues the next views, Starts, sub-pageflows and Ends for the
				// outer loop. parseActionInputs and parseInputsValidaters replace the shared
				// per-action state that the link method writer reads, so both must run before
				// buildLinkEntryMethod.
				List<TActivity> drivenActivities = searchDrivenActivitiesByAction(action);
				parseActionInputs(action, viewParameters);

				parseInputsValidaters(action);

				buildMethodsForDrivenActivities(drivenActivities);
				buildLinkEntryMethod(activity, action, actionName,
						drivenActivities);
			}
		}
		// Variable-URI views and Ends record an empty URL; actions leaving a Start record both an
		// empty URL and an empty view id.
		for (TActionLink _action : actions) {
			String url = "";
			String id = "";
			if (activity instanceof TView) {
				if (!((TView) activity).isVariableUri()) {
					url = ((TView) activity).getUri();
				}
				id = ((TView) activity).getId();
			} else if (activity instanceof TEnd) {
				if (!((TEnd) activity).isVariableUri()) {
					url = ((TEnd) activity).getUri();
				}
				id = ((TEnd) activity).getId();
			}
			this.actionsUrls.put(_action.getActionName(), url);
			this.actionsView.put(_action.getActionName(), id);
		}
		buildActivityEntryMethod(activity.getId(), actions);
	}

	/**
	 * Every outgoing link of a sub-pageflow, action link or not, gets a method named after the
	 * link id; the link is chosen at run time by its condition, not by an action name. A
	 * sub-pageflow without outgoing links gets no methods and no dispatcher entry.
	 */
	private void buildMethodsForSubPageflow(TSubPageFlow subFlow)
			throws Exception {
		List<TLink> links = new ArrayList<TLink>();
		EList connections = subFlow.getSourceConnections();
		if (connections == null)
			return;
		int size;
		if ((size = connections.size()) < 1) {
			// no action to the activity,no parameters,so return dirrectly
			return;
		}
		// The null value lists the node in the view dispatcher while keeping it out of the action
		// dispatcher.
		activityActionNamesMap.put(subFlow.getId(), null);

		TLink link;
		for (int i = 0; i < size; i++) {
			link = (TLink) connections.get(i);
			links.add(link);

			// Each link's search queues the nodes after it, so the walk continues past the
			// sub-pageflow.
			List<TActivity> drivenActivities = searchDrivenActivitiesByAction(link);
			buildMethodsForDrivenActivities(drivenActivities);
			buildLinkEntryMethod(subFlow, link, link.getId(), drivenActivities);
		}
		buildSubPageflowEntryMethod(subFlow.getId(), links);
	}

	/**
	 * Parses each input parameter of the view with the inherited parseVariable and appends it to
	 * params; a view without parameters leaves params unchanged.
	 */
	private void parseViewParameters(TActivity activity, List<Variable> params)
			throws ClassNotFoundException, NoTypeDefinedException {
		TInputParameters paramsEMF = null;
		if (activity instanceof TView) {
			paramsEMF = ((TView) activity).getInputParameters();
		}
		if (paramsEMF == null)
			return;
		TVariable emfv;
		EList list = paramsEMF.getParameter();
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				emfv = (TVariable) list.get(i);
				Variable v = parseVariable(emfv);
				params.add(v);
			}
		}
	}

	/**
	 * Same as parseViewParameters, but reads the flow's own input parameters, which are offered to
	 * the actions leaving the Start node.
	 */
	private void parseStartParameters(TPageFlow process, List<Variable> params)
			throws ClassNotFoundException, NoTypeDefinedException {
		TInputParameters variables = process.getInputParameters();
		if (variables == null)
			return;
		TVariable emfv;
		EList list = variables.getParameter();
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				emfv = (TVariable) list.get(i);
				Variable v = parseVariable(emfv);
				params.add(v);
			}
		}
	}

	/**
	 * Emits _<id>(context, request, response, _eosFlowAction) for a view, Start or End. A null or
	 * empty action is replaced by the node's default, the action is matched case-insensitively,
	 * and the matching link method is called. When nothing matches, the generated method throws
	 * ServletException.
	 */
	private void buildActivityEntryMethod(String activityName,
			List<TActionLink> actions) throws IOException {
		writer
				.write("private String _"
						+ activityName
						+ "(PageflowRuntimeContext __context,HttpServletRequest request,HttpServletResponse response,String "
						+ "_eosFlowAction" + ")throws Throwable{" + '\n');

		// A single action is the default even if not flagged; otherwise the first flagged one,
		// else an empty string, which only matches an action whose name is empty. Example: with
		// actions save and cancel and only cancel flagged, a request without an action runs
		// _cancel; with neither flagged it throws.
		String defaultAction = "";
		if (actions.size() == 1) {
			defaultAction = actions.get(0).getActionName();
		} else {
			for (TActionLink link : actions) {
				if (link.isIsDefault()) {
					defaultAction = link.getActionName();
					break;
				}
			}
		}
		// Recorded for initDefaultActions, so the runtime default of each node is the one chosen
		// here.
		this.defaultActions.put(activityName, defaultAction);
		writer.write("  if(_eosFlowAction==null || _eosFlowAction.length()<1){");
		// 记录行号映射
		if (activityName.equals(start.getId()))
			writer.write(lineNumberSuffix(activityName));
		writer.write('\n');
		writer.write("    _eosFlowAction=\"" + defaultAction + "\";"
				+ '\n');
		writer.write("  }\n");
		String actionName;
		for (TActionLink action : actions) {
			actionName = action.getActionName();
			if (actionName == null)
				actionName = "";
			writer.write("  if(_eosFlowAction.equalsIgnoreCase(\""
					+ actionName + "\")){" + '\n');
			writer.write("      setCurrentAction(\"" + actionName + "\");"
					+ '\n');
			writer.write("    return  _" + actionName
					+ "(__context,request,response);"
					+ lineNumberSuffixForLinkStart(action.getId()) + '\n');
			writer.write("  }\n");
		}
		writer
				.write("  throw new ServletException(\"no actionName specified and no default action set either\");"
						+ '\n');
		writer.write("}\n");
	}

	/**
	 * 生成子流程节点的入口方法，按各连线的条件选择要执行的连线
	 * 
	 * @param activityName
	 * @param links
	 * @throws IOException
	 */
	private void buildSubPageflowEntryMethod(String activityName,
			List<TLink> links) throws IOException {
		// Emits the public _<id> method for a sub-pageflow. It declares and populates the current
		// input variables, then tests each conditional link in list order and returns the result
		// of the first matching link's method. The default link is tried only after all
		// conditions, wherever it appears in the list. A link with neither a default flag nor a
		// condition is never taken.
		writer
				.write("public String _"
						+ activityName
						+ "(PageflowRuntimeContext __context,HttpServletRequest request,HttpServletResponse response,String "
						+ "_eosFlowAction" + ")throws Throwable{" + '\n');
		TLink defaultLink = null;
		String linkID;
		writeInputsDeclaration();
		writePopulateData();
		TCondition condition;
		TComplexCondition cc;
		TSimpleCondition sc;
		for (TLink link : links) {
			if (link.isIsDefault()) {
				defaultLink = link;
				continue;
			}
			linkID = link.getId();
			if (linkID == null)
				linkID = "";

			condition = link.getTransitionCondition();
			if (condition == null)
				continue;
			cc = condition.getComplexCondition();
			if (cc != null) {
				// Complex conditions are copied into the generated if as raw Java code, so they
				// must compile inside the generated method alongside its locals.
				String code = cc.getCode();
				writer.write("  if(" + code + "){" + '\n');
				writer.write(checkAssignedVariables(code, null, null));
				writer.write("    return _" + linkID
						+ "(__context,request,response);"
						+ lineNumberSuffixForLinkStart(link.getId()) + '\n');
				writer.write("  }\n");
				continue;
			}
			sc = condition.getSimpleCondition();
			if (sc != null) {
				// Simple conditions are turned into a Java expression by MethodBuilder from the
				// current input and field variables.
				writer.write("  if("+ MethodBuilder.parseSimpleCondition(true, sc, inputVariables,
								fieldVariables)+"){" + '\n');
				writer.write("    return _" + linkID
						+ "(__context,request,response);"
						+ lineNumberSuffixForLinkStart(link.getId()) + '\n');
				writer.write("  }\n");
				continue;
			}
		}
		// With no default link and no condition matched, the method returns null.
		if (defaultLink != null) {
			writer.write("    return _" + defaultLink.getId()
					+ "(__context,request,response);"
					+ lineNumberSuffixForLinkStart(defaultLink.getId()) + '\n');
		} else {
			writer.write("    return null;\n");
		}
		writer.write("  }\n");
	}

	/**
	 * 为条件代码中被赋值的变量生成写回上下文的语句
	 * 
	 * @param code
	 */
	private String checkAssignedVariables(String code,
			Map<String, Variable> inputs, Map<String, Variable> fields) {
		// Returns one setter statement per variable that the condition code assigns. Input
		// variables use the unscoped context setter; fields use the scoped setter fed from
		// this.<name>. Inputs are checked first, so a name in both maps is written as an input,
		// and names in neither map, or a null map, produce nothing. Example: code x=1 with x an
		// input yields one unscoped set of x, then a semicolon and newline.
		StringBuilder sb = new StringBuilder();
		if (code != null) {
			String[] assignedVariables = EngineHelper
					.getAssignedVariables(code);
			if (assignedVariables != null) {
				for (String v : assignedVariables) {
					if (inputs != null && inputs.containsKey(v)) {
						sb.append(XPathType.buildUnscopedContextSetter(v, (String) null, v));
						sb.append(";\n");
					} else if (fields != null && fields.containsKey(v)) {
						sb.append(XPathType.buildScopedContextSetter(v, (String) null, "this." + v));
						sb.append(";\n");
					}
				}
			}
		}
		return sb.toString();
	}

	/**
	 * 为一条连线生成入口方法，依次执行其驱动的活动节点
	 * 
	 * @param action
	 * @param drivenActivities
	 * @throws ClassNotFoundException
	 * @throws IOException
	 */
	private void buildLinkEntryMethod(TActivity a, TLink action,
			String linkName, List<TActivity> drivenActivities)
			throws IOException, ClassNotFoundException {
		// Emits _<linkName>(context, request, response) for one link: it looks up service
		// invokers, declares and populates inputs, runs validation, then loops a switch over the
		// driven activities. Each activity call stores the id to run next, and a negative id ends
		// the loop. The method returns the name stored for the last view, Start, sub-pageflow or
		// End reached, or null if none was reached or validation failed.
		writer
				.write("private String _"
						+ linkName
						+ "(PageflowRuntimeContext __context,HttpServletRequest request,HttpServletResponse response)throws Throwable{"
						+ '\n');
		writer.write("  String nextViewName=null;\n");

		// Collects the invoker locals passed to service-invoking activities; it starts with its
		// own comma because it is appended after inputParamsCall.
		String serviceParams = "";
		// 存在Start节点到Subpageflow节点,Subpageflow节点到End节点的非Action连线
		if (action instanceof TActionLink) {
			TInputParameters serviceParam = ((TActionLink) action)
					.getServiceParameters();
			if (serviceParam != null) {
				EList serviceInput = serviceParam.getParameter();
				if (serviceInput != null) {
					writer
							.write("   ServiceContext __serviceContext = new ServiceContext();"
									+ '\n');
					for (int i = 0; i < serviceInput.size(); i++) {
						TVariable v = (TVariable) serviceInput.get(i);
						String name = v.getName();
						String type = v.getServiceType();
						String serviceType = type;
						// A service type without a slash gets its last dot replaced by one, for
						// example pkg.Svc.op becomes pkg.Svc/op; a type without a dot, or whose
						// only dot is at index 0, is kept as is.
						if (serviceType.indexOf('/') < 0) {
							int indexOfDot = serviceType.lastIndexOf('.');
							if (indexOfDot > 0) {
								serviceType = serviceType
										.substring(0, indexOfDot)
										+ '/'
										+ serviceType.substring(indexOfDot + 1);
							}

						}

						// A type is taken from the component's references only if it still starts
						// with this. and has exactly one dot. Because the conversion above turns
						// this.x into this/x, this only holds for a type that already had a slash,
						// such as this.ref/op.
						boolean isRefService = false;
						if (serviceType.startsWith("this.")) {
							int firstDot = serviceType.indexOf('.');
							if (firstDot == serviceType.lastIndexOf('.')) {
								isRefService = true;
							}
						}

						name = "__" + name;
						if (isRefService) {
							writer
									.write("   IServiceInvoker "
											+ name
											+ " =(IServiceInvoker) ((ILogicComponent)this.__component).getReference(\""
											+ serviceType + "\");" + '\n');
						} else {
							writer
									.write("   IServiceInvoker "
											+ name
											+ " =(IServiceInvoker) __serviceContext.locateService(\""
											+ serviceType + "\");" + '\n');
						}
						// Parameters a and b give ,__a,__b: the first pass adds the leading comma,
						// and later passes add one before each further name.
						if (i > 0) {
							serviceParams += ",";
						} else if (i == 0) {
							serviceParams = "," + serviceParams;
						}
						serviceParams += name;
					}
				}
			}
		}
		// 在生成之前，应该初始化所有的局部变量
		writeInputsDeclaration();
		// Declaration, then population, then validation, so validation sees the populated values
		// and its failure branch returns before any activity runs.
		writePopulateData();

		writeValidaters(a);
		// The loop starts at the id derived from the link's target node id; each case label below
		// comes from Unique.getUniqueInt of a driven activity.
		writer
				.write("  int __eosCurrentActivityID="
						+ Unique.getUniqueInt(action.getTargetNode().getId()) + ";");

		// 记录行号映射
		if (a.getId().equals(start.getId())) {
			writer.write(lineNumberSuffix(a.getId()));
		} else if (a instanceof TView) {
			writer.write(lineNumberSuffix("viewsumit:" + a.getId()));
		} else if (a instanceof TSubPageFlow) {
			writer.write(lineNumberSuffix("subpfsubmit:" + a.getId()));
		}

		writer.write('\n');
		writer.write("  while(__eosCurrentActivityID>=0){"
				+ lineNumberSuffix("1", 2) + '\n');
		writer.write("    switch(__eosCurrentActivityID){\n");
		TActivity activity;

		// The restore statements are written after each plain activity call; their line count is
		// added to that call's line-mapping increment (2 + lineCount).
		String restoreStmts = InputDataSynchronizer
				.buildRestoreAllStmts(inputVariables);
		int lineCount = EngineHelper.countLines(restoreStmts);

		for (int i = 0, n = drivenActivities.size(); i < n; i++) {
			activity = drivenActivities.get(i);
			int sourceLine = Unique.getUniqueInt(activity);
			writer.write("    case " + sourceLine + ":" + '\n');
			// Plain activities are called with the context and input arguments. For those that
			// invoke a service, the invoker locals are passed as well. Views, Starts,
			// sub-pageflows and Ends instead set nextViewName and are called with request and
			// response too.
			if (!hasActions(activity) && !(activity instanceof TEnd)) {
				boolean isInvokeService = false;
				if (activity instanceof TInvoke) {
					TInvoke invoke = (TInvoke) activity;
					TService service = invoke.getService();
					if (service != null) {
						isInvokeService = true;
					}
				}

				writer.write("      __eosCurrentActivityID = "
						+ getActivityMethodName(activity) + "(__context");
				// A separating comma is written only when there are input arguments; serviceParams
				// brings its own leading comma.
				if (inputParamsCall.length() > 0) {
					writer.write(",");
				}
				if (isInvokeService && !"".equals(serviceParams)) {
					writer.write(inputParamsCall + serviceParams + ");"
							+ lineNumberSuffix(activity.getId(), 2 + lineCount)
							+ '\n');
				} else {
					writer.write(inputParamsCall + ");"
							+ lineNumberSuffix(activity.getId(), 2 + lineCount)
							+ '\n');
				}
				// 为了解决全局变量更新后，局部会更新的问题;
				writer.write(restoreStmts);

			} else {
				// nextViewName receives the same method name used for the call; it is what the
				// link method returns once the loop ends.
				writer.write("      nextViewName=\""
						+ getActivityMethodName(activity) + "\";");
				writer.write(lineNumberSuffix(activity.getId(), 3));
				writer.write('\n');
				writer.write("      __eosCurrentActivityID = "
						+ getActivityMethodName(activity) + "(");
				writer.write("__context,request,response");
				if (inputParamsCall.length() > 0) {
					writer.write(",");
				}
				writer
						.write(inputParamsCall + ");" + '\n');
			}
			writer.write("      break;\n");
		}
		writer.write("    }\n");
		writer.write("  }\n");
		writer.write("  return nextViewName;\n");
		writer.write("}\n");
	}

	/**
	 * 为行为的驱动块生成方法
	 * 
	 * @param drivenActivities
	 * @throws Exception
	 */
	private void buildMethodsForDrivenActivities(
			List<TActivity> drivenActivities) throws Exception {
		// Delegates the generation of each driven activity's method to the superclass, passing the
		// tag pf.
		super.buildMethodsForActivities(drivenActivities, "pf");
	}

	/**
	 * Both the model and the qualified name must be non-null; the check runs before any output is
	 * written.
	 */
	private void assertParams(TPageFlow process, String qName) {
		if (process == null)
			throw new IllegalArgumentException("process can't be null");
		if (qName == null)
			throw new IllegalArgumentException("process's qname can't be null");
	}

	/**
	 * Resets the inherited per-action state and fills it for one action. serviceParamsDecl lists
	 * the invoker parameters, and inputVariables receives the node's parameters and the action's
	 * own inputs through super.parseInputs. A copy is then stored in actionVariables. Called once
	 * per action link, just before that link's methods are written.
	 */
	private void parseActionInputs(TActionLink action, List<Variable> viewParams)
			throws ClassNotFoundException, NoTypeDefinedException {
		// 每个Action(TActionLink)调用一次,仅初始化一个action用到的方法参数
		this.serviceParamsDecl = "";
		this.inputParamsDecl = "";
		this.inputParamsCall = "";
		this.inputParamsType = "";
		this.inputVariables.clear();
		// 生成通过服务得到输出结果的内部引用
		TInputParameters serviceParam = action.getServiceParameters();
		if (serviceParam != null) {
			EList serviceInput = serviceParam.getParameter();
			if (serviceInput != null) {
				for (int i = 0; i < serviceInput.size(); i++) {
					TVariable v = (TVariable) serviceInput.get(i);
					String name = v.getName();
					v.getServiceType();
					// Example: service parameters a and b give IServiceInvoker __a,IServiceInvoker
					// __b.
					if (i > 0) {
						serviceParamsDecl = serviceParamsDecl + ",";
					}
					serviceParamsDecl = serviceParamsDecl
							+ "IServiceInvoker __" + name;
				}
			}
		}
		// 视图上的输入参数先加入，同名的不重复加入
		for (Variable v : viewParams) {
			// Node parameters go in first, and a repeated name keeps its first definition.
			if (!inputVariables.containsKey(v.getName()))
				inputVariables.put(v.getName(), v);
		}
		TInputParameters params = action.getInputParameters();
		// With neither node nor action inputs, nothing is parsed and no actionVariables entry is
		// made, so initActionVariable writes no block for this action.
		if (params == null && inputVariables.size() < 1)
			return;
		TActivity source = (TActivity) action.getSourceNode();
		String sourceID = null;
		sourceID = source.getId();
		// Two keys are stored; for action submit on node view1 they are
		// PAGEFLOW_ACTION_VARIABLE_view1_submit and PAGEFLOW_ACTION_VARIABLE_submit.
		String fullName = new StringBuilder().append(
				"PAGEFLOW_ACTION_VARIABLE_").append(sourceID).append("_")
				.append(action.getActionName()).toString();
		String fullName2 = new StringBuilder().append(
				"PAGEFLOW_ACTION_VARIABLE_").append(action.getActionName()).toString();
		try {
			if (params != null) {
				EList input = params.getParameter();
				super.parseInputs(input);
			}else{
				super.parseInputs(null);
			}
		} finally {
			// Runs in finally, so the variables parsed so far are recorded even if parsing throws.
			// Each key gets its own shallow copy, because inputVariables is cleared again for the
			// next action.
			this.actionVariables.put(fullName, (LinkedHashMap<String, Variable>) this.inputVariables
					.clone());
			this.actionVariables.put(fullName2, (LinkedHashMap<String, Variable>) this.inputVariables
					.clone());
		}
	}

	/**
	 * 解析某一个提交的所有验证规则信息
	 * 
	 * @param action
	 */
	private void parseInputsValidaters(TActionLink action)
			throws ClassNotFoundException, NoTypeDefinedException {
		// Clears the previous action's rules and error settings first, so an action without rules
		// generates no validation code.
		validaters.clear();
		validateErrorPage = null;
		onValidateError = null;
		TValidateRules rules = action.getValidateRules();
		if (rules == null)
			return;
		validateErrorPage = rules.getErrorPage();
		onValidateError = rules.getOnError();
		EList list = rules.getValidateRule();
		int size;
		if (list == null || (size = list.size()) <= 0)
			return;
		for (int i = 0; i < size; i++) {
			TValidateRule rule = (TValidateRule) list.get(i);
			validaters.add(parseValidater(rule));
		}
	}

	private Validater parseValidater(TValidateRule rule) {
		Validater v = new Validater();
		// Copies the rule's type name, parameter list, message, message id and rule text;
		// writeValidaters later splits the parameter list on commas.
		v.setType(rule.getType().getName());
		v.setParamName(rule.getSrcParameter());
		v.setErrorMsg(rule.getErrorMsg());
		v.setErrorMsgID(rule.getErrorMsgID());
		v.setRule(rule.getRule());
		return v;
	}

	/**
	 * 根据某条连线，找到其驱动块中的活动节点<br>
	 * 
	 * @param action
	 * @return
	 */
	private List<TActivity> searchDrivenActivitiesByAction(TLink action) {
		// Collects the activities driven by one link, starting at its target; a target that is not
		// an activity yields an empty list. visitedActvities is cleared afterwards so the next
		// link's search can pass through the same activities again.
		List<TActivity> activities = new ArrayList<TActivity>();
		NodeElement node = action.getTargetNode();
		if (node instanceof TActivity) {
			TActivity activity = (TActivity) node;
			activities.addAll(searchActivitiesDrivenBySameAction(activity));
			visitedActvities.clear();
		}
		return activities;
	}

	/**
	 * 从某个节点出发,寻找可以被同一个action驱动的活动节点列表;
	 * <p>
	 * 遇到视图、Start、子流程或End节点时停止,并将其加入待处理列表
	 * 
	 * @param activity
	 * @return
	 */
	private List<TActivity> searchActivitiesDrivenBySameAction(
			TActivity activity) {

		// Depth-first, pre-order search. A view, Start, sub-pageflow or End ends the block: it is
		// queued for buildMethods and appears in the list, but its links are not followed. Other
		// activities are expanded through all outgoing links, skipping nodes already visited in
		// this search, which stops cycles. Example: link to activity A, then activity B, then view
		// V gives [A, B, V] and queues V.
		List<TActivity> activities = new ArrayList<TActivity>();
		visitedActvities.add(activity.getId());
		activities.add(activity);
		// 如果驱动块下面还有驱动块就退出。
		if (hasActions(activity)) {
			// When the link targets such a node directly, the block consists of that node alone.
			pendingViewsOrStartOrSubPageflow.add(activity);
			return activities;
		}
		EList sourceConnections = activity.getSourceConnections();
		int size;
		if (sourceConnections == null
				|| (size = sourceConnections.size()) <= 0)
			return activities;
		TLink link;
		NodeElement node;
		TActivity nextActivity;
		for (int i = 0; i < size; i++) {
			link = (TLink) sourceConnections.get(i);

			node = (NodeElement) link.getTargetNode();
			if (node instanceof TActivity) {
				nextActivity = (TActivity) node;
				if (visitedActvities.contains(nextActivity.getId()))
					continue;
				if (hasActions(nextActivity)) {
					this.pendingViewsOrStartOrSubPageflow.add(nextActivity);
					activities.add(nextActivity);
					visitedActvities.add(nextActivity.getId());
				} else {
					// 非视图、Start、子流程、End的活动节点，需要一直遍历下去
					activities
							.addAll(searchActivitiesDrivenBySameAction(nextActivity));
				}
			}
		}
		return activities;
	}

	/**
	 * Declares each input variable as a local of the generated method. Non-array primitives start
	 * at LiteralType's default literal; everything else starts at null. This satisfies Java's
	 * definite-assignment rule even when a data converter replaces per-variable population.
	 */
	private void writeInputsDeclaration() throws IOException {
		Variable operand;
		Class cls;
		int i = 0;
		for (Iterator<Variable> it = inputVariables.values().iterator(); it
				.hasNext(); i++) {
			operand = it.next();
			cls = operand.getTypeClass();
			if (cls.isPrimitive()) { // 如果是简单类型, 后面加上初始化代码, 例如int
										// __in0=0;, boolean _a_3 = false;
				writer.write("  " + operand.getTypeName());
				if (operand.isArray())
					writer.write("[]");
				writer.write("  ");
				writer.write(operand.getName());
				writer.write("=");
				if (operand.isArray()) {
					writer.write("null");
					writer.write(";\n");
				} else {
					writer.write(LiteralType.defaultValue(cls.getSimpleName()));
					writer.write(";\n");
				}

			} else {
				writer.write("  " + operand.getTypeName());
				if (operand.isArray())
					writer.write("[]");
				writer.write("  ");
				writer.write(operand.getName());
				writer.write("=null;\n");
			}
		}
	}

	/**
	 * 生成输入验证代码，验证失败时按配置转向错误页面
	 * 
	 * @param activity
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	private void writeValidaters(TActivity activity) throws IOException,
			ClassNotFoundException {
		// 如果验证规则列表为空就直接返回了
		if (validaters.size() < 1)
			return;
		// Sets the page and id that the before mode returns to: a view's URI and id, or for a
		// sub-pageflow a URL built from its flow id and action, such as order.flow?_eosFlowAction=
		// when the action is null; for other nodes both stay null.
		String currentPage = null;
		String sourceView = null;
		if (activity instanceof TView) {
			currentPage = ((TView) activity).getUri();
			sourceView = ((TView) activity).getId();
		} else if (activity instanceof TSubPageFlow) {
			TSubPageFlow subFlow = (TSubPageFlow) activity;
			currentPage = subFlow.getSubFlowID() + ".flow?_eosFlowAction="
					+ (subFlow.getSubFlowAction() == null ? "" : subFlow
							.getSubFlowAction());
			sourceView = subFlow.getId();
		}

		// Each rule adds ValidateModel entries to __errors. Any error then triggers a block that
		// groups the errors by xpath, resolves their messages, exposes them and the context roots
		// as request attributes, sends a page chosen by the on-error mode, and returns null.
		writer
				.write("  List<ValidateModel> __errors = new ArrayList<ValidateModel>();\n");
		for (Validater v : validaters) {
			String type = v.getType();
			// The booleanExp rule is inserted as a raw Java expression; when it is false, one
			// error per comma-separated parameter name is added with the rule's message id.
			if ("booleanExp".equals(type)) {
				writer.write("  if(!(" + v.getRule() + ")){" + '\n');
				String[] strs = v.getParamName().split(",");
				for (String tmp : strs) {
					writer.write("    __errors.add(new ValidateModel(\""
							+ tmp + "\",\"" + v.getErrorMsgID() + "\"));"
							+ '\n');
				}
				writer.write("  }" + '\n');
			} else if ("regexp".equals(type)) {
				// For regexp, each parameter's value is read as a string from its context and must
				// match the whole pattern. Pattern.matches throws NullPointerException for a null
				// value, and that exception is swallowed, so a missing value adds no error.
				String[] strs = v.getParamName().split(",");
				for (String tmp : strs) {
					writer.write(" try{\n");
					writer.write("  if(!" + Pattern.class.getName()
							+ ".matches(\"" + EngineHelper.toJavaSource(v.getRule())
							+ "\"," + XPathType.getContextName(tmp)
							+ ".getString(\"" + XPathType.unscope(tmp) + "\"))){"
							+ '\n');
					writer.write("    __errors.add(new ValidateModel(\""
							+ tmp + "\",\"" + v.getErrorMsgID() + "\"));"
							+ '\n');
					writer.write("  }" + '\n');
					writer
							.write(" }catch(java.lang.NullPointerException e){}\n");
				}
			} else if ("customValidator".equals(type)) {
				// For customValidator, the rule is a class name loaded at build time. It must be
				// on the builder's class path, since ClassNotFoundException propagates, and it
				// must implement IValidateRule.
				Class clz = Class.forName(v.getRule());
				if (!IValidateRule.class.isAssignableFrom(clz)) {
					throw new ClassBuildException(
							ExceptionConstant.CLASSBUILD_16100035,
							new Object[] { IValidateRule.class.getName() });
				}
				// The if(true) block scopes __validate, __xpathUserInput and __validateResult, so
				// several custom rules in one method do not declare the same locals twice.
				writer.write("if(true){\n");
				writer.write(" " + v.getRule() + " __validate = new "
						+ v.getRule() + "();" + '\n');
				if (v.getParamName() == null) {
					writer.write(" String[] __xpathUserInput = new String[0];\n");
				} else {
					String[] xpaths = v.getParamName().split(",");
					writer.write(" String[] __xpathUserInput = new String["
							+ xpaths.length + "];" + '\n');
					for(int i=0;i<xpaths.length;i++){
						writer.write("  __xpathUserInput[" + i + "] = \"" + xpaths[i] + "\";" + '\n');
					}
				}
				writer.write(" ValidateResult __validateResult = new ValidateResult();\n");
				writer.write(" __validate.validate( __xpathUserInput,"
						+ XPathType.getDefaultContextName() + ", __validateResult);"
						+ '\n');
				writer.write(" if(__validateResult.getResults().size()>0){\n");
				// A non-empty message id overrides the error code of every result the validator
				// returned.
				if (v.getErrorMsgID() != null && v.getErrorMsgID().length() > 0) {
					writer
							.write("     for(ValidateModel __validateModel:__validateResult.getResults()){\n");
					writer
							.write("       __validateModel.setErrorCode(\""
									+ v.getErrorMsgID() + "\");\n");
					writer.write("     }\n");
				} else {
					writer
							.write("     //the errorCode is null or \"\",nothing to do\n");
				}
				writer
						.write("     __errors.addAll(__validateResult.getResults());\n");
				writer.write("   }\n");
				writer.write("}\n");
			} else {
				throw new ClassBuildException(
						ExceptionConstant.CLASSBUILD_16100036,
						new Object[] { type });
			}
		}
		// Errors with a null xpath are dropped. Each message is looked up by error code in the
		// current locale, or the JVM default, and falls back to the code itself.
		writer.write("  if( __errors.size()>0){" + '\n');
		writer
				.write("    Map<String, ValidateMessage> __errorMap = new HashMap<String, ValidateMessage>();\n");
		writer.write("    String __xpath;\n");
		writer.write("    for(ValidateModel __error:__errors){\n");
		writer.write("      __xpath = __error.getXpath();\n");
		writer.write("      if(__xpath != null ){\n");
		writer.write("        if(!__errorMap.containsKey(__xpath)){\n");
		writer
				.write("          __errorMap.put(__xpath, new ValidateMessage());\n");
		writer.write("        }\n");
		writer
				.write("        Locale __currentLocale = DataContextManager.current().getCurrentLocale();\n");
		writer.write("        if(__currentLocale == null){\n");
		writer.write("           __currentLocale = Locale.getDefault();\n");
		writer.write("        }\n");
		writer
				.write("        String __errorMessage = "
						+ ResourceMessageUtil.class.getName()
						+ ".getI18nResourceMessage(__error.getErrorCode(),__currentLocale);"
						+ '\n');
		writer.write("        if(__errorMessage == null){\n");
		writer.write("          __errorMessage = __error.getErrorCode();\n");
		writer.write("        }\n");
		writer.write("        __error.setErrorMessage(__errorMessage);\n");
		writer.write("        __errorMap.get(__xpath).add(__error);\n");
		writer.write("      }\n");
		writer.write("    }\n");
		// Root entries of the runtime context are copied to the request only where the request has
		// no attribute of that name yet.
		writer.write("    request.setAttribute(\"__validateErrors\",__errorMap);\n");
		writer.write("    String[] __rootNames = __context.getRootEntryNames();\n");
		writer.write("    for(int __i=0;__i<__rootNames.length;__i++){\n");
		writer
				.write("  \tif(request.getAttribute(__rootNames[__i])==null){\n");
		writer
				.write("  \t\trequest.setAttribute(__rootNames[__i],__context.get(__rootNames[__i]));\n");
		writer.write("      }\n");
		writer.write("    }\n");
		// Null, empty or default (compared case-sensitively) sends the default error page, while
		// specify and before are compared case-insensitively. Any other value sends nothing, but
		// the generated code still returns null.
		if (onValidateError == null || onValidateError.length() < 1
				|| "default".equals(onValidateError)) {
			writer.write("    sendDefaultErrorPage(request,response);\n");
		} else if ("specify".equalsIgnoreCase(onValidateError)) {
			writer
					.write("    sendView(request,response,\"" + validateErrorPage
							+ "\");" + '\n');
		} else if ("before".equalsIgnoreCase(onValidateError)) {
			// The before mode resets the current view to the source node and writes the flow key.
			// It then sends the source page again, or the default error page when the node is
			// neither a view nor a sub-pageflow.
			writer.write("    this.setCurrentView(\"" + sourceView + "\");"
					+ '\n');
			writer.write("    writeFlowKey(request);\n");

			if (currentPage != null) {
				writer.write("    sendView(request,response,\"" + currentPage
						+ "\");" + '\n');
			} else {
				writer.write("    sendDefaultErrorPage(request,response);\n");
			}
		}
		writer.write("    return null;\n");
		writer.write("  }\n");
	}

	/**
	 * 按错误代码与错误消息生成保存验证错误的语句
	 * 
	 * @param msg
	 * @param msgID
	 * @param locale
	 * @throws IOException
	 */
	private void writeSaveErrorMessage(String msg, String msgID, String locale)
			throws IOException {
		// Emits one __errors.add call. With both id and message, the text
		// ValidateErrorMessages.getMsg returns for the id is joined by a semicolon to the message;
		// with only one of them, that one is used; with neither, the fixed text validate error! is
		// added.
		if (msgID != null && msgID.length() > 0 && msg != null
				&& msg.length() > 0) {
			writer
					.write("    __errors.add("
							+ ValidateErrorMessages.class.getName()
							+ ".getMsg(\"" + msgID + "\")+\";\"+\""
							+ EngineHelper.toJavaSource(msg) + "\");" + '\n');
		} else if (msgID != null && msgID.length() > 0) {
			writer.write("    __errors.add("
					+ ValidateErrorMessages.class.getName() + ".getMsg(\""
					+ msgID + "\"));" + '\n');
		} else if (msg != null && msg.length() > 0) {
			writer.write("    __errors.add(\"" + EngineHelper.toJavaSource(msg)
					+ "\");" + '\n');
		} else {
			writer.write("    __errors.add(\"validate error!\");\n");
		}
	}

	/**
	 * True only for a non-null class that is neither an interface nor abstract; writePopulateData
	 * instantiates such a List type directly and falls back to java.util.ArrayList otherwise.
	 */
	private static boolean isConcreteClass(Class clazz) {
		if (clazz == null) {
			return false;
		}
		// 0x400 为 abstract 修饰符
		return !clazz.isInterface() && (0x400 & clazz.getModifiers()) == 0;
	}

	/**
	 * 生成从请求数据填充输入变量的代码
	 * 
	 * @throws IOException
	 */
	private void writePopulateData() throws IOException {
		// With a data converter, the generated method instantiates it and lets it fill the default
		// context from the request, replacing per-variable population. The class is checked at
		// build time: it must load and implement IDataConverter, otherwise a ClassBuildException
		// is raised.
		if (dataConverterClass != null && dataConverterClass.length() > 0) {
			try {
				Class clz = Class.forName(dataConverterClass);
				if (!IDataConverter.class.isAssignableFrom(clz)) {
					throw new ClassBuildException(
							ExceptionConstant.CLASSBUILD_16100033, new Object[] {
									IDataConverter.class.getName(),
									dataConverterClass });
				}
			} catch (ClassNotFoundException e) {
				throw new ClassBuildException(
						ExceptionConstant.CLASSBUILD_16100034,
						new Object[] { dataConverterClass });
			}
			writer.write("  " + dataConverterClass + "  __dataConverter = new "
					+ dataConverterClass + "();" + '\n');
			writer.write("   __dataConverter.convert(request,"
					+ XPathType.getDefaultContextName() + ");" + '\n');
		} else {
			// Without a converter, each input variable is assigned from the default context.
			// Complex types are cast from a plain get, with a type mapping registered for arrays
			// and data objects. Java primitives and the other supported types go through
			// DataBuilder.to<Type> conversions.
			Variable operand;
			String typeName;
			boolean isList;
			for (Iterator<Variable> it = this.inputVariables.values().iterator(); it
					.hasNext();) {
				operand = it.next();
				typeName = operand.getTypeName();
				// fullName keeps the declared type for casts and Class.forName, while typeName may
				// be shortened below to form the DataBuilder method name.
				String fullName = typeName;
				// 既不是Java简单类型，也不是其它上下文支持的类型
				if (!LiteralType.isJavaPrimitive(typeName)
						&& !OtherContextSupportedTypes.isSupported(typeName)) {
					if (operand.isArray()) {
						if (operand.isDataObject()) {
							writer
									.write("  "
											+ operand.getName()
											+ "=("
											+ DataObject.class.getName()
											+ "[])"
											+ XPathType
													.getDefaultContextName()
											+ ".get(\""
											+ operand.getName()
											+ "\");"
											+ '\n');
							writer.write("{__context.addTypeMapping(\"xpath:/"
									+ operand.getName() + "\",\"sdo:"
									+ operand.getDataObjectType() + "[]\");}"
									+ '\n');
						} else {
							writer
									.write("  "
											+ operand.getName()
											+ "=("
											+ operand.getTypeName()
											+ "[])"
											+ XPathType
													.getDefaultContextName()
											+ ".get(\""
											+ operand.getName()
											+ "\");"
											+ '\n');
							writer.write("{__context.addTypeMapping(\"xpath:/"
									+ operand.getName() + "\",\"java:"
									+ operand.getTypeName() + "[]\");}" + '\n');
						}
					} else { // scalar
						if (operand.isDataObject()) {
							writer.write("  " + operand.getName() + "="
									+ XPathType.getDefaultContextName()
									+ ".getDataObject(\"" + operand.getName()
									+ "\");" + '\n');
							writer.write("{__context.addTypeMapping(\"xpath:/"
									+ operand.getName() + "\",\"sdo:"
									+ operand.getDataObjectType() + "\");}"
									+ '\n');
						} else {
							// Scalars that are not data objects are cast without registering a
							// type mapping.
							writer
									.write("  "
											+ operand.getName()
											+ "=("
											+ operand.getTypeName()
											+ ")"
											+ XPathType
													.getDefaultContextName()
											+ ".get(\""
											+ operand.getName()
											+ "\");"
											+ '\n');
						}
					}
				} else { // Java简单类型或其它上下文支持的类型
					// Supported non-Java types use the conversion method named after their short
					// name.
					if (OtherContextSupportedTypes.isSupported(typeName)) {
						typeName = OtherContextSupportedTypes
								.getShortName(typeName);
					}
					if (!operand.isArray()) {
						isList = false;
						// Class.forName cannot load a primitive name such as int, so primitives
						// fall into the catch and are treated as non-lists.
						try {
							Class clz = Class.forName(fullName);
							if (List.class.isAssignableFrom(clz)) {
								isList = true;
								// List types call DataBuilder.toList twice in the generated code:
								// once to test for null, once to fill a new instance of the
								// declared class, or of java.util.ArrayList when isConcreteClass
								// rejects it.
								typeName = "List";
								writer.write("  if("
										+ DataBuilder.class.getName()
										+ "." + "to"
										+ Character
												.toUpperCase(typeName.charAt(0))
										+ typeName.substring(1) + "(\""
										+ operand.getName() + "\","
										+ XPathType.getDefaultContextName()
										+ ")" + "!=null){" + '\n');
								writer
										.write("    "
												+ operand.getName()
												+ " = new "
												+ (isConcreteClass(clz) ? fullName
														: " java.util.ArrayList")
												+ "();" + '\n');
								writer.write("    " + operand.getName()
										+ ".addAll("
										+ DataBuilder.class.getName() + "."
										+ "to"
										+ Character.toUpperCase(typeName
												.charAt(0))
										+ typeName.substring(1) + "(\""
										+ operand.getName() + "\","
										+ XPathType.getDefaultContextName()
										+ "));" + '\n');
								writer.write("  }else{\n");
								writer.write("    " + operand.getName()
										+ " = null;" + '\n');
								writer.write("  }\n");
							}
						} catch (ClassNotFoundException e) {
							// nop
						}
						if (isList) {
							continue;
						}
						// Example: an int input named count becomes count=
						// (int)DataBuilder.toInt("count", default context); the method name is to
						// plus the type name with its first letter upper-cased.
						writer.write("  " + operand.getName());
						writer.write("=");
						writer.write("  (" + fullName + ")"
								+ DataBuilder.class.getName() + "." + "to"
								+ Character.toUpperCase(typeName.charAt(0))
								+ typeName.substring(1) + "(\""
								+ operand.getName() + "\","
								+ XPathType.getDefaultContextName() + ");"
								+ '\n');
						// A data object that is still null after conversion is created from its
						// declared type, given a type mapping and stored back in the context, so
						// later activity calls receive a non-null object.
						if (operand.isDataObject()) {
							writer.write("  if(" + operand.getName()
									+ " == null){" + '\n');
							writer.write("     " + operand.getName() + " = "
									+ ExtendedDataFactory.class.getCanonicalName()
									+ ".eINSTANCE.create(\""
									+ operand.getDataObjectType() + "\");"
									+ '\n');
							writer
									.write("     __context.addTypeMapping(\"xpath:/"
											+ operand.getName()
											+ "\",\"sdo:"
											+ operand.getDataObjectType()
											+ "\");" + '\n');
							writer.write("     __context.set(\""
									+ operand.getName() + "\","
									+ operand.getName() + ");" + '\n');
							writer.write("  }\n");
						}
					} else { // 数组
						// Arrays are cast from a plain get of the default context, and their type
						// mapping uses the declared full type name with [] appended.
						if (operand.isDataObject()) {
							writer.write("  " + operand.getName() + "=("
									+ DataObject.class.getName() + "[])"
									+ XPathType.getDefaultContextName() + ".get(\""
									+ operand.getName() + "\");" + '\n');
							writer.write("{__context.addTypeMapping(\"xpath:/"
									+ operand.getName() + "\",\"sdo:"
									+ operand.getDataObjectType() + "[]\");}"
									+ '\n');
						} else {
							writer.write("  " + operand.getName());
							writer.write("  = (" + typeName + "[])"
									+ XPathType.getDefaultContextName() + ".get(\""
									+ operand.getName() + "\");" + '\n');
							writer.write("{__context.addTypeMapping(\"xpath:/"
									+ operand.getName() + "\",\"java:"
									+ fullName + "[]\");}" + '\n');
						}
					}
				}
			}
		}
	}

	/**
	 * True for the node kinds that end a driven block and get entry methods of their own: view,
	 * Start, sub-pageflow and End.
	 */
	private boolean hasActions(TActivity activity) {
		return (activity instanceof TView || activity instanceof TStart
				|| activity instanceof TSubPageFlow || activity instanceof TEnd);
	}

	/**
	 * Returns the End node reached directly when a view, Start or sub-pageflow has exactly one
	 * outgoing link and that link is an action link; returns null in every other case.
	 */
	private TEnd getDirectEndNode(TActivity activity) {
		if ((!(activity instanceof TView)) && (!(activity instanceof TStart))
				&& (!(activity instanceof TSubPageFlow)))
			return null;
		EList connections = activity.getSourceConnections();
		if (connections == null || connections.size() != 1)
			return null;
		TLink link = (TLink) connections.get(0);
		if (!(link instanceof TActionLink))
			return null;

		NodeElement node = (NodeElement) link.getTargetNode();
		if (node instanceof TEnd) {
			return (TEnd) node;
		} else {
			return null;
		}
	}

	/**
	 * Line-mapping keys for a link's start and end are the link name prefixed with linkstart: or
	 * linkend:.
	 */
	private String lineNumberSuffixForLinkStart(String linkName) {
		return lineNumberSuffix("linkstart:" + linkName);
	}

	private String lineNumberSuffixForLinkEnd(String linkName, int increment) {
		return lineNumberSuffix("linkend:" + linkName, increment);
	}

	/**
	 * Returns the live map rather than a copy, so changes made by the caller affect what
	 * initActionVariable emits.
	 */
	public LinkedHashMap<String, LinkedHashMap<String, Variable>> getActionVariables() {
		return actionVariables;
	}

	/**
	 * Replaces the whole map; parseActionInputs adds its entries to whatever map was set here.
	 */
	public void setActionVariables(
			LinkedHashMap<String, LinkedHashMap<String, Variable>> actionVariables) {
		this.actionVariables = actionVariables;
	}

}
