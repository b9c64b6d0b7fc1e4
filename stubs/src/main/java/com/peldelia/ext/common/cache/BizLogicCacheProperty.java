/*
 * Stand-in for the hosting platform: the configuration of a cache filled by business logics: the
 * logic loading one entry and the one loading all ("a.b.Comp.operation"), the entries' type
 * ("java:<class>" or "sdo:<type>") and their key properties ("id" or "id,code").
 */
package com.peldelia.ext.common.cache;

import com.allavan.common.cache.CacheProperty;

public class BizLogicCacheProperty extends CacheProperty {

	private final String loadOneBizQName;

	private final String loadAllBizQName;

	private final String dataType;

	private final String primaryKeys;

	public BizLogicCacheProperty(String cacheName, String loadOneBizQName, String loadAllBizQName, String dataType, String primaryKeys) {
		super(cacheName);
		this.loadOneBizQName = loadOneBizQName;
		this.loadAllBizQName = loadAllBizQName;
		this.dataType = dataType;
		this.primaryKeys = primaryKeys;
	}

	public String getLoadOneBizQName() {
		return loadOneBizQName;
	}

	public String getLoadAllBizQName() {
		return loadAllBizQName;
	}

	public String getDataType() {
		return dataType;
	}

	public String getPrimaryKeys() {
		return primaryKeys;
	}
}
