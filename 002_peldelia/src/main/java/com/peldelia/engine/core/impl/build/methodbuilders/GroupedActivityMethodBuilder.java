/*
 * Generates Java source text for a grouped (scope) activity. The group's outgoing transitions come
 * from its matching end activity, and its members become cases of a generated switch loop driven
 * by __eosCurrentActivityID. buildChildren gets the same-group activities and the exception
 * targets from EngineHelper, and uses getGroupChildrenNodes to learn which of them sit in the
 * GroupNode tree started by this activity. Tree members get a case that calls their generated
 * method and restores inputs; exception targets get a case that leaves the loop with -2.
 * buildSelfTransitions renders the start activity's own outgoing links as an else-chained block,
 * which LoopMethodBuilder places at the top of each iteration.
 */
package com.peldelia.engine.core.impl.build.methodbuilders;

import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.logging.Logger;
import com.peldelia.emf.core.GroupNode;
import com.peldelia.emf.core.Note;
import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TLink;
import com.peldelia.emf.core.process.TPageFlow;
import com.peldelia.emf.core.process.TProcess;
import com.peldelia.emf.core.process.TScopeActivity;
import com.peldelia.engine.core.impl.EngineHelper;
import com.peldelia.engine.core.impl.InputDataSynchronizer;
import com.peldelia.engine.core.impl.Unique;
import com.peldelia.engine.core.impl.Variable;
import com.peldelia.engine.core.impl.build.AbstractClassBuilder;
import com.peldelia.engine.core.impl.build.types.XPathType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

public class GroupedActivityMethodBuilder extends MethodBuilder {

	private final static Logger logger = TraceLoggerFactory.getLogger(GroupedActivityMethodBuilder.class);

	@Override
	protected String[] buildTransitions(TProcess process, TActivity activity,Map<String,Variable> inputs, Map<String,Variable> fields) {
		// The scope's own links are not used here: the transitions built are those of the end
		// activity whose name matches, so control leaves only after the whole group.
		TScopeActivity scope = (TScopeActivity) activity;
		TActivity scopeEnd = EngineHelper.getActivity(process, scope.getMatchedName());
		return super.buildTransitions(process, scopeEnd, inputs, fields);
	}

	protected String[] buildSelfTransitions(TProcess process, TActivity activity,
			Map<String, Variable> inputs, Map<String, Variable> fields) {
		boolean isPageFlow = false;
		if (process instanceof TPageFlow) {
			isPageFlow = true;
		}
		TLink defaultLink = null;
		StringBuilder catches = new StringBuilder();
		StringBuilder sb = new StringBuilder();
		EList conns = activity.getSourceConnections();
		int size;
		// With no outgoing connections, the generated code sets the current ID to -1 to stop. A
		// list holding only Note links yields an empty block instead.
		if (conns != null && (size = conns.size()) > 0) {
			for (int i = 0; i < size; i++) {
				Object o = conns.get(i);
				// Links into Note nodes produce no code.
				if (o instanceof TLink
						&& !(((TLink) o).getTargetNode() instanceof Note)) {
					TLink link = (TLink) o;
					// Only the first default link is held back to be rendered last, so that it
					// closes the else chain. Each further default link is rendered in place like
					// an ordinary link and logged as an error.
					if (link.isIsDefault()) {
						if (defaultLink != null) {
							if (sb.length() > 0) {
								sb.append(" else ");
							}
							sb.append(buildLink(isPageFlow, (TLink) o, inputs,
									fields, false, false));
							logger.error(
									"multiple default links from activity: {0}",
									new Object[] { activity.getId() });
						} else {
							defaultLink = link;// 记录下默认flow
						}
					} else {
						if (sb.length() > 0) {
							sb.append(" else ");
						}
						sb.append(buildLink(isPageFlow, (TLink) o, inputs,
								fields, false, false));
					}
				}
			}
			// The held default link is appended last with the flag set to true. For example, links
			// A, B (default) and C give A else C else B.
			if (defaultLink != null) {
				if (sb.length() > 0) {
					sb.append(" else ");
				}
				sb.append(buildLink(isPageFlow, defaultLink, inputs, fields,
						true, false));
			}
		} else {
			sb.append("  __eosCurrentActivityID=-1;\n");
		}
		// Slot 0 holds the transition code. Slot 1 is for catch code and is always empty here.
		String[] results = new String[2];
		results[0] = sb.toString();
		results[1] = catches.toString();
		return results;
	}

	/**
	 * 获得从当前循环节点（groupNode）开始递归获得独立循环关系所在的节点集合
	 * */
	private List<String> getGroupChildrenNodes(TProcess process,
			TScopeActivity activity) {
		List<String> groupChild = new ArrayList<String>();
		EList eList = process.getNodes();
		EList childList;
		int size = 0;
		String gstart, gObject;
		if (eList != null && (size = eList.size()) > 0) {
			for (int i = 0; i < size; i++) {
				Object o = eList.get(i);
				if (o instanceof GroupNode) {
					GroupNode groupNode = (GroupNode) o;

					gstart = groupNode.getGstart();
					// Group nodes are matched on gstart against the activity ID ignoring case.
					// Nested groups in processAll are matched on their own ID exactly.
					if (gstart != null
							&& gstart.equalsIgnoreCase(activity.getId())) {
						childList = groupNode.getChidren();
						int childSize = 0;
						if (childList != null
								&& (childSize = childList.size()) > 0) {
							for (int j = 0; j < childSize; j++) {
								gObject = (String) childList.get(j);
								if (gObject != null) {
									// Each child ID is added before its nested group is expanded,
									// so the list is in depth-first order. An ID can appear more
									// than once if several matching groups name it.
									groupChild.add(gObject);
									/**
									 * 如果当前group节点的children中存在尚未被加入到groupchild里面的group节点,那么需要继续遍历下去
									 * */
									processAll(process, gObject, groupChild);
								}
							}
						}
					}
				}
			}
		}
		return groupChild;
	}

	/**
	 * Appends the children of every GroupNode whose ID equals gObject, recursing into each child
	 * so that groups nested at any depth are flattened into groupChild.
	 */
	private void processAll(TProcess process, String gObject,
			List<String> groupChild) {
		EList eList = process.getNodes();
		EList childList;
		int size = 0;
		String tmp;
		if (eList != null && (size = eList.size()) > 0) {
			for (int i = 0; i < size; i++) {
				Object o = eList.get(i);
				if ((o instanceof GroupNode)
						&& gObject.equals(((GroupNode) o).getId())) {
					GroupNode groupNode = (GroupNode) o;
					childList = groupNode.getChidren();
					int childSize = 0;
					if (childList != null && (childSize = childList.size()) > 0) {
						for (int j = 0; j < childSize; j++) {
							tmp = (String) childList.get(j);
							if (tmp != null) {
								groupChild.add(tmp);
								processAll(process, tmp, groupChild);

							}
						}
					}

				}
			}
		}

	}

	/**
	 * Linear search for an activity with the given ID. A null array or a null ID gives false.
	 */
	private boolean containTarget(TActivity[] activity, String id) {
		boolean result = false;
		if (activity != null && id != null) {
			for (int i = 0; i < activity.length; i++) {
				if (id.equals(activity[i].getId())) {
					result = true;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * @param inputParamsCall
	 *            子流程方法入参 例如abc或者abc,def
	 */
	protected String buildChildren(TProcess process, TScopeActivity activity,
			Map<String, Variable> inputs, Map<String, Variable> fields,
			String inputParamsCall) {
		// The generated code loops while the current ID is non-negative and dispatches on it. Each
		// case runs one member and stores the ID that member returns, so control steps through the
		// group until a negative value or an ID with no case comes up.
		StringBuilder sb = new StringBuilder();
		sb.append("    while(__eosCurrentActivityID>=0){"
				+ AbstractClassBuilder.lineNumberSuffix("1", 2) + "\n");
		sb.append("      switch(__eosCurrentActivityID){\n");

		// The same restore statements follow every member call. Their line count widens the
		// line-number suffix so that it covers the call plus the restore lines.
		String restoreStmts = InputDataSynchronizer.buildRestoreAllStmts(inputs);
		int lineCount = EngineHelper.countLines(restoreStmts);
		// Index 0 holds the activities in the same group; index 1 holds the exception targets
		// checked by containTarget.
		List<TActivity[]> result = EngineHelper.findNodesWithinSameGroup(
				process, activity);
		TActivity[] childen = result.get(0);
		TActivity[] exceptionChild = result.get(1);
		List<String> groupChild = getGroupChildrenNodes(process, activity);
		int temp = 0;
		for (TActivity a : childen) {
			// Only activities whose type passes isMethodBuilt get a case; the rest fall to
			// default.
			if (MethodBuilder.isMethodBuilt(a.getType(), "bl")) {
				if (groupChild.contains(a.getId())) {
					int sourceLine = Unique.getUniqueInt(a);
					sb.append("      case " + sourceLine + ":" + "\n");
					// The member's method gets __context, then a comma and the parameters when
					// inputParamsCall is non-empty. For "abc,def" the call is
					// X(__context,abc,def); for null or "" it is X(__context).
					sb.append("        __eosCurrentActivityID=" + a.getId()
							+ "(__context"
							+ (inputParamsCall != null
									&& inputParamsCall.length() > 0 ? "," : "")
							+ (inputParamsCall != null ? inputParamsCall : "") + ");"
							+ AbstractClassBuilder.lineNumberSuffix(a.getId(),
									1 + lineCount) + "\n");
					sb.append(restoreStmts);
					sb.append("        break;\n");
					temp++;
				} else if (!groupChild.contains(a.getId())) {
					if (containTarget(exceptionChild, a.getId())) {
						int sourceLine = Unique.getUniqueInt(a);
						sb.append("      case " + sourceLine + ":" + "\n");
						sb.append("      __eosCurrentActivityID = -2;");
						sb.append("      __eosCurrentActivityIDLoop="
								+ sourceLine + ";");
						sb.append("        break;\n");
						temp++;
					}
				}
			}
		}
		// Any ID without a case runs the group's after-handlers when supportHandlers is set, then
		// returns that ID to the caller.
		sb.append("      default:\n");
		if (supportHandlers) {
			sb.append("          this.afterHandlers(\"" + activity.getId()
					+ "\"," + XPathType.getDefaultContextName() + ");" + "\n");
		}
		sb.append("          return __eosCurrentActivityID;\n");
		sb.append("      }\n");
		// When at least one case exists, reaching the group's start or its matched end stops the
		// loop with -1. With no cases, the default branch always returns, so the test would be
		// unreachable and is emitted only as a comment.
		if (temp > 0) {
			sb.append("      if(__eosCurrentActivityID=="
					+ Unique.getUniqueInt(activity)
					+ " || "
					+ "__eosCurrentActivityID"
					+ "== "
					+ Unique.getUniqueInt(activity.getMatchedName())
					+ " ){"
					+ AbstractClassBuilder.lineNumberSuffix("901", 3) + "\n");
			sb.append("         __eosCurrentActivityID = -1;\n");
			sb.append("         break;\n");
			sb.append("      }\n");
		} else {
			sb.append("      //if(__eosCurrentActivityID=="
					+ Unique.getUniqueInt(activity)
					+ " || "
					+ "__eosCurrentActivityID"
					+ "== "
					+ Unique.getUniqueInt(activity.getMatchedName())
					+ " ){"
					+ AbstractClassBuilder.lineNumberSuffix("901", 3) + "\n");
			sb.append("      //   __eosCurrentActivityID = -1;\n");
			sb.append("      //   break;\n");
			sb.append("      //}\n");
		}

		sb.append("    }\n");
		return sb.toString();
	}

	@Override
	protected String getThrows() {
		// Returns the fully qualified name java.lang.Throwable; LoopMethodBuilder overrides it
		// with the simple name.
		return Throwable.class.getName();
	}

}
