/*
 * Reads files from the app's assets into byte arrays and turns images into an Android Drawable or
 * an AndEngine texture, AES-decrypting the bytes first when the caller marks the asset as
 * encrypted. Both loaders take the same path: getFileFromAssets, then decrypt with SEED when
 * isEncrypted is true, then decode. The public encrypt and decrypt turn a String into raw key
 * bytes for private overloads that run a Cipher, so bytes made by encrypt(SEED, ...) are what the
 * loaders undo.
 */
package htd.livewallpaper.common.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.util.adt.io.in.ByteArrayInputStreamOpener;

public final class AssetUtils
{
	/**
	 * Key text both loaders pass to decrypt; its bytes are used directly as the AES key, so their
	 * count must be 16, 24 or 32 or Cipher.init throws InvalidKeyException.
	 */
	public static final String SEED = "PLACEHOLDER_KEY_";
	public static final String SHA1PRNG = "SHA1PRNG";
	/**
	 * Serves as both key algorithm and Cipher transformation; with no mode or padding named the
	 * provider's defaults apply, and encrypt and decrypt must share them for one to undo the
	 * other.
	 */
	public static final String AES = "AES";

	private AssetUtils()
	{
	}

	public static Drawable getDrawableFromAsset(Context context, String assetName, boolean isEncrypted) throws Exception
	{
		byte[] data = getFileFromAssets(context, assetName);
		if (isEncrypted)
		{
			data = decrypt(SEED, data);
		}

		// decodeByteArray returns null rather than throwing when the bytes are not a decodable
		// image, so the Drawable can end up with no bitmap.
		return new BitmapDrawable(context.getResources(), BitmapFactory.decodeByteArray(data, 0, data.length));
	}

	public static Texture getTextureFromAsset(Context context, String assetName, TextureManager textureManager, TextureOptions textureOptions, boolean isEncrypted) throws Exception
	{
		byte[] data = getFileFromAssets(context, assetName);
		if (isEncrypted)
		{
			data = decrypt(SEED, data);
		}

		// The texture reads the image through this opener over the in-memory bytes, so decrypted
		// data is decoded without being written back to storage.
		ByteArrayInputStreamOpener imageInputStreamOpener = new ByteArrayInputStreamOpener(data);
		return new BitmapTexture(textureManager, imageInputStreamOpener, textureOptions);
	}

	/********* Encrypt / Decrypt helpers *********/
	public static byte[] encrypt(String seed, byte[] clear) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, NoSuchProviderException
	{
		// getBytes uses the platform default charset, so for non-ASCII seeds the key bytes depend
		// on it.
		byte[] keyB = seed.getBytes();
		return encrypt(keyB, clear);
	}

	private static byte[] encrypt(byte[] raw, byte[] clear) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException
	{
		SecretKeySpec skeySpec = new SecretKeySpec(raw, AES);
		Cipher cipher = Cipher.getInstance(AES);
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
		return cipher.doFinal(clear);
	}

	public static byte[] decrypt(String seed, byte[] encrypted) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, NoSuchProviderException
	{
		byte[] keyB = seed.getBytes();
		return decrypt(keyB, encrypted);
	}

	private static byte[] decrypt(byte[] raw, byte[] encrypted) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException
	{
		SecretKeySpec skeySpec = new SecretKeySpec(raw, AES);
		Cipher cipher = Cipher.getInstance(AES);
		cipher.init(Cipher.DECRYPT_MODE, skeySpec);
		return cipher.doFinal(encrypted);
	}

	/**
	 * Throws when the asset can't be opened or read; a missing file throws FileNotFoundException.
	 */
	public static byte[] getFileFromAssets(final Context context, final String fileName) throws IOException
	{
		AssetManager amgr = context.getAssets();
		byte[] buffer = null;
		try (InputStream is = amgr.open(fileName))
		{
			// available() only sizes the read buffer; the loop below reads until end of stream, so
			// an estimate smaller than the file still yields every byte.
			int size = is.available();

			// Never zero, so an empty asset reads end of stream instead of 0 bytes forever.
			buffer = new byte[Math.max(size, 1)];
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

			int length = 0;
			while ((length = is.read(buffer)) != -1)
			{
				outputStream.write(buffer, 0, length);
			}

			buffer = outputStream.toByteArray();
		}

		return buffer;
	}
}
