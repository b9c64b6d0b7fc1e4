/*
 * Stand-in for the hosting platform: Base64 decoding, over java.util.Base64 (line breaks and
 * other characters outside the alphabet are skipped).
 */
package com.peldelia.ext.infra.security;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {

	public byte[] decodeBuffer(String text) throws IOException {
		try {
			return Base64.getMimeDecoder().decode(text);
		} catch (IllegalArgumentException e) {
			throw new IOException("not Base64: " + e.getMessage(), e);
		}
	}
}
