/*
 * Keeps one RSA key pair in the Android Keystore under a fixed alias, created with an attestation
 * challenge. It uses that key to sign data, to export its certificate chain, and to decrypt
 * payloads made of an RSA-OAEP-wrapped AES key plus AES-GCM ciphertext. The keystore handle and
 * the alias sit in the companion and are shared by every instance. The constructor creates the key
 * only when the alias is missing, and decryptPayload unwraps the AES key through decryptKey before
 * decrypting the text.
 */
package com.ralronia.aegis.core.attest

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import android.util.Log
import com.nimbusds.jose.shaded.gson.internal.b
import com.ralronia.aegis.core.logging.Logger2
import org.json.JSONArray
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.Signature
import java.security.cert.Certificate
import java.security.spec.MGF1ParameterSpec
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec

class KeyAttestation (challenge: String) {

    companion object{

        /**
         * Loading with null initializes the AndroidKeyStore provider, which takes no password.
         */
        private val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }

        private const val KEY_ALIAS = "vdo_attest_key"

        /**
         * One key serves all four purposes. sign needs PSS padding and decryptKey needs OAEP
         * padding with a SHA-1 digest, and the key only allows the listed paddings and digests.
         */
        private fun buildKeySpec(challenge: String) = KeyGenParameterSpec.Builder(
            KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT or
                    KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
        ).apply {
            setKeySize(2048)
            setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PSS)
            setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
            setDigests(KeyProperties.DIGEST_SHA1, KeyProperties.DIGEST_SHA256)
            // The challenge bytes are written into the key's attestation certificate, so a
            // verifier can match them to the challenge it issued.
            setAttestationChallenge(challenge.toByteArray())
        }.build()
    }

    init {
        val keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")

        try {
            // An existing key is reused, and then the challenge passed to this instance is not
            // applied.
            if (!keyStore.containsAlias(KEY_ALIAS)) {
                keyPairGenerator.initialize(buildKeySpec(challenge))
                keyPairGenerator.generateKeyPair()
            }
        } catch (e: Exception) {
            Logger2.error("VdoKeyAttestation", Log.getStackTraceString(e))
            // Rethrows after logging, so construction fails when the key cannot be generated.
            throw e
        }

    }

    private fun decryptKey(encryptedKey: String): ByteArray? {
        return try {
            val entry = keyStore.getEntry(KEY_ALIAS, null) as KeyStore.PrivateKeyEntry
            val decryptCipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding")

            // The explicit spec pins both the OAEP digest and the MGF1 digest to SHA-1, and the
            // sender must wrap the key with the same settings.
            val spec = OAEPParameterSpec(
                "SHA-1",
                "MGF1",
                MGF1ParameterSpec.SHA1,
                PSource.PSpecified.DEFAULT
            )
            decryptCipher.init(Cipher.DECRYPT_MODE, entry.privateKey, spec)
            decryptCipher.doFinal(Base64.decode(encryptedKey, Base64.NO_WRAP))
        } catch (e: Exception) {
            b.i("Failed to decrypt AES key: ${e.message}", e)
            null
        }
    }

    /**
     * All three arguments are Base64 without line wraps. The method returns the plaintext, or null
     * after logging any failure.
     */
    fun decryptPayload(encryptedKey: String, iv: String, cipherText: String): String? {
        return try {
            val entry = keyStore.getEntry(KEY_ALIAS, null)
            if (entry !is KeyStore.PrivateKeyEntry) {
                throw IllegalStateException("Key not found for alias ${KEY_ALIAS}")
            }
            // A null key from decryptKey throws here and is caught below, so the method returns
            // null.
            val aesKey = decryptKey(encryptedKey)!!
            val iv = Base64.decode(iv, Base64.NO_WRAP)
            val cipherText = Base64.decode(cipherText, Base64.NO_WRAP)
            val secretKeySpec = SecretKeySpec(aesKey, "AES")
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // GCM uses a 128-bit tag that must be appended to the ciphertext; doFinal throws if
            // the tag does not verify.
            val gcmSpec = GCMParameterSpec(128, iv)
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, gcmSpec)
            val decrypted = cipher.doFinal(cipherText)
            String(decrypted)
        } catch (e: Exception) {
            Logger2.warn("VdoKeyAttestation", String.format("Decryption failed: %s", Log.getStackTraceString(e)))
            null
        }
    }

    /**
     * Signs the string's bytes with SHA-256 RSA-PSS and returns the signature as unwrapped Base64.
     */
    fun sign(data: String): String {
        val signature = Signature.getInstance("SHA256withRSA/PSS")
        val privateKey = keyStore.getKey(KEY_ALIAS, null) as PrivateKey
        signature.initSign(privateKey)
        signature.update(data.toByteArray())
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP)
    }

    /**
     * Returns the chain as a JSON array of Base64 DER certificates, in the keystore's order with
     * the key's own certificate first.
     */
    fun getCertificateChain(): String {
        val certificates = keyStore.getCertificateChain(KEY_ALIAS)
        val encodedCertificates = encodeCertificates(certificates)
        return JSONArray().run {
            for (encodedCertificate in encodedCertificates) { this.put(encodedCertificate) }
            toString()
        }
    }

    private fun encodeCertificates(certificates: Array<Certificate>) =
        certificates.map {
            Base64.encodeToString(
                it.encoded,
                Base64.NO_WRAP
            )
        }
}
