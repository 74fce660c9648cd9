// Stands in for the app's backend: the body encryption and key/token check of its REST API,
// written from the app's callers (api/security/SecurityEncryption.kt, api/utils/APITokenUtils.kt).
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES/CBC/PKCS5 with key = MD5(key string) (SHA-256 for 256 bit) and IV = MD5(iv string), Base64 text. */
final class Crypto {

    private final SecretKeySpec key;
    private final IvParameterSpec iv;

    Crypto(String keyString, int bits, String ivString) {
        key = new SecretKeySpec(digest(bits == 256 ? "SHA-256" : "MD5", keyString), "AES");
        iv = new IvParameterSpec(ivString != null ? digest("MD5", ivString) : new byte[16]);
    }

    /** Base64 text (line breaks and other non-alphabet characters are skipped) to plain text. */
    String decrypt(String base64) throws Exception {
        byte[] data = Base64.getMimeDecoder().decode(base64.trim());
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, key, iv);
        return new String(c.doFinal(data), StandardCharsets.UTF_8);
    }

    /** Plain text to Base64 text (standard alphabet, padded, no line breaks). */
    String encrypt(String text) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, key, iv);
            return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] digest(String algorithm, String data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // The app's key alphabet and its substitution table (key character -> token character).
    private static final String ALLOWED = "@#$%&*-+=0123456789AaBbCcDdEeFfGgHhIiJjKkLlMmNnOoPpQqRrSsTtUuVvWwXxYyZz";
    private static final String FROM = ":-_=+@#$%^&*~0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String TO   = "qY9Hj8TbcpPE7!RsQFlw~@_e$%naArih+u5GdO^:g2XkC6BDNfxvy*4m=KMISJzo&31L#ZWVt-U";
    private static final Map<Character, Character> MAP = new HashMap<>();
    static {
        for (int i = 0; i < FROM.length(); i++) MAP.put(FROM.charAt(i), TO.charAt(i));
    }

    /** The token the app derives from a key: "token:" + each key character through the table. */
    static String tokenFor(String key) {
        StringBuilder sb = new StringBuilder("token:");
        for (char ch : key.toCharArray()) {
            Character t = MAP.get(ch);
            if (t == null) return null;
            sb.append(t);
        }
        return sb.toString();
    }

    /** key is 32 characters of the app's alphabet and token matches it. */
    static boolean validKeyToken(String key, String token) {
        if (key == null || token == null || key.length() != 32) return false;
        for (char ch : key.toCharArray()) if (ALLOWED.indexOf(ch) < 0) return false;
        return token.equals(tokenFor(key));
    }
}
