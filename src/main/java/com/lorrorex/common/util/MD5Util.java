/*
 * Returns the MD5 digest of a string's bytes in the platform default charset as 32 lowercase hex
 * digits.
 */
package com.lorrorex.common.util;

import java.math.BigInteger;
import java.security.MessageDigest;

public class MD5Util {
	
	/**  
     * MD5加密字符串  
     * @param content 需要加密的字串  
     * @return
     */  
    public static String MD5String(String content) {    
        String s = null;  
        try {   
            MessageDigest md = MessageDigest.getInstance("MD5");  
            md.update(content.getBytes());  
            // Signum 1 keeps the digest positive and %032x restores leading zeros that BigInteger
            // drops; any exception, including null content, makes the method return null.
            s = String.format("%032x", new BigInteger(1, md.digest()));  
        } catch (Exception e) {  
            e.printStackTrace();  
        }  
        return s;  
    }  
}
