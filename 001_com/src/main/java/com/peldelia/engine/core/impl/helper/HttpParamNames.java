package com.peldelia.engine.core.impl.helper;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

/**
 * Provide utils to get parameter names of HttpServletRequest.
 * 
 */
public class HttpParamNames {

    /**
     * Get all names of request parameter which match prefix. The prefix should not contain array part. Eg:
     * if prefix is student, names will be like student, student/xxx
     * 
     * @param request
     *            the instance of <code>HttpServletRequest</code>
     * @param prefix
     *            prefix of parameter names
     */
    public static List<String> findNamesMatchPrefix(HttpServletRequest request, String prefix) {
        // The slash keeps "studentX" from matching prefix "student" while "student/x" still
        // matches.
        String prefixPath = prefix + "/";
        List<String> names = new ArrayList<String>();
        Enumeration ens = request.getParameterNames();
        String name;
        while (ens.hasMoreElements()) {
            name = (String) ens.nextElement();
            if (name.equals(prefix) || name.startsWith(prefixPath)) {
                addName(names, name);
            }
        }
        return names;
    }

    /**
     * Get all names of request parameter for array which match prefix. The prefix should not contain
     * array part. Eg: if prefix is student, names will be like student[index].xxx, student[0].xxx
     * 
     * @param request
     *            the instance of <code>HttpServletRequest</code>
     * @param prefix
     *            prefix of parameter names
     */
    public static List[] findArrayNamesMatchPrefix(HttpServletRequest request, String prefix) {
        // Slot 0 holds raw names sorted by length, slot 1 the distinct index texts, slot 2 names
        // renumbered from 1, kept in the same order as slot 0.
        List[] results = new ArrayList[3];
        List<String> paramNames = new ArrayList<String>();
        List<String> adjustedParamNames = new ArrayList<String>();
        Set<String> arrayCompNames = new HashSet<String>();
        int index = 1;
        HashMap<String, Integer> indexMap = new HashMap<String, Integer>();
        prefix += '[';
        int len = prefix.length();
        Enumeration ens = request.getParameterNames();
        String name, compName;
        Integer parsedIndex;
        while (ens.hasMoreElements()) {
            name = (String) ens.nextElement();
            if (name.startsWith(prefix)) {
                int pos = name.indexOf(']');
                // Requires at least one character between the brackets, so "p[]" is skipped.
                if (pos >= len + 1) {
                    compName = name.substring(len, pos);
                    arrayCompNames.add(compName);
                    parsedIndex = (Integer) indexMap.get(compName);
                    if (parsedIndex == null) {
                        // Each distinct index text gets a sequence number in first-seen order:
                        // "s[a].x", "s[7].y", "s[a].z" map to 1, 2, 1.
                        parsedIndex = Integer.valueOf(index++);
                        indexMap.put(compName, parsedIndex);
                    }
                    int insertedPos = addName(paramNames, name);
                    // Inserting at the same position keeps each renumbered name aligned with its
                    // raw name in slot 0.
                    adjustedParamNames.add(insertedPos, prefix + parsedIndex + name.substring(pos));
                }
            }
        }
        ArrayList<String> list = new ArrayList<String>();
        list.addAll(arrayCompNames);
        results[0] = paramNames;
        results[1] = list;
        results[2] = adjustedParamNames;
        return results;
    }

    // As the name may be xxx, xxx.yyy, xxx.yyy[0], so we need to sort the names.
    private static int addName(List<String> names, String newName) {
        int size = names.size();
        if (size < 1) {
            names.add(newName);
            return 0;
        }
        int i = 0;
        String m;
        for (; i < size; i++) {
            m = names.get(i);
            if (m.length() > newName.length()) {
                names.add(i, newName);
                return i;
            }
        }
        names.add(i, newName);
        return i;
    }

}
