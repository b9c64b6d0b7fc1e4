/*
 * Encodes process activity and link ids as integers and decodes them back. An id is a kind prefix
 * plus a numeric suffix, and its code is that kind's base plus the suffix; for example "assign3"
 * gives 20003. Bases are spaced 10000 apart, so each kind owns a range, and the range tests
 * recover the kind from a code. Group entry, group exit, view submit, subpage-flow submit and the
 * second invokePojo code use their own bases, so one activity can have several distinct codes.
 * getNameByUniqueInt reverses most of these mappings.
 */
package com.peldelia.engine.core.impl;

import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TLink;

/**
 * 编译，解释Process对象时唯一标识使用
 * 
 * 
 */
public class Unique {
    /**
     * Equal to the spacing between consecutive bases, which is the width each kind's range may
     * use.
     */
    public static final int DIS = 10000;

    /** start 开始行数 */
    public static final int START = 10000;
    /** assign 开始行数 */
    public static final int ASSIGN = 20000;
    /** 选择活动开始行 */
    public static final int SWITCH = 30000;

    /** end id 开始行数 */
    public static final int END = 40000;

    /** invokeBizComponent 活动开始行 */
    public static final int INVOKEBIZCOMPONENT = 50000;

    /** invokeService 活动开始行 */
    public static final int INVOKESERVICE = 60000;

    /** invokePojo 活动开始行 */
    public static final int INVOKEPOJO = 70000;

    /** executeSQL 活动开始行 */
    public static final int EXECUTESQL = 80000;

    /** BIZLOG 活动开始行 */
    public static final int BIZLOG = 90000;

    /** SNIPPET 活动开始行 */
    public static final int SNIPPET = 100000;

    /** WHILE 活动开始行 */
    public static final int WHILE_START = 110000;

    /** WHILE 活动结束行 */
    public static final int WHILE_END = 120000;

    /** CATCTH START 活动开始行 */
    public static final int CATCTH_START = 130000;

    /** CATCTH END 活动开始行 */
    public static final int CATCTH_END = 140000;

    /** transaction 开始 **/
    public static final int TRANS_BEGIN = 150000;
    
    /** transaction 提交 **/
    public static final int TRANS_COMMIT= 160000;
    
    /** transaction 回滚 **/
    public static final int TRANS_ROLLBACK = 170000;
    
    /** CATCH_START在执行时的入口的唯一标识 */
    public static final int CATCH_START_ENTRY = 350000;

    /** 空操作 */
    public static final int NOOP = 180000;
    
    /**
     * Base for "subprocess" ids in getUniqueInt and getNameByUniqueInt.
     */
    public static final int SUBPROCESS=190000;
    
    /** 循环开始活动开始行数 */
    public static final int FOREACH_START = 200000;

    /** 循环结束的活动开始行数 */
    public static final int FOREACH_END = 210000;
    
    /**
     * THROW, VIEW and SUBFLOW are the bases for "throw", "view" and "subpageflow" ids
     * respectively.
     */
    public static final int THROW = 220000;

    
    public static final int VIEW = 230000;
    
    public static final int SUBFLOW = 240000;
    
    /** 
     * 调用POJO*/
    public static final int INVOKE_POJO = 370000;
    
    /**loop 开始**/
    public static final int LOOP_START = 250000;
    
    /**loop 结束**/
    public static final int LOOP_END = 260000;
    
    /** link 活动开始行数 **/
    public static final int LINK_START = 310000;
    
    /** link 活动结束行数 **/
    public static final int LINK_END = 320000;
    
    /** LOOP_START在执行时的入口的唯一标识**/
    public static final int LOOP_START_ENTRY =330000;
    
    /** LOOP_START在执行时的出口的唯一标识*/
    public static final int LOOP_START_EXIST =340000;
    
    /** CATCH_START在执行时的出口的唯一标识**/
    public static final int CATCH_START_EXIST =360000;
    
    /**
     * 提交请求时的唯一标识，视图
     */
    public static final int VIEW_SUBMIT = 380000;
    
    
    /**
     * Base for subpage-flow submit codes, separate from SUBFLOW so that a submit is told apart
     * from the activity itself.
     */
    public static final int SUBPF_SUBMIT = 390000;
    
    /**springInvoke*/
    public static final int INVOKESPRING = 400000;

    /**
     * 由TActivity 对象得到活动的唯一标识
     * 
     * @param activity
     * @return 唯一数字标识，无法识别时为-1
     */
    public static int getUniqueInt(TActivity activity) {
        // Encodes from the activity's id string, with the same rules as the String overload.
        return getUniqueInt(activity.getId());
    }

    /**
     * 由活动名称编译成唯一标识
     * 
     * @param id name
     * @return int int
     */
    public static int getUniqueInt(String id) {
        // Prefixes are tested in the order written and the first match wins. Apart from start and
        // end, a suffix that is not an integer throws NumberFormatException. Suffixes must stay
        // below 10000 to remain in the kind's range; for instance "assign10000" would give 30000,
        // the SWITCH base.
        if (id.startsWith("assign")) {
            return ASSIGN + Integer.parseInt(id.substring("assign".length()));
        } else if (id.startsWith("start")) {
            // A start id without a numeric suffix, such as plain "start", falls back to the base
            // 10000, the same code as "start0"; end ids get the same fallback below.
            try {
                return START + Integer.parseInt(id.substring("start".length()));
            }
            catch(NumberFormatException e) {
                //这种情况有兼容的语句
                return START;
            }
        } else if (id.startsWith("switch")) {
            return SWITCH + Integer.parseInt(id.substring("switch".length()));
        } else if (id.startsWith("end")) {
            try {
                return END + Integer.parseInt(id.substring("end".length()));
            }
            catch(NumberFormatException e) {
                //这种情况有兼容的语句
                return END;
            }
        } else if (id.startsWith("invokeService")) {
            // Example: "invokeService12" gives 60000 + 12 = 60012.
            return INVOKESERVICE
                    + Integer.parseInt(id.substring("invokeService".length()));
        } else if (id.startsWith("invokeBizComponent")) {
            return INVOKEBIZCOMPONENT
                    + Integer.parseInt(id.substring("invokeBizComponent"
                            .length()));
        }else if (id.startsWith("invokePojo")) {
            return INVOKEPOJO
                    + Integer.parseInt(id.substring("invokePojo"
                            .length()));
        }else if (id.startsWith("invokeSpring")) {
            // Spring invocation ids use the 400000 base, e.g. "invokeSpring2" gives 400002.
            return INVOKESPRING
                    + Integer.parseInt(id.substring("invokeSpring"
                            .length()));
        }else if (id.startsWith("bizlog")) {
            return BIZLOG + Integer.parseInt(id.substring("bizlog".length()));
        } else if (id.startsWith("executeSQL")) {
            return EXECUTESQL
                    + Integer.parseInt(id.substring("executeSQL".length()));
        } else if (id.startsWith("snippet")) {
            return SNIPPET
                    + Integer.parseInt(id.substring("snippet".length()));
        } else if (id.startsWith("catchend")) {
            return CATCTH_END
                    + Integer.parseInt(id.substring("catchend".length()));
        } else if (id.startsWith("catchstart")) {
            return CATCTH_START
                    + Integer.parseInt(id.substring("catchstart".length()));
        } else if (id.startsWith("whilestart")) {
            return WHILE_START
                    + Integer.parseInt(id.substring("whilestart".length()));
        } else if (id.startsWith("whileend")) {
            return WHILE_END
                    + Integer.parseInt(id.substring("whileend".length()));
        } else if (id.startsWith("loopstart")) {
            return LOOP_START
                    + Integer.parseInt(id.substring("loopstart".length()));
        } else if (id.startsWith("loopend")) {
            return LOOP_END
                    + Integer.parseInt(id.substring("loopend".length()));
        } else if (id.startsWith("transactionbegin")) {
            return TRANS_BEGIN
            + Integer.parseInt(id.substring("transactionbegin".length()));
        } else if (id.startsWith("transactioncommit")) {
            return TRANS_COMMIT+ Integer.parseInt(id.substring("transactioncommit".length()));
        } else if (id.startsWith("transactionrollback")) {
            return TRANS_ROLLBACK+ Integer.parseInt(id.substring("transactionrollback".length()));
        }else if (id.startsWith("foreachstart")) {
            return FOREACH_START
                    + Integer.parseInt(id.substring("foreachstart".length()));
        } else if (id.startsWith("foreachend")) {
            return FOREACH_END
                    + Integer.parseInt(id.substring("foreachend".length()));
        } else if (id.startsWith("throw")) {
            return THROW
                    + Integer.parseInt(id.substring("throw".length()));
        }else if (id.startsWith("subprocess")) {
            return SUBPROCESS
                    + Integer.parseInt(id.substring("subprocess".length()));
        }else if(id.startsWith("view")){
            return VIEW
                    + Integer.parseInt(id.substring("view".length()));
        }else if(id.startsWith("subpageflow")){//子流程
            return SUBFLOW
                    + Integer.parseInt(id.substring("subpageflow".length()));
        }
        // Any id whose prefix matches none of the branches, including link ids, yields -1.
        return -1;
    }

    /**
     * 根据TLink 对象返回相应的唯一标识
     * 
     * @param link link
     * @return int int
     */
    public static int getUniqueIntforLinkStart(TLink link) {
        // The first four characters are skipped without being checked, so "link7" gives 310007; a
        // non-numeric remainder throws NumberFormatException.
        String linkName = link.getName();
        int lid = Integer
                .parseInt(linkName.substring("link".length()));
        return LINK_START + lid;
    }
    
    /**
     * 视图提交时的唯一标识，非视图时按活动名称计算
     * @param id 视图id
     * 
     */
    public static int getUniqueIntforViewSubmit(String id) {
        // Example: "view2" gives 380002, whereas getUniqueInt("view2") gives 230002; ids not
        // starting with "view" are encoded as usual.
        if ((id.startsWith("view"))) {
            int lid = Integer
                    .parseInt(id.substring("view".length()));
            return VIEW_SUBMIT + lid;
        } else {
            return getUniqueInt(id);
        }
    }
    
    /**
     * 子页面流提交时的唯一标识，非子页面流时按活动名称计算
     * 
     * @param id 子流名称
     * 
     */
    public static int getUniqueIntforSubPFSubmit(String id) {
        // Example: "subpageflow4" gives 390004 here and 240004 from getUniqueInt.
        if (id.startsWith("subpageflow")) {
            int lid = Integer
                    .parseInt(id.substring("subpageflow".length()));
            return SUBPF_SUBMIT + lid;
        } else {
            return getUniqueInt(id);
        }
    }
    
    /**
     * loop、catch 组在执行时的入口唯一标识，其他为100
     */
    public static int getUniqueIntforGroupEntry(String id) {
        // "loopstart1" gives 330001 and "catchstart2" gives 350002. The fallback 100 lies outside
        // both entry ranges, so isGroupEntry(100) is false.
        if (id.startsWith("loopstart")) {
            return  LOOP_START_ENTRY + Integer.parseInt(id.substring("loopstart".length()));
        } else if (id.startsWith("catchstart")) {
            return CATCH_START_ENTRY
            + Integer.parseInt(id.substring("catchstart".length()));
        } else {
            return 100;
        }
    }

    /**
     * 
     * @param line line
     * @return boolean boolean
     */
    public static boolean isGroupEntry(int line) {
        // True for loop entries in [330000, 340000) and catch entries in [350000, 360000).
        return ((line >= LOOP_START_ENTRY && line < LOOP_START_EXIST)
                || (line >= CATCH_START_ENTRY && line < CATCH_START_EXIST));
    }

    /**
     * 当前行数为Resume 唯一
     * @param line line
     * @return boolean boolean
     */
    public static boolean shouldResume(int line) {
        // True only for codes 500 through 599 inclusive, a range below every base defined here.
        return line >= 500 && line <= 599;
    }

    /**
     * 
     * @param id id
     * @return int int
     */
    public static int getUniqueIntforGroupExist(String id) {
        // Only loop starts have an exit code, e.g. "loopstart1" gives 340001.
        if (id.startsWith("loopstart")) {
            return LOOP_START_EXIST
                    + Integer.parseInt(id.substring("loopstart".length()));
        } else {
            // The fixed value 100 means the id is not a loop start, and no group exit for
            // isGroupExist.
            return 100;
        }
    }

    /**
     * 
     * @param line line
     * @return boolean boolean
     */
    public static boolean isGroupExist(int line) {
        // The exit range is [340000, 350000), ending where the catch entry range begins.
        return line >= LOOP_START_EXIST && line < CATCH_START_ENTRY;
    }
    
    /**
     * @param linkName linkName
     * @return int int
     */
    public static int getUniqueIntforLinkStart(String linkName) {
        // Same encoding as the TLink overload, taking the name directly.
        int lid = Integer
                .parseInt(linkName.substring("link".length()));
        return LINK_START + lid;
    }
    
    /**
     * @param link link
     * @return int int
     */
    public static int getUniqueIntforLinkEnd(TLink link) {
        // Example: link name "link7" gives 320007.
        String linkName = link.getName();
        int lid = Integer
                .parseInt(linkName.substring("link".length()));
        return LINK_END + lid;
    }
    
    /**
     * @param linkName linkName
     * @return int int
     */
    public static int getUniqueIntforLinkEnd(String linkName) {
        int lid = Integer
                .parseInt(linkName.substring("link".length()));
        return LINK_END + lid;
    }
    
    /**
     * 调用POJO把方法名和行数关联*
     * @param invokePojoID 
     * @return INVOKE_POJO
     */
    public static int getUniqueIntforInvokePojo(String invokePojoID) {
        // Example: "invokePojo5" gives 370005, while getUniqueInt("invokePojo5") gives 70005. The
        // first ten characters are skipped without being checked.
        int lid = Integer
                .parseInt(invokePojoID.substring("invokePojo".length()));
        return INVOKE_POJO + lid;
    }

    /**是否为 link start 的唯一标识 */
    public static boolean isLinkStart(int id) {
        // Link starts occupy [310000, 320000) and link ends [320000, 330000).
        return id >= LINK_START && id < LINK_END;
    }

    /**是否为 link end 的唯一标识 */
    public static boolean isLinkEnd(int id) {
        return id >= LINK_END && id < LOOP_START_ENTRY;
    }

    /**link start 类的执行历史行数，转化执行时的活动名称*/
    public static String getNameForStartLink(int id) {
        // Inverse of the link-start encoding: 310007 gives "link7". There is no range check, so
        // callers should test isLinkStart first.
        int lid = id - LINK_START;
        return "link" + lid;
    }
    
    /**link end 类的执行历史行数，转化执行时的活动名称*/
    public static String getNameForEndLink(int id) {
        // Inverse of the link-end encoding: 320007 gives "link7"; callers should test isLinkEnd
        // first.
        int lid = id - LINK_END;
        return "link" + lid;
    }

    /**
     * 
     * @param id id
     * @return String String
     */
    public static String getNameByUniqueInt(int id) {
        // Each range accepts offsets 0 to 9998, so 20005 gives "assign5" but 29999 gives null. The
        // bounds for the first four kinds, written as the next base minus one, amount to the same
        // limit.
        if (id >= START && id < ASSIGN - 1) {
            return "start" + (id - START);
        } else if (id >= ASSIGN && id < SWITCH - 1) {
            return "assign" + (id - ASSIGN);
        } else if (id >= SWITCH && id < END - 1) {
            return "switch" + (id - SWITCH);
        } else if (id >= END && id < INVOKEBIZCOMPONENT - 1) {
            return "end" + (id - END);
        } else if (id >= INVOKEBIZCOMPONENT && id < INVOKEBIZCOMPONENT + 9999) {
            return "invokeBizComponent" + (id - INVOKEBIZCOMPONENT);
        } else if (id >= INVOKEPOJO && id < INVOKEPOJO + 9999) {
            return "invokePojo" + (id - INVOKEPOJO);
        }else if (id >= INVOKESPRING && id < INVOKESPRING + 9999) {
            return "invokeSpring" + (id - INVOKESPRING);
        }else if (id >= INVOKESERVICE && id < INVOKESERVICE + 9999) {
            return "invokeService" + (id - INVOKESERVICE);
        } else if (id >= EXECUTESQL && id < EXECUTESQL + 9999) {
            return "executeSQL" + (id - EXECUTESQL);
        } else if (id >= BIZLOG && id < BIZLOG + 9999) {
            return "bizlog" + (id - BIZLOG);
        } else if (id >= SNIPPET && id < SNIPPET + 9999) {
            return "snippet" + (id - SNIPPET);
        } else if (id >= WHILE_START && id < WHILE_START + 9999) {
            return "whilestart" + (id - WHILE_START);
        } else if (id >= WHILE_END && id < WHILE_END + 9999) {
            return "whileend" + (id - WHILE_END);
        } else if (id >= CATCTH_START && id < CATCTH_START + 9999) {
            return "catchstart" + (id - CATCTH_START);
        } else if (id >= CATCTH_END && id < CATCTH_END + 9999) {
            return "catchend" + (id - CATCTH_END);
        } else if (id >= TRANS_BEGIN && id < TRANS_BEGIN + 9999) {
            return "transactionbegin" + (id - TRANS_BEGIN);
        } else if (id >= TRANS_COMMIT && id < TRANS_COMMIT + 9999) {
                return "transactioncommit" + (id - TRANS_COMMIT);
        } else if (id >= TRANS_ROLLBACK && id < TRANS_ROLLBACK + 9999) {
                return "transactionrollback" + (id - TRANS_ROLLBACK);
        } else if (id >= THROW && id < THROW + 9999) {
            return "throw" + (id - THROW);
        } else if (id >= SUBPROCESS && id < SUBPROCESS + 9999) {
            return "subprocess" + (id - SUBPROCESS);
        } else if (id >= VIEW && id < VIEW + 9999) {
            return "view" + (id - VIEW);
        }else if (id >= SUBFLOW && id < SUBFLOW + 9999) {
            return "subpageflow" + (id - SUBFLOW);
        } else if (id >= FOREACH_START && id < FOREACH_START + 9999) {
            return "foreachstart" + (id - FOREACH_START);
        } else if (id >= FOREACH_END && id < FOREACH_END + 9999) {
            return "foreachend" + (id - FOREACH_END);
        } else if (id >= INVOKE_POJO && id < INVOKE_POJO + 9999) {
            return "invokePojo" + (id - INVOKE_POJO);
        } else if (id >= VIEW_SUBMIT && id < VIEW_SUBMIT + 9999) {
            return "view" + (id - VIEW_SUBMIT);
        } else if (id >= SUBPF_SUBMIT && id < SUBPF_SUBMIT + 9999) {
            return "subpageflow" + (id - SUBPF_SUBMIT);
        }
        // Codes from the link, group entry and exit, and NOOP ranges, and any other unlisted
        // value, return null.
        return null;
    }

    /**
     * 当前行号是否为视图提交的唯一标识*
     * @param lineNO 当前执行行号
     * @return boolean true 视图提交
     */
    public static boolean isViewSubmit(int lineNO) {
        // True for codes from 380000 up to 389998.
        return lineNO >= VIEW_SUBMIT
                && lineNO < VIEW_SUBMIT + 9999;
    }
    
    /**
     * 当前行号是否为子页面流提交的唯一标识*
     * @param lineNO 当前执行行号
     * @return boolean true 子页面流提交
     */
    public static boolean isSubPFSubmit(int lineNO) {
        // True for codes from 390000 up to 399998.
        return lineNO >= SUBPF_SUBMIT
                && lineNO < SUBPF_SUBMIT + 9999;
    }

}
