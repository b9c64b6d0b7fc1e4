/*
 * Static helpers for the process compiler and the engine, with no shared state between calls. They
 * count source lines, write line-mapping bytes into a class file as a SourceDebugExtension
 * attribute through Javassist, walk a process graph from a loop or catch start to collect its
 * group, and escape text for use inside a Java string literal. They also split code into
 * statements while skipping comments and literals, and find assigned names. getStmts feeds
 * getLastStmt and getAssignedVariables; findAssignedVariables relies on findVariable and
 * isSeparator. sortExceptionLinks orders exception links so that subclasses come before their
 * superclasses.
 */
package com.peldelia.engine.core.impl;

import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TCatchStart;
import com.peldelia.emf.core.process.TLink;
import com.peldelia.emf.core.process.TLoopStart;
import com.peldelia.emf.core.process.TProcess;
import com.peldelia.emf.core.process.TScopeActivity;
import com.peldelia.engine.core.exception.ClassBuildException;
import com.peldelia.ext.engine.core.ExceptionConstant;

import java.io.BufferedReader;
import java.io.CharArrayReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javassist.bytecode.AttributeInfo;
import javassist.bytecode.ClassFile;
import javassist.bytecode.ConstPool;

import org.apache.commons.io.IOUtils;
import org.eclipse.emf.common.util.EList;

/**
 * 引擎的工具方法提供类。该工具类的用户:
 * 1.编译器-用于运行时java字节码的重写。
 * 2.引擎组件-用于获得引擎所必需的一些工具方法。
 */
public class EngineHelper {

	/**
	 * 统计指定java源代码的行数。
	 * @param source java源代码。
	 * @return java源代码的行数。如果参数为空或长度小于1，返回0。
	 */
	public static int countLines(String source) {
		// Lines are counted with readLine, so a trailing line break adds nothing: "a\nb" and
		// "a\nb\n" both give 2, and "\n" gives 1.
		int lines = 0;
		if (source != null && source.length() >= 1) {
		    BufferedReader br = new BufferedReader(new CharArrayReader(source.toCharArray()));
		    try {
                while (br.readLine() != null) {
                	lines++;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
		}
		return lines;
	}

	/**
	 * 采用UTF-8编码，合并smap到class文件中去。
	 * @param classFile 需要合并源代码的字节码文件路径。如果该文件不存在，什么都不会发生。
	 * @param smap 行映射文件。本实现采用UTF-8编码转换为字节，再进行写入。
	 * @throws IOException 如果文件操作出现异常
	 */
	public static void mergeSMap(String classFile, String smap) throws IOException {
	    try {
            // UTF-8 is a charset every Java platform must support, so this catch is not expected
            // to run.
            mergeSMap(classFile, smap.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
	}

	/**
	 * 合并smap文件到class文件中去。这里smap文件是指包含行映射信息的文件。
	 * @param classFilePath class文件的地址。
	 * @param smapFilePath smap文件的地址。
	 * @throws IOException 如果文件操作出现异常
	 */
	public static void mergeSMapFile(String classFilePath, String smapFilePath)
			throws IOException {
		
		// The buffer is sized from available() and filled by a single read, and those bytes are
		// then passed to the byte-array overload.
		FileInputStream stream = new FileInputStream(smapFilePath); 
		int len = stream.available();
		byte[] buf = new byte[len];
		stream.read(buf);
		stream.close(); 
		mergeSMap(classFilePath, buf);
	}

	/**
	 * 合并行映射数据进java字节码文件。
	 * @param classFilePath java字节码文件路径。如果文件不存在，什么都不会发生。
	 * @param smap 包含行映射数据的字节数组。
	 * @throws IOException 如果文件操作出现异常
	 */
	public static void mergeSMap(String classFilePath, byte[] smap) throws IOException {
		
		// Any IOException, including a missing class file, is swallowed here, so the caller sees
		// no error; both streams are closed quietly in the finally block.
		DataOutputStream os = null;
		DataInputStream in = null;
		try{
			in = new DataInputStream(new FileInputStream(classFilePath));
			ClassFile classFile = new ClassFile(in);
			ConstPool cp = classFile.getConstPool();
			AttributeInfo attr  = new AttributeInfo(cp, "SourceDebugExtension", smap );
			classFile.addAttribute(attr);
			// ClassFile has already read the whole class from the input stream, so the same path
			// can be reopened for writing, which truncates it; the class is then written back with
			// the added attribute.
			os = new DataOutputStream( new FileOutputStream(classFilePath) );
			classFile.write(os);
			os.flush();
		}catch(java.io.IOException e){
			// 文件不存在或读写失败时忽略
		}finally {
			IOUtils.closeQuietly(os);
			IOUtils.closeQuietly(in);
		}
		
	}

	/**
	 * 获得一个类的类名称，这里类名称是指规范类名。该方法会避免NPE的发生。
	 * @param cls 要获得类名的类，如果为空，返回null。
	 * @return 类的规范性类名。
	 */
	public static String getTypeName(Class cls) {
		// getCanonicalName itself returns null for anonymous and local classes, so a null result
		// does not always mean a null argument.
		if(cls == null){
			return null;
		}
		return cls.getCanonicalName();
	}

	/**
	 * 找出构成一个复合活动的图，不包括附属公共逻辑活动，但是将异常方向连接的节点纳入进来。
	 * @param process 流程实例，不可能为空，这不检测参数。
	 * @param activity 活动。不可能为空，这里不检测参数。
	 * @return 一个数组，第一个数组包含了复合活动的活动图，第二个数组则是仅作为本复合活动逻辑子模块存在的异常处理链上，
	 * 又有父亲母的节点。只有两种类型的活动才能使用本方法:循环活动和尝试/捕获活动。
	 */
	public static List<TActivity[]> findNodesWithinSameGroup(TProcess process, TActivity activity){
		// The casts select the private TScopeActivity overload below rather than calling this
		// method again; any other activity type throws ClassBuildException.
		if(activity instanceof TLoopStart){
			return findNodesWithinSameGroup(process, (TLoopStart)activity);
		}else if(activity instanceof TCatchStart){
			return findNodesWithinSameGroup(process, (TCatchStart)activity);
		}else{
			throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100039);
		}
	}
	
	private static List<TActivity[]> findNodesWithinSameGroup(TProcess process, TScopeActivity activity){
		// Both arrays come from HashSets, so their order follows set iteration, not graph order.
		List<TActivity[]> result = new LinkedList<TActivity[]>();
		HashSet<TActivity> visited = new HashSet<TActivity>();
		HashSet<TActivity> exceptionVisited = new HashSet<TActivity>();
		// Ids are compared with this end name ignoring case, and the walk never passes the
		// matching end.
		String endName = activity.getMatchedName();
		EList connections = activity.getSourceConnections();
		int size = 0 ,i = 0;
		if(connections != null && (size = connections.size()) > 0){
			Object o = null;
			TActivity a = null;
			String id = null;
			TLink link = null;
			for(i=0;i<size;i++){
				link = (TLink)connections.get(i);
				o = link.getTargetNode();
				if(o instanceof TActivity){
					a = (TActivity)o;
					//我们在这里将 异常 连线的 的子模块 分离 出去。
					if("exception".equalsIgnoreCase(link.getType())){
						// The target of an exception link is still walked below, so it can appear
						// in both arrays.
						if(exceptionVisited.contains(a)){
							//不需要继续
						}else{
							id = a.getId();
							if(!endName.equalsIgnoreCase(id)){
								exceptionVisited.add(a);
							}else{
								//无需记录
							}
						}
					}
					// The matching end stops the walk here as well, so a start linked straight to
					// its end leaves the end out of the first array.
					if(visited.contains(a)){
						//不需要继续访问
					}else if(!endName.equalsIgnoreCase(a.getId())){
						visited.add(a);
						visitNodesWithinSameGroup(process, a, endName, visited, exceptionVisited);
					}
				}
			}
		}
		/**
		 * 我们在这里将子模块 独立 出来
		 */
		result.add(visited.toArray(new TActivity[0]));
		result.add(exceptionVisited.toArray(new TActivity[0]));
		return result;
	}

	/**
	 * Depth-first recursion that shares the two sets with its caller. A nested loop or catch start
	 * is not expanded: the walk jumps to that start's matched end and continues from there.
	 * Example: with the path A, nested start S, inner X, nested end E, B, then the group end, the
	 * first array gets A, S and B. X is skipped, and E is left out because it is reached by the
	 * jump and not by a link.
	 */
	private static void visitNodesWithinSameGroup(TProcess process, TActivity activity,
			String endName, HashSet<TActivity> visited, HashSet<TActivity> exceptionVisited) {
		// getActivity returns null when no node has the matched id, which ends this branch of the
		// walk.
		if(activity == null){
			return;
		}
		//循环活动和尝试/捕获活动，都得单独执行单独的方法。
		if(!(activity instanceof TLoopStart) && !(activity instanceof TCatchStart)){
			EList connections = activity.getSourceConnections();
			int size = 0 ,i = 0;
			if(connections != null && (size = connections.size()) > 0){
				Object o = null;
				TActivity a = null;
				String id = null;
				TLink link = null;
				for(i=0;i<size;i++){
					link = (TLink)connections.get(i);
					o = link.getTargetNode();
					if(o instanceof TActivity){
						a = (TActivity)o;
						//我们在这里将 异常 连线的 的子模块 分离 出去。
						if("exception".equalsIgnoreCase(link.getType())){
							if(exceptionVisited.contains(a)){
								//不需要继续
							}else{
								id = a.getId();
								if(!endName.equalsIgnoreCase(id)){
									exceptionVisited.add(a);
								}
							}
						}
						if(visited.contains(a)){
							//不需要继续访问
						}else{
							id = a.getId();
							if(!endName.equalsIgnoreCase(id)){
								visited.add(a);
								visitNodesWithinSameGroup(process, a, endName, visited, exceptionVisited);
							}
						}
					}
				}
			}
		}else{
			//如果是循环活动或尝试/捕获活动，跳到其匹配的结束活动继续访问
			String matchedName = ((TScopeActivity)activity).getMatchedName();
			// The matched end is looked up by exact id and then visited without being added to
			// visited.
			visitNodesWithinSameGroup(process, getActivity(process, matchedName), endName, visited, exceptionVisited);
		}
	}

	/**
	 * 在流程实例中，根据Id找出对应的活动。
	 * @param process 流程实例。如果为空，一定就会触发NPE。
	 * @param name 要找出的活动Id。如果传入的流程存在线程安全问题，这里可能会出现异常。
	 * @return 找到的对应TActivity，可能会返回null。
	 */
	public static TActivity getActivity(TProcess process, String name){
		// Linear scan of the process nodes; the first node whose id equals the name, compared
		// case-sensitively, is returned.
		EList list = process.getNodes();
		int size = 0, i = 0;
		if(list != null && (size = list.size()) >= 1){
			for(i = 0 ; i < size ; i++){
				Object o = list.get(i);
				TActivity a;
				if(o instanceof TActivity && ((a = (TActivity)o) != null) && a.getId().equals(name)){
					return a;
				}
			}
			return null;
		}else{
			return null;
		}
		
	}

	/**
	 * 把字符串转换为java字符串。
	 * @param str 字符串。
	 * @return 转换后的字符串。
	 */	
	public static String toJavaSource(String str) {
		// Only backslash, double quote, line feed, carriage return and form feed are escaped;
		// single quotes and tabs are copied unchanged. Example: say "hi" followed by a line feed
		// becomes say \"hi\" followed by the two characters \n. Null or empty input gives an empty
		// string, not null.
		int size = 0;

		if (str != null && (size = str.length()) >= 1) {
			char ch;
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < size; i++) {
				ch = str.charAt(i);
				if (ch == '\\' || ch == '"' || ch == '\n' || ch == '\r' || ch == '\f') {
					sb.append('\\');
					if (ch == '\n') {
						ch = 'n';
					} else if (ch == '\r') {
						ch = 'r';
					} else if (ch == '\f') {
						ch = 'f';
					}
				}
				sb.append(ch);
			}
			return sb.toString();
		} else {
			return "";
		}
	}
	
	/**
	 * 找出最后的java语句。一个java语句总是以分号结尾，并且分号中不存在注释行内。
	 * 最后剩下的字符都认作一个java语句。
	 * @param code 要查询的java代码。
	 * @return 最后的一句java语句。如果参数不存在语句，或者为空，返回null。
	 */
	public static String getLastStmt(String code){
		// Example: "a=1; b=2" splits into "a=1" and "b=2", so this returns "b=2"; text after the
		// last semicolon counts as a statement.
		List<String> stmts = getStmts(code);
		if(stmts != null && stmts.size() > 0){
			return stmts.get(stmts.size() - 1);
		}
		return null;
	}

	/**
	 * 把java代码语句分拆出来。一个java语句总是以分号结尾，并且分号中不存在注释行内。
	 * 最后剩下的字符都认作一个java语句。
	 * @param code 要查询的java代码。
	 * @return 返回java语句。如果参数为空，返回null。
	 */
	public static List<String> getStmts(String code){
		
		if(code == null || code.length() < 1){
			return null;
		}
		
		// A small state machine: quote holds the character that opened the current literal, so a
		// single quote inside a double-quoted string does not end it.
		List<String> stmts = new ArrayList<String>();
		char ch, quote = '"';
		boolean inString = false, inSingleComment = false, inBlockComment = false;
		StringBuilder sb = new StringBuilder();
		
		int i = 0 , codeLength = code.length();
		
		for(; i < codeLength ; i++){
			ch = code.charAt(i);
			if(inString){
				// Characters inside a string or char literal are kept as they are, and an escaped
				// character never ends the literal.
				sb.append(ch);
				// The character after a backslash is appended and skipped, so in "a\"b" the
				// escaped quote does not close the literal.
				if(ch == '\\' && i + 1 < codeLength){
					sb.append(code.charAt(++i));
				}else if(ch == quote){
					inString = false;
				}
			}else if(inSingleComment){
				// Advances i to the line feed that ends the comment; the loop's own increment then
				// moves past it, and the comment text is never appended. A comment at the very end
				// stops when i reaches the code length.
				while(ch != '\n' && i < codeLength){
					if(++i < codeLength){
						ch = code.charAt(i);
					}
				}
				inSingleComment = false;
			}else if(inBlockComment){
				int index = code.indexOf("*/", i);
				if(index < 0){
					/*
					 * 这种情况昭示着发生了注释行忘记结束的情况，但是无语，因为你无法知道注释到哪里为止。
					 */
					break;
				}else{
					i = index + 1;
					inBlockComment = false;
				}
			}else if(ch == '"' || ch == '\''){
				sb.append(ch);
				quote = ch;
				inString = true;
			}else if(ch == ';'){
				// Statements are trimmed and empty ones dropped: "a = 1; ;b++" gives "a = 1" and
				// "b++".
				String line = sb.toString().trim();
				if(line.length() > 0){
					stmts.add(line);
				}
				sb.delete(0, sb.length());
			}else if(ch == '/'){
				// A double slash or slash-star skips its second character and enters comment mode;
				// any other slash is kept as an operator.
				if(code.charAt(i+1) == '/'){
					i++;
					inSingleComment = true;
				}else if(code.charAt(i+1) == '*'){
					i++;
					inBlockComment = true;
				}else{
					sb.append(ch);
				}
			}else if(ch == '\r' || ch == '\n'){
				/*
				 * java语句可能跨多行，这里忽略换行符。
				 */
			}else{
				sb.append(ch);
			}
		}
		String line = sb.toString().trim();
		if(line.length() > 0){
			stmts.add(line);
		}
		return stmts;
	}

	/**
	 * 找出被赋值的字段清单。
	 * @param code java代码。这里假定，代码是两头对齐的，即没有空格字符在头部打头或者在尾在结尾。
	 * 且代码行遵守一个代码行一行的风格。
	 * @return 被赋值的字段清单。如果参数为空，返回长度为0的数组，但不为空。
	 */
	public static String[] getAssignedVariables(String code) {		
		// The names of all statements are joined in a HashSet, so duplicates collapse and the
		// order is unspecified; null or empty code gives an empty array.
		Set<String> variables = new HashSet<String>();
		List<String> stmts = getStmts(code);
		if(stmts != null){
			for(String stmt : stmts){
				variables.addAll(findAssignedVariables(stmt));
			}
		}
		return variables.toArray(new String[0]);
	}
	
	/** java语句中的被赋值的字段清单。
	 * @param stmt 单条java语句。
	 * @return 被赋值的字段清单，不会返回null。
	 */
	public static List<String> findAssignedVariables(String stmt){
		// Each assignment operator (=, ++, --, +=, -=, *=, /=, &=, |=, ^=) and each dot takes the
		// name to its left. Example: "a.b = 1" adds "a" at the dot; at '=', findVariable gives
		// "a.b", and the lookup is rerun at the dot, giving "a" again. The TreeSet sorts the names
		// and removes duplicates before they are copied into the list.
		List<String> variables = new ArrayList<String>();
		TreeSet<String> sortedVariables = new TreeSet<String>();
		char ch;
		int length = stmt.length(), i = 0;
		for(i = 0; i < length; i++){
			ch = stmt.charAt(i);
			if(ch == '='){
				String variable = findVariable(stmt, i);
				int pos;
				if((pos = variable.indexOf('.')) < 0){
					sortedVariables.add(findVariable(stmt, i));
				}else{
					// For a dotted name the lookup is run again at the dot's position in stmt,
					// giving the name before the first dot.
					sortedVariables.add(findVariable(stmt, stmt.lastIndexOf(variable, i) + pos));
				}
			}else if(ch == '+'){
				if(i < length - 1 && 
						(stmt.charAt(i+1) == '+' || stmt.charAt(i+1) == '=')
					){
					String variable = findVariable(stmt, i);
					int pos;
					if((pos = variable.indexOf('.')) < 0){
						sortedVariables.add(findVariable(stmt, i));
					}else{
						sortedVariables.add(findVariable(stmt, stmt.lastIndexOf(variable, i) + pos));
					}
					// Skipping the operator's second character stops it being read as a new
					// operator; otherwise the lookup would start next to the first character, a
					// separator, and return an empty name.
					i++;
				}
			}else if(ch == '-'){
				if(i < length - 1 && 
						(stmt.charAt(i+1) == '-' || stmt.charAt(i+1) == '=')
					){
					String variable = findVariable(stmt, i);
					int pos;
					if((pos = variable.indexOf('.')) < 0){
						sortedVariables.add(findVariable(stmt, i));
					}else{
						sortedVariables.add(findVariable(stmt, stmt.lastIndexOf(variable, i) + pos));
					}
					i++;
				}
			}else if(ch == '*'){
				if(i < length - 1 && 
						stmt.charAt(i+1) == '='
					){
					String variable = findVariable(stmt, i);
					int pos;
					if((pos = variable.indexOf('.')) < 0){
						sortedVariables.add(findVariable(stmt, i));
					}else{
						sortedVariables.add(findVariable(stmt, stmt.lastIndexOf(variable, i) + pos));
					}
					i++;
				}			
			}else if(ch == '/'){
				if(i < length - 1 && 
						stmt.charAt(i+1) == '='
					){
					String variable = findVariable(stmt, i);
					int pos;
					if((pos = variable.indexOf('.')) < 0){
						sortedVariables.add(findVariable(stmt, i));
					}else{
						sortedVariables.add(findVariable(stmt, stmt.lastIndexOf(variable, i) + pos));
					}
					i++;
				}
			}else if(ch == '&'){
				if(i < length - 1 && 
						stmt.charAt(i+1) == '='
					){
					String variable = findVariable(stmt, i);
					int pos;
					if((pos = variable.indexOf('.')) < 0){
						sortedVariables.add(findVariable(stmt, i));
					}else{
						sortedVariables.add(findVariable(stmt, stmt.lastIndexOf(variable, i) + pos));
					}
					i++;
				}
			}else if(ch == '|'){
				if(i < length - 1 && 
						stmt.charAt(i+1) == '='
					){
					String variable = findVariable(stmt, i);
					int pos;
					if((pos = variable.indexOf('.')) < 0){
						sortedVariables.add(findVariable(stmt, i));
					}else{
						sortedVariables.add(findVariable(stmt, stmt.lastIndexOf(variable, i) + pos));
					}
					i++;
				}
			}else if(ch == '^'){
				if(i < length - 1 && 
						stmt.charAt(i+1) == '='
					){
					String variable = findVariable(stmt, i);
					int pos;
					if((pos = variable.indexOf('.')) < 0){
						sortedVariables.add(findVariable(stmt, i));
					}else{
						sortedVariables.add(findVariable(stmt, stmt.lastIndexOf(variable, i) + pos));
					}
					i++;
				}
			}else if(ch == '.'){
				sortedVariables.add(findVariable(stmt, i));
			}
		}
		
		variables.addAll(sortedVariables);
		
		return variables;
	}

	/**
	 * Skips blanks (spaces only) to the left of fromPos, then collects characters leftward until a
	 * separator or the start of the text. Example: "x += 1" at the '+' (index 2) skips index 1 and
	 * collects "x".
	 */
	private static String findVariable(String stmt, int fromPos){
		StringBuilder name = new StringBuilder();
		char ch;
		int i;
		for(i = fromPos - 1; i>=0; i--){
			ch = stmt.charAt(i);
			if(ch != ' '){
				break;
			}
		}
		for(;i>=0;i--){
			ch = stmt.charAt(i);
			if(isSeparator(ch)){
				break;
			}else{
				name.insert(0, ch);
			}
		}
		return name.toString();
	}

	/**
	 * The dot is not a separator, so a dotted path such as obj.field is collected whole.
	 */
	private static boolean isSeparator(char ch) {
		switch(ch){
		case '+':
		case '-':
		case '*':
		case '/':
		case '&':
		case '|':
		case '^':
		case '=':
		case '!':
		case '<':
		case '>':
		case '%':
		case ';':
		case '(':
		case ')':
		case '{':
		case '}':
		case '[':
		case ']':
		case ' ':
		case '\n':
		case '\r':
		case '\f':
		case '\t':
		case '?':
		case ':':
		case ',':
		case '~':
			return true;
		}
		return false;
	}
	
	/**
	 * 对异常类链接清单进行排序，按照它们的异常类归属于不同的Throwable进行排序。
	 * 按照Throwable的子类来说，排在它的所有超类实例之前。即子异常类会在超类异常
	 * 之前被获取进来。
	 * 排序结果写回原有清单。
	 * @param exceptions 需要进行排序的清单。
	 */
	public static void sortExceptionLinks(List<TLink> exceptions){
		// The list is cleared and refilled with the sorted links, so it must be modifiable, and
		// anyone holding it sees the new order.
		TLink[] links = exceptions.toArray(new TLink[0]);
		// The comparator ranks classes by their depth in the class hierarchy; equal depths and
		// unknown class names compare as 0 and keep their order, since Arrays.sort is stable.
		Arrays.sort(links, new ClassNameComparator());
		exceptions.clear();
		exceptions.addAll(Arrays.asList(links));
	}

	/**
	 * Raw comparator: any pair where either side is not a TLink compares as 0.
	 */
	private static class ClassNameComparator implements Comparator {
		@Override
		public int compare(Object a, Object b) {
			try{
				if((a instanceof TLink) && (b instanceof TLink)){
					String exception1 = ((TLink) a).getException();
					// A link with no exception class is given java.lang.Exception, and this is
					// written back into the link, so sorting also fills these blanks.
					if(exception1 == null || exception1.length() < 1){
						exception1 = Exception.class.getCanonicalName();
						((TLink)a).setException(exception1);
					}
					String exception2 = ((TLink) b).getException();
					if(exception2 == null || exception2.length() < 1){
						exception2 = Exception.class.getCanonicalName();
						((TLink)b).setException(exception2);
					}
					// Class.forName resolves the names; a name that cannot be loaded makes the
					// pair compare as 0.
					Class aClass = Class.forName(exception1);
					Class bClass = Class.forName(exception2);
					// A class deeper in the hierarchy is ordered first, so a subclass always comes
					// before its supertypes, for example IOException before Exception.
					int aDepth = depthOf(aClass), bDepth = depthOf(bClass);
					if(aDepth < bDepth){
						return 1;
					}else if(bDepth < aDepth){
						return -1;
					}else{
						return 0;
					}
				}else{
					return 0;
				}
			}catch(ClassNotFoundException e){
				return 0;
			}
		}

		/**
		 * Counts superclasses up to Object: Object is 0, Throwable 1, Exception 2, IOException 3.
		 * An interface also gives 0, because its getSuperclass is null.
		 */
		private static int depthOf(Class cls){
			int depth = 0;
			for(Class c = cls.getSuperclass(); c != null; c = c.getSuperclass()){
				depth++;
			}
			return depth;
		}
	}
}
