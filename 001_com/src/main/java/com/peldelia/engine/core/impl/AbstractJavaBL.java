/*
 * Base for business-logic runs: a subclass implements __invokeBiz and calls the protected helpers
 * to keep loop and try groups on the stacks of a BizRuntimeContext. The request header and
 * attachment maps are shared with the context under "_head" and "_attachments", while response
 * maps are filled through setters. A run can suspend, which records a cursor and an
 * "<id>__suspend" marker, and resume later with a context, which runs __invokeBiz again. callBack
 * ends a run, handing results or a stored "__try_exception" to the context's callback as a
 * BizResult or, with no callback, rethrowing.
 */
package com.peldelia.engine.core.impl;

import com.allavan.engine.core.bizlogic.BizGroupProp;
import com.allavan.engine.core.bizlogic.BizResult;
import com.allavan.engine.core.bizlogic.IBizlogicInstance;
import com.peldelia.engine.core.impl.context.BizRuntimeContext;
import com.peldelia.engine.core.impl.context.RuntimeContext;
import com.peldelia.ext.engine.core.IBizRuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractJavaBL extends com.peldelia.engine.core.impl.HandlerTarget implements IJavaBL, IBizlogicInstance, Serializable{

	protected Object __component;

	protected RuntimeContext __context;
	
	/**
	 * The request maps are the same instances placed in the context; this class never reassigns
	 * any of the four maps, only changes their contents.
	 */
	protected Map<String, Object> __head;
	protected Map<String, Object> __attachments;
	protected Map<String, Object> __retHead;
	protected Map<String, Object> __retAttachments;

	public AbstractJavaBL() {
		__head = new HashMap<String, Object>();
		__attachments = new HashMap<String, Object>();
		__retHead = new HashMap<String, Object>();
		__retAttachments = new HashMap<String, Object>();
		__context = new BizRuntimeContext();
		// The map objects themselves go into the context, so later puts, such as those in the
		// copying constructor, are visible there too.
		__context.set("_head", __head);
		__context.set("_attachments", __attachments);
	}

	public AbstractJavaBL(Map<String, Object> headObjects, Map<String, Object> attachments) {
		this();
		// Null maps are skipped; entries are copied one by one, so later changes to the caller's
		// maps are not seen here.
		if (headObjects != null) {
			for (String key : headObjects.keySet()) {
				__head.put(key, headObjects.get(key));
			}
		}
		if (attachments != null) {
			for (String key : attachments.keySet()) {
				__attachments.put(key, attachments.get(key));
			}
		}
	}

	/**
	 * Reads to end of stream in 4096-byte chunks and returns all bytes; the stream is not closed
	 * here, and an empty stream gives a zero-length array.
	 */
	public static byte[] readStream(InputStream is) throws IOException {
		byte[] buf = new byte[4096];
		int read;
		ByteArrayOutputStream baos = new ByteArrayOutputStream(4096);
		while ((read = is.read(buf)) >= 0) {
			baos.write(buf, 0, read);
		}
		return baos.toByteArray();
	}

	public void setComponent(Object component) {
		__component = component;
	}

	public List<Activity> getActivities() {
		return _eosInternal.activities;
	}

	public Variable[] getVariables(String category) {
		return null;
	}

	public RuntimeContext get__context() {
		return __context;
	}

	public String getQName() {
		return null;
	}

	public String getProcessName() {
		return null;
	}

	public Map<String, Object> getHeader() {
		return __head;
	}

	public Map<String, Object> getResponseHeader() {
		return __retHead;
	}

	/**
	 * Null keeps the current entries; otherwise the contents are replaced in place, so a map
	 * already returned by getResponseHeader shows the new values.
	 */
	public void setResponseHeader(Map params) {
		if (params != null) {
			__retHead.clear();
			__retHead.putAll(params);
		}
	}

    public void setResponseAttachments(Map params) {
        if (params != null) {
            __retAttachments.clear();
            __retAttachments.putAll(params);
        }
    }

	public Map<String, Object> getAttachments() {
		return __attachments;
	}

	/**
	 * The context must be a RuntimeContext or the cast throws ClassCastException; it replaces the
	 * current one, the suspend flag is cleared, and __invokeBiz runs again with it.
	 */
	public void resume(IBizRuntimeContext context)
			throws Throwable {
		__context = (RuntimeContext) context;

		suspend = false;
		__invokeBiz();
	}

	/**
	 * Removing the stored throwable before throwing it means a second call finds nothing and
	 * returns normally.
	 */
	protected void __resumeException() throws Throwable {
		if (__context.getAttributes().containsKey("resume_exception")) {
			Throwable e = (Throwable) __context.getAttributes()
					.remove("resume_exception");
			throw e;
		}
	}

	public abstract void __invokeBiz() throws Throwable ;

	private boolean suspend = false;

	public boolean isSuspend() {
		return suspend;
	}

	/**
	 * Does nothing unless the context is a BizRuntimeContext; a stored exception is passed to
	 * exceptionHandlers only when a callback is set, with any error they raise ignored.
	 */
	public void callBack(Object[] results)
			throws Throwable {
		if (__context instanceof BizRuntimeContext) {
			BizRuntimeContext context = (BizRuntimeContext) __context;
			boolean isException = false;
			Throwable exception = null;
			// The key is read with get, not remove, so the exception stays in the attributes after
			// this call.
			if (__context.getAttributes().containsKey("__try_exception")) {
				isException = true;
				exception = (Throwable) __context.getAttributes().get(
						"__try_exception");
				__context.set("__exception", exception);
				try {
					if (context.getBizCallBack() != null) {
						this.exceptionHandlers(null, __context, exception);
					}
				} catch (Throwable e) {
				}
			}
			if (context.getBizCallBack() != null) {
				BizResult result = new BizResult();
				result.setException(isException);
				result.setThrowable(exception);
				result.setReturnValue(results);
				result.setContext(context);
				context.getBizCallBack().callBack(result);
			} else {
				// With no callback the stored exception is rethrown; with no exception the method
				// just returns.
				if (isException)
					throw exception;
			}
		}

	}

	/**
	 * Requires a BizRuntimeContext; the cursor comes from the current activity id through Unique,
	 * and isSuspend stays true until resume clears it.
	 */
	public void suspend() throws Throwable {
		BizRuntimeContext context = (BizRuntimeContext) __context;
		String id = context.getCurrentActivityID();
		context.setCursorId(Unique.getUniqueInt(id));
		__context.getAttributes().put(id + "__suspend", true);
		suspend = true;
	}

	/**
	 * Re-entering the same loop first drops the groups it pushed last time, so the stacks do not
	 * grow per pass: for loop 5..9 the second pass pops group (5,9,5) from each stack and pushes a
	 * new one, keeping one entry.
	 */
	protected void __startloop(String startId, int loopStartId, int loopEndId) throws Throwable {
		__context.getAttributes().put(startId + "__suspend", true);
		BizRuntimeContext context = (BizRuntimeContext) __context;
		if (context.peekLoopStack().getGroupStart() == loopStartId) {
			context.popLoopStack();
		}
		if (context.peekTryStack().getGroupStart() == loopStartId) {
			context.popTryStack();
		}
		context.pushLoopStack(new BizGroupProp(loopStartId,
				loopEndId, loopStartId));
		context.pushTryStack(new BizGroupProp(loopStartId,
				loopEndId, loopStartId));
	}

	/**
	 * Pops only groups whose start matches this loop, so a different group on top is left in
	 * place.
	 */
	protected void __endloop(String startId, int loopStartId, int loopEndId) throws Throwable {
		__context.getAttributes().remove(startId + "__suspend");
		BizRuntimeContext context = (BizRuntimeContext) __context;
		if (context.peekLoopStack().getGroupStart() == loopStartId) {
			context.popLoopStack();
		}
		if (context.peekTryStack().getGroupStart() == loopStartId) {
			context.popTryStack();
		}
	}
	/**
	 * An empty loop stack yields -10000; otherwise the popped group's target id, the loopStartId
	 * given to __startloop, is returned, and __continueLoop returns that same id, so the attribute
	 * flag tells break from continue.
	 */
	protected int __breakLoop() throws Throwable {
		BizRuntimeContext context = (BizRuntimeContext) __context;
		BizGroupProp group = context.popLoopStack();
		if (group == null) {
			return -10000;
		}
		__context.getAttributes().put("__loop_break", true);
		return group.getTargetId();
	}

	protected int __continueLoop() throws Throwable {
		BizRuntimeContext context = (BizRuntimeContext) __context;
		BizGroupProp group = context.popLoopStack();
		if (group == null) {
			return -10000;
		}
		__context.getAttributes().put("__loop_continue", true);
		return group.getTargetId();
	}

	/**
	 * Pushes only a try group, targeting loopStartId, and leaves the loop stack untouched.
	 */
	protected void __tryStart(String startId, int loopStartId, int loopEndId) throws Throwable {
		__context.getAttributes().put(startId + "__suspend", true);
		BizRuntimeContext context = (BizRuntimeContext) __context;
		context.pushTryStack(new BizGroupProp(loopStartId,
				loopEndId, loopStartId));

	}

	protected void __tryEnd(String startId, int loopStartId, int loopEndId) throws Throwable {
		__context.getAttributes().remove(startId + "__suspend");
		BizRuntimeContext context = (BizRuntimeContext) __context;
		// Unlike __endloop, the top try group is popped without checking its start.
		context.popTryStack();
	}

	/**
	 * The exception is stored for callBack and the innermost try group's target id is returned; on
	 * an empty try stack that is the fresh group's -1, which ends the run, and callBack rethrows.
	 */
	protected int __throwException(Throwable e)
			throws Throwable {
		BizRuntimeContext context = (BizRuntimeContext) __context;
		BizGroupProp group = context.peekTryStack();
		// This is the key callBack checks to report the exception.
		__context.getAttributes().put("__try_exception", e);
		return group.getTargetId();
	}
}
