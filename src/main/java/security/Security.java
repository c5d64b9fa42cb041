package security;

import android.util.Base64;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks a purchase's signature against the app's public key (SHA1withRSA).
 */
public final class Security {

    /**
     * The RSA public key from its Base64 X.509 encoding; any failure to read it is an IOException.
     */
    public static PublicKey generatePublicKey(String encodedPublicKey) throws IOException {
        try {
            // DEFAULT decoding accepts line breaks in the key text.
            byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (Exception e) {
            // The cause goes into the message text, not the exception chain.
            throw new IOException("Invalid key specification: " + e);
        }
    }

    /**
     * True only when the Base64 signature verifies the signed data; false on any failure.
     */
    public static boolean verify(PublicKey publicKey, String signedData, String signature) {
        try {
            byte[] signatureBytes = Base64.decode(signature, Base64.DEFAULT);
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(publicKey);
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            verifier.update(signedData.getBytes());
            return verifier.verify(signatureBytes);
        } catch (Exception e) {
            // Bad Base64, a wrong key type or a malformed signature all return false, the same as
            // a mismatch.
            return false;
        }
    }
}
