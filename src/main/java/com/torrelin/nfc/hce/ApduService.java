package com.torrelin.nfc.hce;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.HostApduService;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.torrelin.nfc.MainActivity;
import com.torrelin.nfc.NFC_Me;

import java.util.Arrays;

import app.security.KeyManager;

/**
 * Host card emulation service that answers the command APDUs sent by a reader.
 */

public class ApduService extends HostApduService {
    // Status words returned to the reader.
    private static final byte[] SUCCESS_STATUS = new byte[] { (byte)0x90, (byte)0x00 };
    private static final byte[] LOCKED_STATUS = new byte[] { (byte)0x69, (byte)0x83 };
    public static String cardKey = "F0310252744044";
    // Encrypted payload, reused by the following GET DATA requests.
    private byte[] pendingData = null;

    private boolean isGetDataCommand(byte[] apdu) {
        return ((apdu.length >= 4) && (apdu[0] == 0x00) && (apdu[1] == (byte)0xCA) && (apdu[2] == 0x00) && (apdu[3] == 0x00));
    }

    private boolean isPutDataKeyCommand(byte[] apdu) {
        return apdu.length >= 5 && (apdu[0] == 0x00) && (apdu[1] == (byte)0xDA) && (apdu[2] == 0x00) && (apdu[3] == 0x00)  && (apdu[4] == (byte)0x10);
    }

    private boolean isPutDataOtherCommand(byte[] apdu) {
        return apdu.length >= 5 && (apdu[0] == 0x00) && (apdu[1] == (byte)0xDA) && (apdu[2] == 0x00) && (apdu[3] == 0x00) && (apdu[4] != (byte)0x10);
    }

    private byte[] getSuccessStatus() {
        return SUCCESS_STATUS;
    }

    private boolean isSelectCommand(byte[] apdu) {
        return ((apdu.length >= 2) && (apdu[0] == 0x00) && (apdu[1] == (byte)0xA4));
    }

    private byte[] encryptPayload(byte[] apdu, String cardUid) {
        try {
            return KeyManager.aesEncrypt(Arrays.copyOfRange(apdu, 5, apdu.length), cardUid.getBytes());
        } catch (Exception e) {
            Log.e("NfcCard", "Exception: " + e);
        }
        return null;

    }

    public NfcAdapter getNfcAdapter(Context context) {
        return NfcAdapter.getDefaultAdapter(context);
    }

    @Override
    public byte[] processCommandApdu(byte[] apdu, Bundle extras) {

        NFC_Me nfc_me = (NFC_Me) getApplication().getApplicationContext();
        if (nfc_me ==null){
            Log.e("NfcCard", "process Command apdu vars stays null ");
            return null;
        }
        nfc_me.setCardUid(KeyManager.init(getApplicationContext()));
        if (!NFC_Me.isActivityVisible()) {
            if (nfc_me.getSettings().isPinEnabled() || nfc_me.getCardUid() == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                startActivity(
                        new Intent(getApplication().getApplicationContext(), MainActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }

        // card seems to be locked tell terminal you want code or pin
        if (nfc_me.getSettings().isLocked() && nfc_me.getSettings().isPinEnabled()) {
            return LOCKED_STATUS;
        }

        // Check what command was sent
        if (isSelectCommand(apdu)) {
            Log.i("NfcCard", "Application selected");
            return getSuccessStatus();
        } else if (isPutDataKeyCommand(apdu)) {
            pendingData = encryptPayload(apdu, nfc_me.getCardUid());
            return getSuccessStatus();
        } else if (isPutDataOtherCommand(apdu)) {
            //Reply with STATUS_SUCCESS
            return getSuccessStatus();
        } else if (isGetDataCommand(apdu)) {
            //Reply with the encrypted payload followed by the success status
            if (null == pendingData) {
                pendingData = encryptPayload(apdu,nfc_me.getCardUid());
            }

            byte[] encrypted = KeyManager.rsaEncryptQuiet(pendingData);
            if (encrypted != null) {
                Intent intent = new Intent("com.torrelin.nfc.NOTIFY_HCE_DATA");

                if (((KeyguardManager)getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked() && !nfc_me.getSettings().isPinEnabled()) {
                    Log.e("NfcCard", "device is locked do not process apdu");
                    // action 2: device locked
                    intent.putExtra("action", 2);
                    sendBroadcast(intent);
                    return LOCKED_STATUS;
                }

                // action 1: data was sent to the reader
                intent.putExtra("action", 1);
                sendBroadcast(intent);
                byte[] result = new byte[encrypted.length + getSuccessStatus().length];

                System.arraycopy(encrypted, 0, result, 0, encrypted.length);
                System.arraycopy(getSuccessStatus(), 0, result, encrypted.length, getSuccessStatus().length);

                return result;
            }
        }
        return null;
    }

    @Override
    public void onDeactivated(int reason) {}
}
