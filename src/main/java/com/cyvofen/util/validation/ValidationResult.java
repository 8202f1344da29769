/*
 * Holds a bean check outcome: an error flag and a map of error messages.
 */
package com.cyvofen.util.validation;

import java.util.Map;

/**
 * Bean校验结果
 */
public class ValidationResult {

    // 是否有错误
    private boolean hasErrors;
    // 错误的map
    private Map<String, String> errorMsg;

    public boolean isHasErrors() {
        return hasErrors;
    }

    /**
     * Null until set; nothing keeps it in step with the flag.
     */
    public Map<String, String> getErrorMsg() {
        return errorMsg;
    }

    public void setHasErrors(boolean hasErrors) {
        this.hasErrors = hasErrors;
    }

    public void setErrorMsg(Map<String, String> errorMsg) {
        this.errorMsg = errorMsg;
    }
}
