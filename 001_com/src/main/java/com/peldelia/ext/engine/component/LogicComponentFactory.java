/*
 * Creates a logic component instance from a dotted component name. It asks the resolver for an
 * already-known model at the descriptor path first, and builds a LogicComponentDefine only when
 * none is found.
 */
package com.peldelia.ext.engine.component;

import com.allavan.engine.component.ILogicComponent;
import com.peldelia.engine.component.impl.IModelResourceResolver;
import com.peldelia.engine.component.impl.ModelResourceResolverFactory;
import com.peldelia.ext.runtime.resource.model.IModel;

public class LogicComponentFactory {

	//EOS 逻辑组件
	//例如：eso.ext.example.FormulaOperate.eosComponentType
	static String eosComponentType = ".eosComponentType";
	
	//创建逻辑组件
	public static ILogicComponent create(String name) {
		IModelResourceResolver resolver = ModelResourceResolverFactory.getInstance().getResolver();
		int slashIndex = name.lastIndexOf('.');
		String path = "";
		if (slashIndex != -1) {
			// Same path rule as LogicComponentDefine.createDefine: "a.b.Comp" becomes
			// "a/b/Comp/Comp.eosComponentType".
			path = name.replace('.', '/').concat("/").concat(name.substring(slashIndex + 1)).concat(eosComponentType);					
		} else {
			path = name.concat("/").concat(name).concat(eosComponentType);
		}
		IModel model = resolver.findModel(path);
		if (model == null){
		    // createDefine throws if the descriptor does not exist.
		    model = LogicComponentDefine.createDefine(name, resolver);
		}
		if (model instanceof LogicComponentDefine){
			return ((LogicComponentDefine)model).newInstance();
		}
		// Reached when the resolver returns a model of another type.
		return null;
	}
}
