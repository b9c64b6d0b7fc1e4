/*
 * Holds exception code strings, grouped by the kind of exception they go with: class building,
 * undefined type, engine runtime, parameter set and page flow. Callers read the public static
 * fields directly. Most field names end in the same digits as their value, so the name alone shows
 * the code.
 */
package com.peldelia.ext.engine.core;

public class ExceptionConstant {

	/**
	 * The private constructor keeps the class from being instantiated, so it is used only through
	 * its static fields.
	 */
	private ExceptionConstant(){
		
	}
	
	/* classBuild exception */
	public static String CLASSBUILD_16100000 = "16100000";
	/**
	 * Class build codes count up by one from 16100000, the field just above.
	 */
	public static String CLASSBUILD_16100001 = "16100001";
	public static String CLASSBUILD_16100002 = "16100002";
	public static String CLASSBUILD_16100003 = "16100003";
	public static String CLASSBUILD_16100004 = "16100004";
	public static String CLASSBUILD_16100005 = "16100005";
	public static String CLASSBUILD_16100006 = "16100006";
	public static String CLASSBUILD_16100007 = "16100007";
	public static String CLASSBUILD_16100008 = "16100008";
	public static String CLASSBUILD_16100009 = "16100009";
	public static String CLASSBUILD_16100010 = "16100010";
	public static String CLASSBUILD_16100011 = "16100011";
	public static String CLASSBUILD_16100012 = "16100012";
	/**
	 * The class build sequence jumps from 16100012 to 16100016, so the codes are not contiguous
	 * and a new code cannot be found by counting fields.
	 */
	public static String CLASSBUILD_16100016 = "16100016";
	public static String CLASSBUILD_16100017 = "16100017";
	public static String CLASSBUILD_16100018 = "16100018";
	public static String CLASSBUILD_16100019 = "16100019";
	public static String CLASSBUILD_16100020 = "16100020";
	public static String CLASSBUILD_16100021 = "16100021";
	public static String CLASSBUILD_16100022 = "16100022";
	public static String CLASSBUILD_16100023 = "16100023";
	public static String CLASSBUILD_16100024 = "16100024";
	public static String CLASSBUILD_16100025 = "16100025";
	public static String CLASSBUILD_16100026 = "16100026";
	public static String CLASSBUILD_16100027 = "16100027";
	public static String CLASSBUILD_16100028 = "16100028";
	public static String CLASSBUILD_16100029 = "16100029";
	public static String CLASSBUILD_16100030 = "16100030";
	public static String CLASSBUILD_16100031 = "16100031";
	public static String CLASSBUILD_16100032 = "16100032";
	public static String CLASSBUILD_16100033 = "16100033";
	public static String CLASSBUILD_16100034 = "16100034";
	public static String CLASSBUILD_16100035 = "16100035";
	public static String CLASSBUILD_16100036 = "16100036";
	public static String CLASSBUILD_16100037 = "16100037";
	public static String CLASSBUILD_16100038 = "16100038";
	public static String CLASSBUILD_16100039 = "16100039";
	public static String CLASSBUILD_16100040 = "16100040";
	public static String CLASSBUILD_16100041 = "16100041";
	public static String CLASSBUILD_16100042 = "16100042";
	public static String CLASSBUILD_16100043 = "16100043";
	public static String CLASSBUILD_16100044 = "16100044";
	public static String CLASSBUILD_16100045 = "16100045";
	public static String CLASSBUILD_16100046 = "16100046";
	public static String CLASSBUILD_16100047 = "16100047";
	/**
	 * This is the last class build code. 16100049 is not used in this class, and 16100050 belongs
	 * to the page flow group at the end.
	 */
	public static String CLASSBUILD_16100048 = "16100048";
	
	/* NoTypeDefinedException */
	public static String NoTypeDefinedException_16000000 = "16000000";
	
	/* EOSEngineRuntimeException */
	public static String EOSEngineRuntimeException_16100051 = "16100051";
	/**
	 * Engine runtime codes continue from 16100051, the field above, up to 16100070, one per field.
	 */
	public static String EOSEngineRuntimeException_16100052 = "16100052";
	public static String EOSEngineRuntimeException_16100053 = "16100053";
	public static String EOSEngineRuntimeException_16100054 = "16100054";
	public static String EOSEngineRuntimeException_16100055 = "16100055";
	public static String EOSEngineRuntimeException_16100056 = "16100056";
	public static String EOSEngineRuntimeException_16100057 = "16100057";
	public static String EOSEngineRuntimeException_16100058 = "16100058";
	public static String EOSEngineRuntimeException_16100059 = "16100059";
	public static String EOSEngineRuntimeException_16100060 = "16100060";
	public static String EOSEngineRuntimeException_16100061 = "16100061";
	public static String EOSEngineRuntimeException_16100062 = "16100062";
	public static String EOSEngineRuntimeException_16100063 = "16100063";
	public static String EOSEngineRuntimeException_16100064 = "16100064";
	public static String EOSEngineRuntimeException_16100065 = "16100065";
	public static String EOSEngineRuntimeException_16100066 = "16100066";
	public static String EOSEngineRuntimeException_16100067 = "16100067";
	public static String EOSEngineRuntimeException_16100068 = "16100068";
	public static String EOSEngineRuntimeException_16100069 = "16100069";
	public static String EOSEngineRuntimeException_16100070 = "16100070";
	/**
	 * Unlike its neighbours, this field is named for its meaning rather than its number. Its
	 * value, 16100071, carries the engine runtime sequence on by one.
	 */
	public static String EOSEngineRuntimeException_VIEW_URI_IS_EMPTY="16100071";
	
	/* EOSParameterSetException */
	public static String EOSParameterSetException_16100800 = "16100800";
	/**
	 * The parameter set codes 16100800 and 16100801 sit well above the other 161001xx codes.
	 */
	public static String EOSParameterSetException_16100801 = "16100801";
	
	/* PageflowException */
	public static String PageflowException_16100050 = "16100050";
}
