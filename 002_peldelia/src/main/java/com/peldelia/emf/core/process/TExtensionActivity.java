/*
 * Has no typed features, only the any and anyAttribute FeatureMaps.
 */
package com.peldelia.emf.core.process;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

public interface TExtensionActivity extends EObject {
    FeatureMap getAny();

    FeatureMap getAnyAttribute();

}
