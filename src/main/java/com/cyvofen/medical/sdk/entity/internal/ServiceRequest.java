/*
 * Adds a service code and a data payload to the signed request, with two flags that record whether
 * data is currently compressed and AES-encrypted. zipAndEncrypt compresses first and then encrypts
 * for sending, and decryptAndUnzip undoes those steps in reverse order. Each step checks the
 * flags, so it runs at most once and is skipped for null or empty data. A failing step prints the
 * exception and leaves both data and its flag unchanged.
 */
package com.cyvofen.medical.sdk.entity.internal;

import com.cyvofen.medical.sdk.util.AESUtil;
import com.cyvofen.medical.sdk.util.ZipUtil;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.io.IOException;

@Getter
@Setter
@NoArgsConstructor
public class ServiceRequest extends Request {
	private String servCode;

	private String data;

	private boolean dataEncrypt = false;

	private boolean dataZip = false;
	
	private String aesKey;

	public ServiceRequest(String clientCode, String clientSecret) throws Exception {
		super(clientCode, clientSecret);
	}

	public ServiceRequest decryptAndUnzip(String aesKey) {
		return this.decrypt(aesKey).unzipData();
	}

	private ServiceRequest unzipData() {
		// Unzipping is skipped while dataEncrypt is still true, so a failed decrypt also leaves
		// the data zipped.
		if (!this.dataEncrypt && this.dataZip && (null != this.data) && !"".equals(this.data)) {
			try {
				this.data = ZipUtil.unCompress(this.data);
				this.dataZip = false;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return this;
	}

	private ServiceRequest decrypt(String aesKey) {
		if (this.dataEncrypt && (null != this.data) && !"".equals(this.data)) {
			try {
				this.data = AESUtil.decrypt(this.data, aesKey);
				this.dataEncrypt = false;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return this;
	}

	public ServiceRequest zipAndEncrypt(String aesKey) {
		return this.zipData().encryptData(aesKey);
	}

	public ServiceRequest encryptData(String aesKey) {
		// A null or empty key skips encryption, so data stays in plain or zipped form with
		// dataEncrypt false.
		if (!this.dataEncrypt && null != this.data && !"".equals(this.data) && null != aesKey && !"".equals(aesKey)) {
			try {
				this.data = AESUtil.encrypt(this.data, aesKey);
				this.dataEncrypt = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return this;
	}

	public ServiceRequest zipData() {
		// Compression is refused once data is encrypted, which keeps the order: zip first, then
		// encrypt.
		if (!this.dataEncrypt && !this.dataZip && null != this.data && !"".equals(this.data)) {
			try {
				this.data = ZipUtil.compress(this.data);
				this.dataZip = true;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return this;
	}
}
