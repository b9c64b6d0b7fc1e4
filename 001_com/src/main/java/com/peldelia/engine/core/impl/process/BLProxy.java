/*
 * Runs a business-logic class as a proxied call: each invoke creates a fresh IJavaBL instance of
 * the target class, pushes its runtime context onto the DataContextManager context stack, pushes
 * the owning contribution metadata, refreshes handlers, calls it, and pops both in finally blocks.
 * The transaction mode decides whether the call runs in a transaction begun here (suspend) or with
 * none begun (join). After a synchronous call, header and attachment maps changed by the business
 * logic are copied back into the caller's maps, with attachments converted to DataHandler. The
 * asynchronous and resume entry points always begin their own transaction and commit or roll back
 * on exit.
 */
package com.peldelia.engine.core.impl.process;

import com.allavan.common.transaction.ITransactionDefinition;
import com.allavan.common.transaction.ITransactionManager;
import com.allavan.data.datacontext.DataContextManager;
import com.allavan.engine.core.bizlogic.IBizCallBack;
import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.runtime.resource.ContributionMetaData;
import com.allavan.system.logging.Logger;
import com.peldelia.engine.core.exception.EOSEngineRuntimeException;
import com.peldelia.engine.core.impl.AbstractJavaBL;
import com.peldelia.engine.core.impl.IJavaBL;
import com.peldelia.engine.core.impl.Variable;
import com.peldelia.engine.core.impl.context.BizRuntimeContext;
import com.peldelia.engine.core.impl.context.RuntimeContext;
import com.peldelia.ext.engine.core.ExceptionConstant;
import com.peldelia.ext.engine.core.IAsynBLProxy;
import com.peldelia.ext.engine.core.IBizRuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Map;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;

import org.apache.commons.mail.ByteArrayDataSource;

public class BLProxy<IEOSComponent> extends AbstractProxy implements IAsynBLProxy, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private static final Logger logger = TraceLoggerFactory.getLogger(BLProxy.class);

    /** 业务的输入类型 */
    public static final String BIZ_INPUT_VARIBLE = "BIZ_INPUT_VARIBLE";

    /** 业务的输出类型 */
    public static final String BIZ_OUTPUT_VARIBLE = "BIZ_OUTPUT_VARIBLE";

    /**
     * Cached instance that, in this class, only getParameterTypes and getReturnTypes use to read
     * variable metadata; the invoke paths create their own instances and never touch it.
     */
    AbstractJavaBL javaBLInstance = null;

    public BLProxy() {

    }

    /**
     * super runs first, then a null target class or one not assignable to IJavaBL is rejected, so
     * the IJavaBL casts in the invoke methods can rely on it.
     */
    public BLProxy(String qName, Class tartgetClass) {
        super(qName, tartgetClass);

        if (tartgetClass == null) throw new IllegalArgumentException("JavaBL class can't be null");

        if (!IJavaBL.class.isAssignableFrom(tartgetClass)) throw new IllegalArgumentException("not implement IJavaBL interface:" + tartgetClass.getName());
    }

    public Object[] invoke(Object component, Object[] params) throws java.lang.Throwable {
        // Defaults to join mode, where no transaction is begun here; header and attachment sync is
        // skipped because both maps are null.
        return invoke(component, params, "join");
    }

    public Object[] invoke(Object component, Object[] params, String joinOrSuspend) throws java.lang.Throwable {
        return invoke(component, params, joinOrSuspend, null, null);
    }

    /**
     * Modes: null, empty or the text "null" become join; "suspend" begins and ends a transaction
     * around the call; "join" begins none; any other string, such as "requires", throws 16100052
     * without running the business logic.
     */
    public Object[] invoke(Object component, Object[] params, String joinOrSuspend, Map head, Map attachments) throws java.lang.Throwable {
        IJavaBL javaBL = null;

        try {
            // Prefers a (Map, Map) constructor so the business logic sees the header and
            // attachments; both may be null when called through the shorter overloads.
            java.lang.reflect.Constructor constructor = targetClass.getConstructor(Map.class, Map.class);
            javaBL = (IJavaBL) constructor.newInstance(head, attachments);
        } catch (NoSuchMethodException e) {
            // 没有(Map, Map)构造函数时使用默认构造函数
            javaBL = (IJavaBL) targetClass.newInstance();
        }

        try {
            // The context gets its name, process name and params before it is pushed, so code
            // running inside invoke finds a complete context on top of the stack; the outer
            // finally pops it on every exit path.
            RuntimeContext runtimeContext = ((AbstractJavaBL) javaBL).get__context();

            runtimeContext.setName(((AbstractJavaBL) javaBL).getQName());
            runtimeContext.setProcessName(((AbstractJavaBL) javaBL).getProcessName());
            ((BizRuntimeContext) runtimeContext).setParams(params);

            DataContextManager.current().getContextStack().push(runtimeContext);
            // set current component
            javaBL.setComponent(component);

            ContributionMetaData currentContext = null;
            currentContext = DataContextManager.current().getContributionMetaData();
            ContributionMetaData contributionMetaData = this.getResource().getOwnerContribution();

            if (joinOrSuspend == null || "".equals(joinOrSuspend) || "null".equals(joinOrSuspend)) joinOrSuspend = "join";

            // 挂起时开启新事务，执行后提交
            if ("suspend".equals(joinOrSuspend)) {
                // Suspend mode begins its own transaction and ends it in finally, committing when
                // invoke succeeded and rolling back when it threw.
                boolean failed = false;
                // Results are returned only after headers and attachments are synced, so an
                // IOException during the sync also sets failed and rolls the transaction back.
                try {
                    ((AbstractJavaBL) javaBL).get_eosInternal().getTxProxy().getRealTM().begin(ITransactionDefinition.PROPAGATION_NOT_SUPPORTED);
                    DataContextManager.current().pushContributionMetaData(contributionMetaData);
                    // Handlers are refreshed after the contribution metadata is pushed, so loading
                    // happens while this resource's owner contribution is current.
                    loadOrRefreshHandlers(javaBL);
                    javaBL.setHandlers(this.handlers);

                    Object[] results = javaBL.invoke(params);
                    moveHeadAttachments((AbstractJavaBL) javaBL, head, attachments);
                    return results;
                } catch (java.lang.Throwable e) {
                    failed = true;
                    throw e;
                } finally {
                    // Popped before commit or rollback, so the transaction ends with the caller's
                    // metadata back on top.
                    DataContextManager.current().popContributionMetaData();
                    if (failed) {
                        ((AbstractJavaBL) javaBL).get_eosInternal().getTxProxy().getRealTM().rollback();
                    } else {
                        ((AbstractJavaBL) javaBL).get_eosInternal().getTxProxy().getRealTM().commit();
                    }
                }
            } else if ("join".equals(joinOrSuspend)) {
                // 如果支持事务外访问，则直接执行biz.
                if (javaBL.isAccessOutTransaction()) {
                    // Runs in whatever transaction state exists; unlike the else branch, no status
                    // check is made.
                    try {

                        DataContextManager.current().pushContributionMetaData(contributionMetaData);
                        loadOrRefreshHandlers(javaBL);
                        javaBL.setHandlers(this.handlers);

                        Object[] results = javaBL.invoke(params);
                        moveHeadAttachments((AbstractJavaBL) javaBL, head, attachments);
                        return results;
                    } catch (java.lang.Throwable e) {
                        throw e;
                    } finally {
                        DataContextManager.current().popContributionMetaData();
                    }
                } else {// 不支持事务外访问，仅在事务状态为无事务时执行
                    // Without out-of-transaction access the call proceeds only when the status is
                    // STATUS_NO_TRANSACTION; any other status throws 16100051 naming the business
                    // logic, before any metadata is pushed.
                    if (ITransactionManager.Status.STATUS_NO_TRANSACTION.equals(((AbstractJavaBL) javaBL).get_eosInternal().getTxProxy().getStatus())) {
                        Object[] results = null;
                        try {

                            DataContextManager.current().pushContributionMetaData(contributionMetaData);
                            loadOrRefreshHandlers(javaBL);
                            javaBL.setHandlers(this.handlers);

                            results = javaBL.invoke(params);
                            moveHeadAttachments((AbstractJavaBL) javaBL, head, attachments);
                        } catch (java.lang.Throwable e) {
                            throw e;
                        } finally {
                            DataContextManager.current().popContributionMetaData();
                        }
                        return results;
                    } else {
                        throw new EOSEngineRuntimeException(ExceptionConstant.EOSEngineRuntimeException_16100051, new Object[] { javaBL.getQName() });
                    }
                }
            }

            // 既不是join也不是suspend
            throw new EOSEngineRuntimeException(ExceptionConstant.EOSEngineRuntimeException_16100052, new Object[] { javaBL.getQName() });
        } finally {
            DataContextManager.current().getContextStack().pop();
        }
    }

    /**
     * Both type getters cast the result of getVariables to Variable[], keyed by the input or
     * output constant.
     */
    public Variable[] getParameterTypes() {
        return (Variable[]) getBLInstance().getVariables(BIZ_INPUT_VARIBLE);
    }

    public Variable[] getReturnTypes() {
        return (Variable[]) getBLInstance().getVariables(BIZ_OUTPUT_VARIBLE);
    }

    /**
     * Lazily creates one instance through the no-arg constructor; a failure is logged and rethrown
     * as 16100070 with the class name and cause, and nothing is cached, so the next call tries
     * again.
     */
    private AbstractJavaBL getBLInstance() {
        if (javaBLInstance != null) {
            return javaBLInstance;
        }

        try {
            javaBLInstance = (AbstractJavaBL) this.targetClass.newInstance();
        } catch (final Exception e) {
            final String msg = "Can not instance class: " + this.targetClass.getName();
            logger.error(msg);

            throw new EOSEngineRuntimeException(ExceptionConstant.EOSEngineRuntimeException_16100070, "", new Object[] { this.targetClass.getName() }, e);
        }

        return javaBLInstance;
    }

    /**
	 * 同步业务逻辑处理后的附件和头信息，有可能用户添加和修改。
	 */
    private void moveHeadAttachments(AbstractJavaBL javaBL, java.util.Map<String, Object> head, java.util.Map<String, Object> attachments) throws java.io.IOException {
        // Reads the maps as the business logic left them; header values are copied as they are,
        // attachments go through DataHandler conversion.
        java.util.Map<String, Object> newHead = javaBL.getHeader();
        java.util.Map<String, Object> newAttachments = javaBL.getAttachments();

        moveMap(newHead, head, false);

        moveMap(newAttachments, attachments, true);
    }

    private void moveMap(java.util.Map<String, Object> newMap, java.util.Map<String, Object> oldMap, boolean asDataHandler) throws java.io.IOException {
        // Either map being null means no sync, which is always the case for the two shorter invoke
        // overloads.
        if (newMap == null || oldMap == null) {
            return;
        }

        // 为了正确复制，要进行处理
        HashSet<String> keySet = new HashSet();
        // Iterates a copy of the old keys because the loop removes entries from oldMap, which
        // would break iteration over its live key set.
        keySet.addAll(oldMap.keySet());

        for (String key : keySet) {
            // Each old key is removed from both maps and put back into newMap, so a key the
            // business logic dropped comes back with a null value: old {a=x} and new {} give new
            // {a=null}.
            Object value = oldMap.remove(key);
            Object newValue = newMap.remove(key);
            // 旧值非空且值有变化时转换新值，然后放回新值
            if (newValue != value && value != null) {
                if (asDataHandler) {
                    newValue = toDataHandler(newValue);
                }

            }
            newMap.put(key, newValue);
        }

        // 将所有附件转换为DataHandler
        if (asDataHandler) {
            // Only values under existing keys are replaced, so the map is not structurally changed
            // while its key set is iterated; null values stay null.
            java.util.Set<String> set = newMap.keySet();
            for (String key : set) {
                Object value = newMap.get(key);
                newMap.put(key, toDataHandler(value));
            }
        }

        // 然后把所有新值放入旧值中。这样通过引用，传递到外层引用者了。
        oldMap.putAll(newMap);
    }

    /**
     * Returns null for null; a String is taken as a file path, byte arrays and streams become
     * octet-stream data sources, an existing DataHandler is returned unchanged, and any other type
     * throws RuntimeException.
     */
    private DataHandler toDataHandler(Object value) throws java.io.IOException {
        DataHandler dataHandler = null;
        if (value != null) {
            DataSource dataSource = null;
            if (value instanceof String) {
                dataSource = new FileDataSource(new File((String) value));
            } else if (value instanceof byte[]) {
                dataSource = new ByteArrayDataSource((byte[]) value, "application/octet-stream");
            } else if (value instanceof InputStream) {
                // The whole stream is read into memory before the data source is built.
                dataSource = new ByteArrayDataSource(readStream2((InputStream) value), "application/octet-stream");
            } else if (value instanceof File) {
                dataSource = new FileDataSource((File) value);
            } else if (value instanceof DataHandler) {
                dataHandler = (DataHandler) value;
            } else if (value instanceof DataSource) {
                dataSource = (DataSource) value;
            } else {
                throw new RuntimeException("not supported type:" + value);
            }
            if (dataSource != null) {
                dataHandler = new DataHandler(dataSource);
            }
        }
        return dataHandler;
    }

    /**
     * Reads in 4096-byte chunks until read returns -1; the caller keeps ownership of the stream,
     * which is read to its end but not closed here. Closing a ByteArrayOutputStream does not
     * affect toByteArray.
     */
    public static byte[] readStream2(InputStream input) throws java.io.IOException {
        byte[] buf = new byte[4096];
        ByteArrayOutputStream baos = new ByteArrayOutputStream(4096);

        for (int read; (read = input.read(buf)) >= 0;) {
            baos.write(buf, 0, read);
        }

        baos.flush();
        baos.close();

        return baos.toByteArray();
    }

    /**
     * Unlike invoke, always begins its own transaction and syncs no headers or attachments; the
     * callback is stored on the context before it is pushed.
     */
    @Override
    public boolean asynInvoke(Object component, Object[] params, IBizCallBack callBack) throws Throwable {
        IJavaBL javaBL = null;

        try {
            // Only a no-arg constructor is used here, so the business logic gets no header or
            // attachment maps.
            java.lang.reflect.Constructor constructor = this.targetClass.getConstructor();
            javaBL = (IJavaBL) constructor.newInstance();
        } catch (NoSuchMethodException e) {
            javaBL = (IJavaBL) this.targetClass.newInstance();
        }
        boolean isSuspend;
        try {
            RuntimeContext runtimeContext = ((AbstractJavaBL) javaBL).get__context();
            runtimeContext.setName(((AbstractJavaBL) javaBL).getQName());
            runtimeContext.setProcessName(((AbstractJavaBL) javaBL).getProcessName());
            ((BizRuntimeContext) runtimeContext).setParams(params);
            ((BizRuntimeContext) runtimeContext).setBizCallBack(callBack);

            DataContextManager.current().getContextStack().push(runtimeContext);

            // set current component
            javaBL.setComponent(component);
            ContributionMetaData currentContext = null;
            currentContext = DataContextManager.current().getContributionMetaData();
            ContributionMetaData contributionMetaData = this.getResource().getOwnerContribution();

            boolean failed = false;
            try {
                ((AbstractJavaBL) javaBL).get_eosInternal().getTxProxy().getRealTM().begin(ITransactionDefinition.PROPAGATION_NOT_SUPPORTED);

                DataContextManager.current().pushContributionMetaData(contributionMetaData);
                loadOrRefreshHandlers(javaBL);
                javaBL.setHandlers(this.handlers);

                // Results are discarded; only the suspend flag read right after the call is
                // returned.
                javaBL.invoke(params);

                // 在业务逻辑里面是否设置了挂起
                isSuspend = ((AbstractJavaBL) javaBL).isSuspend();
            } catch (java.lang.Throwable e) {
                failed = true;
                throw e;
            } finally {
                DataContextManager.current().popContributionMetaData();
                if (failed) {
                    ((AbstractJavaBL) javaBL).get_eosInternal().getTxProxy().getRealTM().rollback();
                } else {
                    ((AbstractJavaBL) javaBL).get_eosInternal().getTxProxy().getRealTM().commit();
                }
            }
            // Reached after the commit in the inner finally, so a true result means the
            // transaction has already ended.
            return isSuspend;
        } finally {
            DataContextManager.current().getContextStack().pop();
        }
    }

    /**
     * One-way call: passes no callback and drops the suspend flag.
     */
    @Override
    public void asynOneWayInvoke(Object component, Object[] params) throws Throwable {
        asynInvoke(component, params, null);
    }

    /**
     * Resumes with the caller's saved context instead of building a new one; it is pushed
     * unchanged and popped in the outer finally, and the component is set only after handlers,
     * inside the transaction begun here.
     */
    @Override
    public void resumeBizLogic(Object component, IBizRuntimeContext context) throws Throwable {
        IJavaBL javaBL = null;

        try {
            java.lang.reflect.Constructor constructor = this.targetClass.getConstructor();
            javaBL = (IJavaBL) constructor.newInstance();
        } catch (NoSuchMethodException e) {
            javaBL = (IJavaBL) this.targetClass.newInstance();
        }

        if (javaBL == null) logger.error("can't resume biz for " + context.getName() + ":" + context.getCurrentActivityID());

        try {
            DataContextManager.current().getContextStack().push(context);

            ContributionMetaData currentContext = null;
            currentContext = DataContextManager.current().getContributionMetaData();
            ContributionMetaData contributionMetaData = this.getResource().getOwnerContribution();
            boolean failed = false;
            try {
                ((AbstractJavaBL) javaBL).get_eosInternal().getTxProxy().getRealTM().begin(ITransactionDefinition.PROPAGATION_NOT_SUPPORTED);
                DataContextManager.current().pushContributionMetaData(contributionMetaData);
                loadOrRefreshHandlers(javaBL);
                javaBL.setHandlers(this.handlers);
                // set current component
                javaBL.setComponent(component);
                javaBL.resume(context);
            } catch (java.lang.Throwable e) {
                failed = true;
                throw e;
            } finally {
                DataContextManager.current().popContributionMetaData();
                if (failed) {
                    ((AbstractJavaBL) javaBL).get_eosInternal().getTxProxy().getRealTM().rollback();
                } else {
                    ((AbstractJavaBL) javaBL).get_eosInternal().getTxProxy().getRealTM().commit();
                }
            }
        } finally {
            DataContextManager.current().getContextStack().pop();
        }
    }

    /**
     * Stores the exception under the "resume_exception" attribute so the resumed business logic
     * can read it from its context, then resumes as usual.
     */
    public void resumeBizLogic(Object component, IBizRuntimeContext context, Throwable exception) throws Throwable {
        context.getAttributes().put("resume_exception", exception);
        this.resumeBizLogic(component, context);
    }

}
