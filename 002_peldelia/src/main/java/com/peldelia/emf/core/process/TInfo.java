/*
 * Extends Extension with author, create time, department, description, name and version strings.
 * The date feature alone is typed Object, so its getter gives no compile-time type and callers
 * must cast.
 */
package com.peldelia.emf.core.process;

import com.peldelia.emf.core.Extension;

public interface TInfo extends Extension {
    String getAuthor();

    void setAuthor(String value);

    String getCreateTime();

    void setCreateTime(String value);

    Object getDate();

    void setDate(Object value);

    String getDepartment();

    void setDepartment(String value);

    String getDescription();

    void setDescription(String value);

    String getName();

    void setName(String value);

    String getVersion();

    void setVersion(String value);

}
