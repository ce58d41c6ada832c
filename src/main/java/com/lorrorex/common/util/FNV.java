/*
 * Computes FNV-1 and FNV-1a hashes of a byte array in 32 and 64 bit widths, plus a 24 bit value
 * folded from the 32 bit FNV-1a result. Each method starts from the offset basis for its width and
 * walks the bytes once. After every multiply it reduces modulo 2^32 or 2^64, so the returned
 * BigInteger is never negative and always fits that width. The methods share only immutable
 * constants, so instances hold no state.
 */
package com.lorrorex.common.util;

import java.math.BigInteger;

public class FNV {  
    
    /**
     * Offset bases and primes of the FNV standard, parsed from hex; MOD32 and MOD64 are 2^32 and
     * 2^64 and stand in for unsigned overflow of a fixed-width integer.
     */
    private static final BigInteger INIT32 = new BigInteger("811c9dc5", 16);    
    private static final BigInteger INIT64 = new BigInteger("cbf29ce484222325", 16);    
    private static final BigInteger PRIME32 = new BigInteger("01000193", 16);    
    private static final BigInteger PRIME64 = new BigInteger("100000001b3", 16);    
    private static final BigInteger MOD32 = new BigInteger("2").pow(32);    
    private static final BigInteger MOD64 = new BigInteger("2").pow(64);    
    
    /**   
     * Computes a 32 bit variant of the FNV1 hash for the input data.   
     *   
     * @param data the data to hash   
     * @return BigInteger hash   
     */    
    public BigInteger fnv132(byte[] data) {    
        // An empty array skips the loop and returns the offset basis unchanged.
        BigInteger hash = INIT32;    
        for(int i = 0; i < data.length; i++) {    
            hash = hash.multiply(PRIME32).mod(MOD32);    
            // FNV-1 order is multiply first, then XOR. The & 0xff turns a signed byte such as -1
            // into 255 before it is mixed in.
            hash = hash.xor(BigInteger.valueOf((data[i] & 0xff)));    
        }    
        return hash;    
    }    
    
    /**   
     * Computes a 64 bit variant of the FNV1 hash for the input data.
     */    
    public BigInteger fnv164(byte[] data) {    
        BigInteger hash = INIT64;    
        for(int i = 0; i < data.length; i++) {    
            hash = hash.multiply(PRIME64).mod(MOD64);    
            hash = hash.xor(BigInteger.valueOf((data[i] & 0xff)));    
        }    
        return hash;    
    }    
    
    
    /**   
     * Computes a 32 bit variant of the FNV1a hash for the input data.   
     *   
     * @param data the data to hash   
     * @return BigIntger hash   
     */    
    public BigInteger fnv1a32(byte[] data) {    
        BigInteger hash = INIT32;    
        for(int i = 0; i < data.length; i++) {    
            // FNV-1a XORs before it multiplies, so the last byte is also spread by a multiply and
            // the results differ from fnv132 for the same input.
            hash = hash.xor(BigInteger.valueOf((data[i] & 0xff)));    
            hash = hash.multiply(PRIME32).mod(MOD32);    
        }    
        return hash;    
    }    
    
    
    /**   
     * Computes a 64 bit variant of the FNV1a hash for the input data.
     */    
    public BigInteger fnv1a64(byte[] data) {    
        BigInteger hash = INIT64;    
        for(int i = 0; i < data.length; i++) {    
            hash = hash.xor(BigInteger.valueOf((data[i] & 0xff)));    
            hash = hash.multiply(PRIME64).mod(MOD64);    
        }    
        return hash;    
    }    
    
    
    /**   
     * Computes a 24 bit variant of the FNV1a hash for the input data.   
     *   
     * @param data the data to hash   
     */    
    public BigInteger fnv1a24(byte[] data) {    
        BigInteger hash = fnv1a32(data);    
        // XOR-folds 32 bits into 24 by XORing the top 8 bits onto the low 24; for hash 0x12345678
        // that is 0x12 ^ 0x345678 = 0x34566A, always below 2^24.
        return hash.shiftRight(24).xor(hash.and(new BigInteger("ffffff", 16)));    
    }    
}
