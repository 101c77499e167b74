/*
 * Signs a purchase-like JSON string with a fresh RSA key using SHA1withRSA, then checks what rp1.a
 * returns. The test expects true only when the Base64 public key, the exact data and the Base64
 * signature all match. Changed data, another pair's key, an empty or non-Base64 signature, and an
 * empty or malformed key must each return false and not throw.
 */
package d.d.b.b.f.a;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class rp1Test {

    @Test
    public void onlyAMatchingSignaturePasses() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        KeyPair other = generator.generateKeyPair();
        // This is the X.509-encoded public key in Base64 with no line breaks, the same encoding
        // the signature uses.
        String key = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP);
        String data = "{\"productId\":\"sku_unlock_all\",\"purchaseState\":0}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        signer.update(data.getBytes(StandardCharsets.UTF_8));
        String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);

        assertTrue(rp1.a(key, data, signature));
        // Changing purchaseState from 0 to 1 alters one byte of the signed data, and that is
        // enough to fail.
        assertFalse(rp1.a(key, data.replace("0}", "1}"), signature));
        assertFalse(rp1.a(Base64.encodeToString(other.getPublic().getEncoded(), Base64.NO_WRAP), data, signature));
        assertFalse(rp1.a(key, data, ""));
        assertFalse(rp1.a("", data, signature));
        assertFalse(rp1.a("not a key", data, signature));
        assertFalse(rp1.a(key, data, "!!"));
    }
}
