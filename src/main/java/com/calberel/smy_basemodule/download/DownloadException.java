/*
 * Defines the checked exception thrown for download failures. It holds constants for the handle
 * codes, and its constructors fill the error code, message, handle code and cause in different
 * combinations.
 */
package com.calberel.smy_basemodule.download;

/**
 * Download failure carrying an errorCode plus an optional message and a handleCode; DownloadTask
 * passes its STATUS_* value as the errorCode and one of the ERROR_CODE_* constants as the
 * handleCode.
 */
public class DownloadException extends Exception{
	
	/**状态异常码**/
	private int errorCode;

	public static final int ERROR_CODE_UNUASABLE = 0;
	public static final int ERROR_CODE_LACK_SPACE = 1;
	public static final int ERROR_CODE_NETWORT_UNUASABLE = 2;
	public static final int ERROR_CODE_IO_EXCEPTION = 3;
	public static final int ERROR_CODE_MALFORMED_URL = 4;
	public static final int ERROR_CODE_UNSPORTED_RESPONSE_CODE = 5;
	public static final int ERROR_CODE_PROTOCAL_ERROR = 6;
	public static final int ERROR_CODE_UNZIP_FAILED = 7;

	/**
	 * Unlike 0–7, this code names a pause rather than a failure, so a stopped download can be
	 * reported through the same exception.
	 */
	public static final int ERROR_CODE_PAUSE = 8;
	
	//错误信息描述
	private String errorMessage;
	
	//错误处理
	private int handleCode;
	
	public DownloadException(){}
	
	public DownloadException(String errorMessage){
		super(errorMessage);
		this.errorMessage = errorMessage;
	}
	
	public DownloadException(int errorCode , String errorMessage){
		this(errorMessage);
		this.errorCode = errorCode;
	}
	
	/**
	 * Only this constructor sets handleCode, and it leaves the message null, so getErrorMessage
	 * and getMessage both return null.
	 */
	public DownloadException(int errorCode , int handleCode){
		this();
		this.errorCode = errorCode ;
		this.handleCode = handleCode;
	}
	
	public DownloadException(String errorMessage , Throwable cause){
		super(errorMessage , cause);
		this.errorMessage = errorMessage;
	}
	
	public DownloadException(int errorCode , String errorMessage , Throwable cause){
		this(errorMessage , cause);
		this.errorCode = errorCode;
	}
	
	/**
	 * errorMessage stays null here, even though getMessage falls back to the cause's toString.
	 */
	public DownloadException(Throwable cause){
		super(cause);
	}
	
	
	public String getErrorMessage() {
		return errorMessage;
	}
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	
	
	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * This is 0 unless the (int, int) constructor was used, which reads the same as
	 * ERROR_CODE_UNUASABLE.
	 */
	public int getHandleCode() {
		return handleCode;
	}
}
