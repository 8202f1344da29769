/*
 * Extends Result with a payload string and two flags that record whether that payload is currently
 * compressed and whether it is encrypted. It also holds shared result constants. Outgoing data is
 * zipped and then encrypted; incoming data is decrypted and then unzipped. Each step runs only
 * when success() holds, the payload is non-empty and the flags are in the right state, and it then
 * flips its flag. On an exception a step switches the result to its error constant and leaves
 * retData unchanged.
 */
package com.cyvofen.medical.sdk.entity;

import com.cyvofen.medical.sdk.util.AESUtil;
import com.cyvofen.medical.sdk.util.ZipUtil;
import com.cyvofen.util.Result;

import java.io.IOException;

public class Response extends Result {
    public static final Result Client_Empty_Response   = new Result( 101, "空结果集" );
    /**
     * Codes 102 to 105 are the results the encrypt, decrypt, zip and unzip steps below switch to
     * when they fail.
     */
    public static final Result Data_Encrypt_Error      = new Result( 102, "数据加密错误" );
    public static final Result Data_Decrypt_Error      = new Result( 103, "数据解密错误" );
    public static final Result Data_Zip_Error          = new Result( 104, "压缩错误" );
    public static final Result Data_Unzip_Error        = new Result( 105, "数据解压错误" );

    public static final Result HOSPITAL_CODE_ERROR      = new Result( 100301, "无效的机构编码" );
    public static final Result Empty_Serv_Code_Error    = new Result( 100302, "空的业务编码错误" );
    public static final Result SERVICE_DATA_FORMAT_ERROR  = new Result( 100303, "业务数据格式错误" );

    public static final Result SUPERVISE_NOT_PASS_ERROR = new Result( 100401, "监管未通过" );
    
    public static final Result OTHER_ERROR            = new Result( 100900, "其他未指定错误" );

    /**
     * The payload is in whatever form dataEncrypt and dataZip describe; the steps below rely on
     * those flags being accurate.
     */
    public String              retData                = null;
    public boolean             dataEncrypt            = false;
    public boolean             dataZip                = false;
    
    public Response() {
        super();
    }

    @Override
    public Response setSuccess() {
        super.setSuccess();
        return this;
    }

    /**
     * Copies only the Result part, leaving the payload and flags untouched.
     */
    public Response setResponse( Result response ) {
        super.setResult( response );
        return this;
    }

    /**
     * Copies the Result part plus the payload and both flags; the copy constructor below depends
     * on this.
     */
    public Response setResponse( Response response ) {
        this.setResponse( ( Result ) response );
        this.setRetData( response.getRetData() );
        this.setDataEncrypt( response.isDataEncrypt() );
        this.setDataZip( response.isDataZip() );
        return this;
    }

    public Response( Response response ) {
        this.setResponse( response );
    }

    public Response decryptAndUnzip( String aesKey ) {
        // Decryption must come first, because unzipData skips any payload still marked as
        // encrypted.
        return this.decryptData( aesKey ).unzipData();
    }

    private Response unzipData() {
        // Zipped-and-encrypted data passed straight to this method is skipped without error, and
        // both flags stay as they were.
        if( this.success() && !this.dataEncrypt && this.dataZip && null != this.retData && !"".equals( this.retData ) ) {
            try {
                this.retData = ZipUtil.unCompress( this.retData );
                this.dataZip = false;
            } catch( IOException e ) {
                this.setResponse( Data_Unzip_Error );
                e.printStackTrace();
            }
        }
        return this;
    }

    private Response decryptData( String aesKey ) {
        // dataZip is not checked here, so a zipped payload stays zipped and keeps its dataZip flag
        // after decryption.
        if( this.success() && this.dataEncrypt && null != this.retData && !"".equals( this.retData ) ) {
            try {
                this.retData = AESUtil.decrypt( this.retData, aesKey );
                this.dataEncrypt = false;
            } catch( Exception e ) {
                this.setResponse( Data_Decrypt_Error );
                e.printStackTrace();
            }
        }
        return this;
    }

    public Response zipAndEncrypt( String aesKey ) {
        // Zipping must come first, because zipData refuses an encrypted payload. For example, on
        // success a payload "abc" ends up with both flags true, and decryptAndUnzip turns both
        // back to false.
        return this.zipData().encryptData( aesKey );
    }

    public Response encryptData( String aesKey ) {
        // The dataEncrypt check stops this method from encrypting an already encrypted payload a
        // second time.
        if( this.success() && !this.dataEncrypt && null != this.retData && !"".equals( this.retData ) ) {
            try {
                this.retData = AESUtil.encrypt( this.retData, aesKey );
                this.dataEncrypt = true;
            } catch( Exception e ) {
                this.setResponse( Data_Encrypt_Error );
                e.printStackTrace();
            }
        }
        return this;
    }

    public Response zipData() {
        // Refuses payloads that are already zipped or already encrypted; a null or empty payload
        // is skipped by this and all the other steps.
        if( this.success() && !this.dataEncrypt && !this.dataZip && null != this.retData && !"".equals( this.retData ) ) {
            try {
                this.retData = ZipUtil.compress( this.retData );
                this.dataZip = true;
            } catch( IOException e ) {
                this.setResponse( Data_Zip_Error );
                e.printStackTrace();
            }
        }
        return this;
    }

    public String getRetData() {
        return retData;
    }

    public boolean isDataEncrypt() {
        return dataEncrypt;
    }

    public boolean isDataZip() {
        return dataZip;
    }

    public void setRetData( String retData ) {
        this.retData = retData;
    }

    public void setDataEncrypt( boolean dataEncrypt ) {
        this.dataEncrypt = dataEncrypt;
    }

    public void setDataZip( boolean dataZip ) {
        this.dataZip = dataZip;
    }
}
