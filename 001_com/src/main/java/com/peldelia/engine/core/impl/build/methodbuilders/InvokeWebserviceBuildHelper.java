package com.peldelia.engine.core.impl.build.methodbuilders;

import com.allavan.data.datacontext.IDataContext;

/**
 * Used by the code generated for web-service activities to resolve the endpoint at run time.
 */
public class InvokeWebserviceBuildHelper {

	/**
	 * Replaces each placeholder of the template, such as ${order/url} between the open and close
	 * marks, with the value at that xpath of the context (empty when there is none). The builder
	 * always passes variableUri false: a web-service node has no variable-URI flag.
	 */
	public static String replace(String template, String open, String close,
			IDataContext context, boolean variableUri) {
		StringBuilder sb = new StringBuilder();
		int from = 0;
		int start;
		// Example: "${order/url}/pay" with open "${", close "}" and order/url = "svc1" gives
		// "svc1/pay".
		while ((start = template.indexOf(open, from)) >= 0) {
			int end = template.indexOf(close, start + open.length());
			// If an open mark has no close mark, the rest of the template from that mark on is
			// copied as it is.
			if (end < 0) {
				break;
			}
			sb.append(template, from, start);
			Object value = context.get(template.substring(start + open.length(), end));
			if (value != null) {
				sb.append(value);
			}
			// The search resumes after the close mark, so text inside a value is never scanned
			// again.
			from = end + close.length();
		}
		return sb.append(template.substring(from)).toString();
	}
}
