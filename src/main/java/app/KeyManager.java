/*
 * Seals a document under a key derived from a secret shared with a provider, then uploads it.
 * encryptAndUpload reads and uploads the file on taskExecutor, then posts the handle or an error
 * code to an IdUploadListener on the main thread. encrypt is static and needs no instance;
 * CredentialRegistration also uses it to seal the PIN.
 */
package app;

import android.os.Handler;
import android.os.Looper;

import app.message.ResultSender;

import core.TaskExecutor;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Encrypts documents for a provider and uploads them. */
public class KeyManager {
    public static volatile KeyManager instance;
    public final AppDependencies appDependencies;
    public final TaskExecutor taskExecutor;
    public final ResultSender resultSender;

    public KeyManager(AppDependencies appDependencies, TaskExecutor taskExecutor, ResultSender resultSender) {
        this.appDependencies = appDependencies;
        this.taskExecutor = taskExecutor;
        this.resultSender = resultSender;
    }

    /**
     * Encrypts the file with the key shared with the provider and uploads it in the background; the
     * listener gets the upload's handle, or error 10 when the file can't be read.
     */
    public void encryptAndUpload(ProviderKeyData keyData, String docType, File file, ProviderKey providerKey, IdUploadListener listener) {
        // Built here so results can be posted back to the main thread from the worker.
        Handler main = new Handler(Looper.getMainLooper());
        // The file read, the encryption and the upload all run off the main thread.
        taskExecutor.execute(() -> {
            byte[] content;
            try {
                content = Files.readAllBytes(file.toPath());
            } catch (IOException e) {
                // A file that can't be read reports error 10 and uploads nothing.
                main.post(() -> listener.onError(10));
                return;
            }
            // The docType is the derivation info, so the ID and the selfie (info SELFIE_ID) are
            // sealed under different keys from the same secret.
            String handle = IqSender.getInstance().upload(encrypt(providerKey.sharedSecret, docType, content));
            main.post(() -> listener.onUploaded(handle));
        });
    }

    /** AES-GCM under SHA-256(secret, info): a 12-byte nonce, then the ciphertext. */
    public static byte[] encrypt(byte[] secret, String info, byte[] data) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(secret);
            // The key is SHA-256 over the secret followed by the UTF-8 info, giving 32 bytes and
            // so AES-256.
            byte[] key = digest.digest(info.getBytes(StandardCharsets.UTF_8));
            byte[] nonce = new byte[12];
            // A fresh random nonce on each call keeps GCM nonces from repeating under a key that
            // is reused.
            new SecureRandom().nextBytes(nonce);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
            byte[] sealed = cipher.doFinal(data);
            // doFinal appends the 16-byte tag, so 1000 input bytes give 12 + 1000 + 16 = 1028
            // output bytes.
            byte[] out = new byte[nonce.length + sealed.length];
            System.arraycopy(nonce, 0, out, 0, nonce.length);
            System.arraycopy(sealed, 0, out, nonce.length, sealed.length);
            return out;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
