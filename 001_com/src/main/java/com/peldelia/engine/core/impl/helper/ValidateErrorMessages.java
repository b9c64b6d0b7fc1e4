package com.peldelia.engine.core.impl.helper;

import com.allavan.data.datacontext.IDataContext;

import java.util.ResourceBundle;

/**
 * 根据错误编码获取错误信息进行保存,代码中不能保存提示信息的中文事项下都要使用这个类进行错误信息的获取
 *
 */
public class ValidateErrorMessages {
    /**
     * 保存当前错误信息所有将要输出到提示信息的都需要增加到这个对象中，之后根据需要进行修改
     */
	public static ResourceBundle errorMessages  = null;
	
	static{
	    //初始化系统资源文件
		try{
		    // A missing bundle leaves errorMessages null, and getMsg then returns IDs unchanged.
		    errorMessages = ResourceBundle.getBundle("ValidateErrorMessages");
		}catch(Exception ex){
		    errorMessages = null;
		}
	}
	
	/**
	 * 根据错误编码获取错误信息，找不到时返回错误编码本身
	 * @param msgID
	 * @return
	 */
	public static String getMsg(String msgID){
		String errorMessage = null;
		// containsKey guards getString, which throws MissingResourceException on an unknown key.
		if(errorMessages != null && errorMessages.containsKey(msgID)){errorMessage = errorMessages.getString(msgID);}
		if(errorMessage==null){return msgID;}
		return errorMessage;
	}
	
	/**
     * 预留的接口，当前直接返回错误编码
     * @param msgID，错误编码
     * @param context，预留参数，当前未使用
     * @return
     */
    public static String getMsg(String msgID,IDataContext context){
        return msgID;
    }
    
    /**
     * 预留的接口，当前直接返回错误编码
     * @param msgID，错误编码
     * @param otherwise，预留参数，当前未使用
     * @return
     */
    public static String getMsg(String msgID,String otherwise){
        return msgID;
    }
	
	/**
	 * 预留的接口，当前直接返回错误编码
	 * @param msgID，错误编码
	 * @param context，预留参数，当前未使用
	 * @param ZoneVar，预留参数，当前未使用
	 * @return
	 */
	public static String getMsg(String msgID,IDataContext context,String ZoneVar){
	    return msgID;
	}
}
