/*
 * Stand-in for the hosting platform: Base64 encoding, over java.util.Base64.
 */
package com.peldelia.ext.infra.security;

import java.util.Base64;

public class BASE64Encoder {

	public String encode(byte[] bytes) {
		return Base64.getEncoder().encodeToString(bytes);
	}
}
