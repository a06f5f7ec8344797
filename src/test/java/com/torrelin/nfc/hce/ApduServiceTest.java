/*
 * Plays a reader's side of the exchange by calling processCommandApdu directly and checks the
 * replies and the broadcasts the service sends. The service is set up fresh for each test, and the
 * app counts as on screen unless a test pauses it. open undoes the sealing the way the other end
 * would: it strips the two-byte status, RSA-decrypts with the private key KeyManager stored, then
 * AES-decrypts with the card UID. Refusals are checked through the status bytes, the broadcast
 * action extra and the started activity.
 */
package com.torrelin.nfc.hce;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.XmlResourceParser;
import android.nfc.cardemulation.HostApduService;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.torrelin.nfc.MainActivity;
import com.torrelin.nfc.NFC_Me;

import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A reader's APDUs, as the NFC stack hands them to the service. */
@RunWith(RobolectricTestRunner.class)
public class ApduServiceTest {

    /**
     * Byte-for-byte commands as a reader sends them, with the expected two-byte status words
     * below.
     */
    private static final byte[] SELECT = {0x00, (byte) 0xA4, 0x04, 0x00, 0x07, (byte) 0xF0, 0x31, 0x02, 0x52, 0x74, 0x40, 0x44};
    private static final byte[] PUT_OTHER = {0x00, (byte) 0xDA, 0x00, 0x00, 0x02, 0x01, 0x02};
    private static final byte[] GET_DATA = {0x00, (byte) 0xCA, 0x00, 0x00, 0x00};
    private static final byte[] OK = {(byte) 0x90, 0x00};
    private static final byte[] LOCKED = {0x69, (byte) 0x83};
    /**
     * Sixteen ASCII bytes, so the sealed answer is one 32-byte AES result inside one RSA block.
     */
    private static final byte[] KEY = "0123456789abcdef".getBytes();

    private NFC_Me app;
    private ApduService service;

    @Before
    public void setUp() {
        app = (NFC_Me) RuntimeEnvironment.getApplication();
        service = Robolectric.setupService(ApduService.class);
        // The flag is static and outlives the test that changed it, so every test sets it again.
        NFC_Me.activityResumed();
    }

    private byte[] send(byte[] apdu) {
        return service.processCommandApdu(apdu, null);
    }

    private static byte[] putKey(byte[] key) {
        // Copies the five-byte header into an array sized for the key, so a 16-byte key gives a
        // 21-byte command with the key from offset 5.
        byte[] apdu = Arrays.copyOf(new byte[] {0x00, (byte) 0xDA, 0x00, 0x00, 0x10}, 5 + key.length);
        System.arraycopy(key, 0, apdu, 5, key.length);
        return apdu;
    }

    /** What the other end does: the app's private key, then the card UID, open the answer. */
    private byte[] open(byte[] answer) throws Exception {
        assertArrayEquals(OK, Arrays.copyOfRange(answer, answer.length - 2, answer.length));
        // Reads KeyManager's store directly; the 0 mode is MODE_PRIVATE, the mode KeyManager opens
        // it with.
        String privateKey = app.getSharedPreferences("card_keys", 0).getString("rsaPrivate", null);
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.NO_WRAP))));
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The UID's 16 hex characters give a 16-byte AES-128 key, the same bytes the service is
        // expected to encrypt with.
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(app.getCardUid().getBytes(), "AES"));
        return aes.doFinal(rsa.doFinal(Arrays.copyOf(answer, answer.length - 2)));
    }

    private int lastAction() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the latest broadcast counts; its action extra defaults to 0 when missing.
        Intent last = sent.get(sent.size() - 1);
        assertEquals("com.torrelin.nfc.NOTIFY_HCE_DATA", last.getAction());
        return last.getIntExtra("action", 0);
    }

    @Test
    public void readerGetsTheKeySealedForThisCard() throws Exception {
        assertArrayEquals(OK, send(SELECT));
        assertArrayEquals(OK, send(putKey(KEY)));
        // A different put after the key must not replace it, since the answer must still open to
        // KEY.
        assertArrayEquals(OK, send(PUT_OTHER));
        assertArrayEquals(KEY, open(send(GET_DATA)));
        assertEquals(1, lastAction());
    }

    @Test
    public void tooShortGetsNoAnswerAndGetDataWithoutPutSealsTheEmptyPayload() throws Exception {
        // A four-byte command is too short to answer, so the service must return null.
        assertNull(send(new byte[] {0x00, (byte) 0xCA, 0x00, 0x00}));
        // With nothing put, the payload is empty: PKCS5 turns 0 bytes into one 16-byte block,
        // which is sealed and opens back to length 0.
        assertEquals(0, open(send(GET_DATA)).length);
    }

    @Test
    public void lockedKeyguardWithPinOffRefusesAndTellsTheApp() {
        // The keyguard is locked while the PIN setting stays off.
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        send(putKey(KEY));
        assertArrayEquals(LOCKED, send(GET_DATA));
        assertEquals(2, lastAction());
    }

    @Test
    public void lockedAppWithPinOnRefusesAndOpensThePad() {
        // Written before the app's first getSettings, so the settings object it builds starts
        // locked.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("prefPassword", true).putString("pin", "1234").commit();
        // With the activity off screen, a refused SELECT must start MainActivity so the user can
        // enter the PIN.
        NFC_Me.activityPaused();
        assertArrayEquals(LOCKED, send(SELECT));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Unlocking the same AppSettings the service reads lets the next SELECT through.
        assertTrue(app.getSettings().unlock("1234"));
        assertArrayEquals(OK, send(SELECT));
    }

    @Test
    public void nfcStackFindsTheServiceForTheCardAid() throws Exception {
        ServiceInfo info = app.getPackageManager().queryIntentServices(
                new Intent(HostApduService.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0).serviceInfo;
        assertEquals(ApduService.class.getName(), info.name);
        assertEquals("android.permission.BIND_NFC_SERVICE", info.permission);
        XmlResourceParser xml = info.loadXmlMetaData(app.getPackageManager(), HostApduService.SERVICE_META_DATA);
        // Skips ahead until the parser reaches the aid-filter element, whose android:name must
        // equal ApduService.cardKey.
        while (!"aid-filter".equals(xml.getName()))
            xml.next();
        assertEquals(ApduService.cardKey, xml.getAttributeValue("http://schemas.android.com/apk/res/android", "name"));
    }
}
