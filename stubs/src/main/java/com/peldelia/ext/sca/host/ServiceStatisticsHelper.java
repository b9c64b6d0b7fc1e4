/*
 * Stand-in for the hosting platform: names the services a contribution offers. A contribution's
 * services are its logic components: each a/b/Comp/Comp.eosComponentType file under the
 * contribution folder is the service "a.b.Comp" (the folder path, dotted).
 */
package com.peldelia.ext.sca.host;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import com.allavan.system.utility.FileUtil;

public class ServiceStatisticsHelper {

	private static final String COMPONENT_TYPE = ".eosComponentType";

	/** Service names of the contribution in that folder, sorted; empty when it has none. */
	public static List<String> getContributionServiceName(String contributionPath) {
		List<String> names = new ArrayList<String>();
		for (String file : FileUtil.listFiles(contributionPath, new String[] { "**/*" + COMPONENT_TYPE }, null)) {
			int slash = file.lastIndexOf('/');
			if (slash > 0) {
				names.add(file.substring(0, slash).replace('/', '.'));
			}
		}
		return names;
	}

	/** Service names of the contribution at that file: URL; empty for any other URL. */
	public static List<String> getContributionServiceName(URL contributionUrl) {
		if (contributionUrl == null || !"file".equals(contributionUrl.getProtocol())) {
			return new ArrayList<String>();
		}
		try {
			return getContributionServiceName(new File(contributionUrl.toURI()).getPath());
		} catch (URISyntaxException e) {
			return getContributionServiceName(contributionUrl.getPath());
		}
	}
}
