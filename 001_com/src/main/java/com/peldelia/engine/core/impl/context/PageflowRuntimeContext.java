/*
 * Runtime context for page flows: besides the shared RuntimeContext data it carries the flow's
 * IDataContext, the running PageflowInstance, the flow id, the current action name, the validation
 * errors and whether the result is returned as XML. These are plain fields that callers set and
 * read. Only deleteAllObject acts on the root data itself.
 */
package com.peldelia.engine.core.impl.context;

import com.allavan.data.datacontext.IDataContext;
import com.allavan.engine.core.IPageflowInstance;
import com.peldelia.engine.core.impl.process.PageflowInstance;
import com.peldelia.ext.engine.core.IPageflowRuntimeContext;

import java.util.List;

/**
 * web流程使用的内部上下文.
 */
public class PageflowRuntimeContext extends RuntimeContext implements
    IPageflowRuntimeContext {

  private static final long serialVersionUID = 1L;

  private boolean returnXML;

  private IDataContext flowContext;

  private PageflowInstance instance;

  private String flowID;

  private String currentAction;

  private List<String> validateErrors;

  /**
   * Deletes every root entry whose name is not in remains, using the names from getRootEntryNames,
   * so only String keys of a Map root are considered. For example, root keys a, b and c with
   * remains [b] deletes a and c. remains must not be null, and matching uses List.contains, that
   * is equals.
   */
  public void deleteAllObject(List<String> remains) {
    String[] keys = getRootEntryNames();
    for (String key : keys) {
      if (!remains.contains(key)) {
        deleteObject(key);
      }
    }
  }

  /**
   * 默认构造函数.
   * 
   */
  public PageflowRuntimeContext() {
    super();
    setType("_flow");
  }

  

  /**
   * 构造函数.
   * 
   * @param flowContext
   *          流程上下文
   */
  public PageflowRuntimeContext(IDataContext flowContext) {
    // Delegates to the default constructor, which already creates the map root and sets the type,
    // then stores the data context; the second setType call writes the same value again.
    this();
    this.flowContext = flowContext;
    setType("_flow");
  }

  
  

  

  /**
   * 得到流程中的dataContext和方法调用的协调者.
   * 
   * @return flowContext
   */
  public IDataContext getFlowContext() {
    return flowContext;
  }

  /**
   * 设置流程中的dataContext和方法调用的协调者 .
   * 
   * @param flowContext
   *          dataContext和方法调用的协调者
   */
  public void setFlowContext(IDataContext flowContext) {
    this.flowContext = flowContext;
  }

  /**
   * 得到当前流程实例.
   * 
   * @return FlowInstance
   */
  public PageflowInstance getFlowInstance() {
    return instance;
  }

  /**
   * 设置当前流程实例.
   * 
   * @param instance
   *          设置当前实例
   */
  public void setFlowInstance(PageflowInstance instance) {
    this.instance = instance;
  }

  

  /**
   * 设置数据校验时得出的错误.
   * 
   * @param errors
   *          list<String> 错误信息
   */
  public void setValdiateErrors(List<String> errors) {
    this.validateErrors = errors;
  }

  /**
   * 获得数据校验时得出的错误.
   * 
   * @return list<String> 返回错误集合
   */
  public List<String> getValdiateErrors() {
    return this.validateErrors;
  }

  /**
   * 流程执行后是否返回xml.
   * 
   * @return 布尔值
   */
  public boolean isReturnXML() {
    return returnXML;
  }

  /**
   * 流程执行后是否返回xml.
   * 
   * @param returnXML
   *          布尔值
   */
  public void setReturnXML(boolean returnXML) {
    this.returnXML = returnXML;
  }

  /**
   * The same instance as getFlowInstance.
   */
  public IPageflowInstance getPageflowInstance() {
    return instance;
  }

  public String getFlowID() {
    return flowID;
  }

  public void setFlowID(String flowID) {
    this.flowID = flowID;
  }

  public String getCurrentAction() {
    return currentAction;
  }

  public void setCurrentAction(String currentAction) {
    this.currentAction = currentAction;
  }
}
