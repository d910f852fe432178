/*
 * Encrypts text with AES in CBC mode with PKCS5 padding into uppercase hex, and decrypts that hex
 * back into UTF-8 text. Both public entry points go through doCipher, which uses the mode to
 * choose how input is decoded and how output is encoded. The IV is a fixed class constant that
 * each call rebuilds into the static ivSpec field. Blank input, a blank key or any exception
 * during the work gives null, and exceptions are logged first.
 */
package com.example.android.lib_common.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encrypt and decrypt tool class
 */
public class AesCipher {
    /**
     * Callers may pass this as the key argument. AES accepts only 16, 24 or 32 key bytes, and any
     * other length makes cipher init throw, which doCipher turns into null.
     */
    public static final String KEY = "YOUR_AES_KEY_16B";
    private static final String CHARSET = "UTF-8";
    /**
     * Must encode to exactly 16 bytes, the AES block size, or IvParameterSpec or cipher init
     * rejects it.
     */
    private static final String IV = "YOUR_AES_IV_16BY";

    private static IvParameterSpec ivSpec;


    /**
    * 加密文本
    * */
    public static String encrypt(String text, String KEY) {
        return doCipher(text, KEY, Cipher.ENCRYPT_MODE);
    }
    /**
     *解密文本
     */
    public static String decrypt(String secret, String KEY) {
        return doCipher(secret, KEY, Cipher.DECRYPT_MODE);
    }

    /**
    * 加解密操作
    * */
    private static String doCipher(String input, String key, int encryptMode) {
        try {
            // Strings made only of whitespace count as blank, so encrypting "   " returns null
            // instead of ciphertext.
            if (isBlank(input) || isBlank(key)) {
                return null;
            }
            byte[] byteText;
            byte[] result;

            boolean cryptFlag = encryptMode == Cipher.ENCRYPT_MODE;
            // Encryption reads the text as UTF-8 bytes, while decryption expects the hex form that
            // encryption returns.
            byteText = cryptFlag ? input.getBytes(CHARSET) : hexToBytes(input);

            ivSpec = new IvParameterSpec(IV.getBytes(CHARSET));

            SecretKeySpec newKey = new SecretKeySpec(key.getBytes(CHARSET), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(encryptMode, newKey, ivSpec);
            result = cipher.doFinal(byteText);
            // Padding rounds up to whole 16-byte blocks, so a 5-byte plaintext becomes 16 cipher
            // bytes and 32 hex characters.
            if (cryptFlag) {
                return bytesToHex(result);
            } else {
                return new String(result, CHARSET);
            }
        } catch(Exception e) {
            LogHelper.error("AES 密文处理异常", e);
        }
        return null;
    }

    /**
     * Returns true for null, empty or all-whitespace input. For example " \t" is blank and " a" is
     * not.
     */
    public static boolean isBlank(CharSequence cs) {
        int strLen;
        if (cs == null || (strLen = cs.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
    * Convert hexadecimal text to byte array
    * */
    public static byte[] hexToBytes(String str) {
        if (str.length() < 1)
            return null;

        // Each pair of characters becomes one byte. "7F" gives 7*16+15 = 127, and "FF" gives 255,
        // which the cast stores as -1. Non-hex characters throw NumberFormatException, which
        // doCipher catches.
        byte[] result = new byte[str.length()/2];
        for (int i = 0; i< str.length() / 2; i++) {
            int high = Integer.parseInt(str.substring(i*2, i*2+1), 16);
            int low = Integer.parseInt(str.substring(i*2+1, i*2+2), 16);
            result[i] =(byte) (high * 16 + low);
        }
        return result;
    }

    /**
     * 将字节数组换成16进制字符串
     * @param byteArray 要转换的字节数组
     * @return  转换后的字符串
     */
    public static String bytesToHex(byte[] byteArray) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < byteArray.length; i++) {
            // Masking with 0xFF turns signed bytes into 0..255, so -1 prints as "ff" and not as a
            // long negative hex string.
            String hex = Integer.toHexString(byteArray[i] & 0xFF);
            if (hex.length() == 1) {
                // Pads single digits so each byte is exactly two characters, e.g. 10 becomes "0A".
                // hexToBytes relies on this pairing.
                hex = '0' + hex;
            }
            sb.append(hex.toUpperCase());
        }
        return sb.toString();
    }

    /**
     * Prints the ciphertext of a sample JSON string, then the result of encrypting and decrypting
     * the same text, which should match the input.
     */
    public static void printSamples(String[] args) {
        String plainText = "{\"req_data\":{\"data_type\":\"AppAliPay\",\"params\":{\"orderObject\":{\"commodityId\":\"1\",\"userId\":\"8\"}}},\"uuid\":\"921248a2-3dda-451c-b56c-b88699e77187\"}";
        String plainText1 = "{\"req_data\":{\"data_type\":\"AppAliPay\",\"params\":{\"orderObject\":{\"commodityId\":\"1\",\"userId\":\"8\"}}},\"uuid\":\"921248a2-3dda-451c-b56c-b88699e77187\"}";
        String encString = encrypt(plainText1, KEY);
        System.out.println(encString);
        String plainText2 = decrypt(encrypt(plainText, KEY), KEY);
        System.out.println(plainText2);

    }
}
