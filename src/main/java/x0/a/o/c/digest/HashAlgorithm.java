/*
 * Names of digest algorithms; DigestHasher passes a constant's name() to
 * MessageDigest.getInstance.
 */
package x0.a.o.c.digest;

public enum HashAlgorithm {
    MD5,
    SHA1,
    SHA256,
    SHA512
}
