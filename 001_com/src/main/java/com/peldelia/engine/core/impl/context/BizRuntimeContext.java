/*
 * Runtime context for business-logic flows: on top of the shared RuntimeContext data it holds the
 * call parameters, a callback and two LIFO stacks of BizGroupProp, one for loop groups and one for
 * try groups. Callers push a group when entering it and peek or pop it later, so nested groups
 * must be closed innermost first. Pop and peek never return null: on an empty stack they hand back
 * a new, unattached BizGroupProp. Callers that need to tell an empty stack apart must check
 * isLoopEmpty or isTryEmpty first.
 */
package com.peldelia.engine.core.impl.context;

import com.allavan.engine.core.bizlogic.BizGroupProp;
import com.allavan.engine.core.bizlogic.IBizCallBack;
import com.peldelia.ext.engine.core.IBizRuntimeContext;

import java.util.Stack;

/**
 * 业务流程框架使用的内部上下文.
 * 
 */
public class BizRuntimeContext extends RuntimeContext implements
    IBizRuntimeContext {

  private static final long serialVersionUID = 1L;

  private Object[] params;

  private IBizCallBack bizCallBack;

  private Stack<BizGroupProp> loopStack = new Stack<BizGroupProp>();

  private Stack<BizGroupProp> tryStack = new Stack<BizGroupProp>();

  /**
   * 默认构造函数.
   */
  public BizRuntimeContext() {
    super();
    // Both constructors tag the context type as "_biz" after the super call.
    setType("_biz");
  }

  /**
   * 构造方法 .
   * 
   * @param rootObject
   *          上下文的根对象
   */
  public BizRuntimeContext(Object rootObject) {
    super(null, rootObject);
    setType("_biz");
  }

  /**
   * 得到流程的调用参数 .
   * 
   * @return <BR>
   *         Object[] 参数列表
   */
  public Object[] getParams() {
    return this.params;
  }

  /**
   * 设置流程调用参数 .
   * 
   * @param <BR>
   *          params 参数列表
   */
  public void setParams(Object[] params) {
    this.params = params;
  }

  /**
   * 得到回调接口对象 .
   * 
   * @return <BR>
   *         IBizCallBack 业务流程回调接口
   */
  public IBizCallBack getBizCallBack() {
    return this.bizCallBack;
  }

  /**
   * 设置业务流程回调接口 .
   * 
   * @param callBack
   *          回调接口对象 <BR>
   */
  public void setBizCallBack(IBizCallBack callBack) {
    this.bizCallBack = callBack;
  }

  public BizGroupProp popLoopStack() {
    if (loopStack.isEmpty()) {
      return new BizGroupProp();
    }
    return loopStack.pop();
  }

  public BizGroupProp peekLoopStack() {
    if (loopStack.isEmpty()) {
      return new BizGroupProp();
    }
    return loopStack.peek();
  }

  public void pushLoopStack(BizGroupProp prop) {
    this.loopStack.push(prop);
  }

  public BizGroupProp popTryStack() {
    if (tryStack.isEmpty()) {
      return new BizGroupProp();
    }
    return tryStack.pop();
  }

  public BizGroupProp peekTryStack() {
    if (tryStack.isEmpty()) {
      return new BizGroupProp();
    }
    return tryStack.peek();
  }

  public boolean isTryEmpty() {
    return tryStack.isEmpty();
  }

  public boolean isLoopEmpty() {
    return loopStack.isEmpty();
  }

  public void pushTryStack(BizGroupProp prop) {
    this.tryStack.push(prop);
  }

}
